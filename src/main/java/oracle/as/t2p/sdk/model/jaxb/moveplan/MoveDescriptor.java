package oracle.as.t2p.sdk.model.jaxb.moveplan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds loose properties and grouped ones. propOrder writes every configProperty element before
 * any configGroup element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moveDescriptor", propOrder = {
    "configProperty",
    "configGroup"
})
public class MoveDescriptor
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586519L;
  protected List<ConfigProperty> configProperty;
  protected List<ConfigGroup> configGroup;

  /**
   * Gets the value of the configProperty property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the configProperty property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConfigProperty().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ConfigProperty }
   * 
   * 
   */
  public List<ConfigProperty> getConfigProperty() {
    // The list is created on first access so callers never get null. Both absent and empty lists
    // marshal to no elements.
    if (configProperty == null) {
      configProperty = new ArrayList<ConfigProperty>();
    }
    return this.configProperty;
  }

  /**
   * Gets the value of the configGroup property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the configGroup property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConfigGroup().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ConfigGroup }
   * 
   * 
   */
  public List<ConfigGroup> getConfigGroup() {
    // Created the same way. Adding to the returned list is the only way to fill groups, since
    // there is no setter.
    if (configGroup == null) {
      configGroup = new ArrayList<ConfigGroup>();
    }
    return this.configGroup;
  }

}
