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
 * &lt;jpsContext name="..."&gt;: a named list of references to service instances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jpsContextType", propOrder = { "serviceInstanceRef" })
public class JpsContextType {

    protected List<ServiceInstanceRefType> serviceInstanceRef;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public List<ServiceInstanceRefType> getServiceInstanceRef() {
        if (serviceInstanceRef == null) {
            serviceInstanceRef = new ArrayList<ServiceInstanceRefType>();
        }
        return serviceInstanceRef;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
