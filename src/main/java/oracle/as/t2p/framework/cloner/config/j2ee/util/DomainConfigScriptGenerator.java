/*
 * Builds the text of WLST scripts that clone a domain's configuration: servers, machines,
 * clusters, data sources, authenticators, security stores, deployment plans and metadata
 * export/import. Each get*Def method returns the source of a Python function (doServerConfig,
 * doMachineConfig and so on), and the matching generate* method emits one call to that function
 * per bean. A script therefore has to contain a function's definition before any emitted call to
 * it, since Python resolves the name when the call line runs. A typical script opens with imports
 * and a read of the domain or template, continues with the MAIN_FLOW section of generated calls,
 * and ends with an update/write step and exit. Several methods only forward to the same-named
 * methods of oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.SystemComponentBean;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.JDBCDataSourceBean;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.util.J2EEUtil;

/**
 * Every member is static and keeps no state between calls, so each method returns new text that
 * the caller concatenates in the order the script must run.
 */
public class DomainConfigScriptGenerator {
	
	/**
	 * Starts with '#', so in the generated script this is a Python comment line that only marks
	 * where the function definitions end and the executed commands begin.
	 */
	private static final String MAIN_FLOW="#---------------- main flow ------------------------";
	/**
	 * Forwards to the SDK generator of the same name; the result is meant to open the domain at
	 * domainLoc for offline editing.
	 */
	public static String readDomain(String domainLoc){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.readDomain(domainLoc);
	}
	
	
	/**
	 * The path always goes through J2EEUtil.convertToWindowsPathForWLSTCommand before it is
	 * wrapped in single quotes, whatever the platform.
	 */
	private static String readTemplate(String template){
		    template = J2EEUtil.convertToWindowsPathForWLSTCommand(template);		
		return "readTemplate('" + template + "')";
	}
	
	
	/**
	 * Forwards unchanged to the SDK generator.
	 */
	public static String generateMainFlowOffline(String domainLoc){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.generateMainFlowOffline(domainLoc);
	}

	/**
	 * Produces "\n", the MAIN_FLOW marker, "\n", readTemplate('<path>') and "\n"; for "/t/src.jar"
	 * the middle line reads readTemplate('/t/src.jar') once the path has been converted.
	 */
	public static final String generateReadTemplateScript(String sourceTemplate){
		StringBuffer script=new StringBuffer();
		script.append("\n");
		script.append(MAIN_FLOW);
		script.append("\n");
		script.append(readTemplate(sourceTemplate));
		script.append("\n");
		return script.toString();
	}
	
	/**
	 * Forwards to the SDK generator; its output belongs at the top of the script, ahead of
	 * anything that uses the imported names.
	 */
	public static String generateScriptImports(){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.generateScriptImports();
	}
	
	/**
	 * Emits one block of doServer* calls per server, in list order, each block followed by a blank
	 * line. The calls assume getServerConfigDef, getServerAdministrationPortDef, the keystore,
	 * private key, frontend, file store and getSetSSLPortScript definitions are already in the
	 * script. When changekeyStoreType is true, every server with an SSL port also gets its
	 * KeyStores attribute switched to CustomIdentityAndCustomTrust.
	 */
	public static String generateServerConfigScript(List<ServerBean> serverList,boolean changekeyStoreType) throws Exception {
		StringBuffer script = new StringBuffer();
		ServerBean server = null;
		script.append("\n");
		// An empty list yields only the two surrounding newlines.
		for (int i = 0; i < serverList.size(); i++) {
			server = serverList.get(i);
			// For server "ms1" listening on "host1" port 7003 this appends
			// doServerConfig('ms1','host1',7003); the port is written unquoted so the Python
			// function receives a number it can compare with 0.
			script.append("doServerConfig('" + server.getServerName()
					+ "','" + server.getListenAddress() + "',"
					+ server.getListenPort() + ")");
			script.append("\n");
			// Only a positive administration port is emitted, so 0 or a negative value leaves the
			// server's administration port settings untouched.
			if (server.getAdministrationPort() > 0) {
				script.append("doAdministrationPort('" + server.getServerName()
						+ "'," + server.getAdministrationPort() + ")");
				script.append("\n");
			}
			String customIdentityKeyStoreFileLoc = server
					.getCustomIdentityKeyStoreFileLoc();
			String customIdentityKeyStorePassword = server
					.getCustomIdentityKeyStorePassPhrase();
			String customTrustKeyStoreFileLoc = server
					.getCustomTrustKeyStoreFileLoc();
			String customTrustKeyStorePassword = server
					.getCustomTrustKeyStorePassPhrase();
			String customIdetityPrivateKeyAlias = server
					.getCustomIdentityAlias();
			String customIdetityPrivateKeyPassphrase = server
					.getCustomIdentityPrivateKeyPassPhrase();
			// Missing key store types become "" so the quoted argument never holds the text "null"
			// produced by string concatenation.
			String keyStoreType = server.getKeyStoreType();
			if(StringUtil.isEmpty(keyStoreType))
				keyStoreType = "";
			if (StringUtil.isNotEmpty(customIdentityKeyStoreFileLoc)) {
			    // Keystore paths are converted only when CloningConstants.isWindows is set, unlike
			    // the other paths in this class, which are converted unconditionally.
			    if(CloningConstants.isWindows)
			       customIdentityKeyStoreFileLoc=J2EEUtil.convertToWindowsPathForWLSTCommand(customIdentityKeyStoreFileLoc);		
				script
						.append("doServerCustomIdenityKeyStoreConfig('"
								+ server.getServerName()
								+ "','"
								+ customIdentityKeyStoreFileLoc
								+ "','"
								+ customIdentityKeyStorePassword
								+ "','"
								+ keyStoreType
								+ "')");
				script.append("\n");
			}
			// Identity and trust keystores are independent: either call may appear without the
			// other, both reuse the same keyStoreType, and the pass phrase values go into the
			// script exactly as the bean returns them.
			if (StringUtil.isNotEmpty(customTrustKeyStoreFileLoc)) {
			    if(CloningConstants.isWindows)
			    	customTrustKeyStoreFileLoc=J2EEUtil.convertToWindowsPathForWLSTCommand(customTrustKeyStoreFileLoc);
			  
				script.append("doServerCustomTrustKeyStoreConfig('"
						+ server.getServerName() + "','"
						+ customTrustKeyStoreFileLoc + "','"
						+ customTrustKeyStorePassword + "','" + keyStoreType
						+ "')");
				script.append("\n");
			}

			// The private key call needs only the alias; the pass phrase is written even when
			// empty and is later handed to extractPasswordFromFile by the generated function.
			if (StringUtil.isNotEmpty(customIdetityPrivateKeyAlias)) {
				script.append("doCustomIdentityPrivateKeyConfig('"
						+ server.getServerName() + "','"
						+ customIdetityPrivateKeyAlias + "','"
						+ customIdetityPrivateKeyPassphrase + "')");
				script.append("\n");
			}

			String frontendHost = server.getFrontendHost();
			int frontendHttpPort = server.getFrontendHttpPort();

			// Presence of the host alone decides this call; the HTTP port is written as returned,
			// so a host with port 0 yields doServerFrontendConfig('ms1','fe.host',0).
			if (StringUtil.isNotEmpty(frontendHost)) {
				script.append("doServerFrontendConfig('" + server.getServerName()
						+ "','" + frontendHost + "'," + frontendHttpPort + ")");
				script.append("\n");
			}

			String defaultFileStoreDirectory = server
					.getDefaultFileStoreDirectory();

			// The directory string is quoted as it stands, with no path conversion.
			if (StringUtil.isNotEmpty(defaultFileStoreDirectory)) {
				script.append("doServerDefaultFileStoreConfig('"
						+ server.getServerName() + "','"
						+ defaultFileStoreDirectory + "')");
				script.append("\n");
			}

			int sslPort = server.getSslPort();
			// The SSL block is skipped for ports of 0 or below; for "ms1" with 7004 it emits
			// doServerSSLPortConfig('ms1',7004).
			if(sslPort>0){
				script.append("doServerSSLPortConfig('" + server.getServerName() + "'," + sslPort + ")");
				script.append("\n");
				// These two lines run in the main flow rather than inside a function, so they
				// leave the current WLST location at /Server/<name> for whatever command comes
				// next.
				if(changekeyStoreType){
					script.append("cd('/Server/" + server.getServerName() + "')");
					script.append("\n");
					script.append("set('KeyStores','CustomIdentityAndCustomTrust')");
					script.append("\n");
				}
				
			}
			// Blank line separating one server's block from the next.
			script.append("\n");
		}
		script.append("\n");
		return script.toString();

	}
	
	
	/**
	 * Emits one doMachineConfig call per target machine, passing the source machine's name so the
	 * generated function can find the existing machine by its old name before renaming it.
	 */
	public static StringBuffer generateMachineConfigScript(
			List<MachineBean> machineList, List<MachineBean> srcMachineList) throws Exception {
		StringBuffer script = new StringBuffer();
		MachineBean machine = null;
		script.append("\n");
		for (int i = 0; i < machineList.size(); i++) {
			machine = machineList.get(i);
			machine.getMachineId();
			// Defaults to the target's own name, which is what is passed when no source bean
			// matches.
			String sourceMachineName = machine.getMachineName();
			for(int j=0;j<srcMachineList.size();j++){
				MachineBean src = srcMachineList.get(j);
				// The first source bean that equals() the target wins. For target "newBox" whose
				// equal source is "oldBox", the call becomes
				// doMachineConfig('newBox',<address>,<port>,'oldBox').
				if(src.equals(machine)){
					sourceMachineName = src.getMachineName();
					break;
				}
			}
			
			
			// The listen port is written unquoted while the three names are quoted.
			script.append("doMachineConfig('" + machine.getMachineName() + "','"
					+ machine.getListenAddress() + "'," + machine.getListenPort()+",'"+sourceMachineName+"')");
			script.append("\n");
		}
		script.append("\n");
		return script;

	}
	
