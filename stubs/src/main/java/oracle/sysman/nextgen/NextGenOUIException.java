/* Stand-in for the installer's clone engine (oracle.sysman.nextgen, shipped in the Oracle home's oui/modules jars),
 * not the real library: the checked exception its clone API throws. */
package oracle.sysman.nextgen;

public class NextGenOUIException extends Exception {

    public NextGenOUIException(String message) {
        super(message);
    }

    public NextGenOUIException(String message, Throwable cause) {
        super(message, cause);
    }
}
