package oracle.as.t2p.framework.cloner.binary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipException;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileListUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * 
 * <p>
 * This is a Jar utility class.
 * </p>
 * 
 * 
 */
public class JarUtilArchiveForOracleHome {

	/** Buffer size to read file content */
	protected final static int buff_len = 2048;

	/** File path separator */
	protected static final String fs = File.separator;

	/**
	 * 
	 * Get the list of files only from directory
	 * 
	 * @param dirName
	 *            : Directory name
	 * @param fileNameEndWith
	 *            : How the file name ends
	 * @param recursively
	 *            : Flag for recursively check
	 * @return List of files
	 */
	public List<File> getListOfFilesOnlyFromDir(File dirName, String fileNameEndWith, boolean recursively) {
		return new FileListUtil().getListOfFilesOnlyFromDir(dirName, fileNameEndWith, recursively);
	}

	/**
	 * 
	 * Get the list of paths from directory
	 * 
	 * @param f
	 *            : Directory
	 * @param fileNameEndWith
	 *            : How the file name ends
	 * @param recursivly
	 *            : Flag for recursively check
	 * @return List of file paths
	 * @throws IOException
	 */
	public List<String> getListOfPathsFromDir(File f, final String fileNameEndWith, boolean recursivly) throws IOException {
		return new FileListUtil().getListOfPathsFromDir(f, fileNameEndWith, recursivly);
	}

	/**
	 * 
	 * Get the pattern list by breaking patterns from String on comma separator
	 * 
	 * @param patternsAsCommaSeparated
	 *            patterns separated by comma
	 * @return List of compiled patterns, or null if the input is empty.
	 */
	private List<java.util.regex.Pattern> getPatternList(String patternsAsCommaSeparated) {
		// Returns null for empty input, which callers treat as "no patterns".
		if (StringUtil.isEmpty(patternsAsCommaSeparated)) {
			return null;
		}
		List<java.util.regex.Pattern> pattern_list = new ArrayList<>(1);
		String[] exclude_file_arr = patternsAsCommaSeparated.split(",");
		for (String ex_pattern : exclude_file_arr) {
			// Skips empty pieces from input such as "a,,b" or a trailing comma.
			if (StringUtil.isEmpty(ex_pattern)) {
				continue;
			}
			try {
				java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(ex_pattern);
				pattern_list.add(pattern);
			} catch (Exception e) {
				// An invalid regular expression is logged and dropped; the remaining patterns
				// still apply.
				CloneLogger.logTraceMessage("Invalid pattern for exclude pattern and it is " + ex_pattern + " and error message is " + e.getMessage());
			}
		}

		return pattern_list;
	}

