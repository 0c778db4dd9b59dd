/*
 * Applies a cloned Oracle home on a target host. It checks the cloner parameters against the
 * inventory and loads the OUI engine jars, optionally running system prerequisites. It then
 * unpacks the home from an archive unless it is already in place, restores permissions, runs OUI
 * in clone mode, confirms inventory registration and cleans up. The isOHAlreadyCloned flag, read
 * once in the constructor, picks between the archive path and the in-place path at each stage.
 * doClone hands off to one long private sequence in which a false step ends the run. The home name
 * may be replaced during validation and is read by configureOracleHome; the permission snapshot
 * from doPreConfig is read later by permissionValidation.
 */
package oracle.as.t2p.framework.cloner.binary;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.as.install.engine.modules.install.util.InventoryManager;
import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.ApplyCloner;
import oracle.as.t2p.framework.cloner.binary.query.InventoryReader;
import oracle.as.t2p.framework.cloner.binary.util.JavaUtilForCloning;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.sysman.nextgen.NextGenOUI;
import oracle.sysman.nextgen.NextGenOUIException;
import oracle.sysman.nextgen.config.OUIConfig;
import oracle.sysman.nextgen.config.impl.OUIConfigFactoryImpl;
import oracle.sysman.nextgen.impl.NextGenOUIFactory;

/**
 * Oracle home cloner for the apply side; the cloner info it receives must be an
 * OracleHomeApplyClonerInfo, because every override casts getClonerInfo() to that type.
 */
public class OracleHomeApplyCloner extends ApplyCloner
{

    private String srcOracleHomeLoc       = null;

    /**
     * Target home name: it starts as the name from the cloner info, may be filled during
     * validation from the extra OUI session params, and when still empty at configuration time a
     * name is generated.
     */
    private String oracleHomeNameFromUser = null;
    
    /**
     * True when the target location already holds the binaries, so no archive is unpacked; it
     * switches validation, jar loading, prerequisite handling and permission handling.
     */
    private boolean isOHAlreadyCloned = false;

    public OracleHomeApplyCloner(OracleHomeApplyClonerInfo clonerInfo)
    {
        super(clonerInfo);
        // Both values are copied once here, so later changes to the info object do not reach these
        // fields.
        isOHAlreadyCloned = clonerInfo.isOHAlreadyCloned();
        oracleHomeNameFromUser = clonerInfo.getTargetOracleHomeName();
    }

    @Override
    protected boolean validateClonerInfoParam() throws Exception
    {
        // For a home already in place the base-class parameter check is skipped, but the inventory
        // checks below still run.
        if(!isOHAlreadyCloned)
        {
            if (!super.validateClonerInfoParam())
            {
                return false;
            }
        }
        OracleHomeApplyClonerInfo ohacInfo = (OracleHomeApplyClonerInfo) getClonerInfo();
        // A target location already registered in the inventory named by the pointer file fails
        // validation.
        boolean status = new OracleHomeApplyCloneHelper().isOHAlreadyRegisteredWithInventory(ohacInfo.getInvPtrLoc(), ohacInfo.getTargetOracleHomeLoc());
        if (status)
        {
            return false;
        }
        // A name supplied by the user must be new to the inventory; a duplicate name fails
        // validation.
        if(StringUtil.isNotEmpty(oracleHomeNameFromUser))
        {
            boolean status_ohName = new OracleHomeApplyCloneHelper().isOHNameAlreadyRegisteredWithInventory(ohacInfo.getInvPtrLoc(), oracleHomeNameFromUser);
            if (status_ohName)
            {
                return false;
            }
        }
        else
        {
            // Without a user name, a name from the extra OUI session params is adopted only if the
            // inventory does not hold it yet; if it does, validation still passes, the field stays
            // empty and configureOracleHome generates a name instead.
            String ohNameFromSessionparam = new OracleHomeApplyCloneHelper().getOracleHomeNameFromExtraOUISessionParams();
            if(StringUtil.isNotEmpty(ohNameFromSessionparam))
            {
                boolean status_ohName = new OracleHomeApplyCloneHelper().isOHNameAlreadyRegisteredWithInventory(ohacInfo.getInvPtrLoc(), ohNameFromSessionparam);
                if (!status_ohName)
                {
                    oracleHomeNameFromUser = ohNameFromSessionparam;
                }
            }
        }
        return true;
    }

