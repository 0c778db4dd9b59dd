package oracle.as.t2p.sdk.util;

import java.io.IOException;
import java.util.logging.Logger;

import oracle.as.t2p.framework.util.CloneLogger;

/**
 * Thin wrapper for plugins. Every method forwards to CloneLogger, and the instance holds no
 * fields.
 */
public class T2PPluginLogger {

    /**
     * Created lazily by getPluginLogger. Creation is not synchronized, but because the object has
     * no state, any instance behaves the same.
     */
    private static T2PPluginLogger t2pPluginLogger = null;
    private T2PPluginLogger() {
        //Do nothing
    }

    /**
     * Returns the shared instance of the class <code>T2PPluginLogger</code>
     * <p>
     * To get the logger object:
     * </p>
     *
     * <pre>
     * T2PPluginLogger logger = T2PPluginLogger.getPluginLogger();
     * </pre>
     *
     * @return the plugin logger
     */
    public static T2PPluginLogger getPluginLogger() {
        // The first call creates the instance, and later calls return the same object.
        if (t2pPluginLogger == null) {
            t2pPluginLogger = new T2PPluginLogger();
        }
        return t2pPluginLogger;
    }

    /**
     * Logs the message in the Clone log file with the level "FINEST".
     * <p>
     * This method can be used to log the trace message.<br/>
     * </p>
     * 
     * <pre>
     * logger.logTrace(&quot;This is a trace message&quot;);
     * </pre>
     * 
     * @param traceMessage Message to log.
     */
    @Deprecated
    public void logTrace(String traceMessage) {
        // This overload and the other deprecated ones take no componentType. Each has a matching
        // overload that takes one and passes it on to CloneLogger.
        CloneLogger.logPluginTraceMessage(traceMessage);
    }

	/**
	 * Logs the message in the Clone log file with the level "FINEST".
	 * <p>
	 * This method can be used to log the trace message.<br/>
	 * </p>
	 * 
	 * <pre>
	 * logger.logTrace(&quot;This is a trace message&quot;);
	 * </pre>
	 * 
	 * @param traceMessage Message to log.
	 * @param componentType Component Type
	 */
	public void logTrace(String traceMessage, String componentType) {
		// componentType is forwarded unchanged to CloneLogger.
		CloneLogger.logPluginTraceMessage(traceMessage, componentType);
	}

    /**
     * Logs the message in the Clone log file with the level "INFO".
     * <p>
     * This method can be used for logging informational message.
     * <p>
     * <pre>
     * logger.logInfo(&quot;Please perform any configuration change as required.&quot;);
     * </pre>
     * 
     * @param infoMessage Message to log
     */
    @Deprecated
    public void logInfo(String infoMessage) {
        CloneLogger.logPluginInfoMessage(infoMessage);
    }

	/**
	 * Logs the message in the Clone log file with the level "INFO".
	 * <p>
	 * This method can be used for logging informational message.
	 * <p>
	 * <pre>
	 * logger.logInfo(&quot;Please perform any configuration change as required.&quot;);
	 * </pre>
	 * 
	 * @param infoMessage Message to log
	 * @param componentType Component Type
	 */
	public void logInfo(String infoMessage, String componentType) {
		CloneLogger.logPluginInfoMessage(infoMessage, componentType);
	}

    /**
     * Logs the message in the log with the level "WARNING".
     * <p>
     * Use this method to log warning errors. <br/>
     * </p>
     * 
     * <pre>
     * logger.logErrorCauseAction(&quot;Clone error message.&quot;, &quot;Cause of the error.&quot;, &quot;Action to be taken.&quot;);
     * </pre>
     * 
     * @param errorMessage Logs the error message
     * @param causeMessage Cause for the error
     * @param actionMessage Action taken for the error
     * @see #logTrace(java.lang.String)
     */
    @Deprecated
    public void logErrorCauseAction(String errorMessage, String causeMessage, String actionMessage) {
        // Despite the method name, the documented level for this call is WARNING, not SEVERE.
        CloneLogger.logPluginErrorCauseActionMessage(errorMessage, causeMessage, actionMessage);
    }

