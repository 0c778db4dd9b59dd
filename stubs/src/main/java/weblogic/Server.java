/* Stand-in for the WebLogic admin server (a host program, not rebuilt): weblogic.Server, the Java main that the
   domain's bin/startWebLogic.sh runs (templates in stubs/domain-bin) and bin/stopWebLogic.sh stops.
   "weblogic.Server DOMAIN_DIR" reads DOMAIN_DIR/config/config.xml (+ the JDBC descriptors it names) and serves, for
   the server named by -Dweblogic.Name (default: the domain's admin server), on that server's listen port and on the
   loopback address only, an RMI registry in which the JDK's RMI JMX connector servers are bound as
   weblogic.management.mbeanservers.runtime and, for the admin server, weblogic.management.mbeanservers.domainruntime
   and weblogic.management.mbeanservers.edit: what the stand-in t3 client provider
   (weblogic.management.remote.t3.ClientProvider) reaches for service:jmx:t3://host:port/jndi/NAME.
   The MBeans are the ones the cloning client reads (config beans: weblogic.DomainConfig; services: RuntimeService,
   DomainRuntimeService, DomainRuntime with ServerLifeCycleRuntime State, ServerRuntime DefaultURL, MBeanTypeService,
   EditService, ConfigurationManager startEdit/save/activate). activate writes config.xml and the descriptors back.
   Clients are authenticated as the boot identity (servers/NAME/security/boot.properties, read at start, plain text
   or {AES}) or as a DefaultAuthenticator user of security/DefaultAuthenticatorInit.ldift; anyone else is refused.
   The process writes its pid to servers/NAME/tmp/NAME.pid and logs to servers/NAME/logs/NAME.log;
   "weblogic.Server -stop DOMAIN_DIR" ends the process named by that pid file. A managed server's ServerLifeCycleRuntime
   State is RUNNING while its own stand-in process (started with -Dweblogic.Name) lives, SHUTDOWN otherwise. */
package weblogic;

import static weblogic.DomainConfig.INTEGER;
import static weblogic.DomainConfig.OBJECT_NAME;
import static weblogic.DomainConfig.STRING;
import static weblogic.DomainConfig.STRINGS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.management.remote.rmi.RMIJRMPServerImpl;
import javax.security.auth.Subject;

public class Server {

    static final String LOOPBACK = "127.0.0.1";
    static final String MBEAN_SERVERS = "weblogic.management.mbeanservers.";

    private final Object lock = new Object();
    private final File root;
    private final String name;
    private final boolean admin;
    private volatile DomainConfig active;
    private DomainConfig edit;
    private String currentEditor = "";
    /** when the edit session ends by itself (startEdit's timeout), 0 for never */
    private long editExpiry;
    private int activations;
    private String bootUser;
    private String bootPassword;
    private PrintStream log;

