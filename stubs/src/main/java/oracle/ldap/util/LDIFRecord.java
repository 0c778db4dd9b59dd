/* Stand-in for the LDAP SDK's LDIF record (oracle.ldap.util.LDIFRecord), not the real library: the members
   GenericPasteConfigSteps.getImportData calls, over an entry read by UnboundID's LDIF reader. */
package oracle.ldap.util;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

/**
 * One entry of an LDIF file: its DN and attributes (attribute names are matched without regard to case).
 */
public class LDIFRecord {

    private final Entry entry;

    LDIFRecord(Entry entry) {
        this.entry = entry;
    }

    /** @return whether the record has the attribute */
    public boolean contains(String attrName) {
        return entry.hasAttribute(attrName);
    }

    /** @return the attribute, or null when the record does not have it */
    public LDIFAttribute getAttribute(String attrName) {
        Attribute attribute = entry.getAttribute(attrName);
        return attribute == null ? null : new LDIFAttribute(attribute);
    }
}
