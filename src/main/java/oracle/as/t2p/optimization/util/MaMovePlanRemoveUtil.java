/*
 * Prunes MAMovePlan trees in place by walking movable components, their move descriptors, config
 * groups and nested config properties, and blanking entries that match a reference property or a
 * name/value pair, or that carry no READ_WRITE data. Nothing is taken out of a list; each dropped
 * element is overwritten at its index with a newly constructed empty ConfigProperty, ConfigGroup
 * or MovableComponent, so list sizes stay the same during and after every walk. Read-only status
 * comes from isConfigPropertyReadOnly and spreads down the tree through the mutual recursion of
 * canIgnoreConfigProperty and isAllChildrenConfigPropertyAreReadOnly, which many removal paths
 * consult before replacing anything. Some entry points get their starting lists from
 * MaMovePlanGetterUtil. The derive-update methods also read MaMovePlanGenerator's internal
 * READ_WRITE property list and pair a visible property with its derive counterpart by tpid.
 */
package oracle.as.t2p.optimization.util;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

/**
 * All members are static and keep no state of their own; every call mutates the plan objects
 * passed in, so callers see the results in those same objects.
 */
public class MaMovePlanRemoveUtil {

    /**
     * Entry point for reference-based removal. It walks every top-level movable component and,
     * through recursion, all nested ones, blanking properties that match cp_remove by name and
     * tpid. A null plan, a null reference or an empty component list leaves the plan untouched.
     */
    public static void removeAllMatchingCPFromMAMovePlan(MAMovePlan maMovePlan, ConfigProperty cp_remove)
    {
        if (maMovePlan == null || cp_remove == null)
        {
            return;
        }
        List<MovableComponent> mComp_list = maMovePlan.getMovableComponent();
        if (mComp_list == null || mComp_list.size() < 1)
        {
            return;
        }
        removeAllMatchingCPFromMCList(mComp_list, cp_remove);
    }
    
    /**
     * Null list elements are skipped here. cp_remove is not checked at this level because the
     * per-component method returns early when it is null.
     */
    public static void removeAllMatchingCPFromMCList(List<MovableComponent> mComp_list, ConfigProperty cp_remove)
    {
        if (mComp_list == null || mComp_list.size() < 1)
        {
            return;
        }
        for (MovableComponent mc : mComp_list)
        {
            if (mc == null)
            {
                continue;
            }
            removeAllMatchingConfigPropertyFromMovableComponent(mc, cp_remove);
        }
    }
    
    /**
     * Depth-first over one component: its move descriptor first, then each child component, with
     * the same reference, so matching is identical at every depth. A missing move descriptor is
     * tolerated and the children are still visited.
     */
    public static void removeAllMatchingConfigPropertyFromMovableComponent(MovableComponent mc_from, ConfigProperty cp_remove)
    {
        if (mc_from == null || cp_remove == null)
        {
            return;
        }
        MoveDescriptor md_from = mc_from.getMoveDescriptor();
        removeAllMatchingConfigPropertyFromMoveDescriptor(md_from, cp_remove);

        List<MovableComponent> mc_child_list = mc_from.getMovableComponent();
        if (ListUtil.isNonZeroSize(mc_child_list))
        {
            for (MovableComponent mc_child : mc_child_list)
            {
                removeAllMatchingConfigPropertyFromMovableComponent(mc_child, cp_remove);
            }
        }
    }

    /**
     * A move descriptor holds properties in two places, inside config groups and directly on the
     * descriptor, and both are pruned. The two calls touch separate lists, so their order does not
     * change the result.
     */
    private static void removeAllMatchingConfigPropertyFromMoveDescriptor(MoveDescriptor md_from, ConfigProperty cp_remove)
    {
        if (md_from == null || cp_remove == null)
        {
            return;
        }
        List<ConfigGroup> cg_list_from_md = md_from.getConfigGroup();
        List<ConfigProperty> cp_list_from_md = md_from.getConfigProperty();
        removeAllMatchingConfigPropertyFromConfigGroupList(cg_list_from_md, cp_remove);
        removeAllMatchingConfigPropertyFromConfigPropertyList(cp_list_from_md, cp_remove);
    }
    
    
    /**
     * Applies the group-level removal to every group in the list; a null or empty list does
     * nothing. Null groups are passed on and rejected by the callee.
     */
    public static void removeAllMatchingConfigPropertyFromConfigGroupList(List<ConfigGroup> configGroup_list, ConfigProperty cp_remove)
    {
        if (ListUtil.isNonZeroSize(configGroup_list))
        {
            for (ConfigGroup cg : configGroup_list)
            {
                removeAllMatchingConfigPropertyFromConfigGroup(cg, cp_remove);
            }
        }
    }
    
    public static void removeAllMatchingConfigPropertyFromConfigGroup(ConfigGroup cg_from, ConfigProperty cp_remove)
    {
        if (cg_from == null || cp_remove == null)
        {
            return;
        }
        // The deep name search is a pre-filter that looks at names only. A group with no property
        // of that name anywhere in its tree is skipped. A group that passes still needs a full
        // name-and-tpid match further down before anything is replaced.
        boolean status = doesConfigGroupContainsConfigPropName(cg_from, cp_remove.getName());
        if (status == false)
        {
            return;
        }
        removeAllMatchingConfigPropertyFromConfigPropertyList(cg_from.getConfigProperty(), cp_remove);
    }
    
    /**
     * Walks one property list and its nested lists. A property that matches the reference is
     * replaced only if everything under it is ignorable read-only data; otherwise it stays, a
     * trace line is logged, and its children are not searched further. A non-matching property is
     * searched recursively. Returns false only for a null list or reference; the results of the
     * recursive calls are not used.
     */
    private static boolean removeAllMatchingConfigPropertyFromConfigPropertyList(List<ConfigProperty> configProperty_list,
                                                                                 ConfigProperty cp_remove)
    {
        if (configProperty_list == null || cp_remove == null)
        {
            return false;
        }
        if (ListUtil.isNonZeroSize(configProperty_list))
        {
            // idx follows the position of cp so that set can overwrite the same slot; it advances
            // for every element, matched or not.
            int idx = 0;
            for (ConfigProperty cp : configProperty_list)
            {
                if (isConfigPropertyMatchingByNameAndTpId(cp, cp_remove))
                {
                    // Only the matched property's descendants are tested, not its own scope, so a
                    // READ_WRITE property whose children are all read-only can still be blanked.
                    boolean status = isAllChildrenConfigPropertyAreReadOnly(cp);
                    if (status == true)
                    {
                        // Overwriting through set instead of removing keeps the list size and the
                        // indices of later elements unchanged while the loop is still walking the
                        // list.
                        configProperty_list.set(idx, new ConfigProperty());
                    }
                    else
                    {
                        CloneLogger.logTraceMessage("\n Config property having tpid " + cp.getTpid() +
                                                    "can not be removed, as it has some READ_WRITE config property\n ");
                    }
                }
                else
                {
                    List<ConfigProperty> child_configProperty_list = cp.getConfigProperty();

                    removeAllMatchingConfigPropertyFromConfigPropertyList(child_configProperty_list, cp_remove);
                }
                idx++;
            }
        }
        return true;
    }

