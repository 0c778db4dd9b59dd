/*
 * Configures the multicast settings of one cache server on a "CoherenceWeb12" appliance by running
 * the appliance's bundled multicast.py script through the embedded WLST helper. process returns
 * early unless the type matches and both multicast user properties are present. It then builds a
 * Properties bag from the appliance name, the two user properties and the server name picked by
 * index from "cache-servers", and passes it to the script's configure function. The class neither
 * connects nor saves, so it works inside whatever session the given helper already holds.
 */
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

public class MulticastAddressRehydrator {

  private EmbeddedWlstHelper wlstHelper;

  public MulticastAddressRehydrator(EmbeddedWlstHelper wlstHelper) {
    this.wlstHelper = wlstHelper;
  }

  public void process(RehydrateContext context) {
    Appliance clusterAppliance = context.getTargetAppliance();
    // The index selects which entry of the parsed "cache-servers" list this run configures.
    int index = context.getTargetApplianceIndex();

    if(!"CoherenceWeb12".equals(clusterAppliance.getType())) {
      return;
    }

    // Only proceed if the appliance has the multicast address configuration information
    // user properties "multicast-listen-address", "multicast-listen-port" must exist
    if (!hasMulticastConfig(clusterAppliance))
       return;

    // If the appliance carries no multicast.py, nothing is configured and no error is raised.
    ContentResource scriptResource = clusterAppliance.getAllContent().get("multicast.py");
    if (null != scriptResource) {
      File script = scriptResource.getAsFile();
      Properties multicastProps = getMulticastProperties(clusterAppliance,index);
      // The script is loaded first so that its configure function exists when callFunction runs.
      wlstHelper.execFile(script.getAbsolutePath());
      wlstHelper.callFunction("configure",new Object[]{multicastProps});
    }
  }

  /**
   * Produces the keys clusterName, multicastAddress, multicastPort and serverName. For example, if
   * "cache-servers" parses to [cs1, cs2] and index is 1, serverName is "cs2". With no
   * "cache-servers" property, serverName is "".
   */
  private Properties getMulticastProperties(Appliance clusterAppliance,int index) {
    Properties result = new Properties();
    result.setProperty("clusterName",clusterAppliance.getName());

    result.setProperty("multicastAddress",getUserProperty(clusterAppliance,"multicast-listen-address"));
    result.setProperty("multicastPort",getUserProperty(clusterAppliance,"multicast-listen-port"));

    Map<String,TypedValue> props = clusterAppliance.getSystemProperties();
    TypedValue tv = props.get("cache-servers");
    List<String> serverList = tv == null ? null : CacheServerListParser.parseServersStr(tv.getValueAsString());
    String serverName = tv == null ? "" : serverList.get(index);
    result.setProperty("serverName", serverName);

    return result;
  }

  /**
   * An absent user property yields "" rather than null, because Properties.setProperty rejects
   * null values.
   */
  private String getUserProperty(Appliance appliance,String propertyName) {
    Map<String,TypedValue> props = appliance.getUserProperties();
    TypedValue tv = props.get(propertyName);
    return tv == null ? "" : tv.getValueAsString();
  }

  /**
   * Only presence is checked; an empty address or port still counts as configured.
   */
  private boolean hasMulticastConfig(Appliance appliance) {

    Map<String,TypedValue> props = appliance.getUserProperties();
    TypedValue address = props.get("multicast-listen-address");
    TypedValue port = props.get("multicast-listen-port");

    return (address != null && port != null);
  }
}
