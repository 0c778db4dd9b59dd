/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: resolves a
   job's progress keys through the bundles registered with it and passes the texts to the listener. A child
   manager reports its messages under a key of its parent. */
package oracle.as.assemblybuilder.progress;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ProgressManager {

    private final ProgressListener listener;
    private final String parentKey;
    private final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();

    ProgressManager(ProgressListener listener, String parentKey) {
        this.listener = listener;
        this.parentKey = parentKey;
    }

    public void registerBundle(ProgressResourceBundle bundle) {
        bundles.add(bundle);
    }

    /**
     * A manager whose messages are reported under the message parentKey of this one.
     */
    public ProgressManager createChildManager(String parentKey) {
        return new ProgressManager(listener, parentKey);
    }

    /**
     * Registers a bundle of messages sent now and then (e.g. warnings); they are sent with the returned marker.
     */
    public AdHocMarker registerAdHoc(ResourceBundle bundle) {
        return new AdHocMarker(this, bundle);
    }

    public ProgressProxy generateProxy() {
        return new ProgressProxy(this);
    }

    void report(String key, Object[] args) {
        for (ResourceBundle bundle : bundles) {
            if (bundle.containsKey(key)) {
                report(bundle, key, args);
                return;
            }
        }
        throw new MissingResourceException("No progress message " + key, ProgressManager.class.getName(), key);
    }

    void report(ResourceBundle bundle, String key, Object[] args) {
        listener.onProgress(parentKey, key, MessageFormat.format(bundle.getString(key), args));
    }
}
