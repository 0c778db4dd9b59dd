/*
 * Checks the command-line parameters of a paste operation before it runs, and returns false after
 * logging when a check fails; some archive and inventory failures throw instead.
 * applyCloneParamValidation is the entry point. For a home that is already cloned, it checks the
 * target home, the inventory and the Java vendor and version. Otherwise it checks the archive's
 * cloning-client version, reads source ids from the archive, classifies the archive as home or
 * component, copies the results into the CommandLineParam, then compares Java vendor and version
 * and runs the home-specific or component-specific checks. The instance fields carry state from
 * classification to the later steps and are never reset, so the order of calls matters.
 */
package oracle.as.t2p.framework.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.as.t2p.framework.cloner.binary.query.InventoryReader;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.framework.util.PasswordUtil;
import oracle.as.t2p.framework.util.SourceidUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.framework.validation.CloningSupportedCharValidation;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Document;

public class PasteParameterValidation
{
  /**
   * Maps each user-visible source id to its actual source id, as read from the archive by
   * SourceidUtil. The prefix of each actual id decides whether the archive is treated as a home
   * archive or a component archive.
   */
  private Map <String,String> map_uvSrcid_actSrcid = null;
  /**
   * Space requirement, prerequisite flag and home location per user-visible source id, taken from
   * SourceidUtil. setCommandLineParam hands them to CommandLineParam without changing them.
   */
  private Map <String,String> map_uvSrcid_spaceReq = null;
  private Map <String,String> map_uvSrcid_prereqPresent = null;
  private Map <String,String> map_uvSrcid_location = null;
  /**
   * Set to true when any actual source id starts with ORACLEHOME. validateTarJavaWithSrcJava reads
   * it to choose where the target Java values come from.
   */
  private boolean isHomeApplyClone = false;
  /**
   * Set to true when any actual source id starts with COMPONENT. If this and isHomeApplyClone are
   * both true, the archive is rejected as mixed.
   */
  private boolean isComponentApplyClone = false;
  /**
   * Counts the actual source ids that start with ORACLEHOME during classification; it is only ever
   * incremented.
   */
  private int cnt_OracleHome_InArchive = 0;
  /**
   * The user-visible source id chosen during classification, which setCommandLineParam later
   * passes on to CommandLineParam.
   */
  private String s_sourceid = null;
  /**
   * True once a component archive has passed validateComponentApplyCloneParam; it routes
   * applyCloneParamValidation to the pasteConfig checks.
   */
  private boolean isComponentCloning = false;
  /**
   * Component type parsed from the actual source id. It must be set before
   * validateComponentApplyCloneParam and validationForComponentApplyClone run, because both read
   * it.
   */
  private String componentTypeFromActSrcId = null;


  /**
   * Accepts the move plan path only if it is non-empty, exists, is absolute and is readable. For
   * example, a relative "plan.xml" fails even when the file exists in the working directory. On
   * failure it logs the path and returns false.
   */
  private boolean validMovePlanLocForPaste ( String movePlanLoc )
  {
    if (StringUtil.isEmpty(movePlanLoc) || !new File(movePlanLoc).exists() || !new File( movePlanLoc ).isAbsolute() || !new File(movePlanLoc).canRead())
    {
      CloneLogger.logErrorCauseAction("CLONE-20336",null,new Object[]{movePlanLoc},null);
      return false;
    }
    return true;
  }

  /**
   * Hands the selected source id and the four maps to CommandLineParam. It must run after
   * validateAndSetAsSrcIdIsDefault, because s_sourceid is only assigned there.
   */
  private void setCommandLineParam ( CommandLineParam commandLineParam )
  {
    commandLineParam.setSourceId(s_sourceid);
    commandLineParam.setMap_uvSrcid_actSrcid(map_uvSrcid_actSrcid);
    commandLineParam.setMap_uvSrcid_spaceReq(map_uvSrcid_spaceReq);
    commandLineParam.setMap_uvSrcid_location(map_uvSrcid_location);
    commandLineParam.setMap_uvSrcid_prereqPresent(map_uvSrcid_prereqPresent);
  }

