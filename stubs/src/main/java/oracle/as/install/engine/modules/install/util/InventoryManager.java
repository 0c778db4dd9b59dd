/* Stand-in for the installer engine's inventory manager (oracle.as.install.engine, shipped in the Oracle home's
 * engine-nextgen.jar), not the real library: takes the central inventory from an inventory pointer file
 * (oraInst.loc) and publishes the pointer through the system property oracle.installer.invPtrLoc. */
package oracle.as.install.engine.modules.install.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class InventoryManager {

    private static final InventoryManager INSTANCE = new InventoryManager();

    public static InventoryManager getInstance() {
        return INSTANCE;
    }

    /** @return true if the pointer file names an inventory (inventory_loc=...). */
    public boolean setInventoryLocationFromPointer(String invPtrLoc) {
        try (BufferedReader br = new BufferedReader(new FileReader(invPtrLoc))) {
            String line;
            while ((line = br.readLine()) != null) {
                String[] kv = line.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals("inventory_loc") && !kv[1].trim().isEmpty()) {
                    System.setProperty("oracle.installer.invPtrLoc", invPtrLoc);
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
