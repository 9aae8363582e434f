/*
 * Sends a single request on the current session and retries once a second until a zero-code reply
 * arrives or the model is stopped. start sets active and connects. A missing session, a send
 * failure, an error reply or a session change each go through scheduleRetry, which disconnects and
 * arms a one-second Swing timer; retry reconnects only while the model is active. The listener
 * supplies the request contents and receives the outcome.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.ContextValidator;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.Lifecycle;
import unnamed.StatefulResource;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener2;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;

public final class RetryingSensorModel extends LocatedModelBase implements Lifecycle, ValueChangeListener2
{
  

  public RetryingSensorModel( AddressedTarget target, Locatable locatable )
  {
    super( target, locatable, null );    
    retryTimer = new Timer( 1000, new ApplyActionListener( this ) );    
  }
  
  
  
  private StatefulResource requestHandle = null;
  private Transaction requestData = null;
  
  private TerminalConnection transport = null;
  
  
  private RequestResponseHandler responseHandler = new RequestResponseHandler( this );
  
  
  
  
  public final void start()
  {
    // active is set before connecting, so a retry scheduled by this first attempt will reconnect.
    synchronized( this ) { active = true; }
    
    connect();
  }
  
  
  public final void stop()
  {
    // active is cleared and the timer stopped under one lock, so a later tick that reaches retry
    // finds the model inactive and does not reconnect.
    synchronized( this ) { active = false; retryTimer.stop(); }
    
    disconnect();
  }
  
  
  ResultListener listener3 = null;
  
  
  /**
   * requireNonNull rejects null, and connect calls listener3.populate without a check, so this
   * must come before start whenever a session exists.
   */
  public final void setListener( ResultListener listener )
  {
    ContextValidator.requireNonNull( listener );
    
    listener3 = listener;
  }
  
  
  
  boolean active = false;
  
  
  Timer retryTimer = null;
  
  
  
  final void connect()
  {
    TerminalConnection tmp = ConnectionManager.getInstance().getSession();
    
    // The session is remembered so disconnect removes the listener from this same session, even if
    // the manager's current session has changed by then.
    synchronized( this ) { transport = tmp; }
    
    
    if( tmp != null )
    { 
      tmp.removeListener( this );
      tmp.addListener( this );
      
      Transaction data;
      
      synchronized( this ) 
      { 
        requestData = new Transaction(); 
        listener3.populate( requestData );
        
        data = requestData;
      }    
        
      try
      {
        RequestResponseHandler handler;
        TerminalConnection connection;
        
        synchronized( this ) 
        { 
          handler = responseHandler;
          connection = transport;
        }
        
        StatefulResource handle = connection.create( handler, null, data, Multiplicity.single( LogLevel.GGET ) ); 
        
        synchronized( this ) { requestHandle = handle; }
      }
      
      catch( Exception e )
      {
        scheduleRetry();
      }
      
      synchronized( this ) { }
    }
    else
    {
      scheduleRetry();
    }
  }
  
  
  /**
   * Always stops listening to the session; cancels the pending request only when one was created;
   * exceptions while cancelling are ignored.
   */
  private void disconnect()
  {
    boolean remove = false;
    TerminalConnection listening;
    
    synchronized( this ) { remove = requestHandle != null; listening = transport; }
    
    if( listening != null )
      listening.removeListener( this );
    
    if( remove )
    {
      try
      {
        TerminalConnection tmp;
        StatefulResource tmp2;
        
        synchronized( this ) 
        { 
          tmp = transport; 
          tmp2 = requestHandle;
        }
        
        if( tmp != null ) 
        {
          TerminalConnection.cancelRequest( tmp2 );
        }
                
      }
      catch( Exception e )
      {
      }
    }
  
  }
  
  
  /**
   * Disconnects before arming the timer. retry stops the timer again, so each arming gives one
   * further attempt.
   */
  final void scheduleRetry()
  {
    disconnect();
    
    synchronized( this )
    {
      retryTimer.start();    
    }
  }
  
  
  
  /**
   * Any change reported by the session triggers a fresh attempt after the timer delay.
   */
  public final void onValueChanged( ValueChangeEvent e )
  {
    scheduleRetry();
  }
  
  
  static void retry( RetryingSensorModel model )
  {
    boolean active;
    
    synchronized( model )
    {
      model.retryTimer.stop();
      active = model.active;
    }
    
    if( active )
      model.connect();
  }
  
  

}
