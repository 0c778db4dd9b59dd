package oracle.as.t2p.sdk.model.jaxb.moveplan;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly and must all stay in propOrder, which fixes the output order of these
 * twelve elements. Wrapper types keep an absent element as null, which stays distinct from 0 or
 * false.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemMetadata", propOrder = {
    "dataType",
    "label",
    "minValue",
    "maxValue",
    "minLength",
    "maxLength",
    "pattern",
    "array",
    "enumType",
    "enumValues",
    "password",
    "scope"
})
public class ItemMetadata
    implements Serializable
{

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1959480520257586519L;
  // Required only in the schema sense. Without validation, an input lacking dataType leaves this
  // null.
  @XmlElement(required = true)
  protected DataType dataType;
  protected String label;
  // Bounds are stored as given. This class never compares minValue with maxValue or minLength with
  // maxLength, so any ordering rule belongs to the caller.
  protected Double minValue;
  protected Double maxValue;
  protected Integer minLength;
  protected Integer maxLength;
  protected String pattern;
  // This is Boolean, not boolean, so isArray() may return null, and unboxing it in an if condition
  // throws NullPointerException.
  protected Boolean array;
  protected Integer enumType;
  protected String enumValues;
  // Same null caveat as array: isPassword() may return null, and unboxing it throws.
  protected Boolean password;
  // The default is declared for the schema. getScope returns the field unchanged, so a null scope
  // is not turned into READ_WRITE here and callers must handle null themselves.
  @XmlElement(defaultValue = "READ_WRITE")
  protected DataScope scope;

  /**
   * Gets the value of the dataType property.
   * 
   * @return
   *     possible object is
   *     {@link DataType }
   *     
   */
  public DataType getDataType() {
    return dataType;
  }

  /**
   * Sets the value of the dataType property.
   * 
   * @param value
   *     allowed object is
   *     {@link DataType }
   *     
   */
  public void setDataType(DataType value) {
    this.dataType = value;
  }

  /**
   * Gets the value of the label property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLabel() {
    return label;
  }

  /**
   * Sets the value of the label property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLabel(String value) {
    this.label = value;
  }

  /**
   * Gets the value of the minValue property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getMinValue() {
    return minValue;
  }

  /**
   * Sets the value of the minValue property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setMinValue(Double value) {
    this.minValue = value;
  }

  /**
   * Gets the value of the maxValue property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getMaxValue() {
    return maxValue;
  }

  /**
   * Sets the value of the maxValue property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setMaxValue(Double value) {
    this.maxValue = value;
  }

  /**
   * Gets the value of the minLength property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getMinLength() {
    return minLength;
  }

  /**
   * Sets the value of the minLength property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setMinLength(Integer value) {
    this.minLength = value;
  }

  /**
   * Gets the value of the maxLength property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getMaxLength() {
    return maxLength;
  }

  /**
   * Sets the value of the maxLength property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setMaxLength(Integer value) {
    this.maxLength = value;
  }

  /**
   * Gets the value of the pattern property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPattern() {
    return pattern;
  }

  /**
   * Sets the value of the pattern property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPattern(String value) {
    this.pattern = value;
  }

  /**
   * Gets the value of the array property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isArray() {
    return array;
  }

  /**
   * Sets the value of the array property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setArray(Boolean value) {
    this.array = value;
  }

  /**
   * Gets the value of the enumType property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getEnumType() {
    return enumType;
  }

  /**
   * Sets the value of the enumType property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setEnumType(Integer value) {
    this.enumType = value;
  }

  /**
   * Gets the value of the enumValues property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getEnumValues() {
    return enumValues;
  }

  /**
   * Sets the value of the enumValues property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setEnumValues(String value) {
    this.enumValues = value;
  }

  /**
   * Gets the value of the password property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isPassword() {
    return password;
  }

  /**
   * Sets the value of the password property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setPassword(Boolean value) {
    this.password = value;
  }

  /**
   * Gets the value of the scope property.
   * 
   * @return
   *     possible object is
   *     {@link DataScope }
   *     
   */
  public DataScope getScope() {
    return scope;
  }

  /**
   * Sets the value of the scope property.
   * 
   * @param value
   *     allowed object is
   *     {@link DataScope }
   *     
   */
  public void setScope(DataScope value) {
    this.scope = value;
  }

}
