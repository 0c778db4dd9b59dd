package oracle.as.t2p.sdk.model.interfaces;

import java.io.File;
import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.T2PPluginLogger;

/**
 * Abstract implementation of Copy Configuration base class that all components copy configuration must extend.
 */
public abstract class FMWT2PCopyConfig {
    /**
     * Both fields are package-private and null until the setters run. addFileToRepository reads
     * both. String concatenation turns an unset source id into the text "null" at the start of the
     * entry path.
     */
    String actualSrcId = null;
    JarOutputStream jarOutputStream = null;

    /**
     * Does copy configuration validation like db validation etc.
     * Signals that the component cannot be moved by throwing an exception.
     * @throws  FMWT2PCopyConfigException
     */
    public abstract void doCopyConfigValidation(FMWT2PCopyBean fMWT2PCopyBean) throws FMWT2PCopyConfigException;

    /**
     * Does copy configuration specific to each component. This method can be used to populate MovableComponent
     * dynamically. Or this method can be used to perform any specific task before putting component config files
     * in to ATA file. After this method finishes it's execution, framework will package all input components config files
     * in to target archive. Calls to doCopyConfig method happens in an iterative sequence i.e. doCopyConfig
     * method of Top level component will be called followed by children components.
     * @throws  FMWT2PCopyConfigException
     */
    public abstract List<MovableComponent> doCopyConfig(FMWT2PCopyBean fmwT2PCopyBean) throws FMWT2PCopyConfigException;

    /**
     * This method can be used to do any post operation in source machine. At this stage MANIFEST.MF and all other
     * settings are already made in target config location. Callers of this method has the option of overriding
     * any settings like MANIFEST.MF etc. Calls to doPostCopyConfig method happens in an iterative sequence i.e.
     * doPostCopyConfig method of Top level component will be called followed by children components.
     * @throws  FMWT2PCopyConfigException
     */
    public abstract void doPostCopyConfig(FMWT2PCopyBean fmwT2PCopyBean) throws FMWT2PCopyConfigException;

    /**
     * Sets source component Id for which copy configuration is done.
     * @param sourceId  source component Id for which copy configuration is done.
     */
    public void setActualSrcId(String sourceId) {
        this.actualSrcId = sourceId;
    }

    /**
     * gets the actual source component Id for which copy configuration.
     * @return  String  returns the source component Id for which copy configuration.
     */
    public String getActualSrcId() {
        return this.actualSrcId;
    }

    /**
     * Sets JarOutputStream to which JarUtility framework is writing the data.
     * @param jarOutputStream used by JarUtility framework to which it is writing currently.
     */
    public void setJarOutputStream(JarOutputStream jarOutputStream) {
        this.jarOutputStream = jarOutputStream;
    }

    /**
     * returns JarOutputStream used by JarUtility framework.
     * @return  JarOutputStream used by JarUtility framework to which it is writing currently.
     */
    public JarOutputStream getJarOutputStream() {
        return this.jarOutputStream;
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
     * adds specified file to the Repository of the archive.
     * @param inputFileStr  file Location
     * @param uniqueName    directory name under the Repository,
     * @return  true, if the file is added correctly else false.
     * @throws Exception
     */
    public boolean addFileToRepository(final String inputFileStr, final String uniqueName) throws Exception {
        // Inputs rejected by FileUtil.isAFileAndNonZeroSize are not added. The method logs at
        // trace level and returns false rather than throwing, so callers must check the result.
        if (!FileUtil.isAFileAndNonZeroSize(inputFileStr)) {
            CloneLogger.logTraceMessage("File  " + inputFileStr + " is invalid");
            return false;
        } else
        {
            final String fileSeparator = File.separator;
            // The entry path is <srcId><sep>REPOSITORY<sep><uniqueName>, using the local
            // File.separator. For example, srcId "OHS1" and uniqueName "conf" give
            // "OHS1/REPOSITORY/conf" on Unix and "OHS1\REPOSITORY\conf" on Windows.
            final String targetLoc1 = getActualSrcId() + fileSeparator + "REPOSITORY" + fileSeparator + uniqueName;
            final JarUtil jarUtil = new JarUtil();
            // The entry is written to whatever stream setJarOutputStream last supplied. This
            // method neither creates nor replaces that stream.
            jarUtil.addFileToJar(getJarOutputStream(), inputFileStr, targetLoc1);
            return true;
        }
    }
}
