package oracle.as.t2p.sdk.model.jaxb.componentplan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for movableComponentRegistration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="movableComponentRegistration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="componentType" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}componentName"/>
 *         &lt;element name="subComponentType" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}subComponentName" minOccurs="0"/>
 *         &lt;element name="label" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}labelx" minOccurs="0"/>
 *         &lt;element name="version" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}version" minOccurs="0"/>
 *         &lt;element name="Description" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}Description" minOccurs="0"/>
 *         &lt;element name="moveOperators" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}moveOperators"/>
 *         &lt;element name="moveFiles" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}moveFiles" minOccurs="0"/>
 *         &lt;element name="excludeMDSDataExportAppsList" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}excludeMDSDataExportAppsList" minOccurs="0"/>
 *         &lt;element name="executionOrder" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}executionOrder" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "movableComponentRegistration", propOrder = {
    "componentType",
    "subComponentType",
    "label",
    "version",
    "description",
    "moveOperators",
    "moveFiles",
    "excludeMDSDataExportAppsList",
    "executionOrder"
})
public class MovableComponentRegistration {

    // Every mapped field must also be listed in propOrder, which fixes the element order when
    // marshalling. A field added here but missing from propOrder makes JAXB reject the class when
    // the context is built. componentType is required by the schema, but unmarshalling without
    // validation can still leave it null.
    @XmlElement(required = true)
    protected String componentType;
    // subComponentType, label and version are optional elements, so each is null when absent from
    // the XML.
    protected String subComponentType;
    protected String label;
    protected String version;
    // The XML element is the capitalised "Description", while the Java field and its propOrder
    // entry use "description". Renaming either side changes which element binds.
    @XmlElement(name = "Description")
    protected String description;
    // Required by the schema like componentType, but without validation a document lacking it
    // leaves this null. Code that reads the operators must allow for that.
    @XmlElement(required = true)
    protected MoveOperators moveOperators;
    // Optional, so it is null when the document has no moveFiles element. It is not created lazily
    // like the list properties.
    protected MoveFiles moveFiles;
    // Held as a single string. Nothing in this class splits it into separate application names.
    protected String excludeMDSDataExportAppsList;
    // Uses Integer rather than int so that an absent executionOrder stays null instead of
    // defaulting to 0. Callers must check for null before unboxing.
    protected Integer executionOrder;

    /**
     * Gets the value of the componentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComponentType() {
        return componentType;
    }

    /**
     * Sets the value of the componentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComponentType(String value) {
        this.componentType = value;
    }

    /**
     * Gets the value of the subComponentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubComponentType() {
        return subComponentType;
    }

    /**
     * Sets the value of the subComponentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubComponentType(String value) {
        this.subComponentType = value;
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
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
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
     * Gets the value of the moveOperators property.
     * 
     * @return
     *     possible object is
     *     {@link MoveOperators }
     *     
     */
    public MoveOperators getMoveOperators() {
        return moveOperators;
    }

    /**
     * Sets the value of the moveOperators property.
     * 
     * @param value
     *     allowed object is
     *     {@link MoveOperators }
     *     
     */
    public void setMoveOperators(MoveOperators value) {
        this.moveOperators = value;
    }

    /**
     * Gets the value of the moveFiles property.
     * 
     * @return
     *     possible object is
     *     {@link MoveFiles }
     *     
     */
    public MoveFiles getMoveFiles() {
        return moveFiles;
    }

    /**
     * Sets the value of the moveFiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link MoveFiles }
     *     
     */
    public void setMoveFiles(MoveFiles value) {
        this.moveFiles = value;
    }

    /**
     * Gets the value of the excludeMDSDataExportAppsList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExcludeMDSDataExportAppsList() {
        return excludeMDSDataExportAppsList;
    }

    /**
     * Sets the value of the excludeMDSDataExportAppsList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExcludeMDSDataExportAppsList(String value) {
        this.excludeMDSDataExportAppsList = value;
    }

    /**
     * Gets the value of the executionOrder property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExecutionOrder() {
        // Returns null when the element was absent. Assigning the result straight to an int throws
        // NullPointerException.
        return executionOrder;
    }

    /**
     * Sets the value of the executionOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExecutionOrder(Integer value) {
        this.executionOrder = value;
    }

}
