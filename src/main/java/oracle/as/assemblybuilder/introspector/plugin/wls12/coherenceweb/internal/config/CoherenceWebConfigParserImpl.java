/*
 * Turns the configuration document held by a WlsConfig into one CoherenceWebConfig. parseConfig
 * makes four passes over that document and its linked files: coherence-server elements,
 * coherence-cluster-system-resource elements, the cluster descriptor document named by each system
 * resource, and machine elements. Each element becomes a config object built from the element and
 * an XPath helper, and each kind of object goes into its own list in document order. The cluster
 * pass depends on the system resource pass, because it reads the descriptor file names from the
 * resource objects. The four lists are handed to CoherenceWebConfigImpl in the order servers,
 * system resources, clusters, machines.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import java.util.ArrayList;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.ClusterConfigLocator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.CoherenceWebConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.CoherenceWebConfigParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XmlHelperFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CoherenceWebConfigParserImpl implements
        CoherenceWebConfigParser {
    /**
     * Source of both the XPath helper and the parsed configuration document; parseConfig reads
     * them again on every call and keeps nothing between calls.
     */
    private WlsConfig wlsConfig;

    public CoherenceWebConfigParserImpl(WlsConfig wlsConfig) {
        this.wlsConfig = wlsConfig;
    }

    @Override
    public CoherenceWebConfig parseConfig() {
        XPathHelper xpathHelper = wlsConfig.getXpathHelper();
        Document configDoc = wlsConfig.getConfigXmlDoc();

        ArrayList<CoherenceServerConfig> servers =
                new ArrayList<CoherenceServerConfig>();
        ArrayList<CoherenceClusterSystemResourceConfig> systemResources =
                new ArrayList<CoherenceClusterSystemResourceConfig>();
        ArrayList<CoherenceClusterConfig> clusters =
                new ArrayList<CoherenceClusterConfig>();
        ArrayList<MachineConfig> machines =
                new ArrayList<MachineConfig>();

        NodeList serverList =
                xpathHelper.getNodeList(CoherenceWebParserConstants.COH_SERVER_XPATH, configDoc);
        // A path that matches nothing yields an empty list rather than an error; the cast requires
        // every matched node to be an element.
        for (int i = 0; i < serverList.getLength(); i++) {
            Element serverElement = (Element) serverList.item(i);
            CoherenceServerConfig server =
                    new CoherenceServerConfig(serverElement, xpathHelper);
            servers.add(server);
        }

        NodeList systemResourceList =
                xpathHelper.getNodeList(CoherenceWebParserConstants.COH_CLUSTER_XPATH, configDoc);
        for (int i = 0; i < systemResourceList.getLength(); i++) {
            Element resourceElement = (Element) systemResourceList.item(i);
            CoherenceClusterSystemResourceConfig resource =
                    new CoherenceClusterSystemResourceConfig(resourceElement,
                                                             xpathHelper);
            systemResources.add(resource);
        }

        // Must run after the loop above has filled systemResources, since each lookup uses a
        // resource's descriptor file name.
        ClusterConfigLocator clusterConfigLocator =
                new ClusterConfigLocatorImpl(wlsConfig);
        for (CoherenceClusterSystemResourceConfig resource :
             systemResources) {
            String clusterFileName = resource.getDescriptorFileName();
            Document clusterDocument =
                    clusterConfigLocator.getClusterConfigDocument(clusterFileName);
            // A descriptor the locator cannot find comes back null and is skipped, so clusters can
            // be shorter than systemResources and its positions need not match the resource list.
            if (clusterDocument != null) {
                CoherenceClusterConfig cluster =
                        new CoherenceClusterConfig(clusterDocument.getDocumentElement(),
                                                   XmlHelperFactory.getXPathHelper());
                clusters.add(cluster);
            }
        }

        NodeList machineList =
                xpathHelper.getNodeList(CoherenceWebParserConstants.MACHINE_XPATH, configDoc);
        for (int i = 0; i < machineList.getLength(); i++) {
            Element machineElement = (Element) machineList.item(i);
            MachineConfig machine =
                    new MachineConfig(machineElement, xpathHelper);
            machines.add(machine);
        }
        
        return new CoherenceWebConfigImpl(servers, systemResources, 
        								  clusters, machines);
    }
}