  /**
   * Returns true only when every check for the chosen path passes. Exceptions from reading the
   * archive or the inventory propagate to the caller.
   */
  public boolean applyCloneParamValidation(CommandLineParam commandLineParam)throws Exception
  {

    String scriptName = commandLineParam.getScriptName();
    if (commandLineParam.isOHAlreadyCloned())
    {
      // An already-cloned home has no archive to read, so the remaining steps build a fixed source
      // id instead of reading one.
      boolean status = validateParamForPasteBinaryOHAlreadyCloned(commandLineParam);
      if (!status)
        return false;

      String srcid_uv = "oraclehome@OHAlreadyCloned";
      // The actual id is built from the session id. For session id 42 it becomes
      // "ORACLEHOME_NEXTGEN_42-oraclehome@OHAlreadyCloned".
      String srcid_actual = "ORACLEHOME_NEXTGEN"+"_"+commandLineParam.getSessionId()+"-"+srcid_uv;
      Map<String, String> uv_act_srcid = new HashMap <String, String>();
      uv_act_srcid.put(srcid_uv, srcid_actual);

      commandLineParam.setSourceId(srcid_uv);
      commandLineParam.setMap_uvSrcid_actSrcid(uv_act_srcid);

      // A Java mismatch only ends validation when isIgnoreJavaValidation refuses to override it.
      if(!validateJavaForFlexClone())
      {
        if(!isIgnoreJavaValidation())
          return false;
      }
      else
        CloneLogger.logTraceMessage("Java vendor validation passed");
      return true;
    }
    else
    {
      //validate archive version with cloningclient version jar
      String archiveLocation = CommandLineParam.getArchiveLocation();
      // The version check comes first, so an incompatible archive is rejected before its source
      // ids are read.
      boolean status_1 = validateArchiveVsCloningClientJar(archiveLocation);
      if (!status_1)
        return status_1;

      SourceidUtil sourceideUtil = new SourceidUtil();
      sourceideUtil.setSourceIdsForHomeArchive(archiveLocation);
      map_uvSrcid_actSrcid = sourceideUtil.getUv_SrcId_act_SrcId();
      map_uvSrcid_location = sourceideUtil.getUv_SrcId_homeLocation();
      map_uvSrcid_spaceReq = sourceideUtil.getUv_SrcId_homeSize();

      // A null or empty map means the archive holds no source ids, and nothing later can be
      // chosen.
      if ((map_uvSrcid_actSrcid == null || map_uvSrcid_actSrcid.isEmpty() ) || map_uvSrcid_actSrcid.size() < 1)
      {
        CloneLogger.logErrorCauseAction("CLONE-20210");
        return (false);
      }
      else
      {
        map_uvSrcid_prereqPresent = sourceideUtil.getUv_SrcId_prereqPresent();

        // Classification sets isHomeApplyClone, isComponentCloning and s_sourceid. It must run
        // before setCommandLineParam and the Java check, which read them.
        boolean status1 = validateAndSetAsSrcIdIsDefault(commandLineParam);
        if (!status1)
        {
          CloneLogger.logTraceMessage("Parameter validation and setting sourceid failed.");
          return false;
        }
        CloneLogger.logTraceMessage("Setting parameters in command line param object ...");
        setCommandLineParam(commandLineParam);

        //validate target java vendor/version with source
        if(!validateTarJavaWithSrcJava())
        {
          // As on the already-cloned path, the system property can let a Java mismatch pass.
          if(!isIgnoreJavaValidation())
            return false;
        }
        else
          CloneLogger.logTraceMessage("Java vendor validation passed");

        if (isComponentCloning)
        {
          CloneLogger.logTraceMessage("Performing some more validation specific to pasteConfig operation ...");
          // A null script name skips this check. Any other script name must match pasteConfig,
          // ignoring case.
          if (  scriptName != null && !scriptName.equalsIgnoreCase("pasteConfig"))
          {
            CloneLogger.logErrorCauseAction("CLONE-20357",null,null,new Object[]{"pasteConfig"});
            return false;
          }
          CloneLogger.logTraceMessage("Performing some more parameter validation ...");
          boolean status = validationForComponentApplyClone(commandLineParam);
          if (!status)
            CloneLogger.logTraceMessage("Parameter validation failed.");
          return (status);
        }
        else
        {
          CloneLogger.logTraceMessage("Performing some more validation specific to pasteBinary operation ...");
          // Home archives are accepted only for pasteBinary, or when no script name is given.
          if (  scriptName != null && !scriptName.equalsIgnoreCase("pasteBinary"))
          {
            CloneLogger.logErrorCauseAction("CLONE-20357",null,null,new Object[]{"pasteBinary"});
            return false;
          }
          boolean status = validationForHomeApplyClone(commandLineParam);
          if (!status)
            CloneLogger.logTraceMessage("Parameter validation failed.");
          return (status);
        }
      }
    }
  }

  /**
   * Called only after a Java check has failed. It returns true, which lets validation go on, only
   * when the system property t2p.ignoreJavaVendorValidation equals "true" in any case. Otherwise
   * it logs an error and returns false.
   */
  private boolean isIgnoreJavaValidation()
  {
    CloneLogger.logTraceMessage("Java vendor validation status was false.");
    String ignoreJavaValidation = System.getProperty("t2p.ignoreJavaVendorValidation");
    if((ignoreJavaValidation != null) && (ignoreJavaValidation.equalsIgnoreCase("true")))
    {
      CloneLogger.logTraceMessage("Ignoring Java vendor validation as the t2p.ignoreJavaVendorValidation system property is set to true");
      return true;
    }
    else
    {
      CloneLogger.logErrorCauseAction("CLONE-20648");
      return false;
    }
  }

