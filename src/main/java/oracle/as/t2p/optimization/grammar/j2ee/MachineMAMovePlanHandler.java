/*
 * Works on machine entries in the J2EEDomain MACHINE_CONFIG groups of the visible plan. Each
 * machine is a property whose children hold its name and Node Manager listen address. When both
 * are non-empty and equal, updateCPValueBasedOnTpId is called on the derived plan's property list
 * with the listen address tpid and then the machine name tpid. The visible listen-address child is
 * then replaced by an empty ConfigProperty. When they differ, a localhost listen address and a
 * machine named LocalODIMachine are removed from the machine's children.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUpdateUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;

/**
 *<ul>
 * <li>Class name: MachineMAMovePlanHandler.java</li>
 * <li>Description: Class to handle Machine in MA Move Plan</li>
 *</ul>
 */
public class MachineMAMovePlanHandler {

    /**
     * Component type, group type and the two child names used to find machine entries. The child
     * names are matched ignoring case.
     */
    public static final String MC_TYPE_J2EE = "J2EEDomain";
    public static final String CG_TYPE_MACHINE_CONFIG = "MACHINE_CONFIG";
    public static final String CP_NAME_MACHINE_NAME = "Machine Name";
    public static final String CP_NAME_NM_LISTEN_ADDRESS = "Node Manager Listen Address";

    /**
     *<ul>
     * <li>Method Name: optimizeMachineConfig</li>
     * <li>Description: Optimization the CP in config groups on MC</li>
     * <li>Return Type: void</li>
     * <li>Exception: none</li>
     *</ul>
     *
     * @param maMovePlan_derived
     * @param maMoveplan_visible
     */
    public static void optimizeMachineConfig(MAMovePlan maMovePlan_derived, MAMovePlan maMoveplan_visible) {
        if (maMovePlan_derived == null ||
            maMoveplan_visible == null) {
            return;
        }

        // The derived plan's property list, read with a null name argument. It is the list that
        // updateCPValueBasedOnTpId edits below.
        List<ConfigProperty> cp_list_from_mampl =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromTopologyPlan(maMovePlan_derived, null);
        // A null list from either lookup ends the method with no changes.
        if (cp_list_from_mampl == null) {
            return;
        }

        List<ConfigGroup> cg_mc_config_visible =
            MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMoveplan_visible, MC_TYPE_J2EE, CG_TYPE_MACHINE_CONFIG);
        if (cg_mc_config_visible == null) {
            return;
        }

        for (int j = 0; j < cg_mc_config_visible.size(); j++) {

            ConfigGroup mcCfgGrp = cg_mc_config_visible.get(j);
            if (null != mcCfgGrp) {
                List<ConfigProperty> cfgProperty = mcCfgGrp.getConfigProperty();

                String machineName = "";
                String nodeManagerListenAddress = "";

                String tpIdOfNodeManagerListenAddress = "";
                String tpIdOfMachineName = "";

                if (cfgProperty != null) {
                    for (int i = 0; i < cfgProperty.size(); i++) {
                        ConfigProperty machineProperty = cfgProperty.get(i);

                        if (null != machineProperty) {

                            // Reset for each machine, so a name or address from the previous
                            // machine is never paired with this one.
                            machineName = "";
                            nodeManagerListenAddress = "";
                            tpIdOfNodeManagerListenAddress = "";
                            tpIdOfMachineName = "";

                            ConfigProperty cp_machine = null;
                            ConfigProperty cp_nm_la = null;

                            // Position of the listen-address child, kept so that child can be
                            // replaced in place. It stays -1 until that child is found.
                            int idx_nm = -1;

                            for (int k = 0; k < machineProperty.getConfigProperty().size(); k++) {

                                ConfigProperty property = machineProperty.getConfigProperty().get(k);

                                if (null != property) {
                                    String name = property.getName();
                                    if (null != name) {
                                        // If a child name repeats, the later child overwrites the
                                        // values taken from the earlier one.
                                        if (name.equalsIgnoreCase(CP_NAME_MACHINE_NAME)) {
                                            tpIdOfMachineName = property.getTpid();
                                            machineName = property.getValue();
                                            cp_machine = property;
                                        } else if (name.equalsIgnoreCase(CP_NAME_NM_LISTEN_ADDRESS)) {
                                            tpIdOfNodeManagerListenAddress = property.getTpid();
                                            nodeManagerListenAddress = property.getValue();
                                            cp_nm_la = property;
                                            idx_nm = k;
                                        }
                                    }
                                }

                                // This check is inside the child loop, so it runs after every
                                // child once both values are known, not once per machine. With
                                // children [Machine Name, Node Manager Listen Address, other], it
                                // runs at k = 1 and again at k = 2. A null or empty value on
                                // either side skips it.
                                if (null != nodeManagerListenAddress && null != machineName && nodeManagerListenAddress.length() > 0 &&
                                    machineName.length() > 0) {
                                    // Case-sensitive comparison: hostA against hostA takes this
                                    // branch, while hostA against HOSTA goes to the else branch.
                                    if (nodeManagerListenAddress.equals(machineName)) {
                                        new MaMovePlanUpdateUtil().updateCPValueBasedOnTpId(cp_list_from_mampl,
                                                                                      tpIdOfNodeManagerListenAddress,
                                                                                      tpIdOfMachineName);

                                        // This chain reaches the same list as
                                        // machineProperty.getConfigProperty(). Replacing the child
                                        // instead of removing it keeps the list length, so k and
                                        // idx_nm stay valid.
                                        cg_mc_config_visible.get(j).getConfigProperty().get(i).getConfigProperty().set(idx_nm,
                                                                                                           new ConfigProperty());
                                    } else {
                                        // Case-insensitive, so LOCALHOST is removed too. The
                                        // machine-name check below is separate, so listen address
                                        // localhost with machine LocalODIMachine removes both.
                                        if (nodeManagerListenAddress.equalsIgnoreCase("localhost")) {
                                            CloneLogger.logTraceMessage("Removing config property with name=" +
                                                                        cp_nm_la.getName() + " , tpid =" +
                                                                        cp_nm_la.getTpid() + " and value=" +
                                                                        cp_nm_la.getValue());
                                            MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromConfigProperty(machineProperty,
                                                                                                                   cp_nm_la);
                                        }
                                        if (machineName.equalsIgnoreCase("LocalODIMachine")) {
                                            CloneLogger.logTraceMessage("Removing config property with name=" +
                                                                        cp_machine.getName() + " , tpid =" +
                                                                        cp_machine.getTpid() + " and value=" +
                                                                        cp_machine.getValue());

                                            MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromConfigProperty(machineProperty,
                                                                                                                   cp_machine);
                                        }
                                    }

                                }

                            }

                        }

                    }
                }
            }
        }

    }
}
