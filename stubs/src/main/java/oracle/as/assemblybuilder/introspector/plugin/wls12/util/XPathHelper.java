/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.util), not the
   real library: XPath 1.0 over WebLogic descriptors (javax.xml.xpath). getString answers null where nothing
   matches, so callers can tell a missing element from an empty one. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.util;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathHelper {

    public NodeList getNodeList(String xpath, Node context) {
        try {
            return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, context, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalArgumentException("Bad XPath " + xpath, e);
        }
    }

    /**
     * The text of the first node the XPath selects (element text, attribute value), or null if it selects none.
     */
    public String getString(String xpath, Node context) {
        NodeList nodes = getNodeList(xpath, context);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
