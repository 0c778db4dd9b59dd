/*
 * Holds the exact strings that the move-plan optimization code shares: component, group and
 * property names, generated file names, classpath resource paths, and marker prefixes and
 * suffixes. They are grouped into static nested classes by the kind of configuration they
 * describe. No logic runs here; each field is a compile-time constant String or an array built
 * from such constants, so any equality test elsewhere depends on the exact text, including case,
 * spaces, hyphens and brackets. Java inlines constant Strings into each class that reads them, so
 * a changed value reaches dependent classes only when those classes are recompiled. Several nested
 * classes repeat the same text under different names; each copy is a separate constant.
 */
package oracle.as.t2p.optimization.constants;

/**
 * Declared final, and every member is either a public static field or a static nested class, so
 * callers read values as MAMPConstants.X or MAMPConstants.Inner.X without creating an instance.
 */
public final class MAMPConstants {

    /**
     * A prefix value; String.startsWith is case-sensitive, so an id beginning with lower-case mamp
     * would not match it.
     */
    public static final String TP_ID_STARTS_WITH = "MAMP";
    /**
     * Component type texts differ in style: mixed case, upper case, a hyphen in ESS-EXT and an
     * underscore in ECSF_PROPERTIES. An equals comparison against any of them must reproduce that
     * exact spelling.
     */
    public static final String MC_TYPE_J2EE = "J2EEDomain";
    public static final String MC_TYPE_OHS = "OHS";
    public static final String MC_TYPE_NODEMANAGER = "NodeManager";
    /**
     * This text is NetworkInformation without a space, while IDMDomain.MC_TYPE_NW_INFO is Network
     * Information with one, so String.equals treats them as two different values.
     */
    public static final String MC_TYPE_TM = "NetworkInformation";
    public static final String MC_TYPE_IPM = "IPM";
    public static final String MC_TYPE_SEARCH = "Search";
    public static final String MC_TYPE_ECSF = "ECSF_PROPERTIES";
    public static final String MC_TYPE_ESS_EXT = "ESS-EXT";
    public static final String MC_TYPE_ODIPLUGIN = "ODIPLUGIN";
    /**
     * Code that compares on the value sees only the text LCM, whatever the constant's name says.
     */
    public static final String MC_TYPE_PATCH_CONFIG = "LCM";
    public static final String MC_TYPE_ASINSTANCE = "ASINSTANCE";
    public static final String MC_TYPE_B2B = "B2B";

    /**
     * Same text as CommonDomain.MC_NAME_COMMON_DOMAIN; because the two are independent constants,
     * editing one leaves the other unchanged and the two would then stop comparing equal.
     */
    public static final String MC_NAME_COMMONDOMAIN = "CommonDomain";
    /**
     * Same text as IDMDomain.MC_NAME_NW_INFO, held as a separate constant.
     */
    public static final String MC_NAME_TM = "TopologyDefinition";

    // property file names related prop content
    public static final String HOST_PORT_PROP_FILE_NAME = "uniqueHostPortCombinationIdVsValue.prop";

    /**
     * These file names carry no directory part, so whoever reads or writes them must supply the
     * folder.
     */
    public static final String MAMP_VISIBLE_AFTER_FIRST_OPTIMIZATION_FILE_NAME =
        "MAMovePlanAfterFirtOptimization.xml";
    public static final String MAMP_INTERNAL_AFTER_SECOND_OPTIMIZATION_FILE_NAME =
        "MAMovePlanInternalAfterSecondOptimization.xml";

    /**
     * A single path segment with no separator, so it can be joined to a parent directory without
     * depending on the platform's separator, for example through new java.io.File(parent, name).
     */
    public static final String WORK_SPACE_FOLDER_NAME = "workspace";

    public static final String MOVEPLAN_XML_FILE_NAME = "moveplan.xml";
    /**
     * The names moveplan_id.xml and moveplan_id_updated.xml share the prefix moveplan_id, so a
     * startsWith("moveplan_id") test matches both, while equals tells them apart.
     */
    public static final String MOVEPLAN_ID_XML_FILE_NAME = "moveplan_id.xml";
    public static final String MOVEPLAN_ID_UPDATED_XML_FILE_NAME =
        "moveplan_id_updated.xml";
    // This identifier indicates the dependency in mappings where there may be
    // relation to Fusion Apps Topology layout inputs in repositroy section.
    public static final String MAMP_FATOPOLOGY_SECTION_DEP_IDENTIFIER_STARTS_WITH =
        "MAMP_FATOPOLOGY_SECTION_";
    /**
     * Prefix and suffix together bound a marker. A string such as
     * MAMP_FATOPOLOGY_SECTION_ab_UNIQUE_IDENTIFIER passes both startsWith and endsWith. The suffix
     * text is identical to MAMP_SEC_OPT_DEP_IDENTIFIER_END_WITH and
     * PATH_SUBSTITUTE_WITH_TPID_ENDS_WTH, so only the prefix distinguishes the three marker kinds.
     */
    public static final String MAMP_FATOPOLOGY_SECTION_DEP_IDENTIFIER_END_WITH =
        "_UNIQUE_IDENTIFIER";
    // This identifier indicates the identifer where derived second optimization
    // to be done, if it is not done.
    public static final String MAMP_SEC_OPT_DEP_IDENTIFIER_STARTS_WITH =
        "MAMP_SEC_OPT_";
    /**
     * The prefix MAMP_SEC_OPT_ is 13 characters and the suffix is 18. For a caller that wants the
     * middle of a marker, substring(13, length - 18) yields it. For example,
     * MAMP_SEC_OPT_42_UNIQUE_IDENTIFIER has length 33, so substring(13, 15) gives 42.
     */
    public static final String MAMP_SEC_OPT_DEP_IDENTIFIER_END_WITH =
        "_UNIQUE_IDENTIFIER";
    /**
     * Uses the .prop extension like the other generated property-file names here. The classpath
     * resources further down end in .properties instead.
     */
    public static final String UNIQURE_REFERENCE_TO_SECOND_OPTIMIZATION_FILE_NAME =
        "uniqueReferenceToSecondOptimization.prop";

    /**
     * A bare file name. Its text is in lower case with underscores, unlike the camel-case .prop
     * names above, so matching code must use this exact form.
     */
    public static final String COMPOSITE_CONFIG_PLAN_HOST_PORT_PROP_FILE_NAME =
        "config_plan_tpid_hostport.prop";

    public static final String LISTEN_PORT_PROP_FILE_NAME =
        "listenPort_value_id.prop";
    // This identifier marks a path to be substituted with a TP id.
    public static final String PATH_SUBSTITUTE_WITH_TPID_STARTS_WTH =
        "PATH_SUBSTITUTE_WITH_TPID_";
    /**
     * The prefix PATH_SUBSTITUTE_WITH_TPID_ is 26 characters, so the middle of a marker such as
     * PATH_SUBSTITUTE_WITH_TPID_x_UNIQUE_IDENTIFIER is substring(26, length - 18), which here
     * gives x.
     */
    public static final String PATH_SUBSTITUTE_WITH_TPID_ENDS_WTH =
        "_UNIQUE_IDENTIFIER";

