/*
 * Configures a Node Manager for the target appliance during rehydration by running the appliance's
 * nodemanager.py script in an embedded WLST session. It then writes the Node Manager listen port
 * and address into an existing nodemanager.properties file. All work depends on that script being
 * present: without it, nothing is configured and no file is touched.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Map;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.FileUtils;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;

public class NodeManagerRehydrator {
  private EmbeddedWlstHelper wlstHelper;
  public NodeManagerRehydrator(EmbeddedWlstHelper wlstHelper) {
    this.wlstHelper = wlstHelper;
  }



  /**
   * Builds the NodeManager and ServerStart section in the domain model.
   *
   * @param context
   * @throws Exception
   */
  public void process(RehydrateContext context) throws Exception {
    Assembly wlsAssembly = context.getTargetAppliance().getParent();

    NodeManagerPropertyBuilder nmPropBuilder = new NodeManagerPropertyBuilder(context, wlsAssembly);
    NodeManagerPropertyBuilder.NodeManagerProperties nmProps = nmPropBuilder.build(context.getTargetAppliance(),context.getTargetApplianceIndex());
    // Assembly Properties
    Map<String, TypedValue> assemblyProps = context.getAssemblyNavigator().getRootAssembly().getUserProperties();
    // The script is looked up on the appliance held by the built properties rather than on the
    // context directly.
    ContentResource scriptResource = nmProps.appliance.getAllContent().get("nodemanager.py");

    if (null != scriptResource) {
      File nmScript = scriptResource.getAsFile();
      Properties applianceProps = nmProps.getProperties();

      // Loading the script first defines its functions in the WLST session, so the configure call
      // below can resolve.
      wlstHelper.execFile(nmScript.getAbsolutePath());

      wlstHelper.callFunction("configure", new Object[]{applianceProps, false, assemblyProps});

      // Also write the listen port and address into the nodemanager.properties file
      File nmPropertyFile =
        new File(FileUtils.concatPaths(nmProps.nmHome,"nodemanager.properties"));

      // Falls back to the builder's Node Manager directory when nmHome holds no properties file.
      if(!nmPropertyFile.exists()) {
        nmPropertyFile =
          new File(FileUtils.concatPaths(nmPropBuilder.getNMDir(),"nodemanager.properties"));
      }

      // If neither location has the file, the port and address are not written anywhere.
      if(nmPropertyFile.exists()) {
        Properties nmProperties = new Properties();
        FileReader reader = new FileReader(nmPropertyFile);
        nmProperties.load(reader);
        reader.close();

        // The file is loaded first, so only these two keys change and all other entries are kept.
        nmProperties.put("ListenPort",nmProps.port);
        nmProperties.put("ListenAddress",nmProps.hostName);

        // FileWriter truncates the file, and store writes back every loaded entry.
        FileWriter writer = new FileWriter(nmPropertyFile);
        nmProperties.store(writer,null);
        writer.close();
      }
    }
  }
}
