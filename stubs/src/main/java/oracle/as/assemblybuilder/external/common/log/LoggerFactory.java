/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.log), not the real library:
   hands out the assembly builder's logger. */
package oracle.as.assemblybuilder.external.common.log;

public class LoggerFactory {

    public static Logger getLogger() {
        return new Logger(java.util.logging.Logger.getLogger("oracle.as.assemblybuilder"));
    }
}
