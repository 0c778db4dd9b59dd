package oracle.as.t2p.sdk.model.jaxb.componentplan;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for moveDirectory complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="moveDirectory">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="moveLocation" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}moveLocation"/>
 *         &lt;element name="excludePattern" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}patternType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="includePattern" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}patternType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moveDirectory", propOrder = {
    "moveLocation",
    "excludePattern",
    "includePattern"
})
public class MoveDirectory {

    // Null when the element is absent. Unlike the pattern lists, no accessor creates it on demand.
    protected MoveLocation moveLocation;
    // Both lists stay null until their getters are first called. A missing element therefore reads
    // back as an empty list, never null.
    protected List<String> excludePattern;
    protected List<String> includePattern;

    /**
     * Gets the value of the moveLocation property.
     * 
     * @return
     *     possible object is
     *     {@link MoveLocation }
     *     
     */
    public MoveLocation getMoveLocation() {
        return moveLocation;
    }

    /**
     * Sets the value of the moveLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link MoveLocation }
     *     
     */
    public void setMoveLocation(MoveLocation value) {
        this.moveLocation = value;
    }

    /**
     * Gets the value of the excludePattern property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the excludePattern property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExcludePattern().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getExcludePattern() {
        // Calling the getter only to read still replaces null with an empty list. An empty list
        // marshals to no excludePattern elements, so the XML output does not change.
        if (excludePattern == null) {
            excludePattern = new ArrayList<String>();
        }
        return this.excludePattern;
    }

    /**
     * Gets the value of the includePattern property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includePattern property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludePattern().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getIncludePattern() {
        // Same lazy creation as excludePattern. The returned list is never null.
        if (includePattern == null) {
            includePattern = new ArrayList<String>();
        }
        return this.includePattern;
    }

}
