/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;serviceProviders&gt;: all service providers of the file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceProvidersType", propOrder = { "serviceProvider" })
public class ServiceProvidersType {

    protected List<ServiceProviderType> serviceProvider;

    public List<ServiceProviderType> getServiceProvider() {
        if (serviceProvider == null) {
            serviceProvider = new ArrayList<ServiceProviderType>();
        }
        return serviceProvider;
    }
}
