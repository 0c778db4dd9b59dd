/*
 * Gives Italian texts for the Coherence*Web dehydration and rehydration messages through
 * ListResourceBundle. All key constants but one are set from fields of the Resources class, and
 * the contents table matches each to its Italian text. By the standard locale-suffix naming,
 * ResourceBundle.getBundle returns this class for an Italian locale under the base name ending in
 * Resources, with the parent bundle answering for keys not listed here.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

/**
 * Italian resources for Coherence*Web components
 */
public class Resources_it extends ListResourceBundle {

    private static final long serialVersionUID = -2666173945015219666L;

    /**
     * Sharing key values with Resources means a caller can name any of these constants and get the
     * Italian text when this bundle is chosen.
     */
    public static final String DEHYDRATOR_INITIALIZED     = Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED     = Resources.REHYDRATOR_INITIALIZED;
    /**
     * Written as a literal rather than taken from Resources, so only a lookup with this exact
     * string returns the Italian description.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION= "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION= Resources.DESC_COHERENCEWEB_EXTENSION;

    /**
     * The warning texts carry a {0} placeholder that java.text.MessageFormat fills with its first
     * argument.
     */
    public static final String WARN_CUSTOM_CONFIG_FOUND         = Resources.WARN_CUSTOM_CONFIG_FOUND;
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND     = Resources.WARN_MULTI_WKA_CLUSTER_FOUND;

    public static final String PROGRESS_START           = Resources.PROGRESS_START;
    public static final String CLUSTER_VALIDATION       = Resources.CLUSTER_VALIDATION;
    public static final String APPLIANCE_CREATION       = Resources.APPLIANCE_CREATION;
    public static final String RESOURCE_ADDITION        = Resources.RESOURCE_ADDITION;
    public static final String PROGRESS_COMPLETE        = Resources.PROGRESS_COMPLETE;
    public static final String REHYDRATE_PROGRESS_START = Resources.REHYDRATE_PROGRESS_START;
    public static final String REHYDRATE_PROGRESS_COMPLETE =Resources.REHYDRATE_PROGRESS_COMPLETE;

    /**
     * Each row is a key followed by its text; ListResourceBundle rejects a null key or text with
     * NullPointerException when loading the rows.
     */
    private final Object[][] contents = {
    {DEHYDRATOR_INITIALIZED, 
     "Dehydrator Coherence*Web inizializzato."},
    {REHYDRATOR_INITIALIZED, 
     "Rehydrator Coherence*Web inizializzato."},
    {DESC_SOACOHERENCE_EXTENSION,
     "Ispeziona e acquisisce la configurazione Coherence specificata negli argomenti di avvio " +
     "del server gestito SOA per abilitare l'alta disponibilità del cluster SOA."},
    {DESC_COHERENCEWEB_EXTENSION,
     "Ispeziona e acquisisce la configurazione del cluster e del cache server Coherence definita " +
     "all'interno della configurazione del dominio WebLogic. Questa estensione supporta la " +
     "topologia di distribuzione con processi esauriti in cui i cache server vengono eseguiti " +
     "nei relativi processi."},
    {WARN_CUSTOM_CONFIG_FOUND,
     "Avvertenza: i moduli Coherence*Web seguenti fanno riferimento a un " +
     "file di configurazione cluster personalizzato: {0}. Durante la " +
     "distribuzione di questo assembly, le proprietà contenute nei file di " +
     "configurazione cluster personalizzati non verranno aggiornate."},
    {WARN_MULTI_WKA_CLUSTER_FOUND,
     "Avvertenza: il cluster Coherence*Web seguente contiene più indirizzi " +
     "noti: {0}. Solo uno degli indirizzi noti configurati verrà usato dai " +
     "membri di questo cluster."},
    {PROGRESS_START,
     "Disidratazione Coherence*Web avviata"},
    {CLUSTER_VALIDATION,
     "Configurazione del cluster Coherence*Web convalidata"},
    {APPLIANCE_CREATION,
     "Appliance del cluster Coherence*Web create" },
    {RESOURCE_ADDITION,
     "Risorse di reidratazione generate" },
    {PROGRESS_COMPLETE,
     "Disidratazione Coherence*Web completata" },
    {REHYDRATE_PROGRESS_START,
     "Reidratazione Coherence*Web avviata"},
    {REHYDRATE_PROGRESS_COMPLETE,
     "Reidratazione Coherence*Web completata" },
};

    /**
     * Returns this instance's table itself, not a copy, for ListResourceBundle to turn into its
     * lookup map on first use.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
