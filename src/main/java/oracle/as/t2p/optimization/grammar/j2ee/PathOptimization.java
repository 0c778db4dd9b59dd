/*
 * Finds config properties whose value repeats, or is a path under, the value of a reference config
 * property, and rewrites them so that they derive from that reference. Keys read from a classpath
 * properties file name the config properties, and their values name the reference config
 * properties or the kind of match. Each config property that matches is removed from the visible
 * moveplan and its derived value is set. optimizePath looks the derived config property up by tpid
 * in the derived moveplan, while the file driven variants set the value through the visible
 * movable component; both rely on getConfigProperties to resolve keys and on
 * getDerivedValueForPath to build the derived value.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * Path optimizations of the multi archive moveplan. A path under the value of a reference config property
 * is derived as PATH_SUBSTITUTE_WITH_TPID_&lt;tpid&gt;_UNIQUE_IDENTIFIER/&lt;rest&gt;, an exactly matching value
 * as the bare tpid of the reference config property.
 * <ul>
 * <li>path_optimization_from_appconfig_appbase.properties: &lt;MC_TYPE&gt;type[&lt;CG_TYPE&gt;type]&lt;CP_NAME&gt;name (or *)
 * = comma separated names of the reference config properties (APPLICATIONS_CONFIG, APPLICATIONS_BASE), tried in order.</li>
 * <li>different_optimizations_config.properties: key as above = &lt;ExactlyMatchingValue&gt; or &lt;PathRelativeTo&gt;
 * followed by the key of the reference config properties.</li>
 * </ul>
 */
public class PathOptimization
{
    /**
     * Key with a config group: groups 1, 2 and 3 are the movable component type, config group type
     * and config property name.
     */
    private static final String PATTERN_MC_CG_CP = "<MC_TYPE>(.*)<CG_TYPE>(.*)<CP_NAME>(.*)";
    private static final String PATTERN_MC_CP = "<MC_TYPE>(.*)<CP_NAME>(.*)";
    /**
     * A config property name of "*" is passed to the getters as a null name instead of a name
     * filter.
     */
    private static final String ALL_CP_NAME = "*";

    public PathOptimization()
    {
        super();
    }

