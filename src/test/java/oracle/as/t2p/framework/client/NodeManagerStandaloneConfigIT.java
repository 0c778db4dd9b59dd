/*
 * Builds a domain layout and a node manager home with two scripts, then starts the domain's admin
 * server in the background. While the server comes up, it copies the standalone domain SA_DOMAIN
 * into sa.jar, and it waits for the admin port only after that copy. Client runs go through
 * NodeManagerCloneIT.cloningClient, which returns a Run holding rc and out, and plans are edited
 * as text with NodeManagerCloneIT.setValue. One test pastes a node manager home against the
 * running admin server, and the other two read or paste the shared standalone archive.
 */
package oracle.as.t2p.framework.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCloneIT;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCloneIT.Run;

/**
 * pasteConfig of a Node Manager home enrolled with a running domain, copyConfig and pasteConfig of a standalone domain,
 * run from CloningClient on the made-up layout of stubs/make-domain.sh and stubs/make-nm-home.sh (stand-in WLST,
 * pack/unpack and admin server).
 */
public class NodeManagerStandaloneConfigIT {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * This is the real path of the temporary root, with symbolic links resolved. The paths built
     * from it are compared as plain strings with what the client writes, such as NodeManagerHome
     * and nodemanager.domains.
     */
    private static Path root;
    /**
     * Filled from domain.env. The keys read include DOMAIN, SA_DOMAIN, MW, NM_HOME, ADMIN_PORT,
     * ADMIN_USER, ADMIN_PASSWORD_FILE and SA_NM_PORT.
     */
    private static Properties env = new Properties();
    /**
     * Written once in the setup and read by both standalone tests.
     */
    private static Path saArchive;

