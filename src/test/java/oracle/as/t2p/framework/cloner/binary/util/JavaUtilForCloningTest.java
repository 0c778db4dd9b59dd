/*
 * Checks that updateJavaLibraryPathWithOuiLib puts the home's oui/lib/linux64 at the front of
 * java.library.path only once liboraInstaller.so is in it, and that restoreJavaLibraryPath brings
 * back the earlier value.
 */
package oracle.as.t2p.framework.cloner.binary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaUtilForCloningTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void ouiLibIsPutInFrontOfTheLibraryPathAndRestored() throws Exception {
        // The property is global to the JVM, so its value is kept to prove the restore below.
        String before = System.getProperty("java.library.path");
        File home = tmp.getRoot();
        JavaUtilForCloning javaUtil = new JavaUtilForCloning();
        assertFalse(javaUtil.updateJavaLibraryPathWithOuiLib(home.getPath()));
        File lib = new File(home, "oui/lib/linux64");
        lib.mkdirs();
        // The directory alone is not enough; the call still returns false until the library file
        // exists.
        assertFalse(javaUtil.updateJavaLibraryPathWithOuiLib(home.getPath()));

        Files.write(new File(lib, "liboraInstaller.so").toPath(), "x".getBytes());
        assertTrue(javaUtil.updateJavaLibraryPathWithOuiLib(home.getPath()));
        assertTrue(System.getProperty("java.library.path").startsWith(lib.getPath() + File.pathSeparator));
        javaUtil.restoreJavaLibraryPath();
        assertEquals(before, System.getProperty("java.library.path"));
    }
}
