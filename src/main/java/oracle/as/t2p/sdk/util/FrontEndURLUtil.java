/*
 * Reads the front-end host and port settings of a WebLogic domain's servers and clusters over JMX
 * into one map, then writes and runs WLST offline scripts that either reapply those settings or
 * blank them for one server and its cluster. initializeFrondEndMappings must run first: both
 * script methods do nothing while the map is null or empty, or when the server name is not a key
 * in it. Server and cluster entries share one map keyed by name, and a server entry marked as
 * clustered carries the cluster name used to find the cluster entry. Each generated script holds
 * imports, the two Python function definitions built here, the offline open of the domain, the
 * calls, and the update-and-exit step.
 */
package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.util.CloneLogger;

public class FrontEndURLUtil {
	/**
	 * Maps server names and cluster names to FrontEndURLBean values in one raw HashMap, so a later
	 * put under the same name replaces the earlier entry.
	 */
	private HashMap frondEndMappings;

	/**
	 * Walks DomainRuntimeService to DomainConfiguration to Servers, reading each server's
	 * WebServer FrontendHost and FrontendHTTPPort plus its Cluster. Repeated calls add to the
	 * existing map rather than clearing it. Any exception, including one from intValue() on a null
	 * port, ends the scan with no message and keeps the entries stored so far.
	 */
	public void initializeFrondEndMappings(MBeanServerConnection connection) {

		if (frondEndMappings == null) {
			frondEndMappings = new HashMap();
		}
		try {
			ObjectName runtimeService = new ObjectName(
					"com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");

			ObjectName[] servers = (ObjectName[]) connection.getAttribute(dmnCfg, "Servers");

			String frondendHostServer = null;
			FrontEndURLBean serverBean = null;

			for (ObjectName server : servers) {

				String name = (String) connection.getAttribute(server, "Name");
				ObjectName webServer = (ObjectName) connection.getAttribute(server, "WebServer");

				frondendHostServer = (String) connection.getAttribute(webServer, "FrontendHost");
				Integer frondendPortServer = (Integer) connection.getAttribute(webServer, "FrontendHTTPPort");

				ObjectName cluster = (ObjectName) connection.getAttribute(server, "Cluster");
				// A clustered server is stored even with no front end of its own, because its
				// entry records the cluster name; the bean turns a null host into "" and a port of
				// 0 or less into 0.
				if (cluster != null) {
					String frondendHost;
					String clusterName = (String) connection.getAttribute(cluster, "Name");
					serverBean = new FrontEndURLBean(frondendHostServer, frondendPortServer, true, clusterName);
					this.frondEndMappings.put(name, serverBean);

					frondendHost = (String) connection.getAttribute(cluster, "FrontendHost");

					Integer frondendPort = (Integer) connection.getAttribute(cluster, "FrontendHTTPPort");
					// The cluster entry is added only when the cluster has a host and a positive
					// port; otherwise setFrontEndURL finds no cluster entry and skips the cluster
					// call.
					if ((frondendHost == null) || (frondendPort.intValue() <= 0))
						continue;
					serverBean = new FrontEndURLBean(frondendHost, frondendPort, false, "");
					this.frondEndMappings.put(clusterName, serverBean);
				} else {
					// A standalone server is kept only with a host and a positive port; with host
					// null or port 0 it is left out and both script methods then do nothing for
					// it.
					if ((frondendHostServer == null) || (frondendPortServer.intValue() <= 0))
						continue;
					serverBean = new FrontEndURLBean(frondendHostServer, frondendPortServer, false, "");
					this.frondEndMappings.put(name, serverBean);
				}
			}
		} catch (Exception e) {
		}
	}

