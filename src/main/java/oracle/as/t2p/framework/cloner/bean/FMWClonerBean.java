/*
 * Declares an empty serializable class with no fields or methods.
 */
package oracle.as.t2p.framework.cloner.bean;

import java.io.Serializable;

public class FMWClonerBean implements Serializable {

}
