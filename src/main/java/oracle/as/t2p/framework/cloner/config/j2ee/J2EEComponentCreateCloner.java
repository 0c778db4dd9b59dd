/*
 * Captures a running WebLogic domain into an archive and a move plan so that it can be recreated
 * from them. doClone sends console output to the clone log and connects to the admin server's
 * runtime MBean server. It then checks that the given domain path matches the server's root
 * directory and is registered in the middleware home, and it stops if an edit session holds the
 * configuration. Next it runs the pack tool, builds a MovePlan around a J2EEDomain movable
 * component from generic introspection, J2EE plugin implementations and CAM plugins, and writes
 * the copy beans and the move plan into the archive. The inherited jarOutputStream and the
 * CreateClonerInfo actual source id are shared by every step that adds content to the archive.
 */
package oracle.as.t2p.framework.cloner.config.j2ee;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.SchemaFactory;

import oracle.as.t2p.framework.classloader.CloningFrameworkClassLoader;
import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.CAMCopyConfig;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.GenericCopyConfigSteps;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.CommandInvocationUtilities;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.T2PRegistrationFileUtil;
import oracle.as.t2p.framework.validation.weblogicQueries.IsValidDomainHome;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.interfaces.FMWT2PCopyConfig;
import oracle.as.t2p.sdk.model.jaxb.componentplan.ComponentRegistrationPlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.WLSUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The cloner info held by the base class is cast to CreateClonerInfo or
 * J2EEComponentCreateClonerInfo wherever beans or source ids are needed.
 */
public class J2EEComponentCreateCloner extends CreateCloner {
  
    
    
  public J2EEComponentCreateCloner(J2EEComponentCreateClonerInfo clonerInfo) {
    super(clonerInfo);
  }


