/*
 * Checked exception that the paste-side plugin methods throw to signal that a component cannot be
 * pasted.
 */
package oracle.as.t2p.sdk.model.exception;

/**
 * An exception class for PasteConfig.
 */
public class FMWT2PPasteConfigException extends Exception {
    public FMWT2PPasteConfigException() {
    }

    public FMWT2PPasteConfigException(String message) {
        super(message);
    }

    public FMWT2PPasteConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Exception takes the message from cause.toString(), so a null cause leaves the message null.
     */
    public FMWT2PPasteConfigException(Throwable cause) {
        super(cause);
    }
}
