package oracle.as.t2p.framework.validation.weblogicQueries;

import java.io.File;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Validation of WebLogic domain homes given on the command line.
 */
public class IsValidDomainHome {

	private static final String SOURCE_DOMAIN_ARG = "-sourceDomainLoc";

	/** Domain configuration file, relative to the domain home. */
	private static final String DOMAIN_CONFIG_REL_PATH = "config" + File.separator + "config.xml";

	/**
	 * Source domain home: absolute, existing, non-empty, readable directory holding config/config.xml.
	 * Logs the reason (CLONE-20393, 20394, 20395, 20392) when it is not valid.
	 */
	public static boolean isDomainHomeValid(String domainHome) {
		if (!FileUtil.isPathAbsolute(domainHome) || !FileUtil.isPathExist(domainHome)) {
			CloneLogger.logErrorCauseAction("CLONE-20393", new Object[] { SOURCE_DOMAIN_ARG }, new Object[] { domainHome },
					new Object[] { SOURCE_DOMAIN_ARG });
			return false;
		}
		if (FileUtil.isDirEmpty(domainHome, true)) {
			CloneLogger.logErrorCauseAction("CLONE-20394", null, new Object[] { domainHome }, null);
			return false;
		}
		if (!new File(domainHome).canRead()) {
			CloneLogger.logErrorCauseAction("CLONE-20395", null, new Object[] { domainHome }, null);
			return false;
		}
		File config = new File(domainHome, DOMAIN_CONFIG_REL_PATH);
		if (!FileUtil.isAFileAndNonZeroSize(config.getPath(), true)) {
			CloneLogger.logErrorCauseAction("CLONE-20392", null, new Object[] { config.getPath() }, null);
			return false;
		}
		return true;
	}

	/**
	 * Target domain home: absolute path which is a writable directory, or can be created under its
	 * nearest existing parent (the caller logs the error and checks that it is empty).
	 */
	public static boolean isTargetDomainHomeValid(String domainHome) {
		if (StringUtil.isEmpty(domainHome)) {
			return false;
		}
		return isValidPath(new File(domainHome));
	}

	/**
	 * @return true if the path is absolute and is a writable directory, or does not exist and its
	 *         nearest existing parent is a writable directory.
	 */
	public static boolean isValidPath(File path) {
		if (path == null || !path.isAbsolute()) {
			return false;
		}
		File existing = path;
		while (existing != null && !existing.exists()) {
			existing = existing.getParentFile();
		}
		if (existing == null || !existing.isDirectory()) {
			CloneLogger.logTraceMessage("Path " + path + " is not a directory or has no existing parent directory.");
			return false;
		}
		return FileUtil.isFileWritable(existing);
	}
}
