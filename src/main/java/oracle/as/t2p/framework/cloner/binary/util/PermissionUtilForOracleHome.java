/*
 * Captures the Unix permissions of every file under a source root into a shell script of chmod
 * lines, with each path rewritten to start with the literal placeholder ORACLE_HOME, and later
 * replays that script against a new root. On the capture path, oh_cc_permission runs /bin/ls -alR
 * on a non-empty directory into a temporary file. It parses that listing line by line, tracking
 * the current directory from header lines, and appends the directory's own permission last. On the
 * apply path, oh_ac_permission copies the script with the placeholder replaced by the new root,
 * makes it executable, runs it and checks its output log. The script file is opened in append
 * mode, so several capture calls can add to one script.
 */
package oracle.as.t2p.framework.cloner.binary.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Stateless collection of static helpers. CHMOD, singlequoteEscape, changeFilePermission,
 * getPermisson_fromFilePermission and the process runners are used unqualified, so they come from
 * PermissionUtil.
 */
public class PermissionUtilForOracleHome extends PermissionUtil {
    /**
     * In ls -R output, a directory header line such as "/u01/home/bin:" ends with this character;
     * the parser strips it with a literal colon.
     */
    private static final String FOLDER_END_CHARACTER = ":";
    private static final String LS_alR_CMD = "/bin/ls -alR ";
    private static final String UNIX_SEPARATOR = "/";

    /**
     * Public capture entry point. A non-empty directory gets a full recursive walk. A plain file
     * or an empty directory gets one chmod line for itself. A null allIncludeFiles means no entry
     * is filtered out by the archive list.
     */
    public static boolean oh_cc_permission(String fileOrFolderWhosePermissionToBeCarried, String SRC_ORACLE_HOME_LOC, List<String> allIncludeFiles, String finalPermissionFilePath) throws Exception {
        // The second argument is passed as false to FileUtil.isDirNotEmpty here and to isDirEmpty
        // in the directory branch; its meaning comes from FileUtil.
        if (FileUtil.isDirNotEmpty(fileOrFolderWhosePermissionToBeCarried, false)) {
            CloneLogger.logTraceMessage("Capturing permission of all files present under " + fileOrFolderWhosePermissionToBeCarried + " ...");
            return createPermissionFileFornonEmptyDir(fileOrFolderWhosePermissionToBeCarried, SRC_ORACLE_HOME_LOC, allIncludeFiles, finalPermissionFilePath, true);
        } else {
            CloneLogger.logTraceMessage("Capturing permission of " + fileOrFolderWhosePermissionToBeCarried + " ...");
            return includePermissionOfFileOnly(fileOrFolderWhosePermissionToBeCarried, SRC_ORACLE_HOME_LOC, finalPermissionFilePath);
        }
    }

