package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * Host and port engine of the multi archive moveplan.
 * At extract time it keeps the unique host:port values of the master config properties
 * (managed server Listen Address with Listen Port / SSL Listen Port and the masters listed in
 * hostport_master_config.properties), each under a derivable id, and replaces host:port values
 * of other config properties by these ids in the derived moveplan.
 * A derivable id is HP_FROM_&lt;tpid&gt; (host:port in one config property) or
 * HP_FROM_&lt;host tpid&gt;_AND_&lt;port tpid&gt; (host and port in two config properties).
 * At paste time MovePlanGenerator fills the same map with the target host:port values.
 */
public class HostPortOptimizationUtil
{
    public static final String DERIVABLE_ID_STARTS_WITH = "HP_FROM_";
    public static final String DERIVABLE_ID_HOST_PORT_SEPARATOR = "_AND_";
    // Reference to the domain name portion of a master host, followed by the tpid of the host.
    public static final String DOMAIN_FROM_TPID = "DOMAIN_FROM_TPID_";

    private static final String PATTERN_MC_CG_CP = "<MC_TYPE>(.*)<CG_TYPE>(.*)<CP_NAME>(.*)";
    private static final String PATTERN_MC_CP = "<MC_TYPE>(.*)<CP_NAME>(.*)";

    // host:port inside a value, e.g. in a url, a jdbc url or a plain host:port
    private static final Pattern HOST_COLON_PORT_PATTERN =
        Pattern.compile("(?:^|(?<=[/@=\\s,;(\"']))([A-Za-z0-9][A-Za-z0-9.\\-]*):([0-9]{1,5})(?![0-9A-Za-z.\\-])");

    // derivable id vs host:port
    private static Map<String, String> unique_HostColonPort_derivableIdVsValue = new TreeMap<String, String>();
    // derivable id vs tpid of master listen address, used for domain name optimization
    private static Map<String, String> derivableIdVsHostTpid = new TreeMap<String, String>();
    // tpids of the master config properties, they are never replaced by a derivable id
    private static Set<String> masterTpids = new HashSet<String>();

    public HostPortOptimizationUtil()
    {
        super();
    }

    /**
     * Returns the shared static map itself. Whatever a caller puts into it is seen by every later
     * lookup of derivable ids.
     */
    public static Map<String, String> getUnique_HostColonPort_derivableIdVsValue()
    {
        return unique_HostColonPort_derivableIdVsValue;
    }

    /**
     * Builds the unique host:port map from the master config properties of the visible moveplan.
     * Managed servers come first, then the masters of hostport_master_config.properties.
     */
    public void buildUniqueHostColonPortMap(MAMovePlan mampl_visible)
    {
        // All three maps are static, so they are cleared before the null check. A new build, or a
        // null moveplan, never keeps masters or protected tpids from a previous moveplan.
        unique_HostColonPort_derivableIdVsValue.clear();
        derivableIdVsHostTpid.clear();
        masterTpids.clear();
        if (mampl_visible == null)
        {
            return;
        }
        List<ConfigGroup> cg_server_list =
            MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(mampl_visible, MAMPConstants.MC_TYPE_J2EE,
                                                              MAMPConstants.J2EEConstants.CG_TYPE_SERVER_CONFIG);
        List<ConfigProperty> cp_server_list = MaMovePlanGetterUtil.getAllTopLevelConfigPropertyFromConfigGroupList(cg_server_list);
        // Managed servers are added before the property file masters. addMaster keeps the first id
        // for a host:port, so a managed server id wins over a file master with the same value.
        if (ListUtil.isNonZeroSize(cp_server_list))
        {
            for (ConfigProperty cp_server : cp_server_list)
            {
                if (cp_server == null)
                {
                    continue;
                }
                ConfigProperty cp_la = MaMovePlanGetterUtil.getConfigPropertyByName(cp_server, MAMPConstants.J2EEConstants.CP_NAME_LISTEN_ADDRESS);
                // Listen Port and SSL Listen Port are both paired with the same Listen Address.
                // This gives two ids per server, e.g. HP_FROM_<la>_AND_<lp> for host:7001 and
                // HP_FROM_<la>_AND_<sslp> for host:7002.
                addMasterHostAndPort(cp_la, MaMovePlanGetterUtil.getConfigPropertyByName(cp_server, MAMPConstants.J2EEConstants.CP_NAME_LISTEN_PORT));
                addMasterHostAndPort(cp_la, MaMovePlanGetterUtil.getConfigPropertyByName(cp_server, MAMPConstants.J2EEConstants.CP_NAME_SSL_LISTEN_PORT));
            }
        }

        Properties properties = loadProperties(MAMPConstants.PROP_FILE_HOSTPORT_MASTER_PROPERTIES_LIST);
        // Properties keys come back in hash order, not file order. Among file masters with equal
        // host:port, the winning id does not follow the file order.
        for (String key : getKeys(properties))
        {
            String typeOfMaster = properties.getProperty(key).trim();
            for (ConfigProperty[] cp_arr : getConfigPropertiesForKey(mampl_visible, key))
            {
                // The master type and the number of names in the key must agree. A mismatching
                // entry is skipped without a log.
                if (MAMPConstants.IDENTIFIER_FOR_ONE_CP_AS_MASTER_HOST_PORT.equals(typeOfMaster) && cp_arr.length == 1)
                {
                    // The port is mandatory here, so only values with an explicit valid port
                    // become one config property masters.
                    String hostColonPort = getHostColonPortFromValue(cp_arr[0].getValue(), true);
                    if (StringUtil.isNotEmpty(hostColonPort) && StringUtil.isNotEmpty(cp_arr[0].getTpid()))
                    {
                        // No host tpid is stored for a one config property master, so such a
                        // master is never used for domain name optimization.
                        addMaster(DERIVABLE_ID_STARTS_WITH + cp_arr[0].getTpid(), hostColonPort, null);
                        masterTpids.add(cp_arr[0].getTpid());
                    }
                }
                else if (MAMPConstants.IDENTIFIER_FOR_TWO_CP_AS_MASTER_HOST_PORT.equals(typeOfMaster) && cp_arr.length == 2)
                {
                    addMasterHostAndPort(cp_arr[0], cp_arr[1]);
                }
            }
        }
        CloneLogger.logTraceMessage("Unique host:port combinations = " + unique_HostColonPort_derivableIdVsValue);
    }

