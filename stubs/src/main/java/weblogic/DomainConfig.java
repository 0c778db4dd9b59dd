/* Stand-in for the WebLogic admin server (a host program, not rebuilt): the domain configuration of the stand-in
   server weblogic.Server. It holds config/config.xml and the JDBC descriptors it names (config/jdbc/*.xml) as DOM
   documents, registers one weblogic.StandInMBean per configuration MBean the cloning client reads (Domain, Server,
   SSL, WebServer, DefaultFileStore, ServerStart, Cluster, Machine, NodeManager, AppDeployment, JDBCSystemResource and
   its descriptor beans, SecurityConfiguration, Realm, security providers, RDBMSSecurityStore), with the attribute
   names, types and defaults the client expects, and writes the documents back when an edit is activated.
   The DefaultAuthenticator's users and groups are the LDIF records of <domain>/security/DefaultAuthenticatorInit.ldift
   (the file the stand-in weblogic.security.utils.AdminAccount writes); exportData/importData copy records between
   that file and an export file. Passwords of JDBC descriptors are "{AES}" + base64(IV + AES/CBC cipher text) under
   the key of security/SerializedSystemIni.dat, as the stand-in weblogic.security.internal.SerializedSystemIni makes
   them. */
package weblogic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * load parses the domain's config.xml into config and each named JDBC descriptor into descriptors.
 * copy gives an independent tree for an edit session, and write saves a tree back to the domain's
 * files. register builds one Registration. Its attribute getters and setters are lambdas over
 * Place objects, so each JMX read or write goes to the DOM at call time, and a missing element is
 * created only on the first write. Edit operations and setters exist only when an Editor is given,
 * and each calls its check first. The LDIF helpers read the user store file again on each call
 * rather than caching it.
 */
public class DomainConfig {

    static final String STRING = "java.lang.String";
    static final String INTEGER = "java.lang.Integer";
    static final String BOOLEAN = "java.lang.Boolean";
    static final String STRINGS = "[Ljava.lang.String;";
    static final String OBJECT_NAME = "javax.management.ObjectName";
    static final String OBJECT_NAMES = "[Ljavax.management.ObjectName;";

    static final String EXPORT_MBEAN = "weblogic.management.security.ExportMBean";
    static final String IMPORT_MBEAN = "weblogic.management.security.ImportMBean";
    static final String DEFAULT_AUTHENTICATOR_MBEAN = "weblogic.security.providers.authentication.DefaultAuthenticatorMBean";

    private static final String JDBC_NS = "http://xmlns.oracle.com/weblogic/jdbc-data-source";
    private static final String USER_STORE = "security/DefaultAuthenticatorInit.ldift";

    /** The calls an edit session makes back into the server. */
    interface Editor {
        /** @throws IllegalStateException when no edit session is open */
        void check();

        /** Registers the edit beans again after beans were created. */
        void changed() throws Exception;
    }

    final File root;
    Document config;
    /** descriptor documents by their descriptor-file-name (relative to config/) */
    final Map<String, Document> descriptors = new LinkedHashMap<String, Document>();

    private DomainConfig(File root) {
        this.root = root;
    }

    /** Reads config/config.xml of the domain and the JDBC descriptors it names. */
    static DomainConfig load(File root) throws Exception {
        DomainConfig c = new DomainConfig(root);
        c.config = parse(new File(root, "config/config.xml"));
        for (Element res : children(c.config.getDocumentElement(), "jdbc-system-resource")) {
            String file = text(res, "descriptor-file-name");
            if (file != null) {
                c.descriptors.put(file, parse(new File(new File(root, "config"), file)));
            }
        }
        return c;
    }

    /** A deep copy (the edit tree). */
    DomainConfig copy() throws Exception {
        DomainConfig c = new DomainConfig(root);
        c.config = copy(config);
        for (Map.Entry<String, Document> e : descriptors.entrySet()) {
            c.descriptors.put(e.getKey(), copy(e.getValue()));
        }
        return c;
    }

    /** Writes config.xml and the descriptors back to the domain. */
    void write() throws Exception {
        write(config, new File(root, "config/config.xml"));
        for (Map.Entry<String, Document> e : descriptors.entrySet()) {
            write(e.getValue(), new File(new File(root, "config"), e.getKey()));
        }
    }

    String domainName() {
        return text(config.getDocumentElement(), "name");
    }

    String adminServerName() {
        return text(config.getDocumentElement(), "admin-server-name");
    }

    Element server(String name) {
        return named(config.getDocumentElement(), "server", name);
    }

    List<String> serverNames() {
        List<String> names = new ArrayList<String>();
        for (Element s : children(config.getDocumentElement(), "server")) {
            names.add(text(s, "name"));
        }
        return names;
    }

    /** Listen port of a server (default 7001). */
    int listenPort(String serverName) {
        String port = text(server(serverName), "listen-port");
        return port == null ? 7001 : Integer.parseInt(port.trim());
    }

