package unnamed;

/**
 * Context supplier that can also report a failure.
 */
public interface ContextProvider
   extends wmt.common.framework.ContextSupplier
{

   public wmt.common.framework.FailureReport reportFailure();

}
