package oracle.as.t2p.framework.validation.weblogicQueries;

import java.io.File;

import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Validation of a WebLogic server home (e.g. ORACLE_HOME/wlserver).
 */
public class IsValidWeblogicHome {

	/**
	 * @return true if the WebLogic home is an existing directory holding server/lib/weblogic.jar.
	 */
	public static boolean isWeblogicHomeValid(String weblogicHome) {
		if (!FileUtil.isDirExist(weblogicHome)) {
			CloneLogger.logTrace("CLONE-22077-TRC", new Object[] { weblogicHome });
			return false;
		}
		String weblogicJar = weblogicHome + File.separator + JarConstants.WEBLOGIC_JAR_REL_PATH;
		if (!FileUtil.isAFileAndNonZeroSize(weblogicJar)) {
			CloneLogger.logTrace("CLONE-22078-TRC", new Object[] { weblogicJar });
			return false;
		}
		return true;
	}
}
