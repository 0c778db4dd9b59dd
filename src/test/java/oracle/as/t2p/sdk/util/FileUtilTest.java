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
		new File(src, "empty").mkdirs();
		File dest = tmp.newFolder("opssdata");
		write(new File(dest, "bootstrap/cwallet.sso"), "old");

		assertTrue(new FileUtil().copyDir(src, dest, false));
		assertEquals("old", read(new File(dest, "bootstrap/cwallet.sso")));
		assertEquals("key", read(new File(dest, "bootstrap/keys/deep/key.txt")));
		assertTrue(new File(dest, "bootstrap/empty").isDirectory());

		assertTrue(new FileUtil().copyDir(src, dest, true));
		assertEquals("wallet", read(new File(dest, "bootstrap/cwallet.sso")));
		assertFalse(new FileUtil().copyDir(new File(src, "missing"), dest, true));
	}

	@Test
	public void copyFileOverwritesOrAppendsToAnExistingTarget() throws Exception {
		File statistics = tmp.newFile("statistics.txt");
		write(statistics, "not found: a\n");
		File mismatch = tmp.newFile("mismatch.txt");
		write(mismatch, "permission: b.sh\n");

		new FileUtil().copyFile(mismatch, statistics, false, false);
		assertEquals("not found: a\npermission: b.sh\n", read(statistics));

		File target = new File(tmp.getRoot(), "new/dir/plan.xml");
		new FileUtil().copyFile(mismatch.getPath(), target.getPath(), true);
		new FileUtil().copyFile(mismatch.getPath(), target.getPath(), true, false);
		assertEquals("permission: b.sh\n", read(target));
	}

	@Test
	public void deleteRemovesANestedTreeAndToleratesNull() throws Exception {
		File root = tmp.newFolder("home");
		write(new File(root, "a/b/c/file.txt"), "x");
		write(new File(root, "top.txt"), "y");

		assertEquals(2L, new FileUtil().getFileSize(root));
		assertTrue(FileUtil.deleteDir(root.getPath()));
		assertFalse(root.exists());

		File file = tmp.newFile("archive.jar");
		assertTrue(FileUtil.deleteFile(file, true));
		assertFalse(file.exists());

		assertFalse(FileUtil.deleteDir((String) null));
		assertFalse(FileUtil.deleteDir((File) null));
		assertFalse(FileUtil.deleteFile(null, true));
		FileUtil.deleteDirOnExit(null);
		FileUtil.close(null, true);
	}

	@Test
	public void checksAnswerFalseOrEmptyForNullAndMissingPaths() throws Exception {
		String missing = new File(tmp.getRoot(), "missing").getPath();
		assertFalse(FileUtil.isPathExist(null, false));
		assertFalse(FileUtil.isPathExist(missing));
		assertFalse(FileUtil.isPathAbsolute(null));
		assertFalse(FileUtil.isAFileAndNonZeroSize(null));
		assertFalse(FileUtil.isAFileAndNonZeroSize(tmp.newFile("zero").getPath()));
		assertFalse(FileUtil.isCanonicalPathSame(null, missing));
		assertTrue(FileUtil.isDirEmpty((String) null, false));
		assertTrue(FileUtil.isDirEmpty(missing, false));
		assertFalse(FileUtil.isDirNotEmpty(missing, false));
		assertFalse(FileUtil.isDirAbsoluteWritable(missing));
		assertTrue(FileUtil.isDirAbsoluteWritable(tmp.getRoot().getPath()));
		assertNull(FileUtil.getFileContentASStringBuffer(missing));
		assertNull(new FileUtil().getValueFromPropertyFile(missing, "JAVA_HOME"));
	}

	@Test
	public void remainingPathIsRelativeToTheBaseOnlyBelowIt() throws Exception {
		File home = tmp.newFolder("oh");
		File file = new File(home, "bin/run.sh");

		assertEquals("bin" + File.separator + "run.sh", FileUtil.getRemainingPath(file, home));
		assertEquals("", FileUtil.getRemainingPath(home, home));
		assertNull(FileUtil.getRemainingPath(new File(tmp.getRoot(), "oh2/x"), home));
		assertTrue(FileUtil.isFileAChildOfFileB(file, home));
		assertFalse(FileUtil.isFileAChildOfFileB(home, home));
		assertTrue(FileUtil.isPathStartWith(file.getPath(), home.getPath()));
		assertFalse(FileUtil.isPathStartWith(home.getPath() + "2", home.getPath()));
	}
}
