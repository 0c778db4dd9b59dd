/* Stand-in for the application server's domain key store (weblogic.security.internal.SerializedSystemIni), not the
   real library: the member EncryptionUtils.encryptString calls after setting weblogic.RootDirectory to the domain
   home. The key material is the content of <domain>/security/SerializedSystemIni.dat (any bytes; the AES-128 key is
   the first 16 bytes of their SHA-256); encryption is AES/CBC/PKCS5Padding with a random IV written before the
   cipher text. */
package weblogic.security.internal;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import weblogic.security.internal.encryption.EncryptionService;

public class SerializedSystemIni {

    /**
     * Returns the encryption service of the domain named by the system property weblogic.RootDirectory.
     *
     * @throws IllegalStateException when the property is not set or the domain has no security/SerializedSystemIni.dat
     */
    public static EncryptionService getExistingEncryptionService() {
        String root = System.getProperty("weblogic.RootDirectory");
        if (root == null) {
            throw new IllegalStateException("weblogic.RootDirectory is not set");
        }
        File iniFile = new File(new File(root, "security"), "SerializedSystemIni.dat");
        if (!iniFile.isFile()) {
            throw new IllegalStateException("No key material found: " + iniFile + " does not exist");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(iniFile.toPath()));
            return new AesEncryptionService(new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class AesEncryptionService implements EncryptionService {

        private final SecretKeySpec key;
        private final SecureRandom random = new SecureRandom();

        AesEncryptionService(SecretKeySpec key) {
            this.key = key;
        }

        public byte[] encryptBytes(byte[] clear) {
            try {
                byte[] iv = new byte[16];
                random.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(clear);
                byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
                System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
                return out;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
