/* Stand-in for the installer's clone engine (oracle.sysman.nextgen), not the real library:
 * hands out empty clone settings. */
package oracle.sysman.nextgen.config.impl;

import oracle.sysman.nextgen.NextGenOUIException;
import oracle.sysman.nextgen.config.OUIConfig;

public class OUIConfigFactoryImpl {

    private static final OUIConfigFactoryImpl INSTANCE = new OUIConfigFactoryImpl();

    public static OUIConfigFactoryImpl getInstance() {
        return INSTANCE;
    }

    public OUIConfig getOUIConfig() throws NextGenOUIException {
        return new OUIConfig();
    }
}
