/* Example that plays the assembly-builder host's part (with the stand-in host API), not part of the plug-in: it
   registers the host's and the parent WLS12 plug-in's services, loads the Coherence*Web plug-in by its activator's
   class name and activates it, dehydrates a domain, rehydrates the result onto the given hosts (the plug-in's WLST
   scripts change the domain's files through the stand-in WLST), starts and stops the cache servers and prints what
   comes back; with the built-in domain it also shows a domain without Coherence.
   Usage: CoherenceWebExample [-wlsHome DIR] [DOMAIN_DIR [APPLIANCE=HOST[,HOST...] ...]]
     DOMAIN_DIR       an existing domain (DOMAIN_DIR/config/config.xml); rehydrate changes its files. Default: a
                      built-in domain written into the work dir, with AdminServer=adminhost cohCluster=cachehost1,cachehost2
     APPLIANCE=HOSTS  the hosts of an appliance's instances, in order (a cluster's instances are its cache servers, a
                      standalone cache server is an appliance of its own); instances not given are on localhost
     -wlsHome DIR     the WebLogic home, laid out as stubs/make-domain.sh does (DIR/server/bin/startNodeManager.sh,
                      DIR/../oracle_common/common/wlst/wlstshim.py); default: a made-up one in the work dir, copied
                      from the project's stubs/
   The work dir is a new temporary directory: the dehydrated content, and the made-up WebLogic home. */
package oracle.as.assemblybuilder.example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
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
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;

import org.w3c.dom.NodeList;

public class CoherenceWebExample {

    static final String ACTIVATOR = "oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.spif."
            + "CoherenceWebIntrospectorServiceActivator";

    static final String COH_CONFIG_XML = """
        <?xml version="1.0" encoding="UTF-8"?>
        <domain xmlns="http://xmlns.oracle.com/weblogic/domain">
          <name>coh_domain</name>
          <server><name>AdminServer</name><listen-port>7001</listen-port></server>
          <machine>
            <name>machine1</name>
            <node-manager><nm-type>Plain</nm-type><listen-port>5556</listen-port></node-manager>
          </machine>
          <coherence-server>
            <name>cs1</name><machine>machine1</machine>
            <coherence-cluster-system-resource>cohCluster</coherence-cluster-system-resource>
            <unicast-listen-address>oldhost1</unicast-listen-address><unicast-listen-port>8888</unicast-listen-port>
          </coherence-server>
          <coherence-server>
            <name>cs2</name><machine>machine1</machine>
            <coherence-cluster-system-resource>cohCluster</coherence-cluster-system-resource>
            <unicast-listen-address>oldhost2</unicast-listen-address><unicast-listen-port>8889</unicast-listen-port>
            <coherence-server-start><arguments>-Xmx512m -Dtangosol.coherence.override=my-override.xml</arguments></coherence-server-start>
          </coherence-server>
          <coherence-cluster-system-resource>
            <name>cohCluster</name><target>AdminServer</target>
            <descriptor-file-name>coherence/cohCluster-coherence.xml</descriptor-file-name>
          </coherence-cluster-system-resource>
          <admin-server-name>AdminServer</admin-server-name>
        </domain>
        """;

    static final String CLUSTER_XML = """
        <?xml version="1.0" encoding="UTF-8"?>
        <weblogic-coherence xmlns="http://xmlns.oracle.com/weblogic/weblogic-coherence">
          <name>cohCluster</name>
          <coherence-cluster-params>
            <unicast-listen-port>8888</unicast-listen-port>
            <coherence-cluster-well-known-addresses>
              <coherence-cluster-well-known-address>
                <name>wka1</name><listen-address>oldhost1</listen-address><listen-port>8888</listen-port>
              </coherence-cluster-well-known-address>
            </coherence-cluster-well-known-addresses>
          </coherence-cluster-params>
        </weblogic-coherence>
        """;

    static final String PLAIN_CONFIG_XML = """
        <?xml version="1.0" encoding="UTF-8"?>
        <domain xmlns="http://xmlns.oracle.com/weblogic/domain">
          <name>plain_domain</name>
          <server><name>AdminServer</name><listen-port>7001</listen-port></server>
          <server><name>ms1</name><listen-port>7003</listen-port></server>
          <admin-server-name>AdminServer</admin-server-name>
        </domain>
        """;

