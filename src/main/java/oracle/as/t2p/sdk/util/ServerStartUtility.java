/*
 * Starts, stops and checks an admin server and its managed servers. It writes shell or cmd scripts
 * into the temp location, launches them in the background, then polls over JMX every five seconds
 * for up to 800 tries. Either initializeProps or startAdminServer must run first, because they
 * fill the static connection fields, SSL keystore options and admin URLs that every later call
 * reads; startAdminServer also takes a snapshot of each server's listen address and its front-end
 * URL mappings. Starting a managed server blanks its listen address and front-end URL, and
 * stopping it restores both from that snapshot. Credentials reach each launched script through a
 * boot.properties file that is written before launch and deleted afterwards.
 */
package oracle.as.t2p.sdk.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.ServerBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;

/**
 * Util class having methods to start and stop AdminServer and Managed Servers.
 */
@SuppressWarnings("deprecation")
public class ServerStartUtility {

	/**
	 * Admin connection settings shared by every method. initializeProps and startAdminServer set
	 * them together, and the overloads that take only a server name read them.
	 */
	private static String domainHome_Value = null;

	private static String userName_Value = null;

	private static String password_Value = null;

	private static String hostName_Value = null;

	/**
	 * Stays -1 until one of the two setters runs.
	 */
	private static int listenPort_Value = -1;

	private static String targetMWH_Value = null;

	private static final String LOCAL_HOST = "localhost";

	/**
	 * Checked by the single-argument start, stop and status methods and by stopAllManagedServers,
	 * which all throw while it is still false.
	 */
	private static boolean initialized_domainprops = false;

	/**
	 * Snapshot of the domain's servers, taken by initOrg_listenAddress after the first admin
	 * start. It is the source of each server's original listen address and port, and stays null if
	 * that step never ran.
	 */
	private static List<ServerBean> servers;

	/**
	 * Created only after the first admin start. Before that it is null, and the front-end URL
	 * calls on it throw; the callers catch that and log it as a trace.
	 */
	private static FrontEndURLUtil frondEndURLUtil;

	/**
	 * Replaced with J2EEUtil.getAdminServerName() whenever the admin properties are set. Every
	 * check that skips the admin server compares against this value, and so do the admin
	 * boot.properties paths.
	 */
	private static String adminServerName_Const = "AdminServer";

	/** constant for ms starting */
	public final static int MS_STATUS_STARTING = 1;

	/** constant for ms started */
	public final static int MS_STATUS_RUNNING = 2;

	/** constant for ms failed */
	public final static int MS_STATUS_FAILED = 3;

	private static CloneLogger logger;

	private static final String SYSTEM_PROP_NAME_PREFER_IPV4 = "java.net.preferIPv4Stack";

	/**
	 * Starts as the IPv4-preference JVM option, with a leading space so it can follow other
	 * options. restartAdminServer(false) replaces it with an empty string, and later scripts then
	 * leave it out of JAVA_OPTIONS.
	 */
	private static String PREFER_IPV = getPreferIPV(true);

	/**
	 * Turned on by restartAdminServer and never turned off. Later admin starts therefore keep the
	 * first server snapshot and front-end mappings instead of reading them again.
	 */
	private static boolean adminServerRestartMode = false;

	/**
	 * The http(s) form is passed to the managed start scripts. The t3(s) form below is passed to
	 * the stop scripts and exported as ADMIN_URL. initSSLProps builds both.
	 */
	private static String adminServerUrl;
	private static String adminServerT3Url;
	/**
	 * Set only in SSL mode. Whether it is empty decides if the keystore and hostname-check options
	 * are added to JAVA_OPTIONS.
	 */
	private static String keyStoreLoc;
	/**
	 * Both options begin with a space so they can be appended directly after other options.
	 */
	private static String IGNORE_HOSTNAME_CHECK_PROPERTY = " -Dweblogic.security.SSL.ignoreHostnameVerification=true";
	private static String KEYSTORE_PROPERTY;

	static {
		if (logger == null) {
			logger = new CloneLogger();
		}
	}

	/**
	 * Native entry point that runs a .cmd file without waiting. Each Windows path loads
	 * StartUtil.dll or StartUtil64.dll with System.load before calling it; a native method whose
	 * library is not loaded throws UnsatisfiedLinkError.
	 */
	public static native void invokeNonBlockingCommand(String command);

	public native static void invokeNonBlockingCommandWithArgs(String command);

	/*
	 * Invoke this method with adminserver configuration to start Managed Server. Calling method should make sure that
	 * AdminServer is up and running.
	 */
	public static void initializeProps(String domainHome, String userName, String password, String hostName,
			int listenPort, String targetMWH) {

		// Sets the same shared state as startAdminServer without starting anything, for an admin
		// server that is already up. Neither the server snapshot nor frondEndURLUtil is filled
		// here.
		domainHome_Value = domainHome;
		userName_Value = userName;
		password_Value = password;
		hostName_Value = hostName;
		listenPort_Value = listenPort;
		targetMWH_Value = targetMWH;
		// Refreshes the admin name so that the boot.properties paths and the admin-skip checks use
		// the configured name.
		adminServerName_Const = J2EEUtil.getAdminServerName();

		initialized_domainprops = true;
		// Runs after the fields are assigned, because initSSLProps builds the URLs from the static
		// fields.
		initSSLProps(hostName, listenPort, targetMWH);
	}

	/**
	 * Chooses plain or SSL protocols from J2EEUtil.isSSLConfig and builds both admin URLs. The
	 * URLs come from hostName_Value and listenPort_Value; both callers assign those fields to the
	 * same values just before calling.
	 */
	private static void initSSLProps(String hostName, int listenPort, String targetMWH) {
		String protocol = "http";
		String t3Protocol = "t3";
		if (J2EEUtil.isSSLConfig) {
			protocol = "https";
			t3Protocol = "t3s";
			// An explicit trust keystore from J2EEUtil wins. Otherwise the path falls back to
			// server/lib/cacerts under the WebLogic server home resolved from the middleware home.
			if (StringUtil.isNotEmpty(J2EEUtil.getTrustKeyStoreLoc())) {
				keyStoreLoc = J2EEUtil.getTrustKeyStoreLoc();
			} else {
				String wlsHome = getWLSServerHome(targetMWH);
				keyStoreLoc = wlsHome + File.separator + "server" + File.separator + "lib" + File.separator + "cacerts";
			}

			// Path is converted for Windows before it is embedded in the -D option that the cmd
			// scripts use.
			if (isWindows()) {
				keyStoreLoc = T2PUtil.convertToWindowsStyle(keyStoreLoc);
			}
			KEYSTORE_PROPERTY = " -Dweblogic.security.SSL.trustedCAKeyStore=" + keyStoreLoc;
		}

		adminServerUrl = protocol + "://" + hostName_Value + ":" + listenPort_Value;
		adminServerT3Url = t3Protocol + "://" + hostName_Value + ":" + listenPort_Value;

		if (T2PUtil.isIPV6Address(hostName_Value)) {
			adminServerUrl = protocol + "://[" + hostName_Value + "]:" + listenPort_Value;
		}
		CloneLogger.logTraceMessage(KEYSTORE_PROPERTY + " : " + keyStoreLoc + " : " + adminServerT3Url + " : SSL Params");

	}

	public static boolean startAdminServer(String domainHome, String userName, String password, String hostName,
			int listenPort, String targetMWH) throws Exception {
		// During copyConfig nothing is started, and true is returned so callers continue as if the
		// server were up.
		if (J2EEUtil.isCopyConfig) {
			CloneLogger.logTraceMessage("Trying to start Server during copyConfig operation, this is not supported.");
			return true;

		}

		// Assigns the same shared state as initializeProps, so that later single-argument calls
		// can reuse it.
		domainHome_Value = domainHome;
		userName_Value = userName;
		password_Value = password;
		hostName_Value = hostName;
		listenPort_Value = listenPort;
		targetMWH_Value = targetMWH;
		adminServerName_Const = J2EEUtil.getAdminServerName();

		initialized_domainprops = true;
		initSSLProps(hostName, listenPort, targetMWH);

		try {
			// Writes the credentials for the start script. The finally block removes the file
			// again, unless one existed at the source.
			createBootPropertiesFile(domainHome, userName, password);

			if (isWindows()) {

				// Extracts both DLLs from cloningclient.jar into the temp location, unless they
				// are already there.
				extractWindowsUtilities(targetMWH, CloningConstants.TEMP_LOCATION);
				String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

				if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
					throw new Exception(
							"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid");
				}
				// The sun.arch.data.model property reports "64" or "32". If it is absent, bit
				// stays -1 and the 32-bit DLL is loaded. On 64 bits, if StartUtil64.dll is
				// missing, nothing is loaded before the native call.
				String model = System.getProperty("sun.arch.data.model");
				int bit = -1;
				if (model != null) {
					bit = Integer.parseInt(model);
				}
				if (bit == 64) {
					File dll = new File(windowsStartUtilDLL);
					String parent = dll.getParent();
					System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
					if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
						System.load(parent + getFileSeparator() + "StartUtil64.dll");
					}
				} else {
					System.out.println("  DEBUG : Loading the 32 bit dll here");
					System.load(windowsStartUtilDLL);
				}

				// Every backslash in the domain path becomes a forward slash, so the command reads
				// for example C:/dom/bin/startWebLogic.cmd.
				String cmd = domainHome + "/bin/startWebLogic.cmd";
				cmd = cmd.replace("\\", "/");
				cmd = cmd.replace("\\\\\\\\", "/");

				// The cmd script sets JAVA_OPTIONS and then calls startWebLogic.cmd. It is written
				// to a temp .cmd file and launched without waiting.
				String script = getDomainStartScriptForWindows(cmd);

				String cmdFile = createCmdScript(new StringBuffer(script));
				invokeNonBlockingCommand(cmdFile);

			} else {

				// The shell script backgrounds startWebLogic.sh with its output discarded, so
				// executeCommand returns while the server is still booting.
				String startScript = getDomainStartUnixScript(domainHome);
				String commandFile = createTempScript(startScript);
				new CommandInvokationUtil().executeCommand(commandFile, null, null, true);

			}

			// Wait budget: 800 tries of 5 s each is about 4000 s, or roughly 66 minutes. Every
			// 200th try, about every 16.7 minutes, logs a reminder naming the admin server.
			int tries = 1;
			int timeOutTries = 800; // ~ 66 min
			CloneLogger.logInfo("CLONE-23538-INFO");
			// The wait loop runs after unSetSystemOutErrToCloneLogger and before the next
			// setSystemOutErrToCloneLogger, so its progress dots are printed in that state.
			logger.setSystemOutErrToCloneLogger();
			logger.unSetSystemOutErrToCloneLogger();

