/*
 * A mutable holder for one server's embedded Coherence settings, filled through setters, where
 * every string starts null and the WKA map starts empty. clusterEquals compares only multicast
 * address, multicast port and the WKA map, so servers that differ in name or local host and port
 * can still belong to one cluster. WKA is a value type whose equality covers index, host and port,
 * which is what lets the WKA map comparison work.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.HashMap;
import java.util.Map;

public class EmbeddedCoherenceConfig {

    private String serverName = null;
    private String serverListenAddress = null;
    private String serverListenPort = null;
    private String clusterName = null;
    private String multicastAddress = null;
    private String multicastPort = null;
    private String localHost = null;
    private String localPort = null;
    /**
     * Keyed by WKA index; setWKA with an index already present replaces the earlier entry.
     */
    private Map<Integer, WKA> wkaMap = new HashMap<Integer, WKA>();

    public void setServerName(String name) {
        serverName = name;        
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerListenAddress(String address) {
        serverListenAddress = address;
    }

    /**
     * Returns the value stored by setServerListenAddress.
     */
    public String getServerListAddress() {
        return serverListenAddress;
    }
    
    public void setServerListenPort(String port) {
        serverListenPort = port;
    }

    /**
     * Returns the value stored by setServerListenPort.
     */
    public String getServerListPort() {
        return serverListenPort;
    }
    
    public void setClusterName(String cluster) {
        clusterName = cluster;
    }

    public String getClusterName() {
        return clusterName;
    }
    
    public void setMulticastAddress(String address) {
        multicastAddress = address;
    }

    public String getMulticastAddress() {
        return multicastAddress;
    }

    public void setMulticastPort(String port) {
        multicastPort = port;
    }

    public String getMulticastPort() {
        return multicastPort;
    }

    public void setLocalHost(String host) {
        localHost = host;
    }
    
    public String getLocalHost(){
        return localHost;
    }
    
    public void setLocalPort(String port) {
        localPort = port;
    }

    public String getLocalPort() {
        return localPort;
    }

    /**
     * Returns the internal map itself, so changes made by the caller change this object's WKAs and
     * its clusterEquals result.
     */
    public Map<Integer, WKA> getWKAs() {
        return wkaMap;
    }

    public void setWKA(int index, WKA wka) {
        wkaMap.put(index, wka);
    }

    /**
     * Each field is compared null-safely, and other must be non-null; the maps are equal only if
     * every index maps to a WKA with the same index, host and port.
     */
    public boolean clusterEquals(EmbeddedCoherenceConfig other) {
        if (multicastAddress == null) {
            if (other.multicastAddress != null)
                return false;
        } else if (!multicastAddress.equals(other.multicastAddress))
            return false;
        if (multicastPort == null) {
            if (other.multicastPort != null)
                return false;
        } else if (!multicastPort.equals(other.multicastPort))
            return false;
        if (wkaMap == null) {
            if (other.wkaMap != null)
                return false;
        } else if (!wkaMap.equals(other.wkaMap))
            return false;
        return true;
    }

    /**
     * Public fields with no checks; index repeats the map key under which setWKA stores the entry.
     */
    public static class WKA {
        public int index;
        public String host;
        public String port;

        /**
         * Combines host, index and port with the 31 multiplier, so WKAs that equals treats as
         * equal also hash the same when used in maps.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((host == null) ? 0 : host.hashCode());
            result = prime * result + index;
            result = prime * result + ((port == null) ? 0 : port.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Compares runtime classes, so an instance of a subclass is never equal to a plain
            // WKA.
            if (getClass() != obj.getClass())
                return false;
            WKA other = (WKA) obj;
            if (host == null) {
                if (other.host != null)
                    return false;
            } else if (!host.equals(other.host))
                return false;
            if (index != other.index)
                return false;
            if (port == null) {
                if (other.port != null)
                    return false;
            } else if (!port.equals(other.port))
                return false;
            return true;
        }

        
    }
}
