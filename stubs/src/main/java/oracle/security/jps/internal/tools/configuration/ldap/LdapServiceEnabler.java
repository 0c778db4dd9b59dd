/* Stand-in for the security library's security-store enabler
   (oracle.security.jps.internal.tools.configuration.ldap.LdapServiceEnabler), not the real library: the members
   OPSSConfig.configureSecurityServices calls ("seed schema, create DIT"). This stand-in does the part that needs no
   product schema: it connects to the store named by the arguments with the admin credentials (LDAP bind through
   UnboundID's LDAP SDK, or a JDBC connection), and for an LDAP store creates the JPS root and the farm (domain)
   container under it when they are missing. It seeds no database schema. */
package oracle.security.jps.internal.tools.configuration.ldap;

import java.net.URI;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.net.ssl.SSLSocketFactory;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.security.jps.util.JpsLogger;

public class LdapServiceEnabler {

    private final ConfigurationArgument argument;

    public LdapServiceEnabler(ConfigurationArgument argument) {
        this.argument = argument;
    }

    public void configureSecurityServices() throws Exception {
        if (argument.isDBStore()) {
            Class.forName(argument.get("jdbcdriver"));
            Connection connection =
                DriverManager.getConnection(argument.get("jdbcurl"), argument.get("admin"), argument.get("password"));
            connection.close();
            JpsLogger.getLogger().info("Security store database reachable at " + argument.get("jdbcurl"));
            return;
        }
        URI url = new URI(argument.get("ldapurl"));
        boolean ssl = "ldaps".equalsIgnoreCase(url.getScheme());
        int port = url.getPort() > 0 ? url.getPort() : (ssl ? 636 : 389);
        LDAPConnection connection = ssl ? new LDAPConnection(SSLSocketFactory.getDefault()) : new LDAPConnection();
        try {
            connection.connect(url.getHost(), port);
            connection.bind(argument.get("admin"), argument.get("password"));
            String jpsRoot = argument.get("jpsroot");
            String farm = argument.get("domain");
            String farmDn = (farm.contains("=") ? farm : "cn=" + farm) + "," + jpsRoot;
            for (String dn : new String[] { jpsRoot, farmDn }) {
                if (connection.getEntry(dn) == null) {
                    Entry entry = new Entry(dn);
                    entry.addAttribute("objectClass", "top", "extensibleObject");
                    entry.addAttribute(entry.getRDN().getAttributeNames()[0], entry.getRDN().getAttributeValues()[0]);
                    connection.add(entry);
                    JpsLogger.getLogger().info("Created " + dn);
                }
            }
        } finally {
            connection.close();
        }
    }
}
