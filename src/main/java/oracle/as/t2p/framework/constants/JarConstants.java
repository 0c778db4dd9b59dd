/*
 * Holds relative paths of jar files used by the cloning code, each built with the platform file
 * separator so the same constant works on Windows and Unix; paths under the common home directory
 * start with its name.
 */
package oracle.as.t2p.framework.constants;

import java.io.File;

/**
 * This file declares all the constants that are used
 * for jar related operations in FMW Clone Tool. 
 *
 */
public class JarConstants {
	
	/**
	 * Private, so these values are only used to build the public paths below.
	 */
	private static final String FS = File.separator;
	
	private static final String COMMONHOME_DIR_NAME = "oracle_common";
	
  public static final String JAVAX_ENTERPRISE_DEPLOY_JAR_REL_PATH = "wlserver"+FS+"modules"+FS+"javax.enterprise.deploy_1.2.jar";

  public static final String ECLIPSE_LINK_JAR_REL_PATH = COMMONHOME_DIR_NAME+FS+"modules"+FS+"oracle.toplink_12.1.2"+FS+"eclipselink.jar";

  public static final String ENGINE_JAR_REL_PATH = "oui"+FS+"mw"+FS+"common"+FS+"framework"+FS+"jlib"+FS+"engine-nextgen.jar";
  /**
   * Same engine-nextgen.jar file name as ENGINE_JAR_REL_PATH but under the inventory Scripts
   * directory, so callers can try either location.
   */
  public static final String ENGINE_JAR_REL_PATH_OLD = "inventory"+FS+"Scripts"+FS+"ext"+FS+"jlib"+FS+"engine-nextgen.jar";

  public static final String OUI_ORAINSTALLER_JAR_REL_PATH = "oui"+FS+"modules"+FS+"OraInstaller.jar";
  
  public static final String WEBLOGIC_JAR_REL_PATH = "server"+FS+"lib"+FS+"weblogic.jar";
  
  public static final String JPS_MANIFEST_JAR = COMMONHOME_DIR_NAME+FS+"modules"+FS+"oracle.jps_12.1.2"+FS+"jps-manifest.jar";
  public static final String OJDL_JAR_REL_PATH = COMMONHOME_DIR_NAME+FS+"modules"+FS+"oracle.odl_12.1.2"+FS+"ojdl.jar";
  public static final String DMS_JAR_REL_PATH = COMMONHOME_DIR_NAME+FS+"modules"+FS+"oracle.dms_12.1.2"+FS+"dms.jar";
  
  public static final String OUI_INSTALLER_LAUNCH_JAR_REL_PATH = "oui"+FS+"modules"+FS+"installer-launch.jar";

}
