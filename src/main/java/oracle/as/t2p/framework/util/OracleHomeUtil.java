package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import oracle.as.t2p.framework.cloner.binary.query.InventoryReader;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.validation.weblogicQueries.IsValidWeblogicHome;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Utility for Oracle Home
 */
public class OracleHomeUtil {
	
	/**
	 * Util Class for Oracle Home operations
	 */
	private OracleHomeUtil() {
	}
	
	private static final String fs = File.separator;

	/**
	 * Map containing key as Oracle Home location and value as Oracle Home name.
	 */
	private static Map<String, String> allOH_loc_and_Name_EntryFromInventory = null;

	
	/**
	 * local-name() matches component elements whatever namespace registry.xml declares.
	 */
	private static final String xpath_for_all_component_under_ng_oh = "//*[local-name()='component']";
	
	
	/**
	 * Tells whether given directory is valid oracle home or not by looking for
	 * the files under it.
	 * 
	 * @param ohLoc
	 * @return true if it is valid oracle home else false.
	 * @throws Exception
	 */
	public static boolean isValidOH_byCheckingFiles(String ohLoc)
			throws Exception {
		boolean willShowMessage = false;
		return isValidOH_byCheckingFiles(ohLoc, willShowMessage);
	}

	/**
	 * Tells whether given directory is valid oracle home or not by looking for
	 * the files under it.
	 * 
	 * @param ohLoc
	 * @return true if it is valid oracle home else false.
	 * @throws Exception
	 */
	public static boolean isValidOH_byCheckingFiles(String ohLoc,
			boolean willShowMessage) throws Exception {
		
		// checking oracle home is empty directory or not?
		if (FileUtil.isDirEmpty(ohLoc, willShowMessage)) {
			return false;
		}
		
		// checking - oraInst.loc must be present in oracle home
		String file = ohLoc + File.separator + "oraInst.loc";
		// Only on Unix must oraInst.loc exist and be non-empty, because it serves as the inventory
		// pointer below.
		if (CloningConstants.isUnix) {
			if (!FileUtil.isAFileAndNonZeroSize(file, willShowMessage)) {
				return false;
			}
		}

		// Off Unix the pointer stays null and is passed to the inventory reader as null.
		String invPtrLoc = null;
		if (CloningConstants.isUnix) {
			// on Unix the oraInst.loc of the oracle home is used as inventory pointer
			invPtrLoc = ohLoc + fs + "oraInst.loc";
		}

		String oracleHomeName_for_OracleHome_from_inventory = getOracleHomeNameForOracleHomeFromInventory(
				ohLoc, invPtrLoc);

		if (StringUtil.isEmpty(oracleHomeName_for_OracleHome_from_inventory)) {
			if (willShowMessage) {
				CloneLogger.logInfo("CLONE-21288-INFO");
			}
			return false;
		}

		return true;
	}

	

