/*
 * Holds French texts for the Coherence*Web dehydrator, rehydrator, extension descriptions,
 * warnings and progress messages as a ListResourceBundle. Key constants mostly take their values
 * from the Resources class; one is a literal. ResourceBundle.getBundle uses this class for a
 * French locale under the base name ending in Resources, going by the language suffix, and keys
 * not in its table resolve through the parent bundle.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

/**
 * French resources for Coherence*Web components
 */
public class Resources_fr extends ListResourceBundle {

    private static final long serialVersionUID = -2666173945015219666L;

    public static final String DEHYDRATOR_INITIALIZED     = Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED     = Resources.REHYDRATOR_INITIALIZED;
    /**
     * A literal key, unlike its neighbours; a lookup must pass exactly this string to get the
     * French description.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION= "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION= Resources.DESC_COHERENCEWEB_EXTENSION;

    public static final String WARN_CUSTOM_CONFIG_FOUND         = Resources.WARN_CUSTOM_CONFIG_FOUND;
    /**
     * The multi-address warning text writes l''une with a doubled quote because
     * java.text.MessageFormat reads a single quote as the start of quoted text; once formatted it
     * prints one apostrophe, and {0} takes the first argument.
     */
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND     = Resources.WARN_MULTI_WKA_CLUSTER_FOUND;

    public static final String PROGRESS_START           = Resources.PROGRESS_START;
    public static final String CLUSTER_VALIDATION       = Resources.CLUSTER_VALIDATION;
    public static final String APPLIANCE_CREATION       = Resources.APPLIANCE_CREATION;
    public static final String RESOURCE_ADDITION        = Resources.RESOURCE_ADDITION;
    public static final String PROGRESS_COMPLETE        = Resources.PROGRESS_COMPLETE;
    public static final String REHYDRATE_PROGRESS_START = Resources.REHYDRATE_PROGRESS_START;
    public static final String REHYDRATE_PROGRESS_COMPLETE=Resources.REHYDRATE_PROGRESS_COMPLETE;

    /**
     * ListResourceBundle loads these key-text rows on first lookup and throws NullPointerException
     * for a null key or text.
     */
    private final Object[][] contents = {
    {DEHYDRATOR_INITIALIZED, 
     "Déshydratateur Coherence*Web initialisé."},
    {REHYDRATOR_INITIALIZED, 
     "Réhydratateur Coherence*Web initialisé."},
    {DESC_SOACOHERENCE_EXTENSION,
     "Inspecte et capture la configuration Coherence indiquée dans les arguments de début du "+
     "serveur géré SOA pour activer la haute disponibilité du cluster SOA."},
    {DESC_COHERENCEWEB_EXTENSION,
     "Inspecte et capture la configuration du serveur de cache et du cluster Coherence définie "+
     "dans une configuration de domaine WebLogic. Cette extension prend en charge la topologie "+
     "de déploiement hors processus dans laquelle les serveurs de cache exécutent leurs propres "+
     "processus."},
    {WARN_CUSTOM_CONFIG_FOUND,
     "Avertissement : les modules Coherence*Web suivants font référence à un " +
     "fichier de configuration de cluster personnalisé : {0}. Les propriétés "+
     "de ces fichiers ne seront pas mises à jour lors du déploiement de cet "+
     "assemblage"},
    {WARN_MULTI_WKA_CLUSTER_FOUND,
     "Avertissement : le cluster Coherence*Web suivant contient plusieurs " +
     "adresses connues : {0}. Seule l''une des adresses connues configurées " +
     "sera utilisée par les membres de ce cluster"},
    {PROGRESS_START,
     "Déshydratation Coherence*Web démarrée"},
    {CLUSTER_VALIDATION,
     "Configuration du cluster Coherence*Web validée"},
    {APPLIANCE_CREATION,
     "Appliances de cluster Coherence*Web créées"},
    {RESOURCE_ADDITION,
     "Ressources de réhydratation générées"},
    {PROGRESS_COMPLETE,
     "Déshydratation Coherence*Web terminée"},
    {REHYDRATE_PROGRESS_START,
     "Réhydratation Coherence*Web démarrée"},
    {REHYDRATE_PROGRESS_COMPLETE,
     "Réhydratation Coherence*Web terminée"},
};

    /**
     * Returns the array field itself rather than a copy, called by ListResourceBundle when it
     * first builds its key map.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
