/* Stand-in for the security library's JAXB model of jps-config.xml (oracle.security.jps.v11_1.config.jaxb),
   not the real library: written from the callers (JPSJAXBParser) only. */
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Value of &lt;serviceProvider type="..."&gt;. The callers compare with the constants below; a file may name other
 * kinds of service (login modules, trust, ...), which are kept as read so that a rewrite writes them back unchanged.
 */
@XmlJavaTypeAdapter(ServiceType.Adapter.class)
public final class ServiceType {

    public static final ServiceType POLICY_STORE = new ServiceType("POLICY_STORE");
    public static final ServiceType CREDENTIAL_STORE = new ServiceType("CREDENTIAL_STORE");
    public static final ServiceType KEY_STORE = new ServiceType("KEY_STORE");
    public static final ServiceType AUDIT = new ServiceType("AUDIT");
    public static final ServiceType IDENTITY_STORE = new ServiceType("IDENTITY_STORE");

    private static final ServiceType[] KNOWN =
        { POLICY_STORE, CREDENTIAL_STORE, KEY_STORE, AUDIT, IDENTITY_STORE };

    private final String value;

    private ServiceType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static ServiceType fromValue(String v) {
        if (v == null) {
            return null;
        }
        for (ServiceType t : KNOWN) {
            if (t.value.equals(v)) {
                return t;
            }
        }
        return new ServiceType(v);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceType && ((ServiceType) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }

    /** Maps the type attribute text to a {@link ServiceType} and back. */
    public static class Adapter extends XmlAdapter<String, ServiceType> {
        @Override
        public ServiceType unmarshal(String v) {
            return fromValue(v == null ? null : v.trim());
        }

        @Override
        public String marshal(ServiceType t) {
            return t == null ? null : t.value;
        }
    }
}
