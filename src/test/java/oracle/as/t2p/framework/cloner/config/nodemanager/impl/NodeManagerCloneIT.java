/*
 * Runs the built client end to end as an external process against a scratch layout: a middleware
 * home mw with wlserver/server/lib/weblogic.jar and a .product.properties naming the running JVM,
 * and a Node Manager home nm with its properties, domains file and startup wrapper. copyAndExtract
 * runs createClone copyConfig into nm.jar, then applyClone extractMovePlan into plan/moveplan.xml.
 * The test edits that plan through setValue, pastes into nm2 and checks the rewritten files, then
 * repeats the paste into the now populated nm2. layout must run before copyAndExtract, since it
 * fills root, mw and nm.
 */
package oracle.as.t2p.framework.cloner.config.nodemanager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * copyConfig and pasteConfig of a Node Manager home, run from the built client's start (bin/cloningclient.sh).
 */
public class NodeManagerCloneIT {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Path root;
    private Path mw;
    private Path nm;

    /** Output and exit code of one CloningClient run. */
    public static class Run {
        /**
         * Exit code of the process, and its combined standard output and error.
         */
        public int rc;
        public String out;
    }

    /** Runs the client through bin/cloningclient.sh, with -silent true and the log in the temp folder. */
    public static Run cloningClient(Path logDir, String... args) throws Exception {
        // The script path is relative, so it resolves against the working directory, and the test
        // must start from the folder that holds bin.
        List<String> cmd = new ArrayList<String>(Arrays.asList(new File("bin/cloningclient.sh").getAbsolutePath()));
        cmd.addAll(Arrays.asList(args));
        // These options follow the caller's arguments, so every run is silent and logs into
        // logDir.
        cmd.addAll(Arrays.asList("-silent", "true", "-logDirLoc", logDir.toString()));
        File out = File.createTempFile("cloningclient", ".out", logDir.toFile());
        // Standard error is merged into the same output file that becomes run.out.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        // Waits up to 300 seconds; on a timeout the assertion fails with the command and the
        // output file in its message.
        assertTrue(cmd + " did not end, see " + out, p.waitFor(300, TimeUnit.SECONDS));
        Run run = new Run();
        run.out = new String(Files.readAllBytes(out.toPath()));
        // exitValue is read only after waitFor returned true, when the process has ended.
        run.rc = p.exitValue();
        return run;
    }

    /** Sets the value of the first configProperty of that name in a move plan. */
    public static String setValue(String plan, String name, String value) {
        // Group 1 ends just before the old value and group 2 starts just after it, so the splice
        // keeps both tags: for Listen Port and 5599, <name>Listen Port</name> <value>old</value>
        // becomes the same text with <value>5599</value>. The quoted name must directly follow
        // <name>, so Listen Address does not match AdminServer Listen Address.
        Matcher m = Pattern.compile("(<name>" + Pattern.quote(name) + "</name>\\s*<value>)[^<]*(</value>)").matcher(plan);
        assertTrue(name, m.find());
        return plan.substring(0, m.end(1)) + value + plan.substring(m.start(2));
    }

    public static Properties load(Path file) throws Exception {
        Properties p = new Properties();
        // FileReader decodes with the platform default charset.
        try (FileReader r = new FileReader(file.toFile())) {
            p.load(r);
        }
        return p;
    }

    @Before
    public void layout() throws Exception {
        // The real path keeps the paths written into the layout and those compared in the
        // assertions in one form.
        root = tmp.getRoot().toPath().toRealPath();
        mw = root.resolve("mw");
        Path wls = Files.createDirectories(mw.resolve("wlserver/server/lib"));
        // weblogic.jar only needs to exist with some content; its bytes are not a real archive.
        Files.write(wls.resolve("weblogic.jar"), "not empty".getBytes());
        // The pasted properties are later expected to carry this same java.home as javaHome.
        Files.write(mw.resolve("wlserver/.product.properties"), ("JAVA_HOME=" + System.getProperty("java.home")
                + "\njava.vm.vendor=" + System.getProperty("java.vm.vendor")
                + "\njava.vm.version=" + System.getProperty("java.vm.version") + "\n").getBytes());
        nm = Files.createDirectories(root.resolve("nm"));
        // DomainsFile is an absolute path inside nm; after the paste it must point inside nm2.
        Files.write(nm.resolve("nodemanager.properties"), ("ListenAddress=localhost\nListenPort=5556\nSecureListener=false\n"
                + "DomainsFile=" + nm + "/nodemanager.domains\n").getBytes());
        Files.write(nm.resolve("nodemanager.domains"), ("base_domain=" + root.resolve("base_domain") + "\n").getBytes());
        // The /old paths are expected to be replaced by mw, mw/wlserver and nm2 in the pasted
        // copy.
        Files.write(nm.resolve("startNodeManagerWrapper.sh"), "MW_HOME=/old\nWLS_HOME=/old/wlserver\nNM_HOME=/old/nm\n".getBytes());
    }

