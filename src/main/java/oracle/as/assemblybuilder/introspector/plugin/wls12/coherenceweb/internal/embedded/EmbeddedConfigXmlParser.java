package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.HashMap;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an EmbeddedCoherenceConfig for each managed server in config.xml. Each one merges the
 * domain-wide properties with the server's own start arguments.
 */
public class EmbeddedConfigXmlParser {

    private EmbeddedCoherenceParsingUtils utils;

    // Xpaths used for getting the information we need out of config.xml.
    static final String SERVERS = "/domain/server";
    static final String NAME = "name/text()";
    static final String CLUSTER = "cluster/text()";
    static final String LISTEN_ADDRESS = "listen-address/text()";
    static final String LISTEN_PORT = "listen-port/text()";
    private static final String XPATH_START_OPTS =
        "server-start/arguments/text()";

    public EmbeddedConfigXmlParser(EmbeddedCoherenceParsingUtils utils) {
        this.utils = utils;
    }

    public Map<String, EmbeddedCoherenceConfig> processConfig(WlsConfig wlsConfig,
                                                              Map<String, String> baseProperties) {
        XPathHelper xpathHelper = wlsConfig.getXpathHelper();

        Map<String, EmbeddedCoherenceConfig> embeddedConfigMap =
            new HashMap<String, EmbeddedCoherenceConfig>();

        // Iterate over all of the server node in config.xml.
        NodeList servers = xpathHelper.getNodeList(SERVERS,
                                                   wlsConfig.getConfigXmlDoc());
        int numServers = servers.getLength();

        for (int i = 0; i < numServers; i++) {
            Node node = servers.item(i);
            String serverName = xpathHelper.getString(NAME, node);
            // The admin server is left out of the map, so it never joins an embedded cluster.
            if (!serverName.equals(wlsConfig.getAdminServerName())) {
                String serverListenAddr =
                    xpathHelper.getString(LISTEN_ADDRESS, node);
                String serverListenPort =
                    xpathHelper.getString(LISTEN_PORT, node);
                String cluster = xpathHelper.getString(CLUSTER, node);

                // Create an EmbeddedCoherenceConfig object for this Managed Server.
                EmbeddedCoherenceConfig embeddedConfig =
                    new EmbeddedCoherenceConfig();
                // NOTE - The key piece of information here is the Managed Server's
                // listen address.  The listen address could be either of:
                // IP address
                // Hostname (DNS)
                // A token (${}) to be resolved using information in the WLS startup scripts.
                embeddedConfig.setServerName(serverName);
                embeddedConfig.setServerListenAddress(serverListenAddr);
                embeddedConfig.setServerListenPort(serverListenPort);
                embeddedConfig.setClusterName(cluster);
                Map<String, String> startOptsProps =
                    new HashMap<String, String>();
                String startOpts = xpathHelper.getString(XPATH_START_OPTS,
                                                         node);
                // A server without server-start arguments gets only the domain-wide properties.
                if (startOpts != null) {
                    utils.parseClusterAddress(startOpts, startOptsProps);
                    utils.parseClusterPort(startOpts, startOptsProps);
                    utils.parseLocalHost(startOpts, startOptsProps);
                    utils.parseLocalPort(startOpts, startOptsProps);
                    utils.parseWkaHosts(startOpts, startOptsProps);
                    utils.parseWkaPorts(startOpts, startOptsProps);
                }
                Map<String, String> mergedProps =
                    mergeJavaProperties(baseProperties, startOptsProps);
                // Servers with no Coherence property from either source are left out, so they get
                // no cluster and no script. If setDomainEnv.sh sets any such property, every
                // managed server passes this check.
                if (!mergedProps.isEmpty()) {
                    populateEmbeddedConfig(embeddedConfig, mergedProps);
                    embeddedConfigMap.put(serverName, embeddedConfig);
                }
            }
        }
        return embeddedConfigMap;
    }

    /**
     * Values from override replace those from base, e.g. base clusterport 7574 and override 7575
     * give 7575. The base map itself is not modified.
     */
    private Map<String, String> mergeJavaProperties(Map<String, String> base,
                                                    Map<String, String> override) {
        Map<String, String> result =
            new HashMap<String, String>(base);

        // Merge the properties extracted from setDomainEnv.sh with
        // the properties extracted from the start opts.  I'll just
        // assume that the user knows what they are doing and let key
        // collisions be resolved by last-one-wins.
        result.putAll(override);

        return result;
    }

    /**
     * The local port and each WKA port fall back to DEFAULT_COHERENCE_PORT when unset.
     */
    private void populateEmbeddedConfig(EmbeddedCoherenceConfig config,
                                        Map<String, String> properties) {
        config.setMulticastAddress(properties.get("tangosol.coherence.clusteraddress"));
        config.setMulticastPort(properties.get("tangosol.coherence.clusterport"));
        config.setLocalHost(properties.get("tangosol.coherence.localhost"));
        config.setLocalPort(properties.get("tangosol.coherence.localport"));
        // Assign the default local coherence port if it wasn't set explicitly.
        if (config.getLocalPort() == null) {
            config.setLocalPort(EmbeddedCoherenceConstants.DEFAULT_COHERENCE_PORT);
        }
        // Iterate over the WKA configuration properties.  Save a WKA instance
        // here for each occurrance in the properties that was passed in.
        for (int i = EmbeddedCoherenceConstants.WKA_MIN; i <= EmbeddedCoherenceConstants.WKA_MAX; i++) {
            String wkaHost =
                properties.get("tangosol.coherence.wka" + Integer.toString(i));
            String wkaPort =
                properties.get("tangosol.coherence.wka" + Integer.toString(i) + ".port");
            // The port is defaulted before the host test, but a WKA is recorded only when its host
            // is set. A port with no host is dropped.
            if (wkaPort == null) {
                wkaPort = EmbeddedCoherenceConstants.DEFAULT_COHERENCE_PORT;
            }
            if (wkaHost != null) {
                EmbeddedCoherenceConfig.WKA wka =
                    new EmbeddedCoherenceConfig.WKA();
                wka.index = i;
                wka.host = wkaHost;
                wka.port = wkaPort;

                // Save the WKA configuration in the new config object.
                config.setWKA(i, wka);
            }
        }

    }
}