	/**
	 * Emits a doDataSourceConfig call per data source, followed by optional ONS node list and ONS
	 * wallet calls; the matching definitions from getDataSourceConfigDef, getOnsNodeListConfigDef
	 * and getOnsWalletConfigDef must precede these lines.
	 */
	public static String generateDataSourceConfigScript(
			List<JDBCDataSourceBean> dsList) throws Exception {
		StringBuffer script = new StringBuffer();
		JDBCDataSourceBean jdbcBean = null;
		script.append("\n");
		for (int i = 0; i < dsList.size(); i++) {
			jdbcBean = dsList.get(i);
			// The password file location is always converted as a path before quoting.
			String dbPasswordFile = jdbcBean.getPasswordFile();
			dbPasswordFile = J2EEUtil.convertToWindowsPathForWLSTCommand(dbPasswordFile);
			// Only the connection URL goes through normalizeWlstValue; driver class and schema
			// name are quoted raw.
			script.append("doDataSourceConfig('" + jdbcBean.getDataSourceName()
					+ "','" + jdbcBean.getDriverClass() + "','"
					+ J2EEUtil.normalizeWlstValue(jdbcBean.getConnectionURL()) + "','"
					+ jdbcBean.getSchemaName() + "','"
					+ dbPasswordFile
					+ "')");
			script.append("\n");
			// The ONS node list call has no newline of its own; the unconditional newline after it
			// ends the line, or adds a blank line when the call is skipped.
			if (StringUtil.isNotEmpty(jdbcBean.getOnsNodeList())) {
				script.append("doOnsNodeListConfig('"
						+ jdbcBean.getDataSourceName() + "','"
						+ jdbcBean.getOnsNodeList() + "')");
			}
			script.append("\n");
			// The wallet password file is read and converted only when a wallet file is set, and
			// both paths use the same conversion as the data source password file.
			if(StringUtil.isNotEmpty(jdbcBean.getOnsWalletFile())){
				String onsWalletFile = jdbcBean.getOnsWalletFile();
				onsWalletFile = J2EEUtil.convertToWindowsPathForWLSTCommand(onsWalletFile);
				String onsWalletPasswordFile = jdbcBean.getOnsWalletPasswordFile();
				onsWalletPasswordFile = J2EEUtil.convertToWindowsPathForWLSTCommand(onsWalletPasswordFile);
				script
				.append("doOnsWalletConfig('" + jdbcBean.getDataSourceName()
						+ "','"
						+ onsWalletFile + "','"
						+ onsWalletPasswordFile + "')");
			}
			script.append("\n");
		}
		script.append("\n");
		return script.toString();

	}
	
	
	/**
	 * Emits one doClusterConfig call per cluster, with all eight arguments always present whatever
	 * the messaging mode.
	 */
	public static String generateClusterConfigScript(List<ClusterBean> clusterList) throws Exception {
		StringBuffer script = new StringBuffer();
		ClusterBean clusterBean = null;
		script.append("\n");
		for (int i = 0; i < clusterList.size(); i++) {
			clusterBean = clusterList.get(i);
			script.append("doClusterConfig('"+clusterBean.getClusterName()+"','"+clusterBean.getClusterType()+"','"+clusterBean.getClusterAddress()+"','"+clusterBean.getUnicastChannel()+"','"+clusterBean.getMulticastAddress()+"',"+clusterBean.getMulticastPort()+",'"+clusterBean.getFrondEndHost()+"',"+clusterBean.getFrondEndPort()+")");
			script.append("\n");
		}
		script.append("\n");
		return script.toString();
	}

	
	
	/**
	 * Forwards unchanged to the SDK generator.
	 */
	public static String updateAndExitDomain(){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.updateAndExitDomain();
	}
	
	/**
	 * Ends an offline domain session: closeDomain() then exit(), each on its own line, with no
	 * save step, so edits not written before this point are not kept.
	 */
	public static String closeAndExitDomain(){
		StringBuffer script=new StringBuffer();
		script.append("\n");
		script.append(closeDomain());
		script.append("\n");
		script.append(exit());
		return script.toString();
	}
	
