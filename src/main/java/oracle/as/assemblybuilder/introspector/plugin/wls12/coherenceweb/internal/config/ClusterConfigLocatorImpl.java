/*
 * Loads a cluster XML document from a file built from the domain root, the "config" subdirectory
 * and the given path, reading it through a DrmInputStream and parsing it with the domain config's
 * XML document helper. Parse errors, a missing file and read errors are logged at FINE and not
 * rethrown, so the method then returns null and callers must check for it. A null path is rejected
 * with IllegalArgumentException before any file is touched.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;
import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config.ClusterConfigLocator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.DrmInputStream;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.OvabFile;

import org.w3c.dom.Document;

/**
* Implementation of ClusterConfigLocator
*/
public class ClusterConfigLocatorImpl implements ClusterConfigLocator {
    /**
     * Subdirectory of the domain root where cluster config files are sought.
     */
    private static final String WLS_CONFIG_SUBDIR = "config";
    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Provides access to the domain's config dir.
     */
    private WlsConfig wlsConfig;

    /**
     * Constructor.
     *
     * @param wlsConfig handle to domain config, used to locate the config dir
     */
    public ClusterConfigLocatorImpl(WlsConfig wlsConfig) {
        this.wlsConfig = wlsConfig;
    }

    @Override
    public Document getClusterConfigDocument(String filePath) {
        if (filePath == null) {
            throw new IllegalArgumentException("null config file path");
        }

        OvabFile configFile = new OvabFile(wlsConfig.getDomainRoot(),
                ClusterConfigLocatorImpl.WLS_CONFIG_SUBDIR, filePath);
        // Stays null unless parsing succeeds, which gives the null result on every caught failure.
        Document result = null;

        try {
            result =
                    wlsConfig.getXmlDocumentHelper()
                    .getDocument(new DrmInputStream(new FileInputStream(configFile)));
        } catch (XmlParseException e) {
            logger.log(Level.FINE, "Error parsing Cluster XML: " + e.getMessage());
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its catch must stay ahead of
            // the IOException catch to get this more specific message.
            logger.log(Level.FINE, "Cluster configuration not found: " + e.getMessage());
        } catch (IOException e) {
            logger.log(Level.FINE, "Cluster configuration could not be read: " + e.getMessage());
        }

        // Null here means the document could not be parsed, found or read; the log entry tells
        // which.
        return result;
    }

}
