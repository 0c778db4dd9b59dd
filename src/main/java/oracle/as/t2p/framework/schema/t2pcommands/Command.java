/*
 * JAXB-bound description of one command as read from the commands XML, with fields bound directly
 * (FIELD access) and written in the listed propOrder. The string fields are set through plain
 * setters. The use cases are kept in a list of Type objects that the caller fills through getType.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A T2P command (copyBinary, pasteBinary ...). desc, assumption and note are
 * comma separated lists of message ids used by the help.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "command", propOrder = {
    "name",
    "desc",
    "assumption",
    "note",
    "type"
})
public class Command {
    // Required in the schema; the help lookup matches this value without regard to case.
    @XmlElement(required = true)
    protected String name;
    protected String desc;
    protected String assumption;
    protected String note;
    @XmlElement(required = true)
    protected List<Type> type;

    public Command() {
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

    public String getAssumption() {
        return assumption;
    }

    public void setAssumption(String value) {
        this.assumption = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }

    // Creates the list on first access, so callers never get null. They get the live field, and
    // adding to it changes this command, since there is no setter.
    public List<Type> getType() {
        if (this.type == null) {
            this.type = new ArrayList<Type>();
        }
        return this.type;
    }

}
