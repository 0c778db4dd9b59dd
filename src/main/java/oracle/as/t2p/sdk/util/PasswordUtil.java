/*
 * Reads a password from a file that holds either a Java-serialized byte array or plain text, and
 * checks whether a file's first line has content. extractPasswordFromFile first deserializes the
 * file, allowing only the byte[] class, and passes those bytes with a fixed key to Checksum.SHA. A
 * stream that is not in serialization format makes it fall back to reading the first line as plain
 * text. A missing or empty file gives null, as do other failures, which are printed.
 */
package oracle.as.t2p.sdk.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.security.misc.Checksum;

/**
 * Central location for password related operations
 * 
 * 
 */

public class PasswordUtil {

    /**
     * This method will extract the password value from obfuscated password file
     * and return.
     * 
     * @return String password value
     */

    public static String extractPasswordFromFile(String fileLoc, String passwordForWhom) {
        // Key whose bytes are passed to Checksum.SHA along with the deserialized bytes.
        String key = "PASSWORD_FILE_KEY_PLACEHOLDER";
        String detailedPassword = null;
        final int SNKF_PREFIX_LENGTH = 10;

        if (fileLoc == null) {
            return null;
        }
        // A blank name is replaced with "unknown" so the log messages below always have a value.
        if (passwordForWhom == null || passwordForWhom.length() == 0) {
            passwordForWhom = "unknown";
        }
        // first check if the password file exists => handles conditional existence of file
        if (!FileUtil.isAFileAndNonZeroSize(fileLoc)) {
            CloneLogger.logInfo("CLONE-21203-INFO", new Object[] { passwordForWhom, fileLoc });
            // A missing or zero-size file gives null after logging, without an exception.
            return null;
        }
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        ObjectInputStream in = null;
        try {
            bos = new ByteArrayOutputStream();
            File file = new File(fileLoc);
            file.length();
            fis = new FileInputStream(file);
            byte[] temp = new byte[1024];

            int read = 0;
            // Copies the whole file into memory in 1024-byte chunks before deserializing.
            while ((read = fis.read(temp)) > 0) {
                bos.write(temp, 0, read);
            }
            bos.write(temp, 0, SNKF_PREFIX_LENGTH);

            bos.flush();
            byte[] data = bos.toByteArray();
            bos.close();
            fis.close();

            in = new ObjectInputStream(new ByteArrayInputStream(data)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Only the byte[] class may be resolved; any other class name throws
                    // InvalidClassException, which the generic catch prints, so the method returns
                    // null.
                    if (!byte[].class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in password file");
                    }
                    return super.resolveClass(desc);
                }
            };
            byte[] obfPassword = (byte[]) in.readObject();
            in.close();

            //assume default key only for now
            byte[] keyBytes = key.getBytes();

            // The result bytes are decoded with the platform default charset.
            detailedPassword = new String(Checksum.SHA(obfPassword, keyBytes));
        } catch (StreamCorruptedException sce) {
            // in case of an non-serialized Password file
            BufferedReader br = null;
            // Reached when the file does not start with a serialization header; the first line of
            // the file is taken as the clear-text password.
            try {
                br = new BufferedReader(new FileReader(fileLoc));
                detailedPassword = br.readLine();
            } catch (Exception ex) {
                ex.printStackTrace();
                CloneLogger.logInfo("CLONE-21193-INFO", new Object[] { passwordForWhom, fileLoc });
                // A failed clear-text read is logged and gives null.
                return null;
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still null when deserialization failed for any reason other than a stream that is not in
        // serialization format.
        return detailedPassword;
    }

    /**
     * Check whether a password File contains clear text or is a serialized
     * Password File
     * 
     * @param passwordFile
     * @return
     * @throws IOException
     * @throws FileNotFoundException
     */
    public static boolean isPasswordFile(String passwordFile) throws FileNotFoundException, IOException {

        // Missing or empty files are not password files.
        if (!FileUtil.isAFileAndNonZeroSize(passwordFile)) {
            return false;
        }

        BufferedReader br = null;
        boolean status = false;

        try {
            br = new BufferedReader(new FileReader(passwordFile));
            String password = br.readLine();
            // True whenever the first line read as text is non-empty; the content is not parsed,
            // so a serialized file counts as well.
            if (StringUtil.isNotEmpty(password)) {
                status = true;
            }
        } finally {
            if (br != null) {
                br.close();
            }
        }
        return status;
    }
}
