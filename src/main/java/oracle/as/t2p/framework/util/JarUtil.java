package oracle.as.t2p.framework.util;

import java.io.File;
import java.util.List;
import java.util.jar.JarOutputStream;

/**
 * This is interface class for JarUtil.* class
 * 
 */
public class JarUtil {

	
    	/**
    	 * Create a JarOutputStream and move the existing content of the jar to the output stream.
         * This is especially useful when we need to add extra content to existing jar.
    	 * 
    	 * a. This has a limitation that the entry being added to the jar wil get added at the end.
    	 * 
    	 * So using this will result in jar with these entries added at the end.
    	 * 
    	 * For example an existing jar Customjar with following files
    	 * 1. file1.jsp
    	 * 2. file2.jsp
    	 * 
    	 * will result in Customjar changed to 
    	 * 1. file1.jsp
    	 * 2. file2.jsp
    	 * 3. file3.jsp
    	 * 4. file4.jsp
    	 * 
    	 * @param existingJarFilePath
    	 * @param tempJar where you want your jar stream temp file name
    	 * @return jarOutputstream
    	 * @throws Exception
    	 */
    	public JarOutputStream getJaroutputStream(String existingJarFilePath,File tempJar) throws Exception{
    		
    		// Every method creates a fresh JarUtilArchive or JarUtilExtract and delegates to it,
    		// so this class holds no state.
    		return new JarUtilArchive().getJaroutputStream(existingJarFilePath, tempJar);
    		
    	}
    	
    	
    	/**
    	* Given a JarOutputStream and a valid file name, add that file name to this jarstream. 
    	* 
    	* example usage: User has created vailidate.sql in /tmp/dir, want to add it to a Jar file 
    	* under directory cust/migratend. 
    	* 
    	* JarOutputStream myStream = new JarOutputStream()
    	* JarUtil util = new JarUtil()
    	* util.addEntryNameToJar(myStream, "cust/migtatecd/validate.sql")
    	* 
    	* @param jout
    	* @param jarEntryName	The complete name of the file with details directory information
    	* @throws Exception	If in case of any error.	
    	*/
    	public void addEntryNameToJar(JarOutputStream jout, String jarEntryName) throws Exception {
		
    		 // The boolean from JarUtilArchive is dropped. When no entry is added, because of a
    		 // null stream or an empty name, this method shows no sign of it.
    		 new JarUtilArchive().addEntryNameToJar(jout, jarEntryName);
	}
    	
    	
    	/**
    	* Given the stream and a file name add it to the Jar stream passed. The name is generates as => 
    	* archiveEntryPoint+directories_of_file + name_of_file.
    	* 
    	* examples
    	* Input
    	* 1. file => /scrath/dev/abc.txt	 archiveEntryPoint="settings/db" output= settings/db/scratch/dev/abc.txt
    	* 2. file => /scratch/dev/abc.txt   	archiveEntryPoint="" output= scratch/dev/abc.txt
    	*  
    	* @param jout 			The JarOutputStream passed in
    	* @param filePath		The name of the file to be added.
		* @param archiveEntryPoint	The root directory under which the file would be added
    	* @throws Exception	If in case of any error.	
    	*/
	public void addFileToJar(JarOutputStream jout, String filePath, String archiveEntryPoint) throws Exception{	
		
		// The file's canonical parent directory is passed on as the prefix to cut from its path
		// before archiveEntryPoint is prepended.
		new JarUtilArchive().addSingleFileToJar(jout, filePath, archiveEntryPoint);

	}
	
	
	/**
	* Given the stream and a directory name add all it's contents to the Jar Stream passed.
	* with top folder the deepest files of the srcDir.
	* This will add all its contents recursively
	* 
	* @param jarOStream 			The JarOutputStream passed in
	* @param srcDir			The directory which is to be created in a JAR 
	* @param archiveEntryPoint	The root directory under which the file would be added
	* @throws 	Exception	If in case of any error.	
	*/
	public void addDirToJar(JarOutputStream jarOStream, String srcDir, String archiveEntryPoint) throws Exception{

			// Nothing is written when FileUtil.isDirEmpty reports srcDir as empty. Entry names are
			// taken relative to the canonical srcDir.
			new JarUtilArchive().addDirToJar(jarOStream, srcDir, archiveEntryPoint);
	}

	
    	
