/*
 * Walks the visible move plan down from each top-level J2EEDomain component to its "ADF
 * Connections" components, their config groups and each root config property, and rewrites or
 * prunes the read-write children of each connection it recognises. optimizeAllConnection reads the
 * connection type from the OBJECT_NAME_PROPERTY child and dispatches to a per-type method, but
 * only when that type's flag has been set to true. The per-type methods drop constant, empty or
 * otherwise unneeded properties through removeCPFromVisibleMC and hand the rest, and any host and
 * port pair, to HostPortOptimizationUtil. The outer loops store the current domain, application
 * and component in instance fields that the deeper methods read, so each field must be set before
 * its level is processed.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.util.DateUtil;

/**
 * Configure the flags with the setters before calling optimizeADFConnections. The traversal then
 * overwrites domainName, appName_from_cgType and MC_VISIBLE as it descends, so two traversals
 * running at once on one instance would mix their values. cnt_removed_total keeps growing across
 * calls, because nothing here resets it.
 */
public class AdfConnectionsOptimization {

    //This boolean field denotes whether JndiSecurityPrincipal properties of ADFBC service connections are removed.
    private boolean sameJndiSecurityPrincipal = false;

    //This field will be set with domain name just before ADF optimization per domain.  
    private String domainName = null;

    //This field will be set with application name just before ADF optimization per application
    private String appName_from_cgType = null;

    //This field will be set with visible MC just before optimizing ADF properties per MC level.  
    private MovableComponent MC_VISIBLE = null;

    //Counts the config properties removed from the visible MC.
    int cnt_removed_total = 0;

    //The following boolean attributes denote whether the optimization is to be performed or not for different types of connections  
    private boolean optimizeADFBCConn = false;
    /**
     * Every connection flag starts false. Unless its setter turns it on, optimizeAllConnection
     * skips that connection type entirely, logs nothing for it and leaves its properties as they
     * are.
     */
    private boolean optimizeWebServiceConn = false;
    private boolean optimizePortConn = false;
    private boolean optimizeURLConn = false;
    private boolean optimizeJCRConn = false;
    private boolean optimizeBISoapConn = false;
    private boolean optimizeEssConn = false;
    private boolean optimizeEssBaseConn = false;
    private boolean optimizeForumConn = false;
    /**
     * Gates the final else branch of optimizeAllConnection. That branch takes every type string
     * not matched, ignoring case, by the nine named branches and sends it to
     * optimizeAnyConnection.
     */
    private boolean optimizeOtherConn = false;