  @Override
  protected int doClone() throws Exception {
   
    CloneLogger  logger = new CloneLogger();
    try {
      // Output from plugins and utilities printed to the console goes to the clone log from here
      // until the finally block undoes it, including the message printed by getWLSServerHome.
      logger.setSystemOutErrToCloneLogger();
      
      // These static flags are set for the whole process and are not cleared anywhere in this
      // class, so later code in the same JVM also sees them as true.
      WLSUtil.isCopyConfig = true;
      J2EEUtil.isCopyConfig = true;
      // The ignoreErrors property is only logged here. Its effect is in
      // getMovableComponentsFromPluginImpl, where plugin exceptions are skipped when it equals
      // "true" in any letter case.
      if((System.getProperty("ignoreErrors") != null) && 
          (System.getProperty("ignoreErrors").equalsIgnoreCase("true")))
      {
        CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' is set to 'true'.");
      }
      
      FMWT2PCopyBean fmwT2PBean = ((CreateClonerInfo)clonerInfo).getFMWClonerBean();
      CopyArgumentBean copyArgs = fmwT2PBean.getCopyArgumentBean();
      
      J2EEUtil.setTrustKeyStoreLoc(copyArgs.getTrustKeyStoreLoc());
      J2EEUtil.setMwh(copyArgs.getSourceMiddlewareHome());
      // This call uses the framework's own J2EEUtil, named in full, which is a different class
      // from the imported sdk J2EEUtil used on the lines above.
      copyArgs.setDomainPasswordFile(oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.convertToWindowsPath(copyArgs.getDomainPasswordFile()));
      
      // The jars are added to the system class loader before the first WLSUtil connection call and
      // before any plugin is loaded.
      load_j2ee_jars(copyArgs.getSourceMiddlewareHome());

          // This runtime connection is reused later for generic introspection and for reading the
          // admin server start arguments.
          MBeanServerConnection connection =
                  WLSUtil.getRunTimeMBeanServerConnection(copyArgs.getDomainHostname(),
                                                          copyArgs.getDomainPort(),
                                                          copyArgs.getDomainAdminUsername(),
                                                          copyArgs.getDomainPassword());

          // A null connection is treated as the admin server being unreachable, and the copy stops
          // before any packing.
          if (connection == null) {
              CloneLogger.logErrorCauseAction("CLONE-20639", new String[]{"AdminServer"}, null, null);
              throw new Exception(ResourceUtil.getMessage("CLONE-20341-CAUSE"));
          }
          
          // Both checks run before either result is tested. Both validators also return true when
          // they fail with an exception, so only a definite mismatch stops the copy here.
          boolean validDomainCredentials = validateDomainLocationVsCredentials(connection, copyArgs.getSourceDomainLocation());
          boolean validMWHome = validateMiddlewareHome(copyArgs.getSourceMiddlewareHome(), copyArgs.getSourceDomainLocation());
          if(!(validDomainCredentials)) {
              CloneLogger.logErrorCauseAction("CLONE-20616");
              throw new Exception(ResourceUtil.getMessage("CLONE-20616-CAUSE"));
          }
          if(!(validMWHome)) {
              CloneLogger.logErrorCauseAction("CLONE-20615");
              throw new Exception(ResourceUtil.getMessage("CLONE-20615-CAUSE"));
          }
          // An active edit session, meaning a non-empty CurrentEditor, aborts with
          // FMWT2PCopyConfigException rather than a plain Exception.
          if(isEditSessionEnabled(fmwT2PBean)) {
              CloneLogger.logErrorCauseAction("CLONE-20607");
              throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20607-CAUSE"));
          }
      CloneLogger.logInfo("CLONE-23267-INFO",new Object[]{fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation()});
      // Pack counts as failed for either a nonzero exit code or a zero exit code with no
      // packed_domain.jar in TEMP_LOCATION.
      int retVal = packDomain(fmwT2PBean);
      if(retVal != 0) {
        CloneLogger.logErrorCauseAction("CLONE-20368");
        throw new Exception(ResourceUtil.getMessage("CLONE-20368-ERR"));
      }else if(!(new File(CloningConstants.TEMP_LOCATION+ File.separator +"packed_domain.jar").exists()))
      {
        CloneLogger.logErrorCauseAction("CLONE-20368");
        throw new Exception(ResourceUtil.getMessage("CLONE-20368-ERR"));
      }
      
      // The packed template is deleted from TEMP_LOCATION only when the repository add reports
      // success. Otherwise it stays on disk.
      boolean result = addFileToRepository(CloningConstants.TEMP_LOCATION+File.separator+"packed_domain.jar");
      if(result)
      {
        CloneLogger.logInfo("CLONE-23268-INFO");
        File file = new File(CloningConstants.TEMP_LOCATION+File.separator+"packed_domain.jar");
        file.delete();
      }
      
      
      // A move plan already on the bean is reused. Otherwise a new one is created and set on the
      // bean, so that later steps and persistence work on the same object.
      MovePlan movePlan = fmwT2PBean.getMovePlan();
      ObjectFactory jaxbFactory = new ObjectFactory();

      if (movePlan == null) {
        movePlan = jaxbFactory.createMovePlan();
        fmwT2PBean.setMovePlan(movePlan);
      }
      MovableComponent movableComponent = jaxbFactory.createMovableComponent();
      // The component name is the last element of the domain path. For example,
      // /u01/domains/base_domain gives base_domain. The name stays unset when no location was
      // given.
      movableComponent.setComponentType("J2EEDomain");
      if (fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() != null) {
        movableComponent.setComponentName(new File(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation()).getName());
      }
      
      MoveDescriptor moveDesc = jaxbFactory.createMoveDescriptor();
      
      // This is the top-level component of the plan. Components from the plugin implementations
      // are later added as its children through getMovableComponent().getMovableComponent().
      movePlan.setMovableComponent(movableComponent);
      // Every move plan built here starts with a writable Startup Mode property whose value is
      // PRODUCTION.
      ConfigProperty startupProperty =
          T2PMovePlanUtil.getWritableConfigProperty("Startup Mode", "PRODUCTION", DataType.STRING);
      moveDesc.getConfigProperty().add(startupProperty);   
      movableComponent.setMoveDescriptor(moveDesc);           
      
      // The comma-joined list from the registration files is passed to the generic steps so that
      // the MDS applications it names are excluded there.
      String excludeApps = getExcludeMDSAppsList(fmwT2PBean);
      CloneLogger.logTraceMessage("MDS Applications handled by plugin = "+excludeApps);      
            

      GenericCopyConfigSteps genericSteps =
          new GenericCopyConfigSteps();
      genericSteps.setExcludeMDSApps(excludeApps);
      // Generic introspection writes into the shared archive stream under the actual source id.
      // The ConfigGroups it returns go straight into the domain's move descriptor, and a null or
      // empty result adds nothing.
      List<ConfigGroup> groups =
          genericSteps.introspectGenericJ2EEComps(connection, fmwT2PBean, jarOutputStream,((CreateClonerInfo)getClonerInfo()).getSourceIdActual());
      if (groups != null && groups.size() > 0) {
        moveDesc.getConfigGroup().addAll(groups);
      }
      
      new J2EECAMT2PHelper().cautureSystemComponentInfoDuringCopy(fmwT2PBean);
      
      // This must come before the domain password and password file are blanked on the bean
      // further down, because the values are read from the copy arguments here.
      ServerStartUtility.initializeProps(copyArgs.getSourceDomainLocation(), copyArgs.getDomainAdminUsername(), copyArgs.getDomainPassword(), copyArgs.getDomainHostname(), copyArgs.getDomainPort(), copyArgs.getSourceMiddlewareHome());
      
      CloneLogger.logInfo("CLONE-23278-INFO");     
      // Each component returned by the J2EE plugin implementations is nested as a child of the
      // J2EEDomain component. A null or empty list adds nothing.
      List<MovableComponent> mvCmpList_j2ee =
          getMovableCompsFromJ2EEPluginImpl(fmwT2PBean);
      if (mvCmpList_j2ee != null && mvCmpList_j2ee.size() > 0) {
        for (MovableComponent mCmp_j2ee : mvCmpList_j2ee) {                  
          movePlan.getMovableComponent().getMovableComponent().add(mCmp_j2ee);
        }
      }
      
      CloneLogger.logInfo("CLONE-23170-INFO");
      // CAM plugins receive the move plan itself, so they can add to it directly.
      executeCAMPlugins(fmwT2PBean, movePlan);
      
      Map<String, String> j2eeProperties = fmwT2PBean.getComponentProperties();
      // The bean's property map is changed in place, so these entries are carried inside the
      // serialized bean written below.
      j2eeProperties.put("Weblogic Admin User Name", fmwT2PBean.getCopyArgumentBean().getDomainAdminUsername());     
      
      // The flag is stored only when the boot file exists and is non-empty. When it is absent, no
      // entry is added at all, not even a false one.
      if(isBootPropFileExistForAdminServer(fmwT2PBean)) {
        CloneLogger.logTraceMessage("boot.properties is present for admin server.");
        j2eeProperties.put("BOOT_PROPERTIES_FILE_EXIST_AT_SRC", "true");
      }
      
      // The password, password file and extra parameters are blanked before either bean is
      // serialized below, so the archived beans carry empty strings for them. The connection
      // opened earlier stays usable for the next call.
      fmwT2PBean.getCopyArgumentBean().setDomainPassword("");
      fmwT2PBean.getCopyArgumentBean().setDomainPasswordFile("");
      fmwT2PBean.getCopyArgumentBean().setAdditionalParameters("");
      // When the start arguments are null or empty, an empty string is stored instead, so the key
      // is present in every case.
      String serverStartArgs = WLSUtil.getServerStartArgument(connection, J2EEUtil.getAdminServerName());
      if(StringUtil.isNotEmpty(serverStartArgs))
      {
        j2eeProperties.put("Server Start Arguments", serverStartArgs);
      }else
      {
        j2eeProperties.put("Server Start Arguments", "");
      }
      CloneLogger.logInfo("CLONE-23302-INFO");

      // Each bean is written to a temporary file, added to the archive, then the file is deleted.
      // The add must follow the write, and the delete must follow the add.
      String fmwClonerBeanFile_TempPath =
          CloningConstants.TEMP_LOCATION + File.separator + "serializedFMWClonerBean.txt";

      writeFMWClonerBeanToFile(new FileOutputStream(fmwClonerBeanFile_TempPath), fmwT2PBean);
      addFMWClonerBeanToJar(fmwClonerBeanFile_TempPath);
      new File(fmwClonerBeanFile_TempPath).delete();

      String copyArgBean_TempPath =
          CloningConstants.TEMP_LOCATION + File.separator + "serializedcopyArgBean.txt";
      writeCopyArgBeanToFile(new FileOutputStream(copyArgBean_TempPath),
                             fmwT2PBean.getCopyArgumentBean());
      addCopyArgBeanToJar(copyArgBean_TempPath);
      new File(copyArgBean_TempPath).delete();

      CloneLogger.logInfo("CLONE-23303-INFO");
      String fileListBean_TempPath =
          CloningConstants.TEMP_LOCATION + File.separator + "serializedFilelistBean.txt";
      // Only a leftover file list file is removed here; no file list bean is written.
      new File(fileListBean_TempPath).delete();
      // The version and id are stamped on the plan before it is persisted, so that the written
      // file includes them.
      includeVersionandIdinMovePlan(movePlan);
      persistMovePlan(movePlan, fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());     
      String opssStoreType = genericSteps.getOpssStoreType();
      CloneLogger.logTraceMessage("opss type= "+opssStoreType);
      // For a FILE store, the persisted move plan file is edited to comment out the OPSS group.
      // That is why this step sits after persistMovePlan and before the plan file is added to the
      // archive.
      if(opssStoreType.equalsIgnoreCase("FILE"))
      {
        commentOPSSConfigGroup(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());
      }
      addMovePlantoArchive(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());
      
      // A failure while building or logging the summary is ignored, so a copy that has already
      // been archived is not reported as failed.
      try {
        String txt = oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.getSummaryTxt();
          if (txt.length() > 0) {
              CloneLogger.logInfo("#########################################################################################################");
              CloneLogger.logInfo("CLONE-21283-INFO", new Object[]{txt});
              CloneLogger.logInfo("#########################################################################################################");
          }
      } catch (Exception e) {}
    } catch (Exception ex) {
      CloneLogger.logInfo("CLONE-23269-INFO");
      throw ex;
    }
    finally
    {
      logger.unSetSystemOutErrToCloneLogger();
      WLSUtil.closeConnection();
    }

    return 0;
  }

