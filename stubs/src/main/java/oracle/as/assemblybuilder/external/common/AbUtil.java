/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common), not the real library:
   only the path helper the Coherence*Web plug-in calls. */
package oracle.as.assemblybuilder.external.common;

import java.io.File;

public class AbUtil {

    /**
     * Converts a path written with '/' or '\' separators to the separators of this platform.
     */
    public static String convertPath(String path) {
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
