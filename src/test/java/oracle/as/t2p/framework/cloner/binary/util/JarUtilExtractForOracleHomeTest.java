/*
 * Checks that JarUtilExtractForOracleHome.extractFilesFromOracleHomeJar copies only entries under
 * a prefix into the target, keeps names that climb out with .. from landing outside it, and
 * returns false for a jar that does not exist.
 */
package oracle.as.t2p.framework.cloner.binary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarUtilExtractForOracleHomeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extractsOnlyEntriesUnderThePrefixAndInsideTheTarget() throws Exception {
        File jar = new File(tmp.getRoot(), "oh.jar");
        try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar))) {
            // oraclehomes/ID2 begins with the same characters as the prefix oraclehomes/ID, so a
            // plain string match would also take b.txt.
            for (String name : new String[] { "oraclehomes/ID/oui/", "oraclehomes/ID/oui/a.txt", "oraclehomes/ID/../../escaped.txt", "oraclehomes/ID2/b.txt" }) {
                jos.putNextEntry(new JarEntry(name));
                if (!name.endsWith("/")) {
                    jos.write("x".getBytes());
                }
                jos.closeEntry();
            }
        }
        // Stripping the prefix from the escaping entry leaves /../../escaped.txt; below a target
        // two levels under the temp root, that resolves to the temp root's escaped.txt, the file
        // checked below.
        File target = new File(tmp.getRoot(), "a/target");
        assertTrue(new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(jar.getPath(), "oraclehomes/ID", target.getPath(), 0));
        // The target did not exist before the call; the file shows up under it with the prefix
        // removed from its name.
        assertTrue(new File(target, "oui/a.txt").isFile());
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
        assertFalse(new File(target, "b.txt").exists());

        assertFalse(new JarUtilExtractForOracleHome().extractFilesFromOracleHomeJar(new File(tmp.getRoot(), "missing.jar").getPath(), "oraclehomes/ID/", target.getPath(), 0));
    }
}