    /**
     * Four move-plan XML names in this class begin with MAMovePlan and differ only after it. A
     * startsWith("MAMovePlan") test cannot tell them apart; only equals on the full name can.
     */
    public static final String MAMP_VISIBLE_UPDATED_WITH_TPID_ONLY_FILE_NAME =
        "MAMovePlanBeforeAnyOptimization.xml";
    public static final String MAMP_INTERNAL_AFTER_FIRST_OPTIMIZATION_FILE_NAME =
        "MAMovePlanInternalAfterFirstOptimization.xml";

    /**
     * Holds the text Adapter, with an initial capital; equals would not match adapter in lower
     * case.
     */
    public static final String ADAPTER_CG_TYPE = "Adapter";


    // properties prop files
    public static final String PROP_FILE_APPBASE_APPCONFIG_PATH_OPT_PROPERTIES_LIST =
        "/oracle/as/t2p/moveplan/grammar/j2ee/path_optimization_from_appconfig_appbase.properties";

    // Host and port can come from one CP or from two CPs; either can be made
    // the master entry from which the rest of the values are derived.
    public static final String PROP_FILE_HOSTPORT_MASTER_PROPERTIES_LIST =
        "/oracle/as/t2p/moveplan/grammar/hostport_master_config.properties";
    /**
     * These two marker texts differ only in ONE_CP versus TWO_CP, so code choosing between the two
     * master modes has to compare the whole string, not a shared prefix.
     */
    public static final String IDENTIFIER_FOR_TWO_CP_AS_MASTER_HOST_PORT =
        "MASTER_HOSTANDPORT_FROM_TWO_CP";
    public static final String IDENTIFIER_FOR_ONE_CP_AS_MASTER_HOST_PORT =
        "MASTER_HOSTANDPORT_FROM_ONE_CP";

    /**
     * Each resource path in this group starts with a slash. When passed to Class.getResource or
     * getResourceAsStream, that slash makes the lookup start at the classpath root rather than at
     * the calling class's package.
     */
    public static final String PROP_FILE_HOSTPORT_OPT_PROPERTIES_LIST =
        "/oracle/as/t2p/moveplan/grammar/j2ee/hostport_derived_config.properties";
    /**
     * The two derive markers share the text up to USING_HOST and then diverge at COLON_PORT versus
     * AND_PORT. A prefix check shorter than that point matches both.
     */
    public static final String IDENTIFIER_FOR_ONE_CP_DEPEND_HOST_COLON_PORT_OPT =
        "DERIVE_FROM_MASTER_HOSTPORT_USING_HOST_COLON_PORT_OPTIMIZATION_ALGORITHM";
    public static final String IDENTIFIER_FOR_TWO_CP_DEPEND_HOST_AND_PORT_OPT =
        "DERIVE_FROM_MASTER_HOSTPORT_USING_HOST_AND_PORT_OPTIMIZATION_ALGORITHM";

    // Different optimization types: exact matching value and path relative to.
    public static final String PROP_FILE_DIFFERENT_OPT_PROPERTIES_LIST =
        "/oracle/as/t2p/moveplan/grammar/different_optimizations_config.properties";
    /**
     * The angle brackets are part of the value, so a match needs them too; ExactlyMatchingValue
     * without brackets is not equal to this constant.
     */
    public static final String IDENTIFIER_FOR_OPT_TYPE_EXACT_MATCHING_VALUE =
        "<ExactlyMatchingValue>";
    /**
     * Like the exact-match label, this value includes its angle brackets, and String.equals
     * compares them along with the letters.
     */
    public static final String IDENTIFIER_FOR_OPT_TYPE_PATH_RELATIVE_TO =
        "<PathRelativeTo>";

    // This property contains the keys which needed to be removed
    public static final String PROP_FILE_REMOVE_CONFIG_PROPERTIES =
        "/oracle/as/t2p/moveplan/grammar/remove_config.properties";
    /**
     * A separate resource from PROP_FILE_REMOVE_CONFIG_PROPERTIES, with its own absolute classpath
     * path; the two are loaded or edited independently.
     */
    public static final String PROP_FILE_REMOVE_CONFIG_PROPERTIES_BASED_ON_PATTERN =
        "/oracle/as/t2p/moveplan/grammar/remove_config_by_pattern_match.properties";
    // This property files contains the port value and its value respectively and
    // if the port value is found, then respective value will be removed from
    // provider
    public static final String PROP_FILE_REMOVE_PORT_CONFIG_PROPERTIES =
        "/oracle/as/t2p/moveplan/grammar/remove_port_config.properties";
    /**
     * Five remove-type labels, INVALID_INTEGER through CONSTANT_VALUE, are plain upper-case words
     * without angle brackets, unlike the two optimization-type labels above; a comparison must not
     * add brackets to them.
     */
    public static final String IDENTIFIER_FOR_REMOVE_OPT_TYPE_INVALID_INTEGER =
        "INVALID_INTEGER";
    public static final String IDENTIFIER_FOR_REMOVE_OPT_TYPE_BOOLEAN =
        "BOOLEAN";
    public static final String IDENTIFIER_FOR_REMOVE_OPT_TYPE_INVALID_HOST_COLON_PORT_PATTERN =
        "INVALID_HOST_COLON_PORT_PATTERN";
    public static final String IDENTIFIER_FOR_REMOVE_OPT_TYPE_EMPTY_VALUE =
        "EMPTY_VALUE";
    public static final String IDENTIFIER_FOR_REMOVE_OPT_TYPE_CONSTANT_VALUE =
        "CONSTANT_VALUE";

    // OHS config property names
    public static final class OHSConstants {
        /**
         * CP names for OHS. ServerName here has no space, while J2EEConstants.CP_NAME_SERVER_NAME
         * is Server Name with one, so equals never treats the two as the same name.
         */
        public static final String CP_NAME_VIRTUALHOST = "VirtualHost";

        public static final String CP_NAME_WEBLOGIC_CLUSTER =
            "WebLogicCluster";

        public static final String CP_NAME_LISTEN = "Listen";
        public static final String CP_NAME_SERVER_NAME = "ServerName";
        public static final String CP_NAME_ALLOW = "Allow";
        /**
         * Unlike its neighbours this holds a value text, from all, containing a space; its name
         * pairs it with CP_NAME_ALLOW.
         */
        public static final String CP_NAME_ALLOW_VALUE = "from all";

        public static final String CP_NAME_WEBGATE_INSTALL_DIR =
            "WebGateInstalldir";
        public static final String CP_NAME_ALIAS = "Alias";
    }

    public static final class J2EEConstants {
        /**
         * J2EE names are title case with spaces. They must be compared with those spaces in place,
         * for example Listen Port rather than ListenPort.
         */
        public static final String CG_TYPE_SERVER_CONFIG = "SERVER_CONFIG";

        public static final String CP_NAME_SERVER_NAME = "Server Name";
        public static final String CP_NAME_LISTEN_ADDRESS = "Listen Address";
        public static final String CP_NAME_LISTEN_PORT = "Listen Port";
        /**
         * Listen Port, SSL Listen Port and Node Manager Listen Port all end in Listen Port, so an
         * endsWith("Listen Port") test matches all three, while equals matches only one.
         */
        public static final String CP_NAME_SSL_LISTEN_PORT =
            "SSL Listen Port";

