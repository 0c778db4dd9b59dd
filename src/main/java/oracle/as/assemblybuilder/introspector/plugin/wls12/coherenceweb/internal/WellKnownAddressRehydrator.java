package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.util.List;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.CacheServerListParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;

/**
 * WellKnownAddressRehydrator is responsible for configuring any configured WellKnownAddresses
 * of a Coherence cluster.
 */
public class WellKnownAddressRehydrator {

    private EmbeddedWlstHelper wlstHelper;

    /**
     * Constructs a new instance of this class.
     *
     * @param wlstHelper the wlst helper
     */
    public WellKnownAddressRehydrator(final EmbeddedWlstHelper wlstHelper) {
        this.wlstHelper = wlstHelper;
    }

    /**
     * Processes the configuration.
     *
     * @param context the rehydrator context
     */
    public void process(final RehydrateContext context) {
        // Retrieve the cluster appliance
        Appliance clusterAppliance = context.getTargetAppliance();
        // Every instance of the cluster appliance passes through here, but the addresses belong to
        // the cluster as a whole.
        int index = context.getTargetApplianceIndex();

        if (!"CoherenceWeb12".equals(clusterAppliance.getType())) {
            // This rehydrator only processes Coherence clusters
            return;
        }

        // only the first appliance instance is processed
        if (index != 0) {
            // Only instance 0 continues, so each well known address is configured once per cluster
            // rather than once per instance.
            return;
        }

        TypedValue tv = clusterAppliance.getSystemProperties().get("well-known-addresses");
        if (tv == null) {
            // Without a "well-known-addresses" system property there is nothing to configure, and
            // the script is never loaded.
            return;
        }

        // get the configuration script
        ContentResource scriptResource =
            (ContentResource)clusterAppliance.getAllContent().get("wellknownaddress.py");

        if (null != scriptResource) {
            File script = scriptResource.getAsFile();

            // load the script
            wlstHelper.execFile(script.getAbsolutePath());

            // Parsed with the same parser as "cache-servers", so both lists use the same format.
            List<String> wkaList =
                        CacheServerListParser.parseServersStr(tv.getValueAsString());

            // foreach well known address ...
            for (String wkaName : wkaList)
            {
                // get properties for the wka config
                Properties wkaProps =
                        getWkaProperties(context, clusterAppliance, wkaName);

                // run the script
                wlstHelper.callFunction("configure", new Object[]{wkaProps});
            }
        }
    }

    /**
     * Always sets clusterName and wkaName. wkaAddress and wkaPort are set only when
     * "<wkaName>.server" names a server.
     */
    private Properties getWkaProperties(RehydrateContext context, Appliance clusterAppliance, String wkaName) {
        Properties result = new Properties();

        // get the cluster name
        result.setProperty("clusterName",
                clusterAppliance.getName());

        // get the name of the well known address
        result.setProperty("wkaName", wkaName);

        // A system property takes precedence, and the user properties are consulted only when it
        // is absent.
        TypedValue tv = clusterAppliance.getSystemProperties().get(wkaName + "." + "server");
        if (tv != null) {
             String serverName = tv.getStringValue();

             result.setProperty("wkaAddress",
                                 getHostForServer(context, clusterAppliance, serverName));

             result.setProperty("wkaPort",
                                 getPortForServer(context, clusterAppliance, serverName));
         }
        else {
            tv = clusterAppliance.getUserProperties().get(wkaName + "." + "server");
            if (tv != null) {
                String serverName = tv.getStringValue();

                result.setProperty("wkaAddress",
                                 getHostForServer(context, clusterAppliance, serverName));

                result.setProperty("wkaPort",
                                 getPortForServer(context, clusterAppliance, serverName));
            }
        }

        // return the properties
        return result;
    }

    /**
     * Maps a server name to its position in "cache-servers" and asks the context for the host of
     * that appliance instance. For example, "cs2" in [cs1, cs2] gives index 1. Returns "" when the
     * list or the name is missing.
     */
    private String getHostForServer(RehydrateContext context, Appliance clusterAppliance, String serverName) {
        TypedValue tv = clusterAppliance.getSystemProperties().get("cache-servers");
        if (tv == null) {
            return "";
        }
        List<String> serverList =
                    CacheServerListParser.parseServersStr(tv.getValueAsString());

        int index = -1;
        // The loop does not stop at the first hit, so a name listed twice resolves to its last
        // position.
        for (int i = 0; i < serverList.size(); i++) {
            if (serverName.equals(serverList.get(i))) {
                index = i;
            }
        }

        if (index != -1) {
            return context.getHostForAppliance(clusterAppliance, index);
        }

        return "";
    }

    private String getPortForServer(RehydrateContext context, Appliance clusterAppliance, String serverName) {
        // The port always comes from the user properties, using the same
        // "<server>.unicast-listen-port" key as the unicast rehydrator.
        TypedValue tv = clusterAppliance.getUserProperties().get(serverName + "." + "unicast-listen-port");

        // look at the user properties and find the property <server>.unicast-listen-port
        return tv == null ? "" : tv.getValueAsString();
    }

}
