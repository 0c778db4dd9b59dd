/*
 * Builds WLST (Jython) script text for WebLogic domain changes and writes it to a temporary .py
 * file. Offline scripts open the domain with readDomain, run cd and set commands, then finish with
 * updateDomain, closeDomain and exit. Online scripts start with the imports block, then the
 * password helper function, then a main flow that reads the password from a file and connects.
 * That order lets the later parts use names the earlier parts define. Callers join the fragments
 * and pass the result to createPyScript.
 */
package oracle.as.t2p.sdk.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import oracle.as.t2p.sdk.constant.T2PConstants;

public class DomainConfigScriptGenerator {

    public static final String MAIN_FLOW =
        "#---------------- main flow ------------------------";

    private static final String FUNC_DEF_AREA =
        "#---------------- function definition area ------------------------";


    /**
     * Produces an offline script that opens domainHome, moves to the named server and sets its
     * listen address. The domain is saved and closed in that same order.
     */
    public static StringBuffer setServerListenAddress(String serverName,
                                                      String listenAddress,
                                                      String domainHome) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        // readDomain must come before the cd calls, since they work on the opened domain.
        script.append("\n" + generateMainFlowOffline(domainHome));
        script.append("\ncd('/')");
        script.append("\ncd('Server/" + serverName + "')");
        script.append("\ncmo.setListenAddress('" + listenAddress + "')");
        script.append("\n" + updateAndExitDomain());
        return script;
    }

    public static String generateMainFlowOffline(String domainLoc) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append(MAIN_FLOW);
        script.append("\n");
        script.append(readDomain(domainLoc));
        script.append("\n");
        return script.toString();
    }

    public static String updateAndExitDomain() {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append(updateDomain());
        script.append("\n");
        script.append(closeDomain());
        script.append("\n");
        script.append(exit());
        return script.toString();
    }

    /**
     * The path is run through J2EEUtil's conversion before it is placed in single quotes inside
     * readDomain.
     */
    public static String readDomain(String domainLoc) {
        //Convert the domain location to a path form usable in a WLST command
        domainLoc = J2EEUtil.convertToWindowsPathForWLSTCommand(domainLoc);
        
            return "readDomain('" + domainLoc + "')";
        }

    private static String updateDomain() {
        return "updateDomain()";
    }

    private static String closeDomain() {
        return "closeDomain()";
    }

    public static String exit() {
        return "exit()";
    }

    public static File createPyScript(StringBuffer pyScript) throws IOException {
        return createPyScript(pyScript,"");
    }
    /**
     * Writes the script to the temp location as tmp<millis>.py, or <scriptName>_<millis>.py when a
     * name is given, and returns the file.
     */
    public static File createPyScript(StringBuffer pyScript, String scriptName) throws IOException {
        String tmpDir = T2PConstants.TEMP_LOCATION;
        // The name is unique only per millisecond; two calls in the same millisecond with the same
        // name target one file, and FileWriter replaces its contents.
        String tmpFileName =
            tmpDir + File.separator + "tmp" + System.currentTimeMillis() + ".py";
        if (StringUtil.isNotEmpty(scriptName)) {
            tmpFileName =
                    tmpDir + File.separator + scriptName + "_" + System.currentTimeMillis() + ".py";
        }
        File tmpPy = new File(tmpFileName);
            BufferedWriter bw =
                new BufferedWriter(new FileWriter(tmpPy));
            bw.write(pyScript.toString());
            bw.close();
        return tmpPy;
    }

    /**
     * Emits _oracleHome and a Jython function extractPasswordFromFile. The function loads
     * PasswordUtil from two jars under that home through a new URLClassLoader and returns the
     * password it reads. It uses File, URL, URLClassLoader and Class, which generateScriptImports
     * imports, so it must follow that block.
     */
    public static String getPasswordUtil(String oracleHome) {
        StringBuffer script = new StringBuffer();
        script.append("_oracleHome=\"" + oracleHome+ "\"");
        script.append("\n");
        script.append("def extractPasswordFromFile(_passwordFile,passwordForWhom):");
        script.append("\n");
        // Jar paths are joined to _oracleHome at script run time, not in Java.
        script.append("\t\tu1 = File ("+"_oracleHome"+" +\"/jlib/cloningclient.jar\").toURL()");
        script.append("\n");
        script.append("\t\tu2 = File ("+"_oracleHome"+" +\"/modules/oracle.ldap_12.1.2/ojmisc.jar\").toURL()");
        script.append("\n");
        script.append("\t\tclassLoader = URLClassLoader(jarray.array([u1,u2], URL))");
        script.append("\n");
        script.append("\t\tclassToLoad = classLoader.loadClass(\"oracle.as.t2p.framework.util.PasswordUtil\")");
        script.append("\n");
        script.append("\t\tloadedClass = classToLoad.getConstructor(jarray.array([], Class)).newInstance(jarray.array([],Class))");
        script.append("\n");
        script.append("\t\tpasstxt = loadedClass.extractPasswordFromFile(_passwordFile,passwordForWhom)");
        script.append("\n");
        script.append("\t\treturn passtxt");
        script.append("\n");
        return script.toString();
    }


    /**
     * Ends with the function-definition marker, so helper functions such as getPasswordUtil's
     * output go right after it.
     */
    public static String generateScriptImports() {
        StringBuffer script = new StringBuffer();
        script.append("import os");
        script.append("\n");
        script.append("import sys");
        script.append("\n");
        script.append("from java.lang import Throwable");
        script.append("\n");
        script.append("from java.io import File");
        script.append("\n");
        script.append("from java.net import URLClassLoader");
        script.append("\n");
        script.append("from java.net import URL");
        script.append("\n");
        script.append("from java.lang import Class");
        script.append("\n");
        script.append("from java.util import Properties");
        script.append("\n");
        script.append(FUNC_DEF_AREA);
        script.append("\n");
        return script.toString();
    }

    /**
     * The password argument is a path to a password file, converted like readDomain's path. It
     * must follow getPasswordUtil's output, since it calls the function that output defines.
     */
    public static String getMainFlowOnline_PasswordFile(String username, String password, String url) {
        StringBuffer script = new StringBuffer();
        password =
                J2EEUtil.convertToWindowsPathForWLSTCommand(password);
        script.append("\n");
        script.append(MAIN_FLOW);
        script.append("\n");
        script.append("passtxt = extractPasswordFromFile('" + password + "', 'Domain Admin Password')");
        script.append("\n");
        // strip() removes surrounding whitespace, such as a trailing newline, from the text read
        // from the file before connect uses it.
        script.append("connect('" + username+ "',passtxt.strip(),'" + url+ "')");
        script.append("\n");
        return script.toString();
    }
}