    /** copyConfig of the Node Manager home, then extractMovePlan; returns the extracted plan. */
    private String copyAndExtract() throws Exception {
        String archive = root.resolve("nm.jar").toString();
        Run copy = cloningClient(root, "createClone", "-script", "copyConfig", "-archiveLoc", archive,
                "-sourceNMHomeLoc", nm.toString(), "-sourceOracleHomeLoc", mw.toString());
        assertEquals(copy.out, 0, copy.rc);
        Run extract = cloningClient(root, "applyClone", "-script", "extractMovePlan", "-archiveLoc", archive,
                "-planDirLoc", root.resolve("plan").toString());
        assertEquals(extract.out, 0, extract.rc);
        // moveplan.xml is the file extractMovePlan wrote under -planDirLoc.
        return new String(Files.readAllBytes(root.resolve("plan/moveplan.xml")));
    }

    @Test
    public void pasteConfigRewritesNodeManagerPropertiesFromThePlanBeforeEnrolling() throws Exception {
        String plan = copyAndExtract();
        Files.write(root.resolve("admin.pwd"), "welcome1\n".getBytes());
        Files.write(root.resolve("nm.pwd"), "nmpass1\n".getBytes());
        plan = setValue(plan, "Listen Address", "127.0.0.1");
        plan = setValue(plan, "Listen Port", "5599");
        plan = setValue(plan, "AdminServer Listen Address", "127.0.0.1");
        plan = setValue(plan, "AdminServer Listen Port", "1"); // nothing listens there
        plan = setValue(plan, "AdminServer User Name", "weblogic");
        plan = setValue(plan, "AdminServer Password File", root.resolve("admin.pwd").toString());
        plan = setValue(plan, "Node Manager User Name", "nmuser");
        plan = setValue(plan, "Node Manager Password File", root.resolve("nm.pwd").toString());
        Path planFile = root.resolve("plan/edited.xml");
        Files.write(planFile, plan.getBytes());

        // nm2 is not created beforehand.
        Path nm2 = root.resolve("nm2");
        Run paste = cloningClient(root, "applyClone", "-script", "pasteConfig", "-archiveLoc", root.resolve("nm.jar").toString(),
                "-targetOracleHomeLoc", mw.toString(), "-targetNMHomeLoc", nm2.toString(), "-movePlanLoc", planFile.toString());
        // The run exits nonzero and prints CLONE-20515, yet the files below are already written,
        // so the rewrite comes before the step that fails.
        assertNotEquals(paste.out, 0, paste.rc);
        assertTrue(paste.out, paste.out.contains("CLONE-20515"));
        Properties props = load(nm2.resolve("nodemanager.properties"));
        assertEquals("127.0.0.1", props.getProperty("ListenAddress"));
        assertEquals("5599", props.getProperty("ListenPort"));
        assertEquals("false", props.getProperty("SecureListener"));
        assertEquals(nm2 + File.separator + "nodemanager.domains", props.getProperty("DomainsFile"));
        // LogFile and NodeManagerHome are not in the source file; the pasted file must carry them,
        // both under nm2.
        assertEquals(nm2 + File.separator + "nodemanager.log", props.getProperty("LogFile"));
        assertEquals(nm2.toString(), props.getProperty("NodeManagerHome"));
        assertEquals(System.getProperty("java.home"), props.getProperty("javaHome"));
        assertEquals("MW_HOME=" + mw + "\nWLS_HOME=" + mw + "/wlserver\nNM_HOME=" + nm2 + "\n",
                new String(Files.readAllBytes(nm2.resolve("startNodeManagerWrapper.sh"))));

        // a target that is not empty is refused
        Run again = cloningClient(root, "applyClone", "-script", "pasteConfig", "-archiveLoc", root.resolve("nm.jar").toString(),
                "-targetOracleHomeLoc", mw.toString(), "-targetNMHomeLoc", nm2.toString(), "-movePlanLoc", planFile.toString());
        // Same archive and plan as the first paste; only the state of nm2 differs.
        assertNotEquals(again.out, 0, again.rc);
        assertTrue(again.out, again.out.contains("CLONE-20424"));
    }
}
