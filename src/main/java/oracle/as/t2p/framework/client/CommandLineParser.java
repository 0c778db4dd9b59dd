/*
 * Turns the client's argument list into a validated CommandLineParam in three stages, each run
 * only if the one before it succeeded. parseArguments reads the clone type, the script and the
 * options. It resolves the script and each option name or alias against the command definitions,
 * storing values under canonical names. firstValidation picks the operation type of the command,
 * checks membership, mandatory options and data types, then fills the parameters. secondValidation
 * checks the file system and the Oracle home or domain. The stages share the fields command,
 * operationType and options, which are never cleared, so each command line needs a new parser.
 */
package oracle.as.t2p.framework.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.schema.t2pcommands.Command;
import oracle.as.t2p.framework.schema.t2pcommands.DataType;
import oracle.as.t2p.framework.schema.t2pcommands.Parameter;
import oracle.as.t2p.framework.schema.t2pcommands.T2PCommands;
import oracle.as.t2p.framework.schema.t2pcommands.T2PCommandsParametersParser;
import oracle.as.t2p.framework.schema.t2pcommands.Type;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.DomainUtil;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.framework.util.PasswordUtil;
import oracle.as.t2p.framework.util.SourceidUtil;
import oracle.as.t2p.framework.util.StringUtil;

/**
 * Parses and validates the command line of the cloning client against the commands of
 * T2PCommandsParameters.xml: "createClone|applyClone -script <command> -option value ...".
 * The type (use case) of the command is chosen from the arguments, then the mandatory arguments
 * and the value of each argument are checked and CommandLineParam is filled.
 */
public class CommandLineParser {

    /**
     * The two clone keywords are also accepted as "cc" and "ac", matched ignoring case. Both are
     * optional, because the script implies the type.
     */
    private static final String CREATE_CLONE = "createClone";
    private static final String APPLY_CLONE = "applyClone";

    private static final String COPY_BINARY = "copyBinary";
    private static final String PASTE_BINARY = "pasteBinary";
    private static final String COPY_CONFIG = "copyConfig";
    private static final String PASTE_CONFIG = "pasteConfig";
    private static final String EXTRACT_MOVE_PLAN = "extractMovePlan";

    /**
     * Still accepted when it resolves to a known parameter, and it is stored under that
     * parameter's canonical name. Using it only adds an info message.
     */
    private static final String DEPRECATED_PASSWORD_OPTION = "-domainAdminPassword";

    /**
     * The command definition chosen by -script. The lookup loop does not stop at the first match,
     * so if two definitions matched ignoring case, the last one would win.
     */
    private Command command = null;
    /**
     * Set by firstValidation. fillCommandLineParam reads it later to choose the component type.
     */
    private String operationType = null;
    // canonical parameter name -> value, in the order of the command line
    private Map<String, String> options = new LinkedHashMap<String, String>();

    /**
     * @param args the arguments of the command line
     * @param processID id of this run, kept as session id
     * @return the parameters; getArgumentParseStatus() is -1 when the command line is invalid
     */
    public CommandLineParam parse(List<String> args, String processID) throws Exception {
        // Must come first, because the statics survive from any earlier parse in the same JVM.
        CommandLineParam.resetStaticValues();
        CommandLineParam commandLineParam = new CommandLineParam();
        commandLineParam.setSessionId(processID);

        // Each later stage is entered only while status is still true. The first failure, already
        // logged by that stage, ends up as status -1.
        boolean status = parseArguments(args, commandLineParam);
        CloneLogger.logTrace("CLONE-22176-TRC", new Object[] { status });
        if (status) {
            status = firstValidation(commandLineParam);
            CloneLogger.logTrace("CLONE-22177-TRC", new Object[] { status });
        }
        if (status) {
            status = secondValidation(commandLineParam);
            CloneLogger.logTrace("CLONE-22178-TRC", new Object[] { status });
        }
        if (status) {
            // These traces are written only when every stage passed.
            if (StringUtil.isNotEmpty(commandLineParam.getSourceId())) {
                CloneLogger.logTrace("CLONE-22140-TRC", new Object[] { commandLineParam.getSourceId() });
                CloneLogger.logTrace("CLONE-22142-TRC", new Object[] { commandLineParam.getMap_uvSrcid_actSrcid() });
            }
            if (StringUtil.isNotEmpty(CommandLineParam.getTargetOracleHomeLoc())) {
                CloneLogger.logTrace("CLONE-22141-TRC", new Object[] { CommandLineParam.getTargetOracleHomeLoc() });
            }
        }
        commandLineParam.setArgumentParseStatus(status ? 0 : -1);
        return commandLineParam;
    }

