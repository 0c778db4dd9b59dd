package oracle.as.t2p.framework.client;

import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.util.ResourceUtil;

/**
 * Collects the error and warning messages (error, cause and action lines)
 * logged during a run, to be shown in the T2P summary at the end of it.
 */
public final class T2PSummary {

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private static final List<String[]> errorMessages = new ArrayList<String[]>();

	private static final List<String[]> warningMessages = new ArrayList<String[]>();

	private T2PSummary() {
	}

	public static synchronized void addErrorMessage(String error, String cause, String action) {
		errorMessages.add(new String[] { error, cause, action });
	}

	public static synchronized void addWarningMessage(String error, String cause, String action) {
		warningMessages.add(new String[] { error, cause, action });
	}

	/**
	 * @return the numbered error messages, or null if none was logged.
	 */
	public static synchronized StringBuilder getAllErrorMessages() {
		return format(errorMessages, "CLONE-21208-INFO");
	}

	/**
	 * @return the numbered warning messages, or null if none was logged.
	 */
	public static synchronized StringBuilder getAllWarningMessages() {
		return format(warningMessages, "CLONE-21209-INFO");
	}

	private static StringBuilder format(List<String[]> messages, String headerID) {
		if (messages.isEmpty()) {
			return null;
		}
		String header = ResourceUtil.getMessage(headerID);
		StringBuilder sb = new StringBuilder();
		int number = 0;
		for (String[] message : messages) {
			number++;
			sb.append(LINE_SEPARATOR).append(header).append(number).append(LINE_SEPARATOR);
			for (String line : message) {
				if (line != null) {
					sb.append(line).append(LINE_SEPARATOR);
				}
			}
		}
		return sb;
	}
}
