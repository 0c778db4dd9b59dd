/*
 * Declares OraInventoryQuery, a public class with no declared members.
 */
package oracle.as.t2p.framework.cloner.binary.query;

public class OraInventoryQuery {
}
