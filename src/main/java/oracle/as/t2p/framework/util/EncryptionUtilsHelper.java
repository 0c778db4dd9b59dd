/*
 * Encrypts a password for a WebLogic domain, either directly or after first adding WebLogic module
 * jars from an Oracle home to the system class loader. The jar list comes from resolving each name
 * prefix in jarsToLoad to the highest version present in the modules folder, with isGreater
 * ordering the candidate versions, plus one crypto jar at a fixed path. The actual encryption is
 * delegated to EncryptionUtils once the domain home and password have been checked.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.FileUtil;

public class EncryptionUtilsHelper {
		
	// With three arguments the jars are loaded into the system class loader first
	public static void main(String[] args) throws Throwable{
		
		EncryptionUtilsHelper euh = new EncryptionUtilsHelper();		
		// Arguments are password, domain home and Oracle home in that order; with any count other
		// than three, only the first two are read and no jars are loaded.
		if (args.length==3){
			System.out.println( euh.encryptStringByLoadingJars(args[0], args[1], args[2]));
		}else{
			System.out.println( euh.encryptString(args[0], args[1]));
		}	
	
	}
	
	
	/**
	 * Name prefixes, each ending in an underscore, to which getLatestVersionOfTheJar appends the
	 * newest version found; a prefix with no matching jar is logged and skipped rather than
	 * treated as an error.
	 */
	private static final String[] jarsToLoad = new String[]{
		"com.oracle.weblogic.security.encryption_",
		"com.bea.core.utils_",
		"com.oracle.css.weblogic.security.wls_",
		"com.bea.core.weblogic.security.identity_",
		"com.oracle.css.weblogic.security_",
		"com.bea.core.weblogic.workmanager_",
		"com.bea.core.management.core_",
		"com.bea.core.logging_"
		};	
	
	/**
	 *  This method will load required jar files into the system class loader so that password can be encrypted.
	 *  
	 * @param OracleHome
	 */
	private void loadJarsToSystemClassLoaderForEncryption (String OracleHome) 
			throws IOException, ClassNotFoundException{
		
		List<String> jarList = new ArrayList<String>(10);
    	String base_loc = OracleHome + File.separator +CloningConstants.WLSERVER_MODULES_FOLDER_RELATIVE_PATH ;
    	for (String jarFileNamePattern : jarsToLoad) {
    		String jarName = getLatestVersionOfTheJar (base_loc,jarFileNamePattern);     		
    		File jarFile = null;
			// getLatestVersionOfTheJar returns null when no versioned jar matches, so a File is
			// only built for a non-empty name.
			if(StringUtil.isNotEmpty(jarName)){ // jar may not exist
				jarFile = new File(base_loc, jarName);
			} 
			if(jarFile != null && jarFile.exists()){
				jarList.add(jarFile.getCanonicalPath());
			}else{
				CloneLogger.logTraceMessage("Jar file with pattern " + jarFileNamePattern + " does not exist under " + base_loc  ) ;
			}
		}    
    	
    	// Unlike the module jars, the crypto jar is not version-resolved; it sits at a fixed path
    	// under the Oracle home and is added after them.
    	File cryptoj_jar = new File(OracleHome, CloningConstants.CRYPTO_JAR_RELATIVE_PATH);
    	if(cryptoj_jar.exists()){
    		jarList.add(cryptoj_jar.getCanonicalPath());
    	}else{
    		CloneLogger.logTraceMessage("Jar file " + cryptoj_jar + " does not exist." );
    	}    	

    	URL[] urlArray = new URL[jarList.size()];
		for (int i = 0; i < jarList.size(); i++) {
			urlArray[i] = new File(jarList.get(i)).toURI().toURL();
		}
    	
		// Each collected canonical path goes to CloningSystemClassLoader in the order gathered:
		// jarsToLoad order, then the crypto jar.
		CloningSystemClassLoader.addJarsToSystemClassLoader(jarList);  	
	}

	/**
	 * This method will encrypt some string. We first need to load some jars.
	 * 
	 * @param passwordText
	 * @param domainHome
	 * @param OracleHome
	 * @return
	 * @throws Throwable
	 */
	public String encryptStringByLoadingJars(String passwordText, String domainHome, String OracleHome) 
			throws Throwable {
		loadJarsToSystemClassLoaderForEncryption(OracleHome);
		
		return encryptString(passwordText, domainHome);
	}
	
	
	/**
	 * This method will encrypt some string.
	 * 
	 * @param passwordText
	 * @param domainHome
	 * @return
	 * @throws Throwable
	 */
	public String encryptString(String passwordText, String domainHome) throws Throwable{
		
		// The domain home is validated before the password is looked at, so a missing domain
		// throws even when the password is empty.
		if (domainHome == null) {
			throw new IllegalArgumentException("Domain location can not be null while encrypting password. ");
		}else if (!FileUtil.isDirExist(domainHome)) {
			throw new IllegalArgumentException("Domain location " + domainHome
					+ " did not exist while encrypting password. ");
		}		
		
		// An empty password gives null rather than an encrypted value, so callers must handle a
		// null result.
		if ( StringUtil.isEmpty(passwordText) ){
			return null;
		}
		
		
		//Call Weblogic API to encrypt
		EncryptionUtils te = new EncryptionUtils();
		return te.encryptString(passwordText, domainHome);
	}
	
	/**
	 * Get latest version of jar. e.g. for pattern com.bea.core.management.core_ , in folder $ORACLE_HOME/wlserver/modules generates 
	 *  latest version com.bea.core.management.core_11.1.1.jar 
	 * 
	 * @param baseLocation
	 * @param jarName
	 * @return
	 */
	private String getLatestVersionOfTheJar (String baseLocation, String jarName){
	    
		if (baseLocation == null) {
			throw new IllegalArgumentException("Base location can not be null " + 
					"while finding latest version of jar file. ");
		}else if (!FileUtil.isDirExist(baseLocation)) {
			throw new IllegalArgumentException("Base location " + baseLocation
					+ " did not exist while finding latest version of jar file.");
		}	
	    // A null or blank prefix is returned unchanged without scanning the folder.
	    if(jarName == null || jarName.trim().length() == 0){
	      	return jarName;
	    }
	    File baseDir = new File(baseLocation);
	    Vector<String> availableVersions = new Vector<String>();
	    if(null == baseDir || !baseDir.exists()){
	      	return null;
	    }
	    String contents[] = baseDir.list();
	    if(null != contents && contents.length > 0){
	      	for(int i=0;i<contents.length;i++) {
		        String fileName = contents[i];
		        // Example: prefix com.bea.core.utils_ and file com.bea.core.utils_2.1.0.jar give
		        // version 2.1.0; a remainder not starting with a digit fails the parseInt check
		        // below and is skipped.
		        if(fileName.startsWith(jarName) && fileName.endsWith(".jar")) {
			        String version = fileName.substring(jarName.length());
			        version = version.replaceAll(".jar", "");
			        String firstChar = version.substring(0, 1);
			        try{
			          	Integer.parseInt(firstChar);
				        availableVersions.add(version);
			        }catch(Exception n){
				        continue;
			        }
		        }
	        }
        }
        int size= availableVersions.size();
        String latestVersion = null;
        if(size>0){
	        latestVersion = availableVersions.get(0);
        }else{
	      return null;
        }
        // Linear scan keeping the larger of latestVersion and each candidate; isGreater returns 1
        // when its second argument is the larger.
        for (int i=1 ; i< size ; i++){
	        String version = availableVersions.get(i);
	        if(isGreater(latestVersion , version) == 1){
		        latestVersion = version;
	        }
        }
        // Rebuilds the full file name from prefix and winning version, e.g.
        // com.bea.core.utils_2.1.0.jar.
        return jarName + latestVersion + ".jar";
	} 	

	
    /**
   	 * This methods will compare which unit of pair is larger based on version number with the pattern numberalphabet. It will return 1 if 
   	 * unit2 is larger,-1 as unit2 is smaller and 0 as both units are equal.
   	 * 
   	 * @param unit1
   	 * @param unit2
   	 * @return
   	 */
   	private int isGreater(String unit1 ,String unit2) {
       	String intPart1 = null;
       	String intPart2 = null;
       	String charPart1 = null ; 
       	String charPart2 = null ;
       	int int1 = 0,int2 = 0;
       	// Each version is split at its first non-digit into a leading number and a remainder; a
       	// version made only of digits has no remainder.
       	for (int i = 0 ; i< unit1.length() ; i++){
           	if (!Character.isDigit(unit1.charAt(i))){
               	intPart1 = unit1.substring(0,i);
               	charPart1 = unit1.substring(i);
               	break;
           	}
       	}
       	if ( intPart1 == null && charPart1 == null ){
           	intPart1 = unit1;
       	}
       	for (int i = 0 ; i< unit2.length() ; i++){
           	if (!Character.isDigit(unit2.charAt(i))){
               	intPart2 = unit2.substring(0,i);
               	charPart2 = unit2.substring(i);
               	break;
           	}
       	}
       	if ( intPart2 == null && charPart2 == null ){
           	intPart2 = unit2;
       	}
   		// A leading part that is empty or too large for int counts as 0, as with a version
   		// beginning with a non-digit.
   		try{
   	       	int1=Integer.parseInt(intPart1);
   	    } catch(Exception n){
   	    	int1= 0;
   	    }
   		try{
   	    	int2=Integer.parseInt(intPart2);
   	    } catch(Exception n){
   	    	int2 = 0;
   	    }
       	// Numbers decide first; on a tie, a side with no remainder counts as smaller, otherwise
       	// remainders compare as lower-case strings. Example: 12.1.3 against 12.2.1 both give 12,
       	// then .1.3 sorts before .2.1, so 1 is returned.
       	if ( int2 > int1 ){
           	return 1;
       	}else if (int2 < int1 ){
           	return -1;
       	}else{
   
           	if ( charPart1 == null && charPart2 == null ){
               	return 0;
           	}
           	if (charPart1 == null && charPart2 != null ){
               	return 1;
           	}
           	if (charPart2 == null && charPart1 != null ){
               	return -1;
           	}
           	if ( charPart1.toLowerCase().compareTo(charPart2.toLowerCase()) == 0 ){
               	return 0;
           	}else if (charPart1.toLowerCase().compareTo(charPart2.toLowerCase()) > 0){
               	return -1;
           	}else{
               	return 1;
           	}
       	}
   	}

}
