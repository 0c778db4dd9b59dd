package oracle.as.t2p.framework.cloner.binary.util;

import java.io.File;
import java.lang.reflect.Field;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Puts the OUI native library directory (&lt;oh&gt;/oui/lib/&lt;platform&gt;) of an Oracle home in front of
 * java.library.path while OUI or the prerequisites run, and restores the previous value afterwards.
 */
public class JavaUtilForCloning {

    private static final String fs = File.separator;

    private static final String JAVA_LIBRARY_PATH = "java.library.path";

    private String savedJavaLibraryPath = null;

    private boolean isJavaLibraryPathUpdated = false;

    /**
     * @param ohFromWhereOUIJarIsLoaded Oracle home (or extracted OUI area) holding oui/lib
     * @return false if the OUI library directory is missing or empty
     */
    public boolean updateJavaLibraryPathWithOuiLib(String ohFromWhereOUIJarIsLoaded) {
        String ouiLibPath = ohFromWhereOUIJarIsLoaded + fs + "oui" + fs + "lib";
        String platformDirName = getPlatformDirName(new File(ouiLibPath));
        String oraInstallerLibPath = (platformDirName == null) ? "" : ouiLibPath + fs + platformDirName;
        if (platformDirName == null || FileUtil.isDirEmpty(oraInstallerLibPath, false)) {
            CloneLogger.logErrorCauseAction("CLONE-20269", null, new Object[] { ouiLibPath, oraInstallerLibPath }, null);
            return false;
        }
        CloneLogger.logTrace("CLONE-22204-TRC", new Object[] { oraInstallerLibPath });

        savedJavaLibraryPath = System.getProperty(JAVA_LIBRARY_PATH);
        String newJavaLibraryPath = oraInstallerLibPath;
        if (savedJavaLibraryPath != null && savedJavaLibraryPath.length() > 0) {
            newJavaLibraryPath = oraInstallerLibPath + File.pathSeparator + savedJavaLibraryPath;
        }
        setJavaLibraryPath(newJavaLibraryPath);
        isJavaLibraryPathUpdated = true;
        return true;
    }

    public void restoreJavaLibraryPath() {
        if (!isJavaLibraryPathUpdated) {
            return;
        }
        if (savedJavaLibraryPath == null) {
            System.clearProperty(JAVA_LIBRARY_PATH);
        } else {
            setJavaLibraryPath(savedJavaLibraryPath);
        }
        isJavaLibraryPathUpdated = false;
        CloneLogger.logTraceMessage("java.library.path restored to " + savedJavaLibraryPath);
    }

    /*
     * The class loader reads java.library.path once; older JDKs re-read it when ClassLoader.sys_paths is cleared.
     * Newer JDKs have no such field, then only the property is changed.
     */
    private void setJavaLibraryPath(String javaLibraryPath) {
        System.setProperty(JAVA_LIBRARY_PATH, javaLibraryPath);
        try {
            Field sysPaths = ClassLoader.class.getDeclaredField("sys_paths");
            sysPaths.setAccessible(true);
            sysPaths.set(null, null);
        } catch (Exception e) {
            CloneLogger.logTraceMessage("Native library paths of the class loader are not reset: " + e);
        }
        CloneLogger.logTraceMessage("java.library.path set to " + javaLibraryPath);
    }

    /**
     * Name of the platform directory under an OUI lib or prereq directory (e.g. linux64): the sub-directory whose name
     * starts with the operating system name, else the only sub-directory.
     *
     * @return null if there is none
     */
    static String getPlatformDirName(File parentDir) {
        File[] dirs = parentDir.listFiles(File::isDirectory);
        if (dirs == null || dirs.length == 0) {
            return null;
        }
        String osName = System.getProperty("os.name").toLowerCase().replaceAll("[^a-z]", "");
        for (File dir : dirs) {
            String dirOsName = dir.getName().toLowerCase().replaceAll("[^a-z]", "");
            if (dirOsName.length() > 0 && (osName.startsWith(dirOsName) || dirOsName.startsWith(osName))) {
                return dir.getName();
            }
        }
        return (dirs.length == 1) ? dirs[0].getName() : null;
    }
}