    // ---------------------------------------------------------------- MBeans

    /**
     * Registers the configuration MBeans in mbs.
     *
     * @param editor null for a read-only tree (runtime and domain-runtime servers)
     * @return the names registered
     */
    List<ObjectName> register(MBeanServer mbs, Object lock, Editor editor) throws Exception {
        return new Registration(mbs, lock, editor).registerAll();
    }

    static ObjectName domainName(String domain) throws Exception {
        return on("com.bea", "Name", domain, "Type", "Domain");
    }

    static ObjectName serverName(String server) throws Exception {
        return on("com.bea", "Name", server, "Type", "Server");
    }

    /** Builds domain:k1=v1,k2=v2,... quoting the values that need it. */
    static ObjectName on(String domain, String... keysAndValues) throws Exception {
        StringBuilder sb = new StringBuilder(domain).append(':');
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String v = keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1];
            if (v.matches(".*[,=:\"*?\\n].*")) {
                v = ObjectName.quote(v);
            }
            sb.append(i == 0 ? "" : ",").append(keysAndValues[i]).append('=').append(v);
        }
        return new ObjectName(sb.toString());
    }

    /**
     * An element a bean reads and writes: a fixed one, or the child tag of a parent place, made when first written
     * (with a name child when name is given).
     */
    private static final class Place {
        final Element fixed;
        final Place parent;
        final String tag;
        final String name;

        Place(Element fixed, Place parent, String tag, String name) {
            this.fixed = fixed;
            this.parent = parent;
            this.tag = tag;
            this.name = name;
        }

        Element get() {
            return fixed != null ? fixed : child(parent.get(), tag);
        }

        Element getOrCreate() {
            Element e = get();
            if (e == null) {
                e = addChild(parent.getOrCreate(), tag);
                if (name != null) {
                    setText(e, "name", name);
                }
            }
            return e;
        }
    }

    private static Place at(Element e) {
        return new Place(e, null, null, null);
    }

    private static Place under(Element parent, String tag, String name) {
        return new Place(null, at(parent), tag, name);
    }

    private final class Registration {
        final MBeanServer mbs;
        final Object lock;
        final Editor editor;
        final List<ObjectName> names = new ArrayList<ObjectName>();
        final Element domain = config.getDocumentElement();
        final String domainName = domainName();

        Registration(MBeanServer mbs, Object lock, Editor editor) {
            this.mbs = mbs;
            this.lock = lock;
            this.editor = editor;
        }

        List<ObjectName> registerAll() throws Exception {
            StandInMBean d = bean(domainName(domainName), "Domain", at(domain));
            d.constant("RootDirectory", STRING, root.getPath());
            textAttr(d, at(domain), "AdminServerName", "admin-server-name", STRING, null);
            list(d, "Servers", domain, "server", "Server");
            list(d, "Clusters", domain, "cluster", "Cluster");
            list(d, "Machines", domain, "machine", "Machine");
            list(d, "AppDeployments", domain, "app-deployment", "AppDeployment");
            list(d, "JDBCSystemResources", domain, "jdbc-system-resource", "JDBCSystemResource");
            final ObjectName securityName = on("com.bea", "Name", domainName, "Type", "SecurityConfiguration");
            d.constant("SecurityConfiguration", OBJECT_NAME, securityName);
            if (editor != null) {
                d.operation("createJDBCSystemResource", new String[] { STRING }, OBJECT_NAME, args -> {
                    editor.check();
                    String name = (String) args[0];
                    if (named(domain, "jdbc-system-resource", name) != null) {
                        throw new IllegalArgumentException("A JDBCSystemResource " + name + " exists already");
                    }
                    Element res = addChild(domain, "jdbc-system-resource");
                    setText(res, "name", name);
                    String file = "jdbc/" + name + "-jdbc.xml";
                    setText(res, "descriptor-file-name", file);
                    Document descriptor = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    Element ds = descriptor.createElementNS(JDBC_NS, "jdbc-data-source");
                    descriptor.appendChild(ds);
                    setText(ds, "name", name);
                    descriptors.put(file, descriptor);
                    editor.changed();
                    return typed("JDBCSystemResource", name);
                });
            }
            for (Element s : children(domain, "server")) {
                registerServer(s);
            }
            for (Element c : children(domain, "cluster")) {
                registerCluster(c);
            }
            for (Element m : children(domain, "machine")) {
                String name = text(m, "name");
                StandInMBean machine = bean(typed("Machine", name), "Machine", at(m));
                ObjectName nm = on("com.bea", "Name", name, "Type", "NodeManager", "Machine", name);
                machine.constant("NodeManager", OBJECT_NAME, nm);
                StandInMBean nodeManager = bean(nm, "NodeManager", null);
                nodeManager.constant("Name", STRING, name);
                textAttr(nodeManager, under(m, "node-manager", name), "ListenAddress", "listen-address", STRING, "localhost");
                textAttr(nodeManager, under(m, "node-manager", name), "ListenPort", "listen-port", INTEGER, 5556);
            }
            for (Element a : children(domain, "app-deployment")) {
                registerAppDeployment(a);
            }
            for (Element r : children(domain, "jdbc-system-resource")) {
                registerJdbcSystemResource(r);
            }
            registerSecurity(securityName);
            return names;
        }

        void registerServer(final Element s) throws Exception {
            final String name = text(s, "name");
            StandInMBean b = bean(serverName(name), "Server", at(s));
            Place p = at(s);
            textAttr(b, p, "ListenAddress", "listen-address", STRING, null);
            textAttr(b, p, "ListenPortEnabled", "listen-port-enabled", BOOLEAN, Boolean.TRUE);
            textAttr(b, p, "ListenPort", "listen-port", INTEGER, 7001);
            textAttr(b, p, "KeyStores", "key-stores", STRING, "DemoIdentityAndDemoTrust");
            textAttr(b, p, "CustomIdentityKeyStoreFileName", "custom-identity-key-store-file-name", STRING, null);
            textAttr(b, p, "CustomIdentityKeyStoreType", "custom-identity-key-store-type", STRING, null);
            textAttr(b, p, "CustomTrustKeyStoreFileName", "custom-trust-key-store-file-name", STRING, null);
            textAttr(b, p, "CustomTrustKeyStoreType", "custom-trust-key-store-type", STRING, null);
            // the domain-wide administration port values unless the server sets its own
            b.attribute("AdministrationPortEnabled", BOOLEAN, () -> {
                String v = text(s, "administration-port-enabled");
                v = v != null ? v : text(domain, "administration-port-enabled");
                return Boolean.valueOf(v != null && Boolean.parseBoolean(v.trim()));
            }, setter(p, "administration-port-enabled"));
            b.attribute("AdministrationPort", INTEGER, () -> {
                String v = text(s, "administration-port");
                v = v != null ? v : text(domain, "administration-port");
                return Integer.valueOf(v == null ? 9002 : Integer.parseInt(v.trim()));
            }, setter(p, "administration-port"));
            reference(b, s, "Cluster", "cluster", "Cluster");
            reference(b, s, "Machine", "machine", "Machine");
            String[][] children = { { "SSL", "ssl" }, { "WebServer", "web-server" }, { "DefaultFileStore", "default-file-store" },
                                    { "ServerStart", "server-start" } };
            for (String[] c : children) {
                ObjectName childName = on("com.bea", "Name", name, "Type", c[0], "Server", name);
                b.constant(c[0], OBJECT_NAME, childName);
                StandInMBean child = bean(childName, c[0], null);
                child.constant("Name", STRING, name);
                Place cp = under(s, c[1], name);
                if ("SSL".equals(c[0])) {
                    textAttr(child, cp, "Enabled", "enabled", BOOLEAN, Boolean.FALSE);
                    textAttr(child, cp, "ListenPort", "listen-port", INTEGER, 7002);
                    textAttr(child, cp, "ServerPrivateKeyAlias", "server-private-key-alias", STRING, null);
                } else if ("WebServer".equals(c[0])) {
                    textAttr(child, cp, "FrontendHost", "frontend-host", STRING, null);
                    textAttr(child, cp, "FrontendHTTPPort", "frontend-http-port", INTEGER, 0);
                } else if ("DefaultFileStore".equals(c[0])) {
                    textAttr(child, cp, "Directory", "directory", STRING, null);
                } else {
                    textAttr(child, cp, "Arguments", "arguments", STRING, null);
                }
            }
        }

        void registerCluster(Element c) throws Exception {
            final String name = text(c, "name");
            StandInMBean b = bean(typed("Cluster", name), "Cluster", at(c));
            Place p = at(c);
            b.attribute("Servers", OBJECT_NAMES, () -> {
                List<ObjectName> servers = new ArrayList<ObjectName>();
                for (Element s : children(domain, "server")) {
                    if (name.equals(text(s, "cluster"))) {
                        servers.add(serverName(text(s, "name")));
                    }
                }
                return servers.toArray(new ObjectName[0]);
            }, null);
            textAttr(b, p, "ClusterMessagingMode", "cluster-messaging-mode", STRING, "unicast");
            textAttr(b, p, "ClusterAddress", "cluster-address", STRING, null);
            textAttr(b, p, "ClusterBroadcastChannel", "cluster-broadcast-channel", STRING, null);
            textAttr(b, p, "MulticastAddress", "multicast-address", STRING, "239.192.0.0");
            textAttr(b, p, "MulticastPort", "multicast-port", INTEGER, 7001);
            textAttr(b, p, "FrontendHost", "frontend-host", STRING, null);
            textAttr(b, p, "FrontendHTTPPort", "frontend-http-port", INTEGER, 0);
        }

        void registerAppDeployment(final Element a) throws Exception {
            String name = text(a, "name");
            StandInMBean b = bean(typed("AppDeployment", name), "AppDeployment", at(a));
            // a versioned application is named <application>#<version>
            b.attribute("ApplicationName", STRING, () -> {
                String n = text(a, "name");
                return n.indexOf('#') < 0 ? n : n.substring(0, n.indexOf('#'));
            }, null);
            b.attribute("VersionIdentifier", STRING, () -> {
                String v = text(a, "version-identifier");
                String n = text(a, "name");
                return v != null ? v : n.indexOf('#') < 0 ? null : n.substring(n.indexOf('#') + 1);
            }, null);
            textAttr(b, at(a), "ModuleType", "module-type", STRING, null);
            // plan-path is relative to plan-dir, which is relative to the domain directory
            b.attribute("AbsolutePlanPath", STRING, () -> {
                String plan = text(a, "plan-path");
                if (plan == null) {
                    return null;
                }
                File f = new File(plan);
                if (!f.isAbsolute()) {
                    String dir = text(a, "plan-dir");
                    File base = dir == null ? root : new File(dir).isAbsolute() ? new File(dir) : new File(root, dir);
                    f = new File(base, plan);
                }
                return f.getAbsolutePath();
            }, null);
            targets(b, a);
        }

        void registerJdbcSystemResource(final Element r) throws Exception {
            final String name = text(r, "name");
            StandInMBean b = bean(typed("JDBCSystemResource", name), "JDBCSystemResource", at(r));
            targets(b, r);
            if (editor != null) {
                b.operation("addTarget", new String[] { OBJECT_NAME }, "void", args -> {
                    editor.check();
                    String target = ((ObjectName) args[0]).getKeyProperty("Name");
                    String t = text(r, "target");
                    if (t == null || t.trim().isEmpty()) {
                        setText(r, "target", target);
                    } else if (!Arrays.asList(t.split(",")).contains(target)) {
                        setText(r, "target", t + "," + target);
                    }
                    return null;
                });
            }
            Document descriptor = descriptors.get(text(r, "descriptor-file-name"));
            if (descriptor == null) {
                return;
            }
            final Element ds = descriptor.getDocumentElement();
            ObjectName resource = on("com.bea", "Name", name, "Type", "JDBCDataSource", "JDBCSystemResource", name);
            b.constant("JDBCResource", OBJECT_NAME, resource);
            StandInMBean dsBean = bean(resource, null, at(ds));
            String[][] parts = { { "JDBCDataSourceParams", "jdbc-data-source-params" }, { "JDBCDriverParams", "jdbc-driver-params" },
                                 { "JDBCOracleParams", "jdbc-oracle-params" } };
            for (String[] part : parts) {
                dsBean.constant(part[0], OBJECT_NAME, on("com.bea", "Name", name, "Type", part[0], "JDBCSystemResource", name));
            }
            final Place params = under(ds, "jdbc-data-source-params", null);
            StandInMBean dsParams = bean(on("com.bea", "Name", name, "Type", parts[0][0], "JDBCSystemResource", name), null, null);
            textAttr(dsParams, params, "DataSourceList", "data-source-list", STRING, null);
            textAttr(dsParams, params, "GlobalTransactionsProtocol", "global-transactions-protocol", STRING, "TwoPhaseCommit");
            dsParams.attribute("JNDINames", STRINGS, () -> {
                List<String> jndi = new ArrayList<String>();
                if (params.get() != null) {
                    for (Element j : children(params.get(), "jndi-name")) {
                        jndi.add(j.getTextContent().trim());
                    }
                }
                return jndi.toArray(new String[0]);
            }, null);
            if (editor != null) {
                dsParams.operation("addJNDIName", new String[] { STRING }, "void", args -> {
                    editor.check();
                    addChild(params.getOrCreate(), "jndi-name").setTextContent((String) args[0]);
                    return null;
                });
            }
            final Place driver = under(ds, "jdbc-driver-params", null);
            StandInMBean driverBean = bean(on("com.bea", "Name", name, "Type", parts[1][0], "JDBCSystemResource", name), null, null);
            textAttr(driverBean, driver, "Url", "url", STRING, null);
            textAttr(driverBean, driver, "DriverName", "driver-name", STRING, null);
            // clear text only while the domain allows clear-text credential access
            driverBean.attribute("Password", STRING, () -> {
                String enabled = text(child(domain, "security-configuration"), "clear-text-credential-access-enabled");
                String encrypted = driver.get() == null ? null : text(driver.get(), "password-encrypted");
                return encrypted == null || enabled == null || !Boolean.parseBoolean(enabled.trim()) ? null : decrypt(encrypted);
            }, editor == null ? null : v -> {
                editor.check();
                setText(driver.getOrCreate(), "password-encrypted", v == null ? null : encrypt((String) v));
            });
            final ObjectName properties = on("com.bea", "Name", name, "Type", "JDBCProperties", "JDBCSystemResource", name);
            driverBean.constant("Properties", OBJECT_NAME, properties);
            final Place props = new Place(null, driver, "properties", null);
            StandInMBean propsBean = bean(properties, null, null);
            propsBean.attribute("Properties", OBJECT_NAMES, () -> {
                List<ObjectName> list = new ArrayList<ObjectName>();
                if (props.get() != null) {
                    for (Element prop : children(props.get(), "property")) {
                        list.add(on("com.bea", "Name", text(prop, "name"), "Type", "JDBCProperty", "JDBCSystemResource", name));
                    }
                }
                return list.toArray(new ObjectName[0]);
            }, null);
            if (editor != null) {
                propsBean.operation("createProperty", new String[] { STRING }, OBJECT_NAME, args -> {
                    editor.check();
                    Element prop = addChild(props.getOrCreate(), "property");
                    setText(prop, "name", (String) args[0]);
                    editor.changed();
                    return on("com.bea", "Name", (String) args[0], "Type", "JDBCProperty", "JDBCSystemResource", name);
                });
            }
            if (props.get() != null) {
                for (Element prop : children(props.get(), "property")) {
                    ObjectName propName = on("com.bea", "Name", text(prop, "name"), "Type", "JDBCProperty", "JDBCSystemResource", name);
                    StandInMBean propBean = bean(propName, null, at(prop));
                    textAttr(propBean, at(prop), "Value", "value", STRING, null);
                }
            }
            Place oracle = under(ds, "jdbc-oracle-params", null);
            StandInMBean oracleBean = bean(on("com.bea", "Name", name, "Type", parts[2][0], "JDBCSystemResource", name), null, null);
            textAttr(oracleBean, oracle, "OnsNodeList", "ons-node-list", STRING, null);
            textAttr(oracleBean, oracle, "OnsWalletFile", "ons-wallet-file", STRING, null);
        }

        void registerSecurity(ObjectName securityName) throws Exception {
            final Element sec = child(domain, "security-configuration");
            Place p = under(domain, "security-configuration", domainName);
            StandInMBean b = bean(securityName, null, null);
            b.constant("Name", STRING, domainName);
            textAttr(b, p, "ClearTextCredentialAccessEnabled", "clear-text-credential-access-enabled", BOOLEAN, Boolean.FALSE);
            textAttr(b, p, "NodeManagerUsername", "node-manager-username", STRING, null);
            b.attribute("NodeManagerPassword", STRING, () -> null, editor == null ? null : v -> {
                editor.check();
                setText(p.getOrCreate(), "node-manager-password-encrypted", v == null ? null : encrypt((String) v));
            });
            List<ObjectName> realms = new ArrayList<ObjectName>();
            if (sec != null) {
                for (Element r : children(sec, "realm")) {
                    realms.add(registerRealm(r));
                }
            }
            b.constant("Realms", OBJECT_NAMES, realms.toArray(new ObjectName[0]));
            String defaultRealm = sec == null ? null : text(sec, "default-realm");
            b.constant("DefaultRealm", OBJECT_NAME,
                       on("com.bea", "Name", defaultRealm == null ? "myrealm" : defaultRealm, "Type", "Realm"));
        }

        ObjectName registerRealm(Element r) throws Exception {
            String realm = text(r, "name");
            ObjectName realmName = on("com.bea", "Name", realm, "Type", "Realm");
            StandInMBean b = bean(realmName, null, at(r));
            String[][] kinds = { { "AuthenticationProviders", "authentication-provider" }, { "Authorizers", "authorizer" },
                                 { "RoleMappers", "role-mapper" }, { "CredentialMappers", "credential-mapper" } };
            for (String[] kind : kinds) {
                List<ObjectName> providers = new ArrayList<ObjectName>();
                for (Element provider : children(r, kind[1])) {
                    providers.add(registerProvider(realm, provider));
                }
                b.constant(kind[0], OBJECT_NAMES, providers.toArray(new ObjectName[0]));
            }
            Element adjudicator = child(r, "adjudicator");
            b.constant("Adjudicator", OBJECT_NAME, adjudicator == null ? null : registerProvider(realm, adjudicator));
            Element store = child(r, "rdbms-security-store");
            ObjectName storeName = null;
            if (store != null) {
                storeName = on("com.bea", "Name", realm, "Type", "RDBMSSecurityStore", "Realm", realm);
                StandInMBean s = bean(storeName, null, null);
                s.constant("Name", STRING, text(store, "name") == null ? realm : text(store, "name"));
                textAttr(s, at(store), "Username", "username", STRING, null);
                textAttr(s, at(store), "ConnectionURL", "connection-url", STRING, null);
                textAttr(s, at(store), "DriverName", "driver-name", STRING, null);
            }
            b.constant("RDBMSSecurityStore", OBJECT_NAME, storeName);
            return realmName;
        }

        /** A provider's kind is its xsi:type, e.g. wls:default-authenticatorType. */
        ObjectName registerProvider(String realm, Element provider) throws Exception {
            String name = text(provider, "name");
            ObjectName on = on("Security", "Name", realm + name);
            StandInMBean b = bean(on, null, at(provider));
            String xsiType = provider.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
            String kind = xsiType.substring(xsiType.indexOf(':') + 1).replaceFirst("Type$", "");
            if ("default-authenticator".equals(kind)) {
                b.interfaceClassName(DEFAULT_AUTHENTICATOR_MBEAN);
                b.constant("ProviderClassName", STRING, "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl");
                b.constant("SupportedExportFormats", STRINGS, new String[] { "DefaultAtn" });
                b.constant("SupportedExportConstraints", STRINGS, new String[] { "users", "groups" });
                // The Properties argument, args[2], is ignored here, so every record of the store
                // is exported. WebLogic's DefaultAuthenticator reads the users and groups
                // constraints from it to choose what to export.
                b.operation("exportData", new String[] { STRING, STRING, "java.util.Properties" }, "void", args -> {
                    exportUsers((String) args[0], (String) args[1]);
                    return null;
                });
                b.operation("importData", new String[] { STRING, STRING, "java.util.Properties" }, "void", args -> {
                    importUsers((String) args[0], (String) args[1]);
                    return null;
                });
                b.operation("userExists", new String[] { STRING }, BOOLEAN, args -> Boolean.valueOf(findUser((String) args[0]) != null));
                b.operation("addMemberToGroup", new String[] { STRING, STRING }, "void", args -> {
                    addMemberToGroup((String) args[0], (String) args[1]);
                    return null;
                });
                return on;
            }
            StringBuilder camel = new StringBuilder();
            for (String part : kind.split("-")) {
                camel.append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            String simple = camel.toString().replace("Ldap", "LDAP");
            b.interfaceClassName("weblogic.security.providers." + simple + "MBean");
            b.constant("ProviderClassName", STRING, "weblogic.security.providers." + simple + "ProviderImpl");
            if ("ldap-authenticator".equals(kind)) {
                b.interfaceClassName("weblogic.security.providers.authentication.LDAPAuthenticatorMBean");
                b.constant("ProviderClassName", STRING, "weblogic.security.providers.authentication.LDAPAuthenticationProviderImpl");
                Place p = at(provider);
                textAttr(b, p, "Host", "host", STRING, "localhost");
                textAttr(b, p, "Port", "port", INTEGER, 389);
                textAttr(b, p, "Principal", "principal", STRING, null);
                textAttr(b, p, "UserBaseDN", "user-base-dn", STRING, null);
                textAttr(b, p, "GroupBaseDN", "group-base-dn", STRING, null);
                textAttr(b, p, "UserObjectClass", "user-object-class", STRING, "person");
                textAttr(b, p, "GuidAttribute", "guid-attribute", STRING, null);
            }
            return on;
        }

        /** Registers a bean with, when place is given, its Name (and Type when type is given) attributes. */
        StandInMBean bean(ObjectName on, String type, Place place) throws Exception {
            StandInMBean b = new StandInMBean(on, lock);
            if (place != null) {
                textAttr(b, place, "Name", "name", STRING, null);
            }
            if (type != null) {
                b.constant("Type", STRING, type);
            }
            mbs.registerMBean(b, on);
            names.add(on);
            return b;
        }

        ObjectName typed(String type, String name) throws Exception {
            return on("com.bea", "Name", name, "Type", type);
        }

        void textAttr(StandInMBean b, final Place p, String attr, final String tag, final String type, final Object dflt) {
            b.attribute(attr, type, () -> {
                Element e = p.get();
                String t = e == null ? null : DomainConfig.text(e, tag);
                if (t == null) {
                    return dflt;
                }
                t = t.trim();
                return INTEGER.equals(type) ? Integer.valueOf(t) : BOOLEAN.equals(type) ? Boolean.valueOf(t) : t;
            }, setter(p, tag));
        }

        StandInMBean.Setter setter(final Place p, final String tag) {
            if (editor == null) {
                return null;
            }
            return v -> {
                editor.check();
                setText(p.getOrCreate(), tag, v == null ? null : String.valueOf(v));
            };
        }

        /** ObjectName[] of the children of parent with the tag, named by their name. */
        void list(StandInMBean b, String attr, final Element parent, final String tag, final String type) {
            b.attribute(attr, OBJECT_NAMES, () -> {
                List<ObjectName> list = new ArrayList<ObjectName>();
                for (Element c : children(parent, tag)) {
                    list.add(typed(type, text(c, "name")));
                }
                return list.toArray(new ObjectName[0]);
            }, null);
        }

        /** An ObjectName attribute naming another bean through the text of a child element (null when absent). */
        void reference(StandInMBean b, final Element e, String attr, final String tag, final String type) {
            b.attribute(attr, OBJECT_NAME, () -> {
                String n = DomainConfig.text(e, tag);
                return n == null || n.trim().isEmpty() ? null : typed(type, n.trim());
            }, null);
        }

        /** Targets: the servers and clusters named in the comma-separated target element. */
        void targets(StandInMBean b, final Element e) {
            b.attribute("Targets", OBJECT_NAMES, () -> {
                List<ObjectName> list = new ArrayList<ObjectName>();
                String t = DomainConfig.text(e, "target");
                if (t != null) {
                    for (String n : t.split(",")) {
                        n = n.trim();
                        if (named(domain, "server", n) != null) {
                            list.add(serverName(n));
                        } else if (named(domain, "cluster", n) != null) {
                            list.add(typed("Cluster", n));
                        }
                    }
                }
                return list.toArray(new ObjectName[0]);
            }, null);
        }
    }

    // ---------------------------------------------------------------- DefaultAuthenticator users and groups

    /** The user record (uid=user) of the DefaultAuthenticator, or null. */
    Map<String, List<String>> findUser(String user) throws IOException {
        for (Map<String, List<String>> record : readLdif(new File(root, USER_STORE))) {
            List<String> uid = record.get("uid");
            if (uid != null && uid.contains(user)) {
                return record;
            }
        }
        return null;
    }

    /** Whether the DefaultAuthenticator has the user with this password ({SSHA256} salted hash or clear text). */
    boolean checkPassword(String user, String password) throws IOException {
        Map<String, List<String>> record = findUser(user);
        List<String> stored = record == null ? null : record.get("userpassword");
        if (stored == null) {
            return false;
        }
        for (String s : stored) {
            if (s.startsWith("{SSHA256}")) {
                byte[] raw = Base64.getDecoder().decode(s.substring("{SSHA256}".length()));
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    md.update(password.getBytes(StandardCharsets.UTF_8));
                    md.update(raw, 32, raw.length - 32);
                    if (MessageDigest.isEqual(md.digest(), Arrays.copyOf(raw, 32))) {
                        return true;
                    }
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            } else if (s.equals(password)) {
                return true;
            }
        }
        return false;
    }

    private void exportUsers(String format, String file) throws IOException {
        checkFormat(format);
        writeLdif(readLdif(new File(root, USER_STORE)), new File(file));
    }

    /** Adds the records of the file whose DN the store does not have yet. */
    private void importUsers(String format, String file) throws IOException {
        checkFormat(format);
        File store = new File(root, USER_STORE);
        List<Map<String, List<String>>> records = readLdif(store);
        for (Map<String, List<String>> r : readLdif(new File(file))) {
            if (find(records, r.get("dn").get(0)) == null) {
                records.add(r);
            }
        }
        writeLdif(records, store);
    }

    /**
     * Makes the user or group member a member of the group: a uniquemember of the group's record and, for a user, a
     * wlsMemberOf of the user's record.
     */
    private void addMemberToGroup(String group, String member) throws IOException {
        File store = new File(root, USER_STORE);
        List<Map<String, List<String>>> records = readLdif(store);
        Map<String, List<String>> groupRecord = findByName(records, "cn", group);
        if (groupRecord == null) {
            // WebLogic's addMemberToGroup reports an unknown group or member with
            // NameNotFoundException. This stub throws IllegalArgumentException instead.
            throw new IllegalArgumentException("There is no group " + group);
        }
        Map<String, List<String>> user = findByName(records, "uid", member);
        Map<String, List<String>> memberRecord = user != null ? user : findByName(records, "cn", member);
        if (memberRecord == null) {
            throw new IllegalArgumentException("There is no user or group " + member);
        }
        addValue(groupRecord, "uniquemember", memberRecord.get("dn").get(0));
        if (user != null) {
            addValue(user, "wlsmemberof", groupRecord.get("dn").get(0));
        }
        writeLdif(records, store);
    }

    private static Map<String, List<String>> find(List<Map<String, List<String>>> records, String dn) {
        for (Map<String, List<String>> r : records) {
            if (r.get("dn").get(0).equalsIgnoreCase(dn)) {
                return r;
            }
        }
        return null;
    }

    /** The record whose attribute (uid or cn) has the value. */
    private static Map<String, List<String>> findByName(List<Map<String, List<String>>> records, String attr, String value) {
        for (Map<String, List<String>> r : records) {
            if (r.get(attr) != null && r.get(attr).contains(value)) {
                return r;
            }
        }
        return null;
    }

    private static void addValue(Map<String, List<String>> record, String attr, String value) {
        List<String> values = record.get(attr);
        if (values == null) {
            values = new ArrayList<String>();
            record.put(attr, values);
        }
        if (!values.contains(value)) {
            values.add(value);
        }
    }

    private static void writeLdif(List<Map<String, List<String>>> records, File file) throws IOException {
        StringBuilder out = new StringBuilder();
        for (Map<String, List<String>> r : records) {
            appendRecord(out, r);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void checkFormat(String format) {
        if (!"DefaultAtn".equals(format)) {
            throw new IllegalArgumentException("Unsupported format " + format + ", the DefaultAuthenticator supports DefaultAtn");
        }
    }

    private static void appendRecord(StringBuilder out, Map<String, List<String>> record) {
        for (Map.Entry<String, List<String>> e : record.entrySet()) {
            for (String v : e.getValue()) {
                out.append(e.getKey()).append(": ").append(v).append('\n');
            }
        }
        out.append('\n');
    }

    /**
     * Reads LDIF records (blank-line separated "name: value" lines; "name:: base64"; lines starting with a blank
     * continue the previous one; # comments). Attribute names are lower-cased; "dn" comes first.
     */
    static List<Map<String, List<String>>> readLdif(File file) throws IOException {
        List<Map<String, List<String>>> records = new ArrayList<Map<String, List<String>>>();
        if (!file.isFile()) {
            return records;
        }
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new StringReader(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.startsWith(" ") && !lines.isEmpty() && !lines.get(lines.size() - 1).isEmpty()) {
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + line.substring(1));
            } else if (!line.startsWith("#")) {
                lines.add(line);
            }
        }
        lines.add("");
        Map<String, List<String>> record = new LinkedHashMap<String, List<String>>();
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                if (record.containsKey("dn")) {
                    records.add(record);
                }
                record = new LinkedHashMap<String, List<String>>();
                continue;
            }
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new IOException("Not an LDIF line in " + file + ": " + line);
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ENGLISH);
            String value = line.substring(colon + 1);
            if (value.startsWith(":")) {
                value = new String(Base64.getDecoder().decode(value.substring(1).trim()), StandardCharsets.UTF_8);
            } else {
                value = value.trim();
            }
            List<String> values = record.get(key);
            if (values == null) {
                values = new ArrayList<String>();
                record.put(key, values);
            }
            values.add(value);
        }
        return records;
    }

    // ---------------------------------------------------------------- passwords

    private SecretKeySpec key() throws IOException, GeneralSecurityException {
        File ini = new File(root, "security/SerializedSystemIni.dat");
        if (!ini.isFile()) {
            throw new FileNotFoundException("No key material: " + ini + " does not exist");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(ini.toPath()));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    String encrypt(String clear) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(clear.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return "{AES}" + Base64.getEncoder().encodeToString(out);
    }

    /** Text without the {AES} prefix is taken as clear text. */
    String decrypt(String text) throws Exception {
        if (!text.startsWith("{AES}")) {
            return text;
        }
        byte[] raw = Base64.getDecoder().decode(text.substring("{AES}".length()));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- DOM

    static Document parse(File file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(file);
    }

    private static Document copy(Document doc) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document copy = f.newDocumentBuilder().newDocument();
        copy.appendChild(copy.importNode(doc.getDocumentElement(), true));
        return copy;
    }

    private static void write(Document doc, File file) throws Exception {
        file.getParentFile().mkdirs();
        doc.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(file));
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && tag.equals(localName(n))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static Element child(Element parent, String tag) {
        List<Element> list = parent == null ? new ArrayList<Element>() : children(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Text of the first child with the tag, or null. */
    static String text(Element parent, String tag) {
        Element e = child(parent, tag);
        return e == null ? null : e.getTextContent();
    }

    static Element named(Element parent, String tag, String name) {
        for (Element e : children(parent, tag)) {
            if (name.equals(text(e, "name"))) {
                return e;
            }
        }
        return null;
    }

    /** Sets the text of the child with the tag, adding it if missing; null removes it. */
    static void setText(Element parent, String tag, String value) {
        Element e = child(parent, tag);
        if (value == null) {
            if (e != null) {
                parent.removeChild(e);
            }
            return;
        }
        if (e == null) {
            e = addChild(parent, tag);
        }
        e.setTextContent(value);
    }

    /** Appends a child element in the namespace (and with the prefix) of the parent's first child, else the parent's. */
    static Element addChild(Element parent, String tag) {
        Element model = null;
        for (Node n = parent.getFirstChild(); n != null && model == null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                model = (Element) n;
            }
        }
        Node ns = model != null ? model : parent;
        String qname = ns.getPrefix() == null ? tag : ns.getPrefix() + ":" + tag;
        Element e = parent.getOwnerDocument().createElementNS(ns.getNamespaceURI(), qname);
        parent.appendChild(e);
        return e;
    }
}
