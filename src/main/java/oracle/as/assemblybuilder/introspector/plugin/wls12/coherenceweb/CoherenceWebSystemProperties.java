/*
 * Holds the hyphenated property names as string constants. Code that reads or writes these
 * properties can share one spelling of each name. There are no methods or state.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb;

public class CoherenceWebSystemProperties {

    /**
     * A misspelt value here changes the key wherever the constant is used, so edit values with
     * care.
     */
    public static final String CLUSTER = "cluster-name";

    public static final String MACHINE = "machine-name";

    public static final String UNICAST_LISTEN_ADDRESS = "unicast-listen-address";

    public static final String UNICAST_LISTEN_PORT = "unicast-listen-port";

    public static final String SERVER_START_ARGS = "server-start-arguments";

    public static final String NODEMANAGER_TYPE = "node-manager-type";

    public static final String NODEMANAGER_PORT = "node-manager-port";

    public static final String MULTICAST_LISTEN_ADDRESS = "multicast-listen-address";

    public static final String MULTICAST_LISTEN_PORT = "multicast-listen-port";

    public static final String TARGETS = "targets";

    public static final String WELL_KNOWN_ADDRESSES = "well-known-addresses";

    public static final String CACHE_SERVERS = "cache-servers";

    public static final String NAME = "name";

    public static final String LISTEN_ADDRESS = "listen-address";

    public static final String LISTEN_PORT = "listen-port";
    
    public static final String SERVER = "server";
}
