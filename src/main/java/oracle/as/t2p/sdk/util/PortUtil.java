package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.util.CloneLogger;

/**
 * This class used to bind port on same host and same user. Where necessary can
 * later modified to bind on remote host using SSH connections etc.
 */
public class PortUtil {

	/** value of the min port number */
	public static final int PORT_MIN_VALUE = 1;
	
	/** value of the max port number */
	public static final int PORT_MAX_VALUE = 65535;
	
	/**
	 * Shared by every PortUtil instance in the JVM. It is keyed by the decimal port string, such
	 * as "7001", and holds the requester description. Entries are only ever added, never removed.
	 */
	private static Map<String,String> allResorvedPort = new java.util.HashMap<String,String>();
	private Map<String,String> instanceResorvedPort = new java.util.HashMap<String,String>();
	private static final String T2P_IGNORE_PORTVERIFICATION="t2p.ignore.portVerfication";
	
	public static void main(String args[]) {
		try {
			InetAddress inetAddress = null;
			// An empty first argument tests the wildcard address; the second is the port. Nothing
			// is reserved, since the two-argument form is used.
			if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(args[0])) {
				inetAddress = InetAddress.getByName(args[0]);
			}
			boolean status_free_port = new PortUtil().isPortAvailable(inetAddress, Integer.parseInt(args[1]));
			System.out.println("status_free_port =" + status_free_port);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PortUtil() throws Exception {
	}
	
	public PortUtil(File oracleInstance) throws Exception {
	}

	/**
	 * return a key into the reservation table if there is collision between the given port and the reservations, otherwise return null
	 * @param port the port
	 * @return String key into reservation table, null of no collision
	 */
	private String lookupKeyByPort(int port) {
		return allResorvedPort.get(Integer.toString(port));
	}

	/**
	 * Validate the given value as port. if the value is outside the allowed range,
	 * then an exception is thrown
	 * @param port the port
	 * @exception Exception thrown if port is not between 1 and 65535
	 */
	private static void validatePortValue(int port) throws Exception {
		if (port < PORT_MIN_VALUE || port > PORT_MAX_VALUE) {
			throw new IllegalArgumentException("Invalid port value: " + port);
		}
	}

	/**
	 * Validate the provided port value as string
	 * 
	 * @param port
	 * @return true if port value accepted
	 * @throws Exception
	 */
	private boolean validatePortValue(String port) throws Exception {
		boolean isValidIntegerPattern;
		if (oracle.as.t2p.framework.util.StringUtil.isEmpty(port)) {
			throw new IllegalArgumentException("Port value is empty ");
		}

		// Check whether the port contains integer values only.
		String regex = "[0-9]*";
		// The empty check above is needed because this pattern also matches "". A digit string too
		// large for an int, such as "99999999999", makes parseInt throw NumberFormatException,
		// which is itself an IllegalArgumentException.
		isValidIntegerPattern = Pattern.matches(regex, port);
		if (!isValidIntegerPattern) {
			throw new IllegalArgumentException("Port value " + port + " as it contains non integer values. ");
		}

		int port_int = Integer.parseInt(port);
		if (port_int < PORT_MIN_VALUE || port_int > PORT_MAX_VALUE) {
			throw new IllegalArgumentException("Port value " + port + " as it is not within the range. ");
		}

		return true;
	}
	/**
	 * Test whether a port can be bound or not and, if it can, reserve it for
	 * the given requester.
	 * @param addr on what address should we try binding
	 * @param port the port
	 * @return boolean whether port can be bound
	 * @exception Exception thrown if the port value is invalid or the check fails
	 */
	private boolean isPortAvailable(InetAddress addr, int port, String descriptionOfPortRequester) throws Exception {

		if (descriptionOfPortRequester == null) {
			descriptionOfPortRequester = "";
		}

		boolean status = isPortAvailable(addr, port);

		// Recording happens only after a positive check, and an existing entry keeps its first
		// description. The public two-argument check consults this table, so a port handed out
		// once is reported as taken on every later call in this JVM. That keeps getPort and the
		// range scans from returning the same port twice.
		if (status && !allResorvedPort.containsKey(Integer.toString(port))) {
			allResorvedPort.put(Integer.toString(port), descriptionOfPortRequester);
		}
		return status;
	}

	/**
	 * same as {@link #isPortAvailable(InetAddress ,int, String)} excpet will
	 * return a boolean, no dot record
	 */
	public boolean isPortAvailable(InetAddress addr, int port) throws Exception {

		// if the property is set to ignore port verification, just return true.
		if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(System.getProperty(T2P_IGNORE_PORTVERIFICATION))
				&& System.getProperty(T2P_IGNORE_PORTVERIFICATION).equalsIgnoreCase("true")) {
			// This bypass runs before range validation and before the reservation lookup, so even
			// 0 or a reserved port reports true. The three-argument caller then still records the
			// port.
			return true;
		}

		validatePortValue(port);

		// check whether the given inetAddress is local or not
		boolean isLocalInet = isInetAddressLocal(addr);
		// if it is not local, we need not do port verification.
		if (!isLocalInet) {
			// A non-local address skips both the reservation table and every socket test, so it
			// always counts as free.
			return true;
		}

		// first check if another process reserved this port
		String conflictKey = lookupKeyByPort(port);
		if (conflictKey != null) {
			CloneLogger.logTraceMessage("Port " + port + " reserved: " + conflictKey);
			return false;
		}

		// a separator other than "/" means a Windows platform
		if (!File.separator.equals("/")) {
			try {
				return testPort(addr, port);
			} catch (IOException e) {
				throw new Exception("Unable to check port availabilty on " + port, e);

			}
		} else {
			InetSocketAddress addrPort;
			if (addr == null) {
				addrPort = new InetSocketAddress(port);
			} else {
				addrPort = new InetSocketAddress(addr, port);
			}

			boolean isRuntimeAvailable;
			try {
				// Parse the address:port and check it is valid
				isRuntimeAvailable = isBindableTcpPortAddress(addrPort, false);
			} catch (IOException e) {
				throw new Exception("Unable to check port availabilty on " + addrPort.toString(), e);
			}

			if (!isRuntimeAvailable) {
				CloneLogger.logTraceMessage("Port/address " + addrPort.toString() + " is not available.");
			}

			return isRuntimeAvailable;
		}
	}

