/*
 * Links each system component of a domain to a machine id from a move plan, producing entries of
 * the form name:type:machineName:machineId. getSystemComponentInfo calls
 * getSystemComponentAndMachineMapping. That method first captures the components through a
 * generated WLST script, using getSystemComponentAndMachineInfo, executeWLST and getProperties. It
 * then builds a machine name to id map from the move plan's MACHINE_CONFIG groups and appends the
 * id to each component whose machine is in the map. The colon both joins the fields and is used to
 * split the machine name back out, so field order must stay fixed.
 */
package oracle.as.t2p.framework.cloner.config.cam.standalone.helper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.MovePlanGetterUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;

public class SystemComponentHelper {

    /**
     * The script writes these key names with an index prefix, such as 1.Machine, and the parsing
     * loop reads them back unchanged.
     */
    private final String COMPONENT_NAME_ATTR = "Name";
    private final String COMPONENT_TYPE_ATTR = "ComponentType";
    private final String COMPONENT_MACHINE_ATTR = "Machine";

    private final String COMPONENT_SIZE = "TotalNoOfComponents";

    /**
     * Separator for the entry format. Field positions are 0 name, 1 type, 2 machine name and 3
     * machine id.
     */
    public static final String COLON_SEPARATOR_SYS_COMP_PROP  = ":";

    /**
     * Returns null when no components are captured or the move plan yields no machine names.
     * Otherwise it returns a list that can be empty.
     */
    public List<String> getSystemComponentInfo(String domainHome, String oracleHome, MovePlan movePlan) throws Exception {
        return getSystemComponentAndMachineMapping(domainHome, oracleHome, movePlan);
    }


    //Execute WLST python scripts
    private int executeWLST(StringBuffer script, String wlHome, String scriptName) throws Exception {
        File pythonScript = DomainConfigScriptGenerator.createPyScript(script, scriptName);
        WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
        int returnValue = wlstUtil.executePyScript(wlHome, pythonScript);
        return returnValue;
    }

