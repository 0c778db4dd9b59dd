/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.dehydrate), not the real
   library: a plug-in's dehydrate job (captures a domain into the root assembly). */
package oracle.as.assemblybuilder.introspector.plugin.dehydrate;

import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

public interface Dehydrator {

    void initialize(ProgressManagerFactory progressManagerFactory);

    void dehydrate(DehydrateContext context) throws Exception;
}
