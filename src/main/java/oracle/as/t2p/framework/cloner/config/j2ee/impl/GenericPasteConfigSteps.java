/*
 * Generates WLST Python scripts from the target move plan and runs them to finish the paste side
 * of a WebLogic domain clone. Offline passes rewrite the packed domain template (servers,
 * machines, clusters, data sources, RDBMS security store, authenticators, Coherence, system
 * components) or the unpacked domain (adapter and deployment plans). Online passes start the
 * AdminServer, then import authenticator memberships, WLS security data, OPSS stores and MDS
 * documents. Each section reads one config group from the target move plan and checks it against
 * the same group in the source move plan. It then emits calls to functions whose definitions were
 * appended earlier in the same script.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.management.MBeanServerConnection;

import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.AdapterInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ApplicationInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.SystemComponentBean;
import oracle.as.t2p.framework.cloner.config.j2ee.constants.J2EEIntrospectorConstants;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.AdapterExportImportUtility;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.DeploymentPlansExportImportUtility;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEGenericValidationUtil;
import oracle.as.t2p.framework.cloner.config.j2ee.util.JPSJAXBParser;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PUtil;
import oracle.as.t2p.sdk.util.T2PValidationUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.as.t2p.sdk.util.WLSUtil;
import oracle.ldap.util.LDIFReader;
import oracle.ldap.util.LDIFRecord;

/**
 * One instance serves one paste run. The constructor fixes the target homes and pushes flags into
 * J2EEUtil statics, and the public execute methods each build and run one WLST script.
 * executeOnlineScripts also sets isSourceLDAP and isSourceDB, which updateJPSJSEXML reads later.
 */
public class GenericPasteConfigSteps {
    /**
     * Set to the target middleware home plus "oracle_common". It is the WLST home for the online,
     * offline-domain, MDS and CAM stand-alone scripts.
     */
    private String common_Oracle_home;
    /**
     * WebLogic server home resolved from the target middleware home by MWHomeUtil, or null when
     * that lookup throws. It is the WLST home for the packed-template script and OWSM targeting,
     * and it is the base of the weblogic.home system property.
     */
    private String wlHome;
    private boolean isMigrationReq = false;
    /**
     * Identifier used with the archive location to find REPOSITORY entries in
     * extractFileFromRepository and extractDirFromRepository.
     */
    private String srcId;
    /**
     * Move plan captured on the source side. Only getConfigGroupFromSource reads it, so every
     * source-versus-target check depends on it being passed in.
     */
    private MovePlan sourceMovePlan;
    String opss_connectionUrl = "";
    String opss_driverClass = "";
    String opss_schema = "";
    String opss_password = "";
    private boolean reassociatedToTarget = false;
    /**
     * Filled from IS_SOURCE_LDAP and IS_SOURCE_DB at the start of executeOnlineScripts.
     * Boolean.parseBoolean gives false for a missing key or any text other than "true", so both
     * flags stay false until that method has run.
     */
    boolean isSourceLDAP = false;
    boolean isSourceDB = false;

    public static native void invokeNonBlockingCommand(String command);

  /**
   * Copies target paths and domain flags out of the paste bean before any script is built. Several
   * values go into static J2EEUtil fields, so they outlive this instance and are visible to every
   * later J2EEUtil caller in the same JVM.
   */
  public GenericPasteConfigSteps(FMWT2PPasteBean fmwT2PBean, String srcId, MovePlan sourceMovePlan) {
    this.srcId = srcId;
    // Built with a single File.separator. Temp paths elsewhere use getFileSeparator, which doubles
    // the separator on Windows.
    this.common_Oracle_home =
        fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
    this.wlHome = getWLSServerHome(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome());
    // J2EEUtil keeps the middleware home statically, and later J2EEUtil lookups during this paste
    // rely on it being the target home.
    J2EEUtil.setMwh(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome());
    // The default name is replaced, and passed to J2EEUtil, only when ADMIN_SERVER_NAME is
    // present. Otherwise J2EEUtil keeps whatever admin server name it already held.
    String adminServerName = "AdminServer";
    if (fmwT2PBean.getComponentProperties().containsKey("ADMIN_SERVER_NAME")) {
      adminServerName = fmwT2PBean.getComponentProperties().get("ADMIN_SERVER_NAME");
      J2EEUtil.setAdminServerName(adminServerName);
    }
    // Both FA flags are static and are only ever switched on here. A missing key or any value
    // other than "true" (compared without case) leaves an earlier setting in place.
    if (fmwT2PBean.getComponentProperties().containsKey("FA_DOMAIN")) {
        String faDomain = (String) fmwT2PBean.getComponentProperties().get("FA_DOMAIN");
        if (faDomain.equalsIgnoreCase("true"))
            J2EEUtil.isFADomain = true;
    }
    if (fmwT2PBean.getComponentProperties().containsKey("FA_COMMON_DOMAIN")) {
        String faCommonDomain = (String) fmwT2PBean.getComponentProperties().get("FA_COMMON_DOMAIN");
        if (faCommonDomain.equalsIgnoreCase("true"))
            J2EEUtil.isFACommonDomain = true;
    }
    //START - Applications_Base, Applications_Config properties saved for FA domain
    if (J2EEUtil.isFADomain) {
      // Only the first "Fusion Applications" movable component and its first
      // environment-properties group are read. A missing property yields "", which is then not
      // copied, so an APPLICATIONS_BASE or APPLICATIONS_CONFIG entry already in the component
      // properties survives.
      List<MovableComponent> faMcDeriveList = MovePlanGetterUtil.getAllMovableComponentFromMovePLanPlanBasedOnComponentType(fmwT2PBean.getMovePlan(), "Fusion Applications");
      if (faMcDeriveList != null && faMcDeriveList.size() > 0) {
          MovableComponent faMovableComponent = faMcDeriveList.get(0);
          List<ConfigGroup> groupList = MovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(faMovableComponent, "Fusion Applications Environment Properties");
          if (groupList != null && groupList.size() > 0) {
            ConfigProperty cfgPrp = MovePlanGetterUtil.getConfigPropertyByName(groupList.get(0), "APPLICATIONS_BASE");
            String appBase = (cfgPrp != null) ? cfgPrp.getValue() : "";
            cfgPrp = MovePlanGetterUtil.getConfigPropertyByName(groupList.get(0), "APPLICATIONS_CONFIG");
            String appConfig = (cfgPrp != null) ? cfgPrp.getValue() : "";
            CloneLogger.logTraceMessage("Target APPLICATIONS_BASE : " + appBase + " - Target APPLICATIONS_CONFIG : " + appConfig);
            if (StringUtil.isNotEmpty(appBase))
                fmwT2PBean.getComponentProperties().put("APPLICATIONS_BASE", appBase);
            if (StringUtil.isNotEmpty(appConfig))
                fmwT2PBean.getComponentProperties().put("APPLICATIONS_CONFIG", appConfig);
          }
      }
    }
    //END - Applications_Base, Applications_Config properties saved for FA domain
    this.sourceMovePlan = sourceMovePlan;
  }

  /**
   * Builds one offline WLST script that opens packed_domain.jar as a template and applies server,
   * machine, cluster, data source, RDBMS store, authenticator, Coherence and system component
   * settings. It writes the result to packed_template.jar and returns the WLST exit code. Every
   * section is validated while the script is being built, so a bad port, keystore or password file
   * throws before any script file is created.
   */
  public int executeGenericPasteConfig(FMWT2PPasteBean fmwT2PBean) throws Exception {

    CloneLogger.logTraceMessage("\n");
    CloneLogger.logTraceMessage("Paste server,cluster and datasource config in unpacked domain.\n");
    // The imports and every getXxxDef block go first because they define the Python functions that
    // the section calls further down invoke. Moving a section above its definition would fail at
    // WLST run time.
    StringBuffer script = new StringBuffer();
    script.append(DomainConfigScriptGenerator.generateScriptImports());
    script.append("\n");
    String oraclecommonOH =
        fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
    // Turns the path into an escaped Python string literal. With a middleware home of C:/mw, "/"
    // becomes "\", each "\" is doubled, and any run of four backslashes is folded back to two,
    // giving C:\\mw\\oracle_common. A path that was already doubled also ends up with exactly two
    // backslashes.
    if (ServerStartUtility.isWindows()) {
      oraclecommonOH = oraclecommonOH.replace("/", "\\");
      oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
      oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
    }

    script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
    script.append(DomainConfigScriptGenerator.getServerConfigDef());
    script.append(DomainConfigScriptGenerator.getServerAdministrationPortDef());
    script.append(DomainConfigScriptGenerator.getSetSSLPortScript());
    script.append(DomainConfigScriptGenerator.getServerFrontendConfigDef());
    script.append(DomainConfigScriptGenerator.getServerDefaultFileStoreConfigDef());
    script.append(DomainConfigScriptGenerator.getCustomIdentityKeyStoreConfigDef());
    script.append(DomainConfigScriptGenerator.getCustomTrustKeyStoreConfigDef());
    script.append(DomainConfigScriptGenerator.getCustomIdentityPrivateKeyConfigDef());
    script.append(DomainConfigScriptGenerator.getClusterConfigDef());
    script.append(DomainConfigScriptGenerator.getDataSourceConfigDef());
    script.append(DomainConfigScriptGenerator.getOnsNodeListConfigDef());
    script.append(DomainConfigScriptGenerator.getOnsWalletConfigDef());
    script.append("\n");

    script.append(DomainConfigScriptGenerator.getMachineConfigDef());
    script.append(DomainConfigScriptGenerator.getRDBMSSecurityStoreConfigDef());
    script.append("\n");
    script.append(DomainConfigScriptGenerator.getSystemComponentConfigDef());

    // getFileSeparator already gives two backslashes on Windows, and the three replacements
    // normalise the whole path. For example, C:/t plus the doubled separator and packed_domain.jar
    // becomes C:\t\\packed_domain.jar, then C:\\t\\\\packed_domain.jar, then
    // C:\\t\\packed_domain.jar.
    String packed_domain = CloningConstants.TEMP_LOCATION + getFileSeparator() + "packed_domain.jar";
    if (ServerStartUtility.isWindows()) {
      packed_domain = packed_domain.replace("/", "\\");
      packed_domain = packed_domain.replace("\\", "\\\\");
      packed_domain = packed_domain.replace("\\\\\\\\", "\\\\");

    }
    // readTemplate opens the packed domain in memory. All following sections edit that in-memory
    // template until writeAndExitTemplate saves it under a different file name.
    script.append(DomainConfigScriptGenerator.generateReadTemplateScript(packed_domain));
    script.append("\n");
    script.append("#*****************SERVER_CONFIG********************************");
    script.append("\n");
    // The server section is built first. getServerList can throw for an unparsable target port or
    // a bad keystore passphrase file, which aborts the whole method.
    script.append(getServerConfig(fmwT2PBean));

    script.append("#******************************MACHINE_CONFIG*****************************");
    script.append("\n");
    script.append(getMachineConfigParams(fmwT2PBean));
    script.append("\n");
    script.append("#*****************CLUSTER_CONFIG********************************");
    script.append("\n");
    script.append(getClusterConfig(fmwT2PBean));

    script.append("#*****************DATASOURCE_CONFIG********************************");
    script.append("\n");
    script.append(getDataSourceParams(fmwT2PBean));
    script.append("\n");
    script.append("#******************RDBMS_SECURITY_STORE_CONFIG*****************************");
    script.append("\n");


    script.append(getRDBMSSecurityStoreParams(fmwT2PBean));

    script.append("#******************AUTHENTICATOR_CONFIG*****************************");
    script.append("\n");
    script.append(getAuthenticatorParams(fmwT2PBean));

    script.append("\n");
    script.append("#******************COHERENCE SERVER CONFIG*****************************");
    // A single CoherencePasteConfigImpl provides both the server and the cluster parts, so both
    // come from the same bean and source id.
    CoherencePasteConfigImpl coherenceImpl = new CoherencePasteConfigImpl(fmwT2PBean, srcId);
    script.append(coherenceImpl.getCoherenceServerConfigScript());
    script.append("\n");

    script.append("#******************COHERENCE CLUSTER CONFIG*****************************");
    script.append("\n");
    script.append(coherenceImpl.getCoherenceClusterConfigScript());

    script.append("\n");
    // The system component header is written only when that section produced text.
    // getSystemComponentConfigParams returns "" when there is no system component map or no
    // machine group.
    String sys_comp_update_info = getSystemComponentConfigParams(fmwT2PBean);
    if (StringUtil.isNotEmpty(sys_comp_update_info)) {
        script.append("\n");
        script.append("#*****************SYSTEMCOMPONENT_CONFIG**************************");
        script.append(sys_comp_update_info);
    }

    // The edited template is written to packed_template.jar, and packed_domain.jar is left as
    // read.
    String packed_template = CloningConstants.TEMP_LOCATION + getFileSeparator() + "packed_template.jar";
    if (ServerStartUtility.isWindows()) {
        packed_template = packed_template.replace("/", "\\");
        packed_template = packed_template.replace("\\", "\\\\");
        packed_template = packed_template.replace("\\\\\\\\", "\\\\");
    }

    script.append(DomainConfigScriptGenerator.writeAndExitTemplate(packed_template));

    // Unlike the online and offline domain scripts, this one runs under wlHome. The WLST exit code
    // is returned unchanged, so callers decide what a non-zero value means.
    File pythonScript = DomainConfigScriptGenerator.createPyScript(script, "update_packed_domain");
    WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
    int returnValue = wlstUtil.executePyScript(wlHome, pythonScript);
    return returnValue;
  }

  /**
   * Checks os.name without case. On Windows it returns two separator characters, so paths built
   * with it become Python-escaped once the backslash replacements run. On other systems it returns
   * a single separator.
   */
  public static String getFileSeparator() {
    if (System.getProperty("os.name").toLowerCase().startsWith("window"))
      return File.separator + File.separator;
    else
      return File.separator;
  }

