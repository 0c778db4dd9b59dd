/*
 * Holds everything the cloning client learned from one command line, split into two groups. The
 * static fields hold values shared by the whole run, such as the archive, the target Oracle home
 * and the inventory pointer. The instance fields hold the values of the command being run.
 * CommandLineParser.parse calls resetStaticValues before it builds a fresh instance, then fills
 * both groups through the setters. Because the statics outlive any single instance, a second parse
 * in the same JVM only starts clean because of that reset. Getters return the field defaults
 * (mostly null) for options that were not given.
 */
package oracle.as.t2p.framework.client;

import java.util.Map;

/**
 * Holds the values of the command line, filled by CommandLineParser (and by
 * PasteParameterValidation for the source ids of the archive).
 * The values needed deep inside the cloners are static: they are set once per run.
 */
public class CommandLineParam {

    // ---- values shared by the whole run ----
    private static String archiveLocation = null;
    /**
     * Filled from -targetOracleHomeLoc. On success, parse traces it when it is not empty.
     */
    private static String targetOracleHomeLoc = null;
    private static String invPtrLoc = null;
    /**
     * Defaults to true and is put back to true by resetStaticValues. The parser changes it only
     * when -silent is given, and any value other than "true" (in any case) turns it off.
     */
    private static boolean silentMode = true;
    /**
     * Set only from -ignoreDiskWarning, so it stays false when that option is absent.
     */
    private static boolean ignoreDiskWarning = false;
    // Oracle Home post validation: checks the files of the Oracle home after configuration
    private static boolean OHPV = true;
    private static String ohFromWhereOUIJarIsLoaded = null;
    private static String ohFromWhereEngineJarIsLoaded = null;
    private static String extraSessionParamsForOUI = null;
    private static String inventoryXmlFileLoc = null;
    private static boolean inventoryXmlFilePresentInArchive = false;

    // ---- values of this command line ----
    private int argumentParseStatus = -1;
    /**
     * After a successful parse this is createClone or applyClone. When neither keyword appears on
     * the command line, it comes from the script.
     */
    private String cloneType = null;
    private String scriptName = null;
    private String sessionId = null;
    private boolean listCloneArchive = false;
    private boolean extractPlans = false;
    private boolean multiArchiveMovePlan = false;
    private String planDirLocation = null;
    private String optimizationHints = null;

    /**
     * Not set by the parser's own option mapping. On success, parse traces it together with
     * map_uvSrcid_actSrcid when it is not empty.
     */
    private String sourceId = null;
    /**
     * The parser sets "ORACLEHOME" for copyBinary and pasteBinary and "COMPONENT" for copyConfig.
     * It leaves the field null for pasteConfig and extractMovePlan.
     */
    private String sourceType = null;
    private String componentType = null;
    /**
     * The four maps are stored and returned by reference, so later changes to a map made through
     * any holder are seen here. Each stays null until its setter is called.
     */
    private Map<String, String> map_uvSrcid_actSrcid = null;
    private Map<String, String> map_uvSrcid_spaceReq = null;
    private Map<String, String> map_uvSrcid_location = null;
    private Map<String, String> map_uvSrcid_prereqPresent = null;

    /**
     * True only when -ohAlreadyCloned is "true" in any case. The same text makes the parser choose
     * the ReconfigureOracleHome type of pasteBinary instead of RestoreOracleHome.
     */
    private boolean OHAlreadyCloned = false;
    private String targetOracleHomeName = null;
    /**
     * Defaults to true, so system prerequisites run unless -executeSysPrereqs is given with a
     * value other than "true".
     */
    private boolean executeSysPrereqs = true;
    /**
     * Taken from -sourceOracleHomeLoc. For copyConfig of a Node Manager home without that option,
     * the parser may fill it from the Oracle home of a domain the Node Manager serves.
     */
    private String sourceOracleHomeLoc = null;
    private String excludePattern = null;

    private String sourceDomainLoc = null;
    private String domainHost = null;
    /**
     * Kept as text. The parser trims surrounding spaces before storing it.
     */
    private String domainPort = null;
    private String domainAdminUserName = null;
    // path of the password file
    private String domainAdminPassword = null;
    /**
     * Both export flags default to true and become false only when their option is given with a
     * value other than "true".
     */
    private boolean mdsDataExport = true;
    private boolean opssDataExport = true;
    /**
     * Filled from -sourceNMHomeLoc. The presence of that option alone makes copyConfig take its
     * NodeManager type.
     */
    private String sourceNodeManagerHome = null;
    private String additionalParamsForPlugin = null;
    private String trustKeyStoreLoc = null;

    private String movePlanLocation = null;
    private String applicationDir = null;
    private String targetNodeManagerHome = null;
    private String targetDomainLoc = null;

