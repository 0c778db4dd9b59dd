/*
 * Static regex helpers: one tests whether a pattern covers a whole string, the other returns one
 * capture group from a whole-string match. Null input gives false or null without compiling the
 * pattern.
 */
package oracle.as.t2p.optimization.util;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {

	/*
	 * It checks whether the input string matches exactly (not partially)
	 * with the regExp pattern specified.
	 */
	public static boolean isExactMaching(String strToBeChecked, String regExp){
		
		boolean isMatching = false;
		
		// A malformed pattern throws PatternSyntaxException from Pattern.compile.
		if(strToBeChecked == null || regExp == null){
			return isMatching;
		} else {
			
			Pattern pattern = Pattern.compile(regExp);			
			Matcher matcher = pattern.matcher(strToBeChecked);

			// Only the first match found is checked for spanning the whole string. With "a|ab" on
			// "ab", find stops at "a" (end 1, length 2), so the result is false.
			if(matcher.find() == true){
				if(matcher.start() == 0 && matcher.end() == strToBeChecked.length()){
					isMatching = true;
				}
			}
		}
		
		return isMatching;
	}
	
	public static String getValueForGroup(String strToBeChecked, String regExp, int groupNumber){
		
		String valueOfGroup = null;
		
		
		if(strToBeChecked == null || regExp == null){
			return valueOfGroup;
		} else {
			Pattern pattern = Pattern.compile(regExp);			
			Matcher matcher = pattern.matcher(strToBeChecked);

			// Group 0 returns the whole string, and a group that did not take part gives null. For
			// "<MCTYPE>ADF Connection<CGTYPE>em<CPNAME>Wsdlurl", groups 1 to 3 give "ADF
			// Connection", "em" and "Wsdlurl".
			if(matcher.matches() && groupNumber <= matcher.groupCount()){
				valueOfGroup = matcher.group(groupNumber);
			}
		}
		
		return valueOfGroup;
	}
	
	public static void main(String[] args) throws IOException {
		
		System.out.println(isExactMaching("cluster:t3://ContractManagementCluster", "cluster:t3://.*"));
		
		System.out.println(isExactMaching("<MCTYPE>ADF Connection<CGTYPE>em<CPNAME>Wsdlurl",
				"<MCTYPE>(.*)<CGTYPE>(.*)<CPNAME>(.*)"));
		
		System.out.println(isExactMaching("*", "\\*"));
		
		System.out.println(getValueForGroup("<MCTYPE>ADF Connection<CGTYPE>em<CPNAME>Wsdlurl",
				"<MCTYPE>(.*)<CGTYPE>(.*)<CPNAME>(.*)", 1));
		
		System.out.println(getValueForGroup("<MCTYPE>ADF Connection<CGTYPE>em<CPNAME>Wsdlurl",
				"<MCTYPE>(.*)<CGTYPE>(.*)<CPNAME>(.*)", 2));
		
		System.out.println(getValueForGroup("<MCTYPE>ADF Connection<CGTYPE>em<CPNAME>Wsdlurl",
				"<MCTYPE>(.*)<CGTYPE>(.*)<CPNAME>(.*)", 3));
	}
}
