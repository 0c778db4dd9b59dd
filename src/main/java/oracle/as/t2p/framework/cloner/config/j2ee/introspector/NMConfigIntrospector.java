/*
 * Builds the move-plan config group that describes a domain's Node Manager settings, and archives
 * the Node Manager start wrapper script when it exists. getNodeManagerConfigProperties first calls
 * initializeNMConfig. That either falls back to a manual setup when the init-info metadata files
 * are missing, or runs a generated WLST script whose output fills the nmHome and nmType fields.
 * The group then gets home, user name and password entries. For any type other than manual setup,
 * it also gets listen and keystore entries from nodemanager.properties. Because the fields carry
 * state between these calls, initializeNMConfig must run before anything reads nmHome or nmType.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.nodemanager.constants.NodeManagerIntrospectorConstants;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.constant.T2PConstants;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.T2PUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;

public class NMConfigIntrospector {

	/**
	 * Set by initializeNMConfig, either to "ManualNodeManagerSetup" or to the NM_TYPE value
	 * written by the WLST script; it decides which home entry is added and whether properties and
	 * the wrapper script are read.
	 */
	private String nmType;
	
	private String nmHome;
	
	/**
	 * Starts true and is only ever cleared, by isNMMetaDataPresent(String); it decides whether an
	 * empty Node Manager home is fatal or only a warning.
	 */
	private boolean isNMMetaDataPresent = true;

	public NMConfigIntrospector() {
		super();
	}

	/**
	 * Returns the "Node Manager Config" group, or throws when the home is empty while metadata
	 * exists, when the type is empty, or when reading the WLST output or nodemanager.properties
	 * fails; the resolved type is also stored in the bean's component properties.
	 */
	public ConfigGroup getNodeManagerConfigProperties(
			final FMWT2PCopyBean fmwT2PBean, final String actualSrcId,
			final JarOutputStream jarOutputStream) throws Exception {
		ConfigGroup nmCfgGrp = null;
		try {

			final CopyArgumentBean copyBean = fmwT2PBean.getCopyArgumentBean();
			final String sourceDomainLoc = copyBean.getSourceDomainLocation();
			// Must run before the checks below, since it is what assigns nmHome and nmType.
			initializeNMConfig(sourceDomainLoc,copyBean.getSourceMiddlewareHome());

			CloneLogger.logTraceMessage("Node Manager Home = " + nmHome);
			CloneLogger.logTraceMessage("Node Manager Type = " + nmType);
			// Node Manager Home
			if(StringUtil.isEmpty(nmHome)){
				if(isNMMetaDataPresent) {
					CloneLogger.logErrorCauseAction("CLONE-20625");
					throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20625-CAUSE"));
				}else{
					CloneLogger.logErrorCauseActionAsWarning("CLONE-20651");
				}
			}
			
			// The fallback always sets a type, so this fires only when the script's properties
			// file has no or an empty NM_TYPE.
			if(StringUtil.isEmpty(nmType)){
				CloneLogger.logErrorCauseAction("CLONE-20626");
				throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20626-CAUSE"));
			}
			final ObjectFactory jaxbFactory = new ObjectFactory();
			// Creating a config group Node Manager Config
			nmCfgGrp = jaxbFactory.createConfigGroup();
			nmCfgGrp.setType("Node Manager Config");
			
			if( "CustomLocationNodeManager".equalsIgnoreCase(nmType)){
				final ConfigProperty cfgProperty = T2PMovePlanUtil
						.getWritableConfigProperty("Node Manager Home", nmHome,
								DataType.STRING);
				nmCfgGrp.getConfigProperty().add(cfgProperty);
			}
			
			// For manual setup the home is optional: a missing value becomes an empty writable
			// entry with a description telling the user what an empty value means.
			if( "ManualNodeManagerSetup".equalsIgnoreCase(nmType)){
				final ConfigProperty cfgProperty = T2PMovePlanUtil
						.getWritableConfigProperty("Node Manager Home", StringUtil.isNotEmpty(nmHome)?nmHome:"",
								DataType.STRING);
				if(!StringUtil.isNotEmpty(nmHome)) {
					cfgProperty.setDescription("NodeManagerHome is an optional property. If an existing NodeManagerHome is provided, the domain"
										+ " will be enrolled with that else NodeManager configuration will be skipped.");
				}
				nmCfgGrp.getConfigProperty().add(cfgProperty);
			}

			// NodeManagerUsername
			ConfigProperty cfgProperty = T2PMovePlanUtil
					.getWritableConfigProperty("Node Manager User Name", "",
							DataType.STRING);
			nmCfgGrp.getConfigProperty().add(cfgProperty);
			// NodeManagerPassword
			cfgProperty = T2PMovePlanUtil.getPasswordConfigProperty(
					"Node Manager Password File", "", DataType.STRING);
			nmCfgGrp.getConfigProperty().add(cfgProperty);
			// Manual setup skips reading nodemanager.properties and archiving; for the other types
			// nmHome must hold nodemanager.properties or addNMPropertiestoConfigGroup throws
			// CLONE-20610.
			if(!"ManualNodeManagerSetup".equalsIgnoreCase(nmType))
			{
			this.addNMPropertiestoConfigGroup(nmHome, nmCfgGrp,fmwT2PBean);
			this.archiveFiles(actualSrcId,jarOutputStream);
			}

			fmwT2PBean.getComponentProperties()
					.put("NodeManagerType", nmType);
		} catch (Exception e) {
			// The exception is rethrown unchanged after printing, so callers still see the
			// original type.
			e.printStackTrace();
			throw e;
		}
		return nmCfgGrp;
	}
	/**
	 * Generates a WLST script that reads the domain, asks for the Node Manager type and home, and
	 * writes them as NM_HOME and NM_TYPE lines to nm.properties under the temp location. The
	 * script runs from oracle_common under the middleware home, and the file is loaded back into
	 * the fields.
	 */
	private void initializeNMConfig(String sourceDomainLoc,String middlewareHome)  throws IOException, Exception{
		if (!isNMMetaDataPresent(sourceDomainLoc)) {
			CloneLogger.logTraceMessage("Either config-nodemanager.xml or nodemanager-properties.xml is missing under "+ sourceDomainLoc + File.separator + "init-info");
			// Returns before any script runs, so nmHome keeps its earlier value, which is null on
			// a new instance.
			nmType="ManualNodeManagerSetup";
			CloneLogger.logTraceMessage("Setting the nmType to "+nmType);
			return;	
		}
		StringBuffer strBuff = new StringBuffer();
		String  propsFile = new StringBuilder().append(CloningConstants.TEMP_LOCATION).append("/").append("nm.properties").toString();
		CloneLogger.logTraceMessage("Properties file = " + propsFile);
		String tmpPropsFile = T2PUtil.convertToWindowsStyle(propsFile);

		strBuff.append(DomainConfigScriptGenerator.generateScriptImports());
		strBuff.append("\n");
		sourceDomainLoc = T2PUtil.convertToWindowsStyle(sourceDomainLoc);		
		strBuff.append("readDomain('" + sourceDomainLoc + "')");
		strBuff.append("\nnmType=getNodeManagerType()");
		strBuff.append("\nnmHome=getNodeManagerHome()");
		strBuff.append("\n");
		strBuff.append("f=open('" + tmpPropsFile + "','w')");
		strBuff.append("\n");
		strBuff.append("f.write('NM_HOME='+nmHome)");
		strBuff.append("\n");
		// The doubled backslash puts the two characters \n into the Python literal, so the file
		// gets NM_TYPE on its own line, for example "NM_HOME=<home>" then "NM_TYPE=<type>".
		strBuff.append("f.write('\\nNM_TYPE='+nmType)");

		CloneLogger.logTraceMessage(strBuff.toString());
		WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
		int returnValue = wlstUtil
				.executePyScript(
						middlewareHome + File.separator + "oracle_common",
						DomainConfigScriptGenerator.createPyScript(strBuff));
		
		// Both a zero exit code and the existence of the output file are required; otherwise
		// CLONE-20627 is thrown.
		if (returnValue == 0 && (new File(propsFile).exists())) {
			// On Windows the file contents are passed through convertToWindowsStyle and rewritten
			// before Properties parses them.
			if(T2PConstants.isWindows) {
				StringBuffer propFileContent = FileUtil.getFileContentASStringBuffer(propsFile);
				if(propFileContent != null) {
					String updatedContent  = T2PUtil.convertToWindowsStyle(propFileContent.toString());
					FileUtil fUtil = new FileUtil();
					fUtil.writeStringToAFile(updatedContent, new File(propsFile));
				}
			}
			
			Properties props = getNodeManagerProperties(propsFile);
			// A missing key yields null here, which the caller's isEmpty checks then treat as
			// empty.
			nmHome = props.getProperty("NM_HOME");
			nmType = props.getProperty("NM_TYPE");
		}else{
			throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20627-CAUSE"));
		}
		

	}

	/**
	 * This method checks if the required nodemanager metadata files present on disk
	 * @param domainLoc - source domain location
	 * @return
	 */
	private boolean isNMMetaDataPresent(final String domainLoc) {
		// A missing domain directory counts the same as missing metadata; both init-info files
		// must exist as regular files for a true result.
		final File domainHome = new File(domainLoc);
		if (domainHome.exists()) {
			final File initInfoNMProp = new File(domainLoc + File.separator
					+ NodeManagerIntrospectorConstants.DOMAIN_INIT_INFO_NM_PROPERTIES);
			final File initInfoConfigNM = new File(domainLoc + File.separator
					+ NodeManagerIntrospectorConstants.DOMAIN_INIT_INFO_CONFIG_NM);

			if ((initInfoNMProp.exists() && initInfoNMProp.isFile())
					&& (initInfoConfigNM.isFile() && initInfoConfigNM.exists())) {
					return true;
			}
		}
		// Side effect: clearing the field turns an empty home in getNodeManagerConfigProperties
		// into a warning instead of an error.
		isNMMetaDataPresent=false;
		return false;
	}

	/**
	 * Read the nodemanager.properties file from Node Managers location.
	 * Store the properties in the config group.
	 * 
	 * @param nmHome
	 *            Node Manager home directory
	 * @throws FMWT2PCopyConfigException,
	 *             FileNotFoundException, IOException
	 */
	private void addNMPropertiestoConfigGroup(final String nmHome,final ConfigGroup cfgGroup,final FMWT2PCopyBean fmwT2PBean)
			throws FMWT2PCopyConfigException, FileNotFoundException,
			IOException {
		// Reads nodemanager.properties from nmHome and appends listen and identity entries to
		// cfgGroup. It also records NMCustomIdentityAndCustomTrust in the bean when SecureListener
		// is absent or "true".
		final String nmPropertiesFile = nmHome + File.separator + "nodemanager.properties";
		CloneLogger.logTraceMessage("nodemanager.properties file location is "
				+ nmPropertiesFile);
		if(!new File(nmPropertiesFile).exists()) {
			CloneLogger.logErrorCauseAction("CLONE-20610");
			throw new FMWT2PCopyConfigException(ResourceUtil.getMessage("CLONE-20610-CAUSE"));
		}
		final Properties nodeManagerProperties = getNodeManagerProperties(nmPropertiesFile);
		ConfigProperty cfgProperty = null;
		
		// ListenAddress
		String nodeManagerHostName = nodeManagerProperties.getProperty("ListenAddress");

		// Absent keys still produce an entry with an empty value, so Listen Address and Listen
		// Port are always present.
		if (nodeManagerHostName != null) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Listen Address", nodeManagerHostName, DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}else{
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Listen Address", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		// ListenPort
		String nodeManagerListenPort = nodeManagerProperties.getProperty("ListenPort");
		if (nodeManagerListenPort != null) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty(
					"Listen Port", nodeManagerListenPort, DataType.INTEGER);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}else{
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Listen Port", "", DataType.INTEGER);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		// When SecureListener is absent or "true", KeyStores that is missing or not
		// NMCustomIdentityAndCustomTrust sets addCustomIdentityProps and records "false".
		// Otherwise it records "true" and leaves the flag off. Any other SecureListener value,
		// such as "false", records nothing and leaves the flag off.
		final String secureListener = nodeManagerProperties.getProperty("SecureListener");
		boolean addCustomIdentityProps = false;
		if(secureListener == null){
			CloneLogger.logTraceMessage("SecureListener property is not configured");
			String keyStoreType = nodeManagerProperties.getProperty("KeyStores");
			if(keyStoreType == null){		
				addCustomIdentityProps = true;
				fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
			}else{
				if(!"NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
					addCustomIdentityProps = true;
					fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
				}
				else if("NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
					fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "true");
				}
			}
		}
		else if("true".equalsIgnoreCase(secureListener)){
			String keyStoreType = nodeManagerProperties.getProperty("KeyStores");
				if(keyStoreType == null){		
					addCustomIdentityProps = true;	
					fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
				}else{
					if(!"NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
						addCustomIdentityProps = true;
						fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "false");
					}else if("NMCustomIdentityAndCustomTrust".equalsIgnoreCase(keyStoreType)){
						fmwT2PBean.getComponentProperties().put("NMCustomIdentityAndCustomTrust", "true");
					}
				}
		}		
		//CustomIdentityKeyStoreFileName
		String customIdentityKeyStoreFileName =nodeManagerProperties.getProperty("CustomIdentityKeyStoreFileName");
		// A configured keystore file keeps its value and gets an empty passphrase file entry;
		// without one, both entries are added empty only when the flag is set.
		if(customIdentityKeyStoreFileName != null) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", customIdentityKeyStoreFileName, DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
			cfgProperty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		else if(addCustomIdentityProps ) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Keystore File", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
			cfgProperty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Keystore Passphrase File", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}	
		//CustomIdentityPrivateKey
		String privateKeyPassPhrase =nodeManagerProperties.getProperty("CustomIdentityPrivateKeyPassPhrase");
		// The private key passphrase file entry is always empty, because only the presence of the
		// source value matters.
		if(privateKeyPassPhrase != null || addCustomIdentityProps ) {
			cfgProperty = T2PMovePlanUtil.getPasswordConfigProperty("Custom Identity Private Key Passphrase File", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		//CustomIdentityAlias
		String customIdAlias = nodeManagerProperties.getProperty("CustomIdentityAlias");
		if(customIdAlias != null) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", customIdAlias, DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		else if(addCustomIdentityProps ) {
			cfgProperty = T2PMovePlanUtil.getWritableConfigProperty("Custom Identity Private Key Alias", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
		//Java Standard Trust 
		String javaStdTrustKeyStore =nodeManagerProperties.getProperty("JavaStandardTrustKeyStorePassPhrase");
		// Added only when the source configures a standard trust passphrase; the flag has no
		// effect here.
		if(javaStdTrustKeyStore != null ) {
			cfgProperty = T2PMovePlanUtil.getPasswordConfigProperty("Java Standard Trust Keystore Passphrase File", "", DataType.STRING);
			cfgGroup.getConfigProperty().add(cfgProperty);
		}
	}
	
	/**
	 * This method return the Properties constructed out of nodemanager.properties
	 * @param nmPropertiesFile 
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private Properties getNodeManagerProperties(String nmPropertiesFile) throws FileNotFoundException, IOException {
		// Properties.load parses key=value lines; a missing file raises FileNotFoundException from
		// the FileReader.
		BufferedReader br = new BufferedReader(new FileReader(nmPropertiesFile));
		Properties nodeManagerProperties = new Properties();
		nodeManagerProperties.load(br);
		br.close();
		return nodeManagerProperties;
	}

	/**
	 * Archive the Node Manager start script, if present.
	 * 
	 * @param actualSrcId source id used as the archive entry prefix
	 * @return
	 * @throws Exception
	 */
	private boolean archiveFiles(final String actualSrcId,final JarOutputStream jarOutputStream)
			throws Exception {
		// Stays true when the wrapper script is absent; false only when it exists but is not a
		// non-empty regular file.
		boolean retVal = true;
        String nmStartScriptFilePath=nmHome + File.separator + "startNodeManagerWrapper.sh";
        if(new File(nmStartScriptFilePath).exists()) {
            retVal = addFileToNodeManagerRepository(nmStartScriptFilePath,actualSrcId,jarOutputStream);
            if (!retVal) {
                return retVal;
            }
        }
        CloneLogger.logTraceMessage("startNodeManagerWrapper location = "  + nmStartScriptFilePath);
        return retVal;
	}

	/**
	 * This method adds file to the archive under REPOSITORY/NODEMANAGER location
	 * @param fileLocation
	 * @return
	 * @throws Exception
	 */
	private boolean addFileToNodeManagerRepository(final String fileLocation,
			final String actualSrcId, final JarOutputStream jarOutputStream)
			throws Exception {
		if (!FileUtil.isAFileAndNonZeroSize(fileLocation)) {
			CloneLogger.logTraceMessage("File  " + fileLocation + " is invalid");
			return false;
		}
		// With actualSrcId "src1" on a Unix host this gives "src1/REPOSITORY/NODEMANAGER";
		// File.separator makes it use backslashes on Windows.
		final String archiveEntryPoint = actualSrcId + File.separator
				+ "REPOSITORY" + File.separator + "NODEMANAGER";
		CloneLogger.logTraceMessage("Archive entry point = "
				+ archiveEntryPoint);
		new JarUtil().addFileToJar(jarOutputStream,
				fileLocation, archiveEntryPoint);
		return true;
	}
}
