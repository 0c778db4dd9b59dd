/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.ext), not the real
   library: the WLS12 plug-in's service giving its extensions the rehydration state of the domain. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.WlsRehydrateStateManager;

public interface WlsStateManagerService {

    WlsRehydrateStateManager getStateManager(RehydrateContext context);
}
