/*
 * Decides whether a WebLogic domain needs Coherence*Web dehydration by running two XPath queries
 * against the parsed domain config document held by WlsConfig. CoherenceWebDehydrator calls
 * hasCoherenceWeb before doing any parsing.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class CoherenceWebDetector {
  /**
   * Absolute paths, so only these elements directly under the root domain element are counted.
   */
  protected static final String COH_CLUSTER_XPATH = "/domain/coherence-cluster-system-resource";
  protected static final String COH_SERVER_XPATH = "/domain/coherence-server";

  private WlsConfig config;
  private Assembly rootAssembly;

  public CoherenceWebDetector(WlsConfig config, Assembly rootAssembly) {
    this.config = config;
    this.rootAssembly = rootAssembly;
  }

  /**
   * Determine if the introspected domain configures any Coherence clusters
   * or Coherence servers.
   * 
   * @return Whether there is at least one Coherence cluster or server in the
   *         introspected domain.
   */
  public boolean hasCoherenceWeb() {
    // Null inputs count as no Coherence content instead of throwing.
    if (config == null || rootAssembly == null) {
      return false;
    }

    // Short-circuits: the server query runs only when no cluster is found.
    return hasAtLeastOneCoherenceCluster() || hasAtLeastOneCoherenceServer();
  }

  private boolean hasAtLeastOneCoherenceCluster() {
    XPathHelper xpathHelper = config.getXpathHelper();
    Document configDoc = config.getConfigXmlDoc();
    NodeList clusterList = xpathHelper.getNodeList(COH_CLUSTER_XPATH, configDoc);

    // The domain counts as having Coherence on a single match; there is no further validation of
    // the element.
    return clusterList.getLength() > 0;
  }

  private boolean hasAtLeastOneCoherenceServer() {
    XPathHelper xpathHelper = config.getXpathHelper();
    Document configDoc = config.getConfigXmlDoc();
    NodeList clusterList = xpathHelper.getNodeList(COH_SERVER_XPATH, configDoc);

    return clusterList.getLength() > 0;
  }
}
