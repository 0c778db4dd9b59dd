package oracle.as.t2p.framework.request;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.CreateCloner;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateClonerInfo;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.MWHomeUtil;
import oracle.as.t2p.framework.util.StringUtil;

/**
 * Creates the archive of Oracle home(s) (copyBinary): runs the Oracle home create cloners on the archive and adds the
 * source id file of each home, which the paste side reads to find the home, its source location, its size and
 * whether it has system prerequisite files.
 * <p>
 * The archive has a manifest with the version and build date of the cloning client and, when the source has them in
 * wlserver/.product.properties, the Java vendor and version of the source; the source id file of each cloner is the
 * entry CLONE_ALL_SRCID_MAP_FILE/&lt;actual source id&gt; with lines TYPE===&lt;user visible source id&gt;=value.
 * 
 */
public class CreateHomeArchive {

    /**
     * Name of the directory of the source id files in the archive.
     */
    static final String SRCID_MAP_FILE = "CLONE_ALL_SRCID_MAP_FILE";

    /**
     * Creates the archive of the Oracle home cloners at the archive location of the first cloner.
     * 
     * @param cloners The Oracle home create cloners.
     * @return true if the archive is created, false otherwise.
     * @throws Exception In case the archive cannot be written or a cloner fails with an exception.
     */
    public boolean createHomeArchive(List<Cloner> cloners) throws Exception {
        long time_init = System.currentTimeMillis();
        String archiveLocation = cloners.get(0).getClonerInfo().getArchiveLocation();
        String sourceOracleHome = ((OracleHomeCreateClonerInfo) cloners.get(0).getClonerInfo()).getSrcLocation();

        boolean status = true;
        JarOutputStream jarOutputStream = openArchive(archiveLocation, sourceOracleHome);
        try {
            for (Cloner cloner : cloners) {
                OracleHomeCreateClonerInfo ohccInfo = (OracleHomeCreateClonerInfo) cloner.getClonerInfo();
                String srcLocation = ohccInfo.getSrcLocation();
                String uv_srcid = ohccInfo.getSourceIdUV();
                CloneLogger.logInfo("CLONE-21095-INFO", new Object[] { srcLocation });
                ((CreateCloner) cloner).setJarOutputStream(jarOutputStream);

                if (cloner.executePreFinalClone() != 0) {
                    status = false;
                    break;
                }
                CloneLogger.logInfo("CLONE-21048-INFO");
                long time_files = System.currentTimeMillis();
                if (cloner.doFinalClone() != 0) {
                    CloneLogger.logErrorCauseAction("CLONE-20235", new Object[] { srcLocation }, null, null);
                    status = false;
                    break;
                }
                CloneLogger.logInfo("CLONE-21056-INFO", new Object[] { (System.currentTimeMillis() - time_files) / 1000 });
                CloneLogger.logInfo("CLONE-21030-INFO", new Object[] { srcLocation });

                StringBuilder srcidContent = new StringBuilder();
                appendSourceIdLine(srcidContent, "SOURCEID", uv_srcid, ohccInfo.getSourceIdActual());
                appendSourceIdLine(srcidContent, "LOCATION", uv_srcid, srcLocation);
                appendSourceIdLine(srcidContent, "SIZE", uv_srcid, String.valueOf(ohccInfo.getHomeSize()));
                appendSourceIdLine(srcidContent, "IS_OH_HAS_SYSPREREQ_FILES", uv_srcid, String.valueOf(ohccInfo.isSysPrereqFilesPresent()));
                addSourceIdFileToArchive(jarOutputStream, ohccInfo.getSourceIdActual(), srcidContent.toString());
            }
        } finally {
            jarOutputStream.close();
        }
        if (!status) {
            return false;
        }
        CloneLogger.logInfo("CLONE-21031-INFO", new Object[] { (System.currentTimeMillis() - time_init) / 1000 });
        CloneLogger.logInfo("CLONE-21032-INFO", new Object[] { archiveLocation });
        return true;
    }