	/**
	 * 
	 * Add the given list of prod dir or files of space ORACLE_HOME to
	 * {@link JarOutputStream}
	 * 
	 * @param jout
	 *            : {@link JarOutputStream}
	 * @param srcOracleHome
	 *            : File object of ORACLE_HOME
	 * @param list_files_or_dirs_child_to_OH
	 *            : List of prod dir and files
	 * @param archiveEntryPoint
	 *            : Archived entry point in archive file
	 * @param excludePatternAsCommaSeparated
	 *            : Exclude patterns separated by comma
	 * @param excludePattenOverRideAsCommaSeparated
	 *            : Exclude pattern over ride
	 * @return true/false
	 * @throws Exception
	 */
	public boolean addOracleHomeToArchive(JarOutputStream jout, File srcOracleHome, List<File> list_files_or_dirs_child_to_OH, String archiveEntryPoint, String excludePatternAsCommaSeparated, String excludePattenOverRideAsCommaSeparated)
			throws Exception {

		if (!srcOracleHome.exists()) {
			// exit because the input Oracle home is not available
			CloneLogger.logTrace("CLONE-22042-TRC", new Object[] { srcOracleHome });
			throw new Exception(ResourceUtil.getMessage("CLONE-22042-TRC", new Object[] { srcOracleHome }));
		}
		if (jout == null) {
			// exit because the output stream is not available
			CloneLogger.logTrace("CLONE-22043-TRC");
			String msg = ResourceUtil.getMessage("CLONE-22053-TRC");
			throw new Exception(msg);
		}

		CloneLogger.logTraceMessage("Oracle home : " + srcOracleHome + " archiveEntryPoint : " + archiveEntryPoint);

		// get pattern list
		List<java.util.regex.Pattern> excludePattenList = getPatternList(excludePatternAsCommaSeparated);

		List<java.util.regex.Pattern> excludePattenListOverRide = getPatternList(excludePattenOverRideAsCommaSeparated);

		for (File file : list_files_or_dirs_child_to_OH) {
			this.total_size_of_files_to_be_archived = this.total_size_of_files_to_be_archived + new FileUtil().getFileSize(file);
		}

		CloneLogger.logTraceMessage("Total size of files to be archived =" + this.total_size_of_files_to_be_archived);

		// First progress threshold is a tenth of the total. Example: total 1,000,000 gives steps
		// at 100,000, 200,000, and so on.
		this.interval_size_to_show_percentage = (this.total_size_of_files_to_be_archived / 10);

		String tempDir_allPermissionFilePath = null;

		String tempFile_allPermissionFilePath = null;

		// create entry path in archive contains permission of all the
		// files
		if (CloningConstants.isUnix) {
			tempDir_allPermissionFilePath = CloningConstants.TEMP_LOCATION + fs + System.currentTimeMillis() + "_PermissionFilePath";
			new File(tempDir_allPermissionFilePath).mkdirs();
			File permissionTempFile = File.createTempFile("CloningService_OH_EachFile_Permission", ".sh", new File(tempDir_allPermissionFilePath));
			// The temp file is renamed to a fixed name so the entry inside the archive has a
			// predictable name, and it is restricted to mode 600.
			tempFile_allPermissionFilePath = tempDir_allPermissionFilePath + fs + "CloningService_OH_EachFile_Permission";
			permissionTempFile.renameTo(new File(tempFile_allPermissionFilePath));
			PermissionUtilForOracleHome.changeFilePermission("600", new File(tempFile_allPermissionFilePath));
		}

		// create entry path in the archive contains file list of all
		// archived files
		String tempDir_allFilePath = CloningConstants.TEMP_LOCATION + fs + System.currentTimeMillis() + "_allFilePath";
		new File(tempDir_allFilePath).mkdirs();
		String tempFile_allFilePath = tempDir_allFilePath + fs + "CloningService_OH_All_File_Path";
		File allFileTempFile = File.createTempFile("CloningService_OH_All_File_Path", ".txt", new File(tempDir_allFilePath));
		allFileTempFile.renameTo(new File(tempFile_allFilePath));
		PermissionUtilForOracleHome.changeFilePermission("600", new File(tempFile_allFilePath));

		// start archiving the file
		archiveAllProdDirAndFile(jout, archiveEntryPoint, srcOracleHome, list_files_or_dirs_child_to_OH, tempFile_allFilePath, tempFile_allPermissionFilePath, excludePattenList, excludePattenListOverRide);

		if (CloningConstants.isUnix) {
			// Permissions must be fully written to the file before it is archived on the next
			// lines; anything added after archiveSingleFile would be lost.
			PermissionUtilForOracleHome.includePermissionOfFileOnly(srcOracleHome.getCanonicalPath(), srcOracleHome.getCanonicalPath(), tempFile_allPermissionFilePath);
			// Now archive the individual file containing the consolidated
			// permission of all flat files inside Oracle Home.
			String archiveEntryPoint_allPermissionFilePath = archiveEntryPoint + "clone" + fs;
			CloneLogger.logTraceMessage("Archiving file which contains permission of all files ...");
			archiveSingleFile(new File(tempFile_allPermissionFilePath), tempDir_allPermissionFilePath, jout, archiveEntryPoint_allPermissionFilePath);
			CloneLogger.logTraceMessage("Archive of file which contains permission of all files, completed.");

			// delete temp folder
			FileUtil.deleteDir(tempDir_allPermissionFilePath);
		}

		CloneLogger.logTraceMessage("Total time taken for archiving all files =" + (this.total_time_for_archive / 1000) + "  seconds.");

		if (CloningConstants.isUnix) {
			CloneLogger.logTraceMessage("Total time taken for capturing permission of all files " + this.total_time_for_permission_capture + " milli seconds.");
		}

		String archiveEntryPoint_allFilePath = archiveEntryPoint + "clone" + fs;
		CloneLogger.logTraceMessage("Archiving file which contains all archived file information ...");
		// Archived only after all children are done, so the list contains every archived path.
		archiveSingleFile(new File(tempFile_allFilePath), tempDir_allFilePath, jout, archiveEntryPoint_allFilePath);
		CloneLogger.logTraceMessage("Archive of file which contains all archived file information, completed.");
		if (CloningConstants.isUnix) {
			// These lists are written into tempDir_allFilePath, so they must be archived before
			// that directory is deleted below.
			archivePathList(this.sym_link_file, "CloningService_OH_All_Symlink_file", srcOracleHome, tempDir_allFilePath, jout, archiveEntryPoint_allFilePath);
			archivePathList(this.noReadAccess, "CloningService_OH_All_NoReadAccess_file", srcOracleHome, tempDir_allFilePath, jout, archiveEntryPoint_allFilePath);
		}

		CloneLogger.logTraceMessage("Statistics about archive process:");
		CloneLogger.logTraceMessage("Number of files added to archive          = " + this.i_cnt_files_added_to_jar);
		CloneLogger.logTraceMessage("Number of dirs added to archive           = " + this.i_cnt_dirs_added_to_jar);
		CloneLogger.logTraceMessage("Number of files and dirs added to archive = " + this.number_files_and_dirs_archive);
		CloneLogger.logTraceMessage("Total number of files and dirs            = " + this.i1_total_number_of_files_dirs);
		CloneLogger.logTraceMessage("Number of files unable to read            = " + this.i2_noReadAccess);
		CloneLogger.logTraceMessage("Number of symlink files                   = " + this.i3_sym_link_file);
		CloneLogger.logTraceMessage("Number of excluded files                  = " + this.i5_all_exclude_file);
		CloneLogger.logTraceMessage("Total number of files                     = " + this.i6_number_of_files);
		CloneLogger.logTraceMessage("Total number of empty dirs                = " + this.i7_number_of_empty_dir);
		CloneLogger.logTraceMessage("Total number of non empty dirs            = " + this.i8_number_of_non_empty_dir);
		CloneLogger.logTraceMessage("Total number of files whose canonical path not exist = " + this.i9_canpath_not_exist);

		CloneLogger.logTraceMessage("List of files whose canonical path not exist : " + this.canonical_path_not_exist);
		CloneLogger.logTraceMessage("List of no read access files                 : " + this.noReadAccess);
		CloneLogger.logTraceMessage("List of locked files                         : " + this.lockedFile);
		CloneLogger.logTraceMessage("List of symlink files                        : " + this.sym_link_file);

		CloneLogger.logTraceMessage("List of files those are not archived         : " + CommonUtil.getAllElementFromList(allExcludeFiles_oh, "\n"));

		// delete temp folder
		FileUtil.deleteDir(tempDir_allFilePath);
		return true;
	}

