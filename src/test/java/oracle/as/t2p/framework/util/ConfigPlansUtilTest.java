package oracle.as.t2p.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.request.CreateGenericArchiveTest;
import oracle.as.t2p.framework.request.CreateHomeArchiveTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigPlansUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void resetStatics() {
        CommandLineParam.resetStaticValues();
    }

    /**
     * extractMovePlan of a copyConfig archive writes the move plan of the component, with its type and the session id
     * of the copy, into the plan directory.
     */
    @Test
    public void extractsMovePlanOfComponentArchive() throws Exception {
        String archive = CreateGenericArchiveTest.createNodeManagerArchive(tmp);
        File planDir = new File(tmp.getRoot(), "plans");

        assertTrue(new ConfigPlansUtil().extractPlans(archive, planDir.getPath()));
        String movePlan = new File(planDir, "moveplan.xml").getPath();
        assertEquals("NodeManager", XMLUtil.getTagValueForTagName(movePlan, "componentType"));
        assertEquals("CLONE20261210", XMLUtil.getTagValueForTagName(movePlan, "id"));
    }

    /**
     * An archive of copyBinary has no move plan: extractMovePlan refuses it.
     */
    @Test
    public void refusesHomeArchive() throws Exception {
        String archive = CreateHomeArchiveTest.createHomeArchive(tmp).getArchiveLocation();
        File planDir = new File(tmp.getRoot(), "plans");

        assertFalse(new ConfigPlansUtil().extractPlans(archive, planDir.getPath()));
        assertFalse(new File(planDir, "moveplan.xml").exists());
    }
}