    @Override
    protected int doPreFinalClone() throws Exception
    {
        OracleHomeApplyClonerInfo oracleHomeApplyClonerInfo = (OracleHomeApplyClonerInfo)getClonerInfo();

        // For a home in place, the engine and OUI jars are loaded from the target home itself;
        // otherwise they are extracted from the archive for the actual source id.
        if (isOHAlreadyCloned)
        {
            boolean status = new OracleHomeApplyCloneHelper().addEngineAndOUIJarToSystemClassLoader(oracleHomeApplyClonerInfo.getTargetOracleHomeLoc());
            if (!status)
            {
                return -1;
            }
            // When non-empty, the location returned here is stored as the source home location;
            // the source-reference scan near the end of the clone sequence reads it back.
            String srcOHLoc = OracleHomeUtil.getHomeLocFromRegistry(oracleHomeApplyClonerInfo.getTargetOracleHomeLoc());
            CloneLogger.logTraceMessage("In source env, Oracle home location was =" + srcOHLoc);
            if (StringUtil.isNotEmpty(srcOHLoc))
            {
                oracleHomeApplyClonerInfo.setSrcOracleHomeLocation(srcOHLoc);
            }
        }
        else
        {
            boolean status = new OracleHomeApplyCloneHelper().extractAndAddOUIEngineJarToSysClassLoader(oracleHomeApplyClonerInfo.getArchiveLocation(),
                oracleHomeApplyClonerInfo.getSourceIdActual());
            if (!status)
            {
                return -1;
            }
        }
        boolean executeSysPrereqs = oracleHomeApplyClonerInfo.isExecuteSysPrereqs();
        // Without system prerequisites the method returns 0 at once; before that, on Unix with a
        // non-empty pointer file, InventoryManager is pointed at the inventory named by that file.
        if (!executeSysPrereqs)
        {
            if (CloningConstants.isUnix && FileUtil.isAFileAndNonZeroSize(oracleHomeApplyClonerInfo.getInvPtrLoc()))
            {
                CloneLogger.logTraceMessage("Setting System property oracle.installer.invPtrLoc to " + oracleHomeApplyClonerInfo.getInvPtrLoc() + " via InventoryManager.");
                CloneLogger.logTrace("CLONE-22200-TRC", new Object[] { oracleHomeApplyClonerInfo.getInvPtrLoc() });
                InventoryManager invManager = InventoryManager.getInstance();
                invManager.setInventoryLocationFromPointer(oracleHomeApplyClonerInfo.getInvPtrLoc());
            }
            CloneLogger.logInfo("CLONE-21060-INFO", new Object[] { oracleHomeApplyClonerInfo.getTargetOracleHomeLoc() });
            return 0;
        }
        if (isOHAlreadyCloned)
        { // Flex/Full with ohloc (not oh.zip)
            // Prerequisites of a home in place are looked up under the target home itself, with
            // changePermission false.
            return executePrereqInFlexOrFullMode(oracleHomeApplyClonerInfo.getTargetOracleHomeLoc(), oracleHomeApplyClonerInfo.getInvPtrLoc(), false);
        }
        // Flex/Full with oh.zip
        if (!oracleHomeApplyClonerInfo.isSysPrereqFilesPresent())
        { // Flex mode with oh.zip
            CloneLogger.logInfo("CLONE-21061-INFO", new Object[] { oracleHomeApplyClonerInfo.getTargetOracleHomeLoc() });
            return 0;
        }
        // Full mode with oh.zip
        String tmp_path_oui_engine_loc = CloningConstants.TEMP_LOCATION + File.separator + "ouienginebinary";
        // Full mode with an archive reads prerequisites from the engine extracted to the temp
        // location and passes changePermission as true.
        return executePrereqInFlexOrFullMode(tmp_path_oui_engine_loc, oracleHomeApplyClonerInfo.getInvPtrLoc(), true);
    }

