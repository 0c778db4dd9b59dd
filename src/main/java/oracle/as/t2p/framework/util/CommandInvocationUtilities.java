package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.as.t2p.sdk.util.ProcessExecuteUtil;

/**
* Utility to run command
*/
public class CommandInvocationUtilities {

  private static final String CLASS_NAME =
    "oracle.as.t2p.framework.util.CommandInvocationUtilities"; //$NON-NLS-1$


    //Based on which  streamReader stream out output to
    // console or to string buffer.
    private static Process proc = null;
    /**
     * These fields are shared by every call. getErrorContent and getOutputContent return whatever
     * the most recent run stored.
     */
    private static boolean writeErrorToString= false;
    private static boolean writeOutputToString= false;

    //This hold the error message if wrtieToString is true
    private static String errorContent = null;
    private static String outputContent = null;

    /**
    * @param command the command to be invoked
    * @param envp the custom environment variables to be used
    * @param logger the logger to be used for logging this operation
    * @param writeErrorToString write the error stream from the execution to string
    * @return int value indicating return value
    * @exception Exception
    */
    public static int executeCommand1(String command,
                                             String []envp,
                                             Logger logger,
                                             boolean writeErrorToString) throws Exception{

    String[] commandArray = ProcessExecuteUtil.getCommandArrayFromCommand(command);
    return executeCommandArray(commandArray,
                                            envp,
                                            logger,
                                            writeErrorToString);
    }

    /**
    * Execute sequence of command string.
    * Error Stream and output stream will be written to console.
    * @param commandArray the array of commands to be invoked
    * @param envp the custom environment variables to be used
    * @param logger the logger to be used for logging this operation
    * @return int value indicating return value
    * @exception Exception
    */
    public static int executeCommandArray(String[] commandArray,
                                                 String []envp,
                                                 Logger logger) throws Exception{

    errorContent = null;
    boolean writeErrorToString = false;

      return executeCommandArray(commandArray,
                                                          envp,
                                                          logger,
                                                          writeErrorToString);
    }

    /**
    * Execute sequence of command string.
    * Error Stream will be written either to console or to a string buffer based on writeErrorToString variable
    * Output stream will be written to console.
    * @param commandArray the array of commands to be invoked
    * @param envp the custom environment variables to be used
    * @param logger the logger to be used for logging this operation
    * @param writeErrorToString write the error stream from the execution to string
    * @return int value indicating return value
    * @exception Exception
    */
    public static int executeCommandArray(String[] commandArray,
                                                 String []envp,
                                                 Logger logger,
                                                 boolean writeErrorToString) throws Exception{

        //Set write output to string false;
    boolean writeOutputToString= false;

      return executeCommandArray(commandArray,
                                                          envp,
                                                          logger,
                                                          writeErrorToString,
                                                          writeOutputToString);
    }

