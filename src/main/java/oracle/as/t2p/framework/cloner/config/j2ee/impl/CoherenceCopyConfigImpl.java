/*
 * Parses the source domain's config/config.xml and builds up to two move-plan config groups. One
 * group has an entry per Coherence server, with its unicast address and port. The other has an
 * entry per Coherence cluster, with its multicast address and port read from the cluster's
 * descriptor file.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the Coherence servers and Coherence clusters of the source domain's config.xml into the move plan.
 */
public class CoherenceCopyConfigImpl extends CopyConfigImpl {

	/**
	 * These type strings are what CoherencePasteConfigImpl uses to find these groups again.
	 */
	static final String CG_TYPE_COHERENCE_SERVER = "COHERENCE_SERVER_CONFIG";
	static final String CG_TYPE_COHERENCE_CLUSTER = "COHERENCE_CLUSTER_CONFIG";

	public CoherenceCopyConfigImpl(FMWT2PCopyBean t2pCopyBean, JarOutputStream jarOutputStream, String srcId) {
		super(t2pCopyBean, jarOutputStream, srcId);
	}

	@Override
	public List<ConfigGroup> doCopyConfig() throws Exception {
		List<ConfigGroup> groups = new ArrayList<ConfigGroup>();
		String configDir = t2pCopyBean.getCopyArgumentBean().getSourceDomainLocation() + File.separator + "config";
		String configXml = configDir + File.separator + "config.xml";
		// A domain without config.xml yields an empty list, not an error.
		if (!new File(configXml).isFile()) {
			return groups;
		}
		Document config = XMLUtil.getDocumentFromXmlFile(configXml);

		CloneLogger.logInfo("CLONE-21273-INFO");
		ConfigGroup servers = new ConfigGroup();
		servers.setType(CG_TYPE_COHERENCE_SERVER);
		// Matches at any depth, in document order.
		NodeList serverNodes = config.getElementsByTagName("coherence-server");
		for (int i = 0; i < serverNodes.getLength(); i++) {
			Element server = (Element) serverNodes.item(i);
			ConfigProperty id = new ConfigProperty();
			// Entries are numbered from 1 in document order, giving CoherenceServer1,
			// CoherenceServer2 and so on.
			id.setId("CoherenceServer" + (i + 1));
			// The name is read-only because the paste side uses it to navigate to the server; the
			// address and port are writable.
			id.getConfigProperty().add(T2PMovePlanUtil.getReadOnlyConfigProperty("Coherence Server Name", childText(server, "name"), DataType.STRING));
			id.getConfigProperty().add(T2PMovePlanUtil.getWritableConfigProperty("Unicast Listen Address", childText(server, "unicast-listen-address"), DataType.STRING));
			id.getConfigProperty().add(T2PMovePlanUtil.getWritableConfigProperty("Unicast Listen Port", childText(server, "unicast-listen-port"), DataType.INTEGER));
			servers.getConfigProperty().add(id);
		}
		// A group is added only when it holds at least one entry.
		if (!servers.getConfigProperty().isEmpty()) {
			groups.add(servers);
		}

		CloneLogger.logInfo("CLONE-21274-INFO");
		ConfigGroup clusters = new ConfigGroup();
		clusters.setType(CG_TYPE_COHERENCE_CLUSTER);
		NodeList clusterNodes = config.getElementsByTagName("coherence-cluster-system-resource");
		for (int i = 0; i < clusterNodes.getLength(); i++) {
			Element cluster = (Element) clusterNodes.item(i);
			// The descriptor name is resolved against the config directory; for example,
			// coherence/c1.xml becomes <domain>/config/coherence/c1.xml.
			String descriptor = configDir + File.separator + childText(cluster, "descriptor-file-name");
			String address = null;
			String port = null;
			// If the descriptor or its params element is missing, the entry is still added, with a
			// null address and port.
			if (new File(descriptor).isFile()) {
				// Only the first coherence-cluster-params element of the descriptor is read.
				Element params = (Element) XMLUtil.getDocumentFromXmlFile(descriptor).getElementsByTagName("coherence-cluster-params").item(0);
				if (params != null) {
					address = childText(params, "multicast-listen-address");
					port = childText(params, "multicast-listen-port");
				}
			}
			ConfigProperty id = new ConfigProperty();
			id.setId("CoherenceCluster" + (i + 1));
			id.getConfigProperty().add(T2PMovePlanUtil.getReadOnlyConfigProperty("Cluster Name", childText(cluster, "name"), DataType.STRING));
			id.getConfigProperty().add(T2PMovePlanUtil.getWritableConfigProperty("Multicast Listen Address", address, DataType.STRING));
			id.getConfigProperty().add(T2PMovePlanUtil.getWritableConfigProperty("Multicast Listen Port", port, DataType.INTEGER));
			clusters.getConfigProperty().add(id);
		}
		if (!clusters.getConfigProperty().isEmpty()) {
			groups.add(clusters);
		}
		return groups;
	}

	/**
	 * Returns the trimmed text of the first direct child element with this tag, or null if there
	 * is none; nested elements with the same tag are not considered.
	 */
	private static String childText(Element parent, String name) {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i) instanceof Element && name.equals(((Element) children.item(i)).getTagName())) {
				return children.item(i).getTextContent().trim();
			}
		}
		return null;
	}
}
