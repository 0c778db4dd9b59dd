/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.rehydrate), not the real
   library: a plug-in's rehydrate job, run by the host for each instance of each appliance. */
package oracle.as.assemblybuilder.introspector.plugin.rehydrate;

import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

public interface Rehydrator {

    void initialize(ProgressManagerFactory progressManagerFactory);

    boolean ping(RehydrateContext context) throws Exception;

    void rehydrate(RehydrateContext context) throws Exception;

    void start(RehydrateContext context) throws Exception;

    void stop(RehydrateContext context) throws Exception;
}
