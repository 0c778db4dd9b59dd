/*
 * Restores a cloned WebLogic J2EE domain on a target host from a clone archive, running a fixed
 * sequence of offline and online configuration phases. doClone drives it: populateBean reads the
 * beans saved at copy time and the source move plan into the paste bean and the copyBean field,
 * then generic paste steps, unpack of the packed template, node manager setup, offline and online
 * scripts, J2EE and CAM plug-in calls and an admin server restart follow in that order. Plug-in
 * classes are loaded through per-plug-in class loaders and ordered by the execution order in their
 * registration files. Static settings on the SDK J2EEUtil and WLSUtil carry the admin server name,
 * start arguments and the runtime connection between phases. validateApplyParams checks the target
 * domain and application directories before cloning and throws once after logging every problem it
 * found.
 */
package oracle.as.t2p.framework.cloner.config.j2ee;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.SchemaFactory;

import oracle.as.t2p.framework.classloader.CloningFrameworkClassLoader;
import oracle.as.t2p.framework.cloner.ApplyCloner;
import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.framework.cloner.bean.FMWFilelistBean;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.CAMPasteConfig;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.GenericPasteConfigSteps;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.NodeManagerConfig;
import oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommandInvocationUtilities;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.T2PRegistrationFileUtil;
import oracle.as.t2p.framework.validation.weblogicQueries.IsValidDomainHome;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.interfaces.FMWT2PPasteConfig;
import oracle.as.t2p.sdk.model.jaxb.componentplan.ComponentRegistrationPlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.WLSUtil;

public class J2EEComponentApplyCloner extends ApplyCloner {
	/**
	 * Copy-time argument bean read from the archive by populateBean; doClone reads its move plan
	 * location and source domain location, so populateBean must run before those lines.
	 */
	private CopyArgumentBean copyBean;

	public J2EEComponentApplyCloner(J2EEComponentApplyClonerInfo clonerInfo) {
		super(clonerInfo);
	}