    /*
     * Reads the clone type, the script and the options with their values.
     */
    private boolean parseArguments(List<String> args, CommandLineParam commandLineParam) throws Exception {
        String cloneType = null;
        String script = null;
        List<String[]> rawOptions = new ArrayList<String[]>();
        // A null list simply yields no tokens, and parsing then fails on the missing -script.
        for (int i = 0; args != null && i < args.size(); i++) {
            String token = args.get(i);
            // If a clone keyword appears more than once, the last one wins.
            if (token.equalsIgnoreCase(CREATE_CLONE) || token.equalsIgnoreCase("cc")) {
                cloneType = CREATE_CLONE;
            } else if (token.equalsIgnoreCase(APPLY_CLONE) || token.equalsIgnoreCase("ac")) {
                cloneType = APPLY_CLONE;
            } else if (token.startsWith("-") && token.length() > 1) {
                // An option that is the last token has no value and fails with CLONE-20201.
                if (i + 1 >= args.size()) {
                    CloneLogger.logErrorCauseAction("CLONE-20201", null, new Object[] { token }, null);
                    return false;
                }
                String value = args.get(++i);
                if (token.equalsIgnoreCase("-script")) {
                    script = value;
                } else if (!token.equalsIgnoreCase("-debug")) {
                    // -debug is handled by CloningClient
                    rawOptions.add(new String[] { token, value });
                }
            } else {
                // Any bare word other than the clone keywords is rejected as an unknown argument.
                CloneLogger.logErrorCauseAction("CLONE-20200", null, new Object[] { token }, null);
                return false;
            }
        }
        // -script is the only option required before the command definitions are read.
        if (StringUtil.isEmpty(script)) {
            CloneLogger.logErrorCauseAction("CLONE-20318", new Object[] { "-script" }, null, null);
            return false;
        }
        T2PCommands t2pCommands = new T2PCommandsParametersParser().getT2PCommands();
        if (t2pCommands != null) {
            for (Command each : t2pCommands.getCommand()) {
                if (script.equalsIgnoreCase(each.getName())) {
                    command = each;
                }
            }
        }
        // This also covers the case where the command definitions could not be loaded (t2pCommands
        // is null).
        if (command == null) {
            CloneLogger.logErrorCauseAction("CLONE-20200", null, new Object[] { script }, null);
            return false;
        }
        // Uses the spelling from the command definitions, not what the user typed. All later
        // equals checks against the script constants rely on that spelling.
        String scriptName = command.getName();
        commandLineParam.setScriptName(scriptName);

        // Only copyBinary and copyConfig create a clone. pasteBinary, pasteConfig and
        // extractMovePlan all count as applyClone.
        String cloneTypeOfScript = (COPY_BINARY.equals(scriptName) || COPY_CONFIG.equals(scriptName)) ? CREATE_CLONE : APPLY_CLONE;
        // For example, "createClone -script pasteBinary ..." gives cloneTypeOfScript applyClone
        // and fails with CLONE-20357.
        if (cloneType == null) {
            cloneType = cloneTypeOfScript;
        } else if (!cloneType.equals(cloneTypeOfScript)) {
            CloneLogger.logTraceMessage("Clone type " + cloneType + " does not match the script " + scriptName);
            CloneLogger.logErrorCauseAction("CLONE-20357");
            return false;
        }
        commandLineParam.setCloneType(cloneType);

        // Every argument name of the command across all its types, used only to build error text.
        String supported = getSupportedArguments(T2PCommandsParametersParser.getAllParametersNameForACommand(scriptName));
        for (String[] rawOption : rawOptions) {
            String optionName = rawOption[0].substring(1);
            // The first lookup covers only parameters valid on the current OS. A name found only
            // in the full definitions is reported as unsupported here (CLONE-20413) rather than
            // unknown (CLONE-20200).
            Parameter parameter = findParameter(optionName, true);
            if (parameter == null) {
                if (findParameter(optionName, false) != null) {
                    CloneLogger.logErrorCauseAction("CLONE-20413", null, new Object[] { scriptName, supported }, null);
                } else {
                    CloneLogger.logErrorCauseAction("CLONE-20200", null, new Object[] { rawOption[0] }, null);
                }
                return false;
            }
            if (rawOption[0].equalsIgnoreCase(DEPRECATED_PASSWORD_OPTION)) {
                CloneLogger.logInfo("CLONE-21280-INFO");
            }
            // Keyed by canonical name, so a name and its alias given together collapse into one
            // entry. The later value wins, but the entry keeps its first position.
            options.put(parameter.getName(), rawOption[1]);
        }
        // -script and -debug are not stored, so at least one other option is required.
        if (options.isEmpty()) {
            CloneLogger.logErrorCauseAction("CLONE-20412", null, new Object[] { scriptName, supported }, null);
            return false;
        }
        return true;
    }

