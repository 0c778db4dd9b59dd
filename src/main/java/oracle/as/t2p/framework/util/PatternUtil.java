package oracle.as.t2p.framework.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility to verify comma separated path against pattern entered by user.
 */
public class PatternUtil {

	private static final String fs = File.separator;

	/**
	 * Util class to check weather specified path matches pattern or not.
	 */
	public PatternUtil() {

	}

	/**
	 * Gives list of pattern from comma separated pattern string.
	 * 
	 * @param exclude_file_with_comma_sep
	 * @return
	 */
	public List<Pattern> getPatternList(String exclude_file_with_comma_sep) {

		// Empty input returns null, not an empty list.
		if (StringUtil.isEmpty(exclude_file_with_comma_sep)) {
			return null;
		}
		// Separators are normalized to "/" before compiling. On Windows this keeps a backslash in
		// a path from acting as a regex escape.
		exclude_file_with_comma_sep = exclude_file_with_comma_sep.replace(fs,
				"/");

		List<Pattern> pattern_list = new ArrayList<Pattern>(1);
		String[] exclude_file_arr = exclude_file_with_comma_sep.split(",");
		for (String ex_pattern : exclude_file_arr) {
			if (!StringUtil.isEmpty(ex_pattern)) {
				if (ex_pattern.contains("*")) {
					// Only "*" is translated; other characters keep their regex meaning. For
					// example, "." in "a.jar" also matches "abjar", and an invalid expression
					// makes Pattern.compile throw.
					ex_pattern = ex_pattern.replace("*", ".*");
				}
				Pattern pattern = Pattern.compile(ex_pattern);
				pattern_list.add(pattern);
			}
		}
		return pattern_list;
	}

	/**
	 * Gives list of pattern as string from comma separated pattern string.
	 * 
	 * @param pattern_string_with_comma_sep
	 * @return
	 */
	public List<String> getPatternStringList(String pattern_string_with_comma_sep) {
		List<String> pattern_string_list = new ArrayList<String>(1);
		if (StringUtil.isEmpty(pattern_string_with_comma_sep)) {
			return null;
		}

		String[] pattern_string_arr = pattern_string_with_comma_sep.split(",");
		for (String patternSting : pattern_string_arr) {
			if (!StringUtil.isEmpty(patternSting)) {
				patternSting = patternSting.replace(fs, "/");
				pattern_string_list.add(patternSting);
			}
		}
		return pattern_string_list;
	}

	/**
	 * Gives list of pattern as string from list of pattern.
	 * 
	 * @param pattern_string_list
	 * @return
	 */
	public List<String> getPatternStringList(List<String> pattern_string_list) {

		String allElementASCommaSep = CommonUtil.getAllElementFromList(
				pattern_string_list, ",");
		return getPatternStringList(allElementASCommaSep);
	}

	/**
	 * Gives list of pattern from list of pattern.
	 * 
	 * @param pattern_string_list
	 * @return
	 */
	public List<Pattern> getPatternList(List<String> pattern_string_list) {
		String allElementASCommaSep = CommonUtil.getAllElementFromList(
				pattern_string_list, ",");
		return getPatternList(allElementASCommaSep);
	}

	/**
	 * Tells whether a string matches with pattern or not based on
	 * pattern_with_comma_sep.
	 * 
	 * @param cheackString
	 * @param pattern_with_comma_sep
	 * @return
	 */
	public boolean isStringMachingWithPattern(String cheackString,
			String pattern_with_comma_sep) {

		// Both lists come from the same text. The regex list is a coarse filter, and the string
		// list then applies the literal suffix or contains test.
		List<Pattern> patternList = getPatternList(pattern_with_comma_sep);
		List<String> patternStringList = getPatternStringList(pattern_with_comma_sep);
		return isStringMachingWithPattern(cheackString, patternList,
				patternStringList);
	}

	/**
	 * Tells whether a string matches with pattern or not based on
	 * pattern_with_comma_sep.
	 * 
	 * @param cheackString
	 * @param pattern_with_comma_sep
	 * @return
	 */
	public boolean isStringMachingWithPattern(String cheackString,
			List<String> pattern_with_comma_sep) {

		List<Pattern> patternList = getPatternList(pattern_with_comma_sep);
		List<String> patternStringList = getPatternStringList(pattern_with_comma_sep);
		return isStringMachingWithPattern(cheackString, patternList,
				patternStringList);
	}

