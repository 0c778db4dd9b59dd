/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.appliance), not the
   real library: a named input (an endpoint other appliances connect to) of an appliance. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

public class ApplianceInput {

    private final Appliance appliance;
    private final String name;

    ApplianceInput(Appliance appliance, String name) {
        this.appliance = appliance;
        this.name = name;
    }

    @Override
    public String toString() {
        return appliance.getName() + "." + name;
    }
}
