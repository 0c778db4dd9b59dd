/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;propertySets&gt;: all property sets of the file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertySetsType", propOrder = { "propertySet" })
public class PropertySetsType {

    protected List<PropertySetType> propertySet;

    public List<PropertySetType> getPropertySet() {
        if (propertySet == null) {
            propertySet = new ArrayList<PropertySetType>();
        }
        return propertySet;
    }
}
