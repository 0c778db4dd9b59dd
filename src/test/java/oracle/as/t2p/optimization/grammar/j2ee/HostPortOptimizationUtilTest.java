/*
 * Checks that host:port is pulled out of a JDBC URL, an HTTP URL and a comma list, and that a
 * value with no port or an out-of-range port gives null when a port is required.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HostPortOptimizationUtilTest
{
    @Test
    public void hostColonPortIsFoundInsideValues()
    {
        HostPortOptimizationUtil util = new HostPortOptimizationUtil();
        assertEquals("db.example.com:1521", util.getHostColonPortFromValue("jdbc:oracle:thin:@//db.example.com:1521/orcl", true));
        assertEquals("web.example.com:7777", util.getHostColonPortFromValue("https://web.example.com:7777/path?x=1", true));
        // From a comma list only the first pair is returned.
        assertEquals("host1:7001", util.getHostColonPortFromValue("host1:7001,host2:7002", true));
        // no port, or not a port
        assertNull(util.getHostColonPortFromValue("https://web.example.com/path", true));
        // With the flag false a port is not required, so the bare host is returned.
        assertEquals("web.example.com", util.getHostColonPortFromValue("https://web.example.com/path", false));
        // 99999 is above 65535, the largest TCP port, so it is not accepted as a port.
        assertNull(util.getHostColonPortFromValue("host1:99999", true));
        assertNull(util.getHostColonPortFromValue("jdbc:oracle:thin", true));
    }
}
