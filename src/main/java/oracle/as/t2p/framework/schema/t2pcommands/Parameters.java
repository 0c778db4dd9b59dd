/*
 * JAXB wrapper around the repeated parameter elements of a Type, kept as one lazily created list.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameters", propOrder = {
    "parameter"
})
public class Parameters {
    protected List<Parameter> parameter;

    public Parameters() {
    }

    // Returns the live list, created empty when no element was bound, so callers can iterate or
    // add without a null check.
    public List<Parameter> getParameter() {
        if (this.parameter == null) {
            this.parameter = new ArrayList<Parameter>();
        }
        return this.parameter;
    }

}
