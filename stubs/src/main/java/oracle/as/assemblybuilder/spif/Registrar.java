/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.spif), not the real library: looks up the
   service of a type when asked, so it may be registered after the Registrar is made. */
package oracle.as.assemblybuilder.spif;

public class Registrar<T> {

    private final ServiceContext context;
    private final Class<T> type;

    Registrar(ServiceContext context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The service registered under the type's name, or null if there is none.
     */
    public T getSingletonInstance() {
        return type.cast(context.getService(context.getServiceReference(type.getName())));
    }
}
