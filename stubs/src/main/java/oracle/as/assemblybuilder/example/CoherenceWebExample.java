/* Example that plays the assembly-builder host's part (with the stand-in host API), not part of the plug-in: it
   registers the host's and the parent WLS12 plug-in's services, activates the Coherence*Web plug-in through its
   activator, detects and dehydrates a made-up domain, rehydrates the result onto two hosts and prints what comes
   back; then shows a domain without Coherence. Usage: CoherenceWebExample [workDir] (default: a new temp dir). */
package oracle.as.assemblybuilder.example;

import java.io.File;
import java.nio.file.Files;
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
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.CoherenceWebDetector;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.spif.CoherenceWebIntrospectorServiceActivator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.spif.ServiceContext;

public class CoherenceWebExample {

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
        File work = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("cohweb-example").toFile();
        File domain = new File(work, "coh_domain");
        write(new File(domain, "config/config.xml"), COH_CONFIG_XML);
        write(new File(domain, "config/coherence/cohCluster-coherence.xml"), CLUSTER_XML);
        write(new File(domain, "nodemanager/nodemanager.properties"), "ListenAddress=localhost\nListenPort=5556\n");
        write(new File(domain, "edit.lok"), "");
        File plainDomain = new File(work, "plain_domain");
        write(new File(plainDomain, "config/config.xml"), PLAIN_CONFIG_XML);
        System.out.println("work dir " + work);

        // the host's and the parent WLS12 plug-in's services
        ServiceContext context = new ServiceContext();
        UtilFactory utilFactory = new UtilFactory();
        context.registerService(UtilFactory.class.getName(), utilFactory);
        WlsConfig[] wlsConfig = {new WlsConfig(domain.getPath())};
        context.registerService(WlsConfigService.class.getName(), (WlsConfigService) () -> wlsConfig[0]);
        List<EmbeddedWlstHelper> wlstSessions = new ArrayList<EmbeddedWlstHelper>();
        context.registerService(WlstHelperService.class.getName(), (WlstHelperService) (rc, uf) -> {
            EmbeddedWlstHelper helper = new EmbeddedWlstHelper(
                    rc.getTargetAppliance().getName() + "#" + rc.getTargetApplianceIndex());
            wlstSessions.add(helper);
            return helper;
        });
        WlsRehydrateStateManager stateManager = new WlsRehydrateStateManager();
        context.registerService(WlsStateManagerService.class.getName(), (WlsStateManagerService) rc -> stateManager);

        CoherenceWebIntrospectorServiceActivator activator = new CoherenceWebIntrospectorServiceActivator();
        activator.start(context);
        IntrospectorPluginExtension extension = (IntrospectorPluginExtension) context.getService(
                context.getServiceReference(IntrospectorPluginExtension.class.getCanonicalName()));
        System.out.println("activated " + extension.getName() + " (" + extension.getLongName() + "), extends "
                + extension.getParentPluginName() + ": " + extension.getDescription());

        // the root assembly as the parent WLS12 plug-in leaves it
        Assembly root = wlsAssembly(domain, new File(work, "content"));
        System.out.println("detect: Coherence*Web in coh_domain = "
                + new CoherenceWebDetector(wlsConfig[0], root).hasCoherenceWeb());
        root.setSiblingType(extension.getName());
        Dehydrator dehydrator = extension.createDehydrator();
        dehydrator.initialize(new ProgressManagerFactory());
        dehydrator.dehydrate(new DehydrateContext(root, new File(work, "content"), (parentKey, key, message) ->
                System.out.println("progress " + (parentKey == null ? "" : parentKey + " > ") + key + ": " + message)));
        System.out.println("dehydrated " + root);
        for (Appliance appliance : root.getAppliances().values()) {
            System.out.println("  appliance " + appliance);
        }
        System.out.println("  connections " + root.getConnections());

        // rehydrate every instance of every appliance: AdminServer on adminhost, the cache servers on two hosts
        Map<String, String[]> hosts = new HashMap<String, String[]>();
        hosts.put("AdminServer", new String[] {"adminhost"});
        hosts.put("cohCluster", new String[] {"cachehost1", "cachehost2"});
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
                rehydrator.start(instance);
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
        System.out.println("nodemanager.properties now:\n"
                + new String(Files.readAllBytes(new File(domain, "nodemanager/nodemanager.properties").toPath()), "UTF-8"));
        System.out.println("edit.lok still there " + new File(domain, "edit.lok").exists());

        // a domain without Coherence
        wlsConfig[0] = new WlsConfig(plainDomain.getPath());
        Assembly plainRoot = wlsAssembly(plainDomain, new File(work, "content-plain"));
        System.out.println("detect: Coherence*Web in plain_domain = "
                + new CoherenceWebDetector(wlsConfig[0], plainRoot).hasCoherenceWeb());
        plainRoot.setSiblingType(extension.getName());
        Dehydrator plainDehydrator = extension.createDehydrator();
        plainDehydrator.initialize(new ProgressManagerFactory());
        plainDehydrator.dehydrate(new DehydrateContext(plainRoot, new File(work, "content-plain"),
                (parentKey, key, message) -> System.out.println("progress " + key + ": " + message)));
        System.out.println("plain_domain appliances after dehydrate " + plainRoot.getAppliances().keySet());

        activator.stop(context);
        System.out.println("after stop, extension registered: "
                + (context.getServiceReference(IntrospectorPluginExtension.class.getCanonicalName()) != null));
    }

    /**
     * The root assembly of a domain with its admin-server appliance, as the WLS12 plug-in would have dehydrated it.
     */
    static Assembly wlsAssembly(File domain, File contentDir) {
        Assembly root = new Assembly(domain.getName(), contentDir);
        root.setSystemProperty("domain-root", true, domain.getPath());
        root.setSystemProperty("domain-name", true, domain.getName());
        root.setSystemProperty("wls-home", true, new File(domain.getParentFile(), "wls-home").getPath());
        root.setSystemProperty("node-manager-dir", true, new File(domain, "nodemanager").getPath());
        root.setSystemProperty("admin-username", true, "weblogic");
        root.setUserProperty("admin-password", true, new TypedValue.Password("welcome1".toCharArray()));
        root.setUserProperty("rehydration-no-start-adminserver", false, "true");
        Appliance admin = root.createAppliance("AdminServer", "WLS12");
        admin.setSystemProperty("isAdminserver", true, "true");
        admin.setSystemProperty("admin-input-protocol", true, "t3");
        admin.setSystemProperty("admin-input-name", true, "AdminInput");
        admin.setSystemProperty("server-names", true, "AdminServer");
        admin.createInput("AdminInput");
        return root;
    }

    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }
}
