package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.io.IOException;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUpdateUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.util.FileUtil;

public class ServerConfigOptimization {
	
	/** This method iterates over all `ConfigGroup` of type `SERVER_CONFIG` from `J2EEDomain` component and removes  
	 * those `ConfigProperty` having name as "Listen Address" and whose value is  "ALL LOCAL ADDRESSES".
	 *  
	 * @param ma_moveplan_source_visible
	 */
	public final void optimizeListenAddressInServerConfig(MAMovePlan ma_moveplan_source_visible){
		// A null plan is ignored without logging.
		if ( ma_moveplan_source_visible == null ){
			return;
		}
		final List<ConfigGroup> cg_list_visible  = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(ma_moveplan_source_visible, "J2EEDomain", "SERVER_CONFIG");
		if (  cg_list_visible == null || cg_list_visible.size() < 1){
			CloneLogger.logTraceMessage ("No SERVER_CONFIG type configGroup.");
			return;
		}
		CloneLogger.logTraceMessage("Number of ConfigGroup of type "+"SERVER_CONFIG"+" = "+cg_list_visible.size() );
		
		//Now iterate through each CG in this list and remove those CP whose name is "Listen Address" and whose value is "ALL LOCAL ADDRESSES"
		
		CloneLogger.logTraceMessage("From configGroup "+"SERVER_CONFIG"+
				"  removing configProperty whose name is="+"Listen Address"+" and value is= "+"ALL LOCAL ADDRESSES");		
		// Only properties whose name and value both match are removed. Other listen addresses are
		// kept.
		MaMovePlanRemoveUtil.removeAllCPFromCGListBasedOnNameAndValue(cg_list_visible, "Listen Address", "ALL LOCAL ADDRESSES");		
		
		return;
	}
	
	/** This method optimizes keystore settings for each domain. For every J2EEDomain present in both
	 *  move plans, the SERVER_CONFIG groups are examined for these config property pairs:
	 *  a) "Custom Identity Keystore File" / "Custom Identity Keystore Passphrase File"
	 *  b) "Custom Trust Keystore File" / "Custom Trust Keystore Passphrase File"
	 *  c) "Custom Identity Private Key Alias" / "Custom Identity Private Key Passphrase File"
	 *  
	 * When two servers of a visible group have the same value for the first property of a pair
	 * (and their listen addresses do not differ), the derived moveplan is updated with the tpids of
	 * the earlier server and the pair of the later server is replaced by empty config properties
	 * in the visible moveplan.
	 *  
	 * @param ma_moveplan_derive
	 * @param ma_moveplan_source_visible
	 */
	public final void optimizeKeyStorePerDomain(MAMovePlan ma_moveplan_derive, MAMovePlan ma_moveplan_source_visible){
		List<MovableComponent> mc_list_visible = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(ma_moveplan_source_visible, "J2EEDomain"	);
		List<MovableComponent> mc_list_derive = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(ma_moveplan_derive, "J2EEDomain"	);
		optimizeKeyStorePerDomain(mc_list_derive, mc_list_visible);
	}
	
	private final void optimizeKeyStorePerDomain(final List<MovableComponent> mc_list_derive, final List<MovableComponent> mc_list_visible){
		// Nothing is changed unless both plans contain at least one J2EEDomain component.
		if (  mc_list_derive == null || mc_list_derive.size() < 1){
			CloneLogger.logTraceMessage ("No "+"J2EEDomain"+" type movable component.");
			return;
		}
		if (  mc_list_visible == null || mc_list_visible.size() < 1){
			CloneLogger.logTraceMessage ("No "+"J2EEDomain"+" type movable component.");
			return;
		}
		
		for( final MovableComponent mc_visible : mc_list_visible ){
			if (mc_visible != null && mc_visible.getComponentName() != null ){
				for(final MovableComponent mc_derive : mc_list_derive){
					if ( mc_derive != null && mc_derive.getComponentName() != null ){
						// Domains are matched by trimmed component name. Every derived domain with
						// that name is processed against this visible domain.
						if ( mc_derive.getComponentName().trim().equals(mc_visible.getComponentName().trim())){
							CloneLogger.logTraceMessage("Invoking optimizeKeyStorePerDomain for domain "+mc_visible.getComponentName());
							optimizeKeyStorePerDomain(mc_derive, mc_visible);
						}
					}
				}
			}
		}
	}
	