    /**
     * Runs the prereq of each subdirectory of <dir>/oui/mw that holds a prereq entry, through the
     * helper. A missing folder yields 0. A failure does not stop the loop: the status of the last
     * failing directory in listing order is returned, so statuses 0, 3, 0 give 3 and statuses 2, 5
     * give 5.
     */
    private int executePrereqInFlexOrFullMode(String parentDirOfOracleHomesInventoyFolder, String invPtrLoc, boolean changePermission) throws Exception
    {
        String oui_mw_folder = parentDirOfOracleHomesInventoyFolder + fs + "oui" + fs + "mw";

        if (!new File(oui_mw_folder).exists())
        {
            CloneLogger.logTraceMessage("Prerequisites files are not available under " + oui_mw_folder + ",  execution of system prerequisites will not be performed.");
            return 0;
        }
        File[] files = new File(oui_mw_folder).listFiles();
        int prereq_status_final = 0;
        for (File file : files)
        {
            if (file.isDirectory() && new File(file, "prereq").exists())
            {
                CloneLogger.logInfo("CLONE-21057-INFO");
                String parent_of_prereq = file.getPath();
                CloneLogger.logTraceMessage("Executing prereq for " + new File(parent_of_prereq).getName());
                int prereq_status = new OracleHomeApplyCloneHelper().executeSystemPrerequisites(parent_of_prereq, invPtrLoc, changePermission);
                if (prereq_status == 0)
                {
                    CloneLogger.logInfo("CLONE-21058-INFO");
                }
                else
                {
                    prereq_status_final = prereq_status;
                }
            }
        }
        return prereq_status_final;
    }

    @Override
    protected int doClone() throws Exception
    {
        // Collects the archive, source id, target, inventory pointer and expected size from the
        // cloner info, then maps the boolean result of the clone sequence to 0 or -1.
        OracleHomeApplyClonerInfo oracleHomeApplyClonerInfo = (OracleHomeApplyClonerInfo) getClonerInfo();
        String actualSrcId = oracleHomeApplyClonerInfo.getSourceIdActual();
        String jarFilePath = oracleHomeApplyClonerInfo.getArchiveLocation();
        String ohLocation = oracleHomeApplyClonerInfo.getTargetOracleHomeLoc();
        String ui_invPtrLoc = oracleHomeApplyClonerInfo.getInvPtrLoc();
        long homeSize = oracleHomeApplyClonerInfo.getHomeSize();
        boolean status = unArchive_runConf_setPer_updateFile_PostValidation(jarFilePath, actualSrcId, ohLocation, ui_invPtrLoc, homeSize);
        if (!status)
        {
            return -1;
        }
        return 0;
    }

