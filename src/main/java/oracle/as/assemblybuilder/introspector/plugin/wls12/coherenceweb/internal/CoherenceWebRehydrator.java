package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.util.RehydrateUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.FileUtils;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

/**
 * Rehydrator for "Coherence Web" appliances. Configures the node manager and the
 * cluster addressing of the cache servers through WLST, and starts and stops the
 * cache servers through the node manager.
 */
public class CoherenceWebRehydrator implements Rehydrator {
  private BasePluginServiceRegistrar baseServices;
  private ProgressManagerFactory progressManagerFactory;
  private RehydrateUtil rehydrateUtil;
  private UtilFactory utilFactory;

  public CoherenceWebRehydrator(BasePluginServiceRegistrar baseServices,UtilFactory utilFactory) {
    this.baseServices = baseServices;
    this.utilFactory = utilFactory;
    this.rehydrateUtil = utilFactory.getRehydrateUtil();
  }

  /**
   * ProgressManagerFactory - services interface for providing sub-services which
   * are useful in the rehydration process.
   */
  public void initialize(ProgressManagerFactory progressManagerFactory) {
    if (progressManagerFactory == null) {
      throw new IllegalArgumentException("ProgressManagerFactory can not be null");
    }
    this.progressManagerFactory = progressManagerFactory;
  }

  /**
   * Pings the target server.
   *
   * @param context
   * @return - always true
   * @throws Exception
   */
  public boolean ping(RehydrateContext context) throws Exception {
    return true;
  }

  /**
   * Performs the re-hydration operation. This is performed by pushing
   * configuration data into the plugin-provided runtime.
   *
   * @param context - the rehydration context, which provides key
   * information about the context of the rehydration process.
   *
   * @throws Exception
   */
  public void rehydrate(RehydrateContext context) throws Exception {
    WlsRehydrateStateManager stateManager = baseServices.getWlsStateManagerService().getStateManager(context);
    // Cache server appliances configure only their own node manager and cluster addressing. The
    // admin server appliance configures the node managers of every cache server in the assembly.
    // Any other appliance type is left untouched.
    if(isCoherenceWebAppliance(context.getTargetAppliance())) {
      rehydrateCacheServer(context);
    } else if(isAdminServerAppliance(context) && getCustomLateBindingBoolean("rehydration-no-start-adminserver",context)) {
      rehydrateAdminServer(context,stateManager);
    }
  }

  /**
   * Load the Domain Model, perform the "Coherence Web" rehydrate
   * @param context
   * @throws Exception
   */
  private void rehydrateAdminServer(RehydrateContext context,WlsRehydrateStateManager stateManager) throws Exception {
    // The WLST session must be connected and in edit mode before the rehydrator runs, because its
    // changes are only committed by save.
    EmbeddedWlstHelper helper = baseServices.getWlstHelperService().getWlstHelper(context, utilFactory);
    helper.connect();
    helper.startEdit();


    NodeManagerProvisionalRehydrator nmRehydrator = new NodeManagerProvisionalRehydrator(helper,stateManager);
    nmRehydrator.process(context);

    helper.save();
    // Runs after save so that the edit.lok file under the domain root is removed once the edits
    // are committed. The result of delete is ignored, so a lock that cannot be removed is not
    // reported.
    removeDomainEditLock(context);

    helper = null;
  }

  /**
   * Load the Domain Model, perform the "Coherence Web" rehydrate
   * @param context
   * @throws Exception
   */
  private void rehydrateCacheServer(RehydrateContext context) throws Exception {

    EmbeddedWlstHelper helper = baseServices.getWlstHelperService().getWlstHelper(context, utilFactory);
    helper.connect();
    helper.startEdit();

    // All four rehydrators share one edit session and are committed together by the single save
    // below. If any of them throws, save and the lock removal are both skipped.
    NodeManagerRehydrator nmRehydrator = new NodeManagerRehydrator(helper);
    nmRehydrator.process(context);

    MulticastAddressRehydrator multiRehydrator = new MulticastAddressRehydrator(helper);
    multiRehydrator.process(context);

    UnicastAddressRehydrator uniRehydrator = new UnicastAddressRehydrator(helper);
    uniRehydrator.process(context);

    WellKnownAddressRehydrator wkaRehydrator = new WellKnownAddressRehydrator(helper);
    wkaRehydrator.process(context);

    helper.save();
    removeDomainEditLock(context);
    helper = null;
  }

  /**
   * Delete the domain edit lock file if there is one
   * @param context
   * @throws Exception
   */
  private void removeDomainEditLock(RehydrateContext context) throws Exception {
    String domainRoot = getDomainRoot(context);
    File editLokFile = new File(domainRoot,"edit.lok");
    if (editLokFile.exists()) {
      editLokFile.delete();
    }
  }

