/*
 * Runs the built client through bin/cloningclient.sh as separate processes against a domain made
 * by make-domain.sh in a class-wide temporary folder. Class setup builds that domain once, loads
 * its layout from domain.env, starts its admin server on a free port and copies it into one
 * archive that the tests share. Tests extract move plans from that archive, change values in them
 * by XPath, and run pasteConfig, extractMovePlan or copyConfig, checking the exit code, the output
 * text or the files produced. Every domain recorded in startedDomains is stopped after the class.
 * The tests rely on the source admin server running; the one test that stops it starts it again in
 * a finally block.
 */
package oracle.as.t2p.framework.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * copyConfig, extractMovePlan and pasteConfig run from the built client's start (bin/cloningclient.sh) on the made-up
 * domain of stubs/make-domain.sh, with its stand-in admin server running.
 */
public class CloningClientConfigIT {

    /* pasteConfig restarts the admin server twice, ServerStartUtility waits 100 s after each stop */
    private static final long JOB_TIMEOUT_S = 600;
    /**
     * Time startServer keeps polling the admin port, every 200 ms, before failing the test.
     */
    private static final long SERVER_TIMEOUT_S = 60;

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled from domain.env; the tests read the keys DOMAIN, MW, ADMIN_PORT and
     * ADMIN_PASSWORD_FILE.
     */
    private static Properties layout = new Properties();
    /**
     * Written once by copyConfig in class setup and reused by every test, so no test writes over
     * it.
     */
    private static File archive;
    private static File logs;
    /**
     * Domains whose start script was run, or into which pasteConfig wrote, each stopped once in
     * stopServers.
     */
    private static List<File> startedDomains = new ArrayList<File>();

    @BeforeClass
    public static void copyRunningDomain() throws Exception {
        File root = tmp.getRoot();
        // The chosen port is passed to make-domain.sh through ADMIN_PORT and then polled by
        // startServer.
        int adminPort = freePort();
        ProcessBuilder make = new ProcessBuilder("bash", projectFile("stubs/make-domain.sh").getPath(), root.getPath());
        make.environment().put("ADMIN_PORT", String.valueOf(adminPort));
        // make-domain.sh must exit with 0; its output goes to make-domain.out in the class folder.
        assertEquals(0, run(make, new File(root, "make-domain.out")));
        try (InputStream in = new FileInputStream(new File(root, "domain.env"))) {
            layout.load(in);
        }
        logs = tmp.newFolder("logs");
        startServer(new File(layout.getProperty("DOMAIN")), adminPort);

        archive = new File(root, "base_domain.jar");
        String out = cloningClient("copyConfig", "createClone", "-script", "copyConfig",
            "-archiveLoc", archive.getPath(), "-sourceDomainLoc", layout.getProperty("DOMAIN"),
            "-sourceOracleHomeLoc", layout.getProperty("MW"), "-domainHostName", "127.0.0.1",
            "-domainPortNum", layout.getProperty("ADMIN_PORT"), "-domainAdminUserName", "weblogic",
            "-domainAdminPasswordFile", layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(),
            "-silent", "true");
        // cloningClient puts the exit code on the first line, so "0\n" means success, and the
        // whole output serves as the failure message.
        assertTrue(out, out.startsWith("0\n"));
        assertTrue(archive.isFile());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        // Stop exit codes are ignored, so one failing stop does not keep the later domains from
        // being stopped.
        for (File domain : startedDomains) {
            ProcessBuilder stop = new ProcessBuilder(new File(domain, "bin/stopWebLogic.sh").getPath());
            run(stop, new File(tmp.getRoot(), domain.getName() + "-stop.out"));
        }
    }

