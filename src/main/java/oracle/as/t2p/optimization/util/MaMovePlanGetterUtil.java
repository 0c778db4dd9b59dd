/*
 * Read-only queries, plus one write, over a move plan tree. The tree runs from plan to nested
 * movable components, then move descriptors, then config groups and config properties, which can
 * nest further. Collector methods walk this tree depth-first through pairs of mutually recursive
 * helpers. Filter methods then narrow the result by group type, property name, data scope, id
 * prefix or tpid. Property names and group types are trimmed and compared ignoring case, while
 * component types are trimmed and compared case-sensitively. Two map builders read "Listen
 * Address" properties from the first APPTIER_CONFIG group of the ApplicationTopology component.
 * The class holds no mutable state; the only write to the plan is in
 * getTpIdVsValueForAllRWCPFromMAMP.
 */
package oracle.as.t2p.optimization.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

public class MaMovePlanGetterUtil {

    /**
     * Prefix that makes trace messages from this class identifiable in the shared log.
     */
    private static final String CLASS_NAME = "MaMovePlanGetterUtil:";

    /**
     * Typed null used as the "nothing found" result. Several methods return it on null or empty
     * input, while others return a fresh empty list, so callers must test for both.
     */
    private static final List<ConfigGroup> NULL_CG_LIST = null;

    private static final List<ConfigProperty> NULL_CP_LIST = null;

    private static final List<MovableComponent> NULL_MC_LIST = null;

    /**
     * Selects only top-level components of mc_type, then gathers the groups in their whole
     * subtrees. A component's type is matched trimmed and case-sensitively, and components without
     * a type also pass. Groups are kept when their type equals configGroupType, trimmed and
     * ignoring case. Returns null for a null plan or when no component passes.
     */
    public static List<ConfigGroup> getAllCGByTypeFromMAMovePlan(MAMovePlan maMovePlan, String mc_type, String configGroupType) {

        if (maMovePlan == null) {
            return NULL_CG_LIST;
        }

        //Get all topMovableComponents listed under menifest.
        List<MovableComponent> mc_list = getAllTopMCFromMAMPBasedOnComponentType(maMovePlan, mc_type);

        // filterMCListBasedOnComponentType returns null for an empty component list and an empty
        // list when nothing passes; both cases end here.
        if (mc_list == null || mc_list.size() < 1) {
            //no MovableComponent received, that matches criteria
            CloneLogger.logTraceMessage("No " + mc_type + " type movable component.");
            return NULL_CG_LIST;
        }

        List<ConfigGroup> cg_list = getAllConfigGroupByTypeFromMovableComponentList(mc_list, configGroupType);

        // This branch only logs. The empty list is still returned, so the caller gets an empty
        // list here rather than null.
        if (cg_list == null || cg_list.size() < 1) {
            //no config group of the given type found under the matching movable components
            CloneLogger.logTraceMessage("No " + configGroupType + " type config group.");
        }

        return cg_list;
    }

    /*get all config groups based on type from multiple movable componets*/
    public static List<ConfigGroup> getAllConfigGroupByTypeFromMovableComponentList(List<MovableComponent> mComp_list, String configGroupType) {
        if (ListUtil.isZeroSize(mComp_list)) {
            return NULL_CG_LIST;
        }

        List<ConfigGroup> configGroup_list = getAllConfigGroupsFromMovableComponentList(mComp_list);

        return getAllConfigGroupByTypeFromConfigGroupList(configGroup_list, configGroupType);
    }

    /*get all config groups from multiple movable componets*/

    private static List<ConfigGroup> getAllConfigGroupsFromMovableComponentList(List<MovableComponent> mComp_list) {

        if (ListUtil.isZeroSize(mComp_list)) {
            return NULL_CG_LIST;
        }

        List<ConfigGroup> configGroup_list = new ArrayList<ConfigGroup>();
        for (MovableComponent mComp_child : mComp_list) {
            // A null entry is skipped, so the rest of the list is still walked.
            if (mComp_child == null) {
                continue;
            }
            List<ConfigGroup> configGroup_list_child = getAllConfigGroupsFromMovableComponent(mComp_child);

            if (ListUtil.isNonZeroSize(configGroup_list_child)) {
                configGroup_list.addAll(configGroup_list_child);
            }
        }


        return configGroup_list;
    }

    /*get all config groups based on type from given movable componet*/
    public static List<ConfigGroup> getAllConfigGroupByTypeFromMovableComponent(MovableComponent mComp, String configGroupType) {

        if (mComp == null) {
            return NULL_CG_LIST;
        }

        List<ConfigGroup> configGroup_list = getAllConfigGroupsFromMovableComponent(mComp);

        return getAllConfigGroupByTypeFromConfigGroupList(configGroup_list, configGroupType);
    }

    /**
     * Recursion ends at components whose child list is empty, because
     * getAllConfigGroupsFromMovableComponentList returns null there and the size check below
     * absorbs it. Returns null only for a null component; otherwise it returns a new list,
     * possibly empty.
     */
    public static List<ConfigGroup> getAllConfigGroupsFromMovableComponent(MovableComponent mComp) {
        final String METHOD_NAME = "getConfigGroupsFromMovableComponent :: ";

        if (mComp == null) {
            CloneLogger.logTraceMessage(CLASS_NAME + METHOD_NAME + " movableComponent is null, returning null");
            return (List<ConfigGroup>)NULL_CG_LIST;
        }

        List<ConfigGroup> configGroup_list = new ArrayList<ConfigGroup>();

        MoveDescriptor mDesc = mComp.getMoveDescriptor();

        // The descriptor is optional. A component without one still contributes the groups of its
        // children.
        if (mDesc != null) {
            List<ConfigGroup> configGroup_from_desc = mDesc.getConfigGroup();
            if (ListUtil.isNonZeroSize(configGroup_from_desc)) {
                configGroup_list.addAll(configGroup_from_desc);
            }
        }

        List<MovableComponent> mComp_child_list = mComp.getMovableComponent();

        List<ConfigGroup> configGroup_list_child = getAllConfigGroupsFromMovableComponentList(mComp_child_list);

        if (ListUtil.isNonZeroSize(configGroup_list_child)) {
            configGroup_list.addAll(configGroup_list_child);
        }

        return configGroup_list;
    }

