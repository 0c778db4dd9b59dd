/*
 * Tests the plugin extension that the activator registers, using real files in a temporary folder.
 * Each test calls dehydrate, which writes a domain config.xml and, if asked, a cluster descriptor.
 * It then runs the extension's dehydrator over an assembly that already holds the admin server
 * appliance and checks the appliances, properties, content and progress messages that come out.
 * Some tests go on to rehydrate one resulting appliance and inspect the rewritten domain files,
 * the node manager properties and the calls recorded by each EmbeddedWlstHelper session. The
 * services registered in activate read the test's fields only when called, so each dehydrate
 * call's new wlsConfig and the shared lists are what the extension sees.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.spif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.spif.ServiceContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoherenceWebIntrospectorServiceActivatorTest {

    /**
     * One machine, m1, whose node manager type is Plain with listen port 5557; every server()
     * entry names it, which is how the tests expect cs1 and cs2 to get node-manager-type Plain and
     * node-manager-port 5557.
     */
    private static final String MACHINE =
        "<machine><name>m1</name><node-manager><nm-type>Plain</nm-type><listen-port>5557</listen-port></node-manager></machine>";
    /**
     * The cluster resource coh targets AdminServer, and its descriptor path coherence/coh.xml is
     * the file dehydrate writes when clusterConfig is not null.
     */
    private static final String CLUSTER_RESOURCE =
        "<coherence-cluster-system-resource><name>coh</name><target>AdminServer</target>" +
        "<descriptor-file-name>coherence/coh.xml</descriptor-file-name></coherence-cluster-system-resource>";

    /**
     * A fresh temporary root for each test; dehydrate takes a new domain, assembly and home folder
     * from it on every call, so several dehydrates in one test never share files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Registered in the service context, so the extension uses this same instance; the rehydrate
     * test reads back the commands it recorded through getRehydrateUtil().
     */
    private final UtilFactory utilFactory = new UtilFactory();
    /**
     * Every WLST helper the extension requests, in creation order; with two rehydrate calls, index
     * 0 is the session of instance 0 and index 1 that of instance 1.
     */
    private final List<EmbeddedWlstHelper> sessions = new ArrayList<EmbeddedWlstHelper>();
    /**
     * Progress lines as "parent > key: message", or "key: message" when there is no parent;
     * dehydrate clears the list first.
     */
    private final List<String> progress = new ArrayList<String>();
    /**
     * Returned for every request from WlsStateManagerService, so all instances rehydrated in one
     * test share this one state manager.
     */
    private final WlsRehydrateStateManager stateManager = new WlsRehydrateStateManager();
    private WlsConfig wlsConfig;
    private IntrospectorPluginExtension extension;
    private File domain;
    private File wlsHome;

    /**
     * The extension is looked up under the IntrospectorPluginExtension canonical name after start,
     * so it is whatever the activator registered under that name.
     */
    @Before
    public void activate() throws Exception {
        // Progress messages and the description are compared as English text, and the default
        // locale picks the resource bundle.
        Locale.setDefault(Locale.ENGLISH);
        ServiceContext context = new ServiceContext();
        context.registerService(UtilFactory.class.getName(), utilFactory);
        new CoherenceWebIntrospectorServiceActivator().start(context);
        context.registerService(WlsConfigService.class.getName(), (WlsConfigService) () -> wlsConfig);
        // Each request creates a new helper bound to the given rehydrate context and records it in
        // sessions before returning it.
        context.registerService(WlstHelperService.class.getName(), (WlstHelperService) (rc, uf) -> {
            EmbeddedWlstHelper helper = new EmbeddedWlstHelper(rc);
            sessions.add(helper);
            return helper;
        });
        context.registerService(WlsStateManagerService.class.getName(), (WlsStateManagerService) rc -> stateManager);
        extension = (IntrospectorPluginExtension) context.getService(
            context.getServiceReference(IntrospectorPluginExtension.class.getCanonicalName()));
    }

    /**
     * A domain with only a plain server gives no appliance besides AdminServer and no progress at
     * all, while a lone coherence-server is enough to be detected.
     */
    @Test
    public void detectsOnlyDomainsWithCoherence() throws Exception {
        // clusterConfig null means no coh.xml is written at all.
        Assembly root = dehydrate("<server><name>ms1</name></server>", null);
        assertEquals("[AdminServer]", root.getAppliances().keySet().toString());
        assertTrue(progress.isEmpty());

        // a Coherence server without a cluster is enough; it becomes an appliance of its own
        root = dehydrate("<coherence-server><name>cs9</name><unicast-listen-port>9999</unicast-listen-port></coherence-server>", null);
        // The appliance takes the server's name, and with no cluster parameters its well-known
        // address list is empty.
        Appliance cs9 = root.getAppliances().get("cs9");
        assertEquals("CoherenceWeb12", cs9.getType());
        assertEquals("[cs9]", cs9.getSystemProperties().get("cache-servers").getValueAsString());
        assertEquals("[]", cs9.getSystemProperties().get("well-known-addresses").getValueAsString());

        // a translation answers the keys of the default resources
        Locale.setDefault(Locale.GERMAN);
        String description = extension.getDescription();
        // The locale is restored before the assertion, so even a failing check leaves English for
        // the other tests.
        Locale.setDefault(Locale.ENGLISH);
        assertTrue(description, description.startsWith("Pr\u00fcft und erfasst Koh\u00e4renz-Cluster"));
    }

    @Test
    public void dehydratesClusterIntoAppliance() throws Exception {
        // Two cache servers on h1:8888 and h2:8889, plus cluster parameters with a multicast
        // address and port.
        Assembly root = dehydrate(MACHINE + server("cs1", "h1", "8888", "") + server("cs2", "h2", "8889", "") + CLUSTER_RESOURCE,
            params("<multicast-listen-address>231.1.1.1</multicast-listen-address><multicast-listen-port>7777</multicast-listen-port>"));
        Appliance coh = root.getAppliances().get("coh");
        assertEquals("CoherenceWeb12", coh.getType());
        assertEquals("[cs1, cs2]", coh.getSystemProperties().get("cache-servers").getValueAsString());
        assertEquals("[AdminServer]", coh.getSystemProperties().get("targets").getValueAsString());
        assertEquals("Plain", coh.getSystemProperties().get("cs2.node-manager-type").getValueAsString());
        // The node manager port comes from machine m1 through the server's machine reference and
        // is read as an Integer user property.
        assertEquals(Integer.valueOf(5557), coh.getUserProperties().get("cs1.node-manager-port").getIntegerValue());
        assertEquals("231.1.1.1", coh.getUserProperties().get("multicast-listen-address").getValueAsString());
        assertEquals("8889", coh.getUserProperties().get("cs2.unicast-listen-port").getValueAsString());
        // With the two cache servers cs1 and cs2, element 2 of the scalability info is expected to
        // be 2.
        assertEquals(2, coh.getScalabilityInfo()[2]);
        assertEquals(7, coh.getAllContent().size());
        assertTrue(coh.getAllContent().get("nm_operations.py").getAsFile().isFile());
        // The only connection is to the AdminInput that dehydrate created on the AdminServer
        // appliance.
        assertEquals("AdminServer.AdminInput", root.getConnections().values().iterator().next().toString());
        // keys() cuts each progress line at its first colon, so this checks the exact sequence of
        // five message keys.
        assertEquals("[WPO-111706, WPO-111707, WPO-111708, WPO-111709, WPO-111710]", keys(progress));
    }

    @Test
    public void rehydratesClusterAtItsDefaultsIntoTheDomainAndStartsOnItsHost() throws Exception {
        // no well-known addresses, no multicast address, no unicast ports
        Assembly root = dehydrate(MACHINE + server("cs1", "", "", "") + server("cs2", "", "", "") + CLUSTER_RESOURCE, "");
        // The domain's and the home's nodemanager.properties both start at ListenPort=5556, so the
        // asserts can tell which one rehydration rewrites.
        File nmProperties = write(new File(domain, "nodemanager/nodemanager.properties"), "ListenPort=5556\n");
        File wlsNmProperties = write(new File(wlsHome, "common/nodemanager/nodemanager.properties"), "ListenPort=5556\n");
        // An empty edit lock file whose removal is asserted after rehydration.
        File editLock = write(new File(domain, "edit.lok"), "");
        Map<String, String[]> hosts = new HashMap<String, String[]>();
        hosts.put("coh", new String[] {"hostA", "hostB"});
        Rehydrator rehydrator = extension.createRehydrator();
        rehydrator.initialize(new ProgressManagerFactory());

        // Instance index 1 selects hostB from the hosts array for coh, and the asserts below
        // expect the second cache server, cs2, to be bound to it.
        RehydrateContext second = new RehydrateContext(root.getAppliances().get("coh"), 1, hosts);
        rehydrator.rehydrate(second);
        String config = read(new File(domain, "config/config.xml"));
        assertTrue(config, config.contains("<name>cs2</name><machine>m1</machine><coherence-cluster-system-resource>coh"
            + "</coherence-cluster-system-resource><unicast-listen-address>hostB</unicast-listen-address>"));
        // The machine's node manager keeps port 5557 from MACHINE and gets hostB as its listen
        // address.
        assertTrue(config, config.contains("<listen-port>5557</listen-port><listen-address>hostB</listen-address>"));
        String nm = read(nmProperties);
        assertTrue(nm.contains("ListenAddress=hostB") && nm.contains("ListenPort=5557"));
        // Only the domain's node manager properties change; the copy under the WebLogic home stays
        // byte for byte the same.
        assertEquals("ListenPort=5556\n", read(wlsNmProperties));
        assertFalse(editLock.exists());

        // the WebLogic home has no node manager start script yet
        try {
            // Without startNodeManager.sh under the home, start must throw an
            // IntrospectorException with this exact message.
            rehydrator.start(second);
            fail();
        } catch (IntrospectorException e) {
            assertEquals("The node manager failed to start", e.getMessage());
        }
        File script = new File(wlsHome, "server/bin/startNodeManager.sh");
        script.getParentFile().mkdirs();
        // COPY_ATTRIBUTES keeps the source file's attributes on the copy; the parent folders are
        // created just above because Files.copy does not create them.
        Files.copy(new File("stubs/server-bin/startNodeManager.sh").toPath(), script.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        rehydrator.start(second);
        // The start script is expected to be the second command recorded by the shared rehydrate
        // util.
        assertTrue(utilFactory.getRehydrateUtil().getCommands().get(1).endsWith("server/bin/startNodeManager.sh"));
        // The journal sits beside the home folder, next to the WLST shim that dehydrate copied; it
        // must record an nmStart of cs2 as a Coherence server in domain d.
        assertTrue(read(new File(wlsHome.getParentFile(), "wlst-journal.log"))
            .contains("nmStart\tdomainName=d\tserverName=cs2\tserverType=Coherence"));
    }

    @Test
    public void customClusterConfigurationIsWarned() throws Exception {
        // The custom configuration file name sits in coh.xml and an override system property sits
        // in cs2's start arguments; the warning is expected to list both, as [coh, cs2].
        dehydrate(server("cs1", "h1", "8888", "") + server("cs2", "h2", "8889", "-Xmx1g -Dtangosol.coherence.override=o.xml")
                + CLUSTER_RESOURCE, "<custom-cluster-configuration-file-name>c.xml</custom-cluster-configuration-file-name>" + params(""));
        assertTrue(progress.contains("WPO-111707 > WPO-111704: Warning: the following Coherence*Web modules refer to a "
                + "custom cluster configuration file: [coh, cs2]. Properties in custom cluster configuration files will "
                + "not be updated when this assembly is deployed"));
    }

    @Test
    public void severalWellKnownAddresses() throws Exception {
        // wka1 at h1:8888 matches cs1's unicast address and port, while wka2 at h9:8888 matches no
        // server.
        Assembly root = dehydrate(server("cs1", "h1", "8888", "") + server("cs2", "h2", "8889", "") + CLUSTER_RESOURCE,
            params("<coherence-cluster-well-known-addresses>" + wka("wka1", "h1", "8888") + wka("wka2", "h9", "8888")
                + "</coherence-cluster-well-known-addresses>"));
        assertTrue(progress.contains("WPO-111707 > WPO-111705: Warning: the following Coherence*Web cluster contains "
                + "more than one Well Known Address: coh. Only one of the configured Well Known Addresses will be used "
                + "by members of this cluster"));
        Appliance coh = root.getAppliances().get("coh");
        // wka1's server is the matching cs1, and wka2, which matches no server, gets an empty
        // string rather than no property.
        assertEquals("cs1", coh.getSystemProperties().get("wka1.server").getValueAsString());
        assertEquals("", coh.getUserProperties().get("wka2.server").getValueAsString());
        // With well-known addresses configured, no multicast-listen-address user property is
        // produced.
        assertFalse(coh.getUserProperties().containsKey("multicast-listen-address"));

        // the addresses are configured once, by the first instance, from the hosts of the servers answering them
        Map<String, String[]> hosts = new HashMap<String, String[]>();
        hosts.put("coh", new String[] {"hostA", "hostB"});
        Rehydrator rehydrator = extension.createRehydrator();
        // Instances 0 and 1 are rehydrated in order, creating sessions 0 and 1.
        rehydrator.rehydrate(new RehydrateContext(coh, 0, hosts));
        rehydrator.rehydrate(new RehydrateContext(coh, 1, hosts));
        List<String> first = sessions.get(0).getCalls();
        // Calls 6 to 8 of the first session run the address script and then set each address: wka1
        // gets hostA, the host of instance 0 that answers it, and wka2, whose regex must find no
        // word character after wkaAddress=, gets none.
        assertTrue(first.get(6).endsWith("wellknownaddress.py"));
        assertTrue(first.get(7).contains("wkaName=wka1") && first.get(7).contains("wkaAddress=hostA"));
        assertTrue(first.get(8).contains("wkaName=wka2") && !first.get(8).matches(".*wkaAddress=\\w.*"));
        // The second instance never runs the address script.
        assertFalse(sessions.get(1).getCalls().toString().contains("wellknownaddress.py"));
    }

    /**
     * Builds a fresh domain and assembly and runs the dehydrator over them, returning the filled
     * assembly; wlsConfig must be set before dehydrating because the config service returns it.
     */
    private Assembly dehydrate(String coherenceConfig, String clusterConfig) throws Exception {
        progress.clear();
        domain = tmp.newFolder();
        write(new File(domain, "config/config.xml"), "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\">"
            + "<name>d</name><server><name>AdminServer</name></server>" + coherenceConfig
            + "<admin-server-name>AdminServer</admin-server-name></domain>");
        // null writes no cluster descriptor, while "" writes one holding just the cluster name, so
        // the two values test different cases.
        if (clusterConfig != null) {
            write(new File(domain, "config/coherence/coh.xml"),
                "<weblogic-coherence><name>coh</name>" + clusterConfig + "</weblogic-coherence>");
        }
        wlsConfig = new WlsConfig(domain.getPath());

        Assembly root = new Assembly("d", tmp.newFolder());
        // a WebLogic home with the stand-in WLST beside it, as stubs/make-domain.sh lays it out
        wlsHome = new File(tmp.newFolder(), "wlserver");
        // The WLST shim goes under oracle_common beside the wlserver folder, the same parent where
        // the rehydrate test finds wlst-journal.log.
        File shim = new File(wlsHome.getParentFile(), "oracle_common/common/wlst/wlstshim.py");
        shim.getParentFile().mkdirs();
        Files.copy(new File("stubs/wlst/wlstshim.py").toPath(), shim.toPath());
        // Domain-wide settings on the root assembly: domain location and name, home, node manager
        // folder and admin credentials, the password as a typed Password user property.
        root.setSystemProperty("domain-root", true, domain.getPath());
        root.setSystemProperty("domain-name", true, "d");
        root.setSystemProperty("wls-home", true, wlsHome.getPath());
        root.setSystemProperty("node-manager-dir", true, new File(domain, "nodemanager").getPath());
        root.setSystemProperty("admin-username", true, "weblogic");
        root.setUserProperty("admin-password", true, new TypedValue.Password("pw".toCharArray()));
        // The admin appliance is marked as admin server with input AdminInput, the connection
        // target asserted in dehydratesClusterIntoAppliance.
        Appliance admin = root.createAppliance("AdminServer", "WLS12");
        admin.setSystemProperty("isAdminserver", true, "true");
        admin.setSystemProperty("admin-input-protocol", true, "t3");
        admin.setSystemProperty("admin-input-name", true, "AdminInput");
        admin.createInput("AdminInput");
        root.setSiblingType(extension.getName());

        Dehydrator dehydrator = extension.createDehydrator();
        dehydrator.initialize(new ProgressManagerFactory());
        // The progress callback formats each message so keys() can later cut it at the first
        // colon.
        dehydrator.dehydrate(new DehydrateContext(root, null,
            (parent, key, message) -> progress.add((parent == null ? "" : parent + " > ") + key + ": " + message)));
        return root;
    }

    /**
     * An empty address, port or argument string still yields its element, empty, rather than
     * leaving it out.
     */
    private static String server(String name, String address, String port, String args) {
        return "<coherence-server><name>" + name + "</name><machine>m1</machine>"
            + "<coherence-cluster-system-resource>coh</coherence-cluster-system-resource>"
            + "<unicast-listen-address>" + address + "</unicast-listen-address><unicast-listen-port>" + port
            + "</unicast-listen-port><coherence-server-start><arguments>" + args + "</arguments></coherence-server-start>"
            + "</coherence-server>";
    }

    /**
     * Every parameter block carries unicast-listen-port 8888 ahead of the extra elements.
     */
    private static String params(String params) {
        return "<coherence-cluster-params><unicast-listen-port>8888</unicast-listen-port>" + params + "</coherence-cluster-params>";
    }

    private static String wka(String name, String address, String port) {
        return "<coherence-cluster-well-known-address><name>" + name + "</name><listen-address>" + address
            + "</listen-address><listen-port>" + port + "</listen-port></coherence-cluster-well-known-address>";
    }

    /**
     * Example: "WPO-111706: text" gives "WPO-111706"; a message with no colon would make substring
     * throw, because indexOf returns -1.
     */
    private static String keys(List<String> messages) {
        List<String> keys = new ArrayList<String>();
        for (String message : messages) {
            keys.add(message.substring(0, message.indexOf(':')));
        }
        return keys.toString();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /**
     * Creates missing parent folders first and returns the file so callers can keep a handle on
     * it.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }
}
