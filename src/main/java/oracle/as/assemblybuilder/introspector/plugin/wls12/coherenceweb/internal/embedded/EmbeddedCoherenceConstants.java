/*
 * Names used for embedded Coherence cluster metadata and for Coherence server start options. The
 * two arrays are filled once at class load with the WKA address and port option names for indexes
 * WKA_MIN through WKA_MAX.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

public class EmbeddedCoherenceConstants {

    // Coherence cluster metadata names
    public static final String COHERENCE_CLUSTER = "CoherenceCluster";
    public static final String MEMBERS = "members";
    public static final String WKA = "wka";
    public static final String SERVER = "server";
    public static final String MULTICAST_ADDRESS = "multicast-address";
    public static final String MULTICAST_PORT = "multicast-port";
    public static final String LOCAL_PORT = "localport";

    // Coherence server start options
    public static final String WKA_OPT= "tangosol.coherence.wka";
    /**
     * A format pattern, for example formatting with 3 gives "tangosol.coherence.wka3.port".
     */
    public static final String WKA_PORT_OPT = "tangosol.coherence.wka%d.port";
    public static final String WKA_PORT_OPT_SUFFIX = ".port";
    public static final String CLUSTER_ADDRESS_OPT = "tangosol.coherence.clusteraddress";
    public static final String CLUSTER_PORT_OPT = "tangosol.coherence.clusterport";
    public static final String LOCAL_HOST_OPT = "tangosol.coherence.localhost";
    public static final String LOCAL_PORT_OPT = "tangosol.coherence.localport";

    // Coherence WKA numbering range
    public static final int WKA_MIN = 1;
    public static final int WKA_MAX = 9;

    public static final String DEFAULT_COHERENCE_PORT = "8088";

    // Coherence option collections
    public static final String[] ALL_WKA_OPTS;

    static {
        // Slot i - 1 holds the option for WKA number i, so ALL_WKA_OPTS[0] is
        // "tangosol.coherence.wka1" and the last slot ends in 9.
        ALL_WKA_OPTS = new String[WKA_MAX];
        for(int i = 1; i <= WKA_MAX; i++) {
            ALL_WKA_OPTS[i - 1] = WKA_OPT + i;
        }
    }

    public static final String[] ALL_WKA_PORT_OPTS;

    static {
        ALL_WKA_PORT_OPTS = new String[WKA_MAX];
        for(int i = 1; i <= WKA_MAX; i++) {
            // Builds the same strings that WKA_PORT_OPT gives when formatted, for example slot 8
            // is "tangosol.coherence.wka9.port".
            ALL_WKA_PORT_OPTS[i - 1] = WKA_OPT + i  + WKA_PORT_OPT_SUFFIX;
        }
    }
}