	/**
	 * Windows check: scan the wildcard address and then the given address or
	 * every interface address for the port.
	 * 
	 * @param addr
	 * @param port
	 * @return
	 * @throws IOException
	 */
	private boolean testPort(InetAddress addr, int port) throws IOException {

		// Scan the wildcard bindable port to make you exclude
		// other specific interface ip ports.
		boolean isBindable = true;
		// Parse the address:port and check it is valid
		InetSocketAddress addrPort = new InetSocketAddress(port);
		// The wildcard is probed first because a listener there holds the port on every interface.
		// If it is busy, probing each address is pointless.
		isBindable = isBindableTcpPortAddress(addrPort, true);
		if (!isBindable) {
			CloneLogger.logTraceMessage("Port " + port + " is not available, bound by *");
			return isBindable;
		}

		// Check for all possible interface port availability
		// when wild card ports are bindable
		if (addr == null) {

			Enumeration<NetworkInterface> nets = null;
			nets = NetworkInterface.getNetworkInterfaces();
			// scan the port of all possible network interface.
			for (NetworkInterface netint : Collections.list(nets)) {
				Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
				for (InetAddress inetAddress : Collections.list(inetAddresses)) {
					addrPort = new InetSocketAddress(inetAddress, port);
					isBindable = isBindableTcpPortAddress(addrPort, true);
					if (!isBindable) {
						CloneLogger.logTraceMessage("Port " + port + " is not available, bound by *" + inetAddress);
						return isBindable;
					}
				}
			}
		} else {

			addrPort = new InetSocketAddress(addr, port);
			isBindable = isBindableTcpPortAddress(addrPort, true);
			if (!isBindable) {
				CloneLogger.logTraceMessage("Port " + port + " is not available, bound by *" + addr);
				return isBindable;
			}
		}
		return isBindable;
	}

