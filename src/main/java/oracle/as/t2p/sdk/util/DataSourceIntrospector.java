/*
 * Reads JDBC data source settings from a WebLogic domain over a JMX MBean connection. The
 * constructor fetches the domain's JDBCSystemResources MBean names once. getJDBCDataSources and
 * getDataSource later walk that cached array, reading each resource's JDBCResource child and its
 * nested parameter MBeans. In offline mode both lookups skip the connection: the first returns the
 * current list and the second returns an empty string. Each call queries the live server, so
 * results reflect the domain at call time, not at construction.
 */
package oracle.as.t2p.sdk.util;

import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;

public class DataSourceIntrospector {
    private boolean onlineMode = true;
    private MBeanServerConnection connection;

    /**
     * Null when the constructor's lookup failed, which makes a later online lookup fail on
     * .length.
     */
    private ObjectName[] jdbcSystemSources;

    /**
     * Held as a field, so entries added by one getJDBCDataSources call remain and later calls add
     * to them.
     */
    private List<JDBCDataSourceBean> jdbcDataSourceList = new ArrayList<JDBCDataSourceBean>();

    public DataSourceIntrospector(boolean isOnlineMode,
                                  MBeanServerConnection connection) {
        this.onlineMode = isOnlineMode;
        this.connection = connection;
        // Runs even in offline mode, so a null or unreachable connection only prints and logs here
        // instead of throwing.
        initJDBCSystemResources();
    }

    private void initJDBCSystemResources() {
        try {
            ObjectName domainConfig = WLSUtil.getRuntimeDomainConfig(connection);
            // Each element names one JDBCSystemResource MBean; its JDBCResource attribute leads to
            // the actual settings.
            jdbcSystemSources =
                    (ObjectName[])connection.getAttribute(domainConfig, "JDBCSystemResources");
        } catch (Exception e) {
            System.out.println("Error in connection");
            CloneLogger.logTraceMessage(e.getMessage());
        }
    }

