/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.spif), not the real library: the
   registration of a service, by which its owner withdraws it. */
package oracle.as.assemblybuilder.spif;

public class ServiceRegistration {

    private final ServiceContext context;
    private final ServiceReference reference;

    ServiceRegistration(ServiceContext context, ServiceReference reference) {
        this.context = context;
        this.reference = reference;
    }

    public void unregister() {
        context.remove(reference);
    }
}
