package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.CoherenceWebScripts;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

/**
 * Dehydrator that records the embedded Coherence cluster settings of the WLS domain in the root
 * assembly. It also attaches the start-argument script to each member server's appliance.
 */
public class EmbeddedCoherenceDehydrator implements Dehydrator {

    private BasePluginServiceRegistrar baseServices;

    // These scripts are added as content whenever an appliance
    // is discovered to be part of an Embedded Coherence cluster.
    private static final String[] STANDARD_CONTENT_RESOURCES =
            {"embeddedstartargs.py"
            };

    public EmbeddedCoherenceDehydrator(BasePluginServiceRegistrar baseServices) {
        this.baseServices = baseServices;
    }

    @Override
    public void initialize(ProgressManagerFactory progressManagerFactory) {
        // Nothing to do.
    }

    @Override
    public void dehydrate(DehydrateContext context) throws Exception {
        WlsConfigService wlsConfigService = baseServices.getWlsConfigService();
        WlsConfig wlsConfig = wlsConfigService.getWlsConfig();
        Assembly rootAssembly = context.getOrCreateRootAssembly();

        // Look for information about embedded coherence configurations in files
        // belonging to the WLS domain.  Record any configuration information
        // that is found in the root assembly system parameters, and insert
        // rehydration scripts the appliances that need to be reconfigured
        // as part of the rehydration process.
        processConfig(rootAssembly, wlsConfig);
    }

    /**
     * The steps must run in this order because each one uses the previous result. The
     * setDomainEnv.sh properties are the base that each server's start arguments override. Only
     * servers left with some Coherence property take part in the cluster and content steps.
     */
    public void processConfig(Assembly rootAssembly, WlsConfig wlsConfig) throws Exception {
        EmbeddedCoherenceParsingUtils parsingUtils = new EmbeddedCoherenceParsingUtils();
        SetDomainEnvShParser setDomainEnvParser = new SetDomainEnvShParser(parsingUtils);
        // Whole-domain configuration information is taken from the
        // "standard" properties that a user would set in setDomainEnv.sh.
        Map<String, String> basePropertiesFromDomain =
                setDomainEnvParser.processConfig(wlsConfig);
        // Extract the Java properties from the server-start arguments of
        // the Managed Servers in this domain.
        EmbeddedConfigXmlParser configXmlParser = new EmbeddedConfigXmlParser(parsingUtils);
        Map<String, EmbeddedCoherenceConfig> embeddedConfigServerMap =
                configXmlParser.processConfig(wlsConfig, basePropertiesFromDomain);
        // Determine the distinct embedded coherence clusters that have
        // been configured for Managed server in this domain.
        List<EmbeddedCoherenceClusterConfig> coherenceClusters =
                createEmbeddedClusters(embeddedConfigServerMap);
        // Populate the root assembly with metadata that describes the
        // Embedded Coherence configuration found.
        populateAssembly(rootAssembly, coherenceClusters);
        // Insert content resources that should get applied to appliances
        // belonging to an embedded Coherence cluster.
        addContentResources(rootAssembly, embeddedConfigServerMap.keySet());
    }

    /**
     * Attaches each script in STANDARD_CONTENT_RESOURCES to the appliance whose "server-names"
     * list contains the server. A missing script resource stops dehydration with an
     * IntrospectorException.
     */
    private void addContentResources(Assembly rootAssembly, Collection<String> servers)
        throws IntrospectorException {

        for (String serverName : servers) {
            // Find the appliance corresponding to this managed server.
            String applianceName = EmbeddedCoherenceUtils.getApplianceForManagedServer(rootAssembly,
                                                                                       serverName);
            Appliance serverAppliance =
                (Appliance)rootAssembly.getAppliances().get(applianceName);

            // getApplianceForManagedServer returns null when no appliance lists the server, so
            // there is nothing to attach the script to.
            if (null != serverAppliance) {
                for (String scriptName : STANDARD_CONTENT_RESOURCES) {
                    try {
                        InputStream scriptStream =
                            CoherenceWebScripts.getResourceAsStream(CoherenceWebScripts.toScriptResource(scriptName));
                        serverAppliance.createContentResource(scriptName,
                                                              scriptStream);
                    } catch (FileNotFoundException e) {
                        // Something corrupted about the system that caused us
                        // not to find this resource.
                        throw new IntrospectorException("Rehydration script not found",
                                                        e);
                    }
                }
            }
        }
    }

    /**
     * Create a set of coherence clusters.
     */
    private List<EmbeddedCoherenceClusterConfig> createEmbeddedClusters(Map<String, EmbeddedCoherenceConfig> embeddedConfigServerMap) {
        List<EmbeddedCoherenceClusterConfig> clusters =
            new ArrayList<EmbeddedCoherenceClusterConfig>();
        List<List<String>> partitions = partitionServers(embeddedConfigServerMap);
        int i = 1;

        for (List<String> partition : partitions) {
            // Clusters are named CoherenceCluster1, CoherenceCluster2, ... in partition order,
            // which follows the map's iteration order. The rehydrator finds clusters by the
            // "CoherenceCluster" prefix, so the two must change together.
            String clusterName = "CoherenceCluster" + i++;
            List<EmbeddedCoherenceConfig> members =
                new ArrayList<EmbeddedCoherenceConfig>();

            for (String memberName : partition) {
                members.add(embeddedConfigServerMap.get(memberName));
            }
            EmbeddedCoherenceClusterConfig cluster =
                new EmbeddedCoherenceClusterConfig(clusterName, members);
            clusters.add(cluster);
        }

        return clusters;
    }

