package oracle.as.t2p.framework.cloner.config.j2ee.constants;

import java.io.File;

import oracle.as.t2p.framework.constants.CloningConstants;

/**
 * Locations and names used by the J2EE introspectors and their paste-side twins.
 */
public final class J2EEIntrospectorConstants {

	private static final String FS = File.separator;

	private static final String JPS_DOMAIN_CONFIG_DIR = "oracle_common" + FS + "modules" + FS + "oracle.jps_12.1.2" + FS + "domain_config";

	/** fmwconfig directory, relative to a domain home */
	public static final String FMWCONFIG_DIR_REL_PATH = "config" + FS + "fmwconfig";

	/** out-of-the-box OPSS files, relative to the Middleware home */
	public static final String OOTB_JPS_CONFIG_FILE_REL_PATH = JPS_DOMAIN_CONFIG_DIR + FS + "jps-config.xml";
	public static final String OOTB_SYSTEM_JAZN_DATA_FILE_REL_PATH = JPS_DOMAIN_CONFIG_DIR + FS + "system-jazn-data.xml";
	public static final String OOTB_AUDIT_STORE_FILE_REL_PATH = JPS_DOMAIN_CONFIG_DIR + FS + "audit-store.xml";

	/** scratch directory where the OPSS data is exported to and imported from */
	public static final String OPSS_DATA_MIGRATE_DIR = CloningConstants.TEMP_LOCATION + FS + "opssdata";

	private J2EEIntrospectorConstants() {
	}

	/**
	 * Security realm providers that export and import their data.
	 */
	public static final class WLSSecurityConstants {

		/** signature of the providers' exportData / importData operations: format, file, constraints */
		public static final String[] SIGNATURE = {"java.lang.String", "java.lang.String", "java.util.Properties"};

		/** realm attributes that hold the providers; the adjudicator's holds one ObjectName, the others an array */
		public enum ProviderType {
			ADJUDICATOR("Adjudicator"),
			AUTHENTICATION("AuthenticationProviders"),
			AUTHORIZER("Authorizers"),
			ROLE_MAPPER("RoleMappers"),
			CREDENTIAL_MAPPER("CredentialMappers");

			private final String name;

			ProviderType(String name) {
				this.name = name;
			}

			public String getName() {
				return name;
			}
		}

		private WLSSecurityConstants() {
		}
	}
}
