/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package oracle.as.t2p.framework.ohinfo;

public class OracleHomeContent {
}
