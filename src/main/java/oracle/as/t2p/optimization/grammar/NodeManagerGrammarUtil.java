/*
 * Links node manager domain entries in a move plan to the values they mirror. The code walks the
 * DOMAINS config groups of every NodeManager component in the visible plan. It ties each domain's
 * AdminServer listen address and port to the AdminServer server entry of the J2EEDomain component
 * with the same name. When the credential flags are set, it folds repeated credential entries
 * within one node manager onto the first one. It also links a domain that reappears in a later
 * node manager to its first occurrence. Linked visible entries are replaced in place by blank
 * properties, and derived properties are updated by tpid. The two setters must run before
 * processForNodeManager, because the flags are only read during that call.
 */
package oracle.as.t2p.optimization.grammar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUpdateUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * Optimizes the DOMAINS config groups of node manager movable components.
 *
 * AdminServer listen address and port entries are linked to the AdminServer of the matching
 * J2EEDomain movable component, and a domain that appears in several node managers has its
 * entries in the later node managers linked to those of the first one.
 */
public class NodeManagerGrammarUtil {

    /**
     * When true, every AdminServer Password File entry of a node manager after the first is
     * removed and tied to the first one's tpid. When false, each entry's tpid is kept per domain
     * so it can be linked across node managers.
     */
    private boolean sameAdminServerCredential = false;
    /**
     * Same switch as sameAdminServerCredential, but it governs both Node Manager User Name and
     * Node Manager Password File entries. Each of the two names keeps its own first tpid.
     */
    private boolean sameNodeManagerCredential = false;

    /**
     * Entry point. A NodeManager component is looked up with a null name, so any one present is
     * enough to go on; with none, it only logs a trace and leaves both plans untouched.
     */
    public void processForNodeManager(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible) throws Exception {
        MovableComponent mc_nm_derived = MaMovePlanGetterUtil.getMovableComponentBasedOnComponentTypeAndName(maMovePlan_derived,
                "NodeManager", null);
        if (mc_nm_derived == null) {
            CloneLogger.logTrace("CLONE-22288-TRC");
            return;
        }

        deriveNodeManagerDomainCfgGrp(maMovePlan_derived, maMovePlan_visible);
    }

    /**
     * Does the real work on the visible plan's NodeManager components, writing linked values into
     * the derived plan through one flattened property list. It bails out without changes when
     * either plan has no NodeManager list or when the two lists differ in size. Only the visible
     * list's components are walked; the derived list is used solely for that count check.
     */
    private void deriveNodeManagerDomainCfgGrp(MAMovePlan maMovePlan_derived, MAMovePlan maMovePlan_visible) {
        List<MovableComponent> mc_nm_derived_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan_derived,
                "NodeManager");
        if (mc_nm_derived_list == null) {
            CloneLogger.logTrace("CLONE-22288-TRC");
            return;
        }
        CloneLogger.logInfo("CLONE-21238-INFO");

