/*
 * Starts an admin server on a free local port over a minimal domain written into a temporary
 * folder, then runs the cloning client's JMX code against it. One test reads servers, the LDAP
 * authenticator and deployed applications through a runtime connection. The other creates a data
 * source, checks the rewritten config.xml and descriptor, and reads the new data source back. The
 * cached runtime connection in WLSUtil is cleared around each test so no connection to an earlier
 * server is reused.
 */
package oracle.as.t2p.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import javax.management.MBeanServerConnection;

import oracle.as.t2p.framework.cloner.config.j2ee.introspector.SecurityPolicyIntrospector;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DataSourceUtil;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cloning client's JMX reads and edits over t3 against a running (stand-in) admin server of a small domain.
 */
public class AdminServerConnectionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File domain;
    private int port;
    private weblogic.Server server;

    @Before
    public void startAdminServer() throws Exception {
        // Binding to port 0 lets the operating system pick a free port. The socket is closed at
        // once so the server can listen on that port.
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        port = s.getLocalPort();
        s.close();
        domain = tmp.newFolder("base_domain");
        // The config is shaped for the assertions. AdminServer uses the chosen port with SSL on
        // 7002, and ms1 uses 8001 with no listen address, with a frontend host, in cluster c1. The
        // realm has an LDAP authenticator, there are two deployments, and a data source targets
        // ms1.
        write("config/config.xml", "<?xml version='1.0' encoding='UTF-8'?>\n"
            + "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\" xmlns:sec=\"http://xmlns.oracle.com/weblogic/security\""
            + " xmlns:wls=\"http://xmlns.oracle.com/weblogic/security/wls\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n"
            + "<name>base_domain</name>\n"
            + "<security-configuration><name>base_domain</name><realm>"
            + "<sec:authentication-provider xsi:type=\"wls:default-authenticatorType\"><sec:name>DefaultAuthenticator</sec:name></sec:authentication-provider>"
            + "<sec:authentication-provider xsi:type=\"wls:ldap-authenticatorType\"><sec:name>OID</sec:name><wls:host>ldap.example.com</wls:host>"
            + "<wls:port>3060</wls:port><wls:principal>cn=orcladmin</wls:principal><wls:user-base-dn>cn=users</wls:user-base-dn></sec:authentication-provider>"
            + "<sec:name>myrealm</sec:name></realm><default-realm>myrealm</default-realm></security-configuration>\n"
            + "<server><name>AdminServer</name><listen-port>" + port + "</listen-port><listen-address>127.0.0.1</listen-address>"
            + "<ssl><name>AdminServer</name><enabled>true</enabled><listen-port>7002</listen-port></ssl></server>\n"
            + "<server><name>ms1</name><listen-port>8001</listen-port><cluster>c1</cluster><machine>m1</machine>"
            + "<web-server><name>ms1</name><frontend-host>www.example.com</frontend-host><frontend-http-port>80</frontend-http-port></web-server></server>\n"
            + "<cluster><name>c1</name><cluster-address>127.0.0.1:8001</cluster-address></cluster>\n"
            + "<app-deployment><name>myAdapter</name><target>c1</target><module-type>rar</module-type><plan-dir>plans</plan-dir>"
            + "<plan-path>Plan.xml</plan-path></app-deployment>\n"
            + "<app-deployment><name>app1#1.0</name><target>ms1,AdminServer</target><module-type>ear</module-type></app-deployment>\n"
            + "<machine xsi:type=\"unix-machineType\"><name>m1</name><node-manager><name>m1</name><listen-address>127.0.0.1</listen-address>"
            + "<listen-port>5557</listen-port></node-manager></machine>\n"
            + "<admin-server-name>AdminServer</admin-server-name>\n"
            + "<jdbc-system-resource><name>ds1</name><target>ms1</target><descriptor-file-name>jdbc/ds1-jdbc.xml</descriptor-file-name></jdbc-system-resource>\n"
            + "</domain>\n");
        // The descriptor path is relative to config, matching the descriptor-file-name entry in
        // config.xml.
        write("config/jdbc/ds1-jdbc.xml", "<jdbc-data-source xmlns=\"http://xmlns.oracle.com/weblogic/jdbc-data-source\"><name>ds1</name>"
            + "<jdbc-driver-params><url>jdbc:oracle:thin:@db.example.com:1521/orcl</url><driver-name>oracle.jdbc.OracleDriver</driver-name>"
            + "<properties><property><name>user</name><value>scott</value></property></properties></jdbc-driver-params>"
            + "<jdbc-data-source-params><jndi-name>jdbc/ds1</jndi-name></jdbc-data-source-params></jdbc-data-source>");
        write("security/SerializedSystemIni.dat", "domain key material");
        // The server boots with these admin credentials, and the tests log in with them.
        write("servers/AdminServer/security/boot.properties", "username=weblogic\npassword=welcome1\n");
        server = weblogic.Server.start(domain);
        // WLSUtil keeps its runtime connection in a static field. Clearing it forces the next call
        // to connect to this test's port.
        WLSUtil.runtimeConnection = null;
    }

    @After
    public void stopAdminServer() {
        server.stop();
        // Cleared again so that a connection to the stopped server does not leak into later tests.
        WLSUtil.runtimeConnection = null;
    }

    private void write(String path, String content) throws Exception {
        File f = new File(domain, path);
        // mkdirs creates nested directories such as config/jdbc. Its result is ignored, because
        // the write fails anyway if the directory is missing.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void copyConfigReadsTheDomainOverT3() throws Exception {
        MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection("127.0.0.1", port, "weblogic", "welcome1");
        assertNotNull(connection);

        // Servers come back in config.xml order, with AdminServer first.
        List<ServerBean> servers = new ServerConfigIntrospector(true, connection).getServerList();
        assertEquals(2, servers.size());
        assertEquals("AdminServer", servers.get(0).getServerName());
        assertEquals(port, servers.get(0).getListenPort());
        assertEquals(7002, servers.get(0).getSslPort());
        // ms1 sets no listen address, which is reported as All Local Addresses.
        assertEquals("All Local Addresses", servers.get(1).getListenAddress());
        assertEquals(8001, servers.get(1).getListenPort());
        assertEquals("www.example.com", servers.get(1).getFrontendHost());

        // The first identity store entry is the LDAP authenticator. Its values are strings, so the
        // port reads "3060".
        HashMap<?, ?> ldap = new SecurityPolicyIntrospector().getIdentityStoreDetails(connection).get(0);
        assertEquals("ldap.example.com", ldap.get("Host Name"));
        assertEquals("3060", ldap.get("Port"));
        assertEquals("myrealm", ldap.get("Realm"));

        // applications of the running servers only: ms1 is not running
        assertEquals("{AdminServer=[app1]}", WLSUtil.getServerApplicationMapping(connection).toString());
    }

    @Test
    public void anActivatedEditRewritesConfigXml() throws Throwable {
        // Sets the admin server name in static J2EEUtil state; the test does not reset it
        // afterwards.
        J2EEUtil.setAdminServerName("AdminServer");
        assertTrue(new DataSourceUtil().createDataSource("127.0.0.1", port, "weblogic", "welcome1", "opss-DBDS", "jdbc/OpssDataSource",
                                                         "jdbc:oracle:thin:@db.example.com:1521/orcl", "secret",
                                                         "oracle.jdbc.OracleDriver", "DEV_OPSS"));

        String config = new String(Files.readAllBytes(new File(domain, "config/config.xml").toPath()), StandardCharsets.UTF_8);
        // The activated edit adds the new resource to config.xml, targeted as AdminServer,ms1.
        assertTrue(config, config.matches("(?s).*<jdbc-system-resource><name>opss-DBDS</name>.*<target>AdminServer,ms1</target>.*"));
        // The descriptor is named after the data source, opss-DBDS-jdbc.xml, under config/jdbc.
        String descriptor = new String(Files.readAllBytes(new File(domain, "config/jdbc/opss-DBDS-jdbc.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(descriptor, descriptor.contains("<jndi-name>jdbc/OpssDataSource</jndi-name>"));
        // The schema user is stored as the driver's user property.
        assertTrue(descriptor, descriptor.contains("<property><name>user</name><value>DEV_OPSS</value></property>"));

        MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection("127.0.0.1", port, "weblogic", "welcome1");
        // Data sources come back in config order: the existing ds1 first, then the new one at
        // index 1.
        List<JDBCDataSourceBean> sources = new DataSourceIntrospector(true, connection).getJDBCDataSources();
        assertEquals("opss-DBDS", sources.get(1).getDataSourceName());
        assertEquals("DEV_OPSS", sources.get(1).getSchemaName());
    }
}
