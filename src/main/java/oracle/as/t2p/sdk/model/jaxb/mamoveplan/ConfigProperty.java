package oracle.as.t2p.sdk.model.jaxb.mamoveplan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each property can hold nested configProperty children of the same type, forming a tree with no
 * depth limit here. Fields bind directly, so setters are bypassed on unmarshal, and every field
 * must stay listed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configProperty", propOrder = {
    "name",
    "value",
    "description",
    "itemMetadata",
    "configProperty"
})
public class ConfigProperty
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586520L;
  protected String name;
  protected String value;
  // The element name is capitalized and XML names are case-sensitive, so a lowercase description
  // element is not bound.
  @XmlElement(name = "Description")
  protected String description;
  protected ItemMetadata itemMetadata;
  // These are children of this property, not siblings, so code that walks a plan must recurse into
  // them.
  protected List<ConfigProperty> configProperty;
  // Written as an XML attribute rather than a child element. As anySimpleType, its text is taken
  // as a plain string without a type check.
  @XmlAttribute
  @XmlSchemaType(name = "anySimpleType")
  protected String id;
  // Also an attribute. Nothing here relates it to id or requires either one to be set.
  @XmlAttribute
  @XmlSchemaType(name = "anySimpleType")
  protected String tpid;

  /**
   * Gets the value of the name property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setValue(String value) {
    this.value = value;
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
   * Gets the value of the itemMetadata property.
   * 
   * @return
   *     possible object is
   *     {@link ItemMetadata }
   *     
   */
  public ItemMetadata getItemMetadata() {
    return itemMetadata;
  }

  /**
   * Sets the value of the itemMetadata property.
   * 
   * @param value
   *     allowed object is
   *     {@link ItemMetadata }
   *     
   */
  public void setItemMetadata(ItemMetadata value) {
    this.itemMetadata = value;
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

  /**
   * Gets the value of the id property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the tpid property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTpid() {
    return tpid;
  }

  /**
   * Sets the value of the tpid property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTpid(String value) {
    this.tpid = value;
  }

}
