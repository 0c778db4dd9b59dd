/*
 * Turns the Coherence groups that CoherenceCopyConfigImpl puts in the move plan back into offline
 * WLST text. Each server or cluster gets a cd to its bean followed by a set line for every
 * non-empty value. The regular paste step does nothing, so the changes take effect only where the
 * caller splices these scripts into the domain script.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;

/**
 * Writes the offline WLST commands that apply the move plan's Coherence server and cluster values to the target domain.
 * The commands are spliced into the domain's readTemplate ... writeTemplate script.
 */
public class CoherencePasteConfigImpl extends PasteConfigImpl {

	public CoherencePasteConfigImpl(FMWT2PPasteBean t2pPasteBean, String srcId) {
		super(t2pPasteBean, srcId);
	}

	@Override
	public void doPasteConfig() throws FMWT2PPasteConfigException {
		// all the work is done by the offline script of getCoherenceServerConfigScript and getCoherenceClusterConfigScript
	}

	/**
	 * For example, server cs1 with address host1 and port 7000 gives cd('/CoherenceServer/cs1'),
	 * set('UnicastListenAddress','host1') and set('UnicastListenPort',7000), each on its own line.
	 * If the group is absent, the result is an empty string.
	 */
	public String getCoherenceServerConfigScript() {
		StringBuilder script = new StringBuilder();
		ConfigGroup group = getConfigGroup(CoherenceCopyConfigImpl.CG_TYPE_COHERENCE_SERVER);
		if (group == null) {
			return "";
		}
		CloneLogger.logInfo("CLONE-21275-INFO");
		for (ConfigProperty server : group.getConfigProperty()) {
			String name = getValue(server, "Coherence Server Name");
			script.append("\ncd('/CoherenceServer/").append(name).append("')");
			appendSet(script, "UnicastListenAddress", getValue(server, "Unicast Listen Address"), true);
			appendSet(script, "UnicastListenPort", getValue(server, "Unicast Listen Port"), false);
		}
		return script.append("\n").toString();
	}

	public String getCoherenceClusterConfigScript() {
		StringBuilder script = new StringBuilder();
		ConfigGroup group = getConfigGroup(CoherenceCopyConfigImpl.CG_TYPE_COHERENCE_CLUSTER);
		if (group == null) {
			return "";
		}
		CloneLogger.logInfo("CLONE-21276-INFO");
		for (ConfigProperty cluster : group.getConfigProperty()) {
			String name = getValue(cluster, "Cluster Name");
			// The cluster name appears twice in the path, and the params bean is always addressed
			// as NO_NAME_0.
			script.append("\ncd('/CoherenceClusterSystemResource/").append(name).append("/CoherenceResource/").append(name)
				.append("/CoherenceClusterParams/NO_NAME_0')");
			appendSet(script, "MulticastListenAddress", getValue(cluster, "Multicast Listen Address"), true);
			appendSet(script, "MulticastListenPort", getValue(cluster, "Multicast Listen Port"), false);
		}
		return script.append("\n").toString();
	}

	/**
	 * An empty or null value writes no set line, leaving that attribute untouched. Strings are
	 * quoted, and numbers are written bare.
	 */
	private static void appendSet(StringBuilder script, String attribute, String value, boolean quoted) {
		if (StringUtil.isNotEmpty(value)) {
			script.append("\nset('").append(attribute).append("',").append(quoted ? "'" + value + "'" : value).append(")");
		}
	}

	/**
	 * Returns the value of the first property whose name matches, ignoring case, or null if no
	 * property matches.
	 */
	private static String getValue(ConfigProperty idProperty, String name) {
		List<ConfigProperty> properties = idProperty.getConfigProperty();
		for (ConfigProperty property : properties) {
			if (name.equalsIgnoreCase(property.getName())) {
				return property.getValue();
			}
		}
		return null;
	}
}
