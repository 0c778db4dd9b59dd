/*
 * Captures a Node Manager's configuration during the create step of cloning. doClone first checks
 * that the source Node Manager home holds nodemanager.properties and nodemanager.domains. It then
 * adds the properties file, and the start wrapper script if present, to the archive under the
 * actual source id's NODEMANAGER repository. Next it builds a move plan component whose config
 * groups are parsed from those two files, serializes the copy bean and the argument bean into the
 * archive through temp files, and finally persists the move plan and archives it. System.out and
 * System.err go to the clone logger for the whole run, and the result is 0 on success or -1 on any
 * exception.
 */
package oracle.as.t2p.framework.cloner.config.nodemanager.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;

/**
 * This class extends the CreateCloner class and provides implementation of doClone
 */
public class NodeManagerCreateCloner extends CreateCloner
{

  /**
   * Constructor for NodeManagerCreateCloner taking as argument the cloner info
   * instance previously created
   * 
   * @param clonerInfo NodeManagerCreateClonerInfo instance created based on the input
   */
  public NodeManagerCreateCloner(NodeManagerCreateClonerInfo clonerInfo)
  {
    // The info is kept by the parent class and later read back as a CreateClonerInfo, both for the
    // bean and for the actual source id used in archive paths.
    super(clonerInfo);
  }

