/*
 * Stateless static getters that walk one MovePlan tree: the root movable component, its nested
 * children, each move descriptor's config properties and config groups, and the properties nested
 * in them. Collections are built depth-first, with a component's own items before its children's.
 * A null plan or component gives null; no match gives an empty list. Matching rules differ by
 * method: group types and walked property names are trimmed and case-insensitive,
 * getConfigPropertyByName is exact, and component types are trimmed and case-sensitive.
 */
package oracle.as.t2p.optimization.util;

import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * Getter utility methods for a single move plan (root movePlan, one top movable component).
 * The multi-archive twin working on MAMovePlan is MaMovePlanGetterUtil.
 */
public class MovePlanGetterUtil {

    private static final String CLASS_NAME = "MovePlanGetterUtil:";

    /**
     * Typed nulls returned for a null input, as distinct from an empty list for no match.
     */
    private static final List<ConfigGroup> NULL_CG_LIST = null;

    private static final List<ConfigProperty> NULL_CP_LIST = null;

    private static final List<MovableComponent> NULL_MC_LIST = null;

    /**
     * Gets all config groups of the given type from the movable component of the move plan
     * and from all its child movable components.
     */
    public static List<ConfigGroup> getAllCGByTypeFromMovePlan(MovePlan movePlan, String configGroupType) {

        if (movePlan == null) {
            return NULL_CG_LIST;
        }

        List<ConfigGroup> cg_list =
            getAllConfigGroupByTypeFromMovableComponent(movePlan.getMovableComponent(), configGroupType);

        // Only logs; the list is returned as it is, whether null or empty.
        if (cg_list == null || cg_list.size() < 1) {
            CloneLogger.logTraceMessage("No " + configGroupType + " type config group.");
        }

        return cg_list;
    }

    /*get all config groups based on type from given movable componet and its children*/
    public static List<ConfigGroup> getAllConfigGroupByTypeFromMovableComponent(MovableComponent mComp,
                                                                                String configGroupType) {

        if (mComp == null) {
            return NULL_CG_LIST;
        }

        // Collects every group of the component and its descendants first, then filters them by
        // type.
        List<ConfigGroup> configGroup_list = getAllConfigGroupsFromMovableComponent(mComp);

        return getAllConfigGroupByTypeFromConfigGroupList(configGroup_list, configGroupType);
    }

    /**
     * Adds the component's own descriptor groups, then recurses into each child in order.
     */
    private static List<ConfigGroup> getAllConfigGroupsFromMovableComponent(MovableComponent mComp) {
        final String METHOD_NAME = "getAllConfigGroupsFromMovableComponent :: ";

        if (mComp == null) {
            CloneLogger.logTraceMessage(CLASS_NAME + METHOD_NAME + " movableComponent is null, returning null");
            return NULL_CG_LIST;
        }

        List<ConfigGroup> configGroup_list = new ArrayList<ConfigGroup>();

        MoveDescriptor mDesc = mComp.getMoveDescriptor();

        // A component without a descriptor adds nothing itself, but its children are still walked.
        if (mDesc != null && ListUtil.isNonZeroSize(mDesc.getConfigGroup())) {
            configGroup_list.addAll(mDesc.getConfigGroup());
        }

        for (MovableComponent mComp_child : mComp.getMovableComponent()) {
            List<ConfigGroup> configGroup_list_child = getAllConfigGroupsFromMovableComponent(mComp_child);

            if (ListUtil.isNonZeroSize(configGroup_list_child)) {
                configGroup_list.addAll(configGroup_list_child);
            }
        }

        return configGroup_list;
    }

    private static List<ConfigGroup> getAllConfigGroupByTypeFromConfigGroupList(List<ConfigGroup> configGroup_list,
                                                                                 String configGroupType) {
        // A null or empty list is returned as the same object.
        if (ListUtil.isZeroSize(configGroup_list)) {
            return configGroup_list;
        }

        // An empty type means no filter, so every group is returned.
        if (StringUtil.isEmpty(configGroupType)) {
            return configGroup_list;
        }

        List<ConfigGroup> configGroup_list_final = new ArrayList<ConfigGroup>();

        for (ConfigGroup configGroup : configGroup_list) {
            // Trimmed and case-insensitive, so " JDBC " matches "jdbc"; groups with no type never
            // match.
            if (configGroup.getType() != null &&
                configGroup.getType().trim().equalsIgnoreCase(configGroupType.trim())) {
                configGroup_list_final.add(configGroup);
            }
        }

        return configGroup_list_final;
    }

    /**
     * Loops through all config properties (at any depth) of the move plan and fetches those
     * matching configPropertyName (all when it is empty) and dataScope (all when it is null).
     */
    public static List<ConfigProperty> getAllConfigPropertiesByNameFromMovePlanBasedOnScope(MovePlan movePlan,
                                                                                            String configPropertyName,
                                                                                            DataScope dataScope) {

        if (movePlan == null) {
            return NULL_CP_LIST;
        }

        // The name filter is applied during the walk; the scope filter is applied afterwards to
        // the collected list.
        List<ConfigProperty> mp_cp_list =
            getAllConfigPropertiesByNameFromMovableComponent(movePlan.getMovableComponent(), configPropertyName);

        return filterConfigPropertiesBasedOnScope(mp_cp_list, dataScope);
    }