	/*
	 * Archives a list of paths (symlink lines "path -> target" or plain paths) as
	 * clone/<fileName>, paths under the Oracle home written as ORACLE_HOME/<rel>.
	 */
	private void archivePathList(List<String> paths, String fileName, File srcOracleHome, String tempDir, JarOutputStream jout, String entryPoint) throws Exception {
		// No list file or entry is created when there is nothing to record.
		if (paths.isEmpty()) {
			return;
		}
		String ohPrefix = srcOracleHome.getCanonicalPath() + fs;
		File listFile = new File(tempDir, fileName);
		FileWriter fileWriter = new FileWriter(listFile);
		try {
			for (String entry : paths) {
				// Symlink lines have two sides and no-read entries have one. Each side under the
				// home is rewritten separately. Example: home "/u01/oh" turns "/u01/oh/lib/a.so ->
				// /u01/oh/lib/a.so.1" into "ORACLE_HOME/lib/a.so -> ORACLE_HOME/lib/a.so.1".
				String[] arr = entry.split(" -> ");
				for (int i = 0; i < arr.length; i++) {
					fileWriter.write((i > 0 ? " -> " : "") + (arr[i].startsWith(ohPrefix) ? "ORACLE_HOME" + fs + arr[i].substring(ohPrefix.length()) : arr[i]));
				}
				fileWriter.write("\n");
			}
		} finally {
			fileWriter.close();
		}
		archiveSingleFile(listFile, tempDir, jout, entryPoint);
	}

	private int i1_total_number_of_files_dirs = 0;
	private int i2_noReadAccess = 0;
	private int i3_sym_link_file = 0;
	private int i5_all_exclude_file = 0;
	private int i6_number_of_files = 0;
	private int i7_number_of_empty_dir = 0;
	private int i8_number_of_non_empty_dir = 0;
	private int i9_canpath_not_exist = 0;

	private List<String> canonical_path_not_exist = new ArrayList<>();
	private List<String> noReadAccess = new ArrayList<>();
	private List<String> lockedFile = new ArrayList<>();
	private List<String> sym_link_file = new ArrayList<>();
	private int number_files_and_dirs_archive = 0;

