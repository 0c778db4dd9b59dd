/*
 * Gathers host listen addresses and keystore settings from J2EE servers, node managers and OHS
 * components of a visible move plan into APPTIER_CONFIG and WEBTIER_CONFIG groups of an
 * ApplicationTopology component. It removes those settings from the visible components and hands
 * their internal-plan counterparts, found by tpid, placeholder identifiers through
 * MaMovePlanRemoveUtil. Each public optimize method is gated by flags set through the setters.
 * optimizeNodeManager only reads an existing APPTIER_CONFIG group, so unless the plan already has
 * one, optimizeAppTierParams must run first. The static map unique_tpid_2nd records each
 * placeholder with the text it stands for.
 */
package oracle.as.t2p.optimization.grammar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.grammar.j2ee.PathOptimization;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Holds per-run state: the cached internal-plan property lists and the listen-address map are
 * filled by the public optimize methods. An instance should therefore be configured with the
 * setters and then driven through optimizeAppTierParams before its later steps read that state.
 */
public class CommonParameterOptimization {

	/**
	 * Feature flags, all false by default, so every step gated on one does nothing until the
	 * matching setter enables it.
	 */
	private boolean sameHostTopology = false;
	private boolean samePortNumber = false;
	private boolean startupModeProduction = false;
	private boolean sameMachinConfig = false;
	private boolean sameAdminServerCredential = false;
	private boolean sameNodeManagerCredential = false;
	private boolean optimizeDomainLocation = false;

	/**
	 * Counters that number newly created host entries as AppTierHost1, AppTierHost2 and so on, and
	 * WebTierHost1 and so on. Being static, they are shared by every instance and keep counting
	 * across runs while the class stays loaded.
	 */
	private static int idx_appTierHost = 1;
	private static int idx_webTierHost = 1;

	/**
	 * Collects server entries whose read-write Listen Address is empty.
	 * performOptimizationOnEachServer adds such a server and then stops processing it.
	 */
	List<ConfigProperty> cp_servers_non_listenAddress = new ArrayList<ConfigProperty>();

	/**
	 * Maps a placeholder key such as MAMP_FATOPOLOGY_SECTION_T1_UNIQUE_IDENTIFIER or
	 * MAMP_SEC_OPT_T5_UNIQUE_IDENTIFIER to the original text it stands for. Writers check
	 * containsKey first, so the first value recorded for a key wins. The map is static, so it is
	 * shared across instances, and TreeMap keeps its keys sorted.
	 */
	private static Map<String, String> unique_tpid_2nd = new TreeMap<String, String>();

	/**
	 * Read-write properties of the J2EEDomain components of the internal plan. Visible properties
	 * are matched into this list by tpid, so the right internal copy receives the placeholder.
	 */
	private List<ConfigProperty> cp_list_rw_from_j2ee_after_first_opt = new ArrayList<ConfigProperty>();

	private boolean sameManagedServerPortAsSource = false;
	/**
	 * Maps listen address to domain name to server names. It is filled by addServerNameToMap
	 * during server processing and read by updateLACPDescriptionINCommonSection to build host
	 * descriptions.
	 */
	private Map<String, Map<String, List<String>>> laVsDoaminsWithServerNames = new HashMap<String, Map<String, List<String>>>();

	/**
	 * Name of the domain whose servers are being processed. It is set before each domain's server
	 * loop so that addServerNameToMap files servers under the right domain.
	 */
	private String domainName = null;


	/**
	 * These stay null until optimizeNodeManager or the public OHS method fills them.
	 * removeCPFromVisibleAndUpdateInDerive returns without doing anything while the list it is
	 * given is null.
	 */
	List<ConfigProperty> cp_list_rw_from_nm_after_first_opt = null;
	List<ConfigProperty> cp_list_rw_from_ohs_after_first_opt = null;
	List<ConfigProperty> cp_list_rw_from_essext_after_first_opt = null;
	List<ConfigProperty> cp_list_rw_from_bi_after_first_opt = null;

	/**
	 * Runs only when sameHostTopology is set and both plans contain J2EEDomain components with
	 * read-write properties in the internal plan. The steps run in a fixed order: server
	 * optimization fills laVsDoaminsWithServerNames and unique_tpid_2nd, and the description and
	 * machine-name steps that follow read them.
	 */
	public void optimizeAppTierParams(MAMovePlan mapl_int_after_opt, MAMovePlan mampl_visible) throws Exception {

		if (!sameHostTopology) {
			return;
		}

		// The visible J2EEDomain list is fetched here only to decide whether to continue;
		// performJ2EEOptimization fetches it again.
		List<MovableComponent> mc_list_visible = MaMovePlanGetterUtil
				.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible, "J2EEDomain");

		if (ListUtil.isZeroSize(mc_list_visible)) {
			CloneLogger.logTraceMessage("No J2EEDomain movable component.");
			return;
		}

		List<MovableComponent> mc_list_derive = MaMovePlanGetterUtil
				.getAllTopMCFromMAMPBasedOnComponentType(mapl_int_after_opt, "J2EEDomain");

		if (ListUtil.isZeroSize(mc_list_derive)) {
			CloneLogger
					.logTraceMessage("There are no  J2EEDomain in internal MaMovePlan after first optimization. ");
			return;
		}

		// This cached list is the lookup table that later steps use to find, by tpid, the internal
		// counterpart of each visible J2EE property.
		cp_list_rw_from_j2ee_after_first_opt = MaMovePlanGetterUtil
				.getAllCPByNameFromMCListBasedOnScope(mc_list_derive, null, DataScope.READ_WRITE);

		if (ListUtil.isZeroSize(cp_list_rw_from_j2ee_after_first_opt)) {
			CloneLogger
					.logTraceMessage("There are no  READ_WRITE Config Properties from J2EEDomains after first optimization. ");
			return;
		}

		CloneLogger
				.logTraceMessage("Number of READ_WRITE Config Properties from J2EEDomain after first optimization ="
						+ cp_list_rw_from_j2ee_after_first_opt.size());

		// Must run before updateLACPDescriptionINCommonSection and
		// optimizeSameMachinConfigTopology, because it records the listen addresses and
		// placeholder values that those two steps look up.
		performJ2EEOptimization(mampl_visible);

		optimizeForSamePortINTM(mampl_visible);

		updateLACPDescriptionINCommonSection(mampl_visible);

		optimizeStartupModeProduction(mampl_visible);

