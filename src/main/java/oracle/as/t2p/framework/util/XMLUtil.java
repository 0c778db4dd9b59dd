/*
 * Reads and edits XML files through DOM. getDocumentFromXmlFile parses with external entities and
 * DTD loading turned off, and it returns null when FileUtil.isAFileAndNonZeroSize rejects the
 * path. Each lookup starts from that method, logs trace CLONE-22075-TRC on null, and otherwise
 * scans getElementsByTagName results in document order. setTagValueForTagName edits the first
 * matching element and saves the whole document back through writeXmlFile.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLUtil {
	public static Document getDocumentFromXmlFile(String fileLocation) throws ParserConfigurationException, SAXException,
	IOException {

		if (!FileUtil.isAFileAndNonZeroSize(fileLocation)) {
			return null;
		}

		// setFeature throws ParserConfigurationException if the factory lacks a feature, and in
		// that case no file is read.
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		docBuilderFactory.setExpandEntityReferences(false);

		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		// Malformed XML surfaces as SAXException and read failures as IOException, and neither is
		// caught here.
		Document doc = docBuilder.parse(new File(fileLocation));

		return doc;
	}

	/**
	 * With an empty namedItemValue, the first element found decides the result and its InstallDir
	 * value is returned. Otherwise the first element wins whose name attribute equals
	 * namedItemValue ignoring case and whose InstallDir is non-empty: name="Core" InstallDir="x"
	 * matched against "core" gives "x". Null means no match or no readable file.
	 */
	public static String getLocFromRegistry(String regFile, String tagName, String namedItemValue) throws ParserConfigurationException, SAXException, IOException {
		Document doc = XMLUtil.getDocumentFromXmlFile(regFile);

		if (doc == null) {
			CloneLogger.logTrace("CLONE-22075-TRC", new Object[]{regFile});
			return null;
		}

		NodeList nList = doc.getElementsByTagName(tagName);
		int compLen = nList.getLength();

		for (int i = 0; i < compLen; i++) {
			Node compNode = nList.item(i);

			String nodeName = compNode.getNodeName();
			if (nodeName.startsWith("#")) {
				// ignore such nodes
				continue;
			}

			if (StringUtil.isEmpty(namedItemValue)) {
				Node node_namedItem_InstallDir = compNode.getAttributes().getNamedItem("InstallDir");
				return node_namedItem_InstallDir.getNodeValue();
			}

			Node node_namedItem_name = compNode.getAttributes().getNamedItem("name");
			Node node_namedItem_InstallDir = compNode.getAttributes().getNamedItem("InstallDir");

			if ((node_namedItem_name != null && node_namedItem_InstallDir != null) && (node_namedItem_name.getNodeValue().equalsIgnoreCase(namedItemValue))
					&& StringUtil.isNotEmpty(node_namedItem_InstallDir.getNodeValue())) {
				return node_namedItem_InstallDir.getNodeValue();
			}
		}

		return null;
	}

	/**
	 * Elements that lack the attribute or hold it empty are passed over, so the first non-empty
	 * value in document order is returned, or else null.
	 */
	public static String getAttValueForTagName(String regFile, String tagName, String attributeName) throws ParserConfigurationException, SAXException, IOException {
		Document doc = XMLUtil.getDocumentFromXmlFile(regFile);

		if (doc == null) {
			CloneLogger.logTrace("CLONE-22075-TRC", new Object[]{regFile});
			return null;
		}

		NodeList nList = doc.getElementsByTagName(tagName);
		int compLen = nList.getLength();

		for (int i = 0; i < compLen; i++) {
			Node compNode = nList.item(i);

			String nodeName = compNode.getNodeName();
			if (nodeName.startsWith("#")) {
				// ignore such nodes
				continue;
			}

			Node node_namedItem = compNode.getAttributes().getNamedItem(attributeName);

			if (node_namedItem != null) {
				String nodeVal = node_namedItem.getNodeValue();
				if (StringUtil.isNotEmpty(nodeVal)) {
					return nodeVal;
				}
			}
		}

		return null;
	}

	/**
	 * Unlike the other lookups, this returns "" instead of null. getTextContent joins the text of
	 * all descendants of the first match.
	 */
	public static String getTagValueForTagName(String xmlFilePath, String tagName) throws ParserConfigurationException, SAXException, IOException {
		String nodeValue = "";
		Document doc = XMLUtil.getDocumentFromXmlFile(xmlFilePath);

		if (doc == null) {
			CloneLogger.logTrace("CLONE-22075-TRC", new Object[]{xmlFilePath});
		} else {
			NodeList nList = doc.getElementsByTagName(tagName);
			int compLen = nList.getLength();

			if (compLen > 0) {
				Node compNode = nList.item(0);
				nodeValue = compNode.getTextContent();
			}
		}
		return nodeValue;
	}

	public static void setTagValueForTagName(String xmlFilePath, String tagName, String tagValue) throws IOException, SAXException, ParserConfigurationException, TransformerException, TransformerException {
		Document doc = XMLUtil.getDocumentFromXmlFile(xmlFilePath);

		if (doc == null) {
			CloneLogger.logTrace("CLONE-22075-TRC", new Object[]{xmlFilePath});
		} else {
			NodeList nList = doc.getElementsByTagName(tagName);
			int compLen = nList.getLength();

			if (compLen > 0) {
				Node compNode = nList.item(0);
				// setTextContent replaces every child of the element, nested elements included,
				// with a single text node.
				compNode.setTextContent(tagValue);
			}
			// The file is rewritten even when no element matched.
			XMLUtil.writeXmlFile(doc, xmlFilePath);
		}
	}

	public static void writeXmlFile(Document doc, String filename) throws TransformerConfigurationException, TransformerException {
		Source source = new DOMSource(doc);
		File file = new File(filename);
		Result result = new StreamResult(file);
		// A transformer without a stylesheet copies the DOM as it is and overwrites the file; no
		// output properties such as indentation are set.
		Transformer xformer = TransformerFactory.newInstance().newTransformer();
		xformer.transform(source, result);
	}
}