    /**
     * Builds the pack command as <sourceOracleHome>/oracle_common/common/bin/pack plus the
     * platform's executable extension, with -domain set to the source domain, -template set to
     * TEMP_LOCATION/packed_domain.jar and -template_name=J2eeDomain. It returns the command's exit
     * code, which doClone treats as a failure when it is nonzero.
     */
    private int packDomain(FMWT2PCopyBean fmwClonerBean) throws IOException , Exception{

        CloneLogger.logTraceMessage("\n");
        CloneLogger.logInfo("CLONE-23304-INFO");
        CloneLogger.logTraceMessage("\n");
        CloneLogger.logInfo("CLONE-23305-INFO");
        
        CopyArgumentBean copyBean= fmwClonerBean.getCopyArgumentBean();
        
        CloneLogger.logInfo("CLONE-23306-INFO",new Object[]{copyBean.getSourceOracleHome()});
        CloneLogger.logInfo("CLONE-23307-INFO",new Object[]{copyBean.getSourceDomainLocation()});
        CloneLogger.logInfo("CLONE-23308-INFO",new Object[]{CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar"});
        
        String pack_file =
            copyBean.getSourceOracleHome() + File.separator + "oracle_common" + File.separator +
            "common" + File.separator + "bin" + File.separator + "pack" +
            CommonUtil.getExecutableExtensionName();
        

        String[] commandArray = { pack_file,
                                  "-domain=" + copyBean.getSourceDomainLocation(),
                                  "-template=" + CloningConstants.TEMP_LOCATION+ File.separator +"packed_domain.jar",
                                  "-template_name=J2eeDomain" };
      
        CloneLogger.logInfo("CLONE-23309-INFO",new Object[]{StringUtil.getAllElementsInAString(commandArray, " ")});
        int retVal = -1;
      
        new CommandInvocationUtilities();
        retVal  = CommandInvocationUtilities.executeCommandArray(commandArray, null, null);
        
      return retVal;

      
    }






    /**
     * Builds two ids on the cloner info. The first is componentIdentifier@domainName. The second
     * is the optional prefix, then an underscore, the session id, a hyphen and the first id. For
     * example, component OHS, domain base_domain, session 12 and prefix p give OHS@base_domain and
     * p_12-OHS@base_domain. Nothing is set when there is no cloner info. doClone and the plugins
     * read the second id through getSourceIdActual.
     */
    public void setSrcid_uv_act_in_ccInfo(String componentIdentifier, String domainName,
                                      String actual_srcid_prefix) throws IOException {

        if (this.getClonerInfo() == null) {
            return;
        }
        String srcid_uv = componentIdentifier + "@" + domainName;      
        String srcid_actual = "_" + this.getClonerInfo().getSessionId() + "-" + srcid_uv;

        if (StringUtil.isNotEmpty(actual_srcid_prefix)) {
            srcid_actual = actual_srcid_prefix + srcid_actual;
        }

        CreateClonerInfo ccInfo = (CreateClonerInfo)this.getClonerInfo();
        ccInfo.setSourceIdActual(srcid_actual);
        ccInfo.setSourceIdUV(srcid_uv);

    }






    @Override
    protected boolean validateClonerInfoParam() throws Exception {

        if (!super.validateClonerInfoParam()) {
            return false;
        }

        if (!validateCreateParams()) {
            
            return false;
        }
        
        return true;
    }
  
  
  
    /**
     * Returns false only when the cloner info is null. An invalid domain home throws instead of
     * returning false, so any return value after that check is true.
     */
    private boolean validateCreateParams() throws Exception {
      
      CloneLogger.logTraceMessage("Component Create Cloner Validation");


        J2EEComponentCreateClonerInfo cccif =  (J2EEComponentCreateClonerInfo) this.getClonerInfo();
        if(cccif == null) {
            return false;
        }
      
      boolean isValidParams = true;
      CopyArgumentBean copyArgs = cccif.getFMWClonerBean().getCopyArgumentBean();
      String domainLoc = copyArgs.getSourceDomainLocation();
      isValidParams = IsValidDomainHome.isDomainHomeValid(domainLoc);
      if(!isValidParams)
      {
        throw new Exception("Error validating Component Create Clone Info object.");
      }
      return isValidParams;
    }
  
    /**
     * Returns null when MWHomeUtil throws. The printed message reaches the clone log, because
     * doClone starts the output redirect before loading the jars.
     */
    private String getWLSServerHome(String mwHome)
    {
      String wlserverHome = null;
      
      try {
        wlserverHome = new MWHomeUtil().getWeblogicServerHome(mwHome);
      } catch (Exception e) {
        System.out.println("WLServer Home Error");
      }
       return wlserverHome;
    }
    
    
    /**
     * Collects jar paths in a fixed order: EclipseLink under mwHome, server/lib/weblogic.jar under
     * the WebLogic home, oracle_common/modules/oracle.jps_12.1.2/jps-manifest.jar, and the locale
     * mapper jars. All of them are then added to the system class loader.
     */
    private void load_j2ee_jars(String mwHome)
    {
       
        String wlServerHome =  getWLSServerHome(mwHome);
        List<String> list_jars = new ArrayList<String>();        
        list_jars.addAll(getOdiJars(mwHome));      
        list_jars.addAll(getJ2EEJars(wlServerHome));
        list_jars.addAll(getJPSJar(mwHome));
        list_jars.addAll(J2EEUtil.getLocaleMapperJar(mwHome));
        CloningSystemClassLoader.addJarsToSystemClassLoader(list_jars);        
    }

    private List<String> getJ2EEJars(String wlserverHome)
    {
        String fileSep = File.separator;
        List<String> jars = new ArrayList<String>();
        
        
      jars.add(wlserverHome+fileSep+"server"+fileSep+"lib"+fileSep+"weblogic.jar");
      return jars;
    }
    
    private List<String> getOdiJars(String mwHome) 
    {
      String fileSep = File.separator;
      
      List<String> jars = new ArrayList<String>();
      
      jars.add(mwHome + fileSep + JarConstants.ECLIPSE_LINK_JAR_REL_PATH);      
      return jars;

    }
    
    private List<String> getJPSJar(String mwHome)
    {
      String fileSep = File.separator;
      List<String> jars = new ArrayList<String>();
      jars.add(mwHome+fileSep+"oracle_common"+fileSep+"modules"+fileSep+"oracle.jps_12.1.2"+fileSep+"jps-manifest.jar");
      return jars;
    }
    


    /**
     * Closing the ObjectOutputStream also closes the FileOutputStream passed in, so the caller in
     * doClone does not close it. An IOException is rethrown as an unchecked RuntimeException,
     * which aborts doClone.
     */
    @Override
    public void writeFMWClonerBeanToFile(FileOutputStream fos, FMWT2PCopyBean fmwClonerBean) {       
      try {
          
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(fmwClonerBean);
        oos.close();
      } catch (IOException e) {
          e.printStackTrace();
          throw new RuntimeException(e);
      }
        
    }

    /**
     * This works the same way as writeFMWClonerBeanToFile: the passed stream is closed with the
     * object stream, and an IOException is rethrown unchecked.
     */
    @Override
    public void writeCopyArgBeanToFile(FileOutputStream fos, CopyArgumentBean copyArgBean) {
      try {
          
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(copyArgBean);
        oos.close();
      } catch (IOException e) {
          e.printStackTrace();
          throw new RuntimeException(e);
      }
        
    }
    
    
    private List<MovableComponent> getMovableCompsFromJ2EEPluginImpl(FMWT2PCopyBean fmwT2pBean) throws Exception{
      
      return getMovableComponentsFromPluginImpl(fmwT2pBean, "J2EEDomain");
    }
    
    
    
    /**
     * For each plugin implementation class found by the framework class loader for srcType, this
     * sets the bean's product directory and installs the plugin's URLClassLoader as the thread
     * context loader. It then creates the plugin with its no-argument constructor and gives it the
     * actual source id and the shared archive stream. Finally it calls doCopyConfigValidation,
     * doCopyConfig and doPostCopyConfig in that order. The returned components are collected
     * across plugins in the order the map iterates.
     */
    private List<MovableComponent> getMovableComponentsFromPluginImpl(FMWT2PCopyBean fmwT2pBean, String srcType) throws Exception {
    
        String mwh = fmwT2pBean.getCopyArgumentBean().getSourceMiddlewareHome();
        List<MovableComponent> mvCmpList = new ArrayList<MovableComponent>();
        CloningFrameworkClassLoader cfClassLoader =
            CloningFrameworkClassLoader.getInstanceForJ2EEOrCAM(mwh, srcType,
                                                                Thread.currentThread().getContextClassLoader(),
                                                                "copyConfig");
        Map<String, URLClassLoader> fmwCreateCloner = cfClassLoader.getPluginImplClassVsURLClassLoader();
        Map<String, File> map_PluginImplClassVsProdDir = cfClassLoader.getPluginImplClassVsProdDir();
        
        List<MovableComponent> tmpCmp = null;
        if (fmwCreateCloner != null) {
            Set copyClasses = fmwCreateCloner.keySet();
            Iterator itr = copyClasses.iterator();
            // The caller's context loader is saved once before the loop. It is put back in the
            // finally block after every plugin, so a plugin that throws does not leave its own
            // loader installed.
            ClassLoader prevCl = Thread.currentThread().getContextClassLoader();
            
            while (itr.hasNext()) {
                String className = (String)itr.next();
                File prodDir = map_PluginImplClassVsProdDir.get(className);
                CloneLogger.logTraceMessage("CopyConfig implementation Class name = " + className + " and its product home =" + prodDir);
                CloneLogger.logTraceMessage("Setting product home in the T2P bin to =" + prodDir);
                // When no product directory is recorded for a class, the bean keeps whatever
                // directory the previous plugin set.
                if(prodDir != null){
                  fmwT2pBean.setProductDirectory(prodDir.getPath());
                }
                CloneLogger.logTraceMessage("Setting current thread context classloader to custom class loader...");
                Thread.currentThread().setContextClassLoader(fmwCreateCloner.get(className));                
                URLClassLoader urlLoader = fmwCreateCloner.get(className);
                // Loading, instantiation and the two setters run outside the try below, so a
                // failure here propagates whatever the ignoreErrors setting.
                Class<?> c = urlLoader.loadClass(className);
                FMWT2PCopyConfig copyConfigImpl = (FMWT2PCopyConfig)c.newInstance();
                copyConfigImpl.setActualSrcId(((CreateClonerInfo)this.getClonerInfo()).getSourceIdActual());
                copyConfigImpl.setJarOutputStream(jarOutputStream);
                try {
                		// The static cached connection is cleared before the connection is
                		// requested again for this plugin. The result is not kept here, so plugins
                		// reach it through WLSUtil.
                		WLSUtil.runtimeConnection = null;
                    WLSUtil.getRunTimeMBeanServerConnection(fmwT2pBean.getCopyArgumentBean().getDomainHostname(),
                                                            fmwT2pBean.getCopyArgumentBean().getDomainPort(),
                                                            fmwT2pBean.getCopyArgumentBean().getDomainAdminUsername(),
                                                            fmwT2pBean.getCopyArgumentBean().getDomainPassword());
                  CloneLogger.logTraceMessage("invoking doCopyConfigValidation of " + copyConfigImpl.getClass().getName());
                  copyConfigImpl.doCopyConfigValidation(fmwT2pBean);
                  CloneLogger.logTraceMessage("invoking doCopyConfig of " + copyConfigImpl.getClass().getName());
                  tmpCmp = copyConfigImpl.doCopyConfig(fmwT2pBean);
  
                    // Components are added only when doCopyConfig returns a non-empty list, and
                    // doPostCopyConfig runs in either case.
                    if (tmpCmp != null && tmpCmp.size() > 0) {
  
                        for (MovableComponent mCmp : tmpCmp) {
                            mvCmpList.add(mCmp);
                      }
  
                  }

                  CloneLogger.logTraceMessage("Invoking doPostCopyConfig of " +  copyConfigImpl.getClass().getName());
                  copyConfigImpl.doPostCopyConfig(fmwT2pBean);
                  
                }catch(FMWT2PCopyConfigException pluginEx) {                    
                  // When ignoreErrors is "true" in any case, the failure is traced and the loop
                  // moves to the next plugin, keeping components already collected. Otherwise the
                  // exception propagates and the remaining plugins do not run.
                  if((System.getProperty("ignoreErrors") != null) && 
                     (System.getProperty("ignoreErrors").equalsIgnoreCase("true")))
                  {
                    CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' is set to 'true'." +
                                            "Ignoring Plugin Failure."+"("+copyConfigImpl.getClass().getName()+")");
                  } else {
                    throw pluginEx;
                  }                    
                }              
                catch(Exception genEx) {                      
                  if((System.getProperty("ignoreErrors") != null) && 
                     (System.getProperty("ignoreErrors").equalsIgnoreCase("true")))
                  {
                    CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' is set to 'true'." +
                                            "Ignoring Plugin Failure."+"("+copyConfigImpl.getClass().getName()+")");
                  }else {
                    throw genEx;
                  }
                }
                finally{
                  CloneLogger.logTraceMessage("Resetting current thread context classloader ");
                  Thread.currentThread().setContextClassLoader(prevCl);
                }
            }

        }
        return mvCmpList;       
  }
    
