/*
 * Collects the name and absolute plan path of each deployment that has a plan and is not a
 * resource adapter, then turns that list into an offline script through
 * DomainConfigScriptGenerator. The filtering is shared with AdapterExportImportUtility, called
 * with false so that rar modules are left out. getdeployApplicationsScript takes the list that
 * getApplications returns.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.ApplicationInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;

/**
 * Reads the applications of a domain (other than resource adapters) that have a deployment plan, and writes the
 * offline script that points the applications of the target domain at their plans.
 */
public class DeploymentPlansExportImportUtility {

	public List<ApplicationInfoObject> getApplications(MBeanServerConnection connection) throws Exception {
		List<ApplicationInfoObject> applications = new ArrayList<ApplicationInfoObject>();
		// Deployments with a null or empty plan path are already dropped, so every object built
		// here has a non-empty plan location.
		for (ObjectName deployment : AdapterExportImportUtility.getAppDeploymentsWithPlan(connection, false)) {
			ApplicationInfoObject application = new ApplicationInfoObject();
			application.setName((String) connection.getAttribute(deployment, "Name"));
			application.setPlanLocation((String) connection.getAttribute(deployment, "AbsolutePlanPath"));
			applications.add(application);
		}
		return applications;
	}

	public StringBuffer getdeployApplicationsScript(List<ApplicationInfoObject> applications, PasteArgumentBean pasteBean) {
		// The LinkedHashMap keeps the order of the list in the script; two applications with the
		// same name leave only the later plan path. pasteBean is not used.
		Map<String, String> plans = new LinkedHashMap<String, String>();
		for (ApplicationInfoObject application : applications) {
			plans.put(application.getName(), application.getPlanLocation());
		}
		return DomainConfigScriptGenerator.getDeploymentPlanOfflineScript(plans);
	}
}
