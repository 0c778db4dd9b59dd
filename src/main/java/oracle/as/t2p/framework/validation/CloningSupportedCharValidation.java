package oracle.as.t2p.framework.validation;

import java.io.File;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;

/**
 * Checks that command-line paths and names only use the characters supported by cloning.
 */
public class CloningSupportedCharValidation {

	/** Characters allowed in each name of a path (besides the separators). */
	private static final String SUPPORTED_CHARS = "a-z A-Z 0-9 _ . -";

	/** One name of a path: supported characters, not starting with one of "_.-". */
	private static final Pattern PATH_ELEMENT_PATTERN = Pattern.compile("[A-Za-z0-9][A-Za-z0-9_.\\-]*");

	/** Windows drive, e.g. "C:". */
	private static final Pattern DRIVE_PATTERN = Pattern.compile("[A-Za-z]:");

	/**
	 * Name: begins with an alphanumeric character, then alphanumeric, "_" or "-", 4 to 30 characters long.
	 */
	private static final Pattern NAME_PATTERN = Pattern.compile("[A-Za-z0-9][A-Za-z0-9_\\-]{3,29}");

	/**
	 * Tells whether the path is absolute and each of its names uses supported characters only.
	 * Logs CLONE-20272 (not absolute) or CLONE-20271 (unsupported characters) when it is not.
	 */
	public static boolean isPathHasValidChar(String path) {
		if (StringUtil.isEmpty(path) || !new File(path).isAbsolute()) {
			CloneLogger.logErrorCauseAction("CLONE-20272", null, new Object[] { path },
					new Object[] { getSupportedChars() });
			return false;
		}
		String[] elements = path.split(CloningConstants.isWindows ? "[\\\\/]" : "/");
		for (int i = 0; i < elements.length; i++) {
			String element = elements[i];
			if (element.length() == 0) {
				continue;
			}
			if (CloningConstants.isWindows && i == 0 && DRIVE_PATTERN.matcher(element).matches()) {
				continue;
			}
			if (!PATH_ELEMENT_PATTERN.matcher(element).matches()) {
				CloneLogger.logTraceMessage("Path " + path + " has unsupported characters in \"" + element + "\".");
				CloneLogger.logErrorCauseAction("CLONE-20271", null, new Object[] { path },
						new Object[] { getSupportedChars() });
				return false;
			}
		}
		return true;
	}

	/**
	 * Tells whether the name begins with an alphanumeric character, only contains alphanumeric
	 * characters, "_" or "-", and is 4 to 30 characters long (the caller logs the error).
	 */
	public static boolean validateNameCharSequenceUsingPattern(String name) {
		if (name == null) {
			return false;
		}
		return NAME_PATTERN.matcher(name).matches();
	}

	private static String getSupportedChars() {
		return SUPPORTED_CHARS + (CloningConstants.isWindows ? " \\ / :" : " /");
	}
}
