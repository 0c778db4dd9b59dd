/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.appliance), not the
   real library: a named output (a reference to another appliance's input) of an appliance. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

public class ApplianceOutput {

    private final Appliance appliance;
    private final String name;
    private String protocol;
    private String description;

    ApplianceOutput(Appliance appliance, String name) {
        this.appliance = appliance;
        this.name = name;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return appliance.getName() + "." + name + "(" + protocol + ", " + description + ")";
    }
}