        public static final String CP_NAME_STARTUP_MODE = "Startup Mode";
        /**
         * Upper-case PRODUCTION; equals is case-sensitive, so Production would not match, though
         * equalsIgnoreCase would.
         */
        public static final String CP_NAME_STARTUP_MODE_VALUE_PRODUCTION =
            "PRODUCTION";

        /**
         * Same text as ClusterConstants.CG_TYPE_MACHINE_CONFIG, held as a separate constant.
         */
        public static final String CG_TYPE_MACHINE_CONFIG = "MACHINE_CONFIG";

        public static final String CP_NAME_MACHINE_NAME = "Machine Name";

        /**
         * The NMConstants names AdminServer Listen Address, AdminServer Listen Port and others
         * begin with this text, so startsWith(ADMIN_SERVER_NAME) also matches them.
         */
        public static final String ADMIN_SERVER_NAME = "AdminServer";

        // This is the static identifier for ALL LOCAL ADDRESSES.
        public static final String MS_LISTEN_ADDRESS_VALUE_ALL_LOCAL_ADDRESS =
            "ALL LOCAL ADDRESSES";
        public static final String MS_LISTEN_ADDRESS_VALUE_LOCAL_ADDRESS =
            "LocalAddress";
        /**
         * The three listen-address values ALL LOCAL ADDRESSES, LocalAddress and localhost differ
         * in case and spacing. With equals, Localhost matches none of them; with equalsIgnoreCase
         * it matches localhost.
         */
        public static final String MS_LISTEN_ADDRESS_VALUE_LOCALHOST =
            "localhost";

        // SSL Constants
        public static final String CP_NAME_CUSTOM_IDENTITY_KEYSTORE =
            "Custom Identity Keystore File";
        public static final String CP_NAME_CUSTOM_IDENTITY_KEYSTORE_PASSWORD =
            "Custom Identity Keystore Passphrase File";
        public static final String CP_NAME_CUSTOM_TRUST_KEYSTORE =
            "Custom Trust Keystore File";
        public static final String CP_NAME_CUSTOM_TRUST_KEYSTORE_PASSWORD =
            "Custom Trust Keystore Passphrase File";

        /**
         * The alias name and the passphrase-file name both begin with Custom Identity Private Key,
         * so only the text after that prefix separates them.
         */
        public static final String CP_NAME_CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS =
            "Custom Identity Private Key Alias";
        public static final String CP_NAME_CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE_FILE =
            "Custom Identity Private Key Passphrase File";

        // NodeManager Constants
        public static final String CP_NAME_NM_LISTEN_PORT =
            "Node Manager Listen Port";

    }

    public static final class TMConstants {
        /**
         * TM names use lower case and hyphens, such as deployed-domain and admin-host, unlike the
         * spaced, title-case J2EE names.
         */
        public static final String CG_TYPE_DEPLOYED_DOMAIN =
            "deployed-domain";
        public static final String CG_TYPE_DEPLOYED_APPLICATION =
            "deployed-application";

        public static final String CP_NAME_FOR_DOMAIN_NAME = "logical-domain";
        public static final String CP_NAME_ADMIN_SERVER_NAME =
            "admin-server-name";
        public static final String CP_NAME_ADMIN_HOST = "admin-host";
        public static final String CP_NAME_ADMIN_PORT = "admin-port";
        public static final String CP_NAME_INTERNAL_ENDPOINT_HOST =
            "internal-endpoint-host";
        public static final String CP_NAME_INTERNAL_ENDPOINT_PORT =
            "internal-endpoint-port";
        public static final String CP_NAME_EXTERNAL_ENDPOINT_HOST =
            "external-endpoint-host";
        public static final String CP_NAME_EXTERNAL_ENDPOINT_PORT =
            "external-endpoint-port";
        public static final String CP_NAME_NODEMANAGER_PORT =
            "node-manager-port";
        public static final String CP_NAME_JMX_PORT = "jmx-port";
        public static final String CP_NAME_EM_HOME_URL = "em-home-url";

        public static final String CP_NAME_ADMIN_SERVER_PROTOCOL =
            "admin-server-protocol";
        public static final String CP_NAME_EXTERNAL_SERVER_PROTOCOL =
            "external-server-protocol";
        public static final String CP_NAME_INTERNAL_SERVER_PROTOCOL =
            "internal-server-protocol";
        public static final String CP_NAME_NODE_MANAGER_PROTOCOL =
            "node-manager-protocol";

        /**
         * Holds the four protocol names declared just above, in that order. Each element is a
         * compile-time constant, so the array has no null entries. The host, port, JMX and URL
         * names are not members, so a membership check against this array covers only the
         * protocols.
         */
        public static final String[] TM_CONSTANT_CP =
        { CP_NAME_ADMIN_SERVER_PROTOCOL, CP_NAME_EXTERNAL_SERVER_PROTOCOL,
          CP_NAME_INTERNAL_SERVER_PROTOCOL, CP_NAME_NODE_MANAGER_PROTOCOL };

        /**
         * Prefixes end in an underscore, so an appended id stays separated.
         * TM_ENDPOINT_PORT_FROM_TPID_ followed by x reads TM_ENDPOINT_PORT_FROM_TPID_x. The host
         * and port prefixes share TM_ENDPOINT_ and diverge only at HOST versus PORT.
         */
        public static final String TM_ENDPOINT_HOST_FROM_TPID =
            "TM_ENDPOINT_HOST_FROM_TPID_";
        public static final String TM_ENDPOINT_PORT_FROM_TPID =
            "TM_ENDPOINT_PORT_FROM_TPID_";
    }

    public static final class DataSource {
        /**
         * An upper-case group type, unlike the title-case CP names that follow it.
         */
        public static final String CG_TYPE_DATASOURCE = "DATASOURCE";

        public static final String CP_NAME_JDBCURL = "Url";
        public static final String CP_NAME_DRIVERCLASS = "Driver Class";
        /**
         * Its text is User, the same text as ODIPlugin.CP_NAME_User, so the name alone does not
         * show which component a property belongs to.
         */
        public static final String CP_NAME_SCHEMANAME = "User";
        /**
         * The text Password File also appears in OPSS_SECURITY, AUTHENTICATORS, CRMDomain and
         * ODIPlugin as separate constants.
         */
        public static final String CP_NAME_PASSWORD_FILE = "Password File";

        public static final String CP_NAME_DATASOURCE_NAME =
            "DataSource Name";

    }

    public static final class FAConstants {
        /**
         * Same text as CommonDomain.MC_TYPE_FUSION_APPS; both include the space in Fusion
         * Applications.
         */
        public static final String COMPONENT_TYPE = "Fusion Applications";

        public static final String CG_TYPE_WF_CLIENT_CONFIG =
            "wf_client_config";
        public static final String CG_TYPE_FA_ENV_PROP =
            "Fusion Applications Environment Properties";
        /**
         * Group type texts here are long phrases with spaces and mixed case, so an exact equals
         * needs every word as written, including the lower-case end in front end.
         */
        public static final String CG_TYPE_FA_FRONTEND_HOST_URLCONFIG =
            "Fusion Applications Front end Host URL Configuration";
    }

