/*
 * Gathers the generic WebLogic configuration of a source domain over JMX and turns it into
 * move-plan ConfigGroups. It also writes exported artifacts (OPSS data, deployment plans, MDS
 * jars, an LDIF of default users) into the clone archive under "<srcId>/REPOSITORY/<dir>".
 * introspectGenericJ2EEComps is the entry point and runs every step in a fixed order. Results
 * reach later steps through the instance fields, static flags in the sdk J2EEUtil (admin server
 * name, SSL and Fusion Apps flags), and the bean's component-properties map. The server step must
 * run before the MDS checks, which compare against the stored admin server name. The OPSS step
 * must run before the OPSS export check, which reads the store type.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.AdapterInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ApplicationInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.cloner.config.j2ee.constants.J2EEIntrospectorConstants;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.AdapterExportImportUtility;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.ClusterConfigIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.DeploymentPlansExportImportUtility;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.MachineIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.NMConfigIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.RDBMSSecurityStoreIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.SecurityPolicyIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.JPSJAXBParser;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;
import oracle.as.t2p.sdk.util.DataSourceIntrospector;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.ServerConfigIntrospector;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PConfigUtil;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.as.t2p.sdk.util.WLSUtil;

/**
 * GenericCopyConfigSteps. This class implements the cloning steps that are common to WebLogic based domains.
 */
public class GenericCopyConfigSteps
{

  /**
   * False after addSecurityPolicyToMovePlan finds a DB or LDAP policy store, true after it finds a
   * file store. It keeps its initial true when jps-config.xml is missing, because that path
   * returns before touching it.
   */
  private boolean issPolicy_FileStore = true;
  /**
   * Set to "DB" or "LDAP" by addSecurityPolicyToMovePlan. Nothing here sets it back to "FILE", so
   * an instance reused across domains keeps the last non-file type. introspectGenericJ2EEComps
   * exports OPSS data only when this is not "FILE".
   */
  private String opssStoreType = "FILE";
  /**
   * Replaced on each addDataSourceToMovePlan call. Its list order decides the ids DataSource1,
   * DataSource2 and so on in the move plan.
   */
  private List<JDBCDataSourceBean> jdbcBean;
  /**
   * Names of applications whose MDS export a plugin performs. isAppHandledbyPlugin tests it with
   * String.contains, so it is a plain substring search, not a list lookup.
   */
  private String excludeMDSApps = null;

