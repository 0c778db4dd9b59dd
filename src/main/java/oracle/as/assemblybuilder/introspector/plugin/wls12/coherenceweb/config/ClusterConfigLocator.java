/*
 * Looks up a cluster configuration XML document by its URL.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config;

import org.w3c.dom.Document;

public interface ClusterConfigLocator {
    public Document getClusterConfigDocument(String url);
}
