package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.CacheServerListParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;

/**
 * Passes one cache server's unicast listen address and port to the "configure" function of the
 * appliance's unicast.py script.
 */
public class UnicastAddressRehydrator {
    private EmbeddedWlstHelper wlstHelper;

    /**
     * Constructs a new instance of this class.
     *
     * @param wlstHelper the wlst helper
     */
    public UnicastAddressRehydrator(final EmbeddedWlstHelper wlstHelper) {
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
        // Position of this appliance instance, used to pick this instance's server name out of the
        // "cache-servers" list.
        int index = context.getTargetApplianceIndex();

        // Other appliance types are left untouched, so this can run against every target
        // appliance.
        if (!"CoherenceWeb12".equals(clusterAppliance.getType())) {
            // This rehydrator only processes Coherence clusters
            return;
        }

        // get the configuration script
        ContentResource scriptResource =
            (ContentResource)clusterAppliance.getAllContent().get("unicast.py");

        // With no unicast.py content the appliance is skipped and nothing is executed.
        if (null != scriptResource) {
            File script = scriptResource.getAsFile();
            // get properties for the unicast config
            Properties unicastProps =
                    getUnicastProperties(context, clusterAppliance, index);

            // only configure if the unicast properties are not null
            if (unicastProps != null) {
                // load the script
                wlstHelper.execFile(script.getAbsolutePath());

                // run the script
                wlstHelper.callFunction("configure", new Object[]{unicastProps});
            }
        }
    }

    /**
     * Builds the Properties object handed to the script. Absent values are stored as "", because
     * Properties cannot hold a null value.
     */
    private Properties getUnicastProperties(RehydrateContext context, Appliance clusterAppliance, int index) {
        Properties result = new Properties();

        // get the cluster name from the appliance
        result.setProperty("clusterName",
                clusterAppliance.getName());

        Map<String, TypedValue> props =
                clusterAppliance.getSystemProperties();
        TypedValue tv = props.get("cache-servers");
        List<String> cacheServers =
                tv == null ? null : CacheServerListParser.parseServersStr(tv.getValueAsString());
        // For example, a "cache-servers" value parsed to [cs1, cs2] with index 1 gives "cs2".
        // Without "cache-servers" the name is "", and the per-server port key then becomes
        // ".unicast-listen-port".
        String serverName = tv == null ? "" : cacheServers.get(index);
        result.setProperty("serverName",
                            serverName);
        // ports are taken from the user properties
        result.setProperty("clusterUnicastPort",
                            getProperty(
                                    clusterAppliance.getUserProperties(),
                                    "unicast-listen-port"));

        // The host comes from the rehydrate context rather than from the appliance properties.
        result.setProperty("serverUnicastAddress",
                            context.getHostForTargetAppliance());

        // Per-server key, e.g. "cs2.unicast-listen-port".
        result.setProperty("serverUnicastPort",
                            getProperty(
                                    clusterAppliance.getUserProperties(),
                                    serverName + "." + "unicast-listen-port"));

        // return the properties
        return result;
    }

    /**
     * Returns "" instead of null so the result can go straight into Properties.setProperty.
     */
    private String getProperty(Map<String,TypedValue> props, String propertyName) {
        TypedValue tv = props.get(propertyName);

        return tv == null ? "" : tv.getValueAsString();
    }

}