    //Load properties from file
    private Properties getProperties(String propsFile) {
        // Returns null only when the file is missing. If loading fails, the exception is printed
        // and the empty or partial Properties is returned.
        Properties props = null;
        if (new File(propsFile).exists()) {
            props = new Properties();
            try {
                props.load(new FileInputStream(propsFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return props;
    }

    //*********************************component to machine mapping - Start *****************************************

    /**
     * Forms component to machine id mapping entries out of the system components read from the domain
     * and the machines found in the T2P move plan.
     *
     * Eg::   name:type:machineName:machineId
     * @param domainHome : domain home
     * @param oracleHome : Oracle Home, used to locate oracle_common for running WLST
     * @param moveplan : move plan holding the machine config group
     * @return the mapping entries, or null if no components or machines are found
     */
    private List<String> getSystemComponentAndMachineMapping(String domainHome, String oracleHome, MovePlan moveplan) throws Exception {
        // Null means the script wrote nothing or counted zero components.
        List<String> list_comps = getSystemComponentAndMachineInfo(domainHome, oracleHome);
        if (list_comps == null) {
            return null;
        }
        CloneLogger.logTraceMessage("list_comps=" + list_comps);

        List<String> list_comps_final = new ArrayList<>();

        Map<String, String> map_machine_name_id = getMachineNameAndIdMap(moveplan);
        // Without machine names no component can be linked, so the whole result is null rather
        // than an empty list.
        if (map_machine_name_id == null || map_machine_name_id.size() < 1) {
            return null;
        }
        CloneLogger.logTraceMessage("Machine name and its corresponding id map ="+ map_machine_name_id);

        for (String compEntry : list_comps) {
            // Index 2 is the machine name in the name:type:machineName form built by
            // getSystemComponentAndMachineInfo.
            String machine_name = compEntry.split(SystemComponentHelper.COLON_SEPARATOR_SYS_COMP_PROP )[2];
            String machine_id = map_machine_name_id.get(machine_name);
            // Components whose machine has no id are dropped. Example: ohs1:OHS:m1 with the map
            // {m1=Machine1} becomes ohs1:OHS:m1:Machine1, while a component on m9, which is not in
            // the map, is left out.
            if (StringUtil.isNotEmpty(machine_id)) {
                compEntry = compEntry + SystemComponentHelper.COLON_SEPARATOR_SYS_COMP_PROP  + machine_id;
                list_comps_final.add(compEntry);
            }
        }

        return list_comps_final;
    }


    /**
     * Returns a list of system components read from source domain, each as name:type:machineName
     */
    private List<String> getSystemComponentAndMachineInfo(String domainHome, String oracleHome) throws Exception {
        // createTempFile creates the file at once, so getProperties finds it even when the script
        // writes nothing.
        String tmpPropFile = File.createTempFile("systemComponentInfo", ".properties", new File(CloningConstants.TEMP_LOCATION)).getPath();
        domainHome = new File(domainHome).getPath();
        // Both paths are normalized with File.getPath and passed through
        // J2EEUtil.convertToWindowsPath before they are embedded in single-quoted script strings.
        domainHome = J2EEUtil.convertToWindowsPath(domainHome);
        tmpPropFile = J2EEUtil.convertToWindowsPath(tmpPropFile);
        String oracle_common_home = oracleHome + File.separator + "oracle_common";
        oracle_common_home = new File(oracle_common_home).getPath();
        oracle_common_home = J2EEUtil.convertToWindowsPath(oracle_common_home);

        StringBuffer script = new StringBuffer();
        script.append("\nreadDomain('" + domainHome + "')");
        script.append("\nf=open('" + tmpPropFile + "','w')");
        script.append("\nsyscomps=cmo.getSystemComponents()");
        // Index advances for every component, so keys run from 1 to TotalNoOfComponents. Each
        // component's machine name is read through getMachine before its three keys are written.
        script.append("\nf.write('" + COMPONENT_SIZE + "='+str(len(syscomps))+'\\n')");
        script.append("\nindex=1");
        script.append("\nfor syscomp in syscomps:");
        script.append("\n       compName=syscomp.getName()");
        script.append("\n       compType=syscomp.getComponentType()");
        script.append("\n       machine=syscomp.getMachine()");
        script.append("\n       machineName=machine.getName()");
        script.append("\n       compindex=str(index)");
        script.append("\n       f.write(compindex+'." + COMPONENT_NAME_ATTR + "='+compName+'\\n')");
        script.append("\n       f.write(compindex+'." + COMPONENT_TYPE_ATTR + "='+compType+'\\n')");
        script.append("\n       f.write(compindex+'." + COMPONENT_MACHINE_ATTR + "='+machineName+'\\n')");
        script.append("\n       index=index+1");
        script.append("\nf.close()");
        script.append("\nexit()");
        // The exit code is ignored; the file's content alone decides the outcome.
        executeWLST(script, oracle_common_home, "systemComponentInfo");

        Properties props = getProperties(tmpPropFile);
        if (props != null && !props.isEmpty()) {
            CloneLogger.logTraceMessage("properties present in systemComponentInfo file " + tmpPropFile + " are = " + props);
            // A missing or non-numeric count throws NumberFormatException from the Integer
            // constructor.
            int comp_size = new Integer(props.getProperty(COMPONENT_SIZE));
            if (comp_size < 1) {
                return null;
            }

            List<String> list_comps = new ArrayList<>();

            for (int index = 1; index <= comp_size; index++) {
                if (props.containsKey(index + "." + COMPONENT_NAME_ATTR)) {
                    String compName = props.getProperty(index + "." + COMPONENT_NAME_ATTR);
                    String compType = props.getProperty(index + "." +COMPONENT_TYPE_ATTR);
                    String machine_name = props.getProperty(index + "." +COMPONENT_MACHINE_ATTR);
                    // Example: 1.Name=ohs1, 1.ComponentType=OHS and 1.Machine=m1 become
                    // ohs1:OHS:m1.
                    list_comps.add(compName + COLON_SEPARATOR_SYS_COMP_PROP  + compType + COLON_SEPARATOR_SYS_COMP_PROP  + machine_name);
                }
            }
            return list_comps;
        } else {
            CloneLogger.logTraceMessage("No properties present in systemComponentInfo  file " + tmpPropFile);
            return null;
        }
    }

    /**
     * Returns map of machine name and machine id from T2P move plan
     * @param movePlan
     * @return the map, or null if the move plan has no machine config group
     */
    private Map<String, String> getMachineNameAndIdMap(MovePlan movePlan) {

        // In each matching group, the properties are machines, and each machine's nested
        // properties hold its fields, including Machine Name.
        List<ConfigGroup> cg_list = MovePlanGetterUtil.getAllCGByTypeFromMovePlan(movePlan, "MACHINE_CONFIG");
        if (cg_list == null || cg_list.isEmpty()) {
            return null;
        }

        Map<String, String> mapping = new HashMap<>();

        for (ConfigGroup cg : cg_list) {
            List<ConfigProperty> cp_list_all_mc = cg.getConfigProperty(); //gives list of machines
            if (cp_list_all_mc == null || cp_list_all_mc.isEmpty()) {
                continue;
            }
            for (ConfigProperty cp_each_mc: cp_list_all_mc) { //gives one machine
                String machine_id_from_moveplan = cp_each_mc.getId();
                List<ConfigProperty> cp_list_all_props_per_mc = cp_each_mc.getConfigProperty(); //gives all the properties of this machine
                if (cp_list_all_props_per_mc == null || cp_list_all_props_per_mc.isEmpty()) {
                    continue;
                }
                for (ConfigProperty cp_each_prop_of_mc : cp_list_all_props_per_mc) {
                    // The Machine Name property, matched case-insensitively, supplies the key, and
                    // the enclosing machine's id is the value. If two machines share a name, the
                    // later id wins because put overwrites.
                    if (cp_each_prop_of_mc.getName().equalsIgnoreCase("Machine Name")) {
                        mapping.put(cp_each_prop_of_mc.getValue(), machine_id_from_moveplan);
                    }
                }
            }
        }

        // The map can be empty when groups exist but none has a Machine Name property; the caller
        // treats that like having no machines.
        return mapping;
    }

    //*********************************component to machine mapping - End *****************************************

}