  /**
   * Compares the Java vendor and version recorded in the target home's product properties with the
   * running JVM's java.vm.vendor and java.version. If that properties file is absent, the check
   * passes.
   */
  private boolean validateJavaForFlexClone() throws Exception
  {
    MWHomeUtil mwHomeUtil = new MWHomeUtil();

    //Check if the Oracle Home is a standalone setup. If it is, no need to do java vendor validation
    if(!mwHomeUtil.isWLSProductPropExists(CommandLineParam.getTargetOracleHomeLoc()))
    {
      CloneLogger.logTraceMessage("Oracle Home already cloned is a standalone setup and hence no Java vendor/version validation is required.");
      return true;
    }

    String srcJavaVendor = mwHomeUtil.getJavaVendorFromProductProp(CommandLineParam.getTargetOracleHomeLoc());
    String srcJavaVersion = mwHomeUtil.getJavaVersionFromProductProp(CommandLineParam.getTargetOracleHomeLoc());
    String tarJavaVendor = System.getProperty("java.vm.vendor");
    String tarJavaVersion =System.getProperty("java.version");

    // The vendor match ignores case. A null JVM vendor counts as a mismatch.
    if((tarJavaVendor != null) && (tarJavaVendor.equalsIgnoreCase(srcJavaVendor)))
    {
      //Check if target java version is set
      if (StringUtil.isNotEmpty(tarJavaVersion))
      {
        //Check if source java version is set and is in acceptable format
        if (StringUtil.isEmpty(srcJavaVersion))
        {
          CloneLogger.logTraceMessage("Missing java version property in already cloned Oracle Home wls's .product.properties file");
          return false;
        }
        else if (tarJavaVersion.length() >= 3 && srcJavaVersion.length() >= 3)
        {
          // Only the first three characters are compared. For example, "1.8.0_291" against
          // "1.8.0_202" gives "1.8" for both and passes, while "11.0.2" against "1.8.0" gives
          // "11." against "1.8" and fails.
          String tarMajVersion = tarJavaVersion.substring(0,3);
          String srcMajVersion = srcJavaVersion.substring(0,3);
          if(!tarMajVersion.equalsIgnoreCase(srcMajVersion))
          {
            CloneLogger.logTraceMessage("Java version is different from source to target. Already cloned Oracle Home's java major version was " + srcMajVersion + " and target java major version is "+ tarMajVersion);
            return false;
          }
        }
        else
        {
          CloneLogger.logTraceMessage("Java version is not present in a valid format. Already cloned Oracle Home's java version was " + srcJavaVersion + " and target java version is "+ tarJavaVersion);
          return false;
        }
      }
      else
      {
        CloneLogger.logTraceMessage("Unable to identify target java version");
        return false;
      }
    }
    else
    {
      CloneLogger.logTraceMessage("Java vendor is different from source to target. Already cloned Oracle Home's java vendor was " + srcJavaVendor + " and target java vendor is "+ tarJavaVendor);
      return false;
    }
    return true;
  }

  /**
   * Takes the source Java vendor and version from the SRC_JAVA_VENDOR and SRC_JAVA_VERSION
   * manifest attributes. For a home archive the target values come from the running JVM; otherwise
   * they come from the target home's product properties. It then applies the same vendor and
   * major-version test as validateJavaForFlexClone. A missing manifest throws
   * IllegalStateException instead of returning false.
   */
  private boolean validateTarJavaWithSrcJava() throws Exception
  {
    String archLoc = CommandLineParam.getArchiveLocation();
    JarInputStream jis = new JarInputStream(new FileInputStream(new File(archLoc)));
    Manifest manifest = jis.getManifest();
    String srcJavaVendor = null;
    String srcJavaVersion = null;
    String tarJavaVendor = null;
    String tarJavaVersion = null;

    if(manifest != null)
    {
      Attributes attributes = manifest.getMainAttributes();
      srcJavaVendor = attributes.getValue("SRC_JAVA_VENDOR");
      srcJavaVersion = attributes.getValue("SRC_JAVA_VERSION");
      CloneLogger.logTraceMessage("Java vendor on the source env was:" + srcJavaVendor);
      CloneLogger.logTraceMessage("Java version on the source env was:" + srcJavaVersion);

      //Home archives without source java information need no java validation
      if (isHomeApplyClone && srcJavaVendor == null && srcJavaVersion == null)
        return true;
    }
    else
    {
      CloneLogger.logTraceMessage("Manifest file is missing from the archive. Make sure the archive is valid.");
      throw new IllegalStateException("Manifest file is not present inside the archive.");
    }

    if (isHomeApplyClone)
    {
      //Target java vendor/version come from the running JVM
      tarJavaVendor = System.getProperty("java.vm.vendor");
      tarJavaVersion =System.getProperty("java.version");
      CloneLogger.logTraceMessage("From system properties,the value of java.vm.vendor property is = " + tarJavaVendor);
      CloneLogger.logTraceMessage("From system properties,the value of java.version property is = " + tarJavaVersion);
    }
    else
    {
      MWHomeUtil mwHomeUtil = new MWHomeUtil();

      //Check if domain is a standalone setup. If it is, no need to do java vendor validation
      if(!mwHomeUtil.isWLSProductPropExists(CommandLineParam.getTargetOracleHomeLoc()))
      {
        if(srcJavaVendor == null || srcJavaVersion == null)
        {
          CloneLogger.logTraceMessage("Target domain is a standalone setup and hence no Java vendor/version validation is required.");
          return true;
        }
        CloneLogger.logTraceMessage("Target oracle home is missing wls .product.properties file");
        return false;
      }

      tarJavaVendor = mwHomeUtil.getJavaVendorFromProductProp(CommandLineParam.getTargetOracleHomeLoc());
      tarJavaVersion = mwHomeUtil.getJavaVersionFromProductProp(CommandLineParam.getTargetOracleHomeLoc());
    }

    // A null source vendor never equals the target vendor, so an archive without SRC_JAVA_VENDOR
    // fails here.
    if((tarJavaVendor != null) && (tarJavaVendor.equalsIgnoreCase(srcJavaVendor)))
    {
      //Check if target java version is set
      if (StringUtil.isNotEmpty(tarJavaVersion))
      {
        //Check if source java version is set and is in acceptable format
        if (StringUtil.isEmpty(srcJavaVersion))
        {
          CloneLogger.logTraceMessage("Missing java version property in manifest file");
          return false;
        }
        else if (tarJavaVersion.length() >= 3 && srcJavaVersion.length() >= 3)
        {
          // Same three-character rule as validateJavaForFlexClone. For example, "17.0.1" and
          // "17.0.9" both give "17." and match.
          String tarMajVersion = tarJavaVersion.substring(0,3);
          String srcMajVersion = srcJavaVersion.substring(0,3);
          if(!tarMajVersion.equalsIgnoreCase(srcMajVersion))
          {
            CloneLogger.logTraceMessage("Java version is different from source to target. Source java major version was " + srcMajVersion + " and target java major version is "+ tarMajVersion);
            return false;
          }
        }
        else
        {
          CloneLogger.logTraceMessage("Java version is not present in a valid format. Already cloned Oracle Home's java version was " + srcJavaVersion + " and target java version is "+ tarJavaVersion);
          return false;
        }
      }
      else
      {
        CloneLogger.logTraceMessage("Unable to identify target java version");
        return false;
      }
    }
    else
    {
      CloneLogger.logTraceMessage("Java vendor is different from source to target. Source java vendor was " + srcJavaVendor + " and target java vendor is "+ tarJavaVendor);
      return false;
    }
    return true;
  }

