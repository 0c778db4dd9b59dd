/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.util), not the
   real library: parses WebLogic descriptors. Namespaces are not processed, so the plug-in's unprefixed XPaths
   match elements of documents that declare a default namespace. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlDocumentHelper {

    public Document getDocument(InputStream in) throws XmlParseException, IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            return factory.newDocumentBuilder().parse(in);
        } catch (SAXException | ParserConfigurationException e) {
            throw new XmlParseException(e.getMessage(), e);
        }
    }
}