    /**
     * When the list is empty or the type is empty, the input list itself is returned, not a new
     * one. Otherwise a new list is built. Example: a group typed " server_config " matches
     * "SERVER_CONFIG" because both sides are trimmed and case is ignored.
     */
    private static List<ConfigGroup> getAllConfigGroupByTypeFromConfigGroupList(List<ConfigGroup> configGroup_list, String configGroupType) {
        if (ListUtil.isZeroSize(configGroup_list)) {
            return configGroup_list;
        }

        if (StringUtil.isEmpty(configGroupType)) {
            return configGroup_list;
        }

        List<ConfigGroup> configGroup_list_final = new ArrayList<ConfigGroup>();

        for (ConfigGroup configGroup : configGroup_list) {
            // Groups whose type is null never match a non-empty type and are dropped.
            if (configGroup.getType() != null && configGroupType != null) {
                if (configGroup.getType().trim().equalsIgnoreCase(configGroupType.trim())) {

                    configGroup_list_final.add(configGroup);
                }
            }
        }

        return configGroup_list_final;
    }


    /**
     * Loops through all config properties and fetches only which matched with configPropertyName.
     * */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromTopologyPlanBasedOnScope(MAMovePlan topologyPlan,
                                                                                                String configPropertyName,
                                                                                                DataScope dataScope) {

        if (topologyPlan == null) {
            return NULL_CP_LIST;
        }

        // The name search covers every component of the plan at every depth; the scope filter then
        // keeps only properties whose metadata scope equals dataScope. A null or empty name keeps
        // every property. A null dataScope skips scope filtering.
        List<ConfigProperty> to_cp_list =
            getAllConfigPropertiesByNameFromTopologyPlan(topologyPlan, configPropertyName);

        return filterConfigPropertiesBasedOnScope(to_cp_list, dataScope);
    }

    /**
     * Loops through all config properties and fetches only which matched with configPropertyName.
     * */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromTopologyPlan(MAMovePlan topologyPlan,
                                                                                    String configPropertyName) {

        if (topologyPlan == null) {
            return NULL_CP_LIST;
        }

        // All top-level components are used with no type filter, and each one's subtree is
        // searched, so the whole plan is covered.
        List<MovableComponent> mComp_list = topologyPlan.getMovableComponent();

        return getAllConfigPropertiesByNameFromMovableComponentList(mComp_list, configPropertyName);
    }

    /**
     * Concatenates per-component results in list order, or returns null for an empty list. Each
     * component's search already includes its descendants, so a list holding both a component and
     * its own child yields the child's matches twice.
     */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromMovableComponentList(List<MovableComponent> mComp_list,
                                                                                           String configPropertyName) {

        if (ListUtil.isZeroSize(mComp_list)) {
            return NULL_CP_LIST;
        }


        List<ConfigProperty> cp_list_final = new ArrayList<ConfigProperty>();


        for (MovableComponent mComp_child : mComp_list) {

            if (mComp_child == null) {
                continue;
            }


            List<ConfigProperty> configProperty_list_child =
                getAllConfigPropertiesByNameFromMovableComponent(mComp_child, configPropertyName);

            if (ListUtil.isNonZeroSize(configProperty_list_child)) {
                cp_list_final.addAll(configProperty_list_child);
            }

        }


        return cp_list_final;
    }

    /**
     * Works in two stages. getAllTopLevelConfigPropertyFromMovableComponent first gathers the
     * properties attached directly to descriptors and their groups across the component subtree.
     * Each of those is then expanded by getAllConfigPropertiesByNameFromConfigProperty, which
     * matches it and all of its nested properties by name.
     */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromMovableComponent(MovableComponent mComp,
                                                                                        String configPropertyName) {

        if (mComp == null) {
            return NULL_CP_LIST;
        }

        List<ConfigProperty> cp_list_final = new ArrayList<ConfigProperty>();

        List<ConfigProperty> cp_top_level_list = getAllTopLevelConfigPropertyFromMovableComponent(mComp);

        if (ListUtil.isNonZeroSize(cp_top_level_list)) {

            //now parse each config property
            for (ConfigProperty cp : cp_top_level_list) {
                List<ConfigProperty> configProperties_child =
                    getAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName);

                if (ListUtil.isNonZeroSize(configProperties_child)) {
                    cp_list_final.addAll(configProperties_child);
                }

            }
        }