  /**
   * Runs the home-level checks in order, stopping at the first failure: allowed characters in the
   * target home path, the optional home name, then inventory access.
   */
  private boolean validationForHomeApplyClone ( CommandLineParam commandLineParam ) throws Exception
  {
    if (!CloningSupportedCharValidation.isPathHasValidChar(CommandLineParam.getTargetOracleHomeLoc()))
    {
      return false;
    }

    // The home name is checked only when one is given. The error message reports both the name and
    // its length.
    if (StringUtil.isNotEmpty(commandLineParam.getTargetOracleHomeName())
        && !CloningSupportedCharValidation.validateNameCharSequenceUsingPattern(commandLineParam.getTargetOracleHomeName()))
    {
      CloneLogger.logErrorCauseAction("CLONE-20434", null, new Object[]{commandLineParam.getTargetOracleHomeName(), commandLineParam.getTargetOracleHomeName().length()}, null);
      return false;
    }

    // validateInventoryAccess may also store the default inventory pointer in CommandLineParam as
    // a side effect.
    boolean inventoryAccess = validateInventoryAccess(CommandLineParam.getInvPtrLoc());
    if (!inventoryAccess)
      return false;

    return true;
  }

  private boolean validationForComponentApplyClone( CommandLineParam commandLineParam ) throws FileNotFoundException,
          IOException
  {

      // Source type and component type are stored before any check runs, so they stay set even
      // when a later check fails.
      commandLineParam.setSourceType("COMPONENT");
      commandLineParam.setComponentType(componentTypeFromActSrcId);
      CloneLogger.logTraceMessage("During applyClone, source type is et to COMPONENT");
      CloneLogger.logTraceMessage("During applyClone, component type is set to " + componentTypeFromActSrcId);

      String s_movePlanLocation = commandLineParam.getMovePlanLocation() ;
      boolean mplValid = validMovePlanLocForPaste(s_movePlanLocation);
      if (!mplValid)
      {
        return false;
      }
      // A root element named MAMovePlan marks a multi-archive plan, which must produce a topology
      // plan. Any other file must have the root movePlan and the same metadata as the archive's
      // own moveplan.xml.
      boolean isMaMovePlanFile = isMAMovePlanByCheckingNodeName(s_movePlanLocation, "MAMovePlan");
      if (isMaMovePlanFile)
      {
        if(new MaMovePlanMUUtil().getTopologyPlan(new File(s_movePlanLocation)) == null)
        {
          CloneLogger.logErrorCauseAction("CLONE-20402");
          return false;
        }
        CloneLogger.logTraceMessage("Able to create multi archive moveplan from " +s_movePlanLocation+ " xml file.");
      }
      else
      {
        CloneLogger.logTraceMessage("Moveplan file is not a Multi archive moveplan. Checking whether it is moveplan or not.");
        boolean ismovePlanFile = isMAMovePlanByCheckingNodeName(s_movePlanLocation,"movePlan");
        if (!ismovePlanFile)
        {
           CloneLogger.logErrorCauseAction("CLONE-20410");
           return false;
        }
        if(!isMovePlanExtractedFromArchive(s_movePlanLocation,CommandLineParam.getArchiveLocation()))
        {
          CloneLogger.logInfo("CLONE-23534-INFO",new Object[]{s_movePlanLocation,CommandLineParam.getArchiveLocation()});
          return false;
        }
        else
        {
          CloneLogger.logTraceMessage("Able to create moveplan from " +s_movePlanLocation+ " xml file.");
        }
      }

    // The password and port checks run only after the move plan has passed.
    boolean allPasswordFileCheck = validateAllPasswordFiles(commandLineParam);
    if(!allPasswordFileCheck) return false;

    String domainPort = commandLineParam.getDomainPort();
    // The domain port is optional. When it is given, it must be a valid integer other than -1, so
    // "7001" passes while "abc" or "-1" is rejected.
    if(domainPort != null &&(!CommonUtil.isValidIntVal(commandLineParam.getDomainPort())|| Integer.parseInt(commandLineParam.getDomainPort()) == -1))
    {
      CloneLogger.logErrorCauseAction("CLONE-20328");
      return false;
    }

    return true;

  }


