package oracle.as.t2p.sdk.util;

import java.util.List;
import java.util.jar.JarOutputStream;

/**
 * Jar utility
 * 
 */
public class JarUtil {

	/**
	 * Each method creates a new framework JarUtil and passes its arguments through unchanged. No
	 * state is kept between calls, and results and exceptions come straight from the framework
	 * class.
	 */
	public  boolean extractJar_srcid_searchString(String archiveFileLoc, String sourceId, String searchString,
			String targetLoc) throws Exception {
		
		return new oracle.as.t2p.framework.util.JarUtil().extractJar_srcid_searchString(archiveFileLoc, sourceId, searchString, targetLoc);
	}


	public  String extractJarEntryToTargetLoc(String jarFilePath, String entryNameToBeExtracted, String targetLoc)
			throws Exception {

		return new oracle.as.t2p.framework.util.JarUtil().extractJarEntryToTargetLoc(jarFilePath, entryNameToBeExtracted, targetLoc);
	}

	/**
	 * Add a file to a jar output stream.
	 * 
	 * @param jout
	 *            a JarOutputStream opened for writing
	 * @param filePath
	 *            file/resource to be added
	 * @param archiveEntryPoint
	 *            - archive entry point
	 * 
	 * @throws Exception
	 */
	public  void addFileToJar(JarOutputStream jout, String filePath, String archiveEntryPoint) throws Exception {
		
		// The stream is passed in and not closed here, so the caller can add more entries to the
		// same jar.
		new oracle.as.t2p.framework.util.JarUtil().addFileToJar(jout, filePath, archiveEntryPoint);
	}

	/**
	 * Method to add a directory to a jar
	 * 
	 * @param jarOStream
	 * @param srcDir
	 * @param archiveEntryPoint
	 * @throws Exception
	 */
	public  void addDirToJar(JarOutputStream jarOStream, String srcDir, String archiveEntryPoint)
			throws Exception {
		new oracle.as.t2p.framework.util.JarUtil().addDirToJar(jarOStream, srcDir, archiveEntryPoint);
	}

	/**
	 * @param jarFilePath
	 * @param sourceId
	 * @param searchString
	 * @param fileNameToBeExtract
	 * @param targetLoc
	 * @return
	 * @throws Exception
	 */
	public  String extractExactFileNameToTargetLoc(String jarFilePath, String sourceId, String searchString,
			String fileNameToBeExtract, String targetLoc) throws Exception {

		return new oracle.as.t2p.framework.util.JarUtil().extractExactFileNameToTargetLoc(jarFilePath, sourceId, searchString,
				fileNameToBeExtract, targetLoc);
	}



	public  boolean addListOfFilesAsFullPath_without_canpath_ToJar(JarOutputStream jarOStream,
			List<String> fileLists, String archiveEntryPoint) throws Exception {

		return new oracle.as.t2p.framework.util.JarUtil().addListOfFilesAsFullPath_without_canpath_ToJar(jarOStream, fileLists, archiveEntryPoint);
	}

}
