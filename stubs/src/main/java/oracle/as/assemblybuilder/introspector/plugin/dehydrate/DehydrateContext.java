/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.dehydrate), not the real
   library: what a dehydrate job works on: the root assembly (built by the parent plug-in) and the progress listener. */
package oracle.as.assemblybuilder.introspector.plugin.dehydrate;

import java.io.File;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.progress.ProgressListener;

public class DehydrateContext {

    private Assembly rootAssembly;
    private final File contentDir;
    private final ProgressListener progressListener;

    /**
     * @param rootAssembly the root assembly, or null if none was built yet
     * @param contentDir where a root assembly created here stores its content
     */
    public DehydrateContext(Assembly rootAssembly, File contentDir, ProgressListener progressListener) {
        this.rootAssembly = rootAssembly;
        this.contentDir = contentDir;
        this.progressListener = progressListener;
    }

    public boolean containsRootAssembly() {
        return rootAssembly != null;
    }

    public Assembly getOrCreateRootAssembly() {
        if (rootAssembly == null) {
            rootAssembly = new Assembly("root", contentDir);
        }
        return rootAssembly;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }
}
