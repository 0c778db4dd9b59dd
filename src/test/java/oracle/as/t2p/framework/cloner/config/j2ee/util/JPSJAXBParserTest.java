/*
 * Checks JPSJAXBParser on a domain fmwconfig folder that holds an LDAP-backed jps-config.xml
 * beside a file-based jps-config-jse.xml. Each test writes both files afresh. It then reads the
 * security-store parameters of the default context, or rewrites the LDAP url and reads it back
 * with a new parser, or copies the policy store into the jse file and parses that. The expected
 * parameters come from two places: the policy store's service instance and the property set that
 * instance references.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPSJAXBParserTest {

    /**
     * Both documents declare this as their default namespace, and the rewrite test checks that it
     * is still on the root element afterwards.
     */
    private static final String NS = "http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd";

    /** Domain jps-config.xml: LDAP (OID) policy store, the LDAP url and farm coming through a property set. */
    private static final String JPS_CONFIG =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<jpsConfig xmlns=\"" + NS + "\">\n" +
        "  <property name=\"oracle.security.jps.jaas.mode\" value=\"off\"/>\n" +
        "  <propertySets>\n" +
        "    <propertySet name=\"props.ldap.1\">\n" +
        "      <property name=\"ldap.url\" value=\"ldap://oid.src:3060\"/>\n" +
        "      <property name=\"oracle.security.jps.farm.name\" value=\"cn=farm1\"/>\n" +
        "    </propertySet>\n" +
        "  </propertySets>\n" +
        "  <serviceProviders>\n" +
        "    <serviceProvider type=\"POLICY_STORE\" name=\"policy.ldap.provider\" class=\"x.LdapPolicyProvider\">\n" +
        "      <description>LDAP policy store</description>\n" +
        "    </serviceProvider>\n" +
        "    <serviceProvider type=\"CREDENTIAL_STORE\" name=\"cred.provider\" class=\"x.CredProvider\"/>\n" +
        "    <serviceProvider type=\"LOGIN\" name=\"jaas.login.provider\" class=\"x.LoginProvider\"/>\n" +
        "  </serviceProviders>\n" +
        "  <serviceInstances>\n" +
        "    <serviceInstance name=\"policystore.ldap\" provider=\"policy.ldap.provider\">\n" +
        "      <property name=\"policystore.type\" value=\"OID\"/>\n" +
        "      <property name=\"security.principal\" value=\"cn=orcladmin\"/>\n" +
        "      <property name=\"oracle.security.jps.ldap.root.name\" value=\"cn=jpsroot\"/>\n" +
        "      <propertySetRef ref=\"props.ldap.1\"/>\n" +
        "    </serviceInstance>\n" +
        "    <serviceInstance name=\"credstore\" provider=\"cred.provider\" location=\"./\"/>\n" +
        "    <serviceInstance name=\"login\" provider=\"jaas.login.provider\"/>\n" +
        "  </serviceInstances>\n" +
        "  <jpsContexts default=\"default\">\n" +
        "    <jpsContext name=\"default\">\n" +
        "      <serviceInstanceRef ref=\"credstore\"/>\n" +
        "      <serviceInstanceRef ref=\"policystore.ldap\"/>\n" +
        "    </jpsContext>\n" +
        "  </jpsContexts>\n" +
        "</jpsConfig>\n";

    /** Domain jps-config-jse.xml: still a file based policy store. */
    private static final String JPS_CONFIG_JSE =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<jpsConfig xmlns=\"" + NS + "\">\n" +
        "  <propertySets/>\n" +
        "  <serviceProviders>\n" +
        "    <serviceProvider type=\"POLICY_STORE\" name=\"policystore.xml.provider\" class=\"x.XmlPolicyProvider\"/>\n" +
        "  </serviceProviders>\n" +
        "  <serviceInstances>\n" +
        "    <serviceInstance name=\"policystore.xml\" provider=\"policystore.xml.provider\" location=\"./system-jazn-data.xml\">\n" +
        "      <property name=\"policystore.type\" value=\"FILE\"/>\n" +
        "    </serviceInstance>\n" +
        "  </serviceInstances>\n" +
        "  <jpsContexts default=\"default\">\n" +
        "    <jpsContext name=\"default\">\n" +
        "      <serviceInstanceRef ref=\"policystore.xml\"/>\n" +
        "    </jpsContext>\n" +
        "  </jpsContexts>\n" +
        "</jpsConfig>\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File writeDomainConfig() throws Exception {
        // Creates domain/config/fmwconfig; the copy test finds the jse file as the sibling of the
        // returned jps-config.xml.
        File fmwconfig = tmp.newFolder("domain", "config", "fmwconfig");
        File jps = new File(fmwconfig, "jps-config.xml");
        // Bytes are written as UTF-8 to match the encoding named in the XML declaration.
        Files.write(jps.toPath(), JPS_CONFIG.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(fmwconfig, "jps-config-jse.xml").toPath(), JPS_CONFIG_JSE.getBytes(StandardCharsets.UTF_8));
        return jps;
    }

    @Test
    public void readsTheLdapPolicyStoreOfTheDefaultContext() throws Exception {
        File jps = writeDomainConfig();

        JPSJAXBParser parser = new JPSJAXBParser(jps.getPath());
        // The default context refers to credstore and policystore.ldap; the expected values below
        // all come from policystore.ldap, the one on a POLICY_STORE provider.
        Map<String, String> params = parser.getSecurityStoreParams();

        assertTrue(parser.isIsLDAP());
        // The url is not on the service instance but in property set props.ldap.1, reached through
        // its propertySetRef.
        assertEquals("ldap://oid.src:3060", params.get("LDAP Url"));
        // LDAP User comes from security.principal, and Jps Root from
        // oracle.security.jps.ldap.root.name.
        assertEquals("cn=orcladmin", params.get("LDAP User"));
        assertEquals("cn=jpsroot", params.get("Jps Root"));
        // The farm name cn=farm1 comes back without its cn= prefix.
        assertEquals("farm1", params.get("Domain"));
        // The config holds no password, so Password File is an empty string.
        assertEquals("", params.get("Password File"));
    }

    @Test
    public void rewritesTheLdapUrlAndKeepsTheRestOfTheFile() throws Exception {
        File jps = writeDomainConfig();

        new JPSJAXBParser(jps.getPath()).updateLDAPUrl("ldap://oid.dst:3060");

        // The write went through one parser and the check uses a new one, so the new url must
        // already be on disk.
        Map<String, String> params = new JPSJAXBParser(jps.getPath()).getSecurityStoreParams();
        assertEquals("ldap://oid.dst:3060", params.get("LDAP Url"));
        assertEquals("cn=jpsroot", params.get("Jps Root"));
        // The namespace, the top-level jaas mode property, the LOGIN provider and the description
        // are not in the parameter map, so the raw text is searched to show the rewrite kept them.
        String text = new String(Files.readAllBytes(jps.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("<jpsConfig xmlns=\"" + NS + "\">"));
        assertTrue(text, text.contains("name=\"oracle.security.jps.jaas.mode\""));
        assertTrue(text, text.contains("type=\"LOGIN\""));
        assertTrue(text, text.contains("<description>LDAP policy store</description>"));
    }

    @Test
    public void copiesThePolicyStoreOfJpsConfigIntoTheJseFile() throws Exception {
        File jps = writeDomainConfig();
        // Before the copy, this file's only policy store is policystore.xml, with policystore.type
        // FILE.
        File jse = new File(jps.getParentFile(), "jps-config-jse.xml");

        // Called on the parser of jps-config.xml, yet it is the sibling jps-config-jse.xml that
        // changes.
        new JPSJAXBParser(jps.getPath()).updateJPSJSEXML();

        // the jse file now points its default context at the LDAP store, with provider and property set copied over
        JPSJAXBParser jseParser = new JPSJAXBParser(jse.getPath());
        Map<String, String> params = jseParser.getSecurityStoreParams();
        assertTrue(jseParser.isIsLDAP());
        // Both values are the source file's, now read from the jse file alone.
        assertEquals("ldap://oid.src:3060", params.get("LDAP Url"));
        assertEquals("farm1", params.get("Domain"));
    }
}
