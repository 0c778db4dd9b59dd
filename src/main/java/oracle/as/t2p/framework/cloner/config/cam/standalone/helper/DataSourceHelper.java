/*
 * Captures the domain's JDBC system resources for a move plan. It generates a WLST script, runs it
 * from the oracle_common home and reads back the properties file the script writes.
 * getDataSourceInfo delegates to getDataSourceConfigGroup, which builds the script, calls
 * executeWLST, loads the file through getProperties and turns each numbered entry into a
 * DATASOURCE config group. The script and the Java side share only the temporary file and the key
 * strings in the constants.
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

public class DataSourceHelper {

    /**
     * The script writes these keys, as TotalNoOfDS and index-prefixed keys such as 1.Name, and the
     * parsing loop reads the same strings back, so both sides must keep them identical.
     */
    private final String DS_SIZE = "TotalNoOfDS";
    private final String DS_NAME_ATTR = "Name";
    private final String DS_DRIVER_NAME = "DriverName";
    private final String DS_URL = "URL";
    private final String DS_USER = "User";

    /**
     * Returns null when the script records nothing or counts zero resources. Otherwise it returns
     * a group with one nested property per captured data source.
     */
    public ConfigGroup getDataSourceInfo(String domainHome, String oracleHome) throws Exception {
        return getDataSourceConfigGroup(domainHome, oracleHome);
    }

    private ConfigGroup getDataSourceConfigGroup(String domainHome, String oracleHome) throws Exception {

        //Temporary properties file
        ConfigGroup cfgGroupDS = null;
        // createTempFile creates the empty file at once, so getProperties finds it even if the
        // script never writes to it.
        String tmpPropFile = File.createTempFile("dataSource", ".properties", new File(CloningConstants.TEMP_LOCATION)).getPath();
        // Paths are normalized with File.getPath and passed through J2EEUtil.convertToWindowsPath
        // before they are embedded in single-quoted script strings.
        domainHome = new File(domainHome).getPath();
        domainHome = J2EEUtil.convertToWindowsPath(domainHome);
        tmpPropFile = J2EEUtil.convertToWindowsPath(tmpPropFile);
        String oracle_common_home = oracleHome + File.separator + "oracle_common";
        oracle_common_home = new File(oracle_common_home).getPath();
        oracle_common_home = J2EEUtil.convertToWindowsPath(oracle_common_home);

        StringBuffer script = new StringBuffer();
        script.append("\nreadDomain('" + domainHome + "')");
        script.append("\nf=open('" + tmpPropFile + "','w')");
        script.append("\ndatasources=cmo.getJDBCSystemResources()");
        script.append("\nf.write('" + DS_SIZE + "='+str(len(datasources))+'\\n')");
        script.append("\nindex=1");
        script.append("\nfor ds in datasources:");
        script.append("\n       dsName=ds.getName()");
        script.append("\n       msindex=str(index)");
        script.append("\n       cd('/JDBCSystemResources/'+dsName+'/JdbcResource/'+dsName+'/JDBCDataSourceParams/NO_NAME_0')");
        script.append("\n       dsList=cmo.getDataSourceList()");
        // Only resources whose getDataSourceList is None are written, and index advances only
        // here. Example: with three resources where the second has a list, the file holds
        // TotalNoOfDS=3 and entries 1 and 2, and the third resource is written as entry 2.
        script.append("\n       if dsList == None:");
        script.append("\n               cd('/JDBCSystemResources/'+dsName+'/JdbcResource/'+dsName+'/JDBCDriverParams/NO_NAME_0')");
        script.append("\n               driverName=cmo.getDriverName()");
        script.append("\n               url=cmo.getUrl()");
        script.append("\n               f.write(msindex+'." + DS_NAME_ATTR + "='+dsName+'\\n')");
        script.append("\n               f.write(msindex+'." + DS_DRIVER_NAME + "='+driverName+'\\n')");
        script.append("\n               f.write(msindex+'." + DS_URL + "='+url+'\\n')");
        script.append("\n               cd('Properties/NO_NAME_0/Property/user')");
        script.append("\n               user=cmo.getValue()");
        script.append("\n               f.write(msindex+'." + DS_USER + "='+user+'\\n')");
        script.append("\n               index=index+1");
        script.append("\nf.close()");
        script.append("\nexit()");
        // The returned code is not checked; only the file's content decides the result.
        executeWLST(script, oracle_common_home, "dataSourceCapture");
        Properties props = getProperties(tmpPropFile);
        if (props != null && !props.isEmpty()) {
            CloneLogger.logTraceMessage("properties present in data source  file " + tmpPropFile + " are =" + props);
            // The count key must be present and numeric, or the Integer constructor throws
            // NumberFormatException.
            int ds_size = new Integer(props.getProperty(DS_SIZE));
            if (ds_size < 1) {
                return cfgGroupDS;
            }
            ObjectFactory jaxbFactory = new ObjectFactory();
            cfgGroupDS = jaxbFactory.createConfigGroup();
            cfgGroupDS.setType("DATASOURCE");
            ConfigProperty dsproperty = null;
            // The count is an upper bound, so indices without a Name key are skipped; in the
            // example above, index 3 yields nothing.
            for (int index = 1; index <= ds_size; index++) {
                if (props.containsKey(index + "." + DS_NAME_ATTR)) {
                    ConfigProperty eachDataSource = jaxbFactory.createConfigProperty();
                    eachDataSource.setId("DataSource" + index);
                    //Set Name
                    dsproperty = T2PMovePlanUtil.getReadOnlyConfigProperty("DataSource Name", props.getProperty(index +
                                                                                                                "." +
                                                                                                                DS_NAME_ATTR),
                                                                           DataType.STRING);
                    // Only the name is read-only. Driver class, URL and user are writable, and the
                    // password file entry starts empty.
                    eachDataSource.getConfigProperty().add(dsproperty);
                    //Set Driver name
                    dsproperty =
                        T2PMovePlanUtil.getWritableConfigProperty("Driver Class", props.getProperty(index + "." + DS_DRIVER_NAME), DataType.STRING);
                    eachDataSource.getConfigProperty().add(dsproperty);
                    //Set URL
                    dsproperty = T2PMovePlanUtil.getWritableConfigProperty("Url", props.getProperty(index + "." + DS_URL), DataType.STRING);
                    eachDataSource.getConfigProperty().add(dsproperty);
                    //Set user
                    dsproperty = T2PMovePlanUtil.getWritableConfigProperty("User", props.getProperty(index + "." + DS_USER), DataType.STRING);
                    eachDataSource.getConfigProperty().add(dsproperty);
                    //Set password file
                    dsproperty = T2PMovePlanUtil.getPasswordConfigProperty("Password File", "", DataType.STRING);
                    eachDataSource.getConfigProperty().add(dsproperty);

                    cfgGroupDS.getConfigProperty().add(eachDataSource);
                }
            }
            return cfgGroupDS;
        } else {
            CloneLogger.logTraceMessage("No properties present for data source  file " + tmpPropFile);
            return cfgGroupDS;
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
        // Returns null only if the file is missing. If loading fails, the exception is printed and
        // the empty or partly loaded Properties is returned, which callers treat as no data.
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
