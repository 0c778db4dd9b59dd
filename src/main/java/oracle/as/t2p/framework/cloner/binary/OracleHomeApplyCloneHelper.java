/*
 * Applies a cloned home at a target location and checks the result. unArchive_checkFiles extracts
 * the archive and checks every path in a placeholder-prefixed listing that travels inside the
 * home's clone folder. setPer_checkFiles and the permission comparison restore and then audit file
 * modes on Unix. doPostValidation checks symlinks and listed files, and the inventory checks
 * confirm registration. extractAndAddOUIEngineJarToSysClassLoader and
 * addEngineAndOUIJarToSystemClassLoader record in CommandLineParam the directory the jars were
 * loaded from, and executeSystemPrerequisites later reads that directory back, so loading must
 * happen before prerequisites run.
 */
package oracle.as.t2p.framework.cloner.binary;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Vector;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.binary.query.InventoryReader;
import oracle.as.t2p.framework.cloner.binary.util.JarUtilExtractForOracleHome;
import oracle.as.t2p.framework.cloner.binary.util.JavaUtilForCloning;
import oracle.as.t2p.framework.cloner.binary.util.PermissionUtilForOracleHome;
import oracle.as.t2p.framework.cloner.binary.util.PreReqJarLoadUtil;
import oracle.as.t2p.framework.cloner.binary.util.PreReqUtil;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Package-private helper with no mutable state of its own apart from the permission-line pattern.
 * Every check reports through CloneLogger and returns a boolean or an int status for the caller to
 * act on.
 */
class OracleHomeApplyCloneHelper {

    /**
     * Joins every path segment built here, including archive entry names in
     * extractAndAddOUIEngineJarToSysClassLoader. The exception is
     * deleteSelectedFilesFromOHAfterClone, which uses a literal slash.
     */
    public static final String fs = File.separator;
    /**
     * Prefix for generated home names; getOracleHomeName appends a non-negative number to it,
     * giving for example OH12345.
     */
    public static final String ORACLE_HOME_NAME_PREFIX = "OH";

    /**
     * Looks up the name the inventory holds for this location, reading the pointer file given by
     * ui_invPtrLoc. Any non-empty name counts as already registered. In that case it dumps every
     * location and name pair to the trace log, logs an error naming the location and the clashing
     * name, and returns true.
     */
    boolean isOHAlreadyRegisteredWithInventory(String ui_invPtrLoc, String ohLocation) throws Exception {
        CloneLogger.logTraceMessage("Checking whether inventory already contains an entry for Oracle home " + ohLocation);
        String oracleHomeNameFromInv = OracleHomeUtil.getOracleHomeNameForOracleHomeFromInventory(ohLocation, ui_invPtrLoc);
        if (StringUtil.isNotEmpty(oracleHomeNameFromInv)) {
            CloneLogger.logTraceMessage("All Oracle home location and name entries from the inventory = \n" + OracleHomeUtil.getAllOH_locName_EntryFromInventory());
            CloneLogger.logErrorCauseAction("CLONE-20262", null, new Object[] { ohLocation, oracleHomeNameFromInv }, null);
            return true;
        } else {
            CloneLogger.logTraceMessage("Inventory contains no entry for Oracle home " + ohLocation);
        }
        return false;
    }

    /**
     * Reverse of the location check: it looks up which home the inventory ties to this name. A
     * non-empty answer means the name is taken, so the method logs it and returns true, which lets
     * the caller refuse a duplicate name before registering.
     */
    boolean isOHNameAlreadyRegisteredWithInventory(String ui_invPtrLoc, String oracleHomeName) throws Exception {
        CloneLogger.logTraceMessage("Checking whether inventory already contains an entry for Oracle home name " + oracleHomeName);
        String oracleHomeFromInv = OracleHomeUtil.getOracleHomeForOracleHomeNameFromInventory(oracleHomeName, ui_invPtrLoc);

        if (StringUtil.isNotEmpty(oracleHomeFromInv)) {
            CloneLogger.logTraceMessage("All Oracle home location and name entries from the inventory = \n" + OracleHomeUtil.getAllOH_locName_EntryFromInventory());
            CloneLogger.logTraceMessage("Oracle home name " + oracleHomeName + " is already registered with the inventory and the Oracle home associated with this name is = " + oracleHomeFromInv);
            CloneLogger.logErrorCauseAction("CLONE-20255", null, new Object[] { oracleHomeName }, null);
            return true;
        } else {
            CloneLogger.logTraceMessage("Inventory contains no entry for Oracle home name " + oracleHomeName);
        }
        return false;
    }

    /**
     * Extraction followed by a completeness check; it returns false if either step fails.
     * homeSizeWillBe is passed straight to the extractor. The listing file used for the check is
     * read from the freshly extracted home, so it must have been packed into the archive under
     * clone.
     */
    boolean unArchive_checkFiles(String jarFilePath, String base_archiveEntryPoint, String ohLocation, long homeSizeWillBe) throws Exception {
        CloneLogger.logTraceMessage("Unarchiving Oracle home binaries from archive file ...");
        // Creates the missing parent directories up front so the extractor has an existing
        // directory tree to write ohLocation into.
        new File(ohLocation).getParentFile().mkdirs();
        CloneLogger.logInfo("CLONE-21018-INFO", new Object[] { ohLocation });
        boolean unarchive_status = new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(jarFilePath, base_archiveEntryPoint, ohLocation,
                homeSizeWillBe);
        // A failed extraction returns at once, without running the file check, which would only
        // report every listed path as missing.
        if (!unarchive_status) {
            CloneLogger.logTraceMessage("Unarchive process failed, returning.");
            CloneLogger.logErrorCauseAction("CLONE-20276");
            return unarchive_status;
        }
        CloneLogger.logInfo("CLONE-21019-INFO", new Object[] { ohLocation });

        // This listing holds one ORACLE_HOME-prefixed path per line for each file the source home
        // held, and isAllFilesPresentInOracleHome resolves those paths against ohLocation.
        String clone_folder_path = ohLocation + fs + "clone";
        String allFilesInfo = clone_folder_path + fs + "CloningService_OH_All_File_Path";
        CloneLogger.logTraceMessage("Validating whether all files have been unarchived or not...");
        boolean isAllFilesPresentInOHAfterUnArchive = isAllFilesPresentInOracleHome(ohLocation, allFilesInfo);
        if (!isAllFilesPresentInOHAfterUnArchive) {
            CloneLogger.logErrorCauseAction("CLONE-20305");
            return false;
        }
        CloneLogger.logTraceMessage("Unarchive of Oracle home binaries from archive file completed successfully.");
        return true;
    }

