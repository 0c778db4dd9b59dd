/*
 * Checked exception that the copy-side plugin methods throw to signal that a component cannot be
 * copied.
 */
package oracle.as.t2p.sdk.model.exception;

/**
 * An exception class for CopyConfig.
 */
public class FMWT2PCopyConfigException extends Exception {
    public FMWT2PCopyConfigException() {
    }

    public FMWT2PCopyConfigException(String message) {
        super(message);
    }

    public FMWT2PCopyConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, the message becomes the cause's toString(), or null when the cause is
     * null.
     */
    public FMWT2PCopyConfigException(Throwable cause) {
        super(cause);
    }

}
