package oracle.as.t2p.framework.cloner;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * The parent class for all apply cloner classes. It provides the functions that read back, on the paste side, what
 * the {@link CreateCloner} stored in the archive under the actual source id: the serialized beans, the files of the
 * REPOSITORY, the files added with their full path and the move plan.
 * 
 */
public abstract class ApplyCloner extends Cloner {

    /**
     * A constructor used to initialize the ApplyCloner instance using information from the given ApplyClonerInfo.
     * 
     * @param applyClonerInfo The necessary information for creating an ApplyCloner instance
     */
    public ApplyCloner(ApplyClonerInfo applyClonerInfo) {
        super(applyClonerInfo);
    }

    /**
     * This method validates the ClonerInfo object: the checks of {@link Cloner} and then those specific to the apply
     * side (an ApplyClonerInfo with the clone type "applyClone" and both source ids).
     * 
     * @return true if the ClonerInfo parameters are valid, false otherwise
     * @throws Exception In case of failure of the overriding methods.
     */
    @Override
    protected boolean validateClonerInfoParam() throws Exception {
        if (!super.validateClonerInfoParam()) {
            return false;
        }
        if (!(getClonerInfo() instanceof ApplyClonerInfo)) {
            CloneLogger.logTrace("CLONE-22004-TRC");
            return false;
        }
        ApplyClonerInfo acif = (ApplyClonerInfo) getClonerInfo();
        String cloneType = acif.getCloneType();
        if (StringUtil.isEmpty(cloneType) || StringUtil.isEmpty(acif.getSourceIdUV()) || StringUtil.isEmpty(acif.getSourceIdActual())) {
            CloneLogger.logTrace("CLONE-22005-TRC", new Object[] { cloneType, acif.getSourceIdUV(), acif.getSourceIdActual() });
            return false;
        }
        if (!cloneType.equalsIgnoreCase("applyClone")) {
            CloneLogger.logTrace("CLONE-22003-TRC", new Object[] { cloneType, "applyClone" });
            return false;
        }
        return true;
    }

    /**
     * Extracts the serialized FMWClonerBean of the copy operation to the temporary location.
     * 
     * @return The path of the extracted file.
     * @throws Exception In case the archive does not hold the bean.
     */
    protected String extractFMWClonerBeanFromJar() throws Exception {
        return extractSerializedBeanFromJar("FMW_CLONER_BEAN", "serializedFMWClonerBean.txt", true);
    }

    /**
     * Extracts the serialized CopyArgumentBean of the copy operation to the temporary location.
     * 
     * @return The path of the extracted file.
     * @throws Exception In case the archive does not hold the bean.
     */
    protected String extractCopyArgBeanFromJar() throws Exception {
        return extractSerializedBeanFromJar("COPY_ARGUMENT_BEAN", "serializedcopyArgBean.txt", true);
    }

    /**
     * Extracts the serialized FMWFilelistBean of the copy operation to the temporary location. The archive holds it
     * only when the component has movable files.
     * 
     * @return The path of the extracted file, or null if the archive does not hold it.
     * @throws Exception In case the archive cannot be read.
     */
    protected String extractFMWFileListBeanFromJar() throws Exception {
        return extractSerializedBeanFromJar("FMW_FILELIST_BEAN", "serializedFilelistBean.txt", false);
    }

    private String extractSerializedBeanFromJar(String beanDir, String fileName, boolean mandatory) throws Exception {
        ApplyClonerInfo acif = (ApplyClonerInfo) getClonerInfo();
        CloneLogger.logTraceMessage("Extracting " + fileName + " of " + acif.getSourceIdActual() + " from the archive.");
        String extractedFile = new JarUtil().extractExactFileNameToTargetLoc(acif.getArchiveLocation(), acif.getSourceIdActual(), beanDir,
                                                                             fileName, CloningConstants.TEMP_LOCATION);
        if (StringUtil.isEmpty(extractedFile) || !new File(extractedFile).isFile()) {
            if (!mandatory) {
                CloneLogger.logTraceMessage(fileName + " is not present in the archive.");
                return null;
            }
            CloneLogger.logErrorCauseAction("CLONE-20240", null, new Object[] { beanDir }, null);
            throw new Exception(ResourceUtil.getMessage("CLONE-20240-ERR"));
        }
        return extractedFile;
    }

