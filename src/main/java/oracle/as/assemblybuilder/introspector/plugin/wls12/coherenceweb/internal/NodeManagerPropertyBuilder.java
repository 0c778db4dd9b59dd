/*
 * Gathers node manager settings for the cache servers of an assembly into flat Properties bags
 * that the WLST scripts consume. The no-argument build walks every "CoherenceWeb12" appliance and
 * yields one entry per server named in its "cache-servers" system property, with the host
 * defaulting to "localhost". build(appliance, index) yields the entry for a single server, using
 * the host the context resolves for that instance. Both paths go through
 * createNodeManagerProperties, which reads per-server values under "<serverName>.<property>" keys
 * and domain-wide values from the assembly. NodeManagerProperties then renames the fields to the
 * script keys.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.CacheServerListParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.FileUtils;

public class NodeManagerPropertyBuilder {
  /**
   * Used only by build(appliance, index), to resolve the host of that instance.
   */
  private final RehydrateContext context;
  /**
   * The assembly whose system and user properties supply domain-wide values such as wls-home,
   * domain-root and credentials.
   */
  private final Assembly wlsAssembly;

  NodeManagerPropertyBuilder(RehydrateContext context,Assembly wlsAssembly) {
    this.context = context;
    this.wlsAssembly = wlsAssembly;
  }

  /**
   * Builds a list of NodeManagerProperty hosting information for all the Cache Servers (and Proxies)
   * @return
   */
  public List<NodeManagerProperties> build() {
    List<NodeManagerProperties> result = new ArrayList<NodeManagerProperties>();

    // Appliances of any other type are skipped.
    for (Appliance appliance : wlsAssembly.getAppliances().values()) {
      if ("CoherenceWeb12".equals(appliance.getType())) {
        TypedValue tv = appliance.getSystemProperties().get("cache-servers");
        List<String> serverNames = CacheServerListParser.parseServersStr(tv.getValueAsString());
        for (int i = 0; i < serverNames.size(); i++) {
          // A null host makes createNodeManagerProperties substitute "localhost".
          NodeManagerProperties props = createNodeManagerProperties(appliance, serverNames.get(i), null);
          if (props != null) {
            result.add(props);
          }
        }
      }
    }

    return result;
  }
  /**
   * Builds the properties for specific instance of an appliance. In other words, a particular "server" on the appliance.
   * @param targetAppliance
   * @param index
   * @return
   */
  public NodeManagerProperties build(Appliance targetAppliance,int index) {
    // Only "CoherenceWeb12" appliances carry the "cache-servers" list this method indexes into.
    if(!"CoherenceWeb12".equals(targetAppliance.getType())) {
      throw new IllegalArgumentException("Invalid appliance type");
    }

    TypedValue tv = targetAppliance.getSystemProperties().get("cache-servers");
    // index must fall within the parsed list; for example, index 0 of [cs1, cs2] selects cs1.
    List<String> serverNames = CacheServerListParser.parseServersStr(tv.getValueAsString());
    // Use the host resolved by the context for this instance
    NodeManagerProperties props = createNodeManagerProperties(targetAppliance,serverNames.get(index),context.getHostForAppliance(targetAppliance, index));
    return props;
  }

  /**
   * Creates a NodeManager properties object for a particular "Cache Server" to be used to create and configure a
   * NodeManager.
   * @param appliance
   * @param serverName
   * @param hostName
   * @return
   */
  private NodeManagerProperties createNodeManagerProperties(Appliance appliance, String serverName, String hostName) {
    Map<String, TypedValue> props = appliance.getUserProperties();
    Map<String, TypedValue> sysProps = appliance.getSystemProperties();
    if(hostName == null) {
      hostName = "localhost";
    }
    // Fall back to the domain's and then the WLS home's node manager directory
    String nmHome = getNMDir();
    File tmp = new File(nmHome);
    if (!tmp.exists()) {
      nmHome = FileUtils.concatPaths(getDomainRoot(),"nodemanager");
    }

    tmp = new File(nmHome);
    if (!tmp.exists()) {
      nmHome = FileUtils.concatPaths(getWlsHome(),"common","nodemanager");
    }

    // The port comes from user properties, while the machine name and type come from system
    // properties, each under "<serverName>.<name>". For server "cs1" the port key is
    // "cs1.node-manager-port".
    NodeManagerProperties nmRehydrateProps =
      new NodeManagerProperties(appliance,serverName,hostName,
                                getPrefixProperty(props, serverName, "node-manager-port"),
                                getPrefixProperty(sysProps, serverName, "machine-name"),
                                getPrefixProperty(sysProps, serverName, "node-manager-type"),
                                getDomainRoot(),
                                getDomainName(),
                                getNMUser(),
                                getNMPassword(),
                                nmHome);
    return nmRehydrateProps;
  }

  protected String getWlsHome() {
    return getRootAssemblyProperty("wls-home");
  }

  protected String getDomainRoot() {
    return getRootAssemblyProperty("domain-root");
  }

  protected String getDomainName() {
    return getRootAssemblyProperty("domain-name");
  }

  protected String getNMUser() {
    // A missing or blank node-manager-username falls back to admin-username.
    String retVal = getRootAssemblyProperty("node-manager-username");
    if(null == retVal || "".equals(retVal.trim())) {
      retVal = getRootAssemblyProperty("admin-username");
    }
    return retVal;
  }

  protected String getNMDir() {
    return getRootAssemblyProperty("node-manager-dir");
  }

  /**
   * Unlike the other values, the passwords are read from the assembly's user properties:
   * node-manager-password first, then admin-password, and "" if neither is present.
   */
  protected String getNMPassword() {
    TypedValue prop = wlsAssembly.getUserProperties().get("node-manager-password");
    if(prop != null) {
      return String.valueOf(prop.getPasswordValue().getAsChar());
    }

    prop = wlsAssembly.getUserProperties().get("admin-password");
    if(prop != null) {
      return String.valueOf(prop.getPasswordValue().getAsChar());
    }

    return "";
  }

  /**
   * Return property value from a Map using a prefix and property name
   * @param propertyMap
   * @param prefix
   * @param property
   * @return
   */
  protected String getPrefixProperty(Map<String,TypedValue> propertyMap,String prefix,String property) {
    // Builds the key from the server name and the property; prefix "cs1" and property
    // "machine-name" give "cs1.machine-name". A missing key yields "".
    TypedValue prop = propertyMap.get(prefix + "." +property);
    if(prop != null) {
      return prop.getValueAsString();
    }

    return "";
  }

  /**
   * Shared lookup for domain-wide values from the assembly's system properties; a missing value
   * yields "" rather than null.
   */
  private String getRootAssemblyProperty(String propertyName) {
    TypedValue prop = wlsAssembly.getSystemProperties().get(propertyName);
    if(prop != null) {
      return prop.getStringValue();
    }
    return "";
  }

  /**
   * Wrapper for the NodeManager properties
   */
  class NodeManagerProperties {
    protected final Appliance appliance;
    protected final String serverName;
    protected final String hostName;
    protected final String port;
    protected final String machineName;
    protected final String machineType;
    protected final String domainRoot;
    protected final String domainName;
    protected final String adminUser;
    protected final String adminPassword;
    /**
     * The resolved node manager home chosen by createNodeManagerProperties' fallback chain.
     */
    protected final String nmHome;

    public NodeManagerProperties(Appliance appliance, String serverName, String hostName, String port, String machineName,
                          String machineType, String domainRoot, String domainName, String adminUser, String adminPassword,
                          String nmHome) {
      this.appliance = appliance;
      this.serverName = serverName;
      this.hostName = hostName;
      this.port = port;
      this.machineName = machineName;
      // A missing or blank node manager type defaults to "SSL".
      this.machineType = null == machineType || "".equals(machineType.trim()) ? "SSL" : machineType;
      this.domainRoot = domainRoot;
      this.domainName = domainName;
      this.adminUser = adminUser;
      this.adminPassword = adminPassword;
      this.nmHome = nmHome;
    }

    /**
     * Each call returns a new Properties bag whose keys use the names the scripts read, for
     * example the port under "nmPort" and the password under "adminPass".
     */
    public Properties getProperties() {
      Properties result = new Properties();
      result.put("nmServerName",serverName);
      result.put("hostName",hostName);
      result.put("nmPort",port);
      result.put("machineDefName",machineName);
      result.put("nmType",machineType);
      result.put("domainRoot",domainRoot);
      result.put("domainName",domainName);
      result.put("adminUser",adminUser);
      result.put("adminPass",adminPassword);
      result.put("nmHome",nmHome);
      return result;
    }
  }
}