	/**
	 * Ends a template session in a fixed order: writeTemplate to the destination, closeTemplate(),
	 * then exit(), since writing needs the template to still be open.
	 */
	public static String writeAndExitTemplate(String destTemplate){
		StringBuffer script=new StringBuffer();
		script.append("\n");
		script.append(writeTemplate(destTemplate));
		script.append("\n");
		script.append(closeTemplate());
		script.append("\n");
		script.append(exit());
		return script.toString();
	}
	
	/**
	 * Same unconditional path conversion as readTemplate, then single quotes.
	 */
	private static String writeTemplate(String destTemplate){
		    destTemplate = J2EEUtil.convertToWindowsPathForWLSTCommand(destTemplate);
			
		return "writeTemplate('" + destTemplate + "')";
	}
	
	private static String closeTemplate(){
		return "closeTemplate()";
	}
	
	private static String closeDomain(){
		return "closeDomain()";
	}
	
	/**
	 * The exit command text comes from the SDK generator and is reused by the close, write and
	 * start scripts below.
	 */
	public static String exit(){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.exit();
	}
	
	
	/**
	 * Both overloads hand the buffered script to the SDK generator, which returns the File it
	 * produced; the second also takes a script name.
	 */
	public static File createPyScript(StringBuffer pyScript) throws IOException{
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.createPyScript(pyScript);
	}
	
	public static File createPyScript(StringBuffer pyScript,String scriptName) throws IOException{
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.createPyScript(pyScript,scriptName);
	}
	
