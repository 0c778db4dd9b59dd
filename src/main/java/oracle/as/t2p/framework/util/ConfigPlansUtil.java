package oracle.as.t2p.framework.util;

import java.io.File;

/**
 * Extracts the move plan and the configuration plans (adapter and deployment plans) that copyConfig stored in the
 * archive under &lt;actual source id&gt;/REPOSITORY/configplans, into a plan directory (extractMovePlan).
 * 
 */
public class ConfigPlansUtil {

    /**
     * Extracts moveplan.xml and the configuration plans of the component archive into the plan directory, keeping
     * their sub-directories.
     * 
     * @param archiveLocation The location of the archive created by copyConfig.
     * @param planDir The directory to extract the plans to.
     * @return true if the plans are extracted, false if the archive was not created by copyConfig or holds no move
     *         plan.
     * @throws Exception In case the archive cannot be read.
     */
    public boolean extractPlans(String archiveLocation, String planDir) throws Exception {
        CloneLogger.logInfo("CLONE-21227-INFO");
        CloneLogger.logInfo("CLONE-21228-INFO", new Object[] { archiveLocation, planDir });
        if (extractConfigPlans(archiveLocation, planDir) == null) {
            return false;
        }
        if (!new File(planDir, "moveplan.xml").isFile()) {
            CloneLogger.logErrorCauseAction("CLONE-20426", null, new Object[] { "extractMovePlan", "copyConfig" }, null);
            return false;
        }
        CloneLogger.logInfo("CLONE-23300-INFO", new Object[] { planDir });
        CloneLogger.logInfo("CLONE-23301-INFO");
        return true;
    }

    /**
     * Extracts the plans stored under &lt;actual source id&gt;/REPOSITORY/configplans of the component archive into the
     * directory, keeping their sub-directories.
     * 
     * @param archiveLocation The location of the archive created by copyConfig.
     * @param planDir The directory to extract the plans to.
     * @return The actual source id of the component, or null (CLONE-20426) if the archive was not created by copyConfig.
     * @throws Exception In case the archive cannot be read.
     */
    public String extractConfigPlans(String archiveLocation, String planDir) throws Exception {
        String actualSrcId = getActualSourceIdOfComponent(archiveLocation);
        if (actualSrcId == null) {
            CloneLogger.logErrorCauseAction("CLONE-20426", null, new Object[] { "extractMovePlan", "copyConfig" }, null);
            return null;
        }
        new File(planDir).mkdirs();
        new JarUtil().extractJar_srcid_searchString(archiveLocation, actualSrcId, "REPOSITORY" + File.separator + "configplans", planDir);
        return actualSrcId;
    }

    /**
     * @param archiveLocation The location of an archive.
     * @return The actual source id of the component of an archive created by copyConfig, null for another archive.
     * @throws Exception In case the archive cannot be read.
     */
    public String getActualSourceIdOfComponent(String archiveLocation) throws Exception {
        SourceidUtil sourceidUtil = new SourceidUtil();
        sourceidUtil.setSourceIdsForFrameworkArchive(archiveLocation);
        for (String eachActualSrcId : sourceidUtil.getUv_SrcId_act_SrcId().values()) {
            if (eachActualSrcId.startsWith("COMPONENT")) {
                return eachActualSrcId;
            }
        }
        return null;
    }
}
