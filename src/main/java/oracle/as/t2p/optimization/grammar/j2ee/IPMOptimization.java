/*
 * Prunes the read-write properties of each IPM component in a move plan, choosing what to do by
 * property name. Some properties are removed outright, some only when empty or not an absolute
 * path, and names listed in MAMPConstants.IPMConstants.IPM_CONSTANT_CP are removed too. Host:port
 * values go to HostPortOptimizationUtil. The repository host and port are collected during the
 * loop and handled together at the end.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.util.FileUtil;

public class IPMOptimization 
{
	public void optimizeIPM(MAMovePlan mampl_visible)throws Exception
	{
		if(mampl_visible == null)
		{
			return;
		}
		List<MovableComponent>  mc_visible_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,"IPM");
		if(ListUtil.isZeroSize(mc_visible_list))
		{
			return;
		}
		
		for(int idx = 0; idx < mc_visible_list.size(); idx ++)
		{
			optimizeIPMPerMC(mc_visible_list.get(idx));
		}
	}
	
	private void optimizeIPMPerMC(MovableComponent mc_visible)throws Exception
	{
		if(mc_visible == null)
		{
			return;
		}
		
		List<ConfigProperty> all_rw_cp_visible = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible);
		if(ListUtil.isZeroSize(all_rw_cp_visible))
		{
			return;
		}
		
		ConfigProperty repository_machine = null;
		ConfigProperty repository_port = null;
		for(ConfigProperty cp_visible : all_rw_cp_visible)
		{
			// Unnamed entries, password properties and AdminUser are skipped before any removal
			// rule runs, so even an empty password stays.
			if((cp_visible == null) 
					|| (cp_visible.getName() == null))
			{
				continue;
			}
			if(MaMovePlanUtil.isCPForPassword(cp_visible))
			{
				continue;
			}
			
			if(cp_visible.getName().equals("AdminUser"))
			{
				continue;
			}
			
			else
			{
				// Any other property with an empty value is removed before the name checks.
				if(StringUtil.isEmpty(cp_visible.getValue()))
				{
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
					continue;
				}
				
				if(cp_visible.getName().equals("DefaultSecurityGroup"))
				{
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
					continue;
				}
				
				if(cp_visible.getName().equals("bpel.csf.key"))
				{
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
					continue;
				}
				
				if(cp_visible.getName().equals("repository.useSSL"))
				{
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
					continue;
				}
				
				// Kept only when its value is an absolute path; a relative value is removed.
				if(cp_visible.getName().equals("InputSampleDirectory"))
				{
					if(cp_visible.getValue() != null && FileUtil.isPathAbsolute(cp_visible.getValue()))
					{
						continue;
					}
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
					continue;
				}
				
				if(cp_visible.getName().equals("bpel.front.address"))
				{
					new HostPortOptimizationUtil().optimizeHostColonPort(mc_visible, cp_visible);
					continue;
				}
				// Saved rather than handled here, because host and port are optimized together
				// after the loop. If the name repeats, the last one is kept.
				if(cp_visible.getName().equals("repository.machine"))
				{
					repository_machine = cp_visible;
					continue;
				}
				if(cp_visible.getName().equals("repository.port"))
				{
					repository_port = cp_visible;
					continue;
				}
				
				else if(Arrays.binarySearch(MAMPConstants.IPMConstants.IPM_CONSTANT_CP, cp_visible.getName().trim()) >= 0)
				{
					// The binary search above finds names only if IPM_CONSTANT_CP is sorted
					// ascending. The name is trimmed before the lookup.
					MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_visible);
				}
			}
		}
		
		// A repository machine of localhost, in any letter case, is removed on its own and the
		// port stays. Otherwise host and port are optimized as a pair only when both were found.
		if(repository_machine != null && repository_machine.getValue() != null && repository_machine.getValue().equalsIgnoreCase("localhost"))
		{
			MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, repository_machine);
		}
		
		else if(repository_machine != null && repository_port != null)
		{
			new HostPortOptimizationUtil().optimizeHostAndPort(mc_visible, repository_machine, repository_port);
		}
	}
}
