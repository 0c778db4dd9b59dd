package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;

/**
 * Util class to change permissions at the file system level
 * 
 */
public class PermissionUtil {

	/**
	 * Method to change the permission of the given file or directory
	 * 
	 * @param permission
	 * @param fileOrDir
	 * @return
	 * @throws IOException
	 * @throws Exception
	 */
	public static boolean changeFilePermission(String permission, File fileOrDir)
			throws IOException, Exception {
		// Static pass-through to the framework PermissionUtil. The result and any exception come
		// from there unchanged.
		return oracle.as.t2p.framework.util.PermissionUtil.changeFilePermission(permission, fileOrDir);
	}

}
