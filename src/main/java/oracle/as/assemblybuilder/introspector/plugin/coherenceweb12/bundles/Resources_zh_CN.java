/*
 * Provides the Simplified Chinese texts for the Coherence*Web plug-in's messages through a
 * ListResourceBundle. The public key constants mostly point at the base Resources keys, so one key
 * selects the matching text in every locale. getContents returns the _contents rows, and
 * ResourceBundle loads them into its lookup map for zh_CN requests.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_zh_CN extends ListResourceBundle {
    /**
     * ListResourceBundle invokes this lazily and treats each returned row as a key–text pair.
     */
    @Override
    protected Object[][] getContents() {
        return _contents;
    }
    
    /**
     * Identical to the value in the other locale bundles shown.
     */
    private static final long serialVersionUID = -2666173945015219666L;
    
    /**
     * Keys shared with Resources let a lookup fall back to the parent bundle through getBundle
     * when a key is missing here.
     */
    public static final String DEHYDRATOR_INITIALIZED =                  Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED =                  Resources.REHYDRATOR_INITIALIZED;
    /**
     * A literal key, not taken from Resources; only a caller passing this same string gets the
     * text below.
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
     * The instance initializer builds this during construction. No key or text may be null,
     * because ListResourceBundle throws NullPointerException while loading otherwise. The {0} in
     * each warning is a positional slot for the caller's argument.
     */
    private final Object[][] _contents = new Object[][]{
        {DEHYDRATOR_INITIALIZED,
         "Coherence*Web 脱水程序已初始化。"},
        
        {REHYDRATOR_INITIALIZED,
         "Coherence*Web 复水程序已初始化。"},
        
        {DESC_SOACOHERENCE_EXTENSION,
         "检查和捕获在 SOA 托管服务器启动参数中指定的 Coherence 配置以启用 SOA 集群高可用性。"},
        
        {DESC_COHERENCEWEB_EXTENSION,
         "检查和捕获在 WebLogic 域配置中定义的 Coherence 集群和高速缓存服务器配置。此扩展支持线程外部署拓扑, 在这种拓扑中, 高速缓存服务器在自身的进程中运行。"},
        
        {WARN_CUSTOM_CONFIG_FOUND,
         "警告: 以下 Coherence*Web 模块引用定制集群配置文件: {0}。部署此组合件时将不更新定制集群配置文件中的属性"},
        
        {WARN_MULTI_WKA_CLUSTER_FOUND,
         "警告: 以下 Coherence*Web 集群包含多个众所周知的地址: {0}。此集群的成员将只使用一个已配置的众所周知的地址"},
        
        {PROGRESS_START,
         "已开始 Coherence*Web 脱水"},
        
        {CLUSTER_VALIDATION,
         "已验证 Coherence*Web 集群配置"},
        
        {APPLIANCE_CREATION,
         "已创建 Coherence*Web 集群设备"},
        
        {RESOURCE_ADDITION,
         "已生成复水资源"},
        
        {PROGRESS_COMPLETE,
         "已完成 Coherence*Web 脱水"},
        
        {REHYDRATE_PROGRESS_START,
         "已开始 Coherence*Web 复水"},
        
        {REHYDRATE_PROGRESS_COMPLETE,
         "已完成 Coherence*Web 复水"},
    };
}