    /**
     * Two-field equality in which emptiness counts as a value of its own. For name and then tpid:
     * two non-empty values (per StringUtil.isNotEmpty) must be equal after trim, two empty values
     * count as equal, and empty against non-empty is a mismatch. Both fields are always evaluated,
     * and the result is false if either fails. Example: names " port " and "port" with tpids "7"
     * and "7" match; the same names with tpids "7" and null do not.
     */
    public static boolean isConfigPropertyMatchingByNameAndTpId(ConfigProperty cp_to_be_check, ConfigProperty cp_reference)
    {
        if (cp_to_be_check == null || cp_reference == null)
        {
            return false;
        }
        boolean isMatching = true;
        String cp_check_name = cp_to_be_check.getName();
        String cp_reference_name = cp_reference.getName();
        if (StringUtil.isNotEmpty(cp_check_name) && StringUtil.isNotEmpty(cp_reference_name))
        {
            if (cp_check_name.trim().equals(cp_reference_name.trim())== false)
            {
                isMatching = false;
            }
        }
        else if (StringUtil.isNotEmpty(cp_check_name) || StringUtil.isNotEmpty(cp_reference_name))
        {
            isMatching = false;
        }
        
        String cp_check_tpid = cp_to_be_check.getTpid();
        String cp_reference_tpid = cp_reference.getTpid();
        if (StringUtil.isNotEmpty(cp_check_tpid) && StringUtil.isNotEmpty(cp_reference_tpid))
        {
            if (cp_check_tpid.trim().equals(cp_reference_tpid.trim())== false)
            {
                isMatching = false;
            }
        }
        else if (StringUtil.isNotEmpty(cp_check_tpid) || StringUtil.isNotEmpty(cp_reference_tpid))
        {
            isMatching = false;
        }
        return isMatching;
    }