    /**
     * Puts the values shared by the whole run back to their defaults.
     */
    public static void resetStaticValues() {
        // Only the shared values are reset here; the per-command values need no reset because each
        // parse creates a new instance. Skipping this call would let, for example, an archive
        // location from an earlier parse survive into a later one.
        archiveLocation = null;
        targetOracleHomeLoc = null;
        invPtrLoc = null;
        silentMode = true;
        ignoreDiskWarning = false;
        OHPV = true;
        ohFromWhereOUIJarIsLoaded = null;
        ohFromWhereEngineJarIsLoaded = null;
        extraSessionParamsForOUI = null;
        inventoryXmlFileLoc = null;
        inventoryXmlFilePresentInArchive = false;
    }

    public static String getArchiveLocation() {
        return archiveLocation;
    }

    /**
     * Holds the raw -archiveLoc text. For extractMovePlan this can be a comma-separated list,
     * which the parser splits to count the archives.
     */
    public static void setArchiveLocation(String archiveLoc) {
        archiveLocation = archiveLoc;
    }

    public static String getTargetOracleHomeLoc() {
        return targetOracleHomeLoc;
    }

    public static void setTargetOracleHomeLoc(String targetOHLoc) {
        targetOracleHomeLoc = targetOHLoc;
    }

    public static String getInvPtrLoc() {
        return invPtrLoc;
    }

    public static void setInvPtrLoc(String invPtrLocation) {
        invPtrLoc = invPtrLocation;
    }

    public static boolean isSilentMode() {
        return silentMode;
    }

    public static void setSilentMode(boolean silent) {
        silentMode = silent;
    }

    public static boolean isIgnoreDiskWarning() {
        return ignoreDiskWarning;
    }

    public static void setIgnoreDiskWarning(boolean ignore) {
        ignoreDiskWarning = ignore;
    }

    /**
     * Only resetStaticValues writes this private flag, and it writes true.
     */
    public static boolean isOHPV() {
        return OHPV;
    }

    public static String getOhFromWhereOUIJarIsLoaded() {
        return ohFromWhereOUIJarIsLoaded;
    }

    public static void setOhFromWhereOUIJarIsLoaded(String oh) {
        ohFromWhereOUIJarIsLoaded = oh;
    }

    public static void setOhFromWhereEngineJarIsLoaded(String oh) {
        ohFromWhereEngineJarIsLoaded = oh;
    }

    public static String getExtraSessionParamsForOUI() {
        return extraSessionParamsForOUI;
    }

    public static void setExtraSessionParamsForOUI(String params) {
        extraSessionParamsForOUI = params;
    }

    public static void setInventoryXmlFileLoc(String loc) {
        inventoryXmlFileLoc = loc;
    }

    public static void setInventoryXmlFilePresentInArchive(boolean present) {
        inventoryXmlFilePresentInArchive = present;
    }

    /**
     * @return 0 when the command line was parsed and validated, -1 otherwise.
     */
    public int getArgumentParseStatus() {
        // parse stores 0 or -1. The field starts at -1, so an instance that never went through
        // parse reads as failed.
        return argumentParseStatus;
    }

    public void setArgumentParseStatus(int status) {
        this.argumentParseStatus = status;
    }

    /**
     * @return createClone or applyClone
     */
    public String getCloneType() {
        return cloneType;
    }

    /**
     * Stored without checking. The parser passes only the createClone or applyClone constants.
     */
    public void setCloneType(String cloneType) {
        this.cloneType = cloneType;
    }

    /**
     * @return the T2P command (copyBinary, pasteBinary, copyConfig, pasteConfig or extractMovePlan)
     */
    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isListCloneArchive() {
        return listCloneArchive;
    }

    public void setListCloneArchive(boolean listCloneArchive) {
        this.listCloneArchive = listCloneArchive;
    }

    public boolean isExtractPlans() {
        return extractPlans;
    }

    public void setExtractPlans(boolean extractPlans) {
        this.extractPlans = extractPlans;
    }

    public boolean isMultiArchiveMovePlan() {
        return multiArchiveMovePlan;
    }

    public void setMultiArchiveMovePlan(boolean multiArchiveMovePlan) {
        this.multiArchiveMovePlan = multiArchiveMovePlan;
    }

    public String getPlanDirLocation() {
        return planDirLocation;
    }

    public void setPlanDirLocation(String planDirLocation) {
        this.planDirLocation = planDirLocation;
    }

    public String getOptimizationHints() {
        return optimizationHints;
    }

