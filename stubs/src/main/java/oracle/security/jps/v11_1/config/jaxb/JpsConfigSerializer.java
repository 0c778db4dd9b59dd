/* Stand-in for the security library's jps-config.xml writer (oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * Writes a {@link JpsConfig} back to a jps-config.xml file (UTF-8, indented, default namespace).
 */
public class JpsConfigSerializer {

    public void marshall(JpsConfig jpsConfig, String file) throws Exception {
        JAXBContext jc = JAXBContext.newInstance(JpsConfig.class);
        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        m.marshal(jpsConfig, new File(file));
    }
}
