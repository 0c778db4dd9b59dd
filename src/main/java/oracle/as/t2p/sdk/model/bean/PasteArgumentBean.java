package oracle.as.t2p.sdk.model.bean;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.util.PasswordUtil;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This class stores commandline arguments for paste operation.
 */
public class PasteArgumentBean implements Serializable {

	/**
	 * Unique version id for serialized object.
	 */
	private static final long serialVersionUID = 24938812770264188L;
	private String archiveLocation;
	private String movePlanLocation;
	private String topologyPlanLocation;
	private String targetOracleHome;
	private String targetNodeManagerHome;
	private String domainHostname;
	/**
	 * Stays -1 when the port argument is missing or blank.
	 */
	private int domainPort = -1;
	private String domainAdminUsername;
	private String domainPasswordFile;
	private String domainPassword;
	private String targetDomainLocation;
	private String targetMiddlewareHome;
	private String applicationDir;
	private boolean silentMode; 
	private String srcId;
	/**
	 * The constructor never sets sourceMovePlanLocation, so it stays null until its setter is
	 * called.
	 */
	private String sourceMovePlanLocation;

	/**
	 * Constructor: Constructs PasteArgumentBean by intializing all attibutes of this class
	 *
	 * @param cmdLineParam
	 */
	public PasteArgumentBean(CommandLineParam cmdLineParam)
	{

		// set domain location
		this.setTargetOracleHome(CommandLineParam.getTargetOracleHomeLoc());
		// The target Oracle home and middleware home both come from the same static accessor. That
		// value does not come from the instance passed in.
		this.setTargetMiddlewareHome(CommandLineParam.getTargetOracleHomeLoc());
		this.setDomainAdminUsername(cmdLineParam.getDomainAdminUserName());
		this.setDomainHostname(cmdLineParam.getDomainHost());
		String domainPortFromCmdLine = cmdLineParam.getDomainPort();
		// Blank or null leaves the port at -1. A value that does not parse as an integer throws
		// NumberFormatException out of the constructor.
		if(domainPortFromCmdLine != null && !"".equalsIgnoreCase(domainPortFromCmdLine.trim()))
			this.setDomainPort(new Integer(cmdLineParam.getDomainPort()));
		// The file path must be stored before the next step, which reads the password through
		// getDomainPasswordFile().
		this.setDomainPasswordFile(cmdLineParam.getDomainAdminPassword());
		this.setDomainPassword(this.extractDomainPasswordFromFile(this
				.getDomainPasswordFile()));

		this.setArchiveLocation(CommandLineParam.getArchiveLocation());
		this.setMovePlanLocation(cmdLineParam.getMovePlanLocation());
		this.setApplicationDir(cmdLineParam.getApplicationDir());
		this.setTargetNodeManagerHome(cmdLineParam.getTargetNodeManagerHome());
		this.setTargetDomainLocation(cmdLineParam.getTargetDomainLoc());		
		// Silent mode is read from a static accessor here. CopyArgumentBean does not set it at
		// all.
		this.setSilentMode(CommandLineParam.isSilentMode());
		this.setSrcId(cmdLineParam.getSourceId());
		try
		{
			// The move plan path is also stored as the topology plan location only when its root
			// element is MAMovePlan. A null path, a missing file, a parse error or a different
			// root all leave topologyPlanLocation null, because every exception is swallowed
			// below.
			if(isMAMovePlan(cmdLineParam.getMovePlanLocation())) 
				this.setTopologyPlanLocation(cmdLineParam.getMovePlanLocation());			
		}
		catch(Exception e){
			// not a readable move plan: leave topology plan location unset
		}
	}

	/**
	 * Set the target domain location
	 *
	 * @param pTargetDomainLocation
	 */
	public void setTargetDomainLocation(String pTargetDomainLocation) {
		this.targetDomainLocation = pTargetDomainLocation;
	}

	/**
	 * Get the target domain location
	 *
	 * @return
	 */
	public String getTargetDomainLocation() {
		return targetDomainLocation;
	}


	/**
	 * Set the machine name on which targetDomain is configured
	 *
	 * @param domainHostname
	 */
	public void setDomainHostname(String domainHostname) {
		this.domainHostname = domainHostname;
	}

	/**
	 * Get the machine name on which targetDomain is configured
	 *
	 * @return
	 */
	public String getDomainHostname() {
		return domainHostname;
	}

	/**
	 * Set the admin user name of target domain
	 *
	 * @param domainAdminUsername
	 */
	public void setDomainAdminUsername(String domainAdminUsername) {
		this.domainAdminUsername = domainAdminUsername;
	}

	/**
	 * Get the admin user name of target domain
	 *
	 * @return
	 */
	public String getDomainAdminUsername() {
		return domainAdminUsername;
	}

	/**
	 * Set the password of Admin user for WLS on target
	 *
	 * @param domainPassword
	 */
	public void setDomainPassword(String domainPassword) {
		this.domainPassword = domainPassword;
	}

