/*
 * Trims the Fusion Applications part of a visible move plan in two passes. optimizeHostPortInFA
 * sends the read-write properties of two fixed config groups in each Fusion Applications component
 * to HostPortOptimizationUtil. optimizeFAEnvProps works only after setOptimizeFAEnvProp(true). It
 * compares the environment-property groups of each pair of such components and removes from the
 * later component the properties that repeat the earlier one. It then calls removeEmptyMCFromMAMpl
 * for that component type. A pair of groups is changed only if every property matches its
 * counterpart by position, so one mismatch leaves the whole group as it is.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.util.FileUtil;

public class FusionAppsOptimization 
{
	/**
	 * False by default, so optimizeFAEnvProps returns at once until setOptimizeFAEnvProp(true) is
	 * called on this instance.
	 */
	private boolean optimizeFAEnvProp = false;
	
	/**
	 * Each Fusion Applications component is handled on its own. A missing or empty list only logs
	 * a trace message.
	 */
	public void optimizeHostPortInFA(MAMovePlan mampl_visible)throws Exception
	{
		List<MovableComponent>  mc_visible_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "Fusion Applications");
		if(ListUtil.isZeroSize(mc_visible_list))
		{
			CloneLogger.logTraceMessage("No Fusion Applications in derived MAMovePlan.");
			return;
		}
		
		for(int idx = 0; idx < mc_visible_list.size(); idx ++)
		{
			CloneLogger.logTraceMessage("Performing optimization for " + mc_visible_list.get(idx).getComponentType());
			optimizeWFClientConfig(mc_visible_list.get(idx));
			
			optimizeFAFrontEndHostUrlConfig(mc_visible_list.get(idx));
		}
		
	}
	
	public void optimizeFAEnvProps(MAMovePlan mampl_visible)throws Exception
	{
		if(optimizeFAEnvProp == false)
		{
			return;
		}
		
		List<MovableComponent>  mc_visible_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "Fusion Applications");
		if(ListUtil.isZeroSize(mc_visible_list))
		{
			CloneLogger.logTraceMessage("No Fusion Applications in derived MAMovePlan.");
			return;
		}
		
		// Visits each unordered pair once, with idx before j. For components A, B and C the pairs
		// are (A,B), (A,C) and (B,C), so C can lose properties matched in A or in B, and A never
		// loses any.
		for(int idx = 0; idx < mc_visible_list.size(); idx ++)
		{
			for(int j = idx + 1; j < mc_visible_list.size(); j ++)
			{
				optimizeFAENVPropPerMC(mc_visible_list.get(idx), mc_visible_list.get(j));
			}
		}
		
		// Runs once, after all pairs are compared, so components pruned by any pair are covered.
		MaMovePlanRemoveUtil.removeEmptyMCFromMAMpl(mampl_visible,"Fusion Applications");
	}
	
	private void optimizeWFClientConfig(MovableComponent mc_visible) throws Exception 
	{
		optimizeForHostColonPort(mc_visible, "wf_client_config");
	}
	
	private void optimizeFAFrontEndHostUrlConfig(MovableComponent mc_visible) throws Exception
	{
		optimizeForHostColonPort(mc_visible, "Fusion Applications Front end Host URL Configuration");
	}
	
	/**
	 * Merges the READ_WRITE properties of every group of the given type into one list and passes
	 * each property to a single HostPortOptimizationUtil instance. If either list is empty, only a
	 * trace message is logged.
	 */
	private void optimizeForHostColonPort(MovableComponent mc_visible, String configGroupName)throws Exception
	{
		List<ConfigGroup> cg_visible_list = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, configGroupName);
		if(ListUtil.isZeroSize(cg_visible_list))
		{
			CloneLogger.logTraceMessage("No  config group of type "+configGroupName);
			return;
		}		
		
		List<ConfigProperty>  cp_list_visible = MaMovePlanGetterUtil.getAllCPFromCGListBasedOnScope(cg_visible_list, DataScope.READ_WRITE);
		if(ListUtil.isZeroSize(cp_list_visible))
		{
			CloneLogger.logTraceMessage("No config property under config group " + configGroupName);
			return;
		}
		
		CloneLogger.logTraceMessage("Number of config property under config group " + configGroupName + " is =" + cp_list_visible.size());
		HostPortOptimizationUtil obj  = new HostPortOptimizationUtil();
		for(ConfigProperty cp_visible : cp_list_visible)
		{
			obj.optimizeHostColonPort(mc_visible, cp_visible);
		}	
	}
	
	/**
	 * Returns without changes when either component is null or has no environment-properties
	 * group.
	 */
	private void optimizeFAENVPropPerMC(
			MovableComponent mc_visible_1st,
			MovableComponent mc_visible_2nd) throws Exception 
	{
		if(mc_visible_1st == null || mc_visible_2nd == null)
		{
			return;
		}	
		List<ConfigGroup> all_cg_visible_1 = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible_1st, "Fusion Applications Environment Properties");
		List<ConfigGroup> all_cg_visible_2 = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible_2nd, "Fusion Applications Environment Properties");
		
		if(ListUtil.isZeroSize(all_cg_visible_1) || ListUtil.isZeroSize(all_cg_visible_2))
		{
			return;
		}
		
		// Groups are paired by list position, so the extra groups of the longer list are skipped.
		// For example, 3 groups against 2 compares indexes 0 and 1 only.
		for(int idx = 0; idx < all_cg_visible_1.size() && idx < all_cg_visible_2.size(); idx ++)
		{
			optimizeFAENVPropPerCG(all_cg_visible_1.get(idx), all_cg_visible_2.get(idx),mc_visible_2nd);
		}
	}

	/**
	 * The first loop is all-or-nothing: it returns on the first difference, so nothing in the
	 * group is removed unless every pair passes.
	 */
	private void optimizeFAENVPropPerCG(
			ConfigGroup cg_visible_1st,
			ConfigGroup cg_visible_2nd, 
			MovableComponent mc_visible_2nd) throws Exception
	{
		if(cg_visible_1st == null || cg_visible_2nd == null)
		{
			return;
		}
		
		List<ConfigProperty> all_rw_cp_visible_1 = MaMovePlanGetterUtil.getAllCPFromCGBasedOnScope(cg_visible_1st, DataScope.READ_WRITE);
		List<ConfigProperty> all_rw_cp_visible_2 = MaMovePlanGetterUtil.getAllCPFromCGBasedOnScope(cg_visible_2nd, DataScope.READ_WRITE);
		
		if(ListUtil.isZeroSize(all_rw_cp_visible_1) || ListUtil.isZeroSize(all_rw_cp_visible_2))
		{
			return;
		}
		
		// Comparing by position needs equal counts, so 5 properties against 4 ends here with no
		// change.
		if(all_rw_cp_visible_1.size() != all_rw_cp_visible_2.size())
		{
			CloneLogger.logTraceMessage("Number of config properties in two movable compoennts are different and numbers are " + all_rw_cp_visible_1.size() +"  and " + all_rw_cp_visible_2.size());
			return;
		}
		
		for(int idx = 0; idx <  all_rw_cp_visible_2.size(); idx ++)
		{
			ConfigProperty cp1 = all_rw_cp_visible_1.get(idx);
			ConfigProperty cp2 = all_rw_cp_visible_2.get(idx);
			if((cp1 == null) || (cp2 == null))
			{
				CloneLogger.logTraceMessage("One of the config properties is invalid.");
				return;
			}
			if(StringUtil.isMixOfValidAndInvalidString(cp1.getName(), cp2.getName()))
			{
				CloneLogger.logTraceMessage("Config property name does not match as one of them is an invalid string.");
				return;
			}
			if(StringUtil.isMixOfValidAndInvalidString(cp1.getValue(), cp2.getValue()))
			{
				CloneLogger.logTraceMessage("Value of the config property is mis matching as one is valid and other is invalid string.");
				return;
			}
			if((cp1.getName() != null) && (cp2.getName() != null) && !(cp1.getName().equals(cp2.getName())))
			{
				CloneLogger.logTraceMessage("Name of the config properties do not match.");
				return;
			}
			// Values that differ only in surrounding spaces match. Any other difference matches
			// only when both values are absolute paths that FileUtil.isPathSame reports as the
			// same.
			if(((cp1.getValue() != null) && (cp2.getValue() != null) && !(cp1.getValue().trim().equals(cp2.getValue().trim()))
					&& !(FileUtil.isPathAbsolute(cp1.getValue()) 
						&& FileUtil.isPathAbsolute(cp2.getValue()) 
							&& FileUtil.isPathSame(new File(cp1.getValue()), new File(cp2.getValue())))))
			{
				CloneLogger.logTraceMessage("Value of the config properties do not match.");
				return;
			}
		}	
		
		CloneLogger.logTraceMessage("The config properties of two movable components matched.");
		// Removal needs equal names and equal trimmed values, all non-null. A pair that passed
		// above only through the path check is therefore kept.
		for(int idx = 0; idx < all_rw_cp_visible_2.size(); idx ++)
		{
			ConfigProperty cp1 = all_rw_cp_visible_1.get(idx);
			ConfigProperty cp2 = all_rw_cp_visible_2.get(idx);
			if((cp1 != null) 
					&& (cp1.getName() != null) 
						&& (cp2 != null) 
							&& (cp2.getName() != null) 
								&& (cp1.getName().equals(cp2.getName()))
									&& (cp1.getValue() != null)
										&& (cp2.getValue() != null)
											&& cp1.getValue().trim().equals(cp2.getValue().trim()))
			{
				CloneLogger.logTraceMessage("Removing config property with tpid "+ cp2.getTpid() + " as it matches config property " + cp1.getTpid());
				// Only the second component's property is removed, and cp1's tpid is passed along
				// with it.
				MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible_2nd, cp2, cp1.getTpid());
			}
		}
	}

	public void setOptimizeFAEnvProp(boolean optimizeFAEnvProp) {
		this.optimizeFAEnvProp = optimizeFAEnvProp;
	}
}
