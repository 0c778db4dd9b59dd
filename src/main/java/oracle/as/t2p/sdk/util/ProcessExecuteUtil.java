package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.StringTokenizer;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.InputStreamCleaner;

/**
 * Utility to help in scenario to execute dynamic/runtime cmd/shell process. 
 */
public class ProcessExecuteUtil {

  /**
   * Execute the given command array by invok the process and persist the error
   * and output stream to a log file.
   * 
   * @param commandArray
   * @return
   * @throws Exception
   */
  public static boolean executeCommandArray(String[] commandArray) throws Exception {
    return executeCommandArray(commandArray, null);
  }
  
  /**
   * The api is provided to execute any given command and return the 
   * boolean status according to the command exit value. 
   * 
   * By default the output content of the command is printed to console. 
   * The error and output of the command is persisted to given log file path
   * or to a default.  
   * 
   * @param commandArray
   * @param logFilePath
   * @return
   * @throws Exception
   */
  public static boolean executeCommandArray(String[] commandArray, String logFilePath) throws Exception {
	final boolean printErrorMsgToConsole = true;
	final boolean printOutMsgToConsole = true;	  
    return executeCommandArray(commandArray, logFilePath, printErrorMsgToConsole, printOutMsgToConsole);
  }
  
  /**
   * variant to execute process using given commandArray and by persisting
   * the command execution error/output to given log.   
   * @param commandArray      array of command and args to be executed
   * @param logFilePath 
   * @param printErrorMsgToConsole  true if user wants error message to be printed to console
   * @param printOutMsgToConsole    true if user wants output message to be printed to console
   * @return boolean of exit status(0 as true, rest false)
   * @throws Exception
   */
  public static boolean executeCommandArray(String[] commandArray, String logFilePath, boolean printErrorMsgToConsole, boolean printOutMsgToConsole) throws Exception {
    int exitValue = -1;
    Thread t_err = null;
    Thread t_out = null;
    String processExecutionLogFilePath = null;

    
    //
    // reject any null command array
    //
    
    if (commandArray == null) {
      throw new Exception("Empty Command array for execution");
    }
    
    FileOutputStream foups = null;
    
    try { 
    	
    	CloneLogger.logTrace("CLONE-22260-TRC", new Object[] {oracle.as.t2p.framework.util.StringUtil.getAllElementsInAString(commandArray, " ")});

      Runtime runtime = Runtime.getRuntime ();
      Process proc = runtime.exec(commandArray);

      //
      // decide where to log the execution path
      //
      if (StringUtil.isEmpty(logFilePath)) {
        String logDir = CloningConstants.TEMP_LOCATION;
        if (StringUtil.isEmpty(logDir)) {
          logDir = System.getProperty ("java.io.tmpdir");
        }
        
        // With no log path given, a random suffix keeps concurrent runs from sharing a file, e.g.
        // clone_process_execute_-4821.log under the temp location.
        processExecutionLogFilePath = logDir + File.separator + "clone_process_execute_" + (new Random ()).nextLong () + ".log";
      } else {
        processExecutionLogFilePath = logFilePath;
        File logParentDir = new File (logFilePath).getParentFile ();
        if (logParentDir != null && !logParentDir.exists ()) {        
          logParentDir.mkdirs ();
        }
      }

      foups = new FileOutputStream(processExecutionLogFilePath);

      //
      // start the error stream cleaner
      //
      t_err = new Thread(new InputStreamCleaner(proc.getErrorStream(),
                                                printErrorMsgToConsole, foups));
      t_err.start();

      // start the input stream cleaner
      //
      t_out = new Thread(new InputStreamCleaner(proc.getInputStream(),
                                                printOutMsgToConsole, foups));
      t_out.start();

      // wait for the process to terminate
      //
      exitValue = proc.waitFor();

      // wait for the cleaner threads to complete before closing the log
      //
      t_err.join();
      t_out.join();
      foups.flush ();
      foups.close ();
      
      //
      // Keep the log file only if the command produced some output.
      //
      boolean isLogFileHasSomeContent = false;
      // An empty log is deleted, so callers cannot rely on the file existing after the call.
      if (new File (processExecutionLogFilePath).exists ()) {
    	  if (new File (processExecutionLogFilePath).length () > 0L) {
    		  //
    		  // @ol-persist-cmd@ = Persisting the command execution log into "{0}"
    		  //
    		  CloneLogger.logInfo ("CLONE-21059-INFO", new Object[] {processExecutionLogFilePath});
    		  isLogFileHasSomeContent = true;
    	  } else {
    		  //
    		  // Delete the empty file and just ignore.
    		  //
    		  new File (processExecutionLogFilePath).delete ();
    	  }
      }
      
      boolean status = (exitValue == 0);

      //
      // Trace the command output if the command failed
      //
      if ((!status) && isLogFileHasSomeContent) {
		  StringBuffer sb = oracle.as.t2p.sdk.util.FileUtil
				  .getFileContentASStringBuffer(processExecutionLogFilePath);
          if (sb != null) {
        	  CloneLogger.logTraceMessage("Persisting output of the executed command to log file and it is \n " + sb.toString());
        	  sb.delete (0, sb.length ());
          }
      }
      
      return status;
    } catch (Exception e) {
      CloneLogger.logTraceMessage("Exception occurred while executing command and exception message is " + e.getMessage());
      e.printStackTrace();
      return false;
    } finally {
    	if (foups != null) {
    		try {
    			foups.close ();
    		} catch (Exception ee) {
    			
    		}
    	}
    }
  }

  
  /**
   * Create a command array splitting on the space, so its responsibility of the 
   * caller to ensure command has good command sentence.
   * 
   * @param command
   * @return
   */
  public static String[] getCommandArrayFromCommand(String command) {
	    if (command.length() == 0) {
	        throw new IllegalArgumentException("Empty command");
	      }
	      // Splits on whitespace only and ignores quotes: "cp a b" gives three elements, and an
	      // argument containing spaces cannot be passed this way. A string of only spaces yields
	      // an empty array, and a null command throws NullPointerException.
	      StringTokenizer st = new StringTokenizer(command);
	      String[] cmdarray = new String[st.countTokens()];
	      for (int i = 0; st.hasMoreTokens(); i++) {
	        cmdarray[i] = st.nextToken();
	      }
	      return cmdarray;
  }
}
