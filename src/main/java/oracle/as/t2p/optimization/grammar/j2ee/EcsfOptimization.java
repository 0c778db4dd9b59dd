package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * ECSF Optimization . 
 * Activity steps in details.
 *  
 *  1. Get All top level MovableComponent from MAMovePlan whose component type is J2EEDomain
 *  For each J2EEDomain movable component, 
 *  2. Get all MovableComponent whose component type is ECSF_PROPERTIES.
 *  For each ECSF_PROPERTIES movable component,
 *    All readWrite ConfigProperties. which have non null name. 
 *    3. Skip passwords, these have to be set by user.
 *    4. Remove if empty, indicate these properties are not set. 
 *    5. Check for pattern , as these can be used by planner and they are not in proper format. Remove them 
 *    6. Optimize host:port.
 */
public class EcsfOptimization 
{
  public void optimizeECSF(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception
  {
    // mampl_derived is not read here. Only the visible plan is changed.
    if(mampl_visible == null)
    {
      return;
    }
        
    //For processing ECSF, for each domain unified movable component to have separate entry
    List<MovableComponent> mc_visible_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible, "J2EEDomain");
    
    if(ListUtil.isZeroSize(mc_visible_list))
    {
      return;
    }
    
    // Empty ECSF components are removed only after all domains are processed.
    for(int idx = 0; idx < mc_visible_list.size(); idx++)
    {
      optimizeECSFPerDomain(mc_visible_list.get(idx));
    }
    
    //Remove the empty ECSF movable components
    MaMovePlanRemoveUtil.removeEmptyMCFromMAMpl(mampl_visible, "ECSF_PROPERTIES");
  }

  /**
   * Applies the property rules to each ECSF_PROPERTIES component of one domain.
   */
  private void optimizeECSFPerDomain(MovableComponent mc_visible) throws Exception
  {
    if(mc_visible == null)
    {
      return;
    }
    
    //Get the ECSF movable components of this domain.
    List<MovableComponent> mc_ecsf_visible_list = MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc_visible, "ECSF_PROPERTIES");
    
    if(ListUtil.isZeroSize(mc_ecsf_visible_list))
    {
      CloneLogger.logTraceMessage("No ECSF Connections.");
      return;
    }
    CloneLogger.logTraceMessage("Number of ECSF movable components are ="+mc_ecsf_visible_list.size());
    for(int idx_mc = 0; idx_mc < mc_ecsf_visible_list.size(); idx_mc++)
    {
      MovableComponent mc_vis_ecsf = mc_ecsf_visible_list.get(idx_mc);
      
      optimizeECSFPropertiesPerMC(mc_vis_ecsf);
    }
  }
  /**
   * Rules run in order: skip password properties, remove empty values, remove values in a bad URL
   * format, then optimize host:port.
   */
  private void optimizeECSFPropertiesPerMC(MovableComponent mc_vis_ecsf) throws Exception
  {
    if(mc_vis_ecsf == null)
    {
      return;
    }
    
    List<ConfigProperty> all_rw_cp_visible = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_vis_ecsf);
    
    if(ListUtil.isZeroSize(all_rw_cp_visible))
    {
      return;
    }
    
    for(ConfigProperty  cp_visible : all_rw_cp_visible)
    {
      if(cp_visible == null || cp_visible.getName() == null)
      {
        continue;
      }
      
      // Passwords stay in the plan even when empty, because the user has to set them.
      if(MaMovePlanUtil.isCPForPassword(cp_visible))
      {
        continue;
      }
      
      if(StringUtil.isEmpty(cp_visible.getValue()))
      {
        MaMovePlanRemoveUtil.removeCPFromMC(mc_vis_ecsf, cp_visible);
        continue;
      }
      
      
      String PROTOCOLL_HOST_COLON_ANY_STRING_PATTERN = ".*http.*://[\\w\\.\\-]+:[^0-9]+.*";
      if(PatternUtil.isExactMaching(cp_visible.getValue(), PROTOCOLL_HOST_COLON_ANY_STRING_PATTERN))
      {
        CloneLogger.logTraceMessage("Removing config property with name="+cp_visible.getName()+" ,  tpid = "+cp_visible.getTpid()+
                                      " and value ="+cp_visible.getValue()+"  from visible moveplan, as not in proper format.");
        // Removes every property that matches this one, not only this entry.
        MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromMovableComponent(mc_vis_ecsf, cp_visible);
        continue;
      }
      
      // Only values that passed all the earlier checks reach host:port optimization.
      new HostPortOptimizationUtil().optimizeHostColonPort(mc_vis_ecsf, cp_visible);
    }
    
  }
}
