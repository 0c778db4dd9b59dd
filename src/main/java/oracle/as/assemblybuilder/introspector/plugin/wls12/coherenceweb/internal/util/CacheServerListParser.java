package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to parse a properties string in JSON like format pulled from 
 * Coherence as returned from the ServerList MBean.
 * 
 */
public class CacheServerListParser {

    /**
     * Return a list of servers based on a string taken from the ServerList 
     *     MBean.
     *     Expected string to parse; format:  "[string, string, ...]"
     *     
     * @param cacheServersStr String value to be parsed into array content.  
     * @return list of servers.
     */
    public static List<String> parseServersStr(String cacheServersStr) {
        // The input must not be null.
        final List<String> cacheServerList = new ArrayList<>();

        // Hack off the start-of-string marker
        if (cacheServersStr.startsWith("[")) {
            // Each bracket is removed only if present, so "a, b" parses the same as "[a, b]".
            cacheServersStr = cacheServersStr.substring(1);
        }

        // Hack off the end-of-string marker
        if (cacheServersStr.endsWith("]")) {
            cacheServersStr = cacheServersStr.substring(0, cacheServersStr.length() - 1);
        }

        // Parse into a list
        final String[] serversArray = cacheServersStr.split(",");
        // Entries are trimmed. An empty input or "[]" gives a list holding one empty string, not
        // an empty list.
        for (final String server : serversArray) {
            cacheServerList.add(server.trim());
        }

        return cacheServerList;
    }
}
