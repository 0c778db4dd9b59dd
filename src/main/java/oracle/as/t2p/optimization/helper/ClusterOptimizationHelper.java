/*
 * Matches cluster address references against server config properties and checks cluster address
 * strings against regular-expression patterns. getTpIdForHostOrMSNameColonPort scans a list of
 * server properties and uses a private helper to compare each server's Server Name, Listen Address
 * and Listen Port children with a host-or-name reference and a port reference. When a server
 * yields both parts, it returns them joined by a colon. Matched servers are set to null in the
 * caller's list, so repeated calls on the same list cannot claim one server twice. The static
 * pattern checks delegate to PatternUtil.
 */
package oracle.as.t2p.optimization.helper;

import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;

public class ClusterOptimizationHelper {

	/**
	 * The getters return these lists themselves, not copies, so anything a caller adds becomes
	 * part of this instance's state.
	 */
	private List<String> managedServersDetailsPerDomain = new ArrayList<String>();
	private List<String> nodeManagersDetailsPerDomain = new ArrayList<String>();
	private List<String> ClustersDetailsPerDomain = new ArrayList<String>();
	
	/**
	 * Patterns for cluster address values.
	 */
	private static final String CLUSTER_HOST_OR_MSNAME_COLON_PORT = "[\\w\\.\\-]+:[0-9]+";
	private static final String CLUSTER_T3_COLON_CLUSTER_NAME = "t3://[\\w]+";
	private static final String CLUSTER_HOSTORMSNAME_COLON_PORT_OR_T3_COLON_CLUSTERNAME = "([\\w\\.\\-]+:[0-9]+)|(t3://[\\w]+)";
	private static final String CLUSTER_HOSTPORT_OR_MSPORT_OR_T3CLUSTER_OR_MIX = "(" + CLUSTER_HOSTORMSNAME_COLON_PORT_OR_T3_COLON_CLUSTERNAME + ")" + "([\\s]*,[\\s]*" + "(" + CLUSTER_HOSTORMSNAME_COLON_PORT_OR_T3_COLON_CLUSTERNAME + ")" + ")*";

	/**
	 * 
	 * This method iterates over the server list & tries to find a match for the hostOrMSNameRef:portNoRef combination. 
	 * A matched server is set to null in the list.
	 * 
	 * @param cpServerList server config properties
	 * @param cpMachineList machine config properties
	 * @param hostOrMSNameRef host or managed server name
	 * @param listenAddressPortRef port number
	 * @return tpid for hostOrMSNameRef:portNoRef, or null if not found.
	 */
	public String getTpIdForHostOrMSNameColonPort(List<ConfigProperty> cpServerList, List<ConfigProperty> cpMachineList, String hostOrMSNameRef, String listenAddressPortRef) {

		if(StringUtil.isEmpty(hostOrMSNameRef) || StringUtil.isEmpty(listenAddressPortRef))
			return null;
		// An empty server list can match nothing.
		if(cpServerList == null || cpServerList.size() <1)
			return null;

		String listenTpId_only=null;
		for (int idx = 0; idx < cpServerList.size(); idx++) {
			ConfigProperty cpServer = cpServerList.get(idx);
			if(cpServer!=null){
				List<String> tpIdList = getTpIdForHostOrMSNameColonPortFromServer(cpServer, hostOrMSNameRef, listenAddressPortRef);
				// The helper returns either null or a two-element list of [host part, port tpid];
				// anything else is skipped.
				if(tpIdList==null || tpIdList.size()!=2)
					continue;
				/* Mark the matched server as used. */
				cpServerList.set(idx,null);
				// Example: parts ["a1","p1"] give "a1:p1" and end the scan at once.
				if(StringUtil.isNotEmpty(tpIdList.get(0)) && StringUtil.isNotEmpty(tpIdList.get(1)))
					return tpIdList.get(0)+":"+tpIdList.get(1);
				else
					listenTpId_only=tpIdList.get(1);
			}
		}

		// No server matched, not even by port alone.
		if ( StringUtil.isEmpty(listenTpId_only))
			return null;

		String tpidForHostOrMsNameFromNMLA = null;
		if(StringUtil.isNotEmpty(listenTpId_only) && StringUtil.isNotEmpty(tpidForHostOrMsNameFromNMLA)){
			return tpidForHostOrMsNameFromNMLA + ":" + listenTpId_only;
		}
		return null;
	}