    public static final class NMConstants {
        public static final String CG_TYPE_NODEMANAGER_PROPERTIES =
            "NODEMANAGER_PROPERTIES";
        public static final String CG_TYPE_DOMAINS = "DOMAINS";

        /**
         * Listen Address and Listen Port are identical to the J2EEConstants texts. A CP name by
         * itself cannot tell a NodeManager entry from a server entry; the group or component type
         * has to be checked as well.
         */
        public static final String CP_NAME_LISTEN_ADDRESS = "Listen Address";
        public static final String CP_NAME_LISTEN_PORT = "Listen Port";

        public static final String CP_NAME_DOMAIN_NAME = "Domain Name";
        public static final String CP_NAME_ADMIN_SERVER_LISTENADDRESS =
            "AdminServer Listen Address";
        public static final String CP_NAME_ADMIN_SERVER_LISTENPORT =
            "AdminServer Listen Port";
        public static final String CP_NAME_ADMIN_SERVER_USERNAME =
            "AdminServer User Name";
        public static final String CP_NAME_ADMIN_SERVER_PASSWORD =
            "AdminServer Password File";
        public static final String CP_NAME_NM_USER_NAME =
            "Node Manager User Name";
        public static final String CP_NAME_NM_PASSWORD =
            "Node Manager Password File";
        public static final String CP_NAME_DOMAIN_LOCATION =
            "Domain Location";
        /**
         * These three values are human-readable sentences, not keys; each begins with Same and
         * differs only in what follows.
         */
        public static final String CP_DESCRIPTION_SAME_ADMIN_PASSWORD_ALL_DOMAIN =
            "Same Admin User Password for all domains";
        public static final String CP_DESCRIPTION_SAME_NODE_MANAGER_USERNAME_ALL_DOMAIN =
            "Same NodeManager user name for all domains";
        public static final String CP_DESCRIPTION_SAME_NODE_MANAGER_PASSWORD_ALL_DOMAIN =
            "Same NodeManager password for all domains";

    }

    public static final class ADFConnection {
        // Common CP Name
        public static final String ADF_COMPONENT_TYPE = "ADF Connections";
        /**
         * Upper case with an underscore, unlike the other ADF names, which are camel case.
         */
        public static final String OBJECT_NAME_PROPERTY_CP_NAME =
            "OBJECT_NAME_PROPERTY";
        /**
         * The equals sign is part of the value. In an object name such as name=x,type=JCR,
         * indexOf("type=") returns 7, and the text after it starts at index 7 + 5 = 12, giving
         * JCR. A key such as subtype= would also contain this text.
         */
        public static final String CONNECTION_NAME_KEY_NAME = "type=";

        public static final String CLUSTER_COLON_T3_COLON_DOUBLE_FORWARD_SLASH =
            "cluster:t3://";
        /**
         * A 16-character value that starts with an underscore, so it stays visibly separate from
         * any text written in front of it.
         */
        public static final String T2P_ID_UNIQUE_IDENTIFIER =
            "_T2PIDUNIQUEIDEN";

        public static final String CONNECTION_NAME_ADFBC_SERVICE =
            "ADFBCServiceConnection";
        public static final String CONNECTION_NAME_WEB_SERVICE =
            "WebServiceConnection";
        /**
         * The text Port also appears as a CP name in BISoapConnection,
         * URLConnectionProviderConnection and ProjectsDomain, so this connection name and those
         * property names compare equal.
         */
        public static final String CONNECTION_NAME_PORT = "Port";
        public static final String CONNECTION_NAME_URL_CONN_PROVIDER =
            "URLConnProvider";
        public static final String CONNECTION_NAME_JCR = "JCR";
        public static final String CONNECTION_NAME_BISOAP =
            "BISoapConnection";
        public static final String CONNECTION_NAME_ESS = "EssConnection";
        public static final String CONNECTION_NAME_ESS_BASE_CONN_PROVIDER =
            "EssbaseConnProvider";
        public static final String CONNECTION_NAME_FORUM_CONNECTION_PROVIDER =
            "ForumConnectionProvider";


        public static final class ADFBCConnection {
            // CP NAME
            public static final String CP_NAME_JNDI_FACTORY_INITIAL =
                "JndiFactoryInitial";
            public static final String CP_NAME_SERVICE_ENDPOINT_PROVIDER =
                "ServiceEndpointProvider";
            public static final String CP_NAME_WebService_CONNECTION_NAME =
                "WebServiceConnectionName";

            public static final String CP_NAME_JNDI_PROVIDER_URL =
                "JndiProviderUrl";
            public static final String CP_NAME_FABRIC_ADDRESS =
                "FabricAddress";
            public static final String CP_NAME_JNDI_SECURITY_PRINCIPAL =
                "JndiSecurityPrincipal";

            /**
             * Three names, in this order: JndiFactoryInitial, ServiceEndpointProvider and
             * WebServiceConnectionName. JndiProviderUrl is in neither this array nor the
             * empty-remove array below.
             */
            public static final String[] CONN_CONSTANT_CP =
            { CP_NAME_JNDI_FACTORY_INITIAL, CP_NAME_SERVICE_ENDPOINT_PROVIDER,
              CP_NAME_WebService_CONNECTION_NAME };

            /**
             * Two names, FabricAddress and JndiSecurityPrincipal, kept in a separate array from
             * the three in CONN_CONSTANT_CP; no name appears in both.
             */
            public static final String[] CONN_CP_IF_VALUE_EMPTY_REMOVE =
                new String[] { CP_NAME_FABRIC_ADDRESS,
                               CP_NAME_JNDI_SECURITY_PRINCIPAL };

        }

        public static final class JCR {
            // CP NAME
            public static final String CONNECTION_TYPE_NAME = "JCR";
            public static final String CP_NAME_SERVER_WEB_URL =
                "ServerWebUrl";
            public static final String CP_NAME_SERVER_HOST = "ServerHost";
            public static final String CP_NAME_SERVER_PORT = "ServerPort";
            public static final String CP_NAME_KEYSTORE_LOCATION =
                "KeystoreLocation";

        }

        public static final class BISoapConnection {

            // CP NAME
            public static final String CP_NAME_CONTEXT = "Context";
            public static final String CP_NAME_IS_STATIC_RES_LOC_AUTOMATIC =
                "IsStaticResourcesLocationAutomatic";
            public static final String CP_NAME_PROTOCOL = "Protocol";
            public static final String CP_NAME_SHOULD_PERFORM_IMPERSONATION =
                "ShouldPerformImpersonation";
            public static final String CP_NAME_WSDLCONTEXT = "WSDLContext";

            public static final String CP_NAME_STATIC_RESOURCE_LOCATION =
                "StaticResourcesLocation";
            public static final String CP_NAME_HOST = "Host";
            public static final String CP_NAME_PORT = "Port";


            /**
             * Five names, Context through WSDLContext. Host, Port and StaticResourcesLocation are
             * declared in this class but are not members, so a membership check treats them
             * differently from these five.
             */
            public static final String[] BISOAP_CONN_CONSTANT_CP =
            { CP_NAME_CONTEXT, CP_NAME_IS_STATIC_RES_LOC_AUTOMATIC,
              CP_NAME_PROTOCOL, CP_NAME_SHOULD_PERFORM_IMPERSONATION,
              CP_NAME_WSDLCONTEXT };

        }