    /**
     * True as soon as any property in the group, at any depth, has the given name after trim. Null
     * entries in the top list are skipped, and an empty list yields false.
     */
    public static boolean doesConfigGroupContainsConfigPropName(ConfigGroup configGroup, String ConfigPropertyName)
    {
        if (configGroup == null)
        {
            return false;
        }
        List<ConfigProperty> configProperty_tg = configGroup.getConfigProperty();
        if (ListUtil.isZeroSize(configProperty_tg))
        {
            return false;
        }
        else
        {
            for (ConfigProperty cp : configProperty_tg)
            {
                if (cp == null)
                {
                    continue;
                }
                boolean status = doesConfigPropertyContainsConfigPropName(cp, ConfigPropertyName);
                if (status == true)
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Depth-first search by name only. The node's own name is checked first, then its children in
     * order, stopping at the first hit. A null name on either side never matches that node but
     * does not stop the search of its children, so a null ConfigPropertyName always ends in false.
     */
    public static boolean doesConfigPropertyContainsConfigPropName(ConfigProperty cp, String ConfigPropertyName)
    {
        if (cp == null)
        {
            return false;
        }
        String cp_name = cp.getName();
        if (cp_name != null && ConfigPropertyName != null && cp_name.trim().equals(ConfigPropertyName.trim()))
        {
            return true;
        }
        List<ConfigProperty> cp_list = cp.getConfigProperty();
        if (ListUtil.isNonZeroSize(cp_list))
        {
            for (ConfigProperty cp_child : cp_list)
            {
                if (cp_child == null)
                {
                    continue;
                }
                boolean status = doesConfigPropertyContainsConfigPropName(cp_child, ConfigPropertyName);
                if (status)
                {
                    return true;
                }
            }
            
        }
        return false;
    }

    
    /**
     * Removes read-only data across the whole plan, covering every top-level component and its
     * descendants. Unlike the matching walk, null components are passed straight on, and the
     * callee returns for them.
     */
    public static void removeAllReadOnlyConfigPropertyFromTopologyPlan(MAMovePlan topologyPlan)
    {
        if (topologyPlan == null)
        {
            return;
        }
        List<MovableComponent> mc_list_from_tp = topologyPlan.getMovableComponent();
        if (mc_list_from_tp == null || mc_list_from_tp.size() < 1)
        {
            return;
        }
        for (MovableComponent mc : mc_list_from_tp)
        {
            removeAllReadOnlyConfigPropertyFromMovableComponent(mc);
        }
    }

    /**
     * Same traversal shape as the matching walk: move descriptor first, then each child component
     * recursively.
     */
    public static void removeAllReadOnlyConfigPropertyFromMovableComponent(MovableComponent mc)
    {
        if (mc == null)
        {
            return;
        }
        MoveDescriptor md = mc.getMoveDescriptor();
        removeAllReadOnlyConfigPropertyFromMoveDescriptor(md);

        List<MovableComponent> mc_child_list = mc.getMovableComponent();
        if (ListUtil.isNonZeroSize(mc_child_list))
        {
            for (MovableComponent mc_child : mc_child_list)
            {
                removeAllReadOnlyConfigPropertyFromMovableComponent(mc_child);
            }
        }
    }

    /**
     * Groups first, then the descriptor's direct properties; both lists go through the same
     * read-only pruning.
     */
    private static void removeAllReadOnlyConfigPropertyFromMoveDescriptor(MoveDescriptor md)
    {
        if (md == null)
        {
            return;
        }
        List<ConfigGroup> cg_list_from_md = md.getConfigGroup();
        List<ConfigProperty> cp_list_from_md = md.getConfigProperty();
        removeReadOnlyConfigPropertyFromConfigGroupList(cg_list_from_md);
        removeReadOnlyConfigPropertyFromConfigPropertyList(cp_list_from_md);
    }

    private static void removeReadOnlyConfigPropertyFromConfigGroupList(List<ConfigGroup> configGroup_list)
    {
        if (ListUtil.isNonZeroSize(configGroup_list))
        {
            for (ConfigGroup cg : configGroup_list)
            {
                removeAllReadOnlyConfigPropertyFromConfigGroup(cg);
            }
        }

    }

    /**
     * Expects a non-null group, since it is dereferenced directly to reach its property list.
     */
    private static void removeAllReadOnlyConfigPropertyFromConfigGroup(ConfigGroup cg_from)
    {
        removeReadOnlyConfigPropertyFromConfigPropertyList(cg_from.getConfigProperty());
    }
    
    /**
     * Replaces every entry for which canIgnoreConfigProperty is true, null entries included, with
     * an empty ConfigProperty. Any other entry is kept and its child list is pruned the same way.
     * An ignorable entry's whole subtree is ignorable, so recursion happens only under kept
     * entries. Returns false only for a null list.
     */
    private static boolean removeReadOnlyConfigPropertyFromConfigPropertyList(List<ConfigProperty> configProperty_list)
    {
        if (configProperty_list == null)
        {
            return false;
        }
        if (ListUtil.isNonZeroSize(configProperty_list))
        {
            int idx = 0;
            for (ConfigProperty cp : configProperty_list)
            {
                if (canIgnoreConfigProperty(cp))
                {
                    configProperty_list.set(idx, new ConfigProperty());
                }
                else
                {
                    List<ConfigProperty> child_configProperty_list = cp.getConfigProperty();
                    removeReadOnlyConfigPropertyFromConfigPropertyList(child_configProperty_list );
                }
                idx++;
            }
        }
        return true;
        
    }
    
    /**
     * True when the property and its entire subtree are read-only by isConfigPropertyReadOnly's
     * rules; null counts as ignorable. The property's own scope is checked first and
     * short-circuits, so a READ_WRITE node is rejected without visiting its children. Example: a
     * READ_ONLY parent with one READ_WRITE child gives false, because the child fails its own
     * check.
     */
    public static boolean canIgnoreConfigProperty(ConfigProperty cp)
    {
        if (cp == null)
        {
            return true;
        }
        boolean isReadOnly_cp = isConfigPropertyReadOnly(cp);
        if (isReadOnly_cp == false)
        {
            return false;
        }
        else
        {
            boolean status = isAllChildrenConfigPropertyAreReadOnly(cp);
            return status;
        }
    }
    
    /**
     * Checks only the descendants, not cp itself. Each non-null child must pass
     * canIgnoreConfigProperty, which in turn checks that child's own descendants, so the mutual
     * recursion covers the whole subtree and stops with false at the first failing child. A null
     * cp, or one with no children, gives true, so a leaf passes whatever its own scope.
     */
    public static boolean isAllChildrenConfigPropertyAreReadOnly(ConfigProperty cp)
    {
        if (cp == null)
        {
            return true;
        }
        List<ConfigProperty> child_configProperty_list = cp.getConfigProperty();
        if (ListUtil.isNonZeroSize(child_configProperty_list))
        {
            for (ConfigProperty cp_child : child_configProperty_list)
            {
                if (cp_child == null)
                {
                    continue;
                }
                boolean status = canIgnoreConfigProperty(cp_child);
                if (status == false)
                {
                    return status;
                }
            }
        }
        return true;
    }
    
    /**
     * Missing information is treated as read-only: a null property, null item metadata or null
     * scope all give true. Only a non-null scope other than DataScope.READ_ONLY gives false, for
     * example READ_WRITE.
     */
    public static boolean isConfigPropertyReadOnly(ConfigProperty cp)
    {
        if (cp == null)
        {
            return true;
        }
        ItemMetadata itemMetadata = cp.getItemMetadata();
        if (itemMetadata == null)
        {
            return true;
        }
        DataScope dataScope = itemMetadata.getScope();
        if (dataScope == null)
        {
            return true;
        }
        if (dataScope.equals(DataScope.READ_ONLY))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Removes properties by name and, optionally, value across a component and all nested
     * components. A null name returns at once. A null or empty value acts as a wildcard further
     * down, so every property with that name becomes a candidate.
     */
    public static void removeAllCPFromMCBasedOnNameAndValue(MovableComponent mc_from, String cpName, String cpValue)
    {
        if (mc_from == null)
        {
            return;
        }
        if (cpName == null)
        {
            return;
        }
        MoveDescriptor md_from = mc_from.getMoveDescriptor();
        removeAllCPFromMDBasedOnNameAndValue(md_from, cpName, cpValue);

        List<MovableComponent> mc_child_list = mc_from.getMovableComponent();
        if (ListUtil.isNonZeroSize(mc_child_list))
        {
            for (MovableComponent mc_child : mc_child_list)
            {
                removeAllCPFromMCBasedOnNameAndValue(mc_child, cpName, cpValue);
            }
        }
        
    }
    
    /**
     * Mirrors the name-and-tpid descriptor walk: groups first, then direct properties.
     */
    private static void removeAllCPFromMDBasedOnNameAndValue(MoveDescriptor md_from, String cpName, String cpValue)
    {
        if (md_from == null || cpName == null)
        {
            return;
        }
        List<ConfigGroup> cg_list_from_md = md_from.getConfigGroup();
        List<ConfigProperty> cp_list_from_md = md_from.getConfigProperty();
        removeAllCPFromCGListBasedOnNameAndValue(cg_list_from_md, cpName, cpValue);
        removeAllCPFromCPListBasedOnNameAndValue(cp_list_from_md, cpName, cpValue);
    }
    
    
    public static void removeAllCPFromCGListBasedOnNameAndValue(List<ConfigGroup> configGroup_list, String cpName, String cpValue)
    {
        if (ListUtil.isNonZeroSize(configGroup_list))
        {
            for (ConfigGroup cg : configGroup_list)
            {
                removeAllCPFromConfigGroupBasedOnNameAndValue(cg, cpName, cpValue);
            }
        }
    }
    

    private static void removeAllCPFromConfigGroupBasedOnNameAndValue(ConfigGroup cg_from, String cpName, String cpValue)
    {
        if (cg_from == null || cpName == null)
        {
            return;
        }
        // Name-only pre-filter, as in the reference-based path: groups with no property of this
        // name anywhere in their tree are left alone.
        boolean status = doesConfigGroupContainsConfigPropName(cg_from, cpName);
        if (status == false)
        {
            return;
        }
        removeAllCPFromCPListBasedOnNameAndValue(cg_from.getConfigProperty(), cpName, cpValue);
    }
    
    /**
     * Same replace-or-recurse rule as the reference-based list walk, but matching goes through
     * isCPMatching without a tpid, so only the name and, when given, the value decide. A matched
     * property with a READ_WRITE descendant is kept, logged and not searched further.
     */
    private static boolean removeAllCPFromCPListBasedOnNameAndValue(List<ConfigProperty> configProperty_list, String cpName, String cpValue)
    {
        if (configProperty_list == null || cpName == null)
        {
            return false;
        }
        if (ListUtil.isNonZeroSize(configProperty_list))
        {
            int idx = 0;
            for (ConfigProperty cp : configProperty_list)
            {
                // Passing null for the tpid turns off the tpid comparison inside isCPMatching.
                if (isCPMatching(cp, null, cpName, cpValue))
                {
                    boolean status = isAllChildrenConfigPropertyAreReadOnly(cp);
                    if (status == true)
                    {
                        configProperty_list.set(idx, new ConfigProperty());
                    }
                    else
                    {
                        CloneLogger.logTraceMessage("\n Config property having tpid " + cp.getTpid() +
                                                    "can not be removed, as it has some READ_WRITE config property\n ");
                    }
                }
                else
                {
                    List<ConfigProperty> child_configProperty_list = cp.getConfigProperty();

                    removeAllCPFromCPListBasedOnNameAndValue(child_configProperty_list, cpName, cpValue);
                }
                idx++;
            }
        }
        return true;
    }
    
    /**
     * Reference fields act as filters only when non-empty; an empty or null reference field
     * accepts anything. This differs from isConfigPropertyMatchingByNameAndTpId, where an empty
     * reference field matches only an empty candidate field. Checks run in the order name, value,
     * tpid, compare trimmed strings and stop at the first failure. A non-empty reference against
     * an empty candidate field fails. Example: name "port" with value and tpid null matches every
     * property named "port".
     */
    private static boolean isCPMatching(ConfigProperty cp_to_be_check, String tpId_ref, String cpName_ref, String cpValue_ref)
    {
        if (cp_to_be_check == null)
        {
            return false;
        }
        // Only null is rejected here. An empty-string name with a null tpid passes this guard, and
        // the empty name then filters nothing.
        if (tpId_ref == null && cpName_ref == null)
        {
            return false;
        }
        boolean isMatching = true;
        //  compare Name
        String cp_check_name = cp_to_be_check.getName();
        if ( StringUtil.isNotEmpty(cpName_ref))
        {
            if (StringUtil.isEmpty(cp_check_name))
            {
                isMatching = false;
            }
            else
            {
                if (cp_check_name.trim().equals(cpName_ref.trim()) == false)
                {
                    isMatching = false;
                }            
            }

        }
        if (isMatching == false)
        {
            return isMatching;
        }
        
        //  compare value
        String cp_check_value = cp_to_be_check.getValue();
        if ( StringUtil.isNotEmpty(cpValue_ref))
        {
            if (StringUtil.isEmpty(cp_check_value))
            {
                isMatching = false;
            }
            else
            {            
                if (cp_check_value.trim().equals(cpValue_ref.trim()) == false)
                {
                    isMatching = false;
                }
            }
        }
        if (isMatching == false)
        {
            return isMatching;
        }
        
        //  compare tpId should be compared at last
        String cp_check_tpid = cp_to_be_check.getTpid();
        if ( StringUtil.isNotEmpty(tpId_ref))
        {
            if (StringUtil.isEmpty(cp_check_tpid))
            {
                isMatching = false;
            }
            else
            {
                if (cp_check_tpid.trim().equals(tpId_ref.trim()) == false)
                {
                    isMatching = false;
                }
            }
        }
        if (isMatching == false)
        {
            return isMatching;
        }
        
        return isMatching;
    }
    
    /**
     * Convenience overload that ignores group descriptions by passing ifNoDescription as false.
     */
    public static void removeCGFromMAMovePlan(MAMovePlan maMovePlan, String mcType, String cgType, boolean ifNoReadWriteCP)
    {
        boolean ifNoDescription = false;
        removeCGFromMAMovePlan(maMovePlan, mcType, cgType, ifNoReadWriteCP, ifNoDescription);
    }

    
    //  True means all CP under CG are read only, false means there is some READ_WRITE CP.
    public static boolean isAllCPUnderCGAreReadOnly(ConfigGroup cg)
    {
        if (cg == null)
        {
            return true;
        }

        List<ConfigProperty> cp_list = cg.getConfigProperty();
        // Each property must be read-only itself and have an ignorable subtree, which together is
        // the canIgnoreConfigProperty test; the first failure ends the loop with false. A null
        // entry passes both checks. The list is iterated directly, so the group is expected to
        // return a non-null list.
        for (ConfigProperty cp : cp_list)
        {
            boolean isReadOnly_cp = isConfigPropertyReadOnly(cp);
            if (!isReadOnly_cp)
            {
                return false;
            }
            else
            {
                boolean status = isAllChildrenConfigPropertyAreReadOnly(cp);
                if (!status)
                {
                    return false;
                }
            }
        }
        return true;
    }

    
    
    /**
     * Gets all READ_WRITE properties of the plan from MaMovePlanGetterUtil and strips their item
     * metadata. The properties themselves stay in the plan.
     */
    public static void removeRWIMFromMAMovePlan(MAMovePlan maMovePlan)
    {
      List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllRWCPFromMAMP(maMovePlan);
      removeRWIMFromCPList(cp_list);
    }
    
    private static void removeRWIMFromCPList(List<ConfigProperty> cp_list)
    {
        if (cp_list == null || cp_list.size() < 1)
        {
            return;
        }
        CloneLogger.logTraceMessage("Number of READ_WRITE config properties = " + cp_list.size());

        int cnt_rw_im = 0;
        for (ConfigProperty cp: cp_list)
        {
            // Scope is checked again for each entry, so only properties whose metadata scope is
            // exactly READ_WRITE get a fresh ItemMetadata. cnt_rw_im counts those, and both totals
            // are logged for comparison.
            if (cp != null && cp.getItemMetadata() != null && 
                cp.getItemMetadata().getScope() != null && cp.getItemMetadata().getScope().equals(DataScope.READ_WRITE) )
            {
                cp.setItemMetadata(new ItemMetadata());
                cnt_rw_im ++;
            }
        }
        CloneLogger.logTraceMessage("Number of READ_WRITE config properties whose item metadata is removed = " + cnt_rw_im);

    }
    
    /**
     * Collects config groups from the plan with both type filters null, then, for each non-null
     * group, blanks whole sibling sets of properties that are read-only with read-only subtrees.
     * Returns false for a null plan or when no groups are found, true otherwise.
     */
    public static boolean removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly( MAMovePlan maMovePlan)
    {
      if (maMovePlan == null)
      {
        return false;
      }
      List<ConfigGroup> cg_list = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan, null, null);
      if (cg_list == null || cg_list.size() < 1)
      {
          return false;
      }
      for (ConfigGroup cg: cg_list)
      {
        if (cg == null)
        {
            continue;
        }
        removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(cg);
      }
      return true;
    }

    
    /**
     * If every property in the group passes the read-only test, all of its slots are overwritten
     * with empty properties. Otherwise the group is kept and each property is examined one level
     * down by the ConfigProperty overload, so read-only sibling sets deeper in the tree can still
     * be blanked. A null or empty list gives true with no change; only a null group gives false.
     */
    private static boolean removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(ConfigGroup cg)
    {
        if (cg == null)
        {
            return false;
        }
        List<ConfigProperty> cp_list = cg.getConfigProperty();
        if (cp_list == null || cp_list.size() < 1)
        {
            return true;
        }
        boolean status = isAllCPUnderCGAreReadOnly(cg);
        if (status)
        {
                // Each slot is overwritten through set, so the list size and the loop bound stay
                // fixed.
                for (int idx = 0; idx < cp_list.size(); idx ++)
                {
                    cg.getConfigProperty().set(idx, new ConfigProperty());
                }
                return true;
        }
        else
        {
                for (int idx = 0; idx < cp_list.size(); idx ++)
                {
                    removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(cp_list.get(idx));
                }
                return true;
        }
    }


        
    /**
     * Treats the children of cp as one sibling set. If all children have ignorable subtrees, every
     * child slot is blanked while cp itself stays; otherwise each child is visited the same way.
     * Example: a parent with a READ_ONLY leaf A and a READ_WRITE leaf B keeps both, then recurses
     * into A and B, whose empty child lists end the recursion. A null cp, or one with no children,
     * returns true unchanged.
     */
    private static boolean removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(ConfigProperty cp)
    {
        if (cp == null)
        {
            return true;
        }
        List<ConfigProperty> cp_list = cp.getConfigProperty();
        if (cp_list == null || cp_list.size() < 1)
        {
            return true;
        }
        boolean status = isAllChildrenConfigPropertyAreReadOnly(cp);
        if (status)
        {
                for (int idx = 0; idx < cp_list.size(); idx ++)
                {
                    cp.getConfigProperty().set(idx, new ConfigProperty());
                }
                return true;
        }
        else
        {
                for (int idx = 0; idx < cp_list.size(); idx ++)
                {
                    removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(cp_list.get(idx));
                }
                return true;
        }
    }
    
    /**
     * Blanks read-only properties in the groups that MaMovePlanGetterUtil finds on the visible
     * plan for one component type and one group type. Any null argument returns without logging.
     */
    public static void removeAllRecentEmtryCPFromCG(MAMovePlan maMovePlan_visible, String componentType, String cfgGrpType)
    {
        if (maMovePlan_visible == null || componentType == null || cfgGrpType == null)
        {
            return;
        }
        CloneLogger.logTraceMessage("Removing empty config property from " + cfgGrpType + " configGroup...");

        List<ConfigGroup> cg_datasource_list_visible = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan_visible, componentType,  cfgGrpType);
        if (cg_datasource_list_visible == null || cg_datasource_list_visible.size() < 1)
        {
            CloneLogger.logTraceMessage("No " + cfgGrpType + " type config group.");
            return;
        }
        CloneLogger.logTraceMessage("Number of configGroup of type " + cfgGrpType + " under visible MaMovePlan = " + cg_datasource_list_visible.size());

        for (int idx = 0 ; idx < cg_datasource_list_visible.size(); idx ++)
        {
            removeRecentEmtryCPFromCG(cg_datasource_list_visible.get(idx));
        }
            
    }
    
    /**
     * Walks only the group's top-level properties. A null entry is overwritten with an empty
     * property and counted in cnt. A non-null entry is overwritten when it is read-only and its
     * subtree is ignorable, but that case is not counted. Entries that fail either check are kept,
     * and their children are not pruned here. Example: [null, READ_ONLY leaf, READ_WRITE leaf]
     * becomes [empty, empty, READ_WRITE leaf] with cnt equal to 1.
     */
    private static boolean removeRecentEmtryCPFromCG(ConfigGroup cg)
    {
        if (cg == null)
        {
            return true;
        }
        List<ConfigProperty> cp_list = cg.getConfigProperty();
        if (cp_list == null || cp_list.size() < 1)
        {
            return true;
        }
        
        int cnt = 0;
        for (int idx = 0; idx < cp_list.size(); idx ++)
        {
            if (cp_list.get(idx)== null)
            {
                cg.getConfigProperty().set(idx, new ConfigProperty());
                cnt ++;
            }
            else
            {
                ConfigProperty cp = cp_list.get(idx);
                boolean status = isConfigPropertyReadOnly(cp);
                if (status == false)
                {
                    continue;
                }
                status = isAllChildrenConfigPropertyAreReadOnly(cp);
                if (status == false)
                {
                    continue;
                }
                else
                {
                    cg.getConfigProperty().set(idx, new ConfigProperty());
                }
            }
        }
        // The logged size is the unchanged list length, because replaced slots still occupy the
        // list.
        CloneLogger.logTraceMessage("Number of config property under DataSource config group = " + 
                                    cg.getConfigProperty().size() + "  and number of READ_ONLY config property removed =" + cnt );

        return true;
        
    }

    
    /**
     * Overload without an exclusion list; it passes null, so no group type is protected.
     */
    public static void removeCGFromMAMovePlan(MAMovePlan maMovePlan, String mcType, String cgType, boolean ifNoReadWriteCP, boolean ifNoDescription)
    {
        removeCGFromMAMovePlan(maMovePlan, mcType, cgType, ifNoReadWriteCP, ifNoDescription, null);

    }
    
    /**
     * Decides removal for one group; a null group returns true. With a null cgType, the read-only
     * requirement must be on or nothing is removed, and the group then goes only if all its
     * properties are read-only and, when ifNoDescription is set, its description is empty. With a
     * non-null cgType, a group with a null type is kept, the trimmed types must be equal, and the
     * two optional checks follow. Example: cgType "X", group type " X ", both flags false, gives
     * true.
     */
    private static boolean canCGBeRemoved(ConfigGroup cg, String cgType, boolean ifNoReadWriteCP, boolean ifNoDescription)
    {
        if (cg == null)
        {
            return true;
        }
        if (cgType == null)
        {
            if (ifNoReadWriteCP == true)
            {
                boolean final_status = isAllCPUnderCGAreReadOnly(cg);
                if (final_status == false)
                {
                        return false;
                }
                else
                {
                    if (ifNoDescription == true)
                    {
                        // Under ifNoDescription, removal requires the description to be null or
                        // empty by StringUtil.isEmpty.
                        if (cg.getDescription() != null && StringUtil.isEmpty(cg.getDescription()) == false)
                        {
                                //  description is present
                                return false;
                        }
                        else
                        {
                                return true;
                        }
                    }
                    else
                    {
                        return true;
                    }
                }
            }
            else
            {
                CloneLogger.logTraceMessage("Config group type is null and ifNoReadWriteCP is false, this should not happen ");
                return false;
            }
        }
        if (cg.getType() == null)
        {
           return false;
        }
            
        if (cgType.trim().equals(cg.getType().trim()) == true)
        {
            if (ifNoReadWriteCP == true)
            {
                boolean final_status = isAllCPUnderCGAreReadOnly(cg);
                if (final_status == false)
                {
                        return false;
                }
            }
            if (ifNoDescription == true)
            {
                if (cg.getDescription() != null && StringUtil.isEmpty(cg.getDescription()) == false)
                {
                        //  description is present
                        return false;
                }
                else
                {
                        return true;
                }
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Prunes only the children of configProperty; the property itself is never compared with
     * cp_remove. Returns false for null arguments, otherwise the result of the list walk.
     */
    public static boolean removeAllMatchingConfigPropertyFromConfigProperty(ConfigProperty configProperty, ConfigProperty cp_remove)
    {
        if (configProperty == null || cp_remove == null)
        {
            return false;
        }
        return removeAllMatchingConfigPropertyFromConfigPropertyList(configProperty.getConfigProperty(), cp_remove);
    }
    
    /**
     * Set mode: looks up the derive property with the same tpid in MaMovePlanGenerator's internal
     * READ_WRITE list, then has the main method overwrite its value with keyForReplacedValue.
     */
    public static boolean removeCPFromVisibleAndUpdateInDeriveBySet(MovableComponent mc_visible, ConfigProperty cp_visible,  String keyForReplacedValue)
    {
        ConfigProperty cp_derive_matched = MaMovePlanGetterUtil.getConfigPropertyFromConfigPropertyListBasedOnTpId(MaMovePlanGenerator.getAll_rw_cp_internal(), cp_visible.getTpid());
        boolean status = removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible, null, keyForReplacedValue, cp_derive_matched, true);
        return status;
    }
    
    
    /**
     * Search-and-replace mode: the same tpid lookup, but only the part of the derive value equal
     * to valueNeedToBeReplaced is swapped for keyForReplacedValue.
     */
    public static boolean removeCPFromVisibleAndUpdateInDeriveBySearchReplace(MovableComponent mc_visible, ConfigProperty cp_visible, String valueNeedToBeReplaced, String keyForReplacedValue)
    {
        ConfigProperty cp_derive_matched = MaMovePlanGetterUtil.getConfigPropertyFromConfigPropertyListBasedOnTpId(MaMovePlanGenerator.getAll_rw_cp_internal(), cp_visible.getTpid());
        boolean status = removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible, valueNeedToBeReplaced, keyForReplacedValue, cp_derive_matched, false);
        return status;
    }
    
    //  valueNeedToBeReplaced is used only if willSetElseReplace is false.
    public static boolean removeCPFromVisibleAndUpdateInDerive(MovableComponent mc_visible, ConfigProperty cp_visible, // visible items
                                                        String valueNeedToBeReplaced, String keyForReplacedValue, //  value needs to be updated
                                                        ConfigProperty cp_derive_matched, //  derive item to be updated
                                                        boolean willSetElseReplace)
    {
        // Moves a value from the visible plan to the derive property. The derive value is updated
        // first, and the visible copy is removed only once that update has happened. A null
        // component, visible property, derive property or key returns false with no change.
        if (mc_visible == null || cp_visible == null || cp_derive_matched == null || keyForReplacedValue == null )
        {
            return false;
        }

        // Pairing check: the tpids are compared exactly, without trim, and a mismatch logs both
        // and returns false.
        if (cp_visible.getTpid().equals(cp_derive_matched.getTpid()) == false)
        {
            CloneLogger.logTraceMessage("TPid from visible and derive config property do not match and those are " + cp_visible.getTpid() + " and " + cp_derive_matched.getTpid());
            return false;
        }
        // A visible property may be moved only if its whole subtree is ignorable read-only data;
        // otherwise neither plan is touched and false is returned.
        boolean status = isAllChildrenConfigPropertyAreReadOnly(cp_visible);

        if (status == true)
        {
            if (willSetElseReplace == false)
            {
                CloneLogger.logTraceMessage("Config property has tpid=" + cp_visible.getTpid() + " and value =" + cp_visible.getValue() +
                                            " . The portion of the value " + valueNeedToBeReplaced + " will be derived from " + keyForReplacedValue);
            }
            else
            {
                CloneLogger.logTraceMessage("Config property with tpid=" + cp_visible.getTpid() + " and value =" + cp_visible.getValue() +
                                            " ,  will be derived from " + keyForReplacedValue);
            }

            // A visible value that contains MaMovePlanGenerator.UNIQUE_ID_COMMON_IN_EACH_TPID is
            // only logged as a warning; processing goes on.
            if (cp_visible.getValue() != null &&
                cp_visible.getValue().contains(MaMovePlanGenerator.UNIQUE_ID_COMMON_IN_EACH_TPID))
            {
                CloneLogger.logTraceMessage("WARNING: Config property has a reference to some other config properties " +
                                            "where  tpid of config property =" + cp_derive_matched.getTpid() + " and value =" +
                                            cp_visible.getValue());
            }
            
            boolean isDeriveUpdated = false;
            if (willSetElseReplace == true)
            {
                cp_derive_matched.setValue(keyForReplacedValue);
                isDeriveUpdated = true;
            }
            else
            {
                // In replace mode, the derive value is overwritten whole when either
                // valueNeedToBeReplaced or the current derive value is empty. A partial
                // replacement needs both to be non-empty.
                if ((StringUtil.isEmpty(valueNeedToBeReplaced) || StringUtil.isEmpty(cp_derive_matched.getValue()) )== false)
                {
                    //  Present
                    //  Updating corresponding portion of value in derive file
                    if ( cp_derive_matched.getValue() != null)
                    {
                        if (cp_derive_matched.getValue().contains(valueNeedToBeReplaced) == true)
                        {
                                // String.replace substitutes every occurrence. Example: derive
                                // value "h1:7001,h1:7002" with valueNeedToBeReplaced "h1" and key
                                // "K" becomes "K:7001,K:7002".
                                cp_derive_matched.setValue(cp_derive_matched.getValue().replace(valueNeedToBeReplaced,keyForReplacedValue));
                                isDeriveUpdated = true;
                        }
                        else
                        {
                                //  derive value does not contain the value that will be replaced...
                                CloneLogger.logTraceMessage("Config property with value " + cp_derive_matched.getValue() + "  does not contain " +
                                                            valueNeedToBeReplaced + " . So no optimization will happen.");
                        }
                    }
                    else
                    {
                        CloneLogger.logTraceMessage("Config property with tpid " + cp_derive_matched.getTpid() + "  does not contain value element. So no optimization will happen.");
                    }
                }
                else
                {
                    //  Setting the value
                    cp_derive_matched.setValue(keyForReplacedValue);
                    isDeriveUpdated = true;
                }
            } 
            //  Remove the config property from visible mc only when derive is updated
            if (isDeriveUpdated)
            {
                CloneLogger.logTraceMessage("Removing config property with tpid=" + cp_visible.getTpid() + " from visible MAMovePlan.");
                // Removal uses the name-and-tpid walk over mc_visible and all its nested
                // components, so matching copies anywhere in that subtree are blanked too, under
                // the same read-only subtree rule.
                removeAllMatchingConfigPropertyFromMovableComponent(mc_visible, cp_visible);
            }
            // True means the move was allowed, not that anything changed. When the substring is
            // absent, the derive value stays as it was, the visible property remains, and true is
            // still returned.
            return true;
        }
        else
        {
            CloneLogger.logTraceMessage("Config property with tpid " + cp_visible.getTpid() + "has READ_WRITE children config property. " + 
            "   Not removing from visible nor updating derived. ");
            return false;
        }
    }

    /**
     * Logs the property's identity, then blanks every copy with the same name and tpid in mc and
     * its nested components; copies with READ_WRITE descendants are kept.
     */
    public static void removeCPFromMC(MovableComponent mc, ConfigProperty cp)
    {
        if (mc == null || cp == null)
        {
            return;
        }
        CloneLogger.logTraceMessage("Removing config property with name=" + cp.getName() + " , tpid =" + cp.getTpid() + " and value=" + cp.getValue());
        removeAllMatchingConfigPropertyFromMovableComponent(mc, cp);
    }

    /**
     * Replaces movable components of the given type that have no READ_WRITE properties. A null
     * plan or an empty type returns at once.
     */
    public static void removeEmptyMCFromMAMpl(MAMovePlan mampl_visible, String mcType)
    {
        if (mampl_visible == null || StringUtil.isEmpty(mcType))
        {
            return;
        }
        CloneLogger.logTraceMessage("Removing empty movable components of type " + mcType);

        removeEmptyMCFromMCList(mampl_visible.getMovableComponent(), mcType);
    }
    
    /**
     * For each non-null component, READ_WRITE properties are fetched through MaMovePlanGetterUtil.
     * If none are found, the component is replaced with an empty MovableComponent only when its
     * type equals mcType exactly, and either way its children are not visited. If some are found,
     * the search goes on into its children. Example: a component of another type with no
     * READ_WRITE property is kept, and its subtree is skipped.
     */
    private static void removeEmptyMCFromMCList(List<MovableComponent> mc_list, String mcType)
    {
        if (ListUtil.isZeroSize(mc_list) || StringUtil.isEmpty(mcType))
        {
            return;
        }
        for (int idx = 0; idx < mc_list.size(); idx ++)
        {
            if (mc_list.get(idx) == null)
            {
                continue;
            }
            List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc_list.get(idx), null, DataScope.READ_WRITE);
            if (ListUtil.isZeroSize(cp_list))
            {
                //  No READ_WRITE config property
                if (mcType != null)
                {
                    if (mc_list.get(idx).getComponentType() != null && mc_list.get(idx).getComponentType().equals(mcType))
                    {
                        mc_list.set(idx, new MovableComponent());
                    }
                }
                else
                {
                    mc_list.set(idx, new MovableComponent());
                }
                
                continue;
            }
            removeEmptyMCFromMCList(mc_list.get(idx).getMovableComponent(), mcType);
        }
        return;
    }
    
    /**
     * Blanks each top-level property of the group that passes canIgnoreConfigProperty, null
     * entries included. Properties that fail are kept, and their children are not pruned.
     */
    public static void removeRecentChildEmptyCPFromCG(ConfigGroup cg)
    {
        if (cg == null)
        {
            return;
        }
        List<ConfigProperty> cp_list = cg.getConfigProperty();
        if (ListUtil.isZeroSize(cp_list))
        {
            return;
        }
        for (int idx = 0; idx < cp_list.size(); idx ++)
        {
            if (canIgnoreConfigProperty(cp_list.get(idx)))
            {
                cg.getConfigProperty().set(idx, new ConfigProperty());
            }
        }
    }
    
    /**
     * Main group-removal entry. Components of type mcType come from MaMovePlanGetterUtil; each is
     * then walked with its descendants, and every config group in their move descriptors is
     * tested.
     */
    public static void removeCGFromMAMovePlan(MAMovePlan maMovePlan, String mcType, String cgType, boolean ifNoReadWriteCP, 
                                                    boolean ifNoDescription, List<String> excludeCGType)
    {
        if (maMovePlan == null)
        {
            return;
        }
        List<MovableComponent> mc_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(maMovePlan, mcType);
        removeCGFromMCList(mc_list, cgType, ifNoReadWriteCP, ifNoDescription, excludeCGType);
        
    }
    
    /**
     * Null components are skipped; each remaining one is processed together with its nested
     * components by removeCGFromMC.
     */
    private static void removeCGFromMCList(List<MovableComponent> mc_list, String cgType, boolean ifNoReadWriteCP, 
                                                    boolean ifNoDescription, List<String> excludeCGType)
    {
        if (mc_list == null || mc_list.size() < 1)
        {
            return;
        }
        for (MovableComponent mc: mc_list)
        {
            if (mc == null)
            {
                continue;
            }
            removeCGFromMC(mc, cgType, ifNoReadWriteCP, ifNoDescription, excludeCGType);
            
        }
    }
    
    /**
     * Descriptor first, then the child components; both callees return on null input.
     */
    private static void removeCGFromMC(MovableComponent mc, String cgType, boolean ifNoReadWriteCP, 
                                                    boolean ifNoDescription, List<String> excludeCGType)
    {
        if (mc == null)
        {
            return;
        }
        MoveDescriptor md = mc.getMoveDescriptor();
        removeCGFromMD(md, cgType, ifNoReadWriteCP, ifNoDescription, excludeCGType);
        List<MovableComponent> mc_child_list = mc.getMovableComponent();
        removeCGFromMCList(mc_child_list, cgType, ifNoReadWriteCP, ifNoDescription, excludeCGType);
    }
    
    private static void removeCGFromMD(MoveDescriptor md, String cgType, boolean ifNoReadWriteCP, 
                                                    boolean ifNoDescription, List<String> excludeCGType)
    {
        if (md == null)
        {
            return;
        } 
        List<ConfigGroup> cg_from_md = md.getConfigGroup();
        if (ListUtil.isZeroSize(cg_from_md))
        {
            return;
        }
                
        for (int idx = 0; idx < cg_from_md.size(); idx ++)
        {
            boolean removeCG = true;
            // A group whose type appears in excludeCGType is always kept. The lookup uses the type
            // exactly as stored, without trim, whereas canCGBeRemoved compares trimmed types.
            if (excludeCGType != null && StringUtil.isNotEmpty(cg_from_md.get(idx).getType()) && 
                    excludeCGType.contains(cg_from_md.get(idx).getType()))
            {
                //  excluded config group type is kept
                removeCG = false;
            }
            if (removeCG)
            {
                removeCG = canCGBeRemoved(cg_from_md.get(idx), cgType, ifNoReadWriteCP, ifNoDescription);
            }
            
            if (removeCG)
            {
                //  removing the config Group
                CloneLogger.logTraceMessage("Removing config group ... as ifNoReadWriteCP=" + ifNoReadWriteCP + "  and ifNoDescription=" + ifNoDescription);
                // An empty ConfigGroup in the same slot stands in for the removed group and keeps
                // the loop index valid.
                md.getConfigGroup().set(idx, new ConfigGroup());
            }
            
        }
    }
    
    /**
     * The top-level components returned by MaMovePlanGetterUtil are never replaced themselves.
     * Only their descendants are tested, so the top of each tree survives even without READ_WRITE
     * data.
     */
    public static void removeEmptyMCExceptTopMCFromMAMovePlan(MAMovePlan maMovePlan, List<String> excludeMCType)
    {
        if (maMovePlan == null)
        {
            return;
        }
        List<MovableComponent> mc_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan, null);
        if (mc_list == null || mc_list.size() < 1)
        {
            return;
        }
        CloneLogger.logTraceMessage("ExcludeMCType =" + excludeMCType);
        for (MovableComponent mc: mc_list)
        {
            if (mc == null)
            {
                continue;
            }
            removeEmptyMCFromMC(mc, excludeMCType);
        }
    }
    
    
    /**
     * For each child with no READ_WRITE property found by MaMovePlanGetterUtil: it is replaced
     * with an empty MovableComponent unless its type is in excludeMCType, in which case it is kept
     * and its own children are checked. A child with READ_WRITE properties is kept and descended
     * into. Example: an excluded child with no READ_WRITE data is kept, while a non-excluded
     * sibling without any is blanked.
     */
    private static void removeEmptyMCFromMC(MovableComponent mc_parent, List<String> excludeMCType)
    {
        if (mc_parent == null)
        {
            return;
        }
        List<MovableComponent> mc_child_list = mc_parent.getMovableComponent();
        if (ListUtil.isZeroSize(mc_child_list))
        {
            return;
        }
        for (int idx = 0; idx < mc_child_list.size(); idx ++)
        {
            if (ListUtil.isZeroSize(MaMovePlanGetterUtil.getAllRWCPFromMC(mc_child_list.get(idx))))
            {
                //  No READ_WRITE config property
                //  if MC type is in the excludeMCType then do not remove
                if (excludeMCType != null && mc_child_list.get(idx).getComponentType() != null && excludeMCType.contains(mc_child_list.get(idx).getComponentType()))
                {
                    CloneLogger.logTraceMessage("Not Removing MC type " + mc_child_list.get(idx).getComponentType() + 
                                                                        " as it is in exclude list , but proceeding to check its sub movable component.");
                    removeEmptyMCFromMC(mc_child_list.get(idx), excludeMCType);
                }
                else
                {
                    CloneLogger.logTraceMessage("Removing MC ... as no RW CP and MC type=" + mc_child_list.get(idx).getComponentType());
                    mc_parent.getMovableComponent().set(idx, new MovableComponent());
                }
                continue;
            }
            removeEmptyMCFromMC(mc_child_list.get(idx), excludeMCType);
        }
        return;
        
    }

    /**
     * Removes ignorable properties throughout a component tree: each descriptor is cleaned, then
     * each child component recursively.
     */
    public static void removeEmptyCPFromMC(MovableComponent mc)
    {
        if (mc == null)
        {
            return;
        }
        MoveDescriptor md = mc.getMoveDescriptor();
        removeEmptyCPFromMD(md);                                
        List<MovableComponent> mc_list_child = mc.getMovableComponent();
        if (ListUtil.isNonZeroSize(mc_list_child))
        {
            for (MovableComponent mc_child : mc_list_child)
            {
                removeEmptyCPFromMC(mc_child);
            }
        }
    }
    
    /**
     * Direct properties first, then each group. An ignorable entry, null included, is overwritten
     * in place. Any other entry keeps its slot and has its children cleaned by
     * removeEmptyCPFromCP, so ignorable subtrees are cut off at their highest read-only node.
     */
    private static void removeEmptyCPFromMD(MoveDescriptor md)
    {
        if (md == null)
        {
            return;
        }

        List<ConfigProperty> cp_list = md.getConfigProperty();
        if (ListUtil.isNonZeroSize(cp_list))
        {
            for (int idx = 0 ; idx < cp_list.size(); idx ++)
            {
                if (canIgnoreConfigProperty(cp_list.get(idx)))
                {
                    md.getConfigProperty().set(idx, new ConfigProperty());
                }
                else
                {
                    removeEmptyCPFromCP(cp_list.get(idx));
                }
            }
        }
        
        List<ConfigGroup> cg_list_from_md = md.getConfigGroup();
        if (ListUtil.isNonZeroSize(cg_list_from_md))
        {
            for (ConfigGroup cg : cg_list_from_md)
            {
                removeEmptyCPFromCG(cg);
            }
        }
        
    }

    /**
     * Same replace-or-descend rule as for the descriptor's direct properties, applied to the
     * group's list.
     */
    private static void removeEmptyCPFromCG(ConfigGroup cg)
    {
        if (cg == null)
        {
            return;
        }
        List<ConfigProperty> cp_list = cg.getConfigProperty();
        if (ListUtil.isZeroSize(cp_list))
        {
            return;
        }
        for (int idx = 0; idx < cp_list.size(); idx ++)
        {
            if (canIgnoreConfigProperty(cp_list.get(idx)))
            {
                cg.getConfigProperty().set(idx, new ConfigProperty());
            }
            else
            {
                removeEmptyCPFromCP(cp_list.get(idx));
            }
        }
    }

    /**
     * Recursive step on a property's children: ignorable children are blanked whole, and the
     * others are kept and descended into. Recursion stops at properties with no children.
     */
    private static void removeEmptyCPFromCP(ConfigProperty cp)
    {
        if (cp == null)
        {
            return;
        }
        List<ConfigProperty> cp_list = cp.getConfigProperty();
        if (ListUtil.isZeroSize(cp_list))
        {
            return;
        }
        for (int idx = 0; idx < cp_list.size(); idx ++)
        {
            if (canIgnoreConfigProperty(cp_list.get(idx)))
            {
                cp.getConfigProperty().set(idx, new ConfigProperty());
            }
            else
            {
                removeEmptyCPFromCP(cp_list.get(idx));
            }
        }
    }
}