	/**
	 * Returns 0 on success and reports every failure by throwing, so callers never see a non-zero
	 * result from this method. Each phase that yields a status code is checked right away, and the
	 * first non-zero one stops the clone with an FMWT2PPasteConfigException.
	 */
	protected int doClone() throws Exception {

		CloneLogger logger = new CloneLogger();
		// The ignoreErrors system property is only logged here; applyAllPluginImpl reads it again
		// to decide whether a plug-in failure is skipped.
		if (System.getProperty("ignoreErrors") != null && System.getProperty("ignoreErrors").equalsIgnoreCase("true"))
			CloneLogger.logTraceMessage(new StringBuilder().append("DEBUG : System Flag 'ignoreErrors' is set to 'true'.").toString());

		CloneLogger.logTraceMessage("Populating J2EE specific FMWBean");
		try
		{
			logger.setSystemOutErrToCloneLogger();
			FMWT2PPasteBean applyArgumentBean = ((ApplyClonerInfo)getClonerInfo()).getFMWClonerBean();

			// The J2EE jars of the target middleware home are loaded before the beans are read and
			// before any WebLogic call is made.
			ServerStartUtility.load_j2ee_jars(applyArgumentBean.getPasteArgumentBean().getTargetMiddlewareHome());

			// Must precede every use of copyBean and the merged component properties below,
			// because populateBean is what fills them.
			populateBean(applyArgumentBean);
			applyArgumentBean.getPasteArgumentBean()
					.setDomainPasswordFile(J2EEUtil.convertToWindowsPath(applyArgumentBean.getPasteArgumentBean().getDomainPasswordFile()));

			// The default name holds unless the merged component properties carry
			// ADMIN_SERVER_NAME; only then is the shared SDK setting overwritten.
			String adminServerName = "AdminServer";
			if (applyArgumentBean.getComponentProperties().containsKey("ADMIN_SERVER_NAME"))
			{
				adminServerName = (String)applyArgumentBean.getComponentProperties().get("ADMIN_SERVER_NAME");
				oracle.as.t2p.sdk.util.J2EEUtil.setAdminServerName(adminServerName);
			}
			CloneLogger.logTraceMessage(new StringBuilder().append("AdminServer name in domain : ").append(adminServerName).toString());

			if (applyArgumentBean.getComponentProperties().containsKey("Server Start Arguments"))
			{
				String args = (String)applyArgumentBean.getComponentProperties().get("Server Start Arguments");
				// Stored in a static field of the SDK J2EEUtil, so later server start calls in
				// this process pick the arguments up without passing them along.
				oracle.as.t2p.sdk.util.J2EEUtil.serverStartArgs = args;
			}

			if (applyArgumentBean.getComponentProperties().containsKey("BOOT_PROPERTIES_FILE_EXIST_AT_SRC"))
			{
				oracle.as.t2p.sdk.util.J2EEUtil.setBootPropertiesFileExistAtSource(true);
				CloneLogger.logTraceMessage(new StringBuilder().append("boot.properties file was present at source.").toString());
			}

			CloneLogger.logInfo("CLONE-23281-INFO");
			extractFileFromRepository("packed_domain.jar", CloningConstants.TEMP_LOCATION);
			// copyBean's move plan location points at the moveplan.xml that populateBean extracted
			// into the temp location.
			MovePlan sourceMovePlan = getMovePlan(this.copyBean.getMoveplanLocation());

			GenericPasteConfigSteps genericSteps = null;

			NodeManagerConfig nmConfig = new NodeManagerConfig();

			CloneLogger.logInfo("CLONE-23282-INFO");
			genericSteps = new GenericPasteConfigSteps(applyArgumentBean, ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual(), sourceMovePlan);

			// For domains flagged by the static isFADomain setting, the target domain directory
			// name must equal the source one; isValidDomainName logs the two names before this
			// throws.
			if ((oracle.as.t2p.sdk.util.J2EEUtil.isFADomain) && 
					(!(isValidDomainName(applyArgumentBean.getPasteArgumentBean(), this.copyBean)))) {
						throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20605-ERR"));
					}
			
			

			int returnVal = genericSteps.executeGenericPasteConfig(applyArgumentBean);
			if (returnVal != 0)
			{
				CloneLogger.logErrorCauseAction("CLONE-20365");
				throw new FMWT2PPasteConfigException(new StringBuilder().append("Paste config in offline mode failed.").toString());
			}

			CloneLogger.logInfo("CLONE-21269-INFO");
			// Initializing the node manager properties here supplies the home and type that
			// unpackDomain passes to the unpack command on the next step.
			nmConfig.initializeNMProperties(applyArgumentBean);

			CloneLogger.logInfo("CLONE-23283-INFO");
			int result = unpackDomain(applyArgumentBean, nmConfig.getNmHome(), nmConfig.getNmType());

			// Both jars in the temp location are removed only after a successful unpack; a
			// non-zero exit code leaves them in place and aborts the clone.
			if (result == 0)
			{
				File file = new File(new StringBuilder().append(CloningConstants.TEMP_LOCATION).append(File.separator).append("packed_domain.jar").toString());
				file.delete();

				file = new File(new StringBuilder().append(CloningConstants.TEMP_LOCATION).append(File.separator).append("packed_template.jar").toString());
				file.delete();
			}
			else if (result != 0)
			{
				CloneLogger.logErrorCauseAction("CLONE-20366");
				throw new FMWT2PPasteConfigException(new StringBuilder().append("Failed to unpack the domain.").toString());
			}

			CloneLogger.logTraceMessage("Updating node manager properties file ...");
			nmConfig.updateNodeManagerPropertiesFile(applyArgumentBean);

			CloneLogger.logTraceMessage(new StringBuilder().append("Going to execute offline scripts...").toString());
			returnVal = genericSteps.executeOfflineScripts(applyArgumentBean);

			if (returnVal != 0)
			{
				throw new FMWT2PPasteConfigException(new StringBuilder().append("Paste config in offline mode failed.").toString());
			}

			CloneLogger.logTraceMessage("Execute Offline Config implementation of plug-ins if any");
			// The first plug-in pass runs only doOfflineConfig, after the offline scripts and
			// before any online step.
			applyAllJ2EEPluginImpl(applyArgumentBean, true);

			CloneLogger.logInfo("CLONE-23284-INFO");
			returnVal = genericSteps.executeOnlineScripts(applyArgumentBean);
			if (returnVal != 0)
			{
				throw new FMWT2PPasteConfigException(new StringBuilder().append("Paste config in online mode failed.").toString());
			}

			CloneLogger.logInfo("CLONE-21270-INFO");
			nmConfig.configureNM(applyArgumentBean, ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual());

			CloneLogger.logInfo("CLONE-23285-INFO");
			// The second plug-in pass runs the online validation and paste methods, after node
			// manager is configured.
			applyAllJ2EEPluginImpl(applyArgumentBean, false);

			// The stop status is only logged; a false result does not stop the remaining steps.
			boolean stopped = ServerStartUtility.stopAllManagedServers();
			CloneLogger.logTraceMessage(new StringBuilder().append("Status of shutting down all managed server is ").append(stopped).toString());

			applyAllCAMPluginImpl(applyArgumentBean);

			CloneLogger.logTraceMessage("Restarting AdminServer ...");
			ServerStartUtility.restartAdminServer(false);
			try
			{
				// An empty summary prints nothing; any exception while building or logging it is
				// ignored, so the summary never changes the result of the clone.
				String txt = J2EEUtil.getSummaryTxt();

				if (txt.length() > 0)
				{
					CloneLogger.logInfo("#########################################################################################################");
					CloneLogger.logInfo("CLONE-21282-INFO", new Object[] { txt });

					CloneLogger.logInfo("#########################################################################################################");
				}

			}
			catch (Exception localException)
			{
			}

		}
		catch (Exception ex)
		{
			// Logs a severe message and rethrows the same exception, so the caller still receives
			// the original cause.
			CloneLogger.logSevereMessage("CLONE-20937-SVR");
			throw ex;
		} finally {
			// Runs on success and failure alike, restoring standard output and error and closing
			// the shared WLSUtil connection.
			logger.unSetSystemOutErrToCloneLogger();
			WLSUtil.closeConnection();
		}
		return 0;
	}

