package oracle.as.t2p.framework.constants;

import java.io.File;
import java.io.ObjectInputFilter;

import oracle.as.t2p.sdk.constant.T2PConstants;

/**
 * This file declares the constants that are used by the framework
 * layer of FMW Clone Tool. OS flags and temporary locations are the
 * ones of the SDK layer so that both layers share one temporary directory.
 *
 */
public final class CloningConstants {

	private static final String FS = File.separator;

	public static final boolean isUnix = T2PConstants.isUnix;

	public static final boolean isWindows = T2PConstants.isWindows;

	/** System temporary directory (java.io.tmpdir). */
	public static final String TEMPDIR_SYSTEM_JAVA = T2PConstants.TEMPDIR_SYSTEM_JAVA;

	/** Per session scratch directory, created when the class is loaded. */
	public static final String TEMP_LOCATION = T2PConstants.TEMP_LOCATION;

	/** Default inventory pointer file, used when -invPtrLoc is not given. */
	public static final String ORAINST_LOC_UNIX_DEFAULT = "/etc/oraInst.loc";

	/** WebLogic product properties file, relative to the Oracle home. */
	public static final String PRODUCT_PROPERTIES_REL_PATH = "wlserver" + FS + ".product.properties";

	/** Domain information file, relative to the domain home. */
	public static final String DOMAIN_INFO_REL_PATH = "init-info" + FS + "domain-info.xml";

	/** Folder holding the *_t2p_registration.xml files, relative to a product directory of the Oracle home. */
	public static final String ORACLE_HOME_PLUGINS_T2P_FILES_DIR_PATH = "plugins" + FS + "t2p";

	/** WebLogic modules folder, relative to the Oracle home. */
	public static final String WLSERVER_MODULES_FOLDER_RELATIVE_PATH = "wlserver" + FS + "modules";

	/** RSA Crypto-J jar, relative to the Oracle home (optional). */
	public static final String CRYPTO_JAR_RELATIVE_PATH = "wlserver" + FS + "server" + FS + "lib" + FS + "cryptoj.jar";

	/** Fusion Applications provisioning properties, relative to the middleware home. */
	public static final String FUSION_PROV_PROPERTIES_FILE_REL_PATH = "fapatch" + FS + "FUSION_prov.properties";

	/** Command-line options whose value is a password and must not be logged. */
	public static final String[] PASSWORD_ARGUMENTS = { "-domainAdminPassword" };

	/** Serialization filter of the beans that copyConfig serializes into an archive: its bean classes and the JDK's values and collections. */
	public static final ObjectInputFilter SERIALIZED_BEAN_FILTER =
		ObjectInputFilter.Config.createFilter("oracle.as.t2p.sdk.model.**;java.lang.*;java.util.*;!*");

	private CloningConstants() {
	}
}
