/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. All elements of jps-config.xml and
   jps-config-jse.xml live in the 11.1 jps-config namespace, written as the default namespace (no prefix), so the
   DOM reader JPSConfigParser finds the same element names in files this model rewrites. */
@XmlSchema(namespace = JpsConfig.NAMESPACE, elementFormDefault = XmlNsForm.QUALIFIED,
           xmlns = @XmlNs(prefix = "", namespaceURI = JpsConfig.NAMESPACE))
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
