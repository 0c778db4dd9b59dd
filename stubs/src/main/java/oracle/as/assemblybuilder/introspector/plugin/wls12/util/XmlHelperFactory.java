/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.util), not the
   real library: hands out the XML helpers of the WLS12 plug-in. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.util;

public class XmlHelperFactory {

    public static XPathHelper getXPathHelper() {
        return new XPathHelper();
    }

    public static XmlDocumentHelper getXmlDocumentHelper() {
        return new XmlDocumentHelper();
    }
}
