/*
 * Finds T2P registration XML files under an Oracle home. getT2PRegistrationFilesFromOracleHome
 * asks getProdDirsHavingT2P for product directories, which are direct children of the home and of
 * its oracle_common folder that contain the CloningConstants plugins path. It then gathers each
 * directory's matching files through getT2PRegistrationFilesFromProdHome. The filters are inner
 * classes, so each use first creates an outer instance.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.as.t2p.framework.constants.CloningConstants;

public class T2PRegistrationFileUtil {
	/**
	 * Matches names ending in _t2p_registration.xml in any letter case; the fixed English locale
	 * keeps lowercasing independent of the default locale.
	 */
	class T2PRegistrationFileFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			String name = pathname.getName().toLowerCase(Locale.ENGLISH);
			return name.endsWith("_t2p_registration.xml");
		}
	}

	class ProdDirFilterForT2P implements FileFilter {
		@Override
		public boolean accept(File file) {
			if (file != null && file.exists()) {
				// Accepts any entry under which this relative path exists, whether or not the
				// entry itself is a directory.
				return new File(file, CloningConstants.ORACLE_HOME_PLUGINS_T2P_FILES_DIR_PATH).exists();
			}

			return false;
		}
	}

	/**
	 * Returns null for a null or missing home, and otherwise a list, possibly empty, with the
	 * home's matches first and oracle_common's after. listFiles yields null when a path is not a
	 * readable directory, which the null checks absorb.
	 */
	public static List<File> getProdDirsHavingT2P(File oracleHome) {
		List<File> prodDirs = null;
		if (oracleHome == null || !oracleHome.exists()) {
			return prodDirs;
		}

		ProdDirFilterForT2P prodDirFilterForT2P = new T2PRegistrationFileUtil().new ProdDirFilterForT2P();
		File[] list_prodFile = oracleHome.listFiles(prodDirFilterForT2P);

		prodDirs = new ArrayList<File>();
		if (list_prodFile != null && list_prodFile.length > 0) {
			List<File> prodDirs_from_oh = Arrays.asList(list_prodFile);
			prodDirs.addAll(prodDirs_from_oh);
		}

		File oracle_common = new File(oracleHome, "oracle_common");
		if (oracle_common != null && oracle_common.exists()) {
			File[] list_prodFile_from_oracle_common = oracle_common.listFiles(prodDirFilterForT2P);
			if (list_prodFile_from_oracle_common != null && list_prodFile_from_oracle_common.length > 0) {
				List<File> prodDirs_from_oh_common = Arrays.asList(list_prodFile_from_oracle_common);
				prodDirs.addAll(prodDirs_from_oh_common);
			}
		}

		return prodDirs;
	}

	/**
	 * Returns null for a null or missing product home and an empty list when the plugins directory
	 * is absent. Only files directly inside that directory are returned.
	 */
	public static List<File> getT2PRegistrationFilesFromProdHome(File prodHome) {
		List<File> t2pRegFiles = null;

		if (prodHome == null || !prodHome.exists()) {
			return t2pRegFiles;
		}

		t2pRegFiles = new ArrayList<File>();
		T2PRegistrationFileFilter t2pRegistrationFileFilter = new T2PRegistrationFileUtil().new T2PRegistrationFileFilter();

		File prod_plugins_t2p = new File(prodHome, CloningConstants.ORACLE_HOME_PLUGINS_T2P_FILES_DIR_PATH);
		if (prod_plugins_t2p.exists()) {
			File arr_t2pRegistrationFile[] = prod_plugins_t2p.listFiles(t2pRegistrationFileFilter);

			if (arr_t2pRegistrationFile != null && arr_t2pRegistrationFile.length > 0) {
				List<File> list_t2pRegistrationFile = Arrays.asList(arr_t2pRegistrationFile);
				t2pRegFiles.addAll(list_t2pRegistrationFile);
			}
		}

		return t2pRegFiles;
	}

	/**
	 * Null means no product directories were found, including for a null home; an empty list means
	 * directories exist but hold no registration files.
	 */
	public static List<File> getT2PRegistrationFilesFromOracleHome(File oracleHome) {
		List<File> finalRegistrationFiles = null;

		List<File> prodDirList = getProdDirsHavingT2P(oracleHome);
		if (prodDirList == null || prodDirList.size() < 1) {
			return finalRegistrationFiles;
		}

		finalRegistrationFiles = new ArrayList<File>();
		for (File prodHome : prodDirList) {
			List<File> registrationFiles = getT2PRegistrationFilesFromProdHome(prodHome);
			if (registrationFiles != null && registrationFiles.size() > 0) {
				finalRegistrationFiles.addAll(registrationFiles);
			}
		}

		return finalRegistrationFiles;
	}

}
