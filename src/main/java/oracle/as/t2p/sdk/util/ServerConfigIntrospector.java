package oracle.as.t2p.sdk.util;

import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.ServerBean;

/**
 * Helper class to introspect domain configuration.
 * WLS MBean server connection is used by this class to introspect the configuration.
 */
public class ServerConfigIntrospector {

  private MBeanServerConnection connection = null;
  private ObjectName[] servers;
 
  private List<ServerBean> serverBeanList = new ArrayList<ServerBean>();
  private boolean onlineMode = true;
  /**
   * This default holds only until initServerConfig reads AdminServerName.
   */
  private String adminServerName = "AdminServer";
  private boolean isCustomIdentityAndTrustStore = false;

  /**
   * Get whether the current SSL configuration is 'CustomIdentityAndCustomTrust', if it is indicate
   * to introspect the trust and identity store for other servers.
   * @return true when both identity and trust KS are custom
   */
  public boolean isCustomIdentityAndTrustStore () {
    return isCustomIdentityAndTrustStore;
  }

  /**
   * Set whether the SSL config is CustomIdentityAndCusotmTrust (to be set as true)
   * @param isCustomIdentityAndTrustStore true when custom trust
   */
  public void setCustomIdentityAndTrustStore (boolean isCustomIdentityAndTrustStore) {
    this.isCustomIdentityAndTrustStore = isCustomIdentityAndTrustStore;
  }

  /**
   * Instance of introspector needs to be created with mode and active {@link MBeanServerConnection}
   * @param onlineMode of operation
   * @param connection open WLS server connection
   * @throws Exception if the domain configuration cannot be read over the connection
   */
  public ServerConfigIntrospector(boolean onlineMode, MBeanServerConnection connection) throws Exception {
    this.onlineMode = onlineMode;
    this.connection = connection;
    initServerConfig();
  }

