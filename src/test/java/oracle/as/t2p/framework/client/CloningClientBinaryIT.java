/*
 * Runs the bash scripts of bin/ as child processes against an Oracle home that
 * stubs/make-oracle-home.sh builds in a temporary folder, then checks exit codes, output and the
 * files left behind. run() captures the combined output in a file and puts the exit code in front,
 * so success is tested as a "0\n" prefix. One test archives a home, lists the archive, pastes it
 * into a new home with inventory registration and then runs extractMovePlan; the other empties the
 * installer jars first and expects the paste to fail.
 */
package oracle.as.t2p.framework.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * copyBinary, pasteBinary, the listing of an archive and extractMovePlan of a home archive, run from the scripts of
 * bin/ on the made-up Oracle home of stubs/make-oracle-home.sh, whose installer jars hold the stand-in classes.
 */
public class CloningClientBinaryIT {

    /**
     * Holds the generated home, archives, logs and captured output; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /* Runs a script of bin/ (or stubs/) with the log in the temp folder; returns "<exit code>\n<output>". */
    private String run(String script, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList("bash", script));
        cmd.addAll(Arrays.asList(args));
        // Only bin/ scripts get -logDirLoc, which sends their logs under the temp folder; stub
        // scripts get just the given arguments.
        if (script.startsWith("bin/")) {
            cmd.addAll(Arrays.asList("-logDirLoc", tmp.getRoot() + "/logs"));
        }
        // Output goes to a file rather than a pipe, so a script that writes a lot cannot block on
        // a full pipe, and the file is named in the failure message.
        Path out = Files.createTempFile(tmp.getRoot().toPath(), "run", ".out");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.toFile()).start();
        // A script still running after 300 seconds fails the test.
        assertTrue(cmd + ", see " + out, p.waitFor(300, TimeUnit.SECONDS));
        return p.exitValue() + "\n" + new String(Files.readAllBytes(out));
    }

    private String mode(Path p) throws Exception {
        // Returns the nine-character form such as "rwxr-x---".
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(p));
    }

    @Test
    public void copyBinaryThenPasteBinaryRestoresTheHomeAndRegistersIt() throws Exception {
        // Symbolic links in the temp path are resolved so the paths built from root match the
        // resolved paths in the script output and inventory.
        Path root = tmp.getRoot().toPath().toRealPath();
        assertTrue(run("stubs/make-oracle-home.sh", root.toString()).startsWith("0\n"));
        String archive = root.resolve("a/oh.jar").toString();
        String out = run("bin/copyBinary.sh", "-archiveLoc", archive, "-sourceOracleHomeLoc", root.resolve("src_oh").toString());
        assertTrue(out, out.startsWith("0\n"));

        out = run("bin/pasteBinary.sh", "-archiveLoc", archive, "-listCloneArchive", "true");
        // The listing is expected to name archive #1 with the source home's location.
        assertTrue(out, out.startsWith("0\n") && out.contains("Oracle Home archive # 1, home location " + root.resolve("src_oh")));

        Path newOh = root.resolve("new_oh");
        out = run("bin/pasteBinary.sh", "-archiveLoc", archive, "-targetOracleHomeLoc", newOh.toString(),
                "-invPtrLoc", root.resolve("oraInst.loc").toString());
        assertTrue(out, out.startsWith("0\n"));
        // The pasted home is expected to keep file and folder modes, including the empty folder,
        // and the relative symbolic link.
        assertEquals("rwxr-x---", mode(newOh.resolve("bin/run.sh")));
        assertEquals("rw-r-----", mode(newOh.resolve("doc/read me.txt")));
        assertEquals("rwx------", mode(newOh.resolve("emptydir")));
        assertEquals(Paths.get("../bin/run.sh"), Files.readSymbolicLink(newOh.resolve("lib/librun.sh")));
        // No logs/x.log is expected in the pasted home.
        assertFalse(Files.exists(newOh.resolve("logs/x.log")));
        String inventory = new String(Files.readAllBytes(root.resolve("oraInventory/ContentsXML/inventory.xml")));
        assertTrue(inventory, inventory.contains("LOC=\"" + newOh + "\""));
        // The new home's oraInst.loc points at the inventory beside it, whose inventory.xml lists
        // the new home.
        assertEquals("inventory_loc=" + root.resolve("oraInventory"), Files.readAllLines(newOh.resolve("oraInst.loc")).get(0));

        out = run("bin/extractMovePlan.sh", "-archiveLoc", archive, "-planDirLoc", root.resolve("plan").toString());
        // extractMovePlan on this archive is expected to exit non-zero and report CLONE-20426.
        assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
        assertTrue(out, out.contains("CLONE-20426"));
    }

    /** The installer classes come from the archived home's jars: jars without them fail the paste. */
    @Test
    public void pasteBinaryFailsWhenTheHomesInstallerJarsHoldNoClasses() throws Exception {
        Path root = tmp.getRoot().toPath().toRealPath();
        assertTrue(run("stubs/make-oracle-home.sh", root.toString()).startsWith("0\n"));
        Path empty = Files.createDirectories(root.resolve("empty"));
        // Both installer jars are replaced by jars of an empty folder before the home is archived.
        for (String jar : new String[] { "oui/modules/OraInstaller.jar", "oui/mw/common/framework/jlib/engine-nextgen.jar" }) {
            Process p = new ProcessBuilder("jar", "cf", root.resolve("src_oh/" + jar).toString(), "-C", empty.toString(), ".")
                    .inheritIO().start();
            assertEquals(0, p.waitFor());
        }
        String archive = root.resolve("oh.jar").toString();
        assertTrue(run("bin/copyBinary.sh", "-archiveLoc", archive, "-sourceOracleHomeLoc", root.resolve("src_oh").toString())
                .startsWith("0\n"));

        String out = run("bin/pasteBinary.sh", "-archiveLoc", archive, "-targetOracleHomeLoc", root.resolve("new_oh").toString(),
                "-invPtrLoc", root.resolve("oraInst.loc").toString());
        // With no classes in those jars the paste is expected to exit non-zero and report
        // CLONE-20266.
        assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
        assertTrue(out, out.contains("CLONE-20266"));
    }
}