			while (!checkAdminServerStartup(userName, password, hostName, listenPort) && (tries < timeOutTries)) {
				System.out.print(".");

				CloneLogger.logTraceMessage("Waiting for the AdminServer to start ...");

				if ((tries % 200) == 0) { // after every 16 min
					CloneLogger.logInfo("CLONE-23535-INFO", new Object[] { adminServerName_Const, adminServerName_Const });
				}

				Thread.sleep(5000); // sleep for 5 secs
				tries++;
			}

			System.out.println("\n");
			logger.setSystemOutErrToCloneLogger();

			// A fresh probe decides the result, so a server that comes up during the last sleep
			// still counts as started.
			if (!checkAdminServerStartup(userName, password, hostName, listenPort)) {
				CloneLogger.logTraceMessage("Admin server is not in running state. ");
				return false;
			}
			CloneLogger.logTraceMessage("Admin server is in running state. ");

			// Only on the first start is the original listen address and front-end URL of each
			// server recorded; later stop calls restore servers from this data.
			if (!adminServerRestartMode) {
				CloneLogger.logTraceMessage("Initilizing original listen address and front end url mapping.");
				initOrg_listenAddress();

				frondEndURLUtil = new FrontEndURLUtil();
				// The mappings are read through the runtime MBean server connection of the admin
				// server that was just started.
				frondEndURLUtil.initializeFrondEndMappings(WLSUtil.getRunTimeMBeanServerConnection(hostName_Value,
						listenPort_Value, userName_Value, password_Value));
				CloneLogger.logTraceMessage("Initilization of  original listen address and front end url mapping completed.");
			}