	/**
	 * Builds and runs the unpack command from oracle_common/common/bin of the target middleware
	 * home and returns its exit code. For example, with node manager type
	 * CustomLocationNodeManager and an empty application dir the arguments are -domain=<target
	 * domain>, -template=<temp>/packed_template.jar, -server_start_mode=prod or dev,
	 * -nodemanager_type=CustomLocationNodeManager and -nodemanager_home=<nmHome>.
	 */
	private int unpackDomain(FMWT2PPasteBean fmwClonerBean, String nmHome, String nmType)
			throws IOException, Exception {
		PasteArgumentBean pasteBean = fmwClonerBean.getPasteArgumentBean();

		String trgOH = new StringBuilder().append(pasteBean.getTargetMiddlewareHome()).append(getFileSeparator())
				.append("oracle_common").toString();

		String trgDomLoc = pasteBean.getTargetDomainLocation();
		CloneLogger.logTraceMessage(new StringBuilder().append("Domain Target Location:").append(trgDomLoc).toString());

		// Production mode is the default; only an explicit DEVELOPMENT startup mode in the move
		// plan switches the argument to dev.
		String startUpMode = "-server_start_mode=prod";
		if (!(isProductionMode(fmwClonerBean))) {
			startUpMode = "-server_start_mode=dev";
		}
		ArrayList<String> commandList = new ArrayList<String>();
		String unpack_file = new StringBuilder().append(trgOH).append(getFileSeparator())
				.append("common").append(getFileSeparator()).append("bin").append(File.separator)
				.append("unpack").append(CommonUtil.getExecutableExtensionName()).toString();
		String[] commandArray = new String[4];
		commandArray[0] = unpack_file;
		commandArray[1] = new StringBuilder().append("-domain=").append(trgDomLoc).toString();
		commandArray[2] = new StringBuilder().append("-template=").append(CloningConstants.TEMP_LOCATION)
				.append(getFileSeparator()).append("packed_template.jar").toString();
		commandArray[3] = startUpMode;

		String appDir = pasteBean.getApplicationDir();
		commandList.add(unpack_file);
		commandList.add(new StringBuilder().append("-domain=").append(trgDomLoc).toString());
		commandList.add(new StringBuilder().append("-template=").append(CloningConstants.TEMP_LOCATION)
				.append(getFileSeparator()).append("packed_template.jar").toString());
		commandList.add(startUpMode);

		// The -app_dir argument is added only when the paste bean has a non-empty application
		// directory.
		if ((appDir != null) && (!(appDir.equals("")))) {
			commandList.add(new StringBuilder().append("-app_dir=").append(appDir).toString());
		}

		commandList.add(new StringBuilder().append("-nodemanager_type=").append(nmType).toString());

		// A node manager home is always passed for a custom location, passed for a manual setup
		// only when one is set, and never passed for other types.
		if (nmType.equalsIgnoreCase("CustomLocationNodeManager")) {
			commandList.add(new StringBuilder().append("-nodemanager_home=").append(nmHome).toString());
		} else if (nmType.equalsIgnoreCase("ManualNodeManagerSetup")) {
			if (StringUtil.isNotEmpty(nmHome)) {
				commandList.add(new StringBuilder().append("-nodemanager_home=").append(nmHome).toString());
			}

		}

		// The array that actually runs is taken from commandList, so an argument has to be added
		// to the list to reach the command.
		commandArray = (String[])commandList.toArray(new String[0]);
		CloneLogger.logTraceMessage(
				new StringBuilder().append("Unpack Command:").append(StringUtil.getAllElementsInAString(commandArray, " ")).toString());

		new CommandInvocationUtilities();
		int retVal = CommandInvocationUtilities.executeCommandArray(commandArray, null, null);
		return retVal;
	}

