package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Holds information about a Coherence server as found in the domain's config.xml.
 */
public class CoherenceServerConfig {

    /**
     * All values are raw element text from config.xml, with no conversion applied.
     */
    private String name;
    private String machine;
    private String coherenceClusterSystemResource;
    private String unicastListenerAddress;
    private String unicastListenerPort;
    private String serverStartArguments;


    /**
     * Constructor.
     *
     * @param serverConfigElement XML element with the server's configuration; required
     * @param xpathHelper will be used to extract text values from the input XML element; required
     */
    CoherenceServerConfig(Element serverConfigElement,
            XPathHelper xpathHelper) {

        if (serverConfigElement == null) {
            throw new IllegalArgumentException("null configuration element");
        }
        if (xpathHelper == null) {
            throw new IllegalArgumentException("null XPath helper");
        }

        // The name is the key that the other config lookups use to find this server.
        name = getElementText(xpathHelper, "name", serverConfigElement);
        machine = getElementText(xpathHelper, "machine", serverConfigElement);
        // Holds the system resource name. CoherenceWebConfigImpl compares it against cluster
        // names.
        coherenceClusterSystemResource =
                getElementText(xpathHelper, "coherence-cluster-system-resource", serverConfigElement);
        unicastListenerAddress =
                getElementText(xpathHelper, "unicast-listen-address", serverConfigElement);
        unicastListenerPort =
                getElementText(xpathHelper, "unicast-listen-port", serverConfigElement);
        serverStartArguments =
                getElementText(xpathHelper, "coherence-server-start/arguments", serverConfigElement);
    }

    /**
     * @return this server's name
     */
    public String getName() {
        return name;
    }

    /**
     * @return this server's machine name
     */
    public String getMachine() {
        return machine;
    }

    /**
     * @return Name of the Coherence system resource to which this server is configured.
     */
    public String getCoherenceClusterSystemResource() {
        return coherenceClusterSystemResource;
    }

    /**
     * @return the address the server listens on for unicast messages
     */
    public String getUnicastListenerAddress() {
        return unicastListenerAddress;
    }

    /**
     * @return the port the server listens on for unicast messages
     */
    public String getUnicastListenerPort() {
        return unicastListenerPort;
    }

    /**
     * @return the complete server start arguments
     */
    public String getServerStartArguments() {
        return serverStartArguments;
    }

    /**
     * Searches the server start arguments for a Java system property and returns its value or null if it is
     * not found.
     * @param propertyName the name of the Java system property
     * @return the value of the Java system property or null if not found
     */
    public String getStartArgumentProperty(String propertyName) {
        if (serverStartArguments == null || propertyName == null) {
            return null;
        }

        // The split is on single whitespace characters, so repeated spaces only produce empty
        // tokens, which never match.
        String[] args = serverStartArguments.split("\\s");
        for (String arg: args) {
            // A limit of 2 keeps any further "=" in the value. For example, "-Dfoo=a=b" looked up
            // with "foo" gives "a=b".
            String[] propVal = arg.split("=", 2);
            if (propVal[0].equals("-D" + propertyName)) {
                // A bare "-Dfoo" with no "=" returns null, the same result as an absent property.
                // Only the first matching token counts.
                return propVal.length > 1 ? propVal[1] : null;
            }
        }

        return null;
    }

    /**
     * Returns text value of an element in the managed server XML.
     * @param helper XPath helper used for the lookup
     * @param path path of the element relative to the server element
     * @param configElement the server element
     * @return text value of the given element
     */
    private String getElementText(XPathHelper helper, String path, Element configElement) {
        return helper.getString(path + "/text()", configElement);
    }

}
