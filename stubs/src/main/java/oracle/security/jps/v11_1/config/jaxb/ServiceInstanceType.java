/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;serviceInstance name="..." provider="..." location="..."&gt;: an instance of a service provider with its
 * properties, references to property sets and extended (multi-valued) properties. The name is the ID that
 * &lt;serviceInstanceRef ref&gt; points to; provider points (by ID) to a {@link ServiceProviderType}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceInstanceType", propOrder = { "description", "property", "propertySetRef",
                                                     "extendedProperty" })
public class ServiceInstanceType {

    protected String description;
    protected List<PropertyType> property;
    protected List<PropertySetRefType> propertySetRef;
    protected List<ExtendedPropertyType> extendedProperty;
    @XmlAttribute(name = "name", required = true)
    @XmlID
    protected String name;
    @XmlAttribute(name = "provider")
    @XmlIDREF
    protected Object provider;
    @XmlAttribute(name = "location")
    protected String location;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public List<PropertyType> getProperty() {
        if (property == null) {
            property = new ArrayList<PropertyType>();
        }
        return property;
    }

    public List<PropertySetRefType> getPropertySetRef() {
        if (propertySetRef == null) {
            propertySetRef = new ArrayList<PropertySetRefType>();
        }
        return propertySetRef;
    }

    public List<ExtendedPropertyType> getExtendedProperty() {
        if (extendedProperty == null) {
            extendedProperty = new ArrayList<ExtendedPropertyType>();
        }
        return extendedProperty;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /** @return the {@link ServiceProviderType} this instance is of */
    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object value) {
        this.provider = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }
}
