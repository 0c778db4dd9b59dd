/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.content), not the real
   library: a file an appliance carries with it (here: a copy under the assembly's content directory). */
package oracle.as.assemblybuilder.introspector.metadata.content;

import java.io.File;

public class ContentResource {

    private final File file;

    public ContentResource(File file) {
        this.file = file;
    }

    public File getAsFile() {
        return file;
    }
}
