/*
 * Static helpers for strings and paths: emptiness and validity checks on one string or on varargs,
 * turning platform file separators into single forward slashes, and joining arrays. Emptiness
 * checks delegate to the SDK StringUtil. Validity here means non-null and not blank after trim.
 * The path helpers chain through replaceFSbyJS, which relies on replaceMultipleDuplicateString to
 * collapse runs of slashes.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.constants.CloningConstants;

public class StringUtil {
	public static boolean isNotEmpty(String value) {
		return oracle.as.t2p.sdk.util.StringUtil.isNotEmpty(value);
	}

	public static boolean isEmpty(String value) {
		return oracle.as.t2p.sdk.util.StringUtil.isEmpty(value);
	}

	/**
	 * dupliStr is compiled as a regular expression with "+" appended, so the quantifier binds to
	 * its last character or group; "/" gives "/+", which turns "a///b" into "a/b". Input comes
	 * back unchanged if any argument is null or dupliStr does not occur in it literally.
	 */
	public static String replaceMultipleDuplicateString(String inputStr, String dupliStr, String replaceStr) {
		if ((inputStr != null) && (dupliStr != null) && (replaceStr != null) && (inputStr.indexOf(dupliStr) > -1)) {
			String patternStr = dupliStr + "+";
			Pattern pattern = Pattern.compile(patternStr);
			Matcher matcher = pattern.matcher(inputStr);
			return matcher.replaceAll(replaceStr);
		}

		return inputStr;
	}

	/**
	 * On Windows "C:\a\\b" becomes "C:/a//b" and then "C:/a/b"; where the separator is already
	 * "/", only the collapsing has an effect.
	 */
	public static String replaceFSbyJS(String inputStr) {
		if (isEmpty(inputStr)) {
			return inputStr;
		}

		inputStr = inputStr.replace(File.separator, "/");

		/* if any multiple forward slash occurrence is there remove duplicated occurrence of forward slash */
		inputStr = replaceMultipleDuplicateString(inputStr, "/", "/");

		return inputStr;
	}

	public static String replaceFSbyJSAndAppendJS(String inputStr, boolean append) {
		/* if empty do nothing */
		if (isEmpty(inputStr)) {
			return inputStr;
		}

		// Appending before the conversion lets the new separator become "/" too, so on Windows
		// "C:\x" becomes "C:\x\" and then "C:/x/".
		if (append && !inputStr.endsWith(File.separator)) {
			inputStr = inputStr + File.separator;
		}

		inputStr = replaceFSbyJS(inputStr);

		return inputStr;
	}

	/**
	 * Returns true for a null or zero-length array. Otherwise each step tests the next element and
	 * logs the current one as its name, so index 0 is never tested. For {"-a", "", "-b", ""} both
	 * names are logged and true is returned.
	 */
	public static boolean isAnyElementInArrayEmpty(String[] arr) {
		if ((arr != null) && (arr.length >= 1)) {
			int arr_length = arr.length;
			boolean validation = false;

			for (int i = 0; i < arr_length; i++) {
				if ((arr_length > (i + 1)) && isEmpty(arr[i + 1])) {
					CloneLogger.logTraceMessage("Value of the argument " + arr[i] + " is empty.");

					// incrementing, to skip next index value
					i++;
					validation = true;
				}
			}

			return validation;
		} else {
			return true;
		}
	}

	/**
	 * Null elements are skipped, and the separator follows every appended element including the
	 * last, so {"a", null, "b"} with "," gives "a,b,". An empty separator falls back to a space.
	 */
	public static String getAllElementsInAString(String[] arrString, String separator) {
		if ((arrString != null) && (arrString.length >= 1)) {
			if (isEmpty(separator)) {
				separator = " ";
			}

			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < arrString.length; i++) {
				if (arrString[i] != null) {
					sb.append(arrString[i]);
					sb.append(separator);
				}
			}

			return sb.toString();
		} else {
			return "";
		}
	}

	public static boolean isValid(String str) {
		return !isInvalid(str);
	}

	public static boolean isInvalid(String str) {
		if ((str == null) || str.trim().equalsIgnoreCase("")) {
			return true;
		}

		return false;
	}

	public static boolean isAnyStringInvalid(String... values) {
		if (values == null || values.length < 1) {
			return true;
		}

		for (String str : values) {
			if (isInvalid(str)) {
				return true;
			}
		}

		return false;
	}

	public static void print(String... values) {
		for (String str : values) {
			System.out.print(str);
		}
		System.out.println();
	}

	// Main method
	public static void main(String args[]) {
		String str = "\" /cgi-bean/ \"C:\\text\" ";
		String str1 = "manoj\\//";
		System.out.println(replaceFSbyJSAndAppendJS(str1, false));
	}

	/**
	 * Normalises to single "/" first and then, unless CloningConstants.isUnix is set, maps each
	 * "/" back to File.separator, so on Windows "a\\b//c" ends as "a\b\c".
	 */
	public static String replaceMultipleFSByFS1(String inputStr) {
		inputStr = replaceFSbyJS(inputStr);

		if (isEmpty(inputStr)) {
			return inputStr;
		}

		if (CloningConstants.isUnix) {
			return inputStr;
		}

		inputStr = inputStr.replace("/", File.separator);
		return inputStr;
	}

	public static String getDirectoryPathEndingWithFileSeparator(String path) {
		if (isNotEmpty(path) && !path.endsWith(File.separator)) {
			path += File.separator;
		}

		return path;
	}

	/**
	 * Null or no arguments give false here and in isAllStringValid, but true in isAnyStringInvalid
	 * and isAllStringInvalid.
	 */
	public static boolean isAnyStringValid(String... values) {
		if (values == null || values.length < 1) {
			return false;
		}

		for (String str : values) {
			if (isValid(str)) {
				return true;
			}
		}

		return false;
	}

	public static boolean isAllStringValid(String... values) {
		return !isAnyStringInvalid(values);
	}

	public static boolean isAllStringInvalid(String... values) {
		if (values == null || values.length < 1) {
			return true;
		}

		for (String str : values) {
			if (isValid(str)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns true once both kinds have been seen, so {"x", " "} is true at the second element.
	 */
	public static boolean isMixOfValidAndInvalidString(String... values) {
		if (values == null || values.length < 1) {
			return false;
		}

		boolean allShouldValid = false;
		boolean allShouldInvalid = false;

		for (String str : values) {
			if (isValid(str)) {
				// a valid string after an invalid one means a mix
				allShouldValid = true;
				if (allShouldInvalid) {
					return true;
				}
			} else if (isInvalid(str)) {
				// an invalid string after a valid one means a mix
				allShouldInvalid = true;
				if (allShouldValid) {
					return true;
				}
			}
		}

		return false;
	}
}
