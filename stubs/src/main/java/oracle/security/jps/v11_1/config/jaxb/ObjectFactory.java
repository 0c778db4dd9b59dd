/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: the registry JAXBContext.newInstance("oracle.security.jps.v11_1.config.jaxb", cl)
   looks up in the package (JPSJAXBParser.getJPSConfig). */
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public JpsConfig createJpsConfig() {
        return new JpsConfig();
    }
}