    /**
     * Returns false without writing anything on Windows, when the home or the target file path is
     * null, when the folder does not lie under the home, or when it is empty. Otherwise it returns
     * the parser's status. An ls failure is only logged: parsing still runs on whatever the
     * temporary file holds.
     */
    private static boolean createPermissionFileFornonEmptyDir(String fileOrFolderWhosePermissionToBeCarried, String oracleHomeLocation, List<String> allIncludeFiles, String finalPermissionFilePath, boolean willPrintInfoMsg) throws Exception {
        if (CloningConstants.isWindows) {
            return false;
        } else if (oracleHomeLocation != null && finalPermissionFilePath != null) {
            // Both paths are canonicalized before the prefix test, so a home reached through a
            // symlink or written with ".." still matches its folders.
            oracleHomeLocation = (new File(oracleHomeLocation)).getCanonicalPath();
            fileOrFolderWhosePermissionToBeCarried = (new File(fileOrFolderWhosePermissionToBeCarried)).getCanonicalPath();
            if (!fileOrFolderWhosePermissionToBeCarried.startsWith(oracleHomeLocation)) {
                CloneLogger.logTraceMessage("The file " + fileOrFolderWhosePermissionToBeCarried + " did not starts with root directory " + oracleHomeLocation);
                return false;
            } else if (FileUtil.isDirEmpty(fileOrFolderWhosePermissionToBeCarried, false)) {
                CloneLogger.logTraceMessage("The file " + fileOrFolderWhosePermissionToBeCarried + " either not a directory or an empty directory. ");
                return false;
            } else {
                (new File(finalPermissionFilePath)).getParentFile().mkdirs();
                // The listing goes to a uniquely named temporary file under
                // CloningConstants.TEMP_LOCATION. Mode 600 leaves it readable and writable by its
                // owner only.
                File tempFile_ls_alR = File.createTempFile("CloningService_OH_EachFile_Permission", "_ls_alR_", new File(CloningConstants.TEMP_LOCATION));
                changeFilePermission("600", tempFile_ls_alR);
                CloneLogger.logTraceMessage("File " + tempFile_ls_alR + " will contain detailed permision information for all files.");
                boolean status_catch_permission = generate_ls_alR_on(fileOrFolderWhosePermissionToBeCarried, tempFile_ls_alR.getCanonicalPath());
                if (!status_catch_permission) {
                    CloneLogger.logTrace("CLONE-22074-TRC", new Object[]{tempFile_ls_alR.getCanonicalPath()});
                    CloneLogger.logErrorCauseActionAsWarning("CLONE-20256");
                    CloneLogger.logTraceMessage("Unable to capture detailed permission of all files present under " + fileOrFolderWhosePermissionToBeCarried + " . But proceeding ...");
                } else {
                    CloneLogger.logTrace("CLONE-22073-TRC", new Object[]{tempFile_ls_alR.getCanonicalPath()});
                }

                CloneLogger.logTraceMessage("Updating final permission file " + finalPermissionFilePath + " from detailed permission file " + tempFile_ls_alR);
                boolean status = generateFile_permission_AND_filepathRelativeToRootDir(fileOrFolderWhosePermissionToBeCarried, oracleHomeLocation, tempFile_ls_alR.getCanonicalPath(), finalPermissionFilePath, allIncludeFiles);
                // The only caller passes true. Info message 21071 means the parse succeeded
                // although ls reported failure; 21046 means the parse failed.
                if (willPrintInfoMsg) {
                    if (status) {
                        if (!status_catch_permission) {
                            CloneLogger.logInfo("CLONE-21071-INFO");
                        }
                    } else {
                        CloneLogger.logInfo("CLONE-21046-INFO");
                    }
                }

                // The temporary listing is deleted only after a successful parse, so it remains on
                // disk when parsing fails.
                if (status) {
                    FileUtil.deleteDir(tempFile_ls_alR);
                }

                return status;
            }
        } else {
            return false;
        }
    }

    /**
     * On Windows this reports success without running anything. Otherwise the inherited helper
     * runs ls -alR on the folder with its output directed to the given file.
     */
    private static boolean generate_ls_alR_on(String fileOrFolderWhosePermissionToBeCarried, String permissionFilePath_ls_alR) throws Exception {
        return CloningConstants.isWindows ? true : executeLSCommandOnAPath("/bin/ls -alR ", fileOrFolderWhosePermissionToBeCarried, permissionFilePath_ls_alR);
    }

    /**
     * Turns an ls -alR listing into chmod lines appended to finalPermissionFilePath. It returns
     * false only when the folder is outside the home, the listing has no entry line, or the first
     * entry has fewer than three fields. Otherwise it returns true, even when many entries were
     * skipped; skipped entries are gathered into the lists below and traced at the end. Symbolic
     * modes are converted to numeric ones once each and cached in permission_map.
     */
    private static boolean generateFile_permission_AND_filepathRelativeToRootDir(String fileOrFolderWhosePermissionToBeCarried, String oracleHomeLocation, String fileHavingPermissionDetail, String finalPermissionFilePath, List<String> allIncludeFiles) throws Exception {
        if (!fileOrFolderWhosePermissionToBeCarried.startsWith(oracleHomeLocation)) {
            CloneLogger.logTraceMessage("The file " + fileOrFolderWhosePermissionToBeCarried + " did not starts with root directory " + oracleHomeLocation);
            return false;
        } else {
            List<String> root_pre_file = new ArrayList();
            List<String> simlink_file = new ArrayList();
            List<String> question_mark_permission_file = new ArrayList();
            List<String> invalid_file_name_calculated = new ArrayList();
            List<String> invalid_filepermission_format = new ArrayList();
            BufferedReader br = null;
            PrintWriter printWriter = null;
            String str_line = null;
            String source_oracle_home = oracleHomeLocation;
            // The trailing slash is dropped so the length can serve as the cut point when making
            // header paths relative. Example: "/u01/home/" becomes "/u01/home" (length 9), and the
            // header "/u01/home/bin" then yields "/bin".
            if (source_oracle_home.endsWith("/")) {
                source_oracle_home = source_oracle_home.substring(0, source_oracle_home.length() - 1);
            }

            int source_oracle_home_len = source_oracle_home.length();

            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(fileHavingPermissionDetail)));
                StringBuilder sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH = new StringBuilder();
                String remainingPath = "";
                // Sets the relative directory used for entries that come before the first header.
                // Example: root "/u01/home" and folder "/u01/home/lib" give "/lib/" and the
                // placeholder prefix "ORACLE_HOME/lib/". When the folder is the root itself, they
                // give "/" and "ORACLE_HOME/".
                if (fileOrFolderWhosePermissionToBeCarried.startsWith(oracleHomeLocation)) {
                    remainingPath = fileOrFolderWhosePermissionToBeCarried.substring(oracleHomeLocation.length());
                }

