/*
 * Tests FileUtil's recursive directory copy and its path helpers on real files in a JUnit
 * temporary folder, which the rule makes fresh for each test and deletes afterwards.
 */
package oracle.as.t2p.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String content) throws Exception {
		// Makes any missing parent folders, so a nested path such as keys/deep/key.txt can be
		// written in one call.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void copyDirCopiesTheDirectoryWithItsNestingIntoTheTarget() throws Exception {
		File src = tmp.newFolder("bootstrap");
		write(new File(src, "cwallet.sso"), "wallet");
		write(new File(src, "keys/deep/key.txt"), "key");
		// An empty folder checks that directories holding no files are copied too.
		new File(src, "empty").mkdirs();
		File dest = tmp.newFolder("opssdata");
		// A file already at the copy's target path shows whether copyDir replaces what is there.
		write(new File(dest, "bootstrap/cwallet.sso"), "old");

		assertTrue(new FileUtil().copyDir(src, dest, false));
		// With false, the existing file keeps its old content, while the new files still land
		// under dest/bootstrap, named after the source folder.
		assertEquals("old", read(new File(dest, "bootstrap/cwallet.sso")));
		assertEquals("key", read(new File(dest, "bootstrap/keys/deep/key.txt")));
		assertTrue(new File(dest, "bootstrap/empty").isDirectory());

		assertTrue(new FileUtil().copyDir(src, dest, true));
		assertEquals("wallet", read(new File(dest, "bootstrap/cwallet.sso")));
		// A source that does not exist gives false rather than an exception.
		assertFalse(new FileUtil().copyDir(new File(src, "missing"), dest, true));
	}

	@Test
	public void remainingPathIsRelativeToTheBaseOnlyBelowIt() throws Exception {
		File home = tmp.newFolder("oh");
		File file = new File(home, "bin/run.sh");

		assertEquals("bin" + File.separator + "run.sh", FileUtil.getRemainingPath(file, home));
		assertEquals("", FileUtil.getRemainingPath(home, home));
		// oh2 shares the text prefix oh with the base but lies outside it, so no relative path is
		// expected.
		assertNull(FileUtil.getRemainingPath(new File(tmp.getRoot(), "oh2/x"), home));
		assertTrue(FileUtil.isFileAChildOfFileB(file, home));
		// A folder is not its own child, even though its remaining path is the empty string.
		assertFalse(FileUtil.isFileAChildOfFileB(home, home));
		assertTrue(FileUtil.isPathStartWith(file.getPath(), home.getPath()));
		// The text of oh2 starts with oh, yet isPathStartWith must not count it.
		assertFalse(FileUtil.isPathStartWith(home.getPath() + "2", home.getPath()));
	}
}
