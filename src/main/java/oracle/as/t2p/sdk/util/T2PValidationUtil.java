/*
 * Validation helpers for password or passphrase files and for port numbers. The file checks go
 * through PasswordUtil and, when a check fails, log a CLONE error naming the owner and the file
 * path, then return false.
 */
package oracle.as.t2p.sdk.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.util.CloneLogger;

public class T2PValidationUtil {
    /**
     * Inclusive bounds used by validatePortValue.
     */
    public static final int PORT_MIN_VALUE = 1;
    public static final int PORT_MAX_VALUE = 65535;
	
	   public static boolean validatePasswordFile(final String whosePassword, String passwordFile) throws FileNotFoundException, IOException{
	        if(oracle.as.t2p.framework.util.PasswordUtil.isItPasswordFile(passwordFile)){
	            return true; 
	        }else{
	            CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[]{whosePassword, passwordFile}, null);

	            return false;
	        }
	    }
	   
	   public static boolean validatePassphraseFile(final String whosePassphrase, String passphraseFile) throws FileNotFoundException, IOException{
	        if(oracle.as.t2p.framework.util.PasswordUtil.isItPasswordFile(passphraseFile)){
	            return true; 
	        }else{
	            CloneLogger.logErrorCauseAction("CLONE-20644", null, new Object[]{whosePassphrase, passphraseFile}, null);
	            return false;
	        }
	    }
	   
	    public static String getPasswordFromFile(String fileLoc, String passwordforWhom) {
	        return oracle.as.t2p.framework.util.PasswordUtil.extractPasswordFromFile(fileLoc, passwordforWhom);
	    }
	    
	    /**
	     * Never returns false: the port is turned into its decimal text, which must be digits only
	     * and then lie within 1 to 65535, otherwise IllegalArgumentException is thrown. For
	     * example -5 becomes "-5" and fails the digit pattern, while 0 and 70000 pass it but fail
	     * the range check.
	     */
	    public static boolean validatePortValue(int portValue) throws Exception{
	       String port = Integer.toString(portValue);
	       if (oracle.as.t2p.framework.util.StringUtil.isEmpty(port)){	
	        throw new IllegalArgumentException("Port value is empty ");
	       }
	       String regex = "[0-9]*";
	       boolean isValidIntegerPattern = Pattern.matches(regex, port);
	       if(!isValidIntegerPattern){
	           throw new IllegalArgumentException("Port value " + port + " as it contains non integer values. ");
	       }
	       if (portValue >= PORT_MIN_VALUE && portValue <= PORT_MAX_VALUE) {
	           return true;
	       }
	       else{
	        throw new IllegalArgumentException("Port value " + port + " as it is not within the range. ");
	       }

	   }
}
