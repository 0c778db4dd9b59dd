package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Writes entries onto a JarOutputStream that the caller supplies. Entries go in call order, and no
 * method here closes the stream.
 */
public class JarUtilArchive {

	/**
	 * Buffer size in bytes for every copy loop in this class.
	 */
	protected static final int buff_len =2048;
	
	protected static final String fs = File.separator; 
	/** 
	 * Create a JarOutputStream and move the existing content of the jar to the output stream.
	 * This is especially useful when we need to add extra content to existing jar.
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
	 * @param tempJar	where you want your output stream jar
	 * @return jarOutputstream
	 * @throws Exception
	 */
	public JarOutputStream getJaroutputStream(String existingJarFilePath, File tempJar) throws Exception
	{
		// The existing jar is only read. Its entries are copied into a new stream on tempJar,
		// which is returned open so more entries can follow after the copied ones. The caller must
		// close it.
		JarOutputStream newJarOutputStream = null;
		
		JarEntry jarEntry = null;
		byte[] buffer = new byte[buff_len];
		
		JarInputStream jarInputStream = null;
		try{
			jarInputStream = new JarInputStream(new FileInputStream(existingJarFilePath));
		
			// JarInputStream consumes META-INF/MANIFEST.MF and never returns it as an entry, so
			// the manifest must go to the constructor to survive the copy.
			newJarOutputStream = jarInputStream.getManifest() != null
					? new JarOutputStream(new FileOutputStream(tempJar), jarInputStream.getManifest())
					: new JarOutputStream(new FileOutputStream(tempJar));
			while ((jarEntry = jarInputStream.getNextJarEntry()) !=null){
				
				//copy the content of old input stream to out put stream
				jarEntry.setCompressedSize(-1);
				// The compressed size was reset just above because the copy is recompressed. A
				// stale size from the old jar would make closeEntry throw a ZipException for a
				// deflated entry.
				newJarOutputStream.putNextEntry(jarEntry);
				if (!jarEntry.isDirectory()){
					int bytesRead;
					// read returns data of the current entry only and -1 at its end. Directory
					// entries carry no data.
					while((bytesRead = jarInputStream.read(buffer)) > 0){
						newJarOutputStream.write(buffer,0,bytesRead);
					}
				}
				
				newJarOutputStream.closeEntry();
			}
			jarInputStream.close();
			return newJarOutputStream;
		}catch(Exception e){
			if (jarInputStream != null) {
				jarInputStream.close();
			}
			throw e;
		}
	}
	
	/**
	* Given a JarOutputStream and a valid file name, add that file name to this jarstream. 
	* If file name is null, or can't be added return false else true.
	* 
	* example usage: User has created vailidate.sql in /tmp/dir, want to add it to a Jar file 
	* under directory cust/migratend. 
	* 
	* JarOutputStream myStream = new JarOutputStream()
	* JarUtil util = new JarUtil()
	* JarUtilArchive.addEntryNameToJar(myStream, "cust/migtatecd/validate.sql")
	* 
	* @param jout
	* @param jarEntryName	The complete name of the file with details directory information
	* @return boolean		True if added file else false
	* @throws Exception	If in case of any error.	
	*/
	public boolean addEntryNameToJar(JarOutputStream jout, String jarEntryName) throws Exception
	{
		if (null == jout){
			CloneLogger.logTrace("CLONE-22053-TRC");
			return false;
		}
		
		// The entry has a name but no content. Putting the same name twice on one stream throws a
		// ZipException for a duplicate entry.
		if (StringUtil.isNotEmpty(jarEntryName))
		{
			jarEntryName = StringUtil.replaceFSbyJSAndAppendJS(jarEntryName, true);
			JarEntry jarEntry = new JarEntry(jarEntryName);
			jout.putNextEntry(jarEntry);
			
			jout.closeEntry();
			
			return true;
		}
		return false;
	}
	
