/*
 * Prunes and optimizes the Topology Manager settings held in the visible move plan.
 * optimizeTopologyManager finds the NetworkInformation movable components and, for each one, walks
 * its deployed-domain config groups and then its deployed-application groups. Each domain or
 * application is a config property whose children are examined. Host/port pairs go to
 * HostPortOptimizationUtil, and protocol, admin-server-name and empty-value children are removed
 * from the movable component according to three flags. The flags are instance state that start
 * false, so the setters must be called before optimizeTopologyManager for those removals to
 * happen.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

public class TopologyManagerOptimization {
	/**
	 * Each flag turns on one removal rule in optimizeProtocolAndAdminServerAndEmptyValue; with all
	 * three false only the host/port and em-home-url optimizations have any effect.
	 */
	private boolean sameProtocolInTM=false;
	private boolean sameAdminServerNameInTM=false;
	private boolean removeEmptyValueCPInTM=false;

	public void optimizeTopologyManager(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception {
		// A null visible plan makes the whole call a no-op.
		if (mampl_visible == null)
			return;

		List<MovableComponent> mc_list_visible = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "NetworkInformation");
		// Null means no NetworkInformation component was found; an empty list just skips the loop
		// below.
		if (mc_list_visible == null) {	
			CloneLogger.logTraceMessage("No NetworkInformation  movable component.");
			return;
		}
		CloneLogger.logInfo("CLONE-21240-INFO", new Object[] { "Topology Manager deployed domain and deployed application"});
		// Within each component the domains are optimized before the applications, and components
		// are handled one after another.
		for(int idx=0; idx<mc_list_visible.size(); idx++){
			CloneLogger.logTraceMessage("Optimizing for deployed domain config group... ");
			optimizeDeployedDomain(mc_list_visible.get(idx));
			CloneLogger.logTraceMessage("Optimizing for deployed application config group... ");
			optimizeDeployedApplication(mc_list_visible.get(idx));
		}
	}

	private void optimizeDeployedDomain(MovableComponent mc_visible) {
		if (mc_visible == null){
			CloneLogger.logTraceMessage("Invalid parameters ...");
			return;
		}
		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "deployed-domain");
		// A component with no deployed-domain groups is skipped, but its applications are still
		// handled by the caller.
		if (cg_list_visible == null || cg_list_visible.size()<1) {
			CloneLogger.logTraceMessage("No deployed-domain type configGroup present in visible MAMovePlan.");
			return;
		}
		for(int idx=0; idx<cg_list_visible.size(); idx++)
		optimizeEachDeployedDomainGroup(cg_list_visible.get(idx),mc_visible);
	}


	private void optimizeEachDeployedDomainGroup(ConfigGroup cg_visible, MovableComponent mc_visible) {
		if(cg_visible == null)
			return;
		List<ConfigProperty> cp_list_visible_domain_each = cg_visible.getConfigProperty();
		if(ListUtil.isZeroSize(cp_list_visible_domain_each))
			return;
		for(int idx=0; idx<cp_list_visible_domain_each.size(); idx++){
			ConfigProperty cp_visible_each_domain = cp_list_visible_domain_each.get(idx);
			// A null or childless domain property ends the whole group at once, so any later
			// domain properties in the same group are left as they are.
			if(cp_visible_each_domain == null || ListUtil.isZeroSize(cp_visible_each_domain.getConfigProperty()))
				return;
			// The logical domain name only feeds the trace message; a domain without one is still
			// optimized.
			String domainName = getLogicalDomainName(cp_visible_each_domain);
			if(StringUtil.isNotEmpty(domainName))
				CloneLogger.logTraceMessage("Optimizing deployed domain parameters for domain "+domainName);
			optimizeEachDomain(cp_visible_each_domain, mc_visible);
		}
	}

	/*
	 * This method takes each domain's config property & optimizes the same.
	 * @ cp_visible_each_domain
	 * @mc_visible
	 */
	private void optimizeEachDomain(ConfigProperty cp_visible_each_domain, MovableComponent mc_visible) {
		if (cp_visible_each_domain == null)
			return;
		// Three host/port pairs are optimized in turn, each pair found by child name inside this
		// one domain property.
		optimizeHostAndPort(cp_visible_each_domain, "admin-host", "admin-port",mc_visible);
		optimizeHostAndPort(cp_visible_each_domain, "external-endpoint-host", "external-endpoint-port",mc_visible);
		optimizeHostAndPort(cp_visible_each_domain, "internal-endpoint-host", "internal-endpoint-port",mc_visible);
		// The flag-driven removals run before the em-home-url pass below.
		optimizeProtocolAndAdminServerAndEmptyValue(cp_visible_each_domain,mc_visible);
		List<ConfigProperty> cp_list_visible_each_domain_props = cp_visible_each_domain.getConfigProperty();
		for(ConfigProperty cp_viisble_each_domain_prop:cp_list_visible_each_domain_props){
			if (!MaMovePlanUtil.isCPReadWrite(cp_viisble_each_domain_prop))
				continue;
			if (cp_viisble_each_domain_prop.getName() == null)
				continue;
			// em-home-url is optimized as a single host-colon-port value rather than as a pair,
			// and only when it is read-write, named and non-empty.
			if (cp_viisble_each_domain_prop.getName().equals("em-home-url") && StringUtil.isNotEmpty(cp_viisble_each_domain_prop.getValue()))
				new HostPortOptimizationUtil().optimizeHostColonPort(mc_visible,cp_viisble_each_domain_prop);
		}
	}


	/*
	 * Optimizes each config property of every deployed-application config group.
	 */
	private void optimizeDeployedApplication(MovableComponent mc_visible) {
		if(mc_visible == null)
			return;

		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "deployed-application");
		if(ListUtil.isZeroSize(cg_list_visible))
			return;
		for(int idx=0; idx<cg_list_visible.size(); idx++)
			optimizeDeployedApplicationPerGroup(cg_list_visible.get(idx),mc_visible);	
	}

	private void optimizeDeployedApplicationPerGroup(ConfigGroup cg_visible, MovableComponent mc_visible) {
		if(cg_visible == null)
			return;

		List<ConfigProperty> cp_list_visible_app_each = cg_visible.getConfigProperty();
		if(ListUtil.isZeroSize(cp_list_visible_app_each))
			return;

		for(ConfigProperty cp_visible_app_each:cp_list_visible_app_each){
			// Application properties are checked for the external endpoint pair only, not the
			// admin or internal pairs.
			optimizeHostAndPort(cp_visible_app_each,"external-endpoint-host" ,"external-endpoint-port" ,mc_visible);
			optimizeProtocolAndAdminServerAndEmptyValue(cp_visible_app_each,mc_visible);		
		}
	}


	/**
	 * Used for both domain and application properties despite the parameter name; hostCPName and
	 * portCPName are the child names to look for.
	 */
	private void optimizeHostAndPort(ConfigProperty cp_visible_each_domain, String hostCPName, String portCPName, MovableComponent mc_visible) {
		if(cp_visible_each_domain == null || mc_visible ==null || StringUtil.isEmpty(hostCPName) || StringUtil.isEmpty(hostCPName))
			return;

		ConfigProperty host_cp= null;
		ConfigProperty port_cp= null;
		List<ConfigProperty> cp_list_visible_each_domain_props = cp_visible_each_domain.getConfigProperty();
		// Read-only and unnamed children are ignored; if a name occurs twice, the later child is
		// the one kept.
		for(ConfigProperty cp_viisble_each_domain_prop:cp_list_visible_each_domain_props){
			if (!MaMovePlanUtil.isCPReadWrite(cp_viisble_each_domain_prop))
				continue;
			if (cp_viisble_each_domain_prop.getName() == null)
				continue;
			if (cp_viisble_each_domain_prop.getName().equals(hostCPName)) 
				host_cp=cp_viisble_each_domain_prop;
			else if (cp_viisble_each_domain_prop.getName().equals(portCPName))
				port_cp=cp_viisble_each_domain_prop;
		}

		// Either reference is still null here when no read-write child of that name was found, and
		// both are passed on as they stand.
		new HostPortOptimizationUtil().removeHostCPAndPortCPIfInvalidElseOptimize(host_cp,port_cp,mc_visible);
	}

	private void optimizeProtocolAndAdminServerAndEmptyValue(ConfigProperty cp_visible_each_domain, MovableComponent mc_visible) {
		if(cp_visible_each_domain==null || mc_visible==null)
			return;
		List<ConfigProperty> cp_list_visible_each_domain_props = cp_visible_each_domain.getConfigProperty();
		for(ConfigProperty cp_viisble_each_domain_prop:cp_list_visible_each_domain_props){
			if (!MaMovePlanUtil.isCPReadWrite(cp_viisble_each_domain_prop))
				continue;
			if (cp_viisble_each_domain_prop.getName() == null)
				continue;
			/* protocol value matches in all profile, so remove protocol */
			if(sameProtocolInTM && Arrays.binarySearch(MAMPConstants.TMConstants.TM_CONSTANT_CP, cp_viisble_each_domain_prop.getName().trim()) >= 0){
				MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_viisble_each_domain_prop);
			}
			// Unlike the protocol check, this name is compared without trimming.
			if(sameAdminServerNameInTM && cp_viisble_each_domain_prop.getName().equals("admin-server-name")){
				MaMovePlanRemoveUtil.removeCPFromMC(mc_visible, cp_viisble_each_domain_prop);
			}
			// Runs for every read-write named child, independently of the two checks above, so one
			// child can meet more than one rule.
			if(removeEmptyValueCPInTM){
				MaMovePlanUtil.removeEmptyValueRWCP(mc_visible,cp_viisble_each_domain_prop);
			}
		}	
	}

	/**
	 * Returns the value of the first child whose trimmed name is logical-domain, which may itself
	 * be null, or null if there is none. The child list must be non-null; callers have already
	 * checked that it is not empty.
	 */
	private String getLogicalDomainName(ConfigProperty cp_visible) {
		if(cp_visible == null)
			return null;
		List<ConfigProperty> cp_list_visible_domain_props = cp_visible.getConfigProperty();
		for(int idx=0; idx<cp_list_visible_domain_props.size(); idx++){
			ConfigProperty cp_viisble_each_domain_prop = cp_list_visible_domain_props.get(idx);
			if(cp_viisble_each_domain_prop != null && !StringUtil.isEmpty(cp_viisble_each_domain_prop.getName()) && cp_viisble_each_domain_prop.getName().trim().equals("logical-domain"))
				return cp_viisble_each_domain_prop.getValue();
		}
		return null;	
	}

	/**
	 * Setters must be called before optimizeTopologyManager to take effect.
	 */
	public void setSameProtocolInTM(boolean sameProtocolInTM) {
		this.sameProtocolInTM = sameProtocolInTM;
	}

	public void setSameAdminServerNameInTM(boolean sameAdminServerNameInTM) {
		this.sameAdminServerNameInTM = sameAdminServerNameInTM;
	}

	public void setRemoveEmptyValueCPInTM(boolean removeEmptyValueCPInTM) {
		this.removeEmptyValueCPInTM = removeEmptyValueCPInTM;
	}

}