	/**
	 * 
	 * Archive all the prod dir and file of ORACLE_HOME
	 * 
	 * @param jarOStream
	 * @param archiveEntryPoint
	 * @param oraclehomeFile
	 * @param list_files_or_dirs_child_to_OH
	 * @param allFile_Path
	 * @param allFile_permission
	 * @param excludePattenList
	 * @param excludePattenListOverRide
	 * @return true
	 * @throws Exception
	 */
	private boolean archiveAllProdDirAndFile(JarOutputStream jarOStream, String archiveEntryPoint, File oraclehomeFile, List<File> list_files_or_dirs_child_to_OH, String allFile_Path, String allFile_permission, List<java.util.regex.Pattern> excludePattenList,
			List<java.util.regex.Pattern> excludePattenListOverRide) throws Exception {
		this.archive_start_time = System.currentTimeMillis();
		if (this.total_size_of_files_to_be_archived > 100000000) {
			// The threshold is 100,000,000 in the units returned by getFileSize. The logged value
			// is the total divided by 10^9.
			CloneLogger.logInfo("CLONE-21053-INFO", new Object[] { oraclehomeFile, this.total_size_of_files_to_be_archived / 1000000000.0 });
		}

		CloneLogger.logTrace("CLONE-22061-TRC", new Object[] { archiveEntryPoint });

		// Only these three values are reset. The other counters, the exclude lists and
		// total_size_of_files_to_be_archived keep accumulating across calls on the same instance.
		reset_counters();
		CloneLogger.logTraceMessage("oraclehomeFile path " + oraclehomeFile);
		CloneLogger.logTraceMessage("oraclehomeFile canonical path " + oraclehomeFile.getCanonicalFile());
		for (File file_or_dirs_child_to_OH : list_files_or_dirs_child_to_OH) {
			archiveEachProdDirOrFile(jarOStream, archiveEntryPoint, oraclehomeFile, file_or_dirs_child_to_OH, allFile_Path, allFile_permission, excludePattenList, excludePattenListOverRide);
			calculateFilesArchived(0);
		}

		if (CloningConstants.isUnix && this.status_permission_capture_all) {
			CloneLogger.logInfo("CLONE-21045-INFO");
		}

		return true;
	}

	/*
	 * List of files not archived
	 */
	private List<String> allExcludeFiles = new ArrayList<>();

	/*
	 * List of files archived
	 */
	private List<String> allArchivedFiles = new ArrayList<>();

	private List<String> allExcludeFiles_oh = new ArrayList<>();

	boolean status_permission_capture_all = true;
	long total_time_for_permission_capture = 0;
	long total_time_for_archive = 0;

	/**
	 * 
	 * Archive the each prod dir or file of ORACLE_HOME
	 * 
	 * @param jarOStream
	 * @param archiveEntryPoint
	 * @param oraclehomeFile
	 * @param file_or_dirs_child_to_OH
	 * @param allFile_Path
	 * @param allFile_permission
	 * @param excludePattenList
	 * @param excludePattenListOverRide
	 * @throws Exception
	 */
	private void archiveEachProdDirOrFile(JarOutputStream jarOStream, String archiveEntryPoint, File oraclehomeFile, File file_or_dirs_child_to_OH, String allFile_Path, String allFile_permission, List<java.util.regex.Pattern> excludePattenList,
			List<java.util.regex.Pattern> excludePattenListOverRide) throws Exception {
		final int oraclehomeCanonicalPathLength = oraclehomeFile.getCanonicalPath().length();
		StringBuilder sb_relPathToOH = new StringBuilder();
		StringBuilder sb_jarEntryName = new StringBuilder();
		StringBuilder sb_filePathRelToOH = new StringBuilder();
		FileWriter fileWriter = null;
		try {
			// Opens in append mode because every top-level child writes to the same list file.
			// Without append, each child would erase the paths written by the previous ones.
			fileWriter = new FileWriter(allFile_Path, true);

			// The per-child lists are replaced here. allArchivedFiles feeds permission capture for
			// this child only, and the excluded paths are carried over into allExcludeFiles_oh
			// below.
			allExcludeFiles = new ArrayList<>();
			allArchivedFiles = new ArrayList<>();
			CloneLogger.logTraceMessage("Archiving " + file_or_dirs_child_to_OH);
			if (!file_or_dirs_child_to_OH.getAbsoluteFile().equals(file_or_dirs_child_to_OH.getCanonicalFile())) {
				CloneLogger.logTraceMessage("Canonical path of this file " + file_or_dirs_child_to_OH + " is " + file_or_dirs_child_to_OH.getCanonicalFile());
			}
			long l1_arch = System.currentTimeMillis();
			// The canonical file is passed down, so willArchive's symlink check never rejects a
			// link given directly in the list. Such a link is followed and its target is archived.
			addToJar_new(oraclehomeCanonicalPathLength, file_or_dirs_child_to_OH.getCanonicalFile(), jarOStream, archiveEntryPoint, excludePattenList, excludePattenListOverRide, fileWriter, sb_relPathToOH, sb_jarEntryName, sb_filePathRelToOH);
			long l2_arch = System.currentTimeMillis();
			CloneLogger.logTraceMessage("Time for archiving " + file_or_dirs_child_to_OH + " is " + (l2_arch - l1_arch) + " milli seconds.");

			total_time_for_archive = total_time_for_archive + (l2_arch - l1_arch);

			if (allExcludeFiles != null && allExcludeFiles.size() > 0) {
				allExcludeFiles_oh.addAll(allExcludeFiles);
			}

			CloneLogger.logTraceMessage("Number of files and directories archived from " + file_or_dirs_child_to_OH.getCanonicalFile() + "  is = " + allArchivedFiles.size());
			if (allExcludeFiles.size() > 0) {
				CloneLogger.logTraceMessage("Number of files and directories not archived from " + file_or_dirs_child_to_OH.getCanonicalFile() + "  is = " + allExcludeFiles.size() + "  and they are " + "\n" + (allExcludeFiles));
			}

			if (CloningConstants.isUnix) {
				long l1_perm = System.currentTimeMillis();
				// A single failure makes the overall status false for the rest of the run.
				boolean status = PermissionUtilForOracleHome.oh_cc_permission(file_or_dirs_child_to_OH.getCanonicalPath(), oraclehomeFile.getCanonicalPath(), allArchivedFiles, allFile_permission);
				if (!status) {
					this.status_permission_capture_all = status;
				}
				long l2_perm = System.currentTimeMillis();
				CloneLogger.logTraceMessage("Time for capturing permission for " + file_or_dirs_child_to_OH + " is " + (l2_perm - l1_perm) + " milli seconds.");

				total_time_for_permission_capture = total_time_for_permission_capture + (l2_perm - l1_perm);
			}
		} finally {
			// Closing per child flushes this child's paths to the list file before the next child
			// appends and before the file itself is archived.
			if (fileWriter != null) {
				fileWriter.close();
			}
		}
	}