    /**
     * A failure to add the OPSS comment is only traced, and the copy continues with the plan left
     * unchanged.
     */
    private void commentOPSSConfigGroup(String movePlanLoc)
    {
      try
      {
        oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.addOPSSCommentNode(movePlanLoc);
      }
      catch(Exception e){
        CloneLogger.logTrace("CLONE-22271-TRC");
        
      }
    }
    
    /**
     * This package is the context path for the JAXBContext that reads component registration
     * plans.
     */
    private String CTXPATH = "oracle.as.t2p.sdk.model.jaxb.componentplan";

    
    /**
     * Each T2P registration file found under the middleware home is read against the
     * componentRegistrationPlan schema, and the non-empty exclude lists are joined with commas.
     * For example, "a,b" from one file and "c" from another give "a,b,c". A failure on any file
     * logs its path and rethrows, so no partial list is returned. With no registration files, the
     * result is an empty string.
     */
    private String getExcludeMDSAppsList(FMWT2PCopyBean fmwt2pBean) throws Exception{
      String mwh = fmwt2pBean.getCopyArgumentBean().getSourceMiddlewareHome();
      String excludeApps = "";
      List<File> t2p_reg_files_list =
                T2PRegistrationFileUtil.getT2PRegistrationFilesFromOracleHome(new File(mwh));
            if (t2p_reg_files_list != null && t2p_reg_files_list.size() >= 1) {
                for (File t2p_reg_file : t2p_reg_files_list) {
                  try {
                    JAXBContext jContext = JAXBContext.newInstance(CTXPATH);

                    Unmarshaller unmarshaller = jContext.createUnmarshaller();
                    URL url =
                        this.getClass()
                            .getResource("/oracle/as/t2p/sdk/model/schema/componentplan/componentRegistrationPlan.xsd");
                    unmarshaller.setSchema(SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema")
                                               .newSchema(url));

                    // The handler returns false on ERROR or FATAL_ERROR, which stops
                    // unmarshalling, so the catch below reports the file.
                    unmarshaller.setEventHandler(new ComponentPlanValidationHandler());
                      ComponentRegistrationPlan regPlan =
                          (ComponentRegistrationPlan)unmarshaller.unmarshal(new FileInputStream(t2p_reg_file));
                      String excludeList =regPlan.getMovableComponentRegistration().getExcludeMDSDataExportAppsList();
                      if(StringUtil.isNotEmpty(excludeList))
                      {
                        if(excludeApps.length() == 0)
                          excludeApps = excludeList;                            
                        else
                          excludeApps = excludeApps + "," + excludeList;
                      }
                  }
                  catch(Exception e)
                  {
                    e.printStackTrace();
                    String fileTmp = t2p_reg_file.getAbsolutePath();                    
                    CloneLogger.logErrorCauseAction("CLONE-20641",null, new Object[]{fileTmp} , new Object[]{fileTmp});
                    throw e;
                  }
                }
            }
            else
              return excludeApps;
      return excludeApps;
    }
    