	/**
	* Given the stream and a file name add it to the Jar stream passed. The name is generates as => 
	* archiveEntryPoint+directories_of_file + name_of_file.
	* 
	* examples
	* Input
	* 1. file => /scrath/dev/abc.txt	 archiveEntryPoint="settings/db" output= settings/db/scratch/dev/abc.txt
	* 2. file => /scratch/dev/abc.txt   archiveEntryPoint="" output= scratch/dev/abc.txt
	*  
	* @param jout 			The JarOutputStream passed in
	* @param filePath		The name of the file to be added.
	* @param archiveEntryPoint	The root directory under which the file would be added
	* @return boolean		True if added file else false
	* @throws Exception	If in case of any error.	
	*/
	public boolean addSingleFileToJar(JarOutputStream jout, String filePath, String archiveEntryPoint) throws Exception
	{
		if (jout == null)
		{
			CloneLogger.logTrace("CLONE-22053-TRC");
			return false;
		}
		
		if (! FileUtil.isAFile(filePath))
		{
			CloneLogger.logTrace("CLONE-22047-TRC",new Object[]{filePath});
			return false;
		}
		
		// The path is made canonical so that the parent computed next is a true prefix of the path
		// that addListOfFilesToJar canonicalises again.
		filePath = (new File(filePath)).getCanonicalPath();
		
		String parentFolerPath = (new File (filePath)).getParent();
		
		List<String> jar_file_include_List = new ArrayList<String>();
		
		jar_file_include_List.add(filePath);
		
		return addListOfFilesToJar(jout,parentFolerPath,jar_file_include_List,archiveEntryPoint);
	}
	
	
	/**
	* Given the stream and a directory name add all it's contents to the Jar Stream passed.
	* with top folder the deepest files of the srcDir.
	* This will add all its contents recursively
	*
	* @param jarOStream 			The JarOutputStream passed in
	* @param srcDir			The directory which is to be created in a JAR 
	* @param archiveEntryPoint	The root directory under which the file would be added
	* @return boolean		True if added file else false
	* @throws 	Exception	If in case of any error.	
	*/
	public boolean addDirToJar(JarOutputStream jarOStream,String srcDir, String archiveEntryPoint)throws Exception
	{
		if (jarOStream == null)
		{
			CloneLogger.logTrace("CLONE-22053-TRC");
			return false;
		}
		
		if (FileUtil.isDirEmpty(srcDir,true))
		{
			CloneLogger.logTrace("CLONE-22052-TRC",new Object[]{srcDir});
			return false;
		}
	
		// This is canonicalised for the same reason: addListOfFilesToJar cuts this prefix by
		// length from each canonical file path.
		srcDir = (new File(srcDir)).getCanonicalPath();
		List<String> jar_file_include_List = getListOfFilesForArchive(srcDir,null);
		
		return addListOfFilesToJar(jarOStream,srcDir,jar_file_include_List,archiveEntryPoint);
	}
	
	
	
