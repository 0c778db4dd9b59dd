package oracle.as.t2p.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.factory.ClonerFactory;
import oracle.as.t2p.framework.cloner.factory.ClonerInfoFactory;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.SourceidUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateGenericArchiveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetStatics() {
        CommandLineParam.resetStaticValues();
    }

    /**
     * Runs copyConfig of a small node manager home (nodemanager.properties and nodemanager.domains) into
     * &lt;root&gt;/nm.jar, through the factories as the builder does.
     * 
     * @return The location of the archive.
     */
    public static String createNodeManagerArchive(TemporaryFolder tmp) throws Exception {
        CloneLogger.setLogDir(tmp.newFolder("logs").getPath());
        File nmHome = tmp.newFolder("nmHome");
        Files.write(new File(nmHome, "nodemanager.properties").toPath(), "ListenAddress=srchost\nListenPort=5556\n".getBytes());
        Files.write(new File(nmHome, "nodemanager.domains").toPath(), "base_domain=/u01/domains/base_domain\n".getBytes());
        String archive = new File(tmp.getRoot(), "nm.jar").getPath();

        CommandLineParam param = new CommandLineParam();
        CommandLineParam.setArchiveLocation(archive);
        param.setSourceType("COMPONENT");
        param.setComponentType("NODEMANAGER");
        param.setSourceNodeManagerHome(nmHome.getPath());
        Cloner cloner = new ClonerFactory().getCreateClonerObject("COMPONENT",
                new ClonerInfoFactory().getGenericCreateClonerInfoObject("CLONE20261210", param, null));
        assertTrue(new CreateGenericArchive().doGenericArchive(Collections.singletonList(cloner), null));
        return archive;
    }

    /**
     * copyConfig archive: both readers of the paste side (the one of pasteConfig and the one of the archive listing)
     * find the component source id, whose type is NODEMANAGER; the archive is not a home archive.
     */
    @Test
    public void componentArchiveIsReadBackByThePasteSide() throws Exception {
        String archive = createNodeManagerArchive(tmp);

        SourceidUtil pasteReader = new SourceidUtil();
        pasteReader.setSourceIdsForHomeArchive(archive);
        String actual = pasteReader.getUv_SrcId_act_SrcId().get("NodeManager@nmHome");
        assertEquals("COMPONENTNODEMANAGER_CLONE20261210-NodeManager@nmHome", actual);
        assertEquals("NODEMANAGER", pasteReader.getComponentTypeFromActualSrcId(actual));

        SourceidUtil listReader = new SourceidUtil();
        listReader.listSourceIds(archive);
        assertFalse(listReader.isArchiveContainsOracleHome());
        assertEquals(actual, listReader.getUv_SrcId_act_SrcId().get("NodeManager@nmHome"));
    }
}
