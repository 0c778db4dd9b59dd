/*
 * Acts as the root of the T2P commands XML, holding the command elements in document order as a
 * single list.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "command"
})
@XmlRootElement(name = "t2pCommands")
public class T2PCommands {
    @XmlElement(required = true)
    protected List<Command> command;

    public T2PCommands() {
    }

    // Creates the list lazily and returns the live list, not a copy, so callers add or remove
    // commands through it.
    public List<Command> getCommand() {
        if (this.command == null) {
            this.command = new ArrayList<Command>();
        }
        return this.command;
    }

}
