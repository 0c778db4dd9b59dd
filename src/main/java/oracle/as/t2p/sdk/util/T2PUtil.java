/*
 * Static helpers for the host environment and a WebLogic domain: system property and password-file
 * lookups, local host name discovery, a remote check of the domain's Fusion Apps flag, a JDBC
 * connection opener, component property reads, Windows path conversion and an IPv6 address test.
 * Several methods catch their failures and return a default such as localhost, null or false,
 * while isFusionAppsDomain rethrows.
 */
package oracle.as.t2p.sdk.util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.FMWT2PBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;

public class T2PUtil {


    /**
     * Get the System Property value of given property
     * 
     * @param key
     * @return
     */

    public static String getT2PProperty(String key) {
        return System.getProperty(key);
    }


    public static String getPasswordFromFile(String fileLoc, String passwordforWhom) {
        return oracle.as.t2p.framework.util.PasswordUtil.extractPasswordFromFile(fileLoc, passwordforWhom);
    }
    public static String getHostName() {
        String hostName = "localhost";
        // Starts from the canonical name of the local host; any exception at any step yields
        // localhost.
        try {
            InetAddress address = InetAddress.getLocalHost();
            hostName = address.getCanonicalHostName();
            // Fall back to the plain host name when the canonical name is the loopback default.
            if (hostName.equalsIgnoreCase("localhost.localdomain")) {
                hostName = InetAddress.getLocalHost().getHostName();
            }
            if (hostName.equals("localhost")) {
                InetAddress[] addresses = InetAddress.getAllByName(null);
                for (int i = 0; i < addresses.length; i++) {
                    if (!addresses[i].getHostAddress().equals("127.0.0.1"))
                        hostName = addresses[i].getHostAddress();
                }


            }
            // The chosen name is printed to standard output on every call.
            System.out.println(hostName);

        } catch (Exception e) {

            hostName = "localhost";
        }
        return hostName;
    }

    public static boolean isFusionAppsDomain(FMWT2PPasteBean fmwt2pBean) throws Exception {
        boolean isFADomain = false;
        try {
            PasteArgumentBean pasteBean = fmwt2pBean.getPasteArgumentBean();
            // Connects to the server runtime MBean server with the domain host, port and admin
            // credentials from the paste arguments, then reads the remote JVM's SystemProperties
            // table from the java.lang Runtime MBean.
            MBeanServerConnection connection =
                WLSUtil.getManagedServerRuntimeServerConnection(pasteBean.getDomainHostname(),
                                                                pasteBean.getDomainPort(),
                                                                pasteBean.getDomainAdminUsername(),
                                                                pasteBean.getDomainPassword());
            ObjectName runtime = new ObjectName("java.lang:type=Runtime");
            TabularData tabularData = (TabularData)connection.getAttribute(runtime, "SystemProperties");
            // Rows are keyed by property name and each row's value item holds the text. The domain
            // counts as Fusion Apps only when that text is true, ignoring case; an absent row
            // gives false.
            CompositeDataSupport cmpData =
                (CompositeDataSupport)tabularData.get(new Object[] { "oracle.fusion.appsMode" });
            if (cmpData != null) {
                String value = (String)cmpData.get("value");
                if (value.equalsIgnoreCase("true")) {
                    isFADomain = true;
                    CloneLogger.logTraceMessage("Fusion Apps domain flag is set.");
                }
            }
            else {
                CloneLogger.logTraceMessage("Fusion Apps domain flag is not set.");
            }
            return isFADomain;
        } catch (Exception e) {
            e.printStackTrace();
            CloneLogger.logTraceMessage("Unable to determine the domain type.");
            throw e;
        }
    }


    /**
     * Gets a JDBC connection for the database with the given arguments
     * 
     * @param driver
     * @param url
     * @param username
     * @param password
     * @return
     */
    public static Connection getJDBCConnection(String driver, String url, String username, String password) {
        // A driver class that cannot be loaded is only reported on standard error, and the
        // connection is still attempted. Any connection failure is printed too, and the method
        // then returns null.
        Connection con = null;
        try {
            Class.forName(driver);
        } catch (ClassNotFoundException e) {
            System.err.print("ClassNotFoundException: ");
            System.err.println(e.getMessage());
        }
        try {
            con = DriverManager.getConnection(url, username, password);
        } catch (Exception ex) {
            System.err.println("SQLException: " + ex.getMessage());
            ex.printStackTrace();
        }
        return con;
    }

    public static String getApplicationsBase(FMWT2PBean fmwt2pBean) {
        return (String)fmwt2pBean.getComponentProperties().get("APPLICATIONS_BASE");
    }

    public static String getApplicationsConfig(FMWT2PBean fmwt2pBean) {
        return (String)fmwt2pBean.getComponentProperties().get("APPLICATIONS_CONFIG");
    }
    
    public static String convertToWindowsStyle(String path) {
        return J2EEUtil.convertToWindowsPathForWLSTCommand(path);
    }
    
    /**
     * Check if a host name string is IPv6 Address or not
     * 
     * @param hostname
     * @return Boolean type
     */
    public static boolean isIPV6Address(String hostname) {
        boolean isIPV6 = false;
        try {
            // The name is resolved, so an IPv6 literal such as ::1 gives true and a host name is
            // judged by the first address it resolves to. An unresolvable name is logged and gives
            // false.
            isIPV6 = (InetAddress.getByName(hostname) instanceof Inet6Address);
        } catch (UnknownHostException e) {
        	CloneLogger.logTraceMessage("IPV6 Address check failed : "+e.getMessage());
        }
        return isIPV6;

    }
}
