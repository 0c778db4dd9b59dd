package oracle.as.t2p.framework.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  This is utility class for accessing the ids exposed by resource bundle.
	Following functions are: 
				->getMessage
 *
 */

public class ResourceUtil
	{
		
		/**
		 * The leading space separates this text from the message id placed before it.
		 */
		private static final String MSG_IS_NA_IN_RESOURCE_BUNDLE = " messageid " + " is not available in the resource bundle." +"\n\n";

		/**
		 * 
		 * This function prepares a formatted or complete message string, replacing placeholders in the 
		 * message with the arguments specified in the objects parameter.
		 * @param baseName base name of the resource bundle.
		 * @param locale Locale to be used to read the messages.
		 * @param messageID valid messageID available in resource bundle.
		 * @param objects It is the array of objects that needs to be replaced in the messageID.
		 * @return message string with values from the objects parameter set in proper format.
		 */
		private static String getMessage(String baseName,Locale locale,String messageID, Object[] objects) {
			String message = null;
			// Every input is required, otherwise null is returned. The public overloads replace
			// null objects with an empty array, so only a blank name or id, or a null locale, lead
			// here.
			if (!StringUtil.isEmpty(baseName)&& !StringUtil.isEmpty(messageID) && locale!=null && objects!=null) {								
				// getBundle throws MissingResourceException when no bundle exists for the base
				// name along the locale fallback chain.
				ResourceBundle	cloningResource = ResourceBundle.getBundle(baseName,  locale);
				if(!cloningResource.containsKey(messageID)){
						// A missing key returns readable placeholder text instead of throwing
						// MissingResourceException.
						return "\n\n  "+messageID+ "  " +MSG_IS_NA_IN_RESOURCE_BUNDLE;
				}
				// Building the MessageFormat throws IllegalArgumentException on a malformed
				// pattern. The instance itself is discarded.
				new MessageFormat(cloningResource.getString(messageID)); 
				// MessageFormat treats single quotes in bundle text as quoting, so a literal
				// apostrophe must be written as ''. A placeholder with no argument is printed
				// unchanged, for example {0}.
				message = MessageFormat.format(cloningResource.getString(messageID), objects);
			}
			return message;
		}
		
		/**
		 * This function prepares a formatted or complete message string, replacing placeholders in the 
		 * message with the arguments specified in the objects parameter.
		 * @param locale Locale to be used to read the messages. If null, no message is returned.
		 * @param messageID valid messageID available in resource bundle.
		 * @param objects It is the array of objects that needs to be replaced in the messageID.
		 * @return message string with values from the objects parameter set in proper format.
		 */	
		public static String getMessage(Locale locale,
				String messageID, Object[] objects) {
			Object[] objs;
			// With an empty array the message is still formatted, and any placeholders stay as
			// literal text.
			if(objects == null){
				objs  = new Object[0];
			}else{
				objs = objects;
			}
			return getMessage("oracle.as.t2p.framework.resources.CloningResources", locale, messageID, objs);
		}
		
		/**
		 * This function prepares a formatted or complete message string, replacing placeholders in the 
		 * message with the arguments specified in the objects parameter. The Locale of the server is used to read the messages.
		 * @param messageID valid messageID available in resource bundle.
		 * @param objects It is the array of objects that needs to be replaced in the messageID.
		 * @return message string with values from the objects parameter set in proper format.
		 */
		public static String getMessage(String messageID, Object[] objects) {
			// The JVM default locale decides which bundle variant is read.
			return getMessage(Locale.getDefault(), messageID, objects);
		}
		
		/**
		 * This function prepares a formatted or complete message string. The Locale of the server is used to read the messages.
		 * @param messageID valid messageID available in resource bundle.
		 * @return message string with values from the objects parameter set in proper format.
		 */
		public static String getMessage(String messageID) {
			return getMessage(messageID, null);
		}
	}
