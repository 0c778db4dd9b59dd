/*
 * Runs XPath expressions against XML files and pulls out attribute values or elements. Each public
 * method checks its inputs and then builds a new XPath from a fresh factory. It opens the file as
 * a SAX InputSource and compiles and runs the expression, so every call parses the file again. The
 * static methods return attribute text; the instance method returns the matched elements through
 * the private getNodeList helper.
 */
package oracle.as.t2p.framework.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CloneXPathUtil {

    /**
     * Returns null when the file check fails or the expression or attribute key is empty. Those
     * checks come first, so a bad path never reaches the file stream.
     */
    public static String getAttributeFromXmlFile(String filePath, String expression,
                                                 String attibuteKey) throws XPathExpressionException,
                                                                            FileNotFoundException {
        if (!FileUtil.isAFileAndNonZeroSize(filePath) || StringUtil.isEmpty(expression) ||
            StringUtil.isEmpty(attibuteKey)) {
            return null;
        }

        XPathFactory factory = XPathFactory.newInstance();
        XPath xPath = factory.newXPath();
        InputSource inputSource = new InputSource(new FileInputStream(filePath));
        XPathExpression xPathExpression = xPath.compile(expression);
        // Evaluating as NODE yields only the first matching node in document order, or null when
        // nothing matches. The cast assumes the expression selects an element.
        Element element =
            (Element)xPathExpression.evaluate(inputSource, XPathConstants.NODE);
        if (element == null)
            return null;
        // DOM getAttribute returns an empty string, not null, when the element lacks the
        // attribute.
        return element.getAttribute(attibuteKey);

    }

    /**
     * Always returns a list, never null: it is empty on bad input or no match, otherwise it holds
     * one value per matched node.
     */
    public static List<String> getAllValuesForAttributeKeyFromXmlFile(String filePath,
                                                                      String expression,
                                                                      String attibuteKey) throws XPathExpressionException,
                                                                                                 FileNotFoundException {
        List<String> values = new ArrayList<String>();
        if (!FileUtil.isAFileAndNonZeroSize(filePath) || StringUtil.isEmpty(expression) ||
            StringUtil.isEmpty(attibuteKey)) {
            return values;
        }

        XPathFactory factory = XPathFactory.newInstance();
        XPath xPath = factory.newXPath();
        InputSource inputSource = new InputSource(new FileInputStream(filePath));
        XPathExpression xPathExpression = xPath.compile(expression);
        Object result =
            xPathExpression.evaluate(inputSource, XPathConstants.NODESET);
        if (result == null)
            return values;
        NodeList nodes = (NodeList)result;
        // Node order is document order. An element without the attribute adds an empty string, so
        // the list length equals the number of matched nodes.
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element)nodes.item(i);
            values.add(element.getAttribute(attibuteKey));
        }
        return values;

    }

    /**
     * Checks the expression before the file and logs which check failed, returning null either
     * way. It uses the two-argument form of the file check, unlike the static methods.
     */
    private NodeList getNodeList(String filePath, String expression) throws FileNotFoundException,
                                                                            XPathExpressionException {
        if (StringUtil.isEmpty(expression)) {
            CloneLogger.logTraceMessage("XPath expression is empty.");
            return null;
        }

        if (!FileUtil.isAFileAndNonZeroSize(filePath, true)) {
            CloneLogger.logTraceMessage("File " + filePath + " is invalid.");
            return null;
        }


        XPathFactory factory = XPathFactory.newInstance();
        XPath xPath = factory.newXPath();
        InputSource inputSource = new InputSource(new FileInputStream(filePath));
        XPathExpression xPathExpression = xPath.compile(expression);
        Object result =
            xPathExpression.evaluate(inputSource, XPathConstants.NODESET);
        if (result == null) {
            CloneLogger.logTraceMessage("No result found for expression " +
                                         expression);
            return null;
        }
        NodeList nodesList = (NodeList)result;
        return nodesList;

    }

    /**
     * Instance method, so callers need a CloneXPathUtil object. It turns getNodeList's null into
     * an empty list and casts each matched node to Element, keeping document order.
     */
    public List<Element> getAllElementFromXmlFile(String filePath, String expression) throws XPathExpressionException,
                                                                                             FileNotFoundException {

        List<Element> values = new ArrayList<Element>();
        NodeList nodes = this.getNodeList(filePath, expression);
        if (nodes == null)
            return values;
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element)nodes.item(i);
            values.add(element);
        }
        return values;
    }

}
