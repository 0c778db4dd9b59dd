package oracle.as.t2p.sdk.model.jaxb.componentplan;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for moveOperators complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="moveOperators">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="copyClass" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}classNameType" minOccurs="0"/>
 *         &lt;element name="pasteClass" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}classNameType" minOccurs="0"/>
 *         &lt;element name="diffClass" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}classNameType" minOccurs="0"/>
 *         &lt;element name="validateClass" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}classNameType" minOccurs="0"/>
 *         &lt;element name="jarLocation" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}jarLocation" minOccurs="0"/>
 *         &lt;element name="jarDependency" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}jarDependencyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moveOperators", propOrder = {
    "copyClass",
    "pasteClass",
    "diffClass",
    "validateClass",
    "jarLocation",
    "jarDependency"
})
public class MoveOperators {

    // The four class names are plain strings. Nothing here loads or checks them. Each is optional
    // in the schema and null when absent.
    protected String copyClass;
    protected String pasteClass;
    protected String diffClass;
    protected String validateClass;
    // Optional, and null when absent. It is stored as given, with no path normalisation.
    protected String jarLocation;
    // jarDependency may repeat in the XML. Each occurrence becomes one string, kept in document
    // order.
    protected List<String> jarDependency;

    /**
     * Gets the value of the copyClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyClass() {
        // Returns null when the document has no copyClass element.
        return copyClass;
    }

    /**
     * Sets the value of the copyClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyClass(String value) {
        this.copyClass = value;
    }

    /**
     * Gets the value of the pasteClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPasteClass() {
        return pasteClass;
    }

    /**
     * Sets the value of the pasteClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPasteClass(String value) {
        this.pasteClass = value;
    }

    /**
     * Gets the value of the diffClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiffClass() {
        return diffClass;
    }

    /**
     * Sets the value of the diffClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiffClass(String value) {
        this.diffClass = value;
    }

    /**
     * Gets the value of the validateClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidateClass() {
        return validateClass;
    }

    /**
     * Sets the value of the validateClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidateClass(String value) {
        this.validateClass = value;
    }

    /**
     * Gets the value of the jarLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJarLocation() {
        return jarLocation;
    }

    /**
     * Sets the value of the jarLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJarLocation(String value) {
        this.jarLocation = value;
    }

    /**
     * Gets the value of the jarDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jarDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJarDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getJarDependency() {
        // Created on first access, so the getter never returns null. With no jarDependency
        // elements it returns an empty list.
        if (jarDependency == null) {
            jarDependency = new ArrayList<String>();
        }
        return this.jarDependency;
    }

}