    private void addMasterHostAndPort(ConfigProperty cp_host, ConfigProperty cp_port)
    {
        if (cp_host == null || cp_port == null || StringUtil.isEmpty(cp_host.getTpid()) || StringUtil.isEmpty(cp_port.getTpid()))
        {
            return;
        }
        // Both the host value and the port value must be usable, otherwise the pair is not a
        // master and its tpids stay unprotected.
        if (StringUtil.isEmpty(cp_host.getValue()) || !isValidPort(cp_port.getValue()))
        {
            return;
        }
        String host = cp_host.getValue().trim();
        // The all local and local listen address values never become masters.
        if (host.equalsIgnoreCase(MAMPConstants.J2EEConstants.MS_LISTEN_ADDRESS_VALUE_ALL_LOCAL_ADDRESS)
            || host.equalsIgnoreCase(MAMPConstants.J2EEConstants.MS_LISTEN_ADDRESS_VALUE_LOCAL_ADDRESS))
        {
            return;
        }
        // Example: host tpid T1 = "node1", port tpid T2 = "7001" gives HP_FROM_T1_AND_T2 =
        // "node1:7001".
        addMaster(DERIVABLE_ID_STARTS_WITH + cp_host.getTpid() + DERIVABLE_ID_HOST_PORT_SEPARATOR + cp_port.getTpid(),
                  host + ":" + cp_port.getValue().trim(), cp_host.getTpid());
        // The tpids are protected even when addMaster dropped the id as a duplicate, so a master
        // is never replaced by another master's id.
        masterTpids.add(cp_host.getTpid());
        masterTpids.add(cp_port.getTpid());
    }

    private void addMaster(String derivableId, String hostColonPort, String hostTpid)
    {
        // Only the first id for a host:port is kept. The comparison ignores case, so "Node1:7001"
        // and "node1:7001" share one id.
        if (getDerivableIdForHostColonPort(hostColonPort) != null)
        {
            return;
        }
        unique_HostColonPort_derivableIdVsValue.put(derivableId, hostColonPort);
        if (hostTpid != null)
        {
            derivableIdVsHostTpid.put(derivableId, hostTpid);
        }
    }

