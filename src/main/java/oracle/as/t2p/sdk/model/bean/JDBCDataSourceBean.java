package oracle.as.t2p.sdk.model.bean;

/**
 * This class stores JDBC Datasource information from domain configuration.
 *
 */

public class JDBCDataSourceBean {

	private String dataSourceName;
	private String connectionURL;
	private String driverClass;
	private String schemaName;
	/**
	 * The password file locations default to an empty string, not null. The other fields stay null
	 * until set.
	 */
	private String passwordFile = "";
	private String onsNodeList;
	private String onsWalletFile;
	private String onsWalletPasswordFile = "";

	/**
	 * @param dataSourceName
	 */
	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	/**
	 * @return dataSourceName : Datasource Name
	 */
	public String getDataSourceName() {
		return dataSourceName;
	}

	/**
	 * @param connectionURL
	 */
	public void setConnectionURL(String connectionURL) {
		this.connectionURL = connectionURL;
	}

	/**
	 * @return connectionURL : Connection URL used for JDBC Connection
	 */
	public String getConnectionURL() {
		return connectionURL;
	}

	/**
	 * @param driverClass
	 */
	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	/**
	 * @return driverClass :Java class name of the driver that is used in connection pool to get database connections
	 */
	public String getDriverClass() {
		return driverClass;
	}

	/**
	 * @param schemaName
	 */
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * @return schemaName : Schema name used for Datasource
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * @param passwordFile
	 */
	public void setPasswordFile(String passwordFile) {
		this.passwordFile = passwordFile;
	}

	/**
	 * @return passwordFile : password file for JDBC connection.
	 */
	public String getPasswordFile() {
		return passwordFile;
	}

	/**
	 *  Prints the configuration
	 */
	public void print() {
		// Writes to standard output rather than the clone logger, and leaves out the password and
		// ONS fields.
		System.out.println(this.dataSourceName + ":" + this.driverClass + ":" + this.schemaName	+ ":" + this.connectionURL);
	}

	/**
	 * Return whether the name of the datasource is same
	 */
	public boolean equals (JDBCDataSourceBean jdbcBean)
	{
		// This overloads equals rather than overriding equals(Object), so collections and
		// Object-typed callers never use this name match. Names are compared case-sensitively. A
		// null dataSourceName or a null argument throws NullPointerException.
		if(dataSourceName.equals(jdbcBean.getDataSourceName()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns whether the name of the datasource is same
	 */
	public boolean equals (String dsName){
		// Case-sensitive comparison of the name with a plain string. A null dsName gives false,
		// but a null dataSourceName throws NullPointerException.
		if(dataSourceName.equals(dsName))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * @param onsNodeList
	 * Set the Ons-node-list of JDBC
	 */
	public void setOnsNodeList(String onsNodeList) {
		this.onsNodeList = onsNodeList;
	}

	/**
	 * @return String
	 * Returns the Ons-node-list of JDBC	
	 */
	public String getOnsNodeList() {
		return onsNodeList;
	}

	/**
	 * @param onsWalletFile
	 * Set the ons Wallet File Location of JDBC	
	 */
	public void setOnsWalletFile(String onsWalletFile) {
		this.onsWalletFile = onsWalletFile;
	}

	/**
	 * @return String
	 * Returns the ons wallet file location 
	 */
	public String getOnsWalletFile() {
		return onsWalletFile;
	}

	/**
	 * @param onsWalletPasswordFile
	 * Set the ons Wallet Password File location
	 */
	public void setOnsWalletPasswordFile(String onsWalletPasswordFile) {
		this.onsWalletPasswordFile = onsWalletPasswordFile;
	}

	/**
	 * @return String
	 * Returns the ons wallet password file location
	 */
	public String getOnsWalletPasswordFile() {
		return onsWalletPasswordFile;
	}
	
}
