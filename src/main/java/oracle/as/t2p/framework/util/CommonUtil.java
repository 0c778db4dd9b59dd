package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.schema.t2pcommands.Command;
import oracle.as.t2p.framework.schema.t2pcommands.DataType;
import oracle.as.t2p.framework.schema.t2pcommands.Parameter;
import oracle.as.t2p.framework.schema.t2pcommands.SupportedInWhichPlatform;
import oracle.as.t2p.framework.schema.t2pcommands.T2PCommands;
import oracle.as.t2p.framework.schema.t2pcommands.T2PCommandsParametersParser;
import oracle.as.t2p.framework.schema.t2pcommands.Type;
import oracle.as.t2p.optimization.generator.MovePlanGenerator;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * Utilities used all over the cloning client: version of the client, user confirmation,
 * help of the commands and small checks.
 */
public class CommonUtil {

    private static final String INDENT_PARAM = "    ";

    private static final String INDENT_DESC = "        ";

    private static BufferedReader consoleReader = null;

    /**
     * Joins the elements of the list with the separator.
     * @return the joined string, "" for a null or empty list
     */
    public static String getAllElementFromList(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * @return the CLONING_CLIENT_VERSION of the manifest of the cloning client jar, null when absent
     * @throws IOException if the jar cannot be read
     */
    public String getCloningClientVersion() throws IOException {
        return getCloningClientManifestValue("CLONING_CLIENT_VERSION");
    }

    /**
     * @return the CLONING_CLIENT_LABEL of the manifest of the cloning client jar, null when absent
     * @throws IOException if the jar cannot be read
     */
    public String getCloningClientLabel() throws IOException {
        return getCloningClientManifestValue("CLONING_CLIENT_LABEL");
    }

    /**
     * @return the CLONING_CLIENT_BUILD_DATE of the manifest of the cloning client jar, null when absent
     * @throws IOException if the jar cannot be read
     */
    public String getCloningClientBuildDate() throws IOException {
        return getCloningClientManifestValue("CLONING_CLIENT_BUILD_DATE");
    }

    /*
     * Reads a main attribute of the manifest of the jar holding this class; null when the
     * class is not loaded from a jar.
     */
    private String getCloningClientManifestValue(String attributeName) throws IOException {
        CodeSource codeSource = CommonUtil.class.getProtectionDomain().getCodeSource();
        if (codeSource == null || codeSource.getLocation() == null) {
            return null;
        }
        File location;
        try {
            location = new File(codeSource.getLocation().toURI());
        } catch (URISyntaxException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!location.isFile()) {
            return null;
        }
        JarFile jarFile = new JarFile(location);
        try {
            Manifest manifest = jarFile.getManifest();
            if (manifest == null) {
                return null;
            }
            Attributes attributes = manifest.getMainAttributes();
            return attributes.getValue(attributeName);
        } finally {
            jarFile.close();
        }
    }

    /**
     * A version is valid when it has at least five dot separated non negative numbers (e.g. 12.1.3.0.0).
     */
    public boolean validateVersion(String version) {
        if (StringUtil.isEmpty(version)) {
            return false;
        }
        String[] parts = version.trim().split("\\.");
        if (parts.length < 5) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("[0-9]+")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user to confirm the clone operation.
     * @return true if the user entered "yes"
     */
    public static boolean getConformation() {
        return getConformationForMsgID("CLONE-21093-INFO", "yes");
    }

    /**
     * Shows the message and reads the answer of the user from the console.
     * @param msgId message asking for the answer
     * @param expectedValue answer meaning "proceed"
     * @return true if the answer equals expectedValue (ignoring case)
     */
    public static boolean getConformationForMsgID(String msgId, String expectedValue) {
        CloneLogger.logInfo(msgId);
        String input = null;
        try {
            input = getConsoleReader().readLine();
        } catch (IOException e) {
            CloneLogger.logTraceMessage("Unable to read the input of the user: " + e.getMessage());
        }
        CloneLogger.logTrace("CLONE-22254-TRC", new Object[] { input });
        return input != null && expectedValue != null && expectedValue.equalsIgnoreCase(input.trim());
    }

    /*
     * One reader for all the questions of a run: a reader per question could buffer the next answers.
     */
    private static synchronized BufferedReader getConsoleReader() {
        if (consoleReader == null) {
            consoleReader = new BufferedReader(new InputStreamReader(System.in));
        }
        return consoleReader;
    }

    /**
     * @return ".cmd" on Windows, ".sh" otherwise
     */
    public static String getExecutableExtensionName() {
        String osname = System.getProperty("os.name");
        if ((osname != null) && (osname.toLowerCase().contains("window"))) {
            return ".cmd";
        }
        return ".sh";
    }

    /**
     * @return true for the source types an archive can be created from
     */
    public static boolean isSourceTypeClonable(String sourceType) {
        if (StringUtil.isEmpty(sourceType)) {
            return false;
        }
        return sourceType.equalsIgnoreCase("ORACLEHOME") || sourceType.equalsIgnoreCase("COMPONENT")
                || sourceType.equalsIgnoreCase("ORACLE_HOME_CREATE_CLONING");
    }

    /**
     * Checks that a file can be created in the system temporary directory. Runs before the logger
     * exists, so the error is written on the console.
     */
    public static boolean isSystemTempLocWritable() {
        File tmpDir = new File(CloningConstants.TEMPDIR_SYSTEM_JAVA);
        try {
            File tmpFile = File.createTempFile("CLONE", ".tmp", tmpDir);
            tmpFile.delete();
            return true;
        } catch (IOException | SecurityException e) {
            System.out.println(ResourceUtil.getMessage("CLONE-20373-ERR"));
            System.out.println(ResourceUtil.getMessage("CLONE-20373-CAUSE", new Object[] { CloningConstants.TEMPDIR_SYSTEM_JAVA }));
            System.out.println(ResourceUtil.getMessage("CLONE-20373-ACTION"));
            return false;
        }
    }

    /**
     * @return true if the value is an integer
     */
    public static boolean isValidIntVal(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sets the move plan of the paste operation in the bean: the move plan given by the user, or,
     * for a multi archive move plan, the move plan of the component derived from it.
     */
    public void setMovePlanInT2PPasteBean(FMWT2PPasteBean fmwT2PPasteBean) throws Exception {
        PasteArgumentBean pasteArgumentBean = fmwT2PPasteBean.getPasteArgumentBean();
        String topologyPlanLocation = pasteArgumentBean.getTopologyPlanLocation();
        if (topologyPlanLocation == null) {
            CloneLogger.logTraceMessage("Reading moveplan " + pasteArgumentBean.getMovePlanLocation());
            fmwT2PPasteBean.setMovePlan(readMovePlan(pasteArgumentBean.getMovePlanLocation()));
            return;
        }
        CloneLogger.logTraceMessage("Multi archive moveplan was provided. Deriving the moveplan of the component from "
                + topologyPlanLocation);
        MovePlan movePlan = new MovePlanGenerator().getMovePlanUsingUpdatedTopologyPlan(new File(topologyPlanLocation),
                new File(pasteArgumentBean.getArchiveLocation()), true, pasteArgumentBean.getTargetMiddlewareHome());
        if (movePlan == null) {
            throw new Exception("Unable to derive the moveplan of the component from multi archive moveplan "
                    + topologyPlanLocation);
        }
        fmwT2PPasteBean.setMovePlan(movePlan);
    }

    private MovePlan readMovePlan(String movePlanLocation) throws JAXBException {
        JAXBContext context = JAXBContextUtil.getJaxbContextForMovePlan();
        Object unmarshalled = context.createUnmarshaller().unmarshal(new File(movePlanLocation));
        if (unmarshalled instanceof JAXBElement<?>) {
            return (MovePlan) ((JAXBElement<?>) unmarshalled).getValue();
        }
        return (MovePlan) unmarshalled;
    }

    /**
     * Prints the list of the T2P commands on the console.
     */
    public static void usage_clone() {
        T2PCommands t2pCommands = readT2PCommands();
        System.out.println(ResourceUtil.getMessage("CLONE-23001-INFO").trim());
        System.out.println();
        if (t2pCommands != null) {
            for (Command command : t2pCommands.getCommand()) {
                System.out.println(INDENT_PARAM + command.getName());
                printMessages(command.getDesc(), INDENT_DESC);
            }
        }
        System.out.println();
        System.out.println(ResourceUtil.getMessage("CLONE-21092-INFO").trim());
    }

    /**
     * Prints the help of a T2P command on the console: its parameters, description and an example per type.
     * Prints the list of the commands when the command is unknown.
     */
    public static void usage_clone(String script) {
        T2PCommands t2pCommands = readT2PCommands();
        Command command = null;
        if (t2pCommands != null && script != null) {
            for (Command each : t2pCommands.getCommand()) {
                if (script.equalsIgnoreCase(each.getName())) {
                    command = each;
                }
            }
        }
        if (command == null) {
            usage_clone();
            return;
        }
        String scriptName = command.getName() + getExecutableExtensionName();
        List<Type> types = command.getType();

        System.out.println(ResourceUtil.getMessage("CLONE-23002-INFO", new Object[] { scriptName }).trim());
        System.out.println(ResourceUtil.getMessage("CLONE-23003-INFO").trim());
        System.out.println();
        // parameters common to all types first, then the ones of each type under its heading
        for (Parameter param : getParametersForHelp(types.get(0))) {
            if (isCommonToAllTypes(param, types)) {
                printParameter(param, isMandatoryInAllTypes(param.getName(), types));
            }
        }
        for (Type type : types) {
            boolean headingPrinted = false;
            for (Parameter param : getParametersForHelp(type)) {
                if (isCommonToAllTypes(param, types)) {
                    continue;
                }
                if (!headingPrinted) {
                    System.out.println();
                    printMessages(type.getDesc(), INDENT_PARAM);
                    headingPrinted = true;
                }
                printParameter(param, param.isMandatory());
            }
        }

        System.out.println();
        System.out.println(ResourceUtil.getMessage("CLONE-23016-INFO").trim());
        printMessages(command.getDesc(), INDENT_PARAM);

        System.out.println();
        System.out.println(ResourceUtil.getMessage("CLONE-23018-INFO").trim());
        int usecase = 1;
        for (Type type : types) {
            System.out.println(INDENT_PARAM + ResourceUtil.getMessage("CLONE-23019-INFO", new Object[] { usecase++ }).trim());
            printMessages(type.getDesc(), INDENT_PARAM);
            System.out.println(INDENT_PARAM + ResourceUtil.getMessage("CLONE-23021-INFO").trim());
            StringBuilder example = new StringBuilder(INDENT_DESC).append(scriptName);
            for (Parameter param : type.getParameters().getParameter()) {
                if (param.isMandatory() && isSupportedInCurrentOS(param)) {
                    example.append(" -").append(param.getName()).append(" ");
                    example.append(param.getDataType() == DataType.BOOLEAN ? "true" : "<" + param.getName() + ">");
                }
            }
            System.out.println(example);
            System.out.println();
        }

        System.out.println(ResourceUtil.getMessage("CLONE-23022-INFO").trim());
        System.out.println(INDENT_PARAM + ResourceUtil.getMessage("CLONE-23023-INFO").trim());
        if (StringUtil.isNotEmpty(command.getAssumption())) {
            System.out.println();
            System.out.println(ResourceUtil.getMessage("CLONE-23024-INFO").trim());
            printMessages(command.getAssumption(), INDENT_PARAM);
        }
        if (StringUtil.isNotEmpty(command.getNote())) {
            System.out.println();
            System.out.println(ResourceUtil.getMessage("CLONE-23025-INFO").trim());
            printMessages(command.getNote(), INDENT_PARAM);
        }
    }

    /*
     * The T2P commands of T2PCommandsParametersParser; null (CLONE-20218) when they cannot be read.
     */
    private static T2PCommands readT2PCommands() {
        try {
            return new T2PCommandsParametersParser().getT2PCommands();
        } catch (JAXBException e) {
            CloneLogger.logErrorCauseAction("CLONE-20218");
            CloneLogger.printStackTraceAndLocalMsg(e);
            return null;
        }
    }

    /*
     * Parameters shown by the help: described and supported on this platform.
     */
    private static List<Parameter> getParametersForHelp(Type type) {
        List<Parameter> params = new ArrayList<Parameter>();
        for (Parameter param : type.getParameters().getParameter()) {
            if (StringUtil.isNotEmpty(param.getDesc()) && isSupportedInCurrentOS(param)) {
                params.add(param);
            }
        }
        return params;
    }

    private static boolean isCommonToAllTypes(Parameter param, List<Type> types) {
        for (Type type : types) {
            boolean found = false;
            for (Parameter other : type.getParameters().getParameter()) {
                if (param.getName().equals(other.getName()) && sameText(param.getDesc(), other.getDesc())
                        && sameText(param.getAlias(), other.getAlias())) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMandatoryInAllTypes(String paramName, List<Type> types) {
        for (Type type : types) {
            for (Parameter param : type.getParameters().getParameter()) {
                if (paramName.equals(param.getName()) && !param.isMandatory()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean sameText(String a, String b) {
        return (a == null) ? b == null : a.equals(b);
    }

    private static boolean isSupportedInCurrentOS(Parameter param) {
        SupportedInWhichPlatform platform = param.getSupportedInWhichPlatform();
        if (platform == null || platform == SupportedInWhichPlatform.ALL) {
            return true;
        }
        return (platform == SupportedInWhichPlatform.UNIX && CloningConstants.isUnix)
                || (platform == SupportedInWhichPlatform.WINDOWS && CloningConstants.isWindows);
    }

    /*
     * Prints "-name,-alias" (within [] when optional) and the description of the parameter.
     */
    private static void printParameter(Parameter param, boolean mandatory) {
        StringBuilder names = new StringBuilder("-").append(param.getName());
        if (StringUtil.isNotEmpty(param.getAlias())) {
            for (String alias : param.getAlias().split(",")) {
                names.append(",-").append(alias.trim());
            }
        }
        System.out.println(INDENT_PARAM + (mandatory ? names.toString() : "[" + names + "]"));
        printMessages(param.getDesc(), INDENT_DESC);
    }

    /*
     * Prints each message of a comma separated list of message ids; an id may be followed by ":argument".
     */
    private static void printMessages(String messageIds, String indent) {
        if (StringUtil.isEmpty(messageIds)) {
            return;
        }
        for (String item : messageIds.split(",")) {
            String id = item.trim();
            Object[] args = null;
            int colon = id.indexOf(':');
            if (colon > 0) {
                args = new Object[] { id.substring(colon + 1) };
                id = id.substring(0, colon);
            }
            System.out.println(indent + ResourceUtil.getMessage(id, args).trim());
        }
    }
}
