/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.exception), not the real
   library: the unchecked assembly-builder error the Coherence*Web plug-in throws. */
package oracle.as.assemblybuilder.external.common.exception;

public class AbException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AbException(String message) {
        super(message);
    }

    public AbException(String message, Throwable cause) {
        super(message, cause);
    }
}