    /**
     * This method optimizes the ADF connections of every J2EE domain in the visible move plan.
     * @param mampl_derived
     * @param mampl_visible
     * @throws Exception
     */
    public void optimizeADFConnections(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception {
        //The following list contains top most MCs of type "J2EEDomain" only. 

        List<MovableComponent> mc_visible_list = MaMovePlanGetterUtil
                .getAllTopMCFromMAMPBasedOnComponentType(mampl_visible, "J2EEDomain");

        // Only top-level components of type "J2EEDomain" are processed. When there are none, the
        // method returns before any field is assigned.
        if (ListUtil.isZeroSize(mc_visible_list)) {
            return;
        }

        for (int idx = 0; idx < mc_visible_list.size(); ++idx) {
            // The name is kept in a field rather than passed down, because optimizeAllConnection
            // reads it for its trace messages several calls deeper.
            domainName = mc_visible_list.get(idx).getComponentName();
            CloneLogger.logTraceMessage("Performing ADF optimization for domain " + domainName);
            optimizeADFConnectionPerDomain(mc_visible_list.get(idx));
            CloneLogger.logTraceMessage("Completed ADF optimization for domain " + domainName + " .");
        }

    }

    /**
     * This method optimizes ADF connections per domain 
     * @param mc_visible
     * @throws Exception
     */
    private void optimizeADFConnectionPerDomain(MovableComponent mc_visible) throws Exception {
        // Looks up the components of type "ADF Connections" for this domain. A domain without any
        // only logs a message and returns, leaving MC_VISIBLE as the previous domain left it.
        List<MovableComponent> mc_adf_visible_list = MaMovePlanGetterUtil
                .getAllMCFromMCBasedOnComponentType(mc_visible, "ADF Connections");

        if (ListUtil.isZeroSize(mc_adf_visible_list)) {
            CloneLogger.logTraceMessage("No ADF connections.");
            return;
        }
        CloneLogger.logTraceMessage("Number of ADF movable components are =" + mc_adf_visible_list.size());

        for (int idx_mc = 0; idx_mc < mc_adf_visible_list.size(); idx_mc++) {
            // MC_VISIBLE must be set before optimizeADFPropertiesPerMC runs. That method, every
            // removal and both host:port helpers act on this field instead of a parameter.
            MC_VISIBLE = mc_adf_visible_list.get(idx_mc);
            optimizeADFPropertiesPerMC();
        }

    }

    /**
     * This method optimizes all ConfigGroups of the current visible MC.
     * @throws Exception
     */
    private void optimizeADFPropertiesPerMC() throws Exception {

        // A component without a move descriptor is skipped. MC_VISIBLE still points at it until
        // the next iteration overwrites it.
        if (MC_VISIBLE == null || MC_VISIBLE.getMoveDescriptor() == null) {
            return;
        }

        List<ConfigGroup> cg_list_visible = MC_VISIBLE.getMoveDescriptor().getConfigGroup();
        if (ListUtil.isZeroSize(cg_list_visible)) {
            return;
        }

        for (ConfigGroup cg_visible : cg_list_visible) {
            //cgType contains the application name
            appName_from_cgType = cg_visible.getType();
            // The group's type is stored as the application name used by the trace messages in
            // optimizeAllConnection, so it must be assigned before each group is processed.
            optimizeADFPropertiesPerCG(cg_visible);
        } //for each cg

    }

    /**
     * This method takes ConfigGroup and optimizes all its ConfigProperties.  
     * @param cg_visible
     * @throws Exception
     */
    private void optimizeADFPropertiesPerCG(ConfigGroup cg_visible) throws Exception {

        if (cg_visible == null || cg_visible.getConfigProperty() == null) {
            return;
        }

        List<ConfigProperty> cp_list_visible = cg_visible.getConfigProperty();

        if (ListUtil.isZeroSize(cp_list_visible)) {
            return;
        }

        // Each top-level property of the group is treated as the root of one connection, and its
        // children hold that connection's settings.
        for (int idx = 0; idx < cp_list_visible.size(); ++idx) {
            ConfigProperty cp_visible = cp_list_visible.get(idx);

            // A root whose type cannot be parsed is skipped entirely, including the read-only
            // replacement below.
            String connectionType = getConnectionType(cp_visible);

            if (connectionType != null) {
                optimizeAllConnection(connectionType, cp_visible);

                // The check runs after optimizeAllConnection, so it sees the children as the
                // per-type method left them. It also runs when that type's flag is off and nothing
                // was optimized.
                if (MaMovePlanRemoveUtil.isAllChildrenConfigPropertyAreReadOnly(cp_visible)) {
                    // The root is replaced in place with an empty ConfigProperty instead of being
                    // removed. This keeps the list the same size, so the index loop neither skips
                    // the next entry nor reads past the end, as it would if later entries shifted
                    // down by one.
                    cg_visible.getConfigProperty().set(idx, new ConfigProperty());
                }
            } //if
        } //for each cp
    }

    /**
     * 
     * @param cp root ConfigProperty for a particular connection
     * @return null if there is any mismatch in finding Object name property
     */
    private String getConnectionType(ConfigProperty cp) {
        // Returns the connection type from the "type=" entry of the OBJECT_NAME_PROPERTY child. It
        // returns null when the root has no children, has no such child, or has no usable type
        // entry.
        if (cp == null || ListUtil.isZeroSize(cp.getConfigProperty())) {
            return null;
        }

        List<ConfigProperty> cp_list = cp.getConfigProperty();
        String value_OBJECT_NAME_PROPERTY = null;
        for (ConfigProperty cp_child : cp_list) {
            // The child name is matched ignoring case, and only the first matching child is used.
            if (cp_child.getName() != null
                    && cp_child.getName()
                            .equalsIgnoreCase("OBJECT_NAME_PROPERTY")) {
                value_OBJECT_NAME_PROPERTY = cp_child.getValue();
                break;
            }
        }

        // A matching child with a null value ends the search here, with no type.
        if (value_OBJECT_NAME_PROPERTY == null) {
            return null;
        }

        String connectionType = null;
        // Example: "name=Conn1, type=WebServiceConnection" splits into "name=Conn1" and "
        // type=WebServiceConnection". Only the second starts with "type=" after trimming.
        String[] arr = value_OBJECT_NAME_PROPERTY.split(",");

        if (arr == null || arr.length < 1) {
            return null;
        }

        for (String str : arr) {
            // The startsWith test is made on the trimmed segment, so a segment with a space after
            // the comma still matches. A segment such as "subtype=X" does not match.
            if (str != null && str.trim().startsWith("type=") && str.contains("=")) {
                // now str is of the form "type= SomeConnectionType" 
                String[] str_arr_key_value = str.split("=");
                // Splitting " type=WebServiceConnection" on "=" gives two parts, and the trimmed
                // second part becomes the type. "type=" alone yields one part and "type=a=b"
                // three, so both are passed over and the search moves on to the next segment.
                if (str_arr_key_value.length == 2 && str_arr_key_value[1] != null) {
                    connectionType = str_arr_key_value[1].trim();
                    break;
                }
            }
        }

        // A type that is blank, or no type segment at all, is reported as null so that callers
        // skip the connection.
        if (StringUtil.isEmpty(connectionType)) {
            return null;
        }
        return connectionType;
    }

    /**
     * 
     * @param connectionType
     * @param cp_visible 
     */
    private void optimizeAllConnection(String connectionType, ConfigProperty cp_visible) {

        // Callers only pass non-null types, but the guard keeps the equalsIgnoreCase calls below
        // from failing on null.
        if (connectionType == null) {
            return;
        }

        //Need to call method corresponding to connection type depending on boolean value 

        if (connectionType.equalsIgnoreCase("ADFBCServiceConnection")) {
            // Type names are compared ignoring case, so "adfbcserviceconnection" also lands in
            // this branch. When the flag is off, nothing is logged or changed for the connection.
            if (optimizeADFBCConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeADFBCServiceConnection(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("WebServiceConnection")) {
            // Each branch follows the same pattern: the flag is tested first, then a trace line
            // naming the domain, application and type is written, then the per-type method runs.
            if (optimizeWebServiceConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeWebServiceConnection(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("Port")) {
            if (optimizePortConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizePortConnection(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("URLConnProvider")) {
            if (optimizeURLConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeURLConnProvider(cp_visible);
            }
        } else if (connectionType.equalsIgnoreCase("JCR")) {
            if (optimizeJCRConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");

                optimizeJCRConnection(cp_visible);
            }
        } else if (connectionType.equalsIgnoreCase("BISoapConnection")) {
            if (optimizeBISoapConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeBISoapConnection(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("EssConnection")) {
            if (optimizeEssConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeESSConnection(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("EssbaseConnProvider")) {
            if (optimizeEssBaseConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeEssbaseConnProvider(cp_visible);
            }

        } else if (connectionType.equalsIgnoreCase("ForumConnectionProvider")) {
            if (optimizeForumConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeForumConnectionProvider(cp_visible);
            }

        } else { //Optimize all other ADF connections
            // Reached for any type not named above. An unrecognised type is therefore still
            // handled, by the generic host and port rules, whenever the other-connection flag is
            // on.
            if (optimizeOtherConn) {
                CloneLogger
                        .logTraceMessage("Optimizing connection where domain name, application name and connection name are : "
                                + domainName + " , " + appName_from_cgType + " , "
                                + connectionType + " respectivly ... ");
                optimizeAnyConnection(cp_visible);
            }
        }
    }

    /**
     * This method takes ADFBC service connection with possibly multiple config properties.  
     * Constant and unused properties are removed from visible MC, the others are optimized for host:port. 
     * 
     * @param cp_visible root cp of a connection i.e. all its children cp are present in this root cp  
     */
    private void optimizeADFBCServiceConnection(ConfigProperty cp_visible) {
        // A root with no children is left untouched, and so is the rest of its connection.
        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;
        int number_of_rw_cp_constants = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        // Checks run in a fixed order for each read-write child. Names in CONN_CONSTANT_CP are
        // removed. JndiProviderUrl is removed or optimized. JndiSecurityPrincipal is removed when
        // sameJndiSecurityPrincipal is set. Names in CONN_CP_IF_VALUE_EMPTY_REMOVE are removed
        // only when empty. Everything else goes to host:port optimization without the domain
        // option.
        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            // Null entries, unnamed properties and properties that isCPReadWrite rejects are
            // skipped, and they do not count toward number_of_rw_cp.
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                // The counter is raised before the test, so the separator goes before the second
                // and later names only. Two properties A and B give "A , B".
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            // Arrays.binarySearch finds names reliably only when CONN_CONSTANT_CP is sorted in
            // natural String order. The name is trimmed before the lookup.
            if (Arrays
                    .binarySearch(MAMPConstants.ADFConnection.ADFBCConnection.CONN_CONSTANT_CP,
                            cp_visible_single_prop_of_conn.getName().trim()) >= 0) {
                removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                ++number_of_rw_cp_constants;
                //move to next CP. 
                continue;
            }
            if (cp_visible_single_prop_of_conn.getName().trim().equals("JndiProviderUrl")) {

                if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())
                        || cp_visible_single_prop_of_conn.getValue().trim().startsWith("cluster:t3://")) {

                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                    ++number_of_rw_cp_constants;
                } else {
                    optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
                }
                //move to next CP
                continue;
            }
            // Reached only for a property that is neither a constant nor JndiProviderUrl. This
            // removal is not added to number_of_rw_cp_constants, so the logged removed count
            // covers only constants, removed JndiProviderUrl values and empty listed properties.
            if (sameJndiSecurityPrincipal && cp_visible_single_prop_of_conn.getName().trim()
                    .equals("JndiSecurityPrincipal")) {
                removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                //move to next CP
                continue;
            }
            //remove length 0 values of unused attributes   
            if (Arrays
                    .binarySearch(MAMPConstants.ADFConnection.ADFBCConnection.CONN_CP_IF_VALUE_EMPTY_REMOVE, cp_visible_single_prop_of_conn
                            .getName().trim()) >= 0) {
                // A listed property that has a value is kept unchanged. Because of the continue
                // below, it is not sent for host:port optimization.
                if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                    ++number_of_rw_cp_constants;
                }

                //move to next CP
                continue;
            }
            // Only names that none of the earlier checks matched reach this point.
            optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
        } //each CP 

        // The summary is logged only when at least one read-write child was seen.
        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString()
                    + "  , number of removed CP=" + number_of_rw_cp_constants);
        }

    }

    /**
     * This method takes a cp of a particular connection and updates it if it has some host:port
     * @param cp_visible_single_prop_of_conn 
     * @param willOptimizeForDomain whether the value may also be optimized for the domain
     */
    private void optimizeForHostColonPortOrDomain(ConfigProperty cp_visible_single_prop_of_conn,
            boolean willOptimizeForDomain) {
        // Each call creates a new HostPortOptimizationUtil and always passes the current
        // MC_VISIBLE. It must therefore only be called while the traversal has that field set to
        // the component that owns the property.
        new HostPortOptimizationUtil()
                .optimizeForHostColonPortOrDomain(MC_VISIBLE, cp_visible_single_prop_of_conn,
                        willOptimizeForDomain);
    }

    /**
     * This method takes a cp of webservice connection and updates if it has some host:port
     * @param cp_visible 
     */
    private void optimizeWebServiceConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;
        int number_of_rw_cp_constants = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        // Every read-write child, whatever its name, is sent for host:port optimization with the
        // domain option on. This method removes nothing itself, so the logged removed count is
        // always 0.
        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, true);

        } //each CP

        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString()
                    + "  , number of removed CP=" + number_of_rw_cp_constants);
        }

    }

