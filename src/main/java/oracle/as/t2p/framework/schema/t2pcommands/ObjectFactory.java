/*
 * Serves as the JAXB object factory for the T2P commands schema package, handing a new, empty
 * instance of each bound type to the runtime while it builds objects from XML.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
    
    public Type createType() {
        return new Type();
    }

    public T2PCommands createT2PCommands() {
        return new T2PCommands();
    }

    public Parameters createParameters() {
        return new Parameters();
    }

    public Command createCommand() {
        return new Command();
    }

    public Parameter createParameter() {
        return new Parameter();
    }

}