    /**
     * This method performs a validation to make sure all files that can possibly be present in Oracle home are available in correct location.
     * <p>
     * This method picks up all file absolute path from the allfiles file which is created at the time of clone creation and checks for their existence in Oracle home
     * This method is invoked in clone unarchival flow and also at the end of the setup clone process.
     * 
     * @param oracleHomeLoc
     * @param filePathSrcOfTruth
     * @return true, if all files that can possibly be present in Oracle home are available in correct location else false
     * @throws FileNotFoundException
     * @throws IOException
     */
    private boolean isAllFilesPresentInOracleHome(String oracleHomeLoc, String filePathSrcOfTruth) throws FileNotFoundException, IOException {
        // A missing or zero-length listing returns false, so the check fails rather than passing
        // silently when there is nothing to compare against.
        if (!FileUtil.isAFileAndNonZeroSize(filePathSrcOfTruth)) {
            return false;
        }
        BufferedReader br = new BufferedReader(new FileReader(filePathSrcOfTruth));

        String str_line = null;
        boolean isAllFilesPresentInOracleHome = true;
        int fileExistCnt = 0;
        int fileNotExistCnt = 0;
        StringBuilder sb = new StringBuilder();
        // The placeholder is 11 characters long, and exactly that many leading characters are
        // replaced with the home path below.
        int oh_ph_len = "ORACLE_HOME".length();

        while ((str_line = br.readLine()) != null) {
            // Only placeholder-prefixed lines name files; any other line in the listing is ignored
            // and counted neither way.
            if (!str_line.startsWith("ORACLE_HOME")) {
                continue;
            }
            // A single builder is reused for every line to avoid allocating per line, so it must
            // be emptied before each new path is built.
            clearStringBuilder(sb);
            sb.append(str_line);
            // Example: with home /u01/oh, the line ORACLE_HOME/bin/x becomes /u01/oh/bin/x, which
            // is then tested for existence.
            sb.replace(0, oh_ph_len, oracleHomeLoc);
            if (!(new File(sb.toString())).exists()) {
                fileNotExistCnt++;
                CloneLogger.logTrace("CLONE-22217-TRC", new Object[] { fileNotExistCnt, sb.toString() });
                // Only the first missing path is logged at info level; every missing path,
                // including the first, goes to the trace log with its running count.
                if (fileNotExistCnt == 1) {
                    CloneLogger.logInfo("CLONE-21122-INFO", new Object[] { sb.toString() });
                }
                // One missing path is enough to fail the whole check, but the loop keeps going so
                // the counts logged at the end are complete.
                isAllFilesPresentInOracleHome = false;
            } else {
                fileExistCnt++;
            }
        }
        // The extra info message appears only when two or more paths are missing, pointing past
        // the single path already shown.
        if (fileNotExistCnt > 1) {
            CloneLogger.logInfo("CLONE-21004-INFO");
        }
        CloneLogger.logTrace("CLONE-22218-TRC", new Object[] { fileExistCnt, fileNotExistCnt });
        br.close();
        return isAllFilesPresentInOracleHome;
    }

