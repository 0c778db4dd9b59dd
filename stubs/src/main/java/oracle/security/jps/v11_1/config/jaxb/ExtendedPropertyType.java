/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;extendedProperty&gt;&lt;name/&gt;&lt;values&gt;&lt;value/&gt;...&lt;/values&gt;&lt;/extendedProperty&gt;:
 * a property with several values (e.g. user.search.bases).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendedPropertyType", propOrder = { "name", "values" })
public class ExtendedPropertyType {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected ExtendedPropertyValuesType values;

    public String getName() {
        return name;
    }

    public ExtendedPropertyValuesType getValues() {
        return values;
    }
}
