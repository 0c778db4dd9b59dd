package oracle.as.t2p.framework.cloner.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Collections;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneApplyCloner;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneCreateCloner;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentApplyCloner;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentCreateCloner;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerApplyCloner;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCreateCloner;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.SourceidUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClonerFactoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetStatics() {
        CommandLineParam.resetStaticValues();
    }

    /**
     * The builders pass "COMPONENT" for every component: the cloner follows the component type, and the actual source
     * id it gets gives that type back to the paste side, which then builds the matching apply cloner.
     */
    @Test
    public void componentClonerAndSourceIdFollowComponentType() throws Exception {
        CloneLogger.setLogDir(tmp.newFolder("logs").getPath());
        String home = tmp.newFolder("base_domain").getPath();
        Object[][] cases = { { "J2EE", J2EEComponentCreateCloner.class, J2EEComponentApplyCloner.class, "J2EEDomain@base_domain" },
                             { "NODEMANAGER", NodeManagerCreateCloner.class, NodeManagerApplyCloner.class, "NodeManager@base_domain" },
                             { "CAMSTANDALONE", CAMStandAloneCreateCloner.class, CAMStandAloneApplyCloner.class, "CAMStandAloneDomain@base_domain" } };
        for (Object[] c : cases) {
            String componentType = (String) c[0];
            CommandLineParam param = new CommandLineParam();
            CommandLineParam.setArchiveLocation(new File(tmp.getRoot(), "config.jar").getPath());
            param.setComponentType(componentType);
            param.setSourceDomainLoc(home);
            param.setSourceNodeManagerHome(home);

            ClonerInfo createInfo = new ClonerInfoFactory().getGenericCreateClonerInfoObject("CLONE1", param, null);
            Cloner createCloner = new ClonerFactory().getCreateClonerObject("COMPONENT", createInfo);
            assertEquals(c[1], createCloner.getClass());
            CreateClonerInfo ccInfo = (CreateClonerInfo) createCloner.getClonerInfo();
            assertEquals(c[3], ccInfo.getSourceIdUV());
            assertEquals(componentType, new SourceidUtil().getComponentTypeFromActualSrcId(ccInfo.getSourceIdActual()));

            param.setSourceId(ccInfo.getSourceIdUV());
            ClonerInfo applyInfo = new ClonerInfoFactory().getGenericApplyClonerInfoObject("CLONE2", param,
                    Collections.singletonMap(ccInfo.getSourceIdUV(), ccInfo.getSourceIdActual()));
            assertEquals(c[2], new ClonerFactory().getApplyClonerObject("COMPONENT", applyInfo).getClass());
        }

        CommandLineParam unknown = new CommandLineParam();
        unknown.setComponentType("OHS");
        assertNull(new ClonerInfoFactory().getGenericCreateClonerInfoObject("CLONE1", unknown, null));
        assertNull(new ClonerFactory().getApplyClonerObject(null, new ClonerInfo("applyClone", "a.jar", "CLONE1")));
    }
}
