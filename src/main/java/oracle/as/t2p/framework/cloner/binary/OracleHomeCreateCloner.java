/*
 * Builds the archive for one Oracle home. doClone reads the source location, archive location and
 * exclude pattern from the OracleHomeCreateClonerInfo. It checks that there is enough free space
 * for the product directories, then writes them into the inherited jar stream under
 * "oraclehomes/<actual source id>/". Last, it adds a properties file with the home name under a
 * "clone" subfolder. The entry path uses the actual source id stored in the cloner info, so
 * setSrcid_uv_act_in_ccInfo needs to store it before doClone runs. validateClonerInfoParam adds an
 * empty-source check on top of the superclass rules.
 */
package oracle.as.t2p.framework.cloner.binary;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.cloner.binary.util.JarUtilArchiveForOracleHome;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileUtil;

public class OracleHomeCreateCloner extends CreateCloner {

  public OracleHomeCreateCloner(OracleHomeCreateClonerInfo clonerInfo) {
    super(clonerInfo);
  }

  /**
   * Check prereq folder in $ORACLEHOME/oui/mw/<oracle home name>
    * @param oracleHomeLocation
   * @return
   */
  public boolean isSystemPrerequsiteFilesPresentInOH(String oracleHomeLocation) {
    CloneLogger.logTraceMessage("Checking whether system prerequisite files are present in the Oracle home or not.");
    // The path is built with the inherited separator, for example "/u01/oh1/oui/mw" on Unix.
    String oui_mw_folder = oracleHomeLocation + fs+ "oui"+fs+ "mw";
    // A home without an oui/mw folder counts as having no prerequisite files.
    if(!new File(oui_mw_folder).exists()){
      return false;
    }
    boolean isPrereqDirPresent = false;
    File[] files = new File(oui_mw_folder).listFiles();
    // The loop does not stop early, and one matching subfolder is enough. With oui/mw/a (no
    // prereq) and oui/mw/b/prereq, the result is true.
    for (File file:files){
      if(file.isDirectory() && new File(file,"prereq").exists()){
        isPrereqDirPresent = true;
      }
    }
    return isPrereqDirPresent;
  }
  
  /**
   * Sets the source id in unique value and actual source id.
   *  
    * @param homePath
   * @param homeType
   * @throws Exception
   */
  public void setSrcid_uv_act_in_ccInfo(String homePath, String homeType)
      throws Exception {
    // Only the last path element is used, so "/u01/app/oh1" gives "oh1", srcid_uv "oraclehome@oh1"
    // and srcid_actual "ORACLEHOME_NEXTGEN_<session>-oraclehome@oh1". homeType keeps the case it
    // was passed in.
    String lastFolderName = new File(homePath).getName();
    String srcid_uv = "", srcid_actual = "";
    if (homeType.equalsIgnoreCase("ORACLEHOME")) {
      srcid_uv = "oraclehome" + "@" + lastFolderName;
      CloneLogger.logTrace("CLONE-22172-TRC", new Object[] { homePath });
      srcid_actual =
          homeType + "_" + "NEXTGEN" + "_" + getClonerInfo().getSessionId() +
          "-" + srcid_uv;
    }

    // For any homeType other than ORACLEHOME, both ids remain empty strings and are still stored,
    // replacing any earlier values.
    if (getClonerInfo() != null) {
      CreateClonerInfo ccInfo = (CreateClonerInfo)getClonerInfo();
      ccInfo.setSourceIdActual(srcid_actual);
      ccInfo.setSourceIdUV(srcid_uv);
    }
  }
  /**
   * Validates the createClonerInfoParam object.
   * In addition to the super class parameters, this function checks
   * whether the source location is an empty directory.
    *
   * @return
   * @throws Exception
   */
  protected boolean validateClonerInfoParam() throws Exception {
     // The superclass checks run first; if they fail, the empty-directory check is skipped.
     if(!super.validateClonerInfoParam())
       return false;
    OracleHomeCreateClonerInfo ohccif = null;
    if (getClonerInfo() instanceof OracleHomeCreateClonerInfo) {
      ohccif = (OracleHomeCreateClonerInfo)getClonerInfo();
      String srcLoc = ohccif.getSrcLocation();
      // A source directory that FileUtil reports as empty makes validation fail. Cloner infos of
      // other types skip this check and pass.
      if(FileUtil.isDirEmpty(srcLoc,true)){
        return false;
      }
    }
    return true;
  }
 
  /**
   * Oracle home cloning.
   * @throws java.io.IOException
   */
  @Override
  public int doClone() throws IOException, Exception {
    OracleHomeCreateClonerInfo
      ohccif = (OracleHomeCreateClonerInfo)getClonerInfo();
    // Maps the boolean result to an exit-style code: 0 when the home was archived, -1 when the
    // free-space check failed. Archiving errors are thrown, not returned.
    boolean status=addOracleHomeBinariesToJarStream(ohccif.getSrcLocation(),jarOutputStream,
                                    ohccif.getArchiveLocation(),ohccif.getExcludePattern());
     if(status)
      return 0;
     else
      return -1;
  }