  /**
   * Each failure, including the missing-file checks below, is thrown as an exception and turned
   * into -1 by the single catch block; 0 is returned only after the move plan has been added to
   * the archive.
   */
  @Override
  protected int doClone()
  {

    // redirect System.out and System.err to the clone logger
    CloneLogger logger = new CloneLogger();
    try
    {
      // The redirection is undone on both exits, before the success return and inside the catch,
      // so output after this method is not sent to the clone logger.
      logger.setSystemOutErrToCloneLogger();

      FMWT2PCopyBean fmwT2PBean =
        ((CreateClonerInfo)clonerInfo).getFMWClonerBean();

      CopyArgumentBean copyArgBean=fmwT2PBean.getCopyArgumentBean();
      // Later steps read the source home and move plan location through this bean, so a null bean
      // stops the run here with -1.
      if(copyArgBean == null){
    	  throw new Exception("Unable to retrieve the Copy Argument Bean.");
      }
      
      String srcNMHome= fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome();
      
      if(fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome() == null){
        throw new Exception("Unable to retrieve the source Node Manager home location from Bean.");
      }
      
      /*
       *  1. Check the existence of Node manager properties and domains files.
       */
      boolean isNMPropertiesFileExists=new File(srcNMHome+File.separator+"nodemanager.properties").exists();
      // Both files must exist before anything is archived; each check logs the cause and action
      // for its message key, then throws with the cause text as the exception message.
      if(!isNMPropertiesFileExists){
        CloneLogger.logErrorCauseAction("CLONE-20610");
        throw new Exception(ResourceUtil.getMessage("CLONE-20610-CAUSE"));
      }
      boolean isNMDomainsFileExists=new File(srcNMHome+File.separator+"nodemanager.domains").exists();
      if(!isNMDomainsFileExists){
        CloneLogger.logErrorCauseAction("CLONE-20611");
        throw new Exception(ResourceUtil.getMessage("CLONE-20611-CAUSE"));
      }
      
      /*
       * 2. archive it.
       */
      archiveFiles(copyArgBean);
      
      /*
       * 3. get the move plan.
       */
      MovePlan movePlan=fmwT2PBean.getMovePlan();
      ObjectFactory jaxbFactory=new ObjectFactory();
      // When the bean has no plan yet, a new one is stored back on the bean, so the bean
      // serialized below carries the plan being filled here.
      if(movePlan==null){
        movePlan=jaxbFactory.createMovePlan();
        fmwT2PBean.setMovePlan(movePlan);
      }
      
      /*
       * 4. Fill the NodeManager related data. 
       */
      MovableComponent movableComponent=jaxbFactory.createMovableComponent();
      movableComponent.setComponentType("NodeManager");
      // The component name is the last path element of the Node Manager home, e.g. a home of
      // /u01/nm/nodemgr1 gives nodemgr1.
      movableComponent.setComponentName(new File(fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome()).getName());
      MoveDescriptor moveDescriptor=jaxbFactory.createMoveDescriptor();
      
      List<ConfigGroup> genericGroups=null;
      // A parse failure here is logged and printed but not rethrown.
      try {
        genericGroups=this.getConfigGroupsForNodeManager(fmwT2PBean,jaxbFactory);
      } catch (FMWT2PCopyConfigException e) {
        CloneLogger.logSevereMessage("CLONE-20914-SVR");
        e.printStackTrace();
      }
      
      // The groups go into a fresh descriptor, and the component is set as the plan's movable
      // component, in place of any component it held before.
      moveDescriptor.getConfigGroup().addAll(genericGroups);
      movableComponent.setMoveDescriptor(moveDescriptor);
      movePlan.setMovableComponent(movableComponent);
      
      //Add FMWClonerBean to the Archive
      String fmwClonerBeanFile_TempPath=CloningConstants.TEMP_LOCATION +File.separator+"serializedFMWClonerBean.txt";
      // The bean is serialized at this point, so changes made to the plan object afterwards are
      // not in the written file; the stream is closed by the write method.
      this.writeFMWClonerBeanToFile(new FileOutputStream(fmwClonerBeanFile_TempPath), fmwT2PBean);
      
      //Adding to the compressed archive
      this.addFMWClonerBeanToJar(fmwClonerBeanFile_TempPath);
      //Delete the temp file
      new File(fmwClonerBeanFile_TempPath).delete();
      
      
      //Add CopyArgumentBean to the Archive
      String copyArgBean_TempPath=CloningConstants.TEMP_LOCATION+File.separator+"serializedcopyArgBean.txt";
      this.writeCopyArgBeanToFile(new FileOutputStream(copyArgBean_TempPath), fmwT2PBean.getCopyArgumentBean());
      this.addCopyArgBeanToJar(copyArgBean_TempPath);
      //Delete the temp file
      new File(copyArgBean_TempPath).delete();
      
      // Runs before the plan is persisted, so whatever it adds to the plan is written to the move
      // plan location and archived.
      this.includeVersionandIdinMovePlan(movePlan);
      //Persist the move plan
      this.persistMovePlan(movePlan, fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());
      //Import the persisted move into the archive
      this.addMovePlantoArchive(fmwT2PBean.getCopyArgumentBean().getMoveplanLocation());


      logger.unSetSystemOutErrToCloneLogger();
      return 0;

    }
    catch (Exception e)
    {
      // Catches every failure above, including the RuntimeException thrown by the two
      // serialization methods.
      e.printStackTrace();
      logger.unSetSystemOutErrToCloneLogger();
      CloneLogger.logInfo("CLONE-23500-INFO");
      return -1;
    }

  }

  /**
   * archive Node manager config files.
   * @param copyArgBean
   * @return false if a file could not be added to the archive
   * @throws Exception 
   */
  private boolean archiveFiles(CopyArgumentBean copyArgBean) throws Exception {
    
    // The properties file is required, while the wrapper script is added only when it exists; the
    // first file that cannot be added stops the method with false.
    boolean retVal=true;
    String srcNodeManagerHome=copyArgBean.getSourceNodeManagerHome();
 
    CloneLogger.logTrace("CLONE-22285-TRC");
    String nmPropertiesFilePath=srcNodeManagerHome+File.separator+"nodemanager.properties";
    retVal = addFileToNodeManagerRepository(nmPropertiesFilePath);
    if(!retVal){
      return retVal;
    }
    String nmStartScriptFilePath=srcNodeManagerHome+File.separator+"startNodeManagerWrapper.sh";
    if(new File(nmStartScriptFilePath).exists()){
      retVal = addFileToNodeManagerRepository(nmStartScriptFilePath);
      if(!retVal){
        return retVal;
      }
    }
  
    return retVal;
  }
  