	/**
	 * On Windows the platform separator is doubled, giving two backslashes; on any other system
	 * the single platform separator is returned. The test only checks that os.name starts with
	 * "window", ignoring case.
	 */
	public static String getFileSeparator() {
		if (System.getProperty("os.name").toLowerCase().startsWith("window")) {
			return new StringBuilder().append(File.separator).append(File.separator).toString();
		}
		return File.separator;
	}

	/**
	 * Scans the move descriptor of the paste bean's move plan for a property named "Startup Mode",
	 * ignoring case and surrounding spaces. When several match, the last one wins. PRODUCTION
	 * gives true and DEVELOPMENT gives false; an empty or unknown value logs a trace message and
	 * keeps the default of true.
	 */
	private boolean isProductionMode(FMWT2PPasteBean fmwT2PBean) {
		boolean productionMode = true;
		String startupMode = "";

		List<ConfigProperty> configPropertyList = fmwT2PBean.getMovePlan().getMovableComponent().getMoveDescriptor()
				.getConfigProperty();
		for (ConfigProperty configProperty : configPropertyList)
		{
			if ((configProperty != null) && ((configProperty.getName().trim().equalsIgnoreCase("Startup Mode"))))
			{
				startupMode = configProperty.getValue().trim();
			}
		}if ((startupMode != null) && (startupMode.length() > 0)) {
			if (startupMode.equalsIgnoreCase("PRODUCTION")) {
				productionMode = true;
			} else if (startupMode.equalsIgnoreCase("DEVELOPMENT"))
				productionMode = false;
			else
				CloneLogger.logTrace("CLONE-22266-TRC");
		}
		else {
			CloneLogger.logTrace("CLONE-22266-TRC");
		}
		return productionMode;
	}

	/**
	 * Runs the parent checks first and skips the apply-specific ones when they fail.
	 */
	protected boolean validateClonerInfoParam()
			throws Exception
	{
		if (!(super.validateClonerInfoParam())) {
			return false;
		}
		if (!(validateApplyParams())) {
			return false;
		}
		return true;
	}

	/**
	 * Returns false only when the cloner info is null; otherwise it returns true or throws. Each
	 * check logs its own error and only clears the flag, so one run reports every problem before
	 * the single exception is thrown.
	 */
	private boolean validateApplyParams() throws Exception {
		CloneLogger.logTraceMessage("Component Apply Cloner Validation");
		J2EEComponentApplyClonerInfo cacif = (J2EEComponentApplyClonerInfo)getClonerInfo();
		if (cacif == null)
		{
			return false;
		}
		boolean isValidParams = true;
		PasteArgumentBean pasteBean = cacif.getFMWClonerBean().getPasteArgumentBean();

		String domainLoc = pasteBean.getTargetDomainLocation();
		isValidParams = IsValidDomainHome.isTargetDomainHomeValid(domainLoc);
		if (!(isValidParams))
		{
			CloneLogger.logErrorCauseAction("CLONE-20334", null, new Object[] { domainLoc }, null);
		}

		String domainName = new File(domainLoc).getName();
		// Flag 2 is Pattern.CASE_INSENSITIVE; the name may hold only letters, digits, underscores
		// and hyphens, so "base_domain" passes and "my domain" fails.
		Pattern pattern = Pattern.compile("[\\p{Alnum}_-]+",2);
		Matcher matcher = pattern.matcher(domainName);
		if (!(matcher.matches())) {
			isValidParams = false;
			CloneLogger.logErrorCauseAction("CLONE-20646", null, new Object[] { domainName }, null);
		}

		// The target domain directory is rejected when FileUtil reports it as not empty.
		if (FileUtil.isDirNotEmpty(domainLoc, true))
		{
			isValidParams = false;
			CloneLogger.logErrorCauseAction("CLONE-20371", null, new Object[] { domainLoc }, null);
		}

		String appDir = pasteBean.getApplicationDir();
		CloneLogger.logTraceMessage(new StringBuilder().append("Application Dir = ").append(appDir).toString());

		// The application directory is optional; its path and emptiness checks run only when a
		// non-empty value was given.
		if ((pasteBean.getApplicationDir() != null) && (pasteBean.getApplicationDir().length() > 0))
		{
			if (!(IsValidDomainHome.isValidPath(new File(appDir))))
			{
				isValidParams = false;
				CloneLogger.logErrorCauseAction("CLONE-20369", null, new Object[] { appDir }, null);
			}

			if (FileUtil.isDirNotEmpty(appDir, true))
			{
				isValidParams = false;
				CloneLogger.logErrorCauseAction("CLONE-20370", null, new Object[] { appDir }, null);
			}
		}

		if (!(isValidParams))
		{
			CloneLogger.logErrorCauseAction("CLONE-20604");
			throw new Exception(new StringBuilder().append(ResourceUtil.getMessage("CLONE-23353-INFO")).toString());
		}

		return isValidParams;
	}

