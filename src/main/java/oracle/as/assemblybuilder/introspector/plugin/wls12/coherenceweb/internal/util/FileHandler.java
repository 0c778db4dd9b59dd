package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Interface to abstract out the finding of files locally or in a jar; filesystem or application path
 * 
 *
 */
public interface FileHandler {
	
	/**
	 * Find the InputStream to an indicated file
	 * @param location to find the file
	 * @return InputStream
	 * @throws FileNotFoundException if the file is not found
	 */
	InputStream getFile(String location) throws FileNotFoundException;
	
	/**
	 * Find the InputStream to an indicated file
	 * @param location to find the file
	 * @return InputStream
	 * @throws FileNotFoundException if the file is not found
	 */
	InputStream getFile(File location) throws FileNotFoundException;
}