  /**
   * Runs every step that needs security stores or a running AdminServer, in a fixed order. The
   * order is: OWSM targeting (FA only), OPSS store and jps file updates for LDAP or DB sources, an
   * optional admin password reset, AdminServer start, authenticator membership import, WLS
   * security paste, OPSS reassociation for other sources, an optional restart, and the MDS import.
   * It returns 0 or the membership-import exit code, or -1 when the AdminServer cannot be started.
   */
  public int executeOnlineScripts(FMWT2PPasteBean fmwT2PBean) throws Exception {
    //Fusion apps - Assign targets for OWSM
    if (J2EEUtil.isFADomain) {
        // Runs offline against the domain before the AdminServer is started. Its failures are only
        // logged.
        getOWSMTargetingScript(fmwT2PBean);
    }

    CloneLogger.logTraceMessage("\nPaste security policy, machine config and adapter config in unpacked domain.\n");
    // This is the component properties map itself, so the RESET_ADMIN_PWD check below and the read
    // from getComponentProperties refer to the same entries.
    Map<String, String> properties = getWeblogicCredentials(fmwT2PBean);
    String userName = "";
    String password = fmwT2PBean.getPasteArgumentBean().getDomainPassword();
    int returnVal = 0;
    // This must come before the port and host are read on the next lines. It overwrites the domain
    // port and hostname in the paste argument bean with the admin server values from the
    // SERVER_CONFIG group.
    initASInPasteBean(fmwT2PBean);
    int portVal = fmwT2PBean.getPasteArgumentBean().getDomainPort();
    String hostName = fmwT2PBean.getPasteArgumentBean().getDomainHostname();
    // Without "Weblogic Admin User Name" the user name stays "", and that empty value is stored
    // and passed to startAdminServer.
    if (properties != null && properties.containsKey("Weblogic Admin User Name")) {
      userName = properties.get("Weblogic Admin User Name");
      fmwT2PBean.getPasteArgumentBean().setDomainAdminUsername(userName);
    }
    fmwT2PBean.getPasteArgumentBean().setDomainAdminUsername(userName);
    // These flags choose where OPSS reassociation happens. An LDAP source is reassociated now,
    // offline. A source that is neither LDAP nor DB is reassociated later, while the AdminServer
    // is running.
    isSourceLDAP = Boolean.parseBoolean((String) fmwT2PBean.getComponentProperties().get("IS_SOURCE_LDAP"));
    isSourceDB = Boolean.parseBoolean((String) fmwT2PBean.getComponentProperties().get("IS_SOURCE_DB"));
    // The JPS logger is configured before any OPSSConfig or JPSJAXBParser work. It is skipped when
    // the JPS classes are not loadable.
    setJPSLogger();

   // OPSSConfig is used here before the AdminServer is started by this method. A second instance
   // is created later for the online branch.
   if (isSourceLDAP) {
        OPSSConfig opssConfig = new OPSSConfig();
        opssConfig.reassociateSecurityStore(fmwT2PBean);
    }

    // Failures while rewriting jps-config-jse.xml are printed and swallowed, so the OPSS migration
    // below still runs.
    if (isSourceLDAP || isSourceDB) {
        try {
            CloneLogger.logTraceMessage("Update jps-config-jse XML");
            updateJPSJSEXML(fmwT2PBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
     }

    if (isSourceDB){
        CloneLogger.logTraceMessage("Updating jps-config.xml file");
        updateJPSXML(fmwT2PBean);
    }

    // opssdata is extracted from REPOSITORY/opssdata into OPSS_DATA_MIGRATE_DIR. The import runs
    // only when extraction reports success and the directory exists. Otherwise the step is traced
    // as skipped, which covers a copyConfig run that exported no OPSS data.
    if(isSourceLDAP || isSourceDB){
        String opssDataMigrateDir = J2EEIntrospectorConstants.OPSS_DATA_MIGRATE_DIR;
        boolean opssDataExtracted = extractDirFromRepository(fmwT2PBean.getPasteArgumentBean().getArchiveLocation(), "opssdata", opssDataMigrateDir);
        CloneLogger.logTraceMessage("opssDataExtracted : " + opssDataExtracted);
        if(opssDataExtracted && new File(opssDataMigrateDir).exists()){
            CloneLogger.logInfo("CLONE-21272-INFO", new Object[] {"Importing"});
            OPSSConfig opssConfig = new OPSSConfig();
            opssConfig.migrateOPSSData(fmwT2PBean, opssDataMigrateDir, isSourceDB);
        } else {
            CloneLogger.logTraceMessage("Could not extract opssdata to " + opssDataMigrateDir +" - May not have been exported while running copyConfig");
        }
    }
    
    // weblogic.home points at the server folder under wlHome, so WebLogic classes used in this JVM
    // resolve their home there.
    System.setProperty("weblogic.home", wlHome + File.separator + "server");
    // resetPwd starts as true, but the reset runs only when RESET_ADMIN_PWD is present and parses
    // as "true". It happens before this method starts the AdminServer.
    boolean resetPwd = true;
    if (properties != null && properties.containsKey("RESET_ADMIN_PWD")) {
      resetPwd = Boolean.parseBoolean(fmwT2PBean.getComponentProperties().get("RESET_ADMIN_PWD"));
      if (resetPwd) {
        CloneLogger.logTraceMessage("Resetting Admin Password...");
        WLSSecurityPasteConfigImpl wlsSecurityConfig = new WLSSecurityPasteConfigImpl(fmwT2PBean, srcId);
        wlsSecurityConfig.resetAdminPassword();
      }
    }
    // The online part runs only when startAdminServer reports success with the credentials, host
    // and port gathered above.
    if (ServerStartUtility.startAdminServer(fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation(), userName,
        password, hostName, portVal, fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome())) {
      StringBuffer script = new StringBuffer();
      script.append(DomainConfigScriptGenerator.generateScriptImports());
      script.append("\n");
      String oraclecommonOH =
          fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
      if (ServerStartUtility.isWindows()) {
        oraclecommonOH = oraclecommonOH.replace("/", "\\");
        oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
        oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
      }
      script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));

      script.append("\n");
      script.append(DomainConfigScriptGenerator.getImportDataDef());
      script.append("\n");
      // Connects using the domain password file, not a clear password. The URL is the J2EEUtil
      // protocol plus "://host:port", so host h1 and port 7001 give <protocol>://h1:7001.
      script.append(DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(userName,
                                                                               fmwT2PBean.getPasteArgumentBean().getDomainPasswordFile(),
                                                                               J2EEUtil.getProtocol() + "://" +
                                                                               hostName + ":" + portVal));
      script.append("\n");

      script.append("\n");
      script.append("#******************************DEFAULT_AUTHENTICATOR_IMPORT*****************************");
      script.append("\n");
      // getImportData adds doImportDataDef and the addMemberToGroup calls. It returns an empty
      // buffer when the LDAP client jar or the exported LDIF file is missing.
      script.append(getImportData(fmwT2PBean));

      script.append("\n");
      script.append(DomainConfigScriptGenerator.exit());
      File pythonScript = DomainConfigScriptGenerator.createPyScript(script, "online_update");

      WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
      // Runs under common_Oracle_home. A non-zero exit throws unless the system property
      // ignoreErrors is "true". In that case the non-zero code is still what this method returns.
      returnVal = wlstUtil.executePyScript(common_Oracle_home, pythonScript);
      if (returnVal != 0) {
        CloneLogger.logErrorCauseAction("CLONE-20361");
        if (System.getProperty("ignoreErrors") == null ||
            !System.getProperty("ignoreErrors").equalsIgnoreCase("true")) {
          throw new Exception("Error in importing DefaultAuthenticator");
        } else
          CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
      }

      //Import users/groups/roles/policies
      //if AdminServer restart is required after this, restart it below
      boolean restartAdminServer = false;
      // The WLS security paste reports whether the AdminServer must be restarted. The OPSS result
      // is ORed into that flag, so at most one restart happens.
      WLSSecurityPasteConfigImpl wlsSecurityConfig = new WLSSecurityPasteConfigImpl(fmwT2PBean, srcId);
      wlsSecurityConfig.doPasteConfig();
      restartAdminServer = wlsSecurityConfig.isRestartAdminServer();
      CloneLogger.logTraceMessage("AdminServer restart required after WLS security data move? - " +
                                  wlsSecurityConfig.isRestartAdminServer());
      
      OPSSConfig opssConfig = new OPSSConfig();
      // When the source is neither LDAP nor DB, the OPSS store is reassociated here with the
      // AdminServer up, and jps-config-jse.xml is updated right after. Errors from that update are
      // printed and swallowed.
      if (!isSourceLDAP && !isSourceDB) {
          opssConfig.reassociateSecurityStore(fmwT2PBean);
          CloneLogger.logTraceMessage("AdminServer restart required after OPSS store move? - " +
                                  opssConfig.isRestartAdminServer());
          restartAdminServer = (restartAdminServer || opssConfig.isRestartAdminServer());
          try {
              CloneLogger.logTraceMessage("Update jps-config-jse XML");
              updateJPSJSEXML(fmwT2PBean);
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      // The restart comes before the MDS import so the imported metadata lands on a server that
      // already has the new security configuration.
      if (restartAdminServer) {
        CloneLogger.logTraceMessage("Going to restart AdminServer...");
        ServerStartUtility.restartAdminServer();
      }
      // The MDS import starts and stops managed servers itself. It relies on the domain host, port
      // and credentials in the paste argument bean, which initASInPasteBean and the lines above
      // have already set.
      importMDSDocs(fmwT2PBean);
    } else {
      // No online step runs when the AdminServer is down. -1 tells the caller so.
      returnVal = -1;
      CloneLogger.logErrorCauseAction("CLONE-20362");
      CloneLogger.logTraceMessage("AdminServer is down. Cannot execute online config changes.");
    }
    return returnVal;
  }

  /**
   * Opens the unpacked target domain offline, adds adapter and application deployment-plan
   * scripts, then updates and closes the domain. It returns the WLST exit code. Plan resolution
   * errors throw before the script is created.
   */
  public int executeOfflineScripts(FMWT2PPasteBean fmwT2PBean) throws Exception {

    String domainPath = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation();
    // Converts the domain path for WLST on Windows. The OWSM targeting script passes the raw
    // location instead.
    if (ServerStartUtility.isWindows()) {
      domainPath = T2PUtil.convertToWindowsStyle(domainPath);
    }

    StringBuffer script = new StringBuffer();
    script.append("\n");
    script.append(DomainConfigScriptGenerator.readDomain(domainPath));
    script.append("\n");
    script.append("#******************************ADAPTER_CONFIG*****************************");
    script.append("\n");
    script.append(getAdapterDeployScript(fmwT2PBean));
    script.append("\n");
    script.append("#******************************DEPLOYMENT_PLAN_CONFIG*****************************");
    script.append("\n");
    script.append(getApplicationDeployScript(fmwT2PBean));
    script.append("\n");
    script.append(DomainConfigScriptGenerator.updateAndExitDomain());

    // Created without a name argument, unlike the named update_packed_domain and online_update
    // scripts.
    File pythonScript = DomainConfigScriptGenerator.createPyScript(script);

    WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
    int returnValue = wlstUtil.executePyScript(common_Oracle_home, pythonScript);

    return returnValue;
  }

  /**
   * Returns "" when the target has no DATASOURCE group. Otherwise it returns the data source WLST
   * calls, after checking the target list against the source list.
   */
  private String getDataSourceParams(FMWT2PPasteBean fmwT2PBean) throws Exception {
    String script = "";
    ConfigGroup dsCfgGrp = getConfigGroup(fmwT2PBean, "DATASOURCE");
    if (dsCfgGrp != null) {
      CloneLogger.logInfo("CLONE-23289-INFO");
      // Target mode: password files are checked, ONS values are mandatory, and unknown properties
      // are logged as severe.
      List<JDBCDataSourceBean> jdbcBeanList = getDSList(dsCfgGrp, true);
      if (jdbcBeanList != null && jdbcBeanList.size() > 0)
        script = DomainConfigScriptGenerator.generateDataSourceConfigScript(jdbcBeanList);

      //Validate target DS properties with source
      ConfigGroup srcDSCfgGrp = getConfigGroupFromSource("DATASOURCE");
      // When the source plan has no DATASOURCE group, the comparison is skipped without an error.
      // The cluster, machine and RDBMS store sections throw in that case.
      if (srcDSCfgGrp != null) {
        List<JDBCDataSourceBean> srcJdbcBeanList = getDSList(srcDSCfgGrp, false);
        J2EEGenericValidationUtil.validateDataSource(srcJdbcBeanList, jdbcBeanList);
      }
    }
    return script;
  }

  /**
   * Turns each nested DATASOURCE entry into a JDBCDataSourceBean. Entries with no child properties
   * are skipped, and a null or empty list yields an empty result. In target mode (validate true)
   * it enforces the password-file and ONS rules and throws on the first violation. In source mode
   * it only copies values.
   */
  private List<JDBCDataSourceBean> getDSList(ConfigGroup cfgGrp, boolean validate) throws Exception {
    List<ConfigProperty> dsList = cfgGrp.getConfigProperty();
    List<JDBCDataSourceBean> jdbcBeanList = new ArrayList<JDBCDataSourceBean>();
    JDBCDataSourceBean jdbcBean = null;
    if (dsList == null || dsList.size() <= 0)
      return jdbcBeanList;

    for (int i = 0; i < dsList.size(); i++) {
      List<ConfigProperty> dsProperties = dsList.get(i).getConfigProperty();
      if (dsProperties == null || dsProperties.size() <= 0)
        continue;
      jdbcBean = new JDBCDataSourceBean();
      // The entry is labelled in messages by its "User" value, looked up before the loop so every
      // property check can name it.
      String dsName = getConfigPropertyValue(dsProperties, "User");
      for (int j = 0; j < dsProperties.size(); j++) {
        ConfigProperty property = dsProperties.get(j);
        String name = property.getName();
        String value = property.getValue();
        // Names match without case. A repeated property overwrites the earlier value in the bean.
        if (name.equalsIgnoreCase("Url"))
          jdbcBean.setConnectionURL(value);
        else if (name.equalsIgnoreCase("User"))
          jdbcBean.setSchemaName(value);
        else if (name.equalsIgnoreCase("Driver Class"))
          jdbcBean.setDriverClass(value);
        else if (name.equalsIgnoreCase("DataSource Name"))
          jdbcBean.setDataSourceName(value);
        else if (name.equalsIgnoreCase("Password File")) {
          // The raw path is stored first and replaced by the J2EEUtil-converted path once the file
          // passes validation. The password read from the file is not kept, so the bean holds only
          // the file path.
          jdbcBean.setPasswordFile(value);
          if (validate) {
            boolean isPasswordFile = T2PValidationUtil.validatePasswordFile(dsName, value);
            if (!isPasswordFile) {
              CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[] { dsName, value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20327-ERR"));
            } else {
              T2PValidationUtil.getPasswordFromFile(value, dsName);
              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
              jdbcBean.setPasswordFile(value);
            }
          } else
            jdbcBean.setPasswordFile(value);
        } else if (name.equalsIgnoreCase("ONS Node List")) {
          // An empty ONS Node List or ONS Wallet File is rejected only for the target. Source
          // values are stored as given, even when empty.
          if (validate && StringUtil.isEmpty(value)) {
            CloneLogger.logErrorCauseAction("CLONE-20603", null, new Object[] { "ONS Node List", dsName },
                                            new Object[] { "ONS Node List" });
            throw new Exception(ResourceUtil.getMessage("CLONE-20603-CAUSE", new Object[] { "ONS Node List", dsName }));
          } else
            jdbcBean.setOnsNodeList(value);
        } else if (name.equalsIgnoreCase("ONS Wallet File")) {
          if (validate && StringUtil.isEmpty(value)) {
            CloneLogger.logErrorCauseAction("CLONE-20603", null, new Object[] { "ONS Wallet File", dsName },
                                            new Object[] { "ONS Wallet File" });
            throw new Exception(ResourceUtil.getMessage("CLONE-20603-CAUSE",
                                                        new Object[] { "ONS Wallet File", dsName }));
          } else
            jdbcBean.setOnsWalletFile(value);
        } else if (name.equalsIgnoreCase("ONS Wallet Password File")) {
          // The wallet password file path is stored as given. In target mode it must also pass
          // validatePasswordFile, or CLONE-20327 is thrown.
          jdbcBean.setOnsWalletPasswordFile(value);
          if (validate) {
            boolean isPasswordFile = T2PValidationUtil.validatePasswordFile(dsName, value);
            if (!isPasswordFile) {
              CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[] { dsName, value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20327-ERR"));
            } else {
              T2PValidationUtil.getPasswordFromFile(value, dsName);
              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
            }
          }
        } else {
          // Unrecognised property names are reported as severe for the target only. They never
          // stop the loop.
          if (validate)
            CloneLogger.logSevereMessage("CLONE-20913-SVR", new Object[] { name, dsName });
        }
      }

      // The index in the trace is the position in the group, so skipped empty entries still use up
      // an index.
      if (validate)
        CloneLogger.logTraceMessage("Target DataSource" + i + " = " + jdbcBean.getDataSourceName() + " : " +
                                    jdbcBean.getConnectionURL() + " : " + jdbcBean.getSchemaName());
      else
        CloneLogger.logTraceMessage("Source DataSource" + i + " = " + jdbcBean.getDataSourceName() + " : " +
                                    jdbcBean.getConnectionURL() + " : " + jdbcBean.getSchemaName());
      jdbcBeanList.add(jdbcBean);
    }
    return jdbcBeanList;
  }

  /**
   * Both regexes rewrite backslashes as "/". The first turns each escaped pair into one slash, and
   * the second turns any remaining single backslash. For example, C:\\dir\sub becomes C:/dir/sub.
   */
  public static String convertToLinuxStyleDir(String strDir) {
    String retVal = strDir.replaceAll("\\\\\\\\", "/");
    retVal = retVal.replaceAll("\\\\", "/");
    return retVal;
  }

  /**
   * Returns the component properties map from the bean as is, so writes through it change the
   * bean.
   */
  private Map<String, String> getWeblogicCredentials(FMWT2PPasteBean fmwT2PBean) {
    Map<String, String> properties = fmwT2PBean.getComponentProperties();
    return properties;
  }

  /**
   * MWHomeUtil errors are reduced to a console line and a null result, so wlHome is null in that
   * case.
   */
  private String getWLSServerHome(String mwHome) {
    String wlserverHome = null;
    try {
      wlserverHome = (new MWHomeUtil()).getWeblogicServerHome(mwHome);
    } catch (Exception e) {
      System.out.println("WLServer Home Error");
    }
    return wlserverHome;
  }

  /**
   * Builds the server section from the target SERVER_CONFIG group and compares it with the source
   * group when the source has one. Returns "" when the target group is absent.
   */
  private String getServerConfig(FMWT2PPasteBean fmwT2PBean) throws Exception {
    String script = "";
    //Extract config group for type server
    ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "SERVER_CONFIG");
    if (cfgGrp != null) {
      CloneLogger.logInfo("CLONE-23287-INFO");
      // Keystore checks stay on in production mode. In development mode they are turned off only
      // when the source reports CustomIdentityAndCustomTrust as "false". For example, DEVELOPMENT
      // with "false" skips them, and PRODUCTION with "false" still validates.
      boolean isProductionMode = isProductionMode(fmwT2PBean);
      boolean validatekeyStore = true;
      String isSrcCustomStore = fmwT2PBean.getComponentProperties().get("CustomIdentityAndCustomTrust");
      if (!isProductionMode) {
        CloneLogger.logTraceMessage("Is source configured with custom keystore ? - " + isSrcCustomStore);
        if ("false".equalsIgnoreCase(isSrcCustomStore))
          validatekeyStore = false;
      }
      // The same validatekeyStore value goes to the generator, so the custom keystore calls are
      // emitted only when keystores were validated.
      List<ServerBean> serverBeanList = getServerList(cfgGrp, true, validatekeyStore);
      if (serverBeanList != null && serverBeanList.size() > 0)
        script = DomainConfigScriptGenerator.generateServerConfigScript(serverBeanList, validatekeyStore);
      //Validate target server properties with source
      ConfigGroup srcCfgGrp = getConfigGroupFromSource("SERVER_CONFIG");
      if (srcCfgGrp != null) {
        List<ServerBean> srcServerBeanList = getServerList(srcCfgGrp, false, false);
        J2EEGenericValidationUtil.validateServerConfig(srcServerBeanList, serverBeanList);
      }
    }
    return script;
  }

  /**
   * Builds one ServerBean per nested SERVER_CONFIG entry with child properties. validate marks the
   * target list: port parse errors and keystore rules throw only then. validatekeyStore further
   * limits the keystore and passphrase checks.
   */
  private List<ServerBean> getServerList(ConfigGroup cfgGrp, boolean validate,
                                         boolean validatekeyStore) throws Exception {
    List<ConfigProperty> serverList = cfgGrp.getConfigProperty();
    List<ServerBean> serverBeanList = new ArrayList<ServerBean>();
    if (serverList == null || serverList.size() <= 0)
      return serverBeanList;
    ServerBean serverBean = null;
    for (int i = 0; i < serverList.size(); i++) {
      List<ConfigProperty> properties = serverList.get(i).getConfigProperty();
      if (properties == null || properties.size() <= 0)
        continue;
      serverBean = new ServerBean();
      // Looked up before the loop so passphrase and keystore errors can name the server wherever
      // "Server Name" appears in the list.
      String serverName = getConfigPropertyValue(properties, "Server Name");
      for (int j = 0; j < properties.size(); j++) {
        ConfigProperty property = properties.get(j);
        String name = property.getName();
        String value = property.getValue();
        if (name.equalsIgnoreCase("Server Name"))
          serverBean.setServerName(value);
        else if (name.equalsIgnoreCase("Listen Address")) {
          // "All Local Addresses" and blank values both become "", the form the generator treats
          // as no specific listen address.
          if (value.equalsIgnoreCase("All Local Addresses") || value.trim().equals(""))
            serverBean.setListenAddress("");
          else
            serverBean.setListenAddress(value);
        } else if (name.equalsIgnoreCase("Listen Port")) {
          // In source mode a non-numeric port is ignored and the bean keeps its default. In target
          // mode it raises CLONE-20346 with the property name and value.
          try {
            int portInteger = Integer.parseInt(value);
            serverBean.setListenPort(portInteger);
          } catch (Exception e) {
            if (validate) {
              CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Port", value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Port", value }));
            }
          }
        } else if (name.equalsIgnoreCase("Administration Port")) {

          try {
            int portInteger = Integer.parseInt(value);
            serverBean.setAdministrationPort(portInteger);
          } catch (Exception e) {
            if (validate) {
              CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Administration Port", value },
                                              null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE",
                                                          new Object[] { "Administration Port", value }));
            }
          }
        } else if (name.equalsIgnoreCase("SSL Listen Port")) {
          try {
            int portInteger = Integer.parseInt(value);
            serverBean.setSslPort(portInteger);
          } catch (Exception e) {
            if (validate) {
              CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "SSL Listen Port", value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE",
                                                          new Object[] { "SSL Listen Port", value }));
            }
          }
        } else if (name.equalsIgnoreCase("Custom Identity Keystore Passphrase File")) {
          // The raw path is stored first. After a successful passphrase-file check it is replaced
          // by the converted Windows-style path. Without keystore validation the raw path stays.
          serverBean.setCustomIdentityKeyStorePassPhrase(value);
          if (validate && validatekeyStore) {
            boolean isPassphraseFile = T2PValidationUtil.validatePassphraseFile(serverName, value);
            if (!isPassphraseFile) {
              CloneLogger.logErrorCauseAction("CLONE-20644", null, new Object[] { serverName, value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20644-ERR"));
            } else {
              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
              serverBean.setCustomIdentityKeyStorePassPhrase(value);
            }
          } else
            serverBean.setCustomIdentityKeyStorePassPhrase(value);
        } else if (name.equalsIgnoreCase("Custom Trust Keystore Passphrase File")) {
          serverBean.setCustomTrustKeyStorePassPhrase(value);
          if (validate && validatekeyStore) {
            boolean isPassphraseFile = T2PValidationUtil.validatePassphraseFile(serverName, value);
            if (!isPassphraseFile) {
              CloneLogger.logErrorCauseAction("CLONE-20644", null, new Object[] { serverName, value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20644-ERR"));
            } else {

              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
              serverBean.setCustomTrustKeyStorePassPhrase(value);
            }
          } else
            serverBean.setCustomTrustKeyStorePassPhrase(value);
        } else if (name.equalsIgnoreCase("Custom Identity Keystore File")) {
          // A missing custom keystore file or alias is an error only when both validate and
          // validatekeyStore are true. Any non-empty file path is converted whether or not it was
          // validated.
          if (validate && validatekeyStore && StringUtil.isEmpty(value)) {
            CloneLogger.logErrorCauseAction("CLONE-20603", null, new Object[] { "Custom Identity Keystore File",
                                                                                serverName },
                                            new Object[] { "Custom Identity Keystore File" });
            throw new Exception(ResourceUtil.getMessage("CLONE-20603-CAUSE",
                                                        new Object[] { "Custom Identity Keystore File", serverName }));
          }
          if (StringUtil.isNotEmpty(value)) {
            value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
          }
          serverBean.setCustomIdentityKeyStoreFileLoc(value);
        } else if (name.equalsIgnoreCase("Custom Trust Keystore File")) {
          if (validate && validatekeyStore && StringUtil.isEmpty(value)) {
            CloneLogger.logErrorCauseAction("CLONE-20603", null, new Object[] { "Custom Trust Keystore File",
                                                                                serverName },
                                            new Object[] { "Custom Trust Keystore File" });
            throw new Exception(ResourceUtil.getMessage("CLONE-20603-CAUSE",
                                                        new Object[] { "Custom Trust Keystore File", serverName }));
          }
          if (StringUtil.isNotEmpty(value)) {
            value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
          }
          serverBean.setCustomTrustKeyStoreFileLoc(value);
        } else if (name.equalsIgnoreCase("Custom Identity Private Key Alias")) {
          if (validate && validatekeyStore && StringUtil.isEmpty(value)) {
            CloneLogger.logErrorCauseAction("CLONE-20603", null, new Object[] { "Custom Identity Private Key Alias",
                                                                                serverName },
                                            new Object[] { "Custom Identity Private Key Alias" });
            throw new Exception(ResourceUtil.getMessage("CLONE-20603-CAUSE",
                                                        new Object[] { "Custom Identity Private Key Alias",
                                                                       serverName }));
          }
          serverBean.setCustomIdentityAlias(value);
        } else if (name.equalsIgnoreCase("KeyStore Type"))
          serverBean.setKeyStoreType(value);
        else if (name.equalsIgnoreCase("Custom Identity Private Key Passphrase File")) {
          serverBean.setCustomIdentityPrivateKeyPassPhrase(value);
          if (validate && validatekeyStore) {
            boolean isPassphraseFile = T2PValidationUtil.validatePassphraseFile(serverName, value);
            if (!isPassphraseFile) {
              CloneLogger.logErrorCauseAction("CLONE-20644", null, new Object[] { serverName, value }, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20644-ERR"));
            } else {
              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
              serverBean.setCustomIdentityPrivateKeyPassPhrase(value);
            }
          } else
            serverBean.setCustomIdentityPrivateKeyPassPhrase(value);
        } 
        else if (name.equalsIgnoreCase("Frontend Host")) {
          if (StringUtil.isNotEmpty(value)) {
            serverBean.setFrontendHost(value);
          }
          else 
            serverBean.setFrontendHost("");        
        }
        
        else if (name.equalsIgnoreCase("Frontend HTTP Port")){
          // An empty frontend port sets 0. A non-numeric one is silently ignored, leaving the bean
          // default, even for the target.
          if (value != null && value.length() > 0) {
            try
            {
              int portInteger = Integer.parseInt(value);
              serverBean.setFrontendHttpPort(portInteger);
            }
            catch (Exception e)
            {
            }
          }
          else 
            serverBean.setFrontendHttpPort(0);        
        }
        else if (name.equalsIgnoreCase("Default File Store Directory")) {
           // Non-empty store directories are converted for WLST. Empty ones are stored as "", so
           // the generator can tell them apart.
           if (StringUtil.isNotEmpty(value)) {
               value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
               serverBean.setDefaultFileStoreDirectory(value);
           }
           else
               serverBean.setDefaultFileStoreDirectory("");
        } else {
          if (validate)
            CloneLogger.logSevereMessage("CLONE-20913-SVR", new Object[] { name, serverName });
        }
      }
      // Labels the trace by role and index, such as "Target Server0 = ", before listing the parsed
      // fields.
      String serverInfo = (validate) ? ("Target Server" + i + " = ") : ("Source Server" + i + " = ");
      CloneLogger.logTraceMessage(serverInfo + serverBean.getServerName() + " : " +
                                  serverBean.getListenAddress() + " : " + serverBean.getListenPort() + " : " +
                                  serverBean.getCustomIdentityKeyStoreFileLoc() + " : " +
                                  serverBean.getCustomTrustKeyStoreFileLoc() + " : " +
                                  serverBean.getCustomIdentityAlias() + " : " +
                                  serverBean.getFrontendHost() + " : " + serverBean.getFrontendHttpPort() + " : " +
                                  serverBean.getDefaultFileStoreDirectory()+" : "+serverBean.getKeyStoreType());
      serverBeanList.add(serverBean);
    }
    return serverBeanList;
  }

  /**
   * The source CLUSTER_CONFIG group is mandatory once the target has one. The lists are compared
   * before any script is generated, so a mismatch stops the section before it emits anything.
   */
  private String getClusterConfig(FMWT2PPasteBean fmwT2PBean) throws Exception {
    String script = "";
    //Extract config group for type cluster
    ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "CLUSTER_CONFIG");
    if (cfgGrp != null) {
      CloneLogger.logInfo("CLONE-23288-INFO");
      List<ClusterBean> clusterBeanList = getClusterList(cfgGrp, true);
      ConfigGroup srcCfgGrp = getConfigGroupFromSource("CLUSTER_CONFIG");
      if (srcCfgGrp == null) {
        CloneLogger.logErrorCauseAction("CLONE-20387");
        throw new Exception(ResourceUtil.getMessage("CLONE-20387-CAUSE"));
      }
      List<ClusterBean> sourceClusterBeanList = getClusterList(srcCfgGrp, false);
      J2EEGenericValidationUtil.validateClusterConfig(sourceClusterBeanList, clusterBeanList);
      if (clusterBeanList != null && clusterBeanList.size() > 0)
        script = DomainConfigScriptGenerator.generateClusterConfigScript(clusterBeanList);
    }
    return script;
  }

  /**
   * Copies cluster properties into ClusterBeans without throwing for any property. Unknown names
   * are ignored without a log entry, unlike the server and data source parsers.
   */
  private List<ClusterBean> getClusterList(ConfigGroup cfgGrp, boolean validate) throws Exception {
    List<ConfigProperty> clusterList = cfgGrp.getConfigProperty();
    List<ClusterBean> clusterBeanList = new ArrayList<ClusterBean>();
    if (clusterList == null || clusterList.size() <= 0)
      return clusterBeanList;
    ClusterBean clusterBean = null;
    for (int i = 0; i < clusterList.size(); i++) {
      List<ConfigProperty> properties = clusterList.get(i).getConfigProperty();
      if (properties == null || properties.size() <= 0)
        continue;
      clusterBean = new ClusterBean();
      for (int j = 0; j < properties.size(); j++) {
        ConfigProperty property = properties.get(j);
        String name = property.getName();
        String value = property.getValue();
        if (name.equalsIgnoreCase("Cluster Name"))
          clusterBean.setClusterName(value);
        else if (name.equalsIgnoreCase("Cluster Address"))
          clusterBean.setClusterAddress(value);
        else if (name.equalsIgnoreCase("Messaging Mode"))
          clusterBean.setClusterType(value);
        else if (name.equalsIgnoreCase("Unicast Channel"))
          clusterBean.setUnicastChannel(value);
        else if (name.equalsIgnoreCase("Multicast Address"))
          clusterBean.setMulticastAddress(value);
        else if (name.equalsIgnoreCase("Multicast Port")) {
          // A bad multicast port is logged as CLONE-20391 in both modes and the port stays unset.
          // The cluster is still added.
          if (value != null && value.length() > 0) {
            try {
              int portInteger = Integer.parseInt(value);
              clusterBean.setMulticastPort(portInteger);
            } catch (Exception e) {
              CloneLogger.logErrorCauseAction("CLONE-20391", null, new Object[] { value }, null);
            }
          }
        }
        else if (name.equalsIgnoreCase("Frontend Host")) {
          // Empty frontend values become "" or 0, so the generator gets explicit blanks, not
          // nulls.
          if (value != null && value.length() > 0) {
            clusterBean.setFrondEndHost(value);
          }
          else 
            clusterBean.setFrondEndHost("");        
        }
        
        else if (name.equalsIgnoreCase("Frontend HTTP Port")){
          // A non-numeric frontend port falls back to 0 here. In getServerList the same case
          // leaves the value unset.
          if (value != null && value.length() > 0) {
            try
            {
              int portInteger = Integer.parseInt(value);
              clusterBean.setFrondEndPort(portInteger);
            }
            catch (Exception e)
            {
              clusterBean.setFrondEndPort(0);
            }
          }
          else 
            clusterBean.setFrondEndPort(0);        
        }

      }

      if (validate)
        CloneLogger.logTraceMessage("Target Cluster" + i + " = " + clusterBean.getClusterName() + " : " +
                                    clusterBean.getClusterType() + " : " +
                                    clusterBean.getClusterAddress() + " : " +
                                    clusterBean.getMulticastAddress() + " : " +
                                    clusterBean.getMulticastPort() + " : " +
                                    clusterBean.getUnicastChannel());
      else
        CloneLogger.logTraceMessage("Source Cluster" + i + " = " + clusterBean.getClusterName() + " : " +
                                    clusterBean.getClusterType() + " : " +
                                    clusterBean.getClusterAddress() + " : " +
                                    clusterBean.getMulticastAddress() + " : " +
                                    clusterBean.getMulticastPort() + " : " +
                                    clusterBean.getUnicastChannel());

      clusterBeanList.add(clusterBean);
    }
    return clusterBeanList;
  }

  /**
   * Returns the first top-level config group whose type equals the given type, ignoring case, or
   * null when the move plan, its top movable component or a matching group is missing.
   */
  private ConfigGroup getConfigGroup(FMWT2PPasteBean fmwT2PBean, String type) {
    MovePlan movePlan = fmwT2PBean.getMovePlan();
    if (movePlan == null) {
      System.out.println("Moveplan is null. It is not set in the FMWT2P bean.");
      return null;
    }
    MovableComponent topMvCmp = movePlan.getMovableComponent();
    if (topMvCmp == null) {
      CloneLogger.logTraceMessage("Make sure that the " + "move plan file is proper.\n");
      return null;
    }
    ConfigGroup cfgGrpofType = null;
    MoveDescriptor moveDesc = topMvCmp.getMoveDescriptor();
    List<ConfigGroup> cfgGrp = moveDesc.getConfigGroup();
    if (cfgGrp != null && cfgGrp.size() > 0) {
      for (int i = 0; i < cfgGrp.size(); i++) {
        // Returns on the first match. A second group of the same type in the plan is never read.
        if (cfgGrp.get(i).getType().equalsIgnoreCase(type)) {
          cfgGrpofType = cfgGrp.get(i);
          return cfgGrpofType;
        }
      }
    }
    return cfgGrpofType;
  }

  /**
   * Same lookup as getConfigGroup, run on the source move plan supplied to the constructor.
   */
  private ConfigGroup getConfigGroupFromSource(String type) {
    MovePlan movePlan = sourceMovePlan;
    if (movePlan == null) {
      System.out.println("Source moveplan is not set properly.");
      return null;
    }
    MovableComponent topMvCmp = movePlan.getMovableComponent();
    if (topMvCmp == null) {
      CloneLogger.logTraceMessage("Make sure that the " + "source move plan file is proper.\n");
      return null;
    }
    ConfigGroup cfgGrpofType = null;
    MoveDescriptor moveDesc = topMvCmp.getMoveDescriptor();
    List<ConfigGroup> cfgGrp = moveDesc.getConfigGroup();
    if (cfgGrp != null && cfgGrp.size() > 0) {
      for (int i = 0; i < cfgGrp.size(); i++) {
        if (cfgGrp.get(i).getType().equalsIgnoreCase(type)) {
          cfgGrpofType = cfgGrp.get(i);
          return cfgGrpofType;
        }
      }
    }
    return cfgGrpofType;
  }

  /**
   * Finds the admin server in the target SERVER_CONFIG group and writes its port and host into the
   * paste argument bean. It also sets the static J2EEUtil SSL flag and trust keystore location
   * used by the online steps. A non-numeric port value throws NumberFormatException.
   */
  private void initASInPasteBean(FMWT2PPasteBean fmwT2PBean) {
    String port = "";
    //Find the admin server's port and listen address
    ConfigGroup serverGrp = getConfigGroup(fmwT2PBean, "SERVER_CONFIG");
    if (serverGrp != null) {
      List<ConfigProperty> ids = serverGrp.getConfigProperty();
      boolean isAdminServer = false;
      boolean found = false;
      String adminServerName = J2EEUtil.getAdminServerName();
      if (ids != null && ids.size() > 0) {
        // The search stops at the first entry that sets found. Later entries with the same server
        // name are not read.
        for (int i = 0; i < ids.size() && !found; i++) {
          List<ConfigProperty> property = ids.get(i).getConfigProperty();
          if (property != null && property.size() > 0) {
            isAdminServer = false;
            ConfigProperty prop = null;
            prop = MovePlanGetterUtil.getConfigPropertyByName(ids.get(i), "Server Name");
            if (prop != null) {
              String name = prop.getName();
              String value = prop.getValue();
              // The name comparison ignores case against J2EEUtil's admin server name, so the
              // constructor must already have set ADMIN_SERVER_NAME if the domain uses another
              // name.
              if (name.equalsIgnoreCase("Server Name") && value.equalsIgnoreCase(adminServerName)) {
                isAdminServer = true;
                // Port precedence is Administration Port, then Listen Port, then SSL Listen Port.
                // An administration port also marks the connection as SSL. For example,
                // Administration Port 9002 with Listen Port 7001 gives domain port 9002.
                ConfigProperty administrationPort =
                  MovePlanGetterUtil.getConfigPropertyByName(ids.get(i), "Administration Port");
                if (administrationPort != null) {
                  value = administrationPort.getValue();
                  fmwT2PBean.getPasteArgumentBean().setDomainPort(Integer.parseInt(value));
                  CloneLogger.logTraceMessage("Using administration port as the domain port, port number: " +
                                              fmwT2PBean.getPasteArgumentBean().getDomainPort());
                  found = true;
                  J2EEUtil.isSSLConfig = true;
                } else {
                  // The plain listen port is used only when no administration port is defined, and
                  // it leaves the SSL flag unchanged.
                  ConfigProperty nonSSLPort = MovePlanGetterUtil.getConfigPropertyByName(ids.get(i), "Listen Port");
                  if (nonSSLPort != null) {
                    value = nonSSLPort.getValue();
                    fmwT2PBean.getPasteArgumentBean().setDomainPort(Integer.parseInt(value));
                    found = true;
                  } else {
                    // Falling back to the SSL port switches J2EEUtil to SSL and records the custom
                    // trust keystore path so the later online connections can use it.
                    ConfigProperty sslPort =
                      MovePlanGetterUtil.getConfigPropertyByName(ids.get(i), "SSL Listen Port");
                    if (sslPort != null) {
                      value = sslPort.getValue();
                      fmwT2PBean.getPasteArgumentBean().setDomainPort(Integer.parseInt(value));
                      found = true;
                      J2EEUtil.isSSLConfig = true;
                      ConfigProperty trustKeyStoreLoc =
                        MovePlanGetterUtil.getConfigPropertyByName(ids.get(i),
                                                                   "Custom Trust Keystore File");
                      if (trustKeyStoreLoc != null) {
                        value = trustKeyStoreLoc.getValue();
                        J2EEUtil.setTrustKeyStoreLoc(value);
                      }
                    }
                  }
                }
                // "All Local Addresses" or "" maps to localhost. Any other address is used as the
                // domain hostname. For example, an empty listen address on port 7001 gives
                // localhost:7001.
                ConfigProperty listenAddr =
                  MovePlanGetterUtil.getConfigPropertyByName(ids.get(i), "Listen Address");
                if (listenAddr != null) {
                  value = listenAddr.getValue();
                  if (value.equalsIgnoreCase("All Local Addresses") || value.equals(""))
                    fmwT2PBean.getPasteArgumentBean().setDomainHostname("localhost");
                  else
                    fmwT2PBean.getPasteArgumentBean().setDomainHostname(value);
                  found = true;
                }
              }
            }
          }
        }
      }
    }
  }


  /**
   * Builds the machine section. Once the target has MACHINE_CONFIG, the source group is required
   * and both lists are compared before script generation.
   */
  private String getMachineConfigParams(FMWT2PPasteBean fmwT2PBean) throws Exception {

    StringBuffer script = new StringBuffer();
    script.append("\n");
    ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "MACHINE_CONFIG");
    if (cfgGrp != null) {
      CloneLogger.logInfo("CLONE-23290-INFO");
      List<MachineBean> machineBeanList = getMachineList(cfgGrp, true);
      List<MachineBean> srcList = null;
      //Validate
      ConfigGroup srcCfgGrp = getConfigGroupFromSource("MACHINE_CONFIG");
      // A target machine group without a source one is fatal (CLONE-20350). Without the source
      // list the generator cannot be given the source machines.
      if (srcCfgGrp == null) {
        CloneLogger.logErrorCauseAction("CLONE-20350");
        throw new Exception(ResourceUtil.getMessage("CLONE-20350-CAUSE"));
      } else {
        srcList = getMachineList(srcCfgGrp, false);
        J2EEGenericValidationUtil.validateMachines(srcList, machineBeanList);
      }

      // The source list goes to the generator together with the target list.
      if (machineBeanList != null && machineBeanList.size() > 0)
        script.append(DomainConfigScriptGenerator.generateMachineConfigScript(machineBeanList, srcList));
    }

    return script.toString();
  }

  /**
   * Parses MACHINE_CONFIG entries into MachineBeans. The machine id comes from the entry itself,
   * not from a property. Only a non-numeric Node Manager port in target mode throws.
   */
  private List<MachineBean> getMachineList(ConfigGroup cfgGrp, boolean validate) throws Exception {
    List<ConfigProperty> machineList = cfgGrp.getConfigProperty();
    List<MachineBean> machineBeanList = new ArrayList<MachineBean>();
    if (machineList == null || machineList.size() <= 0)
      return machineBeanList;

    MachineBean machineBean = null;
    for (int i = 0; i < machineList.size(); i++) {
      ConfigProperty each_machine = machineList.get(i);
      List<ConfigProperty> properties_of_a_machine = each_machine.getConfigProperty();
      if (properties_of_a_machine == null || properties_of_a_machine.size() <= 0)
        continue;
      machineBean = new MachineBean();
      // Each bean keeps the id of its move-plan entry in addition to the machine name.
      machineBean.setMachineId(each_machine.getId());
      for (int j = 0; j < properties_of_a_machine.size(); j++) {
        ConfigProperty property = properties_of_a_machine.get(j);
        String name = property.getName();
        String value = property.getValue();
        if (name.equalsIgnoreCase("Machine Name")) {
          machineBean.setMachineName(value);
        } else if (name.equalsIgnoreCase("Node Manager Listen Address"))
          machineBean.setListenAddress(value);
        else if (name.equalsIgnoreCase("Node Manager Listen Port")) {
          // In source mode a bad Node Manager port is skipped, leaving the bean default.
          try {
            int portInteger = Integer.parseInt(value);
            machineBean.setListenPort(portInteger);
          } catch (Exception e) {
            if (validate) {
              CloneLogger.logErrorCauseAction("CLONE-20352", null, new Object[] { value }, null);
              CloneLogger.logTraceMessage(e.getMessage());
              throw new Exception(ResourceUtil.getMessage("CLONE-20352-CAUSE", new Object[] { value }));
            }
          }
        }
      }
      if (validate) {
        CloneLogger.logTraceMessage("Target Machine" + i + " = " + machineBean.getMachineName() + " : " +
                                    machineBean.getListenAddress() + " : " + machineBean.getListenPort());
      } else
        CloneLogger.logTraceMessage("Source Machine" + i + " = " + machineBean.getMachineName() + " : " +
                                    machineBean.getListenAddress() + " : " + machineBean.getListenPort());

      machineBeanList.add(machineBean);
    }
    return machineBeanList;
  }


  /**
   * Builds the adapter redeploy script from the target "Adapter" group. For each entry it resolves
   * a deployment plan file, then lets AdapterExportImportUtility produce the WLST text. Any
   * exception is logged as CLONE-20363 and rethrown as a plain Exception carrying only the
   * message.
   */
  private StringBuffer getAdapterDeployScript(FMWT2PPasteBean fmwt2pBean) throws Exception {
    StringBuffer script = new StringBuffer();
    script.append("\n");
    try {
      List<AdapterInfoObject> adapters = new ArrayList<AdapterInfoObject>();
      ConfigGroup cfgGrp = getConfigGroup(fmwt2pBean, "Adapter");
      if (cfgGrp != null) {
        CloneLogger.logInfo("CLONE-23296-INFO");
        List<ConfigProperty> idProperties = cfgGrp.getConfigProperty();


        if (idProperties != null && idProperties.size() > 0) {

          for (int i = 0; i < idProperties.size(); i++) {
            ConfigProperty idProperty = idProperties.get(i);
            List<ConfigProperty> properties = idProperty.getConfigProperty();

            AdapterInfoObject adapter = new AdapterInfoObject();
            String adapterName = "";
            String dPlan = "";

            if (properties != null && properties.size() > 0) {
              for (int j = 0; j < properties.size(); j++) {
                ConfigProperty obj = properties.get(j);
                String name = obj.getName();
                String value = obj.getValue();

                if (name.equalsIgnoreCase("Name")) {
                  adapter.setName(value);
                  adapterName = value;
                } else if (name.equalsIgnoreCase("Deployment Plan"))
                  dPlan = value;
                else
                    CloneLogger.logInfo("CLONE-23295-INFO");
              }

              String cPlanLoc = null;
              String moveplanDir = null;
              // Relative plan names are resolved against the folder of the topology plan when one
              // is set, otherwise against the folder of the move plan.
              if (fmwt2pBean.getPasteArgumentBean().getTopologyPlanLocation() != null)
                  moveplanDir = new File(fmwt2pBean.getPasteArgumentBean().getTopologyPlanLocation()).getParent();
              else
                 moveplanDir = new File(fmwt2pBean.getPasteArgumentBean().getMovePlanLocation()).getParent();

              cPlanLoc = moveplanDir + File.separator + dPlan;

              // Plan resolution order: the value itself as a path, then that value under the move
              // plan folder, then the copy saved in the archive. For example, "p.xml" with plans
              // in /mp uses /mp/p.xml when ./p.xml does not exist.
              if (dPlan != null && dPlan.length() > 0 &&
                  (new File(cPlanLoc).exists() || new File(dPlan).exists())) {
                  if (new File(dPlan).exists())
                    adapter.setPlanLocation(dPlan);
                  else
                    adapter.setPlanLocation(cPlanLoc);
              } else {
                CloneLogger.logInfo("CLONE-23311-INFO", new Object[] { cPlanLoc });
                // Spaces in the adapter name become underscores to form the archived file name.
                // For example, "DB Adapter" looks for DB_Adapter_plan.xml under
                // REPOSITORY/configplans/adapters.
                String tmpNameInsideArchive = adapterName.replaceAll(" ", "_");
                String file =
                  extractFileFromRepository(fmwt2pBean.getPasteArgumentBean().getArchiveLocation(),
                                            "configplans/adapters",
                                            tmpNameInsideArchive + "_plan.xml", CloningConstants.TEMP_LOCATION);
                // A plan found nowhere is fatal (CLONE-20342), and the message names the move-plan
                // entry id.
                if (file == null || file.length() < 0 || !new File(file).exists()) {
                  CloneLogger.logErrorCauseAction("CLONE-20342", null, null,
                                                  new Object[] { idProperties.get(i).getId() });
                  throw new Exception(ResourceUtil.getMessage("CLONE-20342-ERR"));
                } else
                  adapter.setPlanLocation(file);
              }
              CloneLogger.logTrace("CLONE-22269-TRC", new Object[] { adapter.getPlanLocation(), adapter.getName() });
              adapters.add(adapter);
            }

          }
          // The script, which so far holds only a newline, is replaced by the utility output only
          // when at least one adapter was collected.
          if (adapters.size() > 0) {
            AdapterExportImportUtility adapterUtil = new AdapterExportImportUtility();
            PasteArgumentBean pasteBean = fmwt2pBean.getPasteArgumentBean();
            script = adapterUtil.getdeployAdaptersScript(adapters, pasteBean);
          }

        }
      }
      return script;
    } catch (Exception e) {
      CloneLogger.logErrorCauseAction("CLONE-20363");
      CloneLogger.logTraceMessage(e.getMessage());
      throw new Exception(e.getMessage());
    }
  }

  /**
   * Looks for dir under the archive's REPOSITORY tree for this source id and extracts the exact
   * file name into the target location. It returns JarUtil's result, which callers treat as a path
   * and check for null or non-existence.
   */
  protected final String extractFileFromRepository(String archiveLoc, String dir, String fileName,
                                                  String targetLoction) throws Exception {
      String actualSrcId = srcId;
      String searchString = "REPOSITORY/" + dir;
      return new JarUtil().extractExactFileNameToTargetLoc(archiveLoc, actualSrcId, searchString, fileName, targetLoction);
  }

  /**
   * Extracts a whole REPOSITORY subdirectory for this source id. The boolean from JarUtil tells
   * callers whether anything was extracted.
   */
  protected final boolean extractDirFromRepository(String archiveLoc, String dir, String targetLoction) throws Exception {
      String actualSrcId = srcId;
      String searchString = "REPOSITORY/" + dir;
      return new JarUtil().extractJar_srcid_searchString(archiveLoc, actualSrcId, searchString, targetLoction);
  }


  /**
   * Emits one authenticator configuration call per AUTHENTICATORS entry that has properties. A
   * password file that fails validation or a non-numeric port throws. Unknown keys are logged as
   * severe with the entry id.
   */
  private String getAuthenticatorParams(FMWT2PPasteBean fmwT2PBean) throws Exception {
    StringBuffer script = new StringBuffer();
    script.append("\n");
    ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "AUTHENTICATORS");
    if (cfgGrp != null) {
      CloneLogger.logInfo("CLONE-23313-INFO");
      List<ConfigProperty> idStores = cfgGrp.getConfigProperty();
      if (idStores != null && idStores.size() > 0) {

        for (int i = 0; i < idStores.size(); i++) {
          List<ConfigProperty> properties = idStores.get(i).getConfigProperty();
          if (properties != null && properties.size() > 0) {
            String realm = "";
            String authenticatorName = "";
            String ldapHost = "";
            int port = 0;
            String user = "";
            String password = "";
            String userBaseDN = "";
            String groupBaseDN = "";
            String userObjectClass = "";
            String guid = "";
            for (int j = 0; j < properties.size(); j++) {
              ConfigProperty property = properties.get(j);
              String key = property.getName();
              String value = property.getValue();
              if (key.equalsIgnoreCase("Realm"))
                realm = value;
              else if (key.equalsIgnoreCase("Password File")) {
                // Unlike the data source and server parsers, the password file is always validated
                // here. Only the converted file path, not a password, is passed to the script.
                boolean isPasswordFile = T2PValidationUtil.validatePasswordFile("AUTHENTICATORS", value);
                if (!isPasswordFile) {
                  CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[] { "AUTHENTICATORS", value },
                                                  null);
                  throw new Exception(ResourceUtil.getMessage("CLONE-20327-ERR"));
                } else {
                  value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
                  password = value;
                }
              } else if (key.equalsIgnoreCase("Name"))
                authenticatorName = value;
              else if (key.equalsIgnoreCase("Group Base DN"))
                groupBaseDN = value;
              else if (key.equalsIgnoreCase("User Base DN"))
                userBaseDN = value;
              else if (key.equalsIgnoreCase("User Object Class"))
                userObjectClass = value;
              else if (key.equalsIgnoreCase("GUID Attribute"))
                guid = value;
              else if (key.equalsIgnoreCase("Principal"))
                user = value;
              else if (key.equalsIgnoreCase("Port")) {
                // A missing Port leaves 0. A non-numeric Port throws CLONE-20352.
                try {
                  port = Integer.parseInt(value);
                } catch (Exception e) {
                  CloneLogger.logErrorCauseAction("CLONE-20352", null, new Object[] { value }, null);
                  throw new Exception(ResourceUtil.getMessage("CLONE-20352-CAUSE", new Object[] { value }));
                }
              } else if (key.equalsIgnoreCase("Host Name"))
                ldapHost = value;
              else
                CloneLogger.logSevereMessage("CLONE-20913-SVR", new Object[] { key, idStores.get(i).getId() });
            }
            // Fields not present in the entry are passed as "" (or 0 for the port), so every call
            // has all ten arguments.
            script.append(DomainConfigScriptGenerator.getAuthenticatorConfigScript(realm, authenticatorName, ldapHost,
                                                                                   port, user, password, userBaseDN,
                                                                                   groupBaseDN, userObjectClass, guid));
            CloneLogger.logTraceMessage("Authenticator" + i + " = " + realm + " : " + authenticatorName + " : " +
                                        ldapHost + " : " + port + " : " + userBaseDN + " : " + groupBaseDN + " : " +
                                        userObjectClass);
          }
        }
      }
    }
    return script.toString();
  }
    
  /**
   * Imports MDS documents per server from the archive. It reads REPOSITORY/MDS, whose first-level
   * folders are server names and second-level folders are application names. For each server it
   * starts the managed server (unless it is the admin server), runs one WLST script with a
   * doImportMetadata call per application, records any summary text, and stops the server again.
   */
  private void importMDSDocs(FMWT2PPasteBean fmwt2pBean) throws Exception   {
    PasteArgumentBean pasteBean = fmwt2pBean.getPasteArgumentBean();
    String adminServerName = J2EEUtil.getAdminServerName();
    // The extraction result alone decides whether the import runs. The trace is written whether or
    // not the folder was extracted.
    boolean extracted = extractDirFromRepository(pasteBean.getArchiveLocation(), "MDS", CloningConstants.TEMP_LOCATION + getFileSeparator() + "MDS");
    CloneLogger.logTrace("CLONE-22267-TRC", new Object[] {CloningConstants.TEMP_LOCATION + getFileSeparator() + "MDS"});
    if (extracted) {
      String mdsFolder = CloningConstants.TEMP_LOCATION + getFileSeparator() + "MDS";
      if (ServerStartUtility.isWindows()){
          mdsFolder = mdsFolder.replace("/", "\\");
          mdsFolder = mdsFolder.replace("\\", "\\\\");
          mdsFolder = mdsFolder.replace("\\\\\\\\", "\\\\");
      }
      if (new File(mdsFolder).exists()) {
          CloneLogger.logInfo("CLONE-23315-INFO");
          String summaryFile = CloningConstants.TEMP_LOCATION + getFileSeparator() + "summary.txt";
          if (ServerStartUtility.isWindows()) {
            summaryFile = summaryFile.replace("/", "\\");
            summaryFile = summaryFile.replace("\\", "\\\\");
            summaryFile = summaryFile.replace("\\\\\\\\", "\\\\");
          }
          // A server folder with no application folders is skipped entirely, so its managed server
          // is neither started nor stopped.
          File[] servers = new File(mdsFolder).listFiles();
          if (servers != null && servers.length > 0) {
            // One runtime MBean connection, built from the domain host, port and admin
            // credentials, is reused to look up every server's details.
            MBeanServerConnection adminConnection =  WLSUtil.getRunTimeMBeanServerConnection(pasteBean.getDomainHostname(), pasteBean.getDomainPort(), pasteBean.getDomainAdminUsername(), pasteBean.getDomainPassword());
            for (int i = 0; i < servers.length; i++) {
              boolean started = false;
              String msName = servers[i].getName();
              File[] applications = servers[i].listFiles();
              if (applications != null && applications.length > 0) {
                ServerBean msBean = WLSUtil.getServerDetails(msName, adminConnection);
                msBean.print();
                String tmp = msBean.getListenAddress();
                String msListenAddress = ((tmp == null) || (tmp.length() == 0)) ? "" : tmp;
                //Start the Managed Server
                if (!msName.equals(adminServerName)) {
                  CloneLogger.logInfo("CLONE-23316-INFO", new Object[] {msName});
                  started = ServerStartUtility.startManagedServer(msBean.getServerName());
                }
                else
                  started = true;
                if (started) {
                  StringBuffer script = new StringBuffer();
                  script.append("\n");
                  script.append(DomainConfigScriptGenerator.generateScriptImports());
                  script.append("\n");
                  script.append(DomainConfigScriptGenerator.getImportMetadataDef());
                  script.append("\n");
                  String oraclecommonOH = pasteBean.getTargetMiddlewareHome() + File.separator + "oracle_common";
                  if (ServerStartUtility.isWindows()) {
                      oraclecommonOH = oraclecommonOH.replace("/", "\\");
                      oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
                      oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
                  }
                  script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
                  script.append("\n");
                  script.append(DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(pasteBean.getDomainAdminUsername(), pasteBean.getDomainPasswordFile(), J2EEUtil.getProtocol() + "://" + pasteBean.getDomainHostname() + ":" + pasteBean.getDomainPort()));
                  script.append("\n");
                  // The generated script starts with an empty summary string and, after the
                  // imports, writes it to summary.txt. A Python-side write error is swallowed by
                  // the bare except, leaving no file to read.
                  script.append("summary = \"\"");
                  script.append("\n");
                  for (int j=0; j<applications.length; j++) {
                      // Each application path gets a trailing separator and the same Windows
                      // escaping as the other paths. For example, C:/t/MDS/ms1/app1 becomes
                      // C:\\t\\MDS\\ms1\\app1 followed by the separator.
                      String app_path = applications[j].getAbsolutePath() + ServerStartUtility.getFileSeparator();
                      if (ServerStartUtility.isWindows()) {
                        app_path = app_path.replace("/", "\\");
                        app_path = app_path.replace("\\", "\\\\");
                        app_path = app_path.replace("\\\\\\\\", "\\\\");
                      }
                      CloneLogger.logInfo("CLONE-23317-INFO", new Object[] {applications[j].getName()});
                      script.append("doImportMetadata('" + applications[j].getName() + "','" + msName + "','" + app_path + "')");
                      script.append("\n");
                  }
                  
                  script.append("try:");
                  script.append("\n");
                  script.append("     f=open('" + summaryFile + "','w')");
                  script.append("\n");
                  script.append("     f.write(summary)");
                  script.append("\n");
                  script.append("     f.close()");
                  script.append("\n");
                  script.append("except:");
                  script.append("\n");
                  script.append("     print \"\"");
                  script.append("\n");
                  script.append(DomainConfigScriptGenerator.exit());
       
                  File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
                  String oracleHome =
                      pasteBean.getTargetMiddlewareHome() + getFileSeparator() + "oracle_common";
                  WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
                  // A non-zero exit throws CLONE-20355 for this server unless ignoreErrors is
                  // "true". A throw here leaves the method before the managed server is stopped.
                  int returnValue = wlstUtil.executePyScript(oracleHome, pythonScript);
                  if (returnValue != 0) {
                      CloneLogger.logErrorCauseAction("CLONE-20355");
                      if (System.getProperty("ignoreErrors") == null ||
                      !System.getProperty("ignoreErrors").equalsIgnoreCase("true")) {
                          throw new Exception(ResourceUtil.getMessage("CLONE-20355-CAUSE",
                                                                  new Object[] { msName }));
                      } else
                          CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
                  }

                  // A non-empty summary file is deleted once read, and its text is passed to the
                  // config J2EEUtil. Errors while reading it are ignored.
                  try {
                    FileUtil futil = new FileUtil();
                    File summ = new File(summaryFile);
                    if (summ.exists()) {
                      StringBuffer txt = FileUtil.getFileContentASStringBuffer(summaryFile);
                      if (txt != null && txt.toString().length() > 0) {
                        CloneLogger.logInfo("CLONE-23383-INFO", new Object[] {msName});
                        FileUtil.deleteFile(summ,true);
                        oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.setSummaryTxt(txt.toString());
                      }
                    }
                  }
                  catch (Exception e) {}
          
             }else {
                  // Reached when startManagedServer reported failure. The import for that server
                  // is skipped, and the method throws unless ignoreErrors is "true".
                  CloneLogger.logErrorCauseAction("CLONE-20354", null, new Object[] { msName }, null);
                  if (System.getProperty("ignoreErrors") == null ||
                      !System.getProperty("ignoreErrors").equalsIgnoreCase("true")) {
                    throw new Exception(ResourceUtil.getMessage("CLONE-20354-CAUSE",
                                                                new Object[] { msName }));
                  } else
                    CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
                }
                //Shut down the Managed Server
                if (!msName.equals(adminServerName)) {
                  CloneLogger.logInfo("CLONE-23384-INFO", new Object[] {msBean.getServerName()});
                  ServerStartUtility.stopManagedServer(msBean.getServerName());
                }
          }
        }
      }
     }
    } else {
      // Nothing was extracted from REPOSITORY/MDS, so no server is touched.
      CloneLogger.logTrace("CLONE-22268-TRC");
    }
  }

  /**
   * Builds the doRDBMSSecurityStoreConfig call from the target "RDBMS Security Store" group,
   * requires the same group in the source plan, and compares the two. It then tries a JDBC
   * connection with the target values and logs a severe message if none is returned.
   */
  private String getRDBMSSecurityStoreParams(FMWT2PPasteBean fmwT2PBean) throws Exception {
    String script = "";
    ConfigGroup cfgGrp =
        getConfigGroup(fmwT2PBean, "RDBMS Security Store");
    if (cfgGrp != null) {
      CloneLogger.logInfo("CLONE-23363-INFO");
      JDBCDataSourceBean dstBean = getRDBMSProperties(cfgGrp, true);
      
      // The store name defaults to RDBMSSecurityStore. A component property keyed "RDBMS Security
      // Store" overrides it.
      String name = "RDBMSSecurityStore";
      if (fmwT2PBean.getComponentProperties().containsKey("RDBMS Security Store")) {
          name = fmwT2PBean.getComponentProperties().get("RDBMS Security Store");
      }
      
      // The URL passes through normalizeWlstValue before being quoted. The result reads like
      // doRDBMSSecurityStoreConfig('RDBMSSecurityStore','<driver>','<url>','<schema>','<password
      // file>').
      if (dstBean != null)
          script = "doRDBMSSecurityStoreConfig('" + name+"','" +dstBean.getDriverClass() + "','" +
         J2EEUtil.normalizeWlstValue(dstBean.getConnectionURL()) + "','" + dstBean.getSchemaName() +
         "','" + dstBean.getPasswordFile() + "')\n";

      //Validate target rdbms prop with source
      ConfigGroup srcCfgGrp =
          getConfigGroupFromSource("RDBMS Security Store");
      // A target store without a source store is fatal (CLONE-20397), which stops the template
      // script before it is created.
      if (srcCfgGrp == null) {
        CloneLogger.logErrorCauseAction("CLONE-20397");
        throw new Exception(ResourceUtil.getMessage("CLONE-20397-CAUSE"));
      } else {
        JDBCDataSourceBean srcBean = getRDBMSProperties(srcCfgGrp, false);
        J2EEGenericValidationUtil.validateRDBMSSecurityStoreConfig(srcBean, dstBean);
        // The password is read from the target password file only for this connection test. A null
        // connection is logged (CLONE-20925) without stopping the paste.
        Connection conn =
          T2PUtil.getJDBCConnection(dstBean.getDriverClass(), dstBean.getConnectionURL(),
                                    dstBean.getSchemaName(),
                                    T2PUtil.getPasswordFromFile(dstBean.getPasswordFile(),
                                                                "RDBMS Security Store"));
        if (conn== null) {
          CloneLogger.logSevereMessage("CLONE-20925-SVR");
        }
      }
    }
    return script;
  }

  /**
   * Reads a flat property list, not nested entries, into one JDBCDataSourceBean. An empty or null
   * list returns a bean with no values set. The Password File value is recorded only in target
   * mode, after it passes validation and is converted.
   */
  private JDBCDataSourceBean getRDBMSProperties(ConfigGroup cfgGrp, boolean validate) throws Exception {
    List<ConfigProperty> propertyList = cfgGrp.getConfigProperty();
    JDBCDataSourceBean bean = new JDBCDataSourceBean();
    if (propertyList != null && propertyList.size() > 0) {
      for (int i = 0; i < propertyList.size(); i++) {
        ConfigProperty property = propertyList.get(i);
        String name = property.getName();
        String value = property.getValue();

        if (name.equalsIgnoreCase("Url")) 
          bean.setConnectionURL(value);
        else if (name.equalsIgnoreCase("Driver Class")) 
          bean.setDriverClass(value);
        else if (name.equalsIgnoreCase("User")) 
          bean.setSchemaName(value);
        else if (name.equalsIgnoreCase("Password File")){
          // In source mode the Password File value is not recorded, so the source bean compared in
          // getRDBMSSecurityStoreParams carries no password file.
          if (validate) {
            boolean isPasswordFile =
              T2PValidationUtil.validatePasswordFile("RDBMS Security Store",
                                                     value);
            if (!isPasswordFile) {
              CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[] {"RDBMS Security Store", value },
                                              null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20327-ERR"));
            } else {
              value = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(value);
              bean.setPasswordFile(value);
            }
          }
        } else {
            if (validate)
                CloneLogger.logSevereMessage("CLONE-20913-SVR", new Object[] { name, cfgGrp.getType()});
       }

      }

      // The trace is written only when the list had entries, labelled Target or Source by the
      // validate flag.
      if (validate)
        CloneLogger.logTraceMessage("Target RDBMS Security Store = " + bean.getConnectionURL() + " : " +
                                    bean.getDriverClass() + " : " + bean.getSchemaName());
      else
        CloneLogger.logTraceMessage("Source RDBMS Security Store = " + bean.getConnectionURL() + " : " +
                                    bean.getDriverClass() + " : " + bean.getSchemaName());
    }

    return bean;
  }

  /**
   * Works like getAdapterDeployScript for DEPLOYMENT_PLAN_CONFIG entries keyed by "Application
   * Name". The archived fallback lives under REPOSITORY/configplans/deployment_plans, the failure
   * messages are CLONE-20404 and CLONE-20405, and the WLST text comes from
   * DeploymentPlansExportImportUtility.
   */
  private StringBuffer getApplicationDeployScript(FMWT2PPasteBean fmwt2pBean) throws Exception {
    StringBuffer script = new StringBuffer();
    script.append("\n");
    try {
      List<ApplicationInfoObject> applications = new ArrayList<ApplicationInfoObject>();
      ConfigGroup cfgGrp =
          getConfigGroup(fmwt2pBean, "DEPLOYMENT_PLAN_CONFIG");
      if (cfgGrp != null) {
        CloneLogger.logInfo("CLONE-23377-INFO");
        List<ConfigProperty> idProperties = cfgGrp.getConfigProperty();


        if (idProperties != null && idProperties.size() > 0) {

          for (int i = 0; i < idProperties.size(); i++) {
            ConfigProperty idProperty = idProperties.get(i);
            List<ConfigProperty> properties = idProperty.getConfigProperty();

            ApplicationInfoObject application = new ApplicationInfoObject();
            String applicationName = "";
            String dPlan = "";

            if (properties != null && properties.size() > 0) {
              for (int j = 0; j < properties.size(); j++) {
                ConfigProperty obj = properties.get(j);
                String name = obj.getName();
                String value = obj.getValue();

                if (name.equalsIgnoreCase("Application Name")) {
                  application.setName(value);
                  applicationName = value;
                } else if (name.equalsIgnoreCase("Deployment Plan"))
                  dPlan = value;
                else
                    CloneLogger.logInfo("CLONE-23378-INFO");
              }

              String cPlanLoc = null;
              String moveplanDir = null;
              if (fmwt2pBean.getPasteArgumentBean().getTopologyPlanLocation() != null)
                  moveplanDir = new File(fmwt2pBean.getPasteArgumentBean().getTopologyPlanLocation()).getParent();
              else
                  moveplanDir = new File(fmwt2pBean.getPasteArgumentBean().getMovePlanLocation()).getParent();

              cPlanLoc = moveplanDir + File.separator + dPlan;

              // Same resolution order as for adapters: the given path, then the path under the
              // move plan folder, then the archived plan.
              if (dPlan != null && dPlan.length() > 0 &&
                  (new File(cPlanLoc).exists() || new File(dPlan).exists())) {
                  if (new File(dPlan).exists())
                      application.setPlanLocation(dPlan);
                  else
                      application.setPlanLocation(cPlanLoc);
              } else {
                CloneLogger.logInfo("CLONE-23379-INFO", new Object[] { cPlanLoc });
                // For example, application "my app" looks for my_app_plan.xml in the archive and
                // extracts it to the temp location.
                String tmpNameInsideArchive = applicationName.replaceAll(" ", "_");
                String file =
                  extractFileFromRepository(fmwt2pBean.getPasteArgumentBean().getArchiveLocation(),
                                            "configplans/deployment_plans",
                                            tmpNameInsideArchive + "_plan.xml", CloningConstants.TEMP_LOCATION);
                if (file == null || file.length() < 0 || !new File(file).exists()) {
                  CloneLogger.logErrorCauseAction("CLONE-20404", null, null,
                                                  new Object[] { idProperties.get(i).getId() });
                  throw new Exception(ResourceUtil.getMessage("CLONE-20404-ERR"));
                } else
                    application.setPlanLocation(file);
              }
              CloneLogger.logTrace("CLONE-22283-TRC",
                                   new Object[] { application.getPlanLocation(), application.getName() });
              applications.add(application);
            }

          }
          if (applications.size() > 0) {
            DeploymentPlansExportImportUtility depPlanUtil = new DeploymentPlansExportImportUtility();
            PasteArgumentBean pasteBean = fmwt2pBean.getPasteArgumentBean();
            script = depPlanUtil.getdeployApplicationsScript(applications, pasteBean);
          }

        }
      }
      return script;
    } catch (Exception e) {
      CloneLogger.logErrorCauseAction("CLONE-20405");
      CloneLogger.logTraceMessage(e.getMessage());
      throw new Exception(e.getMessage());
    }
  }
  
  /**
   * For Fusion Applications domains, builds an offline script that clears and reassigns the
   * targets of the wsm-pm deployment and the mds-owsm data source from component properties. The
   * script runs only when at least one of those properties exists. Failures are logged, never
   * thrown.
   */
  private void getOWSMTargetingScript(FMWT2PPasteBean fmwT2PBean){
      StringBuffer script = new StringBuffer();
      script.append("\n");
      // The domain location is passed as given, without the Windows conversion used in
      // executeOfflineScripts.
      script.append(DomainConfigScriptGenerator.readDomain(fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation()));      
      script.append("\n");

      CloneLogger.logTrace("CLONE-22292-TRC");
      boolean flag = false;
      script.append("print 'Assigning OWSM targets'");
      script.append("\n");    
      // All current wsm-pm targets are unassigned first, so the assign call leaves exactly the
      // targets listed in wsm-pm-targets, passed as one string.
      if (fmwT2PBean.getComponentProperties().containsKey("wsm-pm-targets")) {
          script.append("cd('/')");
          script.append("\n");    
          script.append("print 'Unassign all targets of wsm-pm before reassigning the source targets'");
          script.append("\n");    
          script.append("cd('/AppDeployment/wsm-pm')");
          script.append("\n");    
          script.append("trgts = cmo.getTargets()");
          script.append("\n");    
          script.append("for trgt in trgts:");
          script.append("\n");    
          script.append("     trgtname = trgt.getName()");
          script.append("\n");    
          script.append("     unassign('AppDeployment','wsm-pm','Target',trgtname)");
          script.append("\n");    
          script.append("cd('/')");
          script.append("\n");    
          String owsmTargets = fmwT2PBean.getComponentProperties().get("wsm-pm-targets");
          script.append("assign('AppDeployment','wsm-pm','Target','" + owsmTargets + "')");
          script.append("\n");    
          flag = true;
      }   
      
      String dsTargets = "";
      // mds-owsm gets the same clear-then-assign treatment. Its target string is kept in dsTargets
      // for the data sources that follow.
      if (fmwT2PBean.getComponentProperties().containsKey("mds-owsm-targets")) {
          script.append("cd('/')");
          script.append("\n");    
          script.append("print 'Unassign all targets of mds-owsm before reassigning the source targets'");
          script.append("\n");    
          script.append("cd('/JDBCSystemResource/mds-owsm')");
          script.append("\n");    
          script.append("trgts = cmo.getTargets()");
          script.append("\n");    
          script.append("for trgt in trgts:");
          script.append("\n");    
          script.append("     trgtname = trgt.getName()");
          script.append("\n");    
          script.append("     unassign('JDBCSystemResource','mds-owsm','Target',trgtname)");
          script.append("\n");    
          script.append("cd('/')");
          script.append("\n"); 
          dsTargets = fmwT2PBean.getComponentProperties().get("mds-owsm-targets");
          script.append("assign('JDBCSystemResource','mds-owsm','Target','" + dsTargets + "')");
          script.append("\n");    
          flag = true;
          
          // Only read when mds-owsm-targets exists. Each comma-separated data source name is
          // cleared and given the same targets as mds-owsm. For example, "a,b" with targets "c1"
          // retargets a and b to c1.
          if (fmwT2PBean.getComponentProperties().containsKey("mds-owsm--generic-targets")) {
              script.append("cd('/')");
              script.append("\n");    
              String dsList = fmwT2PBean.getComponentProperties().get("mds-owsm--generic-targets");
              StringTokenizer tkn;
              String tgt;
              if (dsList != null && dsList.length() > 0) {
                  tkn = new StringTokenizer(dsList, ",");
                  while (tkn.hasMoreTokens()){
                      tgt = (String)tkn.nextElement();
                      script.append("cd('/')");
                      script.append("\n");    
                      script.append("print 'Unassign all targets of " + tgt + " before reassigning the source targets'");
                      script.append("\n");    
                      script.append("cd('/JDBCSystemResource/" + tgt + "')");
                      script.append("\n");    
                      script.append("trgts = cmo.getTargets()");
                      script.append("\n");    
                      script.append("for trgt in trgts:");
                      script.append("\n");    
                      script.append("     trgtname = trgt.getName()");
                      script.append("\n");    
                      script.append("     unassign('JDBCSystemResource','" + tgt + "','Target',trgtname)");
                      script.append("\n");   
                      script.append("assign('JDBCSystemResource','" + tgt + "','Target','" + dsTargets + "')");
                      script.append("\n");  
                  }
              }

           }
      } 
     
      // The update-and-exit lines are always appended. flag decides whether the script is created
      // and run at all.
      script.append(DomainConfigScriptGenerator.updateAndExitDomain());
      if (flag) {
          try{
            File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
            WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
            int returnValue = wlstUtil.executePyScript(wlHome, pythonScript);
            // A non-zero exit and an exception are handled the same way: a trace line, with the
            // online flow continuing.
            if (returnValue != 0) { 
                CloneLogger.logTraceMessage("OWSM targeting failed.");
            }
          }
          catch(Exception e) {
              CloneLogger.logTraceMessage("OWSM targeting failed.");
          }
      }
  }
  // USE THIS METHOD TO UPDATE JPS-CONFIG.XML
  private void updateJPSXML(FMWT2PPasteBean fmwT2PBean) throws Exception {
      // The JPS manifest jar from the target home is put on the system class loader before
      // JPSJAXBParser is created, so the JPS classes the parser needs can be loaded.
      List<String> list_jars = new ArrayList<String>();
      list_jars.add(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome()+File.separator+JarConstants.JPS_MANIFEST_JAR);
      CloningSystemClassLoader.addJarsToSystemClassLoader(list_jars);
      
      JPSJAXBParser jpsParser = new JPSJAXBParser(fmwT2PBean);
      
      // jps-config.xml is updated only when the data source named by the "DataSource Name"
      // property exists in the target DATASOURCE group. Otherwise only the trace line follows.
      JDBCDataSourceBean jdbcBean = getOPSSDataSource(fmwT2PBean);
      if (jdbcBean !=null){
          CloneLogger.logTraceMessage("OPSS Datasource : ");
          jdbcBean.print();
          jpsParser.updateJPSXMLForDB(jdbcBean.getConnectionURL(), jdbcBean.getDriverClass());
      }
      CloneLogger.logTraceMessage("Updated opsss store in jps-config-jse.xml");
  }

  /**
   * Rewrites jps-config-jse.xml for the target. A DB source gets the OPSS data source URL, driver,
   * schema and password file, and other sources get the parser's default update. When the target
   * has an AUTHENTICATORS group, the identity store is repointed to the target authenticator
   * matching the source LDAP URL. Finally it adds bootstrap credentials for the target middleware
   * home.
   */
  private void updateJPSJSEXML(FMWT2PPasteBean fmwT2PBean) throws Exception {
      PasteArgumentBean pasteBean = fmwT2PBean.getPasteArgumentBean();
      
      // The target authenticator group is read up front. Its absence only skips the identity store
      // part.
      ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "AUTHENTICATORS");
      
      List<String> list_jars = new ArrayList<String>();
      list_jars.add(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome()+File.separator+JarConstants.JPS_MANIFEST_JAR);
      CloningSystemClassLoader.addJarsToSystemClassLoader(list_jars);
      
      JPSJAXBParser jpsParser = new JPSJAXBParser(fmwT2PBean);      
      // isSourceDB is only set by executeOnlineScripts, so calls made before that method runs take
      // the non-DB path.
      if (isSourceDB) {
          CloneLogger.logTraceMessage("Updating opss db store");
          JDBCDataSourceBean jdbcBean = getOPSSDataSource(fmwT2PBean);
          if (jdbcBean != null){
              jdbcBean.print();
              jpsParser.updateJPSJSEXMLForDB(jdbcBean.getConnectionURL(), jdbcBean.getDriverClass(), jdbcBean.getSchemaName(), jdbcBean.getPasswordFile());
          }
      } else
        jpsParser.updateJPSJSEXML();   
          
     CloneLogger.logTraceMessage("Updated opsss store in jps-config-jse.xml");
    
     // Maps the source LDAP URL recorded in jps-config-jse.xml to a source authenticator name,
     // then uses that name to pick the target authenticator whose settings replace the identity
     // store.
     if (cfgGrp != null) {
        
        Map<String,String> sourceLdapInfo = jpsParser.getSourceLDAPInfo();
        if(sourceLdapInfo == null || sourceLdapInfo.isEmpty()){
            CloneLogger.logTraceMessage("No sourceLdapInfo found");
            // Each of these early returns also skips the bootstrap credential update at the end of
            // the method.
            return;
        }
        
        String s_ldapUrl = sourceLdapInfo.get("ldap.url");
        if(StringUtil.isEmpty(s_ldapUrl)){
            CloneLogger.logTraceMessage("Couldn't find the source ldap url in jps-config-jse.xml");
            return;
        }
        
        CloneLogger.logTraceMessage("Source LDAP url from jps-config-jse.xml : "+s_ldapUrl);
        // Matching is by rebuilt host and port URL. An authenticator whose URL differs only by
        // scheme or format is not found.
        String authenticatorName_s = getAuthenticatorNameFromSourceMovePlan(s_ldapUrl);
        if(StringUtil.isEmpty(authenticatorName_s)){
            CloneLogger.logTraceMessage("Couldn't find matching authenticator from source moveplan.");
            return;
        }
        CloneLogger.logTraceMessage("Source authenticator name : "+authenticatorName_s);
        
        
        List<ConfigProperty> idStores = cfgGrp.getConfigProperty();
        if (idStores != null && idStores.size() > 0) {
            Map<String, String> ldapStore = new HashMap<String, String>();
            for (int i = 0; i < idStores.size(); i++) {
                List<ConfigProperty> properties = idStores.get(i).getConfigProperty();
                if (properties != null && properties.size() > 0){
                    // The comparison with the source name ignores case. When several target
                    // entries share that name, each one calls updateIdtore in turn.
                    String storename = getConfigPropertyValue(properties,"Name");
                    if(storename.equalsIgnoreCase(authenticatorName_s)){
                        String passwordFile = getConfigPropertyValue(properties,"Password File");
                        ldapStore.put("Password File", passwordFile);
                        String value = getConfigPropertyValue(properties,"Name");
                        ldapStore.put("Name", value);
                        value = getConfigPropertyValue(properties,"Host Name");
                        ldapStore.put("Host Name", value);
                        value = getConfigPropertyValue(properties,"Port");
                        ldapStore.put("Port", value);
                        value = getConfigPropertyValue(properties,"Principal");
                        ldapStore.put("Principal", value);
                        value = getConfigPropertyValue(properties,"User Base DN");
                        ldapStore.put("User Base DN", value);
                        value = getConfigPropertyValue(properties,"Group Base DN");
                        ldapStore.put("Group Base DN", value);
                        value = Boolean.toString(s_ldapUrl.startsWith("ldaps"));
                        ldapStore.put("SSL Enabled", value);
                        // The user and group name attributes are copied from the source
                        // jps-config-jse.xml, not from the target move plan.
                        ldapStore.put("username.attr", sourceLdapInfo.get("username.attr"));
                        ldapStore.put("groupname.attr", sourceLdapInfo.get("groupname.attr"));
                        jpsParser.updateIdtore(ldapStore);
                    }
                }
            }
        }
      }
      //Add bootstrap credentials to credential store
      jpsParser.updateBootStrapCredentials(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome());
  }

  /**
   * Returns the target data source whose name equals the "DataSource Name" component property,
   * ignoring case, or null when the property is empty, no DATASOURCE group exists or nothing
   * matches.
   */
  private JDBCDataSourceBean getOPSSDataSource(FMWT2PPasteBean fmwT2PBean) throws Exception {
      String opssDSName = (String)fmwT2PBean.getComponentProperties().get("DataSource Name");
      JDBCDataSourceBean jdbcBean = null;

      CloneLogger.logTraceMessage("OPSS Data source name = "+opssDSName);
      if (StringUtil.isNotEmpty(opssDSName)) {
          ConfigGroup dsCfgGrp = getConfigGroup(fmwT2PBean, "DATASOURCE");
          if (dsCfgGrp != null) {
              // The target list is parsed again in validating mode, so invalid password or ONS
              // entries throw here too.
              List<JDBCDataSourceBean> jdbcBeanList = getDSList(dsCfgGrp, true);
              for (JDBCDataSourceBean jdbcConn : jdbcBeanList) {
                  if (opssDSName.equalsIgnoreCase(jdbcConn.getDataSourceName())) {
                      jdbcBean = jdbcConn;
                      break;
                  }
              }
          }
      }
      
      return jdbcBean;
  }

  /**
   * Rebuilds an LDAP URL from each source authenticator's host and port and returns the name of
   * the first whose URL equals the given one, ignoring case. Returns "" when none matches or the
   * source has no AUTHENTICATORS group.
   */
  private String getAuthenticatorNameFromSourceMovePlan(String s_ldapUrl) {
        ConfigGroup cfgGrp = getConfigGroupFromSource("AUTHENTICATORS");
        String authenticatorName = "";
        if (cfgGrp != null) {
            List<ConfigProperty> idStores = cfgGrp.getConfigProperty();
            if (idStores != null && idStores.size() > 0) {
                for (int i = 0; i < idStores.size(); i++) {
                    List<ConfigProperty> properties = idStores.get(i).getConfigProperty();
                    if (properties != null && properties.size() > 0) {
                        String ldapHost = getConfigPropertyValue(properties,"Host Name");
                        String ldapPort = getConfigPropertyValue(properties,"Port");
                        
                        CloneLogger.logTraceMessage(ldapHost+" : "+ldapPort);

                        if (StringUtil.isNotEmpty(ldapHost) && StringUtil.isNotEmpty(ldapPort)){
                            String url = "ldap://"+ldapHost+":"+ldapPort;
                            if(s_ldapUrl.startsWith("ldaps"))
                                url = "ldaps://"+ldapHost+":"+ldapPort;
                            
                            CloneLogger.logTraceMessage(url+" = "+s_ldapUrl);
                            if (url.equalsIgnoreCase(s_ldapUrl)) {
                                authenticatorName = getConfigPropertyValue(properties,"Name");
                                CloneLogger.logTraceMessage("Found matching authenticator from source moveplan for ldap url " + s_ldapUrl + " where authenticator name is : " + authenticatorName);
                                return authenticatorName;
                            }
                        }
                    }
                }
            }
        }
        return authenticatorName;
    }

    /**
     * Returns the value of the first property whose name matches without case, or null when none
     * does. Callers that compare the result directly assume the property exists.
     */
    private String getConfigPropertyValue(List<ConfigProperty>  configProperty, String propertyName) {
        for (int j = 0; j < configProperty.size(); j++) {
               ConfigProperty property = configProperty.get(j);
               String key = property.getName();
               String value = property.getValue();
               if (key.equalsIgnoreCase(propertyName))
                   return value;
        }
        return null;
    }

    /**
     * Loads JpsLogger by name first so OPSSConfig.setJPSLogger is called only when the JPS classes
     * are on the class path. A ClassNotFoundException is ignored.
     */
    private void setJPSLogger() {
        try{
               Class.forName("oracle.security.jps.util.JpsLogger");
               OPSSConfig.setJPSLogger();
               return;
        } catch(ClassNotFoundException e){}
    }

  /**
   * Reads "Startup Mode" from the target move descriptor. PRODUCTION gives true, DEVELOPMENT gives
   * false. A missing or unrecognised value also gives true and logs CLONE-22266.
   */
  private boolean isProductionMode(FMWT2PPasteBean fmwT2PBean) {
    boolean productionMode = true;
    String startupMode = "";

    List<ConfigProperty> configPropertyList = fmwT2PBean.getMovePlan().getMovableComponent().getMoveDescriptor().getConfigProperty();

    // Names are trimmed and compared without case. If the property appears more than once, the
    // last value wins.
    for (ConfigProperty configProperty : configPropertyList) {
        if (configProperty != null && configProperty.getName().trim().equalsIgnoreCase("Startup Mode")) {
            startupMode = configProperty.getValue().trim();
        }
    }

    if (startupMode != null && startupMode.length() > 0) {
        if (startupMode.equalsIgnoreCase("PRODUCTION")) {
            productionMode = true;
        } else if (startupMode.equalsIgnoreCase("DEVELOPMENT")) {
            productionMode = false;
        } else
            CloneLogger.logTrace("CLONE-22266-TRC");
    } else
        CloneLogger.logTrace("CLONE-22266-TRC");

    return productionMode;
  }

  /**
   * Builds the online script part that loads the exported default authenticator data and restores
   * group memberships read from the LDIF file. It returns an empty buffer when the LDAP client jar
   * or default_export.ldif is missing. Exceptions are logged as CLONE-20911, not thrown.
   */
  private StringBuffer getImportData(FMWT2PPasteBean fmwT2PBean) {
      StringBuffer script =  new StringBuffer();
      try {
          // LDIF parsing needs ldapjclnt11.jar from oracle_common/modules/oracle.ldap_12.1.2 in
          // the target home. Without it membership import is skipped.
          String jarLoc = fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator +
              "oracle_common" + File.separator + "modules"+File.separator+"oracle.ldap_12.1.2"+
              File.separator+"ldapjclnt11.jar";
          File f = new File(jarLoc);
          if (!f.exists()) {
             CloneLogger.logTraceMessage(jarLoc + "is missing in NextGen OH. So group membership will not be migrated.");
             return script;
           }
          // The jar is added to the system class loader before LDIFReader is first used below.
          CloningSystemClassLoader.addJarsToSystemClassLoader(java.util.Collections.singletonList(jarLoc));

          // REPOSITORY/AUTHENTICATOR is extracted into the temp location, where
          // default_export.ldif is expected.
          extractDirFromRepository(fmwT2PBean.getPasteArgumentBean().getArchiveLocation(), "AUTHENTICATOR", CloningConstants.TEMP_LOCATION);
          String sep = ServerStartUtility.getFileSeparator();
          String importFile = CloningConstants.TEMP_LOCATION+sep+
                              "default_export.ldif";
          String realmname = fmwT2PBean.getComponentProperties().get("Realm Name");
          String authenticator = fmwT2PBean.getComponentProperties().get("Authenticator Name");
          // The domain name is the last element of the target domain path. For example,
          // /u01/domains/base_domain gives base_domain.
          String domainname = new File(fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation()).getName();
          if (!new File(importFile).exists())
              return script;
          if (ServerStartUtility.isWindows()) {
            importFile = importFile.replace("/", "\\");
            importFile = importFile.replace("\\", "\\\\");
            importFile = importFile.replace("\\\\\\\\", "\\\\");
          }

          CloneLogger.logInfo("CLONE-23381-INFO");
          script.append("\n");
          // doImportDataDef gets the domain, the escaped LDIF path and the realm and authenticator
          // names taken from the component properties.
          script.append("doImportDataDef('"+domainname+"','"+importFile+"','"+realmname+"','"+
                        authenticator+"')");
          script.append("\n");

          boolean finished = false;
          LDIFRecord record = null;
          LDIFReader ldifReader = null;
          script.append("cd('/')");
          script.append("\n");
          // The membership calls run inside a Python try block. The MBean navigation and every
          // addMemberToGroup line are indented under it.
          script.append("try:");
          script.append("\n");
          script.append("     domainRuntime()");
          script.append("\n");
          // Navigates to the authentication provider MBean under the domain runtime tree, using
          // the domain name twice plus the realm and authenticator names.
          script.append("     cd('/DomainServices/DomainRuntimeService/DomainConfiguration/" +domainname+ "/SecurityConfiguration/" + domainname + "/DefaultRealm/"+realmname+"/AuthenticationProviders/"+authenticator+"')");
          script.append("\n");
           try {
               ldifReader = new LDIFReader(importFile);
             } catch (IOException ioe)  {
               CloneLogger.logSevereMessage("CLONE-20926-SVR");
               ioe.printStackTrace();
           }
           // Reads records until nextRecord returns null or throws an IOException. Each record
           // produces zero or more addMemberToGroup lines.
           while (!finished)  {
               try {
                  record = ldifReader.nextRecord();
                  if (record != null) {
                      //Cases like "ou=a,L=b,o=oracle"
                      if (record.contains("uniquemember")) {
                          // For a group record, the member name is the value of the first RDN of
                          // each uniquemember DN. For example, group cn g1 with member
                          // "cn=u1,ou=people" emits addMemberToGroup('g1','u1').
                          String groupName = record.getAttribute("cn").getStringValueArray()[0];
                          String[] umList = record.getAttribute("uniquemember").getStringValueArray();
                          for (String groupString: umList)  {
                              String[] tmpGrp1 = groupString.split(",");
                              String[] tmpGrp2 = tmpGrp1[0].split("=");
                              String finalGroup = tmpGrp2[1];
                              finalGroup = J2EEUtil.normalizeWlstValue(finalGroup);
                              groupName = J2EEUtil.normalizeWlstValue(groupName);
                              script.append("     cmo.addMemberToGroup('" + groupName + "','" + finalGroup + "')");
                              script.append("\n");
                          }
                      }
                      else if (record.contains("wlsMemberOf")) {
                          // For a user record, each wlsMemberOf DN names a group by its first RDN.
                          // For example, uid u1 with "cn=g1,ou=groups" emits
                          // addMemberToGroup('g1','u1').
                          String userID = record.getAttribute("uid").getStringValueArray()[0];
                          String[] uList = record.getAttribute("wlsMemberOf").getStringValueArray();
                          for (String memberString: uList) {
                              String[] tmpMbr1 = memberString.split(",");
                              String[] tmpMbr2 = tmpMbr1[0].split("=");
                              String finalMember = tmpMbr2[1];
                              finalMember = J2EEUtil.normalizeWlstValue(finalMember);
                              userID = J2EEUtil.normalizeWlstValue(userID);
                              script.append("     cmo.addMemberToGroup('" +finalMember+"','"+userID+"')");
                              script.append("\n");
                          }
                        }                      
                  }
                  else {
                      //End of file
                      CloneLogger.logTrace("All records have been processed from "+importFile);
                      // A null record means end of file and ends the loop normally.
                      finished = true;
                  }
              }
              catch (IOException e) {
                 // A read error ends the loop as well. Lines emitted so far stay in the script.
                 CloneLogger.logSevereMessage("CLONE-20927-SVR");
                 e.printStackTrace();
                 finished = true;
              }
            }
           try {
             ldifReader.close();
           } catch(IOException ioee) {
              ioee.printStackTrace();
           }
      // Both the success path and the except path return WLST to serverConfig, so later script
      // lines run in the configuration tree even when a membership call fails.
      script.append("     serverConfig()");
      script.append("\n");
      script.append("except:");
      script.append("\n");
      script.append("     serverConfig()");
      script.append("\n");
    }
    catch (Exception e) {
      // Errors are logged as CLONE-20911, and the method returns the buffer as built so far.
      CloneLogger.logSevereMessage("CLONE-20911-SVR");
    }
    return script;
  }

 /**
  * Builds the system component section from ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK and the
  * target machines. It returns "" when that map or the target MACHINE_CONFIG group is missing, and
  * null when no system component beans are parsed.
  */
 private String getSystemComponentConfigParams(FMWT2PPasteBean fmwT2PBean) throws Exception {
    String allSysComps = (String)fmwT2PBean.getComponentProperties().get("ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK");
    if (StringUtil.isEmpty(allSysComps))
        return "";

    StringBuffer script = new StringBuffer();
    script.append("\n");
    //Extract config group for type machine
    ConfigGroup cfgGrp = getConfigGroup(fmwT2PBean, "MACHINE_CONFIG");
    if (cfgGrp == null)
        return "";

     // J2EECAMT2PHelper turns the map property into beans. An empty result returns null, not "".
     List<SystemComponentBean> list_systemCompBeans = (new J2EECAMT2PHelper()).getSysCompBeans(allSysComps);
     if (list_systemCompBeans == null || list_systemCompBeans.isEmpty()) {
         return null;
     }

     // Target machines are parsed again in validating mode, so a bad Node Manager port throws here
     // too.
     List<MachineBean> machineBeanList = getMachineList(cfgGrp, true);
     if (machineBeanList == null || machineBeanList.isEmpty())
         return "";

     script.append(DomainConfigScriptGenerator.generateSystemComponentConfigScript(machineBeanList, list_systemCompBeans));
    return script.toString();
 }
 
 /**
  * A reduced template pass for CAM stand-alone domains. It reads packed_domain.jar, applies only
  * machine, data source and system component settings, and writes packed_template.jar. Like the
  * full pass, validation errors throw before the script exists, and the WLST exit code is
  * returned.
  */
 public int executeGenericPasteConfigForCAMStandAlone(FMWT2PPasteBean fmwT2PBean) throws Exception {

         CloneLogger.logTraceMessage("\n");
         CloneLogger.logTraceMessage("Updating datasource , machine configuration in unpacked domain.\n");
         String oraclecommonOH =
         fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
         // getPath normalises the separators for the platform, and convertToWindowsPath then
         // prepares the value for a WLST string.
         oraclecommonOH = (new File(oraclecommonOH)).getPath();
         //for path prepared through wlst
         oraclecommonOH = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(oraclecommonOH);
         
         String packed_domain = CloningConstants.TEMP_LOCATION + getFileSeparator() + "packed_domain.jar";
         packed_domain = (new File(packed_domain)).getPath();
         //for path prepared through wlst
         packed_domain = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(packed_domain);

         String packed_template_updated = CloningConstants.TEMP_LOCATION + getFileSeparator() + "packed_template.jar";
         packed_template_updated = (new File(packed_template_updated)).getPath();
         //for path prepared through wlst
         packed_template_updated = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(packed_template_updated);
         
         CloneLogger.logTraceMessage("Common Oracle home :"+oraclecommonOH+"  , packed domain jar : "+packed_domain);
         CloneLogger.logTraceMessage("Updated packed domain jar will be at " +packed_template_updated);
         CloneLogger.logTraceMessage("Creating offline script to update packed domain jar file ...");
            
         StringBuffer script = new StringBuffer();
         script.append(DomainConfigScriptGenerator.generateScriptImports());
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getDataSourceConfigDef());
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getMachineConfigDef());
         script.append("\n");
         
         script.append(DomainConfigScriptGenerator.getSystemComponentConfigDef());
         script.append("\n");
        
         // Unlike the full pass, these paths skip the triple replace escaping. They depend on
         // convertToWindowsPath for the WLST form.
         script.append(DomainConfigScriptGenerator.generateReadTemplateScript(packed_domain));
         script.append("\n");

         script.append("#*****************MACHINE_CONFIG**************************");
         script.append("\n");
         String machine_update_info = getMachineConfigParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(machine_update_info)) {
            script.append(machine_update_info);
            script.append("\n");
         }

         String ds_update_info = getDataSourceParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(ds_update_info)) {
             script.append("#*****************DATASOURCE_CONFIG*******************************");
             script.append("\n");
             script.append(ds_update_info);
             script.append("\n");
         }
         
         script.append("\n");
         script.append("#*****************SYSTEMCOMPONENT_CONFIG**************************");
         script.append("\n");
         String sys_comp_update_info = getSystemComponentConfigParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(sys_comp_update_info)) {
            script.append(sys_comp_update_info);
            script.append("\n");
         }
         
         script.append("\n");
         script.append(DomainConfigScriptGenerator.writeAndExitTemplate(packed_template_updated));
         
         File pythonScript =    DomainConfigScriptGenerator.createPyScript(script,"update_packed_domain");
         WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
         // This variant runs under common_Oracle_home, while executeGenericPasteConfig runs its
         // template script under wlHome.
         int returnValue = wlstUtil.executePyScript(common_Oracle_home, pythonScript);
          
       return returnValue;
 }
       
 /**
  * Applies the same machine, data source and system component settings as the CAM stand-alone
  * template pass, but to the unpacked domain home. It opens the domain offline and saves it in
  * place with updateAndExitDomain.
  */
 public int executeGenericPasteConfigForCAMStandAloneAfterUnpack(FMWT2PPasteBean fmwT2PBean) throws Exception {

         CloneLogger.logTraceMessage("\n");
         CloneLogger.logTraceMessage("Updating datasource , machine configuration in unpacked domain.\n");
         String oraclecommonOH =
         fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
         oraclecommonOH = (new File(oraclecommonOH)).getPath();
         //for path prepared through wlst
         oraclecommonOH = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(oraclecommonOH);
         
         String domainHome = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation();
         domainHome = (new File(domainHome)).getPath();
         //for path prepared through wlst
         domainHome = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(domainHome);
                         
         CloneLogger.logTraceMessage("Common Oracle home :"+oraclecommonOH+"  , domainHome : "+domainHome);
         CloneLogger.logTraceMessage("Creating offline script to update domain  ...");
            
         StringBuffer script = new StringBuffer();
         script.append(DomainConfigScriptGenerator.generateScriptImports());
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getDataSourceConfigDef());
         script.append("\n");

         script.append(DomainConfigScriptGenerator.getMachineConfigDef());
         script.append("\n");
         
         script.append(DomainConfigScriptGenerator.getSystemComponentConfigDef());        
         script.append("\n");
        
         // generateMainFlowOffline opens the converted domain home, so the section calls below
         // edit the live domain files instead of a template.
         script.append(DomainConfigScriptGenerator.generateMainFlowOffline(domainHome));
         script.append("\n");
                  
         script.append("#*****************MACHINE_CONFIG**************************");
         script.append("\n");
         String machine_update_info = getMachineConfigParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(machine_update_info)) {
            script.append(machine_update_info);
            script.append("\n");
         }

         String ds_update_info = getDataSourceParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(ds_update_info)) {
             script.append("#*****************DATASOURCE_CONFIG*******************************");
             script.append("\n");
             script.append(ds_update_info);
             script.append("\n");
         }
         
         script.append("\n");
         script.append("#*****************SYSTEMCOMPONENT_CONFIG**************************");
         script.append("\n");
         String sys_comp_update_info = getSystemComponentConfigParams(fmwT2PBean);
         if (StringUtil.isNotEmpty(sys_comp_update_info)) {
            script.append(sys_comp_update_info);
            script.append("\n");
         }
         
         script.append("\n");
         // updateAndExitDomain saves the edits back into the domain home itself, and no new
         // template file is produced.
         script.append(DomainConfigScriptGenerator.updateAndExitDomain());     
         
         File pythonScript =    DomainConfigScriptGenerator.createPyScript(script,"update_domain_after_unpack_");
         WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
         int returnValue = wlstUtil.executePyScript(common_Oracle_home, pythonScript);
          
       return returnValue;
 }
 
}