    /*
     * Chooses the type of the command, checks that the arguments belong to it, that the mandatory
     * ones are there and that each value fits its data type, then fills CommandLineParam.
     */
    private boolean firstValidation(CommandLineParam commandLineParam) throws Exception {
        String scriptName = command.getName();
        // A null type means decideOperationType has already logged the reason.
        operationType = decideOperationType(scriptName);
        if (operationType == null) {
            return false;
        }
        CloneLogger.logTraceMessage("Type of the " + scriptName + " operation is " + operationType);

        // These are the parameters allowed for the chosen type on the current OS. Their order also
        // decides which bad value is reported first below.
        List<Parameter> typeParameters = T2PCommandsParametersParser.getAllParametersForAnOperation(scriptName, operationType);
        List<String> typeParameterNames = new ArrayList<String>();
        for (Parameter parameter : typeParameters) {
            typeParameterNames.add(parameter.getName());
        }
        // An option valid for another type of the same command is rejected here. For example, a
        // Node Manager option combined with a J2EE type fails with CLONE-20414.
        for (String name : options.keySet()) {
            if (!typeParameterNames.contains(name)) {
                CloneLogger.logTraceMessage("Argument -" + name + " is not supported by " + scriptName + " of " + operationType);
                CloneLogger.logErrorCauseAction("CLONE-20414", null,
                        new Object[] { scriptName, operationType, getSupportedArguments(typeParameterNames) }, null);
                return false;
            }
        }

        // extractMovePlan needs a non-empty -planDirLoc whatever the definitions say. With more
        // than one archive it also needs -optimizationHints.
        if (EXTRACT_MOVE_PLAN.equals(scriptName)) {
            if (StringUtil.isEmpty(options.get("planDirLoc"))) {
                CloneLogger.logErrorCauseAction("CLONE-20384");
                return false;
            }
            if ("MultiArchive".equals(operationType) && StringUtil.isEmpty(options.get("optimizationHints"))) {
                CloneLogger.logSevereMessage("CLONE-20933-SVR");
                return false;
            }
        }

        // Only the presence of each mandatory key is checked here. An empty value is caught by the
        // data type check that follows.
        List<String> missing = new ArrayList<String>();
        for (String mandatory : T2PCommandsParametersParser.getAllMandatoryParametersName(scriptName, operationType)) {
            if (!options.containsKey(mandatory)) {
                missing.add(mandatory);
            }
        }
        if (!missing.isEmpty()) {
            CloneLogger.logErrorCauseAction("CLONE-20415", null,
                    new Object[] { scriptName, operationType, getSupportedArguments(missing) }, null);
            return false;
        }

        // Only options that were actually given are checked. An absent optional parameter has a
        // null value and is skipped.
        for (Parameter parameter : typeParameters) {
            String value = options.get(parameter.getName());
            if (value != null && !isValidValue(parameter.getName(), value, parameter.getDataType())) {
                return false;
            }
        }
        // The parameters are filled only after every value has passed, so a failed validation
        // leaves them untouched.
        fillCommandLineParam(commandLineParam);
        return true;
    }