    /*
     * Runs sequentially: unarchive Oracle home, pre-configuration, OUI clone configuration, inventory validation,
     * permission restore/validation, post-configuration and post-validation.
     */
    private boolean unArchive_runConf_setPer_updateFile_PostValidation(String jarFilePath, String actualSrcId, String unarchiveLoc, String s_invPtrLoc, long homeSizeWillBe) throws Exception
    {
        // Only the archive path unpacks: entries under oraclehomes/<sourceId>/ are extracted to
        // the target and checked against the expected home size. For example, source id h1 with a
        // / separator gives the entry point oraclehomes/h1/.
        if (!isOHAlreadyCloned)
        {
            String base_archiveEntryPoint = "oraclehomes" + fs + actualSrcId + fs;
            boolean unarchive_status = new OracleHomeApplyCloneHelper().unArchive_checkFiles(jarFilePath, base_archiveEntryPoint, unarchiveLoc, homeSizeWillBe);
            if (!unarchive_status)
            {
                CloneLogger.logTraceMessage("Unarchive Oracle home binaries failed.");
                return unarchive_status;
            }
        }
        // Restore permission before OUI invocation
        boolean doPreRunConfig_status = doPreConfig(unarchiveLoc);
        if (!doPreRunConfig_status)
        {
            CloneLogger.logTraceMessage("Pre configuration step failed.");
            return doPreRunConfig_status;
        }
        JavaUtilForCloning javaUtilForCloning = new JavaUtilForCloning();
        try
        {
            boolean java_lib_set_status = false;
            // before running NextGenOUI make sure java library path contains the OUI lib
            java_lib_set_status = javaUtilForCloning.updateJavaLibraryPathWithOuiLib(CommandLineParam.getOhFromWhereOUIJarIsLoaded());
            if (!java_lib_set_status)
            {
                CloneLogger.logTraceMessage("Unable to update java library path, returning.");
                return java_lib_set_status;
            }
            // A false result returns at once, and the finally block below still restores the
            // library path first.
            boolean runConf_status = configureOracleHome(unarchiveLoc);
            if (!runConf_status)
            {
                CloneLogger.logTraceMessage("Configuration of Oracle home is not successful.");
                return runConf_status;
            }
        }
        finally
        {
            // Because this runs in finally, the Java library path reverts whether configuration
            // succeeds, fails or throws.
            javaUtilForCloning.restoreJavaLibraryPath();
        }

        // After OUI has run, the helper checks the inventory registration of the home; false ends
        // the sequence, so permission restore, cleanup and the root-script message are skipped.
        boolean oraInventoryPathStatusAndOracleHomeNameStatus = new OracleHomeApplyCloneHelper().doInventoryValidationAfterConfiguration(unarchiveLoc, s_invPtrLoc);
        if (!oraInventoryPathStatusAndOracleHomeNameStatus)
        {
            CloneLogger.logTraceMessage("Oracle home is not registered with inventory.");
            return false;
        }

        if(isOHAlreadyCloned)
        {
            // For a home in place, the permissions captured in doPreConfig are compared with the
            // current ones on Unix when the OHPV option is set; the result of that comparison does
            // not stop the sequence.
            if (CommandLineParam.isOHPV() && CloningConstants.isUnix)
            {
                permissionValidation(unarchiveLoc);
            }
        }
        else
        {
            // The archive path restores permissions a second time after OUI, from the same clone
            // folder file used in doPreConfig; a failure is only traced, and the sequence goes on.
            CloneLogger.logTraceMessage("Performing permission restore step for Oracle home ...");
            String clone_folder_path = unarchiveLoc + fs + "clone";
            String permissionFilePath = clone_folder_path  + fs + "CloningService_OH_EachFile_Permission";
            boolean setPer_checkFiles_status = new OracleHomeApplyCloneHelper().setPer_checkFiles(unarchiveLoc, permissionFilePath);
            if(!setPer_checkFiles_status)
            {
                CloneLogger.logTraceMessage("Permission restore step for Oracle home failed.");
            }
        }

        boolean doPostConfig_status = doPostConfig(unarchiveLoc);
        if (!doPostConfig_status)
        {
            CloneLogger.logTraceMessage("PostConfiguration step for Oracle home failed, rest other operation will not be executed.");
            return doPostConfig_status;
        }

        // Check the cloned home for remaining references to the source Oracle home location.
        if (CommandLineParam.isOHPV() && CloningConstants.isUnix)
        {
            // The source location is the one stored by doPreFinalClone for a home in place; when
            // it is empty, the scan is skipped.
            String srcOH = ((OracleHomeApplyClonerInfo) getClonerInfo()).getSrcOracleHomeLocation();
            if (StringUtil.isNotEmpty(srcOH))
            {
                new OracleHomeApplyCloneHelper().checkSourceReference(new File(unarchiveLoc), new File(srcOH));
            }
        }

        if(!isOHAlreadyCloned)
        {
            // Post-validation runs only for unpacked homes with OHPV set, and its failure returns
            // false before temp cleanup and the oracleRoot message.
            if (CommandLineParam.isOHPV())
            {
                boolean doPostValidation = new OracleHomeApplyCloneHelper().doPostValidation(unarchiveLoc);
                if (!doPostValidation)
                {
                    return doPostValidation;
                }
            }
        }
        
        // Temporary cloning files are removed from the home and from the temp location before the
        // final checks.
        new OracleHomeApplyCloneHelper().cleanTempFilesWhileCloning(unarchiveLoc);
        new OracleHomeApplyCloneHelper().deleteFilesFromTempLocAfterOHCloneOnExit();

        // Removing /oraclehome/clone dir if exist and empty
        File file_cln = new File(unarchiveLoc + File.separator + "clone");
        // The clone folder is removed only when it is empty, so any file still in it stays in
        // place.
        if (file_cln.exists() && FileUtil.isDirEmpty(file_cln, false))
        {
            FileUtil.deleteDir(file_cln);
        }
        // This comes last so the message appears only after every earlier step has passed.
        show_msg_run_oracleRoot(unarchiveLoc);
        return true;
    }

