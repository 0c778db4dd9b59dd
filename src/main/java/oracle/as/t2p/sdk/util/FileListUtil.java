package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class does operation on files.
 *
 */
public class FileListUtil {
    /**
     * Get List of Only File-Objects from a directory
     * @param dirName
     * @param fileNameEndWith
     * @param recursively
     * @return List<File>
     */
    public List<File> getListOfFilesOnlyFromDir(File dirName, String fileNameEndWith, boolean recursively) {
        // Returns null, not an empty list, when dirName is not a directory or cannot be listed.
        // Unlistable subdirectories are skipped. A null or empty suffix matches every file.
        // Directories are never included.
        List<File> file_list = new ArrayList<File>();

        if (!dirName.isDirectory())
            return null;

        File[] dir_child = dirName.listFiles();
        if (dir_child == null)
            return null;
        for (File f_ch : dir_child) {
            if (f_ch.isFile()) {
                if (StringUtil.isEmpty(fileNameEndWith) ||
                        (fileNameEndWith != null && f_ch.getName().endsWith(fileNameEndWith)))
                    file_list.add(f_ch);
            }
            else if (recursively && f_ch.isDirectory()) {
                List<File> child_files = getListOfFilesOnlyFromDir(f_ch, fileNameEndWith, recursively);
                if (child_files != null)
                    file_list.addAll(child_files);
            }
        }

        return file_list;
    }

    /**
     * Get List of paths of Files from a directory
     * @param f
     * @param fileNameEndWith
     * @param recursivly Set this to true to recursive on the directory.
     * @return List<String>
     * @throws IOException
     */
    public List<String> getListOfPathsFromDir(File f, String fileNameEndWith, boolean recursivly) throws IOException {
        // Unlike getListOfFilesOnlyFromDir, this also adds every readable subdirectory path,
        // whether or not recursion is on and whatever the suffix. Unreadable entries are skipped,
        // and a non-directory gives null.
        List<String> file_list = new ArrayList<String>();

        if (!f.isDirectory()) {
            return null;
        }
        File[] dir_child = f.listFiles();
        if (dir_child == null) {
            return null;
        }
        for (File f_ch : dir_child) {
            //Ignore unreadable files.
            if (f_ch == null || !f_ch.canRead())
                continue;

            if (f_ch.isFile()) {
                if (StringUtil.isEmpty(fileNameEndWith) ||
                    (fileNameEndWith != null && f_ch.getName().endsWith(fileNameEndWith)))
                    file_list.add(f_ch.getPath());
            } else if (f_ch.isDirectory()) {
                file_list.add(f_ch.getPath()); // add the directory only
                if (recursivly) {
                    List<String> child_files = getListOfPathsFromDir(f_ch, fileNameEndWith, recursivly);
                    if (child_files != null)
                        file_list.addAll(child_files);
                }
            }
        }

        return file_list;
    }
}
