package wmt.radiodist.sensormodels;

import unnamed.DottedValue;
import unnamed.Messages;
import unnamed.PortEventListener;
import unnamed.ResultEvent;
import unnamed.Transaction;

/**
 * Takes the replies of a polling sensor's data request: each reply with values is applied to the
 * callback and moves the sensor's value on; an end-of-list status (33) completes the poll, any
 * other status or a failed request fails it.
 */
final class PollTask implements PortEventListener
{
  
  PollTask( PollingSensorModel owner )
  {
    this.owner = owner;
  }
  
  private PollingSensorModel owner;
  
  
  public final void onEvent( ResultEvent e )
  {
    if( e.getCode() == 0 )
    {
      Transaction result;
      
      synchronized( this ) { result = e.getResult(); }
      
      if( result.isReady() )
      {
        if( result.checkStatus( 33 )) PollingSensorModel.onCompleted( owner );
        else PollingSensorModel.onRequestFailed( owner, 0 );
      }
      else
      {
        Object[] v = result.getEntries();
        
        owner.callback.applyValues( v );
        
        DottedValue current;
        
        synchronized( owner ) { current = owner.value; }
        
        PollingSensorModel.onDataReceived( owner, owner.callback.filter( current, v ));
      }
    }
    else
    {
      System.out.println( this + Messages.requestFailed.join( new String[0] ) );
      PollingSensorModel.onRequestFailed( owner, e.getCode() );
    }
  }
}
