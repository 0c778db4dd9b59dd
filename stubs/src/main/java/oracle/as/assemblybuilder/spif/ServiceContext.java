/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.spif), not the real library: the host's
   service registry, services listed by name (the FQN of their interface) in the order they were registered. */
package oracle.as.assemblybuilder.spif;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceContext {

    private final Map<String, List<ServiceReference>> services = new LinkedHashMap<String, List<ServiceReference>>();

    public ServiceRegistration registerService(String name, Object service) {
        ServiceReference reference = new ServiceReference(name, service);
        services.computeIfAbsent(name, k -> new ArrayList<ServiceReference>()).add(reference);
        return new ServiceRegistration(this, reference);
    }

    /**
     * The first service registered under the name, or null if there is none.
     */
    public ServiceReference getServiceReference(String name) {
        List<ServiceReference> references = services.get(name);
        return references == null || references.isEmpty() ? null : references.get(0);
    }

    public Object getService(ServiceReference reference) {
        return reference == null ? null : reference.service;
    }

    public <T> Registrar<T> createRegistrar(Class<T> type) {
        return new Registrar<T>(this, type);
    }

    void remove(ServiceReference reference) {
        List<ServiceReference> references = services.get(reference.name);
        if (references != null) {
            references.remove(reference);
        }
    }
}
