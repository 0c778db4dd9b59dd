/*
 * Strips port settings out of the visible move plan and saves the removed values to a properties
 * file next to the topology file, keyed by each property's tpid. The main method takes
 * SERVER_CONFIG groups, where it looks for Listen Port and SSL Listen Port, and MACHINE_CONFIG
 * groups, where it looks for Node Manager Listen Port. It gets both kinds of group for J2EEDomain
 * components through the getter utility. The _jini variant walks the movable components itself and
 * takes only Listen Port. Each removed entry is replaced in place by an empty ConfigProperty, so
 * list sizes and positions stay the same.
 */
package oracle.as.t2p.optimization.grammar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

public class SamePortMAMovePlanHandler {
    /**
     * Returns at once on a null visible plan, so no file is written. Both passes fill one TreeMap,
     * so the saved entries come out sorted by tpid. A tpid found in both passes keeps the machine
     * value, because that pass runs second.
     */
    public static void removeAllManagedServerListenPort(MAMovePlan maMovePlan_derived, MAMovePlan mamovePlan_visible, File topologyFile)
            throws Exception {
        if (mamovePlan_visible == null)
            return;
        CloneLogger.logInfo("CLONE-21243-INFO", new Object[]{"Listen Port and Node Manager Listen Port"});
        // The getter already asks for SERVER_CONFIG groups, but the loop still rechecks the type
        // case-insensitively and skips null or empty groups.
        List<ConfigGroup> cg_list_visible = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(mamovePlan_visible, "J2EEDomain", "SERVER_CONFIG");

        Map<String, String> listenPort_tpid_value = new TreeMap<String, String>();
        if(ListUtil.isNonZeroSize(cg_list_visible)){
            for (ConfigGroup cfgGrp : cg_list_visible) {
                if (cfgGrp == null || cfgGrp.getType() == null || !(cfgGrp.getType().equalsIgnoreCase("SERVER_CONFIG")) || cfgGrp.getConfigProperty() == null
                        || cfgGrp.getConfigProperty().size() < 1)
                    continue;
                // Each top-level property of a group is a container, and the ports sit one level
                // down in its child list.
                for (int idx = 0; idx < cfgGrp.getConfigProperty().size(); idx++) {
                    List<ConfigProperty> childProperties = cfgGrp.getConfigProperty().get(idx).getConfigProperty();
                    if(childProperties == null ||  childProperties.size() < 1)
                        continue; 
                    for (int j=0; j<childProperties.size(); j++) {
                        // The name match is case-sensitive and accepts exactly "Listen Port" or
                        // "SSL Listen Port". A matching entry with a null value is left in the
                        // plan.
                        if (childProperties.get(j) == null || childProperties.get(j).getName() == null || 
                                (!(childProperties.get(j).getName().equals("Listen Port")
                                || "SSL Listen Port".equals(childProperties.get(j).getName())))
                                || childProperties.get(j).getValue() == null)
                            continue;
                        // TreeMap rejects a null key, so a matching entry with no tpid makes this
                        // put throw NullPointerException.
                        listenPort_tpid_value.put(childProperties.get(j).getTpid(), childProperties.get(j).getValue());
                        // The entry is overwritten rather than removed, so the indexes j stay
                        // valid while the loop goes on. There is no break, so both the plain and
                        // the SSL port in one child list are taken.
                        childProperties.set(j, new ConfigProperty());
                    }
                }
            }
        }
        
        // Second pass, for the node manager port, which lives in MACHINE_CONFIG groups and not in
        // server groups.
        List<ConfigGroup> cg_nm_list_visible = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(mamovePlan_visible, "J2EEDomain", "MACHINE_CONFIG");
        CloneLogger.logTraceMessage("Removing Node Manager Listen Port since same port flag is passed.");
        if(ListUtil.isNonZeroSize(cg_nm_list_visible)){
            for (ConfigGroup cfgGrp : cg_nm_list_visible) {
                if (cfgGrp == null || cfgGrp.getType() == null || !(cfgGrp.getType().equalsIgnoreCase("MACHINE_CONFIG")) || cfgGrp.getConfigProperty() == null
                        || cfgGrp.getConfigProperty().size() < 1)
                    continue;
                for (int idx = 0; idx < cfgGrp.getConfigProperty().size(); idx++) {
                    List<ConfigProperty> childProperties = cfgGrp.getConfigProperty().get(idx).getConfigProperty();
                    if(childProperties == null ||  childProperties.size() < 1)
                        continue; 
                    for (int j=0; j<childProperties.size(); j++) {
                        if (childProperties.get(j) == null || childProperties.get(j).getName() == null || 
                                (!(childProperties.get(j).getName().equals("Node Manager Listen Port")))
                                || childProperties.get(j).getValue() == null)
                            continue;
                        listenPort_tpid_value.put(childProperties.get(j).getTpid(), childProperties.get(j).getValue());
                        childProperties.set(j, new ConfigProperty());
                        // Stops at the first match in this child list, so at most one node manager
                        // port per container property is taken, unlike the server pass.
                        break;
                    }
                }
            }
        }
           
        // A file is written only when at least one port was removed.
        if (listenPort_tpid_value != null && listenPort_tpid_value.size() > 0) { // Store
                                                                                 // listening
                                                                                 // port
                                                                                 // value
                                                                                 // and
                                                                                 // its
                                                                                 // id
                                                                                 // in
                                                                                 // a
                                                                                 // file
                                                                                 // under
                                                                                 // workspace
                                                                                 // dir.
            String path = topologyFile.getParentFile() + File.separator + "workspace"+ File.separator+"listenPort_value_id.prop";
            // The path is the topology file's directory plus workspace/listenPort_value_id.prop;
            // for dir/topology.xml it is dir/workspace/listenPort_value_id.prop.
            CloneLogger.logTraceMessage("Persisting listenPort_tpid_value to " + path);
            CommonUtilities.persistMapInAFileAsProperty(listenPort_tpid_value, new File(path));
        }
    }

