/*
 * Builds one ClusterBean per cluster of a running domain by reading MBean attributes over JMX,
 * starting from the domain configuration object that WLSUtil returns and following its Clusters
 * attribute. The connection given to the constructor is the only state kept, so each call to
 * getClusterList queries the server again and returns a new list.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.WLSUtil;

/**
 * Reads the clusters of a running domain: messaging mode, addresses and front end.
 */
public class ClusterConfigIntrospector {

	private MBeanServerConnection connection = null;

	/**
	 * The onlineMode flag is not stored; only the connection is kept.
	 */
	public ClusterConfigIntrospector(boolean onlineMode, MBeanServerConnection connection) {
		this.connection = connection;
	}

	public List<ClusterBean> getClusterList() throws Exception {
		List<ClusterBean> clusterList = new ArrayList<ClusterBean>();
		ObjectName domainConfig = WLSUtil.getRuntimeDomainConfig(connection);
		ObjectName[] clusters = (ObjectName[]) connection.getAttribute(domainConfig, "Clusters");
		// A domain whose Clusters attribute is null yields an empty list rather than an error.
		if (clusters == null) {
			return clusterList;
		}
		for (ObjectName cluster : clusters) {
			ClusterBean bean = new ClusterBean();
			bean.setClusterName((String) connection.getAttribute(cluster, "Name"));
			// The bean's cluster type is filled from the messaging mode attribute, and its unicast
			// channel from the broadcast channel attribute.
			bean.setClusterType((String) connection.getAttribute(cluster, "ClusterMessagingMode"));
			bean.setClusterAddress((String) connection.getAttribute(cluster, "ClusterAddress"));
			bean.setUnicastChannel((String) connection.getAttribute(cluster, "ClusterBroadcastChannel"));
			bean.setMulticastAddress((String) connection.getAttribute(cluster, "MulticastAddress"));
			Integer multicastPort = (Integer) connection.getAttribute(cluster, "MulticastPort");
			// Missing numeric attributes become 0 and a missing front end host becomes an empty
			// string, so those three fields never hold null; the addresses read above are stored
			// as returned and may be null.
			bean.setMulticastPort(multicastPort == null ? 0 : multicastPort.intValue());
			String frontEndHost = (String) connection.getAttribute(cluster, "FrontendHost");
			bean.setFrondEndHost(frontEndHost == null ? "" : frontEndHost);
			Integer frontEndPort = (Integer) connection.getAttribute(cluster, "FrontendHTTPPort");
			bean.setFrondEndPort(frontEndPort == null ? 0 : frontEndPort.intValue());
			CloneLogger.logTraceMessage("Cluster found: " + bean.getClusterName() + " (" + bean.getClusterType() + ")");
			clusterList.add(bean);
		}
		return clusterList;
	}
}