	private final void optimizeKeyStorePerDomain(final MovableComponent mc_derive, final MovableComponent mc_visible){
		final List<ConfigGroup> cg_list_visible  = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "SERVER_CONFIG");
		if (  cg_list_visible == null || cg_list_visible.size() < 1){
			CloneLogger.logTraceMessage ("No "+"SERVER_CONFIG"+" type configGroup.");
			return;
		}
		final List<ConfigGroup> cg_list_derived  = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_derive, "SERVER_CONFIG");
		if (  cg_list_derived == null || cg_list_derived.size() < 1){
			CloneLogger.logTraceMessage ("No "+"SERVER_CONFIG"+" type configGroup.");
			return;
		}
		
		final String cpName1 = "Custom Identity Keystore File";
		final String cpName2 =   "Custom Identity Keystore Passphrase File";
		// The three pairs use separate property names, so each pass empties only its own entries
		// and does not affect the others.
		genericOptimization(cg_list_derived, cg_list_visible, cpName1, cpName2);
		
		final String cpName3 = "Custom Trust Keystore File";
		final String cpName4 =   "Custom Trust Keystore Passphrase File";
		genericOptimization(cg_list_derived, cg_list_visible, cpName3, cpName4);
		
		final String cpName5 = "Custom Identity Private Key Alias";
		final String cpName6 =   "Custom Identity Private Key Passphrase File";
		genericOptimization(cg_list_derived, cg_list_visible, cpName5, cpName6);
	}
	
  /**
   * Iterate through all server configs from given  visible source config groups and perform
   * the pairwise optimization on each pair of servers.
   * @param cg_list_derived
   * @param cg_list_visible
   * @param cpName1
   * @param cpName2
   */
		private void genericOptimization(final List<ConfigGroup> cg_list_derived,
				final List<ConfigGroup> cg_list_visible,
				final String cpName1, final String cpName2) {

			if (cg_list_derived == null || cg_list_derived.size() < 1) {
				CloneLogger.logTraceMessage("No  configGroup.");
				return;
			}
			if (cg_list_visible == null || cg_list_visible.size() < 1) {
				CloneLogger.logTraceMessage("No  configGroup.");
				return;
			}
			CloneLogger.logTraceMessage("Number of  visible server configGroup is="
							+ cg_list_visible.size() + " and number derived server config is="
							+ cg_list_derived.size());
			CloneLogger.logTraceMessage("Performing optimization for " + "\""
							+ cpName1 + "\"" + " and  " + "\"" + cpName2 + "\"");
			
			// Each ConfigGroup in visible list refer to each server
			for (int idx_each_cg = 0; idx_each_cg < cg_list_visible.size(); idx_each_cg++) {
				// idx_each_cg is also used as the group index into cg_list_derived further down.
				final ConfigGroup cg_visible = cg_list_visible.get(idx_each_cg);
				if (cg_visible == null || cg_visible.getConfigProperty() == null) {
					continue;
				}

				// From this visible group get all servers
				final List<ConfigProperty> cp_list_visible_allServer_from_a_group = cg_visible
						.getConfigProperty();
				if (cp_list_visible_allServer_from_a_group == null
						|| cp_list_visible_allServer_from_a_group.size() < 1) {
					continue;
				}
				CloneLogger
					.logTraceMessage("Number of  server from visible server  group ="
						+ cp_list_visible_allServer_from_a_group.size());

				// Each CP of visible is a server instance
				for (int idx_vis_server_each_1st = 0; idx_vis_server_each_1st < cp_list_visible_allServer_from_a_group
						.size(); idx_vis_server_each_1st++) {

					final ConfigProperty cp_visible_server_1st = cp_list_visible_allServer_from_a_group
						.get(idx_vis_server_each_1st);
						if (cp_visible_server_1st == null
								|| cp_visible_server_1st.getConfigProperty() == null
								|| cp_visible_server_1st.getConfigProperty().size() < 1) {
							continue;
						}
						// This is visible source server instance 1st
						String cp_vis_1_value = null;
						String cp_vis_1_tpid = null;
						String cp_vis_2_tpid = null;
						String listenAddressValue = null;
		
						// Each server instance have server config. Get those config
						// that server
						List<ConfigProperty> cp_list_visible_1st = cp_visible_server_1st.getConfigProperty();
						for (int idx_visible_1st = 0; idx_visible_1st < cp_list_visible_1st
							.size(); idx_visible_1st++) {
							ConfigProperty cp_visible_1st = cp_list_visible_1st.get(idx_visible_1st);
							if (cp_visible_1st == null || cp_visible_1st.getName() == null) {
								continue;
							}
							// The value of cpName1 is needed to decide whether
							// the optimization applies
							if (cp_visible_1st.getName().equals(cpName1)) {
								cp_vis_1_value = cp_visible_1st.getValue();
								cp_vis_1_tpid = cp_visible_1st.getTpid();
							} else if (cp_visible_1st.getName().equals(cpName2)) {
								cp_vis_2_tpid = cp_visible_1st.getTpid();
							} else if (cp_visible_1st.getName().equals("Listen Address")){
								if (StringUtil.isNotEmpty(cp_visible_1st.getValue())){
									// Empty listen addresses are ignored. If several non-empty
									// ones exist, the last one wins.
									listenAddressValue = cp_visible_1st.getValue();
								}
							}
						}
						// A server can only serve as reference if it has a value for cpName1 and
						// tpids for both properties of the pair.
						if (cp_vis_1_tpid == null || cp_vis_2_tpid == null
								|| cp_vis_1_value == null) {
							continue;
						}

						CloneLogger.logTraceMessage("Lisetn Address ="+listenAddressValue+" cpName1 ="
								+ cpName1 + " cp_vis_1_tpid=" + cp_vis_1_tpid
								+ "  cp_vis_1_value=" + cp_vis_1_value
								+ " cpName2 =" + cpName2 + " cp_vis_2_tpid="
								+ cp_vis_2_tpid);
						// for this working source server instance perfrom
						// generic optimization
						// to all subsequent server instances; the optimization
						// is done for those having the same value of cpName1
						for (int idx_vis_server_each_2nd = idx_vis_server_each_1st + 1; idx_vis_server_each_2nd < cp_list_visible_allServer_from_a_group
								.size(); idx_vis_server_each_2nd++) {
							final ConfigProperty cp_visible_server_2nd = cp_list_visible_allServer_from_a_group
								.get(idx_vis_server_each_2nd);
							if (cp_visible_server_2nd == null
									|| cp_visible_server_2nd.getConfigProperty() == null
									|| cp_visible_server_2nd.getConfigProperty().size() < 1) {
								continue;
							}

							// For second server from source visible do optimization pair
							// wise
							genericOptimization(listenAddressValue, cpName1, cp_vis_1_value, cp_vis_1_tpid, cpName2, cp_vis_2_tpid,
							cp_visible_server_2nd, cg_list_derived.get(		idx_each_cg).getConfigProperty().get(idx_vis_server_each_2nd));
						}
					}
				}
			}
  
  /**
   * This method updates the derived moveplan on config pair (cp_vis_1,
   * cp_vis_2). Whereas it uses pair (cp_vis_1, cp_vis_2) to take decision on
   * update.
   * @param listenAddressRef
   * @param cp_vis_1_name
   * @param cp_vis_1_value
   * @param cp_vis_1_tpid
   * @param cp_vis_2_name
   * @param cp_vis_2_tpid
   * @param cp_visible_server_2nd
   * @param cp_derive
   */
		private void genericOptimization(final String listenAddressRef, final String cp_vis_1_name, final String cp_vis_1_value,
				final String cp_vis_1_tpid, final String cp_vis_2_name,
				final String cp_vis_2_tpid, final ConfigProperty cp_visible_server_2nd,
				final ConfigProperty cp_derive) {
			
			if (cp_visible_server_2nd == null
					|| cp_visible_server_2nd.getConfigProperty() == null) {
				CloneLogger.logTraceMessage("No  configProperty.");
				return;
			}
			if (cp_derive == null || cp_derive.getConfigProperty() == null) {
				CloneLogger.logTraceMessage("No  configProperty.");
				return;
			}

			final List<ConfigProperty> cp_list_visible_2nd = cp_visible_server_2nd
					.getConfigProperty();
			if (cp_list_visible_2nd == null || cp_list_visible_2nd.size() < 1) {
				return;
			}
			final List<ConfigProperty> cp_list_derive = cp_derive.getConfigProperty();
			if (cp_list_derive == null || cp_list_derive.size() < 1) {
				return;
			}

			// Locate the CPs named cp_vis_1_name and cp_vis_2_name in the
			// second server and check its listen address

			int idx_visible_2nd_for_cpname1 = -1;
			int idx_visible_2nd_for_cpname2 = -1;
			String value_from_cp_visible_2nd_for_cpname1 = null;
			boolean listenAddressMatch = true;
			
			for ( int idx_visible_2nd = 0; idx_visible_2nd < cp_list_visible_2nd.size(); idx_visible_2nd++) {
				final ConfigProperty cp_visible_2nd = cp_list_visible_2nd.get(idx_visible_2nd);
				if (cp_visible_2nd == null || cp_visible_2nd.getName() == null) {
					continue;
				}
				if (cp_visible_2nd.getName().equals(cp_vis_1_name)) {
					idx_visible_2nd_for_cpname1 = idx_visible_2nd;
					value_from_cp_visible_2nd_for_cpname1 = cp_visible_2nd.getValue();
				} else if (cp_visible_2nd.getName().equals(cp_vis_2_name)) {
					idx_visible_2nd_for_cpname2 = idx_visible_2nd;
				// A differing "Listen Address" prevents this optimization rule.
				} else if (cp_visible_2nd.getName().equals("Listen Address")){
					if (StringUtil.isNotEmpty(cp_visible_2nd.getValue())){
						final String listenAddressValue = cp_visible_2nd.getValue();
						if (StringUtil.isNotEmpty(listenAddressRef) && StringUtil.isNotEmpty(listenAddressValue)){
							// A listen address only blocks the update when both servers have a
							// non-empty value and the trimmed values differ. A missing or empty
							// address on either side counts as a match.
							if ( ! listenAddressRef.trim().equals(listenAddressValue.trim())){
								listenAddressMatch = false;
							}
						}
					}
				}
			}
			// If the second server has no value for cpName1, it is left unchanged.
			if (value_from_cp_visible_2nd_for_cpname1 == null || cp_vis_1_value==null ) {
				return;
			}
			
			if (listenAddressMatch == false ){
				return;
			}
			
			// Determine if these visible source value is same (else don't perform optimization) value of cp_visible_2nd_for_2nd_server is same as value used from 1st server
			// If both are absolute CP's then compare using FIle.equals
			if ( FileUtil.isPathAbsolute(value_from_cp_visible_2nd_for_cpname1) && FileUtil.isPathAbsolute(cp_vis_1_value)){
				if    (!new File(value_from_cp_visible_2nd_for_cpname1).equals(new File(cp_vis_1_value)) ){
					return;
				}
			} else {
				if    (!value_from_cp_visible_2nd_for_cpname1.equals(cp_vis_1_value )){
					return;
				}
			}
			
			

			// A non-null value above already means cpName1 was found, so in practice this checks
			// that the second server also has cpName2.
			if (idx_visible_2nd_for_cpname1 == -1 || idx_visible_2nd_for_cpname2 == -1) {
				return;
			}

			CloneLogger
					.logTraceMessage("Updating value of config property in derived moveplan having tpid "+((ConfigProperty) cp_visible_server_2nd.getConfigProperty().get(idx_visible_2nd_for_cpname1)).getTpid()+"  to "+cp_vis_1_tpid);
			// Both derived updates read the tpids from the visible entries, so they must run
			// before those entries are emptied below. The derived property that carries the second
			// server's tpid gets the first server's tpid as its value.
			new MaMovePlanUpdateUtil().updateCPValueBasedOnTpId(cp_list_derive,((ConfigProperty) cp_visible_server_2nd.getConfigProperty().	get(idx_visible_2nd_for_cpname1)).getTpid(),	cp_vis_1_tpid);
			CloneLogger.logTraceMessage("Updating value of config property in derived moveplan having tpid "	+ ((ConfigProperty) cp_visible_server_2nd.getConfigProperty().get(idx_visible_2nd_for_cpname2)).getTpid() + "" + "  to "	+ cp_vis_2_tpid);
			new MaMovePlanUpdateUtil().updateCPValueBasedOnTpId(cp_list_derive,((ConfigProperty) cp_visible_server_2nd.getConfigProperty().get(idx_visible_2nd_for_cpname2)).getTpid(),	cp_vis_2_tpid);

			CloneLogger.logTraceMessage("Removing config property having tpid "+((ConfigProperty) cp_visible_server_2nd.getConfigProperty().get(idx_visible_2nd_for_cpname1)).getTpid());
			// The entry is replaced with an empty ConfigProperty instead of being removed. This
			// keeps the list size and positions unchanged, so idx_visible_2nd_for_cpname2 and the
			// position matching with the derived plan stay valid for the following steps and loop
			// passes.
			cp_visible_server_2nd.getConfigProperty().set(idx_visible_2nd_for_cpname1, new ConfigProperty());
			
			CloneLogger.logTraceMessage("Removing config property having tpid "	+ ((ConfigProperty) cp_visible_server_2nd.getConfigProperty().get(idx_visible_2nd_for_cpname2)).getTpid());
			cp_visible_server_2nd.getConfigProperty().set(idx_visible_2nd_for_cpname2, new ConfigProperty());
			
		}
		
	public static void main(String[] args) throws IOException, Exception {
		String ma_moveplan_xml = "/tmp/topologyplan.xml";
		CloneLogger.initializeLogger();
		CloneLogger.logTraceMessage("Creating ma moveplan objects from "+ma_moveplan_xml);
		System.out.println("Creating MamovePlan from "+ma_moveplan_xml);
		final MAMovePlan ma_moveplan_visible  = new MaMovePlanMUUtil().getTopologyPlan(new File(ma_moveplan_xml));
		if(ma_moveplan_visible == null){
			System.out.println("Ma Moveplan xml file "+ma_moveplan_xml+" is null");
			return;
		}
		System.out.println(" Injecting tpid");
		final MaMovePlanGenerator  gen = new MaMovePlanGenerator();
		gen.UpdateConfigPropertyWithTpidInTopologyPlan(ma_moveplan_visible);
		
		// The file names include the current time in milliseconds. Each output name is computed
		// separately, so later files can have a different timestamp.
		final String topologyFile_temp2_file = "/tmp/mp_"+System.currentTimeMillis()+".xml";
		System.out.println(" persisting tpid file at "+topologyFile_temp2_file);
		CloneLogger.logTraceMessage("Writing topologyplan with tpid  into temporary file "+ topologyFile_temp2_file);
		new MaMovePlanMUUtil().persistTopologyPlan(ma_moveplan_visible, new File(topologyFile_temp2_file));
		System.out.println(" Creating derive topologypaln from  "+topologyFile_temp2_file);
		// The derived plan is parsed again from the file that already has tpids. It therefore has
		// the same tpids and order as the visible plan, which the position-based lookup in
		// genericOptimization relies on.
		final MAMovePlan ma_moveplan_derive = new MaMovePlanMUUtil().getTopologyPlan(new File(topologyFile_temp2_file));
		System.out.println(" Invoking   optimizeListenAddressInServerConfig ...");
		// This runs before optimizeKeyStorePerDomain, whose listen address comparison reads the
		// visible plan that this call changes.
		new ServerConfigOptimization().optimizeListenAddressInServerConfig(ma_moveplan_visible);
		System.out.println(" Invoking   optimizeKeyStorePerDomain ...");
		new ServerConfigOptimization().optimizeKeyStorePerDomain( ma_moveplan_derive, ma_moveplan_visible);
		String topologyFile_temp_visible_file = "/tmp/mp_"+System.currentTimeMillis()+"_visible_updated.xml";
		System.out.println(" Persisting updated visible mamoveplan ... at " +topologyFile_temp_visible_file );
		CloneLogger.logTraceMessage("Writing topologyplan with tpid  into temporary file "+ topologyFile_temp_visible_file);
		new MaMovePlanMUUtil().persistTopologyPlan(ma_moveplan_visible, new File(topologyFile_temp_visible_file));
		String topologyFile_temp_derive_file = "/tmp/mp_"+System.currentTimeMillis()+"_derive_updated.xml";
		System.out.println(" Persisting updated visible mamoveplan ... at " +topologyFile_temp_derive_file );
		CloneLogger.logTraceMessage("Writing topologyplan with tpid  into temporary file "+ topologyFile_temp_derive_file);
		new MaMovePlanMUUtil().persistTopologyPlan(ma_moveplan_derive, new File(topologyFile_temp_derive_file));
		
		
	}
}