    /**
     * Execute sequence of command string
     * @param commandArray the array of commands to be invoked
     * @param envp the custom environment variables to be used
     * @param logger the logger to be used for logging this operation
     * @param writeErrorToString write the error stream from the execution to string
     * @param writeOutputToString write the output stream from the execution to string
     * @return int value indicating return value
     * @exception Exception
     */
    public static int executeCommandArray(String[] commandArray,
                                                 String []envp,
                                                 Logger logger,
                                                 boolean writeErrorToString,
                                                 boolean writeOutputToString) throws Exception{

        // Null is rejected here. An empty array reaches exec, which throws
        // IndexOutOfBoundsException; the catch below turns that into -1.
        if (commandArray == null){
           throw (new Exception("Empty Command array for execution"));
        }

        //constants
       final String METHOD_NAME = "executeCommandArray";

        /*  logger is required field for executing command */
        if (logger == null){
            logger = Logger.getAnonymousLogger();
        }

        // Cleared first so a failed run leaves null rather than the previous command's text.
        errorContent = null;
    outputContent = null;
        CommandInvocationUtilities.writeErrorToString = writeErrorToString;
        CommandInvocationUtilities.writeOutputToString = writeOutputToString;

        /*  Register our own shutdown hook */
        Runtime runtime = Runtime.getRuntime();

      // If the JVM shuts down while a child may still run, this destroys the last started process;
      // proc always refers to the most recent one.
      runtime.addShutdownHook(new Thread() {
        public void run() {
            if (proc != null){
                try {
                    proc.destroy();
                    if (proc!= null)
                        proc.destroy();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            }
        }
        });

        int retVal = 0;

        try {

            // exec starts the program directly with no shell, so shell syntax in the elements is
            // passed as plain text.
            proc =  runtime.exec(commandArray, envp);

          /*  read and log the outputs from error stream */
          StreamReader errorReader ;

            if (writeErrorToString){
                //ends up writing to command buffer
                errorReader = new StreamReader(proc.getErrorStream(), true);
            }else{
              errorReader = new StreamReader(proc.getErrorStream());
            }

            // Both streams are drained on their own threads while waitFor blocks. Otherwise a
            // child that fills a pipe buffer would stall, and waitFor would never return.
            Thread t_err = new Thread(errorReader);
            t_err.start();

            /*  read and log the outputs from output stream */
            StreamReader outputReader ;
            if (writeOutputToString){
                //ends up writing to command buffer
                outputReader = new StreamReader(proc.getInputStream(), true);
            }else{
              outputReader = new StreamReader(proc.getInputStream());
            }
            Thread t_in = new Thread(outputReader);
            t_in.start();

            retVal = proc.waitFor();
            // Joined after waitFor so each buffer holds the complete output before it is read.
            t_in.join();
            t_err.join();

            logger.log(Level.FINE, "Return value =" + retVal);

            // the parameter is used here: the one argument StreamReader constructor resets the static flag
            if (writeErrorToString){
                errorContent = errorReader.getStreamOutput();
            }
            if (writeOutputToString){
                outputContent = outputReader.getStreamOutput();
            }
        } catch(IOException e) {
            // -1 marks a failure to start or wait for the process. A child can also exit with -1
            // itself.
            retVal = -1;
            e.printStackTrace();
        } catch (Exception e) {
            retVal = -1;
            logger.log(Level.FINE, "", e);
            e.printStackTrace();
        }
        logger.exiting(CLASS_NAME, METHOD_NAME, Integer.valueOf(retVal));
        return retVal;
    }

    public static String getErrorContent(){
      return errorContent;
    }


    /**
     * This thread is never joined; lines reach standard output as they arrive.
     */
    public static void readStream(InputStream in) {
        Thread t_in = new Thread(new StreamReader(in));
        t_in.start();
    }

    public static String getOutputContent(){
      return outputContent;
    }

    static class StreamReader implements Runnable {

    /** The stream. */
    InputStream in;
    boolean writeToString = false;
    StringBuffer strBuff = new StringBuffer();

    /**
     * The constructor; the stream is written to the console.
     *
     * @param genericStream the stream to be read
     */
        public StreamReader(InputStream genericStream) {
            in = genericStream;
          CommandInvocationUtilities.writeErrorToString = false;

        }

        public StreamReader(InputStream genericStream, boolean writeToString) {
            in = genericStream;
            this.writeToString = writeToString;
        }



      public String getStreamOutput(){
          return strBuff.toString();
      }

      /**
       * The default method for thread.
       */
      public void run() {
            try {
              String strTemp = null;
                // Bytes are decoded with the platform default charset. readLine drops each line
                // terminator and "\n" is appended instead, so captured text ends with a newline
                // whenever it is not empty.
                BufferedReader buffReader = new BufferedReader(new
                    InputStreamReader(in));
                while ((strTemp = buffReader.readLine()) != null) {
                    if(writeToString){
                        strBuff.append(strTemp);
                        strBuff.append("\n");
                      }else{
                    System.out.println(strTemp);
                      }
                }
                in.close();
                in = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } //run
    }

}
