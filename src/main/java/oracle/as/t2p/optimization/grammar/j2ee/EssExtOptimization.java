/*
 * Removes duplicate settings among the ESS-EXT and LCM components of the visible move plan. Each
 * pair in the combined list is compared once. Where both components of a pair hold a read-write
 * property with the same name and an equal non-null value, the later component's property is
 * removed, and the earlier one's tpid is passed along. Empty ESS-EXT components are then removed
 * from the plan.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

public class EssExtOptimization 
{
  
  public void optimizeESSEXT(MAMovePlan mampl_visible) throws Exception
  {    
    //For processing ESSEXT, get all ESS-EXT and LCM components across all domains.
    List<MovableComponent> mc_visible_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "ESS-EXT");
    List<MovableComponent> mc_visible_list1 = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "LCM");
        
      
    // With no ESS-EXT component nothing is done, even when LCM components exist. LCM components
    // are appended after the ESS-EXT ones, so in any pair an ESS-EXT component comes first unless
    // both are LCM.
    if(ListUtil.isZeroSize(mc_visible_list))
    {
      return;
    }
    
    mc_visible_list.addAll(mc_visible_list1);
    for(int idx = 0; idx < mc_visible_list.size(); idx++)
    {
      // Each unordered pair is visited once with idx < j; three components give the pairs (0,1),
      // (0,2) and (1,2).
      for(int j = idx+1; j < mc_visible_list.size(); j++)
      {
        optimizeESSEXTPerMC(mc_visible_list.get(idx), mc_visible_list.get(j));
      }
    }
    
    //Remove the empty ESS-EXT movable components
    MaMovePlanRemoveUtil.removeEmptyMCFromMAMpl(mampl_visible, "ESS-EXT");
  }
  
  
  private void optimizeESSEXTPerMC(MovableComponent mc_visible_1st, MovableComponent mc_visible_2nd) throws Exception
  {
    if(mc_visible_1st == null || mc_visible_2nd == null)
    {
      return;
    }
    
    //The algorithm we will have to run is O(n^2).
    List<ConfigProperty> all_rw_cp_visible_1 = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible_1st);
    List<ConfigProperty> all_rw_cp_visible_2 = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible_2nd);
    
    if(ListUtil.isZeroSize(all_rw_cp_visible_1) || ListUtil.isZeroSize(all_rw_cp_visible_2))
    {
      return;
    }
    
    for(ConfigProperty  cp_vis_1 : all_rw_cp_visible_1)
    {
      if(cp_vis_1 == null || cp_vis_1.getName() == null)
      {
        continue;
      }
      
      for(ConfigProperty  cp_vis_2 : all_rw_cp_visible_2)
      {
        if(cp_vis_2 == null || cp_vis_2.getName() == null)
        {
          continue;
        }
      
        if(cp_vis_1.getName().equals(cp_vis_2.getName()))
        {
          // Names and values must match exactly, case included, and a null value on either side
          // never matches.
          if(cp_vis_1.getValue() != null && cp_vis_2.getValue() != null && 
             cp_vis_1.getValue().equals(cp_vis_2.getValue()))
          {
            
              MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible_2nd, cp_vis_2, cp_vis_1.getTpid());               
            
          }          
        }
      }      
    }    
  }
  
}
