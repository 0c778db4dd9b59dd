/*
 * Rewrites BI connection settings in a visible move plan. Each top-level J2EEDomain component is
 * searched for BI-PUBLISHER-CONFIG and BIEE-DOMAIN-CONFIG child components, and URL or host/port
 * properties are handed to HostPortOptimizationUtil to collapse them into host:port or domain
 * form. Properties that yield nothing are removed. Two instance flags, set through their setters
 * before either public method runs, steer the work: optimizeBi gates both entry points, and
 * optimizeSamePortNumber decides how EPM_REGISTRY SSL ports are treated. removeEmptyCPFromBiDomain
 * is a separate pass that prunes empty properties under the component named BIDomain.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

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

/**
 * Holds only the two flags as state, so one instance can be configured once and reused across
 * plans.
 */
public class BIOptimization {

    /**
     * Defaults to false, so optimizeBIConnection and removeEmptyCPFromBiDomain both return without
     * touching the plan until setOptimizeBi(true) is called.
     */
    private boolean optimizeBi = false;
    /**
     * Read only where optimizeBIEEDomainConfig passes it to optimizeEPMRegistry. When true, host
     * and port are merged even if an SSL_Port exists, and that SSL_Port is then removed.
     */
    private boolean optimizeSamePortNumber = false;

    /**
     * Entry point that edits mampl_visible in place. A null visible plan, or one without
     * J2EEDomain top components, leaves everything unchanged.
     */
    public void optimizeBIConnection(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception {

        if (this.optimizeBi == false) {
            return;
        }

        //Making sure that it has visible component
        if (mampl_visible == null) {
            return;
        }

        // Only top-level components of type J2EEDomain are searched; BI components elsewhere in
        // the plan are not reached from here.
        List<MovableComponent> mc_j2ee_visible_list =
            MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible,
                                                                         "J2EEDomain");

        if (ListUtil.isZeroSize(mc_j2ee_visible_list)) {
            return;
        }


        // Each domain gets the publisher pass and then the BIEE domain pass, which also covers
        // that domain's EPM_REGISTRY.
        for (MovableComponent mc_j2ee_visible : mc_j2ee_visible_list) {

            //Optimize for BIPublisher-Config
            optimizeBIPublisherConfig(mc_j2ee_visible);

            optimizeBIEEDomainConfig(mc_j2ee_visible);
        }

    }

    /**
     * Collects the BI-PUBLISHER-CONFIG components under one J2EE domain and optimizes each one.
     * The trace message records when none exist.
     */
    private void optimizeBIPublisherConfig(MovableComponent mc_visible_j2ee) throws Exception {
        if (mc_visible_j2ee == null) {
            return;
        }

        List<MovableComponent> mc_BIPulisherConfig_visible_list =
            MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc_visible_j2ee,
                                                                    "BI-PUBLISHER-CONFIG");

        if (ListUtil.isZeroSize(mc_BIPulisherConfig_visible_list)) {
            CloneLogger.logTraceMessage("No BI-PUBLISHER-CONFIG movable component.");
            return;
        }

        CloneLogger.logTraceMessage("Number of BI-PUBLISHER-CONFIG movable components are =" +
                                    mc_BIPulisherConfig_visible_list.size());

