/* Stand-in for the application server's clear-or-encrypted string service
   (weblogic.security.internal.encryption.ClearOrEncryptedService), not the real library: the members
   EncryptionUtils.encryptString calls. */
package weblogic.security.internal.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Turns clear text into "{AES}"+base64 text encrypted with the domain's {@link EncryptionService}; text that already
 * carries the "{AES}" prefix is returned as it is.
 */
public class ClearOrEncryptedService {

    private static final String PREFIX = "{AES}";

    private final EncryptionService encryptionService;

    public ClearOrEncryptedService(EncryptionService encryptionService) {
        this.encryptionService = encryptionService;
    }

    public String encrypt(String text) {
        if (text == null || text.startsWith(PREFIX)) {
            return text;
        }
        byte[] encrypted = encryptionService.encryptBytes(text.getBytes(StandardCharsets.UTF_8));
        return PREFIX + Base64.getEncoder().encodeToString(encrypted);
    }
}
