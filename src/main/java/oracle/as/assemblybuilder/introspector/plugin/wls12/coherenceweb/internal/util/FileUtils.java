package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.io.File;
import java.io.IOException;

import oracle.as.assemblybuilder.external.common.config.AbConfig;
import oracle.as.assemblybuilder.external.common.config.AbConfigException;
import oracle.as.assemblybuilder.external.common.exception.AbException;
import oracle.as.assemblybuilder.external.common.id.UuidFactory;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;

/**
 * Utility methods used for files and their properties
 *
 */
public class FileUtils {

    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Attempt to create a temp directory in the EAB temp directory.
     *
     * @return a <code>File</code> object representing the
     * temporary directory that was created
     * @throws IOException if the EAB temp directory
     *                     could not be determined
     * @throws AbConfigException if the EAB temp directory could not
     *                     be determined
     */
    public static File createTempDir() throws IOException, AbConfigException {
        // The new directory is left in place; the caller must remove it, for example with
        // recursiveDelete.
        File baseTempDir = getTempDir();
        return createTempDir(baseTempDir);
    }

    /**
     * Create a directory in the target directory.
     *
     * @param baseTempDir Directory in which to create a temp directory.
     * @return a <code>File</code> object representing the
     * temporary directory that was created
     */
    public static File createTempDir(final File baseTempDir) {
        if (baseTempDir == null) {
            throw new IllegalArgumentException("baseDir is null");
        }

        if (!baseTempDir.isDirectory()) {
            throw new IllegalArgumentException("baseDir is not a directory: was " + baseTempDir);
        }

        // Create a unique temp file, then replace it with a directory of the same name
        File fileInNewDirectory = null;

        try {
            // A UUID prefix and a nanoTime suffix make the name unlikely to collide.
            // createTempFile only reserves the name, which is then reused for the directory.
            fileInNewDirectory = File.createTempFile(UuidFactory.generateUuid().asString(), Long.toString(System.nanoTime()), baseTempDir);
        } catch (IOException e) {
            throw new AbException("Unablet to create a temp file", e);
        }

        // The placeholder file must be gone before a directory of the same name can be made.
        boolean success = fileInNewDirectory.delete();
        if (!success) {
            throw new AbException("Cannot remove " + fileInNewDirectory.getAbsolutePath());
        }

        success = fileInNewDirectory.mkdir();
        if (!success) {
            throw new AbException("Cannot create directory " + fileInNewDirectory.getAbsolutePath());
        }

        return fileInNewDirectory;
    }

    /**
     * Create an empty file in the temp directory defined by
     * <code>getTempDir()</code>.
     * @param prefix prefix to be used in the temp file name
     * @param suffix suffix to be used in the temp file name
     * @return a <code>File</code> object representing the temp file
     * @throws IOException error creating the temp file
     * @throws AbConfigException if the EAB temp directory could not
     *                               be determined
     */
    public static File createTempFile(String prefix, String suffix) throws IOException, AbConfigException {
        // The file is created empty and is not deleted on exit.
        return File.createTempFile(prefix, suffix, getTempDir());
    }
    
    /**
     * Get the base temp directory to be used for any temp files
     * @return base temp directory
     */    
    public static File getTempDir() throws IOException, AbConfigException {
        return AbConfig.getTempDir();
    }

    /**
     * Deletes a directory recursively
     *
     * @param file the file or directory to be deleted
     * @return false if any failure occurred
     */
    public static boolean recursiveDelete(File file) {
        // Null gives false rather than an exception.
        if (file == null) {
            return false;
        }

        if (!file.isDirectory()) {
            // A plain file is deleted directly. A path that does not exist gives false, because
            // delete fails on it.
            return file.delete();
        }

        // Children go first because File.delete fails on a non-empty directory.
        boolean success = true;
        File[] children = file.listFiles();

        for (File child : children) {
            if (child.isDirectory()) { // make recursive calls
                if (!recursiveDelete(child)) {
                    // One failure does not stop the walk. The remaining entries are still
                    // attempted, and false is returned at the end.
                    success = false;
                }
            } else { // Just delete those files
                if (!child.delete()) {
                    success = false;
                }
            }
        }
        // Fails if any child is left, since the directory is then not empty.
        if (!file.delete()) {
            success = false;
        }

        return success;
    }

    /**
     * Concatinate the main path, with any number of strings leading to a 
     *     single path. The paths are joined by the system file separator. 
     *     This logic will insure that paths are not doubly joined by file 
     *     separator characters.
     *     
     * @param parent path which the children are to be appended to
     * @param children paths or names to be appended to 
     * @return the concatinated path
     */
    public static String concatPaths(final String parent, final String... children)
            throws IllegalArgumentException {
        
        // Null or empty parent and child names are rejected, unlike OvabFile's private
        // concatPaths, which skips them.
        if (parent == null) {
            throw new IllegalArgumentException("Parent for concatPaths cannot be null");
        }
        if (parent.isEmpty()) {
            throw new IllegalArgumentException("Parent for concatPaths cannot be an empty string");
        }
        
        // Separators are stripped only from children, never from the parent. On Unix,
        // concatPaths("/a", "/b/", "c") gives "/a/b/c".
        final StringBuilder stringBuilder = new StringBuilder(parent);
        for (String child : children) {
            if (child == null) {
                throw new IllegalArgumentException("Child paths for concatPaths cannot be null");
            }
            if (child.isEmpty()) {
                throw new IllegalArgumentException("Child paths for concatPaths cannot be an empty string");
            }

            // Remove leading or trailing file separators from the child and
            // append the file separator to the parent. Doing so avoids double
            // file separators which would be an issue with certain APIs.
            if (child.endsWith(File.separator)) {
                // Child ends with a file separator, get everything but the last
                // character of the child
                child = child.substring(0, child.length() - 1);
            }
            if (child.startsWith(File.separator)) {
                // Child begins with a file separator, get everything but the frist
                // character of the child
                child = child.substring(1);
            }

            // File.separator is the platform separator, so a child using the other platform's
            // separator is not stripped.
            stringBuilder.append(File.separatorChar);
            stringBuilder.append(child);
        }

        return stringBuilder.toString();
    }
}