    /**
     * This method takes a cp of port connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizePortConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        ConfigProperty cp_proxyHost_visible = null;
        ConfigProperty cp_proxyPort_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            // ProxyHost and ProxyPort are matched ignoring case and surrounding spaces, and held
            // back so the two can be judged together after the loop. If several children match,
            // the last one wins.
            if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("ProxyHost")) {
                cp_proxyHost_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("ProxyPort")) {
                cp_proxyPort_visible = cp_visible_single_prop_of_conn;
            } else {
                // Every other read-write child is optimized with the domain option on.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, true);
            }

        } //each CP

        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString());
        }

        // Runs after the loop, once both halves of the proxy pair are known. Either argument is
        // still null when the connection lacks that property. This method logs its summary before
        // this step.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_proxyHost_visible, cp_proxyPort_visible);
    }

    /**
     * This method takes a cp of URLConnProvider connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeURLConnProvider(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;
        int number_of_rw_cp_constants = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            // "Host" must match exactly, including case and spaces, while "Port" is matched
            // ignoring case after trimming. Both are held back for the pair step.
            if (cp_visible_single_prop_of_conn.getName().equals("Host")) {

                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("Port")) {

                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else {
                // Other read-write children get host:port optimization with the domain option on.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, true);
            }
        } //for each single CP

        // Here the pair step runs before the summary is logged, and number_of_rw_cp_constants is
        // never raised, so the logged removed count is 0.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString()
                    + "  , number of removed CP=" + number_of_rw_cp_constants);
        }

    }

    /**
     * This method takes a cp of JCR connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeJCRConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;
        int number_of_rw_cp_constants = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        ConfigProperty cp_ServerHost_visible = null;
        ConfigProperty cp_ServerPort_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            // "ServerHost" must match exactly, while "ServerPort" is matched ignoring case after
            // trimming. Both are held back for the pair step.
            if (cp_visible_single_prop_of_conn.getName().equals("ServerHost")) {
                cp_ServerHost_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("ServerPort")) {
                cp_ServerPort_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("KeystoreLocation")) {

                //remove length 0 values of unused attributes
                if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                    // Only an empty KeystoreLocation is removed. A non-empty one is kept as it is
                    // and is not sent for host:port optimization.
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }
            } else {
                // Remaining children are optimized without the domain option.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
            }
        } //for each single CP

        // The server host and port are judged together once the loop has seen every child. Either
        // may be null.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_ServerHost_visible, cp_ServerPort_visible);

        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString()
                    + "  , number of removed CP=" + number_of_rw_cp_constants);
        }

    }

    /**
     * Every removal in this class goes through here, so cnt_removed_total counts each one. The
     * property is removed from MC_VISIBLE, which must already point at the component being
     * processed.
     */
    private void removeCPFromVisibleMC(ConfigProperty cp) {
        MaMovePlanRemoveUtil.removeCPFromMC(MC_VISIBLE, cp);
        ++cnt_removed_total;
    }

