/* Stand-in for the security library's password-file obfuscation (oracle.security.misc.Checksum), not the real
   library: the one member sdk PasswordUtil.extractPasswordFromFile calls. A stored password file here is a
   Java-serialised byte[] holding the password XOR-ed with the key; the transform is its own inverse, so the same
   call both hides and recovers the password. */
package oracle.security.misc;

public class Checksum {

    /**
     * XORs data with the key (repeated over the length of data).
     *
     * @return a new array; data itself is left unchanged
     */
    public static byte[] SHA(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
