package oracle.as.t2p.sdk.model.bean;

import oracle.as.t2p.framework.util.CloneLogger;

/**
 * This class stores Server information from domain or template.
 *
 */

public class ServerBean {

	private String listenAddress;

	private String serverName;

	private int listenPort;

	private int sslPort;

	/**
	 * All int ports, including this one, start at 0 when never set.
	 */
	private int administrationPort = 0;

	/**
	 * The keystore locations and identity alias default to an empty string, so toString shows
	 * blanks for them. The passphrases default to null.
	 */
	private String customIdentityKeyStoreFileLoc = "";

	private String customIdentityKeyStorePassPhrase;

	private String customTrustKeyStoreFileLoc = "";

	private String customTrustKeyStorePassPhrase;

	private String customIdentityAlias = "";

	private String customIdentityPrivateKeyPassPhrase;

	private String frontendHost;

	private int frontendHttpPort;

	private String defaultFileStoreDirectory;

	private String keyStoreType;

	/**
	 *
	 * @return
	 */
	
	public String getKeyStoreType() {
		return keyStoreType;
	}

	/**
	 * @param keyStoreType
	 */
	public void setKeyStoreType(String keyStoreType) {
		this.keyStoreType = keyStoreType;
	}

	/**
	 * Set the listener address of server
	 *
	 * @param listenAddress
	 */
	public void setListenAddress(String listenAddress) {
		this.listenAddress = listenAddress;
	}

	/**
	 * Get the listener address of server
	 *
	 * @return
	 */
	public String getListenAddress() {
		return listenAddress;
	}

	/**
	 * Set the server name
	 * @param serverName
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Get the server name
	 * @return
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * Set the listen port
	 * @param port
	 */
	public void setListenPort(int port) {
		this.listenPort = port;
	}

	/**
	 * Get the listen port
	 * @return
	 */
	public int getListenPort() {
		return listenPort;
	}

	/**
	 * Set the listen port
	 * @param port
	 */
	public void setListenPort(String port) {
		// A null string leaves the current listen port unchanged. A non-numeric value or one with
		// surrounding spaces makes Integer.valueOf throw NumberFormatException.
		if( port != null){
			Integer portInteger = Integer.valueOf(port);
			setListenPort(portInteger.intValue());
		}
	}

	/**
	 * @return int
	 */
	public int getAdministrationPort() {
		return administrationPort;
	}

	/**
	 * @param administrationPort
	 */
	public void setAdministrationPort(int administrationPort) {
		this.administrationPort = administrationPort;
	}

	/**
	 * Logs the configuration of a server
	 */
	public void print() {
		// Logs only the name, address and listen port, at trace level.
		CloneLogger.logTraceMessage("Server Config - " + this.serverName + " : " + this.listenAddress + " : " + this.listenPort);
	}