    public void setOptimizationHints(String optimizationHints) {
        this.optimizationHints = optimizationHints;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * @return J2EE, NODEMANAGER or CAMSTANDALONE for the config commands
     */
    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * Returns null until setMap_uvSrcid_actSrcid has been called.
     */
    public Map<String, String> getMap_uvSrcid_actSrcid() {
        return map_uvSrcid_actSrcid;
    }

    public void setMap_uvSrcid_actSrcid(Map<String, String> map) {
        this.map_uvSrcid_actSrcid = map;
    }

    public Map<String, String> getMap_uvSrcid_spaceReq() {
        return map_uvSrcid_spaceReq;
    }

    public void setMap_uvSrcid_spaceReq(Map<String, String> map) {
        this.map_uvSrcid_spaceReq = map;
    }

    public Map<String, String> getMap_uvSrcid_location() {
        return map_uvSrcid_location;
    }

    public void setMap_uvSrcid_location(Map<String, String> map) {
        this.map_uvSrcid_location = map;
    }

    public Map<String, String> getMap_uvSrcid_prereqPresent() {
        return map_uvSrcid_prereqPresent;
    }

    public void setMap_uvSrcid_prereqPresent(Map<String, String> map) {
        this.map_uvSrcid_prereqPresent = map;
    }

    public boolean isOHAlreadyCloned() {
        return OHAlreadyCloned;
    }

    /**
     * Set by the parser from the same -ohAlreadyCloned value that selects the operation type, so
     * the flag and the chosen type agree.
     */
    public void setOHAlreadyCloned(boolean alreadyCloned) {
        this.OHAlreadyCloned = alreadyCloned;
    }

    public String getTargetOracleHomeName() {
        return targetOracleHomeName;
    }

    public void setTargetOracleHomeName(String targetOracleHomeName) {
        this.targetOracleHomeName = targetOracleHomeName;
    }

    public boolean isExecuteSysPrereqs() {
        return executeSysPrereqs;
    }

    public void setExecuteSysPrereqs(boolean executeSysPrereqs) {
        this.executeSysPrereqs = executeSysPrereqs;
    }

    public String getSourceOracleHomeLoc() {
        return sourceOracleHomeLoc;
    }

    public void setSourceOracleHomeLoc(String sourceOracleHomeLoc) {
        this.sourceOracleHomeLoc = sourceOracleHomeLoc;
    }

    public String getExcludePattern() {
        return excludePattern;
    }

    public void setExcludePattern(String excludePattern) {
        this.excludePattern = excludePattern;
    }

    public String getSourceDomainLoc() {
        return sourceDomainLoc;
    }

    public void setSourceDomainLoc(String sourceDomainLoc) {
        this.sourceDomainLoc = sourceDomainLoc;
    }

    public String getDomainHost() {
        return domainHost;
    }

    public void setDomainHost(String domainHost) {
        this.domainHost = domainHost;
    }

    public String getDomainPort() {
        return domainPort;
    }

    public void setDomainPort(String domainPort) {
        this.domainPort = domainPort;
    }

    public String getDomainAdminUserName() {
        return domainAdminUserName;
    }

    public void setDomainAdminUserName(String domainAdminUserName) {
        this.domainAdminUserName = domainAdminUserName;
    }

    /**
     * @return the location of the file holding the domain admin password
     */
    public String getDomainAdminPassword() {
        return domainAdminPassword;
    }

    /**
     * Stores a file path, not a password. The parser fills it from the option whose canonical name
     * is domainAdminPasswordFile, which also covers the deprecated -domainAdminPassword spelling
     * when it resolves to that parameter.
     */
    public void setDomainAdminPassword(String passwordFile) {
        this.domainAdminPassword = passwordFile;
    }

    public boolean isMdsDataExport() {
        return mdsDataExport;
    }

    public void setMdsDataExport(boolean mdsDataExport) {
        this.mdsDataExport = mdsDataExport;
    }

    public boolean isOpssDataExport() {
        return opssDataExport;
    }

    public void setOpssDataExport(boolean opssDataExport) {
        this.opssDataExport = opssDataExport;
    }

    public String getSourceNodeManagerHome() {
        return sourceNodeManagerHome;
    }

    public void setSourceNodeManagerHome(String sourceNodeManagerHome) {
        this.sourceNodeManagerHome = sourceNodeManagerHome;
    }

    public String getAdditionalParamsForPlugin() {
        return additionalParamsForPlugin;
    }

    /**
     * Passed through unparsed. Its format is checked only by whatever data type the command
     * definitions give the additionalParams parameter, such as KEY_VALUE_LIST.
     */
    public void setAdditionalParamsForPlugin(String additionalParams) {
        this.additionalParamsForPlugin = additionalParams;
    }

    public String getTrustKeyStoreLoc() {
        return trustKeyStoreLoc;
    }

    public void setTrustKeyStoreLoc(String trustKeyStoreLoc) {
        this.trustKeyStoreLoc = trustKeyStoreLoc;
    }

    public String getMovePlanLocation() {
        return movePlanLocation;
    }

    public void setMovePlanLocation(String movePlanLocation) {
        // Filled from -movePlanLoc with no change to the text.
        this.movePlanLocation = movePlanLocation;
    }

    public String getApplicationDir() {
        return applicationDir;
    }

    public void setApplicationDir(String applicationDir) {
        this.applicationDir = applicationDir;
    }

    public String getTargetNodeManagerHome() {
        return targetNodeManagerHome;
    }

    public void setTargetNodeManagerHome(String targetNodeManagerHome) {
        this.targetNodeManagerHome = targetNodeManagerHome;
    }

    public String getTargetDomainLoc() {
        return targetDomainLoc;
    }

    public void setTargetDomainLoc(String targetDomainLoc) {
        this.targetDomainLoc = targetDomainLoc;
    }
}
