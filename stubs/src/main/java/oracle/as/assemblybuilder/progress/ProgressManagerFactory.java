/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: the host
   gives it to a job's initialize; the job makes a ProgressManager for the listener of its context. */
package oracle.as.assemblybuilder.progress;

public class ProgressManagerFactory {

    public ProgressManager createManager(ProgressListener listener) {
        return new ProgressManager(listener, null);
    }
}
