/*
 * JAXB-bound use case of a command: a name, a description and a Parameters wrapper, written in
 * propOrder from directly bound fields. A Command holds these in its type list. The help walks
 * each one's parameters to build its sections and examples.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A type (use case) of a T2P command with the parameters it takes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "type", propOrder = {
    "name",
    "desc",
    "parameters"
})
public class Type {
    @XmlElement(required = true)
    protected String name;
    protected String desc;
    // Required in the schema, but unlike Command.getType there is no lazy creation.
    @XmlElement(required = true)
    protected Parameters parameters;

    public Type() {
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

    // Returns null when no parameters element was bound or set, so callers that go straight to
    // getParameter() depend on the input being schema-valid.
    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

}
