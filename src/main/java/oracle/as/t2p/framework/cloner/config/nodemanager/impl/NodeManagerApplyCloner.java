/*
 * Clones a node manager onto a target host. doClone runs eight steps in a fixed order: check the
 * target home, read the source beans and move plan, extract nodemanager.properties and the start
 * wrapper files from the archive, rewrite them with the target homes, listen address, port and
 * encrypted passphrases, check that the port is free, verify every domain's admin server and
 * credentials, and then run a generated WLST script per domain that sets node manager credentials
 * and calls nmEnroll. Instance fields carry values from earlier steps to later ones, so the steps
 * cannot be reordered. Any failure makes doClone return -1.
 */
package oracle.as.t2p.framework.cloner.config.nodemanager.impl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.MBeanServerConnection;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

import oracle.as.t2p.framework.cloner.ApplyCloner;
import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.EncryptionUtilsHelper;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.PasswordUtil;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MovePlanGenerator;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.PortUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PValidationUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.as.t2p.sdk.util.WlsJmxConnectorImpl;

public class NodeManagerApplyCloner extends ApplyCloner {

	/**
	 * Read from the archive by populateBean; its move plan location is pointed at the temporary
	 * moveplan.xml extracted there.
	 */
	private CopyArgumentBean copyBean;
	/**
	 * Target home taken from the paste bean at the start of doClone; every file this class writes
	 * is placed under it.
	 */
	private String nodeManagerHome;
	/**
	 * Path of nodemanager.properties under the home, set once validateParams has passed.
	 */
	private String nodeManagerPropertiesFilePath;
	/**
	 * Set by updateStartNodeManagerWrapper from the paste bean's node manager home.
	 */
	private String startNodeManagerWrapperPath;
	/**
	 * Stays empty until deriveRequiredProperties fills it; the wrapper rewrite, the script paths
	 * and password encryption all read it.
	 */
	private String mwHome = "";
	/**
	 * Derived from mwHome; it is used to load weblogic.jar, to open JMX connections and to run
	 * WLST.
	 */
	private String wlsHome = "";
	/**
	 * Derived from the product properties under mwHome; written as both javaHome and JavaHome
	 * (with a jre suffix) into nodemanager.properties.
	 */
	private String javaHome = "";
	/**
	 * Filled only from the move plan's "Listen Address"; while it is empty, the local-address
	 * check in updateNodeManagerPropertiesFile is skipped.
	 */
	private String listenAddress = "";
	/**
	 * Stays -1 until "Listen Port" is parsed. Step 7 and the socket bind test in
	 * updateNodeManagerPropertiesFile both use this value.
	 */
	private int nmPort = -1;

	/**
	 * Result codes of verifyAdminServerCredentialsAndRunningState. The caller collects NOT_RUNNING
	 * domains and aborts at once on CREDENTIALS_INCORRECT.
	 */
	private static final int SERVER_STATE_RUNNING = 0;
	private static final int SERVER_CREDENTIALS_INCORRECT = 1;
	private static final int SERVER_NOT_RUNNING = 2;

	/**
	 * @param clonerInfo
	 */
	public NodeManagerApplyCloner(NodeManagerApplyClonerInfo clonerInfo) {
		// The stored info is read back later through a cast to ApplyClonerInfo to get the paste
		// bean and the actual source ID.
		super(clonerInfo);
	}

	/**
	 * Returns 0 only when every step succeeds. Each failing step throws, so control reaches the
	 * single catch, which logs CLONE-20935-SVR and returns -1.
	 */
	@SuppressWarnings("unused")
	@Override
	protected int doClone() {

		// Set up CloneLogger.
		CloneLogger logger = new CloneLogger();

		try {
			// Routes System.out and System.err into the clone log, so that printStackTrace calls
			// and the println calls in the helpers end up there; the finally block undoes this.
			logger.setSystemOutErrToCloneLogger();

			// The paste bean carries the target homes, the move plan and the component property
			// map that the later steps read and change.
			FMWT2PPasteBean applyArgumentBean = ((ApplyClonerInfo) clonerInfo).getFMWClonerBean();
			nodeManagerHome = applyArgumentBean.getPasteArgumentBean().getTargetNodeManagerHome();

			boolean success = true;

			//
			// step 1. Run the eligibility check.  This implicitly verify the command
			//         line params, too.
			//
			success = validateParams();

			// validateParams fails when the home is blank, is an existing file, is a non-empty
			// directory, or cannot be created. Nothing has been extracted at that point.
			if (!success) {
				CloneLogger.logErrorCauseAction("CLONE-20604");
				throw new Exception("Error while validating command line parameters. Check log for more details.");
			}

			//Anything below this line assumes that the node manager home has been created. Use
			//CloneLogger.logErrorCauseAction() to add errors or info messages.
			nodeManagerPropertiesFilePath = nodeManagerHome + File.separator + "nodemanager.properties";

			//
			// step 2. Populate copy bean and move plan
			//
			populateBean(applyArgumentBean);

			//
			// step 3. Extract contents of archive
			//
			success = unarchiveFiles();

			//
			// step 4. Extract required information
			//
			success = deriveRequiredProperties(applyArgumentBean);

			// unarchiveFiles returns true whenever it returns, and its failures come back as
			// exceptions. So only deriveRequiredProperties decides this check.
			if (!success)
			{
				CloneLogger.logSevereMessage("CLONE-20935-SVR", new Object[] {nodeManagerHome});
				throw new Exception("Error while trying to derive Web Logic Server Home and Java Home. Check log for more details.");
			}

			//
			// step 5. Configure nodemanager.properties
			//
			load_jars();												// Required here
			//After load_jars WebLogic Keystore Utility Class is loaded into Classpath.
			//Check if Source ID has Custom Trust then set the boolean to false so that Invalid files
			//are not set in nodemanager.properties

			boolean validateCustomStore = true;
			// The flag comes from the source bean properties merged in by populateBean. Only the
			// value "false", in any case, turns strict custom identity checking off; a missing key
			// keeps it on.
			if(applyArgumentBean.getComponentProperties() != null)
			{
				if(applyArgumentBean.getComponentProperties().containsKey("NMCustomIdentityAndCustomTrust"))
				{
					String isSrcCustomTrust = (String) applyArgumentBean.getComponentProperties().get("NMCustomIdentityAndCustomTrust");
					CloneLogger.logTraceMessage("Is source custom trust : "+isSrcCustomTrust);

					if("false".equalsIgnoreCase(isSrcCustomTrust))
					{
						validateCustomStore = false;
					}
				}
			}

			//Get location of any existing DOmain
			String anyDomainLoc = getAnyExistingDomainLocationFromMovePlan(applyArgumentBean.getMovePlan());

			//Now update Node Manager Properties file
			success = updateNodeManagerPropertiesFile(applyArgumentBean.getMovePlan(),validateCustomStore, anyDomainLoc);

			// Besides writing the file, this call sets nmPort and listenAddress, which the port
			// check below depends on.
			if (!success)
			{
				CloneLogger.logSevereMessage("CLONE-20935-SVR", new Object[] {nodeManagerHome});
				throw new Exception("Error while updating nodemanager.propertiesfile.");
			}

			//
			// step 6. Configure startNodeManagerWrapper.sh
			//
			updateStartNodeManagerWrapper(applyArgumentBean);

			//
			// step 7. Check to see if port specified in nodemanager.properties is available
			//
			CloneLogger.logInfo("CLONE-23520-INFO", new Object[] {nmPort});

			//Check the port number specified;
			if(!new PortUtil().isPortAvailable(null, nmPort))
			{
				// The port is checked with a null host. An occupied port logs CLONE-20516 with the
				// port number as the cause argument.
				CloneLogger.logErrorCauseAction("CLONE-20516", (Object[]) null, new Object[] {nmPort}, (Object[]) null);
				CloneLogger.logSevereMessage("CLONE-20935-SVR", new Object[] {nodeManagerHome});
				throw new Exception("Port "+nmPort+"not available for Node Manager.");
			}


			CloneLogger.logInfo("CLONE-23521-INFO");

			//
			// step 8. Run nmEnroll on all domains
			//
			success = registerNodeManagerForEachDomain(applyArgumentBean.getMovePlan());

			// Every domain is verified before any is enrolled, so one failing domain stops
			// enrollment for all of them.
			if(!success)
			{
				CloneLogger.logSevereMessage("CLONE-20935-SVR", new Object[] {nodeManagerHome});
				throw new Exception("Error while registering Node Manager with each domain. Check log for more details.");
			}


		}
		catch (Exception e) {
			// The stack trace goes into the clone log because the redirection is still active. The
			// unset here runs before the finally block repeats it.
			e.printStackTrace();
			CloneLogger.logSevereMessage("CLONE-20935-SVR", new Object[] {nodeManagerHome});
			logger.unSetSystemOutErrToCloneLogger();
			return -1;
		}
		finally {
			logger.unSetSystemOutErrToCloneLogger();
		}
		// Reached only when no step threw.
		return 0;
	}