        for (MovableComponent mc_bi_publisher_config : mc_BIPulisherConfig_visible_list) {
            optimizeBIPublisherConfigMC(mc_bi_publisher_config);
        }
    }


    /**
     * Runs the XMLP provider groups before the XDO client groups. The two passes work on different
     * config group types of the same component.
     */
    private void optimizeBIPublisherConfigMC(MovableComponent mc_bi_publisher_config) throws Exception {
        if (mc_bi_publisher_config == null) {
            return;
        }

        optimizeXmlpProviderConfigGroup(mc_bi_publisher_config);
        optimizeXDOClientConfigGroup(mc_bi_publisher_config);
    }

    /**
     * Finds the XMLP-PROVIDER-CONFIG groups of a publisher component, optimizes their uri and
     * nonSSOUri properties, then prunes empty child properties from each group.
     */
    private void optimizeXmlpProviderConfigGroup(MovableComponent mc_bi_publisher_config)  throws Exception{

        if (mc_bi_publisher_config == null) {
            return;
        }


        List<ConfigGroup> cg_xmlp_provider_config_list =
            MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_bi_publisher_config,
                                                                             "XMLP-PROVIDER-CONFIG");


        if (ListUtil.isNonZeroSize(cg_xmlp_provider_config_list)) {

            CloneLogger.logTraceMessage("Number of XMLP-PROVIDER-CONFIG config group =" +
                                        cg_xmlp_provider_config_list.size());

            for (ConfigGroup cg_xmlp_provider_config : cg_xmlp_provider_config_list) {
                // Calls the two-argument overload. Pruning follows it in the same iteration, so a
                // property emptied by the optimization is gone before the next group is handled.
                optimizeXmlpProviderConfigGroup(mc_bi_publisher_config, cg_xmlp_provider_config);

                //Remove empty child cp from cg
                MaMovePlanRemoveUtil.removeRecentChildEmptyCPFromCG(cg_xmlp_provider_config);

            }

        }
    }

    /**
     * Handles the XDO client groups. Unlike the XMLP groups, every read-write property in the
     * group is a candidate, not just named URL properties.
     */
    private void optimizeXDOClientConfigGroup(MovableComponent mc_bi_publisher_config)  throws Exception{

        if (mc_bi_publisher_config == null) {
            return;
        }

        List<ConfigGroup> cg_xdo_client_config_list =
            MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_bi_publisher_config,
                                                                             "XDO-CLIENT_CONFIG");

        if (ListUtil.isNonZeroSize(cg_xdo_client_config_list)) {

            for (ConfigGroup cg_xdo_client_config : cg_xdo_client_config_list) {
                // Optimization runs before pruning for the same reason as in the XMLP loop.
                optimizeForHostColonPort(mc_bi_publisher_config, cg_xdo_client_config);

                //Remove empty child cp from cg
                MaMovePlanRemoveUtil.removeRecentChildEmptyCPFromCG(cg_xdo_client_config);
            }

        }
    }


    /**
     * Only properties named exactly uri or nonSSOUri are touched. Both lists pass true, so these
     * values may be reduced to a domain form as well as host:port.
     */
    private void optimizeXmlpProviderConfigGroup(MovableComponent mc_bi_publisher_config,
                                                 ConfigGroup cg_xmlp_provider_config)  throws Exception{

        if (mc_bi_publisher_config == null || cg_xmlp_provider_config == null) {
            return;
        }

        List<ConfigProperty> cp_uri_list =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroup(cg_xmlp_provider_config,
                                                                             "uri");

        List<ConfigProperty> cp_nonSSOUri_list =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroup(cg_xmlp_provider_config,
                                                                             "nonSSOUri");

        if (ListUtil.isNonZeroSize(cp_uri_list)) {
            optimizeConnections(mc_bi_publisher_config, cp_uri_list, true);
        }

        if (ListUtil.isNonZeroSize(cp_nonSSOUri_list)) {
            optimizeConnections(mc_bi_publisher_config, cp_nonSSOUri_list, true);
        }

    }

    /**
     * Shared driver for property lists. It returns on a null component or an empty list, so
     * callers may pass lookup results without checking them, as the SSO logon pass does. Null
     * entries are skipped instead of failing the loop.
     */
    private void optimizeConnections(MovableComponent mc_vis, List<ConfigProperty> cpList,
                                     boolean willOptimizeForDomain) {
        if (mc_vis == null || ListUtil.isZeroSize(cpList)) {
            return;
        }

        for (ConfigProperty cp_visible : cpList) {

            if (cp_visible == null) {
                continue;
            }

            optimizeForHostColonPortOrDomain(mc_vis, cp_visible, willOptimizeForDomain);
        } //ends for each cp of cpList


    }


    /**
     * Creates a fresh HostPortOptimizationUtil for each property and passes willOptimizeForDomain
     * through unchanged.
     */
    private void optimizeForHostColonPortOrDomain(MovableComponent mc_vis, ConfigProperty cp_visible_single_prop_of_conn,
                                                  boolean willOptimizeForDomain) {
        new HostPortOptimizationUtil().optimizeForHostColonPortOrDomain(mc_vis, cp_visible_single_prop_of_conn,
                                                                        willOptimizeForDomain);

    }


    /**
     * Restricts the XDO client pass to properties scoped DataScope.READ_WRITE and passes false, so
     * only host:port rewriting applies, never the domain form.
     */
    private void optimizeForHostColonPort(MovableComponent mc_bi_publisher_config,
                                          ConfigGroup cg_visible)  throws Exception{
        if (mc_bi_publisher_config == null || cg_visible == null) {
            return;
        }

        //Get all read-write cp from cg
        List<ConfigProperty> cp_list =
            MaMovePlanGetterUtil.getAllCPFromCGBasedOnScope(cg_visible, DataScope.READ_WRITE);

        if (ListUtil.isNonZeroSize(cp_list)) {
            optimizeConnections(mc_bi_publisher_config, cp_list, false);
        }

    }

    /**
     * Must be set to true before either public method does any work.
     */
    public void setOptimizeBi(boolean optimizeBi) {
        this.optimizeBi = optimizeBi;
    }


    /**
     * Applies the SSO logon, SSO logoff and marketing passes to each BIEE-DOMAIN-CONFIG component
     * under the J2EE domain.
     */
    private void optimizeBIEEDomainConfig(MovableComponent mc_visible_j2ee) throws Exception{

        if (mc_visible_j2ee == null) {
            return;
        }

        List<MovableComponent> mc_BIDomainConfig_visible_list =
            MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc_visible_j2ee,
                                                                    "BIEE-DOMAIN-CONFIG");

        if (ListUtil.isZeroSize(mc_BIDomainConfig_visible_list)) {
            CloneLogger.logTraceMessage("No BIEE_DOMAIN-CONFIG movable component.");
            return;
        }

        CloneLogger.logTraceMessage("Number of BIEE_DOMAIN-CONFIG movable components are =" +
                                    mc_BIDomainConfig_visible_list.size());

        for (MovableComponent mc_biee_domain_config : mc_BIDomainConfig_visible_list) {

            optimizeBIEEDomainConfigForSSOLogon(mc_biee_domain_config);
            optimizeBIEEDomainConfigForSSOLogoff(mc_biee_domain_config);
            optimizeBIEEDomainConfigForMarketingOptions(mc_biee_domain_config);

        }

        // Runs once per J2EE domain, on the domain rather than on each BIEE config. The early
        // return above means EPM_REGISTRY is skipped for a domain with no BIEE-DOMAIN-CONFIG
        // component.
        optimizeEPMRegistry(mc_visible_j2ee, this.optimizeSamePortNumber);
    }

    /**
     * Relies on optimizeConnections to handle an empty or null result, so there is no size check
     * here. It passes false, so no domain form is used.
     */
    private void optimizeBIEEDomainConfigForSSOLogon(MovableComponent mc_biee_domain_config) throws Exception{
        if (mc_biee_domain_config == null) {
            return;
        }
        List<ConfigProperty> cp_sso_logon_url_list =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_biee_domain_config,
                                                                                  "ssoProviderLogonURL");

        optimizeConnections(mc_biee_domain_config, cp_sso_logon_url_list, false);

    }

    /**
     * Handles logoff URLs one by one rather than through optimizeConnections. A value with no
     * extractable host:port is removed from the component, and any other value is rewritten.
     */
    private void optimizeBIEEDomainConfigForSSOLogoff(MovableComponent mc_biee_domain_config) throws Exception{
        if (mc_biee_domain_config == null) {
            return;
        }
        List<ConfigProperty> cp_sso_logoff_url_list =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_biee_domain_config,
                                                                                  "ssoProviderLogoffURL");

        if (ListUtil.isZeroSize(cp_sso_logoff_url_list)) {
            return;
        }

        for (ConfigProperty cp_sso_logoff : cp_sso_logoff_url_list) {

            if (cp_sso_logoff == null) {
                continue;
            }

            String hostcolonPortFromValue =
                new HostPortOptimizationUtil().getHostColonPortFromValue(cp_sso_logoff.getValue(), true);

            // Example: a logoff value from which getHostColonPortFromValue returns an empty string
            // leads to removeCPFromMC, so the property disappears instead of staying unoptimized.
            if (StringUtil.isEmpty(hostcolonPortFromValue)) {
                MaMovePlanRemoveUtil.removeCPFromMC(mc_biee_domain_config, cp_sso_logoff);
            } else {

                new HostPortOptimizationUtil().optimizeHostColonPort(mc_biee_domain_config, cp_sso_logoff);

            }

        }


    }

    /**
     * Each MarketingOptions property is a container. Only its nested property named url is
     * rewritten, and containers without one are skipped.
     */
    private void optimizeBIEEDomainConfigForMarketingOptions(MovableComponent mc_biee_domain_config) throws Exception{
        if (mc_biee_domain_config == null) {
            return;
        }
        List<ConfigProperty> cp_marketing_options_list =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_biee_domain_config,
                                                                                  "MarketingOptions");

        if (ListUtil.isZeroSize(cp_marketing_options_list)) {
            return;
        }


        for (ConfigProperty cp_marketing_options : cp_marketing_options_list) {

            if (cp_marketing_options == null) {
                continue;
            }
            ConfigProperty cp_marketing_options_url =
                new MaMovePlanGetterUtil().getConfigPropertyByName(cp_marketing_options, "url");

            if (cp_marketing_options_url == null) {
                continue;
            }

            new HostPortOptimizationUtil().optimizeHostColonPort(mc_biee_domain_config, cp_marketing_options_url);


        }

    }

    /**
     * This method to optimize EPM_REGISTRY for Default App.
     * 1) set host and port as host:port
     * 2) remove SSL_Port property if the port numbers are the same
     * 3) remove isSSL property
     * @param mc_visible_j2ee
     * @param samePortNumber
     */
    private void optimizeEPMRegistry(MovableComponent mc_visible_j2ee,
                                     boolean samePortNumber) {
        // Walks EPM_REGISTRY components, then their EPM_COMPONENTS groups, then group properties
        // named exactly Default (case-sensitive), whose children must hold host and port for
        // anything to change.
        List<MovableComponent> mc_epm_registry_list =
            new MaMovePlanGetterUtil().getAllMCFromMCBasedOnComponentType(mc_visible_j2ee,
                                                                          "EPM_REGISTRY");
        if (ListUtil.isZeroSize(mc_epm_registry_list)) {
            return;
        }
        CloneLogger.logTraceMessage("Optimizing for host and port in EPM_REGISTRY for Default App.");
        for (MovableComponent mc_epm_regisrty : mc_epm_registry_list) {

            List<ConfigGroup> cg_list_epm_components =
                new MaMovePlanGetterUtil().getAllConfigGroupByTypeFromMovableComponent(mc_epm_regisrty,
                                                                                       "EPM_COMPONENTS");

            if (ListUtil.isZeroSize(cg_list_epm_components)) {
                continue;
            }

            for (ConfigGroup cg : cg_list_epm_components) {

                // Reads the group's property list directly, so only properties sitting immediately
                // under the group are checked for the name Default.
                List<ConfigProperty> cp_list = cg.getConfigProperty();
                if (ListUtil.isZeroSize(cp_list)) {
                    continue;
                }

                for (ConfigProperty cp : cp_list) {

                    //Check if cp's name equals to Default
                    if (cp.getName() != null && cp.getName().equals("Default")) {

                        // host, port, SSL_Port and isSSL are looked up among the Default
                        // property's own children, not across the whole group.
                        List<ConfigProperty> cp_list_under_default_app = cp.getConfigProperty();
                        if (ListUtil.isZeroSize(cp_list_under_default_app)) {
                            continue;
                        }

                        ConfigProperty cp_host =
                            new MaMovePlanGetterUtil().getConfigPropertyByName(cp_list_under_default_app,
                                                                               "host");

                        ConfigProperty cp_port =
                            new MaMovePlanGetterUtil().getConfigPropertyByName(cp_list_under_default_app,
                                                                               "port");
                        ConfigProperty cp_ssl_port =
                            new MaMovePlanGetterUtil().getConfigPropertyByName(cp_list_under_default_app,
                                                                               "SSL_Port");

                        // Without both host and port there is nothing to merge, so the Default
                        // entry is left as it is.
                        if (cp_host != null && cp_port != null) {
                            //If SSL_Port and PORT will be same, remove SSL_Port in that case
                            if (samePortNumber || cp_ssl_port == null) {
                                // Three cases. If samePortNumber is true, the entries are merged
                                // and SSL_Port is removed. If it is false and SSL_Port exists,
                                // nothing changes, isSSL included. If it is false and there is no
                                // SSL_Port, the entries are merged and only isSSL is removed.
                                boolean status =
                                    new HostPortOptimizationUtil().optimizeHostAndPort(mc_epm_regisrty, cp_host,
                                                                                       cp_port);

                                // A false status from optimizeHostAndPort leaves SSL_Port and
                                // isSSL in place, so a failed merge does not drop the secure-port
                                // details.
                                if (status) {
                                    //Error Free optimization of host:port
                                    //remove SSL_port as its host and port value same as PORT
                                    if (samePortNumber) {
                                        MaMovePlanRemoveUtil.removeCPFromMC(mc_epm_regisrty, cp_ssl_port);
                                    }

                                    //remove isSSL
                                    ConfigProperty cp_isSSL =
                                        new MaMovePlanGetterUtil().getConfigPropertyByName(cp_list_under_default_app,
                                                                                           "isSSL");
                                    // isSSL is optional; its removal is removeCPFromMC on the
                                    // registry component, the same call used for SSL_Port.
                                    if (cp_isSSL != null) {
                                        MaMovePlanRemoveUtil.removeCPFromMC(mc_epm_regisrty, cp_isSSL);
                                    }

                                }
                            }

                        }
                    } // cp name equals Default

                } //End of for each cp under cg

            } // End of for each cg

        }
    }

    /**
     * Read when optimizeBIEEDomainConfig runs, so it must be set beforehand.
     */
    public void setOptimizeSamePortNumber(boolean optimizeSamePortNumber) {
        this.optimizeSamePortNumber = optimizeSamePortNumber;
    }

    /**
     * Gated by the same optimizeBi flag as optimizeBIConnection. It only prunes empty properties
     * and does no host or port rewriting.
     */
    public void removeEmptyCPFromBiDomain(MAMovePlan mampl_visible) throws Exception {
        //Controller for removing empty cp
        if (optimizeBi != true) {
            return;
        }

        if (mampl_visible == null) {
            return;
        }

        List<MovableComponent> mc_j2ee_visible_list =
            MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible,
                                                                         "J2EEDomain");

        if (ListUtil.isZeroSize(mc_j2ee_visible_list)) {
            return;
        }
        for (MovableComponent mc_j2ee_visible : mc_j2ee_visible_list) {
            // Only J2EEDomain top components whose name is exactly BIDomain are pruned. The
            // isEmpty test comes first so a null name never reaches equals.
            if (mc_j2ee_visible != null && !StringUtil.isEmpty(mc_j2ee_visible.getComponentName()) &&
                mc_j2ee_visible.getComponentName().equals("BIDomain")) {

                // Each direct child component of BIDomain is handed to removeEmptyCPFromMC.
                List<MovableComponent> mc_list = mc_j2ee_visible.getMovableComponent();

                for (MovableComponent mc : mc_list) {
                    MaMovePlanRemoveUtil.removeEmptyCPFromMC(mc);
                }
            }
        }
    }
}