	/**
	 * Gives Oracle Home name registered in the inventory for the given Oracle
	 * home. invPtrLoc is the Oracle Home inventory pointer.
	 * 
	 * @param oracleHomePath
	 * @param invPtrLoc
	 * @return Oracle Home name, null if not registered.
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static String getOracleHomeNameForOracleHomeFromInventory(
			String oracleHomePath, String invPtrLoc) throws IOException,
			ParserConfigurationException, SAXException {

		//check for oracleHome is not empty
		if (StringUtil.isEmpty(oracleHomePath)) {
			return null;
		}

		File oh_ref_file = new File(oracleHomePath);

		CloneLogger
				.logTraceMessage("Trying to find out Oracle home name from inventory for Oracle home "
						+ oracleHomePath);

		// Each lookup re-reads the inventory and replaces this shared map, so
		// getAllOH_locName_EntryFromInventory returns whatever the most recent lookup read, or
		// null if no lookup has run yet.
		allOH_loc_and_Name_EntryFromInventory = new InventoryReader()
				.getOracleHomesPathAndNameFromInventory(invPtrLoc);
		if (allOH_loc_and_Name_EntryFromInventory != null
				&& allOH_loc_and_Name_EntryFromInventory.size() >= 1) {
			Iterator<String> oh_locs_it = allOH_loc_and_Name_EntryFromInventory
					.keySet().iterator();
			while (oh_locs_it.hasNext()) {
				String oh_loc_from_inv = oh_locs_it.next();
				if (oh_loc_from_inv != null) {
					// Paths are compared as abstract pathnames without canonicalizing, so a
					// symlinked or relative spelling of the same home does not match. Case
					// sensitivity follows the platform's File.equals.
					if (oh_ref_file.equals(new File(oh_loc_from_inv))) {
						String oh_name_in_inv = allOH_loc_and_Name_EntryFromInventory
								.get(oh_loc_from_inv);
						CloneLogger.logTraceMessage("Oracle home "
								+ oh_ref_file + " is registered with name "
								+ oh_name_in_inv + "  in the inventory.");
						return oh_name_in_inv;
					}
				}
			}
			// Reached only after every registered home was compared; the full map is traced to
			// help diagnose the mismatch.
			CloneLogger
					.logTraceMessage("Oracle home(s) registered with inventory are : "
							+ allOH_loc_and_Name_EntryFromInventory);
			return null;
		} else {
			CloneLogger
					.logTraceMessage("No Oracle home is registered with inventory.");
		}

		return null;

	}

	
	
	
	
	public static String getOracleHomeForOracleHomeNameFromInventory(
			String oracleHomeName, String invPtrLoc) throws IOException,
			ParserConfigurationException, SAXException {

		// check for oracleHomeName is not empty.
		if (StringUtil.isEmpty(oracleHomeName)) {
			return null;
		}

		CloneLogger
				.logTraceMessage("Trying to find out Oracle home from inventory for Oracle home name "
						+ oracleHomeName);

		allOH_loc_and_Name_EntryFromInventory = new InventoryReader()
				.getOracleHomesPathAndNameFromInventory(invPtrLoc);
		if (allOH_loc_and_Name_EntryFromInventory != null
				&& allOH_loc_and_Name_EntryFromInventory.size() >= 1) {
			Iterator<String> oh_locs_it = allOH_loc_and_Name_EntryFromInventory
					.keySet().iterator();
			while (oh_locs_it.hasNext()) {
				String oh_loc_from_inv = oh_locs_it.next();
				if (oh_loc_from_inv != null) {
					String oh_name_in_inv = allOH_loc_and_Name_EntryFromInventory
							.get(oh_loc_from_inv);
					// The name match is exact and case-sensitive. If several homes share a name,
					// the one the map yields first is returned.
					if (oracleHomeName.equals(oh_name_in_inv)) {
						CloneLogger.logTraceMessage("Oracle home "
								+ oh_loc_from_inv + " is registered with name "
								+ oh_name_in_inv + "  in the inventory.");
						return oh_loc_from_inv;
					}
				}
			}
			CloneLogger
					.logTraceMessage("Oracle home(s) registered with inventory are : "
							+ allOH_loc_and_Name_EntryFromInventory);
			return null;
		} else {
			CloneLogger
					.logTraceMessage("No Oracle home is registered with inventory.");
		}

		return null;

	}
	/**
	 * @return the allOH_loc_and_Name_EntryFromInventory
	 */
	public static Map<String, String> getAllOH_locName_EntryFromInventory() {
		return allOH_loc_and_Name_EntryFromInventory;
	}
	
	

	/**
	 * Determine whether the selected oracle home is eligible for cloning or not
	 * which will be done by checking for the required files in the oracle home.
	 * 
	 * @param oracleHome
	 * @return
	 * @throws FileNotFoundException 
	 * @throws XPathExpressionException 
	 */
	public static boolean isOHEligibleForCloning(String oracleHome)
			throws XPathExpressionException, FileNotFoundException, IOException {
		boolean final_status = true;
		boolean isReqFilesPresentInOH = isRequiredFilesPresentInOH(oracleHome);
		if (!isReqFilesPresentInOH) {
			CloneLogger.logErrorCauseAction("CLONE-20375", null,
					new Object[] { oracleHome }, null);
			final_status = false;
		} else {
			CloneLogger
					.logTraceMessage("Oracle home "
							+ oracleHome
							+ " has engine.jar and OraInstaller.jar. ");
		}

		return final_status;
	}