	/**
	 * 
	 * @param jarOStream	The JarOutputStream, the fileList will be added to, under the it's archiveEntryPoint
	 * @param parentDir		The fileList -- parentDir = part of filepath + parentDir under the jar
	 * 								fileListPaths= D:/file1 			=> archiveEntryPoint="/tmp" and parentDir = ""
	 * 							the jar will have /tmp/file1
	 * 							otherwise => parentDir part will be removed from file path and archiveEntryPoint will apped the remaining path.
	 * @param fileLists		The list of file full path, to be added
	 * @param archiveEntryPoint the parent directory on the Jar where file in fillPaths will be entered.
	 *  
	 * @return false if the file list is empty else true
	 * @throws Exception
	 */
	protected boolean addListOfFilesToJar(JarOutputStream jarOStream, String parentDir, List<String> fileLists,String archiveEntryPoint) throws Exception {
		
		if (fileLists==null || fileLists.isEmpty())
		{
			CloneLogger.logTraceMessage("File list is empty.Nothing to add to the jar stream.");
			return false;
		}
		
		// A trailing separator on the prefix makes the cut leave a relative path with no leading
		// separator. For example, D:\tmp\1\2 becomes "D:\tmp\1\2\" (11 chars), and
		// D:\tmp\1\2\3\4\5 yields 3\4\5, then 3/4/5. A file outside parentDir gets the wrong
		// characters cut, or throws StringIndexOutOfBoundsException.
		if (FileUtil.isDirEmpty(parentDir,false))
			parentDir="";
		else	
			parentDir =(new File(parentDir)).getCanonicalPath()+fs;
		int parentDirLen = parentDir.length();
		
		long total_size = 0;
		for (String filePath:fileLists)
		{
			// Sizes are summed up front, including files that are later skipped as unreadable.
			// Skipped files never add to already_added, so progress may stop short of 100 percent.
			total_size = total_size + (new File(filePath)).length();
		}
		long startTime = System.currentTimeMillis();

		// Progress is reported only above 100,000,000 bytes. The size is logged in units of 10^9
		// bytes, so 250,000,000 bytes shows as 0.25.
		if (total_size > 100000000)
		{
			CloneLogger.logInfo("CLONE-21053-INFO", new Object[]{parentDir,Double.valueOf((double)total_size/1000000000)});
		}
		
		int per_completed=10; //percentage reached before the next progress message
		long already_added = 0;// bytes added so far
		
		if (StringUtil.isEmpty(archiveEntryPoint))
			archiveEntryPoint="";
		else
			archiveEntryPoint= StringUtil.replaceFSbyJSAndAppendJS(archiveEntryPoint,true);
		
		CloneLogger.logTrace("CLONE-22061-TRC",new Object[]{archiveEntryPoint});
		
		String jarEntryName=null;
		for (String filePath : fileLists)
		{
			byte[] buff = new byte[buff_len];
			int len;
			
			File file = new File(filePath);
		
			// Unreadable paths are logged and skipped rather than failing the whole archive.
			if (!file.canRead()){
				CloneLogger.logInfo("CLONE-21054-INFO",new Object[]{filePath});
				continue;
			}
			
			filePath = file.getCanonicalPath();
			
			jarEntryName = archiveEntryPoint+filePath.substring(parentDirLen);
			
			jarEntryName = jarEntryName.replace(fs,"/");// jar directories are with /
						
			if (new File(filePath).isDirectory())
			{
				// A trailing "/" is what makes JarEntry.isDirectory return true when the entry is
				// read back.
				jarEntryName+="/";
				
				JarEntry jarEntry = new JarEntry(jarEntryName);
				jarOStream.putNextEntry(jarEntry);
				jarOStream.closeEntry();
			}
			else
			{
				FileInputStream fin = new FileInputStream(filePath);
				JarEntry jarEntry = new JarEntry(jarEntryName);
			
				jarOStream.putNextEntry(jarEntry);
			
				while ( (len=fin.read(buff))>0) 
				{
					jarOStream.write(buff,0,len);
				}
				jarOStream.flush();

				jarOStream.closeEntry();
				fin.close();
				
				
			}
			
			// At most one message is logged per file. With a total of 200,000,000 and 25,000,000
			// added, per_finish is 12 > 10, so a message is logged and the threshold moves to 20.
			// A jump past several steps still advances the threshold by only 10.
			if (total_size > 100000000)
			{
				already_added+=(new File(filePath)).length();
				int per_finish = (int)(already_added *100/total_size);
				if (per_finish > per_completed)
				{
					long currentTime = System.currentTimeMillis();
					CloneLogger.logInfo("CLONE-21126-INFO", new Object[]{per_finish,((currentTime -startTime) / 1000)});
					per_completed+=10;
				}
			}
		}
		return true;
	}
	
	
	/**
	 * For calling method to add list of files to create jar.
	 * @param jarOStream 			The JarOutputStream to be archived
	 * @param fileLists				List of files to be included in this jar
	 * @param archiveEntryPoint		Path of the file under the jar archive.
	 * @return						False if the file list is empty, else true
	 * @throws Exception
	 */
	public boolean addListOfFilesAsFullPathToJar(JarOutputStream jarOStream, List<String> fileLists, String archiveEntryPoint) throws Exception{
		
		String parentDir="";
		return addListOfFilesToJar(jarOStream, parentDir, fileLists, archiveEntryPoint);
	}
	
	
	/**
	 * Just a wrapper for addListOfFilesToJar.
	 * @param jarOStream 			The JarOutputStream to be archived
	 * @param parentDir 
	 * @param fileLists				List of files to be included in this jar
	 * @param archiveEntryPoint		Path of the file under the jar archive.
	 * @throws Exception
	 */
	public boolean addListOfFilesAfterParentDirToJar(JarOutputStream jarOStream,String parentDir, List<String> fileLists, String archiveEntryPoint) throws Exception
	{
		return addListOfFilesToJar(jarOStream,parentDir,fileLists,archiveEntryPoint);
	}
	
	/**
	 * This is a generic method. Given 
	 * 1. m_sourceDirectory  	( the root directory of source). 
	 * 2. exclude_pattern_string_list ( the elements of directory under it to be excluded, they should be 
	 * defined relative to it's parent. Example input m_sourceDirectory ==== D:/a metadata
	 *                                                             exclude_pattern_string_list=====C1 , C1/C11, C1/sl1, C1/sl1/E11
	 *          *Note these will be present in metadata i.e. metadata/C1, metadata/C1/C11, metadata/C1/sl1 , metadata/C1/sl1/E11
	 * The output would be 
	 *                    D:/a/metadata/alias
	 *                    D:/a/metadata/C1 (alone)
	 *                    D:/a/metadata/C2
	 * @param m_sourceDirectory
	 * @param exclude_pattern_string_list  patterns of the files to be excluded
	 * @return
	 * @throws Exception
	 */
	private List<String> getListOfFilesForArchive(String m_sourceDirectory,List<String> exclude_pattern_string_list) throws Exception
	{
		FileListUtil fileListUtil = new FileListUtil();
		
		List<String> listOfFilesForArchive = fileListUtil.getListOfFilesTobeArchive(m_sourceDirectory, exclude_pattern_string_list,null);
		
		return listOfFilesForArchive;
	}

