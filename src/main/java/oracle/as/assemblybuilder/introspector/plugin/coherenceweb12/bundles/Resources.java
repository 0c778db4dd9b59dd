/*
 * Holds the default texts for the Coherence*Web plugin, keyed by the WPO- identifiers declared as
 * constants. Under the base name Resources, this is the bundle that ResourceBundle uses when no
 * locale-specific class applies. It is also the parent that locale-specific classes fall back to
 * for keys they lack.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

/**
 * The default English resources.
 */
public class Resources extends ListResourceBundle {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = -2666173945015219666L;

    /**
     * Lookups match the key's string value, not the constant's name, so callers and the contents
     * table must use the same strings. Each value here appears only once.
     */
    public static final String DEHYDRATOR_INITIALIZED       = "WPO-111701";
    public static final String REHYDRATOR_INITIALIZED       = "WPO-111702";
    public static final String DESC_COHERENCEWEB_EXTENSION  = "WPO-111703";
    public static final String WARN_CUSTOM_CONFIG_FOUND = "WPO-111704";
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND = "WPO-111705";

    public static final String PROGRESS_START =             "WPO-111706";
    public static final String CLUSTER_VALIDATION =         "WPO-111707";
    public static final String APPLIANCE_CREATION =         "WPO-111708";
    public static final String RESOURCE_ADDITION =          "WPO-111709";
    public static final String PROGRESS_COMPLETE =          "WPO-111710";
    public static final String REHYDRATE_PROGRESS_START =   "WPO-111711";
    public static final String REHYDRATE_PROGRESS_COMPLETE ="WPO-111712";

    /**
     * Each row is {key, text}. On first use, ListResourceBundle turns the rows into a lookup map:
     * a null key or text raises NullPointerException, and a repeated key would keep only its last
     * text. The {0} in the two warnings is a MessageFormat placeholder for a single argument; the
     * text itself supplies no value for it.
     */
    private final Object[][] contents = {
    {DEHYDRATOR_INITIALIZED, 
     "Coherence*Web dehydrator initialized."},
    {REHYDRATOR_INITIALIZED, 
     "Coherence*Web rehydrator initialized."},
    {DESC_COHERENCEWEB_EXTENSION,
     "Inspects and captures Coherence cluster and cache server configuration " +
     "that is defined within a WebLogic domain configuration. This extension " +
     "supports the out-of-process deployment topology in which cache " +
     "servers run in their own processes."},
    {WARN_CUSTOM_CONFIG_FOUND,
     "Warning: the following Coherence*Web modules refer to a custom " +
     "cluster configuration file: {0}. Properties in custom cluster " +
     "configuration files will not be updated when this assembly " +
     "is deployed"},
    {WARN_MULTI_WKA_CLUSTER_FOUND,
     "Warning: the following Coherence*Web cluster contains more than " +
     "one Well Known Address: {0}. Only one of the configured Well " +
     "Known Addresses will be used by members of this cluster"},
    {PROGRESS_START,
     "Started Coherence*Web dehydration"},
    {CLUSTER_VALIDATION,
     "Validated Coherence*Web cluster configuration"},
    {APPLIANCE_CREATION,
     "Created Coherence*Web cluster appliances" },
    {RESOURCE_ADDITION,
     "Generated Rehydration resources" },
    {PROGRESS_COMPLETE,
     "Completed Coherence*Web dehydration" },
    {REHYDRATE_PROGRESS_START,
     "Started Coherence*Web rehydration"},
    {REHYDRATE_PROGRESS_COMPLETE,
     "Completed Coherence*Web rehydration" },
};

    /**
     * Returns the same array each time. ListResourceBundle reads it once, when the first lookup is
     * made.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