	/**
	 * Tells whether specified oracle home has files supporting for running the
	 * procedure or not.
	 * 
	 * @param oracleHomeLocation
	 * @return true if it has else false.
	 */
	private static boolean isRequiredFilesPresentInOH(String oracleHomeLocation) {
		// A forward slash is used on every platform; the Java file APIs accept it on Windows too.
		String js = "/";
		CloneLogger
				.logTraceMessage("Checking whether required files are present in the Oracle home or not.");
		boolean final_status = true;

		String OraInstaller_jar = oracleHomeLocation + js
				+ JarConstants.OUI_ORAINSTALLER_JAR_REL_PATH;
		CloneLogger
				.logTraceMessage("Checking whether OraInstaller.jar present under Oracle home or not.");
		// Both jars are checked even if the first is missing, so every absent file gets traced.
		if (!FileUtil.isAFileAndNonZeroSize(OraInstaller_jar)) {
			CloneLogger.logTraceMessage(OraInstaller_jar
					+ " file does not exist.");
			final_status = false;
		}

		String engine_jar = oracleHomeLocation + js
				+ JarConstants.ENGINE_JAR_REL_PATH;
		CloneLogger
				.logTraceMessage("Checking whether engine-nextgen.jar present under Oracle home or not.");
		if (!FileUtil.isAFileAndNonZeroSize(engine_jar)) {
			CloneLogger.logTraceMessage(engine_jar + " file does not exist.");
			final_status = false;
		}

		if (final_status) {
			CloneLogger.logTraceMessage(" Required files are present in the Oracle home.");
		} else {
			CloneLogger.logTraceMessage(" Required files are not present in the Oracle home.");
		}
		return final_status;
	}

	/**
	 * Determine whether an oracle home valid and has clone provision folder/directory.
	 * 
	 * @param targetOracleHomeLoc
	 * @return
	 * @throws Exception
	 */
	public static boolean isOHValidAndHasCloneProvisionFolder(
			String targetOracleHomeLoc) throws Exception {

		// A null location is rejected before any file or inventory access.
		if (targetOracleHomeLoc == null) {
			return false;
		}

		// checking is the specfified oracle home valid?
		if (!OracleHomeUtil.isValidOH_byCheckingFiles(targetOracleHomeLoc)) {
			CloneLogger.logErrorCauseAction("CLONE-20223", null,
					new Object[] { targetOracleHomeLoc }, null);
			return false;
		}

		return true;
	}
	
	

	/**
	 * Gives list of all installed components from Oracle home next generation (Oracle home
	 * with dist, feature etc).
	 * 
	 * @param oracleHome
	 * @return
	 * @throws XPathExpressionException 
	 * @throws FileNotFoundException 
	 */
	private static List<Element> getAllComponentsInstalledInNextGenOracleHome(
			String oracleHome) throws XPathExpressionException, FileNotFoundException {
		// inventory/registry.xml
		String registry_xml = oracleHome + File.separator
				+ "inventory/registry.xml";

		List<Element> compsList = null;  
		

		// A home without registry.xml yields null, not an empty list; callers treat null as no
		// components.
		if (!new File(registry_xml).exists()) {
			CloneLogger.logTraceMessage("File " + registry_xml
					+ " did not exist.");
			return compsList;
		}

		compsList = new CloneXPathUtil().getAllElementFromXmlFile(registry_xml,
				xpath_for_all_component_under_ng_oh);
		return compsList;
	}

	/**
	 * Determine OUI version from Oracle home. For next generation Oracle home,
	 * it check Oracle home component with name as oracle.nginst.core and give
	 * version specified for it.
	 * 
	 * @param oracleHome
	 * @return OUI version specified for oracle nginst core else null
	 * @throws XPathExpressionException 
	 * @throws FileNotFoundException 
	 */
	public static String getOUIVersionFromNextGenOracleHome(String oracleHome) throws XPathExpressionException, FileNotFoundException {
		List<Element> compsList = getAllComponentsInstalledInNextGenOracleHome(oracleHome);

		if (compsList != null && compsList.size() >= 1) {
			// findout our component
			for (Element el : compsList) {
				// A DOM getAttribute returns an empty string for an absent attribute, so
				// components without a status never match. The returned version can be empty.
				if (el.getAttribute("status").equalsIgnoreCase("installed")
						&& el.getAttribute("name").equalsIgnoreCase(
								"oracle.nginst.core")) {
					return el.getAttribute("version");
				}
			}
		} else {
			CloneLogger
					.logTraceMessage("Unable to find any installed component from Oracle home "
							+ oracleHome);
			return null;
		}
		return null;

	}

	

