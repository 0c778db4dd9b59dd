/*
 * Declares a final class whose only member is a public no-argument constructor.
 */
package oracle.as.t2p.framework.util;

public final class OpmnCommandInvocationUtil
{

   public OpmnCommandInvocationUtil()
   {
     super();
   }
}
