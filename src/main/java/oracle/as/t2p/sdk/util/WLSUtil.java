/*
 * Provides JMX helpers that connect to a WebLogic domain over t3, falling back to t3s, on the
 * runtime, domain runtime or edit MBean server, and read deployments, targets, data sources and
 * server settings from the domain configuration. One domain runtime connection is cached in the
 * static fields runtimeConnection and connector. getRunTimeMBeanServerConnection fills them,
 * getListOfApps, isApplicationPresentInDomain, getManagedServer and getMbeanAttributes read
 * through them, and closeConnection clears them. The query methods that take a connection all
 * start at the DomainRuntimeService MBean and follow DomainConfiguration to AppDeployments,
 * Servers or JDBCSystemResources, and from there to Targets. For each server, ListenPortEnabled
 * decides whether the plain listen port or the SSL port is reported.
 */
package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.ServerBean;

/**
 * Utility class for basic WLS functionality
 */
public class WLSUtil {

    /**
     * Cached domain runtime connection, read by every method here that does not take a connection
     * argument. It stays null until connectToDomainRuntime succeeds, and it is reset to null by
     * closeConnection. Once set, later connect requests reuse it whatever host or credentials they
     * pass.
     */
    public static MBeanServerConnection runtimeConnection;
    /**
     * Connector behind the plain t3 domain runtime connection, kept only so closeConnection can
     * close it. The SSL fallback in connectToDomainRuntime does not assign it.
     */
    private static JMXConnector connector;

    /**
     * Selects the search mode of getManagedServer. When true, it looks for a RUNNING target and
     * throws if none is found; when false, it takes the first target without checking its state.
     */
    public static boolean isCopyConfig = false;

    /**
     * return SSL connection
     * @param hostName
     * @param port
     * @param userName
     * @param password
     * @param jmxPath
     * @return
     * @throws Exception
     */
    public static MBeanServerConnection getSSLConnection (String hostName, int port, String userName, String password, String jmxPath) throws Exception {
        MBeanServerConnection sslConn = null;
        String wlsServerHome = null;

        // The WebLogic server home is derived from the middleware home held by J2EEUtil and is
        // handed to the connector implementation.
        oracle.as.t2p.framework.util.MWHomeUtil mwHomeUtil = new oracle.as.t2p.framework.util.MWHomeUtil();
        wlsServerHome = mwHomeUtil.getWeblogicServerHome(J2EEUtil.getMwh());
        CloneLogger.logTraceMessage("J2EEUtil : " + J2EEUtil.getMwh());
        try {

            // A non-empty trust keystore location from J2EEUtil is passed through to
            // WlsJmxConnectorImpl. Otherwise null is passed, which the log line reports as the
            // demo trust case.
            if (StringUtil.isNotEmpty(J2EEUtil.getTrustKeyStoreLoc())) {
                CloneLogger.logTraceMessage("Trying SSL connection with CustomKeyStore: " + J2EEUtil.getTrustKeyStoreLoc() + " : " + wlsServerHome);
                // jmxPath picks the MBean server suffix; callers in this class pass "runtime",
                // "domainruntime" or "edit". password must not be null, because toCharArray is
                // called on it.
                WlsJmxConnectorImpl impl = new WlsJmxConnectorImpl("t3s", hostName, port, userName, password.toCharArray(), wlsServerHome, jmxPath, J2EEUtil.getTrustKeyStoreLoc());
                sslConn = impl.getJMXConnector();
            } else {
                CloneLogger.logTraceMessage("Trying SSL connection with DemoTrust: " + wlsServerHome);
                WlsJmxConnectorImpl impl = new WlsJmxConnectorImpl("t3s", hostName, port, userName, password.toCharArray(), wlsServerHome, jmxPath, null);
                sslConn = impl.getJMXConnector();
            }

            return sslConn;
        } catch (Exception e) {
            // Rethrows the connector failure unchanged, so callers can run their own fallback or
            // report it.
            throw e;
        }

    }

    /**
     * Returns non SSL connection
     * @param hostName
     * @param port
     * @param userName
     * @param password
     * @return
     * @throws IOException
     */
    public static MBeanServerConnection getNonSSLConnection (String hostName, int port, String userName, String password) throws IOException {
        String protocol = "t3";
        String jndiroot = "/jndi/";
        String mserver = "weblogic.management.mbeanservers.runtime";
        JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostName, port, jndiroot + mserver);

        Hashtable<String, String> h = new Hashtable<String, String>();
        // The JNDI principal and credentials authenticate the connection. The provider package
        // entry tells JMXConnectorFactory where to find the t3 connector provider; without it the
        // t3 protocol would not be recognised.
        h.put("java.naming.security.principal", userName);
        h.put("java.naming.security.credentials", password);
        h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
        // The connector is held only in this local variable, so closeConnection has no effect on
        // connections returned from here.
        JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
        MBeanServerConnection conn = connector.getMBeanServerConnection();

