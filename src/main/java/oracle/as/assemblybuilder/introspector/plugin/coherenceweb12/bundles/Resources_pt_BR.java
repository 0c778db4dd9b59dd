/*
 * Gives the Brazilian Portuguese texts for the Coherence*Web plug-in's messages, with
 * ResourceBundle serving them once it has loaded the pt_BR locale. Each public constant is a
 * lookup key. All but one mirror the base Resources class, so code that asks for
 * Resources.PROGRESS_START, for instance, receives "Desidratação de Coherence*Web iniciada" under
 * this locale. The contents table holds the key–text rows, and getContents, declared at the end of
 * the class, passes it on. Here the table field is named contents rather than _contents, which is
 * a naming difference only.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_pt_BR extends ListResourceBundle {
    
    /**
     * The same number is used by the other locale bundles shown.
     */
    private static final long serialVersionUID = -2666173945015219666L;
    
    /**
     * These keys are copied from the base class so that lookups agree. A key absent here resolves
     * from the parent bundle when the bundle is obtained through ResourceBundle.getBundle.
     */
    public static final String DEHYDRATOR_INITIALIZED =                  Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED =                  Resources.REHYDRATOR_INITIALIZED;
    /**
     * This key alone is a literal rather than a Resources reference, so the text below is found
     * only when a caller uses this exact string.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION =             "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION =             Resources.DESC_COHERENCEWEB_EXTENSION;
    public static final String WARN_CUSTOM_CONFIG_FOUND =                Resources.WARN_CUSTOM_CONFIG_FOUND;
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND =            Resources.WARN_MULTI_WKA_CLUSTER_FOUND;
    public static final String PROGRESS_START =                          Resources.PROGRESS_START;
    public static final String CLUSTER_VALIDATION =                      Resources.CLUSTER_VALIDATION;
    public static final String APPLIANCE_CREATION =                      Resources.APPLIANCE_CREATION;
    public static final String RESOURCE_ADDITION =                       Resources.RESOURCE_ADDITION;
    public static final String PROGRESS_COMPLETE =                       Resources.PROGRESS_COMPLETE;
    public static final String REHYDRATE_PROGRESS_START =                Resources.REHYDRATE_PROGRESS_START;
    public static final String REHYDRATE_PROGRESS_COMPLETE =             Resources.REHYDRATE_PROGRESS_COMPLETE;
    
    
    /**
     * The initializer runs in the constructor, so the table is complete before getContents can be
     * called, even though getContents is declared below it. ListResourceBundle rejects null keys
     * or texts with NullPointerException when it builds its map. In the two warnings, {0} is a
     * positional slot the caller fills in.
     */
    private final Object[][] contents = new Object[][]{
        {DEHYDRATOR_INITIALIZED,
         "Desidratador do Coherence*Web inicializado."},
        
        {REHYDRATOR_INITIALIZED,
         "Reidratador do Coherence*Web inicializado."},
        
        {DESC_SOACOHERENCE_EXTENSION,
         "Inspeciona e captura a configuração de Coerência especificada nos argumentos de início do servidor gerenciado para ativar a alta disponibilidade do cluster de SOA."},
        
        {DESC_COHERENCEWEB_EXTENSION,
         "Inspeciona e captura as configurações do cluster de coerência e do servidor do cache configurado em uma configuração do domínio do WebLogic. Esta extensão suporta a topologia de implantação fora do processo no qual os servidores do cache executam seus próprios processos."},
        
        {WARN_CUSTOM_CONFIG_FOUND,
         "Advertência: os seguintes módulos do Coherence*Web referem-se a um arquivo de configuração de cluster personalizado: {0}. As propriedades nos arquivos de configuração do cluster personalizado não serão atualizadas quando esta montagem for implantada"},
        
        {WARN_MULTI_WKA_CLUSTER_FOUND,
         "Advertência: o cluster do Coherence*Web a seguir contém mais de um Endereço Conhecido: {0}. Somente um dos Endereços Conhecidos configurados será usado pelos membros deste cluster"},
        
        {PROGRESS_START,
         "Desidratação de Coherence*Web iniciada"},
        
        {CLUSTER_VALIDATION,
         "Configuração de cluster do Coherence*Web validada"},
        
        {APPLIANCE_CREATION,
         "Appliances de cluster de Coherence*Web criados"},
        
        {RESOURCE_ADDITION,
         "Recursos de Reidratação gerados"},
        
        {PROGRESS_COMPLETE,
         "Desidratação de Coherence*Web concluída"},
        
        {REHYDRATE_PROGRESS_START,
         "Reidratação de Coherence*Web iniciada"},
        
        {REHYDRATE_PROGRESS_COMPLETE,
         "Reidratação de Coherence*Web concluída"},
    };
    
    /**
     * Returns the table itself; ListResourceBundle turns it into a map on first lookup and answers
     * later lookups from that map.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
