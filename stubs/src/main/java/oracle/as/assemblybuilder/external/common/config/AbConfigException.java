/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.config), not the real
   library: the configuration error the Coherence*Web plug-in declares. */
package oracle.as.assemblybuilder.external.common.config;

public class AbConfigException extends Exception {

    private static final long serialVersionUID = 1L;

    public AbConfigException(String message) {
        super(message);
    }
}
