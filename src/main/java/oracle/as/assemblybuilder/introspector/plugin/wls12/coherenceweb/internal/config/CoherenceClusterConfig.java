package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds Coherence cluster config from WLS domain config.xml.
 */
public class CoherenceClusterConfig {

    /**
     * All fields hold raw element text as read by XPathHelper and are never converted or
     * validated; ports stay strings.
     */
    private String name;
    private String unicastListenerAddress;
    private String unicastListenerPort;
    private String multicastListenerAddress;
    private String multicastListenerPort;
    private ArrayList<WellKnownAddressConfig> wellKnownAddresses;
    private String customClusterConfig;

    /**
     *
     * @param clusterConfigElement DOM element containing the cluster config, required
     * @param xpathHelper XPath helper for reading the cluster config element, required
     * @throws IllegalArgumentException if either argument is null.
     */
    CoherenceClusterConfig(Element clusterConfigElement,
            XPathHelper xpathHelper) {

        if (clusterConfigElement == null) {
            throw new IllegalArgumentException("null configuration element");
        }
        if (xpathHelper == null) {
            throw new IllegalArgumentException("null XPath helper");
        }

        // "name" is read directly under the cluster element, while listener values are read under
        // coherence-cluster-params.
        name = getElementText(xpathHelper, "name", clusterConfigElement);

        unicastListenerAddress =
                getParamElementText(xpathHelper, "unicast-listen-address",
                    clusterConfigElement);
        unicastListenerPort =
                getParamElementText(xpathHelper, "unicast-listen-port",
                    clusterConfigElement);
        multicastListenerAddress =
                getParamElementText(xpathHelper, "multicast-listen-address",
                    clusterConfigElement);
        multicastListenerPort =
                getParamElementText(xpathHelper, "multicast-listen-port",
                    clusterConfigElement);

        // This stays an empty list when no well known address elements match, so
        // getWellKnownAddresses never returns null.
        wellKnownAddresses = new ArrayList<>();
        NodeList wkaList = xpathHelper.getNodeList("/weblogic-coherence/coherence-cluster-params/coherence-cluster-well-known-addresses/coherence-cluster-well-known-address",
            clusterConfigElement);

        for (int i = 0; i < wkaList.getLength(); i++) {
            // The cast assumes the XPath selects only elements.
            Element wkaElement = (Element) wkaList.item(i);
            WellKnownAddressConfig wkaConfig =
                    new WellKnownAddressConfig(wkaElement, xpathHelper);
            wellKnownAddresses.add(wkaConfig);
        }
        // Read directly under the cluster element, like "name".
        customClusterConfig =
                getElementText(xpathHelper, "custom-cluster-configuration-file-name",
                    clusterConfigElement);
    }

    /**
     * Returns the name of the Coherence cluster.
     *
     * @return The Coherence cluster's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the unicast listener address.
     * @return the unicast listener address
     */
    public String getUnicastListenerAddress() {
        return unicastListenerAddress;
    }

    /**
     * Returns the unicast listener port.
     * @return the unicast listener port
     */
    public String getUnicastListenerPort() {
        return unicastListenerPort;
    }

    /**
     * Returns the multicast listener address.
     * @return the multicast listener address
     */
    public String getMulticastListenerAddress() {
        return multicastListenerAddress;
    }

    /**
     * Returns the multicast listener port.
     * @return the multicast listener port
     */
    public String getMulticastListenerPort() {
        return multicastListenerPort;
    }

    /**
     * Returns the well known address(es) for the cluster.
     * @return the well known address(es) for the cluster in an unmodifiable list
     */
    public List<WellKnownAddressConfig> getWellKnownAddresses() {
        // Callers receive a read-only view, so they cannot change the list this object holds.
        return Collections.unmodifiableList(wellKnownAddresses);
    }

    /**
     * Returns the name of the custom cluster config file.
     * @return the name of the custom cluster config file.
     */
    public String getCustomClusterConfigFile() {
        return customClusterConfig;
    }

    /**
     * Returns text value of an element below coherence-cluster-params in the Cluster XML.
     * @return text value of an element in the Cluster XML
     */
    private String getParamElementText(XPathHelper helper, String path, Element configElement) {
        // For example, "unicast-listen-port" is read from
        // "coherence-cluster-params/unicast-listen-port/text()".
        return getElementText(helper, "coherence-cluster-params/" + path, configElement);
    }

    /**
     * Returns text value of an element in the Cluster XML.
     * @return text value of an element in the Cluster XML
     */
    private String getElementText(XPathHelper helper, String path, Element configElement) {
        return helper.getString(path + "/text()", configElement);
    }
}
