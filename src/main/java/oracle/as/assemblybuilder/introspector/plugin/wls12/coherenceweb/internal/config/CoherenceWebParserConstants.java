/*
 * Holds the XPath expressions and element, attribute and option names used to read Coherence
 * settings from WebLogic configuration. The top-level constants are absolute paths. Each nested
 * class holds names relative to one kind of element, and StartArgs holds system property names
 * found in server start arguments.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

public class CoherenceWebParserConstants {
    /**
     * The three /domain paths are evaluated against the root of the domain configuration document
     * that CoherenceWebConfigParserImpl parses.
     */
    public static final String COH_CLUSTER_XPATH =
        "/domain/coherence-cluster-system-resource";

    public static final String COH_SERVER_XPATH =
        "/domain/coherence-server";

    /**
     * Starts at weblogic-coherence rather than domain, so it only matches inside a cluster
     * descriptor document; its last two steps are the WKA.CLUSTER_WKAS and WKA.CLUSTER_WKA names.
     */
    public static final String WKA_XPATH =
        "/weblogic-coherence/coherence-cluster-params/coherence-cluster-well-known-addresses/coherence-cluster-well-known-address";

    public static final String MACHINE_XPATH =
        "/domain/machine";

    /**
     * Paths relative to one coherence-server element; SERVER_START_ARGUMENTS has two steps and
     * reaches the arguments element nested under coherence-server-start.
     */
    public static class Server {
        // Coherence server element names
        public static final String SERVER = "coherence-server";
        public static final String NAME = "name";
        public static final String MACHINE = "machine";
        public static final String CLUSTER_SYSTEM_RESOURCE =
                "coherence-cluster-system-resource";
        public static final String UNICAST_LISTENER_ADDRESS =
            "unicast-listen-address";
        public static final String UNICAST_LISTENER_PORT =
            "unicast-listen-port";
        public static final String SERVER_START_ARGUMENTS =
            "coherence-server-start/arguments";
    }

    /**
     * Names relative to one coherence-cluster-system-resource element; DESCRIPTOR_FILE_NAME is the
     * value the parser passes to the cluster config locator.
     */
    public static class ClusterSystemResource {
        public static final String CLUSTER_RESOURCE =
                "coherence-cluster-system-resource";
        public static final String NAME = "name";
        public static final String TARGET = "target";
        public static final String DESCRIPTOR_FILE_NAME =
            "descriptor-file-name";
    }

    /**
     * Names used inside a cluster descriptor document, whose root element is CLUSTER_CONFIG.
     */
    public static class Cluster {
        public static final String CLUSTER_CONFIG = "weblogic-coherence";
        public static final String CLUSTER_PARAMS =
                "coherence-cluster-params";
        public static final String NAME = "name";
        public static final String UNICAST_LISTENER_ADDRESS =
            "unicast-listen-address";
        public static final String UNICAST_LISTENER_PORT =
            "unicast-listen-port";
        public static final String MULTICAST_LISTENER_ADDRESS =
            "multicast-listen-address";
        public static final String MULTICAST_LISTENER_PORT =
            "multicast-listen-port";
        public static final String CUSTOM_CONFIG_FILE =
                "custom-cluster-configuration-file-name";
    }

    /**
     * Names for one well-known address entry; WellKnownAddressConfig reads NAME, WKA_ADDRESS and
     * WKA_PORT as text relative to that entry.
     */
    public static class WKA {
        public static final String CLUSTER_WKAS =
            "coherence-cluster-well-known-addresses";
        public static final String CLUSTER_WKA =
            "coherence-cluster-well-known-address";
        public static final String NAME = "name";
        public static final String WKA_ADDRESS = "listen-address";
        public static final String WKA_PORT = "listen-port";
    }
    
    /**
     * MACHINE_TYPE starts with @, so it selects an attribute and MachineConfig reads it without a
     * text() step; NM_TYPE and LISTEN_PORT are read beneath NODE_MANAGER.
     */
    public static class Machine {
        public static final String MACHINE = "machine";
        public static final String NAME = "name";
        public static final String MACHINE_TYPE = "@type";
        public static final String NODE_MANAGER = "node-manager";
        public static final String NM_TYPE = "nm-type";
        public static final String LISTEN_PORT = "listen-port";
    }

    /**
     * System property names as they appear after SYS_PROPERTY_PREFIX in start arguments, for
     * example "-D" plus MULTICAST_PORT gives "-Dtangosol.coherence.clusterport".
     */
    public static class StartArgs {
        public static final String SYS_PROPERTY_PREFIX = "-D";
        
        public static final String MULTICAST_ADDRESS =
                "tangosol.coherence.clusteraddress";

        public static final String MULTICAST_PORT =
                "tangosol.coherence.clusterport";

        public static final String UNICAST_ADDRESS =
                "tangosol.coherence.localaddress";

        public static final String UNICAST_PORT =
                "tangosol.coherence.localport";

        public static final String WKA_ADDRESS =
                "tangosol.coherence.wka";

        public static final String WKA_PORT =
                "tangosol.coherence.wka.port";

        public static final String CLUSTER =
                "tangosol.coherence.cluster";

        public static final String SITE =
                "tangosol.coherence.site";

        public static final String RACK =
                "tangosol.coherence.rack";

        public static final String MACHINE =
                "tangosol.coherence.machine";

        public static final String CONFIG_OVERRIDE =
                "tangosol.coherence.override";
    }
}
