/*
 * Handles the reply to a RetryingSensorModel request. A zero code ends the exchange: a ready
 * result or a failure goes to the owner's listener, and then the owner is stopped. Any other code
 * prints a message and schedules a retry.
 */
package wmt.radiodist.sensormodels;

import unnamed.Messages;
import unnamed.PortEventListener;
import unnamed.ResultEvent;
import unnamed.Transaction;

final class RequestResponseHandler implements PortEventListener
{

  
  RequestResponseHandler( RetryingSensorModel owner )
  {
    this.owner = owner;
  }
  

  private RetryingSensorModel owner;
  
  
  
  public final void onEvent( ResultEvent e )
  {

    if( e.getCode() == 0 )
    {
      Transaction result;
      
      synchronized( this ) { result = e.getResult(); }
      
      if( result.isReady() )
      {
        owner.listener3.onResult( result );     
        
        
        // Stopping clears active, stops the retry timer and withdraws the session listener.
        owner.stop();
      }
      else 
      {
        result.getEntries();
        
        owner.listener3.onFailure();
        
        owner.stop( );
      }
      
    }      
    else
    {    
      System.out.println( this + Messages.requestFailed.join( new String[0] ) );
      owner.scheduleRetry();
    }
  }

  

}