	/**
	 * Extracts the copy-time FMW bean and copy argument bean from the archive and copies every
	 * source component property into the paste bean. putAll means a source value replaces a target
	 * value under the same key. It then extracts moveplan.xml to the temp location, points both
	 * the copy bean and the paste bean at it, and loads that move plan into the paste bean.
	 */
	private void populateBean(FMWT2PPasteBean applyArgumentBean) throws Exception
	{
		String createFMWT2PBeanLoc = extractFMWClonerBeanFromJar();
		String createCopyArgBeanLoc = extractCopyArgBeanFromJar();

		FMWT2PCopyBean createArgumentBean = readFMWClonerBeanFromFile(new FileInputStream(createFMWT2PBeanLoc));
		CloneLogger.logTraceMessage(
				new StringBuilder().append(" ComponentApplyCloner:populateBean adding all source component properties of target component property map.").toString());
		applyArgumentBean.getComponentProperties().putAll(createArgumentBean.getComponentProperties());

		this.copyBean = readCopyArgFromFile(new FileInputStream(createCopyArgBeanLoc));
		extractFileFromRepository("moveplan.xml", CloningConstants.TEMP_LOCATION);
		this.copyBean.setMoveplanLocation(new StringBuilder().append(CloningConstants.TEMP_LOCATION).append(File.separator)
				.append("moveplan.xml").toString());
		applyArgumentBean.getPasteArgumentBean().setSourceMovePlanLocation(
				new StringBuilder().append(CloningConstants.TEMP_LOCATION).append(File.separator).append("moveplan.xml").toString());

		new CommonUtil().setMovePlanInT2PPasteBean(applyArgumentBean);

		extractMoveFiles(applyArgumentBean);
	}

	/**
	 * Extracts only those files and directories from the file list bean whose destination lies
	 * under the temp location; other entries are left alone. A missing file list, an empty
	 * location or any exception ends the method quietly, with only a trace message written on the
	 * exception path.
	 */
	private void extractMoveFiles(FMWT2PPasteBean applyArgumentBean)
	{
		try {
			String filelistBeanLoc = extractFMWFileListBeanFromJar();
			if (StringUtil.isEmpty(filelistBeanLoc))
			{
				return;
			}
			FMWFilelistBean fmwFilelistBean = FMWFilelistBean.readFMWFilelistBeanFromFile(new FileInputStream(filelistBeanLoc));
			if (fmwFilelistBean == null)
			{
				return;
			}
			// Placeholder values are resolved from the paste bean before target attributes are
			// set, so the destinations compared below are resolved target paths.
			fmwFilelistBean.setPlaceHolderValuesFromFMWClonerBeanForPaste(applyArgumentBean);
			fmwFilelistBean.setTargetFMWFilelistBeanAttributes();

			Iterator dirIterator = fmwFilelistBean.getDirectories().iterator();
			while (dirIterator.hasNext())
			{
				Object dir = dirIterator.next();
				FMWFilelistBean.DIRECTORY d = (FMWFilelistBean.DIRECTORY)dir;
				if (d.getDestination().startsWith(CloningConstants.TEMP_LOCATION)) {
					extractFilesWithFullPathFromJarStream(d.getSource(), d.getDestination());
				}
			}

			Iterator fileIterator = fmwFilelistBean.getFiles().iterator();

			while (fileIterator.hasNext())
			{
				Object file = fileIterator.next();

				FMWFilelistBean.FILE f = (FMWFilelistBean.FILE)file;
				if (f.getDestination().startsWith(CloningConstants.TEMP_LOCATION))
					extractFilesWithFullPathFromJarStream(f.getSource(), f.getDestination());
			}
		}
		catch (Exception e) {
			CloneLogger.logTraceMessage("FileListBean not found in archive.");
		}
	}

