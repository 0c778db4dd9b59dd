package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.FileUtil;

public class FileListUtil {
	private final static String fs = File.separator ;
	private int totalFiles = 0;
	private int noReadCount = 0;
	private int symLinkCount = 0;
	private int excludedCount = 0;
    private int fileCount = 0;
    private int emptyDirCount = 0;
    private int nonEmptyDirCount = 0;
    private int notExistCount = 0;
	
    private List<String> canonical_path_not_exist = null;
    private List<String> noReadAccess = null;
    private List<String> sym_link_file = null;
    
	private final void reset (){
		totalFiles = 0;
		noReadCount = 0;
		symLinkCount = 0;
		excludedCount = 0;
	    fileCount = 0;
	    emptyDirCount = 0;
	    nonEmptyDirCount = 0;
	    notExistCount = 0;
	    noReadAccess = new ArrayList<String>();
	    sym_link_file = new ArrayList<String>();
	    canonical_path_not_exist = new ArrayList<String>();
	    no_files_archive = 0 ;
	}

	private int no_files_archive=0;
	
	/**
	 * Get all files from list of directories so that they can be put in single zip file.
	 *  
	 * Files that can not be read, do not exist or are symbolic links are skipped.
	 * 
	 * @param srcFolderLoc
	 * @param excludePattenStringList
	 * @param includePatternStringList
	 * @return
	 */	
	final public List<String> getListOfFilesTobeArchive(String srcFolderLoc, List<String> excludePattenStringList, List<String>  includePatternStringList) throws Exception {
		
		reset();
		if (srcFolderLoc == null) {
			return null;
		}
		
		if (!FileUtil.isPathExist(srcFolderLoc)) {
			return null;
		}
		
		PatternUtil patternUtil = new PatternUtil();
		List<Pattern> excludePattenList = patternUtil.getPatternList(excludePattenStringList);
		List<String> excludePattenStrList = patternUtil.getPatternStringList(excludePattenStringList);
		List<Pattern> includePattenList = patternUtil.getPatternList(includePatternStringList);
		List<String> includePattenStrList = patternUtil.getPatternStringList(includePatternStringList);

		// allFiles_AfterExp_WithReadPer_TobeJar represent all file paths under
		// dir_path. If dir_path is file then only that file is return path
		List<String> allFiles_AfterExp_WithReadPer_TobeJar = getFileListToBeArchived(srcFolderLoc,
				excludePattenList, excludePattenStrList, includePattenList,  includePattenStrList);

		return allFiles_AfterExp_WithReadPer_TobeJar;
	
    }
	