	/**
	 * Requires the home to be an empty directory, creating it and its parents when it is absent.
	 * For example, an existing directory holding one file logs CLONE-20509 and returns false.
	 */
	private boolean validateParams()
	{
		if(nodeManagerHome == null || nodeManagerHome.trim().equals(""))
		{
			CloneLogger.logInfo("CLONE-23522-INFO");
			return false;
		}

		//Ensure location exists, if not create it else ensure its empty
		File nodeManagerDir = new File(nodeManagerHome);

		if (nodeManagerDir.exists())
		{
			if(!nodeManagerDir.isDirectory())
			{
				CloneLogger.logErrorCauseAction("CLONE-20508", (Object[]) null, new Object[] { nodeManagerHome }, (Object[]) null);
				return false;
			}

			File[] fileList = nodeManagerDir.listFiles();

			// Any entry, hidden files and subdirectories included, makes the directory count as
			// non-empty.
			if(fileList.length > 0)
			{
				CloneLogger.logErrorCauseAction("CLONE-20509", (Object[]) null, new Object[] { nodeManagerHome }, (Object[]) null);
				return false;
			}
		}
		else
		{
			//Create directory
			boolean isCreated = nodeManagerDir.mkdirs();

			// mkdirs returns false when any part of the path cannot be created; the home is left
			// as it was.
			if(!isCreated)
			{
				CloneLogger.logInfo("CLONE-23502-INFO", new Object[] { nodeManagerHome });
				return false;
			}
		}

		return true;
	}

	/**
	 * Extracts nodemanager.properties, startNodeManagerWrapper.sh and startNodeManagerWrapper.txt
	 * from the archive's node manager section into the home. Permissions are set between the first
	 * extraction and the second.
	 */
	private boolean unarchiveFiles() throws Exception
	{
		CloneLogger.logInfo("CLONE-23502-INFO", new Object[] { nodeManagerHome });

		//extract nodemanager.properties from archive
		@SuppressWarnings("unused")
		String retNodeManagerFileLoc = extractFileFromNodeManagerRepository("nodemanager.properties", nodeManagerHome);

		//Set permissions 600
		try{
		   // Limits the properties file to owner read and write right after extraction. Any
		   // Throwable is swallowed, so a platform without permission support does not stop
		   // cloning.
		   setPermissions(nodeManagerPropertiesFilePath, "600");
		}catch(java.lang.Throwable t){
		            // do nothing
		}

		//extract startnodemanager.sh from the archive
		@SuppressWarnings("unused")
		String retStartScriptLoc = extractFileFromNodeManagerRepository("startNodeManagerWrapper.sh", nodeManagerHome);

		//extract startnodemanager.txt from the archive
		@SuppressWarnings("unused")
		String retStartScriptTxtLoc = extractFileFromNodeManagerRepository("startNodeManagerWrapper.txt", nodeManagerHome);

		return true;
	}

	/**
	 * Reads the source bean and the copy argument bean from the archive, merges the source
	 * component properties into the target bean, and attaches a move plan. That plan comes from
	 * the move plan file when no topology plan is given, and otherwise is derived from the
	 * topology plan and the archive.
	 */
	private void populateBean(FMWT2PPasteBean applyArgumentBean) throws Exception
	{
		//Extract MW Bean from Jar
		String createFMWT2PBeanLoc = extractFMWClonerBeanFromJar();

		//Extract copy Argument Bean from Jar
		String createCopyArgBeanLoc = extractCopyArgBeanFromJar();

		//Populate Common bean with Source Component List
		FMWT2PCopyBean createArgumentBean = readFMWClonerBeanFromFile(new FileInputStream(createFMWT2PBeanLoc));

		CloneLogger.logTraceMessage(" Adding all source coponent properties of target component property map.");
		// putAll replaces any target entry whose key also appears in the source map, so source
		// values win.
		applyArgumentBean.getComponentProperties().putAll(createArgumentBean.getComponentProperties());

		//Populate copy bean
		copyBean =  readCopyArgFromFile(new FileInputStream(createCopyArgBeanLoc));

		//Extract move plan from archive to temp location
		@SuppressWarnings("unused")
		String moveplanLoc = extractFileFromRepository("moveplan.xml", CloningConstants.TEMP_LOCATION);

		// copyBean records the temporary copy. The move plan attached to the paste bean below is
		// read from the paste bean's own location, not from this file.
		copyBean.setMoveplanLocation(CloningConstants.TEMP_LOCATION + File.separator + "moveplan.xml");

		// Check if top plan is provided or not
		if (applyArgumentBean.getPasteArgumentBean().getTopologyPlanLocation() == null) {
			// derive move plan details from file
			MovePlan mp = getMovePlan(applyArgumentBean.getPasteArgumentBean().getMovePlanLocation());
			applyArgumentBean.setMovePlan(mp);
		} else {
			CloneLogger.logTraceMessage(
					"Multi archive moveplan was provided. Populating nodemanager specific moveplan from multi archive moveplan ...");
			MovePlan movePlan = 
					new MovePlanGenerator()
					.getMovePlanUsingUpdatedTopologyPlan(
							new File(applyArgumentBean.getPasteArgumentBean().getTopologyPlanLocation()), 
							new File(applyArgumentBean.getPasteArgumentBean().getArchiveLocation()),
							true);
			// A null result ends the clone through the exception, and doClone returns -1.
			if (movePlan == null) {
				throw new Exception("Unable to derive nodemanager specific moveplan from multiArchiveMovePlan "
						+ applyArgumentBean.getPasteArgumentBean().getTopologyPlanLocation());
			}
			applyArgumentBean.setMovePlan(movePlan);
			CloneLogger.logTraceMessage("Nodemanager specific moveplan is derived from multi archive moveplan properly.");
		}

	}

	/**
	 * Looks up the file by exact name inside the archive entries for the actual source ID under
	 * the "NODEMANAGER" search string. A blank argument only prints a message, and the extraction
	 * is still attempted.
	 */
	private String extractFileFromNodeManagerRepository(String fileName, String targetLoction) throws Exception
	{
		if(StringUtil.isEmpty(fileName))
			System.out.println("Filename  "+fileName+" is empty");
		if(StringUtil.isEmpty(targetLoction))
			System.out.println("targetLoction  "+targetLoction+" is empty");

		String actualSrcId = ((ApplyClonerInfo) getClonerInfo()).getSourceIdActual();
		String searchString = "NODEMANAGER";
		String archiveFileLocation = getClonerInfo().getArchiveLocation();

		// Returns whatever path JarUtil reports; every caller here ignores it.
		String extractedFileLoc = new JarUtil().extractExactFileNameToTargetLoc(archiveFileLocation, actualSrcId, searchString, fileName, targetLoction);

		return extractedFileLoc;
	}

