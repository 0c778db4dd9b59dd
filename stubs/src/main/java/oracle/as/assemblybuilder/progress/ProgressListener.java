/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: receives
   the progress messages of a job, already resolved through the plug-in's bundles. */
package oracle.as.assemblybuilder.progress;

public interface ProgressListener {

    /**
     * @param parentKey key of the message this one is reported under, or null for a top-level message
     */
    void onProgress(String parentKey, String key, String message);
}
