package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.HashMap;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;

/**
 * Represents the properties that are used to construct the embedded coherence
 * start argument. This includes coherence network settings for this embedded
 * node; information about this node; and static ip information about one or
 * more well-known-addresses (wka)
 */
public class StartArgPropertyBuilder {

    private RehydrateContext context;
    private String clusterName;
    private Appliance appliance;
    private Assembly wlsAssembly;

    /**
     * Constructor
     *
     * @param context
     * @param clusterName
     */
    public StartArgPropertyBuilder(RehydrateContext context, String clusterName) {
        this.context = context;
        this.clusterName = clusterName;

        // The parent assembly of the target appliance is the source of every user and system
        // property looked up by build.
        appliance = context.getTargetAppliance();
        wlsAssembly = context.getTargetAppliance().getParent();
    }

    /**
     * Get the map of the coherence properties that should be added to the start
     * argument when launching the embedded coherence node
     *
     * @return hashmap of properties
     */
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();

        TypedValue tv;

        // Network Settings: Get the multicast address
        tv = (TypedValue) wlsAssembly.getUserProperties().get(property("multicast-address"));
        // A missing property leaves its Coherence key out of the map rather than mapping it to
        // null.
        if (tv != null) {
            result.put("tangosol.coherence.clusteraddress", tv.getValueAsString());
        }

        // Network Settings: Get the multicast port
        tv = (TypedValue) wlsAssembly.getUserProperties().get(property("multicast-port"));
        if (tv != null) {
            result.put("tangosol.coherence.clusterport", tv.getValueAsString());
        }

        // This local server's host and port
        String serverName = EmbeddedCoherenceUtils.getManagedServerName(context);
        String serverHost = getHostForManagedServer(serverName);
        String serverPort = getPortForManagedServer(serverName);
        // Host and port are added as a pair. If either is unknown, neither localhost nor localport
        // is set.
        if (serverHost != null && serverPort != null) {
            result.put("tangosol.coherence.localhost", serverHost);
            result.put("tangosol.coherence.localport", serverPort);
        }

        // Add the well known address (wka) for this server and every other
        // server that acts as a wka
        for (int i = EmbeddedCoherenceConstants.WKA_MIN; i <= EmbeddedCoherenceConstants.WKA_MAX; i++) {
            String wkaServer = getServerForWka(i);
            if (wkaServer != null) {
                String wkaHost = getHostForManagedServer(wkaServer);
                String wkaPort = getPortForManagedServer(wkaServer);
                if (wkaHost != null && wkaPort != null) {
                    // For index 2 the keys are tangosol.coherence.wka2 and
                    // tangosol.coherence.wka2.port.
                    result.put("tangosol.coherence.wka" + Integer.toString(i), wkaHost);
                    result.put("tangosol.coherence.wka" + Integer.toString(i) + ".port", wkaPort);
                }
            }
        }

        return result;
    }

    /**
     * The server named against the given wka in the assembly properties
     * @param index
     * @return the server name, or null if none is configured
     */
    private String getServerForWka(int index) {
        // For cluster c1 and index 1 the key is c1.wka1.server.
        String propName = property("wka" + Integer.toString(index), "server");
        // System properties are checked before user properties, so a rehydrated value wins over
        // one entered in the UI.
        TypedValue tv = (TypedValue) wlsAssembly.getSystemProperties().get(propName);

        // If the user provides a rehydrated value, then return it
        if (tv != null) {
            return tv.getStringValue();
        }

        // Return the UI value if one was provided
        tv = (TypedValue) wlsAssembly.getUserProperties().get(propName);
        if (tv != null) {
            return tv.getStringValue();
        }

        return null;
    }

    /**
     * Get the ip/host for the named wls managed server
     *
     * @param serverName managed server name
     * @return String representing the ip/host for the managed server
     */
    private String getHostForManagedServer(final String serverName) {
        Map<String, Appliance> appliances = wlsAssembly.getAppliances();
        for (Appliance appliance : appliances.values()) {
            if (appliance != null && "WLS12".equals(appliance.getType())) {
                // server-names is a comma-separated list, and the position of a name in it is the
                // index passed to getHostForAppliance. Names are compared without trimming, so a
                // space after a comma prevents a match.
                String serverNamesStr = ((TypedValue) appliance.getSystemProperties().get("server-names")).getValueAsString();
                String[] serverNames = serverNamesStr.split(",");
                for (int i = 0; i < serverNames.length; i++) {
                    if (serverNames[i].equals(serverName)) {
                        return context.getHostForAppliance(appliance, i);
                    }
                }
            }
        }
        // Null when no WLS12 appliance lists the server; callers then skip that host and port.
        return null;
    }

    /**
     * Get the port for the named wls manage server
     *
     * @param serverName managed server name
     * @return String represneting the port of the managed server
     */
    private String getPortForManagedServer(final String serverName) {
        // We'll go by the port that the user provided/overrode
        TypedValue tv = (TypedValue) wlsAssembly.getUserProperties().get(portProperty(serverName));
        // Only the user property clusterName.serverName.localport is consulted, with no system
        // property or default.
        if (tv != null) {
            return tv.getIntegerValue().toString();
        }

        return null; // Port must be provided by the user
    }

    private String portProperty(final String serverName) {
        return property(serverName, "localport");
    }

    /**
     * Joins clusterName and the components with dots. For cluster c1 with components ms1 and
     * localport this gives c1.ms1.localport.
     */
    private String property(final String... components) {
        StringBuilder sb = new StringBuilder(clusterName);
        for (String component : components) {
            sb.append(".").append(component);
        }
        return sb.toString();
    }
}
