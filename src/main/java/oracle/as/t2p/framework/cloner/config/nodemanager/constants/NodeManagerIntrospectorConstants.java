package oracle.as.t2p.framework.cloner.config.nodemanager.constants;

import java.io.File;

/**
 * Node Manager metadata files kept in a domain home.
 */
public final class NodeManagerIntrospectorConstants {

	public static final String DOMAIN_INIT_INFO_NM_PROPERTIES = "init-info" + File.separator + "nodemanager-properties.xml";

	public static final String DOMAIN_INIT_INFO_CONFIG_NM = "init-info" + File.separator + "config-nodemanager.xml";

	private NodeManagerIntrospectorConstants() {
	}
}
