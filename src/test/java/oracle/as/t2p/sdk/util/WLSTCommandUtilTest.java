/*
 * Builds a middleware home and a small domain in a temporary folder, runs WLST scripts assembled
 * from DomainConfigScriptGenerator pieces through WLSTCommandUtil, and checks the files they
 * leave. layOut runs before each test. It writes an empty weblogic.jar whose manifest Class-Path
 * lists every entry of this JVM's class path, copies the shell and Python scripts to the bin and
 * wlst folders the code calls, and writes config.xml, a JDBC descriptor and a start script. The
 * first test edits the domain in place offline and reads it back; the second packs the domain,
 * edits the packed template and unpacks it into a new domain with its node manager settings. Every
 * script is assembled in the same order: imports, definitions, the opening of a domain or
 * template, the changes, then the write and exit.
 */
package oracle.as.t2p.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.config.cam.standalone.helper.MachineHelper;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.util.CommandInvocationUtilities;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * The WLST scripts pasteConfig generates, run by the stand-in WLST of stubs/wlst on a small domain, and the domain
 * packed, its template changed and unpacked the way copyConfig and pasteConfig do it with the stand-in pack and unpack
 * of stubs/pack. The middleware home of the test holds those stand-ins where the code runs them; its
 * weblogic.jar only names the class path of the test JVM (the stand-in classes, Jython).
 */