        public static final class EssConnection {

            // CP NAME
            public static final String CP_NAME_REQUEST_FILE_DIRECTORY =
                "RequestFileDirectory";
        }

        public static final class ForumConnection {
            // CP NAME
            public static final String CP_NAME_ADMIN_USER = "AdminUser";
        }

        public static final class EssBaseConnection {
            // CP NAME
            public static final String CP_NAME_USER_NAME = "Username";
        }

        public static final class PortConnection {
            // CP Name
            public static final String CP_NAME_PROXY_HOST = "ProxyHost";
            public static final String CP_NAME_PROXY_PORT = "ProxyPort";
        }

        public static final class URLConnectionProviderConnection {
            // CP Name
            public static final String CP_NAME_PORT = "Port";
            public static final String CP_NAME_HOST = "Host";
        }

    }

    public static final class IPMConstants {
        public static final String CP_NAME_DocumentFileTimeout =
            "DocumentFileTimeout";
        public static final String CP_NAME_IARetryCount = "IARetryCount";
        public static final String CP_NAME_InputAgentCheckInterval =
            "InputAgentCheckInterval";
        public static final String CP_NAME_InputAgentCleanupFileExclusionList =
            "InputAgentCleanupFileExclusionList";
        public static final String CP_NAME_InputAgentFileCleanupExpireDays =
            "InputAgentFileCleanupExpireDays";
        public static final String CP_NAME_RenderCacheAgeLimit =
            "RenderCacheAgeLimit";
        public static final String CP_NAME_RenderJpegImageQuality =
            "RenderJpegImageQuality";
        public static final String CP_NAME_RenderTiffCompression =
            "RenderTiffCompression";
        public static final String CP_NAME_RequireBasicAuthSSL =
            "RequireBasicAuthSSL";
        public static final String CP_NAME_UIDefaultColorSet =
            "UIDefaultColorSet";
        public static final String CP_NAME_UILogDetailedTimes =
            "UILogDetailedTimes";
        public static final String CP_NAME_UIMaxSearchResults =
            "UIMaxSearchResults";
        public static final String CP_NAME_UIViewerMode = "UIViewerMode";
        
        public static final String CP_NAME_DefaultSecurityGroup="DefaultSecurityGroup";
        
        public static final String CP_NAME_InputSampleDirectory="InputSampleDirectory";
        
        /**
         * These names contain dots. Used as a regular expression, for example in String.matches or
         * split, an unescaped dot matches any character, not only a literal dot.
         */
        public static final String CP_NAME_bpel_csf_key="bpel.csf.key";
        
        public static final String CP_NAME_bpel_front_address="bpel.front.address";
        
        public static final String CP_NAME_repository_machine="repository.machine";
        
        public static final String CP_NAME_repository_port="repository.port";
        
        public static final String CP_NAME_repository_useSSL="repository.useSSL";
        
        public static final String CP_NAME_AdminUser="AdminUser";
        

        /**
         * Holds the 13 names from CP_NAME_DocumentFileTimeout to CP_NAME_UIViewerMode. The eight
         * names declared after UIViewerMode, from DefaultSecurityGroup to AdminUser, are not in
         * this array.
         */
        public static final String[] IPM_CONSTANT_CP =
        { CP_NAME_DocumentFileTimeout, CP_NAME_IARetryCount,
          CP_NAME_InputAgentCheckInterval,
          CP_NAME_InputAgentCleanupFileExclusionList,
          CP_NAME_InputAgentFileCleanupExpireDays, CP_NAME_RenderCacheAgeLimit,
          CP_NAME_RenderJpegImageQuality, CP_NAME_RenderTiffCompression,
          CP_NAME_RequireBasicAuthSSL, CP_NAME_UIDefaultColorSet,
          CP_NAME_UILogDetailedTimes, CP_NAME_UIMaxSearchResults,
          CP_NAME_UIViewerMode };
    }

    public static final class FATopology {
        /**
         * The type ApplicationTopology and the name FusionAppsTopology are separate texts; one
         * identifies the type and the other the instance name.
         */
        public static final String MC_TYPE_FATOPOLOGY =
            "ApplicationTopology";
        public static final String MC_NAME_FATOPOLOGY = "FusionAppsTopology";
        // Datatier CP name
        public static final String DATATIER_CREDENTIAL_CP_NAME =
            "Credential";
        // Apptier CP names
        public static final String APPTIER_CUSTOM_IDENTITY_TRUST_STORE_CP_NAME =
            "CustomIdentityTrustKeyStoreConfig";
        /**
         * The three tier group types all end in _CONFIG and differ only in WEBTIER, APPTIER and
         * DATATIER.
         */
        public static final String CG_TYPE_WEB_TIER = "WEBTIER_CONFIG";
        public static final String CG_TYPE_APP_TIER = "APPTIER_CONFIG";
        public static final String CG_TYPE_DATA_TIER = "DATATIER_CONFIG";
        /**
         * Prefix values for CP ids. A startsWith check on Database also matches any id that merely
         * begins with that word.
         */
        public static final String WEB_TIER_HOST_CP_ID_STARTS_WITH =
            "WebTierHost";
        public static final String APP_TIER_HOST_CP_ID_STARTS_WITH =
            "AppTierHost";
        public static final String DATA_TIER_DB_CP_ID_STARTS_WITH = "Database";
        /**
         * Same text as J2EEConstants.CP_NAME_LISTEN_ADDRESS and
         * NMConstants.CP_NAME_LISTEN_ADDRESS.
         */
        public static final String WEB_TIER_HOST_CP_NAME = "Listen Address";
        /**
         * Each of these description texts ends in a colon and a space, so text appended directly
         * follows the space. For example, adding s1 gives Domains and Servers associated with this
         * host are : s1.
         */
        public static final String DESCRIPTION_LA_CP_IN_APPTIER =
            "Domains and Servers associated with this host are : ";
        public static final String DESCRIPTION_URL_CP_IN_DATATIER =
            "Schema names associated with this url are : ";
        public static final String DESCRIPTION_SCHEMANAE_CP_IN_DATATIER =
            "DataSource names associated with this user and url are : ";
        /**
         * Begins with ODI specific and otherwise ends with the same wording as the schema-name
         * description, associated with this user and url are : , so a search on that ending finds
         * both.
         */
        public static final String DESCRIPTION_SCHEMANAE_CP_IN_DATATIER_ODI =
            "ODI specific Physical data servers associated with this user and url are : ";
        /**
         * These three group descriptions have no trailing colon, unlike the CP descriptions above
         * them.
         */
        public static final String DESCRIPTION_CG_WEBTIER =
            "Webtier host configuration";
        public static final String DESCRIPTION_CG_APPTIER =
            "Apptier host configuration";
        public static final String DESCRIPTION_CG_DATATIER =
            "J2EE datasources and ODI physical db servers configuration";
    }