    // collects the paths of all files to be archived under srcDir, recursing into sub directories
    private final List<String> getFileListToBeArchived(
    		final String m_sourceDirectory, final List<Pattern> exclude_pattern_list, 
			final List<String> exclude_pattern_string_list, final List<Pattern> include_pattern_list, 
			final List<String> include_pattern_string_list
    	) throws Exception{                        		
        	
    	List<String> allFiles_AfterExp_WithReadPer_TobeJar = new ArrayList<String>();
        File[] fileLists = null;
        if(StringUtil.isNotEmpty(m_sourceDirectory) && FileUtil.isAFile(m_sourceDirectory, false)){
      	  fileLists = new File[]{new File(m_sourceDirectory)};
        }else {
	    	if(FileUtil.isDirEmpty(m_sourceDirectory, true)){
	    		return null;
	      }
	      	fileLists = new File(m_sourceDirectory).listFiles();        	
	    }
        
        totalFiles = totalFiles +fileLists.length ;
        
        String canonical_filePath = null;
        String absolute_filePath = null;
		for (File file : fileLists) {
			canonical_filePath = file.getCanonicalPath();
			absolute_filePath = file.getAbsolutePath();
			
	        if (!new File(canonical_filePath).exists()) { // e.g. broken symbolic link
	        	canonical_path_not_exist.add( " absolute path  = " + absolute_filePath );
	        	notExistCount++;
	        	continue;
	        }else if (!file.canRead()) {
	        	noReadAccess.add(file.getAbsolutePath());
				noReadCount++;
				continue;
	        }else if ( (CloningConstants.isWindows && !canonical_filePath.equalsIgnoreCase(absolute_filePath)) || 
	        		(CloningConstants.isUnix && !canonical_filePath.equals(absolute_filePath)   ) ){
	        	symLinkCount = symLinkCount + 1;
	        	sym_link_file.add(absolute_filePath +"  "+ "->" +"  "+ canonical_filePath);
	    		continue;	
	        }
	        
	        // Now path is not symbolic link. 
	        // allFiles_AfterExp_WithReadPer_TobeJar always contains canonical paths
	        // 1st check if file should be included
	        // Always make / for path divider. This is necessary to make user provide path in 
	        // single fashion for inculding and excluding pattern in ops configuration
	        canonical_filePath = canonical_filePath.replace(fs, "/");
	        boolean isFileToBeExclude = !willInclude ( canonical_filePath,  exclude_pattern_list ,
			exclude_pattern_string_list ,  include_pattern_list ,  include_pattern_string_list );
	        if(isFileToBeExclude){
	        	CloneLogger.logTrace("CLONE-22062-TRC", new Object[]{ ++excludedCount , canonical_filePath});
	        	continue; // this allows it to escape
	        }else if (!isFileToBeExclude ){
	      	  
	        	allFiles_AfterExp_WithReadPer_TobeJar.add(canonical_filePath);
	        	// increase count
	        	if ( file.isFile() ){
	        	    fileCount++;
	        		continue; //It is file so no need to call recursively   		  
	        	}
	        	if ( file.isDirectory() ){			      
		        	File[] files_under_dir = file.listFiles();	        	
		        	if ( files_under_dir.length == 0 ){
		        		emptyDirCount ++;
					}else{
						nonEmptyDirCount ++;	
						allFiles_AfterExp_WithReadPer_TobeJar.addAll(getFileListToBeArchived(canonical_filePath,	
							exclude_pattern_list , exclude_pattern_string_list , include_pattern_list , include_pattern_string_list ));
					}
	      	  
	        	}
	        }
        }
		
      	return allFiles_AfterExp_WithReadPer_TobeJar;
    }
	    
    
    private final boolean willInclude(
    		final String canonical_filePath,final List<Pattern> exclude_pattern_list, 
			final List<String> exclude_pattern_string_list, final List<Pattern> include_pattern_list, 
			final List<String> include_pattern_string_list ){
    	// 1st check if file should be included
        
		if( exclude_pattern_list==null || exclude_pattern_list.isEmpty() ){
			if( include_pattern_list==null || include_pattern_list.isEmpty()){
				return true; // user want to archive whole dir structure
			}else {
				    boolean include_matching = new PatternUtil().isStringMachingWithPattern(canonical_filePath, include_pattern_list,
							include_pattern_string_list);
				    
				    return include_matching;
			  }
		  }else {
	        boolean exclude_matching = new PatternUtil().isStringMachingWithPattern(canonical_filePath, exclude_pattern_list,
					exclude_pattern_string_list);

	        if (exclude_matching) {
	            return !exclude_matching;
	        } else { // not matched with exclude list then check include list
	            if (include_pattern_list == null || include_pattern_list.isEmpty()) {
	                return true; // as user just want to exclude
	            } else { // check include
	                boolean include_matching = new PatternUtil()
					.isStringMachingWithPattern(canonical_filePath, include_pattern_list,
							include_pattern_string_list);
	                return include_matching;
	            }
	        }
	  }	          
    }

	
    
    
	public final int getI1() {
		return totalFiles;
	}

	public final int getI2() {
		return noReadCount;
	}

	public final int getI3() {
		return symLinkCount;
	}

	public final int getI5() {
		return excludedCount;
	}

	public final int getI6() {
		return fileCount;
	}

	public final int getI7() {
		return emptyDirCount;
	}

	public final int getI8() {
		return nonEmptyDirCount;
	}

	public final int getI9() {
		return notExistCount;
	}

	public final List<String> getCanonical_path_not_exist() {
		return canonical_path_not_exist;
	}

	public final List<String> getNoReadAccess() {
		return noReadAccess;
	}

	public final List<String> getSym_link_file() {
		return sym_link_file;
	}

	final public List<String> getFileListNotToBeArchived(
			String srcFolderLoc, List<String> excludePattenStringList,
			List<String> includePatternStringList) throws Exception {
		reset();
		if (srcFolderLoc == null) {
			return nullList;
		}

		if (!FileUtil.isPathExist(srcFolderLoc)) {
			return nullList;
		}

		PatternUtil patternUtil = new PatternUtil();
		List<Pattern> excludePattenList = patternUtil.getPatternList(excludePattenStringList);
		List<String> excludePattenStrList = patternUtil.getPatternStringList(excludePattenStringList);
		List<Pattern> includePattenList = patternUtil.getPatternList(includePatternStringList);
		List<String> includePattenStrList = patternUtil.getPatternStringList(includePatternStringList);

		List<String> allFiles_AfterExp_WithReadPer_NotTobeJar = getFileListNotToBeArchived(
				new File(srcFolderLoc), excludePattenList, excludePattenStrList,
				includePattenList, includePattenStrList);

		return allFiles_AfterExp_WithReadPer_NotTobeJar;
	}

