package oracle.as.t2p.framework.util;

import java.util.HashMap;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

/**
 * The JMXUtil class leverages JMXConnectorFactory to serve as a JMX Client
 * using the weblogic t3 protocol.
 * 
 * This has provisions to get runtime and domain runtime MBean server connection
 */
public class JMXUtil {

	/**
	 * Get the MBean Server connection
	 * 
	 * @param jmxConnector
	 * @return connection
	 * @throws Exception
	 */
	public synchronized static MBeanServerConnection getMBeanServerConnection(
			JMXConnector jmxConnector) throws Exception {

		// A null connector yields null rather than an exception, so callers must check the result.
		try {

			if (jmxConnector == null) {
				CloneLogger.logTraceMessage("JMXConnector is invalid.");
				return null;
			}

			return jmxConnector.getMBeanServerConnection();
		} catch (Exception e) {
			throw new Exception(
					"[JMXUtil:getMBeanServerConnection] jmxConnector "
							+ jmxConnector + ":", e);
		}
	}

	/**
	 * 
	 * @param adminHost
	 * @param adminPort
	 * @param adminUser
	 * @param adminPwd
	 * @param jmxUrl
	 * @return JMX Connector
	 * @throws Exception
	 */
	private synchronized static JMXConnector getJMXConnector(String adminHost,
			String adminPort, String adminUser, String adminPwd,
			JMXServiceURL jmxUrl) throws Exception {

		// Like the other methods here this is static synchronized, so all connects and closes in
		// the JVM share one class lock and run one at a time.
		JMXConnector connector = null;

		try {

			// The principal and credentials keys carry the login. The provider package lets
			// JMXConnectorFactory find a client for the t3 protocol.
			HashMap<String, Object> env = new HashMap<String, Object>();
			env.put(Context.SECURITY_PRINCIPAL, adminUser);
			env.put(Context.SECURITY_CREDENTIALS, adminPwd);
			env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
					"weblogic.management.remote");
            connector = JMXConnectorFactory.connect(jmxUrl, env);

			return connector;
		} catch (Exception e) {
			throw new Exception("[JMXUtil:getJMXConnector] " + adminHost + ":"
					+ adminPort + "url =>" + jmxUrl, e);
		}
	}

	/**
	 * Close the JMX Connection
	 * 
	 * @param jmxConnector
	 * @throws Exception
	 */
	public synchronized static void closeJMXConnector(JMXConnector jmxConnector)
			throws Exception {

		// Only the message of a close failure is carried over, not the original exception.
		try {

			if (jmxConnector != null) {
				jmxConnector.close();
			}
		} catch (Exception e) {
			throw new Exception(
					"[JMXUtil:closeMBeanServerConnection] jmxConnector: "
							+ e.getMessage());
		}
		return;
	}

	/**
	 * 
	 * @param adminHost
	 * @param adminPort
	 * @param adminUser
	 * @param adminPwd
	 * @return JMX Connection
	 * @throws Exception
	 */
	public synchronized static JMXConnector getRuntimeJMXConnector(
			String adminHost, String adminPort, String adminUser,
			String adminPwd) throws Exception {

		JMXServiceURL url = null;

		try {

			// A non-numeric adminPort makes Integer.parseInt throw, and that surfaces wrapped in
			// the outer Exception. The runtime and domain runtime connectors differ only in this
			// JNDI path.
			url = new JMXServiceURL(
                                        "t3",
					adminHost,
					Integer.parseInt(adminPort),
                                        "/jndi/weblogic.management.mbeanservers.runtime");

			if (url == null) {
				CloneLogger.logTraceMessage("JMXServiceURL " + url
						+ " is invalid.");
				return null;
			}

			return getJMXConnector(adminHost, adminPort, adminUser, adminPwd,
					url);
		} catch (Exception e) {
			throw new Exception("[JMXUtil:getRuntimeJMXConnector] connector :",
					e);
		}
	}

	/**
	 * 
	 * @param adminHost
	 * @param adminPort
	 * @param adminUser
	 * @param adminPwd
	 * @return Domain JMX Connection
	 * @throws Exception
	 */
	public synchronized static JMXConnector getDomainRuntimeJMXConnector(
			String adminHost, String adminPort, String adminUser,
			String adminPwd) throws Exception {

		JMXServiceURL url = null;

		try {

			url = new JMXServiceURL(
                                        "t3",
					adminHost,
					Integer.parseInt(adminPort),
                                        "/jndi/weblogic.management.mbeanservers.domainruntime");

			if (url == null) {
				CloneLogger.logTraceMessage("JMXServiceURL " + url
						+ " is invalid.");
				return null;
			}

			return getJMXConnector(adminHost, adminPort, adminUser, adminPwd,
					url);
		} catch (Exception e) {
			throw new Exception("[JMXUtil:getDomainRuntimeJMXConnector] url "
					+ url + ":", e);
		}
	}

	public static void main(String[] args) throws Exception {

		CloneLogger.initializeLogger();
		String adminHost = "jmxhost.example";
		String adminPort = "7001";
		String adminUser = "weblogic";
		// The password comes from the first argument, so running without arguments throws
		// ArrayIndexOutOfBoundsException.
		String adminPwd = args[0];

		System.out.println("b4r connection ...");
		JMXConnector connector = JMXUtil.getRuntimeJMXConnector(adminHost,
				adminPort, adminUser, adminPwd);
		MBeanServerConnection mbsc = JMXUtil.getMBeanServerConnection(connector);
		System.out.println(mbsc);

		JMXConnector domainRuntimeConnector = JMXUtil
				.getDomainRuntimeJMXConnector(adminHost, adminPort, adminUser,
						adminPwd);

		MBeanServerConnection mbsc_2 = JMXUtil
				.getMBeanServerConnection(domainRuntimeConnector);
		System.out.println(mbsc_2);

	}
}