    /**
     * Each step is wrapped in its own try block, so an exception in either is not passed to the
     * caller, and the method returns true in every case.
     */
    private boolean doPreConfig(String homeLocation)
    {
        CloneLogger.logTraceMessage("Performing pre-configuration step for Oracle home...");
        
        // Capture permission of all files of an already present Oracle home, to be validated after OUI invocation.
        try
        {
            if(isOHAlreadyCloned)
            {
                if (CommandLineParam.isOHPV() && CloningConstants.isUnix)
                {
                    // The snapshot path is kept in a field so permissionValidation can compare
                    // against it after OUI; it is taken only for a home in place, on Unix, with
                    // OHPV set.
                    permissionOfAllFilesFromTargetOHBeforeOUIClone = new OracleHomeApplyCloneHelper().capturePermission(homeLocation, "permissionOfAllFilesFromTargetOHBeforeOUIClone_");
                }
            }
        }
        catch (Exception e)
        {
        }
        // Restore permission of the files before invocation of OUI in clone mode
        try
        {
            // The permission file sits in the home's clone folder, for example
            // <home>/clone/CloningService_OH_EachFile_Permission; a failed restore is traced and
            // cloning continues.
            if(!isOHAlreadyCloned)
            {
                String clone_folder_path = homeLocation + fs + "clone";
                String permissionFilePath = clone_folder_path + fs + "CloningService_OH_EachFile_Permission";
                boolean setPer_checkFiles_status = new OracleHomeApplyCloneHelper().setPer_checkFiles(homeLocation, permissionFilePath);
                if (!setPer_checkFiles_status)
                {
                    CloneLogger.logTraceMessage("Permission restore step prior to invocation of OUI in clone mode failed.");
                }
            }
        }
        catch(Exception e)
        {
            CloneLogger.logTraceMessage("Exception occured while restoring permission of Oracle home prior to invocation of OUI in clone mode and error message is :" + e.getMessage());
        }
        
        return true;
    }
    
    /**
     * Logs the step and returns true.
     */
    private boolean doPostConfig(String homeLocation) throws Exception
    {
        CloneLogger.logTraceMessage("Performing post-configuration step for Oracle home...");
        
        if (CloningConstants.isWindows && StringUtil.isNotEmpty(srcOracleHomeLoc))
        {
        }
        return true;
    }
    
    /**
     * Tells the user to run oracleRoot.sh only when that script exists at the top level of the
     * home.
     */
    private void show_msg_run_oracleRoot(String ohloc)
    {
        if (FileUtil.isPathExist(ohloc + "/oracleRoot.sh", false))
        {
            CloneLogger.logInfo("CLONE-21024-INFO",new Object[]{ohloc});
        }
    }

