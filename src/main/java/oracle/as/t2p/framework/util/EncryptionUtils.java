/*
 * Encrypts a string with WebLogic's existing encryption service for one domain, reached while the
 * weblogic.RootDirectory system property names that domain home.
 */
package oracle.as.t2p.framework.util;

import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;

public class EncryptionUtils {

	/**
	 *  This method will use Weblogic API to encrypt some string.
	 *  
	 * @param passwordText
	 * @param domainHome
	 */
	public String encryptString(String passwordText, String domainHome) {
		
		EncryptionService es = null;
		ClearOrEncryptedService ces = null;
		
		try{
			System.setProperty("weblogic.RootDirectory", domainHome);		
			es = SerializedSystemIni.getExistingEncryptionService();   
			ces = new ClearOrEncryptedService ( es );
			return ces.encrypt( passwordText );
		}finally{
			// Cleared in finally, so the property is removed even when the lookup or encryption
			// throws; any earlier value of it is not restored.
			System.clearProperty("weblogic.RootDirectory");			
		}		
	}		
}