  /**
   * Extracts the archive's moveplan.xml entry to the temporary location and compares its metadata
   * with the given plan. Any exception during extraction or comparison is logged and gives false.
   */
  private boolean isMovePlanExtractedFromArchive(String s_movePlanLocation, String archiveLoc)
  {
    try
    {
      String archiveMovePlanLoc = new JarUtil().extractJarEntryToTargetLoc(archiveLoc, "moveplan.xml", CloningConstants.TEMP_LOCATION);
      if(isMovePlansMetaDataSame(s_movePlanLocation,archiveMovePlanLoc))
        return true;
    }
    catch (Exception ex)
    {
      CloneLogger.logTraceMessage("Unable to extract the move plan from archive. Message: "+ex.getMessage());
    }
    return false;
  }
  /**
   * Compares the first value of componentType, componentName and id in the two XML files, in that
   * order, and stops at the first mismatch. The id comparison is skipped when the system property
   * oracle.as.clone.skip_moveplan_id_check is "true" in any case.
   */
  private boolean isMovePlansMetaDataSame(String srcXmlLoc, String targetXmlLoc)
  {
    String[] elements = new String[] {"componentType","componentName","id"};
    boolean returnVal = true;
    String skip = System.getProperty("oracle.as.clone.skip_moveplan_id_check");
    for(String elm : elements)
    {
      if (elm.equals("id") && "true".equalsIgnoreCase(skip))
          continue;
      try
      {
        String srcVal = XMLUtil.getTagValueForTagName(srcXmlLoc, elm);
        String targVal = XMLUtil.getTagValueForTagName(targetXmlLoc, elm);
        // A missing value in the first file counts as a mismatch, even if the second file also
        // lacks it.
        if (srcVal != null)
        {
          CloneLogger.logTraceMessage("Comparing values of "+elm+": Archive xml value = "+srcVal+" Move Plan xml value = "+targVal);
          returnVal = srcVal.equals(targVal);
        }
        else
        {
          returnVal = false;
        }
        if(!returnVal)
        {
          // The error names the element and both values, so the user can see which field differs.
          CloneLogger.logErrorCauseAction("CLONE-20642",null,new Object[]{elm,srcVal,targVal},null);
          return returnVal;
        }
      }
      catch(Exception ex)
      {
        // A read or parse failure returns false without the mismatch error, leaving only a trace
        // message.
        CloneLogger.logTraceMessage("Unable to compare the move plans. Message: "+ex.getMessage());
        return false;
      }
    }
    return returnVal;
  }

  /**
   * Classifies the archive by the prefixes of the actual source ids. ORACLEHOME marks a home and
   * COMPONENT marks a component, and any other prefix is ignored. Mixed archives and archives with
   * neither prefix are rejected. A component archive then goes through either the extractMovePlan
   * check or the component type and target-home checks.
   */
  private boolean validateAndSetAsSrcIdIsDefault(CommandLineParam commandLineParam) throws IOException,
          Exception
  {
    String targetOracleHomeLoc = CommandLineParam.getTargetOracleHomeLoc();

    Iterator<String> uv_srcid_iter = map_uvSrcid_actSrcid.keySet().iterator();
    while (uv_srcid_iter.hasNext())
    {
      String each_uv_srcid = uv_srcid_iter.next();
      // The value is trimmed before the prefix test, so leading spaces do not hide the prefix.
      String each_actualSrcId = map_uvSrcid_actSrcid.get(each_uv_srcid).trim();
      if (each_actualSrcId.startsWith("ORACLEHOME"))
      {
        cnt_OracleHome_InArchive++;
        isHomeApplyClone = true;
      }
      else if(each_actualSrcId.startsWith("COMPONENT"))
      {
        isComponentApplyClone = true;
      }
    }
    if(isHomeApplyClone && isComponentApplyClone)
    {
      CloneLogger.logInfo("CLONE-21105-INFO");
      return false;
    }
    else if(isHomeApplyClone)
    {
      // Takes the first key the map's iterator returns. With several home entries, which one is
      // chosen depends on the map's iteration order.
      s_sourceid = map_uvSrcid_actSrcid.keySet().iterator().next();
    }
    else if(isComponentApplyClone)
    {
      String sourceid = map_uvSrcid_actSrcid.keySet().iterator().next();
      boolean status = false;

      String scriptName = commandLineParam.getScriptName();
      // For extractMovePlan, only the plan directory is checked, and the method returns early.
      // Component type, isComponentCloning and s_sourceid are then left unset.
      if ( scriptName != null && scriptName.equalsIgnoreCase("extractMovePlan") )
      {
        status = validateExtractPlans(commandLineParam);
        return status;
      }

      // The component type is derived from the actual id of the first key, and an empty result
      // stops validation.
      String componentTypeFromActualSourceId = new SourceidUtil().getComponentTypeFromActualSrcId(map_uvSrcid_actSrcid.get(sourceid));
      if (StringUtil.isEmpty(componentTypeFromActualSourceId))
      {
        CloneLogger.logTraceMessage("Unable to find component type to be restored from the archive");
        return false;
      }
      componentTypeFromActSrcId = componentTypeFromActualSourceId;
      CloneLogger.logTraceMessage("During apply clone, component type is set to "  + componentTypeFromActSrcId);
        // On success this call also sets isComponentCloning and s_sourceid.
        status = validateComponentApplyCloneParam(sourceid, targetOracleHomeLoc);
        if (!status)
        {
          CloneLogger.logTraceMessage("Component pasteConfig parameter validation failed.");
          return false;
        }
      // This is to identify if the source is of type Component or Home.
      isComponentCloning = true;
    }
    else
    {
      CloneLogger.logTraceMessage("unable to determine applyClone type.");
      return false;
    }
    return true;
  }