	// collects the paths of all files not to be archived under srcDir, recursing into sub directories
	@SuppressWarnings("unused")
	private final List<String> getFileListNotToBeArchived(File m_sourceDirectory,
			final List<Pattern> exclude_pattern_list, final List<String> exclude_pattern_string_list,
			final List<Pattern> include_pattern_list,
			final List<String> include_pattern_string_list) throws Exception {
		List<String> allExcludeFiles = new ArrayList<String>();
		File[] fileLists = null;
		if ((m_sourceDirectory != null)
				&& ((m_sourceDirectory.isFile()))) {
			fileLists = new File[] { m_sourceDirectory };
		} else {
			if (FileUtil.isDirEmpty(m_sourceDirectory, true)) {
				return nullList;
			}
			fileLists = m_sourceDirectory.listFiles();
		}
		totalFiles = totalFiles + fileLists.length;
		for (File file : fileLists) {
			if (!new File(file.getCanonicalPath()).exists()) { // for symbolic
																// link we get
																// false
				canonical_path_not_exist.add(" absolute path  = "
						+ file.getAbsolutePath());
				notExistCount++;

				// since it does not exist, adding its abs path to
				// allExcludeFiles
				allExcludeFiles.add(file.getAbsolutePath());
				continue;
			} else if (!file.canRead()) {
				noReadAccess.add(file.getAbsolutePath());
				allExcludeFiles.add(file.getAbsolutePath());
				noReadCount++;
				continue;
			} else if (CloningConstants.isUnix
					&& !file.getCanonicalPath().equals(file.getAbsolutePath())) {
				// checking whether it is symbolic link or not
				symLinkCount = symLinkCount + 1;
				sym_link_file.add(file.getAbsolutePath() + " " + "->" + " "
						+ file.getCanonicalPath());
				allExcludeFiles.add(file.getAbsolutePath()); // since it
																// is a sym
																// link,adding
																// its abs path
																// to
																// allExcludeFiles
				continue;
			}
			// Now path is not symbolic link.
			// 1st check if file should be included

			boolean isFileToBeExclude = !willIncludeFile(file,
					exclude_pattern_list, exclude_pattern_string_list,
					include_pattern_list, include_pattern_string_list);
			if (isFileToBeExclude) {
				CloneLogger.logTrace("CLONE-22062-TRC",
						new Object[] { ++excludedCount,
								file.getCanonicalPath() }); 
				allExcludeFiles.add(file.getAbsolutePath()); // since file
																// is excluded,
																// adding its
																// abs path to
																// allExcludeFiles
				continue; // this allows it to escape
			} else if (!isFileToBeExclude) {
				no_files_archive++;
				if (file.isFile()) {
					fileCount++;
				}
				if (file.isDirectory()) {
					File[] files_under_dir = file.listFiles();
					if (files_under_dir.length == 0) {
						emptyDirCount++;
					} else {
						nonEmptyDirCount++;
						allExcludeFiles.addAll(getFileListNotToBeArchived(file,
								exclude_pattern_list,
								exclude_pattern_string_list,
								include_pattern_list,
								include_pattern_string_list));
					}

				}
			}
		}
		return allExcludeFiles;
	}

	private final boolean willIncludeFile(File file,
			final List<Pattern> exclude_pattern_list,
			final List<String> exclude_pattern_string_list,
			final List<Pattern> include_pattern_list,
			final List<String> include_pattern_string_list) throws IOException {
		// 1st check if file should be included
		if (file == null) {
			return false;
		} else {
			if ((exclude_pattern_list == null)
					|| (exclude_pattern_list.isEmpty())) {
				if ((include_pattern_list == null)
						|| (include_pattern_list.isEmpty())) {
					return true; // user want to archive whole directory
									// structure
				} else {
					String canonical_filePath = file.getCanonicalPath();
					canonical_filePath = canonical_filePath.replace(fs, "/");
					boolean include_matching = new PatternUtil()
							.isStringMachingWithPattern(canonical_filePath,
									include_pattern_list,
									include_pattern_string_list);
					return include_matching;
				}
			} else {
				String canonical_filePath = file.getCanonicalPath();
				canonical_filePath = canonical_filePath.replace(fs, "/");
				boolean exclude_matching = new PatternUtil()
						.isStringMachingWithPattern(canonical_filePath,
								exclude_pattern_list,
								exclude_pattern_string_list);

				if (exclude_matching) {
					return !exclude_matching;
				} else { // not matched with exclude list then check include
							// list
					if ((include_pattern_list == null)
							|| (include_pattern_list.isEmpty())) {
						return true; // as user just want to exclude
					} else { // check include
						boolean include_matching = new PatternUtil()
								.isStringMachingWithPattern(canonical_filePath,
										include_pattern_list,
										include_pattern_string_list);
						return include_matching;
					}
				}
			}
		}
	}

	static private final List<String> nullList = null;

	public int getNo_files_archive() {
		return no_files_archive;
	}
	
	/**
	 * @param dirName
	 * @param fileNameEndWith
	 * @param recursively
	 * @return
	 */
	public List<File> getListOfFilesOnlyFromDir(File dirName, String fileNameEndWith, boolean recursively) {
		return new oracle.as.t2p.sdk.util.FileListUtil().getListOfFilesOnlyFromDir(dirName, fileNameEndWith, recursively);
	}
	
	/**
	 * @param f
	 * @param fileNameEndWith
	 * @param recursivly
	 * @return
	 */
	public List<String> getListOfPathsFromDir(File f, String fileNameEndWith, boolean recursivly) throws IOException {
		return new oracle.as.t2p.sdk.util.FileListUtil().getListOfPathsFromDir(f, fileNameEndWith, recursivly);
	}
	
}
