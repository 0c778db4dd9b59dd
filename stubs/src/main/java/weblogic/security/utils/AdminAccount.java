/* Stand-in for the application server's admin-account set-up (weblogic.security.utils.AdminAccount), not the real
   library: the member WLSSecurityPasteConfigImpl.resetAdminPassword calls. It writes the domain's initial
   authenticator data, <domain>/security/DefaultAuthenticatorInit.ldift: the template's records followed by the admin
   user (uid, salted SHA-256 password, wlsMemberOf) and the Administrators group (cn, uniquemember), the record shapes
   the cloning client reads back from an authenticator's LDIF export. */
package weblogic.security.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

public class AdminAccount {

    private static final String INIT_FILE_NAME = "DefaultAuthenticatorInit.ldift";

    /**
     * Writes the admin account into securityDir/DefaultAuthenticatorInit.ldift, starting from the LDIF template.
     *
     * @throws FileNotFoundException when the template or the security directory does not exist
     */
    public static void setupAdminAccount(String user, String password, String securityDir, String ldiftTemplate)
        throws IOException {
        File template = new File(ldiftTemplate);
        if (!template.isFile()) {
            throw new FileNotFoundException("Authenticator template " + ldiftTemplate + " does not exist");
        }
        File dir = new File(securityDir);
        if (!dir.isDirectory()) {
            throw new FileNotFoundException("Security directory " + securityDir + " does not exist");
        }
        StringBuilder ldif = new StringBuilder(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8));
        if (ldif.length() > 0 && ldif.charAt(ldif.length() - 1) != '\n') {
            ldif.append('\n');
        }
        if (ldif.length() > 0) {
            ldif.append('\n');
        }
        ldif.append("dn: uid=").append(user).append(",ou=people\n");
        ldif.append("objectclass: top\n");
        ldif.append("objectclass: person\n");
        ldif.append("objectclass: inetOrgPerson\n");
        ldif.append("uid: ").append(user).append('\n');
        ldif.append("cn: ").append(user).append('\n');
        ldif.append("sn: ").append(user).append('\n');
        ldif.append("userpassword: ").append(hash(password)).append('\n');
        ldif.append("wlsMemberOf: cn=Administrators,ou=groups\n");
        ldif.append('\n');
        ldif.append("dn: cn=Administrators,ou=groups\n");
        ldif.append("objectclass: top\n");
        ldif.append("objectclass: groupOfUniqueNames\n");
        ldif.append("cn: Administrators\n");
        ldif.append("uniquemember: uid=").append(user).append(",ou=people\n");
        Files.write(new File(dir, INIT_FILE_NAME).toPath(), ldif.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** "{SSHA256}" + base64(SHA-256(password + salt) + salt), with an 8 byte random salt. */
    private static String hash(String password) {
        try {
            byte[] salt = new byte[8];
            new SecureRandom().nextBytes(salt);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(password.getBytes(StandardCharsets.UTF_8));
            md.update(salt);
            byte[] digest = md.digest();
            byte[] out = Arrays.copyOf(digest, digest.length + salt.length);
            System.arraycopy(salt, 0, out, digest.length, salt.length);
            return "{SSHA256}" + Base64.getEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