    /*
     * Type of the operation: pasteBinary by -ohAlreadyCloned, copyConfig by the source given,
     * pasteConfig by the component in the archive, extractMovePlan by the number of archives.
     */
    private String decideOperationType(String scriptName) throws Exception {
        // A command with a single type needs no inference.
        List<Type> types = command.getType();
        if (types.size() == 1) {
            return types.get(0).getName();
        }
        if (PASTE_BINARY.equals(scriptName)) {
            // The presence of -listCloneArchive alone selects ListArchive, whatever its value.
            if (options.containsKey("listCloneArchive")) {
                return "ListArchive";
            }
            // Only "true" in any case selects ReconfigureOracleHome; any other value gives
            // RestoreOracleHome.
            return "true".equalsIgnoreCase(options.get("ohAlreadyCloned")) ? "ReconfigureOracleHome" : "RestoreOracleHome";
        }
        if (COPY_CONFIG.equals(scriptName)) {
            // A Node Manager home wins over a domain location when both are given.
            if (options.containsKey("sourceNMHomeLoc")) {
                return "NodeManager";
            }
            String sourceDomainLoc = options.get("sourceDomainLoc");
            if (sourceDomainLoc != null) {
                // The directory is checked early because the domain type is read from it. Failing
                // here returns null after logging CLONE-20419.
                if (!isValidValue("sourceDomainLoc", sourceDomainLoc, DataType.DIRECTORY)) {
                    return null;
                }
                // DomainUtil decides whether the domain is a WebLogic managed one; such a domain
                // is the J2EE type.
                if (DomainUtil.isWebLogicManagedDomain(sourceDomainLoc)) {
                    return "J2EE";
                }
                // arguments of a WebLogic managed domain given for a standalone domain
                List<String> standaloneParameters = T2PCommandsParametersParser.getAllParametersNameForAnOperation(scriptName, "Standalone");
                // For a standalone domain, every given option must be a Standalone parameter. For
                // example, adding J2EE-only options to such a domain fails with CLONE-20396.
                for (String name : options.keySet()) {
                    if (!standaloneParameters.contains(name)) {
                        CloneLogger.logErrorCauseAction("CLONE-20396", null, new Object[] { "J2EE", sourceDomainLoc }, null);
                        return null;
                    }
                }
                return "Standalone";
            }
        }
        // Both commands need -archiveLoc to choose their type. copyConfig with neither
        // -sourceNMHomeLoc nor -sourceDomainLoc falls past this block to CLONE-20417.
        if (PASTE_CONFIG.equals(scriptName) || EXTRACT_MOVE_PLAN.equals(scriptName)) {
            String archiveLoc = options.get("archiveLoc");
            if (StringUtil.isEmpty(archiveLoc)) {
                CloneLogger.logErrorCauseAction("CLONE-20425", null, new Object[] { scriptName }, null);
                return null;
            }
            if (EXTRACT_MOVE_PLAN.equals(scriptName)) {
                // Counts the non-empty comma-separated entries: "a.jar,b.jar" gives MultiArchive,
                // while "a.jar" or "a.jar," gives SingleArchive. The files themselves are checked
                // later by data type.
                return getArchives(archiveLoc).size() > 1 ? "MultiArchive" : "SingleArchive";
            }
            // The archive must be a readable file before its source ids are read.
            if (!isValidValue("archiveLoc", archiveLoc, DataType.FILE)) {
                return null;
            }
            // Maps the archive's component type to the matching pasteConfig type.
            String componentType = getComponentTypeOfArchive(archiveLoc);
            if ("J2EE".equals(componentType)) {
                return "J2EE";
            } else if ("NODEMANAGER".equals(componentType)) {
                return "NodeManager";
            } else if ("CAMSTANDALONE".equals(componentType)) {
                return "Standalone";
            }
            // Any other component type, including null for an archive without source ids, means
            // the archive was not made by copyConfig.
            CloneLogger.logErrorCauseAction("CLONE-20426", null, new Object[] { scriptName, COPY_CONFIG }, null);
            return null;
        }
        // Reached by a multi-type command whose type could not be inferred, such as copyConfig
        // without a source option.
        String supported = getSupportedArguments(T2PCommandsParametersParser.getAllParametersNameForACommand(scriptName));
        CloneLogger.logErrorCauseAction("CLONE-20417", null, new Object[] { scriptName, supported }, null);
        return null;
    }

    /*
     * Component type (J2EE, NODEMANAGER, CAMSTANDALONE) of a copyConfig archive, null for other archives.
     */
    private String getComponentTypeOfArchive(String archiveLoc) throws Exception {
        // Only the first actual source id that the map's iteration yields decides the component
        // type of the whole archive.
        SourceidUtil sourceidUtil = new SourceidUtil();
        sourceidUtil.setSourceIdsForFrameworkArchive(archiveLoc);
        Map<String, String> uvToActual = sourceidUtil.getUv_SrcId_act_SrcId();
        if (uvToActual == null || uvToActual.isEmpty()) {
            CloneLogger.logTraceMessage("No sourceid found in the archive " + archiveLoc);
            return null;
        }
        return sourceidUtil.getComponentTypeFromActualSrcId(uvToActual.values().iterator().next());
    }

