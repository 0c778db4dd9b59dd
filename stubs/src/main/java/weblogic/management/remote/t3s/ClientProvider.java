/* Stand-in for the application server's JMX client for the t3s protocol (weblogic.management.remote.t3s.ClientProvider),
   not the real library: loaded by name by JMXConnectorFactory (jmx.remote.protocol.provider.pkgs=
   weblogic.management.remote). Same as the t3 stand-in, but the RMI registry is reached over TLS
   (SslRMIClientSocketFactory; trust from the javax.net.ssl.* system properties), so the server side must export its
   registry and connectors with SSL socket factories. */
package weblogic.management.remote.t3s;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.rmi.ssl.SslRMIClientSocketFactory;

public class ClientProvider implements JMXConnectorProvider {

    public JMXConnector newJMXConnector(JMXServiceURL serviceURL, Map<String, ?> environment) throws IOException {
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("com.sun.jndi.rmi.factory.socket", new SslRMIClientSocketFactory());
        return weblogic.management.remote.t3.ClientProvider.newRMIConnector(serviceURL, environment, extra);
    }
}