	/**
	 * Get the password of Admin user for WLS on target
	 *
	 * @return
	 */
	public String getDomainPassword() {
		return domainPassword;
	}


	/**
	 * Set the port used by admin server on target domain
	 *
	 * @param domainPort
	 */
	public void setDomainPort(int domainPort) {
		this.domainPort = domainPort;
	}

	/**
	 * Get the port used by admin server on target domain
	 *
	 * @return
	 */
	public int getDomainPort() {
		return domainPort;
	}

	public void setSilentMode(boolean silentMode) {
		this.silentMode = silentMode;
	}

	/**
	 * @return boolean
	 */
	 public boolean isSilentMode() {
		return silentMode;
	}

	/**
	 * Set the source Id
	 *
	 * @param srcId
	 */
	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}

	/**
	 * Get the source Id
	 *
	 * @return srcId
	 */
	public String getSrcId() {
		return srcId;
	}

	/**
	 * @param pArchiveLocation
	 */

	public void setArchiveLocation(String pArchiveLocation) {
		this.archiveLocation = pArchiveLocation;
	}

	/**
	 * @return String
	 */

	public String getArchiveLocation() {
		return archiveLocation;
	}

	/**
	 * Reads the domain admin password from the given file
	 */
	private String extractDomainPasswordFromFile(String fileLoc) {
		return PasswordUtil.extractPasswordFromFile(fileLoc, "domain");
	}

	/**
	 * @param domainPasswordFile
	 */
	public void setDomainPasswordFile(String domainPasswordFile) {
		this.domainPasswordFile = domainPasswordFile;
	}
	/**
	 * @return domainPasswordFile : Admin Password of the target domain
	 */
	public String getDomainPasswordFile() {
		return domainPasswordFile;
	}

	/**
	 * Set the path of move plan file that is to be applied on clone domain
	 *
	 * @param pMovePlanLocation
	 */
	public void setMovePlanLocation(String pMovePlanLocation) {
		this.movePlanLocation = pMovePlanLocation;
	}

	/**
	 * Get the path of apply move plan file that is to be applied on clone domain
	 * @return
	 */
	public String getMovePlanLocation() {
		return movePlanLocation;
	}

	/**
	 * @param targetMiddlewareHome
	 */
	public void setTargetMiddlewareHome(String targetMiddlewareHome) {
		this.targetMiddlewareHome = targetMiddlewareHome;
	}
	/**
	 * @return targetMiddlewareHome: Oracle Home location of target domain
	 */
	public String getTargetMiddlewareHome() {
		return targetMiddlewareHome;
	}
	
	public void setTargetOracleHome(String targetOracleHome) {
		this.targetOracleHome = targetOracleHome;
	}

	public String getTargetOracleHome() {
		return this.targetOracleHome;
	}

	public void setApplicationDir(String applicationDir) {
		this.applicationDir = applicationDir;
	}

	public String getApplicationDir() {
		return applicationDir;
	}

	/**
	 * @param pSourceMovePlanLocation
	 */
	public void setSourceMovePlanLocation(String pSourceMovePlanLocation) {
		this.sourceMovePlanLocation = pSourceMovePlanLocation;
	}
	public String getSourceMovePlanLocation() {
		return sourceMovePlanLocation;
	}

	/**
	 * Set the topology plan location
	 *
	 * @param pTopologyPlanLocation
	 */
	public void setTopologyPlanLocation(String pTopologyPlanLocation) {
		this.topologyPlanLocation = pTopologyPlanLocation;
	}

	/**
	 * Get the topology plan location
	 *
	 * @return
	 */
	public String getTopologyPlanLocation() {
		return topologyPlanLocation;
	}

	/**
	 * Set the target node manager home
	 *
	 * @param pTargetNodeManagerHome
	 */
	public void setTargetNodeManagerHome(String pTargetNodeManagerHome) {
		this.targetNodeManagerHome = pTargetNodeManagerHome;
	}
	
	public String getTargetNodeManagerHome() {
		return targetNodeManagerHome;
	}
	
    /**
     * Returns whether the root element of the given plan file is MAMovePlan
     */
    private boolean isMAMovePlan(String planLoc)throws ParserConfigurationException, SAXException, IOException
    {
        // External general and parameter entities are turned off, along with XInclude and
        // entity-reference expansion. This way reading the plan does not fetch other resources,
        // and only the root element name is needed. If a feature is unsupported, the
        // ParserConfigurationException reaches the constructor's catch.
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setXIncludeAware(false);
        docBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        // new File(null) throws NullPointerException, which the constructor's catch also absorbs.
        Document doc = docBuilder.parse(new File(planLoc));
		
		if(doc == null || doc.getDocumentElement().getNodeName() == null)
			return false;

		String nodeName = doc.getDocumentElement().getNodeName();
		// Exact, case-sensitive match on the node name. With the factory's default
		// non-namespace-aware setting, a prefixed root such as "mp:MAMovePlan" does not match.
		if(nodeName.equals("MAMovePlan"))
			return true;	  
		else
			return false;     
    }
}
