package oracle.as.t2p.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.client.ClientJar;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void scriptHelpListsOptionsAndExamplesOfTheCommand() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            CommonUtil.usage_clone("extractMovePlan");
        } finally {
            System.setOut(out);
        }
        String help = buffer.toString();
        assertTrue(help.contains(ResourceUtil.getMessage("CLONE-23002-INFO",
                new Object[] { "extractMovePlan" + CommonUtil.getExecutableExtensionName() }).trim()));
        assertTrue(help.contains("-planDirLoc,-pdl"));
        assertTrue(help.contains(ResourceUtil.getMessage("CLONE-23103-INFO").trim()));
        assertTrue(help.contains("-archiveLoc <archiveLoc> -planDirLoc <planDirLoc> -optimizationHints <optimizationHints>"));
    }

    /** The version is the one of the manifest of the client's jar, as the build writes it. */
    @Test
    public void versionOfTheClientIsValid() throws Exception {
        CommonUtil commonUtil = new CommonUtil();
        List<URL> classPath = new ArrayList<URL>();
        for (String entry : ClientJar.classPath().split(File.pathSeparator)) {
            classPath.add(new File(entry).toURI().toURL());
        }
        try (URLClassLoader jar = new URLClassLoader(classPath.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Object jarCommonUtil = jar.loadClass(CommonUtil.class.getName()).getConstructor().newInstance();
            String version = (String) jarCommonUtil.getClass().getMethod("getCloningClientVersion").invoke(jarCommonUtil);
            assertTrue(version, commonUtil.validateVersion(version));
        }
        assertFalse(commonUtil.validateVersion("12.1.3"));
        assertFalse(commonUtil.validateVersion("12.1.3.0.x"));
    }
}
