/*
 * Stand-in for the installer engine's system prerequisite launcher (it comes with the prerequisite jars of an Oracle
 * home, oui/mw/<product>/prereq), not the real engine: it runs a few checks on the environment the cloning client
 * hands it (inventory pointer, scratch space, OUI library and prerequisite configuration) instead of the product's
 * checks. stubs/make-oracle-home.sh puts it, with its META-INF/services entry, into the made-up home's prereq jar.
 */
package oracle.sysman.nextgen.prereq;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.as.t2p.framework.cloner.binary.util.PreReqUtil;

public class PrereqLauncherImpl implements PreReqUtil.PrereqLauncher {

	public Map<String, String> launch(Map<String, String> prereqEnv) {
		Map<String, String> results = new LinkedHashMap<String, String>();
		String invPtrLoc = prereqEnv.get("inv_ptr_loc");
		results.put("CheckInventoryPointer", (invPtrLoc == null || new File(invPtrLoc).canRead()) ? "PASSED" : "FAILED");
		File scratch = new File(prereqEnv.get("oracle_install_scratch_path"));
		results.put("CheckScratchSpace", (scratch.isDirectory() && scratch.canWrite() && scratch.getUsableSpace() > 0) ? "PASSED" : "FAILED");
		results.put("CheckOUILibrary", new File(prereqEnv.get("oracle_install_lib_loc")).isDirectory() ? "PASSED" : "WARNING");
		results.put("CheckPrereqConfiguration", new File(prereqEnv.get("prereq_config_loc")).isDirectory() ? "PASSED" : "FAILED");
		return results;
	}
}