    public static final class Ess_EXT {
        /**
         * Same text as CommonDomain.CG_TYPE_ENV_PROPS.
         */
        public static final String CG_TYPE_ENVIRONMENT_PROPERTIES =
            "ENVIRONMENT_PROPERTIES";
        /**
         * CP names in upper case, matching only upper-case text under equals; NLS_LANG keeps its
         * underscore.
         */
        public static final String CP_NAME_APPL_TOP = "APPL_TOP";
        public static final String CP_NAME_ORACLE_HOME = "ORACLE_HOME";
        public static final String CP_NAME_AFSQLPLUS = "AFSQLPLUS";
        public static final String CP_NAME_AFSQLLDR = "AFSQLLDR";
        public static final String CP_NAME_ESSBASEPATH = "ESSBASEPATH";
        public static final String CP_NAME_NLS_LANG = "NLS_LANG";
        public static final String CP_NAME_AFPERL = "AFPERL";
        public static final String CP_NAME_APPLBIN = "APPLBIN";
        public static final String CP_NAME_APPLSQL = "APPLSQL";
        public static final String CP_NAME_ESSLANG =
            "ESSLANG";
    }

    public static final class BIConstants {
        /**
         * Same text as BIDomain.MC_TYPE_BI_PUBLISHER_CONFIG, held as a separate constant.
         */
        public static final String MC_TYPE_BI_PUBLISHER_CONFIG =
            "BI-PUBLISHER-CONFIG";
        public static final String CG_TYPE_XMLP_PROVIDER_CONFIG =
            "XMLP-PROVIDER-CONFIG";
        public static final String CP_NAME_URI = "uri";
        public static final String CP_NAME_NONSSOURI = "nonSSOUri";
        public static final String CP_NAME_XMLP_CLIENT_DIR_PATH =
            "XMLPClientDirPath";
        public static final String CP_NAME_XMLP_SERVER_CONFIG_DIR_PATH =
            "XMLPServerConfigDirPath";
        public static final String CP_NAME_SOURCE = "source";

        /**
         * XDO-CLIENT_CONFIG and XDO-SERVER_CONFIG mix a hyphen with an underscore, while
         * XMLP-PROVIDER-CONFIG uses hyphens only; each must be matched exactly as written.
         */
        public static final String CG_TYPE_XDO_CLIENT_CONFIG =
            "XDO-CLIENT_CONFIG";
        public static final String CG_TYPE_XDO_SERVER_CONFIG =
            "XDO-SERVER_CONFIG";

        public static final String MC_TYPE_BI_RPD_CONFIG = "RPD_CONFIG";
        public static final String CG_TYPE_VARIABLES = "VARIABLES";
        /**
         * Variables differs from CG_TYPE_VARIABLES only in case, so equals tells them apart but
         * equalsIgnoreCase does not.
         */
        public static final String CP_NAME_VARIABLES = "Variables";

        public static final String CG_TYPE_CONNECTIONPOOLS =
            "CONNECTIONPOOLS";

        /**
         * Same text as BIDomain.MC_TYPE_BIEE_DOMAIN_CONFIG.
         */
        public static final String MC_TYPE_BIEE_DOMAIN_CONFIG =
            "BIEE-DOMAIN-CONFIG";

        /**
         * Same texts as BIDomain.CP_NAME_SECURITY_OPTS_SSO_LOGIN_URL and
         * CP_NAME_SECURITY_OPTSSSO_LOGOFF_URL.
         */
        public static final String CP_NAME_SSO_LOGON_URL =
            "ssoProviderLogonURL";
        public static final String CP_NAME_SSO_LOGOFF_URL =
            "ssoProviderLogoffURL";

    }

    public static final class APPDeploymentConstants {
        public static final String CG_TYPE_DEPLOYMENT_PLAN =
            "DEPLOYMENT_PLAN_CONFIG";
        public static final String DEPLOYMENT_PLAN_LOC = "Deployment Plan";
        /**
         * A bare directory name with no separator, to be joined under a parent folder.
         */
        public static final String DEPLOYMENTPLAN_UPDATED_DIR =
            "deploymentplan_updated";
        /**
         * An upper-case id with underscores, unlike the spaced Deployment Plan CP name above.
         */
        public static final String SOURCE_MWH_OPTIMIZATION_ID =
            "T2P_MIDDLEWAREHOME_LOCATION";
        

    }

    public static final class AuthenticatorsConstants {
        public static final String CG_TYPE_AUTHENTICATORS =
            "AUTHENTICATORS";
        public static final String CG_TYPE_OPSS_SECURITY = "OPSS_SECURITY";
        /**
         * A prefix value; startsWith("Authenticator") also holds for ids beginning with
         * Authenticators.
         */
        public static final String AUTHENTICATORS_CP_ID_STARTS_WITH =
            "Authenticator";
        /**
         * A full sentence used as description text, not a key.
         */
        public static final String OPSS_SECURITY_DESCRIPTION =
            "Uncomment the following configProperty section if you are migrating OPSS credentials and policy store to an LDAP/DB store";

    }

    public static final class ClusterConstants {
        public static final String CG_TYPE_CLUSTER_CONFIG = "CLUSTER_CONFIG";

        public static final String CP_NAME_MESSAGING_MODE = "Messaging Mode";

        /**
         * The two messaging-mode values are lower case; equals would not match Unicast or
         * MULTICAST.
         */
        public static final String MESSAGING_MODE_CP_VALUE_UNICAST =
            "unicast";
        public static final String MESSAGING_MODE_CP_VALUE_MULTICAST =
            "multicast";

        public static final String CP_NAME_CLUSTER_ADDRESS =
            "Cluster Address";

        public static final String CP_NAME_UNICAST_CHANNEL =
            "Unicast Channel";
        public static final String CP_NAME_MULTICAST_ADDRESS =
            "Multicast Address";
        public static final String CP_NAME_MULTICAST_PORT = "Multicast Port";

        public static final String CP_NAME_FRONDEND_HOST = "Frontend Host";
        public static final String CP_NAME_FRONDEND_HTTP_PORT =
            "Frontend HTTP Port";

        public static final String CG_TYPE_MACHINE_CONFIG = "MACHINE_CONFIG";
        /**
         * Node Manager Listen Port has the same text as J2EEConstants.CP_NAME_NM_LISTEN_PORT.
         */
        public static final String CP_NAME_NM_LISTEN_ADDRESS =
            "Node Manager Listen Address";
        public static final String CP_NAME_NM_LISTEN_PORT =
            "Node Manager Listen Port";

        /**
         * Both prefixes end in an underscore and share the text FRONTEND_ before HOST or
         * HTTP_PORT.
         */
        public static final String FRONTEND_HOST_FROM_TPID =
            "FRONTEND_HOST_FROM_TPID_";
        public static final String FRONTEND_HTTP_PORT_FROM_TPID =
            "FRONTEND_HTTP_PORT_FROM_TPID_";

        /**
         * Neither separator is a regular-expression metacharacter, so String.split uses them
         * literally. Splitting h1:7001,h2:7002 on the comma gives two entries, and splitting each
         * of those on the colon gives a host and a port.
         */
        public static final String MULTI_CLUSTER_VALUE_SEPARATOR = ",";

        public static final String EACH_CLUSTER_HOST_PORT_SEPARATOR = ":";

    }

