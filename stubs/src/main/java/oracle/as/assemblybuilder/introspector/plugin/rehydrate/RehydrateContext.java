/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.rehydrate), not the real
   library: the appliance instance being rehydrated and the hosts the appliances' instances are deployed on. */
package oracle.as.assemblybuilder.introspector.plugin.rehydrate;

import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;

public class RehydrateContext {

    private final Appliance targetAppliance;
    private final int targetApplianceIndex;
    private final Map<String, String[]> hosts;

    /**
     * @param hosts appliance name to the host of each of its instances; an instance not listed is on localhost
     */
    public RehydrateContext(Appliance targetAppliance, int targetApplianceIndex, Map<String, String[]> hosts) {
        this.targetAppliance = targetAppliance;
        this.targetApplianceIndex = targetApplianceIndex;
        this.hosts = hosts;
    }

    public Appliance getTargetAppliance() {
        return targetAppliance;
    }

    public int getTargetApplianceIndex() {
        return targetApplianceIndex;
    }

    public String getHostForAppliance(Appliance appliance, int index) {
        String[] applianceHosts = hosts.get(appliance.getName());
        return applianceHosts != null && index < applianceHosts.length ? applianceHosts[index] : "localhost";
    }

    public String getHostForTargetAppliance() {
        return getHostForAppliance(targetAppliance, targetApplianceIndex);
    }

    public AssemblyNavigator getAssemblyNavigator() {
        return new AssemblyNavigator(targetAppliance.getParent());
    }

    /**
     * Gives access to the assembly being rehydrated.
     */
    public static class AssemblyNavigator {
        private final Assembly rootAssembly;

        AssemblyNavigator(Assembly rootAssembly) {
            this.rootAssembly = rootAssembly;
        }

        public Assembly getRootAssembly() {
            return rootAssembly;
        }
    }
}
