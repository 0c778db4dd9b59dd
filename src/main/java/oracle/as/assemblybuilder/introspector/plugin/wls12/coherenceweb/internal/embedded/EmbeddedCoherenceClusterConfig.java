/*
 * Derives cluster-wide Coherence settings from a list of member configurations that is handed in
 * and held as given. Multicast settings and the multicast-or-WKA choice come from the first member
 * only. The member list is used to name members, map each one to its local port, and match WKA
 * entries back to servers.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the embedded Coherence cluster configuration of a named cluster,
 * derived from the configurations of its members.
 */
public class EmbeddedCoherenceClusterConfig {

    private String clusterName;
    private List<EmbeddedCoherenceConfig> members;

    public EmbeddedCoherenceClusterConfig
        (String name, List<EmbeddedCoherenceConfig> members) {
        this.clusterName = name;
        this.members = members;
    }

    /**
     * Judged only from the first member: true when it has no WKA entries, and false when there are
     * no members at all.
     */
    public boolean isMulticast(){
        if (members != null && !members.isEmpty()){
            return members.get(0).getWKAs().isEmpty();
        }
        return false;
    }

    public String getClusterName() {
        return clusterName;
    }

    public List<String> getMemberNames() {
        List<String> result = new ArrayList<String>();
        for (EmbeddedCoherenceConfig member : members) {
            result.add(member.getServerName());
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Keyed by server name, so a name that repeats keeps the port of the last such member in list
     * order.
     */
    public Map<String, String> getMemberLocalPorts() {
        Map<String, String> result = new HashMap<String, String>();
        for (EmbeddedCoherenceConfig member : members) {
            result.put(member.getServerName(),
                       member.getLocalPort());
        }
        return result;
    }

    /**
     * Taken from the first member; null when the list is null or empty.
     */
    public String getMulticastAddress() {
        if (members != null && !members.isEmpty()) {
            return members.get(0).getMulticastAddress();
        }
        return null;
    }

    public String getMulticastPort() {
        if (members != null && !members.isEmpty()) {
            return members.get(0).getMulticastPort();
        }
        return null;
    }

    /**
     * Keys join the WKA name with the entry's index, for example index 2 gives "wka2", and the
     * value is the server whose local host and port match that entry, or null if none does.
     */
    public Map<String, String> getWKAMapping() {
        Map<String, String> result = new HashMap<String, String>();
        if (members != null && !members.isEmpty()) {
            Map<Integer, EmbeddedCoherenceConfig.WKA> wkas = members.get(0).getWKAs();
            for (EmbeddedCoherenceConfig.WKA wka : wkas.values()) {
                String server = findServerForWKA(wka);
                String wkaName = EmbeddedCoherenceConstants.WKA +  wka.index;
                result.put(wkaName, server);
            }
        }
        return result;
    }

    /**
     * The first member in list order whose local port and host both equal the entry's wins; the
     * entry's port and host must be non-null for the equals calls.
     */
    private String findServerForWKA(EmbeddedCoherenceConfig.WKA wka){
        for (EmbeddedCoherenceConfig member : members) {
            if (wka.port.equals(member.getLocalPort()) &&
                wka.host.equals(member.getLocalHost())){
                return member.getServerName();
            }
        }
        return null;
    }
}
