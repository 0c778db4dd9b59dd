/*
 * Maps between appliances and the WLS managed servers they host, using each appliance's
 * "server-names" system property, which holds a comma-separated list of names. One method goes
 * from an appliance at a rehydrate index to a server name, and the other goes from a server name
 * back to an appliance name.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.Arrays;
import java.util.List;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;

/**
 * Utility methods for use by the EmbeddedCoherence rehydrator.
 *
 */
public class EmbeddedCoherenceUtils {

    /**
     * Return the assigned server name for the specified appliance.  This name
     * is derived from the "server-names" system property.
     */
    public static String getManagedServerName(RehydrateContext context) {
        Appliance appliance = context.getTargetAppliance();
        // The target appliance index picks a position in the comma-split list. For example,
        // "ms1,ms2" with index 1 gives "ms2". Names are not trimmed, so spaces around commas stay
        // part of the names.
        int index = context.getTargetApplianceIndex();
        String serverNamesStr =
            appliance.getSystemProperties().get("server-names").getValueAsString();
        List<String> serverNames =
            Arrays.asList(serverNamesStr.split(","));
        return serverNames.get(index);
    }


    /**
     * Returns the name of the first appliance, in the map's iteration order, whose server list
     * contains the exact name. Appliances without "server-names" are skipped, and null is returned
     * when no appliance matches.
     */
    public static String getApplianceForManagedServer(Assembly wlsAssembly,
                                                      String managedServerName) {
        for (Appliance appliance : wlsAssembly.getAppliances().values()) {
            TypedValue tv =
                appliance.getSystemProperties().get("server-names");

            if (tv != null) {
                String serverNamesStr = tv.getValueAsString();
                List<String> serverNames =
                    Arrays.asList(serverNamesStr.split(","));
                if (serverNames.contains(managedServerName)) {
                    return appliance.getName();
                }
            }
        }

        return null;
    }
}
