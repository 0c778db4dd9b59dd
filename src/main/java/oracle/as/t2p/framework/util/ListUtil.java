/*
 * Null-tolerant list checks: a null list counts as empty, and membership can be tested exactly or,
 * on request, ignoring case.
 */
package oracle.as.t2p.framework.util;

import java.util.List;

public final class ListUtil {
    
    public static final boolean isZeroSize(List list) {
        if (list != null && list.size() >= 1) {
            return false;
        } else
            return true;
    }
    
    public static final boolean isNonZeroSize(List list) {
        return !isZeroSize(list);
    }
    
    /**
     * Exact contains runs first, so a null checkValue can find a null element; only non-null
     * values get the case-insensitive scan, which skips null elements.
     */
    public static final boolean isListContain(List<String> list, String checkValue, boolean ignoreCase) {
        if (isZeroSize(list)) {
            return false;
        }
        if (list.contains(checkValue)) {
            return true;
        } else if (checkValue == null) {
            return false; // no need to check further
        }
        if (ignoreCase) {
            for (String str : list) {
                if (str != null && str.equalsIgnoreCase(checkValue)) {
                    return true;
                }
            }
        }
        return false;
    }
}
