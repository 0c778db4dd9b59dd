package oracle.as.t2p.framework.cloner.binary.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Extracts the Oracle home binaries archived under an entry prefix (oraclehomes/&lt;sourceid&gt;/...) of a clone archive
 * into a directory through JarUtil, and recreates the symbolic links recorded in
 * clone/CloningService_OH_All_Symlink_file when the copy was taken.
 */
public class JarUtilExtractForOracleHome {

    private static final String fs = File.separator;

    private static final String ORACLE_HOME_PLACE_HOLDER = "ORACLE_HOME";

    private static final String SYMLINK_FILE_REL_PATH = "clone" + fs + "CloningService_OH_All_Symlink_file";

    /**
     * @param jarFilePath the clone archive
     * @param archiveEntryPrefix entries starting with it are extracted, the prefix removed
     * @param targetDir directory receiving the files
     * @param homeSizeWillBe size of the extracted files, used to show the progress (0 : no progress)
     * @return false if the archive is invalid or a file could not be written
     */
    public boolean extractFilesFromOracleHomeJar(String jarFilePath, String archiveEntryPrefix, String targetDir, long homeSizeWillBe) throws Exception {
        String prefix = archiveEntryPrefix.replace('\\', '/');
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        // JarUtil extracts what follows <sourceId>...<searchString>/ in the entries: the prefix up to its last name, then that name
        int lastSeparator = prefix.lastIndexOf('/');
        try {
            if (!new JarUtil().extractJar_srcid_searchString(jarFilePath, prefix.substring(0, lastSeparator + 1), prefix.substring(lastSeparator + 1), targetDir, homeSizeWillBe)) {
                return false;
            }
        } catch (IOException e) {
            CloneLogger.logTraceMessage("Extracting " + prefix + " of archive " + jarFilePath + " under " + targetDir + " failed and error message is " + e.getMessage());
            return false;
        }

        Path target = new File(targetDir).getCanonicalFile().toPath();
        File symlinkFile = new File(target.toFile(), SYMLINK_FILE_REL_PATH);
        if (FileUtil.isAFileAndNonZeroSize(symlinkFile.getPath())) {
            recreateSymbolicLinks(target, symlinkFile);
        }
        return true;
    }

    /*
     * Each line : ORACLE_HOME/lib/x -> ORACLE_HOME/bin/y (or an absolute target outside the Oracle home).
     * A target inside the home gives a relative link, so that the link stays inside the new home.
     */
    private void recreateSymbolicLinks(Path oracleHome, File symlinkFile) throws IOException {
        CloneLogger.logTraceMessage("Recreating symbolic links listed in " + symlinkFile);
        BufferedReader br = new BufferedReader(new FileReader(symlinkFile));
        try {
            String entry = null;
            while ((entry = br.readLine()) != null) {
                String[] arr = entry.split("->");
                if (arr.length != 2) {
                    continue;
                }
                Path link = toPath(oracleHome, arr[0].trim());
                Path linkTarget = toPath(oracleHome, arr[1].trim());
                if (!link.startsWith(oracleHome) || Files.exists(link, LinkOption.NOFOLLOW_LINKS)) {
                    CloneLogger.logTraceMessage("Symbolic link " + link + " is not created as it is outside the Oracle home or already exists.");
                    continue;
                }
                if (linkTarget.startsWith(oracleHome)) {
                    linkTarget = link.getParent().relativize(linkTarget);
                }
                try {
                    Files.createDirectories(link.getParent());
                    Files.createSymbolicLink(link, linkTarget);
                    CloneLogger.logTraceMessage("Created symbolic link " + link + " -> " + linkTarget);
                } catch (IOException e) {
                    CloneLogger.logTraceMessage("Unable to create symbolic link " + link + " -> " + linkTarget + " and error message is " + e.getMessage());
                }
            }
        } finally {
            br.close();
        }
    }

    private Path toPath(Path oracleHome, String path) {
        if (path.startsWith(ORACLE_HOME_PLACE_HOLDER + "/") || path.startsWith(ORACLE_HOME_PLACE_HOLDER + fs)) {
            return oracleHome.resolve(path.substring(ORACLE_HOME_PLACE_HOLDER.length() + 1)).normalize();
        }
        return new File(path).toPath().normalize();
    }
}