  /**
   * Read the admin server name and the configured servers from the
   * domain configuration.
   */
  private void initServerConfig() throws Exception {
    try {
      ObjectName domainConfig = WLSUtil.getRuntimeDomainConfig (connection);
      adminServerName = (String) connection.getAttribute (domainConfig, "AdminServerName");
      CloneLogger.logTraceMessage ("AdminServer in domain : " + adminServerName);
      // Any failure here propagates out of the constructor, so no instance exists without a
      // completed read.
      servers = (ObjectName[]) connection.getAttribute(domainConfig, "Servers");
    } catch (Exception e) {
      System.out.println("Error in connection");
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Get the list of servers configured in the provided domain's configuration. 
   * For each servers set the corresponding listen-address, listen-port, ssl-enabled, 
   * and ssl port. In addition, set the customidentityfile, customtrustKeyStore 
   * location and other related attributes.  
   * @return list of {@link ServerBean} 
   * @exception if any weblogic error thrown, then exception will be propagated to
   * this level.
   */
  public java.util.List<ServerBean> getServerList() throws Exception {
    if (onlineMode) { 
       try { 
	   int serverCnt = servers.length;
      
	   for(int i=0;i < serverCnt;i++)
	   {
	     ServerBean serverBean = new ServerBean();
	      String serverName = (String) connection.getAttribute(servers[i], "Name");
	      serverBean.setServerName (serverName);
	      
	      //listenAddress
	      String listenAddress = (String) connection.getAttribute(servers[i], "ListenAddress");
	      // An unset listen address is stored as the literal "All Local Addresses", so callers see
	      // that text instead of null or empty.
	      if ((listenAddress == null) || (listenAddress.length() <= 0)) {
	    	  listenAddress = "All Local Addresses";
	      }
	      serverBean.setListenAddress (listenAddress);
	      
	      // ListenPortEnabled    
	      boolean nonSSLEnabled = ( (Boolean) connection.getAttribute(servers[i], "ListenPortEnabled")).booleanValue();
	      // The listen port is recorded only when the plain port is enabled; otherwise the bean
	      // keeps its default.
	      if (nonSSLEnabled) {
	    	  Integer port = (Integer) connection.getAttribute(servers[i], "ListenPort");
		      serverBean.setListenPort(port.intValue());
	      }
	      
	      ObjectName ssl = (ObjectName) connection.getAttribute(servers[i], "SSL");
	      boolean sslEnabled = ( (Boolean) connection.getAttribute(ssl, "Enabled")).booleanValue();
	      if (sslEnabled) {
	    	  // Only the admin server's KeyStores setting decides the flag, and only when its SSL
	    	  // is enabled. The flag is set to true here and never cleared.
	    	  if (serverName.equalsIgnoreCase (adminServerName)) {
	    		 //keyStores  	    		 
	    		 String keyStore = (String) connection.getAttribute(servers[i], "KeyStores");
	    		 CloneLogger.logTraceMessage ("Domain is SSLEnabled and keystores is " + keyStore);
	    		 if (keyStore.equalsIgnoreCase("CustomIdentityAndCustomTrust")) {
	    			 setCustomIdentityAndTrustStore (true);
		    	 }
	    	  }
	    	  
	    	  Integer sslport = (Integer) connection.getAttribute(ssl, "ListenPort");
	    	  serverBean.setSslPort(sslport);
	    	  
	    	  String customIdentityKeyStore = (String)connection.getAttribute(servers[i], "CustomIdentityKeyStoreFileName");
		      String customTrustKeyStore = (String) connection.getAttribute(servers[i], "CustomTrustKeyStoreFileName");
		      String keyStoreType = (String) connection.getAttribute(servers[i], "CustomIdentityKeyStoreType");
		      serverBean.setCustomIdentityKeyStoreFileLoc(customIdentityKeyStore);
		      serverBean.setCustomTrustKeyStoreFileLoc(customTrustKeyStore);
		      serverBean.setKeyStoreType(keyStoreType);
		 
		      // The SSL MBean name is built from the server name. A name containing characters
		      // such as ',' or '=' makes the ObjectName constructor throw
		      // MalformedObjectNameException.
		      ObjectName sslConfig = new ObjectName("com.bea:Name="+serverName+",Type=SSL,Server="+serverName);
		      String privateKeyAlias = (String) connection.getAttribute(sslConfig, "ServerPrivateKeyAlias");
		      serverBean.setCustomIdentityAlias(privateKeyAlias);		      
	      } else {
		      // look it up just to see if we can find it!
	    	  String customIdentityKeyStore = (String)connection.getAttribute(servers[i], "CustomIdentityKeyStoreFileName");
		      String customTrustKeyStore = (String) connection.getAttribute(servers[i], "CustomTrustKeyStoreFileName");
		      
		      if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(customIdentityKeyStore)) {		    	  
		    	  serverBean.setCustomIdentityKeyStoreFileLoc(customIdentityKeyStore);
		      }
		      
		      if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(customTrustKeyStore)) {
		    	  serverBean.setCustomTrustKeyStoreFileLoc(customTrustKeyStore);
		      }
		 
		      ObjectName sslConfig = new ObjectName("com.bea:Name="+serverName+",Type=SSL,Server="+serverName);
		      String privateKeyAlias = (String) connection.getAttribute(sslConfig, "ServerPrivateKeyAlias");
		      if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(privateKeyAlias)) {
			      serverBean.setCustomIdentityAlias(privateKeyAlias);	
		      }
	      }
	      
	      boolean administrationPortEnabled = ((Boolean)connection.getAttribute(servers[i], "AdministrationPortEnabled")).booleanValue();
	      if(administrationPortEnabled){
		      Integer port = (Integer)connection.getAttribute(servers[i], "AdministrationPort");
		      serverBean.setAdministrationPort(port);
	      }
	      
	      // "WebServer" : to read WebServer Plugin parameters
	      ObjectName webserver = (ObjectName) connection.getAttribute(servers[i], "WebServer");
	      if( webserver!= null ){
		      String frontendHost = (String) connection.getAttribute(webserver, "FrontendHost");
		      if(oracle.as.t2p.framework.util.StringUtil.isNotEmpty(frontendHost)){
		    	  serverBean.setFrontendHost(frontendHost);
		      }
		      Integer frontendHttpPort = (Integer) connection.getAttribute(webserver, "FrontendHTTPPort");
		      // A front-end port of zero or less is treated as not configured.
		      if( frontendHttpPort != null && frontendHttpPort.intValue() > 0){
		    	  serverBean.setFrontendHttpPort(frontendHttpPort);
		      }
		      
	      }
	      
	      // For server default store, add the default location only
	      // No JMS and JDBC store, yet.
	      ObjectName defaultFileStore = (ObjectName) connection.getAttribute(servers[i], "DefaultFileStore");
	      if(defaultFileStore != null ){
		      String defaultFileStoreDirectory = (String) connection.getAttribute(defaultFileStore, "Directory");
		      if(oracle.as.t2p.framework.util.StringUtil.isNotEmpty(defaultFileStoreDirectory)){
		    	  serverBean.setDefaultFileStoreDirectory(defaultFileStoreDirectory);
		      }
	      }
	      
	      
	      // Beans accumulate in the instance list, so each further call appends another copy of
	      // every server.
	      serverBeanList.add(serverBean);
	    }
         } catch (Exception e) {
           System.out.println("Exception while introspecting server config");
           e.printStackTrace();
           throw e;
        }
     }
    
    // In offline mode nothing is read and the list is returned as it stands, empty unless an
    // earlier online call filled it.
    return serverBeanList;
  }
  
  /**
   * Get the admin server name read from the domain configuration.
   * 
   * @return name of admin server, else 'AdminServer'
   */
  public String getAdminServerName() {
    return adminServerName;
  }
}
