/*
 * Merges several single-component moveplan XML files into one MAMovePlan, and can also pull one
 * component back out of an MAMovePlan as a moveplan. Both directions convert the same way:
 * serialize one model to text, rename the root tag between movePlan and MAMovePlan, write the text
 * to a temporary file, and parse that file as the other model. During a merge, each plan's
 * component name is recorded against its file in an instance map that rejects repeated names.
 * After the merge, callers can read that map as a name-to-file index.
 */
package oracle.as.t2p.optimization.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.constant.T2PConstants;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

public final class MovePlanMergerUtil {


	
	/**
	 * Filled only through addMovePlanpathToMap. Entries build up across calls on the same
	 * instance, so a later merge that meets a name recorded earlier throws.
	 */
	private Map<String, File> compNameVsMovePlanFile = new HashMap<String, File>();
	/*
	 * Input is multiple moveplan files (source). It calls combineMovePlansToTopologyPlan to
	 * convert them to an MAMovePlan and writes it to the output location.
	 * 
	 */
	private boolean combineMovePlanFilesToTopologyPlanFile(
			File topologyPlanFile, File... movePlanFiles) throws Exception {
		
		// Throws when no files are given. The merged plan is written to topologyPlanFile only when
		// a non-null plan comes back.
		MAMovePlan tp = combineMovePlansToTopologyPlan(Arrays.asList(movePlanFiles));
		if (tp != null) {
			new MaMovePlanMUUtil().persistTopologyPlan(tp, topologyPlanFile);
		} else {
			return false;
		}
		return true;
	}
	/*
	 * Input is multiple moveplan files. Their movable components are merged
	 * into a single MAMovePlan.
	 */
	public final MAMovePlan combineMovePlansToTopologyPlan(
			List<File> movePlanFiles) throws Exception {

		// A list that ListUtil.isZeroSize reports as empty is rejected here. Missing or unreadable
		// files are only logged and skipped below, so a list made up only of such files yields an
		// MAMovePlan with no components.
		if (ListUtil.isZeroSize(movePlanFiles)) {
			throw new Exception("No moveplan file is provided.");
		}
		MAMovePlan tp = new MAMovePlan();
		
		
		// counter only numbers the trace messages. mc_comp_name is reset for each file and set
		// only for J2EEDomain plans, so the "CommonDomain" check below never applies to
		// NodeManager plans.
		int counter = 1; String mc_comp_name = null;
		// OHS plans and plans of other types are held back and appended after the loop. For
		// example, files typed OHS, J2EEDomain named CommonDomain, NodeManager and some other type
		// yield components in the order CommonDomain, NodeManager, OHS, other.
		List<MovePlan> ohs_mp_list = new ArrayList<MovePlan>();
		List<MovePlan> other_mp_list = new ArrayList<MovePlan>();
		
		for (File file : movePlanFiles) {
			mc_comp_name = null;
			// A null entry also takes the else branch, so it is logged as "File null" and skipped
			// rather than throwing.
			if (file != null && file.exists()) {
				CloneLogger.logTraceMessage("Parsing moveplan file "
						+ file.getPath());
			} else {
				CloneLogger.logTraceMessage("File " + file
						+ " does not exist.");
				continue;
			}
			MovePlan mp_new = null;
			MovePlan mp_src = new MovePlanMUUtil().getMovePlan(file);
			// Plans that cannot be read, have no movable component or lack a component type are
			// skipped, so one bad file does not stop the merge.
			if ( mp_src == null) {
				CloneLogger.logErrorCauseActionAsWarning("CLONE-20410");
				continue;
			}
			if (mp_src.getMovableComponent() == null) {
				CloneLogger.logTraceMessage("No MovableComponent present in the moveplan file, continuing.");
				continue;
			}
			if (mp_src.getMovableComponent().getComponentType() == null) {
				CloneLogger.logTraceMessage("Unable to find type of a MovableComponent in the moveplan file, continuing.");
				continue;
			}
			// Every branch registers the component name. A blank name or a name already seen
			// throws and aborts the whole merge.
			if (mp_src.getMovableComponent().getComponentType().equals(T2PConstants.J2EE_DOMAIN)) { // A complete J2EEDomain
				CloneLogger.logTraceMessage("It is a J2EEDomain MovableComponent.");
				mp_new = mp_src;
				mc_comp_name = mp_src.getMovableComponent().getComponentName();
			    addMovePlanpathToMap(mp_src.getMovableComponent().getComponentName(), file);
			} else if (mp_src.getMovableComponent().getComponentType().equals("OHS")) {
				CloneLogger.logTraceMessage("It is a OHS MovableComponent.");
				ohs_mp_list.add(mp_src);
				addMovePlanpathToMap(mp_src.getMovableComponent().getComponentName(), file);
			} else if (mp_src.getMovableComponent().getComponentType().equals("NodeManager")) { 
				CloneLogger.logTraceMessage("It is a NodeManager MovableComponent.");
				mp_new = mp_src;
				addMovePlanpathToMap(mp_src.getMovableComponent().getComponentName(), file);
			} else {  // Any other component type.
				other_mp_list.add(mp_src);
				CloneLogger.logTraceMessage("The component type is " + mp_src.getMovableComponent().getComponentType());
				addMovePlanpathToMap(mp_src.getMovableComponent().getComponentName(), file);
			}
			List<MovableComponent> topo_mc_list = null;
			// Only the J2EEDomain and NodeManager branches set mp_new, so only those plans are
			// converted inside the loop.
			if (mp_new != null) {
				CloneLogger.logTraceMessage("Invoking getTopologyPlanMoveableComponentFromMovePlan " + counter++);
				topo_mc_list = getTopologyPlanMoveableComponentFromMovePlan(mp_new);
			
				if (topo_mc_list != null && topo_mc_list.size()>0) {
					// The common domain is put at the front of the MAMovePlan.
					if (mc_comp_name != null && mc_comp_name.equals("CommonDomain")) {
						// addAll at index 0 keeps the converted components in their own order and
						// shifts entries added earlier behind them.
						tp.getMovableComponent().addAll(0, topo_mc_list);
					} else {
						tp.getMovableComponent().addAll(topo_mc_list);
					}
				}
			}
		}

		if (ListUtil.isNonZeroSize(ohs_mp_list)) {
			for(MovePlan ohs_mp : ohs_mp_list) {
				CloneLogger.logTraceMessage("Invoking getTopologyPlanMoveableComponentFromMovePlan for OHS " + counter++);
				List<MovableComponent> topo_mc_list = getTopologyPlanMoveableComponentFromMovePlan(ohs_mp);
				if (topo_mc_list != null && topo_mc_list.size()>0) {
					tp.getMovableComponent().addAll(topo_mc_list);	
				}
			}
		}
		
		if (ListUtil.isNonZeroSize(other_mp_list)) {
			for(MovePlan other_mp : other_mp_list) {
				CloneLogger.logTraceMessage("Invoking getTopologyPlanMoveableComponentFromMovePlan for other type movable component " + counter++);
				List<MovableComponent> topo_mc_list = getTopologyPlanMoveableComponentFromMovePlan(other_mp);
				if (topo_mc_list != null && topo_mc_list.size()>0) {
					tp.getMovableComponent().addAll(topo_mc_list);
				}
			}
		}
		
		return tp;
	}
	/*
	 * The same component should not be repeated in multiple moveplans; there can be only one
	 * moveplan file corresponding to a component name.
	 */
	private void addMovePlanpathToMap (String componentName, File file) throws Exception {
		
		// Names are HashMap keys compared exactly, so names that differ only in case are both
		// accepted.
		if (StringUtil.isEmpty(componentName)) {
			throw new Exception("Component name is empty.");
		}
		if (file == null) {
			throw new Exception("Moveplan file location is empty.");
		}
		if (!compNameVsMovePlanFile.containsKey(componentName)) { // Only the name is the key.
			compNameVsMovePlanFile.put(componentName, file);
		} else {
			throw new Exception("More than one archive exists with same component name " + componentName);
		}
	}
	/*
	 * Given a moveplan, get the corresponding moveableComponent of the new topology.
	 */
	private static List<MovableComponent> getTopologyPlanMoveableComponentFromMovePlan(
			MovePlan movePlan) throws Exception {
		
		String mp_as_string = new MovePlanMUUtil().getMovePlanAsString(movePlan);
		// replaceAll takes a regex, but these tags contain no special characters, so every literal
		// occurrence is renamed.
		mp_as_string = mp_as_string.replaceAll("<movePlan>", "<MAMovePlan>");
		mp_as_string = mp_as_string.replaceAll("</movePlan>", "</MAMovePlan>");
		// Each call creates a new, uniquely named temp file under CloningConstants.TEMP_LOCATION.
		File tempFile = File.createTempFile("MAMovePlan_from_moveplan_", "_.xml", new File(CloningConstants.TEMP_LOCATION));
		CloneLogger.logTraceMessage("Temporary MaMovePlan from moveplan =" + tempFile);
		new FileUtil().writeStringToAFile(mp_as_string, tempFile, "UTF-8");
		MAMovePlan maMovePlan =  new MaMovePlanMUUtil().getTopologyPlanFromFile(tempFile);
		// A null parse result becomes null, which the caller skips just like an empty list.
		if ( maMovePlan != null) {
			return maMovePlan.getMovableComponent();
		} else {
			CloneLogger.logTraceMessage("Unable to convert to MAMovePlan...");
			return null;
		}
	}

