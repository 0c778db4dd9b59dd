/* Stand-in for the installer's clone engine (oracle.sysman.nextgen), not the real library:
 * hands out the clone engine. */
package oracle.sysman.nextgen.impl;

import oracle.sysman.nextgen.NextGenOUI;

public class NextGenOUIFactory {

    public static NextGenOUI getNextGenOUI() {
        return new NextGenOUI();
    }
}
