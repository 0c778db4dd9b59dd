/*
 * Holds one node manager's details as strings: the domain and machine names, plus the node manager
 * listen address and port, each with a matching tpId field. All fields start null. Each is read
 * and written only through its own getter and setter, with no checks between them.
 */
package oracle.as.t2p.optimization.bean;

/**
 * Bean class to hold data for a node manager in a domain
 */
public class NodeManager {
    /**
     * Stays null until setDomainName is called, because placing the bean in a Domain's list does
     * not set it.
     */
    private String domainName = null;
    private String machineName = null;
    private String nodeManagerListenAddress = null;
    /**
     * The port is kept as text, so it is neither parsed nor range-checked, and any string,
     * including an empty one, is stored as given.
     */
    private String nodeManagerListenPort = null;
    private String nodeManagerListenAddresstpId = null;
    private String nodeManagerListenPortTpId = null;


    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setNodeManagerListenAddress(String nodeManagerListenAddress) {
        this.nodeManagerListenAddress = nodeManagerListenAddress;
    }

    public String getNodeManagerListenAddress() {
        return nodeManagerListenAddress;
    }

    public void setNodeManagerListenPort(String nodeManagerListenPort) {
        this.nodeManagerListenPort = nodeManagerListenPort;
    }

    public String getNodeManagerListenPort() {
        return nodeManagerListenPort;
    }

    public void setNodeManagerListenAddresstpId(String nodeManagerListenAddresstpId) {
        this.nodeManagerListenAddresstpId = nodeManagerListenAddresstpId;
    }

    public String getNodeManagerListenAddresstpId() {
        return nodeManagerListenAddresstpId;
    }

    public void setNodeManagerListenPortTpId(String nodeManagerListenPortTpId) {
        this.nodeManagerListenPortTpId = nodeManagerListenPortTpId;
    }

    public String getNodeManagerListenPortTpId() {
        return nodeManagerListenPortTpId;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