    /**
     * Derives the paths of the config properties of the movable components of type mcType from
     * APPLICATIONS_CONFIG / APPLICATIONS_BASE, as listed in path_optimization_from_appconfig_appbase.properties.
     */
    public void optimizePath(MAMovePlan mampl_visible, MAMovePlan mampl_derived, String mcType) throws Exception
    {
        if (mampl_visible == null || mampl_derived == null || StringUtil.isEmpty(mcType))
        {
            return;
        }
        // Taken once before the loops; each optimized config property finds its derived twin in
        // this list by tpid.
        List<ConfigProperty> cp_derived_list = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl_derived);
        Properties properties = HostPortOptimizationUtil.loadProperties(MAMPConstants.PROP_FILE_APPBASE_APPCONFIG_PATH_OPT_PROPERTIES_LIST);
        for (String key : HostPortOptimizationUtil.getKeys(properties))
        {
            // Keys of other component types are skipped, and so are keys matching neither pattern,
            // since getGroup then returns null.
            if (!mcType.equals(getGroup(key, 1)))
            {
                continue;
            }
            List<ConfigProperty> cp_ref_list = new ArrayList<ConfigProperty>();
            // Each reference is the first READ_WRITE config property of that name anywhere in the
            // visible moveplan, not only in the component being optimized.
            for (String refName : properties.getProperty(key).split(","))
            {
                ConfigProperty cp_ref = MaMovePlanGetterUtil.getConfigPropertyByName(MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl_visible),
                                                                                     refName.trim());
                if (cp_ref != null && StringUtil.isNotEmpty(cp_ref.getValue()))
                {
                    cp_ref_list.add(cp_ref);
                }
            }
            // A key whose references are all missing or empty is skipped, since no path can be
            // derived from it.
            if (cp_ref_list.isEmpty())
            {
                CloneLogger.logTraceMessage("No reference config property " + properties.getProperty(key) + " for path optimization of " + mcType);
                continue;
            }
            for (Object[] mc_cp : getConfigProperties(mampl_visible, key))
            {
                ConfigProperty cp_visible = (ConfigProperty) mc_cp[1];
                // References are tried in the order listed, and the break below keeps the first
                // one giving a derived value, so with "APPLICATIONS_CONFIG,APPLICATIONS_BASE" a
                // path under both derives from APPLICATIONS_CONFIG.
                for (ConfigProperty cp_ref : cp_ref_list)
                {
                    String derivedValue = getDerivedValueForPath(cp_visible, cp_ref);
                    if (derivedValue != null)
                    {
                        ConfigProperty cp_derive_matched =
                            MaMovePlanGetterUtil.getConfigPropertyFromConfigPropertyListBasedOnTpId(cp_derived_list, cp_visible.getTpid());
                        MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDerive((MovableComponent) mc_cp[0], cp_visible, null, derivedValue,
                                                                                 cp_derive_matched, true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Config properties listed with &lt;ExactlyMatchingValue&gt; whose value is the value of a reference
     * config property are derived from that config property.
     */
    public void optimizeExactMatching(MAMovePlan mampl_visible) throws Exception
    {
        optimizeBasedOnPropFile(mampl_visible, MAMPConstants.IDENTIFIER_FOR_OPT_TYPE_EXACT_MATCHING_VALUE);
    }

    /**
     * Config properties listed with &lt;PathRelativeTo&gt; whose value is a path under the value of a reference
     * config property are derived from that config property.
     */
    public void optimizePathRelativeTo(MAMovePlan mampl_visible) throws Exception
    {
        optimizeBasedOnPropFile(mampl_visible, MAMPConstants.IDENTIFIER_FOR_OPT_TYPE_PATH_RELATIVE_TO);
    }

    private void optimizeBasedOnPropFile(MAMovePlan mampl_visible, String typeOfOptimization)
    {
        if (mampl_visible == null)
        {
            return;
        }
        // Both file driven modes read the same file; the start of each value picks which mode the
        // key belongs to.
        Properties properties = HostPortOptimizationUtil.loadProperties(MAMPConstants.PROP_FILE_DIFFERENT_OPT_PROPERTIES_LIST);
        for (String key : HostPortOptimizationUtil.getKeys(properties))
        {
            String value = properties.getProperty(key).trim();
            if (!value.startsWith(typeOfOptimization))
            {
                continue;
            }
            // The text after the identifier is itself a key naming the references, e.g.
            // "<PathRelativeTo><MC_TYPE>A<CP_NAME>B" gives the key "<MC_TYPE>A<CP_NAME>B".
            List<Object[]> ref_list = getConfigProperties(mampl_visible, value.substring(typeOfOptimization.length()).trim());
            if (ListUtil.isZeroSize(ref_list))
            {
                continue;
            }
            for (Object[] mc_cp : getConfigProperties(mampl_visible, key))
            {
                ConfigProperty cp_visible = (ConfigProperty) mc_cp[1];
                for (Object[] ref : ref_list)
                {
                    ConfigProperty cp_ref = (ConfigProperty) ref[1];
                    // A config property is never derived from itself, even when the key and the
                    // reference key name the same config properties.
                    if (cp_ref.getTpid().equals(cp_visible.getTpid()) || StringUtil.isEmpty(cp_ref.getValue()))
                    {
                        continue;
                    }
                    String derivedValue = null;
                    if (typeOfOptimization.equals(MAMPConstants.IDENTIFIER_FOR_OPT_TYPE_EXACT_MATCHING_VALUE))
                    {
                        // Values are compared after trimming and are case sensitive; a match
                        // derives the bare tpid of the reference.
                        if (cp_visible.getValue().trim().equals(cp_ref.getValue().trim()))
                        {
                            derivedValue = cp_ref.getTpid();
                        }
                    }
                    else
                    {
                        // Path mode also yields the bare tpid when both paths are equal after
                        // quotes and end separators are removed.
                        derivedValue = getDerivedValueForPath(cp_visible, cp_ref);
                    }
                    if (derivedValue != null)
                    {
                        MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet((MovableComponent) mc_cp[0], cp_visible, derivedValue);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the derived value when the value of the config property is the path of the reference config
     * property or a path under it, else null.
     */
    private String getDerivedValueForPath(ConfigProperty cp_visible, ConfigProperty cp_ref)
    {
        // Without a reference tpid there is nothing to derive from, and a self reference would
        // loop on itself.
        if (cp_ref.getTpid() == null || cp_ref.getTpid().equals(cp_visible.getTpid()))
        {
            return null;
        }
        String refPath = removeQuoteAndEndSeparator(cp_ref.getValue());
        String path = removeQuoteAndEndSeparator(cp_visible.getValue());
        if (StringUtil.isEmpty(refPath) || StringUtil.isEmpty(path))
        {
            return null;
        }
        String token = MAMPConstants.PATH_SUBSTITUTE_WITH_TPID_STARTS_WTH + cp_ref.getTpid() + MAMPConstants.PATH_SUBSTITUTE_WITH_TPID_ENDS_WTH;
        // The equality check runs before the prefix check so that an identical path gives the bare
        // tpid and not the token with an empty rest.
        if (path.equals(refPath))
        {
            return cp_ref.getTpid();
        }
        // The separator after refPath keeps sibling names out: with refPath "/u01/app",
        // "/u01/app/x" yields the token followed by "/x", while "/u01/apps" returns null. The rest
        // keeps its leading separator.
        if (path.startsWith(refPath + "/") || path.startsWith(refPath + "\\"))
        {
            return token + path.substring(refPath.length());
        }
        return null;
    }

    private String removeQuoteAndEndSeparator(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Every double quote is dropped, not only those at the ends.
        value = value.replace("\"", "").trim();
        // Trailing separators are cut but one character is always kept, so "/u01/app//" becomes
        // "/u01/app" and "/" stays "/".
        while (value.length() > 1 && (value.endsWith("/") || value.endsWith("\\")))
        {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * READ_WRITE config properties (not passwords, with a value) matching the key, each with its top movable component.
     */
    private List<Object[]> getConfigProperties(MAMovePlan mampl_visible, String key)
    {
        List<Object[]> list = new ArrayList<Object[]>();
        String mcType = getGroup(key, 1);
        // With a config group the name is group 3, without one it is group 2.
        String cgType = PatternUtil.isExactMaching(key, PATTERN_MC_CG_CP) ? getGroup(key, 2) : null;
        String cpName = getGroup(key, PatternUtil.isExactMaching(key, PATTERN_MC_CG_CP) ? 3 : 2);
        if (StringUtil.isEmpty(mcType) || StringUtil.isEmpty(cpName))
        {
            CloneLogger.logTraceMessage("Key " + key + " is matching neither " + PATTERN_MC_CG_CP + " nor " + PATTERN_MC_CP);
            return list;
        }
        List<MovableComponent> mc_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, mcType);
        if (ListUtil.isZeroSize(mc_list))
        {
            return list;
        }
        String name = ALL_CP_NAME.equals(cpName.trim()) ? null : cpName.trim();
        for (MovableComponent mc : mc_list)
        {
            List<ConfigProperty> cp_list = null;
            if (StringUtil.isNotEmpty(cgType))
            {
                cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroupList(
                              MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc, cgType), name);
            }
            else
            {
                cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc, name);
            }
            if (ListUtil.isZeroSize(cp_list))
            {
                continue;
            }
            for (ConfigProperty cp : cp_list)
            {
                // Config properties without tpid or value, read only ones and passwords are left
                // out of every optimization here.
                if (cp == null || StringUtil.isEmpty(cp.getTpid()) || StringUtil.isEmpty(cp.getValue()) || !MaMovePlanUtil.isCPReadWrite(cp)
                    || MaMovePlanUtil.isCPForPassword(cp))
                {
                    continue;
                }
                // Index 0 holds the movable component and index 1 the config property; callers
                // cast on that order.
                list.add(new Object[] { mc, cp });
            }
        }
        return list;
    }

    private String getGroup(String key, int group)
    {
        // The three group pattern is tried first because a key with a config group can also match
        // the two group pattern, whose group 1 would then swallow the config group part.
        if (PatternUtil.isExactMaching(key, PATTERN_MC_CG_CP))
        {
            return PatternUtil.getValueForGroup(key, PATTERN_MC_CG_CP, group);
        }
        // The two group pattern has no group 3, so asking for it returns null.
        if (group < 3 && PatternUtil.isExactMaching(key, PATTERN_MC_CP))
        {
            return PatternUtil.getValueForGroup(key, PATTERN_MC_CP, group);
        }
        return null;
    }
}
