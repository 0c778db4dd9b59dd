package oracle.as.t2p.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

/**
 * Runs an external command and copies the lines of its stdout and stderr to System.out.
 */
public class CommandInvokationUtil {
    private static final String CLASS_NAME =
        "oracle.as.t2p.sdk.util.CommandInvokationUtil";
    private static Process proc = null;
    private static boolean isRunning = false;


    /**
     * This method accepts a command script and environment variables as inputs and invokes it.
     *
     * @param command script to be executed with full path
     * @param envp environment variables to be set prior to invoking the script
     * @param logger log handler, if anon. logger is used pass this value as null
     * @param runAsDaemon flag to indicate whether the execution should be made by
     *             creating a daemon thread or not
     * @return(similar to OS behavior) 0 indicates success, any other value
     *                                 indicates error
     */
    public int executeCommand(String command, String[] envp, Logger logger,
                              boolean runAsDaemon) {
        final String METHOD_NAME = "executeCommand";
        if (logger == null) {
            logger = Logger.getAnonymousLogger();
            logger.addHandler(new ConsoleHandler());
        }
        logger.entering(CLASS_NAME, METHOD_NAME, new Object[] { command, envp });
        Runtime runtime = Runtime.getRuntime();
        // The hook destroys the process held in proc when the JVM exits. Only processes started on
        // the foreground path are stored there. A new hook is registered on every call.
        Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() {
                    if (proc != null) {
                        try {
                            proc.destroy();
                            if (proc != null)
                                proc.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        int retVal = 0;

        try {

            // Daemon mode returns 0 at once. Exec failures and the exit code in the background
            // thread never reach the caller, and the caller never waits.
            if (runAsDaemon) {
                Thread t = new Thread(new ThreadDaemon(command, envp));
                t.setDaemon(true); // the thread won't keep the JVM alive
                t.start();
                return 0;
            }
            if (envp != null)
                proc = runtime.exec(command, envp);
            else
                proc = runtime.exec(command);
            // Both pipes are drained on their own threads. If either OS pipe buffer filled up, the
            // child would block on write and waitFor would never return.
            Thread t_err = new Thread(new StreamReader(proc.getErrorStream()));
            t_err.start();
            Thread t_in = new Thread(new StreamReader(proc.getInputStream()));
            t_in.start();
            // Blocks until the child exits and returns its exit code.
            retVal = proc.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            retVal = -1;
        } catch (Exception e) {
            e.printStackTrace();
            retVal = -1;
        }
        logger.exiting(CLASS_NAME, METHOD_NAME, retVal);
        return retVal;
    }

    /**
     * Copies each line of one stream to System.out until end of stream. A line containing
     * "RUNNING" sets this reader's started flag and the shared isRunning flag.
     */
    static class StreamReader implements Runnable {
        InputStream in;

        public StreamReader(InputStream genericStream) {
            in = genericStream;
        }

        private boolean isStarted = false;

        public void run() {
            try {
                String strTemp = null;
                BufferedReader buffReader;
                buffReader =
                        new BufferedReader(new InputStreamReader(in));
                while ((strTemp = buffReader.readLine()) != null) {
                    System.out.println(strTemp);
                    if (strTemp.indexOf("RUNNING") != -1) {
                        setStarted(true);
                        isRunning = true;
                    }
                }
                in.close();
                in = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean isStarted() {
            return isStarted;
        }

        public void setStarted(boolean started) {
            this.isStarted = started;
        }
    }


    /**
     * Starts the command and its two stream readers without waiting for it to exit. The process
     * handle stays local, so the shutdown hook never destroys this process.
     */
    private class ThreadDaemon implements Runnable {
        private String command = null;
        private String[] envp = null;

        public ThreadDaemon(String command, String[] envp) {
            this.command = command;
            this.envp = envp;
        }

        public void run() {
            Process pc = null;
            try {
                if (envp != null)
                    pc = Runtime.getRuntime().exec(command, envp);
                else
                    pc = Runtime.getRuntime().exec(command);

                Thread t_err =
                    new Thread(new StreamReader(pc.getErrorStream()));
                t_err.start();
                Thread t_in = new Thread(new StreamReader(pc.getInputStream()));
                t_in.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } // end of run
    }// end of class
}