		optimizeSameMachinConfigTopology(mampl_visible);
	}

	/**
	 * Gets or creates the APPTIER_CONFIG group and processes every SERVER_CONFIG group of each
	 * visible domain against it. Afterwards it removes the SERVER_CONFIG groups from the visible
	 * J2EEDomain components, so whatever was not moved into the common section leaves the visible
	 * plan along with them.
	 */
	private void performJ2EEOptimization(MAMovePlan mampl_visible) throws Exception {

		List<MovableComponent> mc_list_visible = MaMovePlanGetterUtil
				.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible, "J2EEDomain");

		ConfigGroup appTierTopologyCGForCommonSection = getAnyTierTopologyCGFromCommonSection(
				mampl_visible, "APPTIER_CONFIG");

		if (appTierTopologyCGForCommonSection == null) {
			CloneLogger.logTraceMessage("Unable to build AppTier topology group.");
			return;
		}

		// Overwrites the description on every run, including on a group the plan already had.
		appTierTopologyCGForCommonSection.setDescription("Apptier host configuration");

		// Domains are processed in list order, so host entries created for earlier domains are
		// found and reused by later ones.
		for (MovableComponent mc_visible : mc_list_visible) {

			performServerConfigOptimizationPerDomain(mc_visible, appTierTopologyCGForCommonSection);
		}

		// remove server config after optimization
		MaMovePlanRemoveUtil.removeCGFromMAMovePlan(mampl_visible, "J2EEDomain",
				"SERVER_CONFIG", true);
	}

	/**
	 * Skips a domain that has no SERVER_CONFIG group, leaving domainName unchanged in that case.
	 */
	private void performServerConfigOptimizationPerDomain(MovableComponent mc_visible,
			ConfigGroup appTierTopologyCGForCommonSection) throws Exception {

		if (mc_visible == null) {
			return;
		}

		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil
				.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "SERVER_CONFIG");

		if (ListUtil.isZeroSize(cg_list_visible)) {
			return;
		}

		// Must be set before the server loop, since addServerNameToMap reads this field rather
		// than a parameter.
		domainName = mc_visible.getComponentName();

		CloneLogger.logTraceMessage("Number of server config groups =" + cg_list_visible.size());

		CloneLogger
				.logTraceMessage("Performing listen address and key store optimization per server ...");

		// The counter only numbers the log lines, starting at 0.
		int idx = 0;
		for (ConfigGroup cg : cg_list_visible) {

			CloneLogger
					.logTraceMessage("Performing listen address and key store optimization per server "
							+ (idx++));
			performOptimizationPerServerGroup(cg, appTierTopologyCGForCommonSection, mc_visible);

		}

	}

	/**
	 * Each child property of a SERVER_CONFIG group is one server, and that server's own children
	 * are its settings.
	 */
	private void performOptimizationPerServerGroup(ConfigGroup cg,
			ConfigGroup appTierTopologyCGForCommonSection, MovableComponent mc_visible)
			throws Exception {

		if (cg == null) {
			return;
		}

		// A group with no children is skipped without error.
		List<ConfigProperty> cp_list_servers = cg.getConfigProperty();

		if (ListUtil.isZeroSize(cp_list_servers)) {
			return;
		}

		for (ConfigProperty cp_each_server : cp_list_servers) {

			performOptimizationOnEachServer(cp_each_server, appTierTopologyCGForCommonSection,
					mc_visible);
		}

	}

	/**
	 * Finds a server's Listen Address and its keystore pairs, then moves each into the host entry
	 * that matches the listen address. If a name occurs twice among the children, the last
	 * occurrence wins. An empty Listen Address ends processing at once, so that server's keystores
	 * stay in the visible plan.
	 */
	private void performOptimizationOnEachServer(ConfigProperty cp_each_server,
			ConfigGroup appTierTopologyCGForCommonSection, MovableComponent mc_visible)
			throws Exception {

		if (cp_each_server == null) {
			return;
		}

		List<ConfigProperty> cp_each_server_props = cp_each_server.getConfigProperty();

		if (ListUtil.isZeroSize(cp_each_server_props)) {
			return;
		}

		String listen_address = null;

		ConfigProperty cp_la = null;
		ConfigProperty cp_cik = null;
		ConfigProperty cp_cikp = null;
		ConfigProperty cp_cipka = null;
		ConfigProperty cp_cipkp = null;
		ConfigProperty cp_ctk = null;
		ConfigProperty cp_ctkp = null;
		String server_name = null;
		// The settings are scanned in one pass. Each variable keeps the last read-write property
		// with its name, and all but the Server Name are ignored unless read-write.
		for (ConfigProperty cp_prop : cp_each_server_props) {

			if (cp_prop == null || cp_prop.getName() == null) {
				continue;
			}

			// Server Name is read before the read-write filter, so a read-only name still labels
			// the server in the host description.
			if (cp_prop.getName().equals("Server Name")) {
				server_name = cp_prop.getValue();
			}

			// Properties that are not read-write are never moved or replaced.
			if (!MaMovePlanUtil.isCPReadWrite(cp_prop)) {
				continue;
			}

			if (cp_prop.getName().equals("Listen Address")) {

				listen_address = cp_prop.getValue();
				// Returning here rather than continuing also skips every keystore of this server,
				// even one that appeared earlier in the list.
				if (StringUtil.isEmpty(listen_address)) {
					cp_servers_non_listenAddress.add(cp_each_server);
					return;
				}

				// Only a non-empty read-write Listen Address reaches this point, which is why the
				// check below only needs to test for null.
				cp_la = cp_prop;

			} else if (cp_prop.getName().equals("Custom Identity Keystore File")) {

				cp_cik = cp_prop;
			} else if (cp_prop.getName()
					.equals("Custom Identity Keystore Passphrase File")) {

				cp_cikp = cp_prop;
			} else if (cp_prop.getName().equals("Custom Identity Private Key Alias")) {

				cp_cipka = cp_prop;
			} else if (cp_prop.getName().equals(
					"Custom Identity Private Key Passphrase File")) {

				cp_cipkp = cp_prop;
			} else if (cp_prop.getName().equals("Custom Trust Keystore File")) {

				cp_ctk = cp_prop;
			} else if (cp_prop.getName()
					.equals("Custom Trust Keystore Passphrase File")) {

				cp_ctkp = cp_prop;
			}

		}

		// for listen address, it should be present
		if (cp_la != null && cp_la.getValue() != null) {

			CloneLogger
					.logTraceMessage("Performing Listen Address optimization where tpid and value are "
							+ cp_la.getTpid() + " " + cp_la.getValue());
			// With both keystore arguments null, the lookup returns just the listen address tpid
			// of the found or newly created host entry, for example [T1].
			List<String> tpIdList = getReferedTpIdListFromCommonsection(
					appTierTopologyCGForCommonSection, cp_la, null, null);

			// A null list means the lookup could not produce a tpid, and then none of this
			// server's settings are moved.
			if (tpIdList == null || tpIdList.size() != 1) {
				CloneLogger
						.logTraceMessage("Unable to get reference tpid for Managed server Listen address.");
				return;
			}

			// The listen address is replaced by the host entry's tpid, and the host is recorded
			// for the description, before any keystore pair is handled.
			CloneLogger.logTraceMessage("Referred tpids are  =" + tpIdList);

			// remove listen address and update derive moveplan also
			removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_la, tpIdList.get(0),
					cp_list_rw_from_j2ee_after_first_opt);

			// maintain list of domain name and server name against listen address
			addServerNameToMap(cp_la.getValue(), domainName, server_name);

			// based on tpids of listen address and key store credential and its
			// password, again get tpids to replace their value

			if (cp_cik != null && cp_cikp != null && cp_cik.getValue() != null) {

				CloneLogger
						.logTraceMessage("Performing CUSTOM_IDENTITY_KEYSTORE optimization  where tpids and values are "
								+ cp_la.getTpid() + "  " + cp_la.getValue() + "   "
								+ cp_cik.getTpid() + " " + cp_cik.getValue() + "   "
								+ cp_cikp.getTpid() + " " + cp_cikp.getValue());

				// Each keystore pair is looked up under the same host entry, and all three pairs
				// share its CustomIdentityTrustKeyStoreConfig blocks, matched by property name.
				// For example, the private key alias pair is stored beside the keystore file pair
				// under its own names.
				deriveAndUpdateCredential(appTierTopologyCGForCommonSection, cp_la, cp_cik,
						cp_cikp, mc_visible);
			}

			// The pair is handled only when both properties exist and the alias has a value;
			// otherwise it stays in the visible plan.
			if (cp_cipka != null && cp_cipkp != null && cp_cipka.getValue() != null) {

				CloneLogger
						.logTraceMessage("Performing CUSTOM_IDENTITY_PRIVATE_KEY optimization  where tpids and values are "
								+ cp_la.getTpid() + "  " + cp_la.getValue() + "   "
								+ cp_cipka.getTpid() + " " + cp_cipka.getValue() + "   "
								+ cp_cipkp.getTpid() + " " + cp_cipkp.getValue());

				deriveAndUpdateCredential(appTierTopologyCGForCommonSection, cp_la, cp_cipka,
						cp_cipkp, mc_visible);
			}

			// Unlike the two checks above, this one does not require the trust keystore file to
			// have a value.
			if (cp_ctk != null && cp_ctkp != null) {

				CloneLogger
						.logTraceMessage("Performing CUSTOM_TRUST_KEYSTORE optimization  where tpids and values are "
								+ cp_la.getTpid() + "  " + cp_la.getValue() + "   "
								+ cp_ctk.getTpid() + " " + cp_ctk.getValue() + "   "
								+ cp_ctkp.getTpid() + " " + cp_ctkp.getValue());

				deriveAndUpdateCredential(appTierTopologyCGForCommonSection, cp_la, cp_ctk,
						cp_ctkp, mc_visible);
			}
		}

	}

	/**
	 * Records a server under its listen address and domain, ignoring empty arguments and duplicate
	 * server names. Example: calls (h1,d1,s1), (h1,d1,s2), (h1,d2,s1) and (h1,d1,s1) leave h1
	 * mapped to d1=[s1, s2] and d2=[s1]. The inner map is a HashMap, so the domain order is not
	 * fixed.
	 */
	private void addServerNameToMap(String listenAddress, String domainName, String ServerName) {

		if (StringUtil.isEmpty(listenAddress) || StringUtil.isEmpty(domainName)
				|| StringUtil.isEmpty(ServerName)) {
			return;
		}

		Map<String, List<String>> domainNameVsServerListPerLA = laVsDoaminsWithServerNames
				.get(listenAddress);

		// Creates the nested map and list on first use of a listen address.
		if (domainNameVsServerListPerLA == null) {

			List<String> serverNamesPerDom = new ArrayList<String>();
			serverNamesPerDom.add(ServerName);
			domainNameVsServerListPerLA = new HashMap<String, List<String>>();
			domainNameVsServerListPerLA.put(domainName, serverNamesPerDom);

			laVsDoaminsWithServerNames.put(listenAddress, domainNameVsServerListPerLA);

		} else {

			// A new domain under a known listen address gets its own list, and a repeated server
			// name is dropped.
			List<String> serverNamesPerDom = domainNameVsServerListPerLA.get(domainName);

			if (serverNamesPerDom == null) {
				serverNamesPerDom = new ArrayList<String>();
				serverNamesPerDom.add(ServerName);
				domainNameVsServerListPerLA.put(domainName, serverNamesPerDom);
			} else if (!serverNamesPerDom.contains(ServerName)) {

				serverNamesPerDom.add(ServerName);
			}
		}

	}

	/**
	 * Labels each Listen Address returned from the APPTIER_CONFIG groups with the domains and
	 * servers recorded for it, using the map's toString. For example, the description would read
	 * "Domains and Servers associated with this host are : {d1=[s1, s2]}". Addresses not recorded
	 * during this run keep their description.
	 */
	private void updateLACPDescriptionINCommonSection(MAMovePlan mampl_visible) {

		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(
				mampl_visible, "ApplicationTopology", "APPTIER_CONFIG");

		if (ListUtil.isZeroSize(cg_list_visible)) {
			return;
		}

		List<ConfigProperty> cp_list_visible = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromConfigGroupList(cg_list_visible, "Listen Address");

		if (ListUtil.isZeroSize(cp_list_visible)) {
			return;
		}

		for (ConfigProperty cp : cp_list_visible) {

			// Only addresses seen while processing servers in this instance are described.
			if (cp.getValue() != null && laVsDoaminsWithServerNames.containsKey(cp.getValue())) {
				cp.setDescription("Domains and Servers associated with this host are : "
						+ laVsDoaminsWithServerNames.get(cp.getValue()));
			}
		}

	}

	/**
	 * Moves one keystore value and its passphrase into the matched host entry. The lookup returns
	 * [host, keystore, passphrase] tpids; index 0 is not used here because the caller has already
	 * replaced the listen address.
	 */
	private void deriveAndUpdateCredential(ConfigGroup appTierTopologyCGForCommonSection,
			ConfigProperty cp_la, ConfigProperty cp_cik, ConfigProperty cp_cikp,
			MovableComponent mc_visible) throws Exception {

		if (cp_la == null || cp_cik == null || cp_cikp == null) {
			return;
		}

		List<String> tpIdList = getReferedTpIdListFromCommonsection(
				appTierTopologyCGForCommonSection, cp_la, cp_cik, cp_cikp);

		// Anything other than three tpids means the lookup returned null, so both properties stay
		// in the visible plan.
		if (tpIdList == null || tpIdList.size() != 3) {
			CloneLogger
					.logTraceMessage("Unable to get reference tpids for managed server Listen address and keystores.");
			return;
		}

		CloneLogger.logTraceMessage("Referred tpids are  =" + tpIdList);

		// remove key store and update derive moveplan also
		removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_cik, tpIdList.get(1),
				cp_list_rw_from_j2ee_after_first_opt);

		// remove key store pass phrase and update derive moveplan also
		removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible, cp_cikp, tpIdList.get(2),
				cp_list_rw_from_j2ee_after_first_opt);

	}

	/**
	 * Finds the APPTIER_CONFIG host entry whose Listen Address equals cp_la's value, or creates
	 * one, and returns [host tpid] or, when a keystore pair is given, [host, keystore, passphrase]
	 * tpids. A new entry holds the visible property objects themselves, so the returned tpids are
	 * theirs. Example: entry AppTierHost1 with Listen Address h1 (T1) and a block holding the same
	 * keystore path (T2) and its passphrase (T3) yields [T1, T2, T3].
	 */
	private List<String> getReferedTpIdListFromCommonsection(
			ConfigGroup appTierTopologyCGForCommonSection, ConfigProperty cp_la,
			ConfigProperty cp_keyStore, ConfigProperty cp_keyStore_password) throws Exception {

		if (cp_la == null || cp_la.getValue() == null) {
			return null;
		}

		List<String> tpIdList = new ArrayList<String>();

		String tpId_la_refer = null;
		String tpId_keyStore_refer = null;
		String tpId_keyStore_password_refer = null;

		boolean isKeyStoreAndPasswordFound = false;

		// Each child of the group is one host entry; its children are the host's Listen Address
		// and its CustomIdentityTrustKeyStoreConfig blocks.
		List<ConfigProperty> cp_list_appTier = appTierTopologyCGForCommonSection
				.getConfigProperty();

		ConfigProperty matchedHostTopology = null;

		if (ListUtil.isNonZeroSize(cp_list_appTier)) {

			for (ConfigProperty cp_appTier : cp_list_appTier) {

				// each appTier will contains list of ConfigProperty which is
				// for each corresponding host
				List<ConfigProperty> cp_child_list_appTier = cp_appTier.getConfigProperty();

				if (ListUtil.isZeroSize(cp_child_list_appTier)) {
					continue;
				}

				// in each host, there is a listen address
				for (ConfigProperty cp_child_appTier : cp_child_list_appTier) {

					// The match is an exact, case-sensitive string comparison of the listen
					// address values.
					if (cp_child_appTier.getName().equals("Listen Address")) {

						if (cp_child_appTier.getValue() != null && cp_la.getValue() != null
								&& cp_child_appTier.getValue().equals(cp_la.getValue())) {

							// match found
							tpId_la_refer = cp_child_appTier.getTpid();

							CloneLogger.logTraceMessage("Found matched host topology and tpid is "
									+ cp_child_appTier.getTpid());
							matchedHostTopology = cp_appTier;
							// The first matching host entry wins; this break ends the inner loop
							// and the check below ends the outer one.
							break;
						}
					}
				}

				if (matchedHostTopology != null) {
					break;
				}

			}
		}

		// No host entry has this listen address, so a new entry is built from the visible
		// properties.
		if (matchedHostTopology == null) {

			CloneLogger.logTraceMessage("For following host " + cp_la.getValue()
					+ " there is no appTier section in common section. Creating one ...");

			ConfigProperty newAppTierHostTopology = new ConfigProperty();
			// The id comes from the static counter, for example AppTierHost1 for the first entry
			// created since the class loaded.
			String id = "AppTierHost" + (idx_appTierHost++);
			newAppTierHostTopology.setId(id);
			// The visible Listen Address object itself becomes the entry's address, so later
			// servers with the same address match this entry and receive its tpid.
			newAppTierHostTopology.getConfigProperty().add(cp_la);

			tpId_la_refer = cp_la.getTpid();

			// With a keystore pair, the new entry also gets a CustomIdentityTrustKeyStoreConfig
			// block holding the visible keystore and passphrase objects.
			if (cp_keyStore != null && cp_keyStore_password != null) {

				CloneLogger
						.logTraceMessage(" Including credential section for keystore schema name in newly created AppTier topology with id "
								+ id);
				ConfigProperty cp_credential = new ConfigProperty();
				cp_credential.setName("CustomIdentityTrustKeyStoreConfig");
				cp_credential.getConfigProperty().add(cp_keyStore);

				tpId_keyStore_refer = cp_keyStore.getTpid();

				cp_credential.getConfigProperty().add(cp_keyStore_password);
				tpId_keyStore_password_refer = cp_keyStore_password.getTpid();

				newAppTierHostTopology.getConfigProperty().add(cp_credential);
			}

			appTierTopologyCGForCommonSection.getConfigProperty().add(newAppTierHostTopology);
		} else {
			// For a known host, it searches that host's CustomIdentityTrustKeyStoreConfig blocks
			// for a property with the keystore's name and an equal value, followed by the
			// passphrase name. If it finds none, it appends the pair.
			if (cp_keyStore != null && cp_keyStore_password != null) {
				// check whether the matched host already has this keystore
				// and its password

				// if new credential from visible j2ee is encountered from
				// corresponding host, then include it

				ConfigProperty foundCustomIdentityTrustKeyStpreCP = null;

				List<ConfigProperty> all_props_of_matched_hostTopology = matchedHostTopology
						.getConfigProperty();

				// foundCustomIdentityTrustKeyStpreCP ends up as the last block scanned, and that
				// is the block that receives a new pair when no match is found.
				for (ConfigProperty each_props_of_matched_hostTopology : all_props_of_matched_hostTopology) {

					if (!each_props_of_matched_hostTopology.getName().equals("CustomIdentityTrustKeyStoreConfig")) {
						continue;
					}

					foundCustomIdentityTrustKeyStpreCP = each_props_of_matched_hostTopology;
					List<ConfigProperty> all_props_of_custom_identity_trust_store = each_props_of_matched_hostTopology
							.getConfigProperty();

					// This flag is reset for every block, so a keystore and its passphrase only
					// match when both sit in the same block.
					boolean isKeyStoreFound = false;

					for (ConfigProperty each_prop_of_custom_identity_trust_store : all_props_of_custom_identity_trust_store) {

						if (each_prop_of_custom_identity_trust_store.getName().equals(
								cp_keyStore.getName())) {

							if (StringUtil.isNotEmpty(each_prop_of_custom_identity_trust_store
									.getValue())) {

								// When both values are absolute paths they are compared as File
								// objects. Otherwise a plain string comparison is used, so a
								// relative and an absolute path never match.
								if (FileUtil.isPathAbsolute(each_prop_of_custom_identity_trust_store
										.getValue())
										&& FileUtil.isPathAbsolute(cp_keyStore.getValue())) {

									if (new File(each_prop_of_custom_identity_trust_store
											.getValue())
											.equals(new File(cp_keyStore.getValue()))) {
										tpId_keyStore_refer = each_prop_of_custom_identity_trust_store
												.getTpid();
										isKeyStoreFound = true;
									}
								} else if (each_prop_of_custom_identity_trust_store.getValue() != null
										&& cp_keyStore.getValue() != null
										&& each_prop_of_custom_identity_trust_store.getValue()
												.equals(cp_keyStore.getValue())) {
									// The continue below skips the passphrase test for the
									// keystore property itself.
									tpId_keyStore_refer = each_prop_of_custom_identity_trust_store
											.getTpid();
									isKeyStoreFound = true;
								}

							}

							continue;
						}

						// A passphrase counts only when it appears after the matching keystore in
						// the block's list; its tpid is taken from the first such passphrase.
						if (isKeyStoreFound) {

							if (each_prop_of_custom_identity_trust_store.getName().equals(
									cp_keyStore_password.getName())) {

								tpId_keyStore_password_refer = each_prop_of_custom_identity_trust_store
										.getTpid();

								isKeyStoreAndPasswordFound = true;
								break;

							}

						}

					}

					// Stops at the first block that yields both tpids.
					if (isKeyStoreAndPasswordFound) {
						break;
					}
				}

				// Either there is no block, or no block holds this keystore value with a
				// passphrase after it. In that case the visible pair is appended, and its own
				// tpids replace any keystore tpid that was found without a passphrase.
				if (!isKeyStoreAndPasswordFound) {
					CloneLogger
							.logTraceMessage("There is no credential section in AppTier for following combination where keystore ="
									+ cp_keyStore.getName() + " and host=" + cp_la.getValue());

					CloneLogger.logTraceMessage("Including credential section for keystore "
							+ cp_keyStore.getValue() + " in Apptier Topology ...");

					// A host with no CustomIdentityTrustKeyStoreConfig block gets a new one.
					if (foundCustomIdentityTrustKeyStpreCP == null) {
						foundCustomIdentityTrustKeyStpreCP = new ConfigProperty();
						foundCustomIdentityTrustKeyStpreCP.setName("CustomIdentityTrustKeyStoreConfig");
						matchedHostTopology.getConfigProperty().add(
								foundCustomIdentityTrustKeyStpreCP);
					}

					// The pair is appended as keystore then passphrase, which is the order the
					// search above requires on later calls.
					foundCustomIdentityTrustKeyStpreCP.getConfigProperty().add(cp_keyStore);
					tpId_keyStore_refer = cp_keyStore.getTpid();

					foundCustomIdentityTrustKeyStpreCP.getConfigProperty().add(
							cp_keyStore_password);
					tpId_keyStore_password_refer = cp_keyStore_password.getTpid();
				}

			}
		}

		// tpId_la_refer can be null if the matched or added Listen Address carries no tpid, and
		// then the caller gives up.
		if (tpId_la_refer == null) {
			CloneLogger.logTraceMessage("tpId_la_refer  is empty, return null ");
			return null;
		}

		tpIdList.add(tpId_la_refer);

		// Callers check the list size, so a partial result must never reach them; a missing
		// keystore or passphrase tpid returns null instead.
		if (cp_keyStore != null && cp_keyStore_password != null) {

			if (tpId_keyStore_refer == null || tpId_keyStore_password_refer == null) {
				CloneLogger
						.logTraceMessage("tpId_keyStore_refer  or tpId_keyStore_password_refer is empty, return null ");
				return null;
			}

			tpIdList.add(tpId_keyStore_refer);
			tpIdList.add(tpId_keyStore_password_refer);
		}

		// The list holds one entry without keystore arguments and three with them.
		return tpIdList;
	}

	/**
	 * Uses the property's whole value as the recorded original and passes true as the final flag
	 * to MaMovePlanRemoveUtil.
	 */
	private void removeCPFromVisibleAndUpdateInDeriveBySet(MovableComponent mc_visible,
			ConfigProperty cp_visible, String keyForReplacedValue,
			List<ConfigProperty> cp_list_rw_after_first_opt) {

		removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible, cp_visible.getValue(),
				keyForReplacedValue, cp_list_rw_after_first_opt, true);
	}

	/**
	 * Passes a caller-chosen substring as the recorded original, together with false as the final
	 * flag.
	 */
	private void removeCPFromVisibleAndUpdateInDeriveByReplace(MovableComponent mc_visible,
			ConfigProperty cp_visible, String valueNeedToBeReplaced, String keyForReplacedValue,
			List<ConfigProperty> cp_list_rw_after_first_opt) {

		removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible, valueNeedToBeReplaced,
				keyForReplacedValue, cp_list_rw_after_first_opt, false);
	}

	/**
	 * Wraps keyForReplacedValue as MAMP_FATOPOLOGY_SECTION_<key>_UNIQUE_IDENTIFIER, records the
	 * original value under it, and hands the visible property and its internal counterpart to
	 * MaMovePlanRemoveUtil. Example: key T1 with value h1 gives
	 * MAMP_FATOPOLOGY_SECTION_T1_UNIQUE_IDENTIFIER mapped to h1.
	 */
	private void removeCPFromVisibleAndUpdateInDerive(MovableComponent mc_visible,
			ConfigProperty cp_visible, String valueNeedToBeReplaced, String keyForReplacedValue,
			List<ConfigProperty> cp_list_rw_after_first_opt, boolean willSetElseReplace) {

		if (mc_visible == null || cp_visible == null || cp_list_rw_after_first_opt == null) {
			return;
		}

		// The internal counterpart is found by the visible property's tpid in the cached
		// read-write list.
		ConfigProperty cp_derive_matched = MaMovePlanGetterUtil
				.getConfigPropertyFromConfigPropertyListBasedOnTpId(cp_list_rw_after_first_opt,
						cp_visible.getTpid());

		// Servers that share a host entry share its tpid, and so they receive the same
		// placeholder.
		String uniqueId = "MAMP_FATOPOLOGY_SECTION_" + keyForReplacedValue + "_UNIQUE_IDENTIFIER";

		// The first value recorded under a placeholder is kept; later servers mapped to the same
		// host do not overwrite it.
		if (!unique_tpid_2nd.containsKey(uniqueId)) {
			unique_tpid_2nd.put(uniqueId, valueNeedToBeReplaced);
		}

		// The placeholder key, not the original value, is what the internal plan receives.
		MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible,
				valueNeedToBeReplaced, uniqueId, cp_derive_matched, willSetElseReplace);

	}

	/**
	 * Returns the first group of the given type in the ApplicationTopology component, building
	 * whatever is absent. A missing component is created and inserted first in the plan; a missing
	 * group is inserted first in the component's move descriptor.
	 */
	private ConfigGroup getAnyTierTopologyCGFromCommonSection(MAMovePlan maMovePlan_visible,
			String groupName) {

		// find group of type APPTIER_CONFIG or WEBTIER_CONFIG in common section
		// of visible MAMP
		List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(
				maMovePlan_visible, "ApplicationTopology", groupName);

		// if group already present in common section then get it

		if (ListUtil.isNonZeroSize(cg_list_visible)) {
			// When several groups of this type exist, only the first is used.
			return cg_list_visible.get(0);
		}

		CloneLogger.logTraceMessage("Creating " + groupName + " section ...");
		MovableComponent mc_commonSection = MaMovePlanGetterUtil
				.getMovableComponentBasedOnComponentTypeAndName(maMovePlan_visible,
						"ApplicationTopology", null);

		// if there is no movable component of type ApplicationTopology, create one
		if (mc_commonSection == null) {

			// A created component gets a new, empty move descriptor so that the group can be added
			// to it below.
			CloneLogger
					.logTraceMessage("No movable component of type ApplicationTopology is already exist. So creating one ..");
			mc_commonSection = new MovableComponent();

			mc_commonSection.setComponentType("ApplicationTopology");

			// The component name is set only under FA optimization; otherwise the new component
			// has no name.
			if (MaMovePlanGenerator.isFaOptimization()) {
				mc_commonSection.setComponentName("FusionAppsTopology");
			}

			MoveDescriptor md = new MoveDescriptor();
			mc_commonSection.setMoveDescriptor(md);

			// Inserting at index 0 places the common section ahead of every other movable
			// component.
			maMovePlan_visible.getMovableComponent().add(0, mc_commonSection);
		} else {
			CloneLogger.logTraceMessage("Movable component of type ApplicationTopology exists.");
		}

		CloneLogger.logTraceMessage("Creating config group of type " + groupName);
		ConfigGroup anyTierTopologyCGForCommonSection = new ConfigGroup();
		anyTierTopologyCGForCommonSection.setType(groupName);

		// An existing component's move descriptor is used as it stands.
		MoveDescriptor md = mc_commonSection.getMoveDescriptor();
		// The new group also goes first, ahead of the component's other groups.
		md.getConfigGroup().add(0, anyTierTopologyCGForCommonSection);
		return anyTierTopologyCGForCommonSection;
	}

	/**
	 * When samePortNumber is set, removes read-write node-manager-port and jmx-port properties
	 * from every visible NetworkInformation component. No placeholder is recorded and no internal
	 * property is updated.
	 */
	private void optimizeForSamePortINTM(MAMovePlan mampl_visible) throws Exception {

		if (!samePortNumber) {
			return;
		}

		List<MovableComponent> mc_tm_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
						"NetworkInformation");

		if (ListUtil.isZeroSize(mc_tm_visible_list)) {
			return;
		}

		for (MovableComponent mc_tm : mc_tm_visible_list) {

			List<ConfigProperty> cp_list_visible = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_tm);

			if (ListUtil.isZeroSize(cp_list_visible)) {
				continue;
			}

			for (ConfigProperty cp : cp_list_visible) {

				// Each property is checked again for read-write scope and skipped when it is null
				// or has an empty name.
				if (cp == null || !MaMovePlanUtil.isCPReadWrite(cp)
						|| StringUtil.isEmpty(cp.getName())) {
					continue;
				}

				// Names must match exactly, including case.
				if (cp.getName().equals("node-manager-port")
						|| cp.getName().equals("jmx-port")) {

					MaMovePlanRemoveUtil.removeCPFromMC(mc_tm, cp);
				}
			}
		}
	}

	/**
	 * When startupModeProduction is set, removes each read-write Startup Mode property whose value
	 * is exactly PRODUCTION from every visible J2EEDomain. Any other value, such as DEVELOPMENT or
	 * lower-case production, stays.
	 */
	private void optimizeStartupModeProduction(MAMovePlan mampl_visible) throws Exception {

		if (!startupModeProduction) {
			return;
		}

		List<MovableComponent> mc_j2ee_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
						"J2EEDomain");

		if (ListUtil.isZeroSize(mc_j2ee_visible_list)) {
			return;
		}

		for (MovableComponent mc_j2ee : mc_j2ee_visible_list) {

			List<ConfigProperty> cp_list_visible = MaMovePlanGetterUtil
					.getAllRWCPFromMC(mc_j2ee);

			if (ListUtil.isZeroSize(cp_list_visible)) {
				continue;
			}

			for (ConfigProperty cp : cp_list_visible) {

				if (cp == null || !MaMovePlanUtil.isCPReadWrite(cp)
						|| StringUtil.isEmpty(cp.getName())) {
					continue;
				}

				// The comparison is case-sensitive and does not trim the value.
				if (cp.getName().equals("Startup Mode") && StringUtil.isNotEmpty(cp.getValue())
						&& cp.getValue().equals("PRODUCTION")) {

					MaMovePlanRemoveUtil.removeCPFromMC(mc_j2ee, cp);
				}
			}
		}
	}

	/**
	 * When sameMachinConfig is set, finds read-write Machine Name properties in MACHINE_CONFIG
	 * groups whose trimmed value equals a value recorded in unique_tpid_2nd. Each such property is
	 * removed from the visible plan, and its internal counterpart gets that value's placeholder
	 * key. Example: h1 recorded under MAMP_FATOPOLOGY_SECTION_T1_UNIQUE_IDENTIFIER makes a machine
	 * named " h1 " use that key.
	 */
	private void optimizeSameMachinConfigTopology(MAMovePlan mampl_visible) throws Exception {

		if (!sameMachinConfig) {
			return;
		}

		List<MovableComponent> mc_j2ee_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
						"J2EEDomain");

		if (ListUtil.isZeroSize(mc_j2ee_visible_list)) {
			return;
		}

		for (MovableComponent mc_j2ee : mc_j2ee_visible_list) {

			List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil
					.getAllConfigGroupByTypeFromMovableComponent(mc_j2ee, "MACHINE_CONFIG");

			if (ListUtil.isZeroSize(cg_list_visible)) {
				continue;
			}

			List<ConfigProperty> cp_list_mc_name = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroupList(cg_list_visible,
							"Machine Name");

			if (ListUtil.isZeroSize(cp_list_mc_name)) {
				continue;
			}

			for (ConfigProperty cp_mc_name : cp_list_mc_name) {

				// for now check only read write config property
				if (cp_mc_name == null || !MaMovePlanUtil.isCPReadWrite(cp_mc_name)
						|| StringUtil.isEmpty(cp_mc_name.getValue())) {
					continue;
				}

				// Any recorded value can match, not only listen addresses, because every
				// optimization writes into the same map.
				if (StringUtil.isNotEmpty(cp_mc_name.getValue())
						&& unique_tpid_2nd.containsValue(cp_mc_name.getValue().trim())) {

					// remove machine name

					String uniqueId = MapUtil.getKeyForValue(unique_tpid_2nd, cp_mc_name.getValue()
							.trim());

					// The counterpart is looked up in the J2EE list, because machine names belong
					// to J2EEDomain components.
					ConfigProperty cp_derive_matched = MaMovePlanGetterUtil
							.getConfigPropertyFromConfigPropertyListBasedOnTpId(
									cp_list_rw_from_j2ee_after_first_opt, cp_mc_name.getTpid());

					// The uniqueId is the full key from the map, so no MAMP_FATOPOLOGY_SECTION_
					// wrapping is added here.
					MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDerive(mc_j2ee,
							cp_mc_name, null, uniqueId, cp_derive_matched, true);
				}
			}
		}

	}

	/**
	 * Returns the live static map itself, so callers see entries added later and any change they
	 * make affects every instance.
	 */
	public static Map<String, String> getUnique_tpid_2nd() {
		return unique_tpid_2nd;
	}

	public void setSameManagedServerPortAsSource(boolean sameManagedServerPortAsSource) {
		this.sameManagedServerPortAsSource = sameManagedServerPortAsSource;
	}

	public boolean isSameManagedServerPortAsSource() {
		return sameManagedServerPortAsSource;
	}

	/**
	 * Runs only when both sameHostTopology and samePortNumber are set. It builds or reuses the
	 * WEBTIER_CONFIG group and caches the internal OHS read-write properties. It then replaces the
	 * host part of each visible OHS Listen value with a web-tier host placeholder and finally runs
	 * PathOptimization's exact matching on the visible plan.
	 */
	public void optimizeForSameHostTopologyAndSamePortForOHS(MAMovePlan mapl_int_after_opt,
			MAMovePlan mampl_visible) throws Exception {

		CloneLogger
				.logTraceMessage("Performing OHS Listen and ServerName optimization based on flag sameHostTopology ="
						+ sameHostTopology + "  samePortNumber=" + samePortNumber);

		// With either flag off, only the trace message above is written.
		if (sameHostTopology && samePortNumber) {

			List<MovableComponent> mc_ohs_visible_list = MaMovePlanGetterUtil
					.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
							"OHS");

			if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
				return;
			}

			// The group is created before the internal plan is checked, so a WEBTIER_CONFIG group
			// can be added even when this method then returns early.
			ConfigGroup webTierTopologyCGForCommonSection = getAnyTierTopologyCGFromCommonSection(
					mampl_visible, "WEBTIER_CONFIG");

			if (webTierTopologyCGForCommonSection == null) {
				CloneLogger.logTraceMessage("Unable to build WebTier topology group");
				return;
			}

			webTierTopologyCGForCommonSection.setDescription("Webtier host configuration");

			List<MovableComponent> mc_ohs_list_derive = MaMovePlanGetterUtil
					.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mapl_int_after_opt,
							"OHS");

			cp_list_rw_from_ohs_after_first_opt = MaMovePlanGetterUtil
					.getAllCPByNameFromMCListBasedOnScope(mc_ohs_list_derive, null,
							DataScope.READ_WRITE);

			// Without internal OHS properties there is nothing to update, so the visible OHS
			// components are left unchanged.
			if (ListUtil.isZeroSize(cp_list_rw_from_ohs_after_first_opt)) {
				CloneLogger.logTraceMessage("No  READ_WRITE Config Propreties under OHS after "
						+ "first optimization ");
				return;
			}

			CloneLogger
					.logTraceMessage("Number of READ_WRITE Config properties in OHS after first optimization ="
							+ cp_list_rw_from_ohs_after_first_opt.size());

			// The WEBTIER_CONFIG group is passed in, and host entries created for one component
			// are reused by the next.
			for (MovableComponent mc_visible : mc_ohs_visible_list) {

				optimizeForSameHostTopologyAndSamePortForOHS(mc_visible,
						webTierTopologyCGForCommonSection);
			}

			// Exact matching runs only when the OHS loop ran; every early return above skips it.
			CloneLogger.logInfo("CLONE-21240-INFO",
					new Object[] { "exact matching mentioned in properties file" });
			new PathOptimization().optimizeExactMatching(mampl_visible);

		}

	}

	/**
	 * Handles the Listen properties of one OHS component. The group parameter receives the
	 * WEBTIER_CONFIG group. A bare port number is removed outright, and a host:port value keeps
	 * its port while its host is replaced through the web-tier host entry's tpid.
	 */
	private void optimizeForSameHostTopologyAndSamePortForOHS(MovableComponent mc_ohs_visible,
			ConfigGroup appTierTopologyCGForCommonSection) throws Exception {

		List<ConfigProperty> cp_list_visible = MaMovePlanGetterUtil
				.getAllRWCPFromMC(mc_ohs_visible);

		if (ListUtil.isZeroSize(cp_list_visible)) {
			return;
		}

		for (ConfigProperty cp : cp_list_visible) {

			// The filter ignores case, but the check below requires the exact name Listen, so
			// other casings pass here and are then left alone.
			if (cp == null || cp.getName() == null
					|| !cp.getName().equalsIgnoreCase("Listen")) {
				continue;
			}

			if (cp.getValue() == null) {
				continue;
			}

			if (cp.getName().equals("Listen")) {

				// A value without a colon is treated as a bare port; for example, 7777 is removed,
				// while a non-numeric value such as localhost stays.
				if (!cp.getValue().contains(":")) {

					if (CommonUtil.isValidIntVal(cp.getValue())) {

						CloneLogger.logTraceMessage("Sameport flag is true. "
								+ "The value of config property with name=" + cp.getName()
								+ " , tpid = " + cp.getTpid() + " is " + cp.getValue()
								+ " The value is is only integer. So removing it.");

						MaMovePlanRemoveUtil.removeCPFromMC(mc_ohs_visible, cp);
					}
				} else {
					// hostname:port

					String[] host_colon_port = cp.getValue().split(":");
					// The value must split into exactly two parts with a non-empty host. For
					// example, web1:7777 gives host web1, while a value with more than one colon
					// is left as it is.
					if (host_colon_port != null && host_colon_port.length == 2
							&& StringUtil.isNotEmpty(host_colon_port[0])) {

						// The trimmed host, for example web1, is looked up or added as a
						// WEBTIER_CONFIG host entry, which yields its tpid.
						String refId = getReferedTpIdFromWebTierCommonsection(
								appTierTopologyCGForCommonSection, host_colon_port[0].trim());

						if (StringUtil.isNotEmpty(refId)) {

							// Only the host text is recorded and replaced, so the port part stays
							// as it was in the internal value.
							removeCPFromVisibleAndUpdateInDeriveByReplace(mc_ohs_visible, cp,
									host_colon_port[0].trim(), refId,
									cp_list_rw_from_ohs_after_first_opt);

						}
					}

				}

			}

		}
	}

	/**
	 * Returns the tpid of the WEBTIER_CONFIG host entry whose Listen Address equals hostName,
	 * creating the entry when none matches. Unlike the app-tier lookup, a new entry gets a freshly
	 * built writable Listen Address property instead of the visible one.
	 */
	private String getReferedTpIdFromWebTierCommonsection(
			ConfigGroup webTierTopologyCGForCommonSection, String hostName) throws Exception {

		if (hostName == null || webTierTopologyCGForCommonSection == null) {
			return null;
		}

		String tpId_host_webtier = null;

		List<ConfigProperty> cp_list = webTierTopologyCGForCommonSection.getConfigProperty();

		ConfigProperty matchedWebTierHostTopology = null;

		if (ListUtil.isNonZeroSize(cp_list)) {

			for (ConfigProperty cp : cp_list) {

				// each webTier will contains list of ConfigProperty which is
				// for each corresponding host
				List<ConfigProperty> cp_child_list = cp.getConfigProperty();

				if (ListUtil.isZeroSize(cp_child_list)) {
					continue;
				}

				// in each host, there is a listen address
				for (ConfigProperty cp_child : cp_child_list) {

					// The match is an exact, case-sensitive comparison with the host name taken
					// from the Listen value.
					if (cp_child.getName().equals("Listen Address")) {

						if (cp_child.getValue() != null && hostName != null
								&& cp_child.getValue().equals(hostName)) {

							// match found
							tpId_host_webtier = cp_child.getTpid();
							CloneLogger
									.logTraceMessage("Found matched webtier host topology  with tpid of "
											+ cp_child.getTpid());
							matchedWebTierHostTopology = cp;
							break;
						}
					}
				}

				if (matchedWebTierHostTopology != null) {
					break;
				}

			}
		}

		// The first matching host entry wins; only when none matched is a new one built.
		if (matchedWebTierHostTopology == null) {

			CloneLogger.logTraceMessage("Common section contains no WebTier topology for host "
					+ hostName + "  . Including it in common section ...");

			ConfigProperty newWebTierHostTopology = new ConfigProperty();

			// The id comes from the shared static counter, for example WebTierHost1.
			String id = "WebTierHost" + (idx_webTierHost++);

			newWebTierHostTopology.setId(id);

			// The new property carries the host name as a STRING value.
			ConfigProperty cp_host = MaMovePlanUtil.getWritableConfigProperty("Listen Address",
					hostName, DataType.STRING, false);

			// The tpid is assigned here so that it can be returned and used as the placeholder
			// key.
			MaMovePlanGenerator.updateCPWithTPID(cp_host);

			newWebTierHostTopology.getConfigProperty().add(cp_host);

			webTierTopologyCGForCommonSection.getConfigProperty().add(newWebTierHostTopology);

			// The tpid of the generated property, not of the visible OHS property, is what the
			// placeholder is built from.
			tpId_host_webtier = cp_host.getTpid();
		}

		return tpId_host_webtier;
	}

	public void setSameHostTopology(boolean sameHostTopology) {
		this.sameHostTopology = sameHostTopology;
	}

	public void setSamePortNumber(boolean samePortNumber) {
		this.samePortNumber = samePortNumber;
	}

	public void setStartupModeProduction(boolean startupModeProduction) {
		this.startupModeProduction = startupModeProduction;
	}

	public void setSameMachinConfig(boolean sameMachinConfig) {
		this.sameMachinConfig = sameMachinConfig;
	}

	/**
	 * Moves node-manager listen addresses, keystore pairs, domain credentials and domain locations
	 * onto the common app-tier data. Unlike optimizeAppTierParams, it does not create the
	 * APPTIER_CONFIG group, and it caches the internal NodeManager read-write properties for the
	 * derive updates.
	 */
	public void optimizeNodeManager(MAMovePlan mapl_int_after_opt, MAMovePlan mampl_visible)
			throws Exception {

		CloneLogger
				.logTraceMessage("Performing NodeManger admin user credential and node manager credential optimization based on flag sameHostTopology ="
						+ sameHostTopology + "  samePortNumber=" + samePortNumber);

		// Gated on sameHostTopology only; samePortNumber appears in the log line and is checked
		// again inside the per-property steps.
		if (!sameHostTopology) {
			return;
		}

		List<MovableComponent> mc_nm_visible_list = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
						"NodeManager");

		if (ListUtil.isZeroSize(mc_nm_visible_list)) {
			return;
		}

		List<MovableComponent> mc_nm_list_derive = MaMovePlanGetterUtil
				.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mapl_int_after_opt,
						"NodeManager");

		// The list is cached even when empty; a null or empty list makes later derive updates find
		// no counterpart.
		cp_list_rw_from_nm_after_first_opt = MaMovePlanGetterUtil
				.getAllCPByNameFromMCListBasedOnScope(mc_nm_list_derive, null,
						DataScope.READ_WRITE);

		// Without an existing APPTIER_CONFIG group, no node-manager optimization happens at all.
		ConfigGroup appTierTopologyCGForCommonSection = getAppTierTopologyGroupFromFATopologySection(mampl_visible);

		if (appTierTopologyCGForCommonSection == null) {
			return;
		}

		// A missing property leaves both values null, and the domain-location step then logs and
		// skips.
		ConfigProperty appConfigCp = MaMovePlanGetterUtil
				.getAPPConfigConfigProperty(mampl_visible);

		String applicationConfig_loc = null;
		String applicationConfig_TpId = null;

		if (appConfigCp != null) {

			applicationConfig_loc = appConfigCp.getValue();
			applicationConfig_TpId = appConfigCp.getTpid();

			CloneLogger.logTraceMessage("APPLICATIONS_CONFIG =" + applicationConfig_loc
					+ "  and its tpid =" + applicationConfig_TpId);
		} else {
			CloneLogger
					.logTraceMessage("No APPLICATIONS_CONFIG property in the moveplan.");
		}

		// The map is built once and shared by every node manager; the domain-location step matches
		// folder names against its keys.
		Map<String, String> map_apptier_host_tpid = MaMovePlanGetterUtil
				.getAppTierLAAndTpid(mampl_visible);

		for (MovableComponent mc_nm_visible : mc_nm_visible_list) {

			optimizeNodeManagerPerMC(mc_nm_visible, appTierTopologyCGForCommonSection,
					applicationConfig_loc, applicationConfig_TpId, map_apptier_host_tpid);
		}

	}

	/**
	 * Only the first NODEMANAGER_PROPERTIES group is used. A node manager without one also has its
	 * DOMAINS groups skipped, because this method returns before reaching them.
	 */
	private void optimizeNodeManagerPerMC(MovableComponent mc_nm_visible,
			ConfigGroup appTierTopologyCGForCommonSection, String appConfig,
			String appConfigTpId, Map<String, String> map_apptier_host_tpid) throws Exception {

		List<ConfigGroup> nm_props_cg_list = MaMovePlanGetterUtil
				.getAllConfigGroupByTypeFromMovableComponent(mc_nm_visible,
						"NODEMANAGER_PROPERTIES");
		if (ListUtil.isZeroSize(nm_props_cg_list)) {
			return;
		}

		// Any further NODEMANAGER_PROPERTIES groups are ignored.
		ConfigGroup cp_nm_props_cg = nm_props_cg_list.get(0);
		optimizeNodeManagerProps(mc_nm_visible, appTierTopologyCGForCommonSection, cp_nm_props_cg);

		// The domain groups are handled after the properties group.
		optimizeNodeManagerDomainCG(mc_nm_visible, appConfig, appConfigTpId, map_apptier_host_tpid);

	}

	/**
	 * Replaces the node manager's listen address with the tpid of the matching app-tier host and
	 * its keystore pairs with placeholders from that host's CustomIdentityTrustKeyStoreConfig
	 * blocks. When samePortNumber is set, it also removes the Listen Port.
	 */
	private void optimizeNodeManagerProps(MovableComponent mc_nm_visible,
			ConfigGroup appTierTopologyCGForCommonSection, ConfigGroup cp_nm_props_cg)
			throws Exception {

		ConfigProperty cp_nm_la = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Listen Address");

		// The Listen Port is removed without recording a placeholder or updating the internal
		// plan.
		ConfigProperty cp_nm_lp = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Listen Port");

		// if same port is encountered.
		if (samePortNumber && cp_nm_lp != null) {

			// so remove same node maanger listen port from each node manager
			// props config group and using it as common variable.
			MaMovePlanRemoveUtil.removeCPFromMC(mc_nm_visible, cp_nm_lp);
		}

		// This stays null unless the host lookup and its Listen Address both succeed, and then the
		// group-wide fallback below applies.
		List<ConfigProperty> custom_identity_trust_cp_list_from_appTier_topology = null;

		ConfigProperty appTier = null;
		// An empty node-manager listen address skips straight to the fallback search over all
		// hosts.
		if (cp_nm_la != null && StringUtil.isNotEmpty(cp_nm_la.getValue())) {

			// Matches a host entry on any direct child whose value equals the listen address.
			appTier = getAppTierHostConfigProperty(appTierTopologyCGForCommonSection,
					cp_nm_la.getValue());

			if (appTier != null) {

				// get listen address from j2ee dom
				ConfigProperty cp_la_from_j2ee_dom = getConfigProperty(appTier.getConfigProperty(),
						"Listen Address");

				// Only a host entry with a Listen Address child lets the node-manager address be
				// replaced.
				if (cp_la_from_j2ee_dom != null) {

					// update nm listennAddress in derive
					ConfigProperty cp_derive_matched = MaMovePlanGetterUtil
							.getConfigPropertyFromConfigPropertyListBasedOnTpId(
									cp_list_rw_from_nm_after_first_opt, cp_nm_la.getTpid());

					// The derive update receives the host Listen Address tpid directly as its
					// identifier; unlike other replacements, no placeholder is wrapped around it
					// or recorded in unique_tpid_2nd.
					boolean willSetElseReplace = true;
					MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDerive(mc_nm_visible,
							cp_nm_la, null, cp_la_from_j2ee_dom.getTpid(), cp_derive_matched,
							willSetElseReplace);

					// Keystore blocks are first taken from the matched host only.
					custom_identity_trust_cp_list_from_appTier_topology = MaMovePlanGetterUtil
							.getAllConfigPropertiesByNameFromConfigProperty(appTier,
									"CustomIdentityTrustKeyStoreConfig");

				}
			}

		}

		// If the host gave no blocks, every CustomIdentityTrustKeyStoreConfig block in the group
		// is searched, so a keystore with the same value on another host can match.
		if (ListUtil.isZeroSize(custom_identity_trust_cp_list_from_appTier_topology)) {

			custom_identity_trust_cp_list_from_appTier_topology = MaMovePlanGetterUtil
					.getAllConfigPropertiesByNameFromConfigGroup(appTierTopologyCGForCommonSection,
							"CustomIdentityTrustKeyStoreConfig");

		}

		// Only the identity keystore file and private key alias pairs are looked up for node
		// managers.
		ConfigProperty cp_nm_cik = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Custom Identity Keystore File");

		ConfigProperty cp_nm_cikp = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Custom Identity Keystore Passphrase File");

		ConfigProperty cp_nm_cipka = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Custom Identity Private Key Alias");

		ConfigProperty cp_nm_cipkp = getConfigProperty(cp_nm_props_cg.getConfigProperty(),
				"Custom Identity Private Key Passphrase File");

		// get tpid, by comparing custom_identity_trust_cp_list_from_appTier
		// with nm cik and its password

		if (cp_nm_cik != null && cp_nm_cikp != null) {

			// Returns [keystore tpid, passphrase tpid], which BySet then wraps in
			// MAMP_FATOPOLOGY_SECTION_ placeholders.
			List<String> tpIdList = getRefTpIdForCustomIdentityFromAppTierTopology(
					custom_identity_trust_cp_list_from_appTier_topology, cp_nm_cik, cp_nm_cikp);

			// With no match, both properties stay in the visible plan.
			if (tpIdList != null && tpIdList.size() == 2) {
				CloneLogger.logTraceMessage("Mapped tpid =" + tpIdList);

				removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible, cp_nm_cik,
						tpIdList.get(0), cp_list_rw_from_nm_after_first_opt);

				removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible, cp_nm_cikp,
						tpIdList.get(1), cp_list_rw_from_nm_after_first_opt);
			}
		}

		// The private key alias pair is matched by its own names within the same blocks.
		if (cp_nm_cipka != null && cp_nm_cipkp != null) {

			List<String> tpIdList = getRefTpIdForCustomIdentityFromAppTierTopology(
					custom_identity_trust_cp_list_from_appTier_topology, cp_nm_cipka, cp_nm_cipkp);

			if (tpIdList != null && tpIdList.size() == 2) {
				CloneLogger.logTraceMessage("Mapped tpid =" + tpIdList);

				removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible, cp_nm_cipka,
						tpIdList.get(0), cp_list_rw_from_nm_after_first_opt);

				removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible, cp_nm_cipkp,
						tpIdList.get(1), cp_list_rw_from_nm_after_first_opt);
			}
		}

	}

	/**
	 * Returns [keystore tpid, passphrase tpid] from the first block that holds a property with
	 * cp_key's name and an equal value, followed by one with cp_pass's name. Absolute paths are
	 * compared as File objects and any other values as strings. It returns null when no block
	 * qualifies.
	 */
	private List<String> getRefTpIdForCustomIdentityFromAppTierTopology(
			List<ConfigProperty> custom_identity_trust_cp_list_from_appTier_topology,
			ConfigProperty cp_key, ConfigProperty cp_pass) {

		if (custom_identity_trust_cp_list_from_appTier_topology == null || cp_key == null
				|| cp_pass == null) {
			return null;
		}

		String ref_key_tpid = null;
		String ref_passphrase_tpid = null;

		for (ConfigProperty each_custom_identity_trust_cp_per_host_from_appTier_topology : custom_identity_trust_cp_list_from_appTier_topology) {

			List<ConfigProperty> all_custom_identity_trust_cp_per_host = each_custom_identity_trust_cp_per_host_from_appTier_topology
					.getConfigProperty();

			if (ListUtil.isZeroSize(all_custom_identity_trust_cp_per_host)) {
				continue;
			}

			// The results are reset per block, so both tpids must come from the same block.
			ref_key_tpid = null;
			ref_passphrase_tpid = null;

			for (ConfigProperty each_custom_identity_trust_cp_per_host : all_custom_identity_trust_cp_per_host) {

				// Both names and both values must be non-null before a comparison is made.
				if (each_custom_identity_trust_cp_per_host.getName() != null
						&& cp_key.getName() != null
						&& each_custom_identity_trust_cp_per_host.getName().equals(cp_key.getName())

						&& each_custom_identity_trust_cp_per_host.getValue() != null
						&& cp_key.getValue() != null) {

					// Two absolute paths are compared as File objects; if either value is
					// relative, the raw strings are compared instead.
					if (FileUtil.isPathAbsolute(each_custom_identity_trust_cp_per_host.getValue())
							&& FileUtil.isPathAbsolute(cp_key.getValue())) {

						if (new File(each_custom_identity_trust_cp_per_host.getValue())
								.equals(new File(cp_key.getValue()))) {
							ref_key_tpid = each_custom_identity_trust_cp_per_host.getTpid();
						}
					} else if (each_custom_identity_trust_cp_per_host.getValue().equals(
							cp_key.getValue())) {
						ref_key_tpid = each_custom_identity_trust_cp_per_host.getTpid();
					}

					// The continue below skips the passphrase test for the keystore property
					// itself.
					continue;
				}

				// The passphrase counts only after the key has matched in this block, and a later
				// property with the same name replaces the earlier tpid.
				if (ref_key_tpid != null
						&& each_custom_identity_trust_cp_per_host.getName() != null
						&& cp_pass.getName() != null
						&& each_custom_identity_trust_cp_per_host.getName().equals(
								cp_pass.getName())) {

					ref_passphrase_tpid = each_custom_identity_trust_cp_per_host.getTpid();
				}

			}

			// The first block that yields both tpids wins.
			if (ref_key_tpid != null && ref_passphrase_tpid != null) {

				List<String> tpidList = new ArrayList<String>();

				tpidList.add(ref_key_tpid);
				tpidList.add(ref_passphrase_tpid);

				return tpidList;
			}

		}

		return null;
	}

	/**
	 * Returns the first direct child with exactly this name, or null when the list is null or
	 * empty, the name is null, or nothing matches.
	 */
	private ConfigProperty getConfigProperty(List<ConfigProperty> property, String propertyName) {

		if (property != null && property.size() > 0) {

			for (ConfigProperty property1 : property) {

				String name = property1.getName();

				if (name != null && propertyName != null && name.equals(propertyName)) {

					return property1;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the first host entry that has a direct child whose value equals hostname, whatever
	 * that child's name is, or null when none has one.
	 */
	private ConfigProperty getAppTierHostConfigProperty(
			ConfigGroup appTierTopologyCGForCommonSection, String hostname) throws Exception {

		if (hostname == null || appTierTopologyCGForCommonSection == null) {
			return null;
		}

		List<ConfigProperty> cp_list_allAppTiers = appTierTopologyCGForCommonSection
				.getConfigProperty();

		for (ConfigProperty cp_single_appTier : cp_list_allAppTiers) {

			List<ConfigProperty> cp_list_singlehost = cp_single_appTier.getConfigProperty();

			for (ConfigProperty cp_each_host : cp_list_singlehost) {
				// The comparison is exact and case-sensitive.
				if (hostname.equals(cp_each_host.getValue())) {
					return cp_single_appTier;
				}
			}
		}

		return null;
	}

	/**
	 * For each DOMAINS group, the credentials step runs before the domain-location step, and then
	 * the group is passed to removeRecentChildEmptyCPFromCG after both have removed properties
	 * from it.
	 */
	private void optimizeNodeManagerDomainCG(MovableComponent mc_nm_visible, String appConfig,
			String appConfigTpId, Map<String, String> map_apptier_host_tpid) throws Exception {

		List<ConfigGroup> nm_domains_cg_list = MaMovePlanGetterUtil
				.getAllConfigGroupByTypeFromMovableComponent(mc_nm_visible, "DOMAINS");

		if (ListUtil.isZeroSize(nm_domains_cg_list)) {
			return;
		}

		// The groups are processed independently in list order.
		for (ConfigGroup cp_nm_domain_cg : nm_domains_cg_list) {

			optimizeCredentialInNodeManagerDomainCG(mc_nm_visible, cp_nm_domain_cg);
			optimizeNodeManagerDomainLocationPerCG(mc_nm_visible, cp_nm_domain_cg, appConfig,
					appConfigTpId, map_apptier_host_tpid);
			// Runs after both steps so that it sees their removals.
			MaMovePlanRemoveUtil.removeRecentChildEmptyCPFromCG(cp_nm_domain_cg);
		}

	}

	/**
	 * When both credential flags are set and a DOMAINS group holds exactly one each of AdminServer
	 * Password File, Node Manager User Name and Node Manager Password File, each is removed from
	 * the component, given a same-for-all-domains description, and reinserted at the top of the
	 * group. Example: two domains each with their own password file give a count of 2 and no
	 * change.
	 */
	private void optimizeCredentialInNodeManagerDomainCG(MovableComponent mc_nm_visible,
			ConfigGroup cp_nm_domain_cg) throws Exception {

		// Both flags must be set.
		if (!sameAdminServerCredential || !sameNodeManagerCredential) {
			return;
		}

		if (mc_nm_visible == null || cp_nm_domain_cg == null) {
			return;
		}

		List<ConfigProperty> cp_list_admin_pass_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromConfigGroup(cp_nm_domain_cg,
						"AdminServer Password File");

		List<ConfigProperty> cp_list_nm_user_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromConfigGroup(cp_nm_domain_cg,
						"Node Manager User Name");

		List<ConfigProperty> cp_list_nm_pass_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromConfigGroup(cp_nm_domain_cg,
						"Node Manager Password File");

		CloneLogger
				.logTraceMessage("Number of admin server credential, nodemanager user name and node manager password Config Properties ="
						+ cp_list_admin_pass_list.size()
						+ "  ,  "
						+ cp_list_nm_user_list.size()
						+ " , "
						+ cp_list_nm_pass_list.size());

		// Counts other than exactly one of each leave the group untouched.
		if (cp_list_admin_pass_list != null && cp_list_admin_pass_list.size() == 1
				&& cp_list_nm_user_list != null && cp_list_nm_user_list.size() == 1
				&& cp_list_nm_pass_list != null && cp_list_nm_pass_list.size() == 1) {

			CloneLogger.logTraceMessage("Updating Domains config group section in NodeManager ...");
			MaMovePlanRemoveUtil.removeCPFromMC(mc_nm_visible, cp_list_admin_pass_list.get(0));
			MaMovePlanRemoveUtil.removeCPFromMC(mc_nm_visible, cp_list_nm_user_list.get(0));
			MaMovePlanRemoveUtil.removeCPFromMC(mc_nm_visible, cp_list_nm_pass_list.get(0));

			// The descriptions are set on the same objects that are reinserted below.
			cp_list_admin_pass_list.get(0).setDescription("Same Admin User Password for all domains");
			cp_list_nm_user_list.get(0).setDescription("Same NodeManager user name for all domains");
			cp_list_nm_pass_list.get(0).setDescription("Same NodeManager password for all domains");

			// Inserting at indexes 0, 1 and 2 puts the three credentials first, in this fixed
			// order.
			cp_nm_domain_cg.getConfigProperty().add(0, cp_list_admin_pass_list.get(0));
			cp_nm_domain_cg.getConfigProperty().add(1, cp_list_nm_user_list.get(0));
			cp_nm_domain_cg.getConfigProperty().add(2, cp_list_nm_pass_list.get(0));

		} else {
			CloneLogger
					.logTraceMessage("Number of admin server credential, nodemanager "
							+ "user name and node manager password Config Properties are"
							+ " not one each. So no optimization will happen.");
		}

	}

	/**
	 * When optimizeDomainLocation is set, handles each Domain Location under the
	 * APPLICATIONS_CONFIG path. It walks from the location up through its parent folders until a
	 * folder name is an app-tier host key. Example: appConfig /u01/config, map {host1=T9} and
	 * location /u01/config/host1/domains/d1 test d1, then domains, then host1, which matches.
	 */
	private void optimizeNodeManagerDomainLocationPerCG(MovableComponent mc_nm_visible,
			ConfigGroup cp_nm_domain_cg, String appConfig, String appConfigTpId,
			Map<String, String> map_apptier_host_tpid) throws Exception {

		if (mc_nm_visible == null || cp_nm_domain_cg == null) {
			return;
		}

		if (!optimizeDomainLocation) {
			return;
		}

		CloneLogger.logTraceMessage("Performing node manager domain location optimization ...");

		CloneLogger.logTraceMessage("APPLICATIONS_CONFIG=" + appConfig + " and its tpid ="
				+ appConfigTpId);

		// Both the value and the tpid of APPLICATIONS_CONFIG are needed, because the path prefix
		// is replaced by a placeholder built from that tpid.
		if (StringUtil.isEmpty(appConfigTpId) || StringUtil.isEmpty(appConfig)) {

			CloneLogger
					.logTraceMessage("Either value or tpid of Applications config is empty. "
							+ "No optimization for node manager domain location will takes place.");
			return;
		}

		CloneLogger.logTraceMessage("App tier host and their tpid map is =" + map_apptier_host_tpid);

		// Without app-tier hosts, no folder could match, so the group is left as it is.
		if (map_apptier_host_tpid == null || map_apptier_host_tpid.size() < 1) {
			CloneLogger
					.logTraceMessage("App tier host and their tpid map is empty. "
							+ "No optimization for node manager domain location will takes place.");
			return;
		}

		// Every Domain Location property the getter returns from this DOMAINS group is considered.
		List<ConfigProperty> cp_list_domain_location_list = MaMovePlanGetterUtil
				.getAllConfigPropertiesByNameFromConfigGroup(cp_nm_domain_cg,
						"Domain Location");

		if (ListUtil.isZeroSize(cp_list_domain_location_list)) {
			CloneLogger.logTraceMessage("There is no domain location config property.");
			return;
		}

		for (ConfigProperty cp_each_dom_loc : cp_list_domain_location_list) {

			// Empty values are skipped.
			if (StringUtil.isEmpty(cp_each_dom_loc.getValue())) {
				continue;
			}

			String domainLocation = cp_each_dom_loc.getValue();

			// part of domain location should be derivable based on
			// application.config
			if (!FileUtil.isPathStartWith(domainLocation, appConfig)) {
				// Locations outside APPLICATIONS_CONFIG cannot be expressed through its
				// placeholder, so they stay in the visible plan.
				CloneLogger.logTraceMessage("Domain location " + domainLocation + " is not inside "
						+ appConfig);
				continue;
			}

			// The walk starts at the location itself, so its last folder name is tested first.
			File file_domainLocation = new File(domainLocation);

			boolean isHostMatched = false;
			String matchedHostName = "";

			// getParentFile returns null above the root, which also ends the loop.
			while (file_domainLocation != null) {

				// The walk stops once FileUtil no longer reports the folder as a child of
				// appConfig, so folders at or above appConfig are never matched.
				if (!FileUtil.isFileAChildOfFileB(file_domainLocation, new File(appConfig))) {
					break;
				}

				String folderName = file_domainLocation.getName();

				// The deepest folder whose name is a host key wins.
				if (map_apptier_host_tpid.containsKey(folderName)) {
					isHostMatched = true;
					matchedHostName = folderName;
					break;
				}

				// get parent for next iteration
				file_domainLocation = file_domainLocation.getParentFile();
			}

			// Locations with no host folder are left in the visible plan.
			if (isHostMatched) {

				CloneLogger.logTraceMessage("Domain location config property has value "
						+ cp_each_dom_loc.getValue() + "  and the portion of value " + appConfig
						+ "  and " + matchedHostName
						+ " is derivable. This config property will be removed from visible MAMovePlan.");

				removeCPFromVisibleAndUpdateInDeriveForPathForDomainLocInNodeManager(
						mc_nm_visible, cp_each_dom_loc, appConfig, appConfigTpId, matchedHostName,
						map_apptier_host_tpid.get(matchedHostName),
						cp_list_rw_from_nm_after_first_opt);
			}

		}

	}

	/**
	 * Rewrites a domain location as MAMP_SEC_OPT_<appConfig tpid>_UNIQUE_IDENTIFIER followed by
	 * the remaining path, with the host name replaced by MAMP_FATOPOLOGY_SECTION_<host
	 * tpid>_UNIQUE_IDENTIFIER. That value goes to the internal counterpart, and the property is
	 * removed from the visible plan. Example: remaining host1/domains/d1 gives
	 * MAMP_SEC_OPT_T5_UNIQUE_IDENTIFIER/MAMP_FATOPOLOGY_SECTION_T9_UNIQUE_IDENTIFIER/domains/d1.
	 */
	private void removeCPFromVisibleAndUpdateInDeriveForPathForDomainLocInNodeManager(
			MovableComponent mc_visible, ConfigProperty cp_visible, String pathNeedToBeReplaced,
			String referenceTpId, String secondStringNeedToBeReplaced, String secondRefTpId,
			List<ConfigProperty> cp_list_rw_after_first_opt) {

		if (mc_visible == null || cp_visible == null || cp_list_rw_after_first_opt == null) {
			return;
		}

		ConfigProperty cp_derive_matched = MaMovePlanGetterUtil
				.getConfigPropertyFromConfigPropertyListBasedOnTpId(cp_list_rw_after_first_opt,
						cp_visible.getTpid());

		// The appConfig placeholder is recorded before the remaining path is computed, so it stays
		// in the map even when the method returns below.
		String uniqueId = "MAMP_SEC_OPT_" + referenceTpId + "_UNIQUE_IDENTIFIER";

		if (!unique_tpid_2nd.containsKey(uniqueId)) {
			unique_tpid_2nd.put(uniqueId, pathNeedToBeReplaced);
		}

		// The path below appConfig comes from FileUtil; a null result leaves the property in the
		// visible plan.
		String remaniningPath = FileUtil.getRemainingPath(new File(cp_visible.getValue()), new File(
				pathNeedToBeReplaced));

		// Nothing is removed when the remaining path cannot be computed.
		if (remaniningPath == null) {
			return;
		}

		//generate new id for second string
		String uniqueId_sec = "MAMP_FATOPOLOGY_SECTION_" + secondRefTpId
				+ "_UNIQUE_IDENTIFIER";

		// The host is recorded under its placeholder only if no value was recorded for it before.
		if (!unique_tpid_2nd.containsKey(uniqueId_sec)) {
			unique_tpid_2nd.put(uniqueId_sec, secondStringNeedToBeReplaced);
		}

		// This stays empty unless the remaining path contains the host name.
		String remaningPath_after_second_opt = "";
		// String.replace replaces every occurrence, including one inside a longer folder name such
		// as host1x.
		if (remaniningPath.contains(secondStringNeedToBeReplaced)) {
			remaningPath_after_second_opt = remaniningPath.replace(secondStringNeedToBeReplaced,
					uniqueId_sec);
		}

		// When the location equals appConfig itself and the remaining path is blank, the value is
		// just the appConfig placeholder.
		String newIdForValue = uniqueId;
		// A blank remaining path means nothing is appended to the placeholder.
		if (remaniningPath.trim().length() != 0) {
			newIdForValue = uniqueId + File.separator + remaningPath_after_second_opt;
		}

		CloneLogger.logTraceMessage("Value of config property was =" + cp_visible.getValue()
				+ " , the portion of path " + pathNeedToBeReplaced + " and "
				+ secondStringNeedToBeReplaced + " will be replced with " + referenceTpId
				+ " and " + secondRefTpId
				+ " respectivly. Finally the value of the config property will be set to "
				+ newIdForValue);

		// The full value is passed as the identifier with true as the final flag, and the recorded
		// value is null, because the map entries were already written above.
		MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDerive(mc_visible, cp_visible, null,
				newIdForValue, cp_derive_matched, true);

	}

	public void setSameAdminServerCredential(boolean sameAdminServerCredential) {
		this.sameAdminServerCredential = sameAdminServerCredential;
	}

	public void setSameNodeManagerCredential(boolean sameNodeManagerCredential) {
		this.sameNodeManagerCredential = sameNodeManagerCredential;
	}

	public void setOptimizeDomainLocation(boolean optimizeDomainLocation) {
		this.optimizeDomainLocation = optimizeDomainLocation;
	}

	/**
	 * Returns the first APPTIER_CONFIG group of the ApplicationTopology component, or null when
	 * there is none. Unlike getAnyTierTopologyCGFromCommonSection, it never creates the group or
	 * the component.
	 */
	private ConfigGroup getAppTierTopologyGroupFromFATopologySection(MAMovePlan mampl_visible) {

		if (mampl_visible == null) {
			return null;
		}

		MovableComponent mc_common_sec = MaMovePlanGetterUtil
				.getMovableComponentBasedOnComponentTypeAndName(mampl_visible,
						"ApplicationTopology", null);

		// The component may be null here, and the group getter is called with it as is.
		List<ConfigGroup> appTierTopologyCGForCommonSection_list = MaMovePlanGetterUtil
				.getAllConfigGroupByTypeFromMovableComponent(mc_common_sec, "APPTIER_CONFIG");

		// An empty result makes optimizeNodeManager skip every node manager.
		if (ListUtil.isZeroSize(appTierTopologyCGForCommonSection_list)) {
			return null;
		}

		// get first one. if there are more than one,
		// then optimization is unhandled

		return appTierTopologyCGForCommonSection_list.get(0);
	}

}