public class WLSTCommandUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Middleware home, recreated under tmp for each test.
     */
    private File mw;
    /**
     * The domain both tests start from; offline edits change its files in place.
     */
    private File domain;

    @Before
    public void layOut() throws IOException {
        mw = tmp.newFolder("mw");
        // Only the manifest matters here: the jar has no entries, and its Class-Path puts this
        // JVM's classes on the path of any process that loads the jar.
        File jar = new File(mw, "wlserver/server/lib/weblogic.jar");
        jar.getParentFile().mkdirs();
        StringBuilder classPath = new StringBuilder();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            // Manifest Class-Path entries are space-separated URLs, so each class path entry
            // becomes an absolute file URI; File.toURI adds a trailing slash for existing
            // directories, which is what marks them as folders to a class loader.
            classPath.append(new File(entry).getAbsoluteFile().toURI()).append(' ');
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        // trim drops the trailing space the loop leaves after the last entry.
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.toString().trim());
        // Closing at once writes a jar that holds only the manifest.
        new JarOutputStream(new FileOutputStream(jar), manifest).close();
        // The same script goes under both oracle_common and wlserver, because run uses the first
        // home and the pack test uses the second.
        install("wlst/wlst.sh", "oracle_common/common/bin/wlst.sh");
        install("wlst/wlst.sh", "wlserver/common/bin/wlst.sh");
        install("pack/pack.sh", "oracle_common/common/bin/pack.sh");
        install("pack/unpack.sh", "oracle_common/common/bin/unpack.sh");
        install("wlst/run.py", "oracle_common/common/wlst/run.py");
        install("wlst/wlstshim.py", "oracle_common/common/wlst/wlstshim.py");

        // Not made with newFolder; write creates its folders as each file is added.
        domain = new File(tmp.getRoot(), "base_domain");
        write(new File(domain, "config/config.xml"),
              "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
              "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\">\n" +
              "  <name>base_domain</name>\n" +
              "  <security-configuration><name>base_domain</name></security-configuration>\n" +
              "  <server><name>AdminServer</name><listen-port>7001</listen-port></server>\n" +
              "  <server><name>ms1</name><machine>m1</machine><listen-port>7003</listen-port>" +
              "<cluster>c1</cluster><listen-address>127.0.0.1</listen-address></server>\n" +
              "  <cluster><name>c1</name><cluster-messaging-mode>unicast</cluster-messaging-mode></cluster>\n" +
              "  <production-mode-enabled>true</production-mode-enabled>\n" +
              "  <machine><name>m1</name><node-manager><name>m1</name><listen-address>127.0.0.1</listen-address>" +
              "<listen-port>5556</listen-port></node-manager></machine>\n" +
              "  <jdbc-system-resource><name>ds1</name><target>c1</target>" +
              "<descriptor-file-name>jdbc/ds1-jdbc.xml</descriptor-file-name></jdbc-system-resource>\n" +
              "</domain>\n");
        write(new File(domain, "config/jdbc/ds1-jdbc.xml"),
              "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
              "<jdbc-data-source xmlns=\"http://xmlns.oracle.com/weblogic/jdbc-data-source\">\n" +
              "  <name>ds1</name>\n" +
              "  <jdbc-driver-params><url>jdbc:oracle:thin:@//127.0.0.1:1521/orcl</url>" +
              "<driver-name>oracle.jdbc.OracleDriver</driver-name>" +
              "<properties><property><name>user</name><value>scott</value></property></properties></jdbc-driver-params>\n" +
              "</jdbc-data-source>\n");
        write(new File(domain, "security/SerializedSystemIni.dat"), "key material of the test domain");
        write(new File(domain, "bin/startWebLogic.sh"), "#!/bin/sh\nDOMAIN_HOME=" + domain.getPath() + "\n");
    }

    @Test
    public void offlineScriptWritesThePlanValuesIntoTheDomain() throws Exception {
        // The data source password is passed as a file path; the assertions below check that its
        // text never appears in the descriptor.
        File dsPassword = new File(tmp.getRoot(), "ds.pwd");
        write(dsPassword, "tiger1\n");
        ServerBean ms1 = server("ms1", 8103);
        MachineBean source = machine("m1", 5556);
        // Source m1 and target m2 describe renaming machine m1 to m2 and moving its node manager
        // port from 5556 to 5600.
        MachineBean target = machine("m2", 5600);
        JDBCDataSourceBean ds1 = new JDBCDataSourceBean();
        ds1.setDataSourceName("ds1");
        ds1.setDriverClass("org.h2.Driver");
        // The apostrophe checks that quoting in the generated Python keeps the URL exactly as
        // given.
        ds1.setConnectionURL("jdbc:h2:mem:it's");
        ds1.setSchemaName("app");
        ds1.setPasswordFile(dsPassword.getPath());

        // Each change is appended after the definitions and main flow from offlineScript, and
        // updateAndExitDomain comes last, so the edits are saved and the session ends.
        StringBuffer script = offlineScript();
        script.append(DomainConfigScriptGenerator.generateServerConfigScript(Collections.singletonList(ms1), false));
        script.append(DomainConfigScriptGenerator.generateMachineConfigScript(Collections.singletonList(target),
                                                                              Collections.singletonList(source)));
        script.append(DomainConfigScriptGenerator.generateDataSourceConfigScript(Collections.singletonList(ds1)));
        script.append(DomainConfigScriptGenerator.updateAndExitDomain());
        assertEquals(0, run(script));

        String config = read(new File(domain, "config/config.xml"));
        // ms1 keeps cluster c1 but now names machine m2, port 8103 and address localhost.
        assertTrue(config, config.contains("<name>ms1</name><machine>m2</machine><listen-port>8103</listen-port>" +
                                           "<cluster>c1</cluster><listen-address>localhost</listen-address>"));
        String descriptor = read(new File(domain, "config/jdbc/ds1-jdbc.xml"));
        assertTrue(descriptor, descriptor.contains("<url>jdbc:h2:mem:it's</url><driver-name>org.h2.Driver</driver-name>"));
        assertTrue(descriptor, descriptor.contains("<value>app</value>"));
        // The password file's text must not be written into the descriptor in clear.
        assertFalse(descriptor, descriptor.contains("tiger1"));

        // the renamed machine and its node manager, read back the way the stand-alone domain copy reads them
        ConfigProperty machine = new MachineHelper().getMachineInfo(domain.getPath(), mw.getPath())
            .getConfigProperty().get(0);
        // Collects name=value pairs, so one assertion can check all three properties in order.
        List<String> values = new ArrayList<String>();
        for (ConfigProperty p : machine.getConfigProperty()) {
            values.add(p.getName() + "=" + p.getValue());
        }
        assertEquals(Arrays.asList("Machine Name=m2", "Node Manager Listen Address=127.0.0.1",
                                   "Node Manager Listen Port=5600"), values);

        // a server the domain does not have fails the script and leaves config.xml as it was
        script = offlineScript();
        script.append(DomainConfigScriptGenerator.generateServerConfigScript(Collections.singletonList(server("ms9", 8109)),
                                                                             false));
        script.append(DomainConfigScriptGenerator.updateAndExitDomain());
        // Any nonzero exit code passes.
        assertNotEquals(0, run(script));
        // The comparison is with the text read after the first run, not with the config.xml that
        // layOut wrote.
        assertEquals(config, read(new File(domain, "config/config.xml")));
    }

    @Test
    public void packedDomainIsChangedAndUnpackedIntoTheTarget() throws Exception {
        // packed is the jar that pack makes from the domain; template is the edited copy the
        // script writes.
        File packed = new File(tmp.getRoot(), "packed_domain.jar");
        File template = new File(tmp.getRoot(), "packed_template.jar");
        // pack.sh is called by its absolute path under mw, so the script placed there by install
        // is the one that runs.
        String[] pack = { mw + "/oracle_common/common/bin/pack.sh", "-domain=" + domain.getPath(),
                          "-template=" + packed.getPath(), "-template_name=J2eeDomain" };
        assertEquals(0, CommandInvocationUtilities.executeCommandArray(pack, null, null));

        // No password helper and no offline domain opening here: generateReadTemplateScript opens
        // the packed jar, and writeAndExitTemplate saves to a new jar, so the domain folder is
        // left untouched.
        StringBuffer script = new StringBuffer(DomainConfigScriptGenerator.generateScriptImports());
        script.append(DomainConfigScriptGenerator.getServerConfigDef());
        script.append(DomainConfigScriptGenerator.generateReadTemplateScript(packed.getPath()));
        script.append(DomainConfigScriptGenerator.generateServerConfigScript(
            Collections.singletonList(server("AdminServer", 8001)), false));
        script.append(DomainConfigScriptGenerator.writeAndExitTemplate(template.getPath()));
        // This run uses WLST from the wlserver home rather than oracle_common.
        assertEquals(0, new WLSTCommandUtil().executePyScript(new File(mw, "wlserver").getPath(),
                                                              DomainConfigScriptGenerator.createPyScript(script)));

        // Neither folder exists yet; the assertions below expect the unpack step to fill both.
        File target = new File(tmp.getRoot(), "target_domain");
        File nmHome = new File(tmp.getRoot(), "nm");
        // The bean carries only what this test sets: the target middleware home, the target domain
        // location and a move plan.
        FMWT2PPasteBean bean = new FMWT2PPasteBean(new CommandLineParam());
        bean.getPasteArgumentBean().setTargetMiddlewareHome(mw.getPath());
        bean.getPasteArgumentBean().setTargetDomainLocation(target.getPath());
        ConfigProperty startup = new ConfigProperty();
        // A top-level Startup Mode of DEVELOPMENT is expected to turn production mode off in the
        // unpacked domain, as checked below.
        startup.setName("Startup Mode");
        startup.setValue("DEVELOPMENT");
        MovableComponent top = new MovableComponent();
        top.setMoveDescriptor(new MoveDescriptor());
        top.getMoveDescriptor().getConfigProperty().add(startup);
        MovePlan plan = new MovePlan();
        plan.setMovableComponent(top);
        bean.setMovePlan(plan);
        J2EECAMT2PHelper helper = new J2EECAMT2PHelper();
        // The node manager home and the type CustomLocationNodeManager go in together with the
        // edited template.
        assertEquals(0, helper.unpackDomain(bean, nmHome.getPath(), "CustomLocationNodeManager", template.getPath()));

        String config = read(new File(target, "config/config.xml"));
        // The template edit moved AdminServer from 7001 to 8001 and gave it listen address
        // localhost.
        assertTrue(config, config.contains("<name>AdminServer</name><listen-port>8001</listen-port>" +
                                           "<listen-address>localhost</listen-address>"));
        assertTrue(config, config.contains("<production-mode-enabled>false</production-mode-enabled>"));
        // The domains file maps the target folder's name to its full path.
        assertEquals("target_domain=" + target.getPath() + "\n", read(new File(nmHome, "nodemanager.domains")));
        assertTrue(new File(nmHome, "nodemanager.properties").isFile());
        String nm = read(new File(target, "init-info/config-nodemanager.xml"));
        // Both the node manager type and its home path must reach the target's init-info node
        // manager file.
        assertTrue(nm, nm.contains(">CustomLocationNodeManager<") && nm.contains(">" + nmHome.getPath() + "<"));
    }

    /**
     * Opening part shared by every offline script: imports, the password helper from
     * oracle_common, the server, machine and data source definitions, then the main flow on
     * domain. Callers append their changes and end with updateAndExitDomain.
     */
    private StringBuffer offlineScript() {
        StringBuffer script = new StringBuffer();
        script.append(DomainConfigScriptGenerator.generateScriptImports());
        script.append(DomainConfigScriptGenerator.getPasswordUtil(new File(mw, "oracle_common").getPath()));
        script.append(DomainConfigScriptGenerator.getServerConfigDef());
        script.append(DomainConfigScriptGenerator.getMachineConfigDef());
        script.append(DomainConfigScriptGenerator.getDataSourceConfigDef());
        script.append(DomainConfigScriptGenerator.generateMainFlowOffline(domain.getPath()));
        return script;
    }

    /**
     * Hands the script, as createPyScript prepares it, to WLST under the oracle_common home; tests
     * compare the returned int with 0.
     */
    private int run(StringBuffer script) throws Exception {
        return new WLSTCommandUtil().executePyScript(new File(mw, "oracle_common").getPath(),
                                                     DomainConfigScriptGenerator.createPyScript(script));
    }

    /**
     * Every server gets listen address localhost, which the assertions then look for in
     * config.xml.
     */
    private static ServerBean server(String name, int port) {
        ServerBean server = new ServerBean();
        server.setServerName(name);
        server.setListenAddress("localhost");
        server.setListenPort(port);
        return server;
    }

    private static MachineBean machine(String name, int port) {
        MachineBean machine = new MachineBean();
        // Source and target machines share the id Machine1 and differ only in name and port.
        machine.setMachineId("Machine1");
        machine.setMachineName(name);
        machine.setListenAddress("127.0.0.1");
        machine.setListenPort(port);
        return machine;
    }

    /** Copies a stand-in of stubs/ into the middleware home, filling in the paths as the layout script does. */
    private void install(String stub, String path) throws IOException {
        // The stubs path is relative to the working directory, so the tests must run from the
        // project folder; the three placeholders become this JVM's home, mw and mw/wlserver.
        String text = read(new File("stubs", stub))
            .replace("@JAVA_HOME@", System.getProperty("java.home"))
            .replace("@MW_HOME@", mw.getPath())
            .replace("@WL_HOME@", new File(mw, "wlserver").getPath());
        File target = new File(mw, path);
        write(target, text);
        // The shell scripts are run as commands, so they need the execute bit; the boolean result
        // is not checked.
        target.setExecutable(true);
    }

    /**
     * Makes parent folders first, so callers can write deep paths in a fresh folder.
     */
    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