    private final MBeanServer runtime = MBeanServerFactory.newMBeanServer();
    private final MBeanServer domainRuntime = MBeanServerFactory.newMBeanServer();
    private final MBeanServer editServer = MBeanServerFactory.newMBeanServer();
    private final Map<MBeanServer, List<ObjectName>> configNames = new HashMap<MBeanServer, List<ObjectName>>();
    private final List<JMXConnectorServer> connectors = new ArrayList<JMXConnectorServer>();
    private Registry registry;

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && "-stop".equals(args[0])) {
            System.exit(stop(new File(args[1])) ? 0 : 1);
        }
        if (args.length != 1) {
            System.err.println("Usage: [-Dweblogic.Name=SERVER] weblogic.Server DOMAIN_DIR | weblogic.Server -stop DOMAIN_DIR");
            System.exit(2);
        }
        final Server server = start(new File(args[0]));
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.stop();
            }
        });
        new CountDownLatch(1).await();
    }

    private Server(File root) throws Exception {
        this.root = root.getAbsoluteFile().toPath().normalize().toFile();
        this.active = DomainConfig.load(this.root);
        String adminName = active.adminServerName();
        this.name = System.getProperty("weblogic.Name", adminName);
        if (active.server(name) == null) {
            throw new IllegalArgumentException("There is no server " + name + " in " + new File(this.root, "config/config.xml"));
        }
        this.admin = name.equals(adminName);
    }

    /**
     * Starts the server of the domain (the admin server unless -Dweblogic.Name names another) in this JVM.
     */
    public static Server start(File domainDir) throws Exception {
        Server s = new Server(domainDir);
        s.open();
        return s;
    }

    private void open() throws Exception {
        File serverDir = new File(new File(root, "servers"), name);
        new File(serverDir, "logs").mkdirs();
        log = new PrintStream(new FileOutputStream(new File(serverDir, "logs/" + name + ".log"), true), true, "UTF-8");
        readBootIdentity(new File(serverDir, "security/boot.properties"));
        int port = active.listenPort(name);
        String address = DomainConfig.text(active.server(name), "listen-address");
        if (address != null && !address.trim().isEmpty() && !InetAddress.getByName(address.trim()).isLoopbackAddress()) {
            log("Listen address " + address + " is not a loopback address: this stand-in listens on " + LOOPBACK + " only");
        }
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", LOOPBACK);
        }
        LoopbackSocketFactory ssf = new LoopbackSocketFactory();
        registry = LocateRegistry.createRegistry(port, null, ssf);

        runtime.registerMBean(new StandardMBean(ManagementFactory.getRuntimeMXBean(), RuntimeMXBean.class, true),
                              new ObjectName("java.lang:type=Runtime"));
        ObjectName serverRuntime = DomainConfig.on("com.bea", "Name", name, "Type", "ServerRuntime");
        register(runtime, new StandInMBean(service("RuntimeService", "runtime.RuntimeServiceMBean"), lock)
            .attribute("DomainConfiguration", OBJECT_NAME, () -> DomainConfig.domainName(active.domainName()), null)
            .constant("ServerRuntime", OBJECT_NAME, serverRuntime));
        register(runtime, serverRuntime(name, serverRuntime));
        registerConfig(runtime, active, null);
        serve("runtime", runtime, port, ssf);
        if (admin) {
            openAdmin(port, ssf);
        }
        File pid = pidFile(root, name);
        pid.getParentFile().mkdirs();
        Files.write(pid.toPath(), (ProcessHandle.current().pid() + "\n" + root.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
        log("Server " + name + " of domain " + active.domainName() + " (" + root + ") is RUNNING on t3://" + LOOPBACK + ":" + port
            + (admin ? " (admin server)" : ""));
    }

    private void openAdmin(int port, LoopbackSocketFactory ssf) throws Exception {
        ObjectName domainRuntimeName = DomainConfig.on("com.bea", "Name", active.domainName(), "Type", "DomainRuntime");
        register(domainRuntime, new StandInMBean(service("DomainRuntimeService", "domainruntime.DomainRuntimeServiceMBean"), lock)
            .attribute("DomainConfiguration", OBJECT_NAME, () -> DomainConfig.domainName(active.domainName()), null)
            .constant("DomainRuntime", OBJECT_NAME, domainRuntimeName));
        register(domainRuntime, new StandInMBean(domainRuntimeName, lock)
            .operation("lookupServerLifeCycleRuntime", new String[] { STRING }, OBJECT_NAME, args -> lifeCycle((String) args[0])));
        for (String serverName : active.serverNames()) {
            ObjectName on = DomainConfig.on("com.bea", "Name", serverName, "Location", serverName, "Type", "ServerRuntime");
            register(domainRuntime, serverRuntime(serverName, on));
        }
        // the security providers that can export and import their data
        register(domainRuntime, new StandInMBean(service("MBeanTypeService", "MBeanTypeService"), lock)
            .operation("getSubtypes", new String[] { STRING }, STRINGS, args ->
                DomainConfig.EXPORT_MBEAN.equals(args[0]) || DomainConfig.IMPORT_MBEAN.equals(args[0])
                    ? new String[] { DomainConfig.DEFAULT_AUTHENTICATOR_MBEAN } : new String[0]));
        registerConfig(domainRuntime, active, null);

        ObjectName configurationManager = service("ConfigurationManager", "edit.ConfigurationManagerMBean");
        register(editServer, new StandInMBean(service("EditService", "edit.EditServiceMBean"), lock)
            .constant("ConfigurationManager", OBJECT_NAME, configurationManager)
            .attribute("DomainConfiguration", OBJECT_NAME, () -> DomainConfig.domainName(edit.domainName()), null));
        register(editServer, new StandInMBean(configurationManager, lock)
            .attribute("CurrentEditor", STRING, () -> {
                expireEdit();
                return currentEditor;
            }, null)
            .operation("startEdit", new String[] { INTEGER, INTEGER }, OBJECT_NAME, args -> startEdit((Integer) args[1]))
            .operation("save", new String[0], "void", args -> {
                // save only checks that an edit session is open, and the changes stay in memory
                // until activate. WebLogic's save writes them to the domain's pending directory.
                editor().check();
                return null;
            })
            .operation("activate", new String[] { "java.lang.Long" }, OBJECT_NAME, args -> activate()));
        edit = active.copy();
        registerConfig(editServer, edit, editor());
        serve("domainruntime", domainRuntime, port, ssf);
        serve("edit", editServer, port, ssf);
    }

    /** Stops serving: unbinds the connectors, closes the registry and removes the pid file. */
    public void stop() {
        synchronized (lock) {
            for (JMXConnectorServer c : connectors) {
                try {
                    c.stop();
                } catch (IOException e) {
                    log("Stopping a connector failed: " + e);
                }
            }
            connectors.clear();
            if (registry != null) {
                try {
                    UnicastRemoteObject.unexportObject(registry, true);
                } catch (IOException e) {
                    log("Closing the registry failed: " + e);
                }
                registry = null;
                pidFile(root, name).delete();
                log("Server " + name + " is SHUTDOWN");
                log.close();
            }
        }
    }

    /**
     * Ends the stand-in server process of the domain (the admin server unless -Dweblogic.Name names another) named by
     * its pid file, waiting up to a minute for it to exit.
     *
     * @return false when that server is not running
     */
    static boolean stop(File domainDir) throws Exception {
        File root = domainDir.getAbsoluteFile().toPath().normalize().toFile();
        String serverName = System.getProperty("weblogic.Name", DomainConfig.load(root).adminServerName());
        Optional<ProcessHandle> process = process(root, serverName);
        if (!process.isPresent()) {
            System.err.println("Server " + serverName + " of " + root + " is not running");
            return false;
        }
        process.get().destroy();
        process.get().onExit().get(60, TimeUnit.SECONDS);
        System.out.println("Server " + serverName + " of " + root + " is stopped");
        return true;
    }

    private static File pidFile(File root, String serverName) {
        return new File(root, "servers/" + serverName + "/tmp/" + serverName + ".pid");
    }

    /** The live process of the pid file, which names the domain too (a copy of another domain's file is ignored). */
    private static Optional<ProcessHandle> process(File root, String serverName) throws IOException {
        File pid = pidFile(root, serverName);
        if (!pid.isFile()) {
            return Optional.empty();
        }
        List<String> lines = Files.readAllLines(pid.toPath(), StandardCharsets.UTF_8);
        if (lines.size() < 2 || !root.getPath().equals(lines.get(1))) {
            return Optional.empty();
        }
        Optional<ProcessHandle> p = ProcessHandle.of(Long.parseLong(lines.get(0).trim()));
        return p.isPresent() && p.get().isAlive() ? p : Optional.<ProcessHandle>empty();
    }

    private void readBootIdentity(File bootProperties) throws Exception {
        if (!bootProperties.isFile()) {
            log("No " + bootProperties + ": only DefaultAuthenticator users can connect");
            return;
        }
        Properties p = new Properties();
        InputStream in = new FileInputStream(bootProperties);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        bootUser = p.getProperty("username") == null ? null : active.decrypt(p.getProperty("username"));
        bootPassword = p.getProperty("password") == null ? null : active.decrypt(p.getProperty("password"));
    }

    /** ServerRuntime of a server: its name and t3 URL. */
    private StandInMBean serverRuntime(String serverName, ObjectName on) {
        String address = DomainConfig.text(active.server(serverName), "listen-address");
        String host = address == null || address.trim().isEmpty() ? LOOPBACK : address.trim();
        return new StandInMBean(on, lock).constant("Name", STRING, serverName)
                                         .constant("DefaultURL", STRING, "t3://" + host + ":" + active.listenPort(serverName));
    }

    /** ServerLifeCycleRuntime of a server of the domain (registered when first looked up), or null. */
    private ObjectName lifeCycle(final String serverName) throws Exception {
        if (active.server(serverName) == null) {
            return null;
        }
        ObjectName on = DomainConfig.on("com.bea", "Name", serverName, "Type", "ServerLifeCycleRuntime",
                                        "DomainRuntime", active.domainName());
        if (!domainRuntime.isRegistered(on)) {
            register(domainRuntime, new StandInMBean(on, lock)
                .constant("Name", STRING, serverName)
                .attribute("State", STRING,
                           () -> serverName.equals(name) || process(root, serverName).isPresent() ? "RUNNING" : "SHUTDOWN", null));
        }
        return on;
    }

    /** Ends an edit session whose timeout has passed, dropping its changes. */
    private void expireEdit() throws Exception {
        if (!currentEditor.isEmpty() && editExpiry != 0 && System.currentTimeMillis() > editExpiry) {
            log("Edit session of " + currentEditor + " timed out, its changes are dropped");
            currentEditor = "";
            edit = active.copy();
            registerConfig(editServer, edit, editor());
        }
    }

    /**
     * @param timeout milliseconds after which the session ends by itself (-1: never)
     * @return the edit tree's domain, or null when another user is editing
     */
    private ObjectName startEdit(Integer timeout) throws Exception {
        // The first startEdit argument, the wait time, is ignored: a lock held by another user
        // gives null at once. WebLogic waits up to that time and then throws
        // EditTimedOutException.
        expireEdit();
        String user = caller();
        if (!currentEditor.isEmpty() && !currentEditor.equals(user)) {
            log("startEdit by " + user + " refused: " + currentEditor + " is editing");
            return null;
        }
        if (currentEditor.isEmpty()) {
            currentEditor = user;
            // from the files, which offline (WLST) edits may have changed since the server started
            edit = DomainConfig.load(root);
            registerConfig(editServer, edit, editor());
            log("Edit session started by " + user);
        }
        editExpiry = timeout == null || timeout.intValue() <= 0 ? 0 : System.currentTimeMillis() + timeout.intValue();
        return DomainConfig.domainName(edit.domainName());
    }

    private ObjectName activate() throws Exception {
        expireEdit();
        editor().check();
        edit.write();
        active = edit;
        edit = active.copy();
        registerConfig(runtime, active, null);
        registerConfig(domainRuntime, active, null);
        registerConfig(editServer, edit, editor());
        log("Changes of " + currentEditor + " activated: " + new File(root, "config/config.xml") + " written");
        currentEditor = "";
        ObjectName task = DomainConfig.on("com.bea", "Name", "ActivationTask" + (++activations), "Type", "ActivationTask");
        register(editServer, new StandInMBean(task, lock).constant("State", STRING, "STATE_COMMITTED"));
        return task;
    }

    private DomainConfig.Editor editor() {
        return new DomainConfig.Editor() {
            public void check() {
                if (currentEditor.isEmpty()) {
                    throw new IllegalStateException("No edit session: call startEdit first");
                }
            }

            public void changed() throws Exception {
                registerConfig(editServer, edit, this);
            }
        };
    }

    /** The user of the JMX connection making the current call. */
    @SuppressWarnings("removal")
    private static String caller() {
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject != null) {
            for (JMXPrincipal p : subject.getPrincipals(JMXPrincipal.class)) {
                return p.getName();
            }
        }
        return "anonymous";
    }

    /** (Re)registers the configuration MBeans of config in mbs. */
    private void registerConfig(MBeanServer mbs, DomainConfig config, DomainConfig.Editor editor) throws Exception {
        List<ObjectName> old = configNames.get(mbs);
        if (old != null) {
            for (ObjectName on : old) {
                mbs.unregisterMBean(on);
            }
        }
        configNames.put(mbs, config.register(mbs, lock, editor));
    }

    /** com.bea:Name=NAME,Type=weblogic.management.mbeanservers.TYPE */
    private static ObjectName service(String serviceName, String type) throws Exception {
        return DomainConfig.on("com.bea", "Name", serviceName, "Type", MBEAN_SERVERS + type);
    }

    private static void register(MBeanServer mbs, StandInMBean bean) throws Exception {
        mbs.registerMBean(bean, bean.getObjectName());
    }

    private void serve(String serverName, MBeanServer mbs, int port, LoopbackSocketFactory ssf) throws IOException {
        Map<String, Object> env = new HashMap<String, Object>();
        env.put(JMXConnectorServer.AUTHENTICATOR, new Authenticator());
        env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);
        RMIJRMPServerImpl impl = new RMIJRMPServerImpl(port, null, ssf, env);
        RMIConnectorServer connector = new RMIConnectorServer(new JMXServiceURL("rmi", LOOPBACK, port), env, impl, mbs);
        connector.start();
        registry.rebind(MBEAN_SERVERS + serverName, impl.toStub());
        connectors.add(connector);
    }

    private void log(String message) {
        String line = new Date() + " <" + name + "> " + message;
        System.out.println(line);
        if (log != null) {
            log.println(line);
        }
    }

    /** Accepts the boot identity and the DefaultAuthenticator's users. */
    private final class Authenticator implements JMXAuthenticator {
        public Subject authenticate(Object credentials) {
            if (!(credentials instanceof String[]) || ((String[]) credentials).length != 2) {
                throw new SecurityException("A user name and a password are expected");
            }
            String user = ((String[]) credentials)[0];
            String password = ((String[]) credentials)[1];
            boolean accepted;
            try {
                accepted = user != null && password != null
                           && (user.equals(bootUser) && password.equals(bootPassword) || active.checkPassword(user, password));
            } catch (IOException e) {
                throw new SecurityException("Reading the users failed: " + e);
            }
            if (!accepted) {
                log("Authentication of " + user + " denied");
                throw new SecurityException("Authentication for user " + user + " denied");
            }
            // Every accepted user may call every operation here, the edit ones included. WebLogic
            // also limits what a user may call by the user's security role.
            return new Subject(true, Collections.singleton(new JMXPrincipal(user)), Collections.emptySet(), Collections.emptySet());
        }
    }

    /** Server sockets on the loopback address only; equal instances let the registry and connectors share the port. */
    static final class LoopbackSocketFactory implements RMIServerSocketFactory, Serializable {
        private static final long serialVersionUID = 1L;

        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 50, InetAddress.getByName(LOOPBACK));
        }

        public boolean equals(Object o) {
            return o instanceof LoopbackSocketFactory;
        }

        public int hashCode() {
            return LoopbackSocketFactory.class.hashCode();
        }
    }
}
