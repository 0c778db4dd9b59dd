/* Stand-in for the LDAP SDK's attribute of an LDIF record (returned by oracle.ldap.util.LDIFRecord.getAttribute;
   the callers never name its class), not the real library: the member GenericPasteConfigSteps.getImportData calls. */
package oracle.ldap.util;

import com.unboundid.ldap.sdk.Attribute;

/**
 * An attribute of an LDIF record with its values.
 */
public class LDIFAttribute {

    private final Attribute attribute;

    LDIFAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    /** @return the values as text, in file order */
    public String[] getStringValueArray() {
        return attribute.getValues();
    }
}