    public static final class CompositeConstants {
        /**
         * Config Plan Location and the directory name composite_updated are separate texts; only
         * the latter is a path segment.
         */
        public static final String COMPOSITE_CONFIG_PLAN_LOC =
            "Config Plan Location";
        public static final String COMPOSITE_UPDATED_DIR =
            "composite_updated";

        public static final String MDM_URL_RESOLVER_TYPE =
            "MDM Url Resolver";

        /**
         * Hyphenated upper case in SOA-INFRA versus title case in Composite; each is matched as
         * written.
         */
        public static final String MC_TYPE_SOA_INFRA = "SOA-INFRA";
        public static final String MC_TYPE_COMPOSITE = "Composite";
    }

    public static final class IDMDomain {
        public static final String IDM_DOMAIN_CP_ID = "IDMDomain";
        /**
         * Same text as the outer MC_NAME_TM.
         */
        public static final String MC_NAME_NW_INFO = "TopologyDefinition";
        /**
         * Network Information with a space; the outer MC_TYPE_TM text has none.
         */
        public static final String MC_TYPE_NW_INFO = "Network Information";
    }

    public static final class OPSS_SECURITY {
        /**
         * These names are title case with spaces, like the J2EE ones.
         */
        public static final String CP_NAME_LDAP_URL = "LDAP Url";
        public static final String CP_NAME_JPS_ROOT = "Jps Root";
        public static final String CP_NAME_PASSWORD_FILE = "Password File";
        public static final String CP_NAME_LDAP_USER = "LDAP User";
    }

    public static final class AUTHENTICATORS {
        /**
         * Host Name with a capital N; CRMDomain.CP_NAME_HOST_NAME and ODIPlugin.CP_NAME_HOST_NAME
         * are Host name in lower case, so equals keeps them apart.
         */
        public static final String CP_NAME_HOST_NAME = "Host Name";
        public static final String CP_NAME_PRINCIPAL = "Principal";
        public static final String CP_NAME_PASSWORD_FILE = "Password File";
        public static final String CP_NAME_USER_BASE_DN = "User Base DN";
        public static final String CP_NAME_GUID_ATTRIBUTE =
            "GUID Attribute";
    }


    public static final class BIDomain {
        public static final String MC_NAME_BI_DOMAIN = "BIDomain";

        // EPM REGISTRY CONFIG
        public static final String MC_TYPE_EPM_REGISTRY = "EPM_REGISTRY";
        public static final String CG_TYPE_EPM_REG_PROPERTIES =
            "reg.properties";
        /**
         * The EPM registry names are dotted or lower-case keys, such as jdbc.url, unlike the
         * title-case names in other classes.
         */
        public static final String CP_NAME_EPM_JDBC_URL = "jdbc.url";
        public static final String CP_NAME_EPM_JDBC_DRIVER = "jdbc.driver";
        public static final String CP_NAME_EPM_USERNAME = "username";
        public static final String CP_NAME_EPM_PASSWORD = "password";

        public static final String CG_TYPE_EPM_COMPONENTS = "EPM_COMPONENTS";
        /**
         * Within BIDomain, three constants hold port (EPM component, email option and Oracle
         * instance) and two hold host, so the enclosing group or option, not the name text,
         * decides which one is meant.
         */
        public static final String CP_NAME_EPM_COMP_HOST = "host";
        public static final String CP_NAME_EPM_COMP_PORT = "port";
        public static final String CP_NAME_EPM_COMP_IS_SSL = "isSSL";
        public static final String CP_NAME_EPM_COMP_SSL_PORT = "SSL_Port";
        public static final String CP_NAME_EPM_COMP_AGENT_PORT_NUMBER =
            "agent_PortNumber";
        public static final String CP_NAME_EPM_COMP_AGENT_START_PORT =
            "agent_StartPort";
        public static final String CP_NAME_EPM_COMP_AGENT_STOP_PORT =
            "agent_StopPort";

        // DOMAIN CONFIG
        public static final String MC_TYPE_BIEE_DOMAIN_CONFIG =
            "BIEE-DOMAIN-CONFIG";
        public static final String CG_TYPE_BI_INSTANCE = "BIInstance";

        /**
         * Option-group names such as EmailOptions are camel case with a capital first letter,
         * while the names declared after each one start in lower case.
         */
        public static final String CP_NAME_EMAIL_OPTIONS = "EmailOptions";
        public static final String CP_NAME_EMAIL_OPT_SMTP_SERVER_NAME =
            "smtpServerName";
        public static final String CP_NAME_EMAIL_OPT_PORT = "port";
        public static final String CP_NAME_EMAIL_OPT_FROM_DISPLAY_NAME =
            "fromDisplayName";
        public static final String CP_NAME_EMAIL_OPT_EMAIL_ADDR_SNDR =
            "emailAddressOfSender";

        public static final String CP_NAME_MARKET_OPTS = "MarketingOptions";
        public static final String CP_NAME_MARKET_OPTS_URL = "url";

        public static final String CP_NAME_SCHEDULE_OPTS = "SchedulerOptions";
        /**
         * Same text, dataSource, as CP_NAME_XMLP_DS below, and CP_NAME_MARKET_OPTS_URL shares url
         * with CP_NAME_XMLP_DS_URL.
         */
        public static final String CP_NAME_SCHEDULE_OPTS_DS = "dataSource";

        public static final String CP_NAME_SRVR_OPTS = "ServerOptions";
        public static final String CP_NAME_SRVR_OPTS_REPOS_DS_NAME =
            "repositoryDataSourceName";
        public static final String CP_NAME_SRVR_OPTS_REPOS_NAME =
            "repositoryName";

        public static final String CP_NAME_SECURITY_OPTS = "SecurityOptions";
        public static final String CP_NAME_SECURITY_OPTS_SSO_LOGIN_URL =
            "ssoProviderLogonURL";
        public static final String CP_NAME_SECURITY_OPTSSSO_LOGOFF_URL =
            "ssoProviderLogoffURL";

        // ORACLE INSTANCE
        public static final String CG_TYPE_ORCL_INSTANCE =
            "OracleInstances";
        public static final String CP_NAME_ORCL_INSTANCE =
            "OracleInstance";
        public static final String CP_NAME_ORCL_INST_HOME = "instanceHome";
        public static final String CP_NAME_ORCL_INST_HOST = "host";
        public static final String CP_NAME_ORCL_INST_BI_INST_DEP =
            "BIInstanceDeployment";
        public static final String CP_NAME_ORCL_INST_LSTN_ADDR =
            "listenAddress";
        /**
         * portRangeStart and portRangeEnd share the portRange prefix and differ only in Start
         * versus End.
         */
        public static final String CP_NAME_ORCL_INST_PORT_RANGE_START =
            "portRangeStart";
        public static final String CP_NAME_ORCL_INST_PORT_RANGE_END =
            "portRangeEnd";
        public static final String CP_NAME_ORCL_INST_COMP_PORT_CONF =
            "ComponentsPortConfig";
        public static final String CP_NAME_ORCL_INST_MONITOR_PORT =
            "monitorPort";
        public static final String CP_NAME_ORCL_INST_PORT = "port";
        public static final String CP_NAME_ORCL_INST_SCRIPT_RP_PORT =
            "scriptRPCPort";

