/*
 * Plain holder for the connection details of the LDAP or database store that OPSS data is moved
 * to, filled through setters and read back through getters.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

/**
 * Connection details of an LDAP or DB store that OPSS data is moved to.
 */
public class OPSSInfo {
	private String url;
	private String user;
	/**
	 * Kept as a char array; the getter hands back this same array rather than a copy.
	 */
	private char[] password;
	private String jpsRoot;
	private String farmName;
	private String serverType;
	private String jdbcDriverClass;
	/**
	 * Has a setter but no getter here, so it is read back only through toString.
	 */
	private String dataSourceName;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public char[] getPassword() {
		return password;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}

	public String getJpsRoot() {
		return jpsRoot;
	}

	public void setJpsRoot(String jpsRoot) {
		this.jpsRoot = jpsRoot;
	}

	public String getFarmName() {
		return farmName;
	}

	public void setFarmName(String farmName) {
		this.farmName = farmName;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getJdbcDriverClass() {
		return jdbcDriverClass;
	}

	public void setJdbcDriverClass(String jdbcDriverClass) {
		this.jdbcDriverClass = jdbcDriverClass;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	/**
	 * The password is left out of this text, while every other field is included, even when null.
	 */
	@Override
	public String toString() {
		return "serverType=" + serverType + ", url=" + url + ", user=" + user + ", jpsRoot=" + jpsRoot + ", farmName=" + farmName
			+ ", jdbcDriverClass=" + jdbcDriverClass + ", dataSourceName=" + dataSourceName;
	}
}
