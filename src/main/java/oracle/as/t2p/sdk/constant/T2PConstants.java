/*
 * Shared constants: an operating-system flag, property and map keys, component type names and
 * field labels. It also holds a temporary directory that is created once per class load. Static
 * initializers run in textual order, so the OS check finishes before isUnix and isWindows are set.
 */
package oracle.as.t2p.sdk.constant;

import java.io.File;
import java.util.Random;

public class T2PConstants {

	/**
	 * The static block below must set this before isUnix and isWindows read it. If those fields
	 * were declared above the block, isWindows would be false on every platform.
	 */
	private static boolean isWindowsOS = false;
	static {
		String osname = System.getProperty("os.name");

		// os.name is lowercased and searched for "window", so "Windows 10" matches. A missing
		// property leaves the Unix default.
		if ((osname != null) && (osname.toLowerCase().contains("window"))) {

			isWindowsOS = true;
		}
	}

	public static final boolean isUnix = !isWindowsOS;
	public static final boolean isWindows = isWindowsOS;
	
	/**
	 * Component identifiers
	 */
	public static final String TOP_COMPONENT_NAME_KEY = "TOP_COMPONENT_NAME";

	public static final String TOP_COMPONENT_VERSION_KEY = "TOP_COMPONENT_VERSION";

	public static final String COMPONENT_NAME_KEY = "COMPONENT_NAME";

	public static final String COMPONENT_VERSION_KEY = "COMPONENT_VERSION";

	public static final String TOP_COMPONENT_START_VERSION_KEY = "TOP_COMPONENT_START_VERSION";
	
	public static final String TOP_COMPONENT_END_VERSION_KEY = "TOP_COMPONENT_END_VERSION";
	
	public static final String COMPONENT_START_VERSION_KEY = "COMPONENT_START_VERSION";

	public static final String COMPONENT_END_VERSION_KEY = "COMPONENT_END_VERSION";

	/**
	 * Blank finals are assigned exactly once in the second static block.
	 */
	public static final String TEMPDIR_SYSTEM_JAVA;

	public static final String TEMP_LOCATION;

	public static final String IGNORE_ERRORS_FLAG = "ignoreErrors";

	public static final String TRUE_STRING = "true";

	public static final String REPOSITORY_ENTRYPOINT = "REPOSITORY";

	public static final String JAR_SEPARATOR = "/";

	public static final String UNDERSCORE_SEPARATOR = "_";

	public static final String COMMONHOME_DIR_NAME = "oracle_common";

	public static final String CONFIG_PLANS_ARCHIVE_DIR = "configplans";

	public static final String APPLICATIONS_BASE = "APPLICATIONS_BASE";

	public static final String APPLICATIONS_CONFIG = "APPLICATIONS_CONFIG";

	// This can be used when the maximum or minimum is 1 for any attribute.
	public static final int ID = 1;

	static {
		TEMPDIR_SYSTEM_JAVA = System.getProperty("java.io.tmpdir");

		// A random long, which can be negative, is appended to the name (e.g. CLONINGCLIENT-42),
		// giving each class load its own folder. The folder is created even if nothing ever uses
		// it.
		String tempDirPath = TEMPDIR_SYSTEM_JAVA + File.separator
				+ "CLONINGCLIENT" + new Random().nextLong();
		File tempDir = new File(tempDirPath);
		tempDir.mkdirs();

		TEMP_LOCATION = tempDir.getAbsolutePath();

	}


	/**
	 * The merger compares moveplan component types against this value to route domain plans.
	 */
	public static final String J2EE_DOMAIN = "J2EEDomain";
	public static final String CAM_STANDALONE_DOMAIN = "CAMStandAloneDomain";

	public static final String SERVER_CONFIG = "SERVER_CONFIG";
	
	public static final String SERVER_NAME = "Server Name";

	public static final String SERVER_LISTEN_ADDRESS = "Listen Address";

	public static final String SERVER_LISTEN_PORT = "Listen Port";

	public static final String DATASOURCE = "DATASOURCE";
	
	public static final String DATASOURCE_NAME = "DataSource Name";

	public static final String SCHEMA_NAME = "User";

	public static final String DRIVER_CLASS = "Driver Class";

	public static final String CONNECTION_URL = "Url";

	public static final String PASSWORD_FILE = "Password File";
	
	public static final String FUSION_APPS_DOMAIN_FLAG = "FA_DOMAIN";

	public static final String SECURITY_POLICY = "OPSS_SECURITY";

	public static final String SOA_INFRA_APP = "soa-infra";
	
	public static final String TANGOSOL_SOA_FLAG = "set.tangosol.soa";
	
	public static final String TANGOSOL_ALL_FLAG = "set.tangosol.all";
	
	public static final String COMPONENT_TYPE_IN_PLUGIN_REGISTRATION_FILE_FOR_CAM_COMPONENTS = "CAM";
	
	// Custom config file names.
	public static final String BOOT_PROPERTIES_FILE_NAME = "boot.properties";
	
	public static final String BOOT_PROPERTIES_FILE_EXIST_AT_SRC = "BOOT_PROPERTIES_FILE_EXIST_AT_SRC";
}