	/**	Matches "hostOrMSNameRef" with Server[Name|ListenAddr] & listenAddressPortRef with Server[ListenPort].
	    If the listen address is missing, empty or "LocalAddress", only the port is matched.
	  * @param cpServer, hostOrMSNameRef, listenAddressPortRef
	  * @return returns List<String> containing hostName's tpId & portNo's tpid
	 */
	private List<String>  getTpIdForHostOrMSNameColonPortFromServer(ConfigProperty cpServer, String hostOrMSNameRef, String listenAddressPortRef) {
		if(StringUtil.isEmpty(hostOrMSNameRef) || StringUtil.isEmpty(listenAddressPortRef))
			return null;
		if(cpServer == null)
			return null;
		// A server without children has nothing to compare.
		List<ConfigProperty> cp_list_child = cpServer.getConfigProperty();
		if(cp_list_child ==null || cp_list_child.size() < 1)
			return null;
		String tpIdForHostOrMSName = null;
		String tpIdForListenAddressPortNumber = null;
		
		String serverName = null;
		String listenAddress = null;
		String listenPort = null;
		String listenAddressTpId = null;
		String listenPortTpId =null;
		
		for (ConfigProperty cp_child : cp_list_child) {
			// Children with a null name or value are skipped, so a Listen Address with a null
			// value counts as absent.
			if (cp_child != null && cp_child.getName() != null && cp_child.getValue()!=null) {
				String propName = cp_child.getName().trim();
				String propValue = cp_child.getValue();
			    String propTpId = cp_child.getTpid();
				if(propValue !=null)
				propValue = propValue.trim();
				// Names are compared after trimming, exactly and case-sensitively; if a name
				// repeats, the last value wins.
				if (propName.equals("Server Name")) {
					serverName = propValue;
				} else if (propName.equals("Listen Address")) {
					listenAddress = propValue;
					listenAddressTpId = propTpId;
				} else if (propName.equals("Listen Port")) {
					listenPort = propValue;
					listenPortTpId = propTpId;
				}
			}
		}
		// Check if referred hostOrMSNameRef:port exists in ConfigGroup of server type 
		if (serverName!=null && serverName.equals(hostOrMSNameRef) && listenPort!=null && listenPort.equals(listenAddressPortRef)) {
			tpIdForHostOrMSName  = serverName;
			tpIdForListenAddressPortNumber  = listenPortTpId;
		} else if (listenAddress !=null && listenAddress.equals(hostOrMSNameRef) && listenPort!=null && listenPort.equals(listenAddressPortRef)) {
			tpIdForHostOrMSName = listenAddressTpId;
			tpIdForListenAddressPortNumber  = listenPortTpId;
		} else if ( (listenAddress ==null || (listenAddress !=null && (listenAddress.equals("") || listenAddress.equals("LocalAddress")))) 
						&& listenPort!=null && listenPort.equals(listenAddressPortRef)
		){
			// With the listen address absent, empty or LocalAddress, only the port can match, so
			// the result is [null, p1].
			tpIdForListenAddressPortNumber  = listenPortTpId;
		}
			
		// Null when nothing matched; otherwise the list may still hold one null element.
		if(StringUtil.isEmpty(tpIdForHostOrMSName) && StringUtil.isEmpty(tpIdForListenAddressPortNumber))
			return null;
		List<String> tp_id_host_colon_port = new ArrayList<String>();
		tp_id_host_colon_port.add(tpIdForHostOrMSName);
		tp_id_host_colon_port.add(tpIdForListenAddressPortNumber);
		return tp_id_host_colon_port;
	}




	public List<String> getManagedServersDetailsPerDomain() {
		return this.managedServersDetailsPerDomain;
	}

	public List<String> getNodeManagersDetailsPerDomain() {
		return this.nodeManagersDetailsPerDomain;
	}

	public List<String> getClustersDetailsPerDomain() {
		return this.ClustersDetailsPerDomain;
	}
	
	public static boolean isClusterValueExactlyMatchingWithAllType(String clusterValue) {
		return PatternUtil.isExactMaching(clusterValue, CLUSTER_HOSTPORT_OR_MSPORT_OR_T3CLUSTER_OR_MIX );
	}

	public static boolean isClusterValueExactlyMatchingWithHostOrMsColonPortPattern(String clusterValue) {
		return PatternUtil.isExactMaching(clusterValue, CLUSTER_HOST_OR_MSNAME_COLON_PORT );
	}
	
	public static boolean isClusterValueExactlyMatchingWithT3Pattern(String clusterValue) {
		return PatternUtil.isExactMaching(clusterValue, CLUSTER_T3_COLON_CLUSTER_NAME);
	}
}
