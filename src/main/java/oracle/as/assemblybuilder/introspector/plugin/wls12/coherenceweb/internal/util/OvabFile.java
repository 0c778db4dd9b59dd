package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;

/**
 * Decorator for the <code>java.io.File</code> class. This class extends
 * functionality to provide path concatenation, content writing and checksums.
 *
 */
public class OvabFile extends File {

    private static final long serialVersionUID = 5727140777164427982L;
    
    private static final int BUFSIZE = 1024;

    /**
     * @param pathname
     */
    public OvabFile(String pathname) {
        super(pathname);
    }

    /**
     * @param parent
     * @param child
     */
    public OvabFile(File parent, String child) {
        super(parent, child);
    }

    /**
     * Helper constructor
     *
     * @param parent
     */
    public OvabFile(File parent) {
        // Stores the absolute path, so a relative parent is resolved against the working directory
        // at construction.
        super(parent.getAbsolutePath());
    }

    /**
     * @param root
     * @param children
     */
    public OvabFile(String root, String... children) {
        // The private concatPaths skips null and empty names. On Unix, ("/r", "a/", null, "/b")
        // gives /r/a/b.
        super(root, concatPaths(children));
    }

    /**
     * Helper constructor
     *
     * @param root
     * @param children
     */
    public OvabFile(File root, String... children) {
        super(root, concatPaths(children));
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("OvabFile[");
        if (super.isDirectory()) {
            string.append("directory='" + super.toString() + "'");
        } else {
            string.append("file='" + super.toString() + "'");
        }
        string.append("]");

        return string.toString();
    }

    /**
     * If the parent directories do not yet exist, create them first
     *
     * @return true if the file was created, false if it already existed
     * @throws IOException if there is a problem creating the file
     */
    @Override
    public boolean createNewFile() throws IOException {
        boolean created = false;

        File parent = getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked. If the directories cannot be made,
            // super.createNewFile throws IOException.
            parent.mkdirs();
        }

        created = super.createNewFile();

        return created;
    }

    /**
     * Concatinates the indicated file to the current file. Because concatination
     * can only occur before a file is given a location, a new OvabFile is returned
     * with the effects of the operation
     *
     * @param children all names to be appended to the end of this file
     * @return a new File with the new path info
     * @see FileUtils#concatPaths(java.lang.String, java.lang.String...)
     */
    public OvabFile concatNames(String... children) {

        String parent = getPath();
        // FileUtils.concatPaths rejects null or empty names, unlike the constructors.
        return new OvabFile(FileUtils.concatPaths(parent, children));
    }

    /**
     * Replaces the contents of this file with the indicated string
     *
     * @param contents The indicated string
     * @throws IOException problem creating the file, or directory. File is
     * deleted silently
     *
     */
    public void setContentsToString(String contents) throws IOException {
        if (isDirectory()) {
            throw new UnsupportedOperationException("setContents is not supported when source is a Directory");
        }

        // Silently delete any pre-existing file
        delete();

        // Write the string to the file
        FileWriter fw = new FileWriter(this);
        // FileWriter uses the platform default charset. The delete result above is ignored;
        // FileWriter truncates an existing file anyway.
        fw.write(contents);
        fw.close();
    }
    
    /**
     * Adler32 checksum of the whole file contents. The file is read only to feed the checksum, and
     * the buffer contents are discarded. Directories are rejected.
     */
    public long getChecksum() throws IOException {
        if (isDirectory()) {
            throw new UnsupportedOperationException("getChecksum is not supported when source is a Directory");
        }
        
        // Compute a checksum on the resulting file
        CheckedInputStream cis = new CheckedInputStream(new FileInputStream(this), new Adler32());
        byte[] buf = new byte[BUFSIZE];
        long checksum;
        try {
            // Iterate through the buffers
            while (cis.read(buf) >= 0) {
            }
            // Obtain the checksum
            checksum = cis.getChecksum().getValue();
        } finally {
            cis.close();
        }
        return checksum;
    }

    private static String concatPaths(final String... children) {
        final StringBuilder stringBuilder = new StringBuilder();
        
        for (String child : children) {        
            // Null and empty names are skipped, so the result can be an empty string.
            if (child == null || child.isEmpty()) {
                continue;
            }

            // Remove leading or trailing file separators from the child and
            // append the file separator. Doing so avoids double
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

            // A non-empty result always starts with a separator. File(parent, child) still treats
            // it as relative to the parent, not as an absolute path.
            stringBuilder.append(File.separatorChar);
            stringBuilder.append(child);
        }

        return stringBuilder.toString();
    }
}
