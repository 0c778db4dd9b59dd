/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.log), not the real library:
   the log levels the Coherence*Web plug-in uses, mapped to java.util.logging. */
package oracle.as.assemblybuilder.external.common.log;

public enum Level {
    FINE(java.util.logging.Level.FINE),
    WARNING(java.util.logging.Level.WARNING);

    final java.util.logging.Level julLevel;

    Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }
}