	/**
	 * Get component version for given loc and and internal component name.
	 * 
	 * @param oracleHomePath
	 * @param internalComponentName
	 * @return
	 * @throws XPathExpressionException
	 * @throws FileNotFoundException
	 */
	public static String getComponentVersionFromOracleHome(
			String oracleHomePath, String internalComponentName)
			throws XPathExpressionException, FileNotFoundException {
		List<Element> compsList = getAllComponentsInstalledInNextGenOracleHome(oracleHomePath);

		if (compsList != null && compsList.size() >= 1) {
			// findout our component
			for (Element el : compsList) {
				// The first installed component whose name matches, ignoring case, wins.
				if (el.getAttribute("status").equalsIgnoreCase("installed")
						&& el
								.getAttribute("name")
								.equalsIgnoreCase(internalComponentName)) {
					return el.getAttribute("version");
				}
			}
		} else {
			CloneLogger
					.logTraceMessage("Unable to find any installed component from Oracle home "
							+ oracleHomePath);
			return null;
		}
		return null;

	}



	public static boolean isNextGenOracleHome(String s_homeLocation)
			throws Exception {
		File file_oracleHome = new File(s_homeLocation);

		boolean status = true;

		StringBuilder sb = new StringBuilder();

		if (!new File(file_oracleHome, JarConstants.OUI_ORAINSTALLER_JAR_REL_PATH)
				.exists()) {
			sb.append(new File(file_oracleHome,
					JarConstants.OUI_ORAINSTALLER_JAR_REL_PATH)
					+ " did not exist.\n");
			status = false;
		}

		if (!new File(file_oracleHome, "inventory/distributions").exists()) {
			sb.append(new File(file_oracleHome, "inventory/distributions")
					+ " did not exist.\n");
			status = false;
		}

		if (!new File(file_oracleHome, "inventory/featuresets").exists()) {
			sb.append(new File(file_oracleHome, "inventory/featuresets")
					+ " did not exist.\n");
			status = false;
		}

		if (!new File(file_oracleHome, "inventory/registry.xml").exists()) {
			sb.append(new File(file_oracleHome, "inventory/registry.xml")
					+ " did not exist.\n");
			status = false;
		}

		// we will check for major version with 13.

		if (new File(file_oracleHome, "inventory/registry.xml").exists()) {
			try {
				String oui_version = getOUIVersionFromNextGenOracleHome(s_homeLocation);
				CloneLogger.logTraceMessage("OUI version from Oracle home is =" + oui_version);
				if (StringUtil.isNotEmpty(oui_version)) {
					String oui_major_version = oui_version;
					if (oui_version.contains("."))
						oui_major_version = oui_version.substring(0,
								oui_version.indexOf("."));

					// Only the part before the first dot is parsed; for example "13.9.4.2.1" gives
					// 13. A version with no dot is parsed whole. A non-numeric major value throws
					// NumberFormatException, which is caught below and yields false.
					if (Integer.parseInt(oui_major_version) != 13) {
						CloneLogger.logInfo("CLONE-21289-INFO");
						sb.append("OUI major version is not 13.");
						status = false;
					} else {
						CloneLogger
								.logTraceMessage("OUI major version is 13.");
					}
				} else {
					// A registry without an installed oracle.nginst.core version counts as not
					// next-gen.
					status = false;
				}
			} catch (Exception e) {
				status = false;
				e.printStackTrace();
			}
		}

		// Every missing item is collected in sb, so one error reports all of them together.
		if (!status) {
			CloneLogger.logErrorCauseAction("CLONE-20254", null, new Object[] {
					file_oracleHome, sb.toString() }, null);
		}

		return status;
	}

