/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.exception), not the real
   library: the error of an XML document that cannot be parsed. */
package oracle.as.assemblybuilder.external.common.exception;

public class XmlParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
