/*
 * Routes a reply for a PollingController. With a zero code, a ready result goes to the
 * controller's onResponse, and any other result's entries go to the controller owner's
 * applyValues. A nonzero code prints a message and asks the controller to reschedule.
 */
package wmt.radiodist.sensormodels;

import unnamed.Messages;
import unnamed.PortEventListener;
import unnamed.ResultEvent;
import unnamed.Transaction;

final class ValuesResponseHandler implements PortEventListener
{
  

  ValuesResponseHandler( PollingController controller )
  {
    this.owner = controller;
  }
  

  private PollingController owner;
  
  
  

  public final void onEvent( ResultEvent e )
  {
    if( e.getCode() == 0 )
    {

      Transaction result;
      
      synchronized( this ) { result = e.getResult(); }
      
      if( result.isReady() ) owner.onResponse( result );
      else
      {
        Object[] v = result.getEntries();
        
        owner.owner.applyValues( v );
      }
    }      
    else
    {
      System.out.println( this + Messages.requestFailed.join( new String[0] ) );
      owner.reschedule();
    }
  }
  

}
