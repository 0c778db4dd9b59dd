package oracle.as.t2p.sdk.model.bean;

import java.io.File;
import java.io.Serializable;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.PasswordUtil;

/**
 * This class stores commandline arguments for copy operation.
 */
public class CopyArgumentBean implements Serializable {

	/**
	 * Unique version id for serialized object.
	 */
	private static final long serialVersionUID = -8880747125722531315L;
	private String archiveLocation;
	private String moveplanLocation;
	private String sourceOracleHome;
	private String domainHostname;
	/**
	 * Stays -1 when the port argument is missing or blank, because the constructor only overwrites
	 * it when a value was given.
	 */
	private int domainPort = -1;
	private String domainAdminUsername;
	private String domainPasswordFile;
	private String domainPassword;
	private String sourceDomainLocation;
	private String sourceMiddlewareHome;
	private String sourceNodeManagerHome;
	/**
	 * Both export flags default to true, but the constructor always overwrites them from the
	 * command line.
	 */
	private boolean mdsDataExport = true;	
	private boolean opssDataExport = true;
	/**
	 * The constructor never sets silentMode or srcId, so they stay false and null until their
	 * setters are called.
	 */
	private boolean silentMode;
	private String srcId;
	private String additionalParameters;
	private String trustKeyStoreLoc;

	public String getTrustKeyStoreLoc() {
		return trustKeyStoreLoc;
	}

	public void setTrustKeyStoreLoc(String trustKeyStoreLoc) {
		this.trustKeyStoreLoc = trustKeyStoreLoc;
	}

	/*
	 * Constructor
	 */
	public CopyArgumentBean(CommandLineParam commandLineParam) {

		// set domain location
		this.setSourceDomainLocation(commandLineParam.getSourceDomainLoc());
		// The source Oracle home and the source middleware home both take the same command line
		// value.
		this.setSourceOracleHome(commandLineParam.getSourceOracleHomeLoc());
		this.setSourceMiddlewareHome(commandLineParam.getSourceOracleHomeLoc());
		this.setDomainHostname(commandLineParam.getDomainHost());

		String domainPortFromCmdLine = commandLineParam.getDomainPort();
		// Blank or null leaves the port at -1. A value that does not parse as an integer makes new
		// Integer throw NumberFormatException, which escapes the constructor.
		if (domainPortFromCmdLine != null && !"".equalsIgnoreCase(domainPortFromCmdLine.trim()))
			this.setDomainPort(new Integer(commandLineParam.getDomainPort()));

		this.setDomainAdminUsername(commandLineParam.getDomainAdminUserName());

		// The admin password argument holds a file path. It must be stored before the next step,
		// which reads the password through getDomainPasswordFile().
		this.setDomainPasswordFile(commandLineParam.getDomainAdminPassword());
		this.setDomainPassword(this.extractDomainPasswordFromFile(this
				.getDomainPasswordFile()));
		// The archive location comes from a static accessor on CommandLineParam, not from the
		// instance passed in.
		this.setArchiveLocation(CommandLineParam.getArchiveLocation());
		this.setMdsDataExport(commandLineParam.isMdsDataExport());
		this.setOpssDataExport(commandLineParam.isOpssDataExport());
		// create new moveplan file in temp directory
		this.setMoveplanLocation(CloningConstants.TEMP_LOCATION + File.separator
				+ "configplans" + File.separator + "moveplan.xml");
		
		// The move plan location above is always the fixed path
		// TEMP_LOCATION/configplans/moveplan.xml and does not depend on any argument.
		this.setSourceNodeManagerHome(commandLineParam.getSourceNodeManagerHome());
		this.setAdditionalParameters(commandLineParam.getAdditionalParamsForPlugin());		
		this.setTrustKeyStoreLoc(commandLineParam.getTrustKeyStoreLoc());
	}

	public boolean isMdsDataExport() {
		return mdsDataExport;
	}

	public void setMdsDataExport(boolean mdsDataExport) {
		this.mdsDataExport = mdsDataExport;
	}
	
	/**
	 * @deprecated Use isMdsDataExport()
	 * @return
	 */
	@Deprecated
	public boolean getMdsDataImport() {
		// Returns the same flag as isMdsDataExport(), so both names always agree.
		return this.isMdsDataExport();
	}

	public boolean isOpssDataExport() {
		return opssDataExport;
	}

	public void setOpssDataExport(boolean opssDataExport) {
		this.opssDataExport = opssDataExport;
	}

	/**
	 * Set method for storing exported source domain path
	 *
	 * @param pSourceDomainLocation
	 */
	public void setSourceDomainLocation(String pSourceDomainLocation) {
		this.sourceDomainLocation = pSourceDomainLocation;
	}

	/**
	 * Get the location of source sourceDomainLocation
	 *
	 * @return
	 */
	public String getSourceDomainLocation() {
		return sourceDomainLocation;
	}

