package oracle.as.t2p.sdk.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.sdk.constant.T2PConstants;

/**
 * Process-wide settings in static fields, shared by every caller, plus small helpers for WLST
 * values and domain paths.
 */
public class J2EEUtil {

    /**
     * Default used until setAdminServerName replaces it.
     */
    private static String adminServerName = "AdminServer";

    /**
     * Indicate whether it is fusion app domain
     */
    public static boolean isFADomain = false;

    /**
     * Indicate whether is copy config move or not.
     */
    public static boolean isCopyConfig = false;

    public static String serverStartArgs = "";

    /**
     * Indicate whether it is fusion app common domain
     */
    public static boolean isFACommonDomain = false;

    public static boolean isSSLConfig = false;

    private static String trustKeyStoreLoc = null;
    
    private static String mwh = null;
    private final static String ORAI18N_MAPPING_JAR_REL_LOC = "oracle_common"+File.separator+"modules"+File.separator+"oracle.nlsrtl_11.2.0"+File.separator+"orai18n-mapping.jar";
    
    private static boolean bootPropertiesFileExistAtSource = false;
    
    /**
     * @return the trustKeyStoreLoc
     */
    public static String getTrustKeyStoreLoc() {
        return trustKeyStoreLoc;
    }

    /**
     * @param trustKeyStoreLocV
     *            the trustKeyStoreLoc to set
     */
    public static void setTrustKeyStoreLoc(String trustKeyStoreLocV) {
        trustKeyStoreLoc = trustKeyStoreLocV;
    }
    
    /**
     * @return the middleware home location
     */
    public static String getMwh() {
        return mwh;
    }

    /**
     * @param mwHomeV the middleware home to set
     */
    public static void setMwh(String mwHomeV) {
        mwh = mwHomeV;
    }

    /**
     * @param adminServerNameV
     *            the adminServerName to set
     */
    public static void setAdminServerName(String adminServerNameV) {
        adminServerName = adminServerNameV;
    }

    /**
     * @return the adminServerName
     */
    public static String getAdminServerName() {
        return adminServerName;
    }

    /**
     * Escapes single quotes in the value for use in a WLST command
     * 
     * @param value
     * @return the escaped value
     */
    public static String normalizeWlstValue(String value) {
        // For example, it's becomes it\'s. Values that isNotEmpty rejects come back unchanged.
        String normalizedValue = value;

        if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(value)) {
            normalizedValue = value.replace("'", "\\'");
        }

        return normalizedValue;
    }

    /**
     * @return t3s when SSL is configured, t3 otherwise
     */
    public static String getProtocol() {
        if (isSSLConfig) {
            return "t3s";
        }
        return "t3";
    }
    /**
     * To convert value to windows path for wlst command
     * C:\\t2p\\work to c:\\\\t2p\\\\work
     * @param value
     * @return
     */
    public static String convertToWindowsPathForWLSTCommand(String value)
    {
        // null comes back as null. On other platforms the value is returned unchanged.
        if(value == null) return value;
        if (T2PConstants.isWindows) {
        // Every separator ends as two backslashes: C:/t2p/work gives C:\\t2p\\work, and separators
        // that are already doubled are not doubled again.
        value = value.replace("/", "\\");
        value = value.replace("\\", "\\\\");
        value = value.replace("\\\\\\\\", "\\\\");
        }
        return value;
        
    }
    
    /**
     * @param mwHome
     * @return
     */
    public static List<String> getLocaleMapperJar(String mwHome)
    {
    	String fileSep = File.separator;
    	List<String> jars = new ArrayList<String>();
    	// The list always holds exactly one path, built from mwHome and the fixed relative
    	// location. The file's existence is not checked here.
    	jars.add(mwHome + fileSep + ORAI18N_MAPPING_JAR_REL_LOC);
    	return jars;
    }


	/**
	 * @param domainHome
	 * @param serverName
	 * @return File object to boot.properties file
	 */
	public static File getBootPropertiesFileLoc(File domainHome,String serverName)
	{
		// Returns null when domainHome is null or serverName is empty. Otherwise the path is
		// domainHome/servers/<serverName>/security/boot.properties.
		if(domainHome == null || oracle.as.t2p.framework.util.StringUtil.isEmpty(serverName))
		{
			return null;
		}
		File bootFileLoc = FileUtil.concatNames(domainHome, "servers",serverName,"security","boot.properties");
		return bootFileLoc;
	}

	
	/**
	 * Method to set the status for for existence of boot.properties file at source
	 * @param bootPropertiesFileExistAtSource
	 */
	public static void setBootPropertiesFileExistAtSource(boolean bootPropertiesFileExistAtSource) {
		J2EEUtil.bootPropertiesFileExistAtSource = bootPropertiesFileExistAtSource;
	}

	/**
	 * Method to get the existence of boot.properties file at source
	 * @return the bootPropertiesFileExistAtSource
	 */
	public static boolean isBootPropertiesFileExistAtSource() {
		return bootPropertiesFileExistAtSource;
	}
}