    /**
     * This method takes a cp of BISoapConnection connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeBISoapConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        int number_of_rw_cp = 0;
        int number_of_rw_cp_constants = 0;

        //This string builder is just to write log message outside for loop.  
        StringBuilder sb = new StringBuilder();

        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;

        // Branch order decides the outcome. Constants come first, then StaticResourcesLocation,
        // then Host (exact name) and Port (ignoring case), then passwords and non-empty values,
        // which are kept, and finally empty values, which are removed.
        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            //Following is to append names into string builder.
            if ((++number_of_rw_cp) > 1) {
                sb.append(" , ");
            }
            sb.append(cp_visible_single_prop_of_conn.getName());

            //constant attributes of BISoapConnection connections are removed 
            if (Arrays
                    .binarySearch(MAMPConstants.ADFConnection.BISoapConnection.BISOAP_CONN_CONSTANT_CP,
                            cp_visible_single_prop_of_conn.getName().trim()) >= 0) {
                // A name found in BISOAP_CONN_CONSTANT_CP is removed whatever its value. As with
                // the ADFBC list, the lookup relies on that array being sorted.
                removeCPFromVisibleMC(cp_visible_single_prop_of_conn);

                ++number_of_rw_cp_constants;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equals("StaticResourcesLocation")) {
                // An empty StaticResourcesLocation is removed. Otherwise, among the children that
                // are neither constant nor host or port, it is the only one that goes to host:port
                // optimization.
                if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                } else {
                    optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
                }
            } else if (cp_visible_single_prop_of_conn.getName().equals("Host")) {
                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().trim()
                    .equalsIgnoreCase("Port")) {
                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else if (MaMovePlanUtil.isCPForPassword(cp_visible_single_prop_of_conn) || //passwords are kept
                    !StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                // Passwords are kept even when empty. Any other non-empty value is kept unchanged
                // and is not sent for host:port optimization.
                continue;
            } else {
                //remove length 0 values of unused attributes
                removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
            }
        } //for each single CP

        if (number_of_rw_cp > 0) {
            CloneLogger.logTraceMessage("Number of READ_WRITE config properties="
                    + number_of_rw_cp + "  and names are =" + sb.toString()
                    + "  , number of removed CP=" + number_of_rw_cp_constants);
        }

        // The host and port pair is handled after the summary log, and either half may be null.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

    }

    /**
     * This method takes a cp of ESSConnection connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeESSConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();
        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            // Any name ending in "host" or "port", ignoring case, such as "ServerHost" or
            // "ProxyPort", is taken as that half of the pair, and the last match wins. These tests
            // come before the empty-value test, so an empty host or port goes to the pair step
            // instead of being removed here.
            if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("host")) {
                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("port")) {
                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                //remove length 0 values of unused attributes
                if (!MaMovePlanUtil.isCPForPassword(cp_visible_single_prop_of_conn)) { //passwords are kept even when empty 
                    // Empty passwords are kept, and any other empty property is removed.
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }
            } else if (cp_visible_single_prop_of_conn.getName().equals("RequestFileDirectory")) {
                // A non-empty RequestFileDirectory is kept unchanged and skips host:port
                // optimization.
                continue;
            } else {
                // Every other non-empty child is optimized without the domain option.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
            }
        } //for each single CP

        // Runs once the loop has picked the last host-like and port-like children, either of which
        // may be null.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

    }

    /**
     * This method takes a cp of ForumConnectionProvider connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeForumConnectionProvider(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();

        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;
        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            // Same host and port rule as the ESS connection: the suffix is matched ignoring case
            // and the last match wins. A name such as "AdminHost" is therefore taken as the host
            // half.
            if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("host")) {
                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("port")) {
                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                //remove length 0 values of unused attributes
                if (!MaMovePlanUtil.isCPForPassword(cp_visible_single_prop_of_conn)) { //passwords are kept even when empty 
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }

            } else if (cp_visible_single_prop_of_conn.getName().equals("AdminUser")) {
                // Reached only when the previous branch did not take the property as empty. An
                // AdminUser value ending in "APPID" (case-sensitive) is removed, and any other
                // AdminUser is kept without host:port optimization.
                if (cp_visible_single_prop_of_conn.getValue().endsWith("APPID")) { //when appid user is used, no need to add this property. 
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }
            } else {
                // Remaining non-empty children are optimized without the domain option.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
            }
        } //for each single CP

        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

    }

    /**
     * This method takes a cp of EssbaseConnProvider connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeEssbaseConnProvider(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();

        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            // Host and port are taken by name suffix ignoring case, before the empty-value test,
            // as in the ESS and Forum connections.
            if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("host")) {
                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("port")) {
                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                //remove length 0 values of unused attributes
                if (!MaMovePlanUtil.isCPForPassword(cp_visible_single_prop_of_conn)) { //passwords are kept even when empty 
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }

            } else if (cp_visible_single_prop_of_conn.getName().equals("Username")) {
                // Reached only when the previous branch did not take the value as empty. A
                // Username ending in "APPID" (case-sensitive) is removed, and any other Username
                // is kept as it is.
                if (cp_visible_single_prop_of_conn.getValue().endsWith("APPID")) {//when appid user is used, no need to add this property. 
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }
            } else {
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
            }
        } //for each single CP

        // The pair step sees the last host-like and port-like children found, or null for either.
        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

    }

    /**
     * This method takes a cp of any other connection and updates if it has some host:port
     *  
     * @param cp_visible 
     */
    private void optimizeAnyConnection(ConfigProperty cp_visible) {

        if (cp_visible == null || ListUtil.isZeroSize(cp_visible.getConfigProperty())) {
            return;
        }

        List<ConfigProperty> cp_visible_all_props_of_connection_list = cp_visible.getConfigProperty();

        ConfigProperty cp_Host_visible = null;
        ConfigProperty cp_Port_visible = null;

        for (ConfigProperty cp_visible_single_prop_of_conn : cp_visible_all_props_of_connection_list) {
            if (cp_visible_single_prop_of_conn == null
                    || cp_visible_single_prop_of_conn.getName() == null || !MaMovePlanUtil
                    .isCPReadWrite(cp_visible_single_prop_of_conn)) {
                continue;
            }

            // Generic rules for any other type: host-like and port-like names are held for the
            // pair step, empty non-password values are removed, and everything else is optimized
            // without the domain option.
            if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("host")) {
                cp_Host_visible = cp_visible_single_prop_of_conn;
            } else if (cp_visible_single_prop_of_conn.getName().toLowerCase().endsWith("port")) {
                cp_Port_visible = cp_visible_single_prop_of_conn;
            } else if (StringUtil.isEmpty(cp_visible_single_prop_of_conn.getValue())) {
                //remove length 0 values of unused attributes
                if (!MaMovePlanUtil.isCPForPassword(cp_visible_single_prop_of_conn)) { //passwords are kept even when empty 
                    removeCPFromVisibleMC(cp_visible_single_prop_of_conn);
                }

            } else {
                // Unlike the named types, no property here is kept unchanged because of its name;
                // each non-empty child other than the host and port goes through host:port
                // optimization.
                optimizeForHostColonPortOrDomain(cp_visible_single_prop_of_conn, false);
            }
        } //for each single CP

        removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible);

    }

    /**
     * Creates a new HostPortOptimizationUtil on each call and hands it the pair together with
     * MC_VISIBLE. Either argument may be null when the connection has no matching property.
     */
    private void removeHostCPAndPortCPIfInvalidElseOptimize(ConfigProperty cp_Host_visible,
            ConfigProperty cp_Port_visible) {
        new HostPortOptimizationUtil()
                .removeHostCPAndPortCPIfInvalidElseOptimize(cp_Host_visible, cp_Port_visible,
                        MC_VISIBLE);
    }

    /**
     * 
     * @param args
     * @throws Exception 
     */
    public static void main(String[] args) throws Exception {
        //This main method is written for testing

        //initialize the logger file 
        CloneLogger.initializeLogger();

        // Test harness. It loads a merged plan from a fixed local path, runs
        // UpdateConfigPropertyWithTpidInTopologyPlan on it, writes and re-reads it to get the
        // visible plan, runs the optimization and writes the results next to the input file.
        String mampl_file_loc = "/scratch/test/all_moveplan_merged_orig.xml"; //Give input file name here
        File mamplFile = new File(mampl_file_loc);
        MAMovePlan mampl_derive = new MaMovePlanMUUtil().getTopologyPlan(mamplFile);

        new MaMovePlanGenerator().UpdateConfigPropertyWithTpidInTopologyPlan(mampl_derive);

        // The 14-digit yyyyMMddHHmmss stamp is shared by every output file of one run, so that
        // run's files carry the same prefix.
        String time_in_lilli_sec = DateUtil.getCurrentTimeStamp("yyyyMMddHHmmss");
        String mampl_temp2_file = mamplFile.getParent() + "/" + time_in_lilli_sec
                + "_mampl_updated_with_tpid_2.xml";
        CloneLogger.logTraceMessage("Writing MAMovePlan with tpid into temporary file "
                + mampl_temp2_file);
        new MaMovePlanMUUtil().persistTopologyPlan(mampl_derive, new File(mampl_temp2_file));

        CloneLogger.logTraceMessage("Creating one more MAMovePlan from  " + mampl_temp2_file
                + " which will be provided to the user...");
        // Reading the visible plan back from the written file, instead of reusing mampl_derive,
        // means changes made to the visible plan do not show up in mampl_derive.
        MAMovePlan mampl_visible = new MaMovePlanMUUtil().getTopologyPlan(new File(
                mampl_temp2_file));

        // No setter is called, so every connection flag stays false and optimizeAllConnection
        // changes nothing. In this run, only the read-only root replacement in
        // optimizeADFPropertiesPerCG can alter the visible plan.
        AdfConnectionsOptimization obj = new AdfConnectionsOptimization();
        obj.optimizeADFConnections(mampl_derive, mampl_visible);

        String mampl_temp3_file = mamplFile.getParent() + "/" + time_in_lilli_sec
                + "_mampl_derived_3.xml";
        new MaMovePlanMUUtil().persistTopologyPlan(mampl_derive, new File(mampl_temp3_file));

        String mampl_temp4_file = mamplFile.getParent() + "/" + time_in_lilli_sec
                + "_mampl_visible_4.xml";
        new MaMovePlanMUUtil().persistTopologyPlan(mampl_visible, new File(mampl_temp4_file));

        // The visible plan is written twice. Only this _5 copy then has its "<configProperty/>"
        // lines removed, so the _4 copy still contains them.
        String mampl_temp5_file = mamplFile.getParent() + "/" + time_in_lilli_sec
                + "_mampl_visible_5.xml";
        new MaMovePlanMUUtil().persistTopologyPlan(mampl_visible, new File(mampl_temp5_file));

        new CommonUtilities().removeLineFromFile(mampl_temp5_file, "<configProperty/>");
    }

    /**
     * When true, read-write JndiSecurityPrincipal children of ADFBCServiceConnection roots are
     * removed outright. When false, they fall through to the empty-value list check or to
     * host:port optimization.
     */
    public void setSameJndiSecurityPrincipal(boolean sameJndiSecurityPrincipal) {
        this.sameJndiSecurityPrincipal = sameJndiSecurityPrincipal;
    }

    /**
     * Enables the ADFBCServiceConnection branch. Like every setter here, it affects only
     * traversals started after it is called.
     */
    public void setOptimizeADFBCConn(boolean optimizeADFBCConn) {
        this.optimizeADFBCConn = optimizeADFBCConn;
    }

    /**
     * Enables the WebServiceConnection branch, where each read-write child is optimized with the
     * domain option on.
     */
    public void setOptimizeWebServiceConn(boolean optimizeWebServiceConn) {
        this.optimizeWebServiceConn = optimizeWebServiceConn;
    }

    /**
     * Enables the Port branch, which also judges the ProxyHost and ProxyPort pair together.
     */
    public void setOptimizePortConn(boolean optimizePortConn) {
        this.optimizePortConn = optimizePortConn;
    }

    public void setOptimizeURLConn(boolean optimizeURLConn) {
        this.optimizeURLConn = optimizeURLConn;
    }

    public void setOptimizeJCRConn(boolean optimizeJCRConn) {
        this.optimizeJCRConn = optimizeJCRConn;
    }

    public void setOptimizeBISoapConn(boolean optimizeBISoapConn) {
        this.optimizeBISoapConn = optimizeBISoapConn;
    }

    public void setOptimizeEssConn(boolean optimizeEssConn) {
        this.optimizeEssConn = optimizeEssConn;
    }

    public void setOptimizeEssBaseConn(boolean optimizeEssBaseConn) {
        this.optimizeEssBaseConn = optimizeEssBaseConn;
    }

    /**
     * Enables the ForumConnectionProvider branch, including removal of AdminUser values ending in
     * "APPID".
     */
    public void setOptimizeForumConn(boolean optimizeForumConn) {
        this.optimizeForumConn = optimizeForumConn;
    }

    /**
     * Enables optimizeAnyConnection for every type string not matched by one of the named
     * branches.
     */
    public void setOptimizeOtherConn(boolean optimizeOtherConn) {
        this.optimizeOtherConn = optimizeOtherConn;
    }

}
