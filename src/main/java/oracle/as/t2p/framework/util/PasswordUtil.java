package oracle.as.t2p.framework.util;

import java.io.Console;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Password Util
 */
public class PasswordUtil {

	
	/**
	 * Util Class
	 */
	public PasswordUtil(){
		
	}
	/**
	 * Read password from console
	 * 
	 * @param prompt_msg
	 * @return the password, null if no console is there or no password was
	 *         read within the allowed attempts.
	 */
	public static final char[] getPasswordFromConsole(String prompt_msg) {

		// An empty prompt returns null without reading from the console.
		if (StringUtil.isEmpty(prompt_msg))
			return null;

		// System.console() is null when there is no interactive terminal, for example with
		// redirected input; the method then returns null.
		Console con = System.console();
		char[] pwd = null;
		if (con != null) {
			// Up to three reads: count goes 1, 2, 3 and stops. Only a null read, which happens at
			// end of input, retries; an empty entry returns an empty array at once.
			int count = 0, MAX_PWD = 3;
			do {
				pwd = con.readPassword(prompt_msg);
				con.writer().write("\n\n");
			} while (pwd == null && (++count < MAX_PWD));
		}

		return pwd;
	}
	
	/**
	 * Gets the password from password file.
	 * 
	 * @param fileLoc
	 * @param passwordForWhom
	 * @return password
	 */
	public static String extractPasswordFromFile(String fileLoc,
			String passwordForWhom) {
		return oracle.as.t2p.sdk.util.PasswordUtil.extractPasswordFromFile(
				fileLoc, passwordForWhom);
	}
	
	/**
	 * Tells whether the specified file is valid password file or not.
	 * @param passwordFile
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static boolean isItPasswordFile(String passwordFile)
			throws FileNotFoundException, IOException{
		return oracle.as.t2p.sdk.util.PasswordUtil.isPasswordFile(passwordFile);
	}
	

}
