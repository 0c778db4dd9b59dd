package oracle.as.t2p.sdk.model.jaxb.componentplan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="movableComponentRegistration" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}MovableComponentRegistration"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "movableComponentRegistration"
})
@XmlRootElement(name = "componentRegistrationPlan")
public class ComponentRegistrationPlan {

    // required = true marks this element as mandatory in the schema. JAXB does not enforce it when
    // unmarshalling without schema validation, so the getter can still return null.
    @XmlElement(required = true)
    protected MovableComponentRegistration movableComponentRegistration;

    /**
     * Gets the value of the movableComponentRegistration property.
     * 
     * @return
     *     possible object is
     *     {@link MovableComponentRegistration }
     *     
     */
    public MovableComponentRegistration getMovableComponentRegistration() {
        return movableComponentRegistration;
    }

    /**
     * Sets the value of the movableComponentRegistration property.
     * 
     * @param value
     *     allowed object is
     *     {@link MovableComponentRegistration }
     *     
     */
    public void setMovableComponentRegistration(MovableComponentRegistration value) {
        this.movableComponentRegistration = value;
    }

}
