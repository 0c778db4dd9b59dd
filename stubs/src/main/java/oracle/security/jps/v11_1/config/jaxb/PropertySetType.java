/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;propertySet name="..."&gt;: a named group of properties shared by service instances through
 * &lt;propertySetRef ref&gt; (the name is the ID).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertySetType", propOrder = { "property" })
public class PropertySetType {

    protected List<PropertyType> property;
    @XmlAttribute(name = "name", required = true)
    @XmlID
    protected String name;

    public List<PropertyType> getProperty() {
        if (property == null) {
            property = new ArrayList<PropertyType>();
        }
        return property;
    }

    public String getName() {
        return name;
    }
}
