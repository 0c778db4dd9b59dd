package oracle.as.t2p.framework.cloner.binary.util;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;

/**
 * Adds the jars and zips found under a prerequisites folder (recursively) to the system class loader.
 */
public class PreReqJarLoadUtil {

    /**
     * @param prereqFolderPath &lt;oui/mw/&lt;product&gt;&gt;/prereq
     * @return false if no jar was found or they could not be added
     */
    public boolean loadPrereqJars(String prereqFolderPath) throws Exception {
        CloneLogger.logTrace("CLONE-22188-TRC", new Object[] { prereqFolderPath });
        List<String> jarList = CloningSystemClassLoader.getJarList(prereqFolderPath, true);
        boolean status = false;
        if (jarList != null && !jarList.isEmpty()) {
            status = CloningSystemClassLoader.addJarsToSystemClassLoader(jarList);
        } else {
            CloneLogger.logTraceMessage("No jar found under " + prereqFolderPath);
        }
        CloneLogger.logTrace("CLONE-22189-TRC", new Object[] { prereqFolderPath, status });
        return status;
    }
}
