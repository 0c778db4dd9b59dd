/* Stand-in for the DMS monitoring library (dms.jar of the Oracle home), not the real library: the cloning client only
 * checks that this class can be loaded once the engine jars are added (CloningSystemClassLoader). */
package oracle.dms.context;

public class ExecutionContext {
}
