/*
 * Registers the Coherence*Web support as an alias extension under the WLS12 parent plugin and
 * reports its names and description to the framework. The parent's services, reached through
 * BasePluginServiceRegistrar, and the UtilFactory are stored at construction. They are then handed
 * to a new dehydrator or rehydrator on each create call. The description comes from the Resources
 * bundle in the default locale.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPluginLocator;
import oracle.as.assemblybuilder.introspector.plugin.coherenceweb12.bundles.Resources;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.CoherenceWebDehydrator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.CoherenceWebRehydrator;

/**
 * Implements two framework interfaces, which is why the parent name is reported by both
 * getParentName and getParentPluginName.
 */
public class CoherenceWebIntrospector implements IntrospectorPluginExtension, IntrospectorPluginLocator {

    public static final String EXTENSION_NAME="CoherenceWeb12";
    public static final String EXTENSION_LONG_NAME="Oracle Coherence*Web 12c";
    public static final String PARENT_PLUGIN_NAME="WLS12";
    
    private final Logger logger = LoggerFactory.getLogger();

	/**
	 * Set to true by initialize; the JobParameterBuilder passed to initialize is not read.
	 */
	private boolean initialized;
    private final BasePluginServiceRegistrar baseServices;
    private final UtilFactory utilFactory;
    
    public CoherenceWebIntrospector(BasePluginServiceRegistrar baseServices, UtilFactory utilFactory) {
        this.baseServices = baseServices;
        this.utilFactory = utilFactory;
    }
	
    @Override
    public String getName() {
        return EXTENSION_NAME;
    }

    @Override
    public String getLongName() {
        return EXTENSION_LONG_NAME;
    }
    
    @Override
    public String getParentName() {
    	return PARENT_PLUGIN_NAME;
    }
    

    /**
     * True marks this as an alias of its parent rather than a standalone plugin.
     */
    @Override
    public boolean isAlias() {
        return true;
    }

    /**
     * Collections.emptyList is immutable, so callers cannot add parameters to it.
     */
    @Override
    public List<JobParameter> getJobParameters() {
        return Collections.emptyList();
    }

    @Override
    public String getParentPluginName() {
        return PARENT_PLUGIN_NAME;
    }

    @Override
    public void initialize(JobParameterBuilder jobParameterBuilder) {
        initialized = true;
    }

    /**
     * Only the parent's services are passed here. Each call builds a new instance, so dehydrators
     * share no state beyond baseServices.
     */
    public Dehydrator createDehydrator() {
        return new CoherenceWebDehydrator(baseServices);
    }

    /**
     * Unlike the dehydrator, the rehydrator also receives the UtilFactory.
     */
    public Rehydrator createRehydrator() {
         return new CoherenceWebRehydrator(baseServices, utilFactory);
    }

    @Override
    public String getDescription() {
        // Under a zh_TW default locale, this resolves to Resources_zh_TW and yields that class's
        // text for WPO-111704.
        ResourceBundle bundle = ResourceBundle.getBundle(Resources.class.getName());
        return bundle.getString(Resources.DESC_COHERENCEWEB_EXTENSION);
    }

    @Override
    public String getPluginOrExtensionName() {
        return getName();
    }

    /**
     * Returns null when the map has no "wlsHome" entry or maps it to null. Otherwise it returns
     * that parameter's value.
     */
    public String getProductInstallHome(Map<String, JobParameter> parameters) {
        JobParameter jp = parameters.get("wlsHome");
        return null == jp ? null : jp.getValue();
    }
	
}
