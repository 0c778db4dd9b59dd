/* Stand-in for the LDAP SDK's LDIF reader (oracle.ldap.util.LDIFReader), not the real library: the members
   GenericPasteConfigSteps.getImportData calls, handing the parsing on to UnboundID's LDIF reader
   (com.unboundid:unboundid-ldapsdk). */
package oracle.ldap.util;

import java.io.IOException;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldif.LDIFAddChangeRecord;
import com.unboundid.ldif.LDIFException;

/**
 * Reads an LDIF file record by record.
 */
public class LDIFReader {

    private final com.unboundid.ldif.LDIFReader reader;
    private boolean ended = false;

    public LDIFReader(String file) throws IOException {
        reader = new com.unboundid.ldif.LDIFReader(file);
    }

    /**
     * Returns the next record of the file, or null at its end. A record that cannot be parsed raises an
     * IOException; reading goes on with the next record, unless the rest of the file cannot be read, in which case
     * the reader ends there (later calls return null).
     */
    public LDIFRecord nextRecord() throws IOException {
        if (ended) {
            return null;
        }
        try {
            com.unboundid.ldif.LDIFRecord record = reader.readLDIFRecord();
            if (record == null) {
                ended = true;
                return null;
            }
            if (record instanceof Entry) {
                return new LDIFRecord((Entry) record);
            }
            if (record instanceof LDIFAddChangeRecord) {
                return new LDIFRecord(((LDIFAddChangeRecord) record).getEntryToAdd());
            }
            // modify/delete/moddn change records carry no attributes of the entry
            return new LDIFRecord(new Entry(record.getDN()));
        } catch (LDIFException e) {
            if (!e.mayContinueReading()) {
                ended = true;
            }
            throw new IOException(e.getMessage(), e);
        }
    }

    public void close() throws IOException {
        reader.close();
    }
}