	private void applyAllJ2EEPluginImpl(FMWT2PPasteBean fmwT2pBean, boolean executeOnlyOfflineConfig)
			throws Exception
	{
		// Offline pass when the flag is true, online pass otherwise; both cover only plug-ins
		// registered for the J2EEDomain type.
		applyAllPluginImpl(fmwT2pBean, "J2EEDomain", executeOnlyOfflineConfig);
	}

	private void applyAllCAMPluginImpl(FMWT2PPasteBean fmwT2pBean)
			throws Exception
	{
		new CAMPasteConfig().applyAllCAMPluginImpl(fmwT2pBean, ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual());
	}

	/**
	 * Loads each plug-in paste class through its own URLClassLoader, in the order produced by
	 * reArrangePluginImpl, and calls either the offline method or the four online methods on it.
	 * When a plug-in has a product directory, the bean's product directory is set to it before the
	 * calls. A null class map means no plug-ins, and the method returns without doing anything.
	 */
	private void applyAllPluginImpl(FMWT2PPasteBean fmwT2pBean, String srcType, boolean executeOnlyOfflineConfig)
			throws Exception
	{
		String mwh = fmwT2pBean.getPasteArgumentBean().getTargetMiddlewareHome();
		CloningFrameworkClassLoader cfClassLoader = CloningFrameworkClassLoader.getInstanceForJ2EEOrCAM(mwh, srcType,
				Thread.currentThread().getContextClassLoader(), "pasteConfig");

		Map<String, URLClassLoader> fmwPasteCloner = cfClassLoader.getPluginImplClassVsURLClassLoader();

		Map<String, File> map_PluginImplClassVsProdDir = cfClassLoader.getPluginImplClassVsProdDir();

		if (fmwPasteCloner == null) {
			CloneLogger.logTraceMessage("Could not find any valid T2P plug-ins");
			return;
		}

		ClassLoader prevCl = Thread.currentThread().getContextClassLoader();
		List<String> pasteClassNames = new ArrayList<String>();
		pasteClassNames.addAll(fmwPasteCloner.keySet());
		pasteClassNames = reArrangePluginImpl(pasteClassNames, mwh);
		if (fmwPasteCloner != null)
		{
			for (int j = 0; j < pasteClassNames.size(); ++j)
			{
				String className = (String)pasteClassNames.get(j);
				File prodDir = (File)map_PluginImplClassVsProdDir.get(className);
				CloneLogger.logTraceMessage(
						new StringBuilder().append("PasteConfig implementation Class name = ").append(className).append(" and its product directory =").append(prodDir).toString());
				if (prodDir != null) {
					fmwT2pBean.setProductDirectory(prodDir.getPath());
				}
				CloneLogger.logTraceMessage("Setting current thread context classloader to custom class loader ");
				// The plug-in's loader becomes the thread context class loader while its methods
				// run; the finally block below puts the previous loader back after each plug-in.
				Thread.currentThread().setContextClassLoader((ClassLoader)fmwPasteCloner.get(className));
				URLClassLoader urlLoader = (URLClassLoader)fmwPasteCloner.get(className);
				Class c = urlLoader.loadClass(className);

				FMWT2PPasteConfig pasteConfigImpl = (FMWT2PPasteConfig)c.newInstance();
				pasteConfigImpl.setActualSrcId(((ApplyClonerInfo)getClonerInfo()).getSourceIdActual());
				// Only failures inside this try fall under ignoreErrors; loading and instantiating
				// the class happen before it, so their exceptions always propagate.
				try {
					if (executeOnlyOfflineConfig) {
						CloneLogger.logTraceMessage(new StringBuilder().append("invoking doOfflineConfig of ").append(className).toString());
						pasteConfigImpl.doOfflineConfig(fmwT2pBean);
					}
					else
					{
						// Clearing the shared runtime connection first forces a new connection to
						// the admin server with the paste bean's host, port and credentials for
						// each plug-in.
						WLSUtil.runtimeConnection = null;
						WLSUtil.getRunTimeMBeanServerConnection(fmwT2pBean.getPasteArgumentBean().getDomainHostname(), fmwT2pBean.getPasteArgumentBean().getDomainPort(), fmwT2pBean.getPasteArgumentBean().getDomainAdminUsername(), fmwT2pBean.getPasteArgumentBean().getDomainPassword());

						// The online methods are called in a fixed order: validation, pre-paste,
						// paste, then post-paste.
						CloneLogger.logTraceMessage(new StringBuilder().append("invoking doPasteConfigValidation of ").append(className).toString());
						pasteConfigImpl.doPasteConfigValidation(fmwT2pBean);
						CloneLogger.logTraceMessage(new StringBuilder().append("invoking doPrePasteConfigValidation of ").append(className).toString());
						pasteConfigImpl.doPrePasteConfig(fmwT2pBean);
						CloneLogger.logTraceMessage(new StringBuilder().append("invoking doPasteConfig of ").append(className).toString());
						pasteConfigImpl.doPasteConfig(fmwT2pBean);
						CloneLogger.logTraceMessage(new StringBuilder().append("Invoking doPostPasteConfig of ").append(className).toString());
						pasteConfigImpl.doPostPasteConfig(fmwT2pBean);
					}
				}
				catch (FMWT2PPasteConfigException pluginEx)
				{
					// With ignoreErrors set to "true", ignoring case, the failure is logged and
					// the loop moves to the next plug-in; otherwise the exception ends the pass.
					if ((System.getProperty("ignoreErrors") != null) && (System.getProperty("ignoreErrors").equalsIgnoreCase("true")))
					{
						CloneLogger.logTraceMessage(new StringBuilder().append("DEBUG : System Flag 'ignoreErrors' is set to 'true'.").append("Ignoring Plugin Failure.(").append(className).append(")").toString());
					}
					else
					{
						throw pluginEx;
					}
				}
				catch (Exception genEx)
				{
					if ((System.getProperty("ignoreErrors") != null) && (System.getProperty("ignoreErrors").equalsIgnoreCase("true")))
					{
						CloneLogger.logTraceMessage(new StringBuilder().append("DEBUG : System Flag 'ignoreErrors' is set to 'true'.").append("Ignoring Plugin Failure.(").append(className).append(")").toString());
					}
					else
					{
						throw genEx;
					}
				} finally {
					Thread.currentThread().setContextClassLoader(prevCl);
				}
			}
		}
	}