    	/**
    	 *  Given the stream, file list and the directory, the method will archive the files to the jar stream 
    	 * @param jarOStream 			The JarOutputStream to be archived
    	 * @param fileLists			List of files to be included in this jar
    	 * @param archiveEntryPoint	where under the jar the file list to be added	
    	 * @throws Exception
    	 */
    	public void addListOfFilesAsFullPathToJar(JarOutputStream jarOStream, List<String> fileLists, String archiveEntryPoint) throws Exception{

			new JarUtilArchive().addListOfFilesAsFullPathToJar(jarOStream, fileLists, archiveEntryPoint);
    	}

		
		/**
    	 * It behaves like addListOfFilesAsFullPathToJar(), with the exception that
    	 * the path of the file added to the jar will start from parentDir dir
    	 * @param jarOStream 			The JarOutputStream to be archived
    	 * @param parentDir			This directory will be cut off from archiving the file subpaths
    	 * 																parentDir => D:/tmp/1/2/3		file	=>	D:/tmp/1/2/3/4/5 archived as 4/5
    	 * 																		=> D:/tmp/1/2			file	=>	D:/tmp/1/2/3/4/5	archived as 3/4/5
    	 * @param fileLists			List of files to be included in this jar
    	 * @param archiveEntryPoint	where under the jar the file will come from parentDir.
    	 * @throws Exception
    	 */
		public void addListOfFilesAfterParentDirToJar(JarOutputStream jarOStream, String parentDir, List<String> fileLists, String archiveEntryPoint) throws Exception
		{
			// parentDir is canonicalised and cut from each canonical file path by character count,
			// so every file must lie under it. For example, D:/tmp/1/2 with D:/tmp/1/2/3/4/5 gives
			// 3/4/5.
			new JarUtilArchive().addListOfFilesAfterParentDirToJar(jarOStream, parentDir, fileLists, archiveEntryPoint);
		}
		
		
		 /**
		 * 
		 * @param file_excludeFile_oh
		 * @return
		 * @throws Exception
		 */
		 public String getExcludeFileListFromOHFile(File file_excludeFile_oh) throws Exception {
				return new JarUtilArchive().getExcludeFileListFromOHFile(file_excludeFile_oh);
			}
	
		/**
		 * 
		 * @param archiveFileLoc
		 * @param sourceId
		 * @param searchString
		 * @param targetLoc
		 * @return
		 * @throws Exception
		 */
		 public boolean extractJar_srcid_searchString(String archiveFileLoc,String sourceId,String searchString,String targetLoc) throws Exception{
				// This overload takes no size; use the five-argument form for progress output.
				return new JarUtilExtract().extractJar_srcid_searchString(archiveFileLoc,sourceId,searchString,targetLoc);
		 }

		/**
		 * As extractJar_srcid_searchString, showing the progress when more than 100 MB are extracted.
		 * @param homeSizeWillBe size of the extracted files, 0 for no progress
		 */
		 public boolean extractJar_srcid_searchString(String archiveFileLoc,String sourceId,String searchString,String targetLoc,long homeSizeWillBe) throws Exception{
				return new JarUtilExtract().extractJar_srcid_searchString(archiveFileLoc,sourceId,searchString,targetLoc,homeSizeWillBe);
		 }
		
		/** 
		*  This API to extract a file in jar to a pre-defined target location. 
		*  @param  String jarFilePath
		*                The absolute path name of the jar file that needs to be processed.
		*  @param  String entryNameToBeExtracted
		*               Get the entryname of a file in jar. 
		*  @param  String targetLoc (optional)
		*              extract to a target location (if any )
		*  @return String
		*               returns the absolute path name of the extracted file.
		*/
		public String extractJarEntryToTargetLoc (String jarFilePath, String entryNameToBeExtracted,String targetLoc) throws Exception{
			return new JarUtilExtract().extractJarEntryToTargetLoc(jarFilePath,entryNameToBeExtracted,targetLoc);
		}
		
		
	/**
	  * This API is used to extract single file from Jar to TMP location
	  * @param jarFilePath : Actual file location of jar which needs to be processed
	  * @param entryNameToBeExtracted : File name which is being extracted
	  * @return String : returns the absolute path name of the extracted file.
	  */
	public String extractJarEntryToTmpLoc(String jarFilePath, String entryNameToBeExtracted) {

		// Unlike its neighbours, this method declares no checked exception.
		return new JarUtilExtract().extractJarEntryToTmpLoc(jarFilePath,
				entryNameToBeExtracted);

	}
	

		/**
		* This API is to extract the file from jar matching entire file name (file name with path) 
		* without a wildcard search.
		*
		* @param jarFilePath : Actual file location of jar which needs to be processed
		* @param sourceId : file name with path, which is to be extracted
		* @param searchString
		* @param fileNameToBeExtract : Get the entryname of a file in jar.
		* @param targetLoc : extract to a target location (if any )
		* @return String : returns the absolute path name of the extracted file.
		*/
		public String extractExactFileNameToTargetLoc (String jarFilePath,String sourceId, String searchString, String fileNameToBeExtract, String targetLoc) throws Exception{
			return new JarUtilExtract().extractExactFileNameToTargetLoc(jarFilePath,sourceId,searchString, fileNameToBeExtract,targetLoc);
		}
	
		/**
	     * For calling method to add list of files to create jar.
	     * @param jarOStream			The JarOutputStream to be archived
	     * @param fileLists				List of files to be included in this jar
	     * @param archiveEntryPoint		Path of the file under the jar archive.
	     * @return						False if the file list is empty, else true
	     */

	 	public boolean addListOfFilesAsFullPath_without_canpath_ToJar(JarOutputStream jarOStream, List<String> fileLists, String archiveEntryPoint) throws Exception
	 	{
		 	String parentDir="";
		 	// Paths are taken as written rather than canonicalised, so any prefix is matched on
		 	// the literal text.
		 	return new JarUtilArchive().addListOfFilesToJar_without_canpath(jarOStream, parentDir, fileLists, archiveEntryPoint);
	 	}
		
}