	public void unSetFrondEndURL(String serverName, String domainHome, String targetMWH) throws IOException, Exception {
		if ((this.frondEndMappings != null) && (this.frondEndMappings.size() > 0)) {
			StringBuffer script = new StringBuffer();
			// On Windows the path goes inside a Python string literal, so backslashes are doubled:
			// "C:/dom" becomes "C:\dom", then "C:\\dom"; a path that already had doubled
			// backslashes reaches four after the second replace and the third folds them back to
			// two.
			if (ServerStartUtility.isWindows()) {
				domainHome = domainHome.replace("/", "\\");
				domainHome = domainHome.replace("\\", "\\\\");
				domainHome = domainHome.replace("\\\\\\\\", "\\\\");
			}

			if (this.frondEndMappings.containsKey(serverName)) {
				script.append("\n");
				script.append(DomainConfigScriptGenerator.generateScriptImports());
				script.append("\n");
				script.append(getClusterFrondEndURLMethodDef());
				script.append("\n");
				script.append(getServerFrondEndURLMethodDef());
				script.append("\n");
				script.append(DomainConfigScriptGenerator.generateMainFlowOffline(domainHome));
				script.append("\n");
				CloneLogger.logTrace("CLONE-22277-TRC", new Object[] { serverName });
				FrontEndURLBean serverValues = (FrontEndURLBean) this.frondEndMappings.get(serverName);
				// Blanks the server's front end by passing an empty host and port 0 to the
				// generated function.
				script.append("setServerFrondEndURL(" + "'" + serverName + "'" + "," + "''" + "," + "0" + ")");
				script.append("\n");
				// The cluster is blanked only when the server was recorded as clustered and the
				// cluster had its own front end in the map.
				if ((serverValues.isHasCluster())
						&& (this.frondEndMappings.containsKey(serverValues.getClusterName()))) {
					CloneLogger.logTrace("CLONE-22277-TRC", new Object[] { serverValues.getClusterName() });
					FrontEndURLBean clusterValues = (FrontEndURLBean) this.frondEndMappings
							.get(serverValues.getClusterName());
					script.append("setClusterFrondEndURL(" + "'" + serverValues.getClusterName() + "'" + "," + "''" + ","
							+ "0" + ")");
					script.append("\n");
				}

				script.append("\n");
				script.append(DomainConfigScriptGenerator.updateAndExitDomain());

				// The script is saved as a file and run by WLST from the WebLogic server home
				// found under targetMWH.
				File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
				WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
				wlstUtil.executePyScript(WLSUtil.getWLSServerHome(targetMWH), pythonScript);
			}
		}
	}

	public void setFrontEndURL(String serverName, String domainHome, String targetMWH)
			throws IOException, Exception {

		if ((this.frondEndMappings != null) && (this.frondEndMappings.size() > 0)) {
			StringBuffer script = new StringBuffer();
			if (ServerStartUtility.isWindows()) {
				domainHome = domainHome.replace("/", "\\");
				domainHome = domainHome.replace("\\", "\\\\");
				domainHome = domainHome.replace("\\\\\\\\", "\\\\");
			}

			if (this.frondEndMappings.containsKey(serverName)) {
				script.append("\n");
				script.append(DomainConfigScriptGenerator.generateScriptImports());
				script.append("\n");
				script.append(getClusterFrondEndURLMethodDef());
				script.append("\n");
				script.append(getServerFrondEndURLMethodDef());
				script.append("\n");
				script.append(DomainConfigScriptGenerator.generateMainFlowOffline(domainHome));
				script.append("\n");

				CloneLogger.logTrace("CLONE-22278-TRC", new Object[] { serverName });
				FrontEndURLBean serverValues = (FrontEndURLBean) this.frondEndMappings.get(serverName);
				// Writes the stored values back with the host quoted and the port as a plain
				// number, e.g. setServerFrondEndURL('ms1','web1',8080); a clustered server with no
				// own front end gets '' and 0.
				script.append("setServerFrondEndURL(" + "'" + serverName + "'" + "," + "'"
						+ serverValues.getFrondEndHost() + "'" + "," + serverValues.getFrontEndPort() + ")");
				script.append("\n");
				if ((serverValues.isHasCluster())
						&& (this.frondEndMappings.containsKey(serverValues.getClusterName()))) {
					String clusterName = serverValues.getClusterName();
					CloneLogger.logTrace("CLONE-22278-TRC", new Object[] { clusterName });
					FrontEndURLBean clusterValues = (FrontEndURLBean) this.frondEndMappings.get(clusterName);
					script.append("setClusterFrondEndURL(" + "'" + clusterName + "'" + "," + "'"
							+ clusterValues.getFrondEndHost() + "'" + "," + clusterValues.getFrontEndPort() + ")");
					script.append("\n");
				}

				script.append("\n");
				script.append(DomainConfigScriptGenerator.updateAndExitDomain());

				File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
				WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
				wlstUtil.executePyScript(WLSUtil.getWLSServerHome(targetMWH), pythonScript);
			}
		}
	}