    /**
     * Reads the ConfigurationManager from the EditService MBean, then its CurrentEditor. A
     * non-empty editor name counts as an active edit session. Any failure is logged as severe and
     * returns false, which lets the copy go on.
     */
    private boolean isEditSessionEnabled(FMWT2PCopyBean fmwt2pBean)
    {
    	MBeanServerConnection editConn = null;
    	try{
    		editConn = WLSUtil.getEditSessionConnection(fmwt2pBean.getCopyArgumentBean().getDomainHostname(),
    																		fmwt2pBean.getCopyArgumentBean().getDomainPort(),
    																		fmwt2pBean.getCopyArgumentBean().getDomainAdminUsername(),
    																		fmwt2pBean.getCopyArgumentBean().getDomainPassword());
    		ObjectName service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");	    
	    ObjectName cfgMgr = (ObjectName) editConn.getAttribute(service, "ConfigurationManager");
	    String currEditor = (String)editConn.getAttribute(cfgMgr, "CurrentEditor");
	    if(StringUtil.isNotEmpty(currEditor))
	    {
	    	CloneLogger.logTraceMessage("Edit session is enabled in domain. Current Editor = "+currEditor);
	    	return true;
	    }else
	    {
	    	return false;
	    }
    	}catch(java.io.IOException e) {
    		CloneLogger.logSevereMessage("CLONE-20924-SVR");
    		return false;
    	}catch(Exception ex)
    	{
    		CloneLogger.logSevereMessage("CLONE-20924-SVR");
    		return false;
    	}
    	
    }
    