	/**
	 * Fills mwHome, then wlsHome and javaHome from it, in that order, because both later values
	 * come from mwHome. The first blank value logs its own info code and returns false, leaving
	 * the later fields unset.
	 */
	private boolean deriveRequiredProperties(FMWT2PPasteBean applyArgumentBean) throws Exception
	{
		//Derive Middleware home from  bean
		mwHome = applyArgumentBean.getPasteArgumentBean().getTargetMiddlewareHome();

		if(mwHome == null || mwHome.trim().equalsIgnoreCase(""))
		{
			CloneLogger.logInfo("CLONE-23503-INFO");
			return false;
		}

		//Derive WLS Home from Middleware home
		wlsHome = new MWHomeUtil().getWeblogicServerHome(mwHome);

		// A blank WebLogic home means the target middleware home has no usable server installation
		// as MWHomeUtil sees it.
		if(wlsHome == null || wlsHome.trim().equalsIgnoreCase(""))
		{
			CloneLogger.logInfo("CLONE-23504-INFO");
			return false;
		}

		//Derive Java Home from product.properties of corresponding Weblogic Server Home
		javaHome = new MWHomeUtil().getJavaHomeFromProductProp(mwHome);

		// Java home is read through the middleware home rather than wlsHome.
		if(javaHome == null || javaHome.trim().equalsIgnoreCase(""))
		{
			CloneLogger.logInfo("CLONE-23505-INFO");
			return false;
		}

		// Records both derived homes in the trace log for diagnosing later WLST or JMX failures.
		CloneLogger.logTrace("CLONE-22286-TRC", new Object[] {wlsHome, javaHome});
		return true;
	}

