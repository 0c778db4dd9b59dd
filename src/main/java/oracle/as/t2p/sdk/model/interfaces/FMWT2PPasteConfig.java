package oracle.as.t2p.sdk.model.interfaces;

import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.util.T2PPluginLogger;

/**
 * Abstract implementation of Paste Configuration base class that all component's paste configuration must extend.
 */
public abstract class FMWT2PPasteConfig {
    /**
     * Package-private fields, null until the setters run. extractFileFromRepository takes the
     * archive path as a parameter rather than reading archiveFileLocation.
     */
    String actualSrcId = null;
    String archiveFileLocation = null;

    /**
     * This method can be called in offline mode, allows only very restricted modification like rename service at offlineConfig.
     * Does nothing by default.
     *
     * @throws FMWT2PPasteConfigException
     */
    public void doOfflineConfig(FMWT2PPasteBean fmwClonerBean) throws FMWT2PPasteConfigException {
    }

    /**
     * Does paste configuration validation like db validation etc.
     * Signals that the component cannot be moved by throwing an exception.
     *
     * @throws FMWT2PPasteConfigException
     */
    public abstract void doPasteConfigValidation(FMWT2PPasteBean fMWT2PPasteBean) throws FMWT2PPasteConfigException;


    /**
     * This method can be used to do any specific pre paste configuration activities like stopping server, or
     * or copying jar file to target domain etc. This method can override some of the file locations like data source config file location.
     * @throws FMWT2PPasteConfigException
     */
    public abstract void doPrePasteConfig(FMWT2PPasteBean fMWT2PPasteBean) throws FMWT2PPasteConfigException;

    /**
     * Does paste configuration specific to each component.
     * This method can be used to do anything like extract files from repository, inject values to an existing file etc.
     * All extracted data will be copied to targetMachineFileLoc as specified by MoveLocation in MovableComponentFactory for the component.
     * Calls to doPasteConfig method happens in an iterative sequence i.e. doPasteConfig
     * method of Top level component will be called followed by children components recursively.
     * While CloneFramework is clone children components, it will be following same sequence as specified in children list in MovableComponentFactory.
     *
     * @throws FMWT2PPasteConfigException
     */
    public abstract void doPasteConfig(FMWT2PPasteBean fMWT2PPasteBean) throws FMWT2PPasteConfigException;

    /**
     * This method can be used to do any post paste configuration activities like re enabling paching, starting server etc.
     * @throws FMWT2PPasteConfigException
     */
    public abstract void doPostPasteConfig(FMWT2PPasteBean fMWT2PPasteBean) throws FMWT2PPasteConfigException;

    /**
     * sets the actual original sourceId.
     * @param displayText  sets the actual original sourceId.
     */
    public void setActualSrcId(String displayText) {
        this.actualSrcId = displayText;
    }

    /**
     * returns the actual original sourceId.
     * @return  returns sets the actual original sourceId.
     */
    public String getActualSrcId() {
        return this.actualSrcId;
    }

    /**
     * sets the archive file location.
     */
    public void setArchiveFileLocation(String fileLoc) {
        this.archiveFileLocation = fileLoc;
    }

    /**
     * gets the archive file location.
     *
     * @return the archive file location
     */
    public String getArchiveFileLocation() {
        return this.archiveFileLocation;
    }

    /**
     * returns Logger object
     *
     * @return Logger
     */
    public T2PPluginLogger getPluginLogger() {
        // Delegates to the static T2PPluginLogger.getPluginLogger() on every call. No logger is
        // held per instance.
        return T2PPluginLogger.getPluginLogger();
    }

    /**
     * extracts the named file from the given directory of the archive's REPOSITORY to the target location.
     */
    public String extractFileFromRepository(String archiveLoc, String sourceFileLoc, String uniqueFileName, String targetFileLoc) throws Exception {
        String targetLoc = null;
        // The source id must be set through setActualSrcId before calling, because it is passed to
        // JarUtil together with the entry path.
        String actualSrcId = getActualSrcId();
        String uniqueFName = uniqueFileName;
        // Always uses '/' regardless of platform, since jar entry names use forward slashes. For
        // example, sourceFileLoc "conf" gives "REPOSITORY/conf".
        String fullPath = "REPOSITORY" + "/" + sourceFileLoc;
        JarUtil jarUtil = new JarUtil();
        // Returns whatever location JarUtil reports for the extracted file, unchanged.
        targetLoc = jarUtil.extractExactFileNameToTargetLoc(archiveLoc, actualSrcId, fullPath, uniqueFName, targetFileLoc);
        return targetLoc;
    }

}
