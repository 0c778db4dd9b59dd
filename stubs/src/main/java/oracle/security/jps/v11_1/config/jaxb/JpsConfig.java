/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. Root element <jpsConfig>. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;jpsConfig&gt;: top level properties, property sets, service providers, service instances and JPS contexts.
 * Elements this model does not know are kept (as DOM elements) so a rewrite does not lose them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "propertySets", "serviceProviders", "serviceInstances",
                                  "jpsContexts", "any" })
@XmlRootElement(name = "jpsConfig")
public class JpsConfig {

    /** Namespace of jps-config.xml (schema jps-config-11_1.xsd). */
    public static final String NAMESPACE = "http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd";

    /** read and written back only, so a rewrite keeps them */
    protected List<PropertyType> property;
    protected PropertySetsType propertySets;
    protected ServiceProvidersType serviceProviders;
    protected ServiceInstancesType serviceInstances;
    protected JpsContextsType jpsContexts;
    @XmlAnyElement
    protected List<Object> any;

    public PropertySetsType getPropertySets() {
        return propertySets;
    }

    public ServiceProvidersType getServiceProviders() {
        return serviceProviders;
    }

    public ServiceInstancesType getServiceInstances() {
        return serviceInstances;
    }

    public JpsContextsType getJpsContexts() {
        return jpsContexts;
    }
}
