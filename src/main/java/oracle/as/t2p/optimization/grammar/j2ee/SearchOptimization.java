/*
 * Passes each non-null read-write config property of every Search-type component in the visible
 * plan to HostPortOptimizationUtil.optimizeForHostColonPortOrDomain, with false as the last
 * argument.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

public class SearchOptimization
{
    public SearchOptimization()
    {
        super();
    }

    public void optimizeSearch(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception
    {
        // A null visible plan, or a plan with no Search components, returns without changes.
        if (mampl_visible == null)
            return;

        List<MovableComponent> mc_visible_list =
            MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
                                                                                            "Search");
         
         //#1 Return if there is no Search component
         
         if (ListUtil.isZeroSize(mc_visible_list))
             return;
        
         for (int idx = 0; idx < mc_visible_list.size(); idx++)
            optimizeSearchPerMC(mc_visible_list.get(idx));
    }

    
    private void optimizeSearchPerMC(MovableComponent mc_visible) throws Exception
    {
        if (mc_visible == null)
            return ;
        List<ConfigProperty> all_rw_cp_visivle = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible);
        if (ListUtil.isZeroSize(all_rw_cp_visivle))
            return ;
        
        // One helper instance is reused for every property of this component.
        HostPortOptimizationUtil obj = new HostPortOptimizationUtil();
        
        for (ConfigProperty cp_visible : all_rw_cp_visivle)
        {
            if (cp_visible == null)
                continue;
            
            obj.optimizeForHostColonPortOrDomain( mc_visible, cp_visible, false);  
        }
    }


}