  /**
   * Get the domain root
   * @param context
   * @return
   */
  private String getDomainRoot(RehydrateContext context) {
    // The domain root comes from the system properties of the appliance's parent assembly. It is
    // an empty string when "domain-root" is absent.
    Assembly assembly = context.getTargetAppliance().getParent();

    TypedValue prop = assembly.getSystemProperties().get("domain-root");
    if(prop != null) {
      return prop.getStringValue();
    }
    return "";
  }
  /**
   * Starts the node manager and then the cache server through it.
   *
   * @param context
   * @throws Exception
   */
  public void start(RehydrateContext context) throws Exception {
    // Only "CoherenceWeb12" appliances have cache servers to start; every other type returns
    // without doing anything.
    if (!isCoherenceWebAppliance(context.getTargetAppliance())) {
      return;
    }

    EmbeddedWlstHelper helper = baseServices.getWlstHelperService().getWlstHelper(context, utilFactory);
    Appliance targetAppliance = context.getTargetAppliance();
    NodeManagerPropertyBuilder nmPropBuilder = new NodeManagerPropertyBuilder(context,targetAppliance.getParent());

    // Skip this step if we cannot find the node manager start operations file.
    ContentResource nmOps = targetAppliance.getAllContent().get("nm_operations.py");
    // Without nm_operations.py, neither the node manager nor the cache server is started, and no
    // error is raised.
    if (nmOps != null) {
      // First start the NodeManager
      String nmStartScriptPath = FileUtils.concatPaths(nmPropBuilder.getWlsHome(),"server","bin","startNodeManager.sh");

      Map<String, String> envMap = new HashMap<String, String>();
      String nodeManagerDir = nmPropBuilder.getNMDir();
      if (null != nodeManagerDir) {
        // Points the node manager at the configured home and the domain root, disables native
        // support and enables QuitEnabled. These options are only passed when a node manager
        // directory value is present.
        envMap.put("JAVA_OPTIONS", "-DNodeManagerHome=" + nodeManagerDir +
                                  " -DNativeVersionEnabled=false" + " -DQuitEnabled=true" +
                                  " -Dweblogic.RootDirectory=" + nmPropBuilder.getDomainRoot());
        envMap.put("NODEMGR_HOME", nodeManagerDir);
      }

      // A nonzero exit status aborts the start, so the cache server is never started without a
      // running node manager.
      int retval = rehydrateUtil.runCommand(true,envMap,nmStartScriptPath);
      if (retval != 0) {
        throw new IntrospectorException("The node manager failed to start");
      }
      // The index selects this instance's entry in the appliance's "cache-servers" list and its
      // resolved host.
      NodeManagerPropertyBuilder.NodeManagerProperties nmProps = nmPropBuilder.build(targetAppliance, context.getTargetApplianceIndex());
      Properties scriptProps = nmProps.getProperties();

      // Now start the server through the node manager
      helper.connect();
      // The script must be executed first so that the startViaNM function is defined in the WLST
      // interpreter before it is called.
      helper.execFile(nmOps.getAsFile().getAbsolutePath());

      helper.callFunction("startViaNM",new Object[]{scriptProps});

      helper = null;
    }
  }

  /**
   * Stops the Coherence Server.
   *
   * @param context
   * @throws Exception
   */
  public void stop(RehydrateContext context) throws Exception {

    if(!isCoherenceWebAppliance(context.getTargetAppliance())) {
      return;
    }

    EmbeddedWlstHelper helper = baseServices.getWlstHelperService().getWlstHelper(context, utilFactory);
    Appliance targetAppliance = context.getTargetAppliance();
    NodeManagerPropertyBuilder nmPropBuilder = new NodeManagerPropertyBuilder(context,targetAppliance.getParent());

    ContentResource nmOps = targetAppliance.getAllContent().get("nm_operations.py");
    if (null != nmOps) {
      // Uses the same index and server name as start, so the server that gets stopped is the one
      // that start launched.
      NodeManagerPropertyBuilder.NodeManagerProperties nmProps = nmPropBuilder.build(targetAppliance, context.getTargetApplianceIndex());
      Properties scriptProps = nmProps.getProperties();

      helper.connect();
      helper.execFile(nmOps.getAsFile().getAbsolutePath());

      // Unlike start, this leaves the node manager process itself running.
      helper.callFunction("stopViaNM",new Object[]{scriptProps});
      helper = null;
    }
  }

  private boolean isCoherenceWebAppliance(Appliance appliance) {
    return "CoherenceWeb12".equals(appliance.getType());
  }

  /**
   * Check to see if the target appliance is the AdminServer
   * @param context
   * @return
   */
  private boolean isAdminServerAppliance(RehydrateContext context) {
    Appliance appliance = context.getTargetAppliance();
    // An appliance counts as the admin server only if its type is "WLS12" and its system property
    // "isAdminserver" is true.
    if("WLS12".equals(appliance.getType())) {
      for(Map.Entry<String,TypedValue> prop: appliance.getSystemProperties().entrySet()) {
        if("isAdminserver".equals(prop.getKey()) && prop.getValue().getBooleanValue()){
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Get a custom latebinding value as a boolean
   * @param key
   * @param context
   * @return
   */
  private boolean getCustomLateBindingBoolean(String key,RehydrateContext context) {
    TypedValue tv = getAssembly(context).getUserProperties().get(key);
    if(tv != null) {
      // new Boolean(String) is true only for "true" in any letter case; any other value, and an
      // absent property, give false.
      return new Boolean(tv.getStringValue());
    }
    return false;
  }

  private Assembly getAssembly(RehydrateContext context) {
    Appliance appliance = context.getTargetAppliance();
    return appliance.getParent();
  }
}
