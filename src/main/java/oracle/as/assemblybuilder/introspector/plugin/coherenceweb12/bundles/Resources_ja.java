/*
 * Supplies the Japanese texts for the Coherence*Web dehydration and rehydration plug-in's messages
 * as a ListResourceBundle. The public constants fix the lookup keys. All but one are copied from
 * the base Resources class, so each translated text sits under the key callers already use with
 * the base bundle. The _contents table pairs each key with its text, and getContents hands that
 * table to the ResourceBundle machinery.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first lookup and builds its key map from the rows
     * returned, reading each row as a key followed by its text.
     */
    @Override
    protected Object[][] getContents() {
        return _contents;
    }
    
    /**
     * This value is the same in each of the four locale bundles shown.
     */
    private static final long serialVersionUID = -2666173945015219666L;
    
    /**
     * Reusing the base constants keeps keys identical across locales, so ResourceBundle.getBundle
     * resolves a key here or, if it is absent, from the parent bundle in the locale chain.
     */
    public static final String DEHYDRATOR_INITIALIZED =                  Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED =                  Resources.REHYDRATOR_INITIALIZED;
    /**
     * Unlike its neighbours, this key is a literal rather than a Resources constant, so a lookup
     * finds this text only when the caller passes exactly this string.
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
     * The field initializer fills this during construction, so it is ready before any getContents
     * call. Every key and text must be non-null, because ListResourceBundle throws
     * NullPointerException while building its map otherwise. The two warning texts contain {0}, a
     * positional slot the caller fills, for example with the module or cluster names.
     */
    private final Object[][] _contents = new Object[][]{
        {DEHYDRATOR_INITIALIZED,
         "Coherence*Webデハイドレータを初期化しました。"},
        
        {REHYDRATOR_INITIALIZED,
         "Coherence*Webリハイドレータを初期化しました。"},
        
        {DESC_SOACOHERENCE_EXTENSION,
         "SOA管理対象サーバー起動引数で指定されたSOAクラスタ高可用性を有効にするためのコヒーレンス構成を、調査および取得します。"},
        
        {DESC_COHERENCEWEB_EXTENSION,
         "コヒーレンス・クラスタおよびWebLogicドメイン構成で定義されているキャッシュ・サーバーの構成を調査および取得します。この拡張機能は、キャッシュ・サーバーが独自のプロセスで稼働するプロセス外デプロイメント・トポロジをサポートしています。"},
        
        {WARN_CUSTOM_CONFIG_FOUND,
         "警告: 次のCoherence*Webモジュールは、カスタム・クラスタ構成ファイル: {0}を参照します。カスタム・クラスタ構成ファイル内のプロパティは、このアセンブリがデプロイされている場合は更新されません"},
        
        {WARN_MULTI_WKA_CLUSTER_FOUND,
         "警告: 次のCoherence*Webクラスタには、Well Knownアドレスが複数含まれています: {0}。構成されたWell Knownアドレスのうち1つのみが、このクラスタのメンバーにより使用されます"},
        
        {PROGRESS_START,
         "Coherence*Webデハイドレーションを開始しました"},
        
        {CLUSTER_VALIDATION,
         "Coherence*Webクラスタ構成を検証しました"},
        
        {APPLIANCE_CREATION,
         "Coherence*Webクラスタ・アプライアンスを作成しました"},
        
        {RESOURCE_ADDITION,
         "リハイドレーション・リソースを生成しました"},
        
        {PROGRESS_COMPLETE,
         "Coherence*Webデハイドレーションが完了しました"},
        
        {REHYDRATE_PROGRESS_START,
         "Coherence*Webリハイドレーションが開始しました"},
        
        {REHYDRATE_PROGRESS_COMPLETE,
         "Coherence*Webリハイドレーションが完了しました"},
    };
}
