/*
 * Binds one command parameter from the XML, one protected field per child element. With FIELD
 * access, JAXB reads and writes the fields directly rather than through the accessors. propOrder
 * fixes the child order as name, desc, alias, mandatory, dataType and supportedInWhichPlatform.
 * Only name is declared required; any other element left out of the XML stays null.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameter", propOrder = {
    "name",
    "desc",
    "alias",
    "mandatory",
    "dataType",
    "supportedInWhichPlatform"
})
public class Parameter {
    @XmlElement(required = true)
    protected String name;
    protected String desc;
    protected String alias;
    // Boxed, so it is null when the XML has no mandatory element rather than defaulting to false.
    protected Boolean mandatory;
    protected DataType dataType;
    // Null means the XML sets no platform; the parser then treats the parameter as available on
    // every OS.
    protected SupportedInWhichPlatform supportedInWhichPlatform;

    public Parameter() {
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

    public Boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory( Boolean value) {
        this.mandatory = value;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType value) {
        this.dataType = value;
    }

    public SupportedInWhichPlatform getSupportedInWhichPlatform() {
        return supportedInWhichPlatform;
    }

    public void setSupportedInWhichPlatform(SupportedInWhichPlatform value) {
        this.supportedInWhichPlatform = value;
    }

}
