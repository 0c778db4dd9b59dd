/* Stand-in for the installer's cluster support (a jar in the Oracle home's oui/modules), not the real library: the
 * cloning client only checks that this class can be loaded once the OUI jars are added (CloningSystemClassLoader). */
package oracle.ops.mgmt.cluster;

public class InvalidNodeListException extends Exception {
}
