/* Stand-in for the installer's configuration framework (a jar in the Oracle home's oui/modules), not the real library:
 * the cloning client only checks that this class can be loaded once the OUI jars are added (CloningSystemClassLoader). */
package oracle.sysman.emCfg.common;

public class CfwException extends Exception {
}
