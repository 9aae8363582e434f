/*
 * Builds an operation on a ListPublisher made from the same factories. inverse ignores its
 * argument and does nothing.
 */
package unnamed;

import portal.publishers.OperationBase;

public final
class ReversiblePublisher
  extends OperationBase
{  
  public ReversiblePublisher(  Scope scope, Factories factories )
  { 
    super( scope, factories, new ListPublisher( factories ) );
    
  }

  public final void inverse( Object obj )    
  {
    // intentionally does nothing
  }
}