    private static List<ConfigProperty> getAllConfigPropertiesByNameFromMovableComponent(MovableComponent mComp,
                                                                                         String configPropertyName) {

        if (mComp == null) {
            return NULL_CP_LIST;
        }

        List<ConfigProperty> cp_list_final = new ArrayList<ConfigProperty>();

        MoveDescriptor mDesc = mComp.getMoveDescriptor();

        if (mDesc != null) {
            // Top-level descriptor properties come first, then the properties of each group, each
            // with its nested properties.
            for (ConfigProperty cp : mDesc.getConfigProperty()) {
                addAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName, cp_list_final);
            }
            for (ConfigGroup cg : mDesc.getConfigGroup()) {
                if (cg == null) {
                    continue;
                }
                for (ConfigProperty cp : cg.getConfigProperty()) {
                    addAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName, cp_list_final);
                }
            }
        }

        // Children's properties are appended after the parent's.
        for (MovableComponent mc_child : mComp.getMovableComponent()) {
            List<ConfigProperty> cp_list_from_mc_child =
                getAllConfigPropertiesByNameFromMovableComponent(mc_child, configPropertyName);

            if (ListUtil.isNonZeroSize(cp_list_from_mc_child)) {
                cp_list_final.addAll(cp_list_from_mc_child);
            }
        }

        return cp_list_final;
    }

    /*
     * Adds the given config property when its name matches (compared ignoring case, after trim; an empty
     * name matches all), then does the same for all its child (of child) config properties.
     */
    private static void addAllConfigPropertiesByNameFromConfigProperty(ConfigProperty configProperty,
                                                                       String configPropertyName,
                                                                       List<ConfigProperty> configProperty_list) {
        if (configProperty == null) {
            return;
        }

        // An empty name matches every property.
        if (StringUtil.isEmpty(configPropertyName)) {
            configProperty_list.add(configProperty);
        } else if (configProperty.getName() != null &&
                   configProperty.getName().trim().equalsIgnoreCase(configPropertyName.trim())) {
            configProperty_list.add(configProperty);
        }

        // Recursion continues even when the parent did not match, so nested matches are still
        // found.
        for (ConfigProperty cp : configProperty.getConfigProperty()) {
            addAllConfigPropertiesByNameFromConfigProperty(cp, configPropertyName, configProperty_list);
        }
    }

    private static List<ConfigProperty> filterConfigPropertiesBasedOnScope(List<ConfigProperty> to_cp_list,
                                                                           DataScope dataScope) {
        // A null scope returns the list unfiltered.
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

            ItemMetadata im = cp.getItemMetadata();
            // Properties without item metadata, or with a different scope, are dropped.
            if (im != null && dataScope.equals(im.getScope())) {
                cp_list_final.add(cp);
            }
        }

        return cp_list_final;
    }

    /**
     * Returns the first direct child config property of parentConfigProperty with the given name.
     */
    public static ConfigProperty getConfigPropertyByName(ConfigProperty parentConfigProperty,
                                                         String configPropertyName) {

        if (null == parentConfigProperty) {
            return null;
        }

        return getConfigPropertyByName(parentConfigProperty.getConfigProperty(), configPropertyName);
    }

    /**
     * Returns the first config property of configGroup with the given name.
     */
    public static ConfigProperty getConfigPropertyByName(ConfigGroup configGroup, String configPropertyName) {

        if (null == configGroup) {
            return null;
        }

        return getConfigPropertyByName(configGroup.getConfigProperty(), configPropertyName);
    }

    /**
     * Searches only the given direct list, without recursion, and compares names exactly:
     * case-sensitive and untrimmed.
     */
    private static ConfigProperty getConfigPropertyByName(List<ConfigProperty> cpList, String propertyName) {

        if (ListUtil.isZeroSize(cpList)) {
            return null;
        }

        if (StringUtil.isEmpty(propertyName)) {
            return null;
        }

        for (ConfigProperty property : cpList) {

            if (property != null && propertyName.equals(property.getName())) {
                return property;
            }
        }

        return null;
    }

    /**
     * Returns the movable component of the move plan and all its descendants whose type is
     * componentTypeSearchingFor (all of them when it is empty).
     */
    public static List<MovableComponent> getAllMovableComponentFromMovePLanPlanBasedOnComponentType(MovePlan movePlan,
                                                                                                     String componentTypeSearchingFor) {

        // Returns null only when there is no root component; otherwise a list, with the root first
        // when it matches.
        if (movePlan == null || movePlan.getMovableComponent() == null) {
            return NULL_MC_LIST;
        }

        List<MovableComponent> mComp_list_final = new ArrayList<MovableComponent>();

        addAllMCFromMCBasedOnComponentType(movePlan.getMovableComponent(), componentTypeSearchingFor,
                                           mComp_list_final);

        return mComp_list_final;
    }

    private static void addAllMCFromMCBasedOnComponentType(MovableComponent mComp, String componentTypeSearchingFor,
                                                           List<MovableComponent> mComp_list_final) {

        if (mComp == null) {
            return;
        }

        String compType = mComp.getComponentType();

        // Starts true, so an empty search type collects every component.
        boolean isMatching = true;

        if (StringUtil.isNotEmpty(componentTypeSearchingFor)) {
            // Trimmed but case-sensitive; a component without a type never matches a non-empty
            // search.
            if (StringUtil.isEmpty(compType) || !compType.trim().equals(componentTypeSearchingFor.trim())) {
                isMatching = false;
            }
        }

        if (isMatching) {
            mComp_list_final.add(mComp);
        }

        // Children are visited whether or not their parent matched.
        for (MovableComponent mComp_child : mComp.getMovableComponent()) {
            addAllMCFromMCBasedOnComponentType(mComp_child, componentTypeSearchingFor, mComp_list_final);
        }
    }
}
