/*
 * Checked exception for cloning failures, offering the usual four Exception constructors: none,
 * message, message with cause, and cause alone.
 */
package oracle.as.t2p.framework.exception;

/**
 * Base class for Cloning tool exception.
 * 
 *
 */
public class FMWCloningException extends Exception {

	  public FMWCloningException() {
	    super();
	  }

	  public FMWCloningException(String str) {
	    super(str);
	  }

	  public FMWCloningException(String str, Throwable e) {
	    super(str, e);
	  }

	  public FMWCloningException(Throwable e) {
	    super(e);
	  }
	
}