    /*
     * Checks the value of an argument against its data type and logs the matching error.
     */
    private boolean isValidValue(String name, String value, DataType dataType) throws Exception {
        // Error messages show the option with its dash, for example -archiveLoc.
        String argument = "-" + name;
        Object[] causeArgs = new Object[] { argument, value };
        // A missing data type is checked like STRING: only a non-empty value is required.
        if (dataType == null || dataType == DataType.STRING) {
            if (StringUtil.isEmpty(value)) {
                CloneLogger.logErrorCauseAction("CLONE-20430", null, causeArgs, null);
                return false;
            }
            return true;
        }
        switch (dataType) {
        case STRING_LIST:
            // Each comma-separated item must be non-empty, so "a,,b" fails. String.split drops
            // trailing empty items, so "a,b," passes.
            for (String item : value.split(",")) {
                if (StringUtil.isEmpty(item)) {
                    CloneLogger.logErrorCauseAction("CLONE-20430", null, causeArgs, null);
                    return false;
                }
            }
            return true;
        case INTEGER:
            // The value must pass CommonUtil's integer check and then be above zero after
            // trimming, so "0" and "-5" fail with CLONE-20421.
            if (!CommonUtil.isValidIntVal(value) || Integer.parseInt(value.trim()) <= 0) {
                CloneLogger.logErrorCauseAction("CLONE-20421", null, causeArgs, null);
                return false;
            }
            return true;
        case BOOLEAN:
            // Only true or false in any case is accepted; for example, "yes" fails.
            if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                CloneLogger.logErrorCauseAction("CLONE-20422", null, causeArgs, null);
                return false;
            }
            return true;
        case FILE:
            if (!isReadableFile(value)) {
                CloneLogger.logErrorCauseAction("CLONE-20418", null, causeArgs, null);
                return false;
            }
            return true;
        case FILE_LIST:
            // Each archive in the comma list is checked on its own, and the error names the first
            // one that fails.
            for (String archive : getArchives(value)) {
                if (!isReadableFile(archive)) {
                    CloneLogger.logErrorCauseAction("CLONE-20418", null, new Object[] { argument, archive }, null);
                    return false;
                }
            }
            return true;
        case PASSWORD_FILE:
            // Besides being a readable file, the file must pass PasswordUtil's password-file
            // check.
            if (!isReadableFile(value) || !PasswordUtil.isItPasswordFile(value)) {
                CloneLogger.logErrorCauseAction("CLONE-20423", null, causeArgs, null);
                return false;
            }
            return true;
        case NEW_FILE:
            File newFile = new File(value);
            // A file to be created must be given as an absolute path, must not exist yet, and its
            // nearest existing ancestor must be a writable directory.
            if (!newFile.isAbsolute() || newFile.exists() || !isNearestExistingDirWritable(newFile)) {
                CloneLogger.logErrorCauseAction("CLONE-20420", null, causeArgs, null);
                return false;
            }
            return true;
        case DIRECTORY:
            File dir = new File(value);
            // File.list returns null when the path is not a directory or cannot be read. The
            // directory must also be non-empty and, on Unix, executable so it can be entered.
            String[] content = dir.list();
            if (!dir.isAbsolute() || !dir.isDirectory() || !dir.canRead() || content == null || content.length == 0
                    || (CloningConstants.isUnix && !dir.canExecute())) {
                CloneLogger.logErrorCauseAction("CLONE-20419", null, causeArgs, null);
                return false;
            }
            return true;
        case NEW_OR_EMPTY_DIRECTORY:
            File targetDir = new File(value);
            boolean validTargetDir;
            // An existing target must be an empty, writable directory. A missing one only needs a
            // writable nearest ancestor, and a relative path always fails.
            if (targetDir.exists()) {
                String[] targetContent = targetDir.list();
                validTargetDir = targetDir.isDirectory() && targetContent != null && targetContent.length == 0
                        && isWritableDir(targetDir);
            } else {
                validTargetDir = isNearestExistingDirWritable(targetDir);
            }
            if (!targetDir.isAbsolute() || !validTargetDir) {
                CloneLogger.logErrorCauseAction("CLONE-20424", null, causeArgs, null);
                return false;
            }
            return true;
        case WRITABLE_DIRECTORY:
            File writableDir = new File(value);
            // Unlike NEW_OR_EMPTY_DIRECTORY, an existing directory here may already hold files.
            boolean validWritableDir = writableDir.exists() ? (writableDir.isDirectory() && isWritableDir(writableDir))
                    : isNearestExistingDirWritable(writableDir);
            if (!writableDir.isAbsolute() || !validWritableDir) {
                CloneLogger.logErrorCauseAction("CLONE-20432", null, causeArgs, null);
                return false;
            }
            return true;
        case KEY_VALUE_LIST:
            for (String pair : value.split(",")) {
                // Each trimmed pair must split into exactly two non-empty parts. The -1 limit
                // keeps empty trailing parts, so "k=" gives ["k",""] and fails, and "a=b=c" gives
                // three parts and fails.
                String[] keyValue = pair.trim().split("=", -1);
                if (keyValue.length != 2 || StringUtil.isEmpty(keyValue[0]) || StringUtil.isEmpty(keyValue[1])) {
                    CloneLogger.logErrorCauseAction("CLONE-20643", new Object[] { argument, value }, null, null);
                    return false;
                }
            }
            return true;
        // Other data types are accepted without any check.
        default:
            return true;
        }
    }

    /**
     * Relative paths, directories and zero-length files are all rejected.
     */
    private boolean isReadableFile(String path) {
        File file = new File(path);
        return file.isAbsolute() && file.isFile() && file.canRead() && file.length() > 0;
    }

    /**
     * On Unix, a directory also needs the execute bit before files can be created in it.
     */
    private boolean isWritableDir(File dir) {
        return dir.canWrite() && (!CloningConstants.isUnix || dir.canExecute());
    }

    /*
     * A path to be created: its nearest existing parent must be a writable directory.
     */
    private boolean isNearestExistingDirWritable(File file) {
        // Walks up to the first ancestor that exists. For example, for /u01/new/a, when only /u01
        // exists, /u01 must be a writable directory.
        File parent = file.getAbsoluteFile().getParentFile();
        while (parent != null && !parent.exists()) {
            parent = parent.getParentFile();
        }
        // A null parent means no ancestor of the path exists at all, and the path is then treated
        // as not creatable.
        return parent != null && parent.isDirectory() && isWritableDir(parent);
    }

    /**
     * Keeps the entries in command-line order and trims each one. This same split is used both to
     * choose the extractMovePlan type and to set the multi-archive flag.
     */
    private List<String> getArchives(String archiveLoc) {
        List<String> archives = new ArrayList<String>();
        for (String archive : archiveLoc.split(",")) {
            if (StringUtil.isNotEmpty(archive)) {
                archives.add(archive.trim());
            }
        }
        return archives;
    }

    private void fillCommandLineParam(CommandLineParam param) {
        // flag is computed for every option but used only by the boolean ones, where any value
        // other than "true" means false.
        for (Map.Entry<String, String> option : options.entrySet()) {
            String value = option.getValue();
            boolean flag = "true".equalsIgnoreCase(value);
            switch (option.getKey()) {
            case "archiveLoc": CommandLineParam.setArchiveLocation(value); break;
            case "targetOracleHomeLoc": CommandLineParam.setTargetOracleHomeLoc(value); break;
            case "invPtrLoc": CommandLineParam.setInvPtrLoc(value); break;
            case "silent": CommandLineParam.setSilentMode(flag); break;
            case "ignoreDiskWarning": CommandLineParam.setIgnoreDiskWarning(flag); break;
            case "ouiParam": CommandLineParam.setExtraSessionParamsForOUI(value); break;
            case "sourceOracleHomeLoc": param.setSourceOracleHomeLoc(value); break;
            case "excludePattern": param.setExcludePattern(value); break;
            case "executeSysPrereqs": param.setExecuteSysPrereqs(flag); break;
            case "targetOracleHomeName": param.setTargetOracleHomeName(value); break;
            case "ohAlreadyCloned": param.setOHAlreadyCloned(flag); break;
            case "sourceDomainLoc": param.setSourceDomainLoc(value); break;
            case "domainHostName": param.setDomainHost(value); break;
            case "domainPortNum": param.setDomainPort(value.trim()); break;
            case "domainAdminUserName": param.setDomainAdminUserName(value); break;
            case "domainAdminPasswordFile": param.setDomainAdminPassword(value); break;
            case "trustKeyStoreLoc": param.setTrustKeyStoreLoc(value); break;
            case "additionalParams": param.setAdditionalParamsForPlugin(value); break;
            case "mdsDataExport": param.setMdsDataExport(flag); break;
            case "opssDataExport": param.setOpssDataExport(flag); break;
            case "sourceNMHomeLoc": param.setSourceNodeManagerHome(value); break;
            case "planDirLoc": param.setPlanDirLocation(value); break;
            case "optimizationHints": param.setOptimizationHints(value); break;
            case "movePlanLoc": param.setMovePlanLocation(value); break;
            case "targetDomainLoc": param.setTargetDomainLoc(value); break;
            case "appDir": param.setApplicationDir(value); break;
            case "targetNMHomeLoc": param.setTargetNodeManagerHome(value); break;
            case "listCloneArchive": param.setListCloneArchive(flag); break;
            default:
                // logDirLoc is used by CloningClient, javaHome by the scripts
                break;
            }
        }
        // Only the copy and paste binary commands and copyConfig get a source type. pasteConfig
        // and extractMovePlan leave it null.
        if (COPY_BINARY.equals(param.getScriptName()) || PASTE_BINARY.equals(param.getScriptName())) {
            param.setSourceType("ORACLEHOME");
        } else if (COPY_CONFIG.equals(param.getScriptName())) {
            param.setSourceType("COMPONENT");
            // The Standalone type, and any other type not listed here, maps to CAMSTANDALONE.
            if ("J2EE".equals(operationType)) {
                param.setComponentType("J2EE");
            } else if ("NodeManager".equals(operationType)) {
                param.setComponentType("NODEMANAGER");
            } else {
                param.setComponentType("CAMSTANDALONE");
            }
        }
    }

    /*
     * Checks done on the environment: Oracle home and domain for the copy commands, the archive
     * (PasteParameterValidation) for the paste commands.
     */
    private boolean secondValidation(CommandLineParam param) throws Exception {
        String scriptName = param.getScriptName();
        // Listing an archive skips every environment check.
        if (param.isListCloneArchive()) {
            return true;
        }
        if (PASTE_BINARY.equals(scriptName) || PASTE_CONFIG.equals(scriptName)) {
            // Both paste commands are checked against their archive by PasteParameterValidation.
            return new PasteParameterValidation().applyCloneParamValidation(param);
        }
        if (EXTRACT_MOVE_PLAN.equals(scriptName)) {
            // Recomputes the archive count from the stored location. Optimization hints given with
            // a single archive only produce an info message, not a failure.
            boolean multiArchive = getArchives(CommandLineParam.getArchiveLocation()).size() > 1;
            if (!multiArchive && StringUtil.isNotEmpty(param.getOptimizationHints())) {
                CloneLogger.logInfo("CLONE-21278-INFO");
            }
            param.setExtractPlans(true);
            param.setMultiArchiveMovePlan(multiArchive);
            return true;
        }
        if (COPY_BINARY.equals(scriptName)) {
            String sourceOracleHomeLoc = param.getSourceOracleHomeLoc();
            // The Oracle home must pass both OracleHomeUtil checks; the second runs only if the
            // first passes.
            return OracleHomeUtil.isOHValidAndHasCloneProvisionFolder(sourceOracleHomeLoc)
                    && OracleHomeUtil.isOHEligibleForCloning(sourceOracleHomeLoc);
        }
        // With both a domain and an Oracle home, the home must be the one recorded for the domain.
        if (COPY_CONFIG.equals(scriptName) && param.getSourceDomainLoc() != null && param.getSourceOracleHomeLoc() != null) {
            return isOracleHomeOfDomain(param.getSourceOracleHomeLoc(), param.getSourceDomainLoc());
        }
        // For a Node Manager home without an Oracle home, one is looked up from the domains it
        // serves.
        if (COPY_CONFIG.equals(scriptName) && param.getSourceNodeManagerHome() != null && param.getSourceOracleHomeLoc() == null) {
            return computeOracleHomeOfNodeManagerHome(param);
        }
        // Other cases pass unchanged, for example copyConfig of a domain without
        // -sourceOracleHomeLoc.
        return true;
    }

    /*
     * copyConfig of a Node Manager home without -sourceOracleHomeLoc: the Oracle home is the one of a domain that the
     * Node Manager serves (nodemanager.domains). A home without that file is reported by the cloner (CLONE-20611).
     */
    private boolean computeOracleHomeOfNodeManagerHome(CommandLineParam param) throws Exception {
        // Without a nodemanager.domains file this returns true and leaves the source Oracle home
        // null.
        File domainsFile = new File(param.getSourceNodeManagerHome(), "nodemanager.domains");
        if (!domainsFile.isFile()) {
            return true;
        }
        Properties domains = new Properties();
        // finally closes the stream even when Properties.load throws.
        FileInputStream in = new FileInputStream(domainsFile);
        try {
            domains.load(in);
        } finally {
            in.close();
        }
        // Each property value is a domain location. The first domain that yields a non-empty
        // Oracle home wins, and the order of stringPropertyNames is not defined.
        for (String domainName : domains.stringPropertyNames()) {
            String oracleHome = getOracleHomeOfDomain(domains.getProperty(domainName));
            if (StringUtil.isNotEmpty(oracleHome)) {
                CloneLogger.logTraceMessage("Oracle home of the Node Manager home, from domain " + domainName + ": " + oracleHome);
                param.setSourceOracleHomeLoc(oracleHome);
                return true;
            }
        }
        // Reached when the file lists no domains or none of them yields an Oracle home.
        CloneLogger.logErrorCauseAction("CLONE-20399", null, new Object[] { CloningConstants.DOMAIN_INFO_REL_PATH }, null);
        return false;
    }

    private String getOracleHomeOfDomain(String domainLoc) throws Exception {
        // Only FileNotFoundException is turned into null, which callers treat as no Oracle home;
        // any other exception propagates.
        try {
            return DomainUtil.getOracleHomeFromDomainHome(domainLoc);
        } catch (FileNotFoundException e) {
            CloneLogger.logTraceMessage("Unable to read the domain information of " + domainLoc + ": " + e.getMessage());
            return null;
        }
    }

    /*
     * The Oracle home given must be the one the domain was created with.
     */
    private boolean isOracleHomeOfDomain(String oracleHomeLoc, String domainLoc) throws Exception {
        String oracleHomeOfDomain = getOracleHomeOfDomain(domainLoc);
        if (StringUtil.isEmpty(oracleHomeOfDomain)) {
            CloneLogger.logErrorCauseAction("CLONE-20399", null, new Object[] { CloningConstants.DOMAIN_INFO_REL_PATH }, null);
            return false;
        }
        // Comparing canonical paths makes equivalent spellings match, for example /u01/oh/../oh
        // and /u01/oh. getCanonicalPath can throw IOException.
        if (!new File(oracleHomeOfDomain).getCanonicalPath().equals(new File(oracleHomeLoc).getCanonicalPath())) {
            CloneLogger.logErrorCauseAction("CLONE-20400", null, new Object[] { oracleHomeLoc, oracleHomeOfDomain, domainLoc },
                    new Object[] { CloningConstants.DOMAIN_INFO_REL_PATH });
            return false;
        }
        return true;
    }

    /**
     * Scans the types in definition order and returns the first parameter whose name or any
     * comma-separated alias matches, ignoring case. With onlyCurrentOS set, it uses the
     * OS-filtered parameter lists; otherwise it uses the raw definitions.
     */
    private Parameter findParameter(String optionName, boolean onlyCurrentOS) throws Exception {
        for (Type type : command.getType()) {
            List<Parameter> parameters = onlyCurrentOS
                    ? T2PCommandsParametersParser.getAllParametersForAnOperation(command.getName(), type.getName())
                    : type.getParameters().getParameter();
            for (Parameter parameter : parameters) {
                if (optionName.equalsIgnoreCase(parameter.getName())) {
                    return parameter;
                }
                if (parameter.getAlias() != null) {
                    for (String alias : parameter.getAlias().split(",")) {
                        if (optionName.equalsIgnoreCase(alias.trim())) {
                            return parameter;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Prefixes each name with a dash and passes the list and the ", " separator to CommonUtil to
     * build the message text. A null list gives an empty one.
     */
    private String getSupportedArguments(List<String> names) {
        List<String> arguments = new ArrayList<String>();
        if (names != null) {
            for (String name : names) {
                arguments.add("-" + name);
            }
        }
        return CommonUtil.getAllElementFromList(arguments, ", ");
    }
}