	/**
	 *Checks equality betweeen two servers
	 * @param server
	 * @return
	 */
	public boolean equals(ServerBean server) {
		// This overloads equals rather than overriding equals(Object), and hashCode is not
		// overridden, so collections do not use this match. Names are compared ignoring case,
		// unlike JDBCDataSourceBean. A null serverName or a null argument throws
		// NullPointerException.
		if (serverName.equalsIgnoreCase(server.getServerName())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param customIdentityKeyStoreFileLoc
	 */
	
	public void setCustomIdentityKeyStoreFileLoc(String customIdentityKeyStoreFileLoc) {
		this.customIdentityKeyStoreFileLoc = customIdentityKeyStoreFileLoc;
	}

	/**
	 * @return String
	 */
	public String getCustomIdentityKeyStoreFileLoc() {
		return customIdentityKeyStoreFileLoc;
	}

	/**
	 * @param customIdentityKeyStorePassPhrase
	 */
	
	public void setCustomIdentityKeyStorePassPhrase(String customIdentityKeyStorePassPhrase) {
		this.customIdentityKeyStorePassPhrase = customIdentityKeyStorePassPhrase;
	}

	/**
	 * @return String
	 */
	public String getCustomIdentityKeyStorePassPhrase() {
		return customIdentityKeyStorePassPhrase;
	}

	/**
	 * @param customTrustKeyStoreFileLoc
	 */
	
	public void setCustomTrustKeyStoreFileLoc(String customTrustKeyStoreFileLoc) {
		this.customTrustKeyStoreFileLoc = customTrustKeyStoreFileLoc;
	}

	/**
	 * @return String
	 */
	public String getCustomTrustKeyStoreFileLoc() {
		return customTrustKeyStoreFileLoc;
	}

	/**
	 * @param customTrustKeyStorePassPhrase
	 */
	
	public void setCustomTrustKeyStorePassPhrase(String customTrustKeyStorePassPhrase) {
		this.customTrustKeyStorePassPhrase = customTrustKeyStorePassPhrase;
	}

	/**
	 * @return String
	 */
	public String getCustomTrustKeyStorePassPhrase() {
		return customTrustKeyStorePassPhrase;
	}

	/**
	 * @param customIdentityAlias
	 */
	
	public void setCustomIdentityAlias(String customIdentityAlias) {
		this.customIdentityAlias = customIdentityAlias;
	}

	/**
	 * @return String
	 */
	public String getCustomIdentityAlias() {
		return customIdentityAlias;
	}

	/**
	 * @param customIdentityPrivateKeyPassPhrase
	 */
	
	public void setCustomIdentityPrivateKeyPassPhrase(String customIdentityPrivateKeyPassPhrase) {
		this.customIdentityPrivateKeyPassPhrase = customIdentityPrivateKeyPassPhrase;
	}

	/**
	 * @return String
	 */
	public String getCustomIdentityPrivateKeyPassPhrase() {
		return customIdentityPrivateKeyPassPhrase;
	}

	/**
	 * @see frontendHost
	 * @return String
	 */
	
	public String getFrontendHost() {
		return frontendHost;
	}

	/**
	 * @see frontendHost
	 */
	
	public void setFrontendHost(String frontendHost) {
		this.frontendHost = frontendHost;
	}

	/**
	 * @see frontendHttpPort
	 * @return int
	 */
	public int getFrontendHttpPort(){
		return frontendHttpPort;
	}

	/**
	 * @see frontendHttpPort
	 */
	
	public void setFrontendHttpPort(int frontendHttpPort){
		this.frontendHttpPort = frontendHttpPort;
	}

	/**
	 * @return defaultFileStoreDirectory
	 *
	 */
	public String getDefaultFileStoreDirectory(){
		return defaultFileStoreDirectory;

	}

	/**
	 * @see defaultFileStoreDirectory
	 */
	public void setDefaultFileStoreDirectory(String defaultStoreDirectory){
		this.defaultFileStoreDirectory = defaultStoreDirectory;
	}

	/**
	 * @see sslPort
	 */
	public void setSslPort(int sslPort) {
		this.sslPort = sslPort;

	}

	/**
	 * @see sslPort
	 * @return sslPort
	 */
	public int getSslPort() {

		return sslPort;
	}

	@Override
	public String toString(){
		// The passphrase fields are left out of this string. New secret fields need to be kept out
		// the same way.
		return " listenAddress : "+ this.listenAddress + " serverName :"+ this.serverName + " listenPort : "+ this.listenPort + " sslPort : "
				+ this.sslPort + " administrationPort : "+ this.administrationPort+ " customIdentityKeyStoreFileLoc : "
				+ this.customIdentityKeyStoreFileLoc + " customTrustKeyStoreFileLoc : "+ this.customTrustKeyStoreFileLoc + " customIdentityAlias : "+ this.customIdentityAlias
				+" frontendHost : "+ this.frontendHost + " frontendHttpPort : "+this.frontendHttpPort + " defaultFileStoreDirectory : "+ this.defaultFileStoreDirectory
				+" keyStoreType : "+ this.keyStoreType;
	}
}