    /**
     * Empties the builder in place; a null builder is ignored.
     */
    private void clearStringBuilder(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * On Unix, permissions are restored first, and a failure there returns false before any file
     * check. The presence check runs only when CommandLineParam.isOHPV() is true, so with that
     * flag off this returns true after the permission step.
     */
    boolean setPer_checkFiles(String homeLocation, String permissionFilePath) throws Exception {
        if (CloningConstants.isUnix) {
            boolean status_per_apply = applyPermission(homeLocation, permissionFilePath);
            if (!status_per_apply) {
                CloneLogger.logTraceMessage("Unable to restore permission, returning.");
                return false;
            }
        }
        if (CommandLineParam.isOHPV()) {
            String clone_folder_path = homeLocation + fs + "clone";
            String allFilesInfo = clone_folder_path + fs + "CloningService_OH_All_File_Path";
            boolean isAllFilesPresentInOHAfterConfiguration = isAllFilesPresentInOracleHome(homeLocation, allFilesInfo);
            if (!isAllFilesPresentInOHAfterConfiguration) {
                CloneLogger.logErrorCauseAction("CLONE-20277");
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the recorded modes from permissionFilePath across the home. Windows returns true
     * without doing anything. The elapsed time is logged in whole seconds using integer division:
     * 2500 ms logs as 2.
     */
    private boolean applyPermission(String ohLoc, String permissionFilePath) throws Exception {
        if (CloningConstants.isWindows) {
            return true;
        }
        boolean status_per_apply = false;
        CloneLogger.logInfo("CLONE-21022-INFO", new Object[] { ohLoc });
        long apply_per_time_1 = System.currentTimeMillis();
        status_per_apply = PermissionUtilForOracleHome.oh_ac_permission(ohLoc, permissionFilePath);
        long apply_per_time_2 = System.currentTimeMillis();
        if (status_per_apply && (apply_per_time_2 > 0)) {
            CloneLogger.logInfo("CLONE-21023-INFO", new Object[] { ohLoc, ((apply_per_time_2 - apply_per_time_1) / 1000) });
        }
        return status_per_apply;
    }

    /**
     * Returns 0 whenever the prerequisites are skipped or pass, so a caller cannot tell those two
     * cases apart. A failed run returns whatever analysePrereqOutPut computes: -1 for a blocking
     * result, or 1 for warnings only outside silent mode. The checks need a non-empty prereq
     * folder, an existing directory recorded by addEngineAndOUIJarToSystemClassLoader, loadable
     * prereq jars, and the required classes on the system class path.
     */
    int executeSystemPrerequisites(String parent_of_prereq, String ui_invPtrLocation, boolean changePermission) throws Exception {
        String prereqFolderPath = parent_of_prereq + fs + "prereq";

        // With nothing to run, 0 is returned, the same value as a passing run.
        if (FileUtil.isDirEmpty(prereqFolderPath, true)) {
            CloneLogger.logTraceMessage("Prerequisites files are not available at " + prereqFolderPath + " execution of system prerequisites will not be performed.");
            return 0;
        }

        //Obtain oracle home location from where OUI was loaded.
        String javaLibPathWillBeUpdatedFrom = CommandLineParam.getOhFromWhereOUIJarIsLoaded();

        // The directory recorded when the jars were loaded must exist on disk, because its shared
        // libraries are added to the java library path further down.
        if (!FileUtil.isPathExist(javaLibPathWillBeUpdatedFrom, false)) {
            CloneLogger.logTraceMessage("Unable to figure out location of OUI and engine jar to update java library path as it does not exist");
            CloneLogger.logTraceMessage("Prereq will not be executed.");
            return 0;
        }

        //Load only prereq jars
        PreReqJarLoadUtil preReqJarLoadUtil = new PreReqJarLoadUtil();
        // A failure to load the prereq jars is logged at info level and treated as a skip (0), not
        // as a failed check.
        boolean status = preReqJarLoadUtil.loadPrereqJars(prereqFolderPath);
        if (!status) {
            CloneLogger.logInfo("CLONE-23545-INFO");
            return 0;
        }

        // The checks run only in this branch; if the classes are absent the method logs and
        // returns 0.
        if (CloningSystemClassLoader.isOUIAndEngineClassesReqForConfigAvailableInSysClassPath()) {
            CloneLogger.logTraceMessage("OUI and engine classes are already loaded.");

            JavaUtilForCloning javaUtilForCloning = new JavaUtilForCloning();
            // The finally block restores the java library path after every exit from this block,
            // including the early return when the update fails and any exception thrown by
            // prereqcheck.
            try {
                //Update java library path using OUI shared library path
                status = javaUtilForCloning.updateJavaLibraryPathWithOuiLib(javaLibPathWillBeUpdatedFrom);
                if (!status) {
                    CloneLogger.logTraceMessage("Unable to update java library path. Prereq will not be executed.");
                    return 0;
                }
                PreReqUtil preReqUtil = new PreReqUtil();

                // Reads the same recorded directory again and passes it to the check as the home
                // the jars came from.
                String pathUPToOH = CommandLineParam.getOhFromWhereOUIJarIsLoaded();
                status = preReqUtil.prereqcheck(parent_of_prereq, pathUPToOH, ui_invPtrLocation, changePermission);

                // A passing run returns 0. Only a failing run reaches the analysis of the failed,
                // warned and to-be-verified lists.
                if (status) {
                    return 0;
                } else {
                    CloneLogger.logTraceMessage("Execution of system prerequisities failed.");
                    int analysis_status = analysePrereqOutPut(preReqUtil);
                    return analysis_status;
                }
            }
            //Restore java library path
            finally {
                javaUtilForCloning.restoreJavaLibraryPath();
            }
        } else {
            CloneLogger.logTraceMessage("OUI and engine classes are not loaded.");
            CloneLogger.logInfo("CLONE-23547-INFO");
            return 0;
        }
    }

    /**
     * Turns the prereq counts into a status. A null helper gives -1. In silent mode, any failed,
     * warned or to-be-verified entry is logged as an error and gives -1. Otherwise, failures give
     * -1, while warnings and to-be-verified entries are logged as warnings and give 1 unless -1 is
     * already set. Example, interactive: 0 failed and 2 warned gives 1; 1 failed and 2 warned
     * gives -1.
     */
    private int analysePrereqOutPut(PreReqUtil preReqUtil) {
        if (preReqUtil == null) {
            return -1;
        }
        int numberOfPrereqsFailed = preReqUtil.getNumberOfPrereqsFailed();
        int numberOfPrereqsWarned = preReqUtil.getNumberOfPrereqsWarned();
        int numberofPrereqsToBeVerified = preReqUtil.getNumberofPrereqsToBeVerified();
        Vector prereqsFailed = preReqUtil.getPrereqsFailed();
        Vector prereqsWarned = preReqUtil.getPrereqsWarned();
        Vector prereqsToBeVerified = preReqUtil.getPrereqsToBeVerifyed();

        int returnValue = 0;
        // Silent mode cannot ask the user to accept warnings, so every category blocks here.
        if (CommandLineParam.isSilentMode()) {
            if (numberOfPrereqsFailed > 0) {
                CloneLogger.logErrorCauseAction("CLONE-20248", null, new Object[] { prereqsFailed }, null);
                returnValue = -1;
            }
            if (numberOfPrereqsWarned > 0) {
                CloneLogger.logErrorCauseAction("CLONE-20249", null, new Object[] { prereqsWarned }, null);
                returnValue = -1;
            }
            if (numberofPrereqsToBeVerified > 0) {
                CloneLogger.logErrorCauseAction("CLONE-20250", null, new Object[] { prereqsToBeVerified }, null);
                returnValue = -1;
            }
            return returnValue;
        }

        if (numberOfPrereqsFailed > 0) {
            CloneLogger.logErrorCauseAction("CLONE-20248", null, new Object[] { prereqsFailed }, null);
            returnValue = -1;
        }

        if (numberOfPrereqsWarned > 0) {
            CloneLogger.logErrorCauseActionAsWarning("CLONE-20249", null, new Object[] { prereqsWarned }, null);
            // Once a failure has set -1, later warnings must not lower the result to 1.
            if (returnValue != -1)
                returnValue = 1;
        }

        if (numberofPrereqsToBeVerified > 0) {
            CloneLogger.logErrorCauseActionAsWarning("CLONE-20250", null, new Object[] { prereqsToBeVerified }, null);
            if (returnValue != -1)
                returnValue = 1;
        }

        return returnValue;
    }

    /**
     * Returns true without checking anything unless CommandLineParam.isOHPV() is set. When it is
     * set, the file presence check runs first, and the symlink and no-read-access checks run only
     * if it passes.
     */
    boolean doPostValidation(String homeLocation) throws Exception {
        CloneLogger.logTraceMessage("Performing post validation step for Oracle home...");
        // Make sure that Oracle home location is canonical
        homeLocation = new File(homeLocation).getCanonicalPath();
        if (CommandLineParam.isOHPV()) {
            String clone_folder_path = homeLocation + fs + "clone";
            String allFilesInfo = clone_folder_path + fs + "CloningService_OH_All_File_Path";
            boolean isAllFilesPresentInOHAfterConfiguration = isAllFilesPresentInOracleHome(homeLocation, allFilesInfo);
            if (!isAllFilesPresentInOHAfterConfiguration) {
                CloneLogger.logErrorCauseAction("CLONE-20277");
                return false;
            }
            //Now perform symlink post validation and nonreadaccess file post validation
            boolean postValidationAfterConfiguration = doPostValidationAfterConfiguration(homeLocation);
            if (!postValidationAfterConfiguration) {
                CloneLogger.logTraceMessage("Post validation failed.");
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the symlink and no-read-access checks one after the other, and runs both even when the
     * first fails, so that both sets of problems reach the log before false is returned. Windows
     * returns true.
     */
    private boolean doPostValidationAfterConfiguration(String oracleHomeLocation) throws FileNotFoundException, IOException, Exception {
        if (CloningConstants.isWindows) {
            return true;
        }
        CloneLogger.logInfo("CLONE-21128-INFO");
        boolean symlinkValidationFinalStatus = doValidation_SymlinkFiles(oracleHomeLocation);
        if (!symlinkValidationFinalStatus) {
            CloneLogger.logErrorCauseAction("CLONE-20278");
        } else {
            CloneLogger.logInfo("CLONE-21125-INFO");
        }
        boolean noReadAccessFilesValidation = doValidation_NoReadAccessFiles(oracleHomeLocation);
        if (!noReadAccessFilesValidation) {
            CloneLogger.logErrorCauseAction("CLONE-20299");
        }

        if (symlinkValidationFinalStatus && noReadAccessFilesValidation) {
            CloneLogger.logInfo("CLONE-21148-INFO", new Object[] { oracleHomeLocation });
            return true;
        }
        CloneLogger.logInfo("CLONE-21149-INFO", new Object[] { oracleHomeLocation });
        return false;
    }

    /**
     * The responsibility of this method is to validate whether inventory data is correct or not.
     * As a part of this validation oracle home name and ora inventory path is validated to make sure they are registered properly with the inventory.
     * @param oracleHomeLocation
     * @param invPtrLoc_up
     * @return true when ora inventory path and oracle home name is consistent with the inventory otherwise will return false
     * @throws FileNotFoundException
     * @throws IOException
     * @throws Exception
     */
    boolean doInventoryValidationAfterConfiguration(String oracleHomeLocation, String invPtrLoc_up) throws FileNotFoundException, IOException, Exception {
        CloneLogger.logInfo("CLONE-21127-INFO");
        boolean oraInventoryPathStatus = true;
        boolean oracleHomeNameStatus = true;
        String oh_invPtrLoc = null;
        if (CloningConstants.isUnix) {
            // The home carries its own pointer file, and this path is also used for the name
            // lookup further down.
            oh_invPtrLoc = oracleHomeLocation + fs + "oraInst.loc";
            String invPtrLoc = CloningConstants.ORAINST_LOC_UNIX_DEFAULT;
            // A non-empty user-supplied pointer location replaces the platform default.
            if (StringUtil.isNotEmpty(invPtrLoc_up)) {
                invPtrLoc = invPtrLoc_up;
            }
            String oraInventory_by_user_or_etc = new InventoryReader().getInventoryDir(invPtrLoc);

            String oraInventory_from_oracleHome = new InventoryReader().getInventoryDir(oh_invPtrLoc);

            // Canonical comparison means two spellings of the same directory, for example one
            // reached through a symlink, still count as equal.
            if (!FileUtil.isCanonicalPathSame(oraInventory_by_user_or_etc, oraInventory_from_oracleHome)) {
                oraInventoryPathStatus = false;
                CloneLogger.logErrorCauseAction("CLONE-20293", null, new Object[] { oraInventory_from_oracleHome, oracleHomeLocation + fs + "oraInst.loc", oraInventory_by_user_or_etc, invPtrLoc }, null);
            } else {
                CloneLogger.logInfo("CLONE-21146-INFO", new Object[] { oracleHomeLocation, oraInventory_by_user_or_etc });
            }
        }

        // On Unix the name lookup reads the home's own pointer file; on other platforms
        // oh_invPtrLoc is still null here and is passed as such.
        String oracleHomeNameFromInventory = OracleHomeUtil.getOracleHomeNameForOracleHomeFromInventory(oracleHomeLocation, oh_invPtrLoc);
        if (StringUtil.isEmpty(oracleHomeNameFromInventory)) {
            oracleHomeNameStatus = false;
            CloneLogger.logErrorCauseAction("CLONE-20294");
        } else {
            CloneLogger.logInfo("CLONE-21147-INFO", new Object[] { oracleHomeLocation, oracleHomeNameFromInventory });
        }
        return oraInventoryPathStatus && oracleHomeNameStatus;
    }

    /**
     * Checks each link recorded in the clone folder's symlink listing. A missing or empty listing
     * returns true, and so does Windows. Each failing entry is logged, but the loop carries on so
     * that every bad link is reported before false is returned.
     */
    private boolean doValidation_SymlinkFiles(String oracleHomeLocation) throws FileNotFoundException, IOException {
        if (CloningConstants.isWindows) {
            return true;
        }
        String symlinkFileInfo = oracleHomeLocation + fs + "clone" + fs + "CloningService_OH_All_Symlink_file";
        if (!FileUtil.isAFileAndNonZeroSize(symlinkFileInfo)) {
            return true;
        }
        boolean symlinkValidationFinalStatus = true;
        // The home path is made canonical so that the expected target compares equal to what
        // getCanonicalPath yields for the link.
        oracleHomeLocation = (new File(oracleHomeLocation)).getCanonicalPath();
        BufferedReader br = new BufferedReader(new FileReader(symlinkFileInfo));

        String entry = null;
        CloneLogger.logTrace("CLONE-22211-TRC");
        int cnt = 1;
        while ((entry = br.readLine()) != null) {
            // Each entry in symlink file is exapected in below format ,
            //< ORACLE_HOME/lib/lib64/libjavavm12.a -> ORACLE_HOME/javavm/lib/lib64/libjavavm12.a > 
            if (entry.indexOf("->") < 0) {
                continue;
            }
            // Only lines with exactly one arrow are used; a line with more than one arrow splits
            // into more than two parts and is skipped.
            String[] arr = entry.split("->");
            if (arr.length != 2) {
                continue;
            }
            // Trimming removes the spaces around the arrow. Example: "ORACLE_HOME/lib/a.a ->
            // ORACLE_HOME/x/a.a" gives the link path ORACLE_HOME/lib/a.a and the target
            // ORACLE_HOME/x/a.a.
            arr[0] = arr[0].trim();
            arr[1] = arr[1].trim();
            // replaceFirst swaps only the first occurrence of the placeholder, which in
            // well-formed entries is the leading one.
            String absolutePath = arr[0].replaceFirst("ORACLE_HOME", oracleHomeLocation);
            String reqCanonicalPath = arr[1].replaceFirst("ORACLE_HOME", oracleHomeLocation);
            CloneLogger.logTrace("CLONE-22253-TRC", new Object[] { cnt++, arr[0], arr[1] });
            File f_abs = new File(absolutePath);
            File f_req = new File(reqCanonicalPath);
            // The checks run in order and the first failure decides the message. The target must
            // exist, then the link path must exist. Then the link's absolute and canonical paths
            // must differ; if they are equal, nothing along that path is a link. Finally, the link
            // must resolve to the target's canonical path.
            boolean symlinkValid = true;
            /* There can be multiple possible reason due to which symlink becomes bad and below if block is written to cover various possibility */
            if (!f_req.exists()) {
                CloneLogger.logTrace("CLONE-22249-TRC", new Object[] { absolutePath, reqCanonicalPath });
                symlinkValid = false;
            } else if (!f_abs.exists()) {
                CloneLogger.logTrace("CLONE-22250-TRC", new Object[] { absolutePath });
                symlinkValid = false;
            } else if (f_abs.getAbsolutePath().equals(f_abs.getCanonicalPath())) {
                CloneLogger.logTrace("CLONE-22251-TRC", new Object[] { absolutePath, f_abs.getAbsolutePath(), f_abs.getCanonicalPath() });
                symlinkValid = false;
            } else if (!f_abs.getCanonicalPath().equals(f_req.getCanonicalPath())) {
                CloneLogger.logTrace("CLONE-22252-TRC", new Object[] { absolutePath, f_abs.getCanonicalPath(), f_req.getCanonicalPath() });
                symlinkValid = false;
            }
            // The info line shows the link, the expected target and where the link actually
            // resolves, so a link pointing at the wrong file can be diagnosed.
            if (!symlinkValid) {
                symlinkValidationFinalStatus = false;
                CloneLogger.logInfo("CLONE-21123-INFO", new Object[] { absolutePath, reqCanonicalPath, f_abs.getCanonicalPath() });
            }
        }
        br.close();
        return symlinkValidationFinalStatus;
    }

    /**
     * Checks only that each placeholder-prefixed path in the no-read-access listing exists under
     * the home; it does not test the path's modes. A missing or empty listing returns true, and so
     * does Windows.
     */
    private boolean doValidation_NoReadAccessFiles(String oracleHomeLocation) throws FileNotFoundException, IOException {
        if (CloningConstants.isWindows) {
            return true;
        }
        String noReadAccessFileInfo = oracleHomeLocation + fs + "clone" + fs + "CloningService_OH_All_NoReadAccess_file";
        if (!FileUtil.isAFileAndNonZeroSize(noReadAccessFileInfo)) {
            return true;
        }

        boolean NoReadAccessValidationFinalStatus = true;
        oracleHomeLocation = (new File(oracleHomeLocation)).getCanonicalPath();
        BufferedReader br = new BufferedReader(new FileReader(noReadAccessFileInfo));

        String entry = null;
        while ((entry = br.readLine()) != null) {
            // Only entries starting with the ORACLE_HOME placeholder are checked
            if (!entry.startsWith("ORACLE_HOME")) {
                continue;
            }
            // Example: with home /u01/oh, ORACLE_HOME/bin/secret becomes /u01/oh/bin/secret.
            String filePathTobeCheck = entry.replaceFirst("ORACLE_HOME", oracleHomeLocation);
            if (!(new File(filePathTobeCheck)).exists()) {
                CloneLogger.logInfo("CLONE-21122-INFO", new Object[] { filePathTobeCheck });
                NoReadAccessValidationFinalStatus = false;
            } else {
                CloneLogger.logTrace("CLONE-22248-TRC", new Object[] { filePathTobeCheck });
            }
        }
        br.close();
        if (!NoReadAccessValidationFinalStatus) {
            CloneLogger.logInfo("CLONE-21165-INFO");
        }
        return NoReadAccessValidationFinalStatus;
    }

    /**
     * Captures the current modes of the home into a temp file and compares them against the source
     * capture. Differences are written to permissionMismatchStatisticFile. A missing file on
     * either side gives false. When the comparison fails, the message is raised to a warning only
     * if a .sh file appears in the report; otherwise it is logged at info level. Both failure
     * paths return false.
     */
    boolean validateFilePermissionInOH(String oracleHome, String src_permissionFilePath, File permissionMismatchStatisticFile) throws Exception {
        if (CloningConstants.isWindows) {
            return true;
        }
        CloneLogger.logInfo("CLONE-21025-INFO");
        String new_permissionFilePath = capturePermission(oracleHome, "permissionOfAllFilesFromTargetOHAfterOUIClone_");
        // Both the source capture and the new capture must be non-empty paths that exist;
        // otherwise no comparison is possible and false is returned.
        if (!StringUtil.isNotEmpty(src_permissionFilePath) || !(new File(src_permissionFilePath)).exists() || !StringUtil.isNotEmpty(new_permissionFilePath) || !(new File(new_permissionFilePath)).exists()) {
            return false;
        }
        CloneLogger.logTraceMessage(" New file containing permission of all files from new Oracle home =" + new_permissionFilePath);
        CloneLogger.logTraceMessage(" File containing statistics of missing files or different permission in Oracle home  =" + permissionMismatchStatisticFile);

        boolean status = compareTwoPermissionFile(new File(src_permissionFilePath), new File(new_permissionFilePath), permissionMismatchStatisticFile);
        if (!status) {
            boolean isSHFileHasInvalidPermission = isAnyEntryIsSHFile(permissionMismatchStatisticFile);
            if (isSHFileHasInvalidPermission) {
                CloneLogger.logErrorCauseActionAsWarning("CLONE-20279", null, null, new Object[] { permissionMismatchStatisticFile });
            } else {
                CloneLogger.logInfo("CLONE-21166-INFO", new Object[] { permissionMismatchStatisticFile });
            }
            return false;
        } else {
            CloneLogger.logInfo("CLONE-21026-INFO");
            // The new capture is deleted only on success, so after a mismatch it is left in the
            // temp location next to the statistics file.
            FileUtil.deleteFile(new File(new_permissionFilePath), true);
            return true;
        }
    }

    /**
     * For each non-comment line of the reference capture, pulls out the mode and the quoted path
     * and looks that path up in newFile. Missing paths are appended through the statistics writer,
     * and mode mismatches go to a temp file. The result is false only when that temp file has
     * content, in which case copyFile puts it onto statistics and the temp file is deleted. Paths
     * that are only missing do not by themselves make the result false.
     */
    private boolean compareTwoPermissionFile(File refFile, File newFile, File statistics) throws FileNotFoundException, IOException {
        BufferedReader br_ref = null;
        BufferedWriter bw_statistics = null;
        BufferedWriter bw_per_misMatch = null;
        File f_per_misMatch = File.createTempFile("Permission_misMatch_", ".txt", new File(CloningConstants.TEMP_LOCATION));
        StringBuffer sb_not_found = new StringBuffer();
        StringBuffer sb_per_mismatch = new StringBuffer();
        try {
            br_ref = new BufferedReader(new FileReader(refFile));
            bw_statistics = new BufferedWriter(new FileWriter(statistics));
            bw_per_misMatch = new BufferedWriter(new FileWriter(f_per_misMatch));

            String str = null;
            int cnt = 0;
            while ((str = br_ref.readLine()) != null) {
                // Lines starting with # are comments in the capture format and carry no mode.
                if (str.startsWith("#")) {
                    continue;
                }
                cnt++;

                // Group 3 is the numeric mode and group 5 is the quoted path including its quotes.
                // Example: "... 755 'ORACLE_HOME/bin/x'" gives 755 and 'ORACLE_HOME/bin/x'.
                String permission_src = PatternUtil.getValueForGroup(str, PATTERN_IN_PERMISSION_FILE, 3);
                String filePath_src = PatternUtil.getValueForGroup(str, PATTERN_IN_PERMISSION_FILE, 5);
                // Lines that do not match the pattern yield an empty mode or path and are skipped
                // without being compared.
                if (StringUtil.isEmpty(permission_src) || StringUtil.isEmpty(filePath_src)) {
                    continue;
                }
                cnt++;
                compareTwoPermissionFile(permission_src, filePath_src, newFile, sb_not_found, sb_per_mismatch);

                // When the counter reaches a multiple of 20, the pending text is handed to the
                // writers and the buffers are replaced, which keeps memory bounded on large homes.
                if (cnt % 20 == 0) {
                    if (sb_not_found.length() > 0) {
                        bw_statistics.write(sb_not_found.toString());
                        sb_not_found.delete(0, sb_not_found.length());
                        sb_not_found = new StringBuffer();
                    }
                    if (sb_per_mismatch.length() > 0) {
                        bw_per_misMatch.write(sb_per_mismatch.toString());
                        sb_per_mismatch.delete(0, sb_per_mismatch.length());
                        sb_per_mismatch = new StringBuffer();
                    }
                }
            }
            // Text still buffered after the last line is written here, so an entry queued after
            // the last multiple of 20 is not lost.
            if (sb_not_found.length() > 0) {
                bw_statistics.write(sb_not_found.toString());
            }
            if (sb_per_mismatch.length() > 0) {
                bw_per_misMatch.write(sb_per_mismatch.toString());
            }
        } finally {
            if (br_ref != null) {
                br_ref.close();
            }
            if (bw_per_misMatch != null) {
                bw_per_misMatch.flush();
                bw_per_misMatch.close();
            }
            // The length is read after the mismatch writer has been closed, so it reflects
            // everything written to disk.
            if (f_per_misMatch.length() > 0) {
                (new FileUtil()).copyFile(f_per_misMatch, statistics, false, false);
                FileUtil.deleteFile(f_per_misMatch, true);
                return false;
            }
        }
        return true;
    }

    /**
     * Groups 3 and 5 are the ones used: the digits after a space, and the single-quoted path that
     * starts with the placeholder. The greedy first group lets any leading columns vary.
     */
    private String PATTERN_IN_PERMISSION_FILE = "(.*)( )([0-9]+)( )('ORACLE_HOME.*')";

    /**
     * Scans newFile from the start for the first non-comment line ending with the quoted path. The
     * closing quote means the match ends at the same file name. The file is reopened for every
     * reference entry, so the cost grows with the product of the two file sizes. A path that is
     * not found is queued as missing. A mode mismatch is reported unless the path contains backup,
     * ouibak or .CFM.
     */
    private boolean compareTwoPermissionFile(String permission_src, String filePath_src, File newFile, StringBuffer sb_not_found, StringBuffer sb_per_mismatch) throws FileNotFoundException, IOException {
        BufferedReader br_new = null;
        boolean isPermissionMatched = false;
        try {
            br_new = new BufferedReader(new FileReader(newFile));
            String str = null;
            boolean isFileFound = false;
            while ((str = br_new.readLine()) != null) {
                if (str.startsWith("#")) {
                    continue;
                }
                if (str.endsWith(filePath_src)) {
                    isFileFound = true;
                    break;
                }
            }
            // Stays empty when the path is not found, so the mismatch line never shows a stale
            // value.
            String permission_new = "";
            if (isFileFound) {
                permission_new = PatternUtil.getValueForGroup(str, PATTERN_IN_PERMISSION_FILE, 3);
                if (permission_new != null && permission_new.equals(permission_src)) {
                    isPermissionMatched = true;
                }
            }

            if (!isPermissionMatched) {
                if (!isFileFound) {
                    sb_not_found.append(filePath_src + "\n");
                    return isPermissionMatched;
                }
                // Backup-like paths are exempt from mode mismatches, although they are still
                // reported as missing when absent.
                if (filePath_src.contains("backup") || filePath_src.contains("ouibak") || filePath_src.contains(".CFM")) {
                    return isPermissionMatched;
                }
                // substring(13, length-1) strips the leading quote, the placeholder and its slash
                // (1 + 11 + 1 characters) and the closing quote. Example: 'ORACLE_HOME/bin/x'
                // becomes bin/x.
                sb_per_mismatch.append("EXPECTED_PERMISSION_AS_PER_SRC=" + permission_src + "  " + "ACTUAL_PERMISSION_AT_TARGET=" + permission_new + "  for file : "
                        + filePath_src.substring(13, (filePath_src.length() - 1)) + "\n");
                return isPermissionMatched;
            }

            return isPermissionMatched;
        } finally {
            if (br_new != null) {
                br_new.close();
            }
        }
    }

    /**
     * On Unix, greps the new home's product directories for the source home path and warns with
     * the list of files that still contain it, minus log and backup names. It only warns and
     * always returns true. Windows also returns true without checking.
     */
    boolean checkSourceReference(File newOracleHomeLoc, File srcOhLocPath) throws IOException, Exception {
        if (CloningConstants.isWindows) {
            return true;
        }
        CloneLogger.logInfo("CLONE-21129-INFO");
        String newOHLoc = newOracleHomeLoc.getPath();
        CloneLogger.logTraceMessage("Source Oracle home path =" + srcOhLocPath.getPath() + "  and new Oracle home path =" + newOHLoc);

        String new_oh_path = newOracleHomeLoc.getPath();
        String src_oh_path = srcOhLocPath.getPath();
        // If the new path contains the source path as text, for example source /u01/oh and new
        // /u01/oh_clone, every mention of the new home would also match the search, so the check
        // is skipped.
        if (new_oh_path.contains(src_oh_path)) {
            CloneLogger.logTraceMessage("New Oracle home path " + new_oh_path + " contains source Oracle home path" + src_oh_path + " . So source reference can not be checked.");
            return true;
        }
        // The grep output goes into a temp file, which is deleted after parsing whether or not
        // anything was found.
        File result_file_grep = File.createTempFile("grep_src_ref_", ".txt", new File(CloningConstants.TEMP_LOCATION));
        executeGrepComamndOnProdDirs(src_oh_path, newOHLoc, result_file_grep.getPath());
        if (result_file_grep.length() > 0) {
            StringBuffer sb_src_ref = new StringBuffer();
            parseSrcRefFile(result_file_grep, sb_src_ref);
            if (sb_src_ref.length() > 0) {
                CloneLogger.logErrorCauseActionAsWarning("CLONE-20225", null, new Object[] { src_oh_path, sb_src_ref }, null);
            }
        }
        FileUtil.deleteFile(result_file_grep, true);
        return true;
    }

    /**
     * Builds one recursive grep that lists the names of matching files, with error messages
     * suppressed. Each argument has embedded single quotes escaped and is wrapped in single
     * quotes, and the output is appended to resultFile.
     */
    private boolean executeGrepComamnd(String searchString, String where, String resultFile) throws Exception {
        if (searchString.contains("'"))
            searchString = PermissionUtil.singlequoteEscape(searchString);
        if (where.contains("'"))
            where = PermissionUtil.singlequoteEscape(where);
        if (resultFile.contains("'"))
            resultFile = PermissionUtil.singlequoteEscape(resultFile);
        String command = "/bin/grep -lsr '" + searchString + "'" + " " + "'" + where + "'" + " >> " + "'" + resultFile + "'";
        return PermissionUtil.executeCommandThroughFile(command, "grep");
    }

    /**
     * Writes one grep line per product directory, separated by newlines, and runs them together
     * through executeCommandThroughFile. Every line appends to the same result file. With no
     * product directories it returns false without running anything, which leaves the result file
     * empty, so the caller reports nothing.
     */
    private boolean executeGrepComamndOnProdDirs(String searchString, String newOHLoc, String resultFile) throws Exception {
        List<File> prodDirs = OracleHomeUtil.getProductDirsFromOraHome(newOHLoc);
        if (prodDirs == null || prodDirs.isEmpty()) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        if (searchString.contains("'"))
            searchString = PermissionUtil.singlequoteEscape(searchString);
        if (resultFile.contains("'"))
            resultFile = PermissionUtil.singlequoteEscape(resultFile);
        for (File file : prodDirs) {
            String path = file.getPath();
            if (path.contains("'"))
                path = PermissionUtil.singlequoteEscape(path);
            sb.append("/bin/grep -lsr '" + searchString + "'" + " " + "'" + path + "'" + " >> " + "'" + resultFile + "'");
            sb.append("\n");
        }
        return PermissionUtil.executeCommandThroughFile(sb.toString(), "grep");
    }

    /**
     * Copies each grep hit into sb_src_ref except names ending in .out, .log, .err or .bak, or
     * containing backup or .ouibak. The patterns start with (.*) so that they cover the whole
     * line.
     */
    private void parseSrcRefFile(File srcRefFile, StringBuffer sb_src_ref) throws FileNotFoundException, IOException {
        BufferedReader br_new = null;
        try {
            br_new = new BufferedReader(new FileReader(srcRefFile));
            String excludePattern = "(.*)((\\.out)|(\\.log)|(\\.err)|(\\.bak))";
            String excludePattern_backup = "(.*)(backup)(.*)";
            String excludePattern_ouibak = "(.*)(\\.ouibak)(.*)";

            String str = null;
            while ((str = br_new.readLine()) != null) {
                // Skip files matching any of the exclusion patterns
                if (PatternUtil.isExactMaching(str, excludePattern) || PatternUtil.isExactMaching(str, excludePattern_backup) || PatternUtil.isExactMaching(str, excludePattern_ouibak)) {
                    continue;
                }
                sb_src_ref.append(str + "\n");
            }
        } finally {
            if (br_new != null) {
                br_new.close();
            }
        }
    }

    /**
     * The responsibility of this method is to clean all temporary files which needs to be cleaned while clone creation.
     * @param homeLocation
     * @return always true
     * @throws Exception
     */
    boolean cleanTempFilesWhileCloning(String homeLocation) throws Exception {
        //First make sure that oracle home location is canonical
        homeLocation = new File(homeLocation).getCanonicalPath();
        String clone_folder_path = homeLocation + fs + "clone";
        String permissionFilePath = clone_folder_path + fs + "CloningService_OH_EachFile_Permission";
        // deleteDir is used for single files here as well as directories; the permission, listing
        // and symlink files are all removed.
        FileUtil.deleteDir(permissionFilePath);

        String allFilesInfo = clone_folder_path + fs + "CloningService_OH_All_File_Path";
        FileUtil.deleteDir(allFilesInfo);

        String simlinkfileInfo = clone_folder_path + fs + "CloningService_OH_All_Symlink_file";
        FileUtil.deleteDir(simlinkfileInfo);

        // Afterwards the cloneplan folder and the root.sh.old copies are removed as well. The
        // method returns true whatever the deletes do.
        deleteSelectedFilesFromOHAfterClone(homeLocation);
        return true;
    }

    /**
     * Removes the cloneplan folder and the two root.sh.old copies; these paths are joined with a
     * literal slash rather than fs.
     */
    void deleteSelectedFilesFromOHAfterClone(String ohloc) {
        String cloneplan_folder_path = ohloc + fs + "cloneplan";
        FileUtil.deleteDir(cloneplan_folder_path);
        FileUtil.deleteDir(ohloc + "/root.sh.old");
        FileUtil.deleteDir(ohloc + "/root.sh.old.1");
    }

    /**
     * Marks for deletion at JVM exit the files in the system temp directory with fixed names,
     * matched ignoring case, plus any name beginning with scratchPathDir, matched with case.
     * Nothing is removed before the JVM exits.
     */
    void deleteFilesFromTempLocAfterOHCloneOnExit() throws IOException {
        String tmp_loc = CloningConstants.TEMPDIR_SYSTEM_JAVA;
        File tFile = new File(tmp_loc);
        if (tFile == null) {
            return;
        }
        File[] tmp_file_list = tFile.listFiles();
        for (File file : tmp_file_list) {
            String fileName = file.getName();
            if (fileName.equalsIgnoreCase("cpuinfo.txt") || fileName.equalsIgnoreCase("glibc.txt") || fileName.equalsIgnoreCase("pkginfo.txt") || fileName.equalsIgnoreCase("swapinfo.txt")
                    || fileName.equalsIgnoreCase("LinuxVendor_output.txt") || fileName.equalsIgnoreCase("LinuxRelease_output.txt") || fileName.equalsIgnoreCase("tmpFileKernelParms.txt")
                    || fileName.startsWith("scratchPathDir")) {
                FileUtil.deleteDirOnExit(file);
            }
        }
    }

    /**
     * The responsibility of this method is to fabricate Oracle home name which is unique in the inventory.
     * <p>
     * Oracle home name is calculated as OH<hashcode> where hashcode represents hashCode of string <hostname><oracleHomePath>
     * @param oracleHomePath
     * @param ui_invPtrLoc
     * @return the Oracle home name
     */
    String getOracleHomeName(String oracleHomePath, String ui_invPtrLoc) {
        InetAddress addr = null;
        String hostName = "";
        try {
            addr = InetAddress.getLocalHost();
            hostName = addr.getHostName();
        } catch (UnknownHostException e) {
            // Without a resolvable host name, the hash depends only on the path.
            hostName = "";
        }
        String oracleHomeString = hostName + oracleHomePath;
        int oracleHomeHash = oracleHomeString.hashCode();
        oracleHomeHash = (oracleHomeHash < 0) ? (oracleHomeHash * -1) : oracleHomeHash;
        String ohName = ORACLE_HOME_NAME_PREFIX + oracleHomeHash;

        // The name is rebuilt before each lookup, so the increment at the end of a pass affects
        // only the next candidate; the returned name is the first one with no registered home.
        try {
            String str_oh_loc_from_inv = null;
            do {
                ohName = ORACLE_HOME_NAME_PREFIX + oracleHomeHash;
                CloneLogger.logTraceMessage("Calculated Oracle home name can be " + ohName);
                CloneLogger.logTraceMessage("Checking whether new Oracle home name " + ohName + " is registered in inventory or not.");
                str_oh_loc_from_inv = OracleHomeUtil.getOracleHomeForOracleHomeNameFromInventory(ohName, ui_invPtrLoc);
                if (!StringUtil.isEmpty(str_oh_loc_from_inv)) {
                    CloneLogger.logTraceMessage("Oracle home name " + ohName + " is registered in inventory and its corresponding home is " + str_oh_loc_from_inv);
                }
                oracleHomeHash++;
            } while (StringUtil.isNotEmpty(str_oh_loc_from_inv));
        } catch (Exception e) {

        }
        return ohName;
    }

    /**
     * Standalone demo that prints which of three sample paths match log/out and /backup/ patterns.
     * These patterns are narrower than the ones parseSrcRefFile uses.
     */
    public static void main(String[] args) {
        String excludePattern = "(.*)((\\.out)|(\\.log))";
        String excludePattern_backup = "(.*)(/backup/)(.*)";
        if (PatternUtil.isExactMaching("/scratch/man.log", excludePattern)) {
            System.out.println("matched log");
        }

        if (PatternUtil.isExactMaching("/scratch/man.out", excludePattern)) {
            System.out.println("matched out");
        }

        if (PatternUtil.isExactMaching("/scratch/backup/man", excludePattern_backup)) {
            System.out.println("matched backup");
        }
    }

    /**
     * Pulls the home name out of the extra session parameters. The value starts one character
     * after ORAHOMENAME and runs to the next comma. Example: "ORAHOMENAME=myHome,X=1" gives
     * myHome. Returns null when the parameters are empty or lack the key.
     */
    String getOracleHomeNameFromExtraOUISessionParams() {
        String m_extraSessionParamsForOUI = CommandLineParam.getExtraSessionParamsForOUI();
        if (StringUtil.isEmpty(m_extraSessionParamsForOUI) || !m_extraSessionParamsForOUI.contains("ORAHOMENAME")) {
            return null;
        }
        CloneLogger.logTraceMessage("Extra OUI session Params provided, are :" + m_extraSessionParamsForOUI);
        m_extraSessionParamsForOUI = m_extraSessionParamsForOUI.trim();
        // Value follows "ORAHOMENAME" and one separator character, up to the next comma
        String ohName = m_extraSessionParamsForOUI.substring(m_extraSessionParamsForOUI.indexOf("ORAHOMENAME") + "ORAHOMENAME".length() + 1);
        // A comma at index 0 (an empty value) is not treated as a terminator, because the test is
        // > 0.
        if (ohName.indexOf(",") > 0) {
            ohName = ohName.substring(0, ohName.indexOf(","));
        }
        return ohName;
    }

    /**
     * Extracts three archive subtrees into a temp ouienginebinary directory: the oui directory and
     * two oracle_common modules directories. The extractor's return values are ignored, and the
     * outcome is judged only by whether the expected jar files exist. If they do, the jars are
     * loaded from there. If not, an exception is thrown instead of returning false.
     */
    boolean extractAndAddOUIEngineJarToSysClassLoader(String archiveLocation, String actualSrcId) throws Exception {
        String tmp_path_oui_engine_loc = CloningConstants.TEMP_LOCATION + File.separator + "ouienginebinary";
        CloneLogger.logTraceMessage("Extracting OUI,engine and prereq binaries from archive under " + tmp_path_oui_engine_loc + " ...");
        // Archive entries live under oraclehomes/<actualSrcId>/ and mirror the home layout, so
        // each extraction target copies the relative path of its entry point.
        String base_archiveEntryPoint = "oraclehomes" + fs + actualSrcId + fs;
        String archiveEntryPoint = base_archiveEntryPoint + "oui" + fs;
        //Extract OUI
        String tmp_path_oui_loc = tmp_path_oui_engine_loc + fs + "oui" + fs;
        // The size argument is 0 for these partial extractions, unlike the full-home extraction.
        new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(archiveLocation, archiveEntryPoint, tmp_path_oui_loc, 0);

        //Extract ODL jar
        String tmp_path_module_odl_loc = tmp_path_oui_engine_loc + fs + "oracle_common" + fs + "modules" + fs + "oracle.odl_12.1.2" + fs;

        archiveEntryPoint = base_archiveEntryPoint + "oracle_common" + fs + "modules" + fs + "oracle.odl_12.1.2" + fs;
        new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(archiveLocation, archiveEntryPoint, tmp_path_module_odl_loc, 0);

        //Extract DMS jar
        String tmp_path_dms_dms_loc = tmp_path_oui_engine_loc + fs + "oracle_common" + fs + "modules" + fs + "oracle.dms_12.1.2" + fs;
        archiveEntryPoint = base_archiveEntryPoint + "oracle_common" + fs + "modules" + fs + "oracle.dms_12.1.2" + fs;
        new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(archiveLocation, archiveEntryPoint, tmp_path_dms_dms_loc, 0);

        boolean isOUIJarExtractedProperly = true;
        boolean isEngineJarExtractedProperly = true;
        File oraInstaller_file = new File(tmp_path_oui_engine_loc + fs + JarConstants.OUI_ORAINSTALLER_JAR_REL_PATH);
        if (oraInstaller_file.exists()) {
            CloneLogger.logTraceMessage("OUI binaries are extracted properly " + tmp_path_oui_engine_loc);
        } else {
            CloneLogger.logTraceMessage("OUI binaries are not extracted properly under " + tmp_path_oui_engine_loc + " because following file " + oraInstaller_file + " did not exist. ");
            isOUIJarExtractedProperly = false;
        }

        // The ojdl and dms jars are checked only when the engine jar is present; a missing engine
        // jar already fails this step.
        File engine_nextgen_file = new File(tmp_path_oui_engine_loc + fs + JarConstants.ENGINE_JAR_REL_PATH);
        if (engine_nextgen_file.exists()) {
            CloneLogger.logTraceMessage("engine binaries are extracted properly at " + tmp_path_oui_engine_loc);
            File ojdl_jar_file = new File(tmp_path_oui_engine_loc + fs + JarConstants.OJDL_JAR_REL_PATH);
            if (ojdl_jar_file.exists()) {
                CloneLogger.logTraceMessage("engine supported ojdl jar are extracted properly at " + tmp_path_oui_engine_loc);
            } else {
                CloneLogger.logTraceMessage("engine supported ojdl jar are not extracted properly at " + tmp_path_oui_engine_loc);
                isEngineJarExtractedProperly = false;
            }
            File dms_jar_file = new File(tmp_path_oui_engine_loc + fs + JarConstants.DMS_JAR_REL_PATH);
            if (dms_jar_file.exists()) {
                CloneLogger.logTraceMessage("engine supported dms jar are extracted properly at " + tmp_path_oui_engine_loc);
            } else {
                CloneLogger.logTraceMessage("engine supported dms jar are not extracted properly at " + tmp_path_oui_engine_loc);
                isEngineJarExtractedProperly = false;
            }

        } else {
            CloneLogger.logTraceMessage("engine binaries are not extracted properly under " + tmp_path_oui_engine_loc + " because following file " + engine_nextgen_file
                    + " did not exist. ");
            isEngineJarExtractedProperly = false;
        }
        if (!isOUIJarExtractedProperly)
            CloneLogger.logTraceMessage("OUI binaries are not extracted properly.");
        if (!isEngineJarExtractedProperly)
            CloneLogger.logTraceMessage("Engine binaries are not extracted properly.");
        // Success here returns whatever loading into the system class loader returns, so a load
        // failure still comes back as false.
        if (isOUIJarExtractedProperly && isEngineJarExtractedProperly) {
            CloneLogger.logTraceMessage("OUI,engine and prereq binaries are extracted properly from archive under " + tmp_path_oui_engine_loc);
            return addEngineAndOUIJarToSystemClassLoader(tmp_path_oui_engine_loc);
        } else {
            throw new Exception("Required oui and engine binaries are not extracted properly from the archive under " + tmp_path_oui_engine_loc);
        }
    }

    /**
     * Loads the two jar sets independently and, for each one that succeeds, records this location
     * in CommandLineParam; executeSystemPrerequisites later reads the recorded location. Either
     * engine jar path, current or old, is accepted. Failure reasons are collected and logged as
     * one error, and the method returns false if either set failed.
     */
    boolean addEngineAndOUIJarToSystemClassLoader(String ohLocFromWhereOUIAndEngineJarWillBeLoaded) throws Exception {
        CloneLogger.logTraceMessage("Loading OUI and engine jar to system class loader ...");
        // False is passed to both loader calls as their second argument.
        boolean ifAlreadyLoadedReturn = false;
        boolean status = true;
        StringBuilder sb = new StringBuilder();
        File oraInstaller_file = new File(ohLocFromWhereOUIAndEngineJarWillBeLoaded + fs + JarConstants.OUI_ORAINSTALLER_JAR_REL_PATH);
        if (oraInstaller_file.exists()) {
            //Load only OUI jars
            status = CloningSystemClassLoader.addOnlyOUIJarsToSystemClassLoader(ohLocFromWhereOUIAndEngineJarWillBeLoaded, ifAlreadyLoadedReturn);
            if (!status) {
                sb.append("Unable to load OUI jar to system class loader properly.\n");
                status = false;
            } else {
                CommandLineParam.setOhFromWhereOUIJarIsLoaded(ohLocFromWhereOUIAndEngineJarWillBeLoaded);
            }
        } else {
            sb.append("Unable to load OUI jar to system class loader properly as OUI binaries" + " such as OraInstaller.jar does not exist at " + oraInstaller_file + "\n");
            status = false;
        }

        File engine_jar_file = new File(ohLocFromWhereOUIAndEngineJarWillBeLoaded + fs + JarConstants.ENGINE_JAR_REL_PATH);
        File engine_jar_file_old = new File(ohLocFromWhereOUIAndEngineJarWillBeLoaded + fs + JarConstants.ENGINE_JAR_REL_PATH_OLD);
        if (engine_jar_file.exists() || engine_jar_file_old.exists()) {
            //Load only engine jars
            boolean status_eng = CloningSystemClassLoader.addOnlyEngineJarsToSystemClassLoader(ohLocFromWhereOUIAndEngineJarWillBeLoaded, ifAlreadyLoadedReturn);
            if (!status_eng) {
                sb.append("Unable to load engine jar to system class loader properly.\n");
                status = false;
            } else {
                CommandLineParam.setOhFromWhereEngineJarIsLoaded(ohLocFromWhereOUIAndEngineJarWillBeLoaded);
            }
        } else {
            sb.append("Unable to load engine jar to system class loader properly as " + "Engine binaries such as engine-nextgen.jar does not exist at " + engine_jar_file + "\n");
            status = false;
        }
        if (!status) {
            CloneLogger.logErrorCauseAction("CLONE-20266", null, new Object[] { sb.toString() }, null);
        } else {
            CloneLogger.logTraceMessage("Loading of OUI and engine jar to system class loader is successful.");
        }
        return status;
    }

    /**
     * Returns the path of a temp .sh file holding the home's modes, or null on Windows, on any
     * capture exception, or when the file ends up empty. The file is set to mode 600 before
     * anything is written into it. Both the home and the root passed to the capture are the
     * canonical home path.
     */
    String capturePermission(String oracleHome, String fileName) throws Exception {
        if (CloningConstants.isWindows) {
            return null;
        }
        File permissionFilePath = File.createTempFile(fileName, ".sh", new File(CloningConstants.TEMP_LOCATION));
        CloneLogger.logTraceMessage("Capturing permission of Oracle home in a file " + permissionFilePath);
        PermissionUtilForOracleHome.changeFilePermission("600", permissionFilePath);
        try {
            PermissionUtilForOracleHome.oh_cc_permission((new File(oracleHome).getCanonicalPath()), (new File(oracleHome).getCanonicalPath()), null, permissionFilePath.getPath());
        } catch (Exception e) {
            CloneLogger.logTraceMessage("Unable to create permission file for new Oracle home and error message is " + e.getMessage());
            return null;
        }
        if (permissionFilePath.length() > 0) {
            return permissionFilePath.toString();
        }
        return null;
    }

    /**
     * Returns true as soon as a line ends in .sh, using a full-line match; an empty file gives
     * false. validateFilePermissionInOH uses this to decide whether a mismatch report is raised to
     * a warning.
     */
    private boolean isAnyEntryIsSHFile(File file) throws FileNotFoundException, IOException {
        BufferedReader br_new = null;
        boolean status = false;
        try {
            br_new = new BufferedReader(new FileReader(file));
            String shFilePattern = "(.*)(\\.sh)";
            String str = null;
            boolean isFileFound = true;
            while ((str = br_new.readLine()) != null) {
                if (PatternUtil.isExactMaching(str, shFilePattern)) {
                    status = true;
                    break;
                }
            }
        } finally {
            if (br_new != null) {
                br_new.close();
            }
        }

        return status;
    }

}