    /** The plan handed out for the archive, with ports, host and paths changed, builds a domain that starts. */
    @Test
    public void pastesArchiveWithChangedPlanIntoStartingDomain() throws Exception {
        File plan = extractPlan("plan");
        Document doc = read(plan);

        // Fresh ports for the admin server, ms1 and the node manager, so the pasted domain does
        // not collide with the running source.
        int adminPort = freePort();
        int msPort = freePort();
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "AdminServer", "Listen Port", String.valueOf(adminPort));
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "ms1", "Listen Port", String.valueOf(msPort));
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "ms1", "Listen Address", "localhost");
        setPlanValue(doc, "DATASOURCE", "DataSource Name", "ds1", "Url", "jdbc:oracle:thin:@//127.0.0.1:1522/prod");
        // The data source and node manager password files are expected in the same folder as the
        // admin password file.
        String pw = new File(layout.getProperty("ADMIN_PASSWORD_FILE")).getParent();
        setPlanValue(doc, "DATASOURCE", "DataSource Name", "ds1", "Password File", pw + "/ds.pwd");
        int nmPort = freePort();
        setPlanValue(doc, "MACHINE_CONFIG", "Machine Name", "m1", "Node Manager Listen Port", String.valueOf(nmPort));
        setPlanValue(doc, "Node Manager Config", null, null, "Node Manager User Name", "nmadmin");
        setPlanValue(doc, "Node Manager Config", null, null, "Node Manager Password File", pw + "/nm.pwd");
        write(doc, plan);

        File target = new File(tmp.getRoot(), "target/prod_domain");
        // Recorded before pasting, so stopServers also stops a target admin server even when an
        // assertion below fails.
        startedDomains.add(target);
        String out = cloningClient("pasteConfig", "applyClone", "-script", "pasteConfig",
            "-archiveLoc", archive.getPath(), "-targetOracleHomeLoc", layout.getProperty("MW"),
            "-movePlanLoc", plan.getPath(),
            "-targetDomainLoc", target.getPath(), "-domainAdminPasswordFile",
            layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(), "-silent", "true");
        assertTrue(out, out.startsWith("0\n"));

        String config = new String(Files.readAllBytes(new File(target, "config/config.xml").toPath()),
            StandardCharsets.UTF_8);
        assertTrue(config, config.contains("<listen-port>" + adminPort + "</listen-port>"));
        assertTrue(config, config.contains("<listen-port>" + msPort + "</listen-port>"));
        assertTrue(config, config.contains("<listen-address>localhost</listen-address>"));
        assertTrue(config, config.contains("<listen-port>" + nmPort + "</listen-port>"));
        String ds = new String(Files.readAllBytes(new File(target, "config/jdbc/ds1-jdbc.xml").toPath()),
            StandardCharsets.UTF_8);
        assertTrue(ds, ds.contains("jdbc:oracle:thin:@//127.0.0.1:1522/prod"));
        // The source data source's "tiger1" text must not survive in the pasted descriptor.
        assertFalse(ds, ds.contains("tiger1"));
        // The pasted domain's admin server is expected to be left running on the new port.
        assertTrue(isListening(adminPort));

        // the new domain is registered with the Oracle home: it can be copied in turn
        out = cloningClient("copyPasted", "createClone", "-script", "copyConfig",
            "-archiveLoc", new File(tmp.getRoot(), "prod_domain.jar").getPath(), "-sourceDomainLoc", target.getPath(),
            "-sourceOracleHomeLoc", layout.getProperty("MW"), "-domainHostName", "127.0.0.1",
            "-domainPortNum", String.valueOf(adminPort), "-domainAdminUserName", "weblogic",
            "-domainAdminPasswordFile", layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(),
            "-silent", "true");
        assertTrue(out, out.startsWith("0\n"));
    }

    /** extractMovePlan of the domain's archive and of its node manager's, with an optimization hint: one plan. */
    @Test
    public void extractsOnePlanOfTwoArchivesWithHints() throws Exception {
        File nmArchive = new File(tmp.getRoot(), "nm.jar");
        // The node manager archive is taken from the domain's nodemanager folder, with no admin
        // server connection.
        String out = cloningClient("copyNM", "createClone", "-script", "copyConfig", "-archiveLoc", nmArchive.getPath(),
            "-sourceNMHomeLoc", layout.getProperty("DOMAIN") + "/nodemanager", "-sourceOracleHomeLoc",
            layout.getProperty("MW"), "-logDirLoc", logs.getPath(), "-silent", "true");
        assertTrue(out, out.startsWith("0\n"));
        File planDir = new File(tmp.getRoot(), "twoplans");
        // Both archives go in one comma-separated -archiveLoc, and the asserts check a single
        // moveplan.xml covering both component types.
        out = cloningClient("extract-two", "applyClone", "-script", "extractMovePlan", "-archiveLoc",
            archive.getPath() + "," + nmArchive.getPath(), "-planDirLoc", planDir.getPath(), "-optimizationHints", "fa",
            "-logDirLoc", logs.getPath());
        assertTrue(out, out.startsWith("0\n"));
        String plan = new String(Files.readAllBytes(new File(planDir, "moveplan.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(plan, plan.contains("<MAMovePlan") && plan.contains("<componentType>J2EEDomain</componentType>")
            && plan.contains("<componentType>NodeManager</componentType>"));
    }

    /**
     * pasteConfig refuses a plan that was not handed out for the archive (another component name), a listen address
     * of another host and a port already in use (the source admin server's).
     */
    @Test
    public void rejectsPlanNotMatchingArchiveOrHost() throws Exception {
        File plan = extractPlan("otherplan");
        Document doc = read(plan);
        ((Node) XPathFactory.newInstance().newXPath().evaluate("(//componentName)[1]", doc, XPathConstants.NODE))
            .setTextContent("other_domain");
        write(doc, plan);
        assertPasteFails(plan, "CLONE-20642");

        plan = extractPlan("remoteplan");
        doc = read(plan);
        // A listen address of another host, which pasteConfig must reject with CLONE-20647.
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "AdminServer", "Listen Address", "192.0.2.1");
        write(doc, plan);
        assertPasteFails(plan, "CLONE-20647");

        plan = extractPlan("busyplan");
        doc = read(plan);
        // The admin server moves to a free port, so only ms1 clashes, taking the port the running
        // source admin server holds.
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "AdminServer", "Listen Port", String.valueOf(freePort()));
        setPlanValue(doc, "SERVER_CONFIG", "Server Name", "ms1", "Listen Port", layout.getProperty("ADMIN_PORT"));
        write(doc, plan);
        assertPasteFails(plan, "CLONE-20372");
    }

    /** A target domain folder whose name is no domain name is refused, also when an application folder is given; so is an empty argument. */
    @Test
    public void rejectsTargetDomainNameAlsoWithApplicationDir() throws Exception {
        File plan = extractPlan("appdirplan");
        // The target folder bad.domain together with -appDir must produce both CLONE-20646 and
        // CLONE-20604.
        String out = cloningClient("paste-appdir", "applyClone", "-script", "pasteConfig",
            "-archiveLoc", archive.getPath(), "-targetOracleHomeLoc", layout.getProperty("MW"),
            "-movePlanLoc", plan.getPath(), "-targetDomainLoc", new File(tmp.getRoot(), "appdir/bad.domain").getPath(),
            "-appDir", tmp.newFolder("apps").getPath(), "-domainAdminPasswordFile",
            layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(), "-silent", "true");
        // assertNotEquals(message, unexpected, actual): the exit code on the first line must not
        // be "0".
        assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
        assertTrue(out, out.contains("CLONE-20646") && out.contains("CLONE-20604"));

        // an empty argument, told in German
        ProcessBuilder german = new ProcessBuilder(projectFile("bin/pasteConfig.sh").getPath(), "-archiveLoc", "");
        // The JVM reads JAVA_TOOL_OPTIONS at startup, so the client runs with German messages and
        // its temporary files go into the logs folder.
        german.environment().put("JAVA_TOOL_OPTIONS", "-Duser.language=de -Djava.io.tmpdir=" + logs.getPath());
        File germanOut = new File(tmp.getRoot(), "paste-empty-de.out");
        assertNotEquals(0, run(german, germanOut));
        out = new String(Files.readAllBytes(germanOut.toPath()), StandardCharsets.UTF_8);
        assertTrue(out, out.contains("CLONE-20265   Argument war eine leere Zeichenfolge"));
    }

    /** A wrong admin password and a stopped admin server end copyConfig with CLONE-20639 and a non-zero exit. */
    @Test
    public void copyConfigFailsOnWrongPasswordAndStoppedServer() throws Exception {
        File wrong = tmp.newFile("wrong.pwd");
        Files.write(wrong.toPath(), "notThePassword\n".getBytes(StandardCharsets.UTF_8));
        String out = cloningClient("copyWrongPassword", "createClone", "-script", "copyConfig",
            "-archiveLoc", new File(tmp.getRoot(), "wrong.jar").getPath(),
            "-sourceDomainLoc", layout.getProperty("DOMAIN"), "-sourceOracleHomeLoc", layout.getProperty("MW"),
            "-domainHostName", "127.0.0.1", "-domainPortNum", layout.getProperty("ADMIN_PORT"),
            "-domainAdminUserName", "weblogic", "-domainAdminPasswordFile", wrong.getPath(),
            "-logDirLoc", logs.getPath(), "-silent", "true");
        assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
        assertTrue(out, out.contains("CLONE-20639"));

        // Stopping the source admin server makes the second copyConfig fail on connection rather
        // than on password.
        File domain = new File(layout.getProperty("DOMAIN"));
        assertEquals(0, run(new ProcessBuilder(new File(domain, "bin/stopWebLogic.sh").getPath()),
            new File(tmp.getRoot(), "stop-source.out")));
        try {
            out = cloningClient("copyStopped", "createClone", "-script", "copyConfig",
                "-archiveLoc", new File(tmp.getRoot(), "stopped.jar").getPath(),
                "-sourceDomainLoc", domain.getPath(), "-sourceOracleHomeLoc", layout.getProperty("MW"),
                "-domainHostName", "127.0.0.1", "-domainPortNum", layout.getProperty("ADMIN_PORT"),
                "-domainAdminUserName", "weblogic", "-domainAdminPasswordFile",
                layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(), "-silent", "true");
            assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
            assertTrue(out, out.contains("CLONE-20639"));
        } finally {
            // Restarted whatever the outcome, so tests that run later still find the source admin
            // server listening; startServer does not record the domain twice.
            startServer(domain, Integer.parseInt(layout.getProperty("ADMIN_PORT")));
        }
    }

    /* ---- helpers ---- */

    /* extractMovePlan of the archive into a new folder; returns the plan. */
    private static File extractPlan(String dir) throws Exception {
        // Each call uses its own plan folder named after dir, so plans from different tests do not
        // overwrite each other.
        File planDir = new File(tmp.getRoot(), dir);
        String out = cloningClient("extract-" + dir, "applyClone", "-script", "extractMovePlan",
            "-archiveLoc", archive.getPath(), "-planDirLoc", planDir.getPath(), "-logDirLoc", logs.getPath());
        assertTrue(out, out.startsWith("0\n"));
        return new File(planDir, "moveplan.xml");
    }

    /* pasteConfig of the archive with the plan into a new domain ends with the message and a non-zero exit. */
    private static void assertPasteFails(File plan, String message) throws Exception {
        // Example: a plan in busyplan pastes into busyplan/domain and logs to paste-busyplan.out.
        String name = plan.getParentFile().getName();
        String out = cloningClient("paste-" + name, "applyClone", "-script", "pasteConfig",
            "-archiveLoc", archive.getPath(), "-targetOracleHomeLoc", layout.getProperty("MW"),
            "-movePlanLoc", plan.getPath(), "-targetDomainLoc", new File(tmp.getRoot(), name + "/domain").getPath(),
            "-domainAdminPasswordFile", layout.getProperty("ADMIN_PASSWORD_FILE"), "-logDirLoc", logs.getPath(),
            "-silent", "true");
        assertNotEquals(out, "0", out.substring(0, out.indexOf('\n')));
        assertTrue(out, out.contains(message));
    }

    private static File projectFile(String path) {
        return new File(System.getProperty("user.dir"), path);
    }

    private static int freePort() throws IOException {
        // Binding port 0 on loopback lets the system pick a free port; the socket is closed on
        // return, so the port is only known to be free at that moment.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static boolean isListening(int port) {
        try (Socket s = new Socket()) {
            // Only a connection accepted within 1000 ms counts as listening; a refusal or a
            // timeout both return false.
            s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Launches the start script without waiting for it to end, then polls the port until it
     * accepts connections or SERVER_TIMEOUT_S runs out.
     */
    private static void startServer(File domain, int port) throws Exception {
        if (!startedDomains.contains(domain)) {
            startedDomains.add(domain);
        }
        ProcessBuilder start = new ProcessBuilder(new File(domain, "bin/startWebLogic.sh").getPath());
        start.redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), domain.getName() + "-start.out"));
        start.start();
        long end = System.currentTimeMillis() + SERVER_TIMEOUT_S * 1000;
        while (!isListening(port)) {
            assertTrue("admin server of " + domain + " did not start", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    /* Runs a process with a bounded time, output to a file; returns its exit code. */
    private static int run(ProcessBuilder pb, File out) throws Exception {
        // Standard error is merged into the output file; a process still running after
        // JOB_TIMEOUT_S is killed and the test fails, naming the output file.
        pb.redirectErrorStream(true).redirectOutput(out);
        Process p = pb.start();
        if (!p.waitFor(JOB_TIMEOUT_S, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError(pb.command() + " timed out; output in " + out);
        }
        return p.exitValue();
    }

    /* Runs the client through bin/cloningclient.sh; returns "<exit code>\n<output>". */
    private static String cloningClient(String name, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(projectFile("bin/cloningclient.sh").getPath()));
        cmd.addAll(Arrays.asList(args));
        File out = new File(tmp.getRoot(), name + ".out");
        int rc = run(new ProcessBuilder(cmd), out);
        // Example: exit code 2 with output "error" gives "2\nerror".
        return rc + "\n" + new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    private static Document read(File xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
    }

    private static void write(Document doc, File xml) throws Exception {
        // A default Transformer copies the edited DOM back over the plan file unchanged in
        // structure.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(xml));
    }

    /* Sets a property of the item (server, data source ...) of a config group named by its identifying property,
       or (idName null) a property of the group itself. */
    private static void setPlanValue(Document plan, String group, String idName, String idValue, String name,
                                     String value) throws Exception {
        // Example: group SERVER_CONFIG, id "Server Name" = ms1, name "Listen Port" gives
        // //configGroup[type='SERVER_CONFIG']/configProperty[configProperty[name='Server Name' and
        // value='ms1']]/configProperty[name='Listen Port']/value; with idName null the path goes
        // straight from the group to its property.
        String item = idName == null ? "" : "/configProperty[configProperty[name='" + idName + "' and value='" +
            idValue + "']]";
        String xpath = "//configGroup[type='" + group + "']" + item + "/configProperty[name='" + name + "']/value";
        // XPathConstants.NODE returns only the first matching value element, so only that one is
        // changed.
        Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, plan, XPathConstants.NODE);
        // No match fails the test with the XPath it tried, instead of silently leaving the plan
        // unchanged.
        if (node == null) {
            throw new AssertionError("no " + xpath + " in the move plan");
        }
        node.setTextContent(value);
    }
}
