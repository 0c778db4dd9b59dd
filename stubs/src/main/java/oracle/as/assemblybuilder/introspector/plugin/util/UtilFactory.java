/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.util), not the real
   library: the host's utility service, registered before plug-ins are activated. */
package oracle.as.assemblybuilder.introspector.plugin.util;

public class UtilFactory {

    private final RehydrateUtil rehydrateUtil = new RehydrateUtil();

    public RehydrateUtil getRehydrateUtil() {
        return rehydrateUtil;
    }
}