	/**
	 * Logs the message in the log with the level "WARNING".
	 * <p>
	 * Use this method to log warning errors. <br/>
	 * </p>
	 * 
	 * <pre>
	 * logger.logErrorCauseAction(&quot;Clone error message.&quot;, &quot;Cause of the error.&quot;, &quot;Action to be taken.&quot;);
	 * </pre>
	 * 
	 * @param errorMessage Logs the error message
	 * @param causeMessage Cause for the error
	 * @param actionMessage Action taken for the error
	 * @param componentType Component Type
	 * @see #logTrace(java.lang.String)
	 */
	public void logErrorCauseAction(String errorMessage, String causeMessage, String actionMessage, String componentType) {
		CloneLogger.logPluginErrorCauseActionMessage(errorMessage, causeMessage, actionMessage, componentType);
	}

    /**
     * Logs the message in the Clone log file with the level "SEVERE".
     * <p>
     * Use this method to log fatal error.<br/>
     * </p>
     * 
     * <p>
     * logger.logSevere(&quot;This is a severe message.&quot;);
     * </p>
     * 
     * @param severeMessage Logs the error message
     */
    @Deprecated
    public void logSevere(String severeMessage) {
        CloneLogger.logPluginSevereMessage(severeMessage);
    }

	/**
	 * Logs the message in the Clone log file with the level "SEVERE".
	 * <p>
	 * Use this method to log fatal error.<br/>
	 * </p>
	 * 
	 * <p>
	 * logger.logSevere(&quot;This is a severe message.&quot;);
	 * </p>
	 * 
	 * @param severeMessage Logs the error message
	 * @param componentType Component Type
	 */
	public void logSevere(String severeMessage, String componentType) {
		CloneLogger.logPluginSevereMessage(severeMessage, componentType);
	}

    /**
     * Logs the message in the Clone log file with the level warning
     * 
     * <p>
     * Use this method to log warning messages with actions.<br/>
     * </p>
     * 
     * <pre>
     * logger.logPluginErrorCauseActionMessageAsWarning(&quot;Clone error message.&quot;, &quot;Cause of the error.&quot;, &quot;Action to be taken.&quot;);
     * </pre>
     * 
     * @param errorMsg Clone error message
     * @param causeMsg Cause for the warning message
     * @param actionMsg Action taken for the warning message
     */
    @Deprecated
    public void logPluginErrorCauseActionMessageAsWarning(String errorMsg, String causeMsg, String actionMsg) {
        // Same arguments as logErrorCauseAction. Only the CloneLogger entry point differs.
        CloneLogger.logPluginErrorCauseActionMessageAsWarning(errorMsg, causeMsg, actionMsg);
    }

	/**
	 * Logs the message in the Clone log file with the level warning
	 * 
	 * <p>
	 * Use this method to log warning messages with actions.<br/>
	 * </p>
	 * 
	 * <pre>
	 * logger.logPluginErrorCauseActionMessageAsWarning(&quot;Clone error message.&quot;, &quot;Cause of the error.&quot;, &quot;Action to be taken.&quot;, componentType);
	 * </pre>
	 * 
	 * @param errorMsg Clone error message
	 * @param causeMsg Cause for the warning message
	 * @param actionMsg Action taken for the warning message
	 * @param componentType Component Type
	 */
	public void logPluginErrorCauseActionMessageAsWarning(String errorMsg, String causeMsg, String actionMsg, String componentType) {
		CloneLogger.logPluginErrorCauseActionMessageAsWarning(errorMsg, causeMsg, actionMsg, componentType);
	}

    /**
     * Redirects System.out and System.err to the clone logger, so output goes to the log file instead of the console.
     * 
     * @throws IOException
     */
    public void setSystemOutErrToCloneLogger() throws IOException {
        // A new CloneLogger is made for each call and not kept here, so
        // unSetSystemOutErrToCloneLogger works through a separate instance.
        CloneLogger logger = new CloneLogger();
        logger.setSystemOutErrToCloneLogger();
    }

    /**
     * Removes the redirection of System.out and System.err to the clone logger.
     */
    public void unSetSystemOutErrToCloneLogger() {
        // Meant to be called after setSystemOutErrToCloneLogger so System.out and System.err go
        // back to their earlier targets.
        new CloneLogger().unSetSystemOutErrToCloneLogger();
    }
    
    /**
     * Returns the clone logger to the caller. Use it with caution.
     * <pre>
     * T2PPluginLogger.getCloneLogger().log(logRecord);
     * </pre>
     * @return logger Clone logger
     */
    public static Logger getCloneLogger() {
        // Static, so no plugin logger instance is needed. Records logged here go straight to the
        // shared Logger and do not pass through the componentType-aware methods above.
        return CloneLogger.getLogger();
    }
}