	/**
	 * JAXB context path used to unmarshal component registration plans.
	 */
	private String CTXPATH_COMPONENT_PLAN = "oracle.as.t2p.sdk.model.jaxb.componentplan";

	/**
	 * Maps each J2EEDomain or CAM plug-in paste class to its execution order from the registration
	 * files under the middleware home; other component types are skipped. A missing, zero or
	 * negative order becomes 1000, so such plug-ins sort after any plug-in with a positive order
	 * below 1000. No registration files give an empty map; an unreadable or invalid file is logged
	 * and its exception rethrown.
	 */
	private Map<String, Integer> getPriorityMapping(String mwHome)
			throws Exception {
		String sep = File.separator;
		Map<String, Integer> priorityMapping = new HashMap<String, Integer>();
		List<File> t2p_reg_files = T2PRegistrationFileUtil.getT2PRegistrationFilesFromOracleHome(new File(mwHome));
		if ((t2p_reg_files == null) || (t2p_reg_files.size() < 1)) {
			return priorityMapping;
		}
		for (File t2p_reg_file : t2p_reg_files)
			try {
				JAXBContext jContext = JAXBContext.newInstance(new StringBuilder().append(this.CTXPATH_COMPONENT_PLAN).toString());
				Unmarshaller unmarshaller = jContext.createUnmarshaller();
				URL url = getClass().getResource(new StringBuilder().append("/oracle/as/t2p/sdk/model/schema").append("/componentplan").append("/componentRegistrationPlan.xsd").toString());
				// Each file is validated against the componentRegistrationPlan.xsd resource on the
				// classpath, and ComponentPlanValidationHandler decides whether a validation event
				// stops the read.
				unmarshaller.setSchema(SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(url));
				unmarshaller.setEventHandler(new ComponentPlanValidationHandler());
				// Parse without DTDs or external entities
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// The stream reader is created with DTD support and external entities turned off.
				xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				ComponentRegistrationPlan regPlan = (ComponentRegistrationPlan)unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(new FileInputStream(t2p_reg_file)));
				String componentType = regPlan.getMovableComponentRegistration().getComponentType();
				if ((!(componentType.equalsIgnoreCase("J2EEDomain"))) && 
						(!(componentType.equalsIgnoreCase("CAM")))) {
					continue;
				}
				Integer executionOrder = regPlan.getMovableComponentRegistration().getExecutionOrder();
				String applyClass = regPlan.getMovableComponentRegistration().getMoveOperators().getPasteClass();
				if (executionOrder != null)
					if (executionOrder.intValue() > 0)
						priorityMapping.put(applyClass, Integer.valueOf(executionOrder.intValue()));
					else
						priorityMapping.put(applyClass, Integer.valueOf(1000));
				else
					priorityMapping.put(applyClass, Integer.valueOf(1000));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				String fileTmp = t2p_reg_file.getAbsolutePath();
				CloneLogger.logErrorCauseAction("CLONE-20641", null, new Object[] { fileTmp }, new Object[] { fileTmp });
				throw e;
			}
		return priorityMapping;
	}

	// Orders the plug-in classes by their registered execution order
	public List<String> reArrangePluginImpl(List<String> fmwPasteCloner, String mwHome)
	{
		try {
			Map<String, Integer> order = getPriorityMapping(mwHome);
			for (int i = 0; i < fmwPasteCloner.size(); ++i) {
				String implName = (String)fmwPasteCloner.get(i);
				int priorityI = ((Integer)order.get(implName)).intValue();
				for (int j = i + 1; j < fmwPasteCloner.size(); ++j) {
					String implNameJ = (String)fmwPasteCloner.get(j);
					int priorityJ = ((Integer)order.get(implNameJ)).intValue();

					// Reads the entry at i again, because a swap in an earlier pass of this inner
					// loop may have placed a different class there.
					implName = (String)fmwPasteCloner.get(i);
					priorityI = ((Integer)order.get(implName)).intValue();
					if (priorityJ < priorityI) {
						String tmp = (String)fmwPasteCloner.get(j);
						fmwPasteCloner.set(j, fmwPasteCloner.get(i));
						fmwPasteCloner.set(i, tmp);
					}
				}
			}
		} catch (Exception e) {
		}
		CloneLogger.logTraceMessage(new StringBuilder().append("Based on executionOrder = ").append(fmwPasteCloner).toString());
		return fmwPasteCloner;
	}

	/**
	 * Compares the last path components of the source and target domain locations, ignoring case;
	 * "/a/FooDomain" and "/b/foodomain" match. An empty location on either side or any exception
	 * counts as valid, so false is returned only after a real name mismatch has been logged.
	 */
	private boolean isValidDomainName(PasteArgumentBean pasteArgumentBean, CopyArgumentBean copyBean) {
		try {
			String sourceDomainLoc = copyBean.getSourceDomainLocation();
			String targetDomainLoc = pasteArgumentBean.getTargetDomainLocation();
			if ((!(StringUtil.isNotEmpty(sourceDomainLoc))) || (!(StringUtil.isNotEmpty(targetDomainLoc)))) {
				return true;
			}
			String sourceDomainName = new File(sourceDomainLoc).getName();
			String targetDomainName = new File(targetDomainLoc).getName();
			if (sourceDomainName.equalsIgnoreCase(targetDomainName))
				return true;
			CloneLogger.logErrorCauseAction("CLONE-20605", null, new Object[] { targetDomainName, sourceDomainName }, null);
			return false;
		}
		catch (Exception e)
		{
		}
		return true;
	}

	/**
	 * Validation handler for registration plans: logs the document URL, the message and the column
	 * and line of each error, and lets warnings through.
	 */
	class ComponentPlanValidationHandler
			implements ValidationEventHandler
	{
		ComponentPlanValidationHandler()
		{
		}

		public boolean handleEvent(ValidationEvent ve)
		{
			// Severity 1 is ValidationEvent.ERROR and 2 is FATAL_ERROR; returning false makes the
			// unmarshaller stop, while warnings (severity 0) return true and parsing goes on.
			if ((ve.getSeverity() == 2) || (ve.getSeverity() == 1)) {
				ValidationEventLocator locator = ve.getLocator();

				CloneLogger.logTraceMessage(new StringBuilder().append("Invalid arguments document: ").append(locator.getURL()).toString());
				CloneLogger.logSevereMessage("CLONE-20938-SVR", new String[] { ve.getMessage() });

				CloneLogger.logSevereMessage("CLONE-20939-SVR", new String[] { String.valueOf(locator.getColumnNumber()), String.valueOf(locator.getLineNumber()) });
				return false;
			}
			return true;
		}
	}
}