    /**
     * Prepares and runs the OUI clone. It resolves a Java home, reads and deletes the source home
     * properties, and settles the home name from the user value or a generated one. It then finds
     * the inventory directory from the pointer file, creates a scratch directory under the temp
     * location and hands the built config to OUI.
     */
    private boolean configureOracleHome(String oracleHomeLocation) throws IOException, NextGenOUIException
    {
        String javaHome = null;
        // java.home may point to a runtime without javac, in which case its parent is tried. For
        // example, if /jdk/jre has no bin/javac but /jdk/bin/javac exists, javaHome becomes /jdk;
        // if neither has it, javaHome stays null.
        String java_home_system = System.getProperty("java.home");
        boolean isJavaHome = isJavaHome(java_home_system);
        if (!isJavaHome)
        {
            String java_home_system_parent = new File(java_home_system).getParentFile().getCanonicalPath();
            isJavaHome = isJavaHome(java_home_system_parent);
            if (isJavaHome)
            {
                javaHome = java_home_system_parent;
            }
        }
        else
        {
            javaHome = java_home_system;
        }
        CloneLogger.logInfo("CLONE-21020-INFO");

        // The user can pass additional OUI params like ORACLE_BASE.
        if (StringUtil.isNotEmpty(CommandLineParam.getExtraSessionParamsForOUI()))
        {
            CloneLogger.logTraceMessage("Additional parameters for OUI from user =" + CommandLineParam.getExtraSessionParamsForOUI());
        }
        else
        {
            CloneLogger.logTraceMessage("No additional parameters for OUI have been provided by user.");
        }
        // Reading the properties also deletes their file, so the source name is seen here only
        // once, and it is only logged, not used as the target name.
        Properties props = getSrcOracleHomeInfo(oracleHomeLocation);
        if ((props != null) && props.containsKey("ORAHOMENAME"))
        {
            CloneLogger.logTraceMessage("Oracle home name in src env was = " + props.getProperty("ORAHOMENAME"));
        }

        OracleHomeApplyClonerInfo ohacInfo = (OracleHomeApplyClonerInfo)getClonerInfo();
        String oracleHomeNameFinal = "";
        if (StringUtil.isEmpty(oracleHomeNameFromUser))
        {
            CloneLogger.logTraceMessage("Oracle home name is not provided by user. Generating Oracle home name.");
            // The generated name is derived by the helper from the home location and the inventory
            // the pointer file names.
            oracleHomeNameFinal = new OracleHomeApplyCloneHelper().getOracleHomeName(oracleHomeLocation, ohacInfo.getInvPtrLoc());
            CloneLogger.logTraceMessage("Calculated Oracle home name = " + oracleHomeNameFinal);
        }
        else
        {
            oracleHomeNameFinal = oracleHomeNameFromUser;
        }

        // InvFolder
        String oraInventory = new InventoryReader().getInventoryDir(ohacInfo.getInvPtrLoc());

        String work_dir = CloningConstants.TEMP_LOCATION + File.separator + "OUI_WORK_DIR_DURING_CLONING";
        // An existing scratch directory is reused, since mkdir leaves it as it is.
        new File(work_dir).mkdir();

        String oraInventory_log = oraInventory + File.separator + "logs";
        // Both log places go into one string for traces and the error message, for example
        // <temp>/OUI_WORK_DIR_DURING_CLONING and <inventory>/logs.
        String oui_log_file_location_will_be = work_dir + " and " + oraInventory_log;

        CloneLogger.logTraceMessage("OUI clone action log file will be under " + oui_log_file_location_will_be);

        OUIConfig ouiConfig = buildOUIConfigObject(oracleHomeLocation, oracleHomeNameFinal, oraInventory, work_dir, CommandLineParam.getExtraSessionParamsForOUI());
        boolean runConf_status = executeNextGenOUIClone(ouiConfig, oui_log_file_location_will_be);

        if (!runConf_status)
        {
            CloneLogger.logTraceMessage("Configuration step for Oracle home failed, remaining operations will not be executed.");
            return runConf_status;
        }
        CloneLogger.logInfo("CLONE-21021-INFO");
        return true;
    }

