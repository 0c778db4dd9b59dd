package oracle.as.t2p.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateClonerInfo;
import oracle.as.t2p.framework.cloner.factory.ClonerFactory;
import oracle.as.t2p.framework.cloner.factory.ClonerInfoFactory;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.SourceidUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateHomeArchiveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetStatics() {
        CommandLineParam.resetStaticValues();
    }

    /**
     * Runs copyBinary of a small home &lt;root&gt;/src_oh into &lt;root&gt;/out/oh.jar, through the factories as the
     * builder does.
     * 
     * @return The ClonerInfo of the home.
     */
    public static OracleHomeCreateClonerInfo createHomeArchive(TemporaryFolder tmp) throws Exception {
        CloneLogger.setLogDir(tmp.newFolder("logs").getPath());
        File oh = tmp.newFolder("src_oh");
        new File(oh, "oui/modules").mkdirs();
        Files.write(new File(oh, "oui/modules/OraInstaller.jar").toPath(), "jar".getBytes());
        new File(oh, "bin").mkdirs();
        Files.write(new File(oh, "bin/run.sh").toPath(), "echo run".getBytes());
        new File(oh, "wlserver").mkdirs();
        Files.write(new File(oh, "wlserver/.product.properties").toPath(), "java.vm.vendor=Test Vendor\njava.vm.version=17.0.9\n".getBytes());
        String archive = new File(tmp.getRoot(), "out/oh.jar").getPath();

        ClonerInfo info = new ClonerInfoFactory().getOracleHomeCreateClonerInfo(oh.getPath(), archive, "CLONE20261210", null);
        Cloner cloner = new ClonerFactory().getCreateClonerObject("ORACLE_HOME_CREATE_CLONING", info);
        assertTrue(new CreateHomeArchive().createHomeArchive(Collections.singletonList(cloner)));
        return (OracleHomeCreateClonerInfo) info;
    }

    /**
     * copyBinary of a small home: the paste side reads back the source ids, the source location, the size and the
     * prerequisite flag of the home, sees a home archive, and finds in the manifest the Java of the source home.
     */
    @Test
    public void homeArchiveIsReadBackByThePasteSide() throws Exception {
        OracleHomeCreateClonerInfo info = createHomeArchive(tmp);
        String archive = info.getArchiveLocation();

        SourceidUtil sourceidUtil = new SourceidUtil();
        sourceidUtil.listSourceIds(archive);
        String uv = "oraclehome@src_oh";
        assertTrue(sourceidUtil.isArchiveContainsOracleHome());
        assertEquals("ORACLEHOME_NEXTGEN_CLONE20261210-oraclehome@src_oh", sourceidUtil.getUv_SrcId_act_SrcId().get(uv));
        assertEquals(info.getSrcLocation(), sourceidUtil.getUv_SrcId_homeLocation().get(uv));
        long size = info.getHomeSize();
        assertTrue(size > 0);
        assertEquals(String.valueOf(size), sourceidUtil.getUv_SrcId_homeSize().get(uv));
        assertEquals("false", sourceidUtil.getUv_SrcId_prereqPresent().get(uv));

        JarInputStream jis = new JarInputStream(new FileInputStream(archive));
        Manifest manifest = jis.getManifest();
        jis.close();
        assertEquals("Test Vendor", manifest.getMainAttributes().getValue("SRC_JAVA_VENDOR"));
        assertEquals("17.0.9", manifest.getMainAttributes().getValue("SRC_JAVA_VERSION"));
    }
}