        return cp_list_final;
    }

    /**
     * Gets all the top level config property
     * child config group
     * grand child movable component
     * great grand child  move descriptor
     * from a given movable compoent.
     *
     * */
    private static List<ConfigProperty> getAllTopLevelConfigPropertyFromMovableComponent(MovableComponent mComp) {
        final String METHOD_NAME = "getAllTopLevelConfigPropertyFromMovableComponent :: ";

        if (mComp == null) {
            CloneLogger.logTraceMessage(CLASS_NAME + METHOD_NAME + " movableComponent is null, returning null");
            return (List<ConfigProperty>)NULL_CP_LIST;
        }

        // Result order is the descriptor's direct properties, then the direct properties of each
        // descriptor group, then the same for each child component, depth-first. Properties nested
        // below these are left for the caller to expand.
        List<ConfigProperty> cp_top_level_list = new ArrayList<ConfigProperty>();

        MoveDescriptor mDesc = mComp.getMoveDescriptor();

        if (mDesc != null) {
            List<ConfigProperty> cp_list_child = mDesc.getConfigProperty();
            if (ListUtil.isNonZeroSize(cp_list_child)) {
                cp_top_level_list.addAll(cp_list_child);
            }

            List<ConfigGroup> configGroup_from_desc = mDesc.getConfigGroup();
            if (ListUtil.isNonZeroSize(configGroup_from_desc)) {

                List<ConfigProperty> cp_list_from_cg =
                    getAllTopLevelConfigPropertyFromConfigGroupList(configGroup_from_desc);

                if (ListUtil.isNonZeroSize(cp_list_from_cg)) {
                    cp_top_level_list.addAll(cp_list_from_cg);
                }
            }
        }

        List<MovableComponent> mComp_child_list = mComp.getMovableComponent();

        // A null child reaches the recursive call, which logs and returns null; the size check
        // below then skips it.
        if (mComp_child_list != null && mComp_child_list.size() > 0) {
            //get top level config property from each moveable child

            for (MovableComponent mc_child : mComp_child_list) {

                List<ConfigProperty> cp_list_from_mc_child =
                    getAllTopLevelConfigPropertyFromMovableComponent(mc_child);

                if (ListUtil.isNonZeroSize(cp_list_from_mc_child)) {
                    cp_top_level_list.addAll(cp_list_from_mc_child);
                }
            }
        }

        return cp_top_level_list;
    }


    /**
     *
     * Gets all the top level config property from the given config groups
     * */
    public static List<ConfigProperty> getAllTopLevelConfigPropertyFromConfigGroupList(List<ConfigGroup> configGroup_list) {
        if (configGroup_list == null || configGroup_list.size() < 1) {
            return NULL_CP_LIST;
        }

        // Takes only each group's direct properties, not their nested ones. A null group makes the
        // child getter log and return null, and that group is then skipped.
        List<ConfigProperty> configProperty_list = new ArrayList<ConfigProperty>();

        for (ConfigGroup cg : configGroup_list) {

            List<ConfigProperty> configProperties =
                getAllCurrentChildConfigPropertyFromConfigGroup(cg);

            if (ListUtil.isNonZeroSize(configProperties)) {
                configProperty_list.addAll(configProperties);
            }
        }

        return configProperty_list;
    }

    public static List<ConfigProperty> getAllConfigPropertiesByNameFromConfigGroupList(List<ConfigGroup> configGroup_list,
                                                                                       String configPropertyName) {

        // Unlike most siblings, this returns a new empty list rather than null for an empty input.
        // A null or empty name matches every property, which is how getAllCPFromCGListBasedOnScope
        // and getAllServerConfigPropertyFromTopologyPlan collect every property at every depth.
        List<ConfigProperty> cp_list_final = new ArrayList<ConfigProperty>();

        if (ListUtil.isZeroSize(configGroup_list)) {
            return cp_list_final;
        }

        for (ConfigGroup cg : configGroup_list) {
            if (cg == null) {
                continue;
            }

            List<ConfigProperty> cp_list =
                getAllConfigPropertiesByNameFromConfigGroup(cg, configPropertyName);

            if (ListUtil.isNonZeroSize(cp_list)) {
                cp_list_final.addAll(cp_list);
            }
        }


        return cp_list_final;
    }

    /**
     * Gets all config properties based on name from a given config group
     *
     */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromConfigGroup(ConfigGroup configGroup,
                                                                                   String configPropertyName) {

        if (configGroup == null) {
            return NULL_CP_LIST;
        }

        // Each direct property of the group is searched together with its nested properties, so
        // matches from all depths under the group come back in pre-order.
        List<ConfigProperty> configProperty_list = new ArrayList<ConfigProperty>();

        List<ConfigProperty> configProperties = getAllCurrentChildConfigPropertyFromConfigGroup(configGroup);

        if (ListUtil.isNonZeroSize(configProperties)) {

            for (ConfigProperty cp : configProperties) {

                List<ConfigProperty> configProperties_child =
                    getAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName);

                if (ListUtil.isNonZeroSize(configProperties_child)) {
                    configProperty_list.addAll(configProperties_child);
                }
            }

        }

        return configProperty_list;
    }

    /*
     * Keeps on loopping through all the child(of child) configProperties and
     * fetches only those where eq(config_property_name_on_child, config_prop_name_incoming_config_prop_name) returns true.
     *
     * returns the final list all the child where eq(config_property_name_on_child, config_prop_name_incoming_config_prop_name) returns true.
     *
     * */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromConfigProperty(ConfigProperty configProperty,
                                                                                      String configPropertyName) {
        if (configProperty == null) {
            return NULL_CP_LIST;
        }

        // This is a pre-order walk: a property is added before its descendants. Example: A has
        // children B named "port" and C, and C has a child D named " PORT". Searching "Port"
        // returns [B, D]; searching null returns [A, B, C, D].
        List<ConfigProperty> configProperty_list = new ArrayList<ConfigProperty>();


        // A null or empty name acts as a wildcard. Otherwise both names are trimmed and compared
        // ignoring case.
        if (StringUtil.isEmpty(configPropertyName)) { //add current cp
            configProperty_list.add(configProperty);
        } else if (configProperty.getName() != null && configPropertyName != null) {
            if (configProperty.getName().trim().equalsIgnoreCase(configPropertyName.trim())) { //add current cp
                configProperty_list.add(configProperty);
            }
        }


        //now get all child config property
        List<ConfigProperty> configProperties = getAllCurrentChildConfigPropertyFromConfigProperty(configProperty);

        // Recursion stops at properties whose child list is null or empty.
        if (ListUtil.isNonZeroSize(configProperties)) {
            for (ConfigProperty cp : configProperties) {
                List<ConfigProperty> configProperties_child =
                    getAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName);
                if (ListUtil.isNonZeroSize(configProperties_child)) {
                    configProperty_list.addAll(configProperties_child);
                }
            }
        }


        return configProperty_list;
    }

    /*getAllCurrentChildConfigPropertyFromConfigGroup*/
    public static List<ConfigProperty> getAllCurrentChildConfigPropertyFromConfigGroup(ConfigGroup configGroup) {
        final String METHOD_NAME = "getAllCurrentChildConfigPropertyFromConfigGroup :: ";

        if (configGroup == null) {
            CloneLogger.logTraceMessage(CLASS_NAME + METHOD_NAME + " configGroup is null, so returning null");
            return NULL_CP_LIST;
        }

        return configGroup.getConfigProperty();
    }

    /*getAllCurrentChildConfigPropertyFromConfigProperty*/
    public static List<ConfigProperty> getAllCurrentChildConfigPropertyFromConfigProperty(ConfigProperty configProperty) {
        final String METHOD_NAME = "getAllCurrentChildConfigPropertyFromConfigProperty :: ";

        if (configProperty == null) {
            CloneLogger.logTraceMessage(CLASS_NAME + METHOD_NAME + " configProperty is null, so returning null");
            return NULL_CP_LIST;
        }

        return configProperty.getConfigProperty();
    }

    /**
     * A null dataScope returns the input list unchanged, and an empty input is also returned as
     * is. Otherwise a new list is built with each property whose metadata scope equals dataScope.
     * Null entries, properties without metadata and properties without a scope are all dropped.
     */
    private static List<ConfigProperty> filterConfigPropertiesBasedOnScope(List<ConfigProperty> to_cp_list,
                                                                           DataScope dataScope) {
        if (dataScope == null) {
            return to_cp_list;
        }

        if (ListUtil.isZeroSize(to_cp_list)) {
            return to_cp_list;
        }

        List<ConfigProperty> cp_list_final = new ArrayList<ConfigProperty>();

        for (ConfigProperty cp : to_cp_list) {

            if (cp == null) {
                continue;
            }

            boolean isMatching = false;

            ItemMetadata im = cp.getItemMetadata();
            if (im != null) {
                DataScope scope = im.getScope();

                if (scope != null && dataScope != null) {
                    if (scope.equals(dataScope)) {
                        isMatching = true;
                    }
                }

            }

            if (isMatching) {
                cp_list_final.add(cp);
            }

        }

        return cp_list_final;

    }

    /**
     * Same as the plan-wide scoped search, limited to one component and its descendants.
     */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(MovableComponent movableComponent,
                                                                                                                                                                    String configPropertyName,
                                                                                                    DataScope dataScope) {
        if (movableComponent == null) {
            return NULL_CP_LIST;
        }

        List<ConfigProperty> mp_cp_list =
            getAllConfigPropertiesByNameFromMovableComponent(movableComponent, configPropertyName);

        return filterConfigPropertiesBasedOnScope(mp_cp_list, dataScope);
    }

    /**
     * Returns the first matching movableComponent for given movableComponentType and movableComponentName
     * */
    public static MovableComponent getMovableComponentBasedOnComponentTypeAndName(MAMovePlan topologyPlan,
                                                                                  String componentTypeReq,
                                                                                  String componentNameReq) {

        if (topologyPlan == null) {
            return null;
        }

        // Only top-level components are checked, so a nested component with the wanted type and
        // name is never returned. An empty type or name criterion matches anything, and both are
        // compared trimmed and ignoring case. Example: a null type and null name return the first
        // non-null top-level component.
        List<MovableComponent> mComp_list = topologyPlan.getMovableComponent();

        if (ListUtil.isZeroSize(mComp_list)) {
            return null;
        }

        MovableComponent mComp_child = null;

        for (MovableComponent mc : mComp_list) {

            if (mc == null) {
                continue;
            }

            String compTypeFound = mc.getComponentType();
            String compNameFound = mc.getComponentName();

            boolean isMatching = true;

            if (StringUtil.isNotEmpty(componentTypeReq)) {
                if (StringUtil.isEmpty(compTypeFound) || !(compTypeFound.trim().equalsIgnoreCase(componentTypeReq.trim()))) {
                    isMatching = false;
                }
            }

            if (StringUtil.isNotEmpty(componentNameReq)) {
                if (StringUtil.isEmpty(compNameFound) || !(compNameFound.trim().equalsIgnoreCase(componentNameReq.trim()))) {
                    isMatching = false;
                }
            }

            // The first match wins and the loop stops, so later matches are ignored.
            if (isMatching) {
                mComp_child = mc;
                break;
            }
        }

        if (mComp_child == null) {
            return null;
        }

        return mComp_child;
    }

    /**
     * Checks only top-level components, comparing types trimmed and case-sensitively. A component
     * with an empty type is kept even when a type is requested, and an empty requested type keeps
     * all components. Returns null for a null plan and otherwise a list, possibly empty.
     */
    public static List<MovableComponent> getAllCurrentChildMovableComponentFromtopologyPlanBasedOnComponentType(MAMovePlan topologyPlan,
                                                                                                                String componentType) {

        if (topologyPlan == null) {
            return NULL_MC_LIST;
        }

        List<MovableComponent> mComp_list_final = new ArrayList<MovableComponent>();

        List<MovableComponent> mComp_list = topologyPlan.getMovableComponent();

        if (ListUtil.isZeroSize(mComp_list)) {
            return mComp_list_final;
        }


        for (MovableComponent mc : mComp_list) {

            if (mc == null) {
                continue;
            }


            String compType = mc.getComponentType();

            boolean isMatching = true;

            if (StringUtil.isNotEmpty(componentType)) {
                if (StringUtil.isNotEmpty(compType)) {
                    if (!compType.trim().equals(componentType.trim())) {
                        isMatching = false;
                    }
                }
            }

            if (isMatching) {
                mComp_list_final.add(mc);
            }
        }

        return mComp_list_final;
    }

    /*Returns only those config properties whose id starts with the given prefix*/

    public static List<ConfigProperty> getConfigPropertyWhoseIdStartsWith(List<ConfigProperty> cp_list,
                                                                           String idStartWith) {

        if (ListUtil.isZeroSize(cp_list)) {
            return NULL_CP_LIST;
        }

        // The prefix test is case-sensitive and not trimmed, and properties without an id are
        // dropped. idStartWith must be non-null here.
        List<ConfigProperty> cp_list_new = new ArrayList<ConfigProperty>();

        for (ConfigProperty cp : cp_list) {

            if (cp == null) {
                continue;
            }

            if (cp.getId() != null) {
                if (cp.getId().startsWith(idStartWith)) {
                    cp_list_new.add(cp);
                }
            }

        }

        return cp_list_new;
    }

    /**
     * Collects every READ_WRITE property in the plan, of any name and at any depth, into a map
     * from trimmed tpid to trimmed value. Properties without a tpid are skipped. The first value
     * for a tpid is kept. Returns an empty map, not null, when there is nothing to collect.
     */
    public static Map<String, String> getTpIdVsValueForAllRWCPFromMAMP(MAMovePlan topologyPlan) throws Exception {


        Map<String, String> cp_id_value_from_tp = new HashMap<String, String>();

        if (topologyPlan == null) {
            CloneLogger.logTraceMessage("Invalid MAMovePlan.");
            return cp_id_value_from_tp;
        }

        List<ConfigProperty> to_cp_list =
            getAllRWCPFromMAMP(topologyPlan);

        if (ListUtil.isZeroSize(to_cp_list)) {
            CloneLogger.logTraceMessage("No read write config property present in moveplan.");
            return cp_id_value_from_tp;
        }


        CloneLogger.logTraceMessage("Number of READ_WRITE config property are = " + to_cp_list.size());


        //Now loop through one by one.

        for (ConfigProperty cp : to_cp_list) {
            // Null entries cannot reach this line, because the READ_WRITE scope filter in
            // getAllRWCPFromMAMP drops them.
            if (cp.getTpid() == null) {
                continue;
            }

            // Writes "" back into the property, so this call modifies the plan it reads, and the
            // trim below cannot hit a null value.
            if (cp.getValue() == null) {
                CloneLogger.logTraceMessage("\n  Config property with tpid " + cp.getTpid() +
                                            " has no value element. Setting it to empty string.");
                cp.setValue("");
            }

            // Keys are trimmed, so " s1 " and "s1" collide and the first value stays. Later values
            // are compared ignoring case, so values that differ only in case are not reported.
            if (!cp_id_value_from_tp.containsKey(cp.getTpid().trim())) {
                cp_id_value_from_tp.put(cp.getTpid().trim(), cp.getValue().trim());
            } else {
                CloneLogger.logTraceMessage("Map already contain an entry for tpid  " + cp.getTpid().trim());

                if (!(cp_id_value_from_tp.get(cp.getTpid().trim()).equalsIgnoreCase(cp.getValue().trim()))) {
                    CloneLogger.logTraceMessage("\n Map already contain an entry for tpid  " + cp.getTpid().trim() +
                                                "" + "  with value  = " +
                                                cp_id_value_from_tp.get(cp.getTpid().trim())

                                                + " . It does not match with new value " +
                                                cp.getValue().trim());
                }

            }
        }


        CloneLogger.logTraceMessage("cp_id_value_from_tp  size = " + cp_id_value_from_tp.size());

        return cp_id_value_from_tp;
    }


    public static List<MovableComponent> getAllMovableComponentFromTopologyPlanBasedOnComponentType(MAMovePlan topologyPlan,
                                                                                                    String componentTypeSearchingFor) {

        if (topologyPlan == null) {
            return NULL_MC_LIST;
        }


        List<MovableComponent> mComp_list = topologyPlan.getMovableComponent();


        // Unlike the top-level filters, this walks every depth. When a type is requested,
        // components without a type are excluded. Types are compared trimmed and case-sensitively.
        return getAllMovableComponentFromMCListBasedOnComponentType(mComp_list, componentTypeSearchingFor);
    }


    /**
     * Returns null for an empty list, otherwise a new list. It recurses mutually with
     * getAllMCFromMCBasedOnComponentType.
     */
    private static List<MovableComponent> getAllMovableComponentFromMCListBasedOnComponentType(List<MovableComponent> mComp_list,
                                                                                               String componentTypeSearchingFor) {

        if (ListUtil.isZeroSize(mComp_list)) {
            return (List<MovableComponent>)NULL_MC_LIST;
        }

        List<MovableComponent> mComp_list_final = new ArrayList<MovableComponent>();

        for (MovableComponent mComp : mComp_list) {
            if (mComp == null) {
                continue;
            }

            List<MovableComponent> mc_list = getAllMCFromMCBasedOnComponentType(mComp, componentTypeSearchingFor);

            if (ListUtil.isNonZeroSize(mc_list)) {
                mComp_list_final.addAll(mc_list);
            }

        }

        return mComp_list_final;
    }

    /**
     * Pre-order: a component comes before its matching descendants. Example: D typed "J2EEDomain"
     * has a child S typed "J2EEDomain" and a child T with no type. Searching "J2EEDomain" returns
     * [D, S]; searching null returns [D, S, T].
     */
    public static List<MovableComponent> getAllMCFromMCBasedOnComponentType(MovableComponent mComp,
                                                                            String componentTypeSearchingFor) {

        if (mComp == null) {
            return (List<MovableComponent>)NULL_MC_LIST;
        }

        List<MovableComponent> mComp_list_final = new ArrayList<MovableComponent>();

        String compType = mComp.getComponentType();

        boolean isMatching = true;

        if (StringUtil.isNotEmpty(componentTypeSearchingFor)) {
            if (StringUtil.isNotEmpty(compType)) {
                if (!(compType.trim().equals(componentTypeSearchingFor.trim()))) {
                    isMatching = false;
                }
            } else {
                //componentTypeSearchingFor is not empty and compType is empty
                isMatching = false;
            }
        }

        if (isMatching) {
            mComp_list_final.add(mComp);
        }

        //get all children for this mComp and check for type of each child.
        List<MovableComponent> mComp_list_final_child =
            getAllMovableComponentFromMCListBasedOnComponentType(mComp.getMovableComponent(),
                                                                 componentTypeSearchingFor);

        if (ListUtil.isNonZeroSize(mComp_list_final_child)) {
            mComp_list_final.addAll(mComp_list_final_child);
        }

        return mComp_list_final;
    }


    /**
     * Returns the first property whose trimmed tpid equals the trimmed argument exactly,
     * case-sensitively. Returns null for an empty list, an empty tpid or no match.
     */
    public static ConfigProperty getConfigPropertyFromConfigPropertyListBasedOnTpId(List<ConfigProperty> cp_list,
                                                                                     String tpid) {

        if (ListUtil.isZeroSize(cp_list)) {
            return null;
        }

        if (StringUtil.isEmpty(tpid)) {
            return null;
        }

        for (ConfigProperty cp : cp_list) {
            if (cp == null) {
                continue;
            }

            if (StringUtil.isEmpty(cp.getTpid())) {
                continue;
            }

            if (cp.getTpid().trim().equals(tpid.trim())) {
                return cp;
            }

        }

        //not expecting this
        return null;
    }

    /**
     * Looks only at top-level components. The filter it calls also keeps components that have no
     * type.
     */
    public static List<MovableComponent> getAllTopMCFromMAMPBasedOnComponentType(MAMovePlan maMovePlan,
                                                                                  String componentTypeSearchingFor) {
        if (maMovePlan == null) {
            return (List<MovableComponent>)NULL_MC_LIST;
        }
        List<MovableComponent> mComp_list = maMovePlan.getMovableComponent();
        return filterMCListBasedOnComponentType(mComp_list, componentTypeSearchingFor);
    }

    /**
     * Same matching rule as
     * getAllCurrentChildMovableComponentFromtopologyPlanBasedOnComponentType, except that an empty
     * input list yields null rather than an empty list.
     */
    private static List<MovableComponent> filterMCListBasedOnComponentType(List<MovableComponent> mComp_list,
                                                                           String componentTypeSearchingFor) {

        if (ListUtil.isZeroSize(mComp_list)) {
            return (List<MovableComponent>)NULL_MC_LIST;
        }

        List<MovableComponent> mComp_list_final = new ArrayList<MovableComponent>();

        for (MovableComponent mComp : mComp_list) {
            if (mComp == null) {
                continue;
            }

            String compType = mComp.getComponentType();

            boolean isMatching = true;

            if (StringUtil.isNotEmpty(componentTypeSearchingFor)) {
                if (StringUtil.isNotEmpty(compType)) {
                    if (!compType.trim().equals(componentTypeSearchingFor.trim())) {
                        isMatching = false;
                    }
                }
            }

            if (isMatching) {
                mComp_list_final.add(mComp);
            }
        }

        return mComp_list_final;
    }

    /**
     * Finds groups of the given type anywhere in the component's subtree and returns only their
     * direct properties, not nested ones. Returns null for a null component or when no group is
     * found.
     */
    public static List<ConfigProperty> getAllTopCPFromMCBasedOnCGType(MovableComponent mc, String configGroupType) {

        if (mc == null) {
            return (List<ConfigProperty>)NULL_CP_LIST;
        }

        //get all cg of given type from mc
        List<ConfigGroup> cgList =
            getAllConfigGroupByTypeFromMovableComponent(mc, configGroupType);

        return getAllTopLevelConfigPropertyFromConfigGroupList(cgList);
    }


    /**
     * A null list gives null, and an empty non-null list gives an empty list. Otherwise every
     * property at every depth under the groups is gathered and then filtered by scope.
     */
    public static List<ConfigProperty> getAllCPFromCGListBasedOnScope(List<ConfigGroup> cgList,
                                                                      DataScope dataScope) {

        if (cgList == null) {
            return NULL_CP_LIST;
        }

        List<ConfigProperty> mp_cp_list =
            getAllConfigPropertiesByNameFromConfigGroupList(cgList, null);

        return filterConfigPropertiesBasedOnScope(mp_cp_list, dataScope);
    }

    /**
     * The null name keeps every property at any depth under each listed component before scope
     * filtering.
     */
    public static List<ConfigProperty> getAllCPByNameFromMCListBasedOnScope(List<MovableComponent> mComp_list,
                                                                                                                       String configPropertyName,
                                                                            DataScope dataScope) {

        if (mComp_list == null) {
            return NULL_CP_LIST;
        }

        List<ConfigProperty> to_cp_list =
            getAllConfigPropertiesByNameFromMovableComponentList(mComp_list,
                                                                 configPropertyName);

        return filterConfigPropertiesBasedOnScope(to_cp_list, dataScope);
    }

    /**
     * Every READ_WRITE property anywhere in the plan; null for a null plan.
     */
    public static List<ConfigProperty> getAllRWCPFromMAMP(MAMovePlan mamp) {
        return getAllConfigPropertiesByNameFromTopologyPlanBasedOnScope(mamp, null, DataScope.READ_WRITE);
    }

    /**
     * Every READ_WRITE property in one component's subtree; null for a null component.
     */
    public static List<ConfigProperty> getAllRWCPFromMC(MovableComponent mc) {
        return getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc,
                                                                            null,
                                                                            DataScope.READ_WRITE);
    }


    /**
     * Runs four stages. First it takes top-level J2EEDomain components, plus any top-level
     * component without a type. It then finds SERVER_CONFIG groups in their subtrees, ignoring
     * case, and gathers every property under those groups at any depth. Finally it keeps only ids
     * starting with "Server", case-sensitively. Returns null as soon as any stage comes up empty.
     */
    public static List<ConfigProperty> getAllServerConfigPropertyFromTopologyPlan(MAMovePlan topologyPlan_visible) {

        if (topologyPlan_visible == null) {
            return NULL_CP_LIST;
        }

        //get the movable components of type J2EEDomain
        List<MovableComponent> j2ee_mComp_list_visible =
            getAllCurrentChildMovableComponentFromtopologyPlanBasedOnComponentType(topologyPlan_visible,
                                                                                   "J2EEDomain");


        if (ListUtil.isZeroSize(j2ee_mComp_list_visible)) {
            //no server config property returned
            return NULL_CP_LIST;
        }

        //from this movable component get the ConfigGroup named SERVER_CONFIG
        List<ConfigGroup> server_cg_list_visible =
            getAllConfigGroupByTypeFromMovableComponentList(j2ee_mComp_list_visible, "SERVER_CONFIG");

        if (ListUtil.isZeroSize(server_cg_list_visible)) {
            return NULL_CP_LIST;
        }

        //now get all the child config properties for this ConfigGroups
        List<ConfigProperty> cp_list_from_all_server_config_group_visible =
            getAllConfigPropertiesByNameFromConfigGroupList(server_cg_list_visible, null);

        if (ListUtil.isZeroSize(cp_list_from_all_server_config_group_visible)) {
            return NULL_CP_LIST;
        }

        // loop through and get only those ConfigProperty which have ID starting with "Server"
        return getConfigPropertyWhoseIdStartsWith(cp_list_from_all_server_config_group_visible, "Server");
    }

    
    public static List<ConfigProperty> getAllCPFromCGBasedOnScope(ConfigGroup cg,
                                                                  DataScope dataScope) {

        if (cg == null) {
            return NULL_CP_LIST;
        }
        
        // Wraps the single group in a list so the list-based scoped search can be reused.
        List<ConfigGroup> cg_list = new ArrayList<ConfigGroup>();
        cg_list.add(cg);

        return getAllCPFromCGListBasedOnScope(cg_list, dataScope);
    }


    /**
     * Searches only the direct children of the parent, not deeper levels. A null name or a parent
     * without children yields null.
     */
    public static ConfigProperty getConfigPropertyByName(ConfigProperty parentConfigProperty,
                                                          String configPropertyName) {

        if (null == parentConfigProperty) {
            return null;
        }

        if (null == configPropertyName) {
            return null;
        }

        if (ListUtil.isZeroSize(parentConfigProperty.getConfigProperty())) {
            return null;
        }

        return getConfigPropertyByName(parentConfigProperty.getConfigProperty(), configPropertyName);
    }

    /**
     * Unlike the other name matches in this class, this one is exact: case-sensitive and
     * untrimmed. So "applications_base" does not match "APPLICATIONS_BASE". The first match is
     * returned.
     */
    public static ConfigProperty getConfigPropertyByName(List<ConfigProperty> cpList, String propertyName) {

        if (ListUtil.isZeroSize(cpList)) {
            return null;
        }

        if (StringUtil.isEmpty(propertyName)) {
            return null;
        }

        for (ConfigProperty property : cpList) {

            String name = property.getName();
            if (name != null && name.equals(propertyName)) {
                return property;
            }
        }

        //not expecting this
        return null;
    }


    /**
     * Builds a map from listen address to a map of domain name to server names. The source is the
     * "Listen Address" properties under the first APPTIER_CONFIG group of the first top-level
     * ApplicationTopology component. Returns null, not an empty map, when the plan, component,
     * group or properties are missing.
     */
    public static final Map<String, Map<String, List<String>>> getLAVsDomainsWithServerNames(MAMovePlan maMovePlan) {

        Map<String, Map<String, List<String>>> laVsDomainsWithServerNames = null;

        if (maMovePlan == null) {
            return laVsDomainsWithServerNames;
        }

        //get the movable component of type ApplicationTopology
        MovableComponent mc_fa_topology =
            getMovableComponentBasedOnComponentTypeAndName(maMovePlan,
                                                           "ApplicationTopology",
                                                           null);

        if (mc_fa_topology == null) {
            return laVsDomainsWithServerNames;
        }

        //from this movable component get the ConfigGroup named APPTIER_CONFIG
        List<ConfigGroup> cg_apptier_list =
            getAllConfigGroupByTypeFromMovableComponent(mc_fa_topology, "APPTIER_CONFIG");

        if (ListUtil.isZeroSize(cg_apptier_list)) {
            return laVsDomainsWithServerNames;
        }

        // Only the first APPTIER_CONFIG group is read; any further groups of that type are
        // ignored.
        ConfigGroup cg_apptier = cg_apptier_list.get(0);

        //now get all the child config properties for this ConfigGroups named Listen Address


        List<ConfigProperty> cp_la_list =
            getAllConfigPropertiesByNameFromConfigGroup(cg_apptier, "Listen Address");

        if (ListUtil.isZeroSize(cp_la_list)) {
            return laVsDomainsWithServerNames;
        }

        laVsDomainsWithServerNames = new HashMap<String, Map<String, List<String>>>();


        for (ConfigProperty cp : cp_la_list) {
            if (cp == null) {
                continue;
            }
            if (StringUtil.isEmpty(cp.getDescription())) {
                continue;
            }
            if (StringUtil.isEmpty(cp.getValue())) {
                continue;
            }

            String listenAddress = cp.getValue();

            //get Domain name vs servers running Listen address
            String domainNameVsServerListPerLA = cp.getDescription();

            // The description is expected to hold, between its first "{" and last "}", pairs of
            // the form domain=[server,server]. Pairs are separated by one character.
            int idx_curl_1st = domainNameVsServerListPerLA.indexOf("{");
            int idx_curl_last = domainNameVsServerListPerLA.lastIndexOf("}");

            if (idx_curl_1st == -1 || idx_curl_last == -1) {
                continue;
            }
            // Rejects "{}" with nothing inside and a "}" that comes before the "{".
            if (idx_curl_last <= idx_curl_1st + 1) {
                continue;
            }


            //now parse only element falls under curly bracket
            // :: domain1=[Server_1,Server_2],domain2=[Server_1,Server_2]
            domainNameVsServerListPerLA = domainNameVsServerListPerLA.substring(idx_curl_1st + 1, idx_curl_last);

            // Worked example: the inner text "d1=[s1, s2],d2=[s3]" first gives domain "d1" with
            // "=" at 2, "[" at 3 and "]" at 10, so servers are [s1, s2]. The text then moves to
            // index 12, "d2=[s3]", which gives d2 → [s3]. That length of 7 is not above 8, so the
            // loop ends.
            while (domainNameVsServerListPerLA != null && domainNameVsServerListPerLA.length() > 0) {

                int idx_equal = domainNameVsServerListPerLA.indexOf("=");

                // A missing "=" (index -1) or an "=" at position 0 means there is no domain name.
                // Parsing of this description stops, but domains already read are kept.
                if (idx_equal < 1) {
                    break;
                }

                //retrive domain name
                String domainName = domainNameVsServerListPerLA.substring(0, idx_equal);

                if (StringUtil.isEmpty(domainName)) {
                    break;
                }

                domainName = domainName.trim();
                //get the server names which are specified after domains in braces
                int idx_brace_1st = domainNameVsServerListPerLA.indexOf("[", idx_equal);
                
                // indexOf returns -1 when "[" is missing, which is below idx_equal, so this test
                // catches that case. Any text between "=" and "[" is not checked.
                if (idx_brace_1st < idx_equal ) {
                    break;
                }

                int idx_brace_2nd = domainNameVsServerListPerLA.indexOf("]", idx_brace_1st);

                // The same -1 test applies to a missing "]" after the "[".
                if (idx_brace_2nd < idx_brace_1st) {
                    break;
                }

                String serverNames = domainNameVsServerListPerLA.substring(idx_brace_1st + 1, idx_brace_2nd);

                // An empty server list "[]" stops parsing of the rest of this description.
                if (StringUtil.isEmpty(serverNames)) {
                    break;
                }

                serverNames = serverNames.trim();

                // split keeps empty pieces between commas, so "[a,,b]" adds an empty server name
                // after trimming.
                String[] serverNames_arr = serverNames.split(",");

                if (serverNames_arr == null || serverNames_arr.length < 1) {
                    break;
                }


                List<String> serverNamesPerDom = new ArrayList<String>();

                for (String serverName : serverNames_arr) {
                    if (serverName == null) {
                        continue;
                    }

                    serverName = serverName.trim();

                    //now add to the list
                    serverNamesPerDom.add(serverName);
                }

                if (ListUtil.isNonZeroSize(serverNamesPerDom)) {
                    //now  add domain name & its servers to map under LA.
                    Map<String, List<String>> domainNameVsServerListPerLA_isExist =
                        laVsDomainsWithServerNames.get(listenAddress);


                    // The listen address is used untrimmed as the key. A domain repeated under the
                    // same address replaces its earlier server list.
                    if (domainNameVsServerListPerLA_isExist == null) {
                        Map<String, List<String>> map_domainNameVsServerListPerLA =
                            new HashMap<String, List<String>>();

                        map_domainNameVsServerListPerLA.put(domainName, serverNamesPerDom);
                        laVsDomainsWithServerNames.put(listenAddress, map_domainNameVsServerListPerLA);
                    } else {
                        domainNameVsServerListPerLA_isExist.put(domainName, serverNamesPerDom);
                    }

                }

                //now there can be one more domain entries so moving to next domain
                if (domainNameVsServerListPerLA.length() > idx_brace_2nd + 2) {
                    // Skips the "]" and exactly one separator character. If the separator is ", ",
                    // the next domain starts with a space, which the trim above removes.
                    domainNameVsServerListPerLA = domainNameVsServerListPerLA.substring(idx_brace_2nd + 2);
                } else {
                    // At most one character follows the "]", so no further pair can exist.
                    domainNameVsServerListPerLA = "";
                    break;
                }

            }


        }

        return laVsDomainsWithServerNames;
    }


    /**
     * Loads a plan from a fixed file through MaMovePlanMUUtil and prints the listen-address map to
     * standard output.
     */
    public static void main(String[] args) {
        File mampl_file =
            new File("/net/buildhost.example/scratch/testuser/mamp_opth/pdl_mampl_1102_fa_ssnsp/moveplan.xml");

        MAMovePlan mampl = new MaMovePlanMUUtil().getTopologyPlan(mampl_file);

        Map<String, Map<String, List<String>>> map = getLAVsDomainsWithServerNames(mampl);

        System.out.println(map);
    }

    /**
     * Reads the same "Listen Address" properties as getLAVsDomainsWithServerNames and maps each
     * untrimmed value to its tpid. A repeated value keeps the last tpid, and a tpid may be null.
     * Returns null under the same missing-data conditions.
     */
    public static Map<String, String> getAppTierLAAndTpid(MAMovePlan maMovePlan) {

        Map<String, String> map_appTierLAAndTpid = null;

        if (maMovePlan == null) {
            return map_appTierLAAndTpid;
        }

        //get the movable component of type ApplicationTopology
        MovableComponent mc_fa_topology =
            getMovableComponentBasedOnComponentTypeAndName(maMovePlan,
                                                           "ApplicationTopology",
                                                           null);

        if (mc_fa_topology == null) {
            return map_appTierLAAndTpid;
        }

        //from this movable component get the ConfigGroup named APPTIER_CONFIG
        List<ConfigGroup> cg_apptier_list =
            getAllConfigGroupByTypeFromMovableComponent(mc_fa_topology, "APPTIER_CONFIG");

        if (ListUtil.isZeroSize(cg_apptier_list)) {
            return map_appTierLAAndTpid;
        }

        ConfigGroup cg_apptier = cg_apptier_list.get(0);

        //now get all the child config properties for this ConfigGroups named Listen Address


        List<ConfigProperty> cp_la_list =
            getAllConfigPropertiesByNameFromConfigGroup(cg_apptier, "Listen Address");

        if (ListUtil.isZeroSize(cp_la_list)) {
            return map_appTierLAAndTpid;
        }

        map_appTierLAAndTpid = new HashMap<String, String>();


        for (ConfigProperty cp : cp_la_list) {
            if (cp == null) {
                continue;
            }
            
            if (StringUtil.isEmpty(cp.getValue())) {
                continue;
            }

            //put to map
            map_appTierLAAndTpid.put(cp.getValue(), cp.getTpid());
        }

        return map_appTierLAAndTpid;
    }

    public static ConfigProperty getAPPBaseConfigProperty(MAMovePlan mamp) {
        // Walks the whole plan for READ_WRITE properties and returns the first named exactly
        // "APPLICATIONS_BASE", or null if there is none.
        ConfigProperty cfgPrp = getConfigPropertyByName(MaMovePlanGetterUtil.getAllRWCPFromMAMP(mamp), "APPLICATIONS_BASE");
        return cfgPrp;
    }
                
    public static ConfigProperty getAPPConfigConfigProperty(MAMovePlan mamp) {
        // Same search for "APPLICATIONS_CONFIG". Each call walks the whole plan again.
        ConfigProperty cfgPrp = getConfigPropertyByName(MaMovePlanGetterUtil.getAllRWCPFromMAMP(mamp), "APPLICATIONS_CONFIG");
        return cfgPrp;
    }
}
