/*
 * Pulls Coherence system property values out of a line of text, such as a server start-argument
 * string or a shell script line, into a name-to-value map. Each public-facing parse method names
 * one property, or a numbered WKA host or port range, and hands off to parseProperty.
 * parseProperty finds "name=" and extractOptionValue takes the text up to the next space.
 * Properties absent from the line leave the map untouched, so callers can run several lines
 * through the same map.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.util.Map;

public class EmbeddedCoherenceParsingUtils {

    public EmbeddedCoherenceParsingUtils() {
        super();
    }

    protected void parseClusterAddress(String line,
                                       Map<String, String> resultMap) {
        parseProperty("tangosol.coherence.clusteraddress", line, resultMap);
    }

    protected void parseClusterPort(String line,
                                    Map<String, String> resultMap) {
        parseProperty("tangosol.coherence.clusterport", line, resultMap);
    }

    protected void parseLocalHost(String line,
                                  Map<String, String> resultMap) {
        parseProperty("tangosol.coherence.localhost", line, resultMap);
    }

    protected void parseLocalPort(String line,
                                  Map<String, String> resultMap) {
        parseProperty("tangosol.coherence.localport", line, resultMap);
    }

    protected void parseWkaHosts(String line,
                                 Map<String, String> resultMap) {
        // WKA_MIN and WKA_MAX are both inclusive, so one property name is tried for each index in
        // that range.
        for (int i = EmbeddedCoherenceConstants.WKA_MIN; i <= EmbeddedCoherenceConstants.WKA_MAX; i++) {
            String propertyName =
                "tangosol.coherence.wka" + Integer.toString(i);
            parseProperty(propertyName, line, resultMap);
        }
    }

    protected void parseWkaPorts(String line,
                                 Map<String, String> resultMap) {
        for (int i = EmbeddedCoherenceConstants.WKA_MIN; i <= EmbeddedCoherenceConstants.WKA_MAX; i++) {
            String propertyName =
                "tangosol.coherence.wka" + Integer.toString(i) + ".port";
            parseProperty(propertyName, line, resultMap);
        }
    }

    /**
     * Only the first occurrence of "name=" in the line is read, and put replaces any value already
     * in the map for that name.
     */
    protected void parseProperty(String propertyName, String line,
                                 Map<String, String> resultMap) {
        String value = null;
        // Searching with the trailing "=" keeps "tangosol.coherence.wka1" from matching
        // "tangosol.coherence.wka10=..." or "tangosol.coherence.wka1.port=...".
        int optIndex = line.indexOf(propertyName + "=");

        if (optIndex != -1) {
            // Extract the value string from the option.
            value = extractOptionValue(line.substring(optIndex +
                                                      propertyName.length()));
            resultMap.put(propertyName, value);
        }
    }

    private String extractOptionValue(String line) {
        int nextSpaceIndex = line.indexOf(" ");
        if (nextSpaceIndex == -1) {
            nextSpaceIndex = line.length();
        }
        // Example: from "=8090 -Dfoo=bar" the first space is at 5, so the result is "8090". From
        // "=8090" with no space, the end index is 5 and the result is also "8090".
        return line.substring(1, nextSpaceIndex);
    }

}
