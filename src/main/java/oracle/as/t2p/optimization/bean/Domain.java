/*
 * Holds a domain name together with lists of ManagedServer and NodeManager beans, which callers
 * fill and read back through the getters. The class does no lookup or validation of its own. The
 * four public string constants hold fixed text for the listen address and port of managed servers
 * and of node managers.
 */
package oracle.as.t2p.optimization.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain class, holding collections of managed servers and node managers.
 */
public class Domain {
    /**
     * Both lists start empty rather than null, so the getters return a usable list before any
     * setter runs. A setter replaces the list with the caller's own reference, and the getters
     * hand back that same list, so changes made through either side show up in this domain.
     */
    private List<ManagedServer> managedServers = new ArrayList<ManagedServer>();
    private List<NodeManager> nodeManagers = new ArrayList<NodeManager>();

    public static final String MS_LISTEN_ADDRESS_CP_NAME = "Listen Address";
    public static final String MS_LISTEN_PORT_CP_NAME = "Listen Port";
    public static final String NM_LISTEN_ADDRESS_CP_NAME = "Node Manager Listen Address";
    public static final String NM_LISTEN_PORT_CP_NAME = "Node Manager Listen Port";

    /**
     * Stays null until setDomainName is called, because adding servers or node managers to the
     * lists does not set it.
     */
    private String domainName = null;

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setManagedServers(List<ManagedServer> managedServers) {
        this.managedServers = managedServers;
    }

    public List<ManagedServer> getManagedServers() {
        return managedServers;
    }

    public void setNodeManagers(List<NodeManager> nodeManagers) {
        this.nodeManagers = nodeManagers;
    }

    public List<NodeManager> getNodeManagers() {
        return nodeManagers;
    }

    public String getTpIdIfListenPort() {
      return null; 
    }

    public String getTpIdIfListenAddress() {
      return null;
    }

    public String getTpIdIfNodeManagerListenAddress(String nodeManagerListenAddress) {
      return null;
    }
}
