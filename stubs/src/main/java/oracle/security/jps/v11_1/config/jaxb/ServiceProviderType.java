/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;serviceProvider type="..." name="..." class="..."&gt;: the kind of service ({@link ServiceType}) and the
 * class implementing it. The name is the ID that &lt;serviceInstance provider&gt; points to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceProviderType", propOrder = { "description", "property" })
public class ServiceProviderType {

    protected String description;
    /** read and written back only, so a rewrite keeps them */
    protected List<PropertyType> property;
    @XmlAttribute(name = "type", required = true)
    protected ServiceType type;
    @XmlAttribute(name = "name", required = true)
    @XmlID
    protected String name;
    @XmlAttribute(name = "class", required = true)
    protected String clazz;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType value) {
        this.type = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }
}