	/**
	 * Adds the given file or directory (recursively) to the archive if it is
	 * not excluded.
	 * 
	 * @param oraclehomeCanonicalPathLength
	 * @param file
	 * @param jarOutputStream
	 * @param baseEntryName
	 * @param excludePattenList
	 * @param excludePattenListOverRide
	 * @param fileWriter
	 * @param sb_relPathToOH
	 * @param sb_jarEntryName
	 * @param sb_filePathRelToOH
	 * @throws IOException
	 * @throws Exception
	 */
	private void addToJar_new(int oraclehomeCanonicalPathLength, File file, JarOutputStream jarOutputStream, String baseEntryName, List<java.util.regex.Pattern> excludePattenList, List<java.util.regex.Pattern> excludePattenListOverRide, FileWriter fileWriter,
			StringBuilder sb_relPathToOH, StringBuilder sb_jarEntryName, StringBuilder sb_filePathRelToOH) throws IOException, Exception {

		boolean willArchiveThisFile = willArchive(file, oraclehomeCanonicalPathLength, excludePattenList, excludePattenListOverRide);

		if (!willArchiveThisFile) {
			return;
		}

		this.number_files_and_dirs_archive++;

		clearStringBuilder(sb_relPathToOH);
		// Drops the home path plus one separator. Example: home "/u01/oh" (length 7) and file
		// "/u01/oh/bin/x" give "bin/x". This relies on willArchive having rejected paths of length
		// 8 or less.
		sb_relPathToOH.append(file.getCanonicalPath().substring(oraclehomeCanonicalPathLength + 1));

		clearStringBuilder(sb_jarEntryName);
		sb_jarEntryName.append(baseEntryName).append(sb_relPathToOH);

		clearStringBuilder(sb_filePathRelToOH);
		sb_filePathRelToOH.append("ORACLE_HOME").append(fs).append(sb_relPathToOH).append("\n");

		// Anything that is neither a regular file nor a directory passes through archiveIfDir
		// without producing an entry.
		if (file.isFile()) {
			archiveIfFile(file, jarOutputStream, fileWriter, sb_jarEntryName, sb_filePathRelToOH);
		} else {
			archiveIfDir(oraclehomeCanonicalPathLength, file, jarOutputStream, baseEntryName, excludePattenList, excludePattenListOverRide, fileWriter, sb_relPathToOH, sb_jarEntryName, sb_filePathRelToOH);
		}
	}