			return true;
		} finally {

			// if T2P adds boot.properties, it should be removed once server is
			// started
			deleteBootPropertiesFile(domainHome);
		}
	}

	/**
	 * Keeps the file when J2EEUtil reports that one existed at the source, so only a file this
	 * class wrote is removed. The path uses adminServerName_Const, so that value must match the
	 * name used when the file was created.
	 */
	public static void deleteBootPropertiesFile(String domainHome) {
		if (J2EEUtil.isBootPropertiesFileExistAtSource()) {
			return;
		}
		String secDirLoc = domainHome + "/servers/" + adminServerName_Const + "/security";
		String bootFileLoc = secDirLoc + "/boot.properties";
		File bFile = new File(bootFileLoc);
		if (bFile.exists()) {
			bFile.delete();
		}

	}

	/**
	 * Probes the edit MBean server over t3. Connecting and closing means the admin accepts
	 * management logins. Any Throwable counts as not started, except in SSL mode: there
	 * WLSUtil.getSSLConnection decides, and returning at all, null or not, gives true, while an
	 * exception gives false.
	 */
	public static boolean checkAdminServerStartup(String user, String password, String hostname, int port) {
		try {
			String protocol = "t3";
			String jndiroot = "/jndi/";
			String mserver = "weblogic.management.mbeanservers.edit";

			JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
			CloneLogger.logTraceMessage("Checking server startup for the url -" + protocol + "://" + hostname + ":" + port);
			Hashtable h = new Hashtable();
			h.put(Context.SECURITY_PRINCIPAL, user);
			h.put(Context.SECURITY_CREDENTIALS, password);
			// Points JMXConnectorFactory at the package that supplies the t3 connector provider.
			h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
			JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
			connector.getMBeanServerConnection();
			// altrady connected to server. Hence closing the connection.
			connector.close();
			return true;

		} catch (Throwable th) {

			if (J2EEUtil.isSSLConfig) {
				try {
					MBeanServerConnection connection = WLSUtil.getSSLConnection(hostname, port, user, password, "edit") ;
					if (connection == null) {
						return true;
					} else {
						return true;
					}
				} catch (Exception e) {
					return false;
				}

			}

			return false;
		}
	}

	/**
	 * Same probe against the runtime MBean server, with no SSL fallback. Any failure, including
	 * bad credentials or a refused connection, returns false.
	 */
	public static boolean checkManagedServerStartup(String userName, String password, String hostname, int port) {

		try {

			String protocol = "t3";
			String jndiroot = "/jndi/";
			String mserver = "weblogic.management.mbeanservers.runtime";

			JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

			Hashtable h = new Hashtable();
			h.put(Context.SECURITY_PRINCIPAL, userName);
			h.put(Context.SECURITY_CREDENTIALS, password);
			h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
			JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
			connector.getMBeanServerConnection();
			// altrady connected to server. Hence closing the connection.
			connector.close();
			return true;

		} catch (Throwable th) {
			return false;
		}
	}

	/**
	 * Writes the given WLST script to a temporary .py file.
	 * 
	 * @param pyScript
	 * @return
	 * @throws IOException
	 */
	public static File createPyScript(StringBuffer pyScript) throws IOException {
		// The name is tmp plus the current millisecond plus .py, inside TEMP_LOCATION. Two calls
		// in the same millisecond share one file, and the second call overwrites the first. The
		// file is left for the caller to use.
		File tmpPy;
		BufferedWriter bw;
		String tmpFileName;

		String tmpDir = CloningConstants.TEMP_LOCATION;
		tmpFileName = tmpDir + File.separator + "tmp" + System.currentTimeMillis() + ".py";
		tmpPy = new File(tmpFileName);
		if (!tmpPy.exists()) {
			tmpPy.createNewFile();
		}
		bw = new BufferedWriter(new FileWriter(tmpPy));
		bw.write(pyScript.toString());
		bw.flush();
		bw.close();
		return tmpPy;
	}

	/**
	 * Writes a /bin/sh script and sets mode 700 so the owner can run it. A permission failure is
	 * only traced, and the path is still returned in canonical form.
	 */
	private static String createTempScript(String script) throws IOException {
		File tempFile = new File(CloningConstants.TEMP_LOCATION + "/tempScript" + System.currentTimeMillis() + ".sh");
		PrintWriter out = new PrintWriter(new FileWriter(tempFile));
		out.println("#!/bin/sh");
		out.println(script);
		out.close();
		out = null;
		try {
			PermissionUtil.changeFilePermission("700", tempFile);
		} catch (Exception e) {
			CloneLogger.logTraceMessage("File permission setting failed for " + tempFile.getAbsolutePath());
		}
		return tempFile.getCanonicalPath();
	}

	/**
	 * Builds a script that sets and exports JAVA_OPTIONS, then runs startWebLogic.sh in the
	 * background. For example, with no start arguments, no keystore and PREFER_IPV set, for domain
	 * /d it gives JAVA_OPTIONS=" -Djava.net.preferIPv4Stack=true", then export, then
	 * /d/bin/startWebLogic.sh > /dev/null 2>&1 &.
	 */
	public static String getDomainStartUnixScript(String domainHome) {
		StringBuffer script = new StringBuffer();
		script.append("\n");

		// J2EEUtil.serverStartArgs holds the start arguments used for the admin server; the
		// managed-server scripts use each server's own arguments instead.
		String serverStartArguments = J2EEUtil.serverStartArgs;

		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append(domainHome + "/bin/startWebLogic.sh > /dev/null 2>&1 &");
		script.append("\n");
		CloneLogger.logTraceMessage("Startup script for domain is =\n" + script);
		return script.toString();
	}

	/**
	 * scriptLoc is the full command to run. The options use set with no export, and the script
	 * ends with that command on its own line.
	 */
	public static String getDomainStartScriptForWindows(String scriptLoc) {
		StringBuffer script = new StringBuffer();
		script.append("\n");

		String serverStartArguments = J2EEUtil.serverStartArgs;

		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append("\n");
		script.append(scriptLoc);
		script.append("\n");
		CloneLogger.logTraceMessage("Startup script for domain is =\n" + script);

		return script.toString();
	}

	/**
	 * Exports ADMIN_URL from adminServerT3Url, so initSSLProps must have run first. Unlike the
	 * start scripts, it adds no PREFER_IPV option.
	 */
	public static String getDomainStopScript(String domainHome) {
		// Set ADMIN_URL before running stopWebLogic.sh and use JAVA_OPTIONS
		// if set in source env.
		StringBuffer script = new StringBuffer();
		script.append("\n");
		String serverStartArguments = J2EEUtil.serverStartArgs;
		script.append("ADMIN_URL=\"" + adminServerT3Url + "\"");
		script.append("\n");
		script.append("export ADMIN_URL");
		script.append("\n");

		// Start arguments come first, and the SSL trust options are appended only when a keystore
		// path is known. With no start arguments, JAVA_OPTIONS is written only in SSL mode.
		if (StringUtil.isNotEmpty(serverStartArguments)) {
			script.append("\n");
			if (StringUtil.isNotEmpty(keyStoreLoc)) {
				script.append("JAVA_OPTIONS=\"" + serverStartArguments + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY
						+ "\"");
			} else {
				script.append("JAVA_OPTIONS=\"" + serverStartArguments + "\"");
			}
			script.append("\n");
			script.append("export JAVA_OPTIONS");
			script.append("\n");
		} else {
			if (StringUtil.isNotEmpty(keyStoreLoc)) {
				script.append("\n");
				script.append("JAVA_OPTIONS=\"" + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY + "\"");
				script.append("\n");
				script.append("export JAVA_OPTIONS");
				script.append("\n");
			}
		}

		script.append(domainHome + "/bin/stopWebLogic.sh > /dev/null 2>&1 &");

		script.append("\n");
		CloneLogger.logTraceMessage("Stop script for domain is =\n" + script);

		return script.toString();
	}

	/**
	 * Same choices as the Unix stop script, written as set lines, with the given stopWebLogic.cmd
	 * command run last.
	 */
	public static String getDomainStopScriptForWindows(String scriptLoc) {
		StringBuffer script = new StringBuffer();
		script.append("\n");

		String serverStartArguments = J2EEUtil.serverStartArgs;

		script.append("set ADMIN_URL=" + adminServerT3Url);
		script.append("\n");
		if (StringUtil.isNotEmpty(serverStartArguments)) {
			script.append("\n");
			if (StringUtil.isNotEmpty(keyStoreLoc)) {
				script.append("set JAVA_OPTIONS=" + serverStartArguments + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY);
			} else {
				script.append("set JAVA_OPTIONS=" + serverStartArguments);
			}
			script.append("\n");
		} else {
			if (StringUtil.isNotEmpty(keyStoreLoc)) {
				script.append("\n");
				script.append("set JAVA_OPTIONS=" + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY);
				script.append("\n");
			}
		}

		script.append("\n");
		script.append(scriptLoc);
		script.append("\n");
		CloneLogger.logTraceMessage("Stop script for domain is =\n" + script);

		return script.toString();
	}

	/**
	 * mkdirs returns true only when it created the directory, so mode 740 on the servers directory
	 * is applied only to a fresh tree. An existing file is deleted and recreated empty, and mode
	 * 600 is set before the credentials go in. Any failure in this block is swallowed; the write
	 * below still runs and can throw IOException.
	 */
	public static void createBootPropertiesFile(String domainHome, String userName, String password) throws IOException {
		String secDirLoc = domainHome + "/servers/" + adminServerName_Const + "/security";
		boolean created = new File(secDirLoc).mkdirs();
		String bootFileLoc = secDirLoc + "/boot.properties";

		try {
			if (created) {
				PermissionUtil.changeFilePermission("740", new File(domainHome + "/servers/"));
			}
			if ((new File(bootFileLoc)).exists()) {
				(new File(bootFileLoc)).delete();
			}
			File f = new File(bootFileLoc);
			if (f != null) {
				if (!f.exists()) {
					f.createNewFile();
				}
				if (f.exists()) {
					PermissionUtil.changeFilePermission("600", f);
				}
			}
		} catch (Throwable e) {

		}

		// Two lines, username= and password=, with the values written exactly as given.
		BufferedWriter bootFile = new BufferedWriter(new FileWriter(bootFileLoc));
		bootFile.write("username=" + userName);
		bootFile.newLine();
		bootFile.write("password=" + password);
		bootFile.newLine();
		bootFile.close();
	}

	/**
	 * Same steps as createBootPropertiesFile, but the caller passes the security directory itself.
	 * The 740 mode goes on that directory's parent, which is the server's own directory.
	 */
	public static void createManagedServerBootPropertiesFile(String secDirLoc, String userName, String password)
			throws IOException {
		boolean created = new File(secDirLoc).mkdirs();
		String bootFileLoc = secDirLoc + "/boot.properties";

		try {
			if (created) {
				PermissionUtil.changeFilePermission("740", new File(secDirLoc).getParentFile());
			}
			if ((new File(bootFileLoc)).exists()) {
				(new File(bootFileLoc)).delete();
			}
			File f = new File(bootFileLoc);
			if (f != null) {
				if (!f.exists()) {
					f.createNewFile();
				}
				if (f.exists()) {
					PermissionUtil.changeFilePermission("600", f);
				}
			}
		} catch (Throwable e) {

		}

		BufferedWriter bootFile = new BufferedWriter(new FileWriter(bootFileLoc));
		bootFile.write("username=" + userName);
		bootFile.newLine();
		bootFile.write("password=" + password);
		bootFile.newLine();
		bootFile.close();
	}

	/**
	 * Is the OS Windows ?
	 */
	public static boolean isWindows() {
		// Case-insensitive prefix check of os.name, so names such as "Windows 10" match.
		if (System.getProperty("os.name").toLowerCase().startsWith("win")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * On Windows it returns the separator doubled, which is the escaped form used inside the
	 * command strings here; elsewhere it returns a single separator. This method tests the prefix
	 * window, while isWindows tests win.
	 */
	public static String getFileSeparator() {
		if (System.getProperty("os.name").toLowerCase().startsWith("window")) {
			return File.separator + File.separator;
		} else {
			return File.separator;
		}
	}

	/**
	 * Returns null when MWHomeUtil fails, and callers then build paths from that null.
	 */
	private static String getWLSServerHome(String mwHome) {
		String wlserverHome = null;
		try {
			wlserverHome = (new MWHomeUtil()).getWeblogicServerHome(mwHome);
		} catch (Exception e) {
			System.out.println("WLServer Home Error");
		}
		return wlserverHome;
	}

	/**
	 * Collects jar paths under the middleware home and the WebLogic server home, then adds them
	 * all to the system class loader in one call.
	 */
	public static void load_j2ee_jars(String mwHome) {
		String wlServerHome = getWLSServerHome(mwHome);
		List<String> list_jars = new ArrayList<String>();
		list_jars.addAll(getOdiJars(mwHome));
		list_jars.addAll(getJ2EEJars(wlServerHome));
		list_jars.add(mwHome + File.separator + JarConstants.JAVAX_ENTERPRISE_DEPLOY_JAR_REL_PATH);
		list_jars.addAll(getJPSJar(mwHome));
		list_jars.addAll(J2EEUtil.getLocaleMapperJar(mwHome));
		CloningSystemClassLoader.addJarsToSystemClassLoader(list_jars);
	}

	private static List<String> getJPSJar(String mwHome) {
		String fileSep = File.separator;
		List<String> jars = new ArrayList<String>();
		jars.add(mwHome + fileSep + JarConstants.JPS_MANIFEST_JAR);
		return jars;
	}

	private static List<String> getJ2EEJars(String wlserverHome) {
		String fileSep = File.separator;
		List<String> jars = new ArrayList<String>();
		jars.add(wlserverHome + fileSep + JarConstants.WEBLOGIC_JAR_REL_PATH);
		return jars;
	}

	private static List<String> getOdiJars(String mwHome) {
		String fileSep = File.separator;
		List<String> jars = new ArrayList<String>();
		jars.add(mwHome + fileSep + JarConstants.ECLIPSE_LINK_JAR_REL_PATH);
		return jars;
	}

	/**
	 * Flow: blank the listen address, clear the front-end URL, check the lifecycle state through
	 * the admin runtime connection, write boot.properties, launch startManagedWebLogic with the
	 * admin http(s) URL, poll, delete boot.properties and classify the outcome. The connection is
	 * built from the static fields, so admin properties must already be set; this overload does
	 * not check initialized_domainprops.
	 */
	public static boolean startManagedServer(String mwh, String domainHome, String userName, String password,
			String mServerName, String msHostName, int msPort) throws IOException, Exception {

		CloneLogger.logTraceMessage("Entering startManagedServer with arguments managed server name=" + mServerName
				+ " hostname=" + msHostName + " port number=" + msPort + "");
		if (J2EEUtil.isCopyConfig) {
			CloneLogger.logTraceMessage("Trying to start Server during copyConfig operation, this is not supported.");
			return true;

		}

		// The admin name is compared case-insensitively here; the single-argument overload
		// compares it exactly.
		if (mServerName.equalsIgnoreCase(adminServerName_Const)) {
			CloneLogger.logTraceMessage("Trying to start AdminServer. Server is already running.");
			return true;
		}

		CloneLogger.logTraceMessage("Setting managed server listen address to empty ...");
		// The stored listen address is set to empty before the start; stopManagedServer later
		// writes the original back from the snapshot.
		unsetMSListenAddress(mServerName);
		msHostName = LOCAL_HOST;

		try {
			if (isWindows()) {
				// Turns each separator into exactly two backslashes. For example, C:/d becomes
				// C:\d, then C:\\d. A path that already has two backslashes grows to four and is
				// collapsed back to two, so repeating the conversion changes nothing.
				domainHome = domainHome.replace("/", "\\");
				domainHome = domainHome.replace("\\", "\\\\");
				domainHome = domainHome.replace("\\\\\\\\", "\\\\");
			}
			CloneLogger.logTraceMessage("Unset frontend url of managed server " + mServerName);
			// Any failure here, including a null frondEndURLUtil before the first admin start, is
			// logged and the start continues.
			frondEndURLUtil.unSetFrondEndURL(mServerName, domainHome, mwh);
		} catch (Exception e) {
			CloneLogger.logTrace("CLONE-22279-TRC", new Object[] { mServerName });
		}

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, mServerName);

		CloneLogger.logTraceMessage("Checking if managed server " + mServerName + " is already up or not ..."); 
		// On this early return the listen address and front-end URL have already been cleared, and
		// they stay that way.
		if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
			CloneLogger.logInfo("CLONE-23357-INFO", new Object[] { mServerName, msPort + "" });
			return true;
		} else {
			CloneLogger.logTraceMessage("Managed Server " + mServerName + " is down.");
		}
		CloneLogger.logTraceMessage("Trying to start managed Server " + mServerName + " ...");

		// On Windows, domainHome is the doubled-backslash form produced above.
		String secDirLoc = domainHome + "/servers/" + mServerName + "/security";
		createManagedServerBootPropertiesFile(secDirLoc, userName, password);

		// Comes from the server's own ServerStart configuration; it is null when the server or the
		// attribute is not found.
		String serverStartArguments = getServerStartArgument(connection, mServerName);

		if (isWindows()) {
			extractWindowsUtilities(mwh, CloningConstants.TEMP_LOCATION);
			String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

			if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
				throw new Exception(
						"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid.");
			}
			String model = System.getProperty("sun.arch.data.model");
			int bit = -1;
			if (model != null) {
				bit = Integer.parseInt(model);
			}
			if (bit == 64) {
				File dll = new File(windowsStartUtilDLL);
				String parent = dll.getParent();
				System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
				if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
					System.load(parent + getFileSeparator() + "StartUtil64.dll");
				}
			} else {
				System.out.println("  DEBUG : Loading the 32 bit dll here");
				System.load(windowsStartUtilDLL);
			}
			// The managed server is told the admin http(s) URL. The slash conversion turns the
			// doubled backslashes into forward slashes.
			String cmd = domainHome + "/bin/startManagedWebLogic.cmd  " + mServerName + " " + adminServerUrl;
			cmd = cmd.replace("\\", "/");
			cmd = cmd.replace("\\\\\\\\", "/");
			System.out.println("Cmd ===== " + cmd);

			String script = getManagedServerStartScriptForWindows(cmd, mServerName, serverStartArguments);

			String cmdFile = createCmdScript(new StringBuffer(script));
			invokeNonBlockingCommand(cmdFile);

		} else {

			String startScript = getManagedServerStartUnixScript(domainHome, mServerName, serverStartArguments);

			String commandFile = createTempScript(startScript);
			new CommandInvokationUtil().executeCommand(commandFile, null, null, true);
		}

		int tries = 1;
		int timeOutTries = 800; // ~ 66 min
		CloneLogger.logInfo("CLONE-23540-INFO", new Object[] { mServerName });

		logger.unSetSystemOutErrToCloneLogger();

		// The loop continues while the state maps to STARTING, which includes SHUTDOWN, so a
		// server that never leaves SHUTDOWN waits all 800 tries. Every 12th try, 60 s, prints
		// elapsed minutes; at try 24, for example, it prints ".2 mins.".
		while ((isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_STARTING) && (tries < timeOutTries)) {
			if ((tries % 12) == 0) {
				System.out.print("." + (tries / 12) + " mins.");
				CloneLogger.logTraceMessage("Starting of managed server " + mServerName + " is in progress ..., " + (tries / 12) + " minutes passed.");
			} else {
				System.out.print(".");
			}
			if ((tries % 200) == 0) { // after every 16 min
				CloneLogger.logInfo("CLONE-23535-INFO", new Object[] { mServerName, mServerName });
			}
			Thread.sleep(5000); // sleep for 5 secs
			tries++;
		}
		System.out.println("\n");
		logger.setSystemOutErrToCloneLogger();
		// boot.properties is removed before the outcome is judged, so it is gone whether the start
		// succeeded, failed or timed out.
		deleteManagedServerBootPropertiesFile(secDirLoc);
		// isServerStartFailed counts SHUTDOWN and every state containing fail or shut as failure,
		// so a server still shut down after the loop returns false here, before the timeout check.
		if (isServerStartFailed(connection, serverLifeCycleMBean) == MS_STATUS_FAILED) {
			CloneLogger.logTrace("CLONE-22281-TRC", new Object[] { mServerName });
			return false;
		}
		// tries equals 800 only when the loop ran out of time while the server was still in a
		// STARTING state.
		if (tries == timeOutTries) {
			CloneLogger.logTrace("CLONE-22282-TRC", new Object[] { mServerName });
			return false;
		} else {

			// The state is read once more; a state that changed between calls falls through to
			// false.
			if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
				System.out.println("\n" + mServerName + " is running on " + msPort + ".");
				return true;
			}
		}
		return false;
	}

	/**
	 * Optionally exports EXTRA_JAVA_PROPERTIES with cluster options, then JAVA_OPTIONS, then
	 * backgrounds startManagedWebLogic.sh with the server name and admin URL. For example, host h1
	 * and free port 31005 give -Dtangosol.coherence.wka1=h1, localhost=h1, localport=31005 and
	 * wka1.port=31005.
	 */
	public static String getManagedServerStartUnixScript(String domainHome, String serverName, String serverStartArguments) {
		CloneLogger.logTraceMessage("Creating startup script for managed Server " + serverName);
		StringBuffer script = new StringBuffer();
		script.append("\n");
		boolean setExtraProperty = true;
		if (!isSetExtraProperty(serverName)) {
			setExtraProperty = false;
		}
		if (setExtraProperty) {
			CloneLogger.logTraceMessage("Preparing EXTRA_JAVA_PROPERTIES argument for server " + serverName);
			String hostName_local = T2PUtil.getHostName();
			CloneLogger.logTraceMessage("Local HostName =" + hostName_local);

			// Stays 32761 when PortUtil throws; the same port is used for both the local port and
			// the well-known-address port.
			int freePort = 32761;
			try {
				CloneLogger
						.logTraceMessage("Checking free port within range 31000 to 32000 for tangosol.coherence.wka1.port.");
				freePort = new PortUtil().getFreePortInRange(31000, 32000);
				CloneLogger
						.logTraceMessage("Free port within range 31000 to 32000 for tangosol.coherence.wka1.port is ="
								+ freePort);
			} catch (Exception e) {
				// do nothing
			}
			script.append("EXTRA_JAVA_PROPERTIES=\"-Dtangosol.coherence.wka1=" + hostName_local
					+ " -Dtangosol.coherence.localhost=" + hostName_local + "   -Dtangosol.coherence.localport=" + freePort
					+ "  -Dtangosol.coherence.wka1.port=" + freePort + "\"");

			script.append("\n");
			script.append("export EXTRA_JAVA_PROPERTIES");
		}

		script.append("\n");

		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append("\n");
		script.append(domainHome + "/bin/startManagedWebLogic.sh " + serverName + " " + adminServerUrl + " > /dev/null 2>&1 &");
		script.append("\n");
		CloneLogger.logTraceMessage("Startup script for server " + serverName + " is =" + script);
		return script.toString();
	}

	/**
	 * Creates the directory if needed and then deletes boot.properties when present; a missing
	 * file is not an error.
	 */
	private static void deleteManagedServerBootPropertiesFile(String secDirLoc) throws IOException {
		new File(secDirLoc).mkdirs();
		String bootFileLoc = secDirLoc + "/boot.properties";
		File bFile = new File(bootFileLoc);
		if (bFile.exists()) {
			bFile.delete();
		}
	}

	/**
	 * Stops the given managed server through the stopManagedWebLogic script
	 * and restores its listen address and front end URL afterwards.
	 * 
	 * @throws Exception
	 */
	public static boolean stopManagedServer(String domainLocation, String userName, String passWord, String hostName,
			int listenPort, String msServerName) throws Exception {

		// The admin name, compared case-insensitively, returns true at once. The lifecycle
		// connection comes from the static admin fields. The scripts use domainHome_Value, while
		// boot.properties and the front-end URL use domainLocation; stopAllManagedServers passes
		// domainHome_Value, so the two agree there.
		if (msServerName.equalsIgnoreCase(adminServerName_Const)) {
			CloneLogger.logTraceMessage("Trying to stop adminserver. AdminServer cannot be stopped.");
			return true;
		}

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, msServerName);

		// A server that is already down only gets its listen address restored; the front-end URL
		// is not touched on this path.
		if (isServerDown(connection, serverLifeCycleMBean)) {
			CloneLogger.logTraceMessage("Managed Server " + msServerName + " is already down. Setting managed server listen address.");
			setMSListenAddress(msServerName);
			return true;

		}

		File bFile = null;
		StringBuffer strBuff = new StringBuffer();
		boolean returnValue = false; 
		try {
			String secDirLoc = domainLocation + "/servers/" + msServerName + "/security";
			new File(secDirLoc).mkdirs();
			String bootFileLoc = secDirLoc + "/boot.properties";

			// Writes the credentials for the stop script. The file is deleted after the wait and
			// again in finally.
			BufferedWriter bootFile = new BufferedWriter(new FileWriter(bootFileLoc));
			bootFile.write("username=" + userName);
			bootFile.newLine();
			bootFile.write("password=" + passWord);
			bootFile.newLine();
			bootFile.close(); 

			String cmdScript = "stopManagedWebLogic";
			if (isWindows()) {
				cmdScript = cmdScript + ".cmd";

			} else {
				cmdScript = cmdScript + ".sh";
			}

			// This path is only printed. The Windows branch rebuilds the command, and the Unix
			// branch builds its own script.
			String cmd = domainLocation + getFileSeparator() + "bin" + getFileSeparator() + cmdScript + " " + msServerName;
			System.out.println("Command = " + cmd);

			String serverStartArguments = getServerStartArgument(connection, msServerName);

			if (isWindows()) {
				extractWindowsUtilities(targetMWH_Value, CloningConstants.TEMP_LOCATION);
				String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

				if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
					throw new Exception(
							"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid.");
				}
				String model = System.getProperty("sun.arch.data.model");
				int bit = -1;
				if (model != null) {
					bit = Integer.parseInt(model);
				}
				if (bit == 64) {
					File dll = new File(windowsStartUtilDLL);
					String parent = dll.getParent();
					System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
					if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
						System.load(parent + getFileSeparator() + "StartUtil64.dll");
					}
				} else {
					System.out.println("  DEBUG : Loading the 32 bit dll here");
					System.load(windowsStartUtilDLL);
				}
				// Stopping passes the t3(s) admin URL, while starting passes the http(s) one.
				cmd = domainHome_Value + "/bin/stopManagedWebLogic.cmd  " + msServerName + " " + adminServerT3Url;
				cmd = cmd.replace("\\", "/");
				cmd = cmd.replace("\\\\\\\\", "/");
				System.out.println("Cmd ===== " + cmd);

				String script = getManagedServerStopScriptForWindows(cmd, msServerName, serverStartArguments);

				String cmdFile = createCmdScript(new StringBuffer(script));
				invokeNonBlockingCommand(cmdFile);

			} else {

				String stopScript = getManagedServerStopScript(domainHome_Value, msServerName, serverStartArguments);

				String commandFile = createTempScript(stopScript);
				new CommandInvokationUtil().executeCommand(commandFile, null, null, true);
			}

			int tries = 1;
			int timeOutTries = 800; // ~ 66 min
			CloneLogger.logInfo("CLONE-23541-INFO", new Object[] { msServerName });

			// Waits for the state to equal SHUTDOWN exactly. Other states such as FAILED keep the
			// loop running until all 800 tries are used.
			while (!isServerDown(connection, serverLifeCycleMBean) && (tries < timeOutTries)) { 
				if ((tries % 200) == 0) { // after every 16 min
					CloneLogger.logInfo("CLONE-23536-INFO", new Object[] { msServerName, msServerName });
				}
				Thread.sleep(5000); // sleep for 5 secs
				tries++;
			}
			if (!isServerDown(connection, serverLifeCycleMBean) ) { 
				CloneLogger.logTraceMessage("Server " + msServerName + " is not down.");
				returnValue = false;
			} else {
				returnValue = true; 
			}

			bFile = new File(bootFileLoc);
			if (bFile.exists()) {
				bFile.delete();
			}

			if (strBuff.length() > 0) {
				throw new Exception(strBuff.toString());
			}
		} catch (Throwable exception) {
			exception.printStackTrace();
			throw new Exception(msServerName + " stop failed " + exception.getMessage());
		} finally {
			if (bFile != null && bFile.exists()) {
				bFile.delete();
			}
			setMSListenAddress(msServerName);
			try {

				frondEndURLUtil.setFrontEndURL(msServerName, domainLocation, targetMWH_Value);
			} catch (Exception e) {
				CloneLogger.logTrace("CLONE-22280-TRC", new Object[] { msServerName });
			}
		}
		return returnValue;
	}

	/**
	 * Inverse probe of the runtime MBean server. A successful connect returns false, meaning not
	 * shut; any Throwable, including bad credentials, returns true.
	 */
	public static boolean checkManagedServerIsShut(String hostname, int port, String userName, String password)
			throws Exception {
		try {
			String protocol = "t3";
			String jndiroot = "/jndi/";
			String mserver = "weblogic.management.mbeanservers.runtime";

			JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);

			Hashtable h = new Hashtable();
			h.put(Context.SECURITY_PRINCIPAL, userName);
			h.put(Context.SECURITY_CREDENTIALS, password);
			h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
			JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
			connector.getMBeanServerConnection();

			// altrady connected to server. Hence closing the connection.
			connector.close();

			return false;

		} catch (Throwable th) {

			return true;

		}

	}

	/**
	 * Reads oracle_common/jlib/cloningclient.jar under the middleware home. Each DLL is extracted
	 * only if it is missing from tmpLoc, so a DLL already there is reused.
	 */
	public static void extractWindowsUtilities(String mwh, String tmpLoc) throws Exception {
		String commonOH = mwh + File.separator + "oracle_common";
		String cloningJar = commonOH + File.separator + "jlib" + File.separator + "cloningclient.jar";
		if (!(new File(tmpLoc + File.separator + "StartUtil.dll")).exists()) {
			new JarUtil().extractJarEntryToTargetLoc(cloningJar, "StartUtil.dll",
					tmpLoc);
		}
		if (!(new File(tmpLoc + File.separator + "StartUtil64.dll")).exists()) {
			new JarUtil().extractJarEntryToTargetLoc(cloningJar, "StartUtil64.dll",
					tmpLoc);
		}
	}

	/**
	 * Same flow as the seven-argument overload, but every value comes from the static fields. The
	 * admin name is matched exactly, and the method throws when the admin properties were never
	 * set.
	 */
	public static boolean startManagedServer(String managedServerName) throws Exception {

		CloneLogger.logTraceMessage("Entering startManagedServer with argument managed server name " + managedServerName);
		if (J2EEUtil.isCopyConfig) {
			CloneLogger.logTraceMessage("Trying to start Server during copyConfig operation, this is not supported.");
			return true;

		}
		if (managedServerName.equals(adminServerName_Const)) {
			CloneLogger.logTraceMessage("Trying to start adminserver. AdminServer is already running.");
			return true;
		}
		if (!initialized_domainprops) { 
			throw new Exception(
					"Domain Values are not initialized correctly. Invoke startManagedServer(String,String,String,String,int) to start managed server");
		}
		CloneLogger.logTraceMessage("Unset managed server listen address ..." ); 
		unsetMSListenAddress(managedServerName);
		try {
			CloneLogger.logTraceMessage("Unset managed server frontend url ..." ); 
			// Any failure here, including a null frondEndURLUtil, is logged and the start
			// continues.
			frondEndURLUtil.unSetFrondEndURL(managedServerName, domainHome_Value, targetMWH_Value);
		} catch (Exception e) {
			CloneLogger.logTrace("CLONE-22279-TRC", new Object[] { managedServerName });
		} 

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, managedServerName);
		// Taken from the server snapshot; it is -1 when there is no snapshot or no matching name,
		// and is used only in messages.
		int msPort = getListenPort(managedServerName);
		if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
			CloneLogger.logInfo("CLONE-23357-INFO", new Object[] { managedServerName, msPort + "" });
			return true;
		}
		String secDirLoc = domainHome_Value + "/servers/" + managedServerName + "/security";
		createManagedServerBootPropertiesFile(secDirLoc, userName_Value, password_Value);

		String serverStartArguments = getServerStartArgument(connection, managedServerName);

		if (isWindows()) {
			extractWindowsUtilities(targetMWH_Value, CloningConstants.TEMP_LOCATION);
			String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

			if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
				throw new Exception(
						"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid.");
			}
			String model = System.getProperty("sun.arch.data.model");
			int bit = -1;
			if (model != null) {
				bit = Integer.parseInt(model);
			}
			if (bit == 64) {
				File dll = new File(windowsStartUtilDLL);
				String parent = dll.getParent();
				System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
				if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
					System.load(parent + getFileSeparator() + "StartUtil64.dll");
				}
			} else {
				System.out.println("  DEBUG : Loading the 32 bit dll here");
				System.load(windowsStartUtilDLL);
			}
			String cmd = domainHome_Value + "/bin/startManagedWebLogic.cmd  " + managedServerName + " " + adminServerUrl;
			cmd = cmd.replace("\\", "/");
			cmd = cmd.replace("\\\\\\\\", "/");
			System.out.println("Cmd ===== " + cmd);

			String script = getManagedServerStartScriptForWindows(cmd, managedServerName, serverStartArguments);

			String cmdFile = createCmdScript(new StringBuffer(script));
			invokeNonBlockingCommand(cmdFile);

		} else {

			String startScript = getManagedServerStartUnixScript(domainHome_Value, managedServerName, serverStartArguments);

			String commandFile = createTempScript(startScript);
			new CommandInvokationUtil().executeCommand(commandFile, null, null, true);
		}

		int tries = 1;
		int timeOutTries = 800; // ~ 66 min
		CloneLogger.logInfo("CLONE-23540-INFO", new Object[] { managedServerName });

		logger.unSetSystemOutErrToCloneLogger();

		// Same wait as the seven-argument overload: SHUTDOWN keeps polling, and every 12th try
		// (one minute) prints the elapsed minutes.
		while (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_STARTING && (tries < timeOutTries)) {
			if ((tries % 12) == 0) {
				System.out.print("." + (tries / 12) + " mins.");
				CloneLogger.logTraceMessage("Starting of server is in progress ..., " + (tries / 12) + " minutes passed.");
			} else {
				System.out.print(".");
			}
			if ((tries % 200) == 0) { // after every 16 min
				CloneLogger.logInfo("CLONE-23535-INFO", new Object[] { managedServerName, managedServerName });
			}
			Thread.sleep(5000); // sleep for 5 secs
			tries++;
		}
		System.out.println("\n");
		logger.setSystemOutErrToCloneLogger();
		// Removed before the failed, timeout and running checks, whatever the outcome.
		deleteManagedServerBootPropertiesFile(secDirLoc);
		if (isServerStartFailed(connection, serverLifeCycleMBean) == MS_STATUS_FAILED) {
			CloneLogger.logTrace("CLONE-22281-TRC", new Object[] { managedServerName });
			return false;
		}
		if (tries == timeOutTries) {
			CloneLogger.logTrace("CLONE-22282-TRC", new Object[] { managedServerName });
			return false;
		} else {
			if (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING) {
				System.out.println("\n" + managedServerName + " is running on " + msPort + ".");
				return true;
			}
		}
		return false;
	}

	/**
	 * Same flow as the six-argument overload, with every value taken from the static fields. The
	 * admin name is matched exactly, and the caught exception is not printed before it is wrapped.
	 */
	public static boolean stopManagedServer(String managedServerName) throws Exception {
		if (managedServerName.equals(adminServerName_Const)) {
			CloneLogger.logTraceMessage("Trying to stop adminserver. AdminServer cannot be stopped.");
			return true;
		}
		if (!initialized_domainprops) {
			throw new Exception(
					"Domain Values are not initialized correctly. Invoke stopManagedServer(String,String,String,String,int,String) to stop managed server");
		}

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, managedServerName);
		if (isServerDown(connection, serverLifeCycleMBean)) {
			setMSListenAddress(managedServerName);
			return true;
		}
		File bFile = null;
		StringBuffer strBuff = new StringBuffer();
		boolean returnValue = false;
		try {
			String secDirLoc = domainHome_Value + "/servers/" + managedServerName + "/security";
			new File(secDirLoc).mkdirs();
			String bootFileLoc = secDirLoc + "/boot.properties";

			BufferedWriter bootFile = new BufferedWriter(new FileWriter(bootFileLoc));
			bootFile.write("username=" + userName_Value);
			bootFile.newLine();
			bootFile.write("password=" + password_Value);
			bootFile.newLine();
			bootFile.close();

			String cmdScript = "stopManagedWebLogic";
			if (isWindows()) {
				cmdScript = cmdScript + ".cmd";

			} else {
				cmdScript = cmdScript + ".sh";
			}

			String cmd = domainHome_Value + getFileSeparator() + "bin" + getFileSeparator() + cmdScript + " " + managedServerName;
			System.out.println("Command = " + cmd);
			String serverStartArguments = getServerStartArgument(connection, managedServerName);
			if (isWindows()) {
				extractWindowsUtilities(targetMWH_Value, CloningConstants.TEMP_LOCATION);
				String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

				if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
					throw new Exception(
							"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid.");
				}
				String model = System.getProperty("sun.arch.data.model");
				int bit = -1;
				if (model != null) {
					bit = Integer.parseInt(model);
				}
				if (bit == 64) {
					File dll = new File(windowsStartUtilDLL);
					String parent = dll.getParent();
					System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
					if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
						System.load(parent + getFileSeparator() + "StartUtil64.dll");
					}
				} else {
					System.out.println("  DEBUG : Loading the 32 bit dll here");
					System.load(windowsStartUtilDLL);
				}
				cmd = domainHome_Value + "/bin/stopManagedWebLogic.cmd  " + managedServerName + " " + adminServerT3Url;
				cmd = cmd.replace("\\", "/");
				cmd = cmd.replace("\\\\\\\\", "/");
				System.out.println("Cmd ===== " + cmd);

				String script = getManagedServerStopScriptForWindows(cmd, managedServerName, serverStartArguments);

				String cmdFile = createCmdScript(new StringBuffer(script));
				invokeNonBlockingCommand(cmdFile);

			} else {

				String stopScript = getManagedServerStopScript(domainHome_Value, managedServerName, serverStartArguments);

				String commandFile = createTempScript(stopScript);
				new CommandInvokationUtil().executeCommand(commandFile, null, null, true);
			}

			int tries = 1;
			int timeOutTries = 800; // ~ 66 min
			CloneLogger.logInfo("CLONE-23541-INFO", new Object[] { managedServerName });

			// Waits for an exact SHUTDOWN state; the sleep comes before the reminder check here.
			while (!isServerDown(connection, serverLifeCycleMBean) && (tries < timeOutTries)) {
				Thread.sleep(5000); // sleep for 5 secs
				if ((tries % 200) == 0) { // after every 16 min
					CloneLogger.logInfo("CLONE-23536-INFO", new Object[] { managedServerName, managedServerName });
				}
				tries++;
			}
			if (!isServerDown(connection, serverLifeCycleMBean)) {
				returnValue = false;

			} else {
				returnValue = true;
			}

			bFile = new File(bootFileLoc);
			if (bFile.exists()) {
				bFile.delete();
			}

			if (strBuff.length() > 0) {
				throw new Exception(strBuff.toString());
			}
		} catch (Throwable exception) {
			// Wraps any Throwable with the server name and the original message; the finally block
			// below still restores the listen address and front-end URL.
			throw new Exception(managedServerName + " stop failed " + exception.getMessage());
		} finally {
			if (bFile != null && bFile.exists()) {
				bFile.delete();
			}
			setMSListenAddress(managedServerName);

			try {

				frondEndURLUtil.setFrontEndURL(managedServerName, domainHome_Value, targetMWH_Value);
			} catch (Exception e) {
				CloneLogger.logTrace("CLONE-22280-TRC", new Object[] { managedServerName });
			}
		}
		return returnValue;
	}

	/**
	 * Only RUNNING counts as up. STARTING, FAILED and SHUTDOWN all give false, while the admin
	 * name itself gives true without any query.
	 */
	public static boolean isManagedServerUp(String managedServerName) throws Exception {
		if (managedServerName.equals(adminServerName_Const)) {
			return true;
		}
		if (!initialized_domainprops) {
			throw new Exception(
					"Domain Values are not initialized correctly. Invoke checkManagedServerStartup(String,String,String,int) to check managed server status");
		}

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		ObjectName serverLifeCycleMBean = getServerLifeCycleMbean(connection, managedServerName);

		return (isServerUp(connection, serverLifeCycleMBean) == MS_STATUS_RUNNING);
	}

	/**
	 * Refreshes the static snapshot from the admin runtime connection; a null connection leaves
	 * the previous snapshot in place.
	 */
	private static void initOrg_listenAddress() throws Exception {

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);
		if (connection != null) {
			servers = WLSUtil.getServers(connection);
		}
	}

	/**
	 * Returns the names of all servers in the domain except the admin server.
	 * @param adminServerHostName
	 * @param adminServerListenPort
	 * @param adminServerUsername
	 * @param adminServerPassword
	 * @return
	 * @throws Exception
	 */
	public static List<String> getManagedServerNames(String adminServerHostName, int adminServerListenPort,
			String adminServerUsername, String adminServerPassword) throws Exception {

		// Uses its own connection built from the arguments, not the static fields. The admin
		// filter compares against adminServerName_Const case-insensitively, and that field is
		// still "AdminServer" if the admin properties were never set.
		List<String> msNames = new ArrayList<String>();

		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(adminServerHostName, adminServerListenPort,
				adminServerUsername, adminServerPassword);
		if (connection != null) {
			List<ServerBean> msList = WLSUtil.getServers(connection);
			for (int i = 0; i < msList.size(); i++) {
				ServerBean ms = msList.get(i);
				if (!ms.getServerName().equalsIgnoreCase(adminServerName_Const)) {
					msNames.add(ms.getServerName());
				}
			}
		}
		return msNames;
	}

	/**
	 * Looks up the name case-insensitively in the snapshot. It returns an empty string when there
	 * is no snapshot or no match, and setMSListenAddress then writes that empty value back.
	 */
	private static String getOrg_listenAddress(String serverName) {

		String listenAddress = "";
		if (servers != null && servers.size() > 0) {
			ServerBean server = null;

			for (int i = 0; i < servers.size(); i++) {
				server = (ServerBean) servers.get(i);
				if (server.getServerName().equalsIgnoreCase(serverName)) {
					listenAddress = server.getListenAddress();
					return listenAddress;
				}

			}
			return listenAddress;

		} else {
			return listenAddress;
		}
	}

	/**
	 * Prefers the administration port, then the listen port, then the SSL port. For example, admin
	 * 0 and listen 7003 give 7003; admin 0, listen 0 and SSL 7004 give 7004. It returns -1 when
	 * there is no snapshot or no match.
	 */
	private static int getListenPort(String serverName) {

		int listenPort = -1;
		if (servers != null && servers.size() > 0) {
			ServerBean server = null;

			for (int i = 0; i < servers.size(); i++) {
				server = (ServerBean) servers.get(i);
				if (server.getServerName().equalsIgnoreCase(serverName)) {
					listenPort = server.getAdministrationPort();
					if (listenPort <= 0) {
						listenPort = server.getListenPort();
						if (listenPort <= 0) {
							listenPort = server.getSslPort();
							return listenPort;
						}
					}
					return listenPort;
				}

			}
			return listenPort;

		} else {
			return listenPort;
		}
	}

	/**
	 * Generates a WLST script that sets the server's listen address to empty and runs it with the
	 * WebLogic server home. Failures are only printed. On Windows it rewrites the shared
	 * domainHome_Value in place; the conversion gives the same result when repeated.
	 */
	private static void unsetMSListenAddress(String managedServerName) {
		try {
			CloneLogger.logTrace("CLONE-22274-TRC", new Object[] { managedServerName });
			if (isWindows()) {
				domainHome_Value = domainHome_Value.replace("/", "\\");
				domainHome_Value = domainHome_Value.replace("\\", "\\\\");
				domainHome_Value = domainHome_Value.replace("\\\\\\\\", "\\\\");
			}
			String setManagedServerListenAddress = "";
			StringBuffer script = DomainConfigScriptGenerator.setServerListenAddress(managedServerName,
					setManagedServerListenAddress, domainHome_Value);
			File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
			CloneLogger.logTraceMessage("Invoking following script to  set listen address of server " + managedServerName + " to empty \n" + script);
			WLSTCommandUtil wlstUtil = new WLSTCommandUtil();

			wlstUtil.executePyScript(WLSUtil.getWLSServerHome(targetMWH_Value), pythonScript);
		} catch (Exception e) {
			System.out.println("Error in setting listen address of managed server to localhost");

		}
		CloneLogger.logTraceMessage("Leaving unsetMSListenAddress.");
	}

	/**
	 * Writes back the listen address recorded in the snapshot through a generated WLST script.
	 * Failures are only printed, so callers in finally blocks are not interrupted.
	 */
	private static void setMSListenAddress(String managedServerName) {
		try {

			String listenAddress = getOrg_listenAddress(managedServerName);
			CloneLogger.logTrace("CLONE-22275-TRC", new Object[] { managedServerName, listenAddress });
			if (isWindows()) {
				domainHome_Value = domainHome_Value.replace("/", "\\");
				domainHome_Value = domainHome_Value.replace("\\", "\\\\");
				domainHome_Value = domainHome_Value.replace("\\\\\\\\", "\\\\");
			}
			StringBuffer script = DomainConfigScriptGenerator.setServerListenAddress(managedServerName, listenAddress,
					domainHome_Value);

			CloneLogger.logTraceMessage("Script to update the listen address of managed server " + managedServerName + " to " + listenAddress);
			File pythonScript = DomainConfigScriptGenerator.createPyScript(script);
			WLSTCommandUtil wlstUtil = new WLSTCommandUtil();

			wlstUtil.executePyScript(WLSUtil.getWLSServerHome(targetMWH_Value), pythonScript);
		} catch (Exception e) {
			System.out.println("Error in setting ms to localhost");

		}

	}

	/**
	 * Stops every non-admin server in the snapshot and keeps going after a failure. If any stop
	 * returned false or threw, it throws at the end with the CLONE-20904-SVR message. With no
	 * snapshot it stops nothing and returns true.
	 */
	public static boolean stopAllManagedServers() throws Exception {

		if (!initialized_domainprops) {
			throw new Exception(
					"Domain Values are not initialized correctly. Invoke stopManagedServer(String,String,String,String,int,String) to stop managed server");
		}
		CloneLogger.logInfo("CLONE-23358-INFO");
		boolean flag = true;
		if (servers != null && servers.size() > 0) {
			ServerBean server = null;

			for (int i = 0; i < servers.size(); i++) {
				server = (ServerBean) servers.get(i);
				if (!server.getServerName().equalsIgnoreCase(adminServerName_Const)) {
					try {
						CloneLogger.logTraceMessage("Stopping managed server " + server.getServerName() + " having listen port "
								+ server.getListenPort());
						// Each server's configured listen port is passed along with LOCAL_HOST.
						boolean stoppedMS = stopManagedServer(domainHome_Value, userName_Value, password_Value, LOCAL_HOST,
								server.getListenPort(), server.getServerName());
						if (!stoppedMS) {
							flag = false;
							CloneLogger.logErrorCauseAction("CLONE-20377", new Object[] { server.getServerName() }, null, null);
						}
					} catch (Exception e) {
						CloneLogger.logTraceMessage("Exception occured while stopping all managed servers and error message is :" + e.getMessage());
						flag = false;
						CloneLogger.logErrorCauseAction("CLONE-20377", new Object[] { server.getServerName() }, null, null);

					}

				}

			}

		}
		if (!flag) {
			CloneLogger.logSevereMessage("CLONE-20904-SVR");
			throw new Exception(ResourceUtil.getMessage("CLONE-20904-SVR"));
		}
		return flag;
	}

	/**
	 * Maps the lifecycle State string to a status code. For example, RUNNING gives 2; FAILED,
	 * SHUTTING_DOWN and FORCE_SHUTTING_DOWN give 3; STARTING and any other state give 1. A null
	 * state throws NullPointerException.
	 */
	public static int isServerUp(MBeanServerConnection connection, ObjectName serverLifeCycleMBean) throws Exception {
		String state = (String) connection.getAttribute(serverLifeCycleMBean, "State");
		CloneLogger.logTraceMessage(" Server state =" + state);
		if (state.equalsIgnoreCase("RUNNING")) {
			return MS_STATUS_RUNNING;

		} else if (state.toLowerCase().contains("fail") || state.toLowerCase().contains("shut")) {

			// An exact SHUTDOWN is reported as STARTING, so the start loops keep polling while the
			// launched script brings the server out of that state.
			if (state.equalsIgnoreCase("SHUTDOWN")) {
				return MS_STATUS_STARTING;
			}
			return MS_STATUS_FAILED;

		} else {
			return MS_STATUS_STARTING;
		}
	}

	/**
	 * Like isServerUp, except that SHUTDOWN also counts as failed. The start methods use it after
	 * their wait, where a server still shut down is a failure.
	 */
	public static int isServerStartFailed(MBeanServerConnection connection, ObjectName serverLifeCycleMBean)
			throws Exception {
		String state = (String) connection.getAttribute(serverLifeCycleMBean, "State");
		if (state.equalsIgnoreCase("RUNNING")) {
			return MS_STATUS_RUNNING;

		} else if (state.toLowerCase().contains("fail") || state.toLowerCase().contains("shut")) {

			return MS_STATUS_FAILED;

		} else {
			return MS_STATUS_STARTING;
		}
	}

	/**
	 * Binds a server socket on the port and waits 100 ms to accept. The accept timeout means the
	 * bind worked, so the port is free; a bind failure gives false.
	 */
	public static boolean isPortAvailable(int port) {

		ServerSocket serverSocket = null;
		boolean result = false;
		try {
			serverSocket = new ServerSocket(port);
			serverSocket.setSoTimeout(100);
			serverSocket.accept();
		} catch (InterruptedIOException iioe) {
			result = true;
		} catch (IOException ioe) {
			result = false;
		} finally {
			if (serverSocket != null) {
				try {
					serverSocket.close();
					serverSocket = null;
				} catch (Exception ex) {
				}
			}
		}

		return result;
	}

	/**
	 * Reads DomainRuntime from the domain runtime service and then calls
	 * lookupServerLifeCycleRuntime with the server name. The returned name is used for every State
	 * read in the start and stop loops.
	 */
	private static ObjectName getServerLifeCycleMbean(MBeanServerConnection connection, String managedServerName)
			throws Exception {
		ObjectName runtimeService = new ObjectName(
				"com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
		ObjectName dmnRuntime = (ObjectName) connection.getAttribute(runtimeService, "DomainRuntime");
		ObjectName serverLifeCycleMBean = (ObjectName) connection.invoke(dmnRuntime, "lookupServerLifeCycleRuntime",
				new String[] { managedServerName }, new String[] { "java.lang.String" });
		return serverLifeCycleMBean;
	}

	/**
	 * Only an exact, case-insensitive SHUTDOWN counts as down; failed or transitional states do
	 * not.
	 */
	private static boolean isServerDown(MBeanServerConnection connection, ObjectName serverLifeCycleMBean) throws Exception {

		String state = (String) connection.getAttribute(serverLifeCycleMBean, "State");
		CloneLogger.logTraceMessage("Server state =" + state);
		if (state.equalsIgnoreCase("SHUTDOWN")) {
			return true;
		}
		return false;
	}

	/**
	 * JAVA_OPTIONS flag to be set for Tangosol
	 * 
	 * @return
	 */
	private static boolean isOnlyForSOAFlagSet() {
		// True only when the T2P property set.tangosol.soa equals true, ignoring case. A missing
		// value, any other value or a lookup exception gives false.
		try {
			String tangosol_soa = T2PUtil.getT2PProperty("set.tangosol.soa");
			if (tangosol_soa != null && tangosol_soa.length() > 0 && tangosol_soa.equalsIgnoreCase("true")) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * True only when the property set.tangosol.all equals false, ignoring case; a lookup exception
	 * gives false, so the cluster options stay enabled.
	 */
	private static boolean isTangosolForAllDisabled() {
		try {
			String tangosol_all = T2PUtil.getT2PProperty("set.tangosol.all");
			if (tangosol_all != null && tangosol_all.length() > 0 && tangosol_all.equalsIgnoreCase("false")) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * When the SOA-only flag is set, only servers targeted by soa-infra get the extra properties.
	 * Otherwise every server gets them unless set.tangosol.all is false. An exception, for example
	 * from the SOA lookup, gives true.
	 */
	private static boolean isSetExtraProperty(String serverName) {
		try {
			if (isOnlyForSOAFlagSet()) {
				if (isSOAServer(serverName)) {
					return true;
				} else {
					return false;
				}
			} else {
				if (!isTangosolForAllDisabled()) {
					return true;
				}
				return false;
			}
		} catch (Exception e) {
			// by default set this property
			return true;
		}
	}

	/**
	 * Checks if the server name passed is a SOA server or not.
	 * 
	 * @param serverName
	 * @return
	 * @throws Exception
	 */
	private static boolean isSOAServer(String serverName) throws Exception {
		// Matches the name exactly against the targets of the soa-infra application, read through
		// the admin runtime connection.
		MBeanServerConnection connection = WLSUtil.getRunTimeMBeanServerConnection(hostName_Value, listenPort_Value,
				userName_Value, password_Value);

		List<String> serverNames = WLSUtil.getServerTargetsOfApplication(connection, "soa-infra");
		if (serverNames != null && serverNames.size() > 0 && serverNames.contains(serverName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Walks the domain configuration MBeans and returns the ServerStart Arguments of the server
	 * whose name matches exactly. It returns null when no server matches or any read fails.
	 */
	private static String getServerStartArgument(MBeanServerConnection connection, String serverName) {

		String arguments = null;
		try {
			ObjectName service = new ObjectName(
					"com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			ObjectName dmnCfg = (ObjectName) connection.getAttribute(service, "DomainConfiguration");

			// This local array hides the static servers snapshot inside the method.
			ObjectName[] servers = (ObjectName[]) connection.getAttribute(dmnCfg, "Servers");
			for (ObjectName server : servers) {
				String name = (String) connection.getAttribute(server, "Name");
				if (serverName.equals(name)) {

					ObjectName serverStart = (ObjectName) connection.getAttribute(server, "ServerStart");

					arguments = (String) connection.getAttribute(serverStart, "Arguments");
					CloneLogger.logTraceMessage("Server start arguments for  " + serverName + " : " + arguments);

					return arguments;
				}
			}

		} catch (Exception e) {
			CloneLogger.logTraceMessage("Couldn't find server start arguments for  " + serverName);
			e.printStackTrace();
		}
		return arguments;

	}

	/**
	 * The temp .cmd name comes from the current millisecond. The path is returned as built, not in
	 * canonical form.
	 */
	private static String createCmdScript(StringBuffer cmdScript) throws IOException {
		File tmpPy;
		BufferedWriter bw = null;
		String tmpFileName;

		String tmpDir = CloningConstants.TEMP_LOCATION;
		tmpFileName = tmpDir + File.separator + "tmp" + System.currentTimeMillis() + ".cmd";
		tmpPy = new File(tmpFileName);
		try {
			if (!tmpPy.exists()) {
				tmpPy.createNewFile();
			}
			bw = new BufferedWriter(new FileWriter(tmpPy));
			bw.write(cmdScript.toString());
			bw.flush();

		} finally {
			try {
				// Closing is wrapped so that a null writer, left when opening failed, does not
				// replace the original exception.
				bw.close();
			} catch (Exception e) {
			}
		}

		return tmpFileName;
	}

	/**
	 * Windows form of the managed start script: optional set EXTRA_JAVA_PROPERTIES, then
	 * JAVA_OPTIONS, then the given command line.
	 */
	public static String getManagedServerStartScriptForWindows(String scriptLoc, String serverName,
			String serverStartArguments) {

		StringBuffer script = new StringBuffer();
		script.append("\n");
		boolean setExtraProperty = true;
		if (!isSetExtraProperty(serverName)) {
			setExtraProperty = false;
		}
		if (setExtraProperty) {
			String hostName_local = T2PUtil.getHostName();

			int freePort = 32761;
			try {

				freePort = new PortUtil().getFreePortInRange(31000, 32000);
			} catch (Exception e) {
				CloneLogger
						.logTraceMessage("Couldn't find free port for tangosol. Default Port, 32761 will be set as tangosol cluster port");
			}
			// No newline follows here; the helper below opens with a newline when it writes
			// anything, and the newline after it separates the command otherwise.
			script.append("set EXTRA_JAVA_PROPERTIES=-Dtangosol.coherence.wka1=" + hostName_local
					+ " -Dtangosol.coherence.localhost=" + hostName_local + "   -Dtangosol.coherence.localport=" + freePort
					+ "  -Dtangosol.coherence.wka1.port=" + freePort);

		}

		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append("\n");
		script.append(scriptLoc);
		script.append("\n");

		return script.toString();
	}

	/**
	 * Returns true at once if the admin runtime does not answer. Otherwise it writes
	 * boot.properties, launches stopWebLogic, polls until the admin stops answering or 800 tries
	 * pass, and confirms with one more probe.
	 */
	public static boolean stopDomain(String domainLocation, String userName, String password, String hostName,
			int listenPort) throws Exception {

		boolean returnValue = false;
		int tries = 1;
		CloneLogger.logTraceMessage("Stopping Admin server ...\n and arguments are: domainHome=" + domainLocation
				+ "  , username =" + userName + "  , hostname =" + hostName + "  , listenport = " + listenPort + "");
		try {
			CloneLogger.logTraceMessage("Checking if Admin server is already stopped or not ..." ); 
			// The finally block still runs on this early return, so boot.properties is deleted
			// here as well, unless it existed at the source.
			if (checkAdminServerIsShut(userName, password, hostName, listenPort)) { 
				CloneLogger.logTraceMessage("Admin server is already stopped.");
				return true;
			}
			createBootPropertiesFile(domainLocation, userName, password);
			logger.setSystemOutErrToCloneLogger();

			// The Windows branch replaces this with stopWebLogic.cmd, and the Unix branch builds
			// its own script from the domain location.
			String cmd = domainLocation + getFileSeparator() + "bin" + getFileSeparator() + "stopWebLogic.sh";
			if (isWindows()) {
				extractWindowsUtilities(targetMWH_Value, CloningConstants.TEMP_LOCATION);
				String windowsStartUtilDLL = CloningConstants.TEMP_LOCATION + File.separator + "StartUtil.dll";

				if (windowsStartUtilDLL == null || !new File(windowsStartUtilDLL).exists()) {
					throw new Exception(
							"ERROR : The StartUtil DLL needs to be provided for starting Weblogic on Windows. The cloningclient jar might be invalid");
				}
				String model = System.getProperty("sun.arch.data.model");
				int bit = -1;
				if (model != null) {
					bit = Integer.parseInt(model);
				}
				if (bit == 64) {
					File dll = new File(windowsStartUtilDLL);
					String parent = dll.getParent();
					System.out.println("  LOADING DLL : " + parent + getFileSeparator() + "StartUtil64.dll");
					if (parent != null && new File(parent + getFileSeparator() + "StartUtil64.dll").exists()) {
						System.load(parent + getFileSeparator() + "StartUtil64.dll");
					}
				} else {
					System.out.println("  DEBUG : Loading the 32 bit dll here");
					System.load(windowsStartUtilDLL);
				}
				cmd = domainLocation + "/bin/stopWebLogic.cmd";
				cmd = cmd.replace("\\", "/");
				cmd = cmd.replace("\\\\\\\\", "/");
				System.out.println("Cmd ===== " + cmd);

				String script = getDomainStopScriptForWindows(cmd);

				String cmdFile = createCmdScript(new StringBuffer(script));
				invokeNonBlockingCommand(cmdFile);

			} else {

				String stopScript = getDomainStopScript(domainLocation);

				String commandFile = createTempScript(stopScript);
				new CommandInvokationUtil().executeCommand(commandFile, null, null, true);
			}

			int timeOutTries = 800; // ~ 66 min
			CloneLogger.logInfo("CLONE-23539-INFO");
			logger.unSetSystemOutErrToCloneLogger();
			// Each try sleeps 5 s, so the limit is about 66 minutes, matching the start loops.
			while (!checkAdminServerIsShut(userName, password, hostName, listenPort) && (tries < timeOutTries)) {
				System.out.print("..");
				Thread.sleep(5000); // sleep for 5 secs
				tries++;
			}

			System.out.println("\n");
			logger.setSystemOutErrToCloneLogger();
			if (!checkAdminServerIsShut(userName, password, hostName, listenPort)) { 
				returnValue = false;
			} else {
				returnValue = true; 
			}

		} catch (Throwable exception) {
			exception.printStackTrace();
			throw new Exception("AdminServer stop failed " + exception.getMessage());
		} finally {

			deleteBootPropertiesFile(domainLocation);
			logger.setSystemOutErrToCloneLogger();
			// After a stop confirmed within the limit, it waits 100 more seconds. The admin has
			// stopped answering JMX by then, and the extra time lets it finish shutting down
			// before a restart.
			if (returnValue && tries < 800) {
				CloneLogger.logTraceMessage("Thread will be slept for 100 seconds to make sure adminserver is down.");
				Thread.sleep(100000); // sleep for 100 seconds
			}
		}
		if (returnValue) {
			CloneLogger.logTraceMessage("Adminserver is stopped successfully.");
		} else {
			CloneLogger.logTraceMessage("Unable to stop Adminserver." );
		}
		return returnValue;
	}

	/**
	 * Inverse of checkAdminServerStartup against the runtime MBean server. In SSL mode, a
	 * getSSLConnection call that returns at all, null or not, means not shut, and only an
	 * exception means shut.
	 */
	private static boolean checkAdminServerIsShut(String user, String password, String hostname, int port) {
		try {
			String protocol = "t3";
			String jndiroot = "/jndi/";
			String mserver = "weblogic.management.mbeanservers.runtime";

			JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port, jndiroot + mserver);
			Hashtable h = new Hashtable();
			h.put(Context.SECURITY_PRINCIPAL, user);
			h.put(Context.SECURITY_CREDENTIALS, password);
			h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
			JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
			connector.getMBeanServerConnection();

			// altrady connected to server. Hence closing the connection.
			connector.close();

			return false;

		} catch (Throwable th) {

			if (J2EEUtil.isSSLConfig) {
				try {
					MBeanServerConnection connection = WLSUtil.getSSLConnection(hostname, port, user, password, "runtime");
					if (connection == null) {

						return false;
					} else {
						return false;
					}
				} catch (Exception e) {
					return true;
				}

			}

			return true;
		}
	}

	/**
	 * Sets JAVA_OPTIONS from the server's start arguments and runs the given
	 * stopManagedWebLogic.cmd line.
	 */
	public static String getManagedServerStopScriptForWindows(String scriptLoc, String serverName, String serverStartArguments) {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append("\n");
		script.append(scriptLoc);
		script.append("\n");

		CloneLogger.logTraceMessage("Stop script for managed server " + serverName + "  is : \n" + script);
		return script.toString();
	}

	/**
	 * Backgrounds stopManagedWebLogic.sh with the server name and the t3(s) admin URL, output
	 * discarded, after exporting JAVA_OPTIONS.
	 */
	public static String getManagedServerStopScript(String domainHome, String serverName, String serverStartArguments) {
		StringBuffer script = new StringBuffer();
		script.append("\n");
		includeServerStartAndPreferedIPVArgsInJavaOptions(script, serverStartArguments);

		script.append("\n");
		script.append(domainHome + "/bin/stopManagedWebLogic.sh " + serverName + " " + adminServerT3Url + " > /dev/null 2>&1 &");
		script.append("\n");
		CloneLogger.logTraceMessage("Stop script for managed server " + serverName + "  is : \n" + script);
		return script.toString();
	}

	/**
	 * Returns the IPv4-preference option with a leading space when asked, and an empty string
	 * otherwise.
	 */
	private static String getPreferIPV(boolean usePreferIPV4) {

		String java_option_for_prefer_ip = "";
		if (usePreferIPV4) {
			java_option_for_prefer_ip = " -Djava.net.preferIPv4Stack=true";
			CloneLogger.logTraceMessage("Setting preferIPv mode in JAVA_OPTIONS as follows :" + java_option_for_prefer_ip);
		}
		return java_option_for_prefer_ip;
	}

	/**
	 * This method is used to append the prefer IPV4 flag and any existing server start arguments.
	 * 
	 * @param script
	 * @param serverStartArguments
	 */
	private static void includeServerStartAndPreferedIPVArgsInJavaOptions(StringBuffer script, String serverStartArguments) {
		// Start arguments, if any, come first, followed by PREFER_IPV and, when a keystore is
		// known, the trust and hostname options. With no arguments it uses PREFER_IPV alone, then
		// keystore options alone, then writes nothing. For example, -Xmx1g on Unix with no
		// keystore gives JAVA_OPTIONS="-Xmx1g -Djava.net.preferIPv4Stack=true" followed by export.
		if (script == null) {
			return;
		}
		/*
		 * Append PREFER_IPV before setting JAVA_OPTIONS in the startup file
		 */
		if (StringUtil.isNotEmpty(serverStartArguments)) {
			script.append("\n");
			if (isWindows()) {
				if (StringUtil.isNotEmpty(keyStoreLoc)) {
					script.append("set JAVA_OPTIONS=" + serverStartArguments + PREFER_IPV + KEYSTORE_PROPERTY
							+ IGNORE_HOSTNAME_CHECK_PROPERTY);
				} else {
					script.append("set JAVA_OPTIONS=" + serverStartArguments + PREFER_IPV);
				}
			} else {
				if (StringUtil.isNotEmpty(keyStoreLoc)) {
					script.append("JAVA_OPTIONS=\"" + serverStartArguments + PREFER_IPV + KEYSTORE_PROPERTY
							+ IGNORE_HOSTNAME_CHECK_PROPERTY + "\"");
				} else {
					script.append("JAVA_OPTIONS=\"" + serverStartArguments + PREFER_IPV + "\"");
				}
				script.append("\n");
				script.append("export JAVA_OPTIONS");
			}
			script.append("\n");
		} else {
			if (StringUtil.isNotEmpty(PREFER_IPV)) {
				script.append("\n");
				if (isWindows()) {
					if (StringUtil.isNotEmpty(keyStoreLoc)) {
						script.append("set JAVA_OPTIONS=" + PREFER_IPV + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY);
					} else {
						script.append("set JAVA_OPTIONS=" + PREFER_IPV);
					}
				} else {
					if (StringUtil.isNotEmpty(keyStoreLoc)) {
						script.append("JAVA_OPTIONS=\"" + PREFER_IPV + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY
								+ "\"");
					} else {
						script.append("JAVA_OPTIONS=\"" + PREFER_IPV + "\"");
					}
					script.append("\n");
					script.append("export JAVA_OPTIONS");
				}
				script.append("\n");
			} else {
				if (StringUtil.isNotEmpty(keyStoreLoc)) {
					script.append("\n");
					if (isWindows()) {
						script.append("set JAVA_OPTIONS=" + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY);
					} else {
						script.append("JAVA_OPTIONS=\"" + KEYSTORE_PROPERTY + IGNORE_HOSTNAME_CHECK_PROPERTY + "\"");
						script.append("\n");
						script.append("export JAVA_OPTIONS");
					}
					script.append("\n");
				}
			}

		}

	}

	/**
	 * This method is used restart admin server with IPV4 setting in JAVA OPTIONS for all the child processes.
	 * 
	 * @throws FMWT2PPasteConfigException
	 */
	public static boolean restartAdminServer() throws FMWT2PPasteConfigException {

		// Restarts with the IPv4 preference turned on.
		return restartAdminServer(true);
	}

	/**
	 * Stops the admin through stopDomain and starts it again, all from the stored static settings,
	 * so the admin properties must already be set. Any exception is printed, logged as CLONE-20620
	 * and rethrown as an FMWT2PPasteConfigException.
	 */
	public static boolean restartAdminServer(boolean preferIpv4) throws FMWT2PPasteConfigException {
		try {
			CloneLogger.logTraceMessage("Restarting Admin server ...\n and arguments are: domainHome=" + domainHome_Value
					+ "  , username =" + userName_Value + "  , hostname =" + hostName_Value + "  , listenport = "
					+ listenPort_Value + "  , targte Middleware home = " + targetMWH_Value);

			CloneLogger.logTraceMessage("Stopping Admin server ..." ); 
			boolean status = stopDomain(domainHome_Value, userName_Value, password_Value, hostName_Value, listenPort_Value);
			if (!status) {
				CloneLogger.logTraceMessage("Could not stop Admin server.");
				CloneLogger.logErrorCauseAction("CLONE-20620");
				throw new FMWT2PPasteConfigException("CLONE-20620-CAUSE");
			}
			CloneLogger.logTraceMessage("Admin server stopped successfully.");
			CloneLogger.logTraceMessage("Prefer IPV4 : " + preferIpv4 ); 
			// Changed between the stop and the start, so the new value goes into the JAVA_OPTIONS
			// of the start script.
			PREFER_IPV = getPreferIPV(preferIpv4);

			// Restart mode makes the next start keep the existing server snapshot and front-end
			// mappings. The cleared WLSUtil.runtimeConnection is the field that holds a runtime
			// connection to the admin that was just stopped.
			adminServerRestartMode = true;
			WLSUtil.runtimeConnection = null;

			CloneLogger.logTraceMessage("Starting Admin server ..." ); 
			status = startAdminServer(domainHome_Value, userName_Value, password_Value, hostName_Value, listenPort_Value,
					targetMWH_Value);

			if (!status) {
				CloneLogger.logTraceMessage("Could not start Admin server." ); 
				CloneLogger.logErrorCauseAction("CLONE-20362");
				throw new FMWT2PPasteConfigException("CLONE-20362-CAUSE");
			}

			CloneLogger.logTraceMessage("Admin server re-started successfully.");

			return status;

		} catch (Exception e) {
			e.printStackTrace();
			CloneLogger.logErrorCauseAction("CLONE-20620");
			throw new FMWT2PPasteConfigException("CLONE-20620-CAUSE");
		}
	}
}