                if (StringUtil.isNotEmpty(remainingPath)) {
                    if (!remainingPath.startsWith("/")) {
                        sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH.append("/");
                    }

                    sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH.append(remainingPath);
                    if (!remainingPath.endsWith("/")) {
                        sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH.append("/");
                    }
                } else {
                    sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH.append("/");
                }

                StringBuilder sb_CURRENT_PARENT_DIR_WITH_OH_PH = (new StringBuilder("ORACLE_HOME")).append(sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH);
                StringBuilder sb_CURRENT_DIR = new StringBuilder();
                // Absolute path of the directory currently being listed, with a trailing slash, so
                // that appending an entry name gives a path for the include-list and existence
                // checks.
                sb_CURRENT_DIR.append(fileOrFolderWhosePermissionToBeCarried).append("/");
                StringBuilder filePath_with_oh_place_holder = new StringBuilder();
                StringBuilder sb_file_name = new StringBuilder();
                StringBuilder sb_temp = new StringBuilder();
                // Appends to any existing script. The "#!/bin/sh" line is written only when the
                // file is new or empty.
                printWriter = getPrintWriterObjWithBasicEntry(new File(finalPermissionFilePath));

                // Skip leading lines of the ls output until the first permission entry
                while ((str_line = br.readLine()) != null) {
                    if (!willSkip(str_line.trim())) {
                        break;
                    }
                }

