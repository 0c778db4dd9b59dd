/*
 * Checks a requested clone layout against the source configuration before cloning, for servers,
 * JDBC data sources, machines, clusters and an RDBMS security store data source. Each validate
 * method follows the same path: it skips all checks when either list is null, rejects a
 * destination list longer than the source, requires every destination bean to equal some source
 * bean, and then checks its fields. The first failure is logged through CloneLogger with cause and
 * action and thrown as a plain Exception carrying the resource message; passing input returns
 * true. Server validation also probes the local host, calling isThisLocalIpAddress for the admin
 * listen address and isPortFree for every positive server port.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.util.T2PValidationUtil;

/**
 * The Class J2EEGenericValidationUtil.
 */
public class J2EEGenericValidationUtil {

    /**
     * This method validate the source and destination server mapping.
     *
     * @param srcServers the source servers
     * @param dstServers the destination servers
     * @return true, if successful
     * @throws Exception the exception
     */
    public static boolean validateServerConfig(List<ServerBean> srcServers, List<ServerBean> dstServers)
            throws Exception {
        
        // Holds the result of the latest isPortFree call; the per-port checks below overwrite it
        // each time.
        boolean validPort = true;
        // Becomes false as soon as any port of any server is busy; it is only checked after the
        // loop, so every busy port is gathered before failing.
        boolean flag = true;
        // Comma-separated list of busy ports as name(port); for example two busy ports on server
        // s1 give "s1(7001),s1(7002)".
        String ports_unavailable = "";

        // When either list is null nothing is checked and the method returns true.
        if (srcServers != null && dstServers != null) {
            // A destination may name fewer servers than the source, but never more.
            if (dstServers.size() > srcServers.size()) {
                CloneLogger.logErrorCauseAction("CLONE-20343");
                throw new Exception(ResourceUtil.getMessage("CLONE-20343-CAUSE"));
            } else {
                // An empty destination list skips the loop and passes.
                for (int i = 0; i < dstServers.size(); i++) {
                    // Server name must match a source server
                    String name = dstServers.get(i).getServerName();

                    // Matching uses ServerBean.equals, so whatever that method compares decides
                    // whether a destination server counts as present in the source.
                    boolean matchFound = false;
                    for (int j = 0; j < srcServers.size(); j++) {
                        if (dstServers.get(i).equals(srcServers.get(j))) {
                            matchFound = true;
                            break;
                        }
                    }

                    // An unmatched server stops validation at once, so later servers are not
                    // examined.
                    if (!matchFound) {
                        CloneLogger.logErrorCauseAction("CLONE-20344", null, new Object[] { name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20344-CAUSE", new Object[] { name }));
                    } else {
                    	
                    	//Perform only if the server is AdminServer
                        if(name.equalsIgnoreCase(oracle.as.t2p.sdk.util.J2EEUtil.getAdminServerName())) {
                        	
                        	//Validate IP address only if listen address is provided
                        	String listenAddress = dstServers.get(i).getListenAddress();
                        	// The local-address check runs only when the admin server's
                        	// destination listen address is non-empty; without one, nothing is
                        	// resolved.
                        	if(StringUtil.isNotEmpty(listenAddress)) {
                        		CloneLogger.logTraceMessage("Validate AdminServer listen address");
	                        	try {
								
		                        	// The name is resolved first, and the resulting address must
		                        	// be a wildcard, loopback or interface address of the machine
		                        	// running this code.
		                        	if(!isThisLocalIpAddress(InetAddress.getByName(listenAddress))) {
		                        		
		                        		CloneLogger.logErrorCauseAction("CLONE-20647", new Object[]{name}, 
		                        				new Object[]{listenAddress}, new Object[]{name});						
		                        		throw new Exception(ResourceUtil.getMessage("CLONE-20647-ERR", 
		                        				new Object[]{name}));                             							
		                        	} 
                        		
	                        	} catch (UnknownHostException uhe) {
	                        		// Resolution failure is reported with the same CLONE-20647
	                        		// error as a non-local address.
	                        		uhe.printStackTrace();
	                        		//The listen address could not be resolved
	                        		CloneLogger.logErrorCauseAction("CLONE-20647", new Object[]{name}, 
	                    				new Object[]{listenAddress}, new Object[]{name});						
	                        		throw new Exception(ResourceUtil.getMessage("CLONE-20647-ERR", 
	                        				new Object[]{name}));                             							
	                        	}
                        	}
                        }
                    }

					// port value should be valid
                    int administrationPort = dstServers.get(i).getAdministrationPort();
                    // A zero or negative port is treated as unset and skipped entirely, including
                    // the range check.
                    if (administrationPort > 0) {
                      // The availability probe runs before the range check; a busy port is
                      // recorded and the loop continues, while an out-of-range value throws right
                      // away.
                      validPort = isPortFree(administrationPort);
  					  if (!validPort) {
  					  flag = false;
  					  // The first busy port starts the list without a leading comma.
  					  if (ports_unavailable.length() <= 0) {
    					  ports_unavailable = name+"("+administrationPort+")";
  					  } else {
    					  ports_unavailable = ports_unavailable+","+name+"("+administrationPort+")";
  					  }
  					}
                        try {
                            // Any exception from validatePortValue, and the one thrown just above,
                            // ends in the same CLONE-20346 message naming the port kind and value.
                            if (!T2PValidationUtil.validatePortValue(administrationPort)) {
                                CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Administration Port", administrationPort },
                                                                null);
                                throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Administration Port",
                                                                                                                Integer.valueOf(administrationPort) }));
                            }
                        } catch (Exception e) {
                            CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Administration Port", administrationPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Administration Port",
                                                                                                            Integer.valueOf(administrationPort) }));
                        }
                    }

                    // The listen port goes through the same probe, record and range-check sequence
                    // as the administration port.
                    int listenPort = dstServers.get(i).getListenPort();
                    if (listenPort > 0) {
                      validPort = isPortFree(listenPort);
  					  if (!validPort) {
  					  flag = false;
  					  if (ports_unavailable.length() <= 0) {
    					  ports_unavailable = name+"("+listenPort+")";
  					  } else {
    					  ports_unavailable = ports_unavailable+","+name+"("+listenPort+")";
  					  }
  					}
                        try {
                            if (!T2PValidationUtil.validatePortValue(listenPort)) {
                                CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Port", listenPort }, null);
                                throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Port", Integer.valueOf(listenPort) }));
                            }
                        } catch (Exception e) {
                            CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Port", listenPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Port", Integer.valueOf(listenPort) }));
                        }
                    }

                    // The SSL port reuses the listenPort variable and is reported under the
                    // generic label "Port".
                    listenPort = dstServers.get(i).getSslPort();
                    if (listenPort > 0) {
                      validPort = isPortFree(listenPort);
  					  if (!validPort) {
  					  flag = false;
  					  if (ports_unavailable.length() <= 0) {
    					  ports_unavailable = name+"("+listenPort+")";
  					  } else {
    					  ports_unavailable = ports_unavailable+","+name+"("+listenPort+")";
  					  }
  					}
                        try {
                            if (!T2PValidationUtil.validatePortValue(listenPort)) {
                                CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Port", listenPort }, null);
                                throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Port", Integer.valueOf(listenPort) }));
                            }
                        } catch (Exception e) {
                            CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Port", listenPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Port", Integer.valueOf(listenPort) }));
                        }
                    }

                    // The frontend HTTP port is only range-checked, never probed, and only when a
                    // frontend host is set; a zero port with a host set is passed to
                    // validatePortValue as is.
                    int frontendHttpPort = dstServers.get(i).getFrontendHttpPort();
                    String frontendHttpHost = dstServers.get(i).getFrontendHost();
                    if (StringUtil.isNotEmpty(frontendHttpHost)) {
                        try {
                            if (!T2PValidationUtil.validatePortValue(frontendHttpPort)) {
                                CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Frontend HTTP Port", frontendHttpPort }, null);
                                throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Frontend HTTP Port", frontendHttpPort }));
                            }
                        } catch (Exception e) {
                            CloneLogger.logErrorCauseAction("CLONE-20346", null, new Object[] { "Frontend HTTP Port", frontendHttpPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20346-CAUSE", new Object[] { "Frontend HTTP Port", frontendHttpPort }));
                        }
                    }
                }//for loop
				
                // Busy ports are reported together only after every destination server has passed
                // the name, address and range checks.
                if (!flag) {
                    CloneLogger.logErrorCauseAction("CLONE-20372", null, new Object[] { ports_unavailable }, null);
                    throw new Exception(ResourceUtil.getMessage("CLONE-23356-INFO"));
                }
				
            }//else
        }
        // Reached when the inputs are null, the destination list is empty, or every check passed.
        return true;
    }
    
    /**
	 * This method is used to determine if the IP used for the "listen" address of the AdminServer belongs to the server
	 * on which the clone is executed.
	 * @param addr the address to check
	 * @return true, if the address is a local address of this host
	 */
	public static boolean isThisLocalIpAddress(InetAddress addr) {
        // Check if the address is a valid special local or loop back
        if (addr.isAnyLocalAddress() || addr.isLoopbackAddress())
            return true;

        // Check if the address is defined on any interface
        try {
            // A non-null interface means the address is assigned to one of this host's network
            // interfaces.
            return NetworkInterface.getByInetAddress(addr) != null;
        } catch (SocketException e) {
            // If the interfaces cannot be queried, the address is treated as not local.
            return false;
        }
    }

    /**
     * This method check whether the port is already used by some other process
     * 
     * @param port the port value
     * @return true, if port is not in use
     */
    public static boolean isPortFree(int port) {
        // Three probes run in turn, and any of them can turn the result false: a bind on the
        // wildcard address, binds on each specific local address, and a connect attempt to the
        // port.
        ServerSocket serverSocket = null;
        boolean result = true;
        try {
            // A bind failure throws an IOException, which makes the port busy.
            serverSocket = new ServerSocket(port);
            // The 100 ms timeout keeps accept from blocking; its timeout exception is an
            // InterruptedIOException, so a quiet successful bind counts as free.
            serverSocket.setSoTimeout(100);
            serverSocket.accept();
        } catch (InterruptedIOException e) {
            // This catch must come before the IOException catch, because the timeout exception is
            // also an IOException.
            result = true;
        } catch (IOException ioe) {
            result = false;
        } finally {
            // The probe socket is closed in all cases so the port is released before the next
            // bind; close errors are ignored.
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                    serverSocket = null;
                } catch (Exception e) {
                }
            }
        }
        try {
            boolean isIPV6 = InetAddress.getLocalHost() instanceof Inet6Address;
            // A null host name yields the loopback addresses, so the port is also bound on each of
            // them.
            InetAddress address[] = InetAddress.getAllByName(null);

            for (int i = 0; i < address.length; i++) {
                if ((address[i].getHostAddress().equals("127.0.0.1") && isIPV6)) {
                    continue;
                }
                // A backlog of 50 is requested; each socket is closed right after binding, since
                // only the bind outcome matters.
                ServerSocket ssock1 = new ServerSocket(port, 50, address[i]);
                ssock1.close();
            }
            // The port is then bound on every address of the host's canonical name; a failed bind
            // or a failed lookup lands in the IOException handler.
            address = InetAddress.getAllByName(InetAddress.getLocalHost().getCanonicalHostName());
            for (int i = 0; i < address.length; i++) {
                ServerSocket ssock1 = new ServerSocket(port, 50, address[i]);
                ssock1.close();
            }
        } catch (IOException io) {
            result = false;
        }

        // Even after all binds succeed, a connect attempt is made; if it connects, something is
        // listening on the port.
        if (result) {
            Socket socket = null;
            try {
                // A refused connection throws, leaves socket null and keeps the result true.
                socket = new Socket(InetAddress.getLocalHost(), port);
            } catch (IOException e) {
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                }

                // A successful connection marks the port as in use.
                result = false;
            }
        }

        return result;
    }

    /**
     * Checks destination JDBC data sources against the source list: it rejects a longer
     * destination list and unmatched beans, and requires a non-blank connection URL, driver class
     * and schema name; null lists pass.
     */
    public static boolean validateDataSource(List<JDBCDataSourceBean> srcDS, List<JDBCDataSourceBean> dstDS) throws Exception {

        if (srcDS != null && dstDS != null) {
            // Same size rule as for servers: the destination may list fewer data sources, never
            // more.
            if (dstDS.size() > srcDS.size()) {
                CloneLogger.logErrorCauseAction("CLONE-20347");
                throw new Exception(ResourceUtil.getMessage("CLONE-20347-CAUSE"));
            } else {
                for (int i = 0; i < dstDS.size(); i++) {

                    JDBCDataSourceBean jdbcBean = dstDS.get(i);

                    // Data source name should be valid
                    String name = jdbcBean.getDataSourceName();

                    // Matching relies on JDBCDataSourceBean.equals against each source entry.
                    boolean matchFound = false;
                    for (int j = 0; j < srcDS.size(); j++) {
                        if (dstDS.get(i).equals(srcDS.get(j))) {
                            matchFound = true;
                            break;
                        }
                    }
                    if (!matchFound) {
                        CloneLogger.logErrorCauseAction("CLONE-20348", null, new Object[] { name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20348-CAUSE", new Object[] { name }));
                    }

                    // Connection URL, driver class and schema name must be set
                    if (jdbcBean.getConnectionURL() == null || jdbcBean.getConnectionURL().trim().length() <= 0 || jdbcBean.getDriverClass() == null ||
                        jdbcBean.getDriverClass().trim().length() <= 0 || jdbcBean.getSchemaName() == null || jdbcBean.getSchemaName().trim().length() <= 0) {
                        // Values are trimmed before the length check, so a value made only of
                        // spaces counts as missing.
                        CloneLogger.logErrorCauseAction("CLONE-20349", null, new Object[] { name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20349-CAUSE", new Object[] { name }));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates the Machine Beans.
     *
     * @param srcMS the src ms
     * @param dstMS the dst ms
     * @return true, if successful
     * @throws Exception the exception
     */
    public static boolean validateMachines(List<MachineBean> srcMS, List<MachineBean> dstMS) throws Exception {

        // A null source or destination list skips all machine checks and returns true.
        if (srcMS != null && dstMS != null) {
            if (dstMS.size() > srcMS.size()) {
                CloneLogger.logErrorCauseAction("CLONE-20350");
                throw new Exception(ResourceUtil.getMessage("CLONE-20350-CAUSE"));
            } else {
                for (int i = 0; i < dstMS.size(); i++) {
                    MachineBean bean = dstMS.get(i);
                    // Machine name & id should be valid
                    String name = bean.getMachineName();
                    String id = bean.getMachineId();

                    // The name check comes before the match search, so a nameless machine is
                    // reported with its id rather than as unmatched.
                    if (name == null || name.length() == 0) {
                        CloneLogger.logErrorCauseAction("CLONE-20385", null, new Object[] { name, id }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20385-CAUSE", new Object[] { name, id }));
                    }

                    // Matching uses MachineBean.equals; an unmatched machine is reported by its
                    // id, not its name.
                    boolean matchFound = false;
                    for (int j = 0; j < srcMS.size(); j++) {
                        if (dstMS.get(i).equals(srcMS.get(j))) {
                            matchFound = true;
                            break;
                        }
                    }
                    if (!matchFound) {
                        CloneLogger.logErrorCauseAction("CLONE-20351", null, new Object[] { id }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20351-CAUSE", new Object[] { id }));
                    }

                    // listen port should be valid
                    int listenPort = bean.getListenPort();
                    // Unlike server ports, the machine listen port has no greater-than-zero guard,
                    // so every destination machine's port is range-checked, including zero.
                    try {
                        if (!T2PValidationUtil.validatePortValue(listenPort)) {
                            CloneLogger.logErrorCauseAction("CLONE-20352", null, new Object[] { listenPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20352-CAUSE", new Object[] { listenPort }));
                        }
                    } catch (Exception e) {
                        CloneLogger.logErrorCauseAction("CLONE-20352", null, new Object[] { listenPort }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20352-CAUSE", new Object[] { listenPort }));
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method validates the Cluster bean.
     *
     * @param sourceClusterBeanList the source cluster bean list
     * @param clusterBeanList the cluster bean list
     * @return true, if successful
     * @throws Exception the exception
     */
    public static boolean validateClusterConfig(List<ClusterBean> sourceClusterBeanList, List<ClusterBean> clusterBeanList)
            throws Exception {

        // A null list on either side skips all cluster checks.
        if (sourceClusterBeanList != null && clusterBeanList != null) {
            if (clusterBeanList.size() > sourceClusterBeanList.size()) {
                CloneLogger.logErrorCauseAction("CLONE-20387");
                throw new Exception(ResourceUtil.getMessage("CLONE-20387-CAUSE"));
            } else {

                for (int i = 0; i < clusterBeanList.size(); i++) {

                    ClusterBean bean = clusterBeanList.get(i);

                    // cluster name should be valid
                    String name = bean.getClusterName();
                    // An empty or null cluster name fails before the match search.
                    if (name == null || name.length() == 0) {
                        CloneLogger.logErrorCauseAction("CLONE-20389", null, new Object[] { name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20389-CAUSE", new Object[] { name }));
                    }

                    boolean matchFound = false;
                    for (int j = 0; j < sourceClusterBeanList.size(); j++) {
                        if (clusterBeanList.get(i).equals(sourceClusterBeanList.get(j))) {
                            matchFound = true;
                            break;
                        }
                    }
                    if (!matchFound) {
                        CloneLogger.logErrorCauseAction("CLONE-20388", null, new Object[] { name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20388-CAUSE", new Object[] { name }));
                    }
                    
                    // cluster type should be valid
                    String clusterType = bean.getClusterType();
                    // Only "unicast" or "multicast" (any letter case) are accepted; any other
                    // value fails with CLONE-20390.
                    if (clusterType.equalsIgnoreCase("unicast") || clusterType.equalsIgnoreCase("multicast")) {
                        // nothing to validate
                    } else {
                        CloneLogger.logErrorCauseAction("CLONE-20390", null, new Object[] { clusterType, name }, null);
                        throw new Exception(ResourceUtil.getMessage("CLONE-20390-CAUSE", new Object[] { clusterType, name }));
                    }

                    // Only multicast clusters have their multicast port range-checked; unicast
                    // clusters need no port.
                    if (clusterType.equalsIgnoreCase("multicast")) {
                        // Multicast port should be valid
                        int listenPort = bean.getMulticastPort();
                        try {
                            if (!T2PValidationUtil.validatePortValue(listenPort)) {
                                CloneLogger.logErrorCauseAction("CLONE-20391", null, new Object[] { listenPort }, null);
                                throw new Exception(ResourceUtil.getMessage("CLONE-20391-CAUSE", new Object[] { listenPort }));
                            }
                        } catch (Exception e) {
                            CloneLogger.logErrorCauseAction("CLONE-20391", null, new Object[] { listenPort }, null);
                            throw new Exception(ResourceUtil.getMessage("CLONE-20391-CAUSE", new Object[] { listenPort }));
                        }
                    }

                }
            }
        }
		return true;
    }

    /**
     * Checks the RDBMS security store data source: a destination is rejected when the source has
     * none, and a destination must have a URL, schema name and driver class; the first missing
     * field, checked in that order, is reported.
     */
    public static boolean validateRDBMSSecurityStoreConfig (JDBCDataSourceBean srcBean, JDBCDataSourceBean dstBean) throws Exception {
    	
    	// A null source with a null destination passes, as does any source with a null
    	// destination.
    	if(srcBean == null) {
    		if(dstBean != null) {
    			CloneLogger.logErrorCauseAction("CLONE-20397");
    			throw new Exception(ResourceUtil.getMessage("CLONE-20397-CAUSE"));
    		}
    	}
    	
    	// Unlike validateDataSource, these checks compare with "" without trimming, so a value of
    	// only spaces passes.
    	if(dstBean != null) {
    		//Validate the dst bean
    		
    		if(dstBean.getConnectionURL() == null || dstBean.getConnectionURL().equals("")) {
    			
    			// The schema name is reported under the label "User" and the connection URL under
    			// "Url".
    			CloneLogger.logErrorCauseAction("CLONE-20398", null, new Object[] { "Url" }, new Object[] { "Url" });
                throw new Exception(ResourceUtil.getMessage("CLONE-20398-CAUSE", new Object[] { "Url" }));
    		} else if(dstBean.getSchemaName() == null || dstBean.getSchemaName().equals("")) {
    			CloneLogger.logErrorCauseAction("CLONE-20398", null, new Object[] { "User" }, 
    					new Object[] { "User" });
    			throw new Exception(ResourceUtil.getMessage("CLONE-20398-CAUSE", new Object[] { "User" }));
    		} else if(dstBean.getDriverClass() == null || dstBean.getDriverClass().equals("")) {
    			CloneLogger.logErrorCauseAction("CLONE-20398", null, new Object[] { "Driver Class" }, 
    					new Object[] { "Driver Class" });
    			throw new Exception(ResourceUtil.getMessage("CLONE-20398-CAUSE", 
    					new Object[] { "Driver Class" }));
    		}
    	}
    	
    	// Reached when the destination is null or has all three fields set.
    	return true;
    }
}