	public static String getHomeLocFromRegistry(String oracleHome)
			throws XPathExpressionException, FileNotFoundException {
		// This local shadows the component XPath field and selects the registry root. Only the
		// first match's home attribute is used.
		String xpath_for_all_component_under_ng_oh = "//*[local-name()='registry']";
		String registry_xml = oracleHome + File.separator
				+ "inventory/registry.xml";

		if (!new File(registry_xml).exists()) {
			CloneLogger.logTraceMessage("File " + registry_xml
					+ " did not exist.");
			return null;
		}

		List<Element> elementList = new CloneXPathUtil().getAllElementFromXmlFile(registry_xml,
						xpath_for_all_component_under_ng_oh);
		if (elementList != null && elementList.size() >= 1) {
			Element el = elementList.get(0);
			return el.getAttribute("home");
		}

		return null;

	}
	
	
	
	
	public static boolean isOracleHomeHasWeblogicBinaries(String oracleHomeLoc) {
		
		boolean isDirectoryNotEmpty =FileUtil.isDirNotEmpty(oracleHomeLoc, true);
		if(!isDirectoryNotEmpty){
			CloneLogger.logTrace("CLONE-22079-TRC", new Object[]{oracleHomeLoc});
			return false;
			
		}
		
		boolean isOHHasWeblogicBinaries = false;
		
		// Any failure while locating or validating the WebLogic home is reported as no binaries
		// instead of being thrown.
		try {
			String weblogic_server_home = new MWHomeUtil().getWeblogicServerHome(oracleHomeLoc);
			if(IsValidWeblogicHome.isWeblogicHomeValid(weblogic_server_home)){
				isOHHasWeblogicBinaries =  true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isOHHasWeblogicBinaries = false;
		}
		
		if(!isOHHasWeblogicBinaries){
			CloneLogger.logTrace("CLONE-22079-TRC", new Object[]{oracleHomeLoc});
		}
		return isOHHasWeblogicBinaries;
	}
	
	
	public static boolean isOracleHomeHasProdctProperties(String oracleHomeLoc){
		
		boolean isDirectoryNotEmpty = FileUtil.isDirNotEmpty(oracleHomeLoc, true);
		if(!isDirectoryNotEmpty){
			CloneLogger.logTrace("CLONE-22079-TRC", new Object[]{oracleHomeLoc});
			return false;			
		}
		
		String prod_prop_file_path = new MWHomeUtil().getProductPropertiesFilePath(oracleHomeLoc);
		// An empty product properties file counts as absent.
		if(FileUtil.isAFileAndNonZeroSize(prod_prop_file_path, true)){
			return true;
		}
		else{
			return false;
		}
	}
	
	
	
	public static List<File> getProductDirsFromOraHome(String oracleHome) {		
		return getProductDirFromOraHomeTemporary(oracleHome);
	}

	private static List<File> getProductDirFromOraHomeTemporary(
			String oracleHome) {

		List<File> prodDirs = new ArrayList<File>();
		if (StringUtil.isEmpty(oracleHome)) {
			return prodDirs;
		}
		File sohFile = new File(oracleHome);
		if (sohFile.exists() && sohFile.isDirectory()) {
			// Only direct children are returned, and plain files are included as well as
			// directories.
			for (File prodDir : sohFile.listFiles()) {
				if (!isExcluded(prodDir)) {
					prodDirs.add(prodDir);
				}
			}
		}
		return prodDirs;
	}
	
	
	/**
	 * Tell whether file name is of orachle component folder or its name should be excluded.
	 * - currently cfgtoollogs, user_projects, logs and domain-registry.xml are there
	 * @param prodDir
	 * @return
	 */
	private static boolean isExcluded(File prodDir){
		
		// Names are compared ignoring case, so "Logs" is excluded too.
		if(prodDir.getName().equalsIgnoreCase("user_projects")
				|| prodDir.getName().equalsIgnoreCase("cfgtoollogs")
				|| prodDir.getName().equalsIgnoreCase("logs")				
				|| prodDir.getName().equalsIgnoreCase("domain-registry.xml")){
			return true;
		}
		
		
		return false;
	}
}
