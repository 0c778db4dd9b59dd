package oracle.as.t2p.sdk.util;

import java.io.File;
import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;

/**
 * Opens a JMX connection to a WebLogic MBean server over SSL (t3s), trusting a custom trust key store or the demo trust
 * of the WebLogic home.
 */
public class WlsJmxConnectorImpl {

	private static final String DEMO_TRUST_REL_PATH = "server" + File.separator + "lib" + File.separator + "DemoTrust.jks";

	private final String protocol;
	private final String host;
	private final int port;
	private final String user;
	private final char[] password;
	private final String wlsServerHome;
	private final String jmxPath;
	private final String trustKeyStoreFile;

	/**
	 * @param jmxPath runtime, domainruntime or edit
	 * @param trustKeyStoreFile custom trust key store, or null for the demo trust of the WebLogic home
	 */
	public WlsJmxConnectorImpl(String protocol, String host, int port, String user, char[] password, String wlsServerHome,
			String jmxPath, String trustKeyStoreFile) {
		this.protocol = protocol;
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		this.wlsServerHome = wlsServerHome;
		this.jmxPath = jmxPath;
		this.trustKeyStoreFile = trustKeyStoreFile;
	}

	/**
	 * @return the connection, or null when it could not be had
	 */
	public MBeanServerConnection getJMXConnector() {
		CloneLogger.logTrace("CLONE-22076-TRC", new Object[] { host, port, user, "*****" });
		if (StringUtil.isEmpty(protocol) || StringUtil.isEmpty(host) || StringUtil.isEmpty(user) || password == null
				|| StringUtil.isEmpty(jmxPath)) {
			CloneLogger.logTrace("CLONE-22085-TRC");
			return null;
		}
		if (!FileUtil.isDirExist(wlsServerHome)) {
			CloneLogger.logTrace("CLONE-22077-TRC", new Object[] { wlsServerHome });
			return null;
		}
		File weblogicJar = new File(wlsServerHome, JarConstants.WEBLOGIC_JAR_REL_PATH);
		if (!weblogicJar.isFile()) {
			CloneLogger.logTrace("CLONE-22078-TRC", new Object[] { weblogicJar.getPath() });
			return null;
		}
		String trustStore = (trustKeyStoreFile != null) ? trustKeyStoreFile : new File(wlsServerHome, DEMO_TRUST_REL_PATH).getPath();
		System.setProperty("javax.net.ssl.trustStore", trustStore);
		try {
			JMXServiceURL serviceURL = new JMXServiceURL(protocol, host, port, "/jndi/weblogic.management.mbeanservers." + jmxPath);
			Hashtable<String, Object> env = new Hashtable<String, Object>();
			env.put("java.naming.security.principal", user);
			env.put("java.naming.security.credentials", new String(password));
			env.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
			CloneLogger.logTrace("CLONE-22088-TRC");
			MBeanServerConnection connection = JMXConnectorFactory.connect(serviceURL, env).getMBeanServerConnection();
			CloneLogger.logTrace("CLONE-22089-TRC");
			return connection;
		} catch (Exception e) {
			CloneLogger.logTrace("CLONE-22090-TRC");
			CloneLogger.logTraceMessage(e.getMessage());
			return null;
		}
	}
}
