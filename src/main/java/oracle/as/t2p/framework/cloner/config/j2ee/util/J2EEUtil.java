package oracle.as.t2p.framework.cloner.config.j2ee.util;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers of the J2EE domain cloners.
 */
public class J2EEUtil {

	private static String summaryTxt = "";

	/**
	 * Makes a path fit for a WLST command string: unchanged on UNIX, escaped back slashes on Windows.
	 */
	public static String convertToWindowsPath(String path) {
		return oracle.as.t2p.sdk.util.J2EEUtil.convertToWindowsPathForWLSTCommand(path);
	}

	/**
	 * Doubles every back slash, for values put between quotes in a script.
	 */
	public static String escapeBackwardSlash(String value) {
		if (value == null) return null;
		return value.replace("\\", "\\\\");
	}

	/**
	 * The summary of the last MDS export or import; never null.
	 */
	public static String getSummaryTxt() {
		return summaryTxt;
	}

	public static void setSummaryTxt(String txt) {
		summaryTxt = (txt == null) ? "" : txt;
	}

	/**
	 * Adds to the OPSS_SECURITY configGroup of a move plan a commented-out configProperty for an LDAP and a DB store,
	 * which the user uncomments to move the OPSS store from files to LDAP or DB at paste.
	 */
	public static void addOPSSCommentNode(String movePlanFile) throws Exception {
		Document doc = XMLUtil.getDocumentFromXmlFile(movePlanFile);
		NodeList groups = doc.getElementsByTagName("configGroup");
		for (int i = 0; i < groups.getLength(); i++) {
			Element group = (Element) groups.item(i);
			NodeList types = group.getElementsByTagName("type");
			if (types.getLength() == 0
					|| !MAMPConstants.AuthenticatorsConstants.CG_TYPE_OPSS_SECURITY.equals(types.item(0).getTextContent().trim())) {
				continue;
			}
			String template = "\n" + MAMPConstants.AuthenticatorsConstants.OPSS_SECURITY_DESCRIPTION + "\n"
					+ templateProperty("LDAP", "LDAP Url", "LDAP User", "Password File", "Jps Root", "Domain")
					+ templateProperty("DB", "DataSource Name", "DataSource Jndi Name", "Url", "User", "Password File", "Domain",
							"Jps Root", "Driver Class");
			Node comment = doc.createComment(template);
			group.appendChild(comment);
			XMLUtil.writeXmlFile(doc, movePlanFile);
			CloneLogger.logTrace("CLONE-22270-TRC");
			return;
		}
	}

	private static String templateProperty(String id, String... names) {
		StringBuilder sb = new StringBuilder("<configProperty id=\"" + id + "\">\n");
		for (String name : names) {
			boolean password = name.equals("Password File");
			sb.append("  <configProperty>\n    <name>").append(name).append("</name>\n    <value></value>\n    <itemMetadata>\n")
				.append("      <dataType>STRING</dataType>\n")
				.append(password ? "      <password>true</password>\n" : "")
				.append("      <scope>READ_WRITE</scope>\n    </itemMetadata>\n  </configProperty>\n");
		}
		return sb.append("</configProperty>\n").toString();
	}
}
