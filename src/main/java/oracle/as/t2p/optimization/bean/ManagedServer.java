/*
 * Holds one managed server's details as strings: its domain and server names, its own listen
 * address and port, and the listen address and port of a node manager. Each address and port is
 * paired with a tpId field. Every field starts null and changes only through its own setter, with
 * no validation or cross-field check, so setting an address leaves its tpId untouched.
 */
package oracle.as.t2p.optimization.bean;

/**
 * Bean class to store managed server details in a domain.
 */
public class ManagedServer {
    /**
     * Not filled in when the server is added to a Domain's list, so callers must call
     * setDomainName themselves.
     */
    private String domainName = null;
    private String serverName = null;
    private String listenAddress = null;
    /**
     * The port is kept as text, so a value such as "7001" is never parsed or range-checked, and a
     * non-numeric value is stored as given.
     */
    private String listenPort = null;
    private String listenAddressTpId = null;
    /**
     * The accessors for this field use the spelling Tpid, while the node manager address accessors
     * use tpId, so callers must match each name exactly.
     */
    private String listenPortTpid = null;
    /**
     * These node manager values are held on the server itself, separate from any NodeManager bean
     * in the same Domain, and nothing here keeps the two in step.
     */
    private String nodeManagerListenAddress  = null;
    private String nodeManagerListenPort = null;
    private String nodeManagerListenAddresstpId = null;
    private String nodeManagerListenPortTpId = null;


    public String getDomainName() {
        return domainName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setListenAddress(String listenAddress) {
        this.listenAddress = listenAddress;
    }

    public String getListenAddress() {
        return listenAddress;
    }

    public void setListenPort(String listenPort) {
        this.listenPort = listenPort;
    }

    public String getListenPort() {
        return listenPort;
    }

    public void setListenAddressTpId(String listenAddressTpId) {
        this.listenAddressTpId = listenAddressTpId;
    }

    public String getListenAddressTpId() {
        return listenAddressTpId;
    }

    public void setListenPortTpid(String listenPortTpid) {
        this.listenPortTpid = listenPortTpid;
    }

    public String getListenPortTpid() {
        return listenPortTpid;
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