    /**
     * Creates the archive file, with its parent directories, and writes its manifest.
     * 
     * @param archiveLocation The location of the archive.
     * @param sourceOracleHome The source Oracle home, whose wlserver/.product.properties gives the Java of the source.
     * @return The stream of the archive.
     * @throws Exception In case the archive cannot be created or the cloning client version cannot be read.
     */
    static JarOutputStream openArchive(String archiveLocation, String sourceOracleHome) throws Exception {
        Manifest manifest = new Manifest();
        Attributes attributes = manifest.getMainAttributes();
        attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        CommonUtil commonUtil = new CommonUtil();
        attributes.putValue("CLONING_CLIENT_VERSION", commonUtil.getCloningClientVersion());
        String buildDate = commonUtil.getCloningClientBuildDate();
        if (StringUtil.isNotEmpty(buildDate)) {
            attributes.putValue("CLONING_CLIENT_BUILD_DATE", buildDate);
        }
        addSourceJavaToManifest(attributes, sourceOracleHome);

        File archive = new File(archiveLocation).getAbsoluteFile();
        archive.getParentFile().mkdirs();
        CloneLogger.logTraceMessage("Creating archive " + archive + " with cloning client version " + attributes.getValue("CLONING_CLIENT_VERSION"));
        return new JarOutputStream(new FileOutputStream(archive), manifest);
    }

    /*
     * Adds the Java vendor and version of the source, as given by its wlserver/.product.properties, to the manifest.
     */
    private static void addSourceJavaToManifest(Attributes attributes, String sourceOracleHome) {
        try {
            MWHomeUtil mwHomeUtil = new MWHomeUtil();
            if (StringUtil.isEmpty(sourceOracleHome) || !mwHomeUtil.isWLSProductPropExists(sourceOracleHome)) {
                CloneLogger.logTraceMessage("No weblogic .product.properties under " + sourceOracleHome + ", Java vendor and version are not saved in the manifest.");
                return;
            }
            String javaVendor = mwHomeUtil.getJavaVendorFromProductProp(sourceOracleHome);
            String javaVersion = mwHomeUtil.getJavaVersionFromProductProp(sourceOracleHome);
            if (StringUtil.isEmpty(javaVendor)) {
                CloneLogger.logInfo("CLONE-21284-INFO");
            } else {
                attributes.putValue("SRC_JAVA_VENDOR", javaVendor);
            }
            if (StringUtil.isEmpty(javaVersion)) {
                CloneLogger.logInfo("CLONE-21285-INFO");
            } else {
                attributes.putValue("SRC_JAVA_VERSION", javaVersion);
            }
        } catch (Exception e) {
            CloneLogger.logInfo("CLONE-21286-INFO");
            CloneLogger.logTraceMessage("Reading Java vendor and version of " + sourceOracleHome + " failed: " + e.getMessage());
        }
    }

    /**
     * Appends a line TYPE===uv_srcid=value to the content of a source id file.
     */
    static void appendSourceIdLine(StringBuilder srcidContent, String type, String uv_srcid, String value) {
        srcidContent.append(type).append("===").append(uv_srcid).append("=").append(value).append(System.getProperty("line.separator"));
    }

    /**
     * Adds the source id file of a cloner to the archive, as the entry CLONE_ALL_SRCID_MAP_FILE/&lt;actual source id&gt;.
     * 
     * @param jarOutputStream The stream of the archive.
     * @param actualSrcId The actual source id of the cloner.
     * @param srcidContent The content of the source id file.
     * @throws Exception In case the entry cannot be written.
     */
    static void addSourceIdFileToArchive(JarOutputStream jarOutputStream, String actualSrcId, String srcidContent) throws Exception {
        CloneLogger.logTrace("CLONE-22019-TRC");
        CloneLogger.logTrace("CLONE-22025-TRC", new Object[] { srcidContent });
        jarOutputStream.putNextEntry(new JarEntry(SRCID_MAP_FILE + "/" + actualSrcId));
        jarOutputStream.write(srcidContent.getBytes());
        jarOutputStream.closeEntry();
        CloneLogger.logTrace("CLONE-22020-TRC");
    }
}
