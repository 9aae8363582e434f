/*
 * Factory that wraps each given scope in a new ScopeOperation.
 */
package unnamed;

final class PortViewFactory
   implements ServiceFactory, BridgeFactory
{
   public portal.publishers.Operation create(Scope scope)
      {
         return(new ScopeOperation(scope));
      }
}
