package oracle.as.t2p.sdk.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ResourceUtil;

/**
 * File utility of the cloning tool: checks on paths, copy, delete, size and
 * free space. The checks are null safe (a null or empty path is never a file,
 * a directory or an existing path).
 *
 * The boolean "willShowMessage" of the checks tells whether what was found (path
 * empty, not a file, zero size, ...) is traced into the clone log. The one argument
 * forms do not log.
 */
public class FileUtil {

	private static final double ONE_MB = 1000000.0D;

	private static final int BUFFER_SIZE = 8192;

	public FileUtil() {
	}

	/* ----------------------------------------------------------------- checks */

	public static boolean isPathAbsolute(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}
		return new File(path).isAbsolute();
	}

	public static boolean isPathExist(String path) {
		return isPathExist(path, false);
	}

	public static boolean isPathExist(String path, boolean willShowMessage) {
		if (StringUtil.isEmpty(path)) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22043-TRC");
			}
			return false;
		}
		boolean exists = new File(path).exists();
		if (!exists && willShowMessage) {
			CloneLogger.logTraceMessage("Path " + path + " does not exist.");
		}
		return exists;
	}

	public static boolean isDirExist(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}
		return new File(path).isDirectory();
	}

	public static boolean isAFile(String path) {
		return isAFile(path, false);
	}

	public static boolean isAFile(String path, boolean willShowMessage) {
		if (StringUtil.isEmpty(path)) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22043-TRC");
			}
			return false;
		}
		if (!new File(path).isFile()) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22047-TRC", new Object[] { path });
			}
			return false;
		}
		return true;
	}

	public static boolean isAFileAndNonZeroSize(String path) {
		return isAFileAndNonZeroSize(path, false);
	}

	public static boolean isAFileAndNonZeroSize(String path, boolean willShowMessage) {
		if (!isAFile(path, willShowMessage)) {
			return false;
		}
		if (new File(path).length() == 0) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22048-TRC", new Object[] { path });
			}
			return false;
		}
		return true;
	}

	/**
	 * @return true if the path is empty, does not exist, is not a directory or has no children.
	 */
	public static boolean isDirEmpty(String path, boolean willShowMessage) {
		return !hasChildren(StringUtil.isEmpty(path) ? null : new File(path), willShowMessage);
	}

	public static boolean isDirEmpty(File dir, boolean willShowMessage) {
		return !hasChildren(dir, willShowMessage);
	}

	/**
	 * @return true if the path is an existing directory with at least one child.
	 */
	public static boolean isDirNotEmpty(String path, boolean willShowMessage) {
		return hasChildren(StringUtil.isEmpty(path) ? null : new File(path), willShowMessage);
	}

	public static boolean isDirNotEmpty(File dir, boolean willShowMessage) {
		return hasChildren(dir, willShowMessage);
	}

	/* the directory checks trace the state they found when willShowMessage is set */
	private static boolean hasChildren(File dir, boolean willShowMessage) {
		if (dir == null) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22043-TRC");
			}
			return false;
		}
		if (!dir.isDirectory()) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22049-TRC", new Object[] { dir.getPath() });
			}
			return false;
		}
		String[] children = dir.list();
		if (children == null || children.length == 0) {
			if (willShowMessage) {
				CloneLogger.logTrace("CLONE-22244-TRC", new Object[] { dir.getPath() });
			}
			return false;
		}
		if (willShowMessage) {
			CloneLogger.logTrace("CLONE-22045-TRC", new Object[] { dir.getPath() });
		}
		return true;
	}

	/**
	 * Tells whether a file can be created in the given directory (a temporary file is created and deleted).
	 */
	public static boolean isFileWritable(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return false;
		}
		try {
			File temp = File.createTempFile("t2pWriteCheck", ".tmp", dir);
			return temp.delete();
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * @return true if the path is absolute, an existing directory and writable.
	 */
	public static boolean isDirAbsoluteWritable(String path) {
		if (!isPathAbsolute(path) || !isDirExist(path)) {
			return false;
		}
		return isFileWritable(new File(path));
	}

	public static boolean isCanonicalPathSame(String path1, String path2) {
		if (StringUtil.isEmpty(path1) || StringUtil.isEmpty(path2)) {
			return false;
		}
		return isPathSame(new File(path1), new File(path2));
	}

	public static boolean isPathSame(File file1, File file2) {
		if (file1 == null || file2 == null) {
			return false;
		}
		return getCanonicalFile(file1).equals(getCanonicalFile(file2));
	}

	/**
	 * @return true if path is the same as, or below, the path startPath (whole names are compared).
	 */
	public static boolean isPathStartWith(String path, String startPath) {
		if (StringUtil.isEmpty(path) || StringUtil.isEmpty(startPath)) {
			return false;
		}
		return new File(path).toPath().normalize().startsWith(new File(startPath).toPath().normalize());
	}

	/**
	 * @return true if fileA is below directory fileB (fileA is not fileB itself).
	 */
	public static boolean isFileAChildOfFileB(File fileA, File fileB) {
		String remainingPath = getRemainingPath(fileA, fileB);
		return remainingPath != null && remainingPath.length() > 0;
	}

	/**
	 * @return the path of file relative to baseDir (no leading separator), "" if both are the same,
	 *         null if file is not below baseDir.
	 */
	public static String getRemainingPath(File file, File baseDir) {
		if (file == null || baseDir == null) {
			return null;
		}
		String filePath = getCanonicalFile(file).getPath();
		String basePath = getCanonicalFile(baseDir).getPath();
		if (filePath.equals(basePath)) {
			return "";
		}
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!filePath.startsWith(basePath)) {
			return null;
		}
		return filePath.substring(basePath.length());
	}

	public static File concatNames(File base, String... names) {
		File file = base;
		for (String name : names) {
			file = new File(file, name);
		}
		return file;
	}

	/**
	 * Checks that bytesRequired bytes are usable at location; a location which does not exist yet is
	 * checked on its nearest existing parent.
	 */
	public static boolean checkFreeUseableSpace(String location, long bytesRequired) {
		if (StringUtil.isEmpty(location)) {
			CloneLogger.logTrace("CLONE-22043-TRC");
			return false;
		}
		double requiredMB = Math.ceil(bytesRequired / ONE_MB);
		CloneLogger.logInfo("CLONE-21154-INFO", new Object[] { requiredMB, location });
		File existing = new File(location).getAbsoluteFile();
		while (existing != null && !existing.exists()) {
			existing = existing.getParentFile();
		}
		if (existing == null) {
			CloneLogger.logErrorCauseAction("CLONE-20275", new Object[] { location },
					new Object[] { requiredMB, 0 }, null);
			return false;
		}
		long usable = existing.getUsableSpace();
		double usableMB = Math.floor(usable / ONE_MB);
		CloneLogger.logTrace("CLONE-22207-TRC", new Object[] { location, requiredMB, usableMB });
		if (usable < bytesRequired) {
			CloneLogger.logErrorCauseAction("CLONE-20275", new Object[] { location },
					new Object[] { requiredMB, usableMB }, null);
			return false;
		}
		CloneLogger.logInfo("CLONE-21155-INFO");
		return true;
	}

	/* ------------------------------------------------------------- read/write */

	/**
	 * @return the content of the file, or null if it is not a file.
	 */
	public static StringBuffer getFileContentASStringBuffer(String filePath) throws IOException {
		if (!isAFile(filePath)) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		Reader reader = new InputStreamReader(new FileInputStream(filePath), Charset.defaultCharset());
		try {
			char[] buffer = new char[BUFFER_SIZE];
			int n;
			while ((n = reader.read(buffer)) != -1) {
				sb.append(buffer, 0, n);
			}
		} finally {
			reader.close();
		}
		return sb;
	}

	/**
	 * @return the value of key in the properties file, or null if the file or the key is absent.
	 */
	public String getValueFromPropertyFile(String propertyFile, String key) {
		if (!isAFile(propertyFile) || key == null) {
			return null;
		}
		Properties properties = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(propertyFile);
			properties.load(in);
		} catch (IOException e) {
			CloneLogger.logTraceMessage("Unable to read property file " + propertyFile + " : " + e.getMessage());
			return null;
		} finally {
			close(in, true);
		}
		return properties.getProperty(key);
	}

	/**
	 * @return a print stream appending to the file (created with its parent folders if needed).
	 */
	public PrintStream getPrintStreamForFile(String filePath) throws IOException {
		if (StringUtil.isEmpty(filePath)) {
			return null;
		}
		File file = new File(filePath);
		createParentDir(file);
		return new PrintStream(new FileOutputStream(file, true), true);
	}

	public void writeStringToAFile(String content, File file) throws IOException {
		writeStringToAFile(content, file, Charset.defaultCharset().name());
	}

	/**
	 * Replaces the content of the file by the given string, written with the given charset.
	 */
	public void writeStringToAFile(String content, File file, String charsetName) throws IOException {
		createParentDir(file);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), charsetName);
		try {
			if (content != null) {
				writer.write(content);
			}
		} finally {
			writer.close();
		}
	}

	/**
	 * Replaces every occurrence of oldValue by newValue in the file (plain text, not a pattern).
	 */
	public void searchAndReplaceInAFile(String filePath, String oldValue, String newValue) throws IOException {
		if (!isAFile(filePath) || StringUtil.isEmpty(oldValue)) {
			return;
		}
		File source = new File(filePath);
		String content = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
		File temp = File.createTempFile(source.getName(), ".tmp", source.getAbsoluteFile().getParentFile());
		CloneLogger.logTrace("CLONE-22240-TRC", new Object[] { filePath, oldValue, newValue, temp.getPath() });
		writeStringToAFile(content.replace(oldValue, newValue == null ? "" : newValue), temp,
				StandardCharsets.UTF_8.name());
		CloneLogger.logTrace("CLONE-22241-TRC", new Object[] { temp.getPath(), filePath });
		copyFile(temp, source, true, false);
		CloneLogger.logTrace("CLONE-22239-TRC", new Object[] { temp.getPath(), temp.delete() });
	}

	/* ------------------------------------------------------------------- copy */

	public void copyFile(String srcFile, String destFile, boolean overwrite) throws IOException {
		copyFile(srcFile, destFile, overwrite, false);
	}

	public void copyFile(String srcFile, String destFile, boolean overwrite, boolean preserveLastModified)
			throws IOException {
		copyFile(new File(srcFile), new File(destFile), overwrite, preserveLastModified);
	}

	/**
	 * Copies a file. With overwrite the target is replaced; without it the content of the source
	 * is added at the end of an existing target. Parent folders of the target are created.
	 */
	public void copyFile(File srcFile, File destFile, boolean overwrite, boolean preserveLastModified)
			throws IOException {
		createParentDir(destFile);
		InputStream in = new FileInputStream(srcFile);
		try {
			OutputStream out = new FileOutputStream(destFile, !overwrite);
			try {
				byte[] buffer = new byte[BUFFER_SIZE];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		if (preserveLastModified) {
			destFile.setLastModified(srcFile.lastModified());
		}
	}

	/**
	 * Copies a text file character by character in UTF-8 (used for XML files), same rules as copyFile.
	 */
	public void copyFileCharset(String srcFile, String destFile, boolean overwrite, boolean preserveLastModified)
			throws IOException {
		File src = new File(srcFile);
		File dest = new File(destFile);
		createParentDir(dest);
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(src), StandardCharsets.UTF_8));
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(dest, !overwrite), StandardCharsets.UTF_8);
			try {
				char[] buffer = new char[BUFFER_SIZE];
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				writer.close();
			}
		} finally {
			reader.close();
		}
		if (preserveLastModified) {
			dest.setLastModified(src.lastModified());
		}
	}

	/**
	 * Copies the directory srcDir, with everything below it, into destDir (as destDir/srcDir-name).
	 * Existing files are replaced only with overwrite.
	 *
	 * @return false if srcDir is not a directory.
	 */
	public boolean copyDir(File srcDir, File destDir, boolean overwrite) throws IOException {
		if (srcDir == null || destDir == null || !srcDir.isDirectory()) {
			return false;
		}
		copyTree(srcDir, new File(destDir, srcDir.getName()), overwrite);
		return true;
	}

	private void copyTree(File src, File dest, boolean overwrite) throws IOException {
		if (src.isDirectory()) {
			if (!dest.isDirectory() && !dest.mkdirs()) {
				throw new IOException(ResourceUtil.getMessage("CLONE-22044-TRC", new Object[] { dest.getPath() }).trim());
			}
			File[] children = src.listFiles();
			if (children != null) {
				for (File child : children) {
					copyTree(child, new File(dest, child.getName()), overwrite);
				}
			}
		} else if (overwrite || !dest.exists()) {
			copyFile(src, dest, true, true);
		}
	}

	/* ----------------------------------------------------------------- delete */

	/**
	 * Deletes a file or a directory with everything below it (symbolic links are removed, not followed).
	 *
	 * @return true if nothing is left at the path.
	 */
	public static boolean deleteDir(File file) {
		if (file == null) {
			return false;
		}
		if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteDir(child);
				}
			}
		}
		return file.delete() || !Files.exists(file.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS);
	}

	public static boolean deleteDir(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}
		return deleteDir(new File(path));
	}

	/**
	 * Deletes the file or directory tree when the JVM exits (also what is created in it afterwards).
	 */
	public static void deleteDirOnExit(final File file) {
		if (file == null) {
			return;
		}
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				deleteDir(file);
			}
		});
	}

	/**
	 * Deletes a file (or directory tree); if that fails and deleteOnExitIfFailed, it is deleted on exit.
	 */
	public static boolean deleteFile(File file, boolean deleteOnExitIfFailed) {
		if (file == null) {
			return false;
		}
		boolean status = deleteDir(file);
		CloneLogger.logTrace("CLONE-22239-TRC", new Object[] { file.getPath(), status });
		if (!status && deleteOnExitIfFailed) {
			deleteDirOnExit(file);
		}
		return status;
	}

	/* ------------------------------------------------------------------ sizes */

	/**
	 * @return size in bytes of the file, or of all files below the directory (symbolic links to
	 *         directories are not followed).
	 */
	public long getFileSize(File file) {
		if (file == null || !file.exists()) {
			return 0L;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		if (Files.isSymbolicLink(file.toPath())) {
			return 0L;
		}
		long size = 0L;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}

	public long getFileSize(List<File> files) {
		long size = 0L;
		if (files != null) {
			for (File file : files) {
				size += getFileSize(file);
			}
		}
		return size;
	}

	/* ------------------------------------------------------------------ misc */

	/**
	 * Closes the stream; with ignoreException a failure to close is not reported.
	 */
	public static void close(Closeable closeable, boolean ignoreException) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			if (!ignoreException) {
				CloneLogger.logTraceMessage("Unable to close stream : " + e.getMessage());
			}
		}
	}

	private static File getCanonicalFile(File file) {
		try {
			return file.getCanonicalFile();
		} catch (IOException e) {
			return file.getAbsoluteFile().toPath().normalize().toFile();
		}
	}

	private static void createParentDir(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException(ResourceUtil.getMessage("CLONE-22044-TRC", new Object[] { file.getPath() }).trim());
		}
	}
}
