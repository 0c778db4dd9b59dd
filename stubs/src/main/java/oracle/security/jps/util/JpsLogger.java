/* Stand-in for the security library's logger holder (oracle.security.jps.util.JpsLogger), not the real library:
   the member OPSSConfig.setJPSLogger calls (its presence is also probed by name before that call). The stand-ins of
   the security library log through the logger set here. */
package oracle.security.jps.util;

import java.util.logging.Logger;

public class JpsLogger {

    private static Logger productLogger = Logger.getLogger("oracle.security.jps");

    /** Makes the security library log through the product's logger. */
    public static void setProductLogger(Logger logger) {
        productLogger = logger;
    }

    /** @return the logger set by the product (or the library's own one) */
    public static Logger getLogger() {
        return productLogger;
    }
}