  /**
   * Skipped on Windows. Otherwise it requires checkInventoryAccess to pass. When no pointer was
   * given, it then records the default Unix pointer location in CommandLineParam for later steps.
   */
  private boolean validateInventoryAccess( String invPtrLoc ) throws Exception
  {
    if (CloningConstants.isWindows)
    {
      return true;
    }
    CloneLogger.logTraceMessage("Performing inventory validation for pasteBinary operation ...");
    boolean inventoryAccess = checkInventoryAccess(invPtrLoc);
    if (!inventoryAccess)
    {
      return false;
    }
    if (StringUtil.isEmpty(invPtrLoc))
    {
      CloneLogger.logTraceMessage("Setting inventory pointer location to " + CloningConstants.ORAINST_LOC_UNIX_DEFAULT);
      CommandLineParam.setInvPtrLoc(CloningConstants.ORAINST_LOC_UNIX_DEFAULT);
    }
    return true;
  }
  
  /**
   * Only the domain admin password is checked, and only when one is given. A missing password
   * passes.
   */
  private boolean validateAllPasswordFiles(CommandLineParam commandLineParam)throws FileNotFoundException,IOException
  {
      boolean status = false;
      if (commandLineParam.getDomainAdminPassword() != null)
      {
        status = validatePasswordFile(" domain ", commandLineParam.getDomainAdminPassword());
        if (!status)
          return false;
      }
      return true;
  }

