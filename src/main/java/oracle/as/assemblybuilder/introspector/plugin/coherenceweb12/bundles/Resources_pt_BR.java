package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_pt_BR extends ListResourceBundle {
    
    private static final long serialVersionUID = -2666173945015219666L;
    
    public static final String DEHYDRATOR_INITIALIZED =                  "WPO-111701";
    public static final String REHYDRATOR_INITIALIZED =                  "WPO-111702";
    public static final String DESC_SOACOHERENCE_EXTENSION =             "WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION =             "WPO-111703";
    public static final String WARN_CUSTOM_CONFIG_FOUND =                "WPO-111704";
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND =            "WPO-111705";
    public static final String PROGRESS_START =                          "WPO-111706";
    public static final String CLUSTER_VALIDATION =                      "WPO-111707";
    public static final String APPLIANCE_CREATION =                      "WPO-111708";
    public static final String RESOURCE_ADDITION =                       "WPO-111709";
    public static final String PROGRESS_COMPLETE =                       "WPO-111710";
    public static final String REHYDRATE_PROGRESS_START =                "WPO-111711";
    public static final String REHYDRATE_PROGRESS_COMPLETE =             "WPO-111712";
    
    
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
    
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