        // BI PUBLISHER CONFIG
        public static final String MC_TYPE_BI_PUBLISHER_CONFIG =
            "BI-PUBLISHER-CONFIG";
        public static final String CG_TYPE_XMLP_SERVER_CONFIG =
            "XMLP-SERVER-CONFIG";
        public static final String CP_NAME_XMLP_SRVR_CONF_SAW_SRVR =
            "SAW_SERVER";
        public static final String CP_NAME_XMLP_SRVR_CONF_SAW_PORT =
            "SAW_PORT";
        public static final String CG_TYPE_XMLP_DATASOURCES =
            "XMLP-DATASOURCES";
        public static final String CP_NAME_XMLP_DS = "dataSource";
        public static final String CP_NAME_XMLP_DS_CONN = "connection";
        public static final String CP_NAME_XMLP_DS_URL = "url";


    }

    public static final class CommonDomain {
        /**
         * Each constant in this class has the same text as a constant elsewhere: CommonDomain,
         * IPM, ESS-EXT, ENVIRONMENT_PROPERTIES and Fusion Applications. The copies are independent
         * constants.
         */
        public static final String MC_NAME_COMMON_DOMAIN = "CommonDomain";
        public static final String MC_TYPE_IPM = "IPM";
        public static final String CG_TYPE_MBEAN_SETTINGS = "Mbean Settings";
        public static final String CP_NAME_RNDR_GD_FNT_PATH =
            "RenderGDFontPath";

        // ESS-EXT
        public static final String MC_TYPE_ESS_EXT = "ESS-EXT";
        public static final String CG_TYPE_ENV_PROPS =
            "ENVIRONMENT_PROPERTIES";
        public static final String CP_NAME_TWO_TASK = "TWO_TASK";

        // Common Fusion Applications Artifacts
        public static final String MC_TYPE_FUSION_APPS = "Fusion Applications";
        public static final String CG_TYPE_DB_CLIENT_CONF =
            "Database Client Configuration";
        public static final String CP_NAME_WALLET_PASSWD_FILE =
            "Wallet Password File";
    }

    public static final class CRMDomain {
        public static final String MC_NAME_CRM_DOMAIN = "CRMDomain";

        /**
         * Same text as the outer MC_TYPE_ODIPLUGIN, held as a separate constant.
         */
        public static final String MC_TYPE_ODI_PLUGIN = "ODIPLUGIN";
        public static final String CG_TYPE_MASTER_REPOSITORY =
            "Master repository";
        public static final String CG_TYPE_PHYSICAL_DATA_SERVERS =
            "Physical Data Servers";
        /**
         * Agents, Physical Data Servers, Host name, Host port, Technology, Url and Password File
         * also appear in ODIPlugin with identical texts.
         */
        public static final String CG_TYPE_AGENTS = "Agents";

        public static final String CP_NAME_MASTER_REPOSITORY_ID =
            "Master Repository Id";

        public static final String CP_NAME_SUPRVSR_USER =
            "SUPERVISOR user";
        public static final String CP_NAME_SUPRVSR_PASSWD =
            "SUPERVISOR password file";
        public static final String CP_NAME_SCHEMA_NAME = "Schema name";
        public static final String CP_NAME_WORK_SCHEMA = "Work schema";
        public static final String CP_NAME_URL = "Url";
        public static final String CP_NAME_PASSWD_FILE = "Password File";
        public static final String CP_NAME_TECHNOLOGY = "Technology";
        /**
         * File is a technology value, not a CP name, and is shorter than, and contained in,
         * Password File; contains("File") matches both.
         */
        public static final String CP_TECHNOLOGY_TYPE_FILE = "File";
        /**
         * Same text as ODIPlugin.CP_TECHNOLOGY_VALUE_ORACLE.
         */
        public static final String CP_TECHNOLOGY_TYPE_ORACLE = "Oracle";
        public static final String CP_NAME_HOST_NAME = "Host name";
        public static final String CP_NAME_HOST_PORT = "Host port";

    }

    public static final class HCMDomain {
        public static final String MC_NAME_HCM_DOMAIN = "HCMDomain";

        public static final String MC_TYPE_ADF_CONNECTIONS = "ADF Connections";

        public static final String CG_TYPE_HCM_CORE_SETUP_APP =
            "HcmCoreSetupApp";

        /**
         * The CP id MapViewerURL and the CP name URL are different texts, so one cannot be used in
         * place of the other in a lookup.
         */
        public static final String CP_ID_MAP_VIEWER_URL = "MapViewerURL";
        public static final String CP_NAME_MAP_VIEWER_URL = "URL";

    }

    public static final class ProjectsDomain {

        public static final String MC_NAME_PROJECTS_DOMAIN =
            "ProjectsDomain";

        public static final String MC_TYPE_ADF_CONNECTIONS = "ADF Connections";

        public static final String CG_TYPE_PROJECTS_FINANCIAL_APP =
            "ProjectsFinancialsApp";

        /**
         * A CP id, compared by equals, unlike the plain Host and Port names that follow.
         */
        public static final String CP_ID_PROJECTS_ESS_BASE_CUBE =
            "ProjectsEssbaseCube";

        public static final String CP_NAME_HOST = "Host";
        public static final String CP_NAME_PORT = "Port";


    }

    public static final class UCM  {
        public static final String MC_TYPE_UCM = "UCM";
        /**
         * CS_Init mixes an upper-case prefix with camel case, while the CP names below are camel
         * case only.
         */
        public static final String CG_TYPE_CS_INIT = "CS_Init";
        public static final String CP_NAME_MAIL_SERVER = "MailServer";
        public static final String CP_NAME_SYS_ADMIN_ADDRESS =
            "SysAdminAddress";
        public static final String CP_NAME_IDC_CMND_SRVR_HOST =
            "IdcCommandServerHost";
        public static final String CP_NAME_HTTP_SRVR_ADDR =
            "HttpServerAddress";
        public static final String CP_NAME_CS_INIT_INTRADOC_SRVR_PORT =
            "IntradocServerPort";
        public static final String CP_NAME_CS_INIT_SOCKET_HOST_ADDR_SECURITY_FLR =
            "SocketHostAddressSecurityFilter";
    }

    public static final class ODIPlugin {
        public static final String CG_TYPE_AGENTS = "Agents";
        /**
         * Host name and Host port use a lower-case second word, like the CRMDomain copies but
         * unlike AUTHENTICATORS.CP_NAME_HOST_NAME.
         */
        public static final String CP_NAME_HOST_NAME = "Host name";
        public static final String CP_NAME_HOST_PORT = "Host port";

        public static final String CG_TYPE_PHYSICAL_DATA_SERVERS =
            "Physical Data Servers";
        public static final String CP_NAME_TECHNOLOGY = "Technology";
        /**
         * The Oracle value, with a capital O, is the same text as
         * CRMDomain.CP_TECHNOLOGY_TYPE_ORACLE.
         */
        public static final String CP_TECHNOLOGY_VALUE_ORACLE = "Oracle";
        public static final String CP_NAME_URL = "Url";
        public static final String CP_NAME_User = "User";
        public static final String CP_NAME_PASSWORD_FILE = "Password File";

    }


}
