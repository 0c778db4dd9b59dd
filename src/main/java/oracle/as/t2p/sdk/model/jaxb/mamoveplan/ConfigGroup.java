package oracle.as.t2p.sdk.model.jaxb.mamoveplan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB never calls these getters or setters and any logic added to
 * them is skipped on unmarshal. Every field must stay listed in propOrder, which also fixes the
 * element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configGroup", propOrder = {
    "type",
    "description",
    "configProperty"
})
public class ConfigGroup
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586520L;
  // Required only in the schema sense. Without schema validation, an input missing type leaves
  // this null.
  @XmlElement(required = true)
  protected String type;
  // The element name is capitalized and XML names are case-sensitive, so a lowercase description
  // element is not bound here.
  @XmlElement(name = "Description")
  protected String description;
  protected List<ConfigProperty> configProperty;

  /**
   * Gets the value of the type property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setType(String value) {
    this.type = value;
  }

  /**
   * Gets the value of the description property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the value of the description property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setDescription(String value) {
    this.description = value;
  }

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
    // The list is created on first access so callers never get null. An absent element and an
    // empty list both marshal to no elements.
    if (configProperty == null) {
      configProperty = new ArrayList<ConfigProperty>();
    }
    return this.configProperty;
  }

}