    /**
     * Compares the user's domain path with the RootDirectory attribute of the server's
     * DomainConfiguration, using File.equals without making either path canonical, unlike
     * validateMiddlewareHome. A mismatch is logged with both paths and returns false. Any
     * exception returns true, so the check is skipped.
     */
    private boolean validateDomainLocationVsCredentials(MBeanServerConnection connection, String sourceDomainLoc)
    {
      try{
      ObjectName runtimeService = new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
      ObjectName dmnCfg = (ObjectName)connection.getAttribute(runtimeService, "DomainConfiguration");
      File srcDomainPath = new File(sourceDomainLoc);
      File rootDir = new File((String)connection.getAttribute(dmnCfg, "RootDirectory"));      
      CloneLogger.logTraceMessage("User provide domain location = " + sourceDomainLoc);
      CloneLogger.logTraceMessage("Domain location found from the domain = " + rootDir.getAbsolutePath());
      if(srcDomainPath.equals(rootDir))
        return true;
      
      CloneLogger.logErrorCauseAction("CLONE-20645", null, new Object[]{sourceDomainLoc, rootDir}, null);
      
      return false;
      }catch(Exception e)
      {
        e.printStackTrace();
        CloneLogger.logTraceMessage("Error in validating domain credentials vs domain location. Skipping domain credentials check.");
        
        return true;
      }

    }
    
