package oracle.as.t2p.framework.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void scriptHelpListsOptionsAndExamplesOfTheCommand() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // usage_clone prints to System.out. The stream is restored in finally, so a failure does
        // not leave it redirected for later tests.
        System.setOut(new PrintStream(buffer));
        try {
            CommonUtil.usage_clone("extractMovePlan");
        } finally {
            System.setOut(out);
        }
        String help = buffer.toString();
        // trim lets the check ignore whitespace around the resource text. The script name carries
        // the platform's executable extension.
        assertTrue(help.contains(ResourceUtil.getMessage("CLONE-23002-INFO",
                new Object[] { "extractMovePlan" + CommonUtil.getExecutableExtensionName() }).trim()));
        assertTrue(help.contains("-planDirLoc,-pdl"));
        assertTrue(help.contains(ResourceUtil.getMessage("CLONE-23103-INFO").trim()));
        assertTrue(help.contains("-archiveLoc <archiveLoc> -planDirLoc <planDirLoc> -optimizationHints <optimizationHints>"));
    }
}