    /**
     * Treats a path as a JDK home when bin/javac exists under it on Unix, or bin/javac.exe on
     * other platforms.
     */
    private boolean isJavaHome(String homePath)
    {
        String javac_path_unix = homePath + fs + "bin" + fs + "javac";
        String javac_path_win = homePath + fs + "bin" + fs + "javac.exe";
        if (CloningConstants.isUnix)
        {
            if (!FileUtil.isPathExist(javac_path_unix))
            {
                return false;
            }
        }
        else if (!FileUtil.isPathExist(javac_path_win))
        {
            return false;
        }
        return true;
    }

    /**
     * Loads clone/OracleHomeInfoForCloning.properties from the home and then deletes the file.
     * Returns null when the file is absent; a load error is swallowed and the properties object,
     * possibly empty, is still returned.
     */
    private Properties getSrcOracleHomeInfo(String homeLocation)
    {
        String clone_folder_path = homeLocation + fs + "clone";
        String srcOHInfo = clone_folder_path + fs + "OracleHomeInfoForCloning.properties";

        BufferedInputStream bis = null;

        FileInputStream fis = null;

        if (new File(srcOHInfo).exists())
        {
            Properties properties = new Properties();

            try
            {
                fis = new FileInputStream(new File(srcOHInfo));
                bis = new BufferedInputStream(fis);
                properties.load(bis);
            }
            catch (Exception e)
            {
                e.getMessage();
            }
            finally
            {
                // The buffered stream is closed before the underlying file stream it wraps.
                FileUtil.close(bis, true);
                FileUtil.close(fis, true);
            }
            FileUtil.deleteDir(srcOHInfo);
            if (properties != null)
            {
                return properties;
            }
        }
        return null;
    }

    /**
     * Sets home, name, inventory and scratch path, then reads the extra params as comma-separated
     * key=value pairs. For example, ORACLE_BASE=/u01/base,ORAHOME=/x,bad sets the Oracle base to
     * /u01/base, skips ORAHOME because the home is fixed above, and traces bad as malformed.
     */
    private OUIConfig buildOUIConfigObject(String oracleHome, String oracleHomeName, String oraInventory, String work_dir, String additionalOUIParam) throws NextGenOUIException
    {
        OUIConfig ouiConfig = OUIConfigFactoryImpl.getInstance().getOUIConfig();

        ouiConfig.setOracleHome(oracleHome);
        ouiConfig.setOracleHomeName(oracleHomeName);
        ouiConfig.setCustomInventoryLocation(oraInventory);
        ouiConfig.setScratchPath(work_dir);
        if (StringUtil.isNotEmpty(additionalOUIParam))
        {
            String[] arr = additionalOUIParam.split(",");
            if ((arr != null) && (arr.length > 0))
            {
                for (String ouiParam : arr)
                {
                    // Exactly two parts are needed, so A=b=c is traced as malformed. A= is traced
                    // as malformed too, because split drops the trailing empty string, while =b
                    // reaches the empty-key message.
                    String[] arr_key_value = ouiParam.split("=");
                    if ((arr_key_value != null) && (arr_key_value.length == 2))
                    {
                        String key = arr_key_value[0];
                        String value = arr_key_value[1];
                        if (StringUtil.isNotEmpty(key) && StringUtil.isNotEmpty(value))
                        {
                            // These keys are already set above and are not taken from the additional params
                            if (!key.equals("INSTALL_TYPE") && !key.equals("ORAHOME") && !key.equals("ORAHOMENAME")
                                    && !key.equals("CUSTOM_INVENTORY_LOC") && !key.equals("WORK_DIR"))
                            {
                                // Among the accepted keys only ORACLE_BASE changes the config;
                                // other keys pass without any effect or trace.
                                if (key.equals("ORACLE_BASE"))
                                {
                                    ouiConfig.setOracleBase(value);
                                }
                                if (key.equals("OUI_DEBUG"))
                                {
                                }
                                if (key.equals("OUI_LOG_LEVEL"))
                                {
                                }
                            }
                        }
                        else
                        {
                            CloneLogger.logTraceMessage("OUI additional param " + ouiParam + " is invalid because either key or value is empty.");
                        }
                    }
                    else
                    {
                        CloneLogger.logTraceMessage("OUI additional param " + ouiParam + " is invalid because it is not in proper format like key and value separated by = sign.");
                    }
                }
            }
        }
        CloneLogger.logTraceMessage("Created OUI config object with following parameters : " + "\n\n OracleHome              : " + ouiConfig.getOracleHome() + "\n OracleHomeName          : "
                + ouiConfig.getOracleHomeName() + "\n CustomInventoryLocation : " + ouiConfig.getCustomInventoryLocation() + "\n ScratchPath             : " + ouiConfig.getScratchPath() + "\n OracleBase  "
                + "            : " + ouiConfig.getOracleBase());
        return ouiConfig;
    }

