/* Stand-in for the application server's JMX client for the t3 protocol (weblogic.management.remote.t3.ClientProvider),
   not the real library: never named in the source, JMXConnectorFactory loads it by name because JMXUtil, WLSUtil,
   ServerStartUtility and DataSourceUtil set jmx.remote.protocol.provider.pkgs=weblogic.management.remote.
   service:jmx:t3://host:port/jndi/NAME is handed on to the JDK's RMI connector at
   service:jmx:rmi:///jndi/rmi://host:port/NAME, i.e. an RMI registry on the admin port with the MBean server
   connectors bound as weblogic.management.mbeanservers.{runtime,domainruntime,edit}. The credentials given as
   java.naming.security.principal / credentials are passed on as jmx.remote.credentials. */
package weblogic.management.remote.t3;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnector;
import javax.naming.Context;

public class ClientProvider implements JMXConnectorProvider {

    private static final String JNDI_PREFIX = "/jndi/";

    public JMXConnector newJMXConnector(JMXServiceURL serviceURL, Map<String, ?> environment) throws IOException {
        return newRMIConnector(serviceURL, environment, new HashMap<String, Object>());
    }

    /**
     * Builds the JDK RMI connector standing for a t3/t3s URL.
     *
     * @param extra entries added to the environment of the RMI connector
     */
    public static JMXConnector newRMIConnector(JMXServiceURL serviceURL, Map<String, ?> environment,
                                               Map<String, Object> extra) throws IOException {
        String path = serviceURL.getURLPath();
        if (!path.startsWith(JNDI_PREFIX) || path.length() == JNDI_PREFIX.length()) {
            throw new MalformedURLException("Expected a path " + JNDI_PREFIX + "<name> in " + serviceURL);
        }
        String host = serviceURL.getHost();
        if (host.indexOf(':') >= 0 && !host.startsWith("[")) {
            host = "[" + host + "]";
        }
        JMXServiceURL rmiURL = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + host + ":" + serviceURL.getPort() +
                                                 "/" + path.substring(JNDI_PREFIX.length()));
        Map<String, Object> env = new HashMap<String, Object>();
        if (environment != null) {
            env.putAll(environment);
        }
        env.remove(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES);
        Object principal = env.get(Context.SECURITY_PRINCIPAL);
        Object credentials = env.get(Context.SECURITY_CREDENTIALS);
        if (principal != null && !env.containsKey(JMXConnector.CREDENTIALS)) {
            env.put(JMXConnector.CREDENTIALS,
                    new String[] { principal.toString(), credentials == null ? null : credentials.toString() });
        }
        env.putAll(extra);
        return new RMIConnector(rmiURL, env);
    }
}