	/**
	 * Archives the given file. A file that cannot be read at all is skipped
	 * and logged; a failure after the first read is rethrown.
	 * 
	 * @param file
	 * @param jarOutputStream
	 * @param fileWriter
	 * @param sb_jarEntryName
	 * @param sb_filePathRelToOH
	 * @throws IOException
	 * @throws Exception
	 */
	private void archiveIfFile(File file, JarOutputStream jarOutputStream, FileWriter fileWriter, StringBuilder sb_jarEntryName, StringBuilder sb_filePathRelToOH) throws IOException, Exception {
		if (file.isFile()) {

			this.i6_number_of_files++;
			FileInputStream fin = null;
			boolean canReadFileFirstTime = false;
			boolean isJarEntryAlreadyCreated = false;
			int len = -1;

			byte[] buff = null;
			try {
				fin = new FileInputStream(file);
				buff = new byte[buff_len];
				// The first read happens before the jar entry is created. A file that cannot be
				// read at all then fails with no entry written, so it is skipped and logged and
				// the archive stays consistent.
				len = fin.read(buff);

				canReadFileFirstTime = true;

				isJarEntryAlreadyCreated = createJarEntry(file, sb_jarEntryName, jarOutputStream);
				if (!isJarEntryAlreadyCreated) {
					// Undoes the increment made in addToJar_new, since a duplicate name adds
					// nothing.
					this.number_files_and_dirs_archive--;
					return;
				}

				if (len > 0) {
					jarOutputStream.write(buff, 0, len);
				}

				while ((len = fin.read(buff)) > 0) {
					jarOutputStream.write(buff, 0, len);
				}

				// file successfully added to the JAR.
				this.i_cnt_files_added_to_jar++;

				// show the percentage of files archived
				calculateFilesArchived(file.length());

				// add the logs to file_path for desc file of oracle home
				fileWriter.write(sb_filePathRelToOH.toString());
				if (CloningConstants.isUnix) {
					// Archived paths are collected only on Unix, where they drive permission
					// capture.
					allArchivedFiles.add(file.getCanonicalPath());
				}
			} catch (IOException e) {
				String msg_err = e.getMessage();
				if (msg_err != null) {
					String msg_err_tolower = msg_err.toLowerCase();
					// The message text alone decides between the locked-file and the generic info
					// message.
					if (msg_err_tolower.indexOf("another process has locked") >= 0) {
						CloneLogger.logInfo("CLONE-21290-INFO", new String[] { file.getAbsolutePath() });
					} else {
						CloneLogger.logInfo("CLONE-21291-INFO", new String[] { file.getAbsolutePath() });
					}
				}

				// Undoes the increment from addToJar_new for a file that ended up excluded.
				this.number_files_and_dirs_archive--;
				lockedFile.add(file.getAbsolutePath());
				allExcludeFiles.add(file.getCanonicalPath());

				// Once the first read succeeded, an entry may already hold part of the file's
				// bytes. The error is rethrown instead of being skipped, so a truncated entry does
				// not pass silently.
				if (canReadFileFirstTime) {
					// file was opened but failed while being archived, so
					// propagate the error
					throw new IOException("Exception occured after reading file atleast for once.", e);
				} // else do not add the file, just skip and log error

			} finally {

				if (fin != null) {
					try {
						fin.close();
					} catch (Exception e) {
						String msg = e.getMessage();
					}
				}
				jarOutputStream.flush();
				buff = null;
				// closeEntry only when this call opened an entry, so a skipped or duplicate file
				// leaves the previous state untouched.
				if (isJarEntryAlreadyCreated) {
					jarOutputStream.closeEntry();
				}
			}
		}
	}

	/**
	 * Archives the given directory entry and then its children.
	 * 
	 * @param oraclehomeCanonicalPathLength
	 * @param file
	 * @param jarOutputStream
	 * @param baseEntryName
	 * @param excludePattenList
	 * @param excludePattenListOverRide
	 * @param fileWriter
	 * @param sb_relPathToOH
	 * @param sb_jarEntryName
	 * @param sb_filePathRelToOH
	 * @throws IOException
	 * @throws Exception
	 */
	private void archiveIfDir(int oraclehomeCanonicalPathLength, File file, JarOutputStream jarOutputStream, String baseEntryName, List<java.util.regex.Pattern> excludePattenList, List<java.util.regex.Pattern> excludePattenListOverRide, FileWriter fileWriter,
			StringBuilder sb_relPathToOH, StringBuilder sb_jarEntryName, StringBuilder sb_filePathRelToOH) throws IOException, Exception {

		if (file.isDirectory()) {

			// The trailing "/" makes a directory entry in the zip format. The builder is cleared
			// again at the next addToJar_new call.
			boolean status = createJarEntry(file, sb_jarEntryName.append("/"), jarOutputStream);
			if (!status) {
				this.number_files_and_dirs_archive--;
				return;

			}
			jarOutputStream.closeEntry();

			fileWriter.write(sb_filePathRelToOH.toString());
			if (CloningConstants.isUnix) {
				allArchivedFiles.add(file.getCanonicalPath());
			}
			this.i_cnt_dirs_added_to_jar++;

			// listFiles returns null on an I/O error, which is counted the same as an empty
			// directory.
			File[] fileLists = file.listFiles();
			if (fileLists != null && fileLists.length > 0) {
				this.i8_number_of_non_empty_dir++;
				for (File file_child : fileLists) {
					// The three builders are shared and overwritten by each child call. This
					// directory must not read them after the loop.
					addToJar_new(oraclehomeCanonicalPathLength, file_child, jarOutputStream, baseEntryName, excludePattenList, excludePattenListOverRide, fileWriter, sb_relPathToOH, sb_jarEntryName, sb_filePathRelToOH);
				}
			} else {
				this.i7_number_of_empty_dir++;
			}
		}
	}