    /**
     * Look through all the managed servers for Coherence Cluster configurations.
     * When we find a cluster configuration for a managed server, look through
     * the other managed servers to find possible cluster members.
     */
    private List<List<String>> partitionServers(Map<String, EmbeddedCoherenceConfig> embeddedConfigServerMap) {
        // A server is compared only with the first member of each partition, never with the
        // others.
        List<List<String>> partitions = new ArrayList<List<String>>();

        for (EmbeddedCoherenceConfig serverConfig : embeddedConfigServerMap.values()) {
            boolean placed = false;

            // Search the partitions for one that I belong in.
            for (List<String> partition : partitions) {
                if (partition != null && !partition.isEmpty()) {
                    // The first entry is the partition's reference server.
                    String candidate = partition.get(0);

                    // Compare this server's config with the partition's "reference" config
                    if (haveIdenticalConfigs(embeddedConfigServerMap.get(candidate),
                                             serverConfig)) {

                        // The configs match.  Add this server to the partition.
                        partition.add(serverConfig.getServerName());
                        placed = true;
                    }
                }
            }

            // If we didn't find a partition that was a good fit, make our own.
            if (!placed) {
                // A server that matches no reference starts a new partition and becomes its
                // reference.
                List<String> newPartition = new ArrayList<String>();
                newPartition.add(serverConfig.getServerName());
                partitions.add(newPartition);
            }
        }

        return partitions;
    }

    /**
     * Test whether two servers have the same cluster configuration.
     */
    private boolean haveIdenticalConfigs(EmbeddedCoherenceConfig server1,
                                         EmbeddedCoherenceConfig server2) {
        return server1.clusterEquals(server2);
    }

    /**
     * Populate the metadata that will be recorded in the root assembly.
     */
    private void populateAssembly(Assembly rootAssembly,
                                  List<EmbeddedCoherenceClusterConfig> clusters) {
        // Properties are named "<cluster>.<suffix>", e.g. "CoherenceCluster1.members" holds the
        // string form of the member names. The rehydrator reads this key back to find a server's
        // cluster.
        for (EmbeddedCoherenceClusterConfig cluster : clusters) {
            // The cluster member names are recorded in a system paameter.
            rootAssembly.setSystemProperty(buildPropertyName(cluster.getClusterName(),
                                                             "members"), true,
                                           cluster.getMemberNames().toString());
            // Record any WKA hosts that are configured for the cluster.
            // Each ip address/hostname is stored in a distinct system parameter.
            for (Map.Entry<String, String> wkaEntry :
                 cluster.getWKAMapping().entrySet()) {
                String propName =
                    buildPropertyName(cluster.getClusterName(), wkaEntry.getKey(),
                                      "server");

                // A WKA entry with a host becomes a system property. One with no host becomes an
                // empty user property, e.g. "CoherenceCluster1.ms1.server" = "".
                if (wkaEntry.getValue() != null) {
                    rootAssembly.setSystemProperty(propName, true,
                                                   wkaEntry.getValue());
                } else {
                    rootAssembly.setUserProperty(propName, true, "");
                }
            }
            // Store the multicast address associated wtih the cluster as
            // a user parameter.
            if (cluster.isMulticast()) {
                rootAssembly.setUserProperty(buildPropertyName(cluster.getClusterName(),
                                                               "multicast-address"),
                                             true, cluster.getMulticastAddress());
                // Store the configured mulitcast port, or a default value
                // if a port was not configured.
                Integer port = Integer.valueOf("7777");
                try {
                    port = Integer.valueOf(cluster.getMulticastPort());
                } catch (NumberFormatException nfe) {
                    // Don't care.  If we couldn't derive a port number
                    // from the configuration, just use the default.
                }
                rootAssembly.setUserProperty(buildPropertyName(cluster.getClusterName(),
                                                               "multicast-port"),
                                             true, port);
            }
            // For each member server, add a user parameter that contains
            // the generated port that Coherence will use for communicating
            // with the member.
            for (Map.Entry<String, String> portEntry : cluster.getMemberLocalPorts().entrySet()) {
                String propName =
                    buildPropertyName(cluster.getClusterName(), portEntry.getKey(),
                                      "localport");
                // A local port that cannot be parsed falls back to 8088, e.g.
                // "CoherenceCluster1.ms2.localport" = 8088.
                Integer lport = 8088;
                try {
                    lport = Integer.valueOf(portEntry.getValue());
                } catch (NumberFormatException nfe) {
                    // Don't care.  If we couldn't derive a port number
                    // from the configuration, just use the default.
                } catch (NullPointerException npe) {
                    // Again, use the default
                }
                rootAssembly.setUserProperty(propName, true, lport);
            }
        }
    }

    /**
     * Joins the components with dots, e.g. ("CoherenceCluster1", "ms1", "localport") gives
     * "CoherenceCluster1.ms1.localport". At least one component is required; a call with none
     * throws ArrayIndexOutOfBoundsException.
     */
    private String buildPropertyName(String... components) {
        StringBuilder sb =
            new StringBuilder(components[0]);

        for (int i = 1; i < components.length; i++) {
            sb.append(".").append(components[i]);
        }

        return sb.toString();
    }
}
