/*
 * Provides Spanish texts for the Coherence*Web dehydration and rehydration messages, built on
 * ListResourceBundle. Each key constant except one copies its value from a field of the Resources
 * class, and the contents table maps those keys to Spanish texts. ResourceBundle.getBundle selects
 * this class for a Spanish locale under the base name ending in Resources, following the standard
 * language-suffix naming, and falls back to the parent bundle for keys this table does not hold.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

/**
 * Spanish resources for Coherence*Web components
 */
public class Resources_es extends ListResourceBundle {

    private static final long serialVersionUID = -2666173945015219666L;

    /**
     * Taking key values from Resources keeps the Spanish entries under the same keys as that
     * class, so one key constant serves every locale bundle that uses these keys.
     */
    public static final String DEHYDRATOR_INITIALIZED     = Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED     = Resources.REHYDRATOR_INITIALIZED;
    /**
     * This key alone is written as a literal, so a lookup reaches the Spanish description only
     * with this exact string.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION= "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION= Resources.DESC_COHERENCEWEB_EXTENSION;

    /**
     * Each warning text contains {0}, replaced by the first argument when the text is passed to
     * java.text.MessageFormat.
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
     * Rows are key-text pairs; a null key or text makes ListResourceBundle throw
     * NullPointerException when it loads the table.
     */
    private final Object[][] contents = {
    {DEHYDRATOR_INITIALIZED, 
     "Se ha iniciado el deshidratador de Coherence*Web."},
    {REHYDRATOR_INITIALIZED, 
     "Se ha iniciado el rehidratador de Coherence*Web."},
    {DESC_SOACOHERENCE_EXTENSION,
     "Inspecciona y captura la configuración de Coherence especificada en los argumentos de " +
     "inicio del servidor gestionado de SOA para activar la alta disponibilidad del cluster " +
     "SOA."},
    {DESC_COHERENCEWEB_EXTENSION,
     "Inspecciona y captura la configuración de servidor de caché y cluster de Coherence " +
     "definida en una configuración de dominio de WebLogic. Esta extensión soporta la " +
     "topología de despliegue fuera de proceso en la que se ejecutan los servidores " +
     "de caché en sus propios proceso."},
    {WARN_CUSTOM_CONFIG_FOUND,
     "Advertencia: los siguientes módulos de Coherence*Web hacen referencia a un archivo " +
     "de configuración de cluster personalizado: {0}. Las propiedades de los archivos de " +
     "configuración no se actualizarán si se despliega este ensamblaje"},
    {WARN_MULTI_WKA_CLUSTER_FOUND,
     "Advertencia: el siguiente cluster de Coherence*Web contiene más de una dirección " +
     "conocida: {0}. Los miembros de este cluster sólo utilizarán una de las direcciones " +
     "conocidas configuradas"},
    {PROGRESS_START,
     "Se ha iniciado la deshidratación de Coherence*Web"},
    {CLUSTER_VALIDATION,
     "Se ha validado la configuración del cluster de Coherence*Web"},
    {APPLIANCE_CREATION,
     "Se han creado aplicaciones en cluster de Coherence*Web" },
    {RESOURCE_ADDITION,
     "Se han generado recursos de rehidratación" },
    {PROGRESS_COMPLETE,
     "Se ha terminado la deshidratación de Coherence*Web" },
    {REHYDRATE_PROGRESS_START,
     "Se ha iniciado la rehidratación de Coherence*Web"},
    {REHYDRATE_PROGRESS_COMPLETE,
     "Se ha terminado la rehidratación de Coherence*Web" },
};

    /**
     * Hands back the instance's own array; ListResourceBundle calls this once, when it first needs
     * its lookup map.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
