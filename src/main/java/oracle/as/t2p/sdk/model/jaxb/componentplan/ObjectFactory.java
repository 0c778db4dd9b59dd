package oracle.as.t2p.sdk.model.jaxb.componentplan;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the oracle.as.t2p.sdk.model.jaxb.componentplan package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.as.t2p.sdk.model.jaxb.componentplan
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MoveOperators }
     * 
     */
    public MoveOperators createMoveOperators() {
        // JAXB locates this @XmlRegistry class when a context is built for the package. Each
        // create method returns a new, empty instance whose list properties are still null.
        return new MoveOperators();
    }

    /**
     * Create an instance of {@link MoveLocation }
     * 
     */
    public MoveLocation createMoveLocation() {
        return new MoveLocation();
    }

    /**
     * Create an instance of {@link MovableComponentRegistration }
     * 
     */
    public MovableComponentRegistration createMovableComponentRegistration() {
        return new MovableComponentRegistration();
    }

    /**
     * Create an instance of {@link MoveFiles }
     * 
     */
    public MoveFiles createMoveFiles() {
        return new MoveFiles();
    }

    /**
     * Create an instance of {@link ComponentRegistrationPlan }
     * 
     */
    public ComponentRegistrationPlan createComponentRegistrationPlan() {
        // ComponentRegistrationPlan carries @XmlRootElement, so it marshals as the document root
        // "componentRegistrationPlan".
        return new ComponentRegistrationPlan();
    }

    /**
     * Create an instance of {@link MoveDirectory }
     * 
     */
    public MoveDirectory createMoveDirectory() {
        return new MoveDirectory();
    }

}
