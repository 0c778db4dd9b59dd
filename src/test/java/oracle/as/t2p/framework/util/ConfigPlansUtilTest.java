package oracle.as.t2p.framework.util;

import static org.junit.Assert.assertFalse;

import java.io.File;

import oracle.as.t2p.framework.client.CommandLineParam;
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
