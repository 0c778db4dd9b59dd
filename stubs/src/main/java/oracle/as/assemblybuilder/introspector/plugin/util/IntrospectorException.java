/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.util), not the real
   library: the error of a dehydrate or rehydrate job. */
package oracle.as.assemblybuilder.introspector.plugin.util;

public class IntrospectorException extends Exception {

    private static final long serialVersionUID = 1L;

    public IntrospectorException(String message) {
        super(message);
    }

    public IntrospectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