	/**
	 * Set the machine name on which sourceDomain is configured
	 *
	 * @param domainHostname
	 */
	public void setDomainHostname(String domainHostname) {
		this.domainHostname = domainHostname;
	}

	/**
	 * Returns the machine name on which sourceDomain is configured
	 *
	 * @return
	 */
	public String getDomainHostname() {
		return domainHostname;
	}

	/**
	 * Set the admin user name of source domain
	 *
	 * @param domainAdminUsername
	 */
	public void setDomainAdminUsername(String domainAdminUsername) {
		this.domainAdminUsername = domainAdminUsername;
	}

	/**
	 * Get the admin user name of source domain
	 *
	 * @return
	 */
	public String getDomainAdminUsername() {
		return domainAdminUsername;
	}

	/**
	 * Set the password of Domain Admin user
	 *
	 * @param domainPassword
	 */
	public void setDomainPassword(String domainPassword) {
		this.domainPassword = domainPassword;
	}

	/**
	 * Get the password of Domain Admin user
	 *
	 * @return
	 */
	public String getDomainPassword() {
		return domainPassword;
	}

	/**
	 * Set the location on disk where the clone archive will be stored.
	 *
	 * @param pArchiveLocation
	 */
	public void setArchiveLocation(String pArchiveLocation) {
		this.archiveLocation = pArchiveLocation;
	}

	/**
	 * Get the location on disk where the clone archive will be stored.
	 *
	 * @return
	 */
	public String getArchiveLocation() {
		return archiveLocation;
	}

	/**
	 * Set the flag indicating whether silent mode is required or not
	 *
	 * @param silentMode
	 */
	
	public void setSilentMode(boolean silentMode) {
		this.silentMode = silentMode;
	}

	/**
	 * Get the flag indicating whether silent mode is required or not
	 *
	 * @return The flag indicating whether silent mode is required or not
	 */
	
	public boolean isSilentMode() {
		return silentMode;
	}

	/**
	 * Set the port used by admin server on source domain
	 *
	 * @param domainPort
	 */
	public void setDomainPort(int domainPort) {
		this.domainPort = domainPort;
	}

	/**
	 * Get the port used by admin server on source domain
	 *
	 * @return
	 */
	public int getDomainPort() {
		return domainPort;
	}

	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}

	public String getSrcId() {
		return srcId;
	}

	/**
	 * Reads the domain admin password from the given file
	 */
	private String extractDomainPasswordFromFile(String fileLoc) {
		// Passes "domain" to PasswordUtil along with the file path. Whatever PasswordUtil returns
		// for this file becomes domainPassword.
		return PasswordUtil.extractPasswordFromFile(fileLoc, "domain");
	}

	/**
	 * @param domainPasswordFile
	 */
	public void setDomainPasswordFile(String domainPasswordFile) {
		this.domainPasswordFile = domainPasswordFile;
	}

	/**
	 * @return domainPasswordFile: Admin user password of domain which is cloned
	 */
	public String getDomainPasswordFile() {
		return domainPasswordFile;
	}

	/**
	 * Set the move plan location
	 *
	 * @param moveplanLocation
	 */
	public void setMoveplanLocation(String moveplanLocation) {
		this.moveplanLocation = moveplanLocation;
	}

	/**
	 * Get the move plan location
	 *
	 * @return
	 */
	public String getMoveplanLocation() {
		return moveplanLocation;
	}

	/**
	 * @param sourceMiddlewareHome
	 */
	public void setSourceMiddlewareHome(String sourceMiddlewareHome) {
		this.sourceMiddlewareHome = sourceMiddlewareHome;
	}

	/**
	 * @return sourceMiddlewareHome: Oracle Home location of source domain
	 */
	public String getSourceMiddlewareHome() {
		return sourceMiddlewareHome;
	}

	/**
	 * @param sourceOracleHome
	 */
	public void setSourceOracleHome(String sourceOracleHome) {
		this.sourceOracleHome = sourceOracleHome;
	}

	/**
	 * @return Oracle Home location of source domain
	 */
	public String getSourceOracleHome() {
		return sourceOracleHome;
	}

	public void setSourceNodeManagerHome(String sourceNodeManagerHome) {
		this.sourceNodeManagerHome = sourceNodeManagerHome;
	}

	public String getSourceNodeManagerHome() {
		return sourceNodeManagerHome;
	}
	
	/**
	 * 
	 * Set the Additional Parameters
	 * 
	 * @param additionalParameters
	 */
	public void setAdditionalParameters(String additionalParameters) {
		this.additionalParameters = additionalParameters;
	}
	/**
	 * 
	 * Returns the additional parameters if any.
	 * 
	 * @return additionalParameters
	 */
	public String getAdditionalParameters() {
		return additionalParameters;
	}
}
