package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;

/**
 * Processes the Domain updates needed to support Node Manager launched "Coherence Web" Servers.
 *
 * Runs on the AdminServer appliance and configures the Node Managers of all the "Coherence Web"
 * servers in the assembly.
 */
public class NodeManagerProvisionalRehydrator {
  private EmbeddedWlstHelper wlstHelper;
  private WlsRehydrateStateManager stateManager;

  public NodeManagerProvisionalRehydrator(EmbeddedWlstHelper wlstHelper, WlsRehydrateStateManager stateManager) {
    this.wlstHelper = wlstHelper;
    this.stateManager = stateManager;
  }

  /**
   * Builds the NodeManager umbrella for the domain.
   *
   * @param context
   * @throws Exception
   */
  public void process(RehydrateContext context) throws Exception {
    // The cache server entries are collected from the admin server appliance's parent assembly.
    // The assembly properties passed to the script come from the root assembly instead.
    Assembly wlsAssembly = context.getTargetAppliance().getParent();

    NodeManagerPropertyBuilder nmPropBuilder = new NodeManagerPropertyBuilder(context, wlsAssembly);
    List<NodeManagerPropertyBuilder.NodeManagerProperties> nmPropList = nmPropBuilder.build();
    Map<String, TypedValue> assemblyProps = context.getAssemblyNavigator().getRootAssembly().getUserProperties();
    // A restart is flagged whenever any cache server exists, even if none of them carries
    // nodemanager_provisional.py.
    if(nmPropList.size() > 0) {
      // Flag on the state manager that a restart is needed
      this.stateManager.setRestartNeeded(true);
    }
    for(NodeManagerPropertyBuilder.NodeManagerProperties nmProps : nmPropList) {
      // The script is looked up on each server's own appliance and executed again for every
      // server. As a result, servers of one appliance run the same script once each.
      ContentResource scriptResource = nmProps.appliance.getAllContent().get("nodemanager_provisional.py");
      if (null != scriptResource) {
        File nmScript = scriptResource.getAsFile();
        Properties applianceProps = nmProps.getProperties();

        wlstHelper.execFile(nmScript.getAbsolutePath());

        wlstHelper.callFunction("configure", new Object[]{applianceProps, false, assemblyProps});
      }
    }
  }
}
