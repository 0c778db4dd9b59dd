/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.ext), not the real
   library: the WLS12 plug-in's service giving its extensions a WLST session for the instance being rehydrated. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator.EmbeddedWlstHelper;

public interface WlstHelperService {

    EmbeddedWlstHelper getWlstHelper(RehydrateContext context, UtilFactory utilFactory);
}
