/*
 * Captures the domain's machines with their node manager listen address and port into a
 * MACHINE_CONFIG config group. getMachineInfo hands off to getMachineConfigGroup. That method
 * writes a WLST script, runs it from the oracle_common home through executeWLST, then reads the
 * temporary properties file via getProperties and builds one nested property per numbered machine
 * entry. The key constants tie the script's output to the parsing loop.
 */
package oracle.as.t2p.framework.cloner.config.cam.standalone.helper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;

public class MachineHelper {

    //---get all machines---
    private final String MACHINES_SIZE = "TotalNoOfMachines";
    /**
     * The script writes these names as index-prefixed keys such as 1.ListenPort, and the loop
     * reads them back under the same strings.
     */
    private final String MACHINE_NAME_ATTR = "Name";
    private final String NM_LISTEN_ADDR_ATTR = "ListenAddress";
    private final String NM_LISTEN_PORT_ATTR = "ListenPort";
    private final String NM_LISTEN_ADDR_PROPERTY = "NodeManagerListenAddress";
    private final String NM_LISTEN_PORT_PROPERTY = "NodeManagerListenPort";

    public ConfigGroup getMachineInfo(String domainHome, String oracleHome) throws Exception {
        return getMachineConfigGroup(domainHome, oracleHome);
    }

    private ConfigGroup getMachineConfigGroup(String domainHome, String oracleHome) throws Exception {

        //Temporary properties file
        ConfigGroup cfgGroupMC = null;
        String tmpPropFile = File.createTempFile("machine", ".properties", new File(CloningConstants.TEMP_LOCATION)).getPath();
        domainHome = new File(domainHome).getPath();
        domainHome = J2EEUtil.convertToWindowsPath(domainHome);
        tmpPropFile = J2EEUtil.convertToWindowsPath(tmpPropFile);
        String oracle_common_home = oracleHome + File.separator + "oracle_common";
        oracle_common_home = new File(oracle_common_home).getPath();
        oracle_common_home = J2EEUtil.convertToWindowsPath(oracle_common_home);

        StringBuffer script = new StringBuffer();
        script.append("\nreadDomain('" + domainHome + "')");
        script.append("\nf=open('" + tmpPropFile + "','w')");
        script.append("\nmachines=cmo.getMachines()");
        // Every machine gets a Name entry and index advances for each one, so keys run from 1 to
        // TotalNoOfMachines without gaps.
        script.append("\nf.write('" + MACHINES_SIZE + "='+str(len(machines))+'\\n')");
        script.append("\nindex=1");
        script.append("\nfor machine in machines:");
        script.append("\n       machineName=machine.getName()");
        script.append("\n       msindex=str(index)");
        script.append("\n       f.write(msindex+'." + MACHINE_NAME_ATTR + "='+machineName+'\\n')");
        script.append("\n       nm=machine.getNodeManager()");
        // Machines without a node manager get no address or port keys. Example: m1 with a node
        // manager and m2 without yield 1.Name, 1.ListenAddress, 1.ListenPort and 2.Name. The port
        // passes through str because the script joins strings.
        script.append("\n       if nm != None:");
        script.append("\n              listenAddress=nm.getListenAddress()");
        script.append("\n              listenPort=nm.getListenPort()");
        script.append("\n              f.write(msindex+'." + NM_LISTEN_ADDR_ATTR + "='+listenAddress+'\\n')");
        script.append("\n              f.write(msindex+'." + NM_LISTEN_PORT_ATTR + "='+str(listenPort)+'\\n')");
        script.append("\n       index=index+1");
        script.append("\nf.close()");
        script.append("\nexit()");
        // The exit code is ignored; the file's content decides the outcome.
        executeWLST(script, oracle_common_home, "machineCapture");

        Properties props = getProperties(tmpPropFile);
        if (props != null && !props.isEmpty()) {
            CloneLogger.logTraceMessage("properties present in data source  file " + tmpPropFile + " are =" + props);
            // A missing or non-numeric count throws NumberFormatException from the Integer
            // constructor.
            int mc_size = new Integer(props.getProperty(MACHINES_SIZE));
            if (mc_size < 1) {
                return cfgGroupMC;
            }
            ObjectFactory jaxbFactory = new ObjectFactory();
            cfgGroupMC = jaxbFactory.createConfigGroup();
            cfgGroupMC.setType("MACHINE_CONFIG");
            ConfigProperty machineProperty = null;
            for (int index = 1; index <= mc_size; index++) {
                if (props.containsKey(index + "." + MACHINE_NAME_ATTR)) {
                    ConfigProperty eachMachine = jaxbFactory.createConfigProperty();
                    // SystemComponentHelper reads these ids from MACHINE_CONFIG entries and pairs
                    // them with each entry's Machine Name property.
                    eachMachine.setId("Machine" + index);
                    //Set Machine Name
                    machineProperty =
                            T2PMovePlanUtil.getWritableConfigProperty("Machine Name", props.getProperty(index + "." + MACHINE_NAME_ATTR), DataType.STRING);
                    eachMachine.getConfigProperty().add(machineProperty);
                    //Set NodeManager listen address
                    machineProperty =
                            T2PMovePlanUtil.getWritableConfigProperty("Node Manager Listen Address", props.getProperty(index + "." +
                                                                                                                       NM_LISTEN_ADDR_ATTR),
                                                                      DataType.STRING);
                    // For a machine captured without a node manager, getProperty returns null for
                    // the address and port keys, and that null is passed on as the value.
                    eachMachine.getConfigProperty().add(machineProperty);
                    //Set NodeManager listen Port
                    machineProperty =
                            T2PMovePlanUtil.getWritableConfigProperty("Node Manager Listen Port", props.getProperty(index + "." + NM_LISTEN_PORT_ATTR),
                                                                      DataType.INTEGER);
                    // The port is stored with DataType.INTEGER, while the name and address are
                    // strings.
                    eachMachine.getConfigProperty().add(machineProperty);

                    cfgGroupMC.getConfigProperty().add(eachMachine);
                }
            }
            return cfgGroupMC;
        } else {
            CloneLogger.logTraceMessage("No properties present for data source  file " + tmpPropFile);
            return cfgGroupMC;
        }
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
        Properties props = null;
        // Returns null only for a missing file. A failed load prints the exception and returns the
        // empty or partial Properties.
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
}
