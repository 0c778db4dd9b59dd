/*
 * Supplies progress and warning message bundles whose texts are copied from the Resources bundle
 * when each class is initialized. RESOURCE_BUNDLE is resolved first. Each nested bundle then
 * builds its key-to-text table from a fixed list of keys, using either the local buildContent or
 * the one inherited from ProgressResourceBundle. getContents returns that same table on every
 * call, and its row order follows the order of the keys given.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.io.Serializable;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * The various resource bundles containing the Coherence*Web introspector
 * plugin's progress messages.
 */
public class ProgressResources {
    /**
     * Resolved once, for the JVM's default locale, when this class is initialized. The nested
     * bundles read it during their own initialization, so their texts stay in that locale for as
     * long as those classes are loaded.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = 
        ResourceBundle.getBundle(Resources.class.getName());
    
    /**
     * Pairs each key with its looked-up text as a {key, text} row. For example, the two warning
     * keys give a 2x2 array: row 0 is {"WPO-111704", warning text} and row 1 is {"WPO-111705",
     * warning text}. An empty key list yields an empty array.
     */
    private static Object[][] buildContent(String... keys) {
        int keyCount = keys.length;
        Object[][] newContents = new Object[keyCount][2];
        
        for(int keyI=0; keyI < keyCount; keyI++) {
            String key = keys[keyI];
            // getString throws MissingResourceException for an unknown key, which aborts
            // initialization of the bundle class that called this method.
            String value = RESOURCE_BUNDLE.getString(key);
          
            newContents[keyI][0] = key;
            newContents[keyI][1] = value;
        }
        
        return newContents;
    }

    public static class DehydrateWarningProgressMessages 
        extends ListResourceBundle implements Serializable {
        private static final long serialVersionUID = -6004968793136137325L;

        private final static Object[][] contents =
            ProgressResources.buildContent(
                    Resources.WARN_CUSTOM_CONFIG_FOUND, 
                    Resources.WARN_MULTI_WKA_CLUSTER_FOUND);

        protected Object[][] getContents() {
            return contents;
        }
    }

    public static class DehydrateProgressMessages extends ProgressResourceBundle {
        private static final long serialVersionUID = 4022708513272707324L;

        // Uses the inherited buildContent(ResourceBundle, String[]) of ProgressResourceBundle
        private static final Object[][] contents =
            buildContent(ProgressResources.RESOURCE_BUNDLE,
                         new String[] {
                         Resources.PROGRESS_START,
                         Resources.CLUSTER_VALIDATION,
                         Resources.APPLIANCE_CREATION,
                         Resources.RESOURCE_ADDITION,
                         Resources.PROGRESS_COMPLETE});
        
        protected Object[][] getContents() {
            return contents;
        }
    }

    public static class RehydrateProgressMessages extends ProgressResourceBundle {
        private static final long serialVersionUID = -2853167437863151864L;

        private static final Object[][] contents =
            buildContent(ProgressResources.RESOURCE_BUNDLE,
                         new String[] {
                         Resources.REHYDRATE_PROGRESS_START,
                         Resources.REHYDRATE_PROGRESS_COMPLETE});
        
        protected Object[][] getContents() {
            return contents;
        }
    }
}
