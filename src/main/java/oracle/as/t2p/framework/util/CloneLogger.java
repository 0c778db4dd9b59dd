/*
 * Static, process-wide logging built on java.util.logging that writes cloning messages to a log
 * file and an error file sharing one base name, and to the console. Every logging entry point
 * lazily calls initializeLogger, which picks the configured directory or a fresh temp directory,
 * links anonymous loggers under one console-handling parent and sets the file logger's level from
 * a system property and debug mode. ID-based calls check the ID's shape, resolve its text through
 * ResourceUtil, add a timestamp and route it by type, while error/cause/action triples are also
 * handed to T2PSummary. setLogDir must run before the first logging call, because a successful
 * initialization fills the directory and later values are ignored.
 */
package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Random;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.as.t2p.framework.client.T2PSummary;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.DateUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Logging utility which provides API's to log different types of messages
 * 
 * 
 */
public class CloneLogger {

  /**
   * Directory holding both files; set once by setLogDir while still empty, and rewritten with the
   * resolved directory when initialization succeeds.
   */
  private static String s_logDir = null;

  /**
   * Null until initialization or the console-only fallback has assigned the file logger.
   */
  public static Logger getLogger() {
    return cloneLogFileLogger;
  }

  public static void setTimeStamp(String timeStamp) {
  }

  /**
   * The first non-empty value wins: once s_logDir holds anything, including the directory chosen
   * by initializeLogger, further calls change nothing.
   */
  public static void setLogDir(String logDir) {
    if (StringUtil.isEmpty(s_logDir) && StringUtil.isNotEmpty(logDir)) {
      s_logDir = logDir;
    }
  }

  public static String getCloningLogDir() {
    return s_logDir;
  }

  /**
   * Canonical path of the .log file; null until initialization has built it, and read by the
   * instance redirection methods.
   */
  private static String logFilePath = null;

  /**
   * Canonical path of the .error file, sharing its base name with logFilePath;
   * printStackTraceAndLocalMsg writes to it directly, outside any handler.
   */
  private static String errorFilePath = null;

  private final static String TRACE_MSG_TYPE = "TRACE";

  private final static String INFO_MSG_TYPE = "INFO";

  private final static String ERROR_MSG_TYPE = "ERROR";

  private final static String CAUSE_MSG_TYPE = "CAUSE";

  private final static String ACTION_MSG_TYPE = "ACTION";

  private final static String SEVERE_MSG_TYPE = "SEVERE";

  private final static String WARN_MSG_TYPE = "WARNING";

  private final static String SPACE_DOUBLE = "  ";

  private final static String HYPHEN = "-";

  /**
   * Suffixes that valid message IDs must end with; logMessageAndItsID later strips everything from
   * the last hyphen.
   */
  private final static String TRACE_EXT_HY = HYPHEN + "TRC";

  private final static String SEVERE_EXT_HY = HYPHEN + "SVR";

  private final static String INFO_EXT_HY = HYPHEN + "INFO";

  private final static String ERROR_EXT_HY = HYPHEN + "ERR";

  private final static String CAUSE_EXT_HY = HYPHEN + "CAUSE";

  private final static String ACTION_EXT_HY = HYPHEN + "ACTION";

  /**
   * Prefix every accepted message ID must start with.
   */
  private final static String CLONE_HY_START = "CLONE" + HYPHEN;

  /**
   * Expected full ID lengths: CLONE-21145-INFO has 16 characters; "CLONE-" plus five characters
   * plus "-TRC" or "-SVR" gives 15; "CLONE-" plus five characters gives the 11 used for error
   * bases, which carry no suffix.
   */
  private final static int INFO_MSG_ID_LENGTH = 16;

  private final static int TRACE_MSG_ID_LENGTH = 15;

  private final static int ERR_MSG_ID_LENGTH = 11;

  private final static int SEVERE_MSG_ID_LENGTH = 15;

  /**
   * Set true only after both file handlers are attached, so the console-only fallback and failed
   * setups leave it false and every later logging call retries initialization.
   */
  private static boolean isLoggerInitalized = false;

  private static Logger cloneLogFileLogger = null;

  private static Logger cloneConsoleLogger = null;

  /**
   * Writes to the error file; its parent also sends each record to the console.
   */
  private static Logger cloneErrorFileLogger = null;

  /**
   * Does not use parent handlers, so its output comes only from the filter installed during
   * initialization, which forwards each record to the file or error logger.
   */
  private static Logger clonePluginLogger = null;

  /**
   * While true, error/cause/action lines are logged at WARNING instead of SEVERE and reach
   * T2PSummary as warnings; the AsWarning wrappers set it around a single call.
   */
  private static boolean logErrorAsWarning = false;