    // Runs OUI in clone mode, redirecting System.out/err to the clone logger meanwhile.
    private boolean executeNextGenOUIClone(OUIConfig ouiConfig, String oui_log_file_location_will_be)
    {
        boolean status = false;
        CloneLogger cloneLogger = new CloneLogger();
        try
        {
            CloneLogger.logTraceMessage("Output from oui operation in clone mode ...");
            // Standard output and error go to the clone logger from here until the finally block
            // restores them, so OUI console output lands in the clone log even when OUI throws.
            cloneLogger.setSystemOutErrToCloneLogger();
            // The property is set before the OUI instance is obtained and stays set in this JVM
            // after the call.
            System.setProperty("oracle.installer.nlsEnabled", "true");
            NextGenOUI nextGenOUI = NextGenOUIFactory.getNextGenOUI();
            status = nextGenOUI.doClone(ouiConfig);
            CloneLogger.logTraceMessage("Status after oui execution in clone mode =" + status);
        }
        catch (Exception e)
        {
            status = false;
            // Any exception is reported as CLONE-20232 with the log locations and turns into false
            // instead of propagating.
            CloneLogger.logErrorCauseAction("CLONE-20232", null, null, new Object[] { oui_log_file_location_will_be });
            CloneLogger.printStackTraceAndLocalMsg(e);
        }
        finally
        {
            cloneLogger.unSetSystemOutErrToCloneLogger();
        }
        CloneLogger.logTraceMessage("End of output from oui operation in clone mode.");
        return status;
    }

    /**
     * Path of the permission snapshot written in doPreConfig; it stays null unless the home is in
     * place, the platform is Unix and OHPV is set.
     */
    private String permissionOfAllFilesFromTargetOHBeforeOUIClone = null;

    // Compares file permissions in the Oracle home against those captured before the OUI clone.
    private boolean permissionValidation(String oracleHome) throws Exception
    {
        if (CloningConstants.isWindows)
        {
            return true;
        }
        String src_permissionFilePath = null;
        if (isOHAlreadyCloned)
        {
            if (!StringUtil.isNotEmpty(permissionOfAllFilesFromTargetOHBeforeOUIClone))
            {
                return false;
            }
            src_permissionFilePath = permissionOfAllFilesFromTargetOHBeforeOUIClone;
        }
        File permissionMismatchStatisticFile = File.createTempFile("FilePermissionMisMatchBetweenSrcAndTargetOH_", ".txt", new File(CloneLogger.getCloningLogDir()));
        boolean status_permission_from_oui = new OracleHomeApplyCloneHelper().validateFilePermissionInOH(oracleHome, src_permissionFilePath, permissionMismatchStatisticFile);
        if (!status_permission_from_oui)
        {
            return false;
        }
        // The mismatch file is deleted only when validation passes, so after a mismatch it remains
        // in the log directory.
        FileUtil.deleteFile(permissionMismatchStatisticFile, true);
        return true;
    }
}
