/*
 * Turns the Coherence clusters and servers of a WebLogic domain into appliances of the root
 * assembly. dehydrate first checks that a root assembly exists and that the domain config contains
 * Coherence elements. It then parses the config once and passes the same CoherenceWebConfig
 * through the warning checks, appliance creation and script attachment, in that order, reporting a
 * progress marker between steps. Cluster appliances are built before standalone server appliances,
 * and scripts are attached by looking appliances up under the names they were created with.
 * initialize must run first, because it supplies the ProgressManagerFactory that dehydrate uses.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceOutput;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.attributes.ResourceRequirement;
import oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles.ProgressResources;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.CoherenceWebScripts;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.CoherenceWebConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.CoherenceWebConfigParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceClusterConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceServerConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceWebConfigParserImpl;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.MachineConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.WellKnownAddressConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.progress.AdHocMarker;
import oracle.as.assemblybuilder.progress.ProgressManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.progress.ProgressProxy;

public class CoherenceWebDehydrator
  implements Dehydrator
{
  /**
   * Version 12.1.2 is set on every cluster appliance and standalone server appliance built by
   * createCoherenceAppliances.
   */
  private static final int    VERSION_MAJOR         = 12;
  private static final int    VERSION_MINOR         = 1;
  private static final int    VERSION_REVISION      = 2;

  /**
   * Name and description of the output that createAdminServerConnection adds to each Coherence
   * appliance and connects to the admin server's input.
   */
  private static final String ADMIN_OUTPUT_NAME     = "AdminServer";
  private static final String ADMIN_OUTPUT_DESC     = "The admin server for this domain.";

  private final Logger             logger = LoggerFactory.getLogger();

  /**
   * Null until initialize runs. dehydrate only uses it after Coherence content is detected, so
   * domains without Coherence are handled even when initialize was never called.
   */
  private ProgressManagerFactory progressManagerFactory;
  private boolean initialized;

  /**
   * Supplies the WlsConfigService whose WlsConfig is both checked for Coherence content and
   * parsed.
   */
  private BasePluginServiceRegistrar baseServices;

  public CoherenceWebDehydrator(BasePluginServiceRegistrar baseServices)
  {
    this.baseServices = baseServices;
  }

  public void initialize(ProgressManagerFactory progressManagerFactory)
  {
    // A null factory is rejected here rather than failing later inside dehydrate.
    if (progressManagerFactory == null)
    {
      throw new IllegalArgumentException(
          "ProgressManagerFactory can not be null");
    }

    this.progressManagerFactory = progressManagerFactory;
    this.initialized = true;
  }

  public void dehydrate(DehydrateContext context)
      throws Exception
  {
    // no root WLS assembly? Then don't do anything
    boolean hasRoot = context.containsRootAssembly();
    // This check comes first, so getOrCreateRootAssembly is only reached when containsRootAssembly
    // has returned true.
    if (!hasRoot)
    {
      logger.log(Level.FINE,
          "No root WLS assembly present, skipping Coherence*Web dehydration");
      return;
    }

    WlsConfigService wlsConfigService = baseServices.getWlsConfigService();
    WlsConfig wlsConfig = wlsConfigService.getWlsConfig();

    Assembly rootAssembly = context.getOrCreateRootAssembly();

    CoherenceWebDetector detector = new CoherenceWebDetector(wlsConfig,
        rootAssembly);
    // The detector also returns false when the WlsConfig or the root assembly is null.
    if (!detector.hasCoherenceWeb())
    {
      logger
          .log(Level.FINE,
              "No Coherence*Web configuration present, skipping Coherence*Web dehydration");
      return;
    }

    // Progress goes to the listener taken from the dehydrate context.
    ProgressManager progressManager = progressManagerFactory.createManager(context
        .getProgressListener());

    // register Coherence*Web specific progress messages
    progressManager
        .registerBundle(new ProgressResources.DehydrateProgressMessages());

    // register warning progress messages
    ProgressManager childProgressManager = progressManager
        .createChildManager("WPO-111707");
    // Warnings are reported through this ad hoc marker, which belongs to a child manager keyed by
    // the same message key that is reported right after parsing.
    AdHocMarker warningAdHocMarker = childProgressManager
        .registerAdHoc(new ProgressResources.DehydrateWarningProgressMessages());

    ProgressProxy progressProxy = progressManager.generateProxy();
    // send initial marker that we've started Coherence*Web dehydration
    progressProxy.onProgress("WPO-111706");

    CoherenceWebConfigParser parser = new CoherenceWebConfigParserImpl(wlsConfig);
    // The config is parsed once, and this one object feeds every later step.
    CoherenceWebConfig parsedConfig = parser.parseConfig();

    progressProxy.onProgress("WPO-111707");

    // warn if Coherence*Web clusters or servers have custom config files
    warnOnCustomClusterConfigFiles(parsedConfig, progressProxy,
        warningAdHocMarker);

    // warn if a Coherence*Web cluster uses multiple well known addresses
    warnOnMultiWKACluster(parsedConfig, progressProxy, warningAdHocMarker);

    // Must run before addContentResources, which finds appliances by name in the root assembly.
    createCoherenceAppliances(rootAssembly, parsedConfig, progressManager);

    progressProxy.onProgress("WPO-111708");

    addContentResources(rootAssembly, parsedConfig, progressManager);

    progressProxy.onProgress("WPO-111709");

    updateWLSAssembly(rootAssembly, parsedConfig, progressManager);

    // send final marker that we've completed Coherence*Web dehydration
    progressProxy.onProgress("WPO-111710");
  }

  /**
   * Builds one appliance for each cluster that has at least one server, then one for each server
   * that is not in such a cluster. Each is created as a sibling of the admin server appliance,
   * and, when an admin server exists, each is connected to it.
   */
  private void createCoherenceAppliances(Assembly rootAssembly, final CoherenceWebConfig parsedConfig,
      ProgressManager progressManager)
  {
    // Null when no appliance has a true isAdminserver system property; in that case no admin
    // connections are made below.
    Appliance adminServer = lookupAdminServerAppliance(rootAssembly);

    // keep track of any named servers that are members of a cluster so that,
    // afterwards, we can create appliances for any augmented servers that aren't subsumed
    // by the clusters that they're a member of
    List<CoherenceServerConfig> clusteredServers = new ArrayList<CoherenceServerConfig>();

    for (CoherenceClusterConfig clusterConfig : parsedConfig.getClusterConfigs())
    {
      String clusterName = clusterConfig.getName();

      List<CoherenceServerConfig> serversInCluster = parsedConfig
          .getServersForCluster(clusterName);

      // A cluster with no servers gets no appliance, so addContentResources finds nothing under
      // its name and skips it.
      if ( serversInCluster.isEmpty() )
      {
        continue;
      }

      // These servers are excluded from the standalone loop below; that check relies on
      // CoherenceServerConfig.equals.
      clusteredServers.addAll(serversInCluster);

      Appliance clusterAppliance = rootAssembly.createSibling( clusterName, adminServer);

      clusterAppliance.setVersion(VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION);
      clusterAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.CPU_MHZ, 1000);
      clusterAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.NUMBER_CPUS, 1);
      clusterAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 1024);

      clusterAppliance.setSystemProperty( "targets", true, parsedConfig.getTargetsForCluster(clusterName).toString());
      clusterAppliance.setUserProperty( "unicast-listen-port", false, clusterConfig.getUnicastListenerPort());

      // determine if we're using multicast
      boolean usingMulticast = clusterConfig.getWellKnownAddresses().isEmpty();
      // An empty well-known address list is the only signal for multicast: the multicast address
      // and port are recorded in that case, and otherwise each address is mapped to a server.
      if ( usingMulticast )
      {
        clusterAppliance.setUserProperty( "multicast-listen-address", false, clusterConfig.getMulticastListenerAddress());
        clusterAppliance.setUserProperty( "multicast-listen-port", false, clusterConfig.getMulticastListenerPort());
      }
      else
      {
        ArrayList<String> wkaNames = new ArrayList<String>();

        for ( WellKnownAddressConfig wkaConfig : clusterConfig.getWellKnownAddresses() )
        {
          wkaNames.add( wkaConfig.getName() );

          // Example: a well-known address wka1 that matches server ms1 yields the system property
          // wka1.server = ms1, while with no match wka1.server is set as an empty user property.
          // The list below then renders as [wka1, ...].
          CoherenceServerConfig server = parsedConfig.matchServerToWellKnownAddress(wkaConfig);
          if ( null != server )
          {
            clusterAppliance.setSystemProperty(
                prefixName(wkaConfig.getName(), "server"), true, server.getName() );
          }
          else
          {
            clusterAppliance.setUserProperty(
              prefixName(wkaConfig.getName(), "server"), true, "" );
          }
        }

        clusterAppliance.setSystemProperty( "well-known-addresses", true, wkaNames.toString());
      }

      ArrayList<String> cacheServerNames = new ArrayList<String>();

      // add the members of this cluster as cache servers
      for ( CoherenceServerConfig serverConfig : parsedConfig.getServersForCluster(clusterName) )
      {
        String serverName = serverConfig.getName();

        cacheServerNames.add( serverName );

        // Per-member properties are prefixed with the server name, as in ms1.unicast-listen-port,
        // so several members can share one cluster appliance.
        clusterAppliance.setUserProperty(
            prefixName(serverName, "unicast-listen-port"), true, serverConfig.getUnicastListenerPort() );

        // A member with no machine gets no machine-name, node-manager-type or node-manager-port
        // property.
        MachineConfig machineConfig = parsedConfig.getMachineForServer(serverConfig);
        if ( null != machineConfig )
        {
          clusterAppliance.setSystemProperty(
            prefixName(serverName, "machine-name"), true, machineConfig.getName());

          clusterAppliance.setSystemProperty(
            prefixName(serverName, "node-manager-type"), false, machineConfig.getNmType());

          int portVal;
          try
          {
            // use default port number 5556 if property not found
            String portString = machineConfig.getPort();
            // " 5557 " trims to 5557, and a null or blank value falls back to 5556. A non-numeric
            // or out-of-int-range value such as "abc" throws NumberFormatException and also falls
            // back to 5556.
            if ( (null != portString) && !"".equals(portString.trim() ))
            {
              portVal = Integer.parseInt(portString.trim());
            }
            else
            {
              logger.log(Level.FINE, "null or blank node-manager-port element: using default of 5556 instead");
              portVal = 5556;
            }
          }
          catch (NumberFormatException nfe)
          {
            logger.log(Level.FINE, "NumberFormatException for \"{0}\", using default of 5556 instead",
                new Object[]{machineConfig.getPort()});
            portVal = 5556;
          }
          clusterAppliance.setUserProperty(
              prefixName(serverName, "node-manager-port"), true, Integer.valueOf(portVal));
        }
      }

      // Example: members ms1 and ms2 give cache-servers [ms1, ms2] and scalability (1, 2, 2, 2);
      // the first argument stays 1 whatever the member count.
      clusterAppliance.setSystemProperty("cache-servers", true, cacheServerNames.toString());

      // set the scalability information
      int targetScale = cacheServerNames.size();
      clusterAppliance.setScalabilityInfo(1, targetScale, targetScale, targetScale);

      // With no admin server appliance, the cluster appliance gets no AdminServer output,
      // dependency or connection.
      if (adminServer != null)
      {
        createAdminServerConnection(rootAssembly, clusterAppliance, adminServer);
      }
    }

    // Second pass: each server not returned for any cluster gets its own single-member appliance,
    // with the same machine and port handling as a cluster member and a scale of exactly one.
    for (CoherenceServerConfig serverConfig : parsedConfig.getServerConfigs())
    {
      String serverName = serverConfig.getName();

      if ( clusteredServers.contains(serverConfig) )
      {
        // this server has already been added to a cluster, don't create an appliance for it
        continue;
      }

      Appliance serverAppliance = rootAssembly.createSibling(
        serverName, adminServer);

      serverAppliance.setVersion(VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION);
      serverAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.CPU_MHZ, 1000);
      serverAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.NUMBER_CPUS, 1);
      serverAppliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 1024);

      boolean usingMulticast = false;
      if ( !usingMulticast )
      {
        // standalone servers get an empty well known address list
        ArrayList<String> wkaNames = new ArrayList<String>();

        // The empty list renders as [], so the property is present but names no addresses.
        serverAppliance.setSystemProperty( "well-known-addresses", true, wkaNames.toString());
      }

      ArrayList<String> cacheServerNames = new ArrayList<String>();

      // this server should act as a cache server for itself
      cacheServerNames.add(serverName);

      serverAppliance.setUserProperty(
        prefixName(serverName, "unicast-listen-port"), false, serverConfig.getUnicastListenerPort() );

      MachineConfig machineConfig = parsedConfig.getMachineForServer(serverConfig);
      if ( null != machineConfig )
      {
        serverAppliance.setSystemProperty(
          prefixName(serverName, "machine-name"), true, machineConfig.getName());
        serverAppliance.setSystemProperty(
          prefixName(serverName, "node-manager-type"), false, machineConfig.getNmType());

        // Same node manager port fallback as for cluster members: an unset, blank or unparsable
        // value becomes 5556.
        int portVal;
        try
        {
          // use default port number 5556 if property not found
          String portString = machineConfig.getPort();
          if ( (null != portString) && !"".equals(portString.trim() ))
          {
            portVal = Integer.parseInt(portString.trim());
          }
          else
          {
            logger.log(Level.FINE, "null or blank node-manager-port element: using default of 5556 instead");
            portVal = 5556;
          }
        }
        catch (NumberFormatException nfe)
        {
          logger.log(Level.FINE, "NumberFormatException for \"{0}\", using default of 5556 instead",
              new Object[]{machineConfig.getPort()});
          portVal = 5556;
        }
        serverAppliance.setUserProperty(
            prefixName(serverName, "node-manager-port"), true, Integer.valueOf(portVal));
      }

      // Here cache-servers names only the server itself, for example [ms3].
      serverAppliance.setSystemProperty("cache-servers", true, cacheServerNames.toString());

      // set the scalability information
      serverAppliance.setScalabilityInfo(1, 1, 1, 1);

      if (adminServer != null)
      {
        createAdminServerConnection(rootAssembly, serverAppliance, adminServer);
      }
    }
  }

  /**
   * Adds an AdminServer output to the given appliance, using the admin server's
   * admin-input-protocol. It then makes the appliance depend on the admin server by name, and
   * connects the output to the admin input named by admin-input-name. Both system properties must
   * exist on the admin appliance; if one is missing, get returns null and the following call
   * throws a NullPointerException.
   */
  private void createAdminServerConnection(Assembly rootAssembly, Appliance clusterAppliance,
      Appliance adminServerAppliance)
  {
    String adminProtocol = adminServerAppliance.getSystemProperties()
        .get("admin-input-protocol").getValueAsString();

    ApplianceOutput output = clusterAppliance.createOutput(ADMIN_OUTPUT_NAME);
    output.setProtocol(adminProtocol);
    output.setDescription(ADMIN_OUTPUT_DESC);

    clusterAppliance.setDependency(adminServerAppliance.getName());

    TypedValue adminInputNameProp = adminServerAppliance.getSystemProperties()
        .get("admin-input-name");
    String adminInputName = adminInputNameProp.getValueAsString();

    ApplianceInput input = adminServerAppliance.getInputs().get(adminInputName);

    rootAssembly.createConnection(input, output);
  }

  /**
   * Scans every appliance and every system property for the key isAdminserver and returns the
   * first appliance whose value is true. Which one is returned depends on map iteration order when
   * more than one qualifies, and the result is null when none does.
   */
  private Appliance lookupAdminServerAppliance(Assembly rootAssembly)
  {
    for (Appliance appliance : rootAssembly.getAppliances().values())
    {
      for (Map.Entry<String, TypedValue> prop : appliance.getSystemProperties().entrySet())
      {
        if ("isAdminserver".equals(prop.getKey()))
        {
          if (prop.getValue().getBooleanValue())
          {
            return appliance;
          }
        }
      }
    }
    return null;
  }

  /**
   * Seven scripts, each attached under the same name to every cluster appliance and standalone
   * server appliance. Each name is resolved to a bundled resource through
   * CoherenceWebScripts.toScriptResource.
   */
  private static final String[] STANDARD_CONTENT_RESOURCES = {
    "startEdit.py",
    "nodemanager.py",
    "nodemanager_provisional.py",
    "nm_operations.py",
    "multicast.py",
    "unicast.py",
    "wellknownaddress.py"
  };

  // add content resources for each cluster and server appliance
  private void addContentResources( Assembly rootAssembly, final CoherenceWebConfig parsedConfig,
      ProgressManager progressManager )
      throws IntrospectorException
  {
    // Appliances are looked up by cluster or server name, so the null checks skip clusters that
    // got no appliance. A server folded into a cluster appliance gets scripts only if some
    // appliance carries its own name.
    for (final CoherenceClusterConfig cluster : parsedConfig.getClusterConfigs() )
    {
      Appliance clusterAppliance = rootAssembly.getAppliances().get( cluster.getName() );

      if ( clusterAppliance != null)
      {
        for ( String scriptName : STANDARD_CONTENT_RESOURCES )
        {
          addContentResource( clusterAppliance, scriptName );
        }
      }
    }

    for (final CoherenceServerConfig server : parsedConfig.getServerConfigs() )
    {
      Appliance serverAppliance = rootAssembly.getAppliances().get( server.getName() );

      if ( serverAppliance != null)
      {
        for ( String scriptName : STANDARD_CONTENT_RESOURCES )
        {
          addContentResource( serverAppliance, scriptName );
        }
      }
    }
  }

  /**
   * Stores the bundled script on the appliance under its plain name. A missing script becomes an
   * IntrospectorException, which dehydrate lets propagate, ending the dehydration.
   */
  private void addContentResource( Appliance clusterAppliance, String scriptName )
      throws IntrospectorException
  {
    try
    {
      final InputStream scriptStream = CoherenceWebScripts.getResourceAsStream(
          CoherenceWebScripts.toScriptResource(scriptName));

      clusterAppliance.createContentResource(scriptName, scriptStream);
    }
    catch (FileNotFoundException fnfe)
    {
      throw new IntrospectorException("Rehydration script not found", fnfe);
    }
  }

  // loop through clusters and servers and issue warnings if any have custom
  // configuration files
  private void warnOnCustomClusterConfigFiles(
      CoherenceWebConfig parsedConfig, ProgressProxy progress, AdHocMarker warningMarker)
  {
    // Cluster and server names go into one list, so one warning is logged and reported, for
    // example [clusterA, ms2], or none at all when the list is empty.
    ArrayList<String> problemModules = new ArrayList<String>();

    for (final CoherenceClusterConfig cluster : parsedConfig.getClusterConfigs() )
    {
      // Any non-null custom cluster config file counts.
      if (cluster.getCustomClusterConfigFile() != null )
      {
        problemModules.add( cluster.getName() );
      }
    }

    for (final CoherenceServerConfig server : parsedConfig.getServerConfigs() )
    {
      // a tangosol.coherence.override start argument counts as a custom configuration
      if ( server.getStartArgumentProperty("tangosol.coherence.override") != null )
      {
        problemModules.add( server.getName());
      }
    }

    if ( !problemModules.isEmpty())
    {
      logger.log( Level.WARNING, "WPO-111704",
          new Object[] {problemModules.toString()});

      progress.onProgress(warningMarker, "WPO-111704",
          new Object[] {problemModules.toString()});
    }
  }

  // loop through clusters and issue a warning if any have more than one
  // well known address configured
  private void warnOnMultiWKACluster( CoherenceWebConfig parsedConfig,
      ProgressProxy progress, AdHocMarker warningMarker)
  {
    // Issues one warning per cluster with two or more addresses. Processing still continues, and
    // createCoherenceAppliances maps every address.
    for (final CoherenceClusterConfig cluster : parsedConfig.getClusterConfigs() )
    {
      if (cluster.getWellKnownAddresses().size() > 1 )
      {
        logger.log( Level.WARNING, "WPO-111705",
            new Object[] {cluster.getName()});

        progress.onProgress(warningMarker, "WPO-111705",
            new Object[] {cluster.getName()});
      }
    }
  }

  private void updateWLSAssembly(Assembly rootAssembly, final CoherenceWebConfig parsedConfig,
      ProgressManager progressManager )
  {
  }

  /**
   * Example: prefixName("ms1", "machine-name") returns ms1.machine-name. Despite the parameter
   * name, it is also called with well-known address names and server names.
   */
  private String prefixName(String clusterName, String propertyName)
  {
    // the name is joined with '.' without escaping any '.' it may contain
    return clusterName + "." + propertyName;
  }
}