  /**
   * Default exclude pattern
    * @return
   */
 private String getDefaultExCludePatternString() {
    // Returns comma-separated regular expressions. On Unix, the path patterns use "/". Otherwise
    // they match literal backslashes, because each "\\\\" in the source becomes a regex-escaped
    // backslash. The last two patterns, for ".ouibak" names and "py.class" endings, are the same
    // on both platforms.
    if (CloningConstants.isUnix) {
      return "/logs/.*" + "," + "/inventory/Scripts/prereq/log/.*" + "," + "/inventory/backup/.*" + "," + 
        ".*\\.ouibak.*" + "," + ".*py\\.class";
    } else {
      return "\\\\logs\\\\.*" + "," + "\\\\inventory\\\\Scripts\\\\prereq\\\\log\\\\.*" + "," + "\\\\inventory\\\\backup\\\\.*" + "," + 
        ".*\\.ouibak.*"+","+".*py\\.class";}
  }
  
  private boolean addOracleHomeBinariesToJarStream(String oh_location, JarOutputStream jout, 
                                                   String archiveLocation,
                                                   String s_excludeFilePattern) throws IOException, 
                                                                                 Exception {
    // The size used for the space check covers only the product directories the utility reports,
    // not the whole home folder.
    List<File> prodDirs = OracleHomeUtil.getProductDirsFromOraHome(oh_location);
    long homeSize = new FileUtil().getFileSize(prodDirs);
    // Too little space at the archive location makes doClone return -1 without writing anything to
    // the stream.
    if (!checkFreeUseableSpace(archiveLocation, homeSize))
      return false;
    CreateClonerInfo createClonerInfo = (CreateClonerInfo)getClonerInfo();
    // For example, "oraclehomes/ORACLEHOME_NEXTGEN_s1-oraclehome@oh1/". The trailing separator
    // lets entry names be appended directly.
    String archiveEntryPoint = "oraclehomes" + fs+createClonerInfo.getSourceIdActual()+
      fs;
    CloneLogger.logTrace("CLONE-22010-TRC", new Object[] { archiveEntryPoint });
    CloneLogger.logInfo("CLONE-21016-INFO", new Object[] { oh_location });
    // Always null in this method, so no override pattern reaches the archiver.
    String excludePattenOverRideAsCommaSeparated = null;
    CloneLogger.logTraceMessage("prodDirs for archives = " + prodDirs);
    // User patterns are kept and the defaults appended, so " /tmp/.* " becomes
    // "/tmp/.*,/logs/.*,..." on Unix. An empty input uses the defaults alone.
    if (StringUtil.isEmpty(s_excludeFilePattern))
      s_excludeFilePattern = getDefaultExCludePatternString();
    else
      s_excludeFilePattern = s_excludeFilePattern.trim() + "," + getDefaultExCludePatternString();
    CloneLogger.logTraceMessage("Exclude file pattern =" + s_excludeFilePattern);
    try{
        new JarUtilArchiveForOracleHome().addOracleHomeToArchive(jout, new File(oh_location), 
                                   prodDirs, archiveEntryPoint, 
                                   s_excludeFilePattern, excludePattenOverRideAsCommaSeparated);
    }catch(Exception ex){
      CloneLogger.logErrorCauseAction("CLONE-20236");
      CloneLogger.printStackTraceAndLocalMsg(ex);
      throw ex;
    }
      
     CloneLogger.logTraceMessage("Creating Oracle home information file and including in archive.");
    // The info file goes under "<entry point>clone/", next to the archived binaries.
    String archiveEntryPoint_cln = archiveEntryPoint + "clone"+fs;
    createAndIncludeOhInfoFile(oh_location,archiveEntryPoint_cln, jout);

    CloneLogger.logInfo("CLONE-21017-INFO", new Object[] { oh_location });
    return true;
  }
  
  /**
   * Writes a properties file to a fixed name in the temporary location and adds it to the archive.
   * Each failure here is swallowed or only traced, so a missing home name never stops archive
   * creation.
   */
  private void createAndIncludeOhInfoFile(String oracleHome, String archiveEntryPoint, JarOutputStream jout){
    File temp=null;
    PrintWriter pw=null; 
    try {
      String tempFilePath =
        CloningConstants.TEMP_LOCATION + fs+"OracleHomeInfoForCloning.properties";
      temp=new File(tempFilePath);
      pw =new PrintWriter(new FileWriter(temp));
      Properties p=new Properties();  
      String invPtrLoc = "";
      // On Unix, an oraInst.loc inside the home is used as the inventory pointer. Otherwise an
      // empty pointer is passed to the inventory lookup.
      if(CloningConstants.isUnix && new File(oracleHome + File.separator + "oraInst.loc").exists()){
        invPtrLoc = oracleHome + File.separator + "oraInst.loc";
      }
      String ohName = OracleHomeUtil.getOracleHomeNameForOracleHomeFromInventory(oracleHome, invPtrLoc);
      CloneLogger.logTraceMessage("Oracle home name from central inventory ="+ohName);
      if(StringUtil.isNotEmpty(ohName))
       p.put("ORAHOMENAME", ohName);
      // The properties are written only when a home name was found. FileWriter has already created
      // the file, though, so an empty file is still archived when no name is known.
      if(!p.isEmpty()) 
        p.store(pw, "");
    } catch (Exception e) {
       //ignore and continue.
    } finally {
      if(pw !=  null) {
        pw.flush();pw.close();
      }
    }
    // Skips archiving only when the file was never created, for example when opening the writer
    // failed.
    if(temp ==  null || !temp.exists()) return; 
    try{
      new JarUtilArchiveForOracleHome().archiveSingleFile(temp, temp.getParent(), jout, archiveEntryPoint);
    }catch(Exception e){
      CloneLogger.logTraceMessage("Unable to include "+temp+" to archive.");
     }finally{
        // The temporary file is deleted whether or not adding it to the archive succeeded.
        FileUtil.deleteFile(temp,true);
    }
  }
 

}