    public List<JDBCDataSourceBean> getJDBCDataSources() throws Exception {
        if (onlineMode) {
            try {
                // Throws NullPointerException if the constructor's lookup failed; the catch below
                // logs it and rethrows.
                int dataSourceCnt = jdbcSystemSources.length;

                for (int i = 0; i < dataSourceCnt; i++) {
                    JDBCDataSourceBean jdbcBean = new JDBCDataSourceBean();
                    ObjectName jdbcResources =
                        (ObjectName)connection.getAttribute(jdbcSystemSources[i],
                                                            "JDBCResource");
                    ObjectName multiDS =
                        (ObjectName)connection.getAttribute(jdbcResources,
                                                            "JDBCDataSourceParams");
                    String dataSourceName =
                        (String)connection.getAttribute(jdbcResources, "Name");
                    String dsList = null;
                    // A non-null DataSourceList under JDBCDataSourceParams marks a multi data
                    // source, which is logged and left out of the result.
                    if (multiDS != null &&
                        (dsList =
                         (String)connection.getAttribute(multiDS, "DataSourceList")) !=
                        null) {
                        // multi data source
                        CloneLogger.logTraceMessage("Multi Data Source detected. " +
                                                 dataSourceName +
                                                 " will not be added to move plan.");
                    } else {
                        ObjectName gridlinkDS =
                            (ObjectName)connection.getAttribute(jdbcResources,
                                                                "JDBCOracleParams");
                        
                        // JDBCOracleParams with a non-empty OnsNodeList is treated as a GridLink
                        // source; the ONS node list and wallet file are copied onto the bean.
                        if (gridlinkDS != null) {
                            String onsNodeList =
                                (String)connection.getAttribute(gridlinkDS,
                                                                "OnsNodeList");
                            if (StringUtil.isNotEmpty(onsNodeList)) {
                                jdbcBean.setOnsNodeList(onsNodeList);
                                System.out.println("Gridlink data source - " +
                                                   dataSourceName);
                                String onsWalletFile =
                                    (String)connection.getAttribute(gridlinkDS,
                                                                    "OnsWalletFile");
                                if (onsWalletFile != null) {
                                   jdbcBean.setOnsWalletFile(onsWalletFile);
                                }
                            }                            
                        }                   
                        // The name is set before getDataSourceAttributes fills URL, driver and
                        // schema, and the bean is added only after that call returns.
                        jdbcBean.setDataSourceName(dataSourceName);
                        // get the rest of the information
                        getDataSourceAttributes(dataSourceName, jdbcResources,
                                                jdbcBean);
                        CloneLogger.logTraceMessage("Adding " + dataSourceName +
                                                 " to move plan.");
                        jdbcDataSourceList.add(jdbcBean);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                CloneLogger.logTraceMessage("Exception while introspecting datasources");
                CloneLogger.logTraceMessage(e.getMessage());
                // Rethrown after logging, so a failure on any one data source ends the whole walk;
                // beans already added stay in the field list.
                throw e;
            }
        }
        return jdbcDataSourceList;
    }

    /**
     * Fills URL, driver class and schema name on the given bean by following JDBCDriverParams,
     * then its Properties MBean, then that MBean's Properties array. The return value is always an
     * empty string.
     */
    private String getDataSourceAttributes(String dataSourceName,
                                           ObjectName jdbcResource, 
                                           JDBCDataSourceBean jdbcBean
                                           )throws Exception{
        if (onlineMode) {
                ObjectName jdbcAttributes =
                    (ObjectName)connection.getAttribute(jdbcResource,
                                                        "JDBCDriverParams");
                // url               
                String url =
                    (String)connection.getAttribute(jdbcAttributes, "Url");
                jdbcBean.setConnectionURL(url);
                // driver            
                String driverName =
                    (String)connection.getAttribute(jdbcAttributes,
                                                    "DriverName");
                jdbcBean.setDriverClass(driverName);
                // get schema

                ObjectName connProperties =
                    (ObjectName)connection.getAttribute(jdbcAttributes,
                                                        "Properties");
                ObjectName[] schemaProp =
                    (ObjectName[])connection.getAttribute(connProperties,
                                                          "Properties");
                // Defaults the schema to the value of the first property, or null when there are
                // no properties.
                String schemaName = schemaProp.length > 0 ?
                    (String)connection.getAttribute(schemaProp[0], "Value") : null;
                // A property named user, in any case, overrides that default. For properties [a=x,
                // User=y] the schema is y; for [a=x] alone it is x.
                for (ObjectName schemaProps : schemaProp) {
                    String propName =
                        (String)connection.getAttribute(schemaProps, "Name");
                    if (propName.equalsIgnoreCase("user")) {
                        schemaName =
                                (String)connection.getAttribute(schemaProps,
                                                                "Value");
                        break;
                    }
                }

                jdbcBean.setSchemaName(schemaName);
                return "";
        }
        return "";
    }
    
    /**
     * Returns the name of the first data source whose JNDINames contains jndiName, ignoring case.
     * Returns an empty string when none matches, in offline mode, or when any MBean read fails.
     */
    public String getDataSource(String jndiName) {
        String dsName ="";
        if (onlineMode) {
            try {
                int dataSourceCnt = jdbcSystemSources.length;

                for (int i = 0; i < dataSourceCnt; i++) {
                    ObjectName jdbcResources =
                        (ObjectName)connection.getAttribute(jdbcSystemSources[i],
                                                            "JDBCResource");
                    
                    String dataSourceName =
                        (String)connection.getAttribute(jdbcResources, "Name");
                    
                    ObjectName dsresources =
                        (ObjectName) connection.getAttribute(jdbcResources, "JDBCDataSourceParams");
                    String[] jndiNames = (String[]) connection.getAttribute(dsresources, "JNDINames");
                    boolean found = false;
                    // The inner break only ends the JNDI scan; the found flag lets the outer loop
                    // stop at the same data source.
                    for (String jndi: jndiNames) {
                        if (jndi.equalsIgnoreCase(jndiName)) {
                            found = true;
                        break;}
                    }
                    if (found) {
                        dsName = dataSourceName;
                        break;
                    }
                
                }
            }
        catch (Exception e) {
            System.out.println("Exception while introspecting datasources");
            // Errors are printed and swallowed, so callers cannot tell a failure from no match.
            e.printStackTrace();
        }
        
        }
        return dsName;
    }
}
