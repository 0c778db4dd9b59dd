/*
 * Extracts files from a jar archive into a target directory, either the whole archive or only the
 * entries below a source id and an optional search string, and also pulls out one entry matched by
 * substring or by exact file name. The public methods delegate to three private loops that read
 * entries one at a time through JarInputStream and copy each match to disk with a buffer of
 * buff_len bytes. In the bulk extractor and the substring extractor, each target path built from
 * an entry name is checked by isWithinDirectory before anything is written. The bulk extractor can
 * also log progress in tenths of an expected total size through printPercenatageUnarchived.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import oracle.as.t2p.sdk.util.FileUtil;

class JarUtilExtract
{
    /**
     * Platform file separator; the bulk extractor turns it into "/" in its target so that the
     * later lastIndexOf("/") search sees only one separator kind.
     */
    private static final String fs = File.separator;

    /**
     * Copy buffer size in bytes; the bulk extractor allocates one buffer per call, the
     * single-entry methods one per matched entry.
     */
    private static int buff_len = 2048;

    /**
     * Form without progress: an empty sourceId turns both filters off so the whole archive is
     * extracted, while a set sourceId with an empty searchString extracts everything under the
     * sourceId; it delegates with an expected size of 0, which disables progress logging.
     */
    public boolean extractJar_srcid_searchString(String archiveFileLoc,
                                                 String sourceId,
                                                 String searchString,
                                                 String targetLoc) throws Exception {

        if (StringUtil.isEmpty(sourceId)) {
            sourceId = ""; // it would be null if not set
            searchString = ""; // if source id is empty then search string is not relevant
        } else {
            if (StringUtil.isEmpty(searchString))
                searchString = "";
        }

        return extractFromJar_sourceId_searchString(archiveFileLoc, sourceId,
                                                    searchString, targetLoc,
                                                    0);

    }

    /**
     * As extractJar_srcid_searchString, showing the progress (CLONE-21126) when more than 100 MB are extracted.
     * @param homeSizeWillBe - size of the extracted files, 0 for no progress.
     */
    public boolean extractJar_srcid_searchString(String archiveFileLoc,
                                                 String sourceId,
                                                 String searchString,
                                                 String targetLoc,
                                                 long homeSizeWillBe) throws Exception {
        // Unlike the four-argument form, passes sourceId and searchString through as given; the
        // private method tests both with StringUtil itself.
        return extractFromJar_sourceId_searchString(archiveFileLoc, sourceId,
                                                    searchString, targetLoc,
                                                    homeSizeWillBe);
    }

    private void printPercenatageUnarchived(long homeSizeWillBe,
                                            long currentHomeSize,
                                            long timeElapsedInMilliSec) {

        // Logs only when both sizes are non-zero and the expected total exceeds 100,000,000 bytes;
        // e.g. 60,000,000 of 500,000,000 bytes gives (60,000,000*100)/500,000,000 = 12 percent,
        // with elapsed time in whole seconds. The multiplication stays in long before the cast to
        // int.
        if (!(homeSizeWillBe == 0) && !(currentHomeSize == 0)) {

            if (homeSizeWillBe > (100 * 1000 * 1000)) { // 100 MB

                int per_finish =
                    (int)((currentHomeSize * 100) / homeSizeWillBe);
                CloneLogger.logInfo("CLONE-21126-INFO",
                                    new Object[] { per_finish,
                                                   (timeElapsedInMilliSec /
                                                    1000) });
            }
        }

    }

    /**
     *
     * @param sourceId - This is along with ORACLE_HOME.
     * @param searchString - given by the user, which has to be appended with sourceid.
     * @return false if the archive is not a non-empty file, true otherwise
     */
    private boolean extractFromJar_sourceId_searchString(String archiveFileLoc,
                                                         String sourceId,
                                                         String searchString,
                                                         String targetLoc,
                                                         long homeSizeWillBe) throws Exception {
        
        long startTime = System.currentTimeMillis();
        // A missing or zero-length archive is logged as an error and reported as false rather than
        // thrown.
        if (!FileUtil.isAFileAndNonZeroSize(archiveFileLoc)) {
            CloneLogger.logErrorCauseAction("CLONE-20203", null, new Object[]{archiveFileLoc},null);
            return false;
        } else {
            // The search string is normalized with StringUtil.replaceFSbyJSAndAppendJS using the
            // append flag true, while sourceId further down uses false.
            if (StringUtil.isNotEmpty(searchString))
            searchString =
                StringUtil.replaceFSbyJSAndAppendJS(searchString, true);
        }

        String fileAbsolutePath = null;
        // Canonical target plus a trailing separator, then every platform separator turned into
        // "/", so entry names, which use "/", can be appended directly and the parent found with
        // lastIndexOf("/").
        targetLoc = new File(targetLoc).getCanonicalPath()+fs;
        targetLoc = targetLoc.replace(fs, "/");
        JarInputStream jarInputStream =
            new JarInputStream(new FileInputStream(archiveFileLoc));
        JarEntry jarEntry = null;
        byte[] buff = new byte[buff_len];
        // Progress fires each time the written byte count passes another tenth of the expected
        // total; an expected size below 10, including 0, makes this 0 and turns progress off.
        long home_size_interval = homeSizeWillBe / 10;
        long currentHomeSize = 0;
        boolean isSrcIdNotEmpty = true;
        if (StringUtil.isEmpty(sourceId)) {
            isSrcIdNotEmpty = false;
        } else {
            sourceId = StringUtil.replaceFSbyJSAndAppendJS(sourceId, false);
        }
        boolean isAnyFileUnjarred_withSrcId = false;
        while ((jarEntry = jarInputStream.getNextJarEntry()) != null) {
            String entryName = jarEntry.getName();
            if (entryName == null) {
                continue;
            }
            if (isSrcIdNotEmpty) {
                // Entries that don't contain the sourceId anywhere are skipped.
                if (entryName.indexOf(sourceId) < 0) {
                    continue;
                }                
                // Without a search string, the path kept is everything after the first "/" that
                // follows the sourceId; e.g. entry "a/SRC/lib/x.jar" with sourceId "SRC" gives
                // idx_srcid 2, idx_jarSep 5 and "lib/x.jar". If no "/" follows, idx_jarSep is -1
                // and the whole entry name is kept.
                if (StringUtil.isEmpty(searchString)) {
                    // append only with the /
                    int idx_srcid = entryName.indexOf(sourceId);
                    int idx_jarSep =
                        entryName.indexOf("/", idx_srcid + sourceId.length());
                    String filePath_relToOH =
                        entryName.substring(idx_jarSep + 1);
                    fileAbsolutePath = targetLoc + filePath_relToOH;
                    isAnyFileUnjarred_withSrcId = true;
                } else {
                    int idx_srcid = entryName.indexOf(sourceId);
                    // The search string must occur after the sourceId, not merely somewhere in the
                    // entry.
                    int idx_searchString =
                        entryName.indexOf(searchString,
                                          idx_srcid + sourceId.length());
                    if (idx_searchString == -1) {
                        continue;
                    }
                    // The slash search starts at the match's last character, so a search string
                    // ending in "/" uses its own slash; e.g. entry "SRC/conf/a.xml", sourceId
                    // "SRC", search "conf/": match at 4, slash at 8, relative path "a.xml".
                    // Entries with no slash there are skipped.
                    int idx_jarSep =
                        entryName.indexOf("/", idx_searchString +
                                          searchString.length() - 1);
                    if (idx_jarSep == -1) {
                        continue;
                    }
                    String filePath_relToOH =
                        entryName.substring(idx_jarSep + 1);
                    fileAbsolutePath = targetLoc + filePath_relToOH;
                    
                    isAnyFileUnjarred_withSrcId = true;
                }
            } else { // if source id is empty then append fs as well, though the target already ends with /
                // With no sourceId the entry keeps its full jar path beneath the target.
                fileAbsolutePath = targetLoc + fs + entryName;
            }

            // Both paths are canonicalized, so an entry name with ".." segments that resolves
            // outside the target is skipped and only traced.
            if (!isWithinDirectory(targetLoc, fileAbsolutePath)) {
                CloneLogger.logTraceMessage("Skipping jar entry outside of the target location: " + entryName);
                continue;
            }

            // For a directory entry, whose name ends in "/", the parent path is the directory
            // itself, so mkdirs creates it before the entry is skipped.
            int last_JARSeparator_index =
                fileAbsolutePath.lastIndexOf("/"); // fs will be /
            String parentDirPath =
                fileAbsolutePath.substring(0, last_JARSeparator_index + 1);
            File parentDir = new File(parentDirPath);
            parentDir.mkdirs();

            if (jarEntry.isDirectory()) {
                continue;
            } else {

                // An existing file at this path is overwritten; reads stop at the end of the
                // current entry.
                FileOutputStream bos =
                    new FileOutputStream(new File(fileAbsolutePath));
                int len = 0;
                while ((len = jarInputStream.read(buff)) > 0) {
                    bos.write(buff, 0, len);
                }
                bos.flush();
                bos.close();
                // Progress counts bytes on disk, taken from the file length after close.
                currentHomeSize += new File(fileAbsolutePath).length();
                long l_time_lapsed = System.currentTimeMillis() - startTime;
                // At most one progress line is logged per file, even when a large file crosses
                // several tenths; the threshold then moves up by one tenth.
                if ((home_size_interval > 0) && (currentHomeSize > home_size_interval)) {
                    printPercenatageUnarchived(homeSizeWillBe,
                                               currentHomeSize,
                                               l_time_lapsed);
                    home_size_interval += (homeSizeWillBe / 10);
                }
            }

        }

        jarInputStream.close();
        // A filtered run that matched nothing is only traced, and the method still returns true.
        if (isSrcIdNotEmpty && !isAnyFileUnjarred_withSrcId) {
            
            if (StringUtil.isNotEmpty(searchString)) {
                CloneLogger.logTraceMessage("Sourceid and searchString were not empty and no file is unjarred.");
            } else {
            CloneLogger.logTraceMessage("Sourceid was not empty and no file is unjarred.");
            }
        }
        long endTime = System.currentTimeMillis();
        // Total elapsed milliseconds, passed to the trace as text.
        String time = (endTime-startTime)+"";
        CloneLogger.logTrace("CLONE-22063-TRC",new Object[]{time});
        
        return true;
    }

    /**
     * Writes the first file entry whose name contains entryNameToBeExtracted and returns the
     * written path, or null when an argument is empty, the archive is missing or empty, or nothing
     * matches. When targetLoc is an existing directory the entry's full jar path is recreated
     * under it; otherwise targetLoc itself is the output file.
     */
    private String extractOneJarEntryToTargetLoc(String jarFilePath,
                                                 String entryNameToBeExtracted,
                                                 String targetLoc) throws Exception {
        
        if (StringUtil.isEmpty(jarFilePath) ||
            StringUtil.isEmpty(entryNameToBeExtracted) ||
            StringUtil.isEmpty(targetLoc)) {

            CloneLogger.logTrace("CLONE-22064-TRC");
            return null;
        }

        if (!FileUtil.isAFileAndNonZeroSize(jarFilePath)) {
            CloneLogger.logErrorCauseAction("CLONE-20203", null, new Object[]{jarFilePath},null);
            return null;
        }

        File targetFile = new File(targetLoc);

        // An existing file at targetLoc is deleted first, so afterwards it is not a directory and
        // is used as the output file name.
        if (targetFile.isFile()) {
            targetFile.delete();
        }

        String targetFilePath = null;
        JarInputStream jarInputStream = null;
        try{
        jarInputStream = new JarInputStream(new FileInputStream(jarFilePath));
        JarEntry entries = null;
        while ((entries = jarInputStream.getNextJarEntry()) != null) {
            String entryName = entries.getName();

            // Directory entries are skipped, and matching is by substring, so "a.xml" also matches
            // "lib/data.xml"; the first match in archive order wins.
            if (entryName == null || entryName.endsWith("/")) {
                continue;
            }
            // match
            // check for contains
            if (entryName.indexOf(entryNameToBeExtracted) < 0) {
                continue;
            }

            // if targetloc is a file
            // if to a dir then get the name of the file from the entry name and
            // create a folder on target dir
            if (targetFile.isDirectory()) {
                targetFilePath = targetLoc + fs + entryName;
                // An entry resolving outside the directory resets the result to null and the scan
                // moves on to the next entry.
                if (!isWithinDirectory(targetLoc, targetFilePath)) {
                    CloneLogger.logTraceMessage("Skipping jar entry outside of the target location: " + entryName);
                    targetFilePath = null;
                    continue;
                }
            } else {
                targetFilePath = targetLoc;
            }

            byte[] buff = new byte[buff_len];

            // create folder
            new File(targetFilePath).getParentFile().mkdirs();

            // extract the file.
            FileOutputStream bos =
                new FileOutputStream(new File(targetFilePath));
            int len = 0;
            while ((len = jarInputStream.read(buff)) > 0) {
                bos.write(buff, 0, len);
            }
            bos.flush();
            bos.close();
            // since we found the file, we can break and close the input
            // stream.
            jarInputStream.close();
            break;
        }
        } catch (Exception e){
            // On any failure the stream is closed and the same exception goes to the caller.
            if(jarInputStream != null) jarInputStream.close();
            throw e;
        }

        return targetFilePath;
    }

    /**
     * True when filePath canonically equals baseDir or lies below it; the separator added to the
     * prefix stops "/out" from accepting "/outside/x". getCanonicalPath resolves ".." segments and
     * symbolic links before the comparison.
     */
    private static boolean isWithinDirectory(String baseDir, String filePath) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    public String extractJarEntryToTargetLoc(String jarFilePath,
                                             String entryNameToBeExtracted,
                                             String targetLoc) throws Exception {
        
            return extractOneJarEntryToTargetLoc(jarFilePath,
                                                 entryNameToBeExtracted,
                                                 targetLoc);
    }

    /**
     * The JVM temp directory already exists as a directory, so the entry keeps its jar path
     * beneath it; any exception is printed and turned into null.
     */
    public String extractJarEntryToTmpLoc(String jarFilePath,
                                          String entryNameToBeExtracted) {
        try {
            return extractJarEntryToTargetLoc(jarFilePath,
                                              entryNameToBeExtracted,
                                              System.getProperty("java.io.tmpdir"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Like the substring extractor, but the entry name must be the file name exactly or end with
     * "/" plus it, and a non-empty sourceId and searchString must both appear, the search string
     * after the sourceId. Returns the written path or null.
     */
    public String extractExactFileNameToTargetLoc(String jarFilePath,
                                             String sourceId,
                                             String searchString,
                                             String fileNameToBeExtract,
                                             String targetLoc) throws Exception {
        
        if (StringUtil.isEmpty(jarFilePath) ||
            StringUtil.isEmpty(fileNameToBeExtract) ||
            StringUtil.isEmpty(targetLoc)) {

            CloneLogger.logTrace("CLONE-22064-TRC");
            return null;
        }

        if (!FileUtil.isAFileAndNonZeroSize(jarFilePath)) {
            CloneLogger.logErrorCauseAction("CLONE-20203", null, new Object[]{jarFilePath},null);
            return null;
        }

        File targetFile = new File(targetLoc);

        if (targetFile.isFile()) {
            targetFile.delete();
        }

        String targetFilePath = null;
        JarInputStream jarInputStream = null;
        try{
        jarInputStream = new JarInputStream(new FileInputStream(jarFilePath));
        JarEntry entries = null;
        while ((entries = jarInputStream.getNextJarEntry()) != null) {
            String entryName = entries.getName();

            // Directory entries are skipped; each filter below applies only when its value is
            // non-empty, so with both empty only the file name decides.
            if (entryName == null || entryName.endsWith("/")) {
                continue;
            }
            // match
            // check for contains
            if ((StringUtil.isNotEmpty(sourceId) && entryName.indexOf(sourceId) < 0) ||
                (StringUtil.isNotEmpty(searchString) && entryName.indexOf(searchString) < 0) ||
                (StringUtil.isNotEmpty(sourceId) && StringUtil.isNotEmpty(searchString) && entryName.indexOf(searchString, entryName.indexOf(sourceId)+sourceId.length()) < 0 )) {
                continue;
            }
            // Whole-name match: file "config.xml" accepts "config.xml" and "a/config.xml" but
            // rejects "a/myconfig.xml".
            if (!(entryName.length() == fileNameToBeExtract.length() && entryName.endsWith(fileNameToBeExtract)) &&
                                        !(entryName.length() > fileNameToBeExtract.length() && entryName.endsWith("/"+fileNameToBeExtract))) {
                                continue;
            }
            // if targetloc is a file
            // if to a dir then get the name of the file from the entry name and
            // create a folder on target dir
            if (targetFile.isDirectory()) {
                // Only the bare file name is used under a target directory, so the entry's
                // directories are not recreated.
                targetFilePath = targetLoc + fs + fileNameToBeExtract;
            } else {
                targetFilePath = targetLoc;
            }

            byte[] buff = new byte[buff_len];

            // create folder
            new File(targetFilePath).getParentFile().mkdirs();

            // extract the file.
            FileOutputStream bos =
                new FileOutputStream(new File(targetFilePath));
            int len = 0;
            while ((len = jarInputStream.read(buff)) > 0) {
                bos.write(buff, 0, len);
            }
            bos.flush();
            bos.close();
            // since we found the file, we can break and close the input
            // stream.
            jarInputStream.close();
            break;
        }
        } catch (Exception e){
            // The stream is closed before the exception is passed on.
            if(jarInputStream != null) jarInputStream.close();
            throw e;
        }

        return targetFilePath;
    }

}
