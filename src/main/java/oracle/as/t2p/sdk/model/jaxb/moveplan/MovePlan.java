package oracle.as.t2p.sdk.model.jaxb.moveplan;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the root element movePlan, in lowercase, so a document with that exact root unmarshals
 * to this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "movableComponent"
})
@XmlRootElement(name = "movePlan")
public class MovePlan
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586519L;
  // This can still be null after construction or after reading input that lacks it, so callers
  // should check before use.
  @XmlElement(required = true)
  protected MovableComponent movableComponent;

  /**
   * Gets the value of the movableComponent property.
   * 
   * @return
   *     possible object is
   *     {@link MovableComponent }
   *     
   */
  public MovableComponent getMovableComponent() {
    return movableComponent;
  }

  /**
   * Sets the value of the movableComponent property.
   * 
   * @param value
   *     allowed object is
   *     {@link MovableComponent }
   *     
   */
  public void setMovableComponent(MovableComponent value) {
    this.movableComponent = value;
  }

}
