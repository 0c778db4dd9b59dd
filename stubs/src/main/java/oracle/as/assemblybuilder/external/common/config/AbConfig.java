/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.config), not the real
   library: only the temp directory the Coherence*Web plug-in asks for. */
package oracle.as.assemblybuilder.external.common.config;

import java.io.File;
import java.io.IOException;

public class AbConfig {

    /**
     * The temp directory of the assembly builder: the JVM's java.io.tmpdir.
     */
    public static File getTempDir() throws IOException, AbConfigException {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        if (!dir.isDirectory()) {
            throw new AbConfigException("Temp directory not found: " + dir);
        }
        return dir;
    }
}