    /**
     * Looks for domain-registry.xml directly under mwHome and returns true at the first domain
     * element whose location attribute has the same canonical path as sourceDomainLoc. A missing
     * file or no matching entry gives false, and any exception gives true.
     */
    private boolean validateMiddlewareHome(String mwHome, String sourceDomainLoc)
    {
      boolean domainRegisteredWithMWH = false;
      try{
    		  
      String domainRegistryXML = mwHome + File.separator + "domain-registry.xml";
      CloneLogger.logTraceMessage("domain-registry.xml location = " + domainRegistryXML);
    	
      if(new File(domainRegistryXML).exists()){
	      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
	        // keep external entities out of the registry parse
	        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        docBuilderFactory.setExpandEntityReferences(false);
	        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	        Document doc = docBuilder.parse(new File(domainRegistryXML));                
	        NodeList domains = doc.getElementsByTagName("domain"); 
	        if (domains != null && domains.getLength() > 0) {
	          for (int i=0; i < domains.getLength(); i++) {	            
	            Node domain = domains.item(i);
	            if(domain.getNodeType() != Node.TEXT_NODE) {
	              if(domain.hasAttributes()) {
	                if(domain.getAttributes().getNamedItem("location") != null) {
	                  String location = domain.getAttributes().getNamedItem("location").getNodeValue();	                  
	                  CloneLogger.logTraceMessage("Domain location = " + location);
	                if(StringUtil.isNotEmpty(location) &&
	                      new File(sourceDomainLoc).getCanonicalPath().equals(new File(location).getCanonicalPath())) {
	                    domainRegisteredWithMWH = true;
	                    return domainRegisteredWithMWH;
	                  }
	                }
	              }
	            }	            
	          }
	        }
      }
      }catch(Exception e)
      {
        e.printStackTrace();
        CloneLogger.logTraceMessage("Error in validating source middleware home. Skipping source middleware home check.");
        domainRegisteredWithMWH = true;
      }
      
      return domainRegisteredWithMWH;
    }
    
