package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.CacheServerListParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

/**
 * Rehydrator that re-applies the recorded embedded Coherence settings to a WLS12 managed server by
 * running embeddedstartargs.py through WLST.
 */
public class EmbeddedCoherenceRehydrator implements Rehydrator {

    private BasePluginServiceRegistrar baseServices;
    private UtilFactory utilFactory;

    public EmbeddedCoherenceRehydrator(BasePluginServiceRegistrar baseServices,
                                       UtilFactory utilFactory) {
        this.baseServices = baseServices;
        this.utilFactory = utilFactory;
    }

    public void initialize(ProgressManagerFactory progressManagerFactory) {
        // Nothing to do.
    }

    public void rehydrate(RehydrateContext context) throws Exception {
        // Determine the server name of the Managed Server to which the
        // specified appliance would deploy.
        if (context.getTargetAppliance().getType().equals("WLS12")) {
            String serverName = EmbeddedCoherenceUtils.getManagedServerName(context);
            // If this Managed Server is in a coherence embedded cluster,
            // configure the -D start args on the target server.
            String clusterName = applianceInCoherenceCluster(context, serverName);
            // Null means the server is in no recorded cluster, so nothing is configured.
            if (clusterName != null) {
                // Build a set of -D'base' properties for the WLS configuration.
                StartArgPropertyBuilder propertyBuilder =
                    new StartArgPropertyBuilder(context, clusterName);
                Map<String, String> scriptProps = propertyBuilder.build();
                // Get a handle to the script that will configure the Managed Server.
                Appliance appliance = context.getTargetAppliance();
                // The name must match the script attached by EmbeddedCoherenceDehydrator. Without
                // that script the server is left unchanged and no restart is flagged.
                ContentResource scriptResource =
                    (ContentResource)appliance.getAllContent().get("embeddedstartargs.py");

                if (null != scriptResource) {
                    File startArgScript = scriptResource.getAsFile();
                    // Configure the actual -D startargs on the managed server.
                    EmbeddedWlstHelper helper =
                        baseServices.getWlstHelperService().getWlstHelper(context,
                                                                          utilFactory);
                    // The WLST steps run in order: connect, open an edit session, load the script,
                    // call its configure(serverName, props) entry point, then save.
                    helper.connect();
                    helper.startEdit();
                    helper.execFile(startArgScript.getAbsolutePath());
                    // Call the known entry point in the script with the properties
                    // generated for this managed server.
                    helper.callFunction("configure",
                                        new Object[] {serverName,
                                                      scriptProps
                                        });
                    helper.save();
                    helper = null;

                    // Set the flag to indicate that the server will
                    // need to be restarted.
                    WlsRehydrateStateManager stateManager =
                        baseServices.getWlsStateManagerService().getStateManager(context);
                    // New start arguments take effect only on restart, so the flag is set after
                    // the edits are saved.
                    stateManager.setRestartNeeded(true);
                }
            }
        }
    }

    /**
     * Returns the cluster whose "<cluster>.members" system property on the parent assembly lists
     * serverName; the first matching key wins. Returns null when no key matches. E.g. key
     * "CoherenceCluster2.members" yields "CoherenceCluster2".
     */
    protected String applianceInCoherenceCluster(RehydrateContext context,
                                                 String serverName) {

        Assembly wlsAssembly = context.getTargetAppliance().getParent();
        Map<String, TypedValue> sysProperties =
            wlsAssembly.getSystemProperties();

        for (String key : sysProperties.keySet()) {
            if (key.startsWith("CoherenceCluster") && key.endsWith("members")) {
                TypedValue tv = sysProperties.get(key);

                List<String> memberList =
                    CacheServerListParser.parseServersStr(tv.getValueAsString());
                if (memberList != null && memberList.contains(serverName)) {
                    // This WLS managed server owns this k/v pair.  Pull the
                    // guy's cluster name out of the key and return it.
                    return key.substring(0, key.indexOf(".members"));
                }
            }
        }

        return null;
    }

    public void start(RehydrateContext context) throws Exception {
        // nothing to do.
    }

    public void stop(RehydrateContext context) throws Exception {
        // nothing to do.
    }

    /**
     * Nothing is started here, so ping always reports success.
     */
    public boolean ping(RehydrateContext context) throws Exception {
        return true;
    }

}
