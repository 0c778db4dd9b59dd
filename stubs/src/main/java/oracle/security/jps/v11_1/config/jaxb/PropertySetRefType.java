/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;propertySetRef ref="..."/&gt;: reference (by ID) to a {@link PropertySetType}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertySetRefType")
public class PropertySetRefType {

    @XmlAttribute(name = "ref", required = true)
    @XmlIDREF
    protected Object ref;

    /** @return the referenced {@link PropertySetType} */
    public Object getRef() {
        return ref;
    }
}
