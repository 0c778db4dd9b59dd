/* Stand-in for the installer (OraInstaller.jar in the Oracle home's oui/modules), not the real library: the cloning
 * client only checks that this type can be loaded once the OUI jars are added (CloningSystemClassLoader). */
package oracle.sysman.oii.oiix;

public interface OiixJarResourceIF {
}
