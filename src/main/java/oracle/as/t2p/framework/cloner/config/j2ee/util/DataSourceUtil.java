/*
 * Creates a WebLogic JDBC data source over JMX by editing the domain configuration.
 * connectToDomainRuntime opens a t3 JMX connection to the edit MBean server and keeps the
 * connector in a field. createDataSource calls it first, then takes the edit lock, creates and
 * configures the JDBC system resource, saves and activates, and closes that connector in its
 * finally block. Every step goes through the same connection, so the whole edit is made under a
 * single lock and ends in one activation.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.util.Hashtable;

import javax.management.Attribute;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.J2EEUtil;

public class DataSourceUtil {
    /**
     * Connection returned by connectToDomainRuntime and used by every MBean call in
     * createDataSource.
     */
    MBeanServerConnection connection;
    /**
     * Set by connectToDomainRuntime and closed by createDataSource once its work ends, whether it
     * succeeded or failed.
     */
    JMXConnector connector;
    /**
     * ObjectName of the EditServiceMBean, from which the configuration manager and the editable
     * domain configuration are read.
     */
    private javax.management.ObjectName service;

    public DataSourceUtil() {
        super();
    }

    /**
     * Returns true only when all steps, including save and activate, complete; any failure is
     * rethrown to the caller. dsName, driverName, password and userName must not be null, because
     * each is copied with new String, which throws on null. url may be null or empty, in which
     * case an empty Url is set.
     */
    public boolean createDataSource(String domainHost, int domainPort, String domainUser, String domainPassword,
                                    String dsName, String jndiName, String url, String password, String driverName,
                                    String userName) throws Throwable {
        try {
            connection = connectToDomainRuntime(domainHost, domainPort, domainUser, domainPassword);
            service =
                    new ObjectName("com.bea:" + "Name=EditService," + "Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
            ObjectName cfgMgr = (ObjectName)connection.getAttribute(service, "ConfigurationManager");
            // startEdit takes a wait time and a timeout in milliseconds: it waits up to 60 s for
            // the lock and holds it for 120 s. A null result means the lock was not obtained, so
            // the method stops before changing anything.
            ObjectName domainConfigRoot =
                (ObjectName)connection.invoke(cfgMgr, "startEdit", new Object[] { new Integer(60000),
                                                                                  new Integer(120000) },
                                              new String[] { "java.lang.Integer", "java.lang.Integer" });
            if (domainConfigRoot == null)
                throw new Exception("Somebody else is editing already");
            // The editable DomainConfiguration comes from the edit service, so the creates and
            // sets below are pending changes until save and activate.
            ObjectName domainCfg = (ObjectName)connection.getAttribute(service, "DomainConfiguration");
            CloneLogger.logTraceMessage("    Creating JDBC System Resource..");

            ObjectName componentNodeName =
                (ObjectName)connection.invoke(domainCfg, "createJDBCSystemResource", new String[] { dsName },
                                              new String[] { "java.lang.String" });
            CloneLogger.logTraceMessage("Setting Attributes for JDBC System Resource...");

            Attribute jdbcSystemResourceName = new Attribute("Name", new String(dsName));
            connection.setAttribute(componentNodeName, jdbcSystemResourceName);
            CloneLogger.logTraceMessage("    Created JDBC system Resource:" + componentNodeName);


            //target the data source to every server of the domain

            ObjectName targetServer = null;
            String serverName = J2EEUtil.getAdminServerName();
            ObjectName[] serverRT =
                (ObjectName[])connection.getAttribute(domainCfg, "Servers");
            CloneLogger.logTraceMessage("    Checking if target server " + serverName + " exists");
            boolean serverExists = false;
            // Every server in the domain, the admin server included, is added as a target; with
            // three servers the resource gets three targets.
            for (int iCount = 0; iCount < serverRT.length; iCount++) {
                // The Name key of each server's ObjectName is only logged; it does not decide
                // whether the server is targeted.
                String temp = (String)(serverRT[iCount]).getKeyPropertyList().get("Name");
                CloneLogger.logTraceMessage("    TARGET SERVER:" + temp);
                targetServer = serverRT[iCount];
                connection.invoke(componentNodeName, "addTarget", new Object[] { targetServer },
                                  new String[] { "javax.management.ObjectName" });
            }

            CloneLogger.logTraceMessage("    Creating JDBC Resource");
            ObjectName jdbcResource = (ObjectName)connection.getAttribute(componentNodeName, "JDBCResource");
            CloneLogger.logTraceMessage("    Created JDBC Resource:" + jdbcResource);
            CloneLogger.logTraceMessage("    Setting Attributes for JDBC Resource");

            Attribute jdbcResourceName = new Attribute("Name", new String(dsName));
            connection.setAttribute(jdbcResource, jdbcResourceName);

            CloneLogger.logTraceMessage("    Setting Attributes for JDBCDataSourceParams");

            // The JNDI name is added to the data source parameters, and GlobalTransactionsProtocol
            // None keeps the data source out of global XA transactions.
            ObjectName JDBCDataSourceParams =
                (ObjectName)connection.getAttribute(jdbcResource, "JDBCDataSourceParams");
            connection.invoke(JDBCDataSourceParams, "addJNDIName", new String[] { jndiName },
                              new String[] { "java.lang.String" });
            Attribute param4 = new Attribute("GlobalTransactionsProtocol", new String("None"));
            connection.setAttribute(JDBCDataSourceParams, param4);

            CloneLogger.logTraceMessage("    Setting Attributes for JDBCDriverParams");
            ObjectName JDBCDriverParams =
                (ObjectName)connection.getAttribute(jdbcResource, "JDBCDriverParams");
            // Defaults to an empty string so a null url still sets a non-null Url; a non-empty url
            // is used as given.
            String URL = "";
            if (url != (null)) {
                if (!("".equalsIgnoreCase(url)))
                    URL = url;
            }
            Attribute param1 = new Attribute("Url",  new String(URL));           
            connection.setAttribute(JDBCDriverParams, param1);
            Attribute param2 = new Attribute("DriverName", new String(driverName));
            connection.setAttribute(JDBCDriverParams, param2);
            param1 = new Attribute("Password", new String(password));
            connection.setAttribute(JDBCDriverParams, param1);
            // The database user is not a driver attribute but an entry named user in the driver's
            // property set, created and then given its name and value.
            ObjectName props = (ObjectName)connection.getAttribute(JDBCDriverParams, "Properties");
            ObjectName propertry =
                (ObjectName)connection.invoke(props, "createProperty", new String[] { "user" },
                                              new String[] { "java.lang.String" });
            param1 = new Attribute("Name", new String("user"));
            connection.setAttribute(propertry, param1);
            param1 = new Attribute("Value", new String(userName));
            connection.setAttribute(propertry, param1);
            // save writes the pending edits, and activate applies them with a 120000 ms timeout;
            // activating before save would have nothing saved to apply.
            connection.invoke(cfgMgr, "save", null, null);
            ObjectName task =
                (ObjectName)connection.invoke(cfgMgr, "activate", new Object[] { new Long(120000) },
                                              new String[] { "java.lang.Long" });
        } catch (Throwable e) {           
            throw e;
           
           
        } finally{
            // Closing is tried even after an error, and any failure while closing is ignored, so
            // an earlier Throwable still reaches the caller.
            try {
                connector.close();
            } catch (Exception e) {
            }            
        }
        return true;
    }

    public MBeanServerConnection connectToDomainRuntime(String hostName, int port1, String userName,
                                                        String password1) throws Throwable {
        try {
            CloneLogger.logTraceMessage("  Connecting to Domain runtime ...");
            String protocol = "t3";
            String hostname = hostName;
            Integer portInteger = port1;
            int port = portInteger;
            String jndiroot = "/jndi/";
            String mserver = "weblogic.management.mbeanservers.edit";
            JMXServiceURL serviceURL =
                new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
            String user = userName;
            String password = password1;
            Hashtable h = new Hashtable();
            h.put("java.naming.security.principal", user);
            h.put("java.naming.security.credentials", password);
            h.put(javax.management.remote.JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                  "weblogic.management.remote");
            CloneLogger.logTraceMessage("  trying to connect to " + hostname + " " + port);
            // The connector is kept in the field so createDataSource can close it; the caller owns
            // that close.
            connector = JMXConnectorFactory.connect(serviceURL, h);
            MBeanServerConnection runtimeConnection = connector.getMBeanServerConnection();
            CloneLogger.logTraceMessage("  Successfully connected to the Domain Runtime ...");
            return runtimeConnection;
        } catch (Throwable th) {
            // The stack trace is printed before the Throwable is rethrown unchanged, so the caller
            // still receives it.
            th.printStackTrace();
            throw(th);
        }

    }


}