  /**
   * Delegates the check to PasswordUtil.isItPasswordFile. The label whosePassword is used only in
   * the error message.
   */
  private boolean validatePasswordFile(String whosePassword, String passwordFile) throws FileNotFoundException,
          IOException
  {
    if (PasswordUtil.isItPasswordFile(passwordFile))
    {
      return true;
    }
    CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[]{whosePassword, passwordFile}, null);
    return false;
  }

  /**
   * extractMovePlan needs a plan directory location. An empty or null one is logged and rejected.
   */
  private boolean validateExtractPlans ( CommandLineParam commandLineParam )
  {
    String pdl = commandLineParam.getPlanDirLocation();
    if (StringUtil.isEmpty(pdl))
    {
      CloneLogger.logErrorCauseAction("CLONE-20384",null,null,null);
      return false;
    }
    return true;
  }

  /**
   * Checks whether the root element of the given plan file has the expected name.
   *
   * @param planLoc location of the plan file
   * @param nodeNameRef expected root element name
   * @return true if the file parses and its root element is nodeNameRef, otherwise false
   */
  private boolean isMAMovePlanByCheckingNodeName(String planLoc, String nodeNameRef)
  {
    try
    {
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      // These features turn off external entities and external DTD loading, so the parse reads
      // only the named file.
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      docBuilderFactory.setExpandEntityReferences(false);
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
      Document doc = docBuilder.parse(new File(planLoc));
      if (doc == null || doc.getDocumentElement().getNodeName() == null)
      {
        return false;
      }
      String nodeName = doc.getDocumentElement().getNodeName();
      // The root element name is compared case-sensitively, so a root named "moveplan" does not
      // match "movePlan".
      if (!nodeName.equals(nodeNameRef))
      {
        return false;
      }
    }
    catch (Throwable e)
    {
      // Any error, including a missing file or content that is not XML, is logged as an invalid
      // file and gives false.
      CloneLogger.logTraceMessage("XML file " + planLoc + " is invalid and error message is " + e.getMessage());
      return false;
    }
    return true;
  }

  private boolean validateComponentApplyCloneParam( String uv_srcId, String targetOracleHomeLoc) throws IOException,
          Exception
  {
    // Requires the actual id to start with COMPONENT and a component type to have been parsed.
    // Otherwise it returns false.
    String actSrcId = map_uvSrcid_actSrcid.get(uv_srcId);
    if (actSrcId.startsWith("COMPONENT") && componentTypeFromActSrcId != null)
    {
      CloneLogger.logTraceMessage(" This pasteCofnig operations is of type ="+ componentTypeFromActSrcId);
      // J2EE and NODEMANAGER need the binaries that isOracleHomeHasWeblogicBinaries looks for in
      // the target home. CAMSTANDALONE needs the product properties file. Any other type passes
      // without a target-home check.
      if (componentTypeFromActSrcId.equals("J2EE"))
      {
          if (!OracleHomeUtil.isOracleHomeHasWeblogicBinaries(targetOracleHomeLoc))
          {
            CloneLogger.logErrorCauseAction("CLONE-20429",null,new Object[]{"pasteConfig", "J2EE", targetOracleHomeLoc},null);
            return false;
          }
        
      }
      else if (componentTypeFromActSrcId.equals("NODEMANAGER"))
      {
          if (!OracleHomeUtil.isOracleHomeHasWeblogicBinaries(targetOracleHomeLoc))
          {
            CloneLogger.logErrorCauseAction("CLONE-20429",null,new Object[]{"pasteConfig", "NODEMANAGER", targetOracleHomeLoc},null);
            return false;
          }

      }
      else if (componentTypeFromActSrcId.equals("CAMSTANDALONE"))
      {
        if (!OracleHomeUtil.isOracleHomeHasProdctProperties(targetOracleHomeLoc))
        {
          CloneLogger.logErrorCauseAction("CLONE-20427",null,new Object[]{"pasteConfig","Standalone", CloningConstants.PRODUCT_PROPERTIES_REL_PATH},null);
          return false;
        }
      }
      isComponentCloning = true;
      s_sourceid = uv_srcId;
      return true;
    }
    else
    {
      CloneLogger.logTraceMessage("Actual sourceid does not begin with COMPONENT or component type from actual sourceid is empty.");
      return false;
    }
  }

  /**
   * This method validate cloningclient version with version info from archive
   * 
   * @param archiveFile location of the archive
   * @return false if the archive's cloningclient version is missing, invalid or not compatible
   */
  private boolean validateArchiveVsCloningClientJar(String archiveFile)
  {

    try
    {
      // The running client's version is the reference, and the archive's CLONING_CLIENT_VERSION is
      // checked against it.
      String version_cloningclient = new CommonUtil().getCloningClientVersion();
      String version_cloningclient_from_archive = null;
      JarInputStream jis = new JarInputStream(new FileInputStream(new File(archiveFile)));
      Manifest manifest = jis.getManifest();

      if (manifest != null)
      {
        Attributes attributes = manifest.getMainAttributes();
        version_cloningclient_from_archive = attributes.getValue("CLONING_CLIENT_VERSION");
        CloneLogger.logTraceMessage("Version of Cloningclient used to create archive was:"
                + version_cloningclient_from_archive);
        CloneLogger.logTraceMessage("Build date of Cloningclient used to create archive was:"
                + attributes.getValue("CLONING_CLIENT_BUILD_DATE"));
      }

      // A missing manifest leaves the archive version null, so it is reported the same way as a
      // missing attribute.
      if (StringUtil.isEmpty(version_cloningclient_from_archive))
      {
        CloneLogger.logErrorCauseAction("CLONE-20228");
        return false;
      }

      // case: invalid input of cloningclient version in archive
      if (!new CommonUtil().validateVersion(version_cloningclient_from_archive))
      {
        CloneLogger.logErrorCauseAction("CLONE-20229");
        return false;
      }
      else
      {
        // case: valid input , now do the comparison
        CloneLogger.logTraceMessage("Version of Cloningclient used during paste operation :"
                + version_cloningclient);
        CloneLogger
                .logTraceMessage("Comparing version of Cloningclient jar used during copy and paste operation.");
        boolean status = compareCloningClientVersionWithArchive(version_cloningclient,
                                                                     version_cloningclient_from_archive);
        if (!status)
        {
          CloneLogger.logErrorCauseAction("CLONE-20231", null, new Object[]{
            version_cloningclient_from_archive,
            version_cloningclient},null);
          return status;
        }
        else
          CloneLogger
                  .logTraceMessage("Comparision of version of Cloningclient jar used during copy and paste operation is successful.");
      }

    }
    catch (IOException ioe){
      // I/O errors while reading the archive are ignored here
    }
    return true;

  }

  /**
   * This method compare the version of archive file with the version of reference
   * (generally the version of cloningclient jar)
   * 
   * @param ref_CCVersion reference version
   * @param ccVersionToBeChecked version from the archive
   * @return true: if the major versions are equal and ccVersionToBeChecked <= ref_CCVersion
   */
  private boolean compareCloningClientVersionWithArchive(String ref_CCVersion, String ccVersionToBeChecked)
  {

    if (StringUtil.isAnyStringInvalid(ref_CCVersion, ccVersionToBeChecked))
    {
      return false;
    }
    // Splits on literal dots. Indexes 0 to 4 are read, so both versions need at least five
    // dot-separated integer parts.
    String[] ref_CCVersion_arr = ref_CCVersion.split("\\.");
    String[] ccVersionToBeChecked_arr = ccVersionToBeChecked.split("\\.");
    int arr_length = 5;
    // The first parts must be equal, so an archive from another major version is rejected
    // whichever one is newer.
    if (Integer.parseInt(ref_CCVersion_arr[0]) != Integer.parseInt(ccVersionToBeChecked_arr[0]))
    {
      CloneLogger.logTraceMessage("Major version of cloningclient = " + ref_CCVersion_arr[0] + " and archive file = "
              + ccVersionToBeChecked_arr[0] + "  , but they are not equal.");
      return false;
    }

    // Compares the parts left to right, and the first part that differs decides. For example,
    // reference 12.2.1.4.0 against archive 12.2.1.3.0 gives 4 > 3 and true; against 12.2.1.5.0 it
    // gives 4 < 5 and false. Identical versions run through the loop and return true.
    for (int i = 1; i < arr_length; i++)
    {
      if (Integer.parseInt(ref_CCVersion_arr[i]) < Integer.parseInt(ccVersionToBeChecked_arr[i]))
      {
        CloneLogger.logTraceMessage("Minor version of cloningclient = " + ref_CCVersion_arr[i]
                + " is less than the minor version of archive file = " + ccVersionToBeChecked_arr[i]);
        return false;
      }
      else if (Integer.parseInt(ref_CCVersion_arr[i]) > Integer.parseInt(ccVersionToBeChecked_arr[i]))
      {
        CloneLogger.logTraceMessage("Minor version of cloningclient = " + ref_CCVersion_arr[i]
                + " is higher than the minor version of archive file = " + ccVersionToBeChecked_arr[i]
                + " . No more check required.");
        return true;
      }
    }
    return true;
  }

  /**
   * This method is to check if user has permission to read and write in Inventory Location of the
   * user. InventoryLocation is fetched from InventoryPointer filename provided by user.
   * 
   * @param userprovidedInventoryLoc inventory pointer file given by the user, may be empty
   * @return true if the inventory location is writable
   */

  private boolean checkInventoryAccess(String userprovidedInventoryLoc) throws Exception
  {
    // Skipped on Windows, as in validateInventoryAccess.
    if (CloningConstants.isWindows)
      return true;

    String invPtrLoc = null;
    String oraInvFolderLoc = null;
    try
    {
      // A pointer file given by the user must name an inventory directory that is absolute and
      // writable. The default pointer is not tried as a fallback.
      if (StringUtil.isNotEmpty(userprovidedInventoryLoc))
      {
        CloneLogger.logTraceMessage("User provided inventory pointer file :" + userprovidedInventoryLoc);
        invPtrLoc = userprovidedInventoryLoc;

        // validate if oraInventoryLoc can be retrieved from invptrLoc
        CloneLogger.logTraceMessage("Retriving inventory location from inventory pointer file "
                + userprovidedInventoryLoc);
        oraInvFolderLoc = new InventoryReader().getUnixInventoryFromInvPtrLoc(invPtrLoc);
        CloneLogger.logTraceMessage("Inventory location from inventory pointer file  " + invPtrLoc + " is : "
                + oraInvFolderLoc);
        if (oraInvFolderLoc == null || !FileUtil.isDirAbsoluteWritable(oraInvFolderLoc))
        {
          CloneLogger.logErrorCauseAction("CLONE-20261", null, new Object[]{invPtrLoc},null);
          return false;
        }
        else
        {
          CloneLogger.logTraceMessage("Inventory location from inventory pointer file " + userprovidedInventoryLoc
                  + " is " + oraInvFolderLoc + " and accessible.");
          return true;
        }
      }
      else
      {
        // if user does not provide invptrloc option, check the default inventory pointer file
        String invPtrLoc_default = CloningConstants.ORAINST_LOC_UNIX_DEFAULT;
        CloneLogger.logTraceMessage("User has not provided inventory pointer file, validating default inventory pointer file "
                + invPtrLoc_default);
        // The default pointer must be a file of non-zero size. It is recorded in CommandLineParam
        // only if no pointer was set there, so an existing value is kept.
        if (FileUtil.isAFileAndNonZeroSize(invPtrLoc_default))
        {
          CloneLogger.logTraceMessage("Default inventory pointer location file " + invPtrLoc_default + " exist.");
          invPtrLoc = invPtrLoc_default;
          if ( CommandLineParam.getInvPtrLoc() == null)
          {
              CommandLineParam.setInvPtrLoc(invPtrLoc);
          }

          // validate if oraInventoryLoc can be retrieved from invptrLoc
          CloneLogger.logTraceMessage("Retriving inventory location from inventory pointer file " + invPtrLoc_default);
          oraInvFolderLoc = new InventoryReader().getUnixInventoryFromInvPtrLoc(invPtrLoc_default);
          // The same directory test as for a user pointer, but the error also refers to the
          // -invPtrLoc option.
          if (oraInvFolderLoc == null || !FileUtil.isDirAbsoluteWritable(oraInvFolderLoc))
          {
            CloneLogger.logErrorCauseAction("CLONE-20264", null, new Object[]{invPtrLoc}, new Object[]{"-invPtrLoc"});
            return false;
          }
          else
          {
            CloneLogger.logTraceMessage("Inventory location from inventory pointer file " + invPtrLoc_default + " is "
                    + oraInvFolderLoc + " and accessible.");
            return true;
          }
        }
        else
        {
          CloneLogger.logErrorCauseAction("CLONE-20264", null, new Object[]{invPtrLoc_default}, new Object[]{"-invPtrLoc"});
          return false;
        }
      }
    }
    catch (Exception se)
    {
      // Logs whatever pointer and inventory values were resolved before the failure, then rethrows
      // the exception to the caller.
      CloneLogger.logTraceMessage("Inventory location from inventory pointer file " + invPtrLoc + " is : "
              + oraInvFolderLoc);
      CloneLogger.logErrorCauseAction("CLONE-20261", null,
                                    new Object[]{invPtrLoc},
                                    null);
      throw se;
    }
  }

  private boolean validateParamForPasteBinaryOHAlreadyCloned( CommandLineParam commandLineParam ) throws Exception
  {
    // The target home must pass isNextGenOracleHome; if it does not, false is returned without
    // logging an error here. After that, the same checks as a pasteBinary from an archive apply.
    if(!OracleHomeUtil.isNextGenOracleHome(CommandLineParam.getTargetOracleHomeLoc()))
      return false;

    if (!validationForHomeApplyClone(commandLineParam))
      return false;

    return true;
  }

}