	/**
	 * create jar entry
	 * 
	 * @param file
	 * @param sb_jarEntryName
	 * @param jarOutputStream
	 * @return true if created, false if it is a duplicate entry
	 * @throws IOException
	 */
	private boolean createJarEntry(File file, StringBuilder sb_jarEntryName, JarOutputStream jarOutputStream) throws IOException {
		try {
			jarOutputStream.putNextEntry(new JarEntry(sb_jarEntryName.toString()));
			return true;
		} catch (ZipException ze) {
			String msg_err = ze.getMessage();
			String msg_err_tolower = msg_err.toLowerCase();
			// ZipOutputStream rejects a repeated entry name with a ZipException. Only that case,
			// detected by its message text, is downgraded to a warning returning false; any other
			// zip error propagates.
			if (msg_err_tolower.indexOf("duplicate") >= 0) {
				CloneLogger.logTraceMessage("WARNING: Duplicate entry. Error message detail:  " + msg_err);
				return false;
			} else {
				throw ze;
			}
		}
	}

	/*
	 * Decides whether the file will be archived; excluded files are recorded.
	 * 
	 * @param file
	 * 
	 * @param homeFolderLength
	 * 
	 * @param excludePattenList
	 * 
	 * @param excludePattenListOverRide
	 * 
	 * @return true if the file will be archived
	 */
	private boolean willArchive(File file, int homeFolderLength, List<java.util.regex.Pattern> excludePattenList, List<java.util.regex.Pattern> excludePattenListOverRide) throws Exception {

		if (file == null) {
			return false;
		}
		this.i1_total_number_of_files_dirs++;
		String canonical_filePath = null;
		// A link whose target is missing has a canonical file that does not exist. It is recorded
		// under its absolute path and skipped.
		if (!file.getCanonicalFile().exists()) {
			this.canonical_path_not_exist.add(" absolute path  = " + file.getAbsolutePath());
			this.i9_canpath_not_exist++;
			allExcludeFiles.add(file.getAbsolutePath());

			return false;
		}

		if (!file.canRead()) {
			this.noReadAccess.add(file.getAbsolutePath());
			allExcludeFiles.add(file.getCanonicalPath());

			this.i2_noReadAccess++;
			return false;
		}

		// A canonical path that differs from the absolute path means a symbolic link somewhere in
		// the path. The entry is not archived but is recorded as "path -> target", so it can be
		// listed separately.
		if (!file.getCanonicalFile().equals(file.getAbsoluteFile())) {

			this.i3_sym_link_file++;
			this.sym_link_file.add((file.getAbsolutePath()) + " " + "->" + " " + file.getCanonicalPath());
			allExcludeFiles.add(file.getCanonicalPath());

			return false;
		}

		canonical_filePath = file.getCanonicalPath();
		int canonical_file_path_len = ((canonical_filePath != null) ? canonical_filePath.length() : -9999);

		// Rejects the home itself and any path no longer than home plus separator. Without this,
		// the substring in addToJar_new would fail or produce an empty name.
		if (canonical_file_path_len <= homeFolderLength + 1 /* length of fs */) {
			CloneLogger.logTraceMessage("Length of path of file " + canonical_filePath + " is less or equal to " + (homeFolderLength + 1) + "(lenth of path of Oracle home) ");
			return false;
		}

		// Override patterns are consulted only inside willExcludeFile. When there are no exclude
		// patterns, everything that reached here is archived and overrides are irrelevant.
		if (excludePattenList == null || excludePattenList.isEmpty()) {
			return true;
		}

		// Unlike the entry name, this keeps the leading separator, so exclude patterns see
		// "/bin/x" rather than "bin/x".
		String canonical_filePath_after_rootpath = canonical_filePath.substring(homeFolderLength);

		boolean will_exclude_file = willExcludeFile(canonical_filePath_after_rootpath, excludePattenList, excludePattenListOverRide);

		if (will_exclude_file) {
			this.i5_all_exclude_file++;
			allExcludeFiles.add(file.getCanonicalPath());
			return false;
		}
		return true;
	}