	/**
	 * Tells whether a string matches with pattern or not based on both pattern
	 * list and pattern string list( both of them need to be there for own use).
	 * 
	 * @param cheackString
	 * @param patternList
	 * @param patternStringList
	 * @return
	 */
	public boolean isStringMachingWithPattern(String cheackString,
			List<Pattern> patternList, List<String> patternStringList) {

		return isStringMachingWithPattern2(cheackString, patternList,
				patternStringList);
	}

	/**
	 * Tells whether a string matches with pattern or not based on both pattern
	 * list and pattern string list( both of them need to be there for own use).
	 * 
	 * @param cheackString
	 * @param patternList
	 * @param patternStringList
	 * @return
	 */
	private boolean isStringMachingWithPattern2(String cheackString,
			List<Pattern> patternList, List<String> patternStringList) {
		boolean isExactlyMatching = false;

		boolean isPatternMatch = false;
		// The checked string is normalized the same way as the patterns, so both sides use "/".
		cheackString = cheackString.replace(fs, "/");

		if (patternList != null && !patternList.isEmpty()) {
			for (Pattern pattern : patternList) {
				if (pattern != null) {
					Matcher matcher = pattern.matcher(cheackString);
					// find() is unanchored, so a pattern matching anywhere in the string passes
					// this first step.
					isPatternMatch = matcher.find();
					if (isPatternMatch) {
						break;
					}
				}
			}
		}

		// second pattern check.
		if (isPatternMatch) {
			if (patternStringList != null && !patternStringList.isEmpty()) {
				String search_str = "";
				for (String patternString : patternStringList) {
					if (StringUtil.isEmpty(patternString)) {
						continue;
					}

					// A lone "*" accepts anything that passed the regex step.
					if (patternString.equalsIgnoreCase("*")) {
						isExactlyMatching = true;
						break;
					}

					// Without a star the pattern must be a suffix; for example, "lib/x.jar"
					// matches "/a/lib/x.jar".
					if (patternString.indexOf("*") == -1) {
						search_str = patternString;
						if (cheackString.endsWith(search_str)) {
							isExactlyMatching = true;
							break;
						}
					}

					else if (!patternString.endsWith("*")) {
						// not ending with star: can start with * or have *
						// in between.
						search_str = patternString
								.substring(patternString.lastIndexOf("*") + 1);
						if (cheackString.endsWith(search_str)) {
							isExactlyMatching = true;
							break;
						}// end if search_str
					}

					// this time ending with *
					if (patternString.endsWith("*")) {
						// The trailing star is dropped, and the text after the last remaining star
						// must occur anywhere. For example, "*oba*" gives "oba", contained in
						// "foobarbaz", and "foo*bar*" gives "bar".
						String st1 = patternString.substring(0,
								patternString.length() - 1);
						search_str = st1.substring(st1.lastIndexOf("*") + 1);
						if (cheackString.indexOf(search_str) >= 0) {
							isExactlyMatching = true;
							break;
						}

					}

				}
			}
		}

		return isExactlyMatching;
	}

	public static void main(String[] args) {
		String path = "foobarbaz";
		String s1 = "oba";
		String s2 = "foo*";
		String s3 = "*oba";
		String s4 = "*baz";
		String s5 = "*oba*";
		String s6 = "*obaz*";

		System.out.println(isFileNameMachingWithExcludePattern(path, s1));
		System.out.println(isFileNameMachingWithExcludePattern(path, s2));
		System.out.println(isFileNameMachingWithExcludePattern(path, s3));
		System.out.println(isFileNameMachingWithExcludePattern(path, s4));
		System.out.println(isFileNameMachingWithExcludePattern(path, s5));
		System.out.println(isFileNameMachingWithExcludePattern(path, s6));

	}

	/**
	 * This applies only the regex step, so "*oba" prints true here while
	 * isStringMachingWithPattern returns false for it.
	 */
	private static boolean isFileNameMachingWithExcludePattern(
			String canonical_filePath, String exclude_file_with_comma_sep)

	{
		System.out.println("path = " + canonical_filePath + "   patten = "
				+ exclude_file_with_comma_sep);

		List<Pattern> exclude_pattern_list = new PatternUtil()
				.getPatternList(exclude_file_with_comma_sep);

		boolean isPatternMatch = false;
		if (exclude_pattern_list != null && !exclude_pattern_list.isEmpty()) {
			for (Pattern pattern : exclude_pattern_list) {
				if (pattern != null) {
					Matcher matcher = pattern.matcher(canonical_filePath);
					isPatternMatch = matcher.find();
					if (isPatternMatch)
						break;
				}
			}
		}
		return isPatternMatch;
	}

}
