package oracle.as.t2p.framework.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.factory.ClonerFactory;
import oracle.as.t2p.framework.cloner.factory.ClonerInfoFactory;
import oracle.as.t2p.framework.request.CreateGenericArchiveTest;
import oracle.as.t2p.framework.util.SourceidUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplyClonerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetStatics() {
        CommandLineParam.resetStaticValues();
    }

    /**
     * The paste side of a copyConfig archive gets back what the copy stored under the actual source id: the
     * serialized copy bean, the move plan of the repository; the file list bean, not stored for a node manager, is
     * simply absent.
     */
    @Test
    public void readsBackWhatTheCopyStored() throws Exception {
        String archive = CreateGenericArchiveTest.createNodeManagerArchive(tmp);
        SourceidUtil sourceidUtil = new SourceidUtil();
        sourceidUtil.setSourceIdsForHomeArchive(archive);
        String uv = "NodeManager@nmHome";

        CommandLineParam param = new CommandLineParam();
        CommandLineParam.setArchiveLocation(archive);
        param.setSourceType("COMPONENT");
        param.setComponentType(sourceidUtil.getComponentTypeFromActualSrcId(sourceidUtil.getUv_SrcId_act_SrcId().get(uv)));
        param.setSourceId(uv);
        ClonerInfo info = new ClonerInfoFactory().getGenericApplyClonerInfoObject("CLONE2", param, sourceidUtil.getUv_SrcId_act_SrcId());
        ApplyCloner cloner = (ApplyCloner) new ClonerFactory().getApplyClonerObject("COMPONENT", info);
        assertTrue(cloner.validateClonerInfoParam());

        FMWT2PCopyBean copyBean = cloner.readFMWClonerBeanFromFile(new FileInputStream(cloner.extractFMWClonerBeanFromJar()));
        assertEquals("NodeManager", copyBean.getComponentType());
        assertEquals("srchost", copyBean.getMovePlan().getMovableComponent().getMoveDescriptor().getConfigGroup().get(0)
                .getConfigProperty().get(0).getValue());
        assertTrue(cloner.readCopyArgFromFile(new FileInputStream(cloner.extractCopyArgBeanFromJar())).getSourceNodeManagerHome().endsWith("nmHome"));
        assertNull(cloner.extractFMWFileListBeanFromJar());

        File planDir = tmp.newFolder("plan");
        String movePlan = cloner.extractFileFromRepository("moveplan.xml", planDir.getPath());
        assertEquals("CLONE20261210", cloner.getMovePlan(movePlan).getMovableComponent().getId());
    }
}