                String oracleHomeOwner = null;
                int idx_root = 0;
                int number_of_field = 0;
                // ls -l fields are mode, link count and then owner, so the owner is at index 2.
                int owner_idx_in_ls = 2;
                Map<String, String> permission_map = new HashMap();
                if (StringUtil.isEmpty(str_line)) {
                    CloneLogger.logTraceMessage("No line in the permission file. No permission is carried out.");
                    return false;
                } else {
                    // Spaces are normalized before splitting so each field becomes one token. The
                    // first entry is normally "." of the walked folder, so its owner becomes the
                    // reference owner for every later entry.
                    String[] arr_str_line_owner = StringUtil.replaceMultipleDuplicateString(str_line, " ", " ").split(" ");
                    if (arr_str_line_owner != null && arr_str_line_owner.length >= owner_idx_in_ls + 1) {
                        oracleHomeOwner = arr_str_line_owner[owner_idx_in_ls];
                        CloneLogger.logTraceMessage("Directory owner=" + oracleHomeOwner);
                        // The field count of this first line is assumed for every entry and drives
                        // the name extraction below. Example: "drwxr-x--- 5 u g 4096 Jan 1 10:00
                        // ." has 9 fields.
                        number_of_field = arr_str_line_owner.length;
                        CloneLogger.logTraceMessage("Number of field in permission line will be = " + number_of_field);
                        int i_cnt = 0;
                        boolean firstTime = true;

                        // A do-while is used so the entry line already read by the skip loop is
                        // processed before any further line is read. A continue jumps to the
                        // condition, which reads the next line.
                        do {
                            if (str_line == null) {
                                if (!firstTime) {
                                    break;
                                }
                            } else {
                                firstTime = false;
                                str_line = str_line.trim();
                                if (str_line.length() == 0) {
                                    continue;
                                }

                                String currentFileOwner;
                                // Lines beginning with the root path are ls -R directory headers.
                                // They reset the current directory state, and no chmod line is
                                // written for them. Example: "/u01/home/bin:" sets the current
                                // directory to "/u01/home/bin/" and the prefix to
                                // "ORACLE_HOME/bin/".
                                if (str_line.startsWith(source_oracle_home)) {
                                    if (str_line.endsWith(":")) {
                                        str_line = (new StringBuilder(str_line)).substring(0, str_line.length() - 1);
                                    }

                                    clearStringBuilder(sb_CURRENT_DIR);
                                    sb_CURRENT_DIR.append(str_line).append("/");
                                    clearStringBuilder(sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH);
                                    sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH.append((new StringBuilder(str_line)).substring(source_oracle_home_len));
                                    clearStringBuilder(sb_CURRENT_PARENT_DIR_WITH_OH_PH);
                                    sb_CURRENT_PARENT_DIR_WITH_OH_PH.append("ORACLE_HOME").append(sb_CURRENT_PARENT_DIR_RELATIVE_TO_OH).append("/");
                                    continue;
                                }

                                // Drops "total" lines and anything else that does not look like an
                                // entry; see willSkip.
                                if (willSkip(str_line)) {
                                    continue;
                                }

                                // Symbolic links are only listed for tracing and get no chmod
                                // line. Lines containing "->" are treated the same way.
                                if (str_line.startsWith("l")) {
                                    simlink_file.add((new StringBuilder()).append(sb_CURRENT_PARENT_DIR_WITH_OH_PH).append("    ").append(str_line).toString());
                                    continue;
                                }

                                if (str_line.indexOf("->") > 0) {
                                    CloneLogger.logTrace("CLONE-22185-TRC", new Object[]{str_line});
                                    simlink_file.add(str_line);
                                    continue;
                                }

                                // A mode starting with "?" is how ls shows an entry whose details
                                // it could not read; such entries are only traced.
                                if (str_line.startsWith("?")) {
                                    question_mark_permission_file.add((new StringBuilder()).append(sb_CURRENT_PARENT_DIR_WITH_OH_PH).append("    ").append(str_line).toString());
                                    continue;
                                }

                                // Entries owned by anyone other than the reference owner are set
                                // aside and get no chmod line.
                                currentFileOwner = StringUtil.replaceMultipleDuplicateString(str_line, " ", " ").split(" ")[owner_idx_in_ls];
                                if (!currentFileOwner.equals(oracleHomeOwner)) {
                                    ++idx_root;
                                    root_pre_file.add((new StringBuilder()).append(sb_CURRENT_PARENT_DIR_WITH_OH_PH).append("    ").append(str_line).toString());
                                    continue;
                                }

                                clearStringBuilder(sb_temp);
                                sb_temp.append(str_line);

                                // Strips one leading field per pass, number_of_field minus 1
                                // times, so the name stays whole even with spaces. Example: with 9
                                // fields, "-rw-r----- 1 u g 12 Jan 1 10:00 my file" loses 8 fields
                                // and leaves "my file". If a line runs out of spaces early, it is
                                // recorded as malformed and the name stays empty.
                                for(int i = 1; i < number_of_field; ++i) {
                                    clearStringBuilder(sb_file_name);
                                    if (sb_temp.indexOf(" ") < 0) {
                                        invalid_filepermission_format.add(str_line);
                                        break;
                                    }

                                    sb_file_name.append(sb_temp.substring(sb_temp.indexOf(" ")).trim());
                                    clearStringBuilder(sb_temp);
                                    sb_temp.append(sb_file_name);
                                }

                                clearStringBuilder(sb_temp);
                                // An empty name is dropped here. "." and ".." are dropped because
                                // the walked folder is written separately after the loop, and each
                                // subdirectory is written from its own line in its parent's
                                // listing.
                                if (sb_file_name.length() >= 1 && !sb_file_name.toString().equals(".") && !sb_file_name.toString().equals("..")) {
                                    // With a list, only entries whose absolute path appears in it
                                    // exactly are written; comparing exact strings requires the
                                    // list to hold absolute paths in the same form.
                                    if (allIncludeFiles != null && allIncludeFiles.indexOf((new File((new StringBuilder()).append(sb_CURRENT_DIR).append(sb_file_name).toString())).getAbsolutePath()) == -1) {
                                        CloneLogger.logTraceMessage("File is not in archive file list " + (new StringBuilder()).append(sb_CURRENT_DIR).append(sb_file_name) + " . So its permission will not be taken care.");
                                    } else if (!(new File((new StringBuilder()).append(sb_CURRENT_DIR).append(sb_file_name).toString())).exists()) {
                                        CloneLogger.logTraceMessage("File " + (new StringBuilder()).append(sb_CURRENT_DIR).append(sb_file_name) + " does not exist. So its permission will not be taken care.");
                                        invalid_file_name_calculated.add((new StringBuilder()).append(sb_CURRENT_DIR).append(sb_file_name).toString());
                                    } else {
                                        clearStringBuilder(filePath_with_oh_place_holder);
                                        // The path is wrapped in single quotes in the script, so a
                                        // quote in either the directory or the name forces
                                        // escaping of both parts.
                                        if (sb_file_name.indexOf("'") >= 0 || sb_CURRENT_PARENT_DIR_WITH_OH_PH.indexOf("'") >= 0) {
                                            filePath_with_oh_place_holder.append(singlequoteEscape(sb_CURRENT_PARENT_DIR_WITH_OH_PH.toString())).append(singlequoteEscape(sb_file_name.toString()));
                                        } else {
                                            filePath_with_oh_place_holder.append(sb_CURRENT_PARENT_DIR_WITH_OH_PH).append(sb_file_name);
                                        }

                                        // Only non-empty conversions are cached, so a mode that
                                        // fails to convert is retried on its next occurrence.
                                        String file_permission_char_val = StringUtil.replaceMultipleDuplicateString(str_line, " ", " ").split(" ")[0];
                                        String file_permission_int_val = "";
                                        if (permission_map.containsKey(file_permission_char_val)) {
                                            file_permission_int_val = permission_map.get(file_permission_char_val);
                                        } else {
                                            file_permission_int_val = getPermisson_fromFilePermission(file_permission_char_val);
                                            if (StringUtil.isNotEmpty(file_permission_int_val)) {
                                                permission_map.put(file_permission_char_val, file_permission_int_val);
                                            }
                                        }

                                        if (StringUtil.isNotEmpty(file_permission_int_val)) {
                                            // Writes CHMOD, the numeric mode, a space and the
                                            // single-quoted placeholder path; i_cnt counts the
                                            // lines written.
                                            printWriter.write((new StringBuilder()).append(CHMOD).append(file_permission_int_val).append(" ").append("'").append(filePath_with_oh_place_holder).append("'").append("\n").toString());
                                            ++i_cnt;
                                        } else {
                                            CloneLogger.logTraceMessage("Unable to calculate permission of " + filePath_with_oh_place_holder);
                                        }
                                    }
                                }
                            }
                        } while ((str_line = br.readLine()) != null);

                        CloneLogger.logTraceMessage("Carrying permission of directory " + fileOrFolderWhosePermissionToBeCarried + " only ...");
                        // The walked folder's own permission goes through the same open writer, so
                        // it lands in the same script after its contents.
                        boolean status = includePermissionOfFileOnly(fileOrFolderWhosePermissionToBeCarried, oracleHomeLocation, printWriter);
                        if (status) {
                            ++i_cnt;
                        } else {
                            CloneLogger.logTraceMessage("Unable to carry permission of directory " + fileOrFolderWhosePermissionToBeCarried + " only .");
                        }

                        // The count comparison is only traced and does not change the result.
                        if (allIncludeFiles != null) {
                            if (allIncludeFiles.size() != i_cnt) {
                                CloneLogger.logTraceMessage("There is a mismatch . From directory " + fileOrFolderWhosePermissionToBeCarried + " , number of files and directries archived is : " + allIncludeFiles.size() + " , but number of files and directories whose permissions are taken care is : " + i_cnt);
                            } else {
                                CloneLogger.logTraceMessage("From directory " + fileOrFolderWhosePermissionToBeCarried + " , number of files and directries archived and number of files and directories whose permissions are taken care is same and it is " + i_cnt);
                            }
                        } else {
                            CloneLogger.logTraceMessage("From directory " + fileOrFolderWhosePermissionToBeCarried + " , number of files and directries whose permissions are captured is " + i_cnt);
                        }
                    } else {
                        CloneLogger.logTraceMessage("Permission String is invalid asunable to find owner from the permission string.");
                        return false;
                    }
                }
            } finally {
                if (br != null) {
                    br.close();
                }

                if (printWriter != null) {
                    printWriter.flush();
                    printWriter.close();
                }

            }

            CloneLogger.logTrace("CLONE-22065-TRC");
            CloneLogger.logTrace("CLONE-22066-TRC", new Object[]{root_pre_file.size()});
            CloneLogger.logTrace("CLONE-22067-TRC", new Object[]{simlink_file.size()});
            if (root_pre_file.size() > 0) {
                CloneLogger.logTrace("CLONE-22069-TRC");
                for (String str : root_pre_file) {
                    CloneLogger.logTraceMessage(str);
                }
            }

            if (!simlink_file.isEmpty()) {
                CloneLogger.logTrace("CLONE-22199-TRC");
                int k = 1;
                for (String str : simlink_file) {
                    CloneLogger.logTraceMessage(k++ + "   " + str);
                }
            }

            if (!question_mark_permission_file.isEmpty()) {
                CloneLogger.logTraceMessage("Following files have invalid permission... \n");
                int k = 1;
                for (String str : question_mark_permission_file) {
                    CloneLogger.logTraceMessage(k++ + "   " + str);
                }
            }

            if (!invalid_filepermission_format.isEmpty()) {
                CloneLogger.logTraceMessage("Following files did not have correct number of fileds in permission detail ... \n");
                int k = 1;
                for (String str : invalid_filepermission_format) {
                    CloneLogger.logTraceMessage(k++ + "   " + str);
                }
            }

            if (!invalid_file_name_calculated.isEmpty()) {
                CloneLogger.logTraceMessage("Following files name are not calculated properly... \n");
                int k = 1;
                for (String str : invalid_file_name_calculated) {
                    CloneLogger.logTraceMessage(k++ + "   " + str);
                }
            }

            // True is returned whatever the number of skipped entries.
            return true;
        }
    }

    /**
     * Empties a builder in place so it can be reused for each line.
     */
    private static void clearStringBuilder(StringBuilder sb) {
        sb.delete(0, sb.length());
    }

    /**
     * Public apply entry point. It does nothing and returns true on Windows. A false status, which
     * means the permission file is missing, is also reported at info level.
     */
    public static boolean oh_ac_permission(String NEW_ORACLE_HOME_LOC, String permissionFilePath) throws Exception {
        if (CloningConstants.isWindows) {
            return true;
        } else {
            boolean status = createAndExecuteFileHavingEachFilesAbsolutePathAndPermission(NEW_ORACLE_HOME_LOC, permissionFilePath);
            if (!status) {
                CloneLogger.logInfo("CLONE-21047-INFO", new Object[]{NEW_ORACLE_HOME_LOC, permissionFilePath});
            }

            return status;
        }
    }

    /**
     * Returns false only when the permission file does not exist. Once the script has run, it
     * returns true whether or not the run succeeded. Problems show up as a warning that points at
     * the output log.
     */
    private static boolean createAndExecuteFileHavingEachFilesAbsolutePathAndPermission(String NEW_ORACLE_HOME_LOC, String PermissionFilePath) throws Exception {
        if (!FileUtil.isPathExist(PermissionFilePath)) {
            return false;
        } else {
            // The rewritten copy is named after the permission file and placed in
            // CloningConstants.TEMP_LOCATION, leaving the placeholder version untouched.
            File tempPermissionFile_fullPath = File.createTempFile(new File(PermissionFilePath).getName(), "_fullPath", new File(CloningConstants.TEMP_LOCATION));
            long l1 = System.currentTimeMillis();
            generatePermissionFileByAddingOracleHomePath(PermissionFilePath, tempPermissionFile_fullPath.getCanonicalPath(), NEW_ORACLE_HOME_LOC);
            long l2 = System.currentTimeMillis();
            long time = l2 - l1;
            CloneLogger.logTraceMessage("'Time taken to create permission file = " + time + " milliseconds.");
            // Mode 750 lets the owner execute the rewritten script, which is then run as a
            // separate process.
            changeFilePermission("750", tempPermissionFile_fullPath);
            boolean result = false;
            String logDir = CloneLogger.getCloningLogDir();
            if (StringUtil.isEmpty(logDir)) {
                // Falls back to the JVM's temporary directory when the cloning logger has no log
                // directory.
                logDir = System.getProperty("java.io.tmpdir");
            }

            // The millisecond timestamp keeps the logs of separate runs apart.
            String permissionApply_log_file = logDir + File.separator + System.currentTimeMillis() + "_permissionApplyOuput.log";
            boolean printErrorMsgToConsole = false;
            boolean printOutMsgToConsole = false;
            l1 = System.currentTimeMillis();
            result = executeFileThroughProcess(tempPermissionFile_fullPath.getCanonicalPath(), permissionApply_log_file, printErrorMsgToConsole, printOutMsgToConsole);
            l2 = System.currentTimeMillis();
            time = l2 - l1;
            CloneLogger.logTraceMessage("Time taken to execute permission file = " + time + " milliseconds.");
            // The temporary script is deleted right after it runs; only the output log remains.
            FileUtil.deleteDir(tempPermissionFile_fullPath);
            CloneLogger.logTraceMessage("Status of restoring permission of files of Oracle home is :" + result);
            // No output, or an empty log, counts as success even when the process status was
            // false. A non-empty log triggers warning 20247 and is copied into the trace.
            if (!(new File(permissionApply_log_file)).exists() || (new File(permissionApply_log_file)).length() <= 0L) {
                if (!result) {
                    CloneLogger.logTraceMessage("Status of restoring permission of files of Oracle home is false but there was nothing logged into output file.");
                }

                return true;
            } else {
                CloneLogger.logErrorCauseActionAsWarning("CLONE-20247", null, new Object[]{NEW_ORACLE_HOME_LOC}, new Object[]{permissionApply_log_file});

                try {
                    StringBuffer sb = FileUtil.getFileContentASStringBuffer(permissionApply_log_file);
                    if (sb != null) {
                        CloneLogger.logTraceMessage("Output from permission restore operation is :\n" + sb.toString());
                    }

                    sb.delete(0, sb.length());
                } catch (Exception ex) {
                    CloneLogger.logTraceMessage("Exception occured while restoring permission, and error message was :" + ex.getMessage());
                }

                return true;
            }
        }
    }

    /**
     * Copies the script line by line, replacing the first ORACLE_HOME on each line with the
     * canonical new root plus a separator. Lines without the placeholder, such as the shebang, are
     * copied unchanged. Example: root "/u02/new" turns 'ORACLE_HOME/bin/x' into '/u02/new//bin/x'
     * and 'ORACLE_HOME' into '/u02/new/'.
     */
    private static void generatePermissionFileByAddingOracleHomePath(String srcFile_pathRelativeToOH, String newTargetFilePath_fullPath, String oracle_home_path) throws Exception {
        BufferedReader br = null;
        String str_line = null;
        PrintWriter printWriter = null;

        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(srcFile_pathRelativeToOH)));
            printWriter = new PrintWriter(new FileWriter(new File(newTargetFilePath_fullPath)));
            StringBuilder sb = new StringBuilder();
            oracle_home_path = (new File(oracle_home_path)).getCanonicalPath() + File.separator;
            int oh_ph_len = "ORACLE_HOME".length();

            while ((str_line = br.readLine()) != null) {
                clearStringBuilder(sb);
                if (str_line.indexOf("ORACLE_HOME") == -1) {
                    printWriter.write(str_line);
                    printWriter.write("\n");
                } else {
                    sb.append(str_line);
                    sb.replace(sb.indexOf("ORACLE_HOME"), sb.indexOf("ORACLE_HOME") + oh_ph_len, oracle_home_path);
                    sb.append("\n");
                    printWriter.write(sb.toString());
                }
            }

        } finally {
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }

            if (br != null) {
                br.close();
            }

        }
    }

    /**
     * Opens the script in append mode. FileWriter creates a missing file, so the empty-length test
     * is what triggers writing the shebang header once per new script.
     */
    private static PrintWriter getPrintWriterObjWithBasicEntry(File permissionFilePath) throws Exception {
        PrintWriter printWriter = new PrintWriter(new FileWriter(permissionFilePath, true), true);
        if (!permissionFilePath.exists() || permissionFilePath.length() <= 0L) {
            printWriter.write("#!/bin/sh\n");
        }

        return printWriter;
    }

    /**
     * Opens the script by path, delegates to the writer overload, and always closes the writer,
     * even when the write fails.
     */
    static boolean includePermissionOfFileOnly(String filePth, String oracleHome, String permissionFilePath) throws Exception {
        PrintWriter printWriter = null;
        CloneLogger.logTraceMessage("Including permission of file " + filePth + " only ...");

        boolean result;
        try {
            printWriter = getPrintWriterObjWithBasicEntry(new File(permissionFilePath));
            result = includePermissionOfFileOnly(filePth, oracleHome, printWriter);
        } finally {
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }

        }

        return result;
    }

    /**
     * Writes one chmod line for a single path. It returns false, without throwing, on a null
     * writer, an empty permission, a path that has no relative form under the home, or any
     * exception, which is traced. The home itself becomes 'ORACLE_HOME'. Any other path becomes
     * 'ORACLE_HOME' followed by File.separator and the remaining path from
     * FileUtil.getRemainingPath.
     */
    static boolean includePermissionOfFileOnly(String filePth, String oracleHome, PrintWriter printWriter) {
        try {
            if (printWriter == null) {
                return false;
            }

            CloneLogger.logTraceMessage("Carrying permission of file " + filePth + " only...");
            String file_permission_int_val = (new PermissionUtil()).getPermissionOfAPath((new File(filePth)).getCanonicalPath());
            CloneLogger.logTraceMessage("Permission of file is = " + file_permission_int_val);
            if (StringUtil.isNotEmpty(file_permission_int_val)) {
                if ((new File(oracleHome)).getCanonicalFile().equals((new File(filePth)).getCanonicalFile())) {
                    printWriter.write((new StringBuilder()).append(CHMOD).append(file_permission_int_val).append(" ").append("'").append("ORACLE_HOME").append("'").append("\n").toString());
                    return true;
                }

                String remPath = FileUtil.getRemainingPath((new File(filePth)).getCanonicalFile(), (new File(oracleHome)).getCanonicalFile());
                if (StringUtil.isNotEmpty(remPath)) {
                    if (remPath.indexOf("'") >= 0) {
                        remPath = singlequoteEscape(remPath);
                    }

                    printWriter.write((new StringBuilder()).append(CHMOD).append(file_permission_int_val).append(" ").append("'").append("ORACLE_HOME").append(File.separator).append(remPath).append("'").append("\n").toString());
                    return true;
                }

                CloneLogger.logTraceMessage("Unable to carry permission of file " + filePth + " as unable to calculate relative path to root directory.");
                CloneLogger.logTraceMessage("Carrying permission of Oracle home folder only completed.");
            } else {
                CloneLogger.logTraceMessage("Unable to carry permission of file " + filePth);
            }
        } catch (Exception ex) {
            CloneLogger.logTraceMessage("Exception occured while carrying permission of file only, and error message was :" + ex.getMessage());
        }

        return false;
    }

    /**
     * Runs the apply step by hand against fixed paths under /tmp, after initializing the logger it
     * uses.
     */
    public static void main(String[] args) throws Exception {
        CloneLogger.initializeLogger();
        createAndExecuteFileHavingEachFilesAbsolutePathAndPermission("/tmp/test", "/tmp/per.sh");
    }

    /**
     * Returns false only for lines that contain a space, are at least 16 characters long and start
     * with d, l, - or ?. Example: "total 48" is too short, and "/u01/home/bin:" has no space, so
     * both are skipped. "drwxr-x--- 2 u g 4096 Jan 1 10:00 bin" is kept.
     */
    private static boolean willSkip(String str) {
        if (StringUtil.isEmpty(str)) {
            return true;
        } else {
            return str.indexOf(" ") >= 0 && str.length() >= 16 ? (!str.startsWith("d") && !str.startsWith("l") && !str.startsWith("-") && !str.startsWith("?") ? true : false) : true;
        }
    }
}
