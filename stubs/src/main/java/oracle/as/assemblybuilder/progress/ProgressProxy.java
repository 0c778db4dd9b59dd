/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: what a job
   calls to report progress by message key. */
package oracle.as.assemblybuilder.progress;

public class ProgressProxy {

    private final ProgressManager manager;

    ProgressProxy(ProgressManager manager) {
        this.manager = manager;
    }

    public void onProgress(String key) {
        manager.report(key, new Object[0]);
    }

    /**
     * Reports a message of an ad-hoc bundle, filling in its {0}-style arguments.
     */
    public void onProgress(AdHocMarker marker, String key, Object[] args) {
        marker.manager.report(marker.bundle, key, args);
    }
}
