/*
 * Tests PasswordUtil.extractPasswordFromFile on three kinds of file made in a JUnit temporary
 * folder: plain text, a missing file, and a serialized object of an unexpected type.
 */
package oracle.as.t2p.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PasswordUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Uses Java serialization, so the test can hand PasswordUtil a file that is not plain text.
     */
    private File writeSerialized(String name, Object value) throws Exception {
        File file = tmp.newFile(name);
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
        out.writeObject(value);
        out.close();
        return file;
    }

    @Test
    public void readsTheFirstLineOfAPlainPasswordFile() throws Exception {
        File plain = tmp.newFile("ds.pwd");
        Files.write(plain.toPath(), "secret#1\nsecond line\n".getBytes(StandardCharsets.UTF_8));

        // Only the text before the first line break is expected back, with the rest of the file
        // ignored.
        assertEquals("secret#1", PasswordUtil.extractPasswordFromFile(plain.getPath(), "Data Source"));
    }

    @Test
    public void givesNoPasswordForAMissingFileOrAForeignSerializedObject() throws Exception {
        assertNull(PasswordUtil.extractPasswordFromFile(new File(tmp.getRoot(), "none.pwd").getPath(), null));
        File foreign = writeSerialized("foreign.pwd", new java.util.ArrayList<String>());
        // A serialized list is not the object the method looks for, so it should give null rather
        // than throw.
        assertNull(PasswordUtil.extractPasswordFromFile(foreign.getPath(), "Domain Admin Password"));
    }
}
