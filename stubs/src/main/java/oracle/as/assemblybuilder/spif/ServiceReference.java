/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.spif), not the real library: a handle on a
   service registered in a ServiceContext. */
package oracle.as.assemblybuilder.spif;

public class ServiceReference {

    final String name;
    final Object service;

    ServiceReference(String name, Object service) {
        this.name = name;
        this.service = service;
    }
}