    @BeforeClass
    public static void layoutAndCopyStandalone() throws Exception {
        root = tmp.getRoot().toPath().toRealPath();
        // The script is named by a relative path, so the tests must run with the project root as
        // the working directory.
        ProcessBuilder make = new ProcessBuilder("bash", "stubs/make-domain.sh", root.toString());
        make.environment().put("ADMIN_PORT", String.valueOf(freePort()));
        assertEquals(0, run(make, root.resolve("make-domain.out")));
        assertEquals(0, run(new ProcessBuilder("bash", "stubs/make-nm-home.sh", root.toString()), root.resolve("make-nm-home.out")));
        try (InputStream in = new FileInputStream(root.resolve("domain.env").toFile())) {
            env.load(in);
        }
        ProcessBuilder start = new ProcessBuilder(env.getProperty("DOMAIN") + "/bin/startWebLogic.sh");
        // The process is started but not waited for. The copy below runs while the server is still
        // coming up.
        start.redirectErrorStream(true).redirectOutput(root.resolve("admin.out").toFile()).start();

        saArchive = root.resolve("sa.jar");
        Run copy = NodeManagerCloneIT.cloningClient(root, "createClone", "-script", "copyConfig", "-archiveLoc", saArchive.toString(),
                "-sourceDomainLoc", env.getProperty("SA_DOMAIN"), "-sourceOracleHomeLoc", env.getProperty("MW"));
        assertEquals(copy.out, 0, copy.rc);

        // The admin port is polled every 200 ms for up to 60 s, using the ADMIN_PORT from
        // domain.env.
        long end = System.currentTimeMillis() + 60000;
        while (!isListening(Integer.parseInt(env.getProperty("ADMIN_PORT")))) {
            assertTrue("admin server did not start", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    @AfterClass
    public static void stopAdminServer() throws Exception {
        // The exit code of the stop script is ignored.
        run(new ProcessBuilder(env.getProperty("DOMAIN") + "/bin/stopWebLogic.sh"), root.resolve("stop.out"));
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static boolean isListening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static int run(ProcessBuilder pb, Path out) throws Exception {
        Process p = pb.redirectErrorStream(true).redirectOutput(out.toFile()).start();
        // The assertion fails if the process has not ended within 300 s, and its message names the
        // output file.
        assertTrue(pb.command() + ", see " + out, p.waitFor(300, TimeUnit.SECONDS));
        return p.exitValue();
    }

    private static String extract(Path archive, String dir) throws Exception {
        // The plan is extracted into root/<dir>, and moveplan.xml from there is returned as text
        // in the platform's default charset.
        Run extract = NodeManagerCloneIT.cloningClient(root, "applyClone", "-script", "extractMovePlan", "-archiveLoc",
                archive.toString(), "-planDirLoc", root.resolve(dir).toString());
        assertEquals(extract.out, 0, extract.rc);
        return new String(Files.readAllBytes(root.resolve(dir).resolve("moveplan.xml")));
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(file).toPath()));
    }

    @Test
    public void nodeManagerPasteEnrolsTheNewHomeWithTheRunningDomain() throws Exception {
        Path archive = root.resolve("nm.jar");
        // The source home gets a passphrase entry whose value contains "source". After the paste
        // it must still start with {AES} but no longer contain that text, which shows the value
        // was set from the plan's passphrase file.
        Files.write(Paths.get(env.getProperty("NM_HOME"), "nodemanager.properties"),
                "JavaStandardTrustKeyStorePassPhrase={AES}source\n".getBytes(), StandardOpenOption.APPEND);
        Run copy = NodeManagerCloneIT.cloningClient(root, "createClone", "-script", "copyConfig", "-archiveLoc", archive.toString(),
                "-sourceNMHomeLoc", env.getProperty("NM_HOME"), "-sourceOracleHomeLoc", env.getProperty("MW"));
        assertEquals(copy.out, 0, copy.rc);
        String plan = extract(archive, "nmplan");
        String nmPort = String.valueOf(freePort());
        plan = NodeManagerCloneIT.setValue(plan, "Listen Address", "localhost");
        plan = NodeManagerCloneIT.setValue(plan, "Listen Port", nmPort);
        plan = NodeManagerCloneIT.setValue(plan, "AdminServer Listen Address", "127.0.0.1");
        plan = NodeManagerCloneIT.setValue(plan, "AdminServer Listen Port", env.getProperty("ADMIN_PORT"));
        plan = NodeManagerCloneIT.setValue(plan, "AdminServer User Name", env.getProperty("ADMIN_USER"));
        plan = NodeManagerCloneIT.setValue(plan, "AdminServer Password File", env.getProperty("ADMIN_PASSWORD_FILE"));
        plan = NodeManagerCloneIT.setValue(plan, "Node Manager User Name", "nmnew");
        plan = NodeManagerCloneIT.setValue(plan, "Node Manager Password File", root.resolve("pw/nm.pwd").toString());
        plan = NodeManagerCloneIT.setValue(plan, "Java Standard Trust Keystore Passphrase File", root.resolve("pw/nm.pwd").toString());
        // The edited text is saved beside moveplan.xml under a new name, and that file is the one
        // passed as -movePlanLoc.
        Path planFile = root.resolve("nmplan/edited.xml");
        Files.write(planFile, plan.getBytes());

        Path target = root.resolve("nm_target");
        Run paste = NodeManagerCloneIT.cloningClient(root, "applyClone", "-script", "pasteConfig", "-archiveLoc", archive.toString(),
                "-targetOracleHomeLoc", env.getProperty("MW"), "-targetNMHomeLoc", target.toString(), "-movePlanLoc", planFile.toString());
        assertEquals(paste.out, 0, paste.rc);
        Properties props = NodeManagerCloneIT.load(target.resolve("nodemanager.properties"));
        assertEquals("localhost", props.getProperty("ListenAddress"));
        assertEquals(nmPort, props.getProperty("ListenPort"));
        assertTrue(props.toString(), props.getProperty("JavaStandardTrustKeyStorePassPhrase").startsWith("{AES}")
                && !props.getProperty("JavaStandardTrustKeyStorePassPhrase").contains("source"));
        // The new home has to list the running domain, and that domain's own config.xml is read
        // afterwards. The paste therefore has to change the running source domain's node manager
        // user.
        assertEquals("base_domain=" + env.getProperty("DOMAIN") + "\n", read(target + "/nodemanager.domains"));
        String config = read(env.getProperty("DOMAIN") + "/config/config.xml");
        assertTrue(config, config.contains("<node-manager-username>nmnew</node-manager-username>"));
        assertFalse(config, config.contains("nmpassword1"));
    }

    @Test
    public void standaloneCopyConfigArchivesThePackedDomainAndItsPlan() throws Exception {
        List<String> entries = new ArrayList<String>();
        try (JarFile jar = new JarFile(saArchive.toFile())) {
            // Each entry name loses the leading prefix that ends in
            // CAMStandAloneDomain@sa_domain/. For example,
            // x/CAMStandAloneDomain@sa_domain/REPOSITORY/packed_domain.jar becomes
            // REPOSITORY/packed_domain.jar. Names without that segment stay as they are.
            jar.stream().forEach(e -> entries.add(e.getName().replaceFirst("^[^/]*CAMStandAloneDomain@sa_domain/", "")));
        }
        assertTrue(entries.toString(), entries.contains("REPOSITORY/packed_domain.jar"));
        assertTrue(entries.toString(), entries.contains("REPOSITORY/NODEMANAGER/startNodeManagerWrapper.sh"));
        // Removing all whitespace also joins words inside a name, so a plan name of DataSource
        // Name is matched as DataSourceName.
        String plan = extract(saArchive, "saplan").replaceAll("\\s+", "");
        assertTrue(plan, plan.contains("<componentType>CAMStandAloneDomain</componentType>"));
        assertTrue(plan, plan.contains("<name>DataSourceName</name><value>sa_ds</value>"));
        assertTrue(plan, plan.contains("<name>User</name><value>sa_user</value>"));
        assertTrue(plan, plan.contains("<name>MachineName</name><value>sa_machine</value>"));
        assertTrue(plan, plan.contains("<type>NodeManagerConfig</type>"));
        assertTrue(plan, plan.contains("<name>ListenPort</name><value>" + env.getProperty("SA_NM_PORT") + "</value>"));
    }

    @Test
    public void standalonePasteConfigLaysOutTheDomainWithThePlanValues() throws Exception {
        // The plan goes to its own folder, saplan2, so this test does not overwrite the saplan
        // folder of the other test, whichever runs first.
        String plan = extract(saArchive, "saplan2");
        String nmPort = String.valueOf(freePort());
        plan = NodeManagerCloneIT.setValue(plan, "Url", "jdbc:oracle:thin:@//127.0.0.1:1522/prod");
        plan = NodeManagerCloneIT.setValue(plan, "User", "prod_user");
        plan = NodeManagerCloneIT.setValue(plan, "Password File", root.resolve("pw/ds.pwd").toString());
        plan = NodeManagerCloneIT.setValue(plan, "Machine Name", "prod_machine");
        plan = NodeManagerCloneIT.setValue(plan, "Node Manager Listen Port", nmPort);
        plan = NodeManagerCloneIT.setValue(plan, "Node Manager User Name", "nmprod");
        plan = NodeManagerCloneIT.setValue(plan, "Node Manager Password File", root.resolve("pw/nm.pwd").toString());
        // Listen Port gets the same value as Node Manager Listen Port. The listen-port in
        // config.xml and ListenPort in nodemanager.properties are then both checked against
        // nmPort.
        plan = NodeManagerCloneIT.setValue(plan, "Listen Port", nmPort);
        Path planFile = root.resolve("saplan2/edited.xml");
        Files.write(planFile, plan.getBytes());

        Path target = root.resolve("sa_target");
        Run paste = NodeManagerCloneIT.cloningClient(root, "applyClone", "-script", "pasteConfig", "-archiveLoc", saArchive.toString(),
                "-targetOracleHomeLoc", env.getProperty("MW"), "-targetDomainLoc", target.toString(), "-movePlanLoc", planFile.toString());
        assertEquals(paste.out, 0, paste.rc);
        String config = read(target + "/config/config.xml").replaceAll("\\s+", "");
        // With whitespace removed, <machine xsi:type=...> reads as <machinexsi:type=...>, which is
        // the form matched here.
        assertTrue(config, config.contains("<machinexsi:type=\"unix-machineType\"><name>prod_machine</name>"));
        assertTrue(config, config.contains("<listen-port>" + nmPort + "</listen-port>"));
        assertTrue(config, config.contains("<name>ohs1</name><machine>prod_machine</machine>"));
        assertTrue(config, config.contains("<node-manager-username>nmprod</node-manager-username>"));
        assertFalse(config, config.contains("nmpassword1"));
        String ds = read(target + "/config/jdbc/sa_ds-jdbc.xml").replaceAll("\\s+", "");
        assertTrue(ds, ds.contains("<url>jdbc:oracle:thin:@//127.0.0.1:1522/prod</url>"));
        assertTrue(ds, ds.contains("<value>prod_user</value>"));
        assertFalse(ds, ds.contains("tiger1"));
        Properties props = NodeManagerCloneIT.load(target.resolve("nodemanager/nodemanager.properties"));
        assertEquals(nmPort, props.getProperty("ListenPort"));
        // The pasted properties have to name the target's nodemanager folder, built from the real
        // root path.
        assertEquals(target.resolve("nodemanager").toString(), props.getProperty("NodeManagerHome"));
    }
}