	/**
	 * 
	 * @param file_excludeFile_oh
	 * @return
	 * @throws Exception
	 */
	public String getExcludeFileListFromOHFile(File file_excludeFile_oh) throws Exception 
	{
		BufferedReader br = new BufferedReader(new FileReader(file_excludeFile_oh));
		String strPattern = null;
		String list_excludeFile = "";
		// Any line containing # anywhere is dropped, not just leading comments. Kept lines are
		// joined with a leading comma, so "a","b" gives ",a,b" and an empty file gives "".
		while ((strPattern = br.readLine()) != null) 
		{
		    // ignoring lines containing #
		    if ((strPattern.trim()).indexOf("#") < 0 && StringUtil.isNotEmpty(strPattern))
			list_excludeFile = list_excludeFile + "," +strPattern;
		}
		
		return list_excludeFile; 

	}
	
	/**
	 * This method is similar to addListOfFilesToJar, calling this method when file absolute path and relative path
	 * in the entryname in jar is same.
	 * 
	 * @param jarOStream 			The JarOutputStream to be archived
	 * @param parentDir 
	 * @param fileLists				List of files to be included in this jar
	 * @param archiveEntryPoint		Path of the file under the jar archive.
	 * @throws Exception
	 */
	protected boolean addListOfFilesToJar_without_canpath(JarOutputStream jarOStream, String parentDir, List<String> fileLists,String archiveEntryPoint) throws Exception {
		
		if (fileLists==null || fileLists.isEmpty())
		{
			CloneLogger.logTraceMessage("File list is empty.Nothing to add to the jar stream.");
			return false;
		}
		
		if (FileUtil.isDirEmpty(parentDir,false))
			parentDir="";
		else	
			parentDir =(new File(parentDir)).getPath()+fs;
		int parentDirLen = parentDir.length();
		
		long total_size = 0;
		for (String filePath:fileLists)
		{
			total_size = total_size + (new File(filePath)).length();
		}
		long startTime = System.currentTimeMillis();

		if (total_size > 100000000)
		{
			CloneLogger.logInfo("CLONE-21053-INFO", new Object[]{parentDir,Double.valueOf((double)total_size/1000000000)});
		}
		
		int per_completed=10; //percentage reached before the next progress message
		long already_added = 0;// bytes added so far
		
		if (StringUtil.isEmpty(archiveEntryPoint))
			archiveEntryPoint="";
		else
			archiveEntryPoint= StringUtil.replaceFSbyJSAndAppendJS(archiveEntryPoint,true);
		
		CloneLogger.logTrace("CLONE-22061-TRC",new Object[]{archiveEntryPoint});
		
		String jarEntryName=null;
		for (String filePath : fileLists)
		{
			byte[] buff = new byte[buff_len];
			int len;
			
			File file = new File(filePath);
		
			if (!file.canRead()){
				CloneLogger.logInfo("CLONE-21054-INFO",new Object[]{filePath});
				continue;
			}
			
			// getPath keeps the path as written, so parentDir and each file must be spelled the
			// same way for the length cut to line up. "." and ".." parts and links are not
			// resolved.
			filePath = file.getPath();
			
			if (new File(filePath).isDirectory()){
				// The separator is added before the replace below, so it becomes the "/" that
				// marks a directory entry.
				jarEntryName = archiveEntryPoint+filePath.substring(parentDirLen)+File.separator;
			}
			else {
				jarEntryName = archiveEntryPoint+filePath.substring(parentDirLen);
			}
			
			jarEntryName = jarEntryName.replace(fs,"/");// jar directories are with /
						
			if (new File(filePath).isDirectory())
			{
				JarEntry jarEntry = new JarEntry(jarEntryName);
				jarOStream.putNextEntry(jarEntry);
				jarOStream.closeEntry();
			}
			else
			{
				FileInputStream fin = new FileInputStream(filePath);
				JarEntry jarEntry = new JarEntry(jarEntryName);
			
				jarOStream.putNextEntry(jarEntry);
			
				while ( (len=fin.read(buff))>0) 
				{
					jarOStream.write(buff,0,len);
				}
				jarOStream.flush();

				jarOStream.closeEntry();
				fin.close();
				
				
			}
			
			if (total_size > 100000000)
			{
				already_added+=(new File(filePath)).length();
				int per_finish = (int)(already_added *100/total_size);
				if (per_finish > per_completed)
				{
					long currentTime = System.currentTimeMillis();
					CloneLogger.logInfo("CLONE-21126-INFO", new Object[]{per_finish,((currentTime -startTime) / 1000)});
					per_completed+=10;
				}
			}
		}
		return true;
	}
	
}
