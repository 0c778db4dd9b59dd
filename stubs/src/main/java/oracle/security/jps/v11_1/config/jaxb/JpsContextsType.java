/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;jpsContexts default="name"&gt;: the JPS contexts and the name of the default one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jpsContextsType", propOrder = { "jpsContext" })
public class JpsContextsType {

    protected List<JpsContextType> jpsContext;
    @XmlAttribute(name = "default")
    protected String _default;

    public List<JpsContextType> getJpsContext() {
        if (jpsContext == null) {
            jpsContext = new ArrayList<JpsContextType>();
        }
        return jpsContext;
    }

    public String getDefault() {
        return _default;
    }
}