	/**
	 * Parse a given port and address pair and verify whether it can be bound or
	 * not.
	 * 
	 * @param inetSocketAddress -
	 *            input socket address to be bound.
	 * @param isWindowsFamily
	 * @return
	 * @throws IOException
	 */
	private boolean isBindableTcpPortAddress(InetSocketAddress inetSocketAddress, boolean isWindowsFamily)
			throws IOException {

		boolean isBindable = true;

		// Below 1024 a bind by a non-root user fails whether or not the port is in use, so here
		// only a connect is tried. A failed connect means free; a successful one means taken.
		if (inetSocketAddress.getPort() < 1024 && !isWindowsFamily) {
			// On non-windows platform, ports less than 1024 are
			// allowed only for root user, so only check whether
			// something is listening on the port.
			isBindable = false;
			Socket socket = new Socket();

			try {
				// Issue connect request check if any
				// listener is listening!
				socket.connect(inetSocketAddress);

			} catch (IOException e) {
				isBindable = true;
			} finally {
				if (socket != null) {
					socket.close();
				}
			}

		} else {
			// Attempt to open a server socket on the port.
			isBindable = true;
			ServerSocket serverSocket = new ServerSocket();

			try {
				serverSocket.bind(inetSocketAddress);
			} catch (IOException e) {
				isBindable = false;
			} finally {
				if (serverSocket != null) {
					serverSocket.close();
				}
			}

			// A bind can succeed while another socket already listens on the same port, depending
			// on platform socket options. A connect attempt therefore follows, and if it succeeds
			// the port is reported taken.
			if (isBindable) {
				// Found serverSocket is bindable; now confirm
				// whether another server is already listening
				// on this port by using clean new socket
				// connect request attempt.
				Socket socket = null;
				try {
					socket = new Socket(inetSocketAddress.getAddress(), inetSocketAddress.getPort());
				} catch (IOException e) {
					// A failed connect means nobody is listening.
				}

				if (socket != null) {
					try {
						socket.close();
					} catch (IOException e) {
						// Intentionally ignoring this exception silently.
					}
					isBindable = false;
				}
			}
		}
		return isBindable;

	}

	/**
	 * Get an available port that will be used by the new oracle instance for
	 * the component in question. Should return the user input port
	 * (newPort) if it is not occupied; otherwise the src port if it is free;
	 * otherwise the first available port in the given range.
	 *
	 * @param newPort
	 *            the new port number in string format
	 * @param srcPort
	 *            the src port
	 * @param lowestPortRange
	 *            prefered beginning port number of the range
	 * @param highestPortRange
	 *            the higest port number in the range
	 * @return the port number if one was found, or -1 if none was
	 *         located
	 */
	public int getPort(String newPort, String srcPort, int lowestPortRange, int highestPortRange,
			String descriptionOfPortRequester) throws Exception {
		// if a port has already been identified, addd it to the pool and return
		// it

		if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(newPort)) {
			validatePortValue(newPort);

			int upPort_intValue = Integer.parseInt(newPort);
			if (isPortAvailable(null, (upPort_intValue), descriptionOfPortRequester)) {
				// @ol-free-port@ = Using the new port requested by the
				// user {0}.
				CloneLogger.logInfo("CLONE-21196-INFO", new Object[] { newPort });
				return (upPort_intValue);
			} else {
				// @ol-non-free-port@ = Won't be using the port {0} since this
				// port is not free.
				CloneLogger.logInfo("CLONE-21197-INFO", new Object[] { newPort });
			}
		}

		//
		// if the src port is available, should use it first
		//

		if (oracle.as.t2p.framework.util.StringUtil.isNotEmpty(srcPort)) {
			int srcPort_intValue = Integer.parseInt(srcPort);

			// The source port is not range-checked. -1 marks "no source port" and is skipped; any
			// other non-number throws NumberFormatException.
			if (srcPort_intValue != -1) {
				// @ol-src-port@ = The src port= {0}, will try it first.
				CloneLogger.logInfo("CLONE-21198-INFO", new Object[] { srcPort });
				if (isPortAvailable(null, srcPort_intValue, descriptionOfPortRequester)) {
					CloneLogger.logInfo("CLONE-21196-INFO", new Object[] { srcPort });

					return (srcPort_intValue);
				} else {

					// @ol-non-free-port@ = Won't be using the port {0} since
					// this port is not free.
					CloneLogger.logInfo("CLONE-21197-INFO", new Object[] { srcPort });
				}
			}
		}