	/**
	 * Returns a Python function that changes to the root and then to Cluster/<name> before setting
	 * both attributes; the six-space indent makes the cd and set lines its body.
	 */
	private String getClusterFrondEndURLMethodDef() {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("def setClusterFrondEndURL(clusterName,frondEndHost,frondEndPort):");
		script.append("\n");
		script.append("      cd('/')");
		script.append("\n");
		script.append("      cd('Cluster/'+clusterName)");
		script.append("\n");
		script.append("      set('FrontendHost',frondEndHost)");
		script.append("\n");
		script.append("      set('FrontendHTTPPort',frondEndPort)");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Returns a Python function for the server's WebServer bean at
	 * Server/<name>/WebServer/NO_NAME_0; the try/except keeps a failing cd or set from stopping
	 * the script and prints a note instead.
	 */
	private String getServerFrondEndURLMethodDef() {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("def setServerFrondEndURL(serverName,frondEndHost,frondEndPort):");
		script.append("\n");
		script.append("      cd('/')");
		script.append("\n");
		script.append("      try:");
		script.append("\n");
		script.append("         cd('Server/'+serverName+'/WebServer/NO_NAME_0')");
		script.append("\n");
		script.append("         set('FrontendHost',frondEndHost)");
		script.append("\n");
		script.append("         set('FrontendHTTPPort',frondEndPort)");
		script.append("\n");
		script.append("      except:");
		script.append("\n");
		script.append("         print 'The above error message about cd() failed is benign and can be ignored.'");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Holds one front end: host defaults to "" and port to 0 so unset values can still be written
	 * into a script; hasCluster is true only for server entries whose server belongs to a cluster.
	 */
	private class FrontEndURLBean {
		private String frondEndHost = "";
		private Integer frontEndPort = Integer.valueOf(0);
		private boolean hasCluster;
		private String clusterName;

		/**
		 * A null host or a port of 0 or less keeps the default; a null port throws
		 * NullPointerException from intValue().
		 */
		public FrontEndURLBean(String frondEndHost, Integer frondEndPort, boolean hasCluster, String clusterName) {
			if (frondEndHost != null) {
				setFrondEndHost(frondEndHost);
			}
			if (frondEndPort.intValue() > 0) {
				setFrontEndPort(frondEndPort);
			}
			setHasCluster(hasCluster);
			setClusterName(clusterName);
		}

		public void setFrondEndHost(String frondEndHost) {
			this.frondEndHost = frondEndHost;
		}

		public String getFrondEndHost() {
			return this.frondEndHost;
		}

		public void setFrontEndPort(Integer frontEndPort) {
			this.frontEndPort = frontEndPort;
		}

		public Integer getFrontEndPort() {
			return this.frontEndPort;
		}

		public void setHasCluster(boolean hasCluster) {
			this.hasCluster = hasCluster;
		}

		public boolean isHasCluster() {
			return this.hasCluster;
		}

		public void setClusterName(String clusterName) {
			this.clusterName = clusterName;
		}

		public String getClusterName() {
			return this.clusterName;
		}
	}
}
