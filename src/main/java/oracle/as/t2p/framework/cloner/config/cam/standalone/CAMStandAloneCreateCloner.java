package oracle.as.t2p.framework.cloner.config.cam.standalone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.helper.DataSourceHelper;
import oracle.as.t2p.framework.cloner.config.cam.standalone.helper.MachineHelper;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.CAMCopyConfig;
import oracle.as.t2p.framework.cloner.config.j2ee.introspector.NMConfigIntrospector;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommandInvocationUtilities;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;

/**
 * Create cloner for a CAM stand alone domain: packs the domain, captures the generic
 * properties (node manager, data source, machine) into the move plan and runs the
 * CAM plugins.
 */
public class CAMStandAloneCreateCloner extends CreateCloner {

  public CAMStandAloneCreateCloner(CAMStandAloneCreateClonerInfo clonerInfo) {

    super(clonerInfo);

  }


  /*******************************************************************************
     * Description : Create the domain planner move plan structure.
     *******************************************************************************/
  @Override
  protected int doClone() throws Exception {

    // Order matters. The domain is packed and archived first. The move plan is persisted and
    // archived last, after the plugins have run and the bean has been serialized.
    CloneLogger logger = new CloneLogger();

    try {
	  
	  	// Redirect System.out and System.err to the clone logger.
      
      logger.setSystemOutErrToCloneLogger();

      FMWT2PCopyBean fmwT2PBean = ((CreateClonerInfo)clonerInfo).getFMWClonerBean();
      
      CloneLogger.logInfo("CLONE-23267-INFO", new Object[] { fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() });

      // Pack the domain first
      int retVal = packDomain(fmwT2PBean);
      // A failed pack and a missing jar are both reported as CLONE-20368.
      if (retVal != 0) {
        CloneLogger.logErrorCauseAction("CLONE-20368");
        throw new Exception(ResourceUtil.getMessage("CLONE-20368-ERR"));
      }

      if (!(new File(CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar").exists())) {
        CloneLogger.logErrorCauseAction("CLONE-20368");
        throw new Exception(ResourceUtil.getMessage("CLONE-20368-ERR"));
      }

      //Adding jar into repository
      boolean result = addFileToRepository(CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar");

      // The jar is deleted only when it was added. On false it stays in the temp location and the
      // run continues.
      if (result) {
        CloneLogger.logInfo("CLONE-23268-INFO");
        // Delete the jar file from shared location.

        File file = new File(CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar");
        file.delete();
      }

      // Create the skeleton of the move plan
      MovePlan movePlan = fmwT2PBean.getMovePlan();

      ObjectFactory jaxbFactory = new ObjectFactory();

      // An existing move plan on the bean is reused. Otherwise a new one is stored on the bean, so
      // the serialized bean carries it.
      if (movePlan == null) {
        movePlan = jaxbFactory.createMovePlan();

        // We need the move plan to be set in fmwT2PBean, so need it later
        fmwT2PBean.setMovePlan(movePlan);
      }

      MovableComponent movableComponent = jaxbFactory.createMovableComponent();
      // Same name that packDomain passes as -template_name.
      movableComponent.setComponentType("CAMStandAloneDomain");

      // Set the component name from the source domain directory
      if (fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() != null) {
        // The last path element becomes the name, e.g. "/u01/domains/base_domain" gives
        // "base_domain". The name stays unset when the location is null.
        movableComponent.setComponentName(new File(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation()).getName());
      }

      MoveDescriptor moveDesc = jaxbFactory.createMoveDescriptor();

      movePlan.setMovableComponent(movableComponent);
      movableComponent.setMoveDescriptor(moveDesc);

      List<ConfigGroup> genericGroups = getGenericConfiguration(fmwT2PBean);

      if (genericGroups != null && genericGroups.size() > 0) {
        moveDesc.getConfigGroup().addAll(genericGroups);
      }

      // Capture system component info.
      new J2EECAMT2PHelper().cautureSystemComponentInfoDuringCopy(fmwT2PBean);
      CloneLogger.logInfo("CLONE-23170-INFO");

      // 2. Execute the CAM plug in implementation.

      executeCAMPlugins(fmwT2PBean, movePlan);

      // Additional parameters are cleared before the bean is serialized below.
      fmwT2PBean.getCopyArgumentBean().setAdditionalParameters("");

      // 3. Write the serialized bean into disk

      CloneLogger.logInfo("CLONE-23302-INFO");
      String fmwClonerBeanFile_TempPath =
        CloningConstants.TEMP_LOCATION + File.separator + "serializedFMWClonerBean.txt";
      writeFMWClonerBeanToFile(new FileOutputStream(fmwClonerBeanFile_TempPath), fmwT2PBean);

      // add the serialized file into archive
      addFMWClonerBeanToJar(fmwClonerBeanFile_TempPath);
      new File(fmwClonerBeanFile_TempPath).delete();

      String copyArgBean_TempPath = CloningConstants.TEMP_LOCATION + File.separator + "serializedcopyArgBean.txt";
      writeCopyArgBeanToFile(new FileOutputStream(copyArgBean_TempPath), fmwT2PBean.getCopyArgumentBean());

      // add the serialized file into archive
      addCopyArgBeanToJar(copyArgBean_TempPath);
      new File(copyArgBean_TempPath).delete();

      CloneLogger.logInfo("CLONE-23303-INFO");
      String fileListBean_TempPath = CloningConstants.TEMP_LOCATION + File.separator + "serializedFilelistBean.txt";

      // This method never writes this file. The call removes only one left at that path.
      new File(fileListBean_TempPath).delete();

      // 4. Persist the move plan into archive
      includeVersionandIdinMovePlan(movePlan);
      // Persisted only after the plugins ran and version and id were added, so the written plan
      // holds every config group.
      persistMovePlan(movePlan, fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());

      // Add the move plan file to archive
      addMovePlantoArchive(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());

      logger.unSetSystemOutErrToCloneLogger();

      return 0;

    } catch (Exception e) {
      e.printStackTrace();
      logger.unSetSystemOutErrToCloneLogger();
      CloneLogger.logInfo("CLONE-23269-INFO");
      return -1;
    } finally {
      logger.unSetSystemOutErrToCloneLogger();
    }

  }


  /**
   * Packs the source domain into a template jar.
   * 
   * @param fmwClonerBean
   * @throws IOException
   * @throws Exception
   */
  private int packDomain(FMWT2PCopyBean fmwClonerBean) throws IOException, Exception {
    CloneLogger.logTraceMessage("\n");
    CloneLogger.logInfo("CLONE-23304-INFO");

    CloneLogger.logTraceMessage("\n");
    CloneLogger.logInfo("CLONE-23305-INFO");

    // pack the domain specified in CopyArgumentBean
    CopyArgumentBean copyBean = fmwClonerBean.getCopyArgumentBean();

    CloneLogger.logInfo("CLONE-23306-INFO", new Object[] { copyBean.getSourceOracleHome() });

    CloneLogger.logInfo("CLONE-23307-INFO", new Object[] { copyBean.getSourceDomainLocation() });

    CloneLogger.logInfo("CLONE-23308-INFO",
                        new Object[] { CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar" });

    // <OracleHome>/oracle_common/common/bin/pack plus the platform executable extension from
    // CommonUtil.
    String pack_file =
      copyBean.getSourceOracleHome() + File.separator + "oracle_common" + File.separator + "common" + File.separator +
      "bin" + File.separator + "pack" + CommonUtil.getExecutableExtensionName();

    // e.g. pack -domain=<src> -template=<TEMP>/packed_domain.jar
    // -template_name=CAMStandAloneDomain
    String[] commandArray =
    { pack_file, "-domain=" + copyBean.getSourceDomainLocation(),
      "-template=" + CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar",
      "-template_name=" + "CAMStandAloneDomain" };

    // log the command and its arguments
    CloneLogger.logInfo("CLONE-23309-INFO", new Object[] { StringUtil.getAllElementsInAString(commandArray, " ") });

    int retVal = -1;

    // execute the command as an array of string
    // first parameter is the command list as one string array
    // second parameter is the environment variable
    // third parameter is the process builder attribute map

    retVal =
      (new CommandInvocationUtilities()).executeCommandArray(commandArray, null, null);

    // The exit code of pack, where 0 means success to doClone.
    return retVal;
  }

  /**
   * Creates move plan for each CAM managed component, invokes each CAM
   * plugin and create a jar file.
   * 
   * @param fmwT2pBean
   * @param movePlan
   * @throws Exception
   */
  private void executeCAMPlugins(FMWT2PCopyBean fmwT2pBean, MovePlan movePlan) throws Exception {

    // Generate move plan and execute plugins.
    
    new CAMCopyConfig().executeCAMPlugins(fmwT2pBean, movePlan, jarOutputStream, ((CreateClonerInfo)getClonerInfo()).getSourceIdActual());

  }

  /**
   * Example with session "S1", identifier "CAM", domain "base_domain": uv is "CAM@base_domain" and
   * actual is "_S1-CAM@base_domain". Prefix "P" gives "P_S1-CAM@base_domain". Does nothing when
   * cloner info is null.
   */
  public void setSrcid_uv_act_in_ccInfo(String componentIdentifier, String domainName, String actual_srcid_prefix) throws IOException {

    if (getClonerInfo() == null)
      return;

    // Set the source id UV in the archive , when doing move apply it will look up by the same key
    String srcid_uv = componentIdentifier + "@" + domainName;

    // Set the source id ACTUAL this should be unique within target environment, when doing apply use this in the paste configuration
    String srcid_actual = "_" + getClonerInfo().getSessionId() + "-" + srcid_uv;

    // A prefix that StringUtil reports empty is not added.
    if (StringUtil.isNotEmpty(actual_srcid_prefix)) {
      srcid_actual = actual_srcid_prefix + srcid_actual;
    }

    // store the pairs of source id pairs
    CreateClonerInfo ccInfo = ((CreateClonerInfo)getClonerInfo());

    ccInfo.setSourceIdActual(srcid_actual);
    ccInfo.setSourceIdUV(srcid_uv);
  }

  /**
   * Description - To get list of all Generic Configuration objects.
   * @param fmwT2PBean
   * @return
   * @throws Exception
   */
  private List<ConfigGroup> getGenericConfiguration(FMWT2PCopyBean fmwT2PBean) throws Exception {

    CloneLogger.logTraceMessage("Capturing generic information from the domain ...");

    List<ConfigGroup> genericGroups = new ArrayList<ConfigGroup>();

    CloneLogger.logInfo("CLONE-23276-INFO");

    // Groups are added in the order data source, machine, node manager. Null groups are skipped.
    ConfigGroup cg_ds = getDataSourceInfo(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation(),
                                          fmwT2PBean.getCopyArgumentBean().getSourceOracleHome());

    if (cg_ds != null) {
      genericGroups.add(cg_ds);
    }

    CloneLogger.logInfo("CLONE-23274-INFO");

    ConfigGroup cg_mc = getMachineInfo(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation(),
                                       fmwT2PBean.getCopyArgumentBean().getSourceOracleHome());

    if (cg_mc != null) {
      genericGroups.add(cg_mc);
    }

    CloneLogger.logInfo("CLONE-21268-INFO");

    NMConfigIntrospector nmIntrospector = new NMConfigIntrospector();
    ConfigGroup cfgGrpNM =
      nmIntrospector.getNodeManagerConfigProperties(fmwT2PBean, ((CreateClonerInfo)getClonerInfo()).getSourceIdActual(),
                                                    jarOutputStream);

    // A node manager group is kept only when it has at least one property.
    if (cfgGrpNM != null && cfgGrpNM.getConfigProperty() != null && cfgGrpNM.getConfigProperty().size() > 0) {
      genericGroups.add(cfgGrpNM);
    }


    return genericGroups;
  }

  /**
   * Description - To get DataSource information
   * @param domainHome
   * @param oracleHome
   * @return
   * @throws Exception
   */
  private ConfigGroup getDataSourceInfo(String domainHome, String oracleHome) throws Exception {

    CloneLogger.logTraceMessage("Capturing data source information from the domain ...");

    return new DataSourceHelper().getDataSourceInfo(domainHome, oracleHome);

  }

  /**
   * Gets machine details from domain.
   */
  private ConfigGroup getMachineInfo(String domainHome, String oracleHome) throws Exception {

    CloneLogger.logTraceMessage("Capturing machine information from the domain ...");

    return new MachineHelper().getMachineInfo(domainHome, oracleHome);
  }

}