  /**
   * Introspects the generic J2EE configuration of the domain and builds the move plan config groups
   * 
   * @param connection
   * @param fmwT2PBean
   * @param jarOutputStream
   * @param actualSrcId
   * @return List of ConfigGroups
   * @throws FMWT2PCopyConfigException
   */
  public List<ConfigGroup> introspectGenericJ2EEComps(MBeanServerConnection connection, FMWT2PCopyBean fmwT2PBean,
      JarOutputStream jarOutputStream,
      String actualSrcId) throws FMWT2PCopyConfigException
  {
    // Groups are appended in call order: server, machine, cluster, data source, RDBMS store, OPSS,
    // authenticators, adapters, deployment plans, Coherence, node manager. Every group except OPSS
    // is added only when it is non-null and holds at least one property. The OPSS group is added
    // whenever it is non-null, even with no properties.
    List<ConfigGroup> genericGroups = new ArrayList<ConfigGroup>();
    try
    {
      //Read Server Config values and create a JAXB ConfigGroup
      CloneLogger.logInfo("CLONE-23273-INFO");
      // Runs first because it stores the admin server name in J2EEUtil and the component
      // properties. The MDS partition and registration checks later compare servers against that
      // name. It can also switch J2EEUtil.isSSLConfig on.
      ConfigGroup cfgGrpS = this.addServerConfigToMovePlan(connection, fmwT2PBean);
      if (cfgGrpS != null && cfgGrpS.getConfigProperty() != null && cfgGrpS.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpS);

      // identifying if it is a fusionapps domain.
      boolean isFADomain = false;
      // Any failure while classifying the domain marks FA_DOMAIN as "false" and rethrows with only
      // the message. The outer catch wraps it again, so the whole introspection stops.
      try
      {
        // Reads the oracle.fusion.appsMode system property of the server at the domain host and
        // port. Only a null connection turns into an exception; other read errors yield false.
        isFADomain = isFusionAppsDomain(fmwT2PBean);
        J2EEUtil.isFADomain = isFADomain;
        // These are static flags, so they outlive this instance and are seen by any later code
        // that reads J2EEUtil. The common-domain flag needs both a Fusion Apps domain and a source
        // domain directory named CommonDomain.
        J2EEUtil.isFACommonDomain = isFADomain && isCommonDomain(fmwT2PBean);
        // Stored as the string "true" or "false", since the component properties map holds
        // strings.
        fmwT2PBean.getComponentProperties().put("FA_COMMON_DOMAIN", String.valueOf(J2EEUtil.isFACommonDomain));
        if (isFADomain)
        {
          fmwT2PBean.getComponentProperties().put("FA_DOMAIN", "true");
          // Get the APPLICATIONS_BASE and APPLICATIONS_CONFIG values
          String faInstLocFilePath = fmwT2PBean.getCopyArgumentBean().getSourceMiddlewareHome() + File.separator + "faInst.loc";
          // Failures reading the two property files are only logged. APPLICATIONS_BASE and
          // APPLICATIONS_CONFIG are then simply not put into the component properties, and the
          // copy goes on.
          try
          {
            FileUtil fUtil = new FileUtil();
            String appBase = "";
            String appConfig = "";
            // With faInst.loc present, APPLICATIONS_CONFIG comes from it, and APPLICATIONS_BASE
            // comes from fapatch/FUSION_prov.properties under that directory. Example on Unix:
            // middleware home /u01/mw and APPLICATIONS_CONFIG=/u01/cfg in /u01/mw/faInst.loc lead
            // to APPLICATIONS_BASE being read from /u01/cfg/fapatch/FUSION_prov.properties.
            if (FileUtil.isAFileAndNonZeroSize(faInstLocFilePath))
            {
              appConfig = fUtil.getValueFromPropertyFile(faInstLocFilePath, "APPLICATIONS_CONFIG");
              String fusionProvPropFilePath = appConfig + File.separator + "fapatch" + File.separator + "FUSION_prov.properties";
              CloneLogger.logTraceMessage("fusionProvPropFilePath value derived from faInstLocFilePath is : " + fusionProvPropFilePath);
              appBase = fUtil.getValueFromPropertyFile(fusionProvPropFilePath, "APPLICATIONS_BASE");
            }
            else
            {
              // Without faInst.loc both values are read from FUSION_prov.properties
              String fusionProvPropFilePath =
                  fmwT2PBean.getCopyArgumentBean().getSourceMiddlewareHome() + File.separator + CloningConstants.FUSION_PROV_PROPERTIES_FILE_REL_PATH;
              CloneLogger.logTraceMessage("Could not find " + faInstLocFilePath
                  + ", so looking for APPLICATIONS_CONFIG and APPLICATIONS_BASE values in " + fusionProvPropFilePath);
              appBase = fUtil.getValueFromPropertyFile(fusionProvPropFilePath, "APPLICATIONS_BASE");
              appConfig = fUtil.getValueFromPropertyFile(fusionProvPropFilePath, "APPLICATIONS_CONFIG");
            }
            CloneLogger.logTraceMessage("Source APPLICATIONS_BASE : " + appBase + " - Source APPLICATIONS_CONFIG : " + appConfig);
            // Empty values are skipped, so later steps see a missing key rather than an empty
            // string.
            if (StringUtil.isNotEmpty(appBase))
              fmwT2PBean.getComponentProperties().put("APPLICATIONS_BASE", appBase);
            if (StringUtil.isNotEmpty(appConfig))
              fmwT2PBean.getComponentProperties().put("APPLICATIONS_CONFIG", appConfig);
          }
          catch (Exception e)
          {
            e.printStackTrace();
            CloneLogger.logTraceMessage("WARNING : Error retrieving APPLICATIONS_BASE and APPLICATIONS_CONFIG source values.");
          }
        }
        else
        {
          // Non-FA domains still get an explicit "false", so readers of FA_DOMAIN always find a
          // value once this point is passed.
          fmwT2PBean.getComponentProperties().put("FA_DOMAIN", "false");
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        fmwT2PBean.getComponentProperties().put("FA_DOMAIN", "false");
        throw new FMWT2PCopyConfigException(e.getMessage());
      }

      //Read Machine Config values and create a JAXB ConfigGroup
      CloneLogger.logInfo("CLONE-23274-INFO");
      // Machines, clusters and data sources are read from the same domain connection. Each step
      // returns a group even when empty, and the size check drops empty ones.
      ConfigGroup cfgGrpM = this.addMachineConfigToMovePlan(connection);
      if (cfgGrpM != null && cfgGrpM.getConfigProperty() != null && cfgGrpM.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpM);

      //Read Cluster Config values and create a JAXB ConfigGroup
      CloneLogger.logInfo("CLONE-23275-INFO");
      ConfigGroup cfgGrpC = this.addClusterConfigToMovePlan(connection);
      if (cfgGrpC != null && cfgGrpC.getConfigProperty() != null && cfgGrpC.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpC);

      //Read DataSource/JDBC Config values and create a JAXB ConfigGroup
      CloneLogger.logInfo("CLONE-23276-INFO");
      ConfigGroup cfgGrpDS = this.addDataSourceToMovePlan(connection);
      if (cfgGrpDS != null && cfgGrpDS.getConfigProperty() != null && cfgGrpDS.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpDS);

      //Read RDBMS Security Store Config values and create a JAXB Config Group
      CloneLogger.logInfo("CLONE-23362-INFO");
      // Stores the RDBMS security store's data source name in the component properties as a side
      // effect, whether or not the group is kept.
      ConfigGroup cfgGrpRDBMS = this.addRDBMS_SSToMovePlan(fmwT2PBean, connection);
      if (cfgGrpRDBMS != null && cfgGrpRDBMS.getConfigProperty() != null && cfgGrpRDBMS.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpRDBMS);

      //Read Security policy values and create a JAXB ConfigGroup
      CloneLogger.logInfo("CLONE-23277-INFO");
      // Must precede the OPSS export check below, because it sets opssStoreType and the
      // IS_SOURCE_LDAP/IS_SOURCE_DB properties. A null result means the domain has no
      // jps-config.xml.
      ConfigGroup cfgGrpSP = this.addSecurityPolicyToMovePlan(fmwT2PBean, connection);
      if (cfgGrpSP != null)
        genericGroups.add(cfgGrpSP);

      //Export OPSS security data
      if (fmwT2PBean.getCopyArgumentBean().isOpssDataExport())
      {
        // Only DB- and LDAP-backed policy stores are exported. A file-based store gets no separate
        // OPSS data export here.
        if (!"FILE".equals(this.getOpssStoreType()))
        {
          fmwT2PBean.getComponentProperties()
              .put("opssDataExport", String.valueOf(fmwT2PBean.getCopyArgumentBean().isOpssDataExport()));
          CloneLogger.logInfo("CLONE-21272-INFO", new Object[] { "Exporting" });
          setJPSLogger();
          OPSSConfig opssConfig = new OPSSConfig();
          String opssDataMigrateDir = J2EEIntrospectorConstants.OPSS_DATA_MIGRATE_DIR;
          // The last argument is true only for a DB store, so the LDAP case runs the same
          // migration with false.
          opssConfig.migrateOPSSData(fmwT2PBean, opssDataMigrateDir, "DB".equals(this.getOpssStoreType()));
          // The migrated data goes under REPOSITORY/opssdata. If the migrate directory was never
          // created, addDirToRepository returns false and nothing is added.
          this.addDirToRepository(jarOutputStream, actualSrcId, opssDataMigrateDir, "opssdata");
        }
      }
      //Read Identity Store values
      CloneLogger.logInfo("CLONE-23312-INFO");
      ConfigGroup cfgGrpID = this.addIdentityStorePolicyToMovePlan(connection);
      if (cfgGrpID != null && cfgGrpID.getConfigProperty() != null && cfgGrpID.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpID);
      //Read Adapter values
      CloneLogger.logInfo("CLONE-23292-INFO");
      // Both plan steps copy plan files into folders beside the move plan and add them to the
      // archive. Each returns null when no adapter or application had an existing plan file.
      ConfigGroup cfgGrpAdapters = this.addAdaptersToMovePlan(fmwT2PBean, connection, jarOutputStream, actualSrcId);
      if (cfgGrpAdapters != null && cfgGrpAdapters.getConfigProperty() != null && cfgGrpAdapters.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpAdapters);
      //Add deployment plans to move plan
      CloneLogger.logInfo("CLONE-23374-INFO");
      ConfigGroup cfgGrpDeploymentPlans = this.addDeploymentPlansToMovePlan(fmwT2PBean, connection, jarOutputStream, actualSrcId);
      if (cfgGrpDeploymentPlans != null && cfgGrpDeploymentPlans.getConfigProperty() != null
          && cfgGrpDeploymentPlans.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpDeploymentPlans);

      //Call Coherence copy Config to do coherence specific introspection
      CloneLogger.logTraceMessage("Coherence Config");
      // Coherence introspection gets the same archive stream and source id and may contribute
      // several groups, all appended unchanged.
      CoherenceCopyConfigImpl coherenceImpl = new CoherenceCopyConfigImpl(fmwT2PBean, jarOutputStream, actualSrcId);
      List<ConfigGroup> coherenceGrps = coherenceImpl.doCopyConfig();
      if (coherenceGrps != null && coherenceGrps.size() > 0)
        genericGroups.addAll(coherenceGrps);

      //Node Manager Information
      CloneLogger.logInfo("CLONE-21268-INFO");
      NMConfigIntrospector nmIntrospector = new NMConfigIntrospector();
      // The node manager introspector receives the archive stream as well, so it may write files
      // into the repository in addition to returning its group.
      ConfigGroup cfgGrpNM = nmIntrospector.getNodeManagerConfigProperties(fmwT2PBean, actualSrcId, jarOutputStream);
      if (cfgGrpNM != null && cfgGrpNM.getConfigProperty() != null && cfgGrpNM.getConfigProperty().size() > 0)
        genericGroups.add(cfgGrpNM);

      //Export MDS data
      if (fmwT2PBean.getCopyArgumentBean().isMdsDataExport())
      {
        CloneLogger.logInfo("CLONE-23314-INFO");
        CloneLogger.logInfo("CLONE-23319-INFO");
        // Runs a generated WLST script. A non-zero exit aborts the whole introspection unless the
        // ignoreErrors system property is "true".
        exportMDSData(fmwT2PBean, connection, jarOutputStream, actualSrcId);
      }
      else
      {
        CloneLogger.logInfo("CLONE-23351-INFO");
      }

      //Call WLS Security Introspector to do WLS Security Configuration 
      WLSSecurityCopyConfigImpl wlsSecurityConfig = new WLSSecurityCopyConfigImpl(fmwT2PBean, jarOutputStream, actualSrcId);
      wlsSecurityConfig.doCopyConfig();
      // RESET_ADMIN_PWD tells later steps whether the admin user lives in the embedded LDAP. It is
      // always written, as "true" or "false".
      if (wlsSecurityConfig.isAdminUserFromEmbeeddedLDAP())
        fmwT2PBean.getComponentProperties().put("RESET_ADMIN_PWD", "true");
      else
        fmwT2PBean.getComponentProperties().put("RESET_ADMIN_PWD", "false");
      // exporting default users and their passwords/groups/group membership etc
      exportDefaultAuthenticatorUsers(connection, fmwT2PBean, jarOutputStream, actualSrcId);

      // adding target attributes of OWSM DataSources to map files
      if (isFADomain)
        addOWSMTargetstoMap(fmwT2PBean, connection);

      return genericGroups;
    }
    catch (Exception e)
    {
      // Every failure is rethrown as FMWT2PCopyConfigException with only the message carried over.
      // An exception already of that type is wrapped again.
      e.printStackTrace();
      CloneLogger.logTraceMessage(e.getMessage());

      throw new FMWT2PCopyConfigException(e.getMessage());
    }
  }

  /**
   * @param fmwT2pBean
   * @param jarOutputStream
   * @param srcID
   * @param fileLoc
   * @param dirName
   * @return false if the file does not exist or is empty
   * @throws Exception
   */
  private final boolean addJARToRepository(FMWT2PCopyBean fmwT2pBean, JarOutputStream jarOutputStream, final String srcID, final String fileLoc,
      final String dirName) throws Exception
  {
    // Missing or zero-length files are skipped with a false result and nothing is written.
    // Otherwise the entry point is "<srcID>/REPOSITORY/<dirName>", for example
    // "src1/REPOSITORY/AUTHENTICATOR" on Unix.
    if (!FileUtil.isAFileAndNonZeroSize(fileLoc))
      return false;

    final String sep = File.separator;
    final String archiveEntryPoint = srcID + sep + "REPOSITORY" + sep + dirName;
    new JarUtil().addFileToJar(jarOutputStream, fileLoc, archiveEntryPoint);
    return true;
  }

  /**
   * 
   * @param jarOutputStream
   * @param srcID
   * @param dirLoc
   * @param dirNameInRepository
   * @return false if the directory does not exist
   * @throws Exception
   */
  private final boolean addDirToRepository(JarOutputStream jarOutputStream, final String srcID, final String dirLoc,
      final String dirNameInRepository) throws Exception
  {
    // A missing directory returns false without touching the archive. Otherwise the directory is
    // added under "<srcID>/REPOSITORY/<dirNameInRepository>".
    if (!FileUtil.isDirExist(dirLoc))
      return false;

    final String sep = File.separator;
    final String archiveEntryPoint = srcID + sep + "REPOSITORY" + sep + dirNameInRepository;
    new JarUtil().addDirToJar(jarOutputStream, dirLoc, archiveEntryPoint);
    return true;
  }

  /**
   * Method to read data source values and create a Move Plan section/config group
   * 
   * @param connection
   * @return
   * @throws Exception
   */
  private ConfigGroup addDataSourceToMovePlan(MBeanServerConnection connection) throws Exception
  {
    // Builds one DataSource<n> entry per data source in list order. The name is read-only, while
    // driver, URL and user are writable. The password file becomes a password property.
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupDS = jaxbFactory.createConfigGroup();
    cfgGroupDS.setType("DATASOURCE");

    DataSourceIntrospector dsIntrospector = new DataSourceIntrospector(true, connection);
    // Also refreshes the jdbcBean field. An empty domain gives a group with no properties, which
    // the caller drops.
    jdbcBean = dsIntrospector.getJDBCDataSources();
    int cnt = jdbcBean.size();
    for (int i = 0; i < cnt; i++)
    {
      ConfigProperty idProperty = new ConfigProperty();
      idProperty.setId("DataSource" + (1 + i));
      JDBCDataSourceBean jdbcDS = jdbcBean.get(i);

      ConfigProperty dsproperty =
        T2PMovePlanUtil.getReadOnlyConfigProperty("DataSource Name", jdbcDS.getDataSourceName(), DataType.STRING);
      idProperty.getConfigProperty().add(dsproperty);

      dsproperty =
          T2PMovePlanUtil.getWritableConfigProperty("Driver Class", jdbcDS.getDriverClass(), DataType.STRING);
      idProperty.getConfigProperty().add(dsproperty);

      dsproperty = T2PMovePlanUtil.getWritableConfigProperty("Url", jdbcDS.getConnectionURL(), DataType.STRING);
      idProperty.getConfigProperty().add(dsproperty);

      dsproperty = T2PMovePlanUtil.getWritableConfigProperty("User", jdbcDS.getSchemaName(), DataType.STRING);
      idProperty.getConfigProperty().add(dsproperty);

      dsproperty =
          T2PMovePlanUtil.getPasswordConfigProperty("Password File", jdbcDS.getPasswordFile(), DataType.STRING);
      idProperty.getConfigProperty().add(dsproperty);

      // ONS properties appear only when the ONS node list is non-empty. The wallet file and its
      // password-file property appear only when a wallet file is also set, so a wallet without a
      // node list is not recorded.
      if (StringUtil.isNotEmpty(jdbcDS.getOnsNodeList()))
      {
        dsproperty = T2PMovePlanUtil.getWritableConfigProperty("ONS Node List", jdbcDS.getOnsNodeList(), DataType.STRING);
        idProperty.getConfigProperty().add(dsproperty);

        if (StringUtil.isNotEmpty(jdbcDS.getOnsWalletFile()))
        {
          dsproperty =
              T2PMovePlanUtil.getWritableConfigProperty("ONS Wallet File", jdbcDS.getOnsWalletFile(), DataType.STRING);
          idProperty.getConfigProperty().add(dsproperty);

          dsproperty =
              T2PMovePlanUtil.getPasswordConfigProperty("ONS Wallet Password File", jdbcDS.getOnsWalletPasswordFile(),
                  DataType.STRING);
          idProperty.getConfigProperty().add(dsproperty);
        }
      }

      cfgGroupDS.getConfigProperty().add(idProperty);
    }

    return cfgGroupDS;
  }

  /**
   * Method to read server config values and create a Move Plan section/config group. It also reads SSL server config
   * 
   * @param connection
   * @return
   * @throws Exception
   */
  private ConfigGroup addServerConfigToMovePlan(MBeanServerConnection connection, FMWT2PCopyBean copyBean) throws Exception
  {
    // Builds one Server<n> entry per server. The name is always read-only and the listen address
    // always writable. Ports and keystore details are added only when set.
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupDS = jaxbFactory.createConfigGroup();
    cfgGroupDS.setType("SERVER_CONFIG");
    ServerConfigIntrospector serverIntrospector = new ServerConfigIntrospector(true, connection);
    List<ServerBean> serverBean = serverIntrospector.getServerList();

    // Storing the admin server name in the component properties and in J2EEUtil
    copyBean.getComponentProperties().put("ADMIN_SERVER_NAME", serverIntrospector.getAdminServerName());
    J2EEUtil.setAdminServerName(serverIntrospector.getAdminServerName());

    int cnt = serverBean.size();
    CloneLogger.logTraceMessage("Number of servers in domain " + cnt);
    for (int i = 0; i < cnt; i++)
    {
      ConfigProperty idProperty = new ConfigProperty();
      idProperty.setId("Server" + (1 + i));
      ServerBean server = serverBean.get(i);
      CloneLogger.logTraceMessage("Information about server " + server.getServerName() + " is : \n" + server.toString());

      // Comparing domain port and and ssl port from adminserver. If it is same then it indicates admin server is running in ssl mode
      if (server.getServerName().equalsIgnoreCase(serverIntrospector.getAdminServerName())
          && copyBean.getCopyArgumentBean().getDomainPort() == server.getSslPort())
      {
        CloneLogger.logTraceMessage("User provided domain port and ssl port from the adminserver is same. Setting internal flag isSSLConfig to true.");
        J2EEUtil.isSSLConfig = true; // if SSL
      }
      ConfigProperty serverProperty =
          T2PMovePlanUtil.getReadOnlyConfigProperty("Server Name", server.getServerName(), DataType.STRING);
      idProperty.getConfigProperty().add(serverProperty);
      serverProperty = T2PMovePlanUtil.getWritableConfigProperty("Listen Address", server.getListenAddress(), DataType.STRING);
      idProperty.getConfigProperty().add(serverProperty);
      // Any server with a positive administration port also switches the global SSL flag on, so
      // one such server is enough.
      int administrationPort = server.getAdministrationPort();
      if (administrationPort > 0)
      {
        CloneLogger.logTraceMessage("As adminstration port is is non zero , Setting internal flag isSSLConfig to true.");
        J2EEUtil.isSSLConfig = true; // if SSL
        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Administration Port", Integer.toString(server.getAdministrationPort()),
                DataType.INTEGER);
        idProperty.getConfigProperty().add(serverProperty);
      }

      // Zero or negative port values are treated as unset and left out of the move plan.
      int nonSSLPort = server.getListenPort();
      if (nonSSLPort > 0)
      {
        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Listen Port", Integer.toString(server.getListenPort()), DataType.INTEGER);
        idProperty.getConfigProperty().add(serverProperty);
      }
      int sslPort = server.getSslPort();
      // For SSL servers every keystore property is emitted, even when empty. The three
      // passphrase-file properties always start with an empty value for the user to fill in.
      if (sslPort > 0)
      {
        serverProperty = T2PMovePlanUtil.getWritableConfigProperty("SSL Listen Port", Integer.toString(sslPort), DataType.INTEGER);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", server.getCustomIdentityKeyStoreFileLoc(),
                DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "",
                DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Custom Trust Keystore File", server.getCustomTrustKeyStoreFileLoc(),
                DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getPasswordConfigProperty("Custom Trust Keystore Passphrase File", "", DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", server.getCustomIdentityAlias(),
                DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty =
            T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Private Key Passphrase File", "", DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);

        serverProperty = T2PMovePlanUtil.getWritableConfigProperty("KeyStore Type", server.getKeyStoreType(), DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);
      }

      // Storing whether custom identity and custom trust keystores are used
      if (serverIntrospector.isCustomIdentityAndTrustStore())
        copyBean.getComponentProperties().put("CustomIdentityAndCustomTrust", "true");
      else
        copyBean.getComponentProperties().put("CustomIdentityAndCustomTrust", "false");

      // Retrieving frontend host and frontend http port from ServerBean.
      if (StringUtil.isNotEmpty(server.getFrontendHost()))
      {
        serverProperty = T2PMovePlanUtil.getWritableConfigProperty("Frontend Host", server.getFrontendHost(), DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);
        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Frontend HTTP Port", Integer.toString(server.getFrontendHttpPort()),
                DataType.INTEGER);
        idProperty.getConfigProperty().add(serverProperty);
      }

      if (StringUtil.isNotEmpty(server.getDefaultFileStoreDirectory()))
      {
        serverProperty =
            T2PMovePlanUtil.getWritableConfigProperty("Default File Store Directory", server.getDefaultFileStoreDirectory(), DataType.STRING);
        idProperty.getConfigProperty().add(serverProperty);
      }
      // Custom keystore details of servers without an SSL port
      if (sslPort <= 0)
      {
        if (StringUtil.isNotEmpty(server.getCustomIdentityKeyStoreFileLoc()))
        {
          serverProperty =
              T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", server.getCustomIdentityKeyStoreFileLoc(),
                  DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);

          serverProperty =
              T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "",
                  DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);
        }
        if (StringUtil.isNotEmpty(server.getCustomTrustKeyStoreFileLoc()))
        {
          serverProperty =
              T2PMovePlanUtil.getWritableConfigProperty("Custom Trust Keystore File", server.getCustomTrustKeyStoreFileLoc(),
                  DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);
          serverProperty =
              T2PMovePlanUtil.getPasswordConfigProperty("Custom Trust Keystore Passphrase File", "", DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);
        }
        if (StringUtil.isNotEmpty(server.getCustomIdentityAlias()))
        {
          serverProperty =
              T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", server.getCustomIdentityAlias(),
                  DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);

          serverProperty =
              T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Private Key Passphrase File", "", DataType.STRING);
          idProperty.getConfigProperty().add(serverProperty);
        }
      }
      cfgGroupDS.getConfigProperty().add(idProperty);
      CloneLogger.logTraceMessage("Added server " + server.getServerName() + " to moveplan.");
    }
    return cfgGroupDS;
  }

  /**
   * Method to read Cluster values and adding it to move plan
   * 
   * @param connection
   * @return
   * @throws Exception
   */
  private ConfigGroup addClusterConfigToMovePlan(MBeanServerConnection connection) throws Exception
  {
    // Every cluster gets all eight properties whether set or not. Only the name is read-only.
    // Integer fields go through Integer.toString, so an unset port appears as its raw number, for
    // example "0".
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupCluster = jaxbFactory.createConfigGroup();
    cfgGroupCluster.setType("CLUSTER_CONFIG");
    ClusterConfigIntrospector clusterIntrospector = new ClusterConfigIntrospector(true, connection);
    List<ClusterBean> clusterBean = clusterIntrospector.getClusterList();

    int cnt = clusterBean.size();
    for (int i = 0; i < cnt; i++)
    {
      ConfigProperty idProperty = new ConfigProperty();
      idProperty.setId("Cluster" + (1 + i));
      ClusterBean cluster = clusterBean.get(i);
      ConfigProperty clusterProperty =
          T2PMovePlanUtil.getReadOnlyConfigProperty("Cluster Name", cluster.getClusterName(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Messaging Mode", cluster.getClusterType(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Cluster Address", cluster.getClusterAddress(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Unicast Channel", cluster.getUnicastChannel(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Multicast Address", cluster.getMulticastAddress(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Multicast Port", Integer.toString(cluster.getMulticastPort()),
              DataType.INTEGER);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Frontend Host", cluster.getFrondEndHost(), DataType.STRING);
      idProperty.getConfigProperty().add(clusterProperty);
      clusterProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Frontend HTTP Port", Integer.toString(cluster.getFrondEndPort()),
              DataType.INTEGER);
      idProperty.getConfigProperty().add(clusterProperty);

      cfgGroupCluster.getConfigProperty().add(idProperty);
    }
    return cfgGroupCluster;
  }

  /**
   * Method to add OPSS security configuration to move plan
   * 
   * @param fmwT2PBean
   * @param connection
   * @return
   * @throws Exception
   */
  private ConfigGroup addSecurityPolicyToMovePlan(FMWT2PCopyBean fmwT2PBean, MBeanServerConnection connection) throws Exception
  {
    // jps-config.xml under config/fmwconfig marks the domain as JRF-enabled. Its absence means no
    // OPSS section and both source-store flags "false".
    String fileSep = ServerStartUtility.getFileSeparator();
    String jpsFileLoc =
      fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() + fileSep + "config" + fileSep + "fmwconfig" + fileSep + "jps-config.xml";
    if (!new File(jpsFileLoc).exists())
    {
      CloneLogger.logTraceMessage("The specified domain is not jrf enabled. OPSS Security section will not be added to move plan.");
      fmwT2PBean.getComponentProperties().put("IS_SOURCE_LDAP", Boolean.toString(false));
      fmwT2PBean.getComponentProperties().put("IS_SOURCE_DB", Boolean.toString(false));
      return null;
    }
    // The parser reads the source domain's jps-config.xml and reports the store kind and its
    // parameters.
    JPSJAXBParser sPolicy = new JPSJAXBParser(fmwT2PBean);

    HashMap<String, String> policyParams = sPolicy.getSecurityStoreParams();
    fmwT2PBean.getComponentProperties().put("IS_SOURCE_LDAP", Boolean.toString(sPolicy.isIsLDAP()));
    fmwT2PBean.getComponentProperties().put("IS_SOURCE_DB", Boolean.toString(sPolicy.isIsDB()));
    // DB is tested before LDAP here, so if the parser reported both, the store type becomes "DB".
    // The group-building branch below tests LDAP first.
    if (sPolicy.isIsDB())
    {
      this.opssStoreType = "DB";
      this.setIssPolicy_FileStore(false);
    }
    else if (sPolicy.isIsLDAP())
    {
      this.opssStoreType = "LDAP";
      this.setIssPolicy_FileStore(false);
    }
    else
    {
      this.setIssPolicy_FileStore(true);
    }
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupPolicy = jaxbFactory.createConfigGroup();
    cfgGroupPolicy.setType("OPSS_SECURITY");

    // A store with no parameters, such as a file store, still returns the empty OPSS_SECURITY
    // group, and the caller adds it.
    if (policyParams != null && policyParams.size() > 0)
    {
      if (sPolicy.isIsLDAP())
      {
        ConfigProperty idProperty = new ConfigProperty();
        idProperty.setId("LDAP");
        // Each parameter is routed by key. "Domain" and "Jps Root" go only to the component
        // properties. "Password File" becomes a password property and is not copied into the
        // properties. Every other key becomes a writable property and is also copied into the
        // properties. HashMap iteration order is unspecified, so the order of the properties is
        // too.
        Set props = policyParams.keySet();
        for (Iterator itr = props.iterator(); itr.hasNext();)
        {
          String key = (String) itr.next();
          String value = policyParams.get(key);
          if (key.equalsIgnoreCase("Domain") || key.equalsIgnoreCase("Jps Root"))
            fmwT2PBean.getComponentProperties().put(key, value);
          else
          {
            ConfigProperty SProperty;
            if (key.equalsIgnoreCase("Password File"))
              SProperty = T2PMovePlanUtil.getPasswordConfigProperty(key, value, DataType.STRING);
            else
            {
              SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
              fmwT2PBean.getComponentProperties().put(key, value);
            }
            idProperty.getConfigProperty().add(SProperty);
          }
        }
        cfgGroupPolicy.getConfigProperty().add(idProperty);
      }
      else if (sPolicy.isIsDB())
      {
        // For a DB store the entry carries no child properties. The target data source is named
        // only in its description and in the component properties.
        ConfigProperty idProperty = new ConfigProperty();
        idProperty.setId("DB");

        String key = "DataSource Jndi Name";
        String value = policyParams.get(key);

        // Getting the data source name against the JNDI name from the domain
        DataSourceIntrospector dsIntrospector = new DataSourceIntrospector(true, connection);
        // The policy store names its data source by JNDI name, and this maps it to the data source
        // name used elsewhere in the domain.
        String dsName = dsIntrospector.getDataSource(value);
        fmwT2PBean.getComponentProperties().put("DataSource Name", dsName);
        idProperty.setDescription("OPSS Store will be targeted to the data source, " + dsName);
        CloneLogger.logTraceMessage("DataSource Name for OPSS = " + dsName);

        // Domain and Jps Root are copied even when absent from the map, in which case null is
        // stored under those keys.
        key = "Domain";
        value = policyParams.get(key);
        fmwT2PBean.getComponentProperties().put("Domain", value);
        key = "Jps Root";
        value = policyParams.get(key);
        fmwT2PBean.getComponentProperties().put("Jps Root", value);

        cfgGroupPolicy.getConfigProperty().add(idProperty);
      }
    }
    return cfgGroupPolicy;

  }

  /**
   * Builds one Authenticator<n> per identity store map, with ten fixed keys in fixed order. Name
   * and Realm are read-only, Port is typed INTEGER, and Password File is a password property. A
   * missing key gives a property with a null value. With no stores, the group has no type and no
   * properties, and the caller drops it.
   */
  private ConfigGroup addIdentityStorePolicyToMovePlan(MBeanServerConnection connection) throws Exception
  {
    SecurityPolicyIntrospector sPolicy = new SecurityPolicyIntrospector();
    List<HashMap> idStores = sPolicy.getIdentityStoreDetails(connection);
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupPolicy = jaxbFactory.createConfigGroup();
    if (idStores != null && idStores.size() > 0)
    {
      cfgGroupPolicy.setType("AUTHENTICATORS");
      for (int i = 0; i < idStores.size(); i++)
      {
        HashMap<String, String> policyParams = idStores.get(i);
        ConfigProperty idProperty = new ConfigProperty();
        idProperty.setId("Authenticator" + (1 + i));
        Set props = policyParams.keySet();
        props.iterator();

        String key = "Name";
        String value = policyParams.get(key);
        ConfigProperty SProperty = T2PMovePlanUtil.getReadOnlyConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "Realm";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getReadOnlyConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "Host Name";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "Port";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.INTEGER);
        idProperty.getConfigProperty().add(SProperty);

        key = "Principal";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "Password File";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getPasswordConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "User Base DN";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "User Object Class";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "Group Base DN";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        key = "GUID Attribute";
        value = policyParams.get(key);
        SProperty = T2PMovePlanUtil.getWritableConfigProperty(key, value, DataType.STRING);
        idProperty.getConfigProperty().add(SProperty);

        cfgGroupPolicy.getConfigProperty().add(idProperty);
      }
    }

    return cfgGroupPolicy;
  }

  /**
   * Method to add machine config to move plan
   * 
   * @param connection
   * @return
   * @throws Exception
   */
  private ConfigGroup addMachineConfigToMovePlan(MBeanServerConnection connection) throws Exception
  {
    // Unlike server and cluster names, the machine name is writable, so a move plan may rename
    // machines. The node manager port is converted with Integer.toString.
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroup = jaxbFactory.createConfigGroup();
    cfgGroup.setType("MACHINE_CONFIG");
    MachineIntrospector machineIntrospector = new MachineIntrospector(true, connection);
    List<MachineBean> machineBean = machineIntrospector.getMachineList();

    int cnt = machineBean.size();
    for (int i = 0; i < cnt; i++)
    {
      ConfigProperty idProperty = new ConfigProperty();
      idProperty.setId("Machine" + (1 + i));
      MachineBean machine = machineBean.get(i);
      ConfigProperty machineProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Machine Name", machine.getMachineName(), DataType.STRING);
      idProperty.getConfigProperty().add(machineProperty);
      machineProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Node Manager Listen Address", machine.getListenAddress(), DataType.STRING);
      idProperty.getConfigProperty().add(machineProperty);
      machineProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Node Manager Listen Port", Integer.toString(machine.getListenPort()),
              DataType.INTEGER);
      idProperty.getConfigProperty().add(machineProperty);

      cfgGroup.getConfigProperty().add(idProperty);
    }
    return cfgGroup;
  }

  /**
   * Method to add adapters to movePlan
   * 
   * @param fmwT2PBean
   * @param domainConn
   * @param jarOutputStream
   * @param actualSrcId
   * @return
   * @throws FMWT2PCopyConfigException
   */
  private ConfigGroup addAdaptersToMovePlan(FMWT2PCopyBean fmwT2PBean, MBeanServerConnection domainConn, JarOutputStream jarOutputStream,
      String actualSrcId) throws FMWT2PCopyConfigException
  {
    // Stays null until the first adapter with an existing plan file, so domains without such
    // adapters contribute no group at all.
    ConfigGroup adapterCfgGrp = null;
    AdapterExportImportUtility adapaterUtil = new AdapterExportImportUtility();
    try
    {
      CloneLogger.logInfo("CLONE-23293-INFO");
      List<AdapterInfoObject> adapters = adapaterUtil.getResourceAdapters(domainConn);
      if (adapters != null && adapters.size() > 0)
      {
        ObjectFactory jaxbFactory = new ObjectFactory();
        int j = 0;
        // The plan copies live beside the move plan: baseDir is the parent of the move plan file.
        // Example: move plan /work/moveplan.xml with adapter "Db Adapter" gives
        // /work/adapters/Db_Adapter_plan.xml, stored in the plan relative to /work.
        final String baseDir = new File(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation()).getParent();
        final String tmpDir = baseDir + File.separator + "adapters";
        for (int i = 0; i < adapters.size(); i++)
        {
          boolean planNull = true;
          AdapterInfoObject obj = adapters.get(i);
          String planLoc = obj.getPlanLocation();
          String name = obj.getName();
          ConfigProperty idproperty = jaxbFactory.createConfigProperty();
          // Adapters without a plan location are skipped silently. A plan location that no longer
          // exists is logged as severe and skipped. Neither uses up an id, because j counts only
          // kept adapters. Example: A (no plan), B (missing file), C (existing plan) gives C the
          // id Adapter1.
          if (planLoc != null && planLoc.length() > 0)
          {
            if (!new File(planLoc).exists())
            {
              CloneLogger.logSevereMessage("CLONE-20908-SVR", new Object[] { planLoc, name, name });
              continue;
            }
            planNull = false;
            idproperty.setId("Adapter" + (1 + j));j++;

            ConfigProperty property =
              T2PMovePlanUtil.getReadOnlyConfigProperty("Name", name, DataType.STRING);
            idproperty.getConfigProperty().add(property);

            CloneLogger.logInfo("CLONE-23294-INFO", new Object[] { name });
            // The returned path is recorded even if the copy failed, because copy errors are
            // swallowed in copyDeploymentPlanstoTmpLoc.
            final String tmpLoc = copyDeploymentPlanstoTmpLoc(planLoc, fmwT2PBean, jarOutputStream, actualSrcId, tmpDir, name, "adapters");

            //Relative location stored in moveplan
            final String dPlanRelativeLoc = T2PConfigUtil.getRelativePath(new File(baseDir), new File(tmpLoc));
            //Writing changed location in move plan for Deployment Plan
            property =
                T2PMovePlanUtil.getWritableConfigProperty("Deployment Plan", dPlanRelativeLoc, DataType.STRING);
            idproperty.getConfigProperty().add(property);

          }
          if (!planNull)
          {
            if (adapterCfgGrp == null)
            {
              adapterCfgGrp = jaxbFactory.createConfigGroup();
              adapterCfgGrp.setType("Adapter");
            }
            adapterCfgGrp.getConfigProperty().add(idproperty);
          }
        }
      }
    }
    catch (Exception e)
    {
      CloneLogger.logErrorCauseAction("CLONE-20338");
      CloneLogger.logTraceMessage(e.getMessage());

      // Errors are tolerated only when the ignoreErrors system property equals "true", ignoring
      // case. The group built so far, possibly null, is then returned.
      if (System.getProperty("ignoreErrors") == null
          || !System.getProperty("ignoreErrors").equalsIgnoreCase("true"))
        throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20338-ERR") + e.getMessage());
      else
        CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
    }
    return adapterCfgGrp;
  }

  /**
   * Method called for adding deployment plans details to move plan
   * 
   * @param fmwT2PBean
   * @param domainConn
   * @param jarOutputStream
   * @param actualSrcId
   * @return
   * @throws FMWT2PCopyConfigException
   */
  private ConfigGroup addDeploymentPlansToMovePlan(FMWT2PCopyBean fmwT2PBean, MBeanServerConnection domainConn, JarOutputStream jarOutputStream,
      String actualSrcId) throws FMWT2PCopyConfigException
  {
    // Mirrors the adapter step for all applications. Plans go to a deployment_plans folder beside
    // the move plan, with ids DeploymentPlan1, DeploymentPlan2 and so on counted only over
    // applications whose plan file exists.
    ConfigGroup deploymentPlansCfgGrp = null;
    DeploymentPlansExportImportUtility deploymentPlansUtil = new DeploymentPlansExportImportUtility();
    try
    {
      CloneLogger.logInfo("CLONE-23375-INFO");
      List<ApplicationInfoObject> applications = deploymentPlansUtil.getApplications(domainConn);
      if (applications != null && applications.size() > 0)
      {
        ObjectFactory jaxbFactory = new ObjectFactory();
        int j = 0;
        final String baseDir = new File(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation()).getParent();
        final String tmpDir = baseDir + File.separator + "deployment_plans";
        for (int i = 0; i < applications.size(); i++)
        {
          boolean planNull = true;
          ApplicationInfoObject obj = applications.get(i);
          String planLoc = obj.getPlanLocation();
          String name = obj.getName();
          ConfigProperty idproperty = jaxbFactory.createConfigProperty();
          if (planLoc != null && planLoc.length() > 0)
          {
            if (!new File(planLoc).exists())
            {
              CloneLogger.logSevereMessage("CLONE-20909-SVR", new Object[] { planLoc, name, name });
              continue;
            }
            planNull = false;
            idproperty.setId("DeploymentPlan" + (1 + j));j++;

            ConfigProperty property =
              T2PMovePlanUtil.getReadOnlyConfigProperty("Application Name", name, DataType.STRING);
            idproperty.getConfigProperty().add(property);

            CloneLogger.logInfo("CLONE-23376-INFO", new Object[] { name });
            final String tmpLoc = copyDeploymentPlanstoTmpLoc(planLoc, fmwT2PBean, jarOutputStream, actualSrcId, tmpDir, name, "deployment_plans");

            //Relative location stored in moveplan
            final String dPlanRelativeLoc = T2PConfigUtil.getRelativePath(new File(baseDir), new File(tmpLoc));
            //Writing changed location in move plan for Deployment Plan
            property =
                T2PMovePlanUtil.getWritableConfigProperty("Deployment Plan", dPlanRelativeLoc, DataType.STRING);
            idproperty.getConfigProperty().add(property);
          }
          if (!planNull)
          {
            if (deploymentPlansCfgGrp == null)
            {
              deploymentPlansCfgGrp = jaxbFactory.createConfigGroup();
              deploymentPlansCfgGrp.setType("DEPLOYMENT_PLAN_CONFIG");
            }
            deploymentPlansCfgGrp.getConfigProperty().add(idproperty);
          }
        }
      }
    }
    catch (Exception e)
    {
      CloneLogger.logErrorCauseAction("CLONE-20403");
      CloneLogger.logTraceMessage(e.getMessage());

      // Same ignoreErrors rule as for adapters. Without it, any failure stops the introspection
      // with CLONE-20403.
      if (System.getProperty("ignoreErrors") == null
          || !System.getProperty("ignoreErrors").equalsIgnoreCase("true"))
        throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20403-ERR") + e.getMessage());
      else
        CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
    }
    return deploymentPlansCfgGrp;
  }

  /**
   * Method called for copying deployment plans to temp location and adding to repository
   * 
   * @param planLoc
   * @param fmwt2pBean
   * @param jarOutputStream
   * @param actualSrcId
   * @param tmpDir
   * @param adapterName
   * @param planJarPath
   * @return
   * @throws Exception
   */
  private String copyDeploymentPlanstoTmpLoc(String planLoc, FMWT2PCopyBean fmwt2pBean, JarOutputStream jarOutputStream, String actualSrcId,
      final String tmpDir, String adapterName, final String planJarPath) throws Exception
  {
    // Spaces in the name become underscores to form "<name>_plan.xml" in tmpDir. The copy is added
    // to the archive under REPOSITORY/configplans/<planJarPath>. FileNotFoundException and
    // IOException from the copy or the jar write are swallowed, and the path is returned
    // regardless. Other exceptions propagate.
    FileUtil util = new FileUtil();
    adapterName = adapterName.replaceAll(" ", "_");
    String tmpLoc = tmpDir + File.separator + adapterName + "_plan.xml";
    try
    {
      util.copyFile(planLoc, tmpLoc, true);
      this.addJARToRepository(fmwt2pBean, jarOutputStream, actualSrcId, tmpLoc, "configplans" + File.separator
          + planJarPath);

    }
    catch (FileNotFoundException e)
    {
      // copy failures are ignored
    }
    catch (IOException e)
    {
      // copy failures are ignored
    }
    return tmpLoc;
  }

  /**
   * Method called for mds data export
   * 
   * @param fmwT2PBean
   * @param connection
   * @param jarOutputStream
   * @param actualSrcId
   * @throws Exception
   */
  private void exportMDSData(FMWT2PCopyBean fmwT2PBean, MBeanServerConnection connection, JarOutputStream jarOutputStream, String actualSrcId)
      throws Exception
  {
    // Builds one WLST script that exports the MDS of each eligible application per server, runs
    // it, then packs TEMP_LOCATION/MDS into the repository. With an empty or null
    // server-to-application map, no script is built or run.
    HashMap<String, Vector> serverAppMap = WLSUtil.getServerApplicationMapping(connection);

    // On Windows this separator is two backslashes, the escaped form needed inside the Python
    // string literals written below.
    String sep = getFileSeparator();
    String toLocBase = CloningConstants.TEMP_LOCATION + sep + "MDS";
    String summaryFile = CloningConstants.TEMP_LOCATION + sep + "summary.txt";

    if (serverAppMap != null && serverAppMap.size() > 0)
    {
      // Building the script to export MDS
      StringBuffer script = new StringBuffer();
      script.append("\n");
      script.append(DomainConfigScriptGenerator.generateScriptImports());
      script.append("\n");
      String oraclecommonOH =
        fmwT2PBean.getCopyArgumentBean().getSourceMiddlewareHome() + File.separator + "oracle_common";
      // Escapes a Windows path for a Python literal in three steps. First slashes become
      // backslashes, then every backslash is doubled, then four backslashes collapse to two, which
      // undoes doubling of a path that was already escaped. Example: C:/mw\oracle_common becomes
      // C:\mw\oracle_common and then C:\\mw\\oracle_common.
      if (ServerStartUtility.isWindows())
      {
        oraclecommonOH = oraclecommonOH.replace("/", "\\");
        oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
        oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
      }
      script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
      script.append("\n");
      script.append(DomainConfigScriptGenerator.getExportMetadataDef());
      script.append(DomainConfigScriptGenerator.getExportMetadataForFusionAppsDef());
      script.append("\n");
      // The script connects with the admin user and password file to "<protocol>://<host>:<port>".
      // The protocol comes from J2EEUtil.getProtocol.
      script.append(DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(
          fmwT2PBean.getCopyArgumentBean().getDomainAdminUsername(), fmwT2PBean.getCopyArgumentBean().getDomainPasswordFile(),
          (J2EEUtil.getProtocol() + "://" + fmwT2PBean.getCopyArgumentBean().getDomainHostname() + ":" + fmwT2PBean.getCopyArgumentBean()
              .getDomainPort())));

      script.append("\n");
      // The script starts with an empty summary string. Its tail writes whatever summary holds to
      // summaryFile.
      script.append("summary=\"\"");
      Set keys = serverAppMap.keySet();
      Iterator itr = keys.iterator();
      if (ServerStartUtility.isWindows())
      {
        summaryFile = summaryFile.replace("/", "\\");
        summaryFile = summaryFile.replace("\\", "\\\\");
        summaryFile = summaryFile.replace("\\\\\\\\", "\\\\");
      }

      // For fusion apps, each shared partition is exported only once.

      boolean isFAParititionExported = false;
      boolean isGlobalESSPartitionExported = false;
      boolean isESSInternalPartitionExported = false;
      // Detected again here, opening a new connection, rather than reusing the result from
      // introspectGenericJ2EEComps.
      boolean isFADomain = isFusionAppsDomain(fmwT2PBean);

      while (itr.hasNext())
      {
        String serverName = (String) itr.next();
        // Getting the server name
        Vector apps = serverAppMap.get(serverName); // getting all apps of server 
        if (apps != null && apps.size() > 0)
        {
          for (int i = 0; i < apps.size(); i++)
          {
            String appName = (String) apps.get(i);
            // Filters run in order: plugin-handled apps, then FA-excluded apps, then apps whose
            // MDSAppConfig bean is not found. Only apps passing all three reach the script.
            if (isAppHandledbyPlugin(appName))
              CloneLogger.logTraceMessage("MDS export for " + appName + " will be handled by plugin");
            else
            {
              // Skip applications whose MDS is not exported in fusion apps domains
              if (isFADomain && !isExportMDSForApplication(appName, fmwT2PBean))
              {
                CloneLogger.logTraceMessage("MDS Export is not required for " + appName + " for this domain");
              }
              else if (!isMDSAppConfigBeanRegistered(fmwT2PBean, appName, serverName))
              {
                CloneLogger.logTraceMessage("MDS AppMetadataRepositoryInfo is not registered for " + appName);
              }
              else
              {
                script.append("\n");

                // Each export targets TEMP_LOCATION/MDS/<server>/<app>/ with a trailing separator,
                // which is the layout later packed into REPOSITORY/MDS.
                String toLoc = toLocBase + sep + serverName + sep + appName + sep;
                if (ServerStartUtility.isWindows())
                {
                  toLoc = toLoc.replace("/", "\\");
                  toLoc = toLoc.replace("\\", "\\\\");
                  toLoc = toLoc.replace("\\\\\\\\", "\\\\");
                }

                if (isFADomain)
                {
                  // Each partition check opens fresh JMX connections and scans all app
                  // deployments, so every application costs several remote calls.
                  if (isfusionAppsPartition(fmwT2PBean, appName, serverName))
                  {
                    if (!isFAParititionExported)
                    {
                      // In CommonDomain the FAGlobal partition is exported only through
                      // ApplicationsCoreSetupApp. Other apps in that partition add nothing until
                      // that app is seen, and after it is seen the partition counts as done.
                      if (isCommonDomain(fmwT2PBean))
                      {
                        //Only export mds for ApplicationsCoreSetupApp
                        if ("ApplicationsCoreSetupApp".equalsIgnoreCase(appName))
                        {
                          CloneLogger.logTrace("CLONE-22293-TRC");
                          script.append("exportMetadataOfFusionApps('" + appName + "','" + serverName + "','" + toLoc + "')");
                          isFAParititionExported = true;
                        }
                      }
                      else
                      {
                        isFAParititionExported = true;
                        CloneLogger.logTrace("CLONE-22294-TRC"); //Dusty Domain
                      }
                    }
                  }
                  else //For ESS global partitions
                  {
                    // Applications outside FAGlobal are then matched against the two ESS partition
                    // names. Any other partition falls through to a per-application export.
                    if ((matchPartition(fmwT2PBean, appName, serverName, "globalEss")))
                    {
                      if (!isGlobalESSPartitionExported)
                      {
                        if (isCommonDomain(fmwT2PBean))
                        {
                          CloneLogger.logTrace("CLONE-22295-TRC");
                          script.append("exportMetadataOfFusionApps('" + appName + "','" + serverName + "','" + toLoc + "')");
                          isGlobalESSPartitionExported = true;
                        }
                        else
                        {
                          isGlobalESSPartitionExported = true;
                          CloneLogger.logTrace("CLONE-22296-TRC"); //Dusty Domain
                        }
                      }
                    }
                    else if (matchPartition(fmwT2PBean, appName, serverName, "essapp-internal-partition")) // For ESS apps Internal partition
                    {
                      if (!isESSInternalPartitionExported)
                      {
                        if (isCommonDomain(fmwT2PBean))
                        {
                          CloneLogger.logTrace("CLONE-22297-TRC");
                          script.append("exportMetadataOfFusionApps('" + appName + "','" + serverName + "','" + toLoc + "')");
                          isESSInternalPartitionExported = true;
                        }
                        else
                        {
                          isESSInternalPartitionExported = true;
                          CloneLogger.logTrace("CLONE-22298-TRC"); //Dusty Domain
                        }
                      }
                    }
                    else
                    //For FA apps other partitions.
                    {
                      // FA applications in non-shared partitions are exported one by one, the same
                      // way as in non-FA domains.
                      script.append("exportMetadataOfApplication('" + appName + "','" + serverName + "','" + toLoc + "')");
                    }
                  }
                }
                else
                //For all non faapps 
                {
                  script.append("exportMetadataOfApplication('" + appName + "','" + serverName + "','" + toLoc + "')");
                }
              }
            }
          }
        }
      }
      script.append("\n");
      // The appended Python writes summary to summaryFile. Its bare except prints an empty line,
      // so a failed write does not change the script's exit status.
      script.append("try:" + "\n" + "     f=open('" + summaryFile + "','w')" + "\n" + "     f.write(summary)" + "\n" + "     " +
                    "f.close()" + "\n" + "except:" + "\n" + "     print \"\"");
      script.append("\n");
      script.append(DomainConfigScriptGenerator.exit());
      File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
      String oracleHome =
        fmwT2PBean.getCopyArgumentBean().getSourceMiddlewareHome() + getFileSeparator() + "oracle_common";
      WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
      // The script runs with the source middleware home's oracle_common as the WLST home. A
      // non-zero result is an error unless ignoreErrors is "true".
      int returnValue = wlstUtil.executePyScript(oracleHome, pythonScript);
      if (returnValue != 0)
      {
        CloneLogger.logErrorCauseAction("CLONE-20353");
        if (System.getProperty("ignoreErrors") == null
            || !System.getProperty("ignoreErrors").equalsIgnoreCase("true"))
          throw new Exception(ResourceUtil.getMessage("CLONE-20353-CAUSE"));
        else
          CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
      }

      // adding mds directory to repository
      this.deleteEmptyJarFromMDSRepository(new File(toLocBase));
      this.addDirToRepository(jarOutputStream, actualSrcId, toLocBase, "MDS");
      // Delete MDS directories from temp loc

      try
      {
        // Cleanup and summary handling never fail the export, because all their exceptions are
        // swallowed.
        FileUtil.deleteDirOnExit(new File(toLocBase));
        File summ = new File(summaryFile);
        if (summ.exists())
        {
          StringBuffer txt = FileUtil.getFileContentASStringBuffer(summaryFile);
          // Only a summary with non-whitespace text is logged and handed on. The file is deleted
          // only in that case.
          if (txt != null && txt.toString().length() > 0 && txt.toString().trim().length() > 0)
          {
            CloneLogger.logInfo("CLONE-23382-INFO");
            FileUtil.deleteFile(summ, true);
            // Fully qualified because this is the framework's J2EEUtil, not the sdk class of the
            // same name imported at the top.
            oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.setSummaryTxt(txt.toString());
          }
        }
      }
      catch (Exception e)
      {
        // cleanup failures are ignored
      }
    }
  }

  /**
   * Walks the directory tree depth-first and opens every regular file as a jar. A jar whose first
   * getNextEntry is null is deleted, and its directory is deleted too once that leaves it empty. A
   * directory is removed only right after one of its own files is deleted, so a parent that held
   * only subdirectories stays. Any exception ends the walk silently.
   */
  private void deleteEmptyJarFromMDSRepository(File mdsLoc)
  {
    try
    {
      if (mdsLoc.isDirectory())
      {
        File[] files = mdsLoc.listFiles();
        for (int i = 0; i < files.length; i++)
        {
          if (files[i].isDirectory())
          {
            this.deleteEmptyJarFromMDSRepository(files[i]);
          }
          else
          {
            JarInputStream jis = new JarInputStream(new FileInputStream(files[i].getAbsolutePath()));
            if (jis == null)
            {
              CloneLogger.logTraceMessage("Deleting empty jar from MDS Repository " + files[i].getAbsolutePath());
              files[i].delete();
              if (mdsLoc.listFiles().length == 0) // remove the directory too once it is empty
              {
                mdsLoc.delete();
              }
            }
            else if (jis.getNextEntry() == null)
            {
              jis.close();
              CloneLogger.logTraceMessage("Deleting empty jar from MDS Repository " + files[i].getAbsolutePath());
              files[i].delete();
              if (mdsLoc.listFiles().length == 0) // remove the directory too once it is empty
              {
                CloneLogger.logTraceMessage("Deleting empty directory from MDS Repository " + mdsLoc.getAbsolutePath());
                mdsLoc.delete();
              }
            }
            else
            {
              jis.close();
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // cleanup failures are ignored
    }
  }

  /**
   * This method is used to get the file separator in required formats for all the platforms
   * 
   * @return String
   */
  public static String getFileSeparator()
  {
    // Returns the separator doubled on Windows, for example two backslashes, for paths embedded in
    // generated Python. It returns one separator elsewhere. The test is a lowercase prefix match
    // on the os.name property.
    if (System.getProperty("os.name").toLowerCase().startsWith("window"))
    {
      return File.separator + File.separator;
    }
    else
    {
      return File.separator;
    }
  }

  /**
   * @param issPolicy_FileStore the issPolicy_FileStore to set
   */
  public void setIssPolicy_FileStore(boolean issPolicy_FileStore)
  {
    this.issPolicy_FileStore = issPolicy_FileStore;
  }

  /**
   * @return the issPolicy_FileStore
   */
  public boolean isIssPolicy_FileStore()
  {
    // Meaningful only after addSecurityPolicyToMovePlan has run on this instance. Before that it
    // is the initial true.
    return issPolicy_FileStore;
  }

  /**
   * @return the opssStoreType
   */
  public String getOpssStoreType()
  {
    return opssStoreType;
  }


  // Retrieving data source params of the RDBMS security store
  private ConfigGroup addRDBMS_SSToMovePlan(FMWT2PCopyBean fmwT2pBean, MBeanServerConnection connection) throws Exception
  {
    // Unlike the DATASOURCE group, properties sit directly in the group without an id wrapper. The
    // data source name is kept only in the component properties, and the password file always
    // starts empty. With no RDBMS store configured, the group stays empty and the caller drops it.
    ObjectFactory jaxbFactory = new ObjectFactory();
    ConfigGroup cfgGroupDS = jaxbFactory.createConfigGroup();
    cfgGroupDS.setType("RDBMS Security Store");

    RDBMSSecurityStoreIntrospector dsIntrospector = new RDBMSSecurityStoreIntrospector(true, connection);
    JDBCDataSourceBean bean = dsIntrospector.getRDBMSSecurityStoreParams();
    if (bean != null)
    {
      fmwT2pBean.getComponentProperties().put("RDBMS Security Store", bean.getDataSourceName());

      ConfigProperty dsproperty = T2PMovePlanUtil.getWritableConfigProperty("Url", bean.getConnectionURL(), DataType.STRING);
      cfgGroupDS.getConfigProperty().add(dsproperty);

      dsproperty =
          T2PMovePlanUtil.getWritableConfigProperty("Driver Class", bean.getDriverClass(), DataType.STRING);
      cfgGroupDS.getConfigProperty().add(dsproperty);

      dsproperty = T2PMovePlanUtil.getWritableConfigProperty("User", bean.getSchemaName(), DataType.STRING);
      cfgGroupDS.getConfigProperty().add(dsproperty);

      dsproperty =
          T2PMovePlanUtil.getPasswordConfigProperty("Password File", "", DataType.STRING);
      cfgGroupDS.getConfigProperty().add(dsproperty);
    }

    return cfgGroupDS;
  }

  /**
   * Method to identify if domain is fusionapps
   * @param fmwt2pBean
   * @return
   * @throws Exception
   */
  private boolean isFusionAppsDomain(FMWT2PCopyBean fmwt2pBean) throws Exception
  {
    // Reads the JVM system properties of the server at the domain host and port through the
    // java.lang:type=Runtime MBean. Only a null connection raises CLONE-20606. Any other failure
    // is printed and the domain is treated as non-FA.
    boolean isFADomain = false;
    try
    {
      CopyArgumentBean copyBean = fmwt2pBean.getCopyArgumentBean();
      MBeanServerConnection mSConn =
          WLSUtil.getManagedServerRuntimeServerConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(),
              copyBean.getDomainAdminUsername(), copyBean.getDomainPassword());

      if (mSConn == null)
      {
        CloneLogger.logErrorCauseAction("CLONE-20606");
        throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20606-ERR"));
      }
      // Retrieving system properties from runtime mbean and checking if FA domain flag is set.
      ObjectName runtime1 = new ObjectName("java.lang:type=Runtime");
      TabularData tabularData = (TabularData) mSConn.getAttribute(runtime1, "SystemProperties");
      // The SystemProperties table is keyed by property name, and get returns null when the key is
      // absent, which is the not-set branch.
      CompositeDataSupport cmpData = (CompositeDataSupport) tabularData.get(new Object[] { "oracle.fusion.appsMode" });
      if (cmpData != null)
      {
        String value = (String) cmpData.get("value");
        // Only the value "true", ignoring case, marks the domain. Any other value leaves it false
        // without a log line.
        if (value.equalsIgnoreCase("true"))
        {
          isFADomain = true;
          CloneLogger.logTraceMessage("Fusion apps domain flag is set.");
        }
      } else
      {
        CloneLogger.logTraceMessage("Fusion apps domain flag is not set.");
      }
    }
    catch (FMWT2PCopyConfigException e1)
    {
      throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20606-ERR"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return isFADomain;
  }

  /**
   * This method identifies whether the MDS partition of the application is the FAGlobal partition.
   * @param fmwt2pBean
   * @return
   * @throws MalformedObjectNameException
   * @throws MBeanException
   * @throws AttributeNotFoundException
   * @throws InstanceNotFoundException
   * @throws ReflectionException
   * @throws IOException
   * @throws Exception
   */
  private boolean isfusionAppsPartition(FMWT2PCopyBean fmwt2pBean, String applicationName, String serverName) throws MalformedObjectNameException,
      MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException, IOException, Exception
  {
    // Finds the first deployment named applicationName and the server that
    // WLSUtil.getManagedServer reports for it. It then reads Connection.Partition from the
    // application's MDSAppConfig bean and tests it against "FAGlobal", ignoring case. The admin
    // server is queried over the domain connection, and a managed server over a direct connection.
    // Any exception, including an application not hosted anywhere, yields false.
    boolean isFAPartition = false;
    try
    {
      CopyArgumentBean copyBean = fmwt2pBean.getCopyArgumentBean();
      MBeanServerConnection connection =
          WLSUtil.getRunTimeMBeanServerConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(), copyBean.getDomainAdminUsername(),
              copyBean.getDomainPassword());
      ObjectName dmnCfg = WLSUtil.getRuntimeDomainConfig(connection);
      ObjectName[] applications = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");

      for (int i = 0; i < applications.length; i++)
      {
        String appname = (String) connection.getAttribute(applications[i], "ApplicationName");

        if (applicationName.equals(appname))
        {
          String versionIdentifier = (String) connection.getAttribute(applications[i], "VersionIdentifier");
          ServerBean server = WLSUtil.getManagedServer(appname);
          CloneLogger.logTraceMessage("App Name = " + appname + " : " + server.getServerName());
          // Unversioned apps use this name. For version V2 of app App1 on admin server
          // AdminServer, the name gains Location=AdminServer and ApplicationVersion=V2. The
          // managed-server form adds only ApplicationVersion.
          ObjectName mds =
              new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" + appname +
                  ",ADFConfig=ADFConfig");
          // If versionIdentifier is not null then the ObjectName of MDSAppConfig bean will be different.
          if (versionIdentifier != null)
          {
            // Admin Server
            if (server.getServerName().equals(J2EEUtil.getAdminServerName()))
            {
              mds =
                  new ObjectName("oracle.adf.share.config:Location=" + server.getServerName() + ",ApplicationName=" + appname +
                      ",name=MDSAppConfig,type=ADFConfig,Application=" + appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
            else
            // Managed Server 
            {
              mds =
                  new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" +
                      appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
          }
          // Server is admin server.
          if (server.getServerName().equals(J2EEUtil.getAdminServerName()))
          {
            if (connection.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) connection.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null && repInfo.containsKey("Connection"))
              {
                CompositeDataSupport ob = (CompositeDataSupport) repInfo.get("Connection");
                if (ob.containsKey("Partition"))
                {
                  String partition = (String) ob.get("Partition");
                  if (partition.equalsIgnoreCase("FAGlobal"))
                  {
                    CloneLogger.logTraceMessage("Fusion apps partition  = " + applicationName + " : " + partition);
                    isFAPartition = true;
                    break;
                  }
                }
              }
            }
          }
          else
          // Server is managed server
          {
            // Checking for MDSAppConfig in Managed server
            String tmp = server.getListenAddress();
            // An empty listen address is read as localhost, and localhost is then replaced from
            // the server's default URL when that lookup works. The serverName argument from the
            // export map is used, not the name of the server found for the app.
            String listenAddress = tmp != null && tmp.length() != 0 ? tmp : "localhost";

            listenAddress = getListenAddressFromDefaultURL(fmwt2pBean, listenAddress, serverName);
            boolean useSSL = false;
            int port = -1;
            // Prefers the administration port over SSL, else the plain listen port. Unlike
            // isMDSAppConfigBeanRegistered, there is no fallback to the SSL port here.
            if (server.getAdministrationPort() > 0)
            {
              port = server.getAdministrationPort();
              useSSL = true;
            }
            else
            {
              port = server.getListenPort();
            }
            MBeanServerConnection msConn =
                WLSUtil.getManagedServerRuntimeServerConnection(listenAddress, port, copyBean.getDomainAdminUsername(), copyBean
                    .getDomainPassword(), useSSL);
            if (msConn.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) msConn.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null && repInfo.containsKey("Connection"))
              {
                CompositeDataSupport ob = (CompositeDataSupport) repInfo.get("Connection");
                if (ob.containsKey("Partition"))
                {
                  String partition = (String) ob.get("Partition");
                  if (partition.equalsIgnoreCase("FAGlobal"))
                  {
                    CloneLogger.logTraceMessage("Fusion apps partition  = " + applicationName + " : " + partition);
                    isFAPartition = true;
                    break;
                  }
                }
              }
            }
          }
          // only the first matching application is checked
          break;
        }
      }
    }
    catch (Exception e)
    {
      isFAPartition = false;
      // Some error in retrieving MDS
      CloneLogger.logTraceMessage("Exception = " + e.getMessage());
    }
    return isFAPartition;
  }

  /**
   * Read by isAppHandledbyPlugin during the MDS export, so it must be set before
   * introspectGenericJ2EEComps runs.
   */
  public void setExcludeMDSApps(String excludeMDSApps)
  {
    this.excludeMDSApps = excludeMDSApps;
  }

  public String getExcludeMDSApps()
  {
    return excludeMDSApps;
  }

  // excluding the apps (covered by plugins) from being processed in the export MDS steps
  private boolean isAppHandledbyPlugin(String appName)
  {
    // String.contains makes this a substring test. Example: with "soa-infra", an app named "soa"
    // is also treated as plugin-handled. Empty or null never excludes anything.
    if (StringUtil.isNotEmpty(this.excludeMDSApps))
    {
      if (this.excludeMDSApps.contains(appName))
        return true;
      else
        return false;
    }
    return false;
  }

  // getting targets of OWSM application and DataSources and storing them in the component properties
  private void addOWSMTargetstoMap(FMWT2PCopyBean fmwT2PBean, MBeanServerConnection connection)
  {
    // Records the targets of the wsm-pm application, of the mds-owsm data source, and the generic
    // data sources behind mds-owsm. Target strings are kept only when non-empty, and the generic
    // list whenever it is non-null. Any failure logs CLONE-20923 and leaves what was already
    // stored.
    try
    {
      String targets = WLSUtil.getTargetsofApplication(connection, "wsm-pm");
      CloneLogger.logTraceMessage("Targets of wsm-pm = " + targets);
      if (targets != null && targets.length() > 0)
        fmwT2PBean.getComponentProperties().put("wsm-pm-targets", targets);

      targets = WLSUtil.getTargetsofDataSource(connection, "mds-owsm");
      CloneLogger.logTraceMessage("Targets of mds-owsm = " + targets);
      if (targets != null && targets.length() > 0)
        fmwT2PBean.getComponentProperties().put("mds-owsm-targets", targets);

      String dsList = WLSUtil.getGenericDSFromMultiDS(connection, "mds-owsm");
      if (dsList != null)
        fmwT2PBean.getComponentProperties().put("mds-owsm--generic-targets", dsList);
    }
    catch (Exception e)
    {
      CloneLogger.logSevereMessage("CLONE-20923-SVR");
    }
  }

  /**
   * Only the last path element of the source domain location counts. Example:
   * /u01/domains/commondomain matches, because the test ignores case.
   */
  private boolean isCommonDomain(FMWT2PCopyBean fmwT2PBean)
  {
    String srcDomainLocation = fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation();
    String domainName = new File(srcDomainLocation).getName();
    if ("CommonDomain".equalsIgnoreCase(domainName))
      return true;

    return false;
  }

  // Resolves a localhost listen address from the server's default URL
  private String getListenAddressFromDefaultURL(FMWT2PCopyBean fmwt2pBean, String listenAddress_Org, String serverName)
  {
    // Only an empty or "localhost" address is replaced, using the managed server's default URL
    // read over the domain runtime connection. If that lookup fails, "localhost" is kept.
    String tmp = listenAddress_Org;
    String listenAddress = tmp != null && tmp.length() != 0 ? tmp : "localhost";
    try
    {
      if (listenAddress.equalsIgnoreCase("localhost"))
      {
        CopyArgumentBean copyBean = fmwt2pBean.getCopyArgumentBean();
        MBeanServerConnection domainConn =
            WLSUtil.getRunTimeMBeanServerConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(),
                copyBean.getDomainAdminUsername(), copyBean.getDomainPassword());
        listenAddress = WLSUtil.getMSListenAddressFromDefaultUrl(domainConn, serverName);
      }
    }
    catch (Exception e)
    {
      // the listen address found so far is kept
    }
    return listenAddress;
  }

  private boolean isMDSAppConfigBeanRegistered(FMWT2PCopyBean fmwt2pBean, String applicationName, String serverName)
  {
    // True when the application's MDSAppConfig bean is registered and its
    // AppMetadataRepositoryInfo is non-null. False when it is missing, or when no deployment has
    // that name. Any exception returns true, so the application stays in the export when the check
    // itself fails.
    boolean isMDSAppConfigBeanRegistered = false;
    try
    {
      CopyArgumentBean copyBean = fmwt2pBean.getCopyArgumentBean();
      MBeanServerConnection connection =
          WLSUtil.getRunTimeMBeanServerConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(), copyBean.getDomainAdminUsername(),
              copyBean.getDomainPassword());
      ObjectName dmnCfg = WLSUtil.getRuntimeDomainConfig(connection);
      ObjectName[] applications = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");

      for (int i = 0; i < applications.length; i++)
      {
        String appname = (String) connection.getAttribute(applications[i], "ApplicationName");

        if (applicationName.equals(appname))
        {
          String versionIdentifier = (String) connection.getAttribute(applications[i], "VersionIdentifier");
          ServerBean server = WLSUtil.getManagedServer(appname);
          String serverName_App = server.getServerName();
          // Relies on the admin server name stored during the server step. Run before it, a null
          // name would throw here and the catch would report the bean as registered.
          boolean isAdminServer = J2EEUtil.getAdminServerName().equals(serverName_App);

          ObjectName mds =
              new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" + appname +
                  ",ADFConfig=ADFConfig");
          // If versionIdentifier is not null then the ObjectName of MDSAppConfig bean will be different.
          if (versionIdentifier != null)
          {
            // Admin Server
            if (isAdminServer)
            {
              mds =
                  new ObjectName("oracle.adf.share.config:Location=" + server.getServerName() + ",ApplicationName=" + appname +
                      ",name=MDSAppConfig,type=ADFConfig,Application=" + appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
            else
            {
              // Managed Server 
              mds =
                  new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" +
                      appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
          }
          // Server is admin server.
          if (isAdminServer)
          {
            if (connection.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) connection.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null)
              {
                isMDSAppConfigBeanRegistered = true;
                break;
              }
            }
          }
          else
          {
            // Server is managed server
            // Checking for MDSAppConfig in Managed server
            String tmp = server.getListenAddress();
            String listenAddress = tmp != null && tmp.length() != 0 ? tmp : "localhost";

            listenAddress = getListenAddressFromDefaultURL(fmwt2pBean, listenAddress, serverName);
            boolean useSSL = false;
            int port = -1;
            if (server.getAdministrationPort() > 0)
            {
              port = server.getAdministrationPort();
              useSSL = true;
            }
            else
            {
              port = server.getListenPort();
            }
            // If no port is set, then use the ssl port
            if (port <= 0)
            {
              port = server.getSslPort();
              useSSL = true;
            }
            MBeanServerConnection msConn =
                WLSUtil.getManagedServerRuntimeServerConnection(listenAddress, port, copyBean.getDomainAdminUsername(), copyBean
                    .getDomainPassword(), useSSL);
            if (msConn.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) msConn.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null)
              {
                isMDSAppConfigBeanRegistered = true;
                break;
              }
            }
          }
          // only the first matching application is checked
          break;
        }
      }
    }
    catch (Exception e)
    {
      isMDSAppConfigBeanRegistered = true;
      // Some error in retrieving MDS
      CloneLogger.logTraceMessage("Exception occurred while checking for AppMetadataRepositoryInfo MBean of " + applicationName + " : " +
                                  e.getMessage());
    }
    return isMDSAppConfigBeanRegistered;

  }

  /**
   * wsm-pm is never exported in FA domains. DiagnosticsUI-Assembly is exported only inside
   * CommonDomain. Every other application passes.
   */
  private boolean isExportMDSForApplication(String appName, FMWT2PCopyBean fmwt2pBean)
  {
    if ("wsm-pm".equals(appName))
      return false;

    boolean isCommonDomain = isCommonDomain(fmwt2pBean);

    // Excluding DiagnosticsUI-Assembly outside the common domain.
    if ("DiagnosticsUI-Assembly".equals(appName) && !isCommonDomain)
      return false;

    return true;
  }

  // This method identifies whether the MDS partition of the application matches the given partition name.
  private boolean matchPartition(FMWT2PCopyBean fmwt2pBean, String applicationName, String serverName, String partitionNameofApp)
      throws MalformedObjectNameException, MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException, IOException,
      Exception
  {
    // Same lookup as isfusionAppsPartition, but compares the partition against partitionNameofApp,
    // ignoring case. It returns false when the bean, the Connection entry or the Partition key is
    // missing, and on any exception.
    boolean isPartitionMatching = false;
    try
    {
      CopyArgumentBean copyBean = fmwt2pBean.getCopyArgumentBean();
      MBeanServerConnection connection =
          WLSUtil.getRunTimeMBeanServerConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(), copyBean.getDomainAdminUsername(),
              copyBean.getDomainPassword());
      ObjectName dmnCfg = WLSUtil.getRuntimeDomainConfig(connection);
      ObjectName[] applications = (ObjectName[]) connection.getAttribute(dmnCfg, "AppDeployments");

      String adminServerName = J2EEUtil.getAdminServerName();
      for (int i = 0; i < applications.length; i++)
      {
        String appname = (String) connection.getAttribute(applications[i], "ApplicationName");

        if (applicationName.equals(appname))
        {
          String versionIdentifier = (String) connection.getAttribute(applications[i], "VersionIdentifier");
          ServerBean server = WLSUtil.getManagedServer(appname);
          String server_Name = server.getServerName();
          CloneLogger.logTraceMessage("App Name = " + appname + " : " + server_Name);
          ObjectName mds =
              new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" + appname +
                  ",ADFConfig=ADFConfig");
          // If versionIdentifier is not null then the ObjectName of MDSAppConfig bean will be different.
          if (versionIdentifier != null)
          {
            // Admin Server
            if (server_Name.equals(adminServerName))
            {
              mds =
                  new ObjectName("oracle.adf.share.config:Location=" + server.getServerName() + ",ApplicationName=" + appname +
                      ",name=MDSAppConfig,type=ADFConfig,Application=" + appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
            else
            {
              // Managed Server 
              mds =
                  new ObjectName("oracle.adf.share.config:ApplicationName=" + appname + ",name=MDSAppConfig,type=ADFConfig,Application=" +
                      appname + ",ADFConfig=ADFConfig,ApplicationVersion=" + versionIdentifier);
            }
          }
          // Server is admin server.
          if (server_Name.equals(adminServerName))
          {
            if (connection.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) connection.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null && repInfo.containsKey("Connection"))
              {
                CompositeDataSupport ob = (CompositeDataSupport) repInfo.get("Connection");
                if (ob.containsKey("Partition"))
                {
                  String partition = (String) ob.get("Partition");
                  if (partition.equalsIgnoreCase(partitionNameofApp))
                  {
                    CloneLogger.logTraceMessage("Matching partition found " + applicationName + " : " + partition);
                    isPartitionMatching = true;
                    break;
                  }
                }
              }
            }
          }
          else
          {
            // Checking for MDSAppConfig in Managed server
            String tmp = server.getListenAddress();
            String listenAddress = tmp != null && tmp.length() != 0 ? tmp : "localhost";

            listenAddress = getListenAddressFromDefaultURL(fmwt2pBean, listenAddress, serverName);
            boolean useSSL = false;
            int port = -1;
            // As in isfusionAppsPartition, a server with neither administration nor listen port is
            // reached on that port value without an SSL-port fallback.
            if (server.getAdministrationPort() > 0)
            {
              port = server.getAdministrationPort();
              useSSL = true;
            }
            else
            {
              port = server.getListenPort();
            }
            MBeanServerConnection msConn =
                WLSUtil.getManagedServerRuntimeServerConnection(listenAddress, port, copyBean.getDomainAdminUsername(), copyBean
                    .getDomainPassword(), useSSL);
            if (msConn.isRegistered(mds))
            {
              CompositeDataSupport repInfo = (CompositeDataSupport) msConn.getAttribute(mds, "AppMetadataRepositoryInfo");
              if (repInfo != null && repInfo.containsKey("Connection"))
              {
                CompositeDataSupport ob = (CompositeDataSupport) repInfo.get("Connection");
                if (ob.containsKey("Partition"))
                {
                  String partition = (String) ob.get("Partition");
                  if (partition.equalsIgnoreCase(partitionNameofApp))
                  {
                    CloneLogger.logTraceMessage("Matching partition found " + applicationName + " : " + partition);
                    isPartitionMatching = true;
                    break;
                  }
                }
              }
            }
          }
          // only the first matching application is checked
          break;
        }
      }
    }
    catch (Exception e)
    {
      isPartitionMatching = false;
      // Some error in retrieving MDS
      CloneLogger.logTraceMessage("Exception = " + e.getMessage());
    }
    return isPartitionMatching;
  }

  // exporting default users and their passwords/groups/group membership etc
  private void exportDefaultAuthenticatorUsers(MBeanServerConnection connection, FMWT2PCopyBean fmwT2PBean, JarOutputStream jarOutputStream,
      String actualSrcId)
  {
    // Adding users from embedded ldap and default DefaultAuthenticator.
    SecurityPolicyIntrospector authenticatorIn = new SecurityPolicyIntrospector();

    try
    {
      // The introspector supplies the whole export script. A null or empty script means nothing to
      // export, and the method returns without running WLST.
      StringBuffer pyScript = authenticatorIn.getExportUserScript(connection, fmwT2PBean);
      if (pyScript != null && pyScript.length() > 0)
      {
        // creating py script 
        File scriptFile = DomainConfigScriptGenerator.createPyScript(pyScript);
        WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
        int returnValue =
            wlstUtil.executePyScript(fmwT2PBean.getCopyArgumentBean().getSourceMiddlewareHome() + getFileSeparator() +
                                     "oracle_common", scriptFile);
        // On success the script is expected to leave default_export.ldif in TEMP_LOCATION. That
        // file is packed under REPOSITORY/AUTHENTICATOR and then deleted. A missing file is
        // silently skipped.
        if (returnValue == 0)
        {
          String exportFile = CloningConstants.TEMP_LOCATION;
          exportFile = exportFile + ServerStartUtility.getFileSeparator() + "default_export.ldif";
          if (new File(exportFile).exists())
          {
            CloneLogger.logTrace("CLONE-22284-TRC");
            this.addJARToRepository(fmwT2PBean, jarOutputStream, actualSrcId, exportFile, "AUTHENTICATOR");
            new File(exportFile).delete();
          }
        }
        else
          CloneLogger.logSevereMessage("CLONE-20910-SVR");
      }
    }
    catch (Exception e)
    {
      CloneLogger.logSevereMessage("CLONE-20910-SVR");
    }

  }

  // Sets the JPS logger only when the JPS classes are available.
  public static void setJPSLogger()
  {
    // Probes for the JPS logger class by name, so OPSSConfig.setJPSLogger is called only when the
    // JPS libraries are on the classpath. Otherwise the ClassNotFoundException is swallowed and
    // logging stays unchanged.
    try
    {
      Class.forName("oracle.security.jps.util.JpsLogger");
      OPSSConfig.setJPSLogger();
    }
    catch (ClassNotFoundException e)
    {
      // oracle.security.jps.util.JpsLogger not found.
    }
  }
}
