/*
 * Keeps private copies of the server, cluster system resource, cluster and machine configs and
 * answers cross-reference queries by linear scans that compare names. A cache server is mapped to
 * its system resource name and then to the cluster with that name. A managed server is mapped to
 * clusters through the resources that target it, a server to its machine, and a well known address
 * to a server by unicast address and port. Null arguments throw IllegalArgumentException, while
 * lookups that find nothing return null or an empty list.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.CoherenceWebConfig;

/**
 * Implementation of the Coherence config interface.
 */
public class CoherenceWebConfigImpl implements CoherenceWebConfig {

    private ArrayList<CoherenceServerConfig> servers;
    private ArrayList<CoherenceClusterSystemResourceConfig> systemResources;
    private ArrayList<CoherenceClusterConfig> clusters;
    private ArrayList<MachineConfig> machines;

    /**
     * Constructor. All arguments required. The input lists will be copied.
     */
    public CoherenceWebConfigImpl(List<CoherenceServerConfig> servers,
            List<CoherenceClusterSystemResourceConfig> systemResources,
            List<CoherenceClusterConfig> clusters,
            List<MachineConfig> machines) {

        // Copying keeps later changes to the caller's lists out of this object. A null list makes
        // the ArrayList constructor throw NullPointerException.
        this.servers = new ArrayList<>(servers);
        this.systemResources = new ArrayList<>(systemResources);
        this.clusters = new ArrayList<>(clusters);
        this.machines = new ArrayList<>(machines);
    }

    @Override
    public List<CoherenceServerConfig> getServerConfigs() {
        // Returns a read-only view of the copy, but the config objects in it are shared with the
        // caller.
        return Collections.unmodifiableList(servers);
    }

    @Override
    public List<CoherenceClusterSystemResourceConfig> getClusterSystemResourcesConfigs() {
        return Collections.unmodifiableList(systemResources);
    }

    @Override
    public List<CoherenceClusterConfig> getClusterConfigs() {
        return Collections.unmodifiableList(clusters);
    }

    /**
     * Returns the machine configurations.
     * @return the unmodifiable list of machine configurations
     */
    public List<MachineConfig> getMachineConfigs() {
        return Collections.unmodifiableList(machines);
    }

    @Override
    public CoherenceClusterConfig getClusterForCacheServer(String cacheServerName) {

        if (null == cacheServerName) {
            throw new IllegalArgumentException("null cache server name");
        }
        // Find the server configuration
        CoherenceServerConfig soughtConfig = null;
        // The scan does not stop at a match, so if two servers share a name the later one wins.
        for (CoherenceServerConfig server : servers) {
            if (cacheServerName.equals(server.getName())) {
                soughtConfig = server;
            }
        }
        if (soughtConfig == null) {
            // server not in config
            return null;
        }
        // The server's system resource name is compared with cluster names, so a cluster counts
        // only if its name equals the resource name.
        String clusterResourceName = soughtConfig.getCoherenceClusterSystemResource();
        if (clusterResourceName == null) {
            // corrupt config
            return null;
        }

        // find the cluster config corresponding to the cluster system resource
        for (CoherenceClusterConfig cluster : clusters) {
            if (clusterResourceName.equals(cluster.getName())) {
                return cluster;
            }
        }

        // inconsistent config
        return null;
    }

    @Override
    public List<CoherenceClusterConfig> getClustersForManagedServer(String managedServerName) {

        if (null == managedServerName) {
            throw new IllegalArgumentException("null managed server name");
        }
        // find all the cluster system resources that have this server in their targets
        ArrayList<String> clusterNames = new ArrayList<>();
        for (CoherenceClusterSystemResourceConfig systemResource : systemResources) {
            // Targets are split on commas without trimming, so "ms1,ms2" matches "ms2", but "ms1,
            // ms2" gives " ms2" and does not.
            if (systemResource.getTargetList().contains(managedServerName)) {
                clusterNames.add(systemResource.getName());
            }
        }

        // find the cluster config corresponding to the cluster system resource
        ArrayList<CoherenceClusterConfig> result = new ArrayList<>();
        // Results follow the order of the cluster list. A name collected twice still adds each
        // cluster only once.
        for (CoherenceClusterConfig cluster : clusters) {
            if (clusterNames.contains(cluster.getName())) {
                result.add(cluster);
            }
        }

        return result;
    }

    @Override
    public List<String> getTargetsForCluster(String clusterName) {
        if (null == clusterName) {
            throw new IllegalArgumentException("null cluster name");
        }
        for (CoherenceClusterSystemResourceConfig resource : systemResources) {
            if (clusterName.equals(resource.getName())) {
                // Only the first resource with this name is used.
                return resource.getTargetList();
            }
        }
        // not found, so return an empty list
        return Collections.emptyList();
    }

    @Override
    public List<CoherenceServerConfig> getServersForCluster(String clusterName) {
        if (null == clusterName) {
            throw new IllegalArgumentException("null cluster name");
        }

        ArrayList<CoherenceServerConfig> result = new ArrayList<>();

        for (CoherenceServerConfig server : servers) {
            // Here the cluster name is matched against each server's system resource name, not
            // against a cluster config's name.
            if (clusterName.equals(server.getCoherenceClusterSystemResource())) {
                result.add(server);
            }
        }

        return result;
    }


    @Override
    public MachineConfig getMachineForServer(CoherenceServerConfig server) {
        if (server == null) {
            throw new IllegalArgumentException("null server name");
        }

        // get machine name
        String machineName = server.getMachine();
        // A server with no machine element has no machine to look up.
        if (machineName == null) {
            return null;
        }

        // get machine
        for (MachineConfig machine : machines) {
            if (machineName.equals(machine.getName())) {
                return machine;
            }
        }

        return null;
    }

    @Override
    public CoherenceServerConfig matchServerToWellKnownAddress(WellKnownAddressConfig wka) {
        if (wka == null) {
            throw new IllegalArgumentException("null well known address name");
        }

        String wkaHost = wka.getListenerAddress();
        String wkaPort = wka.getListenerPort();

        // Returns the first server whose unicast address and port both match. For example, a WKA
        // with no address and port "8088" matches a server that has no address and port "8088".
        for (CoherenceServerConfig server : servers) {
             if (match(wkaHost, server.getUnicastListenerAddress()) &&
                     match(wkaPort, server.getUnicastListenerPort())) {
                 return server;
             }
        }

        return null;
    }

    private boolean match(String wkaStr, String serverStr) {
        // Two nulls count as equal, but null never matches a non-null value.
        return ((wkaStr == null && serverStr == null) ||
                (wkaStr != null && wkaStr.equals(serverStr)));
    }
}
