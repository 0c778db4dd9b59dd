package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * One instance accumulates state across parse calls and never resets it. Parsing several files
 * merges them into the same maps, and for a duplicate user-visible id the last line read wins.
 */
public class SourceidUtil
	{
		//Display of actual source ID is confusing as they are machine generated Ids.
		//So we display uv_srcids only. 
		private StringBuffer sb_uv_srcid = new StringBuffer(20);
			
		//cloning_oracle_home_1===ORACLEHOME_OraDb11g_home1_CLONE_ALL
		//maps user visible srcid to actual srcid
		private Map<String,String> uv_SrcId_act_SrcId = new HashMap<String, String>();
				
		private Map<String, String> uv_SrcId_homeLocation = new HashMap<String, String>();
		
		private Map<String, String> uv_SrcId_homeSize = new HashMap<String, String>();
		
		//stores boolean value of whether Prereq SysFiles present in Home or not.
		private Map<String,String> uv_SrcId_prereqPresent = new HashMap<String, String>();
						
		/**
		 * The counters are never reset, so numbering continues if the display text is built again.
		 * sb_uv_srcid likewise only ever grows.
		 */
		private int oracleHomeCount = 0;
		
		private int componentCount = 0;
		
		private boolean archiveContainsOracleHome = false;
		
		private String sourceMiddlewareHomeLocation = null;
		
		private boolean archivePluginOracleHomes = false;
		
		//It is the main API of the class which can be used to obtain all the information about the src_ids present inside the archive.
		//Each srcid has 2 part. One is user visible srcid uv_srcid and actual srcid.
		//In order to map user selected srcid with the actual srcid one map uv_SrcId_act_SrcId is created in parseSourceIdFile. 
		public void listSourceIds(String s_archiveLocation) throws IOException,Exception{
			// The archive type is decided only by entry names; see isItHomeArchive.
			boolean isItHomeArchive = isItHomeArchive(s_archiveLocation);
			if(isItHomeArchive){
				//the oracle home archive is directly passed to all the methods
				setSourceIdsForHomeArchive(s_archiveLocation);
			}else{
				setSourceIdsForFrameworkArchive(s_archiveLocation);
			}
			if(sb_uv_srcid!=null){
				CloneLogger.logTraceMessage(sb_uv_srcid.toString());
				//done deliberately on STDOUT.
				System.out.println(sb_uv_srcid.toString());
			}
		}
		
		/**
		 * For home archive it shall parse the srcid file of the archive
		 * @param s_archiveLocation
		 * @throws IOException
		 */
		public void setSourceIdsForHomeArchive(String s_archiveLocation) throws IOException{
			if(!FileUtil.isAFileAndNonZeroSize(s_archiveLocation)){
				CloneLogger.logTraceMessage("Archive file is invalid.");
				return;
			}
			parseSourceidFileForHomeArchive(s_archiveLocation);
		}
		
		/**
		 * For Fwk archive it shall parse the srcid files of the archive
		 * @param s_archiveLocation
		 * @throws Exception
		 */
		public void setSourceIdsForFrameworkArchive(String s_archiveLocation) throws Exception{
			if(!FileUtil.isAFileAndNonZeroSize(s_archiveLocation)){
				CloneLogger.logErrorCauseAction("CLONE-20203", null,new Object[]{s_archiveLocation},null);
			}
			parseSourceidFilesForFrameworkArchive(s_archiveLocation);
		}
		
		/**
		 * It shall parse the srcid file of the home archive <br>
		 * @param s_archiveLocation
		 * @throws IOException
		 */
		private void parseSourceidFileForHomeArchive(String s_archiveLocation) throws IOException{
			// Only the entry CLONE_ALL_SRCID_MAP_FILE is extracted. That temporary copy is deleted
			// after parsing and display.
			String srcidFile = new JarUtil().extractJarEntryToTmpLoc(s_archiveLocation, "CLONE_ALL_SRCID_MAP_FILE");
			if(!FileUtil.isAFileAndNonZeroSize(srcidFile)){
				CloneLogger.logTraceMessage("Unable to get sourceid file from the archive.");
				return;
			}
			parseSourceIdFile(srcidFile);
			// This must follow parsing because it iterates uv_SrcId_act_SrcId.
			setSourceIdForDisPlay();
			FileUtil.deleteDir(srcidFile);
			CloneLogger.logTraceMessage(" uv_SrcId_act_SrcId = "+uv_SrcId_act_SrcId);
			if(uv_SrcId_homeLocation!=null && uv_SrcId_homeLocation.size()>0){
				CloneLogger.logTraceMessage(" uv_SrcId_homeLocation = "+uv_SrcId_homeLocation);
			}
			if(uv_SrcId_homeSize!=null && uv_SrcId_homeSize.size()>0){
				CloneLogger.logTraceMessage(" uv_SrcId_homeSize = "+uv_SrcId_homeSize);
			}
		}
		
		
		/**
		 * The srcid files are extracted to a folder named <current time>_sourceidFiles under java.io.tmpdir
		 * @param s_archiveLocation
		 * @throws Exception
		 */
		private void parseSourceidFilesForFrameworkArchive(String s_archiveLocation) throws Exception{
			String temp_loc_for_srcidFiles = System.getProperty("java.io.tmpdir")+File.separator+System.currentTimeMillis()+"_sourceidFiles";
			new File(temp_loc_for_srcidFiles).mkdirs();
			new JarUtil().extractJar_srcid_searchString(s_archiveLocation,"CLONE_ALL_SRCID_MAP_FILE","", temp_loc_for_srcidFiles);
			File[] srcidFiles = new File(temp_loc_for_srcidFiles).listFiles();
			//Parse each srcid file
			for(File srcidFile:srcidFiles){
				parseSourceIdFile(srcidFile.getCanonicalPath());
			}
			// The display is built once after all files are read, so numbering runs across all of
			// them.
			setSourceIdForDisPlay();
			for(File srcidFile:srcidFiles){
				srcidFile.delete();
			}
			new File(temp_loc_for_srcidFiles).delete();
		}

		
		/**
		 * It populate the map uv_SrcId_act_SrcId with the user_visible_srcid and actual-srcid . Ex: cloning_oracle_home_1===ORACLEHOME_OraDb11g_home1_CLONE_ALL<br>
		 * This API is not static by intent as consumers of this API must be holding instance of SourceidUtil to get the required information
		 * from its parsing<br>
		 * Lines whose value has no '=', such as version information, are skipped.<br>
		 * @param srcidFile
		 * @throws IOException
		 */
		public void parseSourceIdFile(String srcidFile) throws IOException{
			if(!FileUtil.isAFileAndNonZeroSize(srcidFile)){
				CloneLogger.logTraceMessage("Sourceid file is invalid.");
				return;
			}
			BufferedReader br = new BufferedReader(new FileReader(srcidFile));
			String line=null;
			while((line=br.readLine())!=null){
				line=line.trim();
				if(line.indexOf("===")<0){
					continue;
				}
				//Format of the entries:
				//SOURCEID===user_visible_srcid=actual_srcid
				//LOCATION===user_visible_home_srcid=location
				//SIZE===user_visible_home_srcid=size

				CloneLogger.logTraceMessage("Sourceid line entry = "+line);
				// Example: SOURCEID===cloning_oracle_home_1=ORACLEHOME_OraDb11g_home1_CLONE_ALL
				// gives the type SOURCEID and the value
				// cloning_oracle_home_1=ORACLEHOME_OraDb11g_home1_CLONE_ALL.
				String[] line_split = line.split("===");
				if(line_split.length<2){
					continue;
				}
				String type= line_split[0].trim();
				String srcidUV_typeValue = line_split[1].trim();
				
				// Flag entries carry no '=' in their value, so they must be checked before the '='
				// test below would skip them.
				if(type!=null && type.indexOf("SOURCE_MIDDLEWARE_HOME_LOCATION")>=0){
					//type== SOURCE_MIDDLEWARE_HOME_LOCATION===srcidUV_typeValue
					sourceMiddlewareHomeLocation = srcidUV_typeValue;
					continue;
				}
				if(type!=null && type.indexOf("-archivePluginOracleHomes")>=0){
					archivePluginOracleHomes = true;
					continue;
				}
				if(type!=null && type.indexOf("INVENTORY_XML_PRESENT_IN_ARCHIVE")>=0){
					//type== INVENTORY_XML_PRESENT_IN_ARCHIVE===srcidUV_typeValue
					CommandLineParam.setInventoryXmlFilePresentInArchive(true);
					continue;
				}
				
				
				// A value that starts with '=' has an empty user-visible id and is skipped as
				// well.
				if(srcidUV_typeValue.indexOf("=")<1){
					//Then that would be version information
					continue;
				}
				// Only the text up to the next '=' is kept, so any later part of a value
				// containing '=' is dropped.
				String[] srcid_arr_uv_act = srcidUV_typeValue.split("=");
				if(srcid_arr_uv_act.length<2){
					continue;
				}
				String srcid_uv= srcid_arr_uv_act[0].trim();
				String type_value= srcid_arr_uv_act[1].trim();
				
				// Types not listed here are silently ignored.
				if(type.startsWith("SOURCEID")){
					uv_SrcId_act_SrcId.put(srcid_uv, type_value);
					continue;
				}
				if(type.startsWith("LOCATION")){
					uv_SrcId_homeLocation.put(srcid_uv, type_value);
					continue;
				}
				if(type.startsWith("SIZE")){
					uv_SrcId_homeSize.put(srcid_uv, type_value);
					continue;
				}
				if(type.startsWith("IS_OH_HAS_SYSPREREQ_FILES")){
					uv_SrcId_prereqPresent.put(srcid_uv, type_value);
					continue;
				}
			}
			br.close();
		}
		
		/**
		 * uv_SrcId_act_SrcId must be initialized first
		 */
		private void setSourceIdForDisPlay(){
			// HashMap order is unspecified, so the display numbering follows no sort order.
			Iterator<String> all_uv_srcid_it = uv_SrcId_act_SrcId.keySet().iterator();
			sb_uv_srcid.append("\n");
			while(all_uv_srcid_it.hasNext()){
				String userVisibleSrcid = all_uv_srcid_it.next();
				String actualSrcid = uv_SrcId_act_SrcId.get(userVisibleSrcid);
				// Only ORACLEHOME and COMPONENT ids are counted and displayed. The home location
				// argument is null when no LOCATION entry exists for the id.
				if(actualSrcid.indexOf("ORACLEHOME")==0){
					//It is an Ohome srcid.
					oracleHomeCount ++;
					sb_uv_srcid.append(ResourceUtil.getMessage("CLONE-21040-INFO", new Object[]{oracleHomeCount,userVisibleSrcid,uv_SrcId_homeLocation.get(userVisibleSrcid)}));
					archiveContainsOracleHome=true;
				}else if(actualSrcid.indexOf("COMPONENT")==0){
					//It is a component srcid. Only user visible source id is displayed
					componentCount++;
					sb_uv_srcid.append(ResourceUtil.getMessage("CLONE-21042-INFO", new Object[]{componentCount,userVisibleSrcid}));
				}
			}
		}

		/**
		 * It obtains ORACLEHOME type from actual srcid
		 * @param actualSrcId
		 * @param uv_srcid
		 * @return
		 */
		public static String getOhTypeFromSrcId(String actualSrcId,String uv_srcid){
			//ex:fmw_1===ORACLEHOME_OraWls11gCommHome_CLONE_ALL
			//ex2: OracleHome_1===ORACLEHOME_Oid11gDbHome_CLONE_ALL
			if(StringUtil.isEmpty(actualSrcId)){
				return null;
			}
			String ohType = null;
			if(actualSrcId.startsWith("ORACLEHOME")){
				// For ORACLEHOME_OraWls11gCommHome_CLONE_ALL, stripping the prefix leaves
				// OraWls11gCommHome_CLONE_ALL, and cutting at _CLONE leaves OraWls11gCommHome. The
				// value must contain _CLONE, otherwise substring throws.
				String str1 = actualSrcId.substring(("ORACLEHOME"+"_").length());
				ohType = str1.substring(0,str1.indexOf("_CLONE"));
			}
			return ohType;
		}
		
		/**
		 * It decides whether supplied archive is framework archive or oracle-home archive, by looking for an entry
		 * whose name starts with oraclehomes.
		 * @param archiveLocation
		 * @return
		 * @throws IOException
		 */
		private boolean isItHomeArchive(String archiveLocation) throws IOException{
			JarInputStream jarInputStream=null;
			boolean isItHomeArchive = false;
			try{
				// Entries are read in sequence until the first oraclehomes entry is found, so a
				// framework archive is read to its end.
				jarInputStream=   new JarInputStream(new FileInputStream(archiveLocation));
				
				JarEntry jarEntry = null;
				while((jarEntry = jarInputStream.getNextJarEntry())!=null){
					String entryName = jarEntry.getName();
					if(entryName==null){
						continue;
					}
					if(entryName.startsWith("oraclehomes")){
						//Home archive entry names start with oraclehomes
						isItHomeArchive=true;
						break;
					}
				}
			}finally{
				if(jarInputStream!=null){
					jarInputStream.close();
				}
			}
			return isItHomeArchive;
		}
		
	
		/**
		 * It takes actual source_id. Ex: COMPONENT-OraMapViewerHome1_OracleHome_1_CLONE_ALL<br>
		 * @param actualSrcid
		 * @return 
		 */
		public String getComponentTypeFromActualSrcId(String actualSrcid){
			
			if(StringUtil.isEmpty(actualSrcid)){
				return null;
			}
			//For components sourceid entry is like COMPONENT-OraMapViewerHome1_OracleHome_1_CLONE_ALL
			//So split it to get the pure component type 
			if(actualSrcid.startsWith("COMPONENT")){
				CloneLogger.logTraceMessage(" Actual sourceid ="+actualSrcid);
				// COMPONENT-OraMapViewerHome1_OracleHome_1_CLONE_ALL gives the prefix
				// COMPONENT-OraMapViewerHome1, and then OraMapViewerHome1. The hyphen is optional.
				// An id without '_' returns null.
				if(actualSrcid.indexOf("_")>0){
					String actual_srcid_prefix = actualSrcid.substring(0, actualSrcid.indexOf("_"));
					String componentType = actual_srcid_prefix.replaceFirst("COMPONENT-?", "");
					CloneLogger.logTraceMessage(" ComponentType="+componentType);
					return componentType;
				}
			}else{
				CloneLogger.logTraceMessage(" Actual sourceid ="+actualSrcid+" does not begin with "+"COMPONENT");
			}
			//srcid of the type other than component. In that case utility is returning null;
			return null;
		}
		
		//It returns the map of user visible srcid and its corresponding actual srcid
		public  Map<String,String> getUv_SrcId_act_SrcId(){
			// The getters return the live maps, so changes made by a caller change this instance.
			return this.uv_SrcId_act_SrcId;
		}
		
		public Map<String, String> getUv_SrcId_homeLocation() {
			return uv_SrcId_homeLocation;
		}

		public StringBuffer getAllUVsrcid(){
			return this.sb_uv_srcid;
		}

		public Map<String, String> getUv_SrcId_homeSize(){
			return uv_SrcId_homeSize;
		}
		
		public boolean isArchiveContainsOracleHome(){
			return archiveContainsOracleHome;
		}
		
		/**
		 * The value is sourceMiddlewareHomeLocation read from srcid File Map. For example value can be like SOURCE_MIDDLEWARE_HOME_LOCATION===/path/to/middleware_home
		 * @return
		 */
		public String getSourceMiddlewareHomeLocation(){
			return sourceMiddlewareHomeLocation;
		}

		public boolean isArchivePluginOracleHomes(){
			return archivePluginOracleHomes;
		}

		public Map<String, String> getUv_SrcId_prereqPresent()
		{
			return uv_SrcId_prereqPresent;
		}

	}