    public static void main(String[] args) throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        File work = Files.createTempDirectory("cohweb-example").toFile();
        System.out.println("work dir " + work);
        List<String> rest = new ArrayList<String>(Arrays.asList(args));
        File wlsHome;
        if (rest.size() > 1 && rest.get(0).equals("-wlsHome")) {
            rest.remove(0);
            wlsHome = new File(rest.remove(0)).getAbsoluteFile();
        } else {
            wlsHome = madeUpWlsHome(new File(work, "mw"));
        }
        boolean builtIn = rest.isEmpty();
        File domain;
        Map<String, String[]> hosts = new HashMap<String, String[]>();
        if (builtIn) {
            domain = new File(work, "coh_domain");
            write(new File(domain, "config/config.xml"), COH_CONFIG_XML);
            write(new File(domain, "config/coherence/cohCluster-coherence.xml"), CLUSTER_XML);
            write(new File(domain, "nodemanager/nodemanager.properties"), "ListenAddress=localhost\nListenPort=5556\n");
            write(new File(domain, "edit.lok"), "");
            hosts.put("AdminServer", new String[] {"adminhost"});
            hosts.put("cohCluster", new String[] {"cachehost1", "cachehost2"});
        } else {
            domain = new File(rest.remove(0)).getAbsoluteFile();
            for (String arg : rest) {
                int eq = arg.indexOf('=');
                if (eq < 1) {
                    throw new IllegalArgumentException("Not APPLIANCE=HOST[,HOST...]: " + arg);
                }
                hosts.put(arg.substring(0, eq), arg.substring(eq + 1).split(","));
            }
        }
        System.out.println("domain " + domain + ", WebLogic home " + wlsHome);

        // the host's and the parent WLS12 plug-in's services
        ServiceContext context = new ServiceContext();
        UtilFactory utilFactory = new UtilFactory();
        context.registerService(UtilFactory.class.getName(), utilFactory);
        WlsConfig[] wlsConfig = {new WlsConfig(domain.getPath())};
        context.registerService(WlsConfigService.class.getName(), (WlsConfigService) () -> wlsConfig[0]);
        List<EmbeddedWlstHelper> wlstSessions = new ArrayList<EmbeddedWlstHelper>();
        context.registerService(WlstHelperService.class.getName(), (WlstHelperService) (rc, uf) -> {
            EmbeddedWlstHelper helper = new EmbeddedWlstHelper(rc);
            wlstSessions.add(helper);
            return helper;
        });
        WlsRehydrateStateManager stateManager = new WlsRehydrateStateManager();
        context.registerService(WlsStateManagerService.class.getName(), (WlsStateManagerService) rc -> stateManager);

        ServiceActivator activator = (ServiceActivator) Class.forName(ACTIVATOR).getDeclaredConstructor().newInstance();
        activator.start(context);
        IntrospectorPluginExtension extension = (IntrospectorPluginExtension) context.getService(
                context.getServiceReference(IntrospectorPluginExtension.class.getCanonicalName()));
        System.out.println("activated " + extension.getName() + " (" + extension.getLongName() + "), extends "
                + extension.getParentPluginName() + ": " + extension.getDescription());

        // the root assembly as the parent WLS12 plug-in leaves it
        Assembly root = wlsAssembly(domain, wlsConfig[0], new File(work, "content"), wlsHome);
        dehydrate(extension, root, new File(work, "content"));
        System.out.println("dehydrated " + root);
        List<String> detected = new ArrayList<String>();
        for (Appliance appliance : root.getAppliances().values()) {
            System.out.println("  appliance " + appliance);
            if (extension.getName().equals(appliance.getType())) {
                detected.add(appliance.getName());
            }
        }
        System.out.println("  connections " + root.getConnections());
        System.out.println("Coherence*Web appliances detected: " + detected);

        // rehydrate and start every instance of every appliance on its host, then stop them
        Rehydrator rehydrator = extension.createRehydrator();
        rehydrator.initialize(new ProgressManagerFactory());
        List<RehydrateContext> instances = new ArrayList<RehydrateContext>();
        for (Appliance appliance : root.getAppliances().values()) {
            int count = appliance.getScalabilityInfo() == null ? 1 : appliance.getScalabilityInfo()[2];
            for (int i = 0; i < count; i++) {
                instances.add(new RehydrateContext(appliance, i, hosts));
            }
        }
        for (RehydrateContext instance : instances) {
            if (rehydrator.ping(instance)) {
                rehydrator.rehydrate(instance);
                try {
                    rehydrator.start(instance);
                } catch (Exception e) {
                    System.out.println("start of " + instance.getTargetAppliance().getName() + "#"
                            + instance.getTargetApplianceIndex() + " on " + instance.getHostForTargetAppliance()
                            + " failed: " + e.getMessage());
                }
            }
        }
        for (RehydrateContext instance : instances) {
            rehydrator.stop(instance);
        }
        for (EmbeddedWlstHelper session : wlstSessions) {
            System.out.println("WLST session " + session.getLabel());
            for (String call : session.getCalls()) {
                System.out.println("    " + call);
            }
        }
        System.out.println("commands run " + utilFactory.getRehydrateUtil().getCommands());
        System.out.println("restart needed " + stateManager.isRestartNeeded());
        System.out.println("edit.lok there " + new File(domain, "edit.lok").exists());
        show(new File(domain, "nodemanager/nodemanager.properties"));
        show(new File(wlsHome.getParentFile(), "wlst-journal.log"));
        show(new File(domain, "config/config.xml"));
        WlsConfig rehydrated = new WlsConfig(domain.getPath());
        NodeList descriptors = rehydrated.getXpathHelper().getNodeList(
                "/domain/coherence-cluster-system-resource/descriptor-file-name", rehydrated.getConfigXmlDoc());
        for (int i = 0; i < descriptors.getLength(); i++) {
            show(new File(new File(domain, "config"), descriptors.item(i).getTextContent().trim()));
        }

