/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12), not the real
   library: the WebLogic domain being introspected, as the parent WLS12 plug-in hands it to its extensions:
   the domain root and its parsed DOMAIN/config/config.xml. */
package oracle.as.assemblybuilder.introspector.plugin.wls12;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XmlDocumentHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XmlHelperFactory;

import org.w3c.dom.Document;

public class WlsConfig {

    private final String domainRoot;
    private final Document configXmlDoc;

    /**
     * Reads DOMAIN/config/config.xml of the given domain.
     */
    public WlsConfig(String domainRoot) throws IOException, XmlParseException {
        this.domainRoot = domainRoot;
        try (InputStream in = new FileInputStream(new File(new File(domainRoot, "config"), "config.xml"))) {
            configXmlDoc = getXmlDocumentHelper().getDocument(in);
        }
    }

    public String getDomainRoot() {
        return domainRoot;
    }

    public Document getConfigXmlDoc() {
        return configXmlDoc;
    }

    public XPathHelper getXpathHelper() {
        return XmlHelperFactory.getXPathHelper();
    }

    public XmlDocumentHelper getXmlDocumentHelper() {
        return XmlHelperFactory.getXmlDocumentHelper();
    }

    public String getAdminServerName() {
        return getXpathHelper().getString("/domain/admin-server-name/text()", configXmlDoc);
    }
}
