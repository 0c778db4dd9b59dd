/*
 * Checks that OracleHomeApplyCloneHelper.doInventoryValidationAfterConfiguration accepts a home
 * only when the inventory named by the given pointer file lists it. makeHome lays out a temp
 * inventory whose ContentsXML/inventory.xml registers src_oh, a pointer file at the root naming
 * that inventory, and a copy of the pointer inside the home. The single test calls the validation
 * three times on one layout and edits files between the calls, so the order of the checks matters.
 */
package oracle.as.t2p.framework.cloner.binary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OracleHomeCloneTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /* Inventory registering <root>/src_oh as OraHome1, and the pointer files. */
    private Path makeHome(Path root) throws Exception {
        Path oh = root.resolve("src_oh");
        Path inv = root.resolve("oraInventory");
        Files.createDirectories(inv.resolve("ContentsXML"));
        // The LOC attribute is the resolved absolute home path, the same string the test later
        // passes to the helper.
        Files.write(inv.resolve("ContentsXML/inventory.xml"), ("<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY><HOME_LIST>\n"
                + "<HOME NAME=\"OraHome1\" LOC=\"" + oh + "\" TYPE=\"O\" IDX=\"1\"/>\n</HOME_LIST></INVENTORY>\n").getBytes());
        Files.write(root.resolve("oraInst.loc"), ("inventory_loc=" + inv + "\ninst_group=root\n").getBytes());
        Files.createDirectories(oh);
        // The home gets its own oraInst.loc, identical to the root one until the last step of the
        // test rewrites it.
        Files.copy(root.resolve("oraInst.loc"), oh.resolve("oraInst.loc"));
        return oh;
    }

    @Test
    public void inventoryValidationNeedsTheHomeInTheUsersInventory() throws Exception {
        // toRealPath resolves symbolic links in the temp root, so the LOC in inventory.xml and the
        // home path given to the helper share one form.
        Path root = tmp.getRoot().toPath().toRealPath();
        Path srcOh = makeHome(root);
        OracleHomeApplyCloneHelper helper = new OracleHomeApplyCloneHelper();
        assertTrue(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), root.resolve("oraInst.loc").toString()));

        Path otherInv = root.resolve("otherInventory");
        Files.createDirectories(otherInv.resolve("ContentsXML"));
        Files.write(otherInv.resolve("ContentsXML/inventory.xml"), "<INVENTORY><HOME_LIST/></INVENTORY>".getBytes());
        Path otherPtr = Files.write(root.resolve("other.loc"), ("inventory_loc=" + otherInv + "\n").getBytes());
        // A pointer to an inventory with an empty HOME_LIST fails, even though the home's own
        // oraInst.loc still names the inventory that lists it.
        assertFalse(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), otherPtr.toString()));

        // Now both pointers name the empty inventory, and the result stays false.
        Files.write(srcOh.resolve("oraInst.loc"), ("inventory_loc=" + otherInv + "\n").getBytes());
        assertFalse(helper.doInventoryValidationAfterConfiguration(srcOh.toString(), otherPtr.toString()));
    }
}