	/**
	 * The generated function always sets the listen address, and sets the listen port only when
	 * positive, so doServerConfig('ms1','',0) blanks the address and keeps the existing port.
	 */
	public static String getServerConfigDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doServerConfig(name,listenAddress,listenPort):");
        serverDef.append("\n");
        serverDef.append("      print \"Configuring the Server -  \"+name");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        serverDef.append("      cd('Server/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      cmo.setListenAddress(listenAddress)");
        serverDef.append("\n");
        // The body lines use six spaces while the nested line adds a tab, so Python reads the
        // nested line as deeper than its if.
        serverDef.append("      if listenPort > 0:");
        serverDef.append("\n");
        serverDef.append("      	cmo.setListenPort(listenPort)");
        serverDef.append("\n");
        return serverDef.toString();
	}
	
	/**
	 * The port is set only when positive and is enabled in the same step, duplicating the
	 * Java-side check in generateServerConfigScript.
	 */
	public static String getServerAdministrationPortDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doAdministrationPort(name, administrationPort):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        serverDef.append("      cd('Server/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      if administrationPort > 0:");
        serverDef.append("\n");
        serverDef.append("      	set('AdministrationPort',administrationPort) ");
        serverDef.append("\n");
        serverDef.append("      	set('AdministrationPortEnabled', 'true')");
        serverDef.append("\n");
        return serverDef.toString();
	}
	
	/**
	 * Writes the frontend settings on the server's WebServer child, which shares the server's
	 * name.
	 */
	public static String getServerFrontendConfigDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doServerFrontendConfig(name, frontEndHost, frontEndPort):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        // Path example: name "ms1" gives Server/ms1/WebServer/ms1.
        serverDef.append("      cd('Server/'+_serverName+'/WebServer/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      set('FrontendHost',frontEndHost)");
        serverDef.append("\n");
        serverDef.append("      set('FrontendHTTPPort',frontEndPort)");
        serverDef.append("\n");
        return serverDef.toString();
	}

	/**
	 * The default file store is reached under the fixed child name NO_NAME_0, so the function
	 * depends on that child existing under the server.
	 */
	public static String getServerDefaultFileStoreConfigDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doServerDefaultFileStoreConfig(name, defaultFileStoreDirectory):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        // For "ms1" the path is Server/ms1/DefaultFileStore/NO_NAME_0.
        serverDef.append("      cd('Server/'+_serverName+'/DefaultFileStore/NO_NAME_0')");
        serverDef.append("\n");
        serverDef.append("      set('Directory',defaultFileStoreDirectory)");
        serverDef.append("\n");
        return serverDef.toString();
	}
	
	/**
	 * The generated function sets the keystore file, then the encrypted pass phrase, then the
	 * type, all on the server's own node.
	 */
	public static String getCustomIdentityKeyStoreConfigDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doServerCustomIdenityKeyStoreConfig(name,customIdentityKeyStoreLoc,customIdentityPassPhrase,keyStoreType):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        serverDef.append("      cd('Server/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      cmo.setCustomIdentityKeyStoreFileName(customIdentityKeyStoreLoc)");
        serverDef.append("\n");
        // extractPasswordFromFile must already be defined in the running script; the second
        // argument is only a label for the entry.
        serverDef.append("      passtxt = extractPasswordFromFile(customIdentityPassPhrase, 'CustomIdentityKeyStore')");
        serverDef.append("\n");
        // strip() drops surrounding whitespace such as a trailing newline before the value is
        // stored.
        serverDef.append("      set('CustomIdentityKeyStorePassPhraseEncrypted',passtxt.strip())");
        serverDef.append("\n");
        serverDef.append("      cmo.setCustomIdentityKeyStoreType(keyStoreType)");
        serverDef.append("\n");
        return serverDef.toString();
	}
	
	/**
	 * Mirrors the identity keystore function for the trust keystore, with its own label for
	 * extractPasswordFromFile.
	 */
	public static String getCustomTrustKeyStoreConfigDef(){
		StringBuffer serverDef=new StringBuffer();
		serverDef.append("def doServerCustomTrustKeyStoreConfig(name,customTrustKeyStoreLoc,customTrustPassPhrase,keyStoreType):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        serverDef.append("      cd('Server/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      cmo.setCustomTrustKeyStoreFileName(customTrustKeyStoreLoc)");
        serverDef.append("\n");
        serverDef.append("      passtxt = extractPasswordFromFile(customTrustPassPhrase, 'CustomTrustKeyStore')");
        serverDef.append("\n");
        serverDef.append("      set('CustomTrustKeyStorePassPhraseEncrypted',passtxt.strip())");
        serverDef.append("\n");
        serverDef.append("      cmo.setCustomTrustKeyStoreType(keyStoreType)");
        serverDef.append("\n");
        return serverDef.toString();
	}
	

	/**
	 * The alias and private key pass phrase live on the server's SSL child rather than on the
	 * server node.
	 */
	public static String getCustomIdentityPrivateKeyConfigDef(){
		StringBuffer serverDef=new StringBuffer();
        serverDef.append("def doCustomIdentityPrivateKeyConfig(name,customIdentityAlias,customIdentityKeyPassPhrase):");
        serverDef.append("\n");
        serverDef.append("      _serverName=name");
        serverDef.append("\n");
        serverDef.append("      cd('/')");
        serverDef.append("\n");
        // For "ms1" the path is Server/ms1/SSL/ms1.
        serverDef.append("      cd('Server/'+_serverName+'/SSL/'+_serverName)");
        serverDef.append("\n");
        serverDef.append("      cmo.setServerPrivateKeyAlias(customIdentityAlias)");
        serverDef.append("\n");
        serverDef.append("      passtxt = extractPasswordFromFile(customIdentityKeyPassPhrase, 'CustomIdentityKey')");
        serverDef.append("\n");
        serverDef.append("      set('ServerPrivateKeyPassPhraseEncrypted',passtxt.strip())");
        serverDef.append("\n");
        return serverDef.toString();
	}

	/**
	 * The generated function always sets name, messaging mode, cluster address and frontend
	 * values, then sets channel or multicast values according to the type string.
	 */
	public static String getClusterConfigDef(){
		StringBuffer clusterDef=new StringBuffer();
		clusterDef.append("def doClusterConfig(name,type,clusterAddress,unicastChannel,multicastAddress,multicastPort,frontEndHost,frontEndPort):");
        clusterDef.append("\n");
        clusterDef.append("      print \"Configuring the Cluster -  \"+name");
        clusterDef.append("\n");
        clusterDef.append("      cd('/')");
        clusterDef.append("\n");
        clusterDef.append("      cd('Cluster/'+name)");
        clusterDef.append("\n");
        clusterDef.append("      set('Name',name)");
        clusterDef.append("\n");
        clusterDef.append("      set('ClusterMessagingMode',type)");
        clusterDef.append("\n");
        clusterDef.append("      set('ClusterAddress',clusterAddress)");
        clusterDef.append("\n");
        clusterDef.append("      set('FrontendHost',frontEndHost)");
        clusterDef.append("\n");
        clusterDef.append("      set('FrontendHTTPPort',frontEndPort)");
        clusterDef.append("\n");
        // The test is a case-insensitive substring test, so "Unicast" and "UNICAST" both match.
        clusterDef.append("      if \"unicast\" in type.lower():");
        clusterDef.append("\n");
        clusterDef.append("         set('ClusterBroadcastChannel',unicastChannel)");
        clusterDef.append("\n");
        // Separate from the unicast test, so a type containing neither word sets neither group and
        // one containing both sets both.
        clusterDef.append("      if \"multicast\" in type.lower():");
        clusterDef.append("\n");
        clusterDef.append("         set('MulticastAddress',multicastAddress)");
        clusterDef.append("\n");
        clusterDef.append("         set('multicastPort',multicastPort)");
        clusterDef.append("\n");
        return clusterDef.toString();
	}
	
	
	/**
	 * The generated function walks from the data source resource into its driver params, sets URL,
	 * driver and encrypted password, then descends to the 'user' property to set the schema name.
	 */
	public static String getDataSourceConfigDef(){
		StringBuffer dsDef=new StringBuffer();
        dsDef.append("def doDataSourceConfig(_jdbcName,driverClass,url,schemaName,password):");
        dsDef.append("\n");
        dsDef.append("      print \"Configuring the Datasource -  \"+_jdbcName");
        dsDef.append("\n");
        dsDef.append("      cd('/')");
        dsDef.append("\n");
        // For _jdbcName "ds1" the path is JDBCSystemResource/ds1/JdbcResource/ds1, so the resource
        // and its inner JDBC resource must share the name.
        dsDef.append("      cd('JDBCSystemResource/'+_jdbcName+'/JdbcResource/'+_jdbcName)");
        dsDef.append("\n");
        dsDef.append("      cd('JDBCDriverParams/NO_NAME_0')");
        dsDef.append("\n");
        dsDef.append("      set('URL',url)");
        dsDef.append("\n");
        dsDef.append("      set('Drivername',driverClass)");
        dsDef.append("\n");
        dsDef.append("      passtxt = extractPasswordFromFile(password, _jdbcName)");
        dsDef.append("\n");
        dsDef.append("      set('PasswordEncrypted',passtxt.strip())");
        dsDef.append("\n");
        // This cd is relative to JDBCDriverParams/NO_NAME_0, so it has to come after the password
        // is set at that level.
        dsDef.append("      cd('Properties/NO_NAME_0/Property/user')");
        dsDef.append("\n");
        dsDef.append("      set('Value',schemaName)");
        dsDef.append("\n");
        return dsDef.toString();
	}
	
	/**
	 * The ONS node list sits on JDBCOracleParams/NO_NAME_0 of the same data source; the caller
	 * emits this only after doDataSourceConfig.
	 */
	public static String getOnsNodeListConfigDef(){
		StringBuffer dsDef=new StringBuffer();
		dsDef.append("def doOnsNodeListConfig(_jdbcName,onsNodeList):");
		dsDef.append("\n");
		dsDef.append("      cd('/')");
		dsDef.append("\n");
		dsDef.append("      cd('JDBCSystemResource/'+_jdbcName+'/JdbcResource/'+_jdbcName)");
		dsDef.append("\n");
		dsDef.append("      cd('JDBCOracleParams/NO_NAME_0')");
		dsDef.append("\n");
		dsDef.append("      set('OnsNodeList',onsNodeList)");
		dsDef.append("\n");
		return dsDef.toString();
	}
	
	/**
	 * Sets the wallet file and its encrypted password on the same JDBCOracleParams node, labelling
	 * the password lookup with the data source name.
	 */
	public static String getOnsWalletConfigDef(){
		StringBuffer dsDef=new StringBuffer();
		dsDef.append("def doOnsWalletConfig(_jdbcName,onsWalletFile,password):");
		dsDef.append("\n");
		dsDef.append("      cd('/')");
		dsDef.append("\n");
		dsDef.append("      cd('JDBCSystemResource/'+_jdbcName+'/JdbcResource/'+_jdbcName)");
		dsDef.append("\n");
		dsDef.append("      cd('JDBCOracleParams/NO_NAME_0')");
		dsDef.append("\n");
		dsDef.append("      set('OnsWalletFile',onsWalletFile)");
		dsDef.append("\n");
		dsDef.append("      passtxt = extractPasswordFromFile(password, _jdbcName)");
		dsDef.append("\n");
		dsDef.append("      set('OnsWalletPasswordEncrypted',passtxt.strip())");
		dsDef.append("\n");
		return dsDef.toString();
	}
	
	/**
	 * Unlike the *Def methods, this returns ready-to-run main flow commands that write LDAP
	 * connection settings into one authentication provider of the given realm.
	 */
	public static String getAuthenticatorConfigScript(String realm,String authenticatorName,String ldapHost,int port,String user,String password,String userBaseDN,String groupBaseDN,String userObjectClass,String guid){
		StringBuffer script=new StringBuffer();
		script.append("\n");
		// password is treated as a location: it is converted as a path and later passed to
		// extractPasswordFromFile.
		password=J2EEUtil.convertToWindowsPathForWLSTCommand(password);
		// This escapeBackwardSlash is the framework-package J2EEUtil, not the SDK J2EEUtil
		// imported at the top of the file.
		user=oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil.escapeBackwardSlash(user);
		script.append("cd('/')");
	    script.append("\n");
		script.append("domainName=get('Name')");
	    script.append("\n");
		// The domain name is read at run time from the root Name attribute, so callers pass only
		// realm and provider names.
		script.append("cd('SecurityConfiguration/'+domainName+'/Realm/"+realm+"/AuthenticationProvider/"+authenticatorName+"')");
	    script.append("\n");
		script.append("set('Host','"+ldapHost+"')");
	    script.append("\n");
		script.append("set('Port',"+port+")");
	    script.append("\n");
		script.append("set('Principal','"+user+"')");
	    script.append("\n");
		// The password location and provider name are both quoted into the call, the name serving
		// as the label.
		script.append("passtxt = extractPasswordFromFile('"+password+"', '"+authenticatorName+"')");
	    script.append("\n");
		script.append("set('CredentialEncrypted',passtxt.strip())");
	    script.append("\n");
		script.append("set('UserBaseDn','"+userBaseDN+"')");
	    script.append("\n");
		script.append("set('GroupBaseDn','"+groupBaseDN+"')");
	    script.append("\n");
		script.append("set('UserObjectClass','"+userObjectClass+"')");
	    script.append("\n");
		script.append("set('GuidAttribute','"+guid+"')");
	    script.append("\n");
		return script.toString();
	}
	
	/**
	 * Launches the domain start script in the background and then exits the WLST session.
	 */
	public static String getDomainStartScript(String domainHome){
		domainHome=J2EEUtil.convertToWindowsPathForWLSTCommand(domainHome);
		
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("import os");
		script.append("\n");
		// The trailing '&' and the redirect to /dev/null let os.system return at once, so exit()
		// runs while the server keeps starting; the slashes in the path are fixed forward slashes.
		script.append("os.system(\"" + domainHome + "/bin/startWebLogic.sh > /dev/null 2>&1 &\")");
		script.append("\n");
		script.append(exit());
		return script.toString();		
	}
	
	/**
	 * Same pattern as getDomainStartScript, with the server name passed to startManagedWebLogic.sh
	 * as its argument.
	 */
	public static String getManagedServerStartScript(String domainHome,String serverName){
		domainHome=J2EEUtil.convertToWindowsPathForWLSTCommand(domainHome);
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("import os");
		script.append("\n");
		script.append("os.system(\"" + domainHome + "/bin/startManagedWebLogic.sh " + serverName + " > /dev/null 2>&1 &\")");
		script.append("\n");
		script.append(exit());
		return script.toString();		
	}
	
	/**
	 * Forwards to the SDK generator; per its name it opens the online main flow using a password
	 * file.
	 */
	public static String getMainFlowOnline_PasswordFile(String username,String password,String url){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(username, password, url);
	}
	
	/**
	 * Emits the extraction of the password from the given location and a reassociateSecurityStore
	 * call that uses the stripped result.
	 */
	public static String getReassociateScript(String ldapURL,String userName,String password,String jpsRoot,String domainName,String serverType,String join){
		StringBuffer script = new StringBuffer();
		password=J2EEUtil.convertToWindowsPathForWLSTCommand(password);
		script.append("\n");
		// The extraction has to precede the reassociate call, which reads passtxt.
		script.append("passtxt = extractPasswordFromFile('"+password+"', 'OPSS Password')");
		script.append("\n");
		script.append("\n");
		// Each keyword argument is wrapped in double quotes, and join is passed as text, e.g.
		// join="true".
		script.append("reassociateSecurityStore(domain=\"" + domainName + "\", admin=\"" + userName + "\", "
				+ "password=passtxt.strip(), ldapurl=\"" + ldapURL + "\", servertype=\"" + serverType + "\", jpsroot=\"" + jpsRoot + "\",join=\"" + join + "\") ");
        script.append("\n");
		return script.toString();
	}
	
	/**
	 * The generated function locates the machine by its source name, updates its node manager when
	 * one exists, and renames the machine last.
	 */
	public static String getMachineConfigDef(){
		StringBuffer script=new StringBuffer();
        script.append("def doMachineConfig(name,listenAddress,listenPort,sourceMachineName):");
        script.append("\n");
        script.append("      print \"Updating the Machine where source name was : \"+sourceMachineName + \"  new machine name : \"+ name  + \"  listenAddress : \"+ listenAddress + \"  listenPort : \"+ str(listenPort)");
        script.append("\n");
        script.append("      cd('/')");
        script.append("\n");
        script.append("      cd('Machine/'+sourceMachineName)");
        script.append("\n");
        script.append("      nm=cmo.getNodeManager()");
        script.append("\n");
        // A machine with no node manager is only renamed; the address and port arguments are
        // ignored in that case.
        script.append("      if nm == None:");
        script.append("\n");
        script.append("         cmo.setName(name)");
        script.append("\n");
        script.append("         return");
        script.append("\n");
        // The node manager child is first tried under the source machine's name and, if that cd
        // fails, under the fixed name NodeManager; the printed line tells the reader the failed cd
        // can be ignored.
        script.append("      try:");
        script.append("\n");
        script.append("         cd('NodeManager/'+sourceMachineName)");
        script.append("\n");
        script.append("      except:");
        script.append("\n");
        script.append("         print 'The above error message about cd() failed is benign and can be ignored.'");
        script.append("\n");
        script.append("         cd('NodeManager/NodeManager')");
        script.append("\n");
        // This renames the node manager, the current object after the cd, before its address and
        // port are set.
        script.append("      cmo.setName(name)");
        script.append("\n");
        script.append("      set('ListenAddress',listenAddress)");
        script.append("\n");
        script.append("      set('ListenPort',listenPort)");
        script.append("\n");
        script.append("      cd('/')");
        script.append("\n");
        // The machine itself is renamed only after this second cd by its source name.
        script.append("      cd('Machine/'+sourceMachineName)");
        script.append("\n");
        script.append("      cmo.setName(name)");
        script.append("\n");
        return script.toString();
	}

    
	/**
	 * Opens an online edit session; it must come before any online changes that
	 * getSaveSessionScript later saves.
	 */
	public static String getEditSessionScript(){
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("edit()");
		script.append("\n");
		script.append("startEdit()");
		script.append("\n");
		return script.toString();
	}
	
	/**
	 * Returns to the root, then save() and activate() in that order, since activation applies what
	 * the save recorded.
	 */
	public static String getSaveSessionScript(){
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("cd('/')");
		script.append("\n");
		script.append("save()");
		script.append("\n");
		script.append("activate()");
		script.append("\n");
		return script.toString();
	}
	
	/**
	 * Forwards to the SDK generator, which returns the listen-address script as a buffer.
	 */
	public static StringBuffer setServerListenAddress(String serverName,String listenAddress,String domainHome){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.setServerListenAddress(serverName, listenAddress, domainHome);
	}
	
	
	/**
	 * Redeploys every adapter in the map, key being the application name and value the second
	 * redeploy argument, printing each progress state.
	 */
	public static StringBuffer getAdapterDeployScript(Map<String,String> adapters){
		StringBuffer script = new StringBuffer();
		script.append("\n");
		Set s = adapters.keySet();
        Iterator itr = s.iterator();
        String key=null;
        script.append("\n");
		// Every redeploy sits inside one try block, so the first failure skips the remaining
		// adapters; the loop body starts each line with a newline to follow "try:".
		script.append("try:");
        while(itr.hasNext()){
        	key=(String)itr.next();
        	script.append("\n");
        	// The indentation of five spaces places these lines inside the try block.
        	script.append("     progress=redeploy('"+key+"','"+adapters.get(key)+"')");
        	script.append("\n");
        	script.append("     status=progress.getState()");
        	script.append("\n");
        	script.append("     print \"Deployment Status = \" + progress.getState()");
        }
        script.append("\n");
        // The handler prints a message and re-raises, so the failure still stops the script.
        script.append("except:");
        script.append("\n");
        script.append("     print \"Deployment failed\"");
        script.append("\n");
        script.append("     raise");
        script.append("\n");
        return script;
	}
	
	/**
	 * Defines writeDeploymentPlanLoc, which appends "appname=ppath" lines to a properties file
	 * whose path is fixed into the function when this text is generated.
	 */
	public static StringBuffer getDeploymentPlanLocDef(String planPathPrpFile){
		planPathPrpFile=J2EEUtil.convertToWindowsPathForWLSTCommand(planPathPrpFile);
		StringBuffer script = new StringBuffer();
		script.append("\n");
		script.append("def writeDeploymentPlanLoc(ppath, appname):");
		script.append("\n");
		script.append("  try:");
		script.append("\n");
		// Append mode keeps earlier lines, so calling it for apps a and b leaves two lines,
		// a=<planA> and b=<planB>.
		script.append("    pfile = open('" + planPathPrpFile + "', 'a')");
		script.append("\n");
		script.append("    try:");
		script.append("\n");
		// The Java "\\n" becomes the Python escape \n, so each entry ends with a newline in the
		// file.
		script.append("      pfile.write(appname + '=' + ppath + '\\n')");
		script.append("\n");
		script.append("    finally:");
		script.append("\n");
		script.append("      pfile.close()");
		script.append("\n");
		// Any open or write error is caught and only printed, so the script keeps going.
		script.append("  except:");
		script.append("\n");
		script.append("    print 'Failed to write to Deployment Plan property file'");
		script.append("\n");
		return script;
		
	}
	
	/**
	 * Reads the domain, then for each app records its current PlanPath through
	 * writeDeploymentPlanLoc; getDeploymentPlanLocDef must be in the script first.
	 */
	public static StringBuffer getDeploymentPlanLocOfflineScript(String domainLoc,List<String> appNames){
		StringBuffer script = new StringBuffer();
		String name=null;
        script.append("\n");
        // readDomain is emitted before the loop so the cd('/AppDeployments/...') lines have an
        // open domain to walk.
        script.append(readDomain(domainLoc));
        Iterator<String> itr=appNames.iterator();
        while(itr.hasNext()){
        	name=itr.next();
        	script.append("\n");
        	script.append("cd('/AppDeployments/"+name+"')");
        	script.append("\n");
        	script.append("planpath=get('PlanPath')");
        	script.append("\n");
        	// The app name is quoted both in the path and as the key written to the file.
        	script.append("writeDeploymentPlanLoc(planpath, '"+name+"')");
        	script.append("\n");
        }
        script.append("\n");
        return script;
	}
	
	/**
	 * Sets PlanPath for each app in the map to its converted plan path, in the map's iteration
	 * order; it assumes a domain is already open.
	 */
	public static StringBuffer getDeploymentPlanOfflineScript(Map<String,String> deploymentPlansMap){
		StringBuffer script = new StringBuffer();
        script.append("\n");
        Set<String> names=deploymentPlansMap.keySet();
        Iterator<String> itr=names.iterator();
        String name=null;
        while(itr.hasNext()){
        	name=itr.next();
        	script.append("\n");
        	script.append("cd('/AppDeployments/"+name+"')");
        	script.append("\n");
        	String deploymentPlanPath = deploymentPlansMap.get(name);
        	// Plan paths are always converted before quoting.
        	deploymentPlanPath = J2EEUtil.convertToWindowsPathForWLSTCommand(deploymentPlanPath);
        	script.append("set('PlanPath','"+deploymentPlanPath+"')");
        	script.append("\n");
        }
        script.append("\n");
        return script;

 }
 
 /**
  * Walks every server in the domain and disables SSL on each; a server whose SSL node cannot be
  * reached prints a message and the loop goes on.
  */
 public static StringBuffer getDisableSSLScript(){
		StringBuffer script = new StringBuffer();
        script.append("cd('/')");
        script.append("\n");
		// The embedded "\n" plus the next append leave a blank line before the for statement.
		script.append("servers = cmo.getServers()\n");
		script.append("\n");
		script.append("for server in servers:");
		script.append("\n");
		script.append("\n     server_name = server.getName()");
		script.append("\n     cd('/')");
		// The try sits inside the loop, so one failing server does not stop the others.
		script.append("\n     try:");
		script.append("\n       cd('Server/'+server_name+'/SSL/'+server_name)");
		script.append("\n       set('Enabled','false')");
		script.append("\n     except:");
		script.append("\n       print \"SSL setting failed\"");
		script.append("\n");
		return script;
	}

	/**
	 * Defines a function that exports an application's metadata to two targets built by plain
	 * concatenation, _toLoc + 'ALL_T2P' and _toLoc + 'ADFSHARE_T2P', so _toLoc must end with a
	 * separator for them to be separate files in one directory.
	 */
	public static StringBuffer getExportMetadataDef(){
		StringBuffer script=new StringBuffer();
        script.append("def exportMetadataOfApplication(_appName,_serverName,_toLoc):");
        script.append("\n");
        script.append("         output_message = \"\"");
        script.append("\n");
        script.append("         global summary");
        script.append("\n");
        script.append("         try:");
        script.append("\n");
        script.append("             cd('/')");
        script.append("\n");
        script.append("             print  \"###########################################################\"+_appName+\"###################################################################\\n\"");
        script.append("\n");
        script.append("             print \"Exporting metadata of application -  \"+_appName");
        script.append("\n");
        // The full export comes first; if it fails, the adfshare export is not attempted.
        script.append("             exportMetadata(_appName,_serverName,_toLoc + 'ALL_T2P',remote='true',excludeSeededDocs='true')");
        script.append("\n");
        script.append("             print \"\\nExportMetadata successful \"+_appName");
        script.append("\n");
        script.append("             print \"\\nExporting ADF Share of application - \"+_appName");
        script.append("\n");
        // A failure of the adfshare export only adds a note to output_message; the app is not
        // counted as failed.
        script.append("             try:");
        script.append("\n");
        script.append("                 exportMetadata(_appName,_serverName,_toLoc + 'ADFSHARE_T2P',restrictCustTo='adfshare',excludeBaseDocs='true',remote='true')");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nExporting ADF Share of application successful \"+_appName");
        script.append("\n");
        script.append("             except:");
        script.append("\n");
        script.append("                 print \"Cause:\", sys.exc_type, \":\", sys.exc_value");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nUnable to export adfshare docs from Oracle Metadata Repository. The application \\\"\"+_appName+\"\\\" may not have any adfshare docs.\" ");
        script.append("\n");
        script.append("             print output_message");
        script.append("\n");
        script.append("\n");
        // Runs when the full export fails: the app name and ", " are appended to the global
        // summary, which must exist before the function is first called.
        script.append("         except:");
        script.append("\n");
        script.append("             print \"Cause:\", sys.exc_type, \":\", sys.exc_value");
        script.append("\n");
        script.append("             summary = summary + _appName +\", \"");
        script.append("\n");
        // Switches to the runtime tree to read the server's state, then back to serverConfig so
        // later commands run in the configuration tree.
        script.append("             domainRuntime();");
        script.append("\n");
        script.append("             cd('/ServerLifeCycleRuntimes/'+_serverName) ");
        script.append("\n");
        script.append("             serverst = get(\"State\")");
        script.append("\n");
        script.append("             serverConfig()");
        script.append("\n");
        // A server whose state contains "running" gets the message about missing data or an
        // inactive application; any other state is reported as the server being down.
        script.append("             if \"running\" in serverst.lower():");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nUnable to export Application data from Oracle Metadata Repository. The Application \\\"\"+_appName+\"\\\" may not have any data in Oracle Metadata Repository or it may not be in \\\"ACTIVE\\\" state.\"");
        script.append("\n");
        script.append("             else:");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nUnable to export Application data from Oracle Metadata Repository. The required Managed server \\\"\"+ _serverName +\"\\\" is down. \\n\"");
        script.append("\n");
        script.append("             print output_message");
        script.append("\n");
        return script;
		
	}

	/**
	 * Same structure as exportMetadataOfApplication, but with one export to _toLoc + 'ALL_T2P' and
	 * no separate adfshare step.
	 */
	public static StringBuffer getExportMetadataForFusionAppsDef(){
		StringBuffer script=new StringBuffer();
        script.append("def exportMetadataOfFusionApps(_appName,_serverName,_toLoc):");
        script.append("\n");
        script.append("         output_message = \"\"");
        script.append("\n");
        script.append("         global summary");
        script.append("\n");
        script.append("         try:");
        script.append("\n");
        script.append("             cd('/')");
        script.append("\n");
        script.append("             print  \"###########################################################\"+_appName+\"###################################################################\\n\"");
        script.append("\n");
        script.append("             print \"Exporting metadata of fusion apps partition -  \"+_appName");
        script.append("\n");
        // restrictCustTo='%' and excludeCustFor='user' are passed on to exportMetadata together
        // with the seeded-doc exclusion.
        script.append("             exportMetadata(_appName,_serverName,_toLoc + 'ALL_T2P',remote='true',excludeSeededDocs='true',restrictCustTo='%',excludeCustFor='user')");
        script.append("\n");
        script.append("             print \"\\nExportMetadata successful for fusion apps\"+_appName");
        script.append("\n");
        script.append("\n");
        script.append("         except:");
        script.append("\n");
        script.append("             print \"Cause:\", sys.exc_type, \":\", sys.exc_value");
        script.append("\n");
        script.append("             summary = summary + _appName +\", \"");
        script.append("\n");
        script.append("             domainRuntime();");
        script.append("\n");
        script.append("             cd('/ServerLifeCycleRuntimes/'+_serverName) ");
        script.append("\n");
        script.append("             serverst = get(\"State\")");
        script.append("\n");
        script.append("             serverConfig()");
        script.append("\n");
        script.append("             if \"running\" in serverst.lower():");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nUnable to export Application data from Oracle Metadata Repository. The Application \\\"\"+_appName+\"\\\" may not have any data in Oracle Metadata Repository or it may not be in \\\"ACTIVE\\\" state.\"");
        script.append("\n");
        script.append("             else:");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nUnable to export Application data from Oracle Metadata Repository. The required Managed server \\\"\"+ _serverName +\"\\\" is down. \\n\"");
        script.append("\n");
        script.append("             print output_message");
        script.append("\n");
        return script;
		
	}
	
	/**
	 * Defines doImportMetadata, the counterpart of the export functions, reading from the same two
	 * names under _fromLoc; it relies on os and sys being imported in the script.
	 */
	public static StringBuffer getImportMetadataDef(){
		StringBuffer script=new StringBuffer();
        script.append("def doImportMetadata(_appName,_serverName,_fromLoc):");
        script.append("\n");
        script.append("         output_message = \"\"");
        script.append("\n");
        script.append("         global summary");
        script.append("\n");
        script.append("         try:");
        script.append("\n");
        script.append("             cd('/')");
        script.append("\n");
        script.append("             output_message = \"Importing metedata of application -  \"+_appName");
        script.append("\n");
        // The import runs only when ALL_T2P exists and is non-empty; otherwise nothing is imported
        // and nothing is printed.
        script.append("             if os.path.exists(_fromLoc+ 'ALL_T2P') and os.path.getsize(_fromLoc+ 'ALL_T2P') > 0:");
        script.append("\n");
        script.append("                 importMetadata(_appName,_serverName,_fromLoc+'ALL_T2P',excludeUnmodifiedDocs='true')");
        script.append("\n");
        // The adfshare import is nested, so it is tried only after the main import ran and only
        // when ADFSHARE_T2P is non-empty.
        script.append("                 if os.path.exists(_fromLoc+ 'ADFSHARE_T2P') and os.path.getsize(_fromLoc+ 'ADFSHARE_T2P') > 0:");
        script.append("\n");
        script.append("                     importMetadata(_appName,_serverName,_fromLoc+ 'ADFSHARE_T2P',restrictCustTo='adfshare',excludeBaseDocs='true')");
        script.append("\n");
        script.append("                 output_message = output_message + \"\\nImportMetadata successful \"+_appName");
        script.append("\n");
        script.append("                 print output_message");
        script.append("\n");
        // Any failure in either import appends the app name to the global summary and prints the
        // cause.
        script.append("         except:");
        script.append("\n");
        script.append("             summary = summary + _appName +\", \"");
        script.append("\n");
        script.append("             output_message = output_message + \"\\nUnable to import Application data to Oracle Metadata Repository due to the following error. \"");
        script.append("\n");
        script.append("             print output_message");
        script.append("\n");
        script.append("             print \"Cause:\", sys.exc_type, \":\", sys.exc_value");
        script.append("\n");
        return script;
		
	}
	
	/**
	 * Emits a reassociateSecurityStore call for a database store, using a data source name instead
	 * of LDAP credentials.
	 */
	public static String getReassociateScriptForDB(String farmName_db,String serverType,String jpsRoot_db,String jndiName){
		StringBuffer script = new StringBuffer();
		script.append("\n");
        script.append("reassociateSecurityStore(domain=\"" + farmName_db + "\", servertype=\"" + serverType + "\", "
                + "jpsroot=\"" + jpsRoot_db + "\", datasourcename=\"" + jndiName + "\") ");
        script.append("\n");
		return script.toString();
	}
	
	/**
	 * The generated function finds the default realm at run time and writes connection URL,
	 * driver, encrypted password, user name and connection properties on the named RDBMS security
	 * store.
	 */
	public static String getRDBMSSecurityStoreConfigDef(){
		StringBuffer dsDef=new StringBuffer();
		dsDef.append("\n");
        dsDef.append("def doRDBMSSecurityStoreConfig(name,driverClass,url,schemaName,password):");
        dsDef.append("\n");
        dsDef.append("      print \"Configuring the RDBMS Security Store -  \"");
        dsDef.append("\n");
        dsDef.append("      cd('/')");
        dsDef.append("\n");
        dsDef.append("      domain=get('Name')");
        dsDef.append("\n");
        dsDef.append("      cd('SecurityConfiguration/'+domain)");
        dsDef.append("\n");
        // The realm is taken from DefaultRealm rather than passed in, so the store is always
        // edited under whichever realm is the default.
        dsDef.append("      defRealm=get('DefaultRealm')");
        dsDef.append("\n");
        dsDef.append("      cd('Realm/'+defRealm.getName())");
        dsDef.append("\n");
        dsDef.append("      cd('RDBMSSecurityStore/'+name)");
        dsDef.append("\n");
        dsDef.append("      set('ConnectionURL',url)");
        dsDef.append("\n");
        dsDef.append("      set('DriverName',driverClass)");
        dsDef.append("\n");
        dsDef.append("      passtxt = extractPasswordFromFile(password, 'RDBMS Security Store')");
        dsDef.append("\n");
        dsDef.append("      set('PasswordEncrypted',passtxt.strip())");
        dsDef.append("\n");
        dsDef.append("      set('Username',schemaName)");
        dsDef.append("\n");
        // For schemaName "app_sec" the connection properties become user=app_sec.
        dsDef.append("      set('ConnectionProperties','user='+schemaName)");
        dsDef.append("\n");
        return dsDef.toString();
	}
	
	/**
	 * Defines doImportDataDef, which imports data into an authentication provider through the
	 * runtime tree.
	 */
	public static String getImportDataDef(){
		StringBuffer script = new StringBuffer();
		script.append("def doImportDataDef(_domainName,_importFile,_realmName,authenticatorName):");
	    script.append("\n");
		script.append("      cd('/')");
	    script.append("\n");
		script.append("      print \"Importing Default Authenticator Data -  \"+authenticatorName");
		script.append("\n");
		script.append("      try:");
		script.append("\n");    
		// domainRuntime() is required to reach the provider's runtime MBean, whose importData call
		// this uses.
		script.append("         domainRuntime()");
	    script.append("\n");
		script.append("         cd('/DomainServices/DomainRuntimeService/DomainConfiguration/'+_domainName+'/SecurityConfiguration/'+_domainName+'/DefaultRealm/'+_realmName+'/AuthenticationProviders/'+authenticatorName)");
	    script.append("\n");
		// 'DefaultAtn' is the format argument passed to importData, with an empty Properties
		// object.
		script.append("         cmo.importData('DefaultAtn',_importFile,Properties())");
	    script.append("\n");
		script.append("         serverConfig()");
	    script.append("\n");
		// serverConfig() appears on both the success and failure paths so the script always
		// returns to the configuration tree.
		script.append("      except:");
	    script.append("\n");
		script.append("         serverConfig()");
	    script.append("\n");
		script.append("         print \"Unable to import Default Authenticator data\"");
		script.append("\n");
		return script.toString();
	}
	
	/**
	 * Forwards to the SDK generator with the Oracle home.
	 */
	public static String getPasswordUtil(String oracleHome){
		return oracle.as.t2p.sdk.util.DomainConfigScriptGenerator.getPasswordUtil(oracleHome);
	}
	
	
	
	/**
	 * Defines doServerSSLPortConfig; a missing SSL node is caught and reported, so
	 * generateServerConfigScript can emit it for any server with a positive SSL port.
	 */
	public static StringBuffer getSetSSLPortScript(){
		StringBuffer script=new StringBuffer();
		script.append("\n");
		script.append("def doServerSSLPortConfig(name,listenPort):");
		script.append("\n");
		script.append("      _serverName=name");
		script.append("\n");
		script.append("      cd('/')");
		script.append("\n");
		// The try starts after cd('/'), so a failed cd into the SSL node leaves the session at the
		// root.
		script.append("      try:");
		script.append("\n");
		script.append("         cd('Server/'+_serverName+'/SSL/'+_serverName)");
		script.append("\n");
		script.append("         set('ListenPort',listenPort)");
		script.append("\n");
		script.append("      except:");
		script.append("\n");
		script.append("         print \"SSL port setting failed\"");
		script.append("\n");
		return script;

	}


   /**
    * The generated function moves a system component to another machine by renaming the machine
    * object its Machine attribute refers to.
    */
   public static String getSystemComponentConfigDef(){
		StringBuffer script=new StringBuffer();
        script.append("def doSystemComponentConfig(componentName,machineName):");
        script.append("\n");    
        script.append("      cd('/')");
        script.append("\n");
        script.append("      print \"Updating component  \"+componentName + \" with new machine name : \"+ machineName ");
        script.append("\n");
        script.append("      cd('SystemComponent/'+componentName)");
        script.append("\n");
        // This renames the machine object itself, so every other reference to that same machine
        // sees the new name.
        script.append("      machine=cmo.getMachine()");
        script.append("\n");
        script.append("      machine.setName(machineName)");
        script.append("\n");
        return script.toString();
	}

  
   /**
    * Emits doSystemComponentConfig only for components whose machine was renamed between source
    * and target; getSystemComponentConfigDef must already be in the script.
    */
   public static StringBuffer generateSystemComponentConfigScript(List<MachineBean> machineList,List<SystemComponentBean> listSysCompBeans) throws Exception {
		StringBuffer script = new StringBuffer();
		SystemComponentBean sysCompBean = null;
		for (int i = 0; i < listSysCompBeans.size(); i++) {
			sysCompBean = listSysCompBeans.get(i);
			String machine_id_ref = sysCompBean.getMachineId();
			String machineName_src=sysCompBean.getMachineName();
			String targetMachineName =null;
			for(int j=0;j<machineList.size();j++){
				MachineBean targetMachine = machineList.get(j);
				// Machines are matched by id, ignoring case, and every target machine needs a
				// non-null id for this call.
				if(targetMachine.getMachineId().equalsIgnoreCase(machine_id_ref)){
					// For a component on id "m1" named "hostA", a target with id "M1" named
					// "hostB" yields doSystemComponentConfig('<component>','hostB'); a target
					// still named "hostA" yields nothing.
					if(!targetMachine.getMachineName().equals(machineName_src)){
						targetMachineName = targetMachine.getMachineName();
					}
					// The first id match ends the search whether or not the name changed.
					break;
				}
			}
			// targetMachineName is still null here when no id matched or when the name was
			// unchanged.
			if(StringUtil.isNotEmpty(targetMachineName)){
				script.append("doSystemComponentConfig('" + sysCompBean.getComponentName()+ "','" + targetMachineName+ "')");
				script.append("\n");
			}
		}
		return script;
   }
}