  /**
   * Builds both source ids and stores them on the cloner info; the actual id later becomes the
   * first element of archive entry paths. Example: identifier NM, name nm1, session 42 and prefix
   * p give NM@nm1 and p_42-NM@nm1.
   */
  public void setSrcid_uv_act_in_ccInfo(String componentIdentifier,
                                        String nodeManagerName,
                                        String actual_srcid_prefix)
  {
    // Without cloner info there is nowhere to store the ids, so nothing happens.
    if (getClonerInfo() == null)
    {
      return;
    }

    String srcid_uv = componentIdentifier + "@" + nodeManagerName;
    String srcid_actual =
      "_" + getClonerInfo().getSessionId() + "-" + srcid_uv;
    // The prefix is prepended only when it passes StringUtil.isNotEmpty; otherwise the actual id
    // starts with the underscore.
    if (StringUtil.isNotEmpty(actual_srcid_prefix))
    {
      srcid_actual = actual_srcid_prefix + srcid_actual;
    }
    CreateClonerInfo ccInfo = (CreateClonerInfo)getClonerInfo();
    ccInfo.setSourceIdActual(srcid_actual);
    ccInfo.setSourceIdUV(srcid_uv);
  }
  /**
   * Builds the Node Manager properties and domains config groups.
   * @param fmwT2PBean
   * @param jaxbFactory
   * @return the non-empty config groups
   * @throws FMWT2PCopyConfigException
   */
  private List<ConfigGroup> getConfigGroupsForNodeManager(FMWT2PCopyBean fmwT2PBean,
                                               ObjectFactory jaxbFactory)
                                                throws FMWT2PCopyConfigException
  {
   
    // Properties come first and domains second; a group with no config properties is left out of
    // the list.
    List<ConfigGroup> genericGroups=new ArrayList<ConfigGroup>();
    
    try
    {

      /* 
       * create Node Manager Properties generic config group and add it to the configGroups
       */
      ConfigGroup propertiesConfigGroup = this.addNodeManagerPropertiesToConfigGroup(fmwT2PBean, jaxbFactory);
      // When reading succeeds the properties group always holds at least Listen Address and Listen
      // Port, so it is kept.
      if(propertiesConfigGroup != null && propertiesConfigGroup.getConfigProperty() !=null && 
          propertiesConfigGroup.getConfigProperty().size() > 0){
        genericGroups.add(propertiesConfigGroup);
      }


      /* 
       * create Node Manager Property Domain generic config group and add it to the configGroups
       */
      ConfigGroup domainsConfigGroup = this.addNodeManagerDomainsToConfigGroup(fmwT2PBean, jaxbFactory);
      // The domains group is empty, and therefore dropped, when nodemanager.domains has no
      // entries.
      if(domainsConfigGroup!= null && domainsConfigGroup.getConfigProperty() !=null &&
          domainsConfigGroup.getConfigProperty().size() > 0 ){
        genericGroups.add(domainsConfigGroup);
      }

    } catch (Exception e) {
      // Any failure, including a read error on either file, is rethrown with only its message, so
      // the original stack trace is not carried along.
      CloneLogger.logTraceMessage(e.getMessage());
        throw new FMWT2PCopyConfigException(e.getMessage());
    }
    
    return genericGroups;
    
  }

