/*
 * Holds the Korean texts for the Coherence*Web plug-in's dehydration and rehydration progress,
 * description and warning messages, packaged as a ListResourceBundle. Keys are declared as public
 * constants, mostly taken from the base Resources class so that a caller's key matches both the
 * base and the Korean bundle. getContents returns the _contents table of key–text pairs, and
 * ResourceBundle uses it to answer lookups for Korean locales.
 */
package oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles;

import java.util.ListResourceBundle;

public class Resources_ko extends ListResourceBundle {
    /**
     * The rows are returned as built; ListResourceBundle reads them once, on first lookup, into
     * its internal map.
     */
    @Override
    protected Object[][] getContents() {
        return _contents;
    }
    
    /**
     * The value is shared with the sibling locale bundles.
     */
    private static final long serialVersionUID = -2666173945015219666L;
    
    /**
     * A key missing from _contents falls back through the getBundle parent chain, so these
     * constants must equal the base keys exactly for the Korean text to win.
     */
    public static final String DEHYDRATOR_INITIALIZED =                  Resources.DEHYDRATOR_INITIALIZED;
    public static final String REHYDRATOR_INITIALIZED =                  Resources.REHYDRATOR_INITIALIZED;
    /**
     * Written as a literal instead of a Resources constant; callers reach this text only by
     * passing this same string as the key.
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
     * The array is an instance field, so each bundle instance builds its own copy when
     * constructed. Null keys or texts would make ListResourceBundle throw NullPointerException
     * when it loads the map. {0} in the warnings marks where the caller's argument goes.
     */
    private final Object[][] _contents = new Object[][]{
        {DEHYDRATOR_INITIALIZED,
         "Coherence*Web 디하이드레이터가 초기화되었습니다."},
        
        {REHYDRATOR_INITIALIZED,
         "Coherence*Web 리하이드레이터가 초기화되었습니다."},
        
        {DESC_SOACOHERENCE_EXTENSION,
         "SOA 클러스터 고가용성을 사용할 수 있도록 SOA 관리 서버 시작 인수 내에 지정된 Coherence 구성을 검사 및 캡처합니다."},
        
        {DESC_COHERENCEWEB_EXTENSION,
         "WebLogic 도메인 구성 내에 정의된 Coherence 클러스터 및 캐시 서버 구성을 검사 및 캡처합니다. 이 확장은 캐시 서버가 자체 프로세스에서 실행되는 프로세스 외부 배치 토폴로지를 지원합니다."},
        
        {WARN_CUSTOM_CONFIG_FOUND,
         "경고: 다음과 같은 Coherence*Web 모듈이 사용자 정의 클러스터 구성 파일을 참조함: {0}. 이 어셈블리가 배치된 경우 사용자 정의 클러스터 구성 파일의 속성이 갱신되지 않습니다."},
        
        {WARN_MULTI_WKA_CLUSTER_FOUND,
         "경고: 다음과 같은 Coherence*Web 클러스터에 알려진 주소가 두 개 이상 포함되어 있음: {0}. 구성된 알려진 주소 중 하나만 이 클러스터의 멤버에 사용됩니다."},
        
        {PROGRESS_START,
         "Coherence*Web 디하이드레이션을 시작했습니다."},
        
        {CLUSTER_VALIDATION,
         "Coherence*Web 클러스터 구성을 검증했습니다."},
        
        {APPLIANCE_CREATION,
         "Coherence*Web 클러스터 어플라이언스를 생성했습니다."},
        
        {RESOURCE_ADDITION,
         "리하이드레이션 리소스를 생성했습니다."},
        
        {PROGRESS_COMPLETE,
         "Coherence*Web 디하이드레이션을 완료했습니다."},
        
        {REHYDRATE_PROGRESS_START,
         "Coherence*Web 리하이드레이션을 시작했습니다."},
        
        {REHYDRATE_PROGRESS_COMPLETE,
         "Coherence*Web 리하이드레이션을 완료했습니다."},
    };
}
