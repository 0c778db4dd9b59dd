/*
 * Registers a CoherenceWebIntrospector as an IntrospectorPluginExtension service when the SPIF
 * framework starts this activator, and unregisters it when the framework stops it. start wraps the
 * context in a registrar, looks up the UtilFactory service and hands both to the introspector. The
 * resulting registration is kept in a field so that stop can withdraw it.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.spif;

import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.CoherenceWebIntrospector;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.BasePluginServiceRegistrarImpl;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;
import oracle.as.assemblybuilder.spif.ServiceReference;
import oracle.as.assemblybuilder.spif.ServiceRegistration;

/**
 * Register IntrospectorExtension using the SPIF Framework
 */
public class CoherenceWebIntrospectorServiceActivator implements ServiceActivator {

    /**
     * Set only by start; it stays null if start never ran or threw before registering.
     */
    ServiceRegistration coherenceWebService;

    /**
     * Register the IntrospectorPluginExtension implemented as
     * CoherenceWebIntrospector with the SPIF framework
     */
    @Override
    public void start(ServiceContext context) throws Exception {
        BasePluginServiceRegistrar baseServiceRegistrar = new BasePluginServiceRegistrarImpl(context);

        // The UtilFactory is found by its class name, then its reference is resolved to the
        // service instance.
        ServiceReference utilFactoryReference = context.getServiceReference(UtilFactory.class.getName());
        UtilFactory utilFactory = (UtilFactory) context.getService(utilFactoryReference);

        coherenceWebService =
                context.registerService(IntrospectorPluginExtension.class.getCanonicalName(), new CoherenceWebIntrospector(baseServiceRegistrar, utilFactory));
    }

    /**
     * Unregister the IntrospectorPluginExtension implemented as
     * CoherenceWebIntrospector from the SPIF framework
     */
    @Override
    public void stop(ServiceContext context) throws Exception {
        // Lets stop return quietly when start never completed its registration.
        if (coherenceWebService != null) {
            coherenceWebService.unregister();
        }
    }
}