  /**
   * Read the nodemanager.properties file and add NodeManager Properties as a Generic Group to the MovePlan
   * @param fmwT2PBean
   * @param jaxbFactory
   * @return the NODEMANAGER_PROPERTIES config group
   * @throws IOException 
   * @throws FileNotFoundException 
   * @throws ArrayIndexOutOfBoundsException  
   */
  private ConfigGroup addNodeManagerPropertiesToConfigGroup(
      FMWT2PCopyBean fmwT2PBean, ObjectFactory jaxbFactory) throws FileNotFoundException, IOException, ArrayIndexOutOfBoundsException {
    // Listen Address and Listen Port are always added, blank when absent from the file; the custom
    // identity entries depend on SecureListener and KeyStores; password entries are always added
    // with blank values.
    ConfigGroup nodeManagerPropertiesCnfgGroup = jaxbFactory.createConfigGroup();
    nodeManagerPropertiesCnfgGroup.setType("NODEMANAGER_PROPERTIES");
    
    ConfigProperty hostNameCnfgPrprty=null;
    ConfigProperty listenPortCnfgPrprty=null;
    ConfigProperty keyStoreFileNameCnfgPrprty=null;
    ConfigProperty keyStorePassPhrasCnfgPrprty=null;
    ConfigProperty priaveKeyPassPhraseCnfgPrprty=null;
    ConfigProperty customIdAliasCnfgPrprty =null;
    
    String fs = File.separator;

    String nmPropertiesFile = fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome()+fs+"nodemanager.properties" ;
    BufferedReader br = new BufferedReader(new FileReader(nmPropertiesFile));
    Properties nodeManagerProperties=new Properties();
    // The file is read in java.util.Properties format, so key=value lines, comments and escapes
    // follow that format's rules.
    nodeManagerProperties.load(br);
    
    String nodeManagerHostName=nodeManagerProperties.getProperty("ListenAddress");
    if(nodeManagerHostName != null){
      hostNameCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Listen Address", nodeManagerHostName, DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(hostNameCnfgPrprty);
    } else{
      
      // A blank entry keeps the property present in the plan so the target value can still be
      // supplied.
      hostNameCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Listen Address", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(hostNameCnfgPrprty);
    }
    
    
    String nodeManagerListenPort=nodeManagerProperties.getProperty("ListenPort");
    if(nodeManagerListenPort != null){
      // The port is typed as INTEGER, unlike the address.
      listenPortCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Listen Port", nodeManagerListenPort, DataType.INTEGER);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(listenPortCnfgPrprty);
    } else{
      listenPortCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Listen Port", "", DataType.INTEGER);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(listenPortCnfgPrprty);
      
    }
    
    
    
    String secureListener=nodeManagerProperties.getProperty("SecureListener");
    // The flag becomes true when SecureListener is missing or true, ignoring case, and KeyStores
    // is missing or is not NMCustomIdentityAndCustomTrust. Example: SecureListener=true with any
    // other KeyStores value sets the flag and records false. When SecureListener is any other
    // value, such as false, no component property is recorded and the flag stays false.
    boolean addCustomIdentityProps=false;
    // A missing SecureListener property is handled the same way as "true"
    if(secureListener == null){
      
      CloneLogger.logTraceMessage("SecureListener property is not configured");
      String keyStoreType = nodeManagerProperties.getProperty("KeyStores");
      if(keyStoreType == null){
        addCustomIdentityProps = true;
        // This component property records whether the source already uses custom identity and
        // custom trust keystores; it is stored on the bean, so it travels with the bean serialized
        // later.
        fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
      } else if(!"NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType) ){
          addCustomIdentityProps = true;
          fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
      } else if("NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
          fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "true");
      } 
    } else if("true".equalsIgnoreCase(secureListener)){
      
        String keyStoreType=nodeManagerProperties.getProperty("KeyStores");
        if(keyStoreType == null){
          addCustomIdentityProps = true;
          fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
        } else if(!"NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType) ){
            addCustomIdentityProps=true;
            fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
        } else if("NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
            fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "true");
        } 
    } 
    
    
    
    
    // The keystore file and a blank passphrase entry are added together, either from the file's
    // value or, when the flag is set, both blank.
    String customIdentityKeyStoreFileName=nodeManagerProperties.getProperty("CustomIdentityKeyStoreFileName");
    if(customIdentityKeyStoreFileName != null){
      keyStoreFileNameCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", customIdentityKeyStoreFileName, DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(keyStoreFileNameCnfgPrprty);
      
      keyStorePassPhrasCnfgPrprty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(keyStorePassPhrasCnfgPrprty);
      
    }else if(addCustomIdentityProps){
      keyStoreFileNameCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(keyStoreFileNameCnfgPrprty);
      keyStorePassPhrasCnfgPrprty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(keyStorePassPhrasCnfgPrprty);
    }
    
    String privateKeyPassPhrase =  nodeManagerProperties.getProperty("CustomIdentityPrivateKeyPassPhrase");
    // The passphrase itself is never copied; only a blank password entry is added, when the source
    // has one or the flag is set.
    if(privateKeyPassPhrase != null || addCustomIdentityProps){
      priaveKeyPassPhraseCnfgPrprty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Private Key Passphrase File", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(priaveKeyPassPhraseCnfgPrprty);
    }
    
    String customIdAlias =nodeManagerProperties.getProperty("CustomIdentityAlias");
    if(customIdAlias != null){
      customIdAliasCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", customIdAlias,  DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(customIdAliasCnfgPrprty);
    } else if(addCustomIdentityProps){
      customIdAliasCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", "",  DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(customIdAliasCnfgPrprty);
    }
    
    // Added only when the source defines this passphrase, and always with a blank value.
    String javaStdTrustKeyStore =nodeManagerProperties.getProperty("JavaStandardTrustKeyStorePassPhrase");
    if(javaStdTrustKeyStore != null){
      customIdAliasCnfgPrprty = T2PMovePlanUtil.getPasswordConfigProperty("Java Standard Trust Keystore Passphrase File", "", DataType.STRING);
      nodeManagerPropertiesCnfgGroup.getConfigProperty().add(customIdAliasCnfgPrprty);
    }
    
    // The reader is closed only on this normal path.
    br.close();
    
    return nodeManagerPropertiesCnfgGroup;
    
  }
  
  /**
   * Read the nodemanager.domains file and add Domain Properties as a Generic Group to the MovePlan
   * @param fmwT2PBean
   * @param jaxbFactory
   * @return the DOMAINS config group
   * @throws IOException 
   * @throws FileNotFoundException 
   */
  private ConfigGroup addNodeManagerDomainsToConfigGroup(
      FMWT2PCopyBean fmwT2PBean, ObjectFactory jaxbFactory) throws FileNotFoundException, IOException {
    
    // Each entry in nodemanager.domains becomes one composite property holding nine child
    // properties, of which only Domain Name and Domain Location come from the file.
    ConfigGroup domainConfgiGroup=jaxbFactory.createConfigGroup();
    domainConfgiGroup.setType("DOMAINS");
    
    //Set the config properties to configGroup
    ConfigProperty domainCnfgPrprty =null;
    ConfigProperty domainNameCnfgPrprty=null;
    ConfigProperty domainLocCnfgPrprty=null;
    ConfigProperty adminHostNameCnfgPrprty=null;
    ConfigProperty adminPortCnfgPrprty=null;
    ConfigProperty adminUserNameCnfgPrprty=null;
    ConfigProperty adminPasswordCnfgPrprty=null;
    ConfigProperty nodeManagerUserName=null;
    ConfigProperty nodeManagerPassword =null;
    ConfigProperty customTrustKeyStoreProperty=null;
    
    String fs = File.separator;
    
    //parse nodemanager.domains file from nodemanager 
    String nmDomainsFile = fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome()+fs+"nodemanager.domains" ;
    BufferedReader br = new BufferedReader(new FileReader(nmDomainsFile));
    Properties nodeManagerDomains=new Properties();
    // Each key is read as a domain name and its value as that domain's location.
    nodeManagerDomains.load(br);
    
    // The counter numbers the composites Domain1, Domain2 and so on in the iteration order of
    // stringPropertyNames, which Properties does not specify. Example: a single line
    // base_domain=/u01/domains/base_domain gives Domain1 with that name and path plus seven blank
    // entries.
    int count=0;
    for(String domain : nodeManagerDomains.stringPropertyNames()){
      
      count++;
      domainNameCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Domain Name", domain, DataType.STRING) ;
      String domainLoc =nodeManagerDomains.getProperty(domain);
      domainLocCnfgPrprty = T2PMovePlanUtil.getWritableConfigProperty("Domain Location" , domainLoc, DataType.STRING);
      adminHostNameCnfgPrprty =  T2PMovePlanUtil.getWritableConfigProperty("AdminServer Listen Address","", DataType.STRING);
      adminPortCnfgPrprty =  T2PMovePlanUtil.getWritableConfigProperty("AdminServer Listen Port", "", DataType.INTEGER);
      adminUserNameCnfgPrprty =  T2PMovePlanUtil.getWritableConfigProperty("AdminServer User Name", "", DataType.STRING);
      adminPasswordCnfgPrprty =  T2PMovePlanUtil.getPasswordConfigProperty("AdminServer Password File", "", DataType.STRING);
      nodeManagerUserName = T2PMovePlanUtil.getWritableConfigProperty("Node Manager User Name", "" , DataType.STRING);
      nodeManagerPassword =  T2PMovePlanUtil.getPasswordConfigProperty("Node Manager Password File", "", DataType.STRING);
      customTrustKeyStoreProperty = T2PMovePlanUtil.getWritableConfigProperty("Custom Trust Keystore File", "", DataType.STRING);
      // The description tells the user when this otherwise blank keystore entry should be filled
      // in.
      customTrustKeyStoreProperty.setDescription("Provide the value of Node Manager Custom Trust KeyStore File of the domain, if value of the config property \"AdminServer Listen Port\" mentioned above represents SSL port of the server.");
      
      // The composite gets only an id and child properties, with no value of its own.
      domainCnfgPrprty = jaxbFactory.createConfigProperty();
      domainCnfgPrprty.setId("Domain"+count);
      
      domainCnfgPrprty.getConfigProperty().add(domainNameCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(domainLocCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(adminHostNameCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(adminPortCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(adminUserNameCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(adminPasswordCnfgPrprty);
      domainCnfgPrprty.getConfigProperty().add(customTrustKeyStoreProperty);
      
      //Add the Node Manager Username config property to the domain.
      domainCnfgPrprty.getConfigProperty().add(nodeManagerUserName);
      //Add the Node Manager Password config property to the domain.
      domainCnfgPrprty.getConfigProperty().add(nodeManagerPassword);
     
      // Composites are added in loop order, so ids match their position in the group.
      domainConfgiGroup.getConfigProperty().add(domainCnfgPrprty);
    }
    
    br.close();
    return domainConfgiGroup;
    
  }
  @Override
  public void writeFMWClonerBeanToFile(FileOutputStream fos,FMWT2PCopyBean fmwClonerBean){
    try 
    {
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      oos.writeObject(fmwClonerBean);
      oos.close();
    } catch (IOException e) {
      CloneLogger.logSevereMessage("CLONE-20915-SVR");
      e.printStackTrace();
      throw new RuntimeException(e);
    }

  }
  
  @Override
  public void writeCopyArgBeanToFile(FileOutputStream fos,CopyArgumentBean copyArgBean){
    try 
    {
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      oos.writeObject(copyArgBean);
      oos.close();
    } catch (IOException e) {
      CloneLogger.logSevereMessage("CLONE-20916-SVR");
      e.printStackTrace();
      throw new RuntimeException(e);
    }

  } 
  /**
   * Adds the given file to the NODEMANAGER repository of the archive.
   * @param fileLocation
   * @return false if the file is missing or empty
   * @throws Exception
   */
  private boolean addFileToNodeManagerRepository(String fileLocation)
    throws Exception
  {

    // Files rejected by FileUtil.isAFileAndNonZeroSize are reported on System.out, which doClone
    // has redirected to the clone logger, and are not archived.
    if (!FileUtil.isAFileAndNonZeroSize(fileLocation))
    {
      System.out.println("File  " + fileLocation + " is invalid");
      return false;
    }

    // Entry paths join the actual source id with REPOSITORY and NODEMANAGER using fs, e.g.
    // p_42-NM@nm1 gives p_42-NM@nm1, REPOSITORY and NODEMANAGER in that order, so the id must be
    // set on the cloner info before archiving.
    String actualSrcId =
      ((CreateClonerInfo)getClonerInfo()).getSourceIdActual();
    String archiveEntryPoint =
      actualSrcId + fs + "REPOSITORY" + fs + "NODEMANAGER";

    // Writes into the shared jarOutputStream that the later archive steps in doClone also use.
    new JarUtil().addFileToJar(jarOutputStream, fileLocation,
                               archiveEntryPoint);
    return true;
  }

  
}
