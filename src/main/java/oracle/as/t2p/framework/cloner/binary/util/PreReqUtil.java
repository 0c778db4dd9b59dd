package oracle.as.t2p.framework.cloner.binary.util;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Vector;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.StringUtil;

/**
 * Runs the system prerequisite checks shipped with an Oracle home (oui/mw/&lt;product&gt;/prereq) through the installer
 * engine's prerequisite launcher and keeps their outcome.
 */
public class PreReqUtil {

    /**
     * The engine's prerequisite launcher. It comes with the prerequisite jars that PreReqJarLoadUtil adds to the system
     * class loader and is found there through java.util.ServiceLoader.
     */
    public interface PrereqLauncher {

        /**
         * @param prereqEnv prereq_bootstrap_dir, bootstrap_dir, prereq_config_loc, prereq_log_dir,
         *        oracle_install_scratch_path, oracle_install_lib_loc, oracle_install_engine_mode, java_lib_path,
         *        inv_ptr_loc
         * @return name of each check executed -> PASSED, FAILED, WARNING, VERIFY or RETRY
         */
        Map<String, String> launch(Map<String, String> prereqEnv) throws Exception;
    }

    private static final String fs = File.separator;

    private Vector<String> prereqsAll = new Vector<String>();
    private Vector<String> prereqsPassed = new Vector<String>();
    private Vector<String> prereqsFailed = new Vector<String>();
    private Vector<String> prereqsWarned = new Vector<String>();
    private Vector<String> prereqsToBeVerified = new Vector<String>();
    private Vector<String> prereqsToRetry = new Vector<String>();

    /**
     * @param parent_of_prereq directory holding the prereq folder
     * @param path_upto_oui Oracle home (or extracted OUI area) holding oui/lib
     * @param invPtrLoc inventory pointer file given to the checks
     * @param changePermission true when the prereq files come out of the archive and have lost their modes
     * @return true if no check failed, warned or is left to be verified
     */
    public boolean prereqcheck(String parent_of_prereq, String path_upto_oui, String invPtrLoc, boolean changePermission) throws Exception {
        String sPrereqDir = parent_of_prereq + fs + "prereq";
        String libDir_for_oui = path_upto_oui + fs + "oui" + fs + "lib";
        String platform_for_prereq = JavaUtilForCloning.getPlatformDirName(new File(sPrereqDir));
        String platform_for_oui = JavaUtilForCloning.getPlatformDirName(new File(libDir_for_oui));
        String oui_lib_dir = (platform_for_oui == null) ? libDir_for_oui : libDir_for_oui + fs + platform_for_oui;
        CloneLogger.logTrace("CLONE-22152-TRC", new Object[] { parent_of_prereq, path_upto_oui, libDir_for_oui, platform_for_prereq, oui_lib_dir, sPrereqDir });
        CloneLogger.logTrace("CLONE-22154-TRC", new Object[] { oui_lib_dir });
        CloneLogger.logTrace("CLONE-22156-TRC", new Object[] { platform_for_prereq });
        CloneLogger.logTrace("CLONE-22157-TRC", new Object[] { System.getProperty("os.name") });

        if (changePermission) {
            PermissionUtil.changeFilePermission(PermissionUtil.PERMISSION_750, new File(sPrereqDir));
        }

        String logDir = CloneLogger.getCloningLogDir();
        if (StringUtil.isEmpty(logDir)) {
            logDir = CloningConstants.TEMP_LOCATION;
        }
        String scratchPath = CloningConstants.TEMP_LOCATION + fs + "PREREQ_SCRATCH_DIR";
        new File(scratchPath).mkdirs();
        Map<String, String> prereqEnv = new LinkedHashMap<String, String>();
        prereqEnv.put("prereq_bootstrap_dir", sPrereqDir);
        prereqEnv.put("bootstrap_dir", parent_of_prereq);
        prereqEnv.put("prereq_config_loc", (platform_for_prereq == null) ? sPrereqDir : sPrereqDir + fs + platform_for_prereq);
        prereqEnv.put("prereq_log_dir", logDir);
        prereqEnv.put("oracle_install_scratch_path", scratchPath);
        prereqEnv.put("oracle_install_lib_loc", oui_lib_dir);
        prereqEnv.put("oracle_install_engine_mode", "prereq");
        prereqEnv.put("java_lib_path", System.getProperty("java.library.path"));
        prereqEnv.put("inv_ptr_loc", invPtrLoc);
        CloneLogger.logTrace("CLONE-22153-TRC", prereqEnv.values().toArray());

        Iterator<PrereqLauncher> launchers = ServiceLoader.load(PrereqLauncher.class, ClassLoader.getSystemClassLoader()).iterator();
        if (!launchers.hasNext()) {
            CloneLogger.logTraceMessage("No prerequisites launcher found in the jars under " + sPrereqDir);
            CloneLogger.logInfo("CLONE-23547-INFO");
            return true;
        }
        CloneLogger.logTrace("CLONE-22175-TRC");
        Map<String, String> results = launchers.next().launch(prereqEnv);
        for (Map.Entry<String, String> result : results.entrySet()) {
            String check = result.getKey();
            String status = String.valueOf(result.getValue()).trim().toUpperCase();
            prereqsAll.add(check);
            if (status.equals("PASSED")) {
                prereqsPassed.add(check);
            } else if (status.equals("WARNING")) {
                prereqsWarned.add(check);
            } else if (status.equals("VERIFY")) {
                prereqsToBeVerified.add(check);
            } else if (status.equals("RETRY")) {
                prereqsToRetry.add(check);
            } else {
                prereqsFailed.add(check);
            }
        }
        String summary = prereqsPassed.size() + " of " + prereqsAll.size() + " prerequisite checks passed.";
        CloneLogger.logTrace("CLONE-22245-TRC", new Object[] { prereqsAll.size(), prereqsPassed.size(), prereqsFailed.size(), prereqsWarned.size(), prereqsToBeVerified.size(), prereqsAll,
                prereqsPassed, prereqsFailed, prereqsWarned, prereqsToBeVerified, prereqsToRetry, summary });
        return prereqsFailed.isEmpty() && prereqsWarned.isEmpty() && prereqsToBeVerified.isEmpty();
    }

    public int getNumberOfPrereqsFailed() {
        return prereqsFailed.size();
    }

    public int getNumberOfPrereqsWarned() {
        return prereqsWarned.size();
    }

    public int getNumberofPrereqsToBeVerified() {
        return prereqsToBeVerified.size();
    }

    public Vector<String> getPrereqsFailed() {
        return prereqsFailed;
    }

    public Vector<String> getPrereqsWarned() {
        return prereqsWarned;
    }

    public Vector<String> getPrereqsToBeVerifyed() {
        return prereqsToBeVerified;
    }
}