	/*
	 * Assume that /scratch/work/moveplan directory exists in the linux path and it has all the moveplan files.
	 */
	public static void main(String args[]) throws Exception {
		System.out.println("Jordan 1");
		CloneLogger.initializeLogger();
		
		// The boolean result is ignored here, so failures show up only as exceptions or log
		// messages.
		new MovePlanMergerUtil().combineMovePlanFilesToTopologyPlanFile(
				new File("/scratch/work/tp.xml"),
				new File("/scratch/work/moveplan/CRMDomain3_moveplan.xml"),
				new File("/scratch/work/moveplan/FinancialDomain7_moveplan.xml"),
				new File("/scratch/work/moveplan/moveplan1.xml"));	
	}
	/**
	 * Returns the instance's own map rather than a copy, so changes a caller makes affect later
	 * duplicate checks.
	 */
	public Map<String, File> getCompNameVsMovePlanFile() {
		return compNameVsMovePlanFile;
	}
	/*
	 * Return the moveplan for the component of the given type and name, built from a new
	 * MAMovePlan holding only that component.
	 */
	public static MovePlan getMovePlanFromMAMovePlanBasedOnComponentTypeAndName(
			MAMovePlan maMovePlan, String componentType, String componentName) throws Exception {
		
		// Returns null when the lookup finds nothing. Otherwise the component is wrapped alone in
		// a fresh MAMovePlan to meet the one-component limit of getMovePlanFromMAMovePlan.
		MovableComponent mc = MaMovePlanGetterUtil.getMovableComponentBasedOnComponentTypeAndName(maMovePlan, componentType, componentName);
		if (mc == null) {
			return null;
		}
		MAMovePlan mampl = new MAMovePlan();
		mampl.getMovableComponent().add(mc);
		return getMovePlanFromMAMovePlan(mampl);
	}
	/*
	 * Converts an MAMovePlan with at most one movable component to a MovePlan.
	 */
	private static MovePlan getMovePlanFromMAMovePlan(MAMovePlan maMovePlan) throws Exception {
		// A plan with zero components also passes this check and is converted. A null plan, a null
		// list or more than one component gives null.
		if (maMovePlan != null && 
				maMovePlan.getMovableComponent() != null && maMovePlan.getMovableComponent().size() <= 1) {
			String mampl_as_string = new MaMovePlanMUUtil().getTopologyPlanAsString(maMovePlan);
			// This reverses the rename done in getTopologyPlanMoveableComponentFromMovePlan so the
			// text parses as a moveplan.
			mampl_as_string = mampl_as_string.replaceAll("<MAMovePlan>", "<movePlan>");
			mampl_as_string = mampl_as_string.replaceAll("</MAMovePlan>", "</movePlan>");
			File tempFile = File.createTempFile("movePlan_from_MAMovePlan_", "_.xml", new File(CloningConstants.TEMP_LOCATION));
			CloneLogger.logTraceMessage("Temporary moveplan from MaMovePlan =" + tempFile);
			new FileUtil().writeStringToAFile(mampl_as_string, tempFile, "UTF-8");
			MovePlan movePlan =  new MovePlanMUUtil().getMovePlanFromFile(tempFile);
			return movePlan;
		} else {
			CloneLogger.logTraceMessage("MAMovePlan is invalid as it is empty or contain more than one movable component. ");
			return null;
		}
	}
}
