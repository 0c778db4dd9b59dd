/*
 * Checks PreReqUtil.prereqcheck against a launcher that returns one check per status: the call
 * reports false, counts one failed, one warned and one to-be-verified check, lists kernel as
 * failed, and hands the launcher a prereq_config_loc that points at the prereq/linux64 folder
 * under the given parent.
 */
package oracle.as.t2p.framework.cloner.binary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreReqUtilTest {

    /** Launcher registered in src/test/resources/META-INF/services: one check per status. */
    public static class TestLauncher implements PreReqUtil.PrereqLauncher {
        /**
         * Static because the launcher instance is created by the service lookup, not by the test;
         * the test reads the environment passed to launch through this field.
         */
        static Map<String, String> env;

        public Map<String, String> launch(Map<String, String> prereqEnv) {
            env = prereqEnv;
            // LinkedHashMap keeps the four results in insertion order.
            Map<String, String> results = new LinkedHashMap<String, String>();
            results.put("space", "PASSED");
            results.put("kernel", "FAILED");
            results.put("packages", "WARNING");
            results.put("ulimit", "VERIFY");
            return results;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void launcherResultsAreSortedByStatus() throws Exception {
        File parent = tmp.newFolder("oui", "mw", "prod1");
        // This folder is the path the launcher is expected to receive as prereq_config_loc.
        new File(parent, "prereq/linux64").mkdirs();
        PreReqUtil preReqUtil = new PreReqUtil();
        assertFalse(preReqUtil.prereqcheck(parent.getPath(), tmp.getRoot().getPath(), "/etc/oraInst.loc", false));
        assertEquals(1, preReqUtil.getNumberOfPrereqsFailed());
        assertEquals(1, preReqUtil.getNumberOfPrereqsWarned());
        assertEquals(1, preReqUtil.getNumberofPrereqsToBeVerified());
        assertEquals(Arrays.asList("kernel"), preReqUtil.getPrereqsFailed());
        assertEquals(parent.getPath() + File.separator + "prereq" + File.separator + "linux64", TestLauncher.env.get("prereq_config_loc"));
    }
}
