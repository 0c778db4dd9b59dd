/*
 * Builds a relative path from a home directory to a file. Each is canonicalized and turned into
 * its list of names from leaf up to root, and the two lists are compared from the root end to find
 * where they part.
 */
package oracle.as.t2p.sdk.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class T2PConfigUtil {
    public static String getRelativePath(File home, File f) {
        List homeList = getPathList(home);
        List fileList = getPathList(f);
        String relativePath = matchPathLists(homeList, fileList);
        return relativePath;
    }

    private static List getPathList(File f) {
        List list = new ArrayList();
        File r;
        try {
            for (r = f.getCanonicalFile(); r != null;
                 r = r.getParentFile()) {
                list.add(r.getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    private static String matchPathLists(List homeList, List fileList) {
        String result = "";
        int i = homeList.size() - 1;
        int j = fileList.size() - 1;
        // Walks both lists backwards from the root while the names match. For home /a/b and file
        // /a/c/d, the root and a are shared, leaving i=0 and j=1, so one ../ is added, then c/ and
        // finally d, giving ../c/d.
        while (i >= 0 && j >= 0) {
            String h_i = (String)homeList.get(i);
            String f_j = (String)fileList.get(j);
            if (!h_i.equals(f_j)) {
                break;
            }
            i--;
            j--;
        }
        while (i >= 0) {
            result = result + ".." + File.separator;
            i--;
        }
        while (j >= 1) {
            result = result + (String)fileList.get(j) + File.separator;
            j--;
        }
        if (j >= 0) {
            result = result + (String)fileList.get(j);
        }
        return result;
    }
}
