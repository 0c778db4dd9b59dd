package oracle.as.t2p.sdk.util;

/**
 * String checks used by the SDK utilities (the framework StringUtil hands on to these).
 */
public class StringUtil {

	/**
	 * @return true if the value is null or contains only white space.
	 */
	public static boolean isEmpty(String value) {
		return (value == null) || (value.trim().length() == 0);
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}
}
