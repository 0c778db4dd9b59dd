/*
 * Supplies German texts for the Coherence*Web dehydrator and rehydrator messages as a
 * ListResourceBundle. Its key constants take their values from the Resources class, except one
 * literal key, and the contents table pairs each key with a German text. Under the standard
 * ResourceBundle naming scheme, ResourceBundle.getBundle picks this class for a German locale when
 * the base name ends in Resources, and a key not in the table is looked up in the parent bundle.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

/**
 * German resources for Coherence*Web components
 */
public class Resources_de extends ListResourceBundle {

    private static final long serialVersionUID = -2666173945015219666L;

    public static final String DEHYDRATOR_INITIALIZED     = Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED     = Resources.REHYDRATOR_INITIALIZED;
    /**
     * Unlike the other keys this one is a string literal, not a Resources field, so lookups find
     * this description only if they pass exactly this string.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION= "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION= Resources.DESC_COHERENCEWEB_EXTENSION;

    /**
     * Both warning texts hold a {0} placeholder, which java.text.MessageFormat fills with the
     * first argument passed when formatting.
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
     * ListResourceBundle reads this table row by row as key then text, and throws
     * NullPointerException on a null key or text.
     */
    private final Object[][] contents = {
    {DEHYDRATOR_INITIALIZED, 
     "Dehydrator von Coherence*Web initialisiert."},
    {REHYDRATOR_INITIALIZED, 
     "Rehydrator von Coherence*Web initialisiert."},
    {DESC_SOACOHERENCE_EXTENSION,
     "Prüft und erfasst Kohärenzkonfiguration in SOA-verwalteten Servern, " +
     "um Argumente zu starten, die eine hohe Verfügbarkeit von SOA-Cluster " +
     "ermöglichen."},
    {DESC_COHERENCEWEB_EXTENSION,
     "Prüft und erfasst Kohärenz-Cluster und Cache-Serverkonfiguration, die " +
     "in einer WebLogic-Domainkonfiguration definiert wird. Diese Erweiterung " +
     "unterstützt die Out-of-Process Deployment-Topologie, in der Cache-Server " +
     "ihre eigenen Prozesse ausführen."},
    {WARN_CUSTOM_CONFIG_FOUND,
     "Warnung: Die folgenden Coherence*Web-Module beziehen sich auf eine " +
     "benutzerdefinierte Cluster-Konfigurationsdatei: {0}. Eigenschaften in " +
     "Cluster-Konfigurationsdateien werden nicht aktualisiert, wenn diese " +
     "Assemblierung bereitgestellt wird."},
    {WARN_MULTI_WKA_CLUSTER_FOUND,
     "Warnung: Das folgende Coherence*Web-Cluster enthält mehr als eine Well Known-Addresse: " +
     "{0}. Nur eine der konfigurierten Well Known-Adressen werden von den Mitgliedern " +
     "dieses Clusters verwendet."},
    {PROGRESS_START,
     "Coherence*Web-Dehydrierung gestartet."},
    {CLUSTER_VALIDATION,
     "Validierte Coherence*Web-Clusterkonfiguration"},
    {APPLIANCE_CREATION,
     "Coherence*Web-Cluster-Appliances erstellt."},
    {RESOURCE_ADDITION,
     "Rehydrierungsressourcen generiert."},
    {PROGRESS_COMPLETE,
     "Coherence*Web-Dehydrierung abgeschlossen."},
    {REHYDRATE_PROGRESS_START,
     "Coherence*Web-Rehydrierung gestartet."},
    {REHYDRATE_PROGRESS_COMPLETE,
     "Coherence*Web-Rehydrierung abgeschlossen."},
};

    /**
     * Returns the table itself, not a copy; ListResourceBundle calls this when it first builds its
     * lookup map.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
