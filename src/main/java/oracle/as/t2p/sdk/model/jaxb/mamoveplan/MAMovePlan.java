package oracle.as.t2p.sdk.model.jaxb.mamoveplan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An anonymous type bound to the root element MAMovePlan, so a document with that exact root, case
 * included, unmarshals to this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "movableComponent"
})
@XmlRootElement(name = "MAMovePlan")
public class MAMovePlan
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586520L;
  // Required asks the schema for at least one component. After reading, the getter still returns
  // an empty list if none were present.
  @XmlElement(required = true)
  protected List<MovableComponent> movableComponent;

  /**
   * Gets the value of the movableComponent property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the movableComponent property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getMovableComponent().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link MovableComponent }
   * 
   * 
   */
  public List<MovableComponent> getMovableComponent() {
    if (movableComponent == null) {
      movableComponent = new ArrayList<MovableComponent>();
    }
    return this.movableComponent;
  }

}
