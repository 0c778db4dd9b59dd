/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: a bundle of
   progress messages a plug-in registers with its ProgressManager. */
package oracle.as.assemblybuilder.progress;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public abstract class ProgressResourceBundle extends ListResourceBundle {

    /**
     * The {key, text} pairs of the given keys, with the texts taken from the bundle.
     */
    protected static Object[][] buildContent(ResourceBundle bundle, String[] keys) {
        Object[][] content = new Object[keys.length][];
        for (int i = 0; i < keys.length; i++) {
            content[i] = new Object[] {keys[i], bundle.getString(keys[i])};
        }
        return content;
    }
}
