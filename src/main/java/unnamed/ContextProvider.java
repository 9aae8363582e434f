/*
 * Managed service with a single extra call, reportFailure, which returns a zoned date.
 */
package unnamed;

public interface ContextProvider
   extends wmt.common.framework.ManagedService
{

   public wmt.common.framework.ZonedDate reportFailure();

}
