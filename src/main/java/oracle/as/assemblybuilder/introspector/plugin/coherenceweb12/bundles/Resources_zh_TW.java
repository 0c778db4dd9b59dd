/*
 * Supplies Traditional Chinese (zh_TW) text for the Coherence*Web dehydration and rehydration
 * messages as a ListResourceBundle, which Java's ResourceBundle lookup picks for that locale by
 * the class-name suffix. The public key constants, mostly copied from Resources, let callers look
 * up the same key in any locale.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_zh_TW extends ListResourceBundle {
	private static final long serialVersionUID = -2666173945015219666L;
    /**
     * Reusing the Resources constants keeps keys identical across bundles, so one lookup key
     * resolves in every locale.
     */
    public static final String DEHYDRATOR_INITIALIZED=Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED=Resources.REHYDRATOR_INITIALIZED;
    /**
     * Unlike its neighbours this key is a literal, so it must match the lookup key exactly;
     * otherwise lookup falls through to a parent bundle or throws MissingResourceException.
     */
    public static final String DESC_SOACOHERENCE_EXTENSION="WPO-111703";
    public static final String DESC_COHERENCEWEB_EXTENSION=Resources.DESC_COHERENCEWEB_EXTENSION;
    public static final String WARN_CUSTOM_CONFIG_FOUND=Resources.WARN_CUSTOM_CONFIG_FOUND;
    public static final String WARN_MULTI_WKA_CLUSTER_FOUND=Resources.WARN_MULTI_WKA_CLUSTER_FOUND;
    public static final String PROGRESS_START=Resources.PROGRESS_START;
    public static final String CLUSTER_VALIDATION=Resources.CLUSTER_VALIDATION;
    public static final String APPLIANCE_CREATION=Resources.APPLIANCE_CREATION;
    public static final String RESOURCE_ADDITION=Resources.RESOURCE_ADDITION;
    public static final String PROGRESS_COMPLETE=Resources.PROGRESS_COMPLETE;
    public static final String REHYDRATE_PROGRESS_START=Resources.REHYDRATE_PROGRESS_START;
    public static final String REHYDRATE_PROGRESS_COMPLETE=Resources.REHYDRATE_PROGRESS_COMPLETE;
	
	/**
	 * ListResourceBundle loads these key/value rows into a map on first lookup; a null key or
	 * value raises NullPointerException. The {0} entries hold one inserted argument.
	 */
	private final Object[][] contents = {
			{DEHYDRATOR_INITIALIZED, "已起始 Coherence*Web 去除程式."},
			{REHYDRATOR_INITIALIZED, "已起始 Coherence*Web 復原程式."},
	        {DESC_SOACOHERENCE_EXTENSION, "檢查與擷取在 SOA 受管理伺服器啟動引數中指定的 Coherence 組態, 以啟用 SOA 叢集高可用性."},
	        {DESC_COHERENCEWEB_EXTENSION, "檢查與擷取在 WebLogic 網域組態中定義的 Coherence 叢集與快取伺服器組態. 此擴充支援跨處理作業 (Out-of-process) 建置拓樸, 在此拓樸中, 快取伺服器會在自己的處理作業中執行."},
	        {WARN_CUSTOM_CONFIG_FOUND,"警告: 下列 Coherence*Web 模組參照自訂叢集組態檔案: {0}. 建置此組件時, 不會更新自訂叢集組態檔案中的特性"},
            {WARN_MULTI_WKA_CLUSTER_FOUND,"警告: 下列 Coherence*Web 叢集包含一個以上的已知的位址: {0}. 此叢集成員只會使用一個設定的已知位址"},
            {PROGRESS_START,"開始 Coherence*Web 去除"},
            {CLUSTER_VALIDATION,"驗證 Coherence*Web 叢集組態"},
            {APPLIANCE_CREATION,"建立 Coherence*Web 叢集設備"},
            {RESOURCE_ADDITION,"產生復原資源"},
            {PROGRESS_COMPLETE,"完成去除 Coherence*Web"},
            {REHYDRATE_PROGRESS_START,"開始復原 Coherence*Web"},
            {REHYDRATE_PROGRESS_COMPLETE,"完成復原 Coherence*Web"},
			
		};
	/**
	 * Returns the shared array itself, not a copy.
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

}
