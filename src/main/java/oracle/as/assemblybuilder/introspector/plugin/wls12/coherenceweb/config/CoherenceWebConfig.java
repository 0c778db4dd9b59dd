/*
 * Gives read access to the domain's Coherence*Web configuration. Server, cluster and cluster
 * system-resource settings can be listed, and the links between them resolved by name. That covers
 * a server's clusters, a cluster's targets and servers, a server's machine, and the server
 * matching a well-known address.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config;

import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceClusterConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceClusterSystemResourceConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.CoherenceServerConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.MachineConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config.WellKnownAddressConfig;

/**
 * The interface to this domain's coherenceweb configurations
 */
public interface CoherenceWebConfig {

    public List<CoherenceServerConfig> getServerConfigs();

    public List<CoherenceClusterSystemResourceConfig> getClusterSystemResourcesConfigs();
    
    public List<CoherenceClusterConfig> getClusterConfigs();
    
    /**
     * A cache server resolves to one cluster, whereas a managed server may belong to several.
     */
    public CoherenceClusterConfig getClusterForCacheServer(String serverName);
    
    public List<CoherenceClusterConfig> getClustersForManagedServer(String serverName);
    
    public List<String> getTargetsForCluster(String clusterName);

    public List<CoherenceServerConfig> getServersForCluster(String clusterName);
    
    /**
     * Takes the server's config object itself, despite the parameter name serverName.
     */
    public MachineConfig getMachineForServer(CoherenceServerConfig serverName);
    
    public CoherenceServerConfig matchServerToWellKnownAddress(WellKnownAddressConfig wka);
}