    private String getDerivableIdForHostColonPort(String hostColonPort)
    {
        // Linear scan over the values. It returns null for an unknown host:port.
        for (Map.Entry<String, String> entry : unique_HostColonPort_derivableIdVsValue.entrySet())
        {
            if (entry.getValue().equalsIgnoreCase(hostColonPort))
            {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the first host:port found inside the value (for example inside a url), or null.
     * @param value value of a config property
     * @param isPortMandatory when false, the host of a url without port is returned as well
     */
    public String getHostColonPortFromValue(String value, boolean isPortMandatory)
    {
        List<String> list = getAllHostColonPortFromValue(value);
        if (ListUtil.isNonZeroSize(list))
        {
            return list.get(0);
        }
        if (!isPortMandatory && value != null)
        {
            return PatternUtil.getValueForGroup(value.trim(), "(?:[A-Za-z][A-Za-z0-9+.\\-]*://)([A-Za-z0-9][A-Za-z0-9.\\-]*)(?:/.*)?", 1);
        }
        return null;
    }

    private List<String> getAllHostColonPortFromValue(String value)
    {
        List<String> list = new ArrayList<String>();
        if (StringUtil.isEmpty(value))
        {
            return list;
        }
        Matcher matcher = HOST_COLON_PORT_PATTERN.matcher(value);
        while (matcher.find())
        {
            // The pattern allows up to five digits, so ports like 0 or 99999 are dropped here.
            if (isValidPort(matcher.group(2)))
            {
                list.add(matcher.group(1) + ":" + matcher.group(2));
            }
        }
        return list;
    }

    private boolean isValidPort(String port)
    {
        // At most five digits keep parseInt within int range. The accepted range is 1 to 65535.
        if (port == null || !port.trim().matches("[0-9]{1,5}"))
        {
            return false;
        }
        int portNo = Integer.parseInt(port.trim());
        return portNo > 0 && portNo <= 65535;
    }

    /**
     * If every host:port of the value is a known master host:port, that portion of the derived value is
     * replaced by its derivable id and the config property is removed from the visible moveplan.
     */
    public void optimizeHostColonPort(MovableComponent mc_visible, ConfigProperty cp_visible)
    {
        if (!isCandidate(mc_visible, cp_visible))
        {
            return;
        }
        List<String> hostColonPort_list = getAllHostColonPortFromValue(cp_visible.getValue());
        if (ListUtil.isZeroSize(hostColonPort_list))
        {
            return;
        }
        List<String> derivableId_list = new ArrayList<String>();
        // All or nothing: if one host:port of the value is unknown, the method returns before any
        // replacement, and the config property stays visible.
        for (String hostColonPort : hostColonPort_list)
        {
            String derivableId = getDerivableIdForHostColonPort(hostColonPort);
            if (derivableId == null)
            {
                CloneLogger.logTraceMessage("Value " + hostColonPort + " of config property with tpid " + cp_visible.getTpid()
                                            + " is not a known host:port. It will not be optimized.");
                return;
            }
            derivableId_list.add(derivableId);
        }
        // Each host:port is replaced by the id at the same index of derivableId_list.
        for (int idx = 0; idx < hostColonPort_list.size(); idx++)
        {
            MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySearchReplace(mc_visible, cp_visible, hostColonPort_list.get(idx),
                                                                                    derivableId_list.get(idx));
        }
    }

    /**
     * Host and port in two config properties: if host:port is a known master host:port, the host is derived
     * from the host part and the port from the port part of the master.
     * @return true when both config properties are optimized
     */
    public boolean optimizeHostAndPort(MovableComponent mc_visible, ConfigProperty cp_host, ConfigProperty cp_port)
    {
        if (!isCandidate(mc_visible, cp_host) || !isCandidate(mc_visible, cp_port))
        {
            return false;
        }
        // The port is checked before building host:port. isCandidate has already ensured a
        // non-empty host value.
        if (!isValidPort(cp_port.getValue()))
        {
            return false;
        }
        String derivableId = getDerivableIdForHostColonPort(cp_host.getValue().trim() + ":" + cp_port.getValue().trim());
        if (derivableId == null)
        {
            CloneLogger.logTraceMessage("Host " + cp_host.getValue() + " and port " + cp_port.getValue() + " are not a known host:port.");
            return false;
        }
        // The port removal is the left operand of && so it always runs. With status first, a
        // failed host removal would skip the port.
        boolean status = MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_host,
                                                                                         MAMPConstants.TMConstants.TM_ENDPOINT_HOST_FROM_TPID + derivableId);
        return MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_port,
                                                                              MAMPConstants.TMConstants.TM_ENDPOINT_PORT_FROM_TPID + derivableId) && status;
    }

    /**
     * Host:port optimization first. When the value has no host:port and optimizeForDomain is set,
     * the domain name of a master listen address found in the value is derived from that listen address.
     */
    public void optimizeForHostColonPortOrDomain(MovableComponent mc_visible, ConfigProperty cp_visible, boolean optimizeForDomain)
    {
        if (!isCandidate(mc_visible, cp_visible))
        {
            return;
        }
        // Any host:port in the value goes only to host:port optimization, even an unknown one. The
        // domain fallback is not tried then.
        if (ListUtil.isNonZeroSize(getAllHostColonPortFromValue(cp_visible.getValue())))
        {
            optimizeHostColonPort(mc_visible, cp_visible);
            return;
        }
        if (!optimizeForDomain)
        {
            return;
        }
        // Only two config property masters have a host tpid. The maps are TreeMaps, so the first
        // match in id order wins.
        for (Map.Entry<String, String> entry : derivableIdVsHostTpid.entrySet())
        {
            String host = unique_HostColonPort_derivableIdVsValue.get(entry.getKey());
            // The stored value is always host:port, so the last colon separates the port.
            host = host.substring(0, host.lastIndexOf(':'));
            int idx_dot = host.indexOf('.');
            // A host without a dot, ending in a dot, or made of digits and dots (an IP address)
            // has no domain name. Example: "node1.example.com" gives domain "example.com".
            if (idx_dot < 0 || idx_dot == host.length() - 1 || host.matches("[0-9.]+"))
            {
                continue;
            }
            String domainName = host.substring(idx_dot + 1);
            // The leading dot keeps "myexample.com" from matching "example.com". Only the domain
            // name, without the dot, is replaced by DOMAIN_FROM_TPID_<host tpid>.
            if (cp_visible.getValue().contains("." + domainName))
            {
                MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySearchReplace(mc_visible, cp_visible, domainName,
                                                                                        DOMAIN_FROM_TPID + entry.getValue());
                return;
            }
        }
    }

    /**
     * Removes the host and port config properties from the visible moveplan when the host is empty or the port
     * is not a valid port, else optimizes them as host and port.
     */
    public void removeHostCPAndPortCPIfInvalidElseOptimize(ConfigProperty cp_host, ConfigProperty cp_port, MovableComponent mc_visible)
    {
        if (mc_visible == null || (cp_host == null && cp_port == null))
        {
            return;
        }
        // When only one of the two is present, or the host is empty, or the port is not valid,
        // both are removed from the visible moveplan without a derived value.
        if (cp_host == null || cp_port == null || StringUtil.isEmpty(cp_host.getValue()) || !isValidPort(cp_port.getValue()))
        {
            MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_host);
            MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_port);
            return;
        }
        optimizeHostAndPort(mc_visible, cp_host, cp_port);
    }

    /**
     * Optimizes the config properties listed in hostport_derived_config.properties.
     * Key: &lt;MC_TYPE&gt;type[&lt;CG_TYPE&gt;type]&lt;CP_NAME&gt;name (or host name,port name for two config properties).
     */
    public void optimizeConfigPropertiesForHostPortFromPropFile(MAMovePlan mampl_visible) throws Exception
    {
        if (mampl_visible == null)
        {
            return;
        }
        Properties properties = loadProperties(MAMPConstants.PROP_FILE_HOSTPORT_OPT_PROPERTIES_LIST);
        for (String key : getKeys(properties))
        {
            String typeOfOptimization = properties.getProperty(key).trim();
            String mcType = getMCType(key);
            // Config properties are collected per movable component, so the pair and the search
            // replace stay within that component.
            for (MovableComponent mc_visible : getMovableComponents(mampl_visible, mcType))
            {
                for (ConfigProperty[] cp_arr : getConfigPropertiesForKey(mc_visible, key))
                {
                    if (MAMPConstants.IDENTIFIER_FOR_ONE_CP_DEPEND_HOST_COLON_PORT_OPT.equals(typeOfOptimization) && cp_arr.length == 1)
                    {
                        optimizeHostColonPort(mc_visible, cp_arr[0]);
                    }
                    else if (MAMPConstants.IDENTIFIER_FOR_TWO_CP_DEPEND_HOST_AND_PORT_OPT.equals(typeOfOptimization) && cp_arr.length == 2)
                    {
                        optimizeHostAndPort(mc_visible, cp_arr[0], cp_arr[1]);
                    }
                }
            }
        }
    }

    private boolean isCandidate(MovableComponent mc_visible, ConfigProperty cp_visible)
    {
        if (mc_visible == null || cp_visible == null || StringUtil.isEmpty(cp_visible.getValue()) || StringUtil.isEmpty(cp_visible.getTpid()))
        {
            return false;
        }
        if (!MaMovePlanUtil.isCPReadWrite(cp_visible) || MaMovePlanUtil.isCPForPassword(cp_visible))
        {
            return false;
        }
        // Masters are never candidates, so a master is never replaced by an id, not even its own.
        return !masterTpids.contains(cp_visible.getTpid());
    }

    /**
     * A missing or unreadable file gives empty Properties, so callers process no keys, and only a
     * trace warning is logged.
     */
    static Properties loadProperties(String propFile)
    {
        try
        {
            return new CommonUtilities().loadPropertyFileFromClassPath(propFile);
        }
        catch (Exception e)
        {
            CloneLogger.logTraceMessage("WARNING : Unable to load the file - " + propFile);
            return new Properties();
        }
    }

    static List<String> getKeys(Properties properties)
    {
        List<String> keys = new ArrayList<String>();
        Iterator<Object> it = properties.keySet().iterator();
        while (it.hasNext())
        {
            keys.add((String) it.next());
        }
        return keys;
    }

    private String getMCType(String key)
    {
        // The form with CG_TYPE must be tested first. A key that has CG_TYPE also matches
        // PATTERN_MC_CP, and that greedy group 1 would then swallow the "<CG_TYPE>type" part into
        // the movable component type.
        if (PatternUtil.isExactMaching(key, PATTERN_MC_CG_CP))
        {
            return PatternUtil.getValueForGroup(key, PATTERN_MC_CG_CP, 1);
        }
        return PatternUtil.getValueForGroup(key, PATTERN_MC_CP, 1);
    }

    private List<MovableComponent> getMovableComponents(MAMovePlan mampl, String mcType)
    {
        List<MovableComponent> mc_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl, mcType);
        return mc_list == null ? new ArrayList<MovableComponent>() : mc_list;
    }

    private List<ConfigProperty[]> getConfigPropertiesForKey(MAMovePlan mampl, String key)
    {
        List<ConfigProperty[]> list = new ArrayList<ConfigProperty[]>();
        String mcType = getMCType(key);
        if (StringUtil.isEmpty(mcType))
        {
            CloneLogger.logTraceMessage("Key " + key + " is matching neither " + PATTERN_MC_CG_CP + " nor " + PATTERN_MC_CP);
            return list;
        }
        for (MovableComponent mc : getMovableComponents(mampl, mcType))
        {
            list.addAll(getConfigPropertiesForKey(mc, key));
        }
        return list;
    }

    /**
     * Config properties of the movable component matching the key. For a key naming two config properties
     * (host name,port name), each element holds the two sibling config properties.
     */
    private List<ConfigProperty[]> getConfigPropertiesForKey(MovableComponent mc, String key)
    {
        List<ConfigProperty[]> list = new ArrayList<ConfigProperty[]>();
        String cgType = null;
        String cpName = null;
        if (PatternUtil.isExactMaching(key, PATTERN_MC_CG_CP))
        {
            cgType = PatternUtil.getValueForGroup(key, PATTERN_MC_CG_CP, 2);
            cpName = PatternUtil.getValueForGroup(key, PATTERN_MC_CG_CP, 3);
        }
        else if (PatternUtil.isExactMaching(key, PATTERN_MC_CP))
        {
            cpName = PatternUtil.getValueForGroup(key, PATTERN_MC_CP, 2);
        }
        if (StringUtil.isEmpty(cpName))
        {
            return list;
        }
        List<ConfigProperty> cp_all_list = null;
        if (StringUtil.isNotEmpty(cgType))
        {
            cp_all_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroupList(
                              MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc, cgType), null);
        }
        else
        {
            cp_all_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc, null);
        }
        if (ListUtil.isZeroSize(cp_all_list))
        {
            return list;
        }
        // One name matches the config property itself (ignoring case, READ_WRITE only). Two names
        // are looked up as children of each config property. Three or more names match nothing.
        String[] names = cpName.split(",");
        for (ConfigProperty cp : cp_all_list)
        {
            if (cp == null)
            {
                continue;
            }
            if (names.length == 1)
            {
                if (cp.getName() != null && names[0].trim().equalsIgnoreCase(cp.getName().trim()) && MaMovePlanUtil.isCPReadWrite(cp))
                {
                    list.add(new ConfigProperty[] { cp });
                }
            }
            else if (names.length == 2)
            {
                ConfigProperty cp_first = MaMovePlanGetterUtil.getConfigPropertyByName(cp, names[0].trim());
                ConfigProperty cp_second = MaMovePlanGetterUtil.getConfigPropertyByName(cp, names[1].trim());
                if (cp_first != null && cp_second != null)
                {
                    list.add(new ConfigProperty[] { cp_first, cp_second });
                }
            }
        }
        return list;
    }
}