    /**
     * Reads the FMWClonerBean (type FMWT2PCopyBean) serialized by the copy operation.
     * 
     * @param fis The stream of the extracted file.
     * @return The FMWClonerBean of the copy operation.
     * @throws Exception In case the bean cannot be read.
     */
    protected FMWT2PCopyBean readFMWClonerBeanFromFile(FileInputStream fis) throws Exception {
        ObjectInputStream ois = new ObjectInputStream(fis);
        ois.setObjectInputFilter(CloningConstants.SERIALIZED_BEAN_FILTER);
        try {
            return (FMWT2PCopyBean) ois.readObject();
        } finally {
            ois.close();
        }
    }

    /**
     * Reads the CopyArgumentBean serialized by the copy operation.
     * 
     * @param fis The stream of the extracted file.
     * @return The CopyArgumentBean of the copy operation.
     * @throws Exception In case the bean cannot be read.
     */
    protected CopyArgumentBean readCopyArgFromFile(FileInputStream fis) throws Exception {
        ObjectInputStream ois = new ObjectInputStream(fis);
        ois.setObjectInputFilter(CloningConstants.SERIALIZED_BEAN_FILTER);
        try {
            return (CopyArgumentBean) ois.readObject();
        } finally {
            ois.close();
        }
    }

    /**
     * Extracts a file that the copy operation stored in the REPOSITORY of the archive (for example packed_domain.jar or
     * moveplan.xml) to the target directory.
     * 
     * @param fileName The name of the file.
     * @param targetDir The directory to extract to.
     * @return The path of the extracted file, or null if the archive does not hold it.
     * @throws Exception In case the archive cannot be read.
     */
    protected String extractFileFromRepository(String fileName, String targetDir) throws Exception {
        ApplyClonerInfo acif = (ApplyClonerInfo) getClonerInfo();
        CloneLogger.logTraceMessage("Extracting " + fileName + " from the repository of " + acif.getSourceIdActual() + " to " + targetDir);
        return new JarUtil().extractExactFileNameToTargetLoc(acif.getArchiveLocation(), acif.getSourceIdActual(), "REPOSITORY", fileName,
                                                             targetDir);
    }

    /**
     * Extracts the files that the copy operation added with their full path under the given source path to the
     * destination path.
     * 
     * @param srcPath The source path (file or directory) on the source machine.
     * @param destPath The destination directory.
     * @return The status of the operation.
     * @throws Exception In case the archive cannot be read.
     */
    protected boolean extractFilesWithFullPathFromJarStream(String srcPath, String destPath) throws Exception {
        ApplyClonerInfo acif = (ApplyClonerInfo) getClonerInfo();
        CloneLogger.logTraceMessage("Extracting files of source location " + srcPath + " to " + destPath);
        return new JarUtil().extractJar_srcid_searchString(acif.getArchiveLocation(), acif.getSourceIdActual(), srcPath, destPath);
    }

    /**
     * Reads a move plan file.
     * 
     * @param moveplanXml The location of the move plan.
     * @return The move plan.
     * @throws Exception In case the move plan cannot be parsed.
     */
    protected MovePlan getMovePlan(String moveplanXml) throws Exception {
        CloneLogger.logTraceMessage("Reading move plan " + moveplanXml);
        try {
            return new MovePlanMUUtil().getMovePlan(moveplanXml);
        } catch (Exception e) {
            CloneLogger.logErrorCauseAction("CLONE-20367");
            throw e;
        }
    }
}
