/*
 * Reads the connection details of the default security realm's RDBMS security store through a JMX
 * MBean connection. The constructor walks domain config, SecurityConfiguration, DefaultRealm and
 * RDBMSSecurityStore and keeps the final ObjectName. getRDBMSSecurityStoreParams then copies Name,
 * Username, ConnectionURL and DriverName into a JDBCDataSourceBean, returning null when offline or
 * when no store name was found.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.util.WLSUtil;

public class RDBMSSecurityStoreIntrospector {
	
	private MBeanServerConnection connection=null;
	private ObjectName rdbmsSecurityStore=null;
	
	private boolean onlineMode=true;
	
	public RDBMSSecurityStoreIntrospector( boolean onlineMode,MBeanServerConnection connection){
		this.onlineMode=onlineMode;
		this.connection=connection;
		// Runs the MBean lookup at construction, so the connection must already be usable; any
		// failure is printed, not thrown, and leaves rdbmsSecurityStore null.
		initConfig();
	}
	
	private void initConfig() {
		try{
			ObjectName domainConfig =WLSUtil.getRuntimeDomainConfig(connection);
			ObjectName securityCfg= (ObjectName) connection.getAttribute(domainConfig, "SecurityConfiguration");
			ObjectName defaultRealm = (ObjectName) connection.getAttribute(securityCfg, "DefaultRealm");
			rdbmsSecurityStore = (ObjectName) connection.getAttribute(defaultRealm, "RDBMSSecurityStore");
		}catch(Exception e) {
			System.out.println("Error in connection");
			e.printStackTrace();
		}
	}
	
	public JDBCDataSourceBean getRDBMSSecurityStoreParams( )  throws Exception{
		JDBCDataSourceBean bean=null;
	    if(onlineMode){
		 try{
		 	// A null store name yields a null bean instead of an exception; in the mapping,
		 	// Username becomes the schema name and DriverName becomes the driver class.
		 	if(rdbmsSecurityStore!=null){
		 		bean= new JDBCDataSourceBean();
		 		String name = (String)connection.getAttribute(rdbmsSecurityStore, "Name");
		 		bean.setDataSourceName(name);
		 		String userName = (String)connection.getAttribute(rdbmsSecurityStore, "Username");
		 		bean.setSchemaName(userName);
		 		String connectionUrl = (String)connection.getAttribute(rdbmsSecurityStore, "ConnectionURL");
		 		bean.setConnectionURL(connectionUrl);
		 		String driverName = (String)connection.getAttribute(rdbmsSecurityStore, "DriverName");
		 		bean.setDriverClass(driverName);
		 	}
		}catch(Exception e){
			System.out.println("Exception while introspecting RDBMS SecurityStore");
			// Attribute read failures are printed and rethrown to the caller.
			throw e;
		  }
	  }
		return bean;
	}

}
