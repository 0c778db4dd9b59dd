/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.log), not the real library:
   the host's logger, handed on to java.util.logging (which prints INFO and above by default). */
package oracle.as.assemblybuilder.external.common.log;

public class Logger {

    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public void log(Level level, String message) {
        logger.log(level.julLevel, message);
    }

    /**
     * Logs a message (a text with {0}-style placeholders, or a message key) with its arguments.
     */
    public void log(Level level, String message, Object[] args) {
        logger.log(level.julLevel, message, args);
    }
}
