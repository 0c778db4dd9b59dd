/*
 * Shrinks the OHS part of a visible move plan by linking its entries to a parallel derived move
 * plan, so fewer values remain for direct editing. processForOHS checks that the derived plan has
 * OHS components, then runs six passes in a fixed order: repeated WebLogicCluster values,
 * VirtualHost matched to Listen, Allow, ServerName, Alias under WebGateInstalldir, and removal of
 * READ_ONLY properties. Derived and visible OHS components, and their config groups by type, are
 * paired by list position and group type, so both plans must list OHS components in the same
 * order. Passes that set a visible property to READ_ONLY do so before the final removal pass runs.
 */
package oracle.as.t2p.optimization.grammar;

import java.io.File;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * The class has no fields, so each method works only on the plans and components passed to it, and
 * the code builds helper objects fresh for each call.
 */
public final class OHSOHSGrammarUtil {

	/**
	 * Edits both plans in place. Visible properties are removed or rescoped, and derived values
	 * are overwritten with tpids. Any exception from a pass stops the passes that follow it.
	 */
	public void processForOHS(MAMovePlan topologyPlan_derived, MAMovePlan topologyPlan_visible) throws Exception {

		List<MovableComponent> mc_ohs_derived_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_derived,
						"OHS");
		// The check looks only at the derived plan. If it has no OHS component, the visible plan
		// is left untouched, even where that plan has OHS components.
		if (ListUtil.isZeroSize(mc_ohs_derived_list)) {
			CloneLogger.logTraceMessage("Moveplan has no OHS movable component.");
			return;
		}
		CloneLogger.logTraceMessage("Trying to optimize remaining WebLogicCluster within OHS, if any...");
		optimizeRemainingWebLogicClusterWithinOHS(topologyPlan_derived, topologyPlan_visible);

		CloneLogger.logTraceMessage("\nTrying to optimize VirtualHost from the Listen directive...\n");
		optimizeVirtualHostWithinOHS(topologyPlan_derived, topologyPlan_visible);

		CloneLogger.logTraceMessage("\nTrying to optimize  allow configProperty ...\n");
		optimizeAllowCP(topologyPlan_visible);

		CloneLogger.logTraceMessage("\nTrying to optimize ServerName configProperty ...\n");
		optimizeServerName(topologyPlan_visible);

		CloneLogger.logTraceMessage("\nTrying to optimize Alias configProperty ...\n");
		optimizeOAMSSOAlias(topologyPlan_visible);

