package oracle.as.t2p.framework.cloner;

import java.io.File;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * The parent class of all cloners. A cloner is built from a {@link ClonerInfo}; the cloning requests run it in steps:
 * {@link #executePreFinalClone()} (validation and preparation), {@link #doFinalClone()} (the cloning itself) and, on the
 * apply side, {@link #doPostApplyClone()} and {@link #doPostApplyClone_2()}.
 * 
 */
public abstract class Cloner {
    protected static final String fs = File.separator;

    /**
     * The information this cloner works on.
     */
    protected ClonerInfo clonerInfo = null;

    /**
     * A constructor used to initialize the Cloner instance using information from the given ClonerInfo.
     * 
     * @param clonerInfo The necessary information for the cloner.
     */
    public Cloner(ClonerInfo clonerInfo) {
        this.clonerInfo = clonerInfo;
    }

    /**
     * A getter for the ClonerInfo.
     * 
     * @return The ClonerInfo of this cloner.
     */
    public ClonerInfo getClonerInfo() {
        return clonerInfo;
    }

    /**
     * Validates the parameters common to all cloners: the archive location and the clone type must be given, and the
     * clone type must be "createClone" or "applyClone".
     * 
     * @return true if the ClonerInfo parameters are valid, false otherwise.
     * @throws Exception In case of failure of the overriding methods.
     */
    protected boolean validateClonerInfoParam() throws Exception {
        String archiveLocation = (clonerInfo == null) ? null : clonerInfo.getArchiveLocation();
        String cloneType = (clonerInfo == null) ? null : clonerInfo.getCloneType();
        if (StringUtil.isEmpty(archiveLocation) || StringUtil.isEmpty(cloneType)) {
            CloneLogger.logErrorCauseAction("CLONE-20220", null, new Object[] { archiveLocation, cloneType }, null);
            return false;
        }
        if (!cloneType.equalsIgnoreCase("createClone") && !cloneType.equalsIgnoreCase("applyClone")) {
            CloneLogger.logErrorCauseAction("CLONE-20221", null, new Object[] { cloneType, "createClone", "applyClone" },
                                            new Object[] { "createClone", "applyClone" });
            return false;
        }
        return true;
    }

    /**
     * Does the cloning of this cloner: adds to the archive (create) or restores from it (apply).
     * 
     * @return 0 on success, any other value on failure.
     * @throws Exception In case the cloning fails.
     */
    protected abstract int doClone() throws Exception;

    /**
     * The preparation step run after the validation and before the cloning of all cloners. By default there is nothing
     * to prepare.
     * 
     * @return 0 to go on, 1 if the user has to confirm warnings, -1 on failure.
     * @throws Exception In case the preparation fails.
     */
    protected int doPreFinalClone() throws Exception {
        return 0;
    }

    /**
     * Validates the ClonerInfo and then runs the preparation step.
     * 
     * @return -1 if the validation or the preparation failed, 1 if the preparation ended with warnings to confirm, 0
     *         otherwise.
     * @throws Exception In case the validation or the preparation fails.
     */
    public int executePreFinalClone() throws Exception {
        String srcId = getSourceIdUV();
        if (!validateClonerInfoParam()) {
            CloneLogger.logErrorCauseAction("CLONE-20230", new Object[] { srcId }, null, null);
            return -1;
        }
        CloneLogger.logTrace("CLONE-22262-TRC", new Object[] { srcId });
        return doPreFinalClone();
    }

    /**
     * Runs the cloning of this cloner.
     * 
     * @return 0 on success, -1 on failure.
     * @throws Exception Never thrown for a failing cloning; its exception is written to the error file.
     */
    public int doFinalClone() throws Exception {
        try {
            return doClone();
        } catch (Exception e) {
            CloneLogger.logTraceMessage("Cloning of " + getSourceIdUV() + " failed: " + e.getMessage());
            CloneLogger.printStackTraceAndLocalMsg(e);
            return -1;
        }
    }

    /**
     * The first step run after all the cloners are applied. By default there is nothing to do.
     * 
     * @return true on success.
     * @throws Exception In case the step fails.
     */
    public boolean doPostApplyClone() throws Exception {
        return true;
    }

    /**
     * The second step run after all the cloners are applied. By default there is nothing to do.
     * 
     * @return true on success.
     * @throws Exception In case the step fails.
     */
    public boolean doPostApplyClone_2() throws Exception {
        return true;
    }

    /**
     * Checks that the given location has the given free space, unless the user asked to ignore the disk warning.
     * 
     * @param location The location to check.
     * @param spaceRequired The space required in bytes.
     * @return true if there is enough space or the disk warning is ignored.
     * @throws Exception In case the free space cannot be obtained.
     */
    protected boolean checkFreeUseableSpace(String location, long spaceRequired) throws Exception {
        if (CommandLineParam.isIgnoreDiskWarning()) {
            return true;
        }
        return FileUtil.checkFreeUseableSpace(location, spaceRequired);
    }

    private String getSourceIdUV() {
        if (clonerInfo instanceof CreateClonerInfo) {
            return ((CreateClonerInfo) clonerInfo).getSourceIdUV();
        }
        if (clonerInfo instanceof ApplyClonerInfo) {
            return ((ApplyClonerInfo) clonerInfo).getSourceIdUV();
        }
        return null;
    }
}