        if (builtIn) {
            // a domain without Coherence
            File plainDomain = new File(work, "plain_domain");
            write(new File(plainDomain, "config/config.xml"), PLAIN_CONFIG_XML);
            wlsConfig[0] = new WlsConfig(plainDomain.getPath());
            Assembly plainRoot = wlsAssembly(plainDomain, wlsConfig[0], new File(work, "content-plain"), wlsHome);
            dehydrate(extension, plainRoot, new File(work, "content-plain"));
            System.out.println("plain_domain appliances after dehydrate " + plainRoot.getAppliances().keySet());
        }

        activator.stop(context);
        System.out.println("after stop, extension registered: "
                + (context.getServiceReference(IntrospectorPluginExtension.class.getCanonicalName()) != null));
    }

    /**
     * Dehydrates the root assembly with the plug-in as its sibling, printing the progress.
     */
    static void dehydrate(IntrospectorPluginExtension extension, Assembly root, File contentDir) throws Exception {
        root.setSiblingType(extension.getName());
        Dehydrator dehydrator = extension.createDehydrator();
        dehydrator.initialize(new ProgressManagerFactory());
        dehydrator.dehydrate(new DehydrateContext(root, contentDir, (parentKey, key, message) ->
                System.out.println("progress " + (parentKey == null ? "" : parentKey + " > ") + key + ": " + message)));
    }

    /**
     * The root assembly of a domain with its admin-server appliance, as the WLS12 plug-in would have dehydrated it.
     */
    static Assembly wlsAssembly(File domain, WlsConfig config, File contentDir, File wlsHome) {
        String domainName = config.getXpathHelper().getString("/domain/name/text()", config.getConfigXmlDoc());
        String adminServer = config.getAdminServerName();
        Assembly root = new Assembly(domainName, contentDir);
        root.setSystemProperty("domain-root", true, domain.getPath());
        root.setSystemProperty("domain-name", true, domainName);
        root.setSystemProperty("wls-home", true, wlsHome.getPath());
        root.setSystemProperty("node-manager-dir", true, new File(domain, "nodemanager").getPath());
        root.setSystemProperty("admin-username", true, "weblogic");
        root.setUserProperty("admin-password", true, new TypedValue.Password("welcome1".toCharArray()));
        root.setUserProperty("rehydration-no-start-adminserver", false, "true");
        Appliance admin = root.createAppliance(adminServer, "WLS12");
        admin.setSystemProperty("isAdminserver", true, "true");
        admin.setSystemProperty("admin-input-protocol", true, "t3");
        admin.setSystemProperty("admin-input-name", true, "AdminInput");
        admin.setSystemProperty("server-names", true, adminServer);
        admin.createInput("AdminInput");
        return root;
    }

    /**
     * A made-up WebLogic home MW/wlserver with the stand-ins the plug-in's rehydrator uses, from the project's stubs/
     * (beside the target/ this class was loaded from): the node manager start script and the stand-in WLST's shim.
     */
    static File madeUpWlsHome(File mw) throws Exception {
        File project = new File(CoherenceWebExample.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getParentFile().getParentFile();
        File wlsHome = new File(mw, "wlserver");
        copy(new File(project, "stubs/server-bin/startNodeManager.sh"), new File(wlsHome, "server/bin/startNodeManager.sh"));
        copy(new File(project, "stubs/wlst/wlstshim.py"), new File(mw, "oracle_common/common/wlst/wlstshim.py"));
        return wlsHome;
    }

    static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
    }

    static void show(File file) throws Exception {
        System.out.println(file + (file.isFile() ? ":\n" + new String(Files.readAllBytes(file.toPath()), "UTF-8") : ": (none)"));
    }

    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }
}
