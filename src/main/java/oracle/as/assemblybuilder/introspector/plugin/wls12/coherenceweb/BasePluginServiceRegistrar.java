package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb;

import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;

/**
 * This is how I get access to the services provided by my parent plugin.
 */
public interface BasePluginServiceRegistrar {
    /**
     * These services come from the WLS12 parent plugin. The introspector hands this registrar to
     * its dehydrator and rehydrator.
     */
    public WlsConfigService getWlsConfigService();
    public WlstHelperService getWlstHelperService();
    public WlsStateManagerService getWlsStateManagerService();
}