	/**
	 * If file name matches with exclude pattern then the file will be excluded
	 * otherwise not, unless it also matches an over ride pattern.
	 * 
	 * @param cheackString
	 * @param excludePattenList
	 * @param excludePattenListOverRide
	 * @return true or false to exclude the file
	 */
	private boolean willExcludeFile(String cheackString, List<java.util.regex.Pattern> excludePattenList, List<java.util.regex.Pattern> excludePattenListOverRide) {
		if (StringUtil.isEmpty(cheackString)) {
			return true;
		}
		java.util.regex.Matcher matcher;
		// Overrides are checked first, so a path matching both lists is kept. find() matches
		// anywhere in the path, not only the whole path.
		if (excludePattenListOverRide != null && !excludePattenListOverRide.isEmpty()) {
			for (java.util.regex.Pattern pattern : excludePattenListOverRide) {
				if (pattern != null) {
					matcher = pattern.matcher(cheackString);
					if (matcher.find()) {
						// found a match, do not exclude this
						return false;
					}
				}
			}
		}

		if (excludePattenList != null && !excludePattenList.isEmpty()) {
			for (java.util.regex.Pattern pattern : excludePattenList) {
				if (pattern != null) {
					matcher = pattern.matcher(cheackString);
					// match found, exclude this file
					if (matcher.find()) {
						CloneLogger.logTraceMessage("File " + cheackString + " will not be archived as it is coming under exclude pattern " + pattern.toString());
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Archives a single file with an entry name relative to the parent
	 * directory.
	 * 
	 * @param file
	 * @param parentDir
	 * @param jarOutputStream
	 * @param baseJarEntryName
	 * @throws IOException
	 */
	public void archiveSingleFile(File file, String parentDir, JarOutputStream jarOutputStream, String baseJarEntryName) throws IOException, Exception {
		CloneLogger.logTraceMessage(" Single file that will be archived is : " + file + " where parentDir " + parentDir + " archiveEntryPoint : " + baseJarEntryName);

		FileInputStream fin = null;
		boolean canReadFileFirstTime = false;
		boolean isJarEntryAlreadyCreated = false;
		int len = -1;

		byte[] buff = null;

		// The entry name is the file path relative to parentDir appended to the base name.
		// Example: "<base>CloningService_OH_All_File_Path".
		parentDir = new File(parentDir).getCanonicalPath() + fs;
		int parentDirLen = parentDir.length();
		String filePath = file.getCanonicalPath();
		StringBuilder sb_jarEntryName = new StringBuilder().append(baseJarEntryName).append(filePath.substring(parentDirLen));
		try {
			fin = new FileInputStream(file);
			buff = new byte[buff_len];
			len = fin.read(buff);

			canReadFileFirstTime = true;
			isJarEntryAlreadyCreated = createJarEntry(file, sb_jarEntryName, jarOutputStream);
			if (!isJarEntryAlreadyCreated) {
				return;
			}

			if (len > 0) {
				jarOutputStream.write(buff, 0, len);
			}

			while ((len = fin.read(buff)) > 0) {
				jarOutputStream.write(buff, 0, len);
			}

			// file successfully added to the JAR.

		} catch (IOException e) {
			String msg_err = e.getMessage();
			if (msg_err != null) {
				String msg_err_tolower = msg_err.toLowerCase();
				if (msg_err_tolower.indexOf("another process has locked") >= 0) {
					CloneLogger.logInfo("CLONE-21290-INFO", new String[] { file.getAbsolutePath() });

				} else {
					CloneLogger.logInfo("CLONE-21291-INFO", new String[] { file.getAbsolutePath() });
				}
			}

		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (Exception e) {
					CloneLogger.logTraceMessage("Error message while archiving single file " + file + " is : " + e.getMessage());
				}
			}
			jarOutputStream.flush();
			buff = null;
			if (isJarEntryAlreadyCreated) {
				jarOutputStream.closeEntry();
			}
		}

	}

	/*
	 * Variables for logging.
	 */

	private int i_cnt_files_added_to_jar = 0;

	private int i_cnt_dirs_added_to_jar = 0;

	private long already_added = 0;

	private long total_size_of_files_to_be_archived = 0;

	private long interval_size_to_show_percentage = 0;

	private long archive_start_time = 0;

	/**
	 * Logs the progress in steps of 10 % of the total size.
	 * 
	 * @param fileSize
	 */
	private void calculateFilesArchived(long fileSize) {

		if (fileSize >= 0) {
			already_added = already_added + fileSize;
		}

		// At most one 10 % step is logged per call. After one large file crosses several steps,
		// later calls (including the calculateFilesArchived(0) after each child) catch up one step
		// at a time. Example: total 1000, interval 100, a 350-byte file logs 35 % and moves the
		// interval to 200, and the next call logs 35 % again.
		if (total_size_of_files_to_be_archived > 0 && (already_added > interval_size_to_show_percentage)) {
			int per_finish = (int) ((already_added * 100) / total_size_of_files_to_be_archived);
			long nowMillis = System.currentTimeMillis();

			CloneLogger.logInfo("CLONE-21126-INFO", new Object[] { per_finish, (nowMillis - archive_start_time) / 1000 });

			interval_size_to_show_percentage = interval_size_to_show_percentage + (total_size_of_files_to_be_archived / 10);
		}

	}

	/**
	 * 
	 * @param sb
	 */
	private static void clearStringBuilder(StringBuilder sb) {
		sb.delete(0, sb.length());
	}

	private void reset_counters() {
		i_cnt_files_added_to_jar = 0;
		i_cnt_dirs_added_to_jar = 0;
		already_added = 0;
	}

	/**
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
	}

}
