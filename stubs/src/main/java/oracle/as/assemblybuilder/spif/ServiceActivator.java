/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.spif), not the real library: the class of a
   plug-in the host calls to start it (register its services) and to stop it. */
package oracle.as.assemblybuilder.spif;

public interface ServiceActivator {

    void start(ServiceContext context) throws Exception;

    void stop(ServiceContext context) throws Exception;
}
