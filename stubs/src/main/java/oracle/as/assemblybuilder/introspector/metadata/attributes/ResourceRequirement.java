/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.attributes), not the
   real library: a resource an appliance instance needs (CPU, memory) and its amount. */
package oracle.as.assemblybuilder.introspector.metadata.attributes;

public class ResourceRequirement {

    public enum ResourceEnum {
        CPU_MHZ, NUMBER_CPUS, MEMORY_MB
    }

    private final ResourceEnum resource;
    private final int amount;

    public ResourceRequirement(ResourceEnum resource, int amount) {
        this.resource = resource;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return resource + "=" + amount;
    }
}
