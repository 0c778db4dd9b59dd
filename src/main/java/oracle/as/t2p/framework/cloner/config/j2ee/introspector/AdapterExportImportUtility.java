package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.AdapterInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.util.WLSUtil;

/**
 * Reads the resource adapters of a domain that have a deployment plan, and writes the offline script that points the
 * adapters of the target domain at their plans.
 */
public class AdapterExportImportUtility {

	static final String ADAPTER_MODULE_TYPE = "rar";

	public List<AdapterInfoObject> getResourceAdapters(MBeanServerConnection connection) throws Exception {
		List<AdapterInfoObject> adapters = new ArrayList<AdapterInfoObject>();
		for (ObjectName deployment : getAppDeploymentsWithPlan(connection, true)) {
			AdapterInfoObject adapter = new AdapterInfoObject();
			adapter.setName((String) connection.getAttribute(deployment, "Name"));
			adapter.setPlanLocation((String) connection.getAttribute(deployment, "AbsolutePlanPath"));
			adapters.add(adapter);
		}
		return adapters;
	}

	public StringBuffer getdeployAdaptersScript(List<AdapterInfoObject> adapters, PasteArgumentBean pasteBean) {
		Map<String, String> plans = new LinkedHashMap<String, String>();
		for (AdapterInfoObject adapter : adapters) {
			plans.put(adapter.getName(), adapter.getPlanLocation());
		}
		return DomainConfigScriptGenerator.getDeploymentPlanOfflineScript(plans);
	}

	/**
	 * The AppDeployments of the domain that have a plan: the resource adapters when adapters is true, the other
	 * applications otherwise.
	 */
	static List<ObjectName> getAppDeploymentsWithPlan(MBeanServerConnection connection, boolean adapters) throws Exception {
		List<ObjectName> result = new ArrayList<ObjectName>();
		ObjectName domainConfig = WLSUtil.getRuntimeDomainConfig(connection);
		ObjectName[] deployments = (ObjectName[]) connection.getAttribute(domainConfig, "AppDeployments");
		if (deployments == null) {
			return result;
		}
		for (ObjectName deployment : deployments) {
			String plan = (String) connection.getAttribute(deployment, "AbsolutePlanPath");
			boolean isAdapter = ADAPTER_MODULE_TYPE.equalsIgnoreCase((String) connection.getAttribute(deployment, "ModuleType"));
			if (plan != null && plan.length() > 0 && isAdapter == adapters) {
				result.add(deployment);
			}
		}
		return result;
	}
}
