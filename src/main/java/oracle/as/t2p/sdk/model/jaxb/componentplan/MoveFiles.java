package oracle.as.t2p.sdk.model.jaxb.componentplan;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for moveFiles complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="moveFiles">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Directory" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}moveDirectory" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="File" type="{http://xmlns.oracle.com/as/t2p/schema/model/componentplan}moveLocation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moveFiles", propOrder = {
    "directory",
    "file"
})
public class MoveFiles {

    // The XML uses the capitalised names "Directory" and "File", while propOrder refers to the
    // Java field names.
    @XmlElement(name = "Directory")
    protected List<MoveDirectory> directory;
    // Single-file entries reuse the MoveLocation type that a MoveDirectory holds as its own
    // location.
    @XmlElement(name = "File")
    protected List<MoveLocation> file;

    /**
     * Gets the value of the directory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the directory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirectory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MoveDirectory }
     * 
     * 
     */
    public List<MoveDirectory> getDirectory() {
        // Created on first access, so callers always get a list. When the element was absent, that
        // list is empty.
        if (directory == null) {
            directory = new ArrayList<MoveDirectory>();
        }
        return this.directory;
    }

    /**
     * Gets the value of the file property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the file property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MoveLocation }
     * 
     * 
     */
    public List<MoveLocation> getFile() {
        if (file == null) {
            file = new ArrayList<MoveLocation>();
        }
        return this.file;
    }

}
