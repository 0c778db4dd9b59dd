/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;values&gt; of an extended property: one &lt;value&gt; element per value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendedPropertyValuesType", propOrder = { "value" })
public class ExtendedPropertyValuesType {

    protected List<String> value;

    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return value;
    }
}
