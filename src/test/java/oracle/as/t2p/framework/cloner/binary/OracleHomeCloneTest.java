package oracle.as.t2p.framework.cloner.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.binary.query.InventoryReader;
import oracle.as.t2p.framework.util.OracleHomeUtil;

public class OracleHomeCloneTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Path write(Path file, String content, String mode) throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes());
        Files.setPosixFilePermissions(file, PosixFilePermissions.fromString(mode));
        return file;
    }

    private String mode(Path p) throws Exception {
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(p));
    }

    /* Inventory registering <root>/src_oh as OraHome1, pointer files, and a small home. */
    private Path makeHome(Path root) throws Exception {
        Path oh = root.resolve("src_oh");
        Path inv = root.resolve("oraInventory");
        write(inv.resolve("ContentsXML/inventory.xml"), "<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY><HOME_LIST>\n"
                + "<HOME NAME=\"OraHome1\" LOC=\"" + oh + "\" TYPE=\"O\" IDX=\"1\"/>\n</HOME_LIST></INVENTORY>\n", "rw-r--r--");
        write(root.resolve("oraInst.loc"), "inventory_loc=" + inv + "\ninst_group=root\n", "rw-r--r--");
        Files.createDirectories(oh);
        Files.copy(root.resolve("oraInst.loc"), oh.resolve("oraInst.loc"));
        write(oh.resolve("oui/lib/linux64/liboraInstaller.so"), "lib", "rw-r--r--");
        write(oh.resolve("bin/run.sh"), "#!/bin/sh\n", "rwxr-x---");
        write(oh.resolve("doc/read me.txt"), "read me", "rw-r-----");
        write(oh.resolve("doc/secret.txt"), "user excluded", "rw-r--r--");
        write(oh.resolve("bin/logs/old.log"), "default excluded", "rw-r--r--");
        write(oh.resolve("bin/run.sh.ouibak"), "default excluded", "rw-r--r--");
        Files.createDirectories(oh.resolve("emptydir"));
        Files.setPosixFilePermissions(oh.resolve("emptydir"), PosixFilePermissions.fromString("rwx------"));
        Files.createDirectories(oh.resolve("lib"));
        Files.createSymbolicLink(oh.resolve("lib/librun.sh"), Paths.get("../bin/run.sh"));
        return oh;
    }

    @Test
    public void copyBinaryThenPasteBinaryRestoresHomeAndRegistersIt() throws Exception {
        Path root = tmp.getRoot().toPath().toRealPath();
        Path srcOh = makeHome(root);
        String ptr = root.resolve("oraInst.loc").toString();
        String archive = root.resolve("oh.jar").toString();

        OracleHomeCreateClonerInfo ccInfo = new OracleHomeCreateClonerInfo(archive, "S1", "ORACLEHOME", srcOh.toString(), 0, "/doc/secret.*");
        OracleHomeCreateCloner createCloner = new OracleHomeCreateCloner(ccInfo);
        createCloner.setSrcid_uv_act_in_ccInfo(srcOh.toString(), "ORACLEHOME");
        try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(archive))) {
            createCloner.setJarOutputStream(jos);
            assertEquals(0, createCloner.doClone());
        }

        Path newOh = root.resolve("new_oh");
        OracleHomeApplyCloneHelper helper = new OracleHomeApplyCloneHelper();
        assertFalse(helper.isOHAlreadyRegisteredWithInventory(ptr, newOh.toString()));
        CommandLineParam.setOhFromWhereOUIJarIsLoaded(srcOh.toString());
        OracleHomeApplyClonerInfo acInfo = new OracleHomeApplyClonerInfo(archive, "S2", newOh.toString(), "OraHome2", ccInfo.getSourceIdUV(),
                ccInfo.getSourceIdActual(), ptr, false, 0, srcOh.toString(), false);
        assertEquals(0, new OracleHomeApplyCloner(acInfo).doFinalClone());

        assertEquals("rwxr-x---", mode(newOh.resolve("bin/run.sh")));
        assertEquals("rw-r-----", mode(newOh.resolve("doc/read me.txt")));
        assertEquals("rwx------", mode(newOh.resolve("emptydir")));
        assertTrue(Files.isSymbolicLink(newOh.resolve("lib/librun.sh")));
        assertEquals(newOh.resolve("bin/run.sh"), newOh.resolve("lib/librun.sh").toRealPath());
        assertFalse(Files.exists(newOh.resolve("doc/secret.txt")));
        assertFalse(Files.exists(newOh.resolve("bin/logs/old.log")));
        assertFalse(Files.exists(newOh.resolve("bin/run.sh.ouibak")));
        assertFalse(Files.exists(newOh.resolve("clone")));

        assertEquals(root.resolve("oraInventory").toString(), new InventoryReader().getInventoryDir(newOh.resolve("oraInst.loc").toString()));
        assertEquals("OraHome2", OracleHomeUtil.getOracleHomeNameForOracleHomeFromInventory(newOh.toString(), ptr));
        assertTrue(helper.isOHAlreadyRegisteredWithInventory(ptr, newOh.toString()));
        assertTrue(helper.isOHNameAlreadyRegisteredWithInventory(ptr, "OraHome2"));
    }

    @Test
    public void inventoryValidationNeedsTheHomeInTheUsersInventory() throws Exception {
        Path root = tmp.getRoot().toPath().toRealPath();
        Path srcOh = makeHome(root);
        OracleHomeApplyCloneHelper helper = new OracleHomeApplyCloneHelper();
        assertTrue(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), root.resolve("oraInst.loc").toString()));

        Path otherInv = root.resolve("otherInventory");
        Files.createDirectories(otherInv.resolve("ContentsXML"));
        Files.write(otherInv.resolve("ContentsXML/inventory.xml"), "<INVENTORY><HOME_LIST/></INVENTORY>".getBytes());
        Path otherPtr = Files.write(root.resolve("other.loc"), ("inventory_loc=" + otherInv + "\n").getBytes());
        assertFalse(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), otherPtr.toString()));

        Files.write(srcOh.resolve("oraInst.loc"), ("inventory_loc=" + otherInv + "\n").getBytes());
        assertFalse(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), otherPtr.toString()));
    }
}