		String lowestPortRange_str = lowestPortRange + "";
		String highestPortRange_str = highestPortRange + "";

		// @ol-find-port-in-range@ = Couldn't find any free port that could be
		// used.
		// Will try to find the port (within range {0} -- {1}) that is not
		// occupied by any transient instance.
		CloneLogger.logInfo("CLONE-21199-INFO", new Object[] { lowestPortRange_str, highestPortRange_str });

		// The range is validated inside, and a bad range throws rather than returning -1.
		int new_port = findAvailablePortFromRange((lowestPortRange), (highestPortRange), descriptionOfPortRequester);

		if ((new_port) == -1) {
			// @ol-no-available-port@ = Couldn't find any port that could be used
			CloneLogger.logInfo("CLONE-21200-INFO");
			return -1;
		} else {
			String new_port_str = new_port + "";
			// @ol-found-avaliable-port@ = An available port found: {0}; Use it
			// to run the transient instance.
			CloneLogger.logInfo("CLONE-21201-INFO", new Object[] { new_port_str });
		}

		return (new_port);
	}

	/**
	 * This method to find a free port in from the give range. The process
	 * starts from the lower port number till it finds a free port within the
	 * range.
	 * 
	 * @param lowPort
	 * @param highPort
	 * @return free port, or -1 if none was found
	 * @throws Exception
	 *             if the port range is not correct.
	 */
	private int findAvailablePortFromRange(int lowPort, int highPort, String descriptionOfPortRequester)
			throws Exception {
		validatePortValue(lowPort);
		validatePortValue(highPort);

		if (lowPort > highPort) {
			throw new Exception("Invalid port range.");
		}
		int result = -1;
		// Scans upward and stops at the first free port, which the probe has already reserved. For
		// example, range 7001..7003 with 7001 reserved yields 7002 if it is free. Every probe may
		// open sockets, so a wide busy range is slow.
		for (int i = lowPort; i <= highPort; i++) {
			if (isPortAvailable(null, i, descriptionOfPortRequester)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * This method to find a free port in from the give range. The process
	 * starts from the lower port number till it finds a free port within the
	 * range.
	 * 
	 * @param lowPort
	 * @param highPort
	 * @return free port, or -1 if none was found
	 * @throws Exception
	 *             if the port range is not correct.
	 */
	public int getFreePortInRange(int lowPort, int highPort) throws Exception {
		validatePortValue(lowPort);
		validatePortValue(highPort);

		if (lowPort > highPort) {
			throw new Exception("Invalid port range.");
		}
		int result = -1;
		for (int i = lowPort; i <= highPort; i++) {
			// Same scan as findAvailablePortFromRange, but the reservation is recorded under this
			// fixed description.
			if (isPortAvailable(null, i, "Couldn't find free port in range")) {
				result = i;
				break;
			}
		}
		return result;
	}

	public String getAllResorvedPort() {
		return allResorvedPort.toString();
	}
	
	
	/**
	 * this method is internallly called to stuff into allResorvedPort Map
	 * @throws Exception 
	 */
	public static void addToAllResorvedPort(int port,String descriptionOfPortRequester) throws Exception{
		validatePortValue(port);
		if (descriptionOfPortRequester == null) {
			descriptionOfPortRequester = "";
		}
		
		// Only the first description for a port is kept; adding the same port again changes
		// nothing.
		if (!allResorvedPort.containsKey(Integer.toString(port))) {
			allResorvedPort.put(Integer.toString(port), descriptionOfPortRequester);
		}
	}

	public String getInstanceResorvedPort() {
		return instanceResorvedPort.toString();
	}

	/**
	 * This method checks whether the given inetAddress is local or not. It
	 * compares it against the addresses of InetAddress.getAllByName(null) and
	 * of the canonical name of InetAddress.getLocalHost(), and then checks
	 * whether it is an any-local or loopback address or is defined in any of
	 * the local network interface cards.
	 * 
	 * @param inetAddress
	 * @return Returns true if the given InetAddress matches with any of the
	 *         above mentioned items,otherwise false. It always returns true if
	 *         the given inetAddress is null.
	 */
	private boolean isInetAddressLocal(InetAddress inetAddress) {

		// Return success if inetAddress is null.
		if (inetAddress == null) {
			// A null address stands for the wildcard, which always counts as local.
			return true;
		}

		// get the inetAddress's hostAddress and hostName for logging
		// purpose later.
		String hostAddress_ref = inetAddress.getHostAddress();
		String hostName_ref = inetAddress.getHostName();
		CloneLogger.logTraceMessage("HostAddress and hostName of inetAddress to be checked whether local or not is  : "
				+ hostAddress_ref + "  and " + hostName_ref);

		try {
			// Attempt 1: Get the array of InetAddress for localhost ie
			// InetAddress.getByName(null);
			InetAddress[] inetAdd_arr = java.net.InetAddress.getAllByName(null);
			boolean status = isInetAddressPresentInArray(inetAdd_arr, inetAddress);
			if (status) {
				return status;
			}

			// Attempt 2: Get the array of InetAddres for localhost
			// by calling getLocalHost and getCanonicalHostName
			// function at java.net.InetAddress class and use that
			// HostName to get all InetAddresses by calling
			// static method getAllByName.
			InetAddress[] inetAdd_arr_from_localadd = java.net.InetAddress.getAllByName(InetAddress.getLocalHost()
					.getCanonicalHostName());
			boolean status_2 = isInetAddressPresentInArray(inetAdd_arr_from_localadd, inetAddress);
			if (status_2) {
				return status_2;
			}

			// Attempt 3: Directly check whether it is any local address or
			// loopback address or defined among the network interfaces.
			if (inetAddress.isAnyLocalAddress()) {
				CloneLogger.logTraceMessage("inetAddress " + inetAddress.toString() + " is a local address.");
				return true;
			}

			if (inetAddress.isLoopbackAddress()) {
				CloneLogger.logTraceMessage("inetAddress " + inetAddress.toString() + " is a loopback address.");
				return true;
			}

			if (NetworkInterface.getByInetAddress(inetAddress) == null) {
				return false;
			} else {
				CloneLogger.logTraceMessage("inetAddress " + inetAddress.toString()
						+ " is defined in a network interface.");
				return true;
			}
		} catch (Exception e) {
			// Any lookup failure is treated as non-local. isPortAvailable then skips all checks
			// and reports the port as free.
			return false;
		}
	}

	/**
	 * this method checks whether the hostAddres is present or not in the array
	 * of InetAddress
	 * 
	 * @return true or false
	 */
	private boolean isInetAddressPresentInArray(InetAddress[] inetAdd_arr, InetAddress inetAddress) {

		// if either the given inetAddress or array of InetAddress
		// is null, there is nothing we can do. we immediately
		// return
		if (inetAddress == null) {
			return false;
		}

		// if the given inetAddress_arr is null or has less than
		// 1 element then we cannot perform any operations on
		// null array or empty Array. just return false.
		if (inetAdd_arr == null || inetAdd_arr.length < 1) {
			return false;
		}

		try {
			String hostAddress_to_be_checked = inetAddress.getHostAddress();
			String hostName_to_be_checked = inetAddress.getHostName();
			for (InetAddress inetAdd_from_arr : inetAdd_arr) {
				String hostAddress = inetAdd_from_arr.getHostAddress();
				String hostName = inetAdd_from_arr.getHostName();
				// Matches on either the textual address or the host name, ignoring case.
				// getHostName may do a reverse DNS lookup for every entry.
				if (oracle.as.t2p.framework.util.StringUtil.isAllStringValid(hostAddress, hostAddress_to_be_checked)
						&& hostAddress.equalsIgnoreCase(hostAddress_to_be_checked)) {
					CloneLogger.logTraceMessage("InetAddress " + inetAddress.toString()
							+ " is matching with one local host address " + hostAddress);
					return true;

				}
				if (oracle.as.t2p.framework.util.StringUtil.isAllStringValid(hostName, hostName_to_be_checked)
						&& hostName.equalsIgnoreCase(hostName_to_be_checked)) {
					CloneLogger.logTraceMessage("InetAddress " + inetAddress.toString()
							+ " is matching with one local host name  " + hostName);
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}
}