    /**
     * Same removal, but only for plain Listen Port, and the values go into a HashMap, so their
     * order in the file is not sorted. It expects every component type, descriptor group list,
     * group type, property list and child list it reaches to be non-null, because none of them is
     * checked.
     */
    public static void removeAllManagedServerListenPort_jini(MAMovePlan maMovePlan_derived, MAMovePlan mamovePlan_visible, File topologyFile)
            throws Exception {
        if (mamovePlan_visible == null)
            return;

        List<MovableComponent> mvCmps = mamovePlan_visible.getMovableComponent();

        Map<String, String> listenPort_tpid_value = new HashMap<String, String>();
        for (MovableComponent mvCmp : mvCmps) {
            // Update config properties in every move descriptor of each MC inside
            // move plan
            if (mvCmp.getComponentType().equalsIgnoreCase("J2EEDomain")) { // MovableComponent
                                                                           // from
                                                                           // source
                                                                           // is
                                                                           // of
                                                                           // type
                                                                           // J2EEDomain
                String domainName = mvCmp.getComponentName();
                MoveDescriptor mvDescriptor = mvCmp.getMoveDescriptor();
                if (mvDescriptor != null) {
                    List<ConfigGroup> cfgGrps = mvDescriptor.getConfigGroup();
                    for (ConfigGroup cfgGrp : cfgGrps) {
                        // Every SERVER_CONFIG group of a J2EEDomain component is processed, not
                        // just the first.
                        if (cfgGrp.getType().equalsIgnoreCase("SERVER_CONFIG")) {
                            CloneLogger.logTraceMessage("Removing Server Listen Port " + " from " + domainName);
                            for (int idx = 0; idx < cfgGrp.getConfigProperty().size(); idx++) {
                                List<ConfigProperty> childProperties = cfgGrp.getConfigProperty().get(idx).getConfigProperty();
                                for (int j=0; j<childProperties.size(); j++) {
                                    if (childProperties.get(j).getName() != null && childProperties.get(j).getName().equals("Listen Port")
                                            && childProperties.get(j).getValue() != null) {
                                        listenPort_tpid_value.put(childProperties.get(j).getTpid(), childProperties.get(j).getValue());
                                        childProperties.set(j, new ConfigProperty());                                            
                                        // Only the first Listen Port in each child list is taken;
                                        // a later duplicate in the same list stays in the plan.
                                        break;
                                    }
                                }
                            }
                        }
                    }// End: foreach config group

                }
            }

        }
        if (listenPort_tpid_value != null && listenPort_tpid_value.size() > 0) { // Store
            // listening
            // port
            // value
            // and
            // its
            // id
            // in
            // a
            // file
            // under
            // workspace
            // dir.
            String path = topologyFile.getParentFile() + File.separator + "workspace"+File.separator+"listenPort_value_id.prop";
            CloneLogger.logTraceMessage("Persisting listenPort_tpid_value to " + path);
            // Same file name and layout under the topology file's directory as in the first
            // method.
            CommonUtilities.persistMapInAFileAsProperty(listenPort_tpid_value, new File(path));
        }
    }
}