  private static FileHandler logFileHandler = null;

  private static FileHandler errorFileHandler = null;

  /**
   * Read by initializeLogger when it picks the file logger level and by logDebugMessage on every
   * call, so it must be set before initialization to change the level.
   */
  private static boolean debugMode = false;

  public static final String T2P_LOGGING_LEVEL_KEY = "t2p.logging.level";

  private static final String T2P_LOG_DIR_STARTS_WITH = "CLONE";

  private static final String T2P_LOG_DIR_END_WITH = "-LOG";

  private static boolean jpsLoggerSet = false;

  /**
   * The three fields below capture the formatted lines of one error/cause/action call so they can
   * be passed to T2PSummary together, then are cleared.
   */
  private static String errorMsgOfEachError = null;

  private static String causeMsgOfEachError = null;

  private static String actionMsgOfEachError = null;

  /**
   * Returns false when setup throws (after printing the trace); otherwise returns the flag, which
   * stays false for the console-only fallback and for a directory that cannot be created.
   */
  public static boolean initializeLogger() {
    try {
      if (!isLoggerInitalized) {
        initializeLogger(s_logDir);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return isLoggerInitalized;
  }

  /**
   * Builds names of the form CLONE<timestamp>_<digits>.log and .error inside the chosen directory,
   * then wires the loggers and handlers; it returns true only once everything is attached.
   */
  private static boolean initializeLogger(String logDirectory) throws Exception {
    //if no log directory is given, use a new one in the system temp location
    String logDir = logDirectory;
    // The same timestamp string names the temp directory and the files inside it.
    String logTimeStamp = T2P_LOG_DIR_STARTS_WITH + DateUtil.getCurrentTimeStamp("yyyy-MM-dd_HH-mm-ss");
    if (StringUtil.isEmpty(logDirectory)) {
      logDir =
          CloningConstants.TEMPDIR_SYSTEM_JAVA + File.separator + logTimeStamp +
          T2P_LOG_DIR_END_WITH;
      // Writability is only checked when no directory was given; if the temp location is not
      // writable, all loggers fall back to the console.
      if (!CommonUtil.isSystemTempLocWritable()) {
        initializeConsoleOnlyLoggers();
        return false;
      }
    }
    //appending a random number to the log file names to keep them unique.
    int randomNumber = new Random().nextInt();
    String randomNumber_str = Integer.toString(randomNumber);
    // Removing the sign keeps names free of a hyphen: -123 becomes "123", and Integer.MIN_VALUE
    // becomes "2147483648".
    if (randomNumber_str.startsWith("-")) {
      randomNumber_str = randomNumber_str.substring(1);
    }
    String logFileName = logTimeStamp + "_" + randomNumber_str + "." + "log";
    //if the generated files already exist, try again with new names
    String errFileName = logTimeStamp + "_" + randomNumber_str + "." + "error";
    logFilePath = logDir + File.separator + logFileName;
    errorFilePath = logDir + File.separator + errFileName;
    logFilePath = new File(logFilePath).getCanonicalPath();
    errorFilePath = new File(errorFilePath).getCanonicalPath();
    // On a name clash the method recurses with the original argument, so a new timestamp and
    // random number are drawn and an empty argument still leads to the temp directory.
    if (new File(logFilePath).exists() || new File(errorFilePath).exists()) {
      return initializeLogger(logDirectory);
    }
    //make sure folder exists 
    if (!new File(logDir).exists()) {
      boolean status_create = new File(logDir).mkdirs();
      // If the directory cannot be created, no logger is assigned and the flag stays false, so the
      // next logging call runs setup again.
      if (!status_create) {
        System.out.println(ResourceUtil.getMessage("CLONE-21144-INFO", new Object [] { logDir }));
        return false;
      }
    }
    s_logDir = logDir;
    //initialize console logger
    ConsoleHandler consoleHandler = new ConsoleHandler();
    consoleHandler.setFormatter(new VerySimpleFormatter());

    //create anonymous logger whose parent would be root logger
    Logger root = Logger.getAnonymousLogger();
    root.setUseParentHandlers(false);
    root.addHandler(consoleHandler);
    
    //create separate loggers and add file handlers to this main logger.
    cloneLogFileLogger = Logger.getAnonymousLogger();
    cloneLogFileLogger.setParent(root);
    
    // Has no handler of its own, so everything logged here goes only to the parent's console
    // handler.
    cloneConsoleLogger = Logger.getAnonymousLogger();
    cloneConsoleLogger.setParent(root);
    
    cloneErrorFileLogger =  Logger.getAnonymousLogger();
    cloneErrorFileLogger.setParent(root);
    
    clonePluginLogger = Logger.getAnonymousLogger();
    clonePluginLogger.setUseParentHandlers(false);

    //finally, set logging level
    String logLevel = System.getProperty(T2P_LOGGING_LEVEL_KEY);

    // The value is trimmed and upper-cased, so " fine " is accepted; FINE, FINER, FINEST and ALL
    // are used as given, while any other value becomes FINE in debug mode and unknown values
    // otherwise fall back to INFO, e.g. "warning" yields WARNING, or FINE in debug mode.
    if (logLevel != null) {
      logLevel = logLevel.trim().toUpperCase();
      if (logLevel.equals("OFF")) {
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.OFF);
        }
      } else if (logLevel.equals("SEVERE")) {
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.SEVERE);
        }
      } else if (logLevel.equals("WARNING")) {
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.WARNING);
        }
      } else if (logLevel.equals("INFO")) {
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.INFO);
        }
      } else if (logLevel.equals("CONFIG")) {
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.CONFIG);
        }
      } else if (logLevel.equals("FINE")) {
        cloneLogFileLogger.setLevel(Level.FINE);
      } else if (logLevel.equals("FINER")) {
        cloneLogFileLogger.setLevel(Level.FINER);
      } else if (logLevel.equals("FINEST")) {
        cloneLogFileLogger.setLevel(Level.FINEST);
      } else if (logLevel.equals("ALL")) {
        cloneLogFileLogger.setLevel(Level.ALL);
      } else {
        // set to INFO
        if (debugMode) {
          cloneLogFileLogger.setLevel(Level.FINE);
        } else {
          cloneLogFileLogger.setLevel(Level.INFO);
        }
      }
    } else {
      if (debugMode) {
        cloneLogFileLogger.setLevel(Level.FINE);
      } else {
        // default logging level = INFO
        cloneLogFileLogger.setLevel(Level.INFO);
      }
    }
    // Both handlers append; an IOException here reaches the public initializeLogger, which prints
    // it and returns false while the loggers above stay assigned without file handlers and the
    // flag stays false.
    logFileHandler = new FileHandler(logFilePath, true);
    logFileHandler.setFormatter(new VerySimpleFormatter());
    errorFileHandler = new FileHandler(errorFilePath, true);
    errorFileHandler.setFormatter(new VerySimpleFormatter());
    
    cloneLogFileLogger.addHandler(logFileHandler);
    cloneErrorFileLogger.addHandler(errorFileHandler);

    // Re-logs each plugin record by level: records below WARNING, such as INFO or FINE, go to the
    // file logger, which applies its own level again, and WARNING or SEVERE go to the error
    // logger; returning false stops the plugin logger from processing the record itself.
    clonePluginLogger.setFilter(new Filter() {
        public boolean isLoggable(LogRecord record) {
          if(record.getLevel().intValue() < Level.WARNING.intValue()){
            cloneLogFileLogger.log(record);
          }else{
            cloneErrorFileLogger.log(record);
          }
          return false;
        }
      });

    // Both file paths are announced on standard output as soon as setup succeeds.
    System.out.println(ResourceUtil.getMessage("CLONE-21143-INFO", new Object [] { logFilePath, errorFilePath }));
    s_logDir = logDir;
    isLoggerInitalized = true;
    return true;
  }

  /**
   * Keeps any existing loggers; otherwise all four fields point to one console-only logger, so
   * file and error output both appear on the console.
   */
  private static void initializeConsoleOnlyLoggers() {
    if (cloneLogFileLogger != null) {
      return;
    }
    ConsoleHandler consoleHandler = new ConsoleHandler();
    consoleHandler.setFormatter(new VerySimpleFormatter());
    Logger consoleLogger = Logger.getAnonymousLogger();
    consoleLogger.setUseParentHandlers(false);
    consoleLogger.addHandler(consoleHandler);
    cloneConsoleLogger = cloneErrorFileLogger = clonePluginLogger = cloneLogFileLogger = consoleLogger;
  }

  /**
   * Logs localized messages to the console and into the error log file.
   * 
   * @param message
   */
  public static void logLocalizedMessage(String message) {
    // Logged to both the console logger and the error logger, and the error logger also reaches
    // the console through its parent, so the message is printed on the console twice.
    initializeLogger();
    cloneConsoleLogger.log(Level.SEVERE, message);
    cloneErrorFileLogger.log(Level.SEVERE, message);
  }

  public static void logTrace(String messageID) {
    logTrace(messageID, null);
  }

  /**
   * A valid trace ID is non-empty, starts with "CLONE-", ends with "-TRC" and has 15 characters;
   * for any other ID, a CLONE-21145-INFO notice naming the ID, the expected type and the length is
   * sent to the console logger at FINE, and nothing is written to the file.
   */
  public static void logTrace(String messageID, Object [] objects) {
    initializeLogger();
    //messageID is in invalid format
    if (((StringUtil.isEmpty(messageID)) || (!(messageID.startsWith(CLONE_HY_START)) || (!(messageID.endsWith(TRACE_EXT_HY))) ||
                                                                                     (messageID.length() !=
        TRACE_MSG_ID_LENGTH)))) {
      cloneConsoleLogger.log(Level.FINE,
                                 ResourceUtil.getMessage("CLONE-21145-INFO", new Object [] { messageID, TRACE_MSG_TYPE,
                                                                                           TRACE_MSG_ID_LENGTH }));
      return;
    }
    //messageID is in valid format
    log(TRACE_MSG_TYPE, messageID, objects);
  }

  public static void logTraceMessage(String message) {
    // Index 2 picks the caller's frame, after the getStackTrace and logTraceMessage frames, so the
    // class and method shown are the caller's.
    logMessageWithTimeStamp(Level.FINE, "", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), message);
  }

  /**
   * Keeps only the simple class name, so "a.b.Foo", method "run" and message "x" produce
   * "<timestamp> - [Foo:run] x" in the log file at the given level.
   */
  private static void logMessageWithTimeStamp(Level level, String loggerPrefix, String className, String methodName,
                                              String message) {
    initializeLogger();
    String timeStamp = DateUtil.getCurrentTimeStamp("MMM d, yyyy HH:mm:ss");
    String msg =
      timeStamp + " - " + loggerPrefix + "[" + className.substring(className.lastIndexOf(".") + 1) + ":" +
      methodName + "] " + message;
    cloneLogFileLogger.log(level, msg);
  }

  public static void logSevereMessage(String messageID) {
    logSevereMessage(messageID, null);
  }

  /**
   * Same shape check as logTrace, with suffix "-SVR" and length 15; valid IDs end up on the error
   * logger, and rejected ones produce a SEVERE notice on the console only.
   */
  public static void logSevereMessage(String messageID, Object [] objects) {
    initializeLogger();
    //messageID is in invalid format
    if (((StringUtil.isEmpty(messageID)) || (!(messageID.startsWith(CLONE_HY_START)) || (!(messageID.endsWith(SEVERE_EXT_HY))) ||
                                                                                       (messageID.length() !=
        SEVERE_MSG_ID_LENGTH)))) {
      cloneConsoleLogger.log(Level.SEVERE,
                                 ResourceUtil.getMessage("CLONE-21145-INFO", new Object [] { messageID, SEVERE_MSG_TYPE,
                                                                                           SEVERE_MSG_ID_LENGTH }));
      return;
    }
    //messageID is in valid format
    log(SEVERE_MSG_TYPE, messageID, objects);
  }

  public static void logInfo(String messageID) {
    logInfo(messageID, null);
  }

  /**
   * Same shape check with suffix "-INFO" and length 16, e.g. CLONE-21145-INFO; valid messages go
   * to the file logger at INFO.
   */
  public static void logInfo(String messageID, Object [] objects) {
    initializeLogger();
    //messageID is in invalid format
    if (((StringUtil.isEmpty(messageID)) || (!(messageID.startsWith(CLONE_HY_START)) || (!(messageID.endsWith(INFO_EXT_HY))) ||
                                                                                       (messageID.length() !=
        INFO_MSG_ID_LENGTH)))) {
      cloneConsoleLogger.log(Level.INFO,
                                 ResourceUtil.getMessage("CLONE-21145-INFO", new Object [] { messageID, INFO_MSG_TYPE,
                                                                                          INFO_MSG_ID_LENGTH }));
      return;
    }
    //messageID is in valid format
    log(INFO_MSG_TYPE, messageID, objects);
  }

  /**
   * Writes the text as given, with no ID prefix or timestamp.
   */
  private static void logInfoMessage(String message) {
    initializeLogger();
    cloneLogFileLogger.log(Level.INFO, message);
  }

  public static void logErrorCauseAction(String messageID) {
    logErrorCauseAction(messageID, null, null, null);
  }

  /**
   * The ID here is a base without a suffix: non-empty, starting with "CLONE-", 11 characters long
   * and not ending in -ERR, -CAUSE or -ACTION. A base X resolves X-ERR, X-CAUSE and X-ACTION, and
   * a rejected ID is reported on System.out rather than through a logger.
   */
  public static void logErrorCauseAction(String messageID, Object [] errorObject, Object [] causeObject,
                                         Object [] actionObject) {
    //messageID is in invalid format
    if (!((!(StringUtil.isEmpty(messageID)) && (messageID.startsWith(CLONE_HY_START)) && !(messageID.endsWith(ERROR_EXT_HY)) &&
                                                                                         !(messageID.endsWith(CAUSE_EXT_HY)) &&
                                                                                         !(messageID.endsWith(ACTION_EXT_HY)) &&
                                                                                         (messageID.length() ==
        ERR_MSG_ID_LENGTH)))) {
      System.out.println(ResourceUtil.getMessage("CLONE-21145-INFO",
                                                 new Object [] { messageID, ERROR_MSG_TYPE, ERR_MSG_ID_LENGTH }));
      return;
    }
    //messageID is in valid format
    errorMsgOfEachError = null;
    causeMsgOfEachError = null;
    actionMsgOfEachError = null;
    log(ERROR_MSG_TYPE, messageID + ERROR_EXT_HY, errorObject);
    log(CAUSE_MSG_TYPE, messageID + CAUSE_EXT_HY, causeObject);
    log(ACTION_MSG_TYPE, messageID + ACTION_EXT_HY, actionObject);
    // T2PSummary receives the timestamped, labeled lines captured while logging, not the raw
    // resource text.
    if (logErrorAsWarning) {
      T2PSummary.addWarningMessage(errorMsgOfEachError, causeMsgOfEachError, actionMsgOfEachError);
    } else {
      T2PSummary.addErrorMessage(errorMsgOfEachError, causeMsgOfEachError, actionMsgOfEachError);
    }
    errorMsgOfEachError = null;
    causeMsgOfEachError = null;
    actionMsgOfEachError = null;
  }

  /**
   * Takes ready-made text instead of IDs: each non-empty part gets an ERROR, CAUSE or ACTION label
   * and goes to the error logger at SEVERE, empty parts become null and are skipped, and the
   * triple is recorded in T2PSummary as an error.
   */
  public static void logErrorCauseActionMessage(String errorMsg, String causeMsg, String actionMsg) {
    initializeLogger();
    logErrorCauseAction(cloneErrorFileLogger, Level.SEVERE,
                        (StringUtil.isNotEmpty(errorMsg)) ? "ERROR" + " - " + errorMsg : null,
                        (StringUtil.isNotEmpty(causeMsg)) ? "CAUSE" + " - " + causeMsg : null,
                        (StringUtil.isNotEmpty(actionMsg)) ? "ACTION" + " - " + actionMsg : null);
  }

  public static void logErrorCauseActionAsWarning(String messageID) {
    // The flag is shared static state, set only for the length of this one call.
    logErrorAsWarning = true;
    logErrorCauseAction(messageID, null, null, null);
    logErrorAsWarning = false;
  }

  public static void logErrorCauseActionAsWarning(String messageID, Object [] errorObject, Object [] causeObject,
                                                  Object [] actionObject) {
    logErrorAsWarning = true;
    logErrorCauseAction(messageID, errorObject, causeObject, actionObject);
    logErrorAsWarning = false;
  }

  /**
   * Resolves the text for the full ID, including its type suffix, with the given arguments.
   */
  private static void log(String messageType, String messageID, Object [] objects) {
    //get message from resource and logs adding log messageType
    String message = ResourceUtil.getMessage(messageID, objects);
    logMessageAndItsID(messageType, messageID, message);
  }

  private static void logMessageAndItsID(String messageType, String messageID, String message) {
    //strip off ID appending type
    if (messageID != null) {
      // Drops everything from the last hyphen: "CLONE-21145-INFO" is logged as "CLONE-21145"
      // followed by two spaces and the text.
      String messageID_Without_type = messageID.substring(0, messageID.lastIndexOf(HYPHEN));
      message = messageID_Without_type + SPACE_DOUBLE + message;
    }
    logMessageWithTimeStamp(messageType, message);
  }

  /**
   * Empty text logs nothing. The type is compared ignoring case, and a type matching no branch
   * logs nothing. Any exception, such as one thrown by a logger, is printed and swallowed so
   * logging never fails the caller.
   */
  private static void logMessageWithTimeStamp(String messageType, String message) {
    try {
      if (StringUtil.isEmpty(message)) {
        return;
      }
      String timeStamp = DateUtil.getCurrentTimeStamp("MMM d, yyyy HH:mm:ss");
      if (messageType.equalsIgnoreCase(TRACE_MSG_TYPE)) {
        String msg = timeStamp + " - " + message;
        //logging to System.out, if no one is initialized.
        logToLoggerElseSystemOut(cloneLogFileLogger, Level.FINE, msg);
      } else if (messageType.equalsIgnoreCase(INFO_MSG_TYPE)) {
        String msg = timeStamp + " - " + message;
        logToLoggerElseSystemOut(cloneLogFileLogger, Level.INFO, msg);
      } else if (messageType.equalsIgnoreCase(ERROR_MSG_TYPE)) {
        // The error, cause and action lines each start with a localized label from the resources
        // and are stored in their field for the summary before being logged.
        String msg =
          timeStamp + " - " + ResourceUtil.getMessage("CLONE-21204-INFO") + " - " +
          message;
        errorMsgOfEachError = msg;
        if (logErrorAsWarning) {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.WARNING, msg);
        } else {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.SEVERE, msg);
        }
      } else if (messageType.equalsIgnoreCase(CAUSE_MSG_TYPE)) {
        String msg =
          timeStamp + " - " + ResourceUtil.getMessage("CLONE-21205-INFO") + " - " +
          message;
        causeMsgOfEachError = msg;
        if (logErrorAsWarning) {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.WARNING, msg);
        } else {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.SEVERE, msg);
        }
      } else if (messageType.equalsIgnoreCase(ACTION_MSG_TYPE)) {
        String msg =
          timeStamp + " - " + ResourceUtil.getMessage("CLONE-21206-INFO") + " - " +
          message;
        actionMsgOfEachError = msg;
        if (logErrorAsWarning) {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.WARNING, msg);
        } else {
          logToLoggerElseSystemOut(cloneErrorFileLogger, Level.SEVERE, msg);
        }
      } else if (messageType.equalsIgnoreCase(SEVERE_MSG_TYPE)) {
        String msg =
          timeStamp + " - " + ResourceUtil.getMessage("CLONE-21221-INFO") + " - " + message;
        // SEVERE messages go only to the error logger and are not added to T2PSummary.
        logToLoggerElseSystemOut(cloneErrorFileLogger, Level.SEVERE, msg);

      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initialization assigns the static fields, not this parameter, so a null logger still prints
   * this message to System.out, while later calls that pass the static field reach the initialized
   * logger. A null level logs nothing.
   */
  private static void logToLoggerElseSystemOut(Logger logger, Level level, String message) {
    if (StringUtil.isEmpty(message)) {
      return;
    }

    if (logger == null) {
      initializeLogger();
    }
    if (logger == null) {
      System.out.println(message);
    } else {
      if (level != null) {
        logger.log(level, message);
      }
    }
  }

  /**
   * Writes the stack trace straight into the error file, appending if the file exists; before
   * initialization the path is empty and the call returns without output.
   */
  public static void printStackTraceAndLocalMsg(Throwable t) {
    try {
      if (StringUtil.isEmpty(errorFilePath)) {
        return;
      }
      FileOutputStream fos = null;
      PrintStream ps = null;
      if (new File(errorFilePath).exists()) {
        fos = new FileOutputStream(errorFilePath, /*append mode*/true);
      } else {
        fos = new FileOutputStream(errorFilePath);
      }
      ps = new PrintStream(fos);
      t.printStackTrace(ps);
      fos.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Both stream getters use the current static paths, so they are only meaningful after
   * initialization.
   */
  public PrintStream getOutPrintStreamFromCloneLogger() throws IOException {
    return new FileUtil().getPrintStreamForFile(logFilePath);
  }

  public PrintStream getErrPrintStreamFromCloneLogger() throws IOException {
    return new FileUtil().getPrintStreamForFile(errorFilePath);
  }

  public static String getLogFilePath() {
    return logFilePath;
  }

  public static String getErrorFilePath() {
    return errorFilePath;
  }

  /**
   * Per-instance fields: the same CloneLogger instance that redirected the streams must be used to
   * restore them.
   */
  private PrintStream cloneLogger_outPrintStream = null;

  private PrintStream cloneLogger_errPrintStream = null;

  /**
   * Captured when the class is loaded, so restoring brings back the streams in place at that time
   * rather than any set later.
   */
  private final static PrintStream system_out_ori = System.out;

  private final static PrintStream system_err_ori = System.err;

  /**
   * Redirects only when the log stream is non-null; System.out then goes to the log file and
   * System.err to the error file.
   */
  public void setSystemOutErrToCloneLogger() throws IOException {
    cloneLogger_outPrintStream = getOutPrintStreamFromCloneLogger();
    cloneLogger_errPrintStream = getErrPrintStreamFromCloneLogger();
    if (cloneLogger_outPrintStream != null) {
      System.setOut(cloneLogger_outPrintStream);
      System.setErr(cloneLogger_errPrintStream);
    }
  }

  /**
   * Sends both System.out and System.err to the log file; the error stream field is left
   * unchanged.
   */
  public void setSystemOutErrToCloneLogFileOnly() throws IOException {
    cloneLogger_outPrintStream = getOutPrintStreamFromCloneLogger();
    if (cloneLogger_outPrintStream != null) {
      System.setOut(cloneLogger_outPrintStream);
      System.setErr(cloneLogger_outPrintStream);
    }
  }

  /**
   * Restores both original streams and closes whichever redirected streams this instance holds.
   */
  public void unSetSystemOutErrToCloneLogger() {

    if (cloneLogger_outPrintStream != null) {
      System.setOut(system_out_ori);
      System.setErr(system_err_ori);
      cloneLogger_outPrintStream.close();
    }
    if (cloneLogger_errPrintStream != null) {
      System.setErr(system_err_ori);
      cloneLogger_errPrintStream.close();
    }
  }

  /**
   * Scans the error file line by line for the case-sensitive substring "Exception"; a missing or
   * empty file gives false, and a read failure is printed and the result found so far is returned.
   */
  public boolean isAnyExceptionWrittenToErrorFile() {
    boolean exceptionFound = false;
    BufferedReader br = null;
    try {
      if (!FileUtil.isAFileAndNonZeroSize(errorFilePath)) {
        return false;
      }
      br = new BufferedReader(new FileReader(errorFilePath));
      String str = null;
      while (((str = br.readLine()) != null)) {
        if ((str.indexOf("Exception") > -1)) {
          exceptionFound = true;
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (br != null) {
          br.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return exceptionFound;
  }

  public static boolean isIsLoggerInitalized() {
    return isLoggerInitalized;
  }

  /**
   * The initialized flag is not reset, so initializeLogger will not reopen these handlers after
   * they are closed.
   */
  public static final void closeLogHandlers() {
    try {
      if (logFileHandler != null) {
        logFileHandler.close();
      }
      if (errorFileHandler != null) {
        errorFileHandler.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing unless debug mode is on; like logTraceMessage it uses the caller's frame at index
   * 2, but adds no timestamp.
   */
  public static void logDebugMessage(String message) {
    if (debugMode) {
      initializeLogger();
      String className = Thread.currentThread().getStackTrace()[2].getClassName();
      cloneLogFileLogger.log(Level.FINE, "[" + className.substring(className.lastIndexOf(".") + 1) + ":" +
                                 Thread.currentThread().getStackTrace()[2].getMethodName() + "] " + message);
    }
  }

  /**
   * Takes effect immediately for logDebugMessage, but changes the file logger level only if set
   * before initialization.
   */
  public static void setDebugMode(boolean debugMode) {
    CloneLogger.debugMode = debugMode;
  }

  public static boolean isDebugMode() {
    return debugMode;
  }
    
    /**
     * The plugin helpers log straight to the file logger rather than through clonePluginLogger;
     * messages at INFO or above also reach the console through the parent.
     */
    @Deprecated
    public static void logPluginInfoMessage(String message) {
        initializeLogger();
        cloneLogFileLogger.log(Level.INFO, "[PLUGIN]" + message);
    }
    
    public static void logPluginInfoMessage(String message, String componentType ) {
        initializeLogger();
        cloneLogFileLogger.log(Level.INFO, "[PLUGIN][" + componentType + "] " + message);
    }
    
    @Deprecated
    public static void logPluginTraceMessage(String message) {
        initializeLogger();
        cloneLogFileLogger.log(Level.FINE, "[PLUGIN]" + message);
    }

    public static void logPluginTraceMessage(String message, String componentType) {
        initializeLogger();
        cloneLogFileLogger.log(Level.FINE, "[PLUGIN][" + componentType + "] " + message);
    }

    @Deprecated
    public static void logPluginSevereMessage(String message) {
        initializeLogger();
        cloneLogFileLogger.log(Level.SEVERE, "[PLUGIN]" + message);
    }
    
    public static void logPluginSevereMessage(String message, String componentType) {
        initializeLogger();
        cloneLogFileLogger.log(Level.SEVERE, "[PLUGIN][" + componentType + "] " + message);
    }
    
    @Deprecated
    public static void logPluginErrorCauseActionMessage(String errorMsg, String causeMsg, String actionMsg) {
        initializeLogger();
        // Same as logErrorCauseActionMessage, but with a "[PLUGIN]" tag on each part; the triple
        // is recorded in T2PSummary as an error.
        logErrorCauseAction(cloneErrorFileLogger, Level.SEVERE,
                            (StringUtil.isNotEmpty(errorMsg)) ? "[PLUGIN] - ERROR" +
                                                                " - " + errorMsg : null,
                            (StringUtil.isNotEmpty(causeMsg)) ? "[PLUGIN] - CAUSE" +
                                                                " - " + causeMsg : null,
                            (StringUtil.isNotEmpty(actionMsg)) ? "[PLUGIN] - ACTION" +
                                                                 " - " + actionMsg : null);
    }
    
    public static void logPluginErrorCauseActionMessage(String errorMsg, String causeMsg, String actionMsg, String componentType) {
            initializeLogger();
            logErrorCauseAction(cloneErrorFileLogger, Level.SEVERE,
                                (StringUtil.isNotEmpty(errorMsg)) ? "[PLUGIN][" + componentType + "] - " + "ERROR" +
                                                                    " - " + errorMsg : null,
                                (StringUtil.isNotEmpty(causeMsg)) ? "[PLUGIN][" + componentType + "] - " + "CAUSE" +
                                                                    " - " + causeMsg : null,
                                (StringUtil.isNotEmpty(actionMsg)) ? "[PLUGIN][" + componentType + "] - " + "ACTION" +
                                                                     " - " + actionMsg : null);
        }
    
    @Deprecated
    public static void logPluginErrorCauseActionMessageAsWarning(String errorMsg, String causeMsg,
                                                                        String actionMsg) {
        initializeLogger();
        // Warning variants write to the log file, not the error file, at WARNING, and record the
        // triple in T2PSummary as a warning.
        logErrorCauseAction(cloneLogFileLogger, Level.WARNING,
                            (StringUtil.isNotEmpty(errorMsg)) ? "[PLUGIN] - WARNING" + " - " + errorMsg :
                            null, (StringUtil.isNotEmpty(causeMsg)) ? "[PLUGIN] - CAUSE" + " - " + causeMsg :
                                  null, (StringUtil.isNotEmpty(actionMsg)) ? "[PLUGIN] - ACTION" + " - " + actionMsg :
                                  null);
    }
    
    public static void logPluginErrorCauseActionMessageAsWarning(String errorMsg, String causeMsg, String actionMsg, String componentType) {
            initializeLogger();
            logErrorCauseAction(cloneLogFileLogger, Level.WARNING,
                                (StringUtil.isNotEmpty(errorMsg)) ? "[PLUGIN][" + componentType + "] - " + "WARNING" +
                                                                    " - " + errorMsg : null,
                                (StringUtil.isNotEmpty(causeMsg)) ? "[PLUGIN][" + componentType + "] - " + "CAUSE" +
                                                                    " - " + causeMsg : null,
                                (StringUtil.isNotEmpty(actionMsg)) ? "[PLUGIN][" + componentType + "] - " + "ACTION" +
                                                                     " - " + actionMsg : null);
        }
    
    /**
     * Logs each non-empty part on its own line; WARNING adds the triple to the summary as a
     * warning, SEVERE as an error, and any other level adds nothing. Empty parts reach the summary
     * as null.
     */
    private static void logErrorCauseAction(Logger logger, Level level, String errorMsg, String causeMsg, String actionMsg) {
            if (StringUtil.isNotEmpty(errorMsg)) {
                logger.log(level, errorMsg);
            }
            if (StringUtil.isNotEmpty(causeMsg)) {
                logger.log(level, causeMsg);
            }
            if (StringUtil.isNotEmpty(actionMsg)) {
                logger.log(level, actionMsg);
            }
            if(level.equals(Level.WARNING)) {
                T2PSummary.addWarningMessage(errorMsg, causeMsg, actionMsg);
            } else if(level.equals(Level.SEVERE)) {
                T2PSummary.addErrorMessage(errorMsg, causeMsg, actionMsg);
            }
        }
            
    /**
     * Null before initialization; in the console-only fallback it is the shared console logger,
     * which has no forwarding filter.
     */
    public static Logger getClonePluginLogger(){
        return clonePluginLogger;
    }

    /**
     * The flag is only stored and returned here.
     */
    public static boolean isJpsLoggerSet() {
        return jpsLoggerSet;
    }

    public static void setJpsLoggerSet(boolean jpsLoggerSet) {
        CloneLogger.jpsLoggerSet = jpsLoggerSet;
    }
  
}