		// This pass runs last, so it sees the READ_ONLY scopes set by the VirtualHost and
		// WebLogicCluster passes above.
		CloneLogger.logTraceMessage("Removing all READ_ONLY config properties for OHS component only...");
		removeReadOnlyConfigPropertyFromOHS(topologyPlan_visible);
	}

	/**
	 * Both plans must hold OHS components, and in equal numbers. Otherwise the whole pass is
	 * skipped and nothing is changed, rather than pairing part of the list.
	 */
	private void optimizeVirtualHostWithinOHS(MAMovePlan topologyPlan_derived, MAMovePlan topologyPlan_visible)
			throws Exception {
		List<MovableComponent> mc_ohs_derived_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_derived,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_derived_list)) {
			CloneLogger.logTraceMessage("Derived MAMovePlan has no OHS movable component.");
			return;
		}
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			CloneLogger.logTraceMessage("Visible MAMovePlan has no OHS movable component.");
			return;
		}
		if (mc_ohs_derived_list.size() != mc_ohs_visible_list.size()) {
			CloneLogger.logTraceMessage(
					"Number of derived OHS component is not matching with number of visible OHS component.");
			return;
		}
		// The pairing is by index alone: derived component i goes with visible component i, and
		// names are not checked.
		for (int idx = 0; idx < mc_ohs_derived_list.size(); idx++) {
			optimizeVirtualHostWithinOHSPerMC(mc_ohs_derived_list.get(idx), mc_ohs_visible_list.get(idx));
		}

	}

	/**
	 * For each derived config group that holds both VirtualHost and Listen properties, each
	 * VirtualHost is matched to the first Listen value that fits. The visible VirtualHost with the
	 * same name and tpid, in visible groups of the same type, is then removed or made READ_ONLY.
	 * The derived VirtualHost value is replaced by the matched Listen's tpid.
	 */
	private void optimizeVirtualHostWithinOHSPerMC(MovableComponent mc_ohs_derived,
			MovableComponent mc_ohs_visible) throws Exception {
		if ((mc_ohs_derived == null) || (mc_ohs_visible == null)) {
			return;
		}
		List<ConfigGroup> cg_list_derived = MaMovePlanGetterUtil
				.getAllConfigGroupsFromMovableComponent(mc_ohs_derived);
		if (ListUtil.isZeroSize(cg_list_derived)) {
			return;
		}
		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil
				.getAllConfigGroupsFromMovableComponent(mc_ohs_visible);
		if (ListUtil.isZeroSize(cg_list_visible)) {
			return;
		}
		// for each config group
		for (ConfigGroup cg_derived : cg_list_derived) {
			if (cg_derived == null) {
				continue;
			}
			String cg_type_derived = cg_derived.getType();
			// get virtual host
			List<ConfigProperty> cp_list_derived_vh = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroup(cg_derived,
							"VirtualHost");
			// get listen
			List<ConfigProperty> cp_list_derived_listen = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroup(cg_derived,
							"Listen");
			// A group needs at least one VirtualHost and at least one Listen to take part. A group
			// with only one of them is skipped.
			if (ListUtil.isZeroSize(cp_list_derived_vh) || ListUtil.isZeroSize(cp_list_derived_listen)) {
				CloneLogger.logTraceMessage("Config group " + cg_type_derived
						+ "  has  either no virtualHost or no listen port.");
				continue;
			}
			CloneLogger.logTraceMessage("Processing Config file " + cg_type_derived + "  ; number of virtualHosts  = "
					+ cp_list_derived_vh.size() + "  and number of listen ports = " + cp_list_derived_listen.size());
			CloneLogger.logTraceMessage("\n VirtualHost(s) are = "
					+ this.getValuesOfConfigPropertyList(cp_list_derived_vh) + "\n  listen port(s) are = "
					+ this.getValuesOfConfigPropertyList(cp_list_derived_listen));

			CloneLogger.logTraceMessage("Matching Virtual host with Listen address ...");

			for (ConfigProperty cp_derived_vh : cp_list_derived_vh) {

				String derived_vh_value = cp_derived_vh.getValue();
				if (StringUtil.isEmpty(derived_vh_value)) {
					continue;
				}
				boolean is_VH_STARPORT = false;
				if (derived_vh_value.contains("*")) {
					is_VH_STARPORT = true;
				}
				boolean isListenMactching = false;
				ConfigProperty cp_derived_listen_matched = null;
				// Only the first matching Listen is used, because of the break. Empty Listen
				// values are skipped, and the rest are trimmed before matching. For example,
				// VirtualHost "*:7777" with Listen values ["8888", "7777"] matches the second one.
				for (ConfigProperty cp_derived_listen : cp_list_derived_listen) {
					if (StringUtil.isEmpty(cp_derived_listen.getValue())) {
						continue;
					}
					String listen_port = cp_derived_listen.getValue().trim();
					boolean isMatching = this.isVHMatchedWithListen(derived_vh_value, listen_port);

					if (isMatching) {
						CloneLogger.logTraceMessage(
								"Listen address and virtualHost matched; virtual host with value="
										+ derived_vh_value + "and tpid =" + cp_derived_vh.getTpid()
										+ "  , listen address with value =" + listen_port + "and tpid ="
										+ cp_derived_listen.getTpid());
						isListenMactching = true;
						cp_derived_listen_matched = cp_derived_listen;
						break;
					}
				}
				if (!isListenMactching) {
					continue;
				}

				// Visible groups are found by the derived group's type, so every visible group of
				// that type is searched, and there may be more than one.
				List<ConfigGroup> configGroup_list_visible = MaMovePlanGetterUtil
						.getAllConfigGroupByTypeFromMovableComponent(mc_ohs_visible, cg_type_derived);
				if (ListUtil.isZeroSize(configGroup_list_visible)) {
					continue;
				}
				for (ConfigGroup cg_visible : configGroup_list_visible) {
					List<ConfigProperty> cp_list_visible_vh = MaMovePlanGetterUtil
							.getAllConfigPropertiesByNameFromConfigGroup(cg_visible,
									"VirtualHost");

					if (ListUtil.isZeroSize(cp_list_visible_vh)) {
						CloneLogger.logTraceMessage(
								" Unable to get virtualHost config property from visible moveplan for config file "
										+ cg_type_derived);
						continue;
					}
					int idx_vh = 0;
					for (ConfigProperty cp_visible_vh : cp_list_visible_vh) {

						// match value
						if (MaMovePlanRemoveUtil.isConfigPropertyMatchingByNameAndTpId(cp_visible_vh,
								cp_derived_vh)) {
							CloneLogger.logTraceMessage(
									"From visible moveplan, for config file =" + cg_type_derived
											+ "  will try to remove virtualHost where value ="
											+ cp_visible_vh.getValue() + " and TPID =" + cp_visible_vh.getTpid()
											+ "\n");
							// The visible VirtualHost is deleted only when canIgnoreConfigProperty
							// accepts every child property. A VirtualHost with no children counts
							// as fully ignorable and is removed.
							boolean ignoreAllChildCP = true;
							List<ConfigProperty> child_cp_list_visible_vh = cp_visible_vh.getConfigProperty();
							if (ListUtil.isNonZeroSize(child_cp_list_visible_vh)) {
								for (ConfigProperty cp_child_vh : child_cp_list_visible_vh) {
									if (!MaMovePlanRemoveUtil.canIgnoreConfigProperty(cp_child_vh)) {
										ignoreAllChildCP = false;
										break;
									}
								}
							}
							if (ignoreAllChildCP) {
								CloneLogger.logTraceMessage("Removing virtulaHost from visible moveplan");
								MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromConfigGroup(cg_visible,
										cp_derived_vh);

							} else {
								// need to set metadata to read only
								CloneLogger.logTraceMessage(
										"Visible virtualHost has some other config properties. It won't be remove from visible moveplan. Setting scope to READ_ONLY.");
								// When a child needs to stay, the property is kept but made
								// READ_ONLY, so the final pass can deal with it. Its value is
								// replaced with marker text that names the Listen tpid.
								cp_visible_vh.getItemMetadata().setScope(DataScope.READ_ONLY);
								cp_visible_vh.setValue(
										"WILL BE DERIVED FROM LISTEN ADDRESS, " + cp_derived_listen_matched.getTpid());

							}

							// update derived moveplan copy of virtualHost value
							CloneLogger.logTraceMessage("Updating value of virtualHost with tpid "
									+ cp_derived_vh.getTpid() + "  to tpid of Listen address "
									+ cp_derived_listen_matched.getTpid() + " in derived moveplan.");
							// Runs in both branches. The derived VirtualHost now holds the Listen
							// tpid in place of its literal value. This happens only when a visible
							// counterpart matched by name and tpid.
							cp_derived_vh.setValue(cp_derived_listen_matched.getTpid());

						}

						idx_vh++;
					}
				}
			}
		}

	}

	/**
	 * Used only to build trace text. Each value is followed by " , ", including the last one, and
	 * a null list gives "".
	 */
	private String getValuesOfConfigPropertyList(List<ConfigProperty> cp_list) {
		if (cp_list == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (ConfigProperty cp : cp_list) {
			sb.append(cp.getValue());
			sb.append(" , ");
		}
		return sb.toString();
	}

	/**
	 * Collects only the values that do not contain the given marker, and logs how many were
	 * excluded and how many were kept. A null marker or a null value counts as included; a null
	 * value is appended as "null". Example: marker "X", values ["a", "bX"] gives "a , ", with one
	 * excluded and one included. The caller treats an empty result as meaning that every value is
	 * already derived.
	 */
	private String getValuesOfConfigPropertyList(List<ConfigProperty> cp_list, String ifValueDoesNotContain) {
		if (cp_list == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int counter_Exclude = 0;
		int counter_include = 0;
		for (ConfigProperty cp : cp_list) {
			if ((ifValueDoesNotContain == null) || (cp.getValue() == null)
					|| !cp.getValue().contains(ifValueDoesNotContain)) {
				counter_include++;
				sb.append(cp.getValue());
				sb.append(" , ");
			} else {
				counter_Exclude++;
			}

		}
		if (counter_Exclude > 0) {
			CloneLogger.logTraceMessage("Number of config properties whose values contain specific String "
					+ ifValueDoesNotContain + " is=" + counter_Exclude
					+ " , that means their values are already derived.");
		}
		if (counter_include > 0) {
			CloneLogger.logTraceMessage(
					"Number of config properties whose values does not contain specific String "
							+ ifValueDoesNotContain + " is=" + counter_include
							+ " , that means their values are not yet derived.");

		}
		return sb.toString();
	}

	/**
	 * Both strings are trimmed, and the VirtualHost needs a colon with text after it. If the
	 * VirtualHost contains "*", only its part after the first colon is compared. A bare-port
	 * Listen must equal that part, and a host:port Listen must contain "*" and have the same port.
	 * Otherwise, the two whole strings must be equal. Examples: "*:7777" matches "7777" and
	 * "*:7777", but not "web:7777". "web:80" matches "web:80" but not "80".
	 */
	private boolean isVHMatchedWithListen(String vh_value, String listenValue) {
		if (StringUtil.isEmpty(vh_value) || StringUtil.isEmpty(listenValue)) {
			return false;
		}
		// Rejects a VirtualHost that has no colon at all, such as "web", before anything else is
		// checked.
		if ((vh_value.indexOf(":")) < 0) {
			return false;
		}

		vh_value = vh_value.trim();
		listenValue = listenValue.trim();
		boolean is_VH_STARPORT = false;
		if (vh_value.contains("*")) {
			is_VH_STARPORT = true;
		}

		// Rejects a trailing colon such as "web:", since there would be no port to compare.
		if ((vh_value.indexOf(":")) >= vh_value.length() - 1) {
			return false;
		}
		// The text after the first colon, so "*:7777" gives "7777".
		String virtual_port = vh_value.substring(vh_value.indexOf(":") + 1);
		if (is_VH_STARPORT) {

			if ((listenValue.indexOf(":")) < 0) {
				if (listenValue.equals(virtual_port)) {
					return true;
				}

			} else {
				if (listenValue.indexOf(":") >= listenValue.length() - 1) {
					return false;
				}
				// A Listen with a specific host cannot match a wildcard VirtualHost, even when the
				// ports are equal.
				if (!listenValue.contains("*")) {
					return false;
				}
				String listen_port = listenValue.substring(listenValue.indexOf(":") + 1);
				if (listen_port.equals(virtual_port)) {
					return true;
				} else {
					return false;
				}

			}

		} else {
			if (vh_value.equals(listenValue)) {
				return true;
			} else {
				return false;
			}

		}
		// Reached only when a wildcard VirtualHost meets a bare-port Listen with a different port.
		return false;
	}

	/**
	 * Uses the same rules as the VirtualHost pass: both plans need OHS components in equal
	 * numbers, paired by index, or the pass is skipped.
	 */
	private void optimizeRemainingWebLogicClusterWithinOHS(MAMovePlan topologyPlan_derived,
			MAMovePlan topologyPlan_visible) throws Exception {
		List<MovableComponent> mc_ohs_derived_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_derived,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_derived_list)) {
			CloneLogger.logTraceMessage("Derived MAMovePlan has no OHS movable component.");
			return;
		}
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			CloneLogger.logTraceMessage("Visible MAMovePlan has no OHS movable component.");
			return;
		}
		if (mc_ohs_derived_list.size() != mc_ohs_visible_list.size()) {
			CloneLogger.logTraceMessage(
					"Number of derived OHS component does not match with the number of visible OHS component.");
			return;
		}
		for (int idx = 0; idx < mc_ohs_derived_list.size(); idx++) {
			optimizeRemainingWebLogicClusterWithinOHSPerMC(mc_ohs_derived_list.get(idx),
					mc_ohs_visible_list.get(idx));
		}
	}

	/**
	 * In each derived config group, WebLogicCluster values that do not yet contain the shared id
	 * are compared with one another. Each later entry with an equal value is linked to the tpid of
	 * the earliest entry, through setValueInWCCP. The visible groups used for this are the ones of
	 * the same type, found by file name.
	 */
	private void optimizeRemainingWebLogicClusterWithinOHSPerMC(MovableComponent mc_ohs_derived,
			MovableComponent mc_ohs_visible) throws Exception {
		if ((mc_ohs_derived == null) || (mc_ohs_visible == null)) {
			return;
		}
		List<ConfigGroup> cg_list_derived = MaMovePlanGetterUtil
				.getAllConfigGroupsFromMovableComponent(mc_ohs_derived);
		if (ListUtil.isZeroSize(cg_list_derived)) {
			return;
		}
		// A value that contains this shared id is treated as already derived, that is, as already
		// holding a tpid reference. Such a value is not compared again.
		String timeStampAsUniqueIdInTpId = MaMovePlanGenerator.UNIQUE_ID_COMMON_IN_EACH_TPID;
		CloneLogger.logTraceMessage(
				"Unique time stamp used in all config proerties tpid is =" + timeStampAsUniqueIdInTpId);
		for (ConfigGroup cg_derived : cg_list_derived) {
			if (cg_derived == null) {
				continue;
			}
			String cg_type_derived_isAFileName = cg_derived.getType();
			// get WebLogicCluster
			List<ConfigProperty> wc_cp_list_derived_from_cg = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroup(cg_derived, "WebLogicCluster");
			if (ListUtil.isZeroSize(wc_cp_list_derived_from_cg)) {
				CloneLogger.logTraceMessage("Config file " + cg_type_derived_isAFileName
						+ "  does not contain a WebLogic Cluster which need to be optimized..");
				continue;
			}
			CloneLogger
					.logTraceMessage(
							"In config file " + cg_type_derived_isAFileName
									+ "  number of remaining WebLogic Clusters = " + wc_cp_list_derived_from_cg
											.size());

			// Collects only the values that are not yet derived. An empty result means every
			// WebLogicCluster in this group already refers to a tpid, so the group is skipped.
			String underivedValues = this.getValuesOfConfigPropertyList(wc_cp_list_derived_from_cg,
					timeStampAsUniqueIdInTpId);

			if ((underivedValues == null) || (underivedValues.length() <= 0)) {
				CloneLogger.logTraceMessage("In config file " + cg_type_derived_isAFileName
						+ " , no WebLogic Clusters left whose values need to be derived.");
				continue;
			}
			CloneLogger.logTraceMessage("In config file " + cg_type_derived_isAFileName
					+ "  following WebLogic Clusters values are not derived :\n" + underivedValues);
			int idx = 0;
			List<ConfigGroup> configGroup_list_visible = MaMovePlanGetterUtil
					.getAllConfigGroupByTypeFromMovableComponent(mc_ohs_visible, cg_type_derived_isAFileName);
			if (ListUtil.isZeroSize(configGroup_list_visible)) {
				CloneLogger.logTraceMessage(" Unable to get configGroup from visible moveplan "
						+ " for config file = " + cg_type_derived_isAFileName);
				continue;
			}

			// The outer loop stops one short of the end, because each entry is compared only with
			// the entries after it, and the last entry has none. Example: values [A, B, A] give
			// entry 2 the tpid of entry 0, while B has no later copy.
			for (idx = 0; idx < (wc_cp_list_derived_from_cg.size() - 1); idx++) {
				if (wc_cp_list_derived_from_cg.get(idx) == null) {
					continue;
				}
				String derived_wc_value = wc_cp_list_derived_from_cg.get(idx).getValue();
				if (StringUtil.isEmpty(derived_wc_value)) {
					continue;
				}
				derived_wc_value = derived_wc_value.trim();
				// An entry is used as the reference only if it is not yet derived and
				// OHSJ2EEGrammarUtil accepts its value pattern. A fresh OHSJ2EEGrammarUtil is
				// created for each entry.
				if (((timeStampAsUniqueIdInTpId == null)
						|| !derived_wc_value.contains(timeStampAsUniqueIdInTpId))
						&& new OHSJ2EEGrammarUtil()
								.validateWebLogicClusterValuePattern(derived_wc_value)) {
					int idx_matched = 0;
					CloneLogger.logTraceMessage("From configGroup " + cg_derived.getType()
							+ " checking same WebLogic Cluster " + derived_wc_value + "  value... ");
					for (int k = idx + 1; k < wc_cp_list_derived_from_cg.size(); k++) {
						if (wc_cp_list_derived_from_cg.get(k) == null) {
							continue;
						}
						String value_of_other_wc = wc_cp_list_derived_from_cg.get(k).getValue();
						if (StringUtil.isEmpty(value_of_other_wc)) {
							continue;
						}
						value_of_other_wc = value_of_other_wc.trim();
						// The comparison is exact and case-sensitive, on trimmed values. Values
						// with different spacing inside them do not count as equal.
						if (value_of_other_wc.equals(derived_wc_value)) {
							idx_matched++;
							ConfigProperty cp_matched = wc_cp_list_derived_from_cg.get(k);
							this.setValueInWCCP(configGroup_list_visible, cg_type_derived_isAFileName,
									cp_matched, wc_cp_list_derived_from_cg.get(idx).getTpid());

						}
					}
					CloneLogger.logTraceMessage("In configGroup " + cg_type_derived_isAFileName
							+ " , number of matched WebLogic Clusters for " + derived_wc_value + " is  = "
							+ idx_matched);

				}
			}
		}
	}

	/**
	 * Searches every visible group in the list for WebLogicCluster properties whose name and tpid
	 * equal those of the derived duplicate. Each one found is removed if all its children are
	 * READ_ONLY; otherwise it is itself set to READ_ONLY.
	 */
	private void setValueInWCCP(List<ConfigGroup> configGroup_list_visible, String cg_type_derived,
			ConfigProperty cp_derived_wc, String setTpid) {
		for (ConfigGroup cg_visible : configGroup_list_visible) {
			List<ConfigProperty> cp_list_visible_wc = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroup(cg_visible, "WebLogicCluster");

			if (ListUtil.isZeroSize(cp_list_visible_wc)) {
				CloneLogger.logTraceMessage(" Unable to get WebLogic Cluster configproperty from visible configGroup "
						+ cg_type_derived);
				continue;
			}

			for (ConfigProperty cp_visible_wc : cp_list_visible_wc) {

				// match value
				if (MaMovePlanRemoveUtil.isConfigPropertyMatchingByNameAndTpId(cp_visible_wc, cp_derived_wc)) {
					CloneLogger.logTraceMessage("WebLogic Cluster " + cp_visible_wc.getTpid() + " is matching with "
							+ setTpid);
					boolean ignoreAllChildCP = MaMovePlanRemoveUtil
							.isAllChildrenConfigPropertyAreReadOnly(cp_visible_wc);
					if (ignoreAllChildCP) {
						CloneLogger.logTraceMessage("Removing WebLogic Cluster from visible moveplan for OHS ");
						MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromConfigGroup(cg_visible,
								cp_derived_wc);

					} else {
						// need to set metadata to read only
						CloneLogger.logTraceMessage(
								"Visible WebLogic Cluster contains some READ_WRITE configProperties. . So it won't be removed from visible moveplan. Setting scope to READ_ONLY.");
						cp_visible_wc.getItemMetadata().setScope(DataScope.READ_ONLY);
					}

					// update derived moveplan copy of wc's value
					CloneLogger.logTraceMessage(
							"In derived moveplan setting value of WebLogic Cluster with tpid "
									+ cp_derived_wc.getTpid() + " to " + setTpid + "\n");
					// The derived duplicate takes the reference tpid only when a visible
					// counterpart was found. With no match, the derived value stays as it was.
					cp_derived_wc.setValue(setTpid);
				}

			}
		}
	}

	/**
	 * Delegates the removal for each visible OHS component to MaMovePlanRemoveUtil. This pass
	 * works only on the visible plan.
	 */
	private void removeReadOnlyConfigPropertyFromOHS(MAMovePlan topologyPlan_visible) {
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			CloneLogger.logTraceMessage("Moveplan has no OHS movable component.");
			return;
		}
		for (MovableComponent mc_ohs_visible : mc_ohs_visible_list) {
			MaMovePlanRemoveUtil.removeAllReadOnlyConfigPropertyFromMovableComponent(mc_ohs_visible);
		}
	}

	/**
	 * Works only on the visible plan. The derived plan is not read.
	 */
	private void optimizeAllowCP(MAMovePlan topologyPlan_visible) throws Exception {
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			return;
		}
		for (MovableComponent mc_ohs_visible : mc_ohs_visible_list) {
			optimizeAllowCPPerMC(mc_ohs_visible);
		}
	}

	/**
	 * Looks only at READ_WRITE properties named exactly "Allow". One is removed from the component
	 * when its value is empty or equals "from all" in any letter case. For example, "From All" is
	 * removed, but "from localhost" stays.
	 */
	private void optimizeAllowCPPerMC(MovableComponent mc_ohs_visible) throws Exception {
		if (mc_ohs_visible == null) {
			return;
		}

		String name = "Allow";

		// get the config property whose name is Allow
		List<ConfigProperty> allow_cp_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc_ohs_visible, name,
						DataScope.READ_WRITE);
		if (ListUtil.isZeroSize(allow_cp_list)) {
			return;
		}

		for (ConfigProperty cp : allow_cp_list) {
			if (cp == null) {
				continue;
			}
			// Keeps only properties whose name is exactly "Allow", compared case-sensitively. A
			// null entry or a null name is skipped.
			if ((cp.getName() == null) || !cp.getName().equals(name)) {
				continue;
			}
			if (StringUtil.isEmpty(cp.getValue()) || cp.getValue().equalsIgnoreCase("from all")) {
				CloneLogger.logTraceMessage(
						"Removing Allow from visible OHS as its value is from all and it will not be changed.");
				MaMovePlanRemoveUtil
						.removeAllMatchingConfigPropertyFromMovableComponent(mc_ohs_visible, cp);
			}
		}

	}

	private void optimizeServerName(MAMovePlan topologyPlan_visible) throws Exception {
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			return;
		}
		for (MovableComponent mc_ohs_visible : mc_ohs_visible_list) {
			optimizeServerNamePerMC(mc_ohs_visible);
		}
	}

	/**
	 * Each READ_WRITE property named exactly "ServerName" is passed to
	 * HostPortOptimizationUtil.optimizeHostColonPort, with a new HostPortOptimizationUtil for each
	 * one. Properties with other scopes are not touched.
	 */
	private void optimizeServerNamePerMC(MovableComponent mc_ohs_visible) throws Exception {
		if (mc_ohs_visible == null) {
			return;
		}

		String name = "ServerName";

		// get the config property whose name is ServerName
		List<ConfigProperty> allow_cp_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc_ohs_visible, name,
						DataScope.READ_WRITE);
		if (ListUtil.isZeroSize(allow_cp_list)) {
			return;
		}

		for (ConfigProperty cp : allow_cp_list) {
			if (cp == null) {
				continue;
			}
			if ((cp.getName() == null) || !cp.getName().equals(name)) {
				continue;
			}
			new HostPortOptimizationUtil().optimizeHostColonPort(mc_ohs_visible, cp);
		}

	}

	private void optimizeOAMSSOAlias(MAMovePlan topologyPlan_visible) throws Exception {
		CloneLogger.logTraceMessage("1 ");
		List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
						"OHS");
		if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
			return;
		}
		for (MovableComponent mc_ohs_visible : mc_ohs_visible_list) {
			optimizeOAMSSOAlias(mc_ohs_visible);
		}

	}

	/**
	 * Needs at least one READ_WRITE WebGateInstalldir and at least one READ_WRITE Alias, or it
	 * returns early. An Alias whose value starts with "/oamsso" and contains a WebGateInstalldir
	 * path has that path replaced with a placeholder that carries the WebGateInstalldir's tpid.
	 */
	private void optimizeOAMSSOAlias(MovableComponent mc_ohs_visible) throws Exception {
		CloneLogger.logTraceMessage("2 ");
		if (mc_ohs_visible == null) {
			return;
		}
		String name_webgateInstalldir = "WebGateInstalldir";
		// get the config property whose name is WebGateInstalldir
		List<ConfigProperty> webgateInstalldir_cp_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc_ohs_visible,
						name_webgateInstalldir, DataScope.READ_WRITE);
		if (ListUtil.isZeroSize(webgateInstalldir_cp_list)) {
			CloneLogger.logTraceMessage("No WebGateInstalldir config property is there.");
			return;
		}

		String name_alias = "Alias";
		// get the config property whose name is Alias
		List<ConfigProperty> alias_cp_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromMovableComponentBasedOnScope(mc_ohs_visible, name_alias,
						DataScope.READ_WRITE);
		if (ListUtil.isZeroSize(alias_cp_list)) {
			CloneLogger.logTraceMessage("No Alias config property is there.");
			return;
		}

		for (ConfigProperty cp_alias : alias_cp_list) {
			// The prefix test is case-sensitive, and an Alias with a null value is skipped.
			if ((cp_alias.getValue() != null)
					&& cp_alias.getValue().startsWith("/oamsso")) {

				for (ConfigProperty cp_webgateInstalldir : webgateInstalldir_cp_list) {
					String webgateInstllDir = this
							.getValueAfterRemovingQuote(cp_webgateInstalldir.getValue());
					String webgateInstllDir_with_pathsep = webgateInstllDir;
					// Adds a separator at the end so that only whole directory names match. With
					// "/" as the separator, "/w/webgate" becomes "/w/webgate/", which does not
					// match inside "/w/webgate2/x".
					if (!webgateInstllDir.endsWith(File.separator)) {
						webgateInstllDir_with_pathsep = webgateInstllDir + File.separator;
					}
					if (cp_alias.getValue().contains(webgateInstllDir_with_pathsep)) {
						// This runs once for each WebGateInstalldir whose path appears in the
						// Alias value. The tpid of that WebGateInstalldir becomes the reference.
						this.removeCPFromVisibleAndUpdateInDeriveForPath(mc_ohs_visible, cp_alias,
								webgateInstllDir_with_pathsep, cp_webgateInstalldir.getTpid());
					}

				}
			}
		}

	}

	/**
	 * Trims the value, removes every double quote wherever it appears, and trims again. For
	 * example, ' "/a b" ' becomes "/a b". A null value is returned as null.
	 */
	private String getValueAfterRemovingQuote(String value1) {
		if (value1 == null) {
			return value1;
		}
		value1 = value1.trim();
		if (value1.contains("\"")) {
			value1 = value1.replace("\"", "");
		}
		value1 = value1.trim();
		return value1;
	}

	/**
	 * Returns without changes if any argument is null, or if the property's value is null.
	 */
	private void removeCPFromVisibleAndUpdateInDeriveForPath(MovableComponent mc_visible,
			ConfigProperty cp_visible, String pathNeedToBeReplaced_endWithPathSep, String referenceTpId) {
		if ((mc_visible == null) || (cp_visible == null) || (cp_visible.getValue() == null)
				|| (pathNeedToBeReplaced_endWithPathSep == null) || (referenceTpId == null)) {
			return;
		}
		// The placeholder ends with a separator because the replaced path also ends with one, so
		// the rest of the path stays separated.
		String newIdForValue = "PATH_SUBSTITUTE_WITH_TPID_" + referenceTpId
				+ "_UNIQUE_IDENTIFIER" + File.separator;
		// Adds the separator here even if the caller left it off, keeping the two ends in line.
		if (!pathNeedToBeReplaced_endWithPathSep.endsWith(File.separator)) {
			pathNeedToBeReplaced_endWithPathSep = pathNeedToBeReplaced_endWithPathSep + File.separator;
		}

		// String.replace changes every occurrence of the path. With "/" as the separator,
		// directory "/w/" and tpid T turn "/oamsso /w/a" into "/oamsso
		// PATH_SUBSTITUTE_WITH_TPID_T_UNIQUE_IDENTIFIER/a". That new value is then handed to
		// MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet.
		newIdForValue = cp_visible.getValue().replace(pathNeedToBeReplaced_endWithPathSep, newIdForValue);
		CloneLogger.logTraceMessage("Value of config property was ="
				+ cp_visible.getValue()
				+ " , "
				+ "the portion of path "
				+ pathNeedToBeReplaced_endWithPathSep
				+ " will be replced with "
				+ referenceTpId
				+ " . Finally the value of the config property will be set to "
				+ newIdForValue);

		// remove CP then
		MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_visible,
				newIdForValue);

	}

}
