/*
 * Loads the T2P command definitions from a classpath XML resource and answers lookups on them.
 * getT2PCommands unmarshals the file once and keeps the result in a static field. Each static
 * query builds a throwaway parser only to reach that shared cache, then walks command → type →
 * parameters. A parameter is kept only if isParamterSupportedInCurrentOS accepts it. The query
 * methods return null when input is empty, loading fails or the command list is empty. Some of
 * them also return null or an empty list when nothing matches.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JAXBContextUtil;
import oracle.as.t2p.framework.util.StringUtil;

public class T2PCommandsParametersParser {
    /**
     * Static, so one parsed tree is shared by every instance and every static query. Returned
     * lists and Parameter objects are the cached ones, so changing them changes later results.
     */
    private static T2PCommands m_t2pCommands = null;

    /*
     * Returns the T2P commands read from the bundled definitions file, cached after the first read.
     */
    public T2PCommands getT2PCommands() throws JAXBException {
        // Once the cache is set, no further reads of the resource happen for the life of the
        // class.
        if (m_t2pCommands != null) {
            return m_t2pCommands;
        }
        JAXBContext m_cloneCxt = JAXBContextUtil.getJaxbContextForT2PCommand();

        String INTPUT_T2P_COMMAND_FILE = 
                        "/oracle/as/t2p/framework/schema/t2pcommands/T2PCommandsParameters.xml";
        // The path is absolute, so the resource is looked up from the classpath root rather than
        // relative to this package.
        InputStream stream = this.getClass().getResourceAsStream(INTPUT_T2P_COMMAND_FILE);
        // A missing resource returns null without touching the cache, so the next call tries to
        // load it again.
        if (stream == null) {
            CloneLogger.logTraceMessage("Unable to get stream from T2PCommandsParameters xml ...");
            return null;
        }
        Unmarshaller unmarshaller = m_cloneCxt.createUnmarshaller();
        Object unmarshalled_object = unmarshaller.unmarshal(stream);
        // The unmarshaller may hand back either a JAXBElement wrapper or the root object itself,
        // so both shapes are unwrapped to T2PCommands.
        if (unmarshalled_object instanceof JAXBElement<?>) {
            JAXBElement<?> jxelem = (JAXBElement<?>) unmarshalled_object;
            m_t2pCommands = (T2PCommands) jxelem.getValue();
        } else {
            m_t2pCommands = (T2PCommands) unmarshalled_object;
        }
        return m_t2pCommands;
    }

    /**
     * Method to get all parameters for a command
     * @param commandName
     * @param commandType
     * @return
     * @throws JAXBException
     */
    public static List<Parameter> getAllParametersForAnOperation(String commandName, String commandType) throws JAXBException {
        // Both a name and a type are needed to pick a single parameter list, so either one being
        // empty gives null.
        if (StringUtil.isEmpty(commandName) || StringUtil.isEmpty(commandType)) {
            return null;
        }
        T2PCommandsParametersParser t2p_command_objs = new T2PCommandsParametersParser();
        T2PCommands t2pCommands = t2p_command_objs.getT2PCommands();
        if (t2pCommands == null) {
            CloneLogger.logTraceMessage("Unable to get internal T2PCommands.");
            return null;
        }
        List<Command> t2p_command_list = t2pCommands.getCommand();
        if (t2p_command_list == null || t2p_command_list.size() < 1) {
            CloneLogger.logTraceMessage("Unable to get a list of internal T2PCommands.");
            return null;
        }
        // The search stops at the first type whose name matches inside a command whose name
        // matches. If a command matches but none of its types do, the search moves on to later
        // commands with the same name.
        for (Command command : t2p_command_list) {
            String name = command.getName();
            if (name != null && commandName != null && commandName.equals(name)) {
                //Got the command
                List<Type> list_type = command.getType();
                List<Parameter> list_parameter = new ArrayList<Parameter>();
                for (Type type : list_type) {
                    String commandType_name = type.getName();
                    if (commandType_name != null && commandType != null && commandType.equals(commandType_name)) {
                        // A matched type with no parameter list gives null rather than an empty
                        // list.
                        if (type.getParameters().getParameter() == null) {
                            return null;
                        }
                        for (Parameter param : type.getParameters().getParameter()) {
                            if (isParamterSupportedInCurrentOS(param)) {
                                list_parameter.add(param);    
                            }
                        }
                        // The returned list is new, but its Parameter objects are the cached ones.
                        // A parameter for the wrong platform is left out; a parameter limited to
                        // WINDOWS on a Unix host, for example, is dropped.
                        return list_parameter;
                    }
                }
            }
        }
        // Null here means no command and type pair matched.
        return null;
    }

    /**
     * Method to get all parameters for a command irrespective of their type.
     * @param commandName
     * @return List<String> of parameters like shutdownFlag etc or return null.
     * @throws JAXBException
     */
    public static List<String> getAllParametersNameForACommand(String commandName) throws JAXBException {
        if (StringUtil.isEmpty(commandName)) {
            CloneLogger.logTraceMessage("Command name is empty. Unable to determine all parameters supported by the command.");
            return null;
        }

        T2PCommandsParametersParser t2p_command_objs = new T2PCommandsParametersParser();
        T2PCommands t2pCommands = t2p_command_objs.getT2PCommands();
        if (t2pCommands == null) {
            CloneLogger.logTraceMessage("Unable to get internal T2PCommands.");
            return null;
        }
        List<Command> t2p_command_list = t2pCommands.getCommand();
        if (t2p_command_list == null || t2p_command_list.size() < 1) {
            CloneLogger.logTraceMessage("Unable to get a list of internal T2PCommands.");
            return null;
        }
        // Unlike the other lookups, an unknown command gives an empty list here, not null.
        List<String> params_name = new ArrayList<String>();
        for (Command command : t2p_command_list) {
            if (command != null && command.getName() != null && command.getName().equals(commandName)) {
                List<Type> list_type = command.getType();
                // Types and parameter lists that are null are skipped, so a sparse definition does
                // not stop the scan.
                for (Type type : list_type) {
                    if (type == null || type.getParameters() == null) {
                        continue;
                    }
                    List<Parameter> list_parameters = type.getParameters().getParameter();
                    if (list_parameters == null) {
                        continue;
                    }
                    for (Parameter param : list_parameters) {
                        // contains keeps each name once in the order first seen. If shutdownFlag
                        // appears under two types, for example, only the first one is kept. The
                        // duplicate check runs before the OS check.
                        if (param != null && param.getName() != null && !params_name.contains(param.getName())) {
                            if (isParamterSupportedInCurrentOS(param)) {
                                params_name.add(param.getName());    
                            }
                        }
                    }
                }
            }
        }
        CloneLogger.logTraceMessage("parameters supported by " + commandName + " command are:" + params_name);
        return params_name;
    }

    /**
     * Method to return all mandatory parameters for a command and his type.
     * @param commandName
     * @param commandType
     * @return
     * @throws JAXBException
     */
    public static List<String> getAllMandatoryParametersName(String commandName, String commandType) throws JAXBException {
        if (StringUtil.isEmpty(commandName) || StringUtil.isEmpty(commandType)) {
            return null;
        }
        T2PCommandsParametersParser t2p_command_objs = new T2PCommandsParametersParser();
        T2PCommands t2pCommands = t2p_command_objs.getT2PCommands();
        if (t2pCommands == null) {
            CloneLogger.logTraceMessage("Unable to get internal T2PCommands.");
            return null;
        }
        // The result starts empty, so an unmatched command or type gives an empty list instead of
        // null.
        List<String> mandatory_params_name = new ArrayList<String>();
        List<Command> t2p_command_list = t2pCommands.getCommand();
        if (t2p_command_list == null || t2p_command_list.size() < 1) {
            CloneLogger.logTraceMessage("Unable to get a list of internal T2PCommands.");
            return null;
        }
        // Unlike getAllParametersForAnOperation, this keeps scanning after a match. It gathers
        // mandatory names from every matching command and type pair, so a name may appear more
        // than once.
        for (Command command : t2p_command_list) {
            String name = command.getName();
            if (name != null && commandName != null && commandName.equals(name)) {
                //Got the command
                List<Type> list_type = command.getType();
                for (Type type : list_type) {
                    String commandType_name = type.getName();
                    if (commandType_name != null && commandType != null && commandType.equals(commandType_name)) {
                        Parameters parameters = type.getParameters();
                        List<Parameter> list_parameters = parameters.getParameter();
                        for (Parameter param : list_parameters) {
                            if (param.isMandatory()) {
                                if (isParamterSupportedInCurrentOS(param)) {
                                    mandatory_params_name.add(param.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        CloneLogger.logTraceMessage("Required arguments for " + commandName + " of " + commandType + " are:" + mandatory_params_name);
        return mandatory_params_name;
    }

    /**
     * Method to return all support parameters names for a command and 
     * his type.
     * @param commandName
     * @param commandType
     * @return
     */
    public static List<String> getAllParametersNameForAnOperation(String commandName, String commandType) throws JAXBException {
        // Delegates the lookup, so this has the same null cases: empty input, load failure, no
        // match, or a type with no parameter list.
        List<Parameter> list_parameters = 
                        getAllParametersForAnOperation(commandName, commandType);
        if (list_parameters == null) {
            CloneLogger.logTraceMessage("Unable to get internal T2P parameters list for command " + commandName + "  " + commandType);
            return null;
        }
        List<String> params_name = new ArrayList<String>();
        // Every entry has already passed the OS filter in the delegated call, so this check keeps
        // them all.
        for (Parameter param : list_parameters) {
            if (isParamterSupportedInCurrentOS(param)) {
                params_name.add(param.getName());
            }
        }
        CloneLogger.logTraceMessage("Supported parameters for " + commandName + " of " + commandType + " are:" + params_name);
        return params_name;
    }
    
    /**
     * Decides platform support: null gives false; no platform, or ALL, gives true. UNIX or WINDOWS
     * gives true only when the matching CloningConstants flag is set for this host. A UNIX-only
     * parameter is rejected when isUnix is false, whatever isWindows holds.
     */
    private static boolean isParamterSupportedInCurrentOS(Parameter param) {
        if (param == null) {
            return false;
        } 
        if (param.getSupportedInWhichPlatform() == null) {
            return true;
        }
        SupportedInWhichPlatform supportedInWhichPlatform = param.getSupportedInWhichPlatform();
        if (supportedInWhichPlatform.equals(SupportedInWhichPlatform.ALL)) {
            return true;
        }
        if (supportedInWhichPlatform.equals(SupportedInWhichPlatform.UNIX) && 
            CloningConstants.isUnix) {
            return true;
        }
        if (supportedInWhichPlatform.equals(SupportedInWhichPlatform.WINDOWS) && 
            CloningConstants.isWindows) {
            return true;
        }
        return false;
    }
}