        CloneLogger.logTrace("CLONE-22289-TRC", new Object[]{mc_nm_derived_list.size()});
        List<MovableComponent> mc_nm_visible_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan_visible,
                "NodeManager");
        if (mc_nm_visible_list == null) {
            CloneLogger.logTrace("CLONE-22288-TRC");
            return;
        }
        if (mc_nm_visible_list.size() != mc_nm_derived_list.size()) {
            CloneLogger.logTrace("CLONE-22290-TRC");
            return;
        }
        // Fetched once with a null name filter and shared by every tpid-based update below.
        // Derived changes therefore go through this list rather than through the derived movable
        // components.
        List<ConfigProperty> cp_list_from_mampl_derived = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromTopologyPlan(maMovePlan_derived, null);

        // One pass per visible node manager, in list order. That order decides which occurrence of
        // a repeated domain or credential becomes the one the others point to.
        for (int i = 0; i < mc_nm_visible_list.size(); i++) {
            // These three tpids are reset per node manager, so credential folding spans all
            // domains of one node manager but never crosses into another. Example: with
            // sameNodeManagerCredential set and domains A and B in one node manager, A's Node
            // Manager User Name tpid is recorded and B's entry is tied to it.
            String nm_adminserver_pass_tpid = null;
            String nm_user_name_tpid = null;
            String nm_user_pass_tpid = null;

            List<ConfigGroup> cfg_domains_visible = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_nm_visible_list.get(i),
                    "DOMAINS");
            if (cfg_domains_visible != null) {
                for (ConfigGroup cg_domain : cfg_domains_visible) {
                    List<ConfigProperty> cp_list_all_domain_from_cg = cg_domain.getConfigProperty();
                    if (cp_list_all_domain_from_cg == null) {
                        continue;
                    }
                    for (ConfigProperty cp_each_domain : cp_list_all_domain_from_cg) {
                        ConfigProperty listenAddressAdminServerOfDomain = null;
                        ConfigProperty listenPortAdminServerOfDomain = null;

                        List<ConfigProperty> properties_each_domain = cp_each_domain.getConfigProperty();
                        ConfigProperty domainNameCP = getConfigProperty(properties_each_domain, "Domain Name");
                        // A domain entry without a Domain Name value is skipped completely. That
                        // covers both the AdminServer linking and the search for the same domain
                        // in later node managers.
                        if (domainNameCP != null && domainNameCP.getValue() != null) {
                            //find AdminServer CP for this domain from J2EEDomain Movable Component
                            ConfigProperty adminServerCPFromJ2EEDomain = getAdminServerCPFromJ2EEDomain(domainNameCP.getValue(), maMovePlan_visible);
                            // If no J2EEDomain component matches, both AdminServer references stay
                            // null. Each listen entry then keeps its own tpid, which becomes the
                            // value later duplicates are linked to.
                            if (adminServerCPFromJ2EEDomain != null) {
                                listenAddressAdminServerOfDomain = getConfigProperty(adminServerCPFromJ2EEDomain.getConfigProperty(), "Listen Address");

                                // A missing, null, "localhost" or "ALL LOCAL ADDRESSES" address is
                                // not linked. In that case the node manager keeps its own listen
                                // address entry. The port is looked up regardless of this check.
                                if (listenAddressAdminServerOfDomain == null ||
                                    listenAddressAdminServerOfDomain.getValue() == null ||
                                    listenAddressAdminServerOfDomain.getValue().equals("localhost") ||
                                    listenAddressAdminServerOfDomain.getValue().equals("ALL LOCAL ADDRESSES")) {
                                    listenAddressAdminServerOfDomain = null;
                                }
                                listenPortAdminServerOfDomain = getConfigProperty(adminServerCPFromJ2EEDomain.getConfigProperty(), "Listen Port");
                            }

                            String listenAddress_tpId = null;
                            String listenPort_tpId = null;
                            // Maps property name to tpid for this one domain entry. It is filled
                            // as the properties are scanned and then used to link the same domain
                            // in later node managers.
                            HashMap<String, String> tpIdMapPerDomain = new HashMap();
                            CloneLogger.logTrace("CLONE-22291-TRC", new Object[]{domainNameCP.getValue()});
                            // An index loop is used because linked entries are overwritten by
                            // position. Using set rather than remove keeps the list size and the
                            // remaining indices stable while iterating.
                            for (int idx = 0; idx < properties_each_domain.size(); idx++) {
                                ConfigProperty prop = properties_each_domain.get(idx);
                                if (prop.getName() != null) {
                                    // Property names are matched exactly here, case included,
                                    // unlike the case-insensitive matching in
                                    // updateASListenAddressWithTpIdAndRemoveFromDerived.
                                    if (prop.getName().equals("AdminServer Listen Address")) {
                                        if (listenAddressAdminServerOfDomain != null) {
                                            // Hands the derived list, this entry's tpid and the
                                            // J2EEDomain AdminServer entry's tpid to the update
                                            // helper. The tpid is then remembered so later copies
                                            // of this domain point at the AdminServer entry too.
                                            MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived, prop.getTpid(),
                                                    listenAddressAdminServerOfDomain.getTpid());
                                            CloneLogger.logTraceMessage("Setting node manager adminserver listenaddress of tpid " + prop.getTpid() +
                                                    " to " + listenAddressAdminServerOfDomain.getTpid());
                                            // The visible entry is swapped for a blank property at
                                            // the same index. The local prop variable still refers
                                            // to the original, so its tpid stays usable for
                                            // logging below.
                                            cp_each_domain.getConfigProperty().set(idx, new ConfigProperty());
                                            listenAddress_tpId = listenAddressAdminServerOfDomain.getTpid();
                                        } else {
                                            listenAddress_tpId = prop.getTpid();
                                        }
                                    } else if (prop.getName().equals("AdminServer Listen Port")) {
                                        if (listenPortAdminServerOfDomain != null) {
                                            MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived, prop.getTpid(),
                                                    listenPortAdminServerOfDomain.getTpid());
                                            CloneLogger.logTraceMessage("Setting node manager adminserver listenport  " + prop.getTpid() +
                                                    " to " + listenPortAdminServerOfDomain.getTpid());
                                            cp_each_domain.getConfigProperty().set(idx, new ConfigProperty());
                                            listenPort_tpId = listenPortAdminServerOfDomain.getTpid();
                                        } else {
                                            listenPort_tpId = prop.getTpid();
                                        }
                                    } else if (prop.getName().equals("AdminServer User Name") &&
                                             StringUtil.isNotEmpty(domainNameCP.getValue())) {
                                        //use the known admin user name of this domain, if any
                                        String domainName = domainNameCP.getValue();
                                        // The name comes from a map held by MaMovePlanGenerator,
                                        // read here by domain name. When it holds the domain, the
                                        // value is written into both plans and the entry is not
                                        // recorded for linking.
                                        Map<String, String> domainName_vs_AdminUserName =
                                            MaMovePlanGenerator.getDomainNameVsAdminUserName();
                                        if (domainName_vs_AdminUserName != null &&
                                            domainName_vs_AdminUserName.containsKey(domainName)) {
                                            String domainAdminUserName = domainName_vs_AdminUserName.get(domainName);
                                            CloneLogger.logTraceMessage("In visible MAMovePlan, setting value of Config Property with tpid " +
                                                    prop.getTpid() + " to " + domainAdminUserName);
                                            prop.setValue(domainAdminUserName);
                                            if (MaMovePlanUtil.isCPReadWrite(prop)) {
                                                CloneLogger.logTraceMessage("Changing scope of config property with " + prop.getTpid() +
                                                                       " from READ_WRITE to READ_ONLY as it will not change from source to target.");
                                                // Scope is lowered only when the property is
                                                // currently READ_WRITE. Any other scope is left as
                                                // it is.
                                                prop.getItemMetadata().setScope(DataScope.READ_ONLY);
                                            }

                                            CloneLogger.logTraceMessage("In derived MAMovePlan, setting value of Config Property with tpid " +
                                                    prop.getTpid() + " to " + domainAdminUserName);
                                            MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived,
                                                                                        prop.getTpid(), domainAdminUserName);
                                        } else if (prop.getTpid() != null) {
                                            tpIdMapPerDomain.put(prop.getName(), prop.getTpid());
                                        }
                                    } else if (prop.getName().equals("Domain Name")) {
                                        // Domain Name is only made read-only and never recorded in
                                        // tpIdMapPerDomain. So the matching entry in a later node
                                        // manager keeps its own Domain Name property.
                                        if (MaMovePlanUtil.isCPReadWrite(prop)) {
                                            CloneLogger.logTraceMessage("Changing scope of config property with tpid " + prop.getTpid() +
                                                                   " from READ_WRITE to READ_ONLY as it will not change from source to target.");
                                            prop.getItemMetadata().setScope(DataScope.READ_ONLY);
                                        }
                                    }
                                    //with shared credentials, later entries of the same node manager are linked to the first one
                                    else if (prop.getName().equals("AdminServer Password File")) {
                                        if (sameAdminServerCredential) {
                                            // The first entry whose tpid is non-null becomes the
                                            // anchor. If the first entry has a null tpid, the
                                            // variable stays null and the next entry takes its
                                            // place.
                                            if (nm_adminserver_pass_tpid == null) {
                                                nm_adminserver_pass_tpid = prop.getTpid();
                                            } else {
                                                // Later entries are passed with the owning visible
                                                // node manager and the anchor tpid. In this flag
                                                // mode their tpids are not added to
                                                // tpIdMapPerDomain.
                                                MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible_list.get(i),
                                                                                                               prop,
                                                                                                               nm_adminserver_pass_tpid);
                                            }
                                        } else {
                                            if (prop.getTpid() != null) {
                                                tpIdMapPerDomain.put(prop.getName(), prop.getTpid());
                                            }
                                        }
                                    } else if (prop.getName().equals("Node Manager User Name")) {
                                        if (sameNodeManagerCredential) {
                                            if (nm_user_name_tpid == null) {
                                                nm_user_name_tpid = prop.getTpid();
                                            } else {
                                                MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible_list.get(i),
                                                                                                               prop,
                                                                                                               nm_user_name_tpid);
                                            }
                                        } else {
                                            if (prop.getTpid() != null) {
                                                tpIdMapPerDomain.put(prop.getName(), prop.getTpid());
                                            }
                                        }
                                    } else if (prop.getName().equals("Node Manager Password File")) {
                                        if (sameNodeManagerCredential) {
                                            if (nm_user_pass_tpid == null) {
                                                nm_user_pass_tpid = prop.getTpid();
                                            } else {
                                                MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_nm_visible_list.get(i),
                                                                                                               prop,
                                                                                                               nm_user_pass_tpid);
                                            }
                                        } else {
                                            if (prop.getTpid() != null) {
                                                tpIdMapPerDomain.put(prop.getName(), prop.getTpid());
                                            }
                                        }
                                    }
                                    //For any other CP, remember its tpid so that the same
                                    //domain in other node managers can refer to it
                                    else if (prop.getTpid() != null) {
                                        // This catch-all records every other named property that
                                        // has a tpid. Later node managers holding the same domain
                                        // can then have their copies tied to this one.
                                        tpIdMapPerDomain.put(prop.getName(), prop.getTpid());
                                    }
                                }
                            }
                            //If the same domain is present in later node managers,
                            //link its entries there to the ones of this domain.
                            for (int j = i + 1; j < mc_nm_visible_list.size(); j++) {
                                CloneLogger.logTraceMessage("Checking for any matching domains from node manager movable component " + j);
                                List<ConfigGroup> other_nm =
                                    MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_nm_visible_list.get(j),
                                                                                               "DOMAINS");
                                // The domain name is compared without regard to case. Only the
                                // first matching domain entry in node manager j is returned.
                                ConfigProperty sameDomain = getConfigPropertyIfSamePresent(other_nm, domainNameCP.getValue());
                                if (sameDomain != null) {
                                    updateASListenAddressWithTpIdAndRemoveFromDerived(cp_list_from_mampl_derived,
                                                                                    listenAddress_tpId, listenPort_tpId,
                                                                                    sameDomain,
                                                                                    tpIdMapPerDomain);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Rewrites one domain entry of a later node manager against the tpids gathered from its first
     * occurrence. Listen address and port are always linked to the passed values. Any other
     * property is linked only when tpIdMap holds a non-null tpid under its name. Each linked
     * visible entry is replaced by a blank property at its index, just as in the main loop.
     */
    private void updateASListenAddressWithTpIdAndRemoveFromDerived(List<ConfigProperty> cp_list_from_mampl_derived,
                                                                   String valueForASListenAddress, String valueForASListenPort,
                                                                   ConfigProperty domain,
                                                                   HashMap<String, String> tpIdMap) {
        List<ConfigProperty> properties = domain.getConfigProperty();
        for (int idx = 0; idx < properties.size(); idx++) {
            ConfigProperty cfgProperty = properties.get(idx);
            if (cfgProperty.getName() != null) {
                // Names are compared case-insensitively here. So "adminserver listen address"
                // would match this branch, though it would not match the main loop's exact
                // comparison.
                if (cfgProperty.getName().equalsIgnoreCase("AdminServer Listen Address")) {
                    MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived, cfgProperty.getTpid(),
                            valueForASListenAddress);
                    domain.getConfigProperty().set(idx, new ConfigProperty());
                    CloneLogger.logTraceMessage("Updating second domain " + cfgProperty.getTpid() +
                                           ": " + valueForASListenAddress);
                } else if (cfgProperty.getName().equalsIgnoreCase("AdminServer Listen Port")) {
                    MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived, cfgProperty.getTpid(),
                            valueForASListenPort);
                    domain.getConfigProperty().set(idx, new ConfigProperty());
                    CloneLogger.logTraceMessage("Updating second domain port " + cfgProperty.getTpid() +
                                           ": " + valueForASListenPort);
                } else if (tpIdMap != null && tpIdMap.containsKey(cfgProperty.getName()) &&
                           tpIdMap.get(cfgProperty.getName()) != null) {
                    MaMovePlanUpdateUtil.updateCPValueBasedOnTpId(cp_list_from_mampl_derived, cfgProperty.getTpid(),
                                                                  tpIdMap.get(cfgProperty.getName()));
                    domain.getConfigProperty().set(idx, new ConfigProperty());
                    CloneLogger.logTraceMessage("Updating second domain property  " + cfgProperty.getTpid() +
                                           ": " + tpIdMap.get(cfgProperty.getName()));
                }
            }
        }
    }

    /**
     * Finds the AdminServer server entry of the J2EEDomain component whose component name exactly
     * equals domainName. It returns the parent property whose children hold Listen Address and
     * Listen Port, not the Server Name child. Null or empty input, no J2EEDomain components, or no
     * match all give null. The first match in list order wins.
     */
    private ConfigProperty getAdminServerCPFromJ2EEDomain(String domainName, MAMovePlan ma_plan) {
        if (ma_plan == null || StringUtil.isEmpty(domainName)) {
            return null;
        }
        List<MovableComponent> mc_j2ee_visible_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(ma_plan,
                "J2EEDomain");
        if (ListUtil.isZeroSize(mc_j2ee_visible_list)) {
            return null;
        }

        for (MovableComponent mc : mc_j2ee_visible_list) {
            if (mc.getComponentName() != null && mc.getComponentName().equals(domainName)) {
                List<ConfigGroup> cfgGrps =
                    MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc, "SERVER_CONFIG");
                if (cfgGrps != null && cfgGrps.size() > 0) {
                    for (ConfigGroup cfgGrp : cfgGrps) {
                        List<ConfigProperty> properties = cfgGrp.getConfigProperty();

                        for (ConfigProperty p : properties) {
                            List<ConfigProperty> serverP = p.getConfigProperty();
                            for (ConfigProperty cp : serverP) {
                                // A server counts as the AdminServer only when its Server Name
                                // value is exactly "AdminServer".
                                if (cp.getName().equals("Server Name") && cp.getValue() != null && cp.getValue().equals("AdminServer")) {
                                    return p;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first property whose name exactly equals propertyName. A null or empty list, a
     * null propertyName, or no match all give null.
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
     * Scans every domain entry of every DOMAINS group in other_nm. It returns the first entry
     * whose Domain Name value equals domainName ignoring case, or null when other_nm is null or
     * nothing matches.
     */
    private ConfigProperty getConfigPropertyIfSamePresent(List<ConfigGroup> other_nm, String domainName) {
        if (other_nm == null) {
            return null;
        }
        for (ConfigGroup domain_grp : other_nm) {
            List<ConfigProperty> domains = domain_grp.getConfigProperty();
            for (ConfigProperty domain : domains) {
                List<ConfigProperty> domainProps = domain.getConfigProperty();
                ConfigProperty domainNameCP = getConfigProperty(domainProps, "Domain Name");
                if (domainNameCP != null &&
                    domainNameCP.getValue() != null &&
                    domainNameCP.getValue().equalsIgnoreCase(domainName)) {
                    CloneLogger.logTraceMessage("Found same domain in another movable component " + domainName);
                    return domain;
                }
            }
        }
        return null;
    }


    /**
     * Call this before processForNodeManager; the default is false.
     */
    public void setSameAdminServerCredential(boolean sameAdminServerCredential) {
        this.sameAdminServerCredential = sameAdminServerCredential;
    }

    /**
     * Call this before processForNodeManager; it covers both the node manager user name and
     * password file entries.
     */
    public void setSameNodeManagerCredential(boolean sameNodeManagerCredential) {
        this.sameNodeManagerCredential = sameNodeManagerCredential;
    }
}
