/*
 * Runs a Python script through the WLST launcher under an Oracle home and returns the launcher's
 * exit code, or -1 when the launcher file does not exist. When J2EEUtil reports SSL configuration,
 * an environment list carrying the trust store JVM arguments is built and passed to the command;
 * otherwise no environment array is passed.
 */
package oracle.as.t2p.sdk.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.constant.T2PConstants;

public class WLSTCommandUtil
{
  public int executePyScript(String oracleHome, File scriptFile)
    throws Exception
  {
    // For example, /u01/oh gives /u01/oh/common/bin/wlst.sh, or wlst.cmd on Windows.
    String wlstCmd = oracleHome + File.separator +
      "common" + File.separator + "bin" + File.separator + "wlst" +
      getExecutableExtensionName();

    String cmd = wlstCmd + " " + scriptFile.getAbsolutePath();
    if (!new File(wlstCmd).exists()) {
      CloneLogger.logErrorCauseAction("CLONE-20612",
                                      null,
                                      new Object[] { wlstCmd }, null);

      return -1;
    }

    CloneLogger.logTraceMessage("Script will be executed as " +
                                cmd);
    CommandInvokationUtil commandUtil =
      new CommandInvokationUtil();
    String[] envp = null;
    if (J2EEUtil.isSSLConfig) {
      CloneLogger.logTraceMessage("SSL mode for wlst");
      List<String> envVars = new ArrayList<String>();
      // On Windows the current process environment is copied into the list first, so the launcher
      // gets those variables alongside CONFIG_JVM_ARGS; elsewhere the list holds only
      // CONFIG_JVM_ARGS.
      if (T2PConstants.isWindows) {
        CloneLogger.logTraceMessage("Set environment variables explicitly in windows.");
        Map<String, String> envVals = System.getenv();
        Set<String> keySet = envVals.keySet();
        Iterator itr = keySet.iterator();
        while (itr.hasNext()) {
          String key = (String)itr.next();
          String value = envVals.get(key);
          CloneLogger.logTraceMessage(key);
          envVars.add(key + "=" + value);
        }
      }
      // A non-empty trust keystore location selects CustomTrust with that file; otherwise
      // DemoTrust is used.
      if (StringUtil.isNotEmpty(J2EEUtil.getTrustKeyStoreLoc())) {
        CloneLogger.logTraceMessage("SSL mode for wlst - CustomTrust: " +
                                    J2EEUtil.getTrustKeyStoreLoc());
        envVars.add("CONFIG_JVM_ARGS=-Dweblogic.security.TrustKeyStore=CustomTrust -Dweblogic.security.CustomTrustKeyStoreFileName=" +
                    J2EEUtil.getTrustKeyStoreLoc());
      }
      else {
        CloneLogger.logTraceMessage("SSL mode for wlst - DemoTrust ");
        envVars.add("CONFIG_JVM_ARGS=-Dweblogic.security.TrustKeyStore=DemoTrust");
      }
      envp = envVars.toArray(new String[envVars.size()]);
    }

    int retVal =
      commandUtil.executeCommand(cmd, envp, null, false);
    if (retVal != 0)
      CloneLogger.logTraceMessage("Error while executing the wlst command.");
    return retVal;
  }

  private String getExecutableExtensionName() {
    String osname = System.getProperty("os.name");
    // Matches any os.name containing window, ignoring case; a missing property falls back to .sh.
    if ((osname != null) && (osname.toLowerCase().contains("window"))) {
      return ".cmd";
    }
    return ".sh";
  }
}
