package oracle.as.t2p.framework.util;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Log formatter writing only the message and a line separator
 * (the clone messages already carry their time stamp and type).
 */
public class VerySimpleFormatter extends Formatter {

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	@Override
	public String format(LogRecord record) {
		return formatMessage(record) + LINE_SEPARATOR;
	}
}
