/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;serviceInstances&gt;: all service instances of the file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceInstancesType", propOrder = { "serviceInstance" })
public class ServiceInstancesType {

    protected List<ServiceInstanceType> serviceInstance;

    public List<ServiceInstanceType> getServiceInstance() {
        if (serviceInstance == null) {
            serviceInstance = new ArrayList<ServiceInstanceType>();
        }
        return serviceInstance;
    }
}
