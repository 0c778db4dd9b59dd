/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.ext), not the real
   library: the WLS12 plug-in's service giving its extensions the domain being dehydrated. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;

public interface WlsConfigService {

    WlsConfig getWlsConfig();
}