    /**
     * A non-static inner class. Warnings are accepted by returning true, so only errors and fatal
     * errors end unmarshalling.
     */
    class ComponentPlanValidationHandler implements ValidationEventHandler
      {

          public boolean handleEvent(ValidationEvent ve) {
              if (ve.getSeverity() == ValidationEvent.FATAL_ERROR ||
                  ve.getSeverity() == ValidationEvent.ERROR) {
                  ValidationEventLocator locator = ve.getLocator();
                  CloneLogger.logTraceMessage("Invalid arguments document: " + locator.getURL());
                  CloneLogger.logSevereMessage("CLONE-20938-SVR", new String[]{ve.getMessage()});
                  CloneLogger.logSevereMessage("CLONE-20939-SVR", new String[]{String.valueOf(locator.getColumnNumber()),String.valueOf(locator.getLineNumber())});

                  return false;
              }
              return true;
          }
      }
    
  /**
   * CAM plugins get the same archive stream and actual source id as the generic steps and the J2EE
   * plugin implementations.
   */
  private void executeCAMPlugins(FMWT2PCopyBean fmwT2PBean, MovePlan movePlan) throws Exception{
       new CAMCopyConfig().executeCAMPlugins(fmwT2PBean, movePlan, jarOutputStream, ((CreateClonerInfo)this.getClonerInfo()).getSourceIdActual());
   }

  /**
   * Returns true only when the boot properties file found for the ADMIN_SERVER_NAME property
   * exists and is not empty. Any exception gives false, so the flag is simply not set.
   */
  private boolean isBootPropFileExistForAdminServer(FMWT2PCopyBean fmwT2PBean)
  {
      try{
          File boot_prop_File =
              J2EEUtil.getBootPropertiesFileLoc(new File(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation()),
                                                (String)fmwT2PBean.getComponentProperties().get("ADMIN_SERVER_NAME"));
          if (boot_prop_File != null && boot_prop_File.exists() && boot_prop_File.length() > 0)
              return true;
          else
              return false;
      }catch(Exception e)
      {
          CloneLogger.logTraceMessage("UNable to figure it out whether boot.properties file is present for AdminServer.");
          return false;
      }
      
  }
}
