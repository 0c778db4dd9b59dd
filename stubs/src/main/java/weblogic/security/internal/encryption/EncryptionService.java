/* Stand-in for the application server's encryption service (weblogic.security.internal.encryption.EncryptionService),
   not the real library: the service SerializedSystemIni hands out and ClearOrEncryptedService uses
   (EncryptionUtils only passes it on). */
package weblogic.security.internal.encryption;

/**
 * Encrypts bytes with the key material of one domain.
 */
public interface EncryptionService {

    /** @return the encrypted form of the bytes (without any "{...}" prefix) */
    byte[] encryptBytes(byte[] clear);
}
