/*
 * Gives the Coherence*Web plugin access to three WebLogic extension services, one of which, the
 * WlsConfigService, is read by CoherenceWebDehydrator. The constructor asks the ServiceContext for
 * one registrar per service interface, and each getter returns that registrar's singleton
 * instance. Nothing is cached in this class, so getSingletonInstance is called again on every
 * getter call.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal;

import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.spif.Registrar;
import oracle.as.assemblybuilder.spif.ServiceContext;

public class BasePluginServiceRegistrarImpl
  implements BasePluginServiceRegistrar
{
  private Registrar<WlsConfigService>      wlsConfigServiceRegistrar;
  private Registrar<WlstHelperService>     wlstHelperServiceRegistrar;
  private Registrar<WlsStateManagerService> wlsStateManagerServiceRegistrar;

  /**
   * The three registrars are created here, in the constructor, so the getters can be called right
   * after construction.
   */
  public BasePluginServiceRegistrarImpl(ServiceContext serviceContext)
  {
    wlsConfigServiceRegistrar = serviceContext
        .createRegistrar(WlsConfigService.class);
    wlstHelperServiceRegistrar = serviceContext
        .createRegistrar(WlstHelperService.class);
    wlsStateManagerServiceRegistrar = serviceContext
        .createRegistrar(WlsStateManagerService.class);
  }

  public WlsConfigService getWlsConfigService()
  {
    return wlsConfigServiceRegistrar.getSingletonInstance();
  }

  public WlstHelperService getWlstHelperService()
  {
    return wlstHelperServiceRegistrar.getSingletonInstance();
  }

  public WlsStateManagerService getWlsStateManagerService()
  {
    return wlsStateManagerServiceRegistrar.getSingletonInstance();
  }
}
