package oracle.as.t2p.framework.request;

import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.util.CloneLogger;

/**
 * Creates the archive of component(s) (copyConfig): runs the component create cloners (J2EE, NODEMANAGER,
 * CAMSTANDALONE) on the archive and adds the source id file of each component. The archive has the same manifest and
 * source id files as the one of {@link CreateHomeArchive}, whose helpers it uses; the Java of the source is read from the source Oracle home
 * of the copy arguments.
 * 
 */
public class CreateGenericArchive {

    /**
     * Creates the archive of the component cloners.
     * 
     * @param cloners The component create cloners.
     * @param jarOutputStream The stream of the archive, or null to create the archive at the archive location of the
     *            first cloner.
     * @return true if the archive is created, false otherwise.
     * @throws Exception In case the archive cannot be written or a cloner fails with an exception.
     */
    public boolean doGenericArchive(List<Cloner> cloners, JarOutputStream jarOutputStream) throws Exception {
        long time_init = System.currentTimeMillis();
        CreateClonerInfo firstInfo = (CreateClonerInfo) cloners.get(0).getClonerInfo();
        String archiveLocation = firstInfo.getArchiveLocation();

        JarOutputStream jos = jarOutputStream;
        if (jos == null) {
            jos = CreateHomeArchive.openArchive(archiveLocation, firstInfo.getFMWClonerBean().getCopyArgumentBean().getSourceOracleHome());
        }
        boolean status = true;
        try {
            for (Cloner cloner : cloners) {
                CreateClonerInfo ccInfo = (CreateClonerInfo) cloner.getClonerInfo();
                String uv_srcid = ccInfo.getSourceIdUV();
                CloneLogger.logInfo("CLONE-21095-INFO", new Object[] { uv_srcid });
                ((CreateCloner) cloner).setJarOutputStream(jos);

                if (cloner.executePreFinalClone() != 0) {
                    status = false;
                    break;
                }
                if (cloner.doFinalClone() != 0) {
                    CloneLogger.logErrorCauseAction("CLONE-20235", new Object[] { uv_srcid }, null, null);
                    status = false;
                    break;
                }
                CloneLogger.logInfo("CLONE-21030-INFO", new Object[] { uv_srcid });

                StringBuilder srcidContent = new StringBuilder();
                CreateHomeArchive.appendSourceIdLine(srcidContent, "SOURCEID", uv_srcid, ccInfo.getSourceIdActual());
                CreateHomeArchive.addSourceIdFileToArchive(jos, ccInfo.getSourceIdActual(), srcidContent.toString());
            }
        } finally {
            if (jarOutputStream == null) {
                jos.close();
            }
        }
        if (!status) {
            return false;
        }
        CloneLogger.logInfo("CLONE-21031-INFO", new Object[] { (System.currentTimeMillis() - time_init) / 1000 });
        CloneLogger.logInfo("CLONE-21032-INFO", new Object[] { archiveLocation });
        return true;
    }
}