	/**
	 * Loads the extracted properties and repoints DomainsFile and LogFile at the new home. It
	 * applies the first NODEMANAGER_PROPERTIES group of the move plan, checks that the listen
	 * address belongs to this host, and then deletes the file and writes it again with the Java
	 * and node manager homes. Returns false when the file is missing, the port is invalid, a
	 * strict custom identity value is missing, or the address is not local.
	 */
	private boolean updateNodeManagerPropertiesFile(MovePlan sourceMovePlan, boolean validateCustomTrust, String domainLoc) throws FileNotFoundException, IOException, Exception
	{
		//Open file and get the list of properties
		File nodeManagerPropertiesFile = new File(nodeManagerPropertiesFilePath);

		// unarchiveFiles does not confirm that the extraction found the file, so its absence is
		// first detected here.
		if(!nodeManagerPropertiesFile.exists())
		{
			CloneLogger.logInfo("CLONE-23506-INFO", new Object[] {nodeManagerPropertiesFilePath});
			return false;
		}

		CloneLogger.logInfo("CLONE-23507-INFO", new Object[] {nodeManagerPropertiesFilePath});

		// The reader is kept open until the address check is done and is closed just before the
		// file is deleted.
		BufferedReader br = new BufferedReader(new FileReader(nodeManagerPropertiesFile));

		Properties nodeManagerProperties = new Properties();
		nodeManagerProperties.load(br);

		//Update domain File name
		nodeManagerProperties.setProperty("DomainsFile", nodeManagerHome + File.separator + "nodemanager.domains");

		//Update Log File name
		nodeManagerProperties.setProperty("LogFile", nodeManagerHome + File.separator + "nodemanager.log");

		//Get Move Plan and find config property list
		List<ConfigGroup> configGroupList = sourceMovePlan.getMovableComponent().getMoveDescriptor().getConfigGroup();

		// Groups of other types are skipped, and the break at the end of the body means only the
		// first matching group is applied.
		for(ConfigGroup configGroup : configGroupList)
		{
			String type = configGroup.getType();

			if((type == null) || !type.trim().equalsIgnoreCase("NODEMANAGER_PROPERTIES"))
				continue;

			List<ConfigProperty> configPropertyList = configGroup.getConfigProperty();
			// The custom identity values are collected first and written after the loop only when
			// none of them came out empty, so a partial identity setup never reaches the file.
			String customIdentityFileName = null;
			String customIdentityPassPhrase = null;
			String customIdentityAlias = null;
			String privatekeyPassPhrase = null;
			boolean isAtleastOneValueEmpty = false;
			// Find the list of config property and populate properties file
			for(ConfigProperty configProperty : configPropertyList)
			{
				String name = configProperty.getName();
				String value = configProperty.getValue();

				// Names are matched after trimming and ignoring case; values are used as they are.
				if(name == null)
					continue;

				// Also records the address in listenAddress for the locality check after the loop.
				if(name.trim().equalsIgnoreCase("Listen Address"))
				{
					nodeManagerProperties.setProperty("ListenAddress", value);
					listenAddress = value;
				}
				else if(name.trim().equalsIgnoreCase("Listen Port"))
				{
					// The raw value is stored before it is validated. When validation fails the
					// method returns before the file is rewritten, so the bad value never reaches
					// disk.
					nodeManagerProperties.setProperty("ListenPort", value);

					try
					{
						// For example "5556" gives 5556, while "55x6" fails parsing and logs
						// CLONE-23519.
						nmPort = Integer.parseInt(value);

						// An out-of-range number logs CLONE-20613 with the original text as the
						// cause argument.
						if (!T2PValidationUtil.validatePortValue(nmPort)) {
							CloneLogger.logErrorCauseAction("CLONE-20613", (Object[]) null, new Object[] { value }, (Object[]) null);
							return false;
						}
					}
					catch(NumberFormatException e)
					{
						//Looks like move plan contains invalid port number
						CloneLogger.logInfo("CLONE-23519-INFO");
						e.printStackTrace();
						return false;
					}
					catch (IllegalArgumentException ie) {
						CloneLogger.logErrorCauseAction("CLONE-20613", (Object[]) null, new Object[] { value }, (Object[]) null);
						return false;
					}
				}
				else if(name.trim().equalsIgnoreCase("Custom Identity Keystore File"))
				{
					// In strict mode an empty keystore file name is an error (CLONE-20649).
					// Otherwise it only marks the identity set as incomplete, and no custom
					// identity property is written.
					if(StringUtil.isEmpty(value))
					{
						if(validateCustomTrust)
						{
							CloneLogger.logErrorCauseAction("CLONE-20649", (Object[])null, new Object[] {"Custom Identity Keystore File"}, new Object[] {"Custom Identity Keystore File"});
							return false;
						}
						else
						{
							isAtleastOneValueEmpty=true;
						}
					}
					else
					{
						customIdentityFileName = value;
					}
				}
				else if(name.trim().equalsIgnoreCase("Custom Identity Keystore Passphrase File"))
				{
					// With an empty path in strict mode, extraction is still attempted, and the
					// method fails when it yields no text.
					if(StringUtil.isEmpty(value))
					{
						if(validateCustomTrust)
						{
							String passPhrase = PasswordUtil.extractPasswordFromFile(value, "Custom Identity Keystore Passphrase File");

							if(StringUtil.isEmpty(passPhrase))
								return false;
						}
						else
						{
							isAtleastOneValueEmpty = true;
						}
					}
					else
					{
						// A given path is read at once. An empty result fails in strict mode and
						// otherwise marks the set incomplete.
						customIdentityPassPhrase = PasswordUtil.extractPasswordFromFile(value, "Custom Identity Keystore Passphrase File");

						if(StringUtil.isEmpty(customIdentityPassPhrase))
						{
							if(validateCustomTrust)
								return false;

							isAtleastOneValueEmpty = true;
						}
					}
				}
				else if(name.trim().equalsIgnoreCase("Custom Identity Private Key Passphrase File"))
				{
					// Handled the same way as the keystore passphrase file, but for the private
					// key passphrase.
					if(StringUtil.isEmpty(value))
					{
						if(validateCustomTrust)
						{
							String passPhrase = PasswordUtil.extractPasswordFromFile(value, "Custom Identity Private Key Passphrase File");

							if(StringUtil.isEmpty(passPhrase))
								return false;
						}
						else
						{
							isAtleastOneValueEmpty = true;
						}
					}
					else
					{
						privatekeyPassPhrase = PasswordUtil.extractPasswordFromFile(value, "Custom Identity Private Key Passphrase File");

						if(StringUtil.isEmpty(privatekeyPassPhrase))
						{
							if(validateCustomTrust)
								return false;

							isAtleastOneValueEmpty = true;
						}
					}
				}
				else if(name.trim().equalsIgnoreCase("Custom Identity Private Key Alias"))
				{
					// An empty alias follows the same strict or lenient rule as the keystore file
					// name.
					if(StringUtil.isEmpty(value))
					{
						if(validateCustomTrust)
						{
							CloneLogger.logErrorCauseAction("CLONE-20649", (Object[])null, new Object[] {"Custom Identity Private Key Alias"}, new Object[] {"Custom Identity Private Key Alias"});
							return false;
						}
						else
						{
							isAtleastOneValueEmpty=true;
						}
					}
					else
					{
						customIdentityAlias = value;
					}
				}
				else if(name.trim().equalsIgnoreCase("Java Standard Trust Keystore Passphrase File"))
				{
					// The trust passphrase does not depend on the custom identity set and is
					// written at once. An empty path leaves any archived value untouched.
					if(StringUtil.isNotEmpty(value))
					{
						String trustPassPhrase = PasswordUtil.extractPasswordFromFile(value, "Java Standard Trust Keystore Passphrase File");
						// Encryption runs only when the file yielded text; otherwise encrptPass
						// stays null and the warning branch below runs.
						String encrptPass = StringUtil.isNotEmpty(trustPassPhrase) ? getEncryptedPassword(trustPassPhrase, domainLoc, mwHome) : null;

						if(StringUtil.isNotEmpty(encrptPass))
						{
							nodeManagerProperties.setProperty("JavaStandardTrustKeyStorePassPhrase", encrptPass);
						}
						else
						{
							CloneLogger.logErrorCauseActionAsWarning("CLONE-20207"
									, new Object[] {"JavaStandardTrustKeyStorePassPhrase"}, (Object[])null, new Object[] {"JavaStandardTrustKeyStorePassPhrase"});
							// When encryption or reading fails, the property is blanked instead of
							// keeping the archived value, and a warning is logged.
							nodeManagerProperties.setProperty("JavaStandardTrustKeyStorePassPhrase", "");
						}
					}
				}
			}

			//Now process all the important Custom certificate properties and encrypt the password
			if(!isAtleastOneValueEmpty)
			{
				// KeyStores switches to CustomIdentityAndCustomTrust only when a keystore file
				// name is present.
				if(StringUtil.isNotEmpty(customIdentityFileName))
				{
					nodeManagerProperties.setProperty("CustomIdentityKeyStoreFileName", customIdentityFileName);
					nodeManagerProperties.setProperty("KeyStores", "CustomIdentityAndCustomTrust");
				}

				// Encryption uses the first existing domain location from the move plan, which may
				// be null when none exists on disk.
				if(StringUtil.isNotEmpty(customIdentityPassPhrase))
				{
					String encrptPass = getEncryptedPassword(customIdentityPassPhrase, domainLoc, mwHome);

					if(StringUtil.isNotEmpty(encrptPass))
					{
						nodeManagerProperties.setProperty("CustomIdentityKeyStorePassPhrase", encrptPass);
					}
					else
					{
						CloneLogger.logErrorCauseActionAsWarning("CLONE-20207"
								, new Object[] {"CustomIdentityKeyStorePassPhrase"}, (Object[])null, new Object[] {"CustomIdentityKeyStorePassPhrase"});
						nodeManagerProperties.setProperty("CustomIdentityKeyStorePassPhrase", "");
					}
				}

				if(StringUtil.isNotEmpty(privatekeyPassPhrase))
				{
					String encrptPass = getEncryptedPassword(privatekeyPassPhrase, domainLoc, mwHome);

					if(StringUtil.isNotEmpty(encrptPass))
					{
						nodeManagerProperties.setProperty("CustomIdentityPrivateKeyPassPhrase", encrptPass);
					}
					else
					{
						CloneLogger.logErrorCauseActionAsWarning("CLONE-20207"
								, new Object[] {"CustomIdentityPrivateKeyPassPhrase"}, (Object[])null, new Object[] {"CustomIdentityPrivateKeyPassPhrase"});
						nodeManagerProperties.setProperty("CustomIdentityPrivateKeyPassPhrase", "");
					}

				}

				// The alias is written as it is; it needs no encryption.
				if(StringUtil.isNotEmpty(customIdentityAlias))
				{
					nodeManagerProperties.setProperty("CustomIdentityAlias", customIdentityAlias);

				}
			}
			else
			{
				// Logged when any custom identity value was empty in lenient mode; the archived
				// identity settings stay as they were.
				CloneLogger.logInfo("CLONE-23548-INFO");
			}

			//Done with moveplan so exit loop
			break;
		}

		// An address counts as local when it is a wildcard or loopback address, is bound to an
		// interface, or a server socket can be bound on it at nmPort. For example "localhost"
		// passes as loopback. A failed lookup lands in the catch and logs the same CLONE-20614.
		try
		{
			if(StringUtil.isNotEmpty(listenAddress))
			{
				InetAddress addr = InetAddress.getByName(listenAddress);

				boolean isLocalAddress = NodeManagerApplyCloner.isThisLocalIpAddress(addr);

				if(!isLocalAddress)
				{
					isLocalAddress = NodeManagerApplyCloner.canOpenSocketAddress(addr, nmPort);
				}

				if(!isLocalAddress)
				{
					CloneLogger.logErrorCauseAction("CLONE-20614");
					return false;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			CloneLogger.logErrorCauseAction("CLONE-20614");
			return false;
		}
		// Closed only on this path; the earlier returns leave this method before reaching it.
		br.close();

		//Clear file contents
		nodeManagerPropertiesFile.delete();

		//Update java home details before persisting property file
		if(javaHome!= null)
		{

			//Set Java Home
			nodeManagerProperties.setProperty( "javaHome" , javaHome);

			//Set Java Home
			nodeManagerProperties.setProperty( "JavaHome" , javaHome + File.separator + "jre");
		}

		// The home was validated in doClone, so it is set on every run that gets this far.
		if(nodeManagerHome != null)
		{
			//Set Node Manager Home
			nodeManagerProperties.setProperty( "NodeManagerHome" , nodeManagerHome);
		}

		// The file was deleted above, so it is recreated empty. This lets the 600 permission apply
		// before any passphrase is written into it.
		if(!nodeManagerPropertiesFile.exists())
		{
			nodeManagerPropertiesFile.createNewFile();
		}

		//set 600 permission to the file
		try{
		  // A failure to set permissions is ignored, as in unarchiveFiles.
		  setPermissions(nodeManagerPropertiesFilePath, "600");
                }catch(java.lang.Throwable t){
		            // do nothing
		}

		//Now save modified node Manager Properties
		PrintWriter pw = null;

		try
		{
			pw = new PrintWriter(new FileWriter(nodeManagerPropertiesFilePath));
			// store still writes a comment line for the empty comment and a timestamp line, and
			// the entries come out in hash order, not in the order of the original file.
			nodeManagerProperties.store(pw, "");
		}
		finally
		{
			if(pw != null)
			{
				// Flushing and closing run even when store throws, and the exception still
				// propagates to doClone.
				pw.flush();
				pw.close();

			}
		}

		return true;
	}

	/**
	 * Rewrites the start wrapper in place with the target homes, then marks it executable. A
	 * missing wrapper is skipped silently.
	 */
	private void updateStartNodeManagerWrapper(FMWT2PPasteBean applyArgumentBean) throws FileNotFoundException, IOException
	{
		startNodeManagerWrapperPath = applyArgumentBean.getPasteArgumentBean().getTargetNodeManagerHome() + File.separator + "startNodeManagerWrapper.sh";

		if(startNodeManagerWrapperPath == null || startNodeManagerWrapperPath.trim().equalsIgnoreCase(""))
		{
			return;
		}

		File startNodeManagerWrapperFile = new File(startNodeManagerWrapperPath);

		// A missing wrapper is not an error for this step.
		if(!startNodeManagerWrapperFile.exists())
			return;

		BufferedReader br = null;

		br = new BufferedReader(new FileReader(startNodeManagerWrapperFile));

		String str = "";
		StringBuilder fileContent = new StringBuilder("");

		while((str = br.readLine()) != null)
		{
			// Any line that contains the key is replaced as a whole. For example "export
			// MW_HOME=/old" becomes "MW_HOME=" followed by mwHome, which drops the export. The
			// first matching key wins for each line.
			if(str.contains("MW_HOME="))
			{
				str = "MW_HOME="+mwHome;
			}
			else if(str.contains("WLS_HOME="))
			{
				str = "WLS_HOME="+wlsHome;
			}
			else if(str.contains("NM_HOME="))
			{
				str = "NM_HOME="+nodeManagerHome;
			}

			fileContent.append(str);
			// Every line is ended with a bare newline, whatever line endings the archived file
			// used.
			fileContent.append("\n");
		}

		br.close();

		@SuppressWarnings("resource")
		PrintWriter pw = new PrintWriter(new FileWriter(startNodeManagerWrapperFile));
		pw.write(fileContent.toString());


		pw.flush();
		pw.close();

		// File.setExecutable(true) sets the execute bit for the owner only.
		startNodeManagerWrapperFile.setExecutable(true);

	}

	/**
	 * Collects the entries of every DOMAINS group and makes two passes over them. The first pass
	 * checks admin server settings, running state and node manager credentials for each domain,
	 * collecting domains whose admin server is down and aborting at once on missing credentials.
	 * The second pass runs only when no domain was collected, and enrolls each domain.
	 */
	private boolean registerNodeManagerForEachDomain(MovePlan targetMovePlan) throws FileNotFoundException, IOException, Exception
	{
		List<ConfigGroup> configGroupList = targetMovePlan.getMovableComponent().getMoveDescriptor().getConfigGroup();

		List<ConfigProperty> domainList = new ArrayList<ConfigProperty>();

		for(ConfigGroup configGroup : configGroupList)
		{
			if((configGroup.getType() != null) && configGroup.getType().trim().equalsIgnoreCase("DOMAINS"))
			{
				domainList.addAll(configGroup.getConfigProperty());
			}
		}

		// A move plan with no DOMAINS entries logs CLONE-20510, since there is nothing to enroll.
		if (domainList.size() <= 0) {
			CloneLogger.logErrorCauseAction("CLONE-20510");
			return false;
		}


		ArrayList<String> erringDomains = new ArrayList<String>();

		CloneLogger.logInfo("CLONE-23508-INFO");

		for(ConfigProperty domain : domainList)
		{
			// Each domain entry holds its own nested properties, which the extractor maps to fixed
			// slots.
			List<ConfigProperty> currentDomainProperties = domain.getConfigProperty();
			String[] domainValues = null;

			domainValues = extractDomainValuesFromMovePlan(currentDomainProperties);

			if(domainValues == null)
			{
				CloneLogger.logInfo("CLONE-23509-INFO");
				return false;
			}

			//Place Domain name and Domain directory location in temp values
			String domainName = domainValues[0];
			String domainLoc = domainValues[1];

			// Slots 2 to 8 are the admin address, port, user and password file, the node manager
			// user and password file, and the custom trust keystore file.
			String adminServerHostName = domainValues[2];
			String adminServerPort = domainValues[3];
			String adminUserName = domainValues[4];
			String adminPasswordFile = domainValues[5];
			String nodeManagerUserName = domainValues[6];
			String nodeManagerPasswordFile = domainValues[7];
			String customTrustkeyStore = domainValues[8];


			//This should not happen
			if(domainName == null || domainName.trim().equals(""))
			{
				CloneLogger.logInfo("CLONE-23510-INFO");
				return false;
			}

			// The location is needed later as the nmEnroll target.
			if(domainLoc == null || domainLoc.trim().equals("")) {
				CloneLogger.logInfo("CLONE-23511-INFO");
				return false;
			}

			// Returns one of the three SERVER_ constants; an incomplete or unreadable setting
			// counts as incorrect credentials.
			int returnVal = verifyAdminServerCredentialsAndRunningState(adminServerHostName, adminServerPort, adminUserName, adminPasswordFile, domainName,customTrustkeyStore);

			// A stopped admin server is recorded and the loop continues, so a single run reports
			// every stopped domain. Its node manager credentials are not checked.
			if(returnVal==NodeManagerApplyCloner.SERVER_NOT_RUNNING)
			{
				erringDomains.add(domainName);
				continue;
			}
			else if(returnVal==NodeManagerApplyCloner.SERVER_CREDENTIALS_INCORRECT)
				return false;

			//Verify node manager credentials
			if(!verifyNodeManagerCredentials(nodeManagerUserName, nodeManagerPasswordFile, domainName))
				return false;

		}

		// Builds an English list: ["a"] gives "a", ["a","b"] gives "a and b", and ["a","b","c"]
		// gives "a, b and c", because the loop stops two short and the last two names are joined
		// with "and".
		if(erringDomains.size() > 0 )
		{
			String domains = "";

			if(erringDomains.size()==1)
			{
				domains = erringDomains.get(0);
			}

			if(erringDomains.size()==2)
			{
				domains = erringDomains.get(0) + " and " + erringDomains.get(1);
			}

			if(erringDomains.size() > 2)
			{
				int i = 0;
				for(i=0; i<erringDomains.size()-2; i++)
				{
					domains = domains + erringDomains.get(i) + ", ";
				}

				domains = domains + erringDomains.get(i) + " and " + erringDomains.get(i+1);
			}

			CloneLogger.logErrorCauseAction("CLONE-20515", new Object[] {domains}, new Object[] {domains}, (Object[]) null);
			return false;
		}


		// The values are extracted again because the first pass kept none. Every domain has
		// already passed the checks.
		for(ConfigProperty domain : domainList)
		{
			List<ConfigProperty> currentDomainProperties = domain.getConfigProperty();
			String[] domainValues = null;

			domainValues = extractDomainValuesFromMovePlan(currentDomainProperties);

			//Place Domain name and Domain directory location in temp values
			String domainName = domainValues[0];

			// Stops at the first domain whose enrollment fails; domains enrolled before it stay
			// enrolled.
			if(!enrollNodeManagerWithDomain(domainValues, domainName))
				return false;
		}

		return true;

	}

	/**
	 * Collects the domain settings of one move plan entry: name, location, admin server
	 * address, port, user, password file, node manager user, password file and custom
	 * trust keystore file, in that order.
	 */
	private String[] extractDomainValuesFromMovePlan(List<ConfigProperty> currentDomainProperties)
	{
		// Slots stay null for names that are missing, and a later duplicate name overwrites the
		// earlier value.
		String[] domainValues = new String[9];

		for(ConfigProperty domainProperty : currentDomainProperties)
		{

			String propertyName = domainProperty.getName();

			if(propertyName == null || propertyName.trim().equalsIgnoreCase(""))
				continue;

			if(propertyName.trim().equalsIgnoreCase("Domain Name"))
			{
				domainValues[0] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("Domain Location"))
			{
				domainValues[1] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("AdminServer Listen Address"))
			{
				domainValues[2] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("AdminServer Listen Port"))
			{
				domainValues[3] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("AdminServer User Name"))
			{
				domainValues[4] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("AdminServer Password File"))
			{
				domainValues[5] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("Node Manager User Name"))
			{
				domainValues[6] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("Node Manager Password File"))
			{
				domainValues[7] = domainProperty.getValue();
			}
			else if(propertyName.trim().equalsIgnoreCase("Custom Trust Keystore File"))
			{
				domainValues[8] = domainProperty.getValue();
			}
		}

		return domainValues;
	}

	/**
	 * Tries up to three probes in turn: a plain startup check, a t3s JMX connection with the
	 * default trust (null keystore), and a t3s connection with the custom trust keystore when one
	 * is given. Any exception along the way makes the result false.
	 */
	private boolean isAdminServerRunningForThisDomain(String adminServerHostName, int adminServerPort, String adminUserName, String adminPassword, String customTrustkeyStoreFile)
	{
		boolean serverUp = false;
		try {
			//First attempt : check admin server startup directly
			serverUp = ServerStartUtility.checkAdminServerStartup(adminUserName, adminPassword, adminServerHostName, adminServerPort);

			if(!serverUp)
			{
				CloneLogger.logTraceMessage("Trying SSL connection with DemoTrust: "+ wlsHome);

				// The "edit" argument and wlsHome are passed through to the connector.
				WlsJmxConnectorImpl impl = new WlsJmxConnectorImpl("t3s", adminServerHostName, adminServerPort, adminUserName, adminPassword.toCharArray(),wlsHome,"edit",null);
				MBeanServerConnection sslConn = impl.getJMXConnector();

				if(sslConn == null)
				{
					//Next attempt : SSL Connection Using Custom Trust Keystore
					if(StringUtil.isNotEmpty(customTrustkeyStoreFile))
					{
						// Retried with the domain's custom trust file in place of the default
						// trust.
						impl = new WlsJmxConnectorImpl("t3s", adminServerHostName, adminServerPort, adminUserName, adminPassword.toCharArray(),wlsHome,"edit",customTrustkeyStoreFile);
						sslConn = impl.getJMXConnector();

						if(sslConn == null)
						{
							serverUp = false;
						}
						else
						{
							serverUp = true;
						}
					}
					else
					{
						serverUp = false;
					}
				}
				else
				{
					//SSL connection succeeded, so the admin server is up
					serverUp = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			//cannot connect to Admin Server
			serverUp = false;
		}

		return serverUp;
	}

	/**
	 * Check that the admin server settings of a domain are complete and that its
	 * admin server is running.
	 *
	 * @return SERVER_STATE_RUNNING, SERVER_CREDENTIALS_INCORRECT or SERVER_NOT_RUNNING
	 */
	private int verifyAdminServerCredentialsAndRunningState(String adminServerHostName, String adminServerPort, String adminUserName,
			String adminPasswordFilePath, String domainName, String customTrustKeyStoreFile) throws FileNotFoundException, IOException {

		// Only whether this list is empty matters; the log message names the domain, not the
		// missing fields.
		ArrayList<Object> erringParams = new ArrayList<Object>();

		if(adminServerHostName == null || adminServerHostName.trim().equals(""))
		{
			erringParams.add("AdminServer Listen Address");
		}

		if(adminServerPort == null || adminServerPort.trim().equals(""))
		{
			erringParams.add("AdminServer Listen Port");
		}

		if(adminUserName == null || adminUserName.trim().equals(""))
		{
			erringParams.add("AdminServer User Name");
		}

		if(adminPasswordFilePath == null || adminPasswordFilePath.trim().equals(""))
		{
			erringParams.add("AdminServer Password File");
		}

		//Not all mandatory params are present
		if(erringParams.size()>0)
		{
			CloneLogger.logErrorCauseAction("CLONE-20512", new Object[] {domainName}, new Object[] {domainName}, (Object[]) null);
			return NodeManagerApplyCloner.SERVER_CREDENTIALS_INCORRECT;
		}

		//Get Integer value of port
		int adminPort = -1;

		try
		{
			// For example "7001" gives 7001, while "70O1" logs CLONE-23512 and counts as incorrect
			// credentials.
			adminPort = Integer.parseInt(adminServerPort);
		}
		catch(NumberFormatException e)
		{
			CloneLogger.logInfo("CLONE-23512-INFO", new Object[] {domainName});
			e.printStackTrace();
			return NodeManagerApplyCloner.SERVER_CREDENTIALS_INCORRECT;
		}

		//get the password
		String adminPassword = "";

		// The password is read only when PasswordUtil accepts the path as a password file.
		// Otherwise the empty string is passed on as the password.
		if(PasswordUtil.isItPasswordFile(adminPasswordFilePath))
		{
			adminPassword = PasswordUtil.extractPasswordFromFile(adminPasswordFilePath, "AdminServer User Name");

			if(adminPassword == null || adminPassword.trim().equals(""))
			{
				CloneLogger.logErrorCauseAction("CLONE-20511", new Object[] { domainName }, new Object[] { adminPasswordFilePath }, (Object[]) null);
				return NodeManagerApplyCloner.SERVER_CREDENTIALS_INCORRECT;
			}
		}

		CloneLogger.logInfo("CLONE-23513-INFO", new Object[] { domainName });

		// The password here is only used for the probes; the WLST script reads the file again
		// itself.
		boolean isRunning = isAdminServerRunningForThisDomain(adminServerHostName, adminPort, adminUserName, adminPassword, customTrustKeyStoreFile);

		if(!isRunning)
		{
			CloneLogger.logInfo("CLONE-23514-INFO", new Object[] { domainName });
			return NodeManagerApplyCloner.SERVER_NOT_RUNNING;
		}

		return NodeManagerApplyCloner.SERVER_STATE_RUNNING;
	}

	/**
	 * Confirms that the node manager user and password file are set and that the file yields text.
	 * The password itself is only read again by the generated script.
	 */
	private boolean verifyNodeManagerCredentials(String nodeManagerUserName, String nodeManagerPasswordFile, String domainName) throws FileNotFoundException, IOException
	{
		//Verify if Node Manager User name is correct or not
		ArrayList<Object> erringParams = new ArrayList<Object>();

		if(nodeManagerUserName == null || nodeManagerUserName.trim().equals(""))
		{
			erringParams.add("Node Manager User Name");
		}

		if(nodeManagerPasswordFile == null || nodeManagerPasswordFile.trim().equals(""))
		{
			erringParams.add("Node Manager Password File");
		}

		//Not all mandatory params are present
		if(erringParams.size() > 0)
		{
			CloneLogger.logErrorCauseAction("CLONE-20513", new Object[] { domainName }, new Object[] { domainName }, (Object[]) null);
			return false;
		}

		//Read node manager password
		if(PasswordUtil.isItPasswordFile(nodeManagerPasswordFile))
		{
			// The value is read only to confirm that it is not blank.
			String nodeManagerPassword = PasswordUtil.extractPasswordFromFile(nodeManagerPasswordFile, "NodeManager");

			if(nodeManagerPassword == null || nodeManagerPassword.trim().equals(""))
			{
				CloneLogger.logErrorCauseAction("CLONE-20514", new Object[] { domainName }, new Object[] { nodeManagerPasswordFile }, (Object[]) null);
				return false;
			}
		}

		return true;

	}

	/**
	 * Builds the WLST script for one domain, writes it to a temporary file, sets the static SSL
	 * flag and trust store of J2EEUtil, and runs the script with WLST from wlsHome. A non-zero
	 * exit code logs CLONE-20919-SVR and returns false.
	 */
	private boolean enrollNodeManagerWithDomain(String[] domainValues, String domainName) throws IOException, Exception
	{
		CloneLogger.logInfo("CLONE-23515-INFO", new Object[] {domainName });

		//1. Generate and write python script to file
		String nodeManagerRegScript = generateNodeManagerRegScript(domainValues);

		//2. Create temp python file
		File pythonScript = createPyScript(nodeManagerRegScript.toString());

		//3. Run WLST should return status
		J2EEUtil.isSSLConfig = true;

		//Use the custom trust keystore if one is configured for the domain
		String customKeyStoreFile = domainValues[8];

		if(StringUtil.isNotEmpty(customKeyStoreFile))
		{
			// J2EEUtil holds this as static state, so it applies to the WLST run below and stays
			// set until the reset after a successful run.
			J2EEUtil.setTrustKeyStoreLoc(customKeyStoreFile);
		}

		WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
		int returnVal = wlstUtil.executePyScript(wlsHome, pythonScript);

		// A non-zero exit returns before the temporary script is deleted.
		if(returnVal != 0)
		{
			CloneLogger.logSevereMessage("CLONE-20919-SVR", new Object[] { domainName });
			return false;
		}

		CloneLogger.logInfo("CLONE-23516-INFO", new Object[] {domainName });

		// When the file cannot be deleted now, it is removed at JVM exit instead.
		if(!pythonScript.delete())
		{
			pythonScript.deleteOnExit();
		}

		//Reset J2EEUtil trust store to null
		J2EEUtil.setTrustKeyStoreLoc(null);

		return true;
	}

	/**
	 * Joins the fragments in the order WLST needs them: imports, the password helper, connect, an
	 * edit session, cd into the domain's security configuration, set the user and password, save
	 * and activate, nmEnroll from the root, then exit.
	 */
	private String generateNodeManagerRegScript(String[] domainValues) {

		// Place Domain name and Domain directory location in temp values
		String domainName = domainValues[0];
		String domainLoc = domainValues[1];

		String adminServerHostName = domainValues[2];
		String adminServerPort = domainValues[3];
		String adminUserName = domainValues[4];
		String adminPasswordFile = domainValues[5];
		String nodeManagerUserName = domainValues[6];
		String nodeManagerPasswordFile = domainValues[7];
		String customTrustKeyStoreFile = domainValues[8];

		StringBuffer script = new StringBuffer();

		// 1. script imports
		script.append(generateScriptImports());

		// Converts forward slashes and then collapses doubled backslashes before escaping. For
		// example "C:/pw//a.txt" becomes "C:\pw\a.txt", and escapePyString then writes it as
		// "C:\\pw\\a.txt" in the literal.
		if (ServerStartUtility.isWindows()) {
			adminPasswordFile = adminPasswordFile.replace("/", "\\");
			adminPasswordFile = adminPasswordFile.replace("\\\\", "\\");
		}
		adminPasswordFile = escapePyString(adminPasswordFile);

		// 2 - Utility function which extracts password from file
		script.append("\n");
		// This path skips escapePyString. On Windows every backslash is doubled by hand, and runs
		// of four are then reduced to two, so "C:\mw\x" comes out with single doubled separators.
		String oraclecommonOH = mwHome + File.separator + "oracle_common";

		if (ServerStartUtility.isWindows()) {
			oraclecommonOH = oraclecommonOH.replace("/", "\\");
			oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
			oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
		}

		// The helper is placed before the connect fragment because that fragment and the password
		// fragment call extractPasswordFromFile.
		script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));

		// 3 - WLST Connect to domain
		script.append("\n");
		// The user name and the "host:port" text are escaped here; the custom trust file is only
		// logged by getConnection and does not appear in the script.
		script.append(getConnection(escapePyString(adminUserName), adminPasswordFile, escapePyString(adminServerHostName + ':' + adminServerPort), customTrustKeyStoreFile));

		// 4. Start Edit Session
		script.append("\n");
		script.append(getEditSessionScript());

		// 5. Change to domain Directory
		script.append("\n");
		// The domain name selects the security configuration bean that holds the node manager
		// credentials.
		script.append(getChangingToDomainDirScript(domainName));

		// 6.0 Update node manager user name
		script.append("\n");
		script.append(getUpdatingNodeManagerUserNameScript(nodeManagerUserName));

		// 6.1.Update node manager password
		script.append("\n");
		script.append(getUpdatingNodeManagerPasswordScript(nodeManagerPasswordFile));

		// 7. Save and activate Session
		script.append("\n");
		script.append(getSaveSessionScript());

		// 8. run nmEnroll script
		script.append("\n");
		script.append(getnmEnrollScript(domainLoc, nodeManagerHome));

		// 9. Exit
		script.append("\n");
		script.append(exit());

		return script.toString();
	}

	/**
	 * Get default python imports for WLST script.
	 *
	 * @return code with python import
	 */
	public static String generateScriptImports() {

		// Each line ends with a newline so that the next fragment starts on a fresh line.
		StringBuffer script = new StringBuffer();
		script.append("import os");
		script.append("\n");
		script.append("import sys");
		script.append("\n");
		script.append("from java.lang import Throwable");
		script.append("\n");
		script.append("from java.io import File");
		script.append("\n");
		script.append("from java.net import URLClassLoader");
		script.append("\n");
		script.append("from java.net import URL");
		script.append("\n");
		script.append("from java.lang import Class");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return WLST connect command
	 *
	 * @param username
	 * @param password
	 * @param url
	 * @return
	 */
	public static String getConnection(String username, String password, String url, String customtrustKeyStoreFile)
	{

		// The keystore argument is only traced; the t3s connect below does not refer to it.
		CloneLogger.logTraceMessage("CustomKeyStore File = " + customtrustKeyStoreFile);

		// This code first tries t3 connection, if this fails then only performs
		// the t3s connection
		StringBuffer script = new StringBuffer();
		script.append("\n");
		// The script gets a file path, not the password, and reads the password when it runs, so
		// the password text is never written into the generated file.
		script.append("passtxt = extractPasswordFromFile('" + password + "', 'Domain Admin Password')");
		script.append("\n");
		script.append("print 'Trying to connect in non-SSL mode'");
		script.append("\n");
		// Plain t3 is tried first, and t3s only when it raises. A failure of the second connect
		// ends the script with an error, which gives the non-zero exit that the caller checks.
		script.append("try:");
		script.append("\n");
		// strip() removes surrounding whitespace, such as a trailing newline, from the text read
		// from the password file.
		script.append("\t\tconnect('"+ username +"',passtxt.strip(),'t3://"+ url +"')");
		script.append("\n");
		script.append("except:");
		script.append("\n");
		script.append("\t\tprint 'Non-SSL connection failed. Trying to connect in SSL mode'");
		script.append("\n");
		script.append("\t\tconnect('"+ username +"',passtxt.strip(),'t3s://"+ url +"')");
		script.append("\n");
		script.append("\n");

		return script.toString();

	}

	/**
	 * Return a WLST command to start once edit session.
	 *
	 * @return string containing WLST command to start edit session
	 */
	public static String getEditSessionScript() {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		// edit() and startEdit() open the edit tree and take the lock that the set calls below
		// need.
		script.append("edit()");
		script.append("\n");
		script.append("startEdit()");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return set of WLST commands to change to domain Directory
	 *
	 * @param domainName
	 * @return
	 */
	private String getChangingToDomainDirScript(String domainName) {

		StringBuffer script = new StringBuffer();
		script.append("\n");
		// The escaped domain name forms the path segment under /SecurityConfiguration.
		script.append("cd('/SecurityConfiguration/" + escapePyString(domainName) + "')");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return set of WLST commands to update node manager user name in domain
	 *
	 * @param nodeManagerUserName
	 * @return
	 */
	private String getUpdatingNodeManagerUserNameScript(String nodeManagerUserName) {

		StringBuffer script = new StringBuffer();
		script.append("\n");
		// Only the user name is set here; the password fragment follows as a separate step.
		script.append("set('NodeManagerUsername', '" + escapePyString(nodeManagerUserName) + "')");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return set of WLST commands to set node manager password
	 *
	 */
	private String getUpdatingNodeManagerPasswordScript(String nodeManagerPasswordFile) {
		// The password file path is normalised on Windows the same way as the admin password file.
		StringBuffer script = new StringBuffer();
		script.append("\n");

		if (ServerStartUtility.isWindows()) {
			nodeManagerPasswordFile = nodeManagerPasswordFile.replace("/", "\\");
			nodeManagerPasswordFile = nodeManagerPasswordFile.replace("\\\\", "\\");
		}

		// The password is read into passtxt again, replacing the admin password that the connect
		// fragment stored there.
		script.append("passtxt = extractPasswordFromFile('" + escapePyString(nodeManagerPasswordFile) + "', 'NodeManager Password')");
		script.append("\n");
		script.append("set('NodeManagerPassword',passtxt.strip())");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return set of WLST commands to run nmEnroll
	 *
	 */
	private String getnmEnrollScript(String domainLoc, String nodeManagerHome) {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		// Returns to the root of the tree after the save fragment, before nmEnroll runs.
		script.append("cd('/')");
		script.append("\n");

		if (ServerStartUtility.isWindows()) {
			domainLoc = domainLoc.replace("/", "\\");
			domainLoc = domainLoc.replace("\\\\", "\\");
			nodeManagerHome = nodeManagerHome.replace("/", "\\");
			nodeManagerHome = nodeManagerHome.replace("\\\\", "\\");
		}

		// nmEnroll takes the domain directory first and the node manager home second.
		script.append("nmEnroll('" + escapePyString(domainLoc) + "', '" + escapePyString(nodeManagerHome) + "')");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Escape a value for use inside a single-quoted python string literal.
	 */
	private static String escapePyString(String value) {
		// A null passes through unchanged and then appears as the text "null" when concatenated.
		if (value == null)
			return null;
		// Backslashes must be doubled first; otherwise the backslashes added before quotes would
		// be doubled too. For example "it's" becomes "it\'s" and "a\b" becomes "a\\b".
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Return WLST command to save and activate edit session.
	 *
	 * @return WLST script to save and activate edit session.
	 */
	public static String getSaveSessionScript() {

		StringBuffer script = new StringBuffer();
		script.append("\n");
		// save() and activate() commit the user and password changes made in the edit session.
		script.append("cd('/')");
		script.append("\n");
		script.append("save()");
		script.append("\n");
		script.append("activate()");
		script.append("\n");

		return script.toString();
	}

	/**
	 * Return WLST command to exit from script. All script must exit with this
	 * command.
	 *
	 * @return WLST Command to exit
	 */
	public static String exit() {
		// Has no trailing newline because it is always the last fragment.
		return "exit()";
	}

	/**
	 * Create python script
	 *
	 * @param pyScript
	 * @return
	 * @throws IOException
	 */
	private File createPyScript(String pyScript) throws IOException {

		String tmpDir = CloningConstants.TEMP_LOCATION;
		// Named tmp followed by the current milliseconds with a .py suffix in the temporary
		// location; the caller deletes the file after a successful run.
		String tmpFileName = tmpDir + File.separator + "tmp" + System.currentTimeMillis() + ".py";
		File tmpPy = new File(tmpFileName);
		// FileWriter uses the platform default character set for the script text.
		BufferedWriter bw = new BufferedWriter(new FileWriter(tmpPy));
		bw.write(pyScript.toString());
		bw.close();
		return tmpPy;
	}

	/**
	 * Adds the WebLogic jars of the WebLogic Server home into the system
	 * classloader.
	 */
	private void load_jars() {
		// load weblogic jars
		List<String> list_jars = getWebLogicJars(wlsHome);
		// The jar goes onto the system classloader, so classes loaded later in this run can see
		// the WebLogic classes.
		CloningSystemClassLoader.addJarsToSystemClassLoader(list_jars);

	}

	/**
	 * Helper method to append the WebLogic jars to a list
	 *
	 */
	private List<String> getWebLogicJars(String wlserverHome) {
		String fileSep = File.separator;
		List<String> jars = new ArrayList<String>();
		// For example a WebLogic home of "/u01/wls" gives "/u01/wls/server/lib/weblogic.jar"; the
		// method does not check that the file exists.
		String wlsJar = wlserverHome + fileSep + "server" + fileSep + "lib" + fileSep + "weblogic.jar";
		jars.add(wlsJar);
		CloneLogger.logTrace("CLONE-22287-TRC", new Object[] { wlsJar });
		return jars;
	}

	/**
	 * Set the given permissions on the nodemanager properties file.
	 *
	 * @return false if the file does not exist, otherwise the result of the permission change
	 */
	private boolean setPermissions(String nodeManagerPropertiesFilePath, String perm) throws IOException, Exception
	{
		//Open file and get the list of properties
		File nodeManagerPropertiesFile = new File(nodeManagerPropertiesFilePath);

		// A missing file logs CLONE-23506 and returns false instead of throwing.
		if(!nodeManagerPropertiesFile.exists())
		{
			CloneLogger.logInfo("CLONE-23506-INFO", new Object[] {nodeManagerPropertiesFilePath});
			return false;
		}
		else{
			// The permission string is passed through, for example "600" for owner read and write.
			return PermissionUtil.changeFilePermission(perm, nodeManagerPropertiesFile);
		}
	}

	/**
	 * A JAXB validation handler. Returning false on an error or fatal error stops unmarshalling;
	 * returning true lets warnings pass.
	 */
	class MovePlanValidationHandler implements ValidationEventHandler {
		@Override
		public boolean handleEvent(ValidationEvent ve) {
			if (ve.getSeverity() == ValidationEvent.ERROR || ve.getSeverity() == ValidationEvent.FATAL_ERROR) {
				ValidationEventLocator locator = ve.getLocator();
				// print message from valdation event
				CloneLogger.logTraceMessage("Invalid arguments document: " + locator.getURL());
				CloneLogger.logSevereMessage("CLONE-20940-SVR", new String[] { ve.getMessage() });
				// output the cooridinates
				CloneLogger.logSevereMessage("CLONE-20939-SVR",
						new String[] { String.valueOf(locator.getColumnNumber()), String.valueOf(locator.getLineNumber()) });

				return false;

			}

			return true;
		}
	}

	/**
	 * Check to see if the current this is part of host
	 *
	 * @param addr
	 * @return true if hostname/IP address is that of current host, false otherwise.
	 */
	public static boolean isThisLocalIpAddress(InetAddress addr) {
		// Check if the address is a valid special local or loop back
		if (addr.isAnyLocalAddress() || addr.isLoopbackAddress())
			return true;

		// Check if the address is defined on any interface
		try {
			// getByInetAddress returns null when no interface carries the address; a lookup
			// failure also counts as not local.
			return NetworkInterface.getByInetAddress(addr) != null;
		} catch (SocketException e) {
			return false;
		}
	}

	/**
	 * See if a server socket can be opened on a given IP address and port
	 *
	 * @param addr
	 * @param port
	 * @return true/false
	 */
	public static boolean canOpenSocketAddress(InetAddress addr, int port){

		// Binding succeeds only when the address belongs to this host and the port is free; the 50
		// is the connection backlog.
		try {
			@SuppressWarnings("unused")
			ServerSocket ss = new ServerSocket (port, 50, addr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private String getAnyExistingDomainLocationFromMovePlan(MovePlan targetMovePlan) throws FileNotFoundException, IOException, Exception
	{
		// Returns the location of the first DOMAINS entry whose directory exists on disk, or null
		// when there is none. updateNodeManagerPropertiesFile uses it to encrypt passphrases.
		List<ConfigGroup> configGroupList = targetMovePlan.getMovableComponent().getMoveDescriptor().getConfigGroup();

		List<ConfigProperty> domainList = new ArrayList<ConfigProperty>();

		for(ConfigGroup configGroup : configGroupList)
		{
			if((configGroup.getType() != null) && configGroup.getType().trim().equalsIgnoreCase("DOMAINS"))
			{
				domainList.addAll(configGroup.getConfigProperty());
			}
		}

		if (domainList.size() <= 0) {
			return null;
		}

		for(ConfigProperty domain : domainList)
		{
			List<ConfigProperty> currentDomainProperties = domain.getConfigProperty();

			String[] domainValues = extractDomainValuesFromMovePlan(currentDomainProperties);

			if(domainValues == null)
				continue;

			//Place Domain name and Domain directory location in temp values
			String domainLoc = domainValues[1];

			// A location that is missing or does not exist moves the search on to the next domain.
			if(FileUtil.isDirExist(domainLoc))
				return domainLoc;
		}

		return null;
	}

	/**
	 * Encrypts the text with the domain home given. Any Throwable is logged as a trace message and
	 * turned into null, which callers turn into a warning and an empty property.
	 */
	private String getEncryptedPassword(String passwordText, String domainHome, String OracleHome)
	{
		try
		{
			EncryptionUtilsHelper helper=new EncryptionUtilsHelper();
			return helper.encryptString(passwordText, domainHome);
		}
		catch(Throwable e)
		{
			CloneLogger.logTraceMessage("Error message while encrypting password is :" + e.getMessage());
		}
		return null;
	}
}