        return conn;
    }

    /**
     * Tries plain t3 to the domain runtime MBean server first and stores the connector and
     * connection in the static fields. Any Throwable triggers one retry over t3s through
     * getSSLConnection with "domainruntime". If that also fails, both stack traces are printed and
     * the original plain-connection failure is rethrown, so the caller sees the first error, not
     * the SSL one.
     */
    private static MBeanServerConnection connectToDomainRuntime(String hostName, int port, String userName, String password) throws Throwable {

        try {
            CloneLogger.logInfo("CLONE-23270-INFO");
            String protocol = "t3";
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.domainruntime";
            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostName, port, jndiroot + mserver);

            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", userName);

            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
            CloneLogger.logInfo("CLONE-23271-INFO", new Object[] { hostName, "" + port });
            // Stored in the static field before the connection is fetched, so closeConnection can
            // later close it.
            connector = JMXConnectorFactory.connect(serviceURL, h);

            runtimeConnection = connector.getMBeanServerConnection();
            CloneLogger.logInfo("CLONE-23272-INFO");
        } catch (Throwable th) {
            try {
                // On SSL success, runtimeConnection is replaced while connector keeps whatever
                // value it held before.
                runtimeConnection = getSSLConnection(hostName, port, userName, password, "domainruntime");
            } catch (Exception e) {
                th.printStackTrace();
                e.printStackTrace();
                throw th;
            }
        }
        return runtimeConnection;
    }

    /**
     * Connects lazily, only when nothing is cached, and swallows every failure. The result is null
     * when both the plain and the SSL attempts fail. To reach a different host or user, call
     * closeConnection first, because a cached connection is returned unchanged.
     */
    public static MBeanServerConnection getRunTimeMBeanServerConnection(String hostName, int port, String userName, String password) {
        if (runtimeConnection == null) {
            try {
                connectToDomainRuntime(hostName, port, userName, password);
            } catch (Throwable th) {
                //Ignore  throwable
            }
        }
        return runtimeConnection;
    }

    /**
     * Returns runtime service's domain configuration
     * @param connection
     * @return
     * @throws Exception
     */
    public static ObjectName getRuntimeDomainConfig(MBeanServerConnection connection) throws Exception {
        // Guards the callers that pass the static runtimeConnection, which is null until a domain
        // runtime connection exists.
        if (connection == null) {
            throw new Exception("MBeanServerConnection is null");
        }
        // DomainRuntimeService is the root MBean on the domain runtime server. Its
        // DomainConfiguration attribute is the ObjectName of the domain configuration MBean, and
        // every lookup below starts from it.
        ObjectName runtimeService =
                new ObjectName("com.bea" + ":" + "Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");

        return dmnCfg;
    }

    /**
     * Reads through the static runtimeConnection even though this is an instance method, so a
     * domain runtime connection must already be cached, or the call fails with a
     * NullPointerException.
     */
    @SuppressWarnings("unused")
    public MBeanAttributeInfo[] getMbeanAttributes(ObjectName objName) throws Throwable {
        MBeanInfo mbeanInfo = runtimeConnection.getMBeanInfo(objName);
        MBeanAttributeInfo[] attributeInfo = mbeanInfo.getAttributes();
        return attributeInfo;
    }

    /**
     * Probes reachability by opening a t3 connection to the edit MBean server and closing it
     * again. Any Throwable, whether a refused connection or rejected credentials, yields false.
     * The connection is fetched only to prove the handshake completes, and it is then discarded.
     */
    @Deprecated
    public static boolean checkAdminServerStartup(String user, String password, String hostname, int port) {
        try {
            String protocol = "t3";
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.edit";

            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", user);
            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

            JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);

            MBeanServerConnection runtimeConnection = connector.getMBeanServerConnection();
            connector.close();
        } catch (Throwable th) {
            return false;
        }
        return true;
    }

    /**
     * Same probe as checkAdminServerStartup, but against the runtime MBean server, which every
     * server exposes, rather than the edit server.
     */
    @Deprecated
    public static boolean checkManagedServerStartup(String userName, String password, String hostname, int port) {
        try {
            String protocol = "t3";
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.runtime";

            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", userName);
            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

            JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);

            MBeanServerConnection runtimeConnection = connector.getMBeanServerConnection();
            connector.close();
        } catch (Throwable th) {
            return false;
        }
        return true;
    }

    /**
     * Matches by Vector.contains, which means an exact, case-sensitive equals on the application
     * name, unlike getManagedServer, which ignores case. It needs the cached runtimeConnection. A
     * domain with no deployments gives false.
     */
    public static boolean isApplicationPresentInDomain(String appName) throws Exception {
        Vector applications = getListOfApps();
        if (applications != null && applications.size() > 0) {
            if (applications.contains(appName)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Collects the ApplicationName of every AppDeployment through the cached connection, in the
     * order the domain configuration returns them.
     */
    private static Vector getListOfApps() throws Exception {
        Vector applications = null;
        ObjectName domainCfg = getRuntimeDomainConfig(runtimeConnection);
        ObjectName[] apps = (ObjectName[]) runtimeConnection.getAttribute(domainCfg, "AppDeployments");
        ObjectName appDeployment = null;

        // applications is always null at this point, so a fresh Vector is always created; the
        // capacity of 1 grows as names are added.
        if (applications == null) {
            applications = new Vector(1);
        }
        String appName = null;

        for (int i = 0; i < apps.length; i++) {
            appName = (String) runtimeConnection.getAttribute(apps[i], "ApplicationName");
            applications.add(appName);
        }

        return applications;

    }

    /**
     * Finds the first deployment whose name matches app, ignoring case, and describes one of its
     * target servers in a ServerBean, using the cached runtimeConnection. isCopyConfig decides
     * whether server state matters. Without copy config, the result is null when no deployment
     * matches.
     */
    public static ServerBean getManagedServer(String app) throws Exception {
        ObjectName domainCfg = getRuntimeDomainConfig(runtimeConnection);
        ServerBean mServer = null;
        ObjectName[] apps = (ObjectName[]) runtimeConnection.getAttribute(domainCfg, "AppDeployments");
        boolean isAtleastOneServerUp = false;
        String appName = null;

        // Copy config mode walks every target. Standalone servers and each member of a cluster
        // target are written into the same bean in turn, and the walk stops at the first one whose
        // lifecycle State is RUNNING, so the bean then describes that server.
        if (isCopyConfig) {
            for (int i = 0; i < apps.length; i++) {
                appName = (String) runtimeConnection.getAttribute(apps[i], "ApplicationName");

                if (appName.equalsIgnoreCase(app)) {
                    mServer = new ServerBean();

                    ObjectName[] targets = (ObjectName[]) runtimeConnection.getAttribute(apps[i], "Targets");

                    for (int j = 0; j < targets.length; j++) {

                        if (((String) runtimeConnection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Server")) {
                            mServer.setServerName((String) runtimeConnection.getAttribute(targets[j], "Name"));
                            String tmp = (String) runtimeConnection.getAttribute(targets[j], "ListenAddress");
                            // A null or empty ListenAddress is stored as "", so callers never see
                            // null here.
                            String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                            mServer.setListenAddress(listenAddress);
                            // ListenPortEnabled chooses the port. Only when the plain port is
                            // disabled is the SSL MBean read, and its port is stored only if SSL
                            // is Enabled. In a single pass, only one of listenPort and sslPort is
                            // set.
                            boolean nonSSLEnabled = (Boolean) runtimeConnection.getAttribute(targets[j], "ListenPortEnabled");

                            if (nonSSLEnabled) {
                                Integer portIntg = (Integer) runtimeConnection.getAttribute(targets[j], "ListenPort");
                                mServer.setListenPort(portIntg.intValue());
                            } else {
                                ObjectName ssl = (ObjectName) runtimeConnection.getAttribute(targets[j], "SSL");
                                boolean sslEnabled = (Boolean) runtimeConnection.getAttribute(ssl, "Enabled");
                                if (sslEnabled) {
                                    Integer sslport = (Integer) runtimeConnection.getAttribute(ssl, "ListenPort");
                                    mServer.setSslPort(sslport);
                                }
                            }
                            /* check if the target server is up running */
                            ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(runtimeConnection, mServer.getServerName());
                            // isServerUp returns MS_STATUS_RUNNING only for the state RUNNING;
                            // SHUTDOWN and the transitional states do not count as up.
                            if (isServerUp(runtimeConnection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
                                isAtleastOneServerUp = true;
                                // Leaves the target loop once a running standalone server has been
                                // found.
                                break;
                            }

                        } else if (((String) runtimeConnection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Cluster")) {
                            ObjectName[] servers = (ObjectName[]) runtimeConnection.getAttribute(targets[j], "Servers");
                            if (servers.length > 0) {
                                for (ObjectName srvr : servers) {
                                    String tmp = (String) runtimeConnection.getAttribute(srvr, "ListenAddress");
                                    String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                                    // Cluster members overwrite the address and ports first and
                                    // the name after, so a member that is not running leaves its
                                    // values in the bean until the next member replaces them.
                                    mServer.setListenAddress(listenAddress);
                                    boolean nonSSLEnabled = (Boolean) runtimeConnection.getAttribute(srvr, "ListenPortEnabled");
                                    if (nonSSLEnabled) {
                                        Integer portIntg = (Integer) runtimeConnection.getAttribute(srvr, "ListenPort");
                                        mServer.setListenPort(portIntg.intValue());
                                    } else {
                                        ObjectName ssl = (ObjectName) runtimeConnection.getAttribute(srvr, "SSL");
                                        boolean sslEnabled = (Boolean) runtimeConnection.getAttribute(ssl, "Enabled");
                                        if (sslEnabled) {
                                            Integer sslport = (Integer) runtimeConnection.getAttribute(ssl, "ListenPort");
                                            mServer.setSslPort(sslport);
                                        }
                                    }
                                    mServer.setServerName((String) runtimeConnection.getAttribute(srvr, "Name"));

                                    ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(runtimeConnection, mServer.getServerName());
                                    if (isServerUp(runtimeConnection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
                                        isAtleastOneServerUp = true;
                                        // Leaves the member loop; the check below then leaves the
                                        // target loop as well.
                                        break;
                                    }
                                }
                                if (isAtleastOneServerUp) {
                                    break;
                                }
                            }

                        }

                    }
                    // The search stops after the first matching deployment, even when its targets
                    // yield no running server.
                    break;
                }
            }

            // Reached when no deployment matched or no target was RUNNING. For example, a cluster
            // of two members both in state SHUTDOWN maps to MS_STATUS_STARTING for each member,
            // and the exception is thrown.
            if (!isAtleastOneServerUp) {
                throw new Exception("All servers targeted to  " + app + " seems to be down");
            }

            return mServer;

        }

        /* For any other scenario other than copy config */
        for (int i = 0; i < apps.length; i++) {
            appName = (String) runtimeConnection.getAttribute(apps[i], "ApplicationName");

            if (appName.equalsIgnoreCase(app)) {
                mServer = new ServerBean();

                ObjectName[] targets = (ObjectName[]) runtimeConnection.getAttribute(apps[i], "Targets");

                /* Select first target always */
                for (int j = 0; j < targets.length; j++) {
                    if (((String) runtimeConnection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Server")) {
                        mServer.setServerName((String) runtimeConnection.getAttribute(targets[j], "Name"));
                        String tmp = (String) runtimeConnection.getAttribute(targets[j], "ListenAddress");
                        String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                        mServer.setListenAddress(listenAddress);
                        boolean nonSSLEnabled = (Boolean) runtimeConnection.getAttribute(targets[j], "ListenPortEnabled");

                        if (nonSSLEnabled) {
                            Integer portIntg = (Integer) runtimeConnection.getAttribute(targets[j], "ListenPort");
                            mServer.setListenPort(portIntg.intValue());
                            // Returns as soon as the plain port is known; later targets are not
                            // inspected.
                            return mServer;
                        } else {
                            ObjectName ssl = (ObjectName) runtimeConnection.getAttribute(targets[j], "SSL");
                            boolean sslEnabled = (Boolean) runtimeConnection.getAttribute(ssl, "Enabled");
                            if (sslEnabled) {
                                Integer sslport = (Integer) runtimeConnection.getAttribute(ssl, "ListenPort");
                                mServer.setSslPort(sslport);
                            }
                            // Returns even when SSL is disabled; the bean then carries a name and
                            // address but no port.
                            return mServer;
                        }

                    } else if (((String) runtimeConnection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Cluster")) {
                        ObjectName[] servers = (ObjectName[]) runtimeConnection.getAttribute(targets[j], "Servers");
                        // Only the first member of the cluster is used. A cluster with no members
                        // is skipped, and the loop moves on to the next target.
                        if (servers.length > 0) {
                            String tmp = (String) runtimeConnection.getAttribute(servers[0], "ListenAddress");
                            String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                            mServer.setListenAddress(listenAddress);
                            boolean nonSSLEnabled = (Boolean) runtimeConnection.getAttribute(servers[0], "ListenPortEnabled");
                            if (nonSSLEnabled) {
                                Integer portIntg = (Integer) runtimeConnection.getAttribute(servers[0], "ListenPort");
                                mServer.setListenPort(portIntg.intValue());
                            } else {
                                ObjectName ssl = (ObjectName) runtimeConnection.getAttribute(servers[0], "SSL");
                                boolean sslEnabled = (Boolean) runtimeConnection.getAttribute(ssl, "Enabled");
                                if (sslEnabled) {
                                    Integer sslport = (Integer) runtimeConnection.getAttribute(ssl, "ListenPort");
                                    mServer.setSslPort(sslport);
                                }
                            }
                            mServer.setServerName((String) runtimeConnection.getAttribute(servers[0], "Name"));
                            return mServer;
                        }

                    }

                }
                // A matching deployment with no usable Server or Cluster target returns a bean
                // with no fields set.
                return mServer;
            }
        }

        // Only reached when no deployment name matched, so the result is null.
        return mServer;

    }

    @SuppressWarnings("unused")
    private static boolean isWindows() {
        // Matches any os.name whose lowercase form begins with "win".
        if (System.getProperty("os.name").toLowerCase().startsWith("win"))
            return true;

        return false;
    }

    @SuppressWarnings("unused")
    private static String getFileSeparator() {
        if (System.getProperty("os.name").toLowerCase().startsWith("window")) {
            // On Windows, returns two backslash characters; everywhere else, the single platform
            // separator.
            return File.separator + File.separator;
        }

        return File.separator;

    }

    /**
     * Returns the weblogic home path
     * @param mwHome
     * @return
     */
    public static String getWLSServerHome(String mwHome) {
        // Returns null when MWHomeUtil throws; only a fixed message goes to stdout, without the
        // exception details.
        String wlserverHome = null;
        try {
            oracle.as.t2p.framework.util.MWHomeUtil wlsHomeUtil = new oracle.as.t2p.framework.util.MWHomeUtil();
            wlserverHome = wlsHomeUtil.getWeblogicServerHome(mwHome);
        } catch (Exception e) {
            System.out.println("WLServer Home Error");
        }
        return wlserverHome;
    }

    public static MBeanServerConnection getManagedServerRuntimeServerConnection(String hostname, int port, String userName, String password)
            throws Exception {
        // Delegates with isSSL false, so plain t3 is tried first and t3s second.
        return getManagedServerRuntimeServerConnection(hostname, port, userName, password, false);
    }

    public static MBeanServerConnection getManagedServerRuntimeServerConnection(String hostname, int port, String userName, String password,
            boolean isSSL) throws Exception {
        // Any Throwable from the first attempt leads to an SSL attempt on the runtime MBean
        // server. When isSSL was already true, this repeats the same SSL call once. If the retry
        // fails, its trace is printed, and the new Exception carries only the first failure's
        // message, without a cause attached.
        try {
            if (isSSL) {
                return getSSLConnection(hostname, port, userName, password, "runtime");
            } else {
                return getNonSSLConnection(hostname, port, userName, password);
            }
        } catch (Throwable th) {
            try {
                MBeanServerConnection conn = getSSLConnection(hostname, port, userName, password, "runtime");
                return conn;
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(th.getMessage());
            }
        }
    }

    /**
     * Checks if the given managed server is shut or running.
     * @param hostname
     * @param port
     * @param userName
     * @param password
     * @return
     * @throws Exception
     */
    @Deprecated
    public static boolean checkManagedServerIsShut(String hostname, int port, String userName, String password) throws Exception {
        // Inverse of checkManagedServerStartup. It returns true whenever the t3 runtime connection
        // cannot be opened for any reason, including rejected credentials, so true means
        // unreachable rather than confirmed shut down.
        try {
            String protocol = "t3";
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.runtime";

            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", userName);
            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");
            JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);

            MBeanServerConnection runtimeConnection = connector.getMBeanServerConnection();
            connector.close();

        } catch (Throwable th) {
            return true;
        }
        return false;
    }

    /**
     * Get application deployment status
     * @param connection
     * @param appId
     * @param targetName
     * @return
     * @throws Exception
     */
    public static boolean isApplicationActive(MBeanServerConnection connection, String appId, String targetName) throws Exception {
        // Requires a domain runtime connection, since DomainRuntimeService lives only on that
        // MBean server.
        ObjectName runtimeService =
                new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnRunTime = (ObjectName) connection.getAttribute(runtimeService, "DomainRuntime");
        // AppRuntimeStateRuntime under DomainRuntime reports deployment state for each application
        // and target.
        ObjectName appRuntimeStatus = (ObjectName) connection.getAttribute(dmnRunTime, "AppRuntimeStateRuntime");

        // The signature array must match the operation's two String parameters, application id
        // then target name, or the invoke is not resolved.
        String appStatus = (String) connection.invoke(appRuntimeStatus, "getCurrentState", new Object[] { appId, targetName },
                new String[] { "java.lang.String", "java.lang.String" });

        // Only the exact string STATE_ACTIVE counts as active; a null state or any other state
        // gives false.
        if (appStatus != null && appStatus.equals("STATE_ACTIVE")) {
            return true;
        }
        return false;
    }

    /**
     * Gives server - list of application mapping 
     * @return
     * @throws Exception
     */
    public static HashMap<String, Vector> getServerApplicationMapping(MBeanServerConnection connection) throws Exception {
        // Maps each running server name to the application names deployed on it. A server that is
        // not running never becomes a key, so a domain with everything down gives an empty map.
        HashMap<String, Vector> serverAppsMap = new HashMap<String, Vector>();

        ObjectName runtimeService =
                new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
        ObjectName[] apps = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");

        for (int i = 0; i < apps.length; i++) {
            ObjectName[] targets = (ObjectName[]) connection.getAttribute(apps[i], "Targets");
            for (int j = 0; j < targets.length; j++) {
                String type = (String) connection.getAttribute(targets[j], "Type");
                if (type.equalsIgnoreCase("Server")) {
                    String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
                    String serverName = (String) connection.getAttribute(targets[j], "Name");
                    /* check if the server is up before checking application status */
                    ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, serverName);
                    // Only running servers are recorded. A stopped standalone target lets the loop
                    // move on to the deployment's next target.
                    if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
                        if (serverAppsMap.containsKey(serverName)) {
                            Vector appList = serverAppsMap.get(serverName);
                            appList.add(appName);
                            serverAppsMap.put(serverName, appList);
                            /* for now as we support only one targetserver */
                            break;
                        } else {
                            Vector appList = new Vector();
                            appList.add(appName);
                            serverAppsMap.put(serverName, appList);
                            /* for now as we support only one targetserver */
                            break;
                        }
                    }
                } else if (((String) connection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Cluster")) {
                    ObjectName[] servers = (ObjectName[]) connection.getAttribute(targets[j], "Servers");

                    if (servers.length > 0) {
                        for (ObjectName srvr : servers) {
                            String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
                            String serverName = (String) connection.getAttribute(srvr, "Name");
                            ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, serverName);
                            // Every running member of the cluster receives the application, not
                            // just the first.
                            if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
                                if (serverAppsMap.containsKey(serverName)) {
                                    Vector appList = serverAppsMap.get(serverName);
                                    appList.add(appName);
                                    serverAppsMap.put(serverName, appList);
                                } else {
                                    Vector appList = new Vector();
                                    appList.add(appName);
                                    serverAppsMap.put(serverName, appList);
                                }
                            }
                        }
                        /* for now as we support only one cluster */
                        break;
                    }

                }
            }
        }

        return serverAppsMap;
    }

    /**
     * Returns the names of the servers the wsm-pm application is targeted to.
     * For a cluster target only its first server is taken.
     * @param connection
     * @return 
     * 			 A list of server names 
     * @throws Exception
     */
    public static List<String> getOWSMServerNames(MBeanServerConnection connection) throws Exception {
        // Loops over every deployment and compares names inside the target loop, so
        // ApplicationName is fetched once per target, not once per deployment.
        List<String> serverNames = new ArrayList<String>();

        ObjectName runtimeService =
                new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");

        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
        ObjectName[] apps = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");

        for (int i = 0; i < apps.length; i++) {
            ObjectName[] targets = (ObjectName[]) connection.getAttribute(apps[i], "Targets");
            for (int j = 0; j < targets.length; j++) {
                String type = (String) connection.getAttribute(targets[j], "Type");
                if (type.equalsIgnoreCase("Server")) {
                    String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
                    String serverName = (String) connection.getAttribute(targets[j], "Name");
                    // The name comparison ignores case; every standalone server target of wsm-pm
                    // is added.
                    if (appName.equalsIgnoreCase("wsm-pm")) {
                        serverNames.add(serverName);
                    }

                } else if (((String) connection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Cluster")) {
                    ObjectName[] servers = (ObjectName[]) connection.getAttribute(targets[j], "Servers");

                    // Unlike getServerApplicationMapping, a null Servers array is tolerated here.
                    if ((servers != null) && servers.length > 0) {
                        String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
                        // Only the first member stands for the whole cluster, as the method's own
                        // doc states.
                        String serverName = (String) connection.getAttribute(servers[0], "Name");
                        if (appName.equalsIgnoreCase("wsm-pm")) {
                            serverNames.add(serverName);
                        }

                    }

                }
            }
        }
        return serverNames;

    }

    /**
     * Get server details
     * 
     * @param serverName
     * @return
     * @throws Exception
     */
    public static ServerBean getServerDetails(String serverName, MBeanServerConnection connection) throws Exception {
        // Looks the server up in the domain configuration, not the runtime, so it also works for
        // servers that are not running. When no name matches, an empty bean is returned, not null.
        ObjectName runtimeService =
                new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
        ObjectName[] servers = (ObjectName[]) connection.getAttribute(dmnCfg, "Servers");
        ServerBean mServer = new ServerBean();
        for (int i = 0; i < servers.length; i++) {
            // The match ignores case, but the bean stores the caller's spelling of serverName, not
            // the configured one.
            if (((String) connection.getAttribute(servers[i], "Name")).equalsIgnoreCase(serverName)) {
                mServer.setServerName(serverName);
                String tmp = (String) connection.getAttribute(servers[i], "ListenAddress");
                String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                mServer.setListenAddress(listenAddress);
                // Same port rule as elsewhere: the plain listen port when enabled, otherwise the
                // SSL port, and only if SSL is Enabled.
                boolean nonSSLEnabled = (Boolean) connection.getAttribute(servers[i], "ListenPortEnabled");
                if (nonSSLEnabled) {
                    Integer portIntg = (Integer) connection.getAttribute(servers[i], "ListenPort");
                    mServer.setListenPort(portIntg.intValue());
                } else {
                    ObjectName ssl = (ObjectName) connection.getAttribute(servers[i], "SSL");
                    boolean sslEnabled = (Boolean) connection.getAttribute(ssl, "Enabled");
                    if (sslEnabled) {
                        Integer sslport = (Integer) connection.getAttribute(ssl, "ListenPort");
                        mServer.setSslPort(sslport);
                    }
                    // The SSL branch returns at once, while the plain-port branch keeps scanning
                    // and returns the bean after the loop.
                    return mServer;
                }
            }
        }

        return mServer;
    }
    
    /**
     * Get details of all servers of the domain
     * 
     * @param connection
     * @return
     * @throws Exception
     */
    public static List<ServerBean> getServers(MBeanServerConnection connection) throws Exception {
        // Builds one bean per configured server, in the order the domain configuration lists them,
        // whether or not the server is running. A domain with no servers gives an empty list.
        ObjectName runtimeService =
                new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
        ObjectName[] servers = (ObjectName[]) connection.getAttribute(dmnCfg, "Servers");
        List<ServerBean> serversList = new ArrayList<ServerBean>();
        ServerBean mServer = new ServerBean();
        for (int i = 0; i < servers.length; i++) {
        		// A new bean on each pass keeps every list entry independent; the bean created
        		// before the loop is never added.
        		mServer = new ServerBean();
        		mServer.setServerName((String) connection.getAttribute(servers[i], "Name"));
                String tmp = (String) connection.getAttribute(servers[i], "ListenAddress");
                String listenAddress = (tmp == null || tmp.length() == 0) ? "" : tmp;
                mServer.setListenAddress(listenAddress);
                boolean nonSSLEnabled = (Boolean) connection.getAttribute(servers[i], "ListenPortEnabled");
                if (nonSSLEnabled) {
                    Integer portIntg = (Integer) connection.getAttribute(servers[i], "ListenPort");
                    mServer.setListenPort(portIntg.intValue());
                } else {
                    ObjectName ssl = (ObjectName) connection.getAttribute(servers[i], "SSL");
                    boolean sslEnabled = (Boolean) connection.getAttribute(ssl, "Enabled");
                    if (sslEnabled) {
                        Integer sslport = (Integer) connection.getAttribute(ssl, "ListenPort");
                        mServer.setSslPort(sslport);  
                    }
                }
                serversList.add(mServer);
            
        }

        return serversList;
    }

    
    /**
     * close the connection if connector is not null
     */
    public static void closeConnection() {
        // Close errors are ignored, because the goal is only to drop the cached state.
        if (connector != null) {
            try {
            	connector.close();
			} catch (Exception e) {
			}
            connector = null;
        }
        // Cleared even when connector is null, as after an SSL fallback, so the next
        // getRunTimeMBeanServerConnection call opens a new connection.
        runtimeConnection = null;
    }
    /**
     * Return codes of isServerUp. A server in state SHUTDOWN is reported as STARTING, not FAILED.
     */
    public static final int MS_STATUS_STARTING = 1;
    public static final int MS_STATUS_RUNNING = 2;
    public static final int MS_STATUS_FAILED = 3;
    
    /**
     * get MS listen address (IP address or host name) in terms of Default url for the specified server
     * @param managedServerName
     * @return
     * @throws Exception
     */
    public static String getMSListenAddressFromDefaultUrl(MBeanServerConnection connection, String managedServerName) throws Exception {
        // "localhost" is the result when DefaultURL is null or matches neither pattern below.
        String listenAddress = "localhost";
        // ServerRuntime name with both the Name and Location keys set to the managed server name.
        // The server must be running for this MBean to exist, or getAttribute throws.
        ObjectName serverRuntime = new ObjectName("com.bea"+":Name=" + managedServerName
                +",Location="+managedServerName+",Type=ServerRuntime");
        String defUrl = (String) connection.getAttribute(serverRuntime, "DefaultURL");
        //t3://10.250.249.66:8001
        CloneLogger.logTraceMessage("DefaultUrl of " + managedServerName + " = " + defUrl);
        if(defUrl != null){
        	//eg. t3://[fd87:3cbe:dd08:0:192:9:60:11]:8001
        	Pattern p = Pattern.compile("(?:t3s?://\\[)(.+)(?:\\]:[0-9]+)");
        	Matcher m = p.matcher(defUrl);
        	boolean flag = m.matches();
        	if(flag) {        		
        		CloneLogger.logTraceMessage("Detected ipv6 default url format for "+managedServerName);
        		listenAddress = m.group(1);
        	} else {
        		p = Pattern.compile("(?:t3s?://)(.+)(?::[0-9]+)");
        		m = p.matcher(defUrl);
            	flag = m.matches();
            	if(flag) {            		
            		listenAddress = m.group(1);            		
            	} 
        	}
        }
        
        CloneLogger.logTraceMessage("Listen Address from Default url :"+listenAddress);
        return listenAddress;
    }

    /**
     * get targets of application
     * @param applicationName
     * @return
     * @throws Exception
     */
    public static String getTargetsofApplication(MBeanServerConnection connection,String applicationName) throws Exception {
        // Joins the Name of every target of each deployment whose name matches, ignoring case,
        // into a comma-separated string. Cluster targets give the cluster name, not its members.
        // For example, targets ms1 and c1 give "ms1,c1", and no match gives "".
        StringBuffer targetNames = new StringBuffer();
        ObjectName runtimeService = new ObjectName("com.bea"+":"+"Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute (runtimeService,"DomainConfiguration");
        ObjectName[] apps = (ObjectName[]) connection.getAttribute (dmnCfg,"AppDeployments" );
        for (int i=0; i< apps.length; i++){
            String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
            if (appName.equalsIgnoreCase(applicationName)){
                ObjectName[] targets = (ObjectName[]) connection.getAttribute (apps[i], "Targets" );
                for (int j=0; j< targets.length; j++){
                    String serverName = (String) connection.getAttribute(targets[j], "Name");
                    // A comma goes before every name except the first, so the result has no
                    // leading or trailing comma. Targets of several matching deployments are
                    // concatenated.
                    if (targetNames.length() <= 0){
                        targetNames.append(serverName);
                    }else{
                        targetNames.append("," + serverName);
                    }
                }
            }
        }
        return targetNames.toString();
    }
    /**
     * get targets of data source
     * @param datasource
     * @return
     * @throws Exception
     */
    public static String getTargetsofDataSource(MBeanServerConnection connection, String datasource) throws Exception {
        // Same joining rule as getTargetsofApplication, applied to the JDBC system resources whose
        // Name matches datasource, ignoring case.
        StringBuffer targetNames = new StringBuffer();
        ObjectName runtimeService = new ObjectName("com.bea"+":"+"Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute (runtimeService,"DomainConfiguration");
        ObjectName[] apps = (ObjectName[]) connection.getAttribute (dmnCfg,"JDBCSystemResources" );
        for (int i=0; i< apps.length; i++){
            String dsname = (String) connection.getAttribute(apps[i], "Name");
            if (dsname.equalsIgnoreCase(datasource)){
                ObjectName[] targets = (ObjectName[]) connection.getAttribute (apps[i], "Targets" );
                for (int j=0; j< targets.length; j++){
                    String name = (String) connection.getAttribute(targets[j], "Name");
                    if (targetNames.length() <= 0){
                        targetNames.append(name);
                    }else{
                        targetNames.append("," + name);
                    }
                }
            }
        }
        return targetNames.toString();
    }
	public static String getGenericDSFromMultiDS(
			MBeanServerConnection connection, String datasource) throws Exception {

		// Returns the DataSourceList attribute of the matching resource's JDBCDataSourceParams.
		// The result is null when nothing matches or the params are null, and the last match wins
		// if several names match.
		String dsList= null;
		ObjectName runtimeService = new ObjectName(
				"com.bea"
						+ ":"
						+ "Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
		ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService,
				"DomainConfiguration");
		ObjectName[] jdbcSystemSources = (ObjectName[]) connection
				.getAttribute(dmnCfg, "JDBCSystemResources");
		for (int i = 0; i < jdbcSystemSources.length; i++) {
			String dsname = (String) connection.getAttribute(
					jdbcSystemSources[i], "Name");
			if (dsname.equalsIgnoreCase(datasource)) {
				// JDBCResource is the data source descriptor bean; its JDBCDataSourceParams child
				// holds the list of member data sources.
				ObjectName jdbcResources = (ObjectName) connection.getAttribute(jdbcSystemSources[i],"JDBCResource");
				ObjectName multiDS = (ObjectName)connection.getAttribute(jdbcResources,"JDBCDataSourceParams");
				String dataSourceName = (String) connection.getAttribute(jdbcResources,"Name");
				if(multiDS!=null){
					dsList = (String)connection.getAttribute(multiDS,"DataSourceList");
				}
			}
		}
		return dsList;
	}
    /**
     * get server targets of application
     * @param application
     * @return A list of servernames which are targets of the given application
     * @throws Exception
     */
    public static List<String> getServerTargetsOfApplication(MBeanServerConnection connection,String application) throws Exception {
        // Unlike getOWSMServerNames, every member of a cluster target is listed, so the result
        // names concrete servers only. Targets of any other type are ignored.
        List<String> serverNames = new ArrayList<String>();
        ObjectName runtimeService = new ObjectName("com.bea" + ":" + "Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
        ObjectName[] apps = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");
        for (int i = 0; i < apps.length; i++) {
            String appName = (String) connection.getAttribute(apps[i], "ApplicationName");
            if (appName.equalsIgnoreCase(application)) {
                ObjectName[] targets = (ObjectName[]) connection.getAttribute(apps[i], "Targets");
                for (int j = 0; j < targets.length; j++) {
                    if ((((String) connection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Server"))) {
                        String serverName = (String) connection.getAttribute(targets[j], "Name");
                        serverNames.add(serverName);
                    } else if (((String) connection.getAttribute(targets[j], "Type")).equalsIgnoreCase("Cluster")) {
                        ObjectName[] servers = (ObjectName[]) connection.getAttribute(targets[j], "Servers");
                        if ((servers != null) && servers.length > 0) {
                            for (ObjectName srvr : servers) {
                                String serverName = (String) connection.getAttribute(srvr, "Name");
                                serverNames.add(serverName);
                            }
                        }
                    }
                }
            }
        }
        return serverNames;
    }
    
    /**
     * Returns the ServerLifeCycle 
     * @param managedServerName
     * @return
     * @throws Exception
     */
    private static ObjectName getServerLifeCycleMbean(MBeanServerConnection connection, String managedServerName)
            throws Exception {
        // Requires a domain runtime connection. lookupServerLifeCycleRuntime on DomainRuntime
        // returns the lifecycle MBean whose State attribute isServerUp reads.
        ObjectName runtimeService = new ObjectName("com.bea" + ":"
                + "Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnRuntime = (ObjectName) connection.getAttribute(runtimeService, "DomainRuntime");
        ObjectName serverLifeCycleMBean = (ObjectName) connection.invoke(dmnRuntime, "lookupServerLifeCycleRuntime",
                new String[] { managedServerName }, new String[] { "java.lang.String" });
        return serverLifeCycleMBean;
    }
    
    /**
     * check if server is in running state
     * @param serverLifeCycleMBean
     * @return
     * @throws Exception
     */
    public static int isServerUp(MBeanServerConnection connection, ObjectName serverLifeCycleMBean) throws Exception {
        // State must be non-null. RUNNING, in any case, gives RUNNING; SHUTDOWN gives STARTING;
        // any other state containing "fail" or "shut" gives FAILED, so SHUTTING_DOWN and
        // FAILED_NOT_RESTARTABLE both give 3. Every remaining state, such as STARTING, gives
        // STARTING.
        String state = (String) connection.getAttribute(serverLifeCycleMBean, "State");
        CloneLogger.logTraceMessage("Server status: " + state);
        if (state.equalsIgnoreCase("RUNNING")) {
            return MS_STATUS_RUNNING;
        } else if (state.toLowerCase().contains("fail") || state.toLowerCase().contains("shut")) {
            if (state.equalsIgnoreCase("SHUTDOWN")) {
                return MS_STATUS_STARTING;
            } else {
                return MS_STATUS_FAILED;
            }
        }
        else
            return MS_STATUS_STARTING;
    }

    /**
     * Opens an edit MBean server connection over t3. An Exception, though not an Error, leads to a
     * t3s retry with "edit", and an SSL failure is rethrown as a new Exception with the SSL
     * message only. The connector is not kept, so closeConnection does not affect it.
     */
    public static MBeanServerConnection getEditSessionConnection(String hostName,int port1,String userName,String password1)throws Exception {
        MBeanServerConnection runtimeConnection = null;
        try {
            String protocol = "t3";
            String hostname = hostName;
            // Boxing and unboxing leave the port value unchanged.
            Integer portInteger = port1;
            int port = portInteger.intValue();
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.edit";

            JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

            String user = userName;
            String password = password1;

            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", user);
            h.put("java.naming.security.credentials", password);
            h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");



            JMXConnector connector = JMXConnectorFactory.connect (serviceURL, h);

            runtimeConnection = connector.getMBeanServerConnection();

        } catch (Exception th) {
            try {
                runtimeConnection = getSSLConnection(hostName,port1,userName,password1,"edit");
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(e.getMessage());
            }
        }
        return runtimeConnection;
    }

    /**
     * Matches the server name exactly and case-sensitively, unlike getServerDetails. The result is
     * null when the server is not found, when Arguments is unset, or when any lookup fails; a
     * failure is logged and its trace printed, not thrown.
     */
    public static String getServerStartArgument(MBeanServerConnection connection,String serverName){
        String arguments = null;
        try {
            ObjectName service = new ObjectName("com.bea" + ":" + "Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
            ObjectName dmnCfg = (ObjectName) connection.getAttribute(service, "DomainConfiguration");
            ObjectName[] servers = (ObjectName[]) connection.getAttribute(dmnCfg, "Servers");

            for (ObjectName server : servers) {
                String name = (String) connection.getAttribute(server, "Name");
                if (serverName.equals(name)) {
                    // ServerStart is the child MBean holding the start settings; Arguments is its
                    // start-argument string.
                    ObjectName serverStart = (ObjectName) connection.getAttribute(server, "ServerStart");
                    arguments = (String) connection.getAttribute(serverStart, "Arguments");
                    CloneLogger.logTraceMessage("Server start arguments for  " + serverName + " : " + arguments);
                    return arguments;
                }
            }
        } catch (Exception e) {
           CloneLogger.logTraceMessage("Couldn't find server start arguments for  " + serverName);
           e.printStackTrace();
        }
        return arguments;
    }

}
