/*
 * Removes duplicate settings from the OPSS_SECURITY and AUTHENTICATORS config groups of the
 * J2EEDomain component in a visible move plan, and rewires the matching derived plan to point at
 * the copy that is kept. For each group type, commonOptimization collects the visible and derived
 * groups and pairs them by position. commonOptimization_2 then takes each config property's
 * READ_WRITE children as a reference, and genericOptimization_2 scans every later property with
 * the same id for an equal child set. On a match, the derived children at the same position get
 * the reference's tpid as their value, and the visible property is replaced by an empty one.
 * Cleanup passes then blank or annotate OPSS groups and drop the emptied authenticator groups.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.IOException;
import java.util.ArrayList;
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
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

public final class AuthenticatorsOpssOptimizationUtil {
	/**
	 * Runs the OPSS pass first and the authenticator pass second, and both always run. Each pass
	 * returns commonOptimization's result, which is true on every path, so this returns true
	 * unless an exception escapes.
	 */
	public final boolean optimizeOpssAndAuthenticator(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible) throws IOException, Exception{
		boolean status_opss=optimizeOpssSecurity(maMovePlan_derived,maMovePlan_visible);
		boolean status_authenticators=optimizeAuthenticators(maMovePlan_derived,maMovePlan_visible);
		return status_opss&& status_authenticators;
		
	}
	
	private final boolean optimizeOpssSecurity(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible) throws IOException, Exception{
		boolean status=commonOptimization( maMovePlan_derived,  maMovePlan_visible,"OPSS_SECURITY");
		// now remove empty cg
		 CloneLogger.logTraceMessage("Removing content of empty config groups....");
		 // Runs on the visible plan only, after the duplicate pass has already emptied the entries
		 // it merged.
		 removeEmptyOPSSCG(maMovePlan_visible);
		 return status;
	}
	
	private final boolean optimizeAuthenticators(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible) throws IOException, Exception{
		// authenticators carry a constant property that is dropped first
		removeConstantCPFromAuthenticator(maMovePlan_visible);
		boolean status=commonOptimization( maMovePlan_derived,  maMovePlan_visible,"AUTHENTICATORS");
		// now remove empty cg
		 CloneLogger.logTraceMessage("Removing content of empty config groups....");
		 MaMovePlanRemoveUtil.removeCGFromMAMovePlan(maMovePlan_visible, "J2EEDomain", "AUTHENTICATORS", true);
		 return status;
	}
	
	private void removeConstantCPFromAuthenticator(MAMovePlan maMovePlan_visible){
		List<ConfigGroup> cg_list_visible=MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan_visible, "J2EEDomain", "AUTHENTICATORS");
		if (ListUtil.isZeroSize(cg_list_visible))
		{
			return;
		}
		 CloneLogger.logTraceMessage("Removing all config properties from authenticator of name Principal and GUID Attribute");
		 MaMovePlanRemoveUtil.removeAllCPFromCGListBasedOnNameAndValue(cg_list_visible, "GUID Attribute", null);
		
		
	}
	
	/**
	 * Returns without changing anything when either plan has no group of this type, or when the
	 * two plans have different numbers of such groups. Pairing is by list position, so the i-th
	 * visible group is assumed to match the i-th derived group.
	 */
	private final boolean commonOptimization(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible, String cgType){
		List<ConfigGroup> cg_list_visible=MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan_visible, "J2EEDomain", cgType);
		if (cg_list_visible==null || cg_list_visible.size()<1){
			 CloneLogger.logTraceMessage("No "+cgType + " type config group under visible MAMovePlan.");
			return true;
		}
		
		List<ConfigGroup> cg_list_derive=MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan_derived, "J2EEDomain", cgType);
		if (cg_list_derive==null || cg_list_derive.size()<1){
			 CloneLogger.logTraceMessage("No "+cgType + " type config group under derive MAMovePlan.");
			return true;
		}
		
		// Unequal counts would make index pairing meaningless, so the pass is skipped here instead
		// of failing.
		if (cg_list_visible.size()!=cg_list_derive.size()){
			 CloneLogger.logTraceMessage("Number of  "+cgType + " is mismatching from visible and derive MAMovePlan.");
			return true;
		}
		
		 CloneLogger.logTraceMessage("Number of cg of " +cgType+ " type = "+cg_list_visible.size());
		
		commonOptimization_2( cg_list_derive,  cg_list_visible);

		return true;
	}
	
	/**
	 * Walks every visible property that has READ_WRITE children and uses it as a reference for the
	 * forward scan in genericOptimization_2. Entries emptied by an earlier scan have no children,
	 * so the checks below skip them.
	 */
	private void commonOptimization_2(List<ConfigGroup> cg_list_derive, List<ConfigGroup> cg_list_visible){
		// cg_list_visible.size() = cg_list_derive.size() already checked
		
		for (int idx_cg=0; idx_cg< cg_list_visible.size(); idx_cg++){
			 CloneLogger.logTraceMessage("Processing " +idx_cg+ " th  config group");
		     ConfigGroup cg_visible=cg_list_visible.get(idx_cg);
		     List<ConfigProperty> cp_list_visible_from_cg=cg_visible.getConfigProperty();
		     if (cp_list_visible_from_cg==null || cp_list_visible_from_cg.size()<1){
		    	  CloneLogger.logTraceMessage("No config property under configgroup with cnt idx "+idx_cg);
		    	 continue;
		     }
		     CloneLogger.logTraceMessage("Under configGroup with cnt idx "+idx_cg+"  Number of config property is = "+cp_list_visible_from_cg.size());
		     List<ConfigProperty> cp_list_visible_from_cp=null;
		     for (int idx_cp=0; idx_cp<cp_list_visible_from_cg.size(); idx_cp++){
		    	 ConfigProperty cp_visible_from_cg=cp_list_visible_from_cg.get(idx_cp);
		    	 
		    	 if (cp_visible_from_cg==null || cp_visible_from_cg.getConfigProperty()==null || cp_visible_from_cg.getConfigProperty().size()<1){
		    		 CloneLogger.logTraceMessage("No config property under configproeprty with cnt idx ="+idx_cp + "  configgroup with cnt idx "+idx_cg);
		    		 continue;
		    	 }
		    	 // Only READ_WRITE children take part in matching; children with any other scope,
		    	 // or with no item metadata, are ignored.
		    	 cp_list_visible_from_cp= getCpListBasedonScope(cp_visible_from_cg, DataScope.READ_WRITE);
		    	 
		    	 if (cp_list_visible_from_cp==null || cp_list_visible_from_cp.size()<1){
		    		 CloneLogger.logTraceMessage("No Read write config property under configproeprty with cnt idx ="+idx_cp + "  configgroup with cnt idx "+idx_cg);
		    		 continue;
		    	 }
		    	 String cp_id=cp_visible_from_cg.getId();
		    	 // TODO cp_id not null check need to be done here
		    	 CloneLogger.logTraceMessage("Invoking genericOptimization_2 with params cg_opss_list_visible, cg_opss_list_derive,  cp_list_child idx_cg="+idx_cg+" idx_cp="+idx_cp+"  cp_id ="+cp_id);
		    	 // The reference's own position is passed so that the scan starts right after it
		    	 // and never matches the reference against itself.
		    	 genericOptimization_2(cg_list_visible , cg_list_derive,cp_list_visible_from_cp , idx_cg, idx_cp, cp_id);
		    	 
		      } // end of for (int idx_cp
		
		} // end for (int idx_cg=0
	}
	
	
	/**
	 * Scans forward from the reference for properties with a matching id and the same READ_WRITE
	 * children, and merges each one into the reference. Because the scan covers only later
	 * positions, the first occurrence of a setting is the one that stays visible.
	 */
	private void genericOptimization_2(List<ConfigGroup> cg_list_visible,  List<ConfigGroup> cg_list_derive, List<ConfigProperty> cp_list_child_ref, int idx_cg, int idx_cp, String cp_id_ref){
		for ( int i=idx_cg;i<cg_list_visible.size(); i++){
			List<ConfigProperty> cp_list_vis_from_cg=cg_list_visible.get(i).getConfigProperty();
			if (cp_list_vis_from_cg==null){
				CloneLogger.logTraceMessage("No config property under configgroup with cnt idx "+i);
				continue;
			}
			CloneLogger.logTraceMessage("Number of config property under configgroup with cnt idx "+i+"  is = "+cp_list_vis_from_cg.size());
			
			List<ConfigProperty> cp_list_children_vis_from_cp=null;
			int cp_cnt=0;
			// Only the reference's own group starts part-way through. For example, with idx_cg=1
			// and idx_cp=2, group 1 is scanned from j=3, and groups 2 and later are scanned from
			// j=0.
			if (i==idx_cg)
			{
				cp_cnt=idx_cp+1;
			}
			for (int j=cp_cnt; j<cp_list_vis_from_cg.size();j++){
				ConfigProperty cp_vis_from_cg=cp_list_vis_from_cg.get(j);
				if (cp_vis_from_cg==null || cp_vis_from_cg.getId()==null){
					continue;
				}
				
				// Ids that start with "Authenticator" are treated as one kind, so any two such ids
				// are compared even if they differ after the prefix. Every other id must match
				// exactly.
				if (cp_id_ref.startsWith("Authenticator")){
					
					if (cp_vis_from_cg.getId().startsWith("Authenticator")){
						// this will be a match
						}
					else{
						CloneLogger.logTraceMessage("Config property id is "+cp_vis_from_cg.getId() + " and it does not start with id "+cp_id_ref);
						continue;
						}
					}
				else{
				    if (cp_vis_from_cg.getId().equals(cp_id_ref)){
					   // this will be a match
					 }
				     else{
					   CloneLogger.logTraceMessage("Config property id is "+cp_vis_from_cg.getId() + " and it is not matching with id "+cp_id_ref);
					   continue;
				        }
				}
				
				CloneLogger.logTraceMessage("Config property id is "+cp_vis_from_cg.getId() + " and it is matching with id "+cp_id_ref);	
				// A candidate with no READ_WRITE children cannot match and is skipped.
				cp_list_children_vis_from_cp=getCpListBasedonScope(cp_vis_from_cg, DataScope.READ_WRITE);
				if (cp_list_children_vis_from_cp==null || cp_list_children_vis_from_cp.size()<1){
					CloneLogger.logTraceMessage("No Read write config property under configproeprty with cnt idx ="+j + "  configgroup with cnt idx "+i);
					continue;
				}
				
				boolean isCPListMatched= comapreTwoCpList(cp_list_child_ref, cp_list_children_vis_from_cp);
				CloneLogger.logTraceMessage("Two "+ cp_id_ref + " are matching where " +"  configgroup with cnt idx "+i+"  and configproeprty with cnt idx ="+j);
				if (isCPListMatched){ // duplicate found: point the derived entry at the reference and blank the visible one
					
					// The derived plan is indexed with the visible positions i and j, so this
					// check keeps the lookup inside the derived group's property list.
					if (cg_list_derive.get(i).getConfigProperty().size()>j){
						
						ConfigProperty cp_der=cg_list_derive.get(i).getConfigProperty().get(j);
						List<ConfigProperty> cp_list_der = getCpListBasedonScope(cp_der, DataScope.READ_WRITE);
						 CloneLogger.logTraceMessage("Updating reference in derive cp ..." );
						// Points each derived child that shares a name with a reference child at
						// that reference child's tpid.
						updateRefInDeriveConfProp(cp_list_child_ref, cp_list_der);
						// now set this cp to empty in visible
						 CloneLogger.logTraceMessage("Removing cp from visible cg" );
						// The entry is replaced rather than removed so that list positions stay
						// aligned with the derived plan and with the outer loops' indexes.
						cg_list_visible.get(i).getConfigProperty().set(j,new ConfigProperty());
						
					}
					else{
						 CloneLogger.logTraceMessage("cg_list_derive.get(i).getConfigProperty().size() >= j  is false, but it should not come." );
					}
					
				}
			}
			
		}
	}
	
	/**
	 * Treats the lists as unordered name/value sets. Sizes must be equal, and every reference
	 * entry must find an entry with the same trimmed name and the same trimmed value, where two
	 * nulls count as equal. A null name on either side gives false at once. Each reference entry
	 * only needs some match, so one checked entry can satisfy several reference entries.
	 */
	private boolean comapreTwoCpList(List<ConfigProperty> cp_list_ref, List<ConfigProperty> cp_list_check){
		if (cp_list_ref==null ||  cp_list_check==null){
			 CloneLogger.logTraceMessage("One of cp list is empty" );
			return false;}
			
			if (cp_list_ref.size()!=cp_list_check.size()){
				 CloneLogger.logTraceMessage("Number of cp is mismatching cp_list_ref.size() ="+cp_list_ref.size() +"   cp_list_check.size() ="+cp_list_check.size() );
				return false;
			}
			
			for (ConfigProperty cp_ref : cp_list_ref){
				String cp_ref_name=cp_ref.getName();
				String cp_ref_value=cp_ref.getValue();
				if (cp_ref_name==null){
					return  false;
				} 
				boolean isMatchingFound=false;
				for (ConfigProperty cp_check : cp_list_check){
					String cp_check_name=cp_check.getName();
					String cp_check_value=cp_check.getValue();
					if (cp_check_name==null){
						return false;
					}
					// For example, a reference entry ("port", "7001") matches a checked entry ("
					// port", "7001 ") because both sides are trimmed before comparing.
					if (cp_check_name.trim().equals(cp_ref_name.trim())){
						if (cp_check_value==null && cp_ref_value==null){
							isMatchingFound=true;
						}
						else if (cp_check_value!=null && cp_ref_value!=null && cp_check_value.trim().equals(cp_ref_value.trim())){
							isMatchingFound=true;
						}
					}
					if (isMatchingFound){
						break;
					}
					
				}
				if (!isMatchingFound){
					 CloneLogger.logTraceMessage("CP are not matching here" );
					return false;
				}
			} //end of   for (ConfigProperty cp_ref : cp_list_ref)
			return true;
	}
	
	/**
	 * Every derived child whose trimmed name equals a reference child's name gets that reference's
	 * tpid as its value. This turns the derived entry into a pointer to the reference instead of a
	 * copy of its value. Always returns true.
	 */
	private boolean updateRefInDeriveConfProp(List<ConfigProperty> cp_list_ref, List<ConfigProperty> cp_list_derive){
		for (ConfigProperty cp_ref : cp_list_ref){
			String cp_ref_name=cp_ref.getName();
			for (ConfigProperty cp_check : cp_list_derive){
				String cp_check_name=cp_check.getName();
				if (cp_check_name.trim().equals(cp_ref_name.trim())){
					 CloneLogger.logTraceMessage("Setting value of cp having tpid "+ cp_check.getTpid() +"  to "+cp_ref.getTpid());
					cp_check.setValue(cp_ref.getTpid());
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns null when the property has no children at all. It returns an empty list when there
	 * are children but none has the given scope, so callers check for both.
	 */
	private List<ConfigProperty> getCpListBasedonScope(ConfigProperty cp, DataScope dataScope){
		List<ConfigProperty> cp_list_child=cp.getConfigProperty();
		if(cp_list_child==null || cp_list_child.size()<1){
			return null;
		}
		
		List<ConfigProperty> cp_list_final= new ArrayList<ConfigProperty>();
		for (ConfigProperty cp_child : cp_list_child){
			if (cp_child!=null && cp_child.getItemMetadata()!=null && cp_child.getItemMetadata().getScope()!=null && cp_child.getItemMetadata().getScope().equals(dataScope)){
				cp_list_final.add(cp_child);
			}
		}
		
		return  cp_list_final;
	}
	
	/**
	 * Visits the OPSS_SECURITY groups of every component the getter returns. A group whose
	 * properties are all read-only is blanked in place, and a group with no properties is counted
	 * as file based and given a default description.
	 */
	private void removeEmptyOPSSCG(MAMovePlan maMovePlan_visible){
		
		
		 CloneLogger.logTraceMessage("Removing content of empty config groups....");
		List<MovableComponent> mc_list_visible= MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(maMovePlan_visible, null);
		if (ListUtil.isZeroSize(mc_list_visible)){
			return ;
		}
		int cnt_cg_opss_file_based=0;
		
		for (MovableComponent mc : mc_list_visible){
			if (mc==null || mc.getMoveDescriptor()==null){
				continue;
			}
			
			MoveDescriptor md=mc.getMoveDescriptor();
			if (md==null) {continue;}
			List<ConfigGroup> cg_list=md.getConfigGroup();
			
			if (cg_list==null || cg_list.size()<1){
				continue;
			}

			
			for (int idx=0; idx<cg_list.size(); idx++){
				ConfigGroup cg=cg_list.get(idx);
				// remove cg that contains all props ro
				if (cg!=null && cg.getType()!=null && cg.getType().equalsIgnoreCase("OPSS_SECURITY")){
					List<ConfigProperty> cp_list = cg.getConfigProperty();
					if (cp_list!=null && cp_list.size()>=1){
						// here we need to check if all Readonly configProperty. If its only then remove CG completely.
						boolean status=MaMovePlanRemoveUtil.isAllCPUnderCGAreReadOnly(cg);
						if (status){
							 CloneLogger.logTraceMessage("Removing OPSS CG ..." );
							// The group is overwritten with an empty one instead of being removed,
							// which keeps the positions of the other groups in the list unchanged.
							md.getConfigGroup().set(idx, new ConfigGroup());
						}
					}
					else{
						// no child cp directly under cg: file based OPSS store
						cnt_cg_opss_file_based++;
						// An existing description is left as it is; only an empty one is filled
						// in.
						if (StringUtil.isEmpty(cg.getDescription())){
							cg.setDescription("Uncomment the following configProperty section if you are migrating OPSS credentials and policy store to an LDAP/DB store");
						}
					}

				}
			}
			
			
		}
		
		CloneLogger.logTraceMessage("Number of OPSS_SECURITY ConfigGroup which are file based ="+cnt_cg_opss_file_based);
	}

}
