/* Stand-in for the ODL logging library (ojdl.jar of the Oracle home), not the real library: the cloning client only
 * checks that this class can be loaded once the engine jars are added (CloningSystemClassLoader). */
package oracle.core.ojdl.logging;

public class ODLLevel {
}
