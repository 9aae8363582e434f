/*
 * Drives one polled value through a small state machine. refresh starts a cycle, and evaluate
 * compares the stored DottedValue with the managed object's integer through the threshold policy;
 * the result is a data fetch, an up-to-date report to the owner, or a fall-back. Requests go out
 * on the current session's connection, and the static on methods turn their outcomes into events.
 * A connection change moves the model to WAITING, where each timer tick sends a status request and
 * each failure re-arms the timer until a value arrives. stop releases outstanding requests from
 * any state.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.LocalizedText;
import unnamed.ManagedIntegerField;
import unnamed.DottedValue;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.StatefulResource;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener2;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;

public final class PollingSensorModel extends LocatedModelBase implements ValueChangeListener2
{

  
  /**
   * Acts only in STOPPED; in any other state the event is dropped, so a running cycle is not
   * restarted.
   */
  public final void refresh()
  {
    handleEvent( EVT_REFRESH );
  }


  public final void stop()
  {
    handleEvent( EVT_STOP );
  }


  // states
  private static final int STATE_REQUESTING = 0 ;
  private static final int STATE_IDLE       = 2 ;
  private static final int STATE_WAITING    = 3 ;
  private static final int STATE_STOPPED    = 4 ;

  // events
  private static final int EVT_FAILED             = 0 ;
  private static final int EVT_CONNECTION_CHANGED = 1 ;
  private static final int EVT_VALUE_UPDATED      = 2 ;
  private static final int EVT_COMPLETED          = 3 ;
  private static final int EVT_FETCH_NEEDED       = 4 ;
  private static final int EVT_UP_TO_DATE         = 5 ;
  private static final int EVT_TIMER              = 6 ;
  private static final int EVT_STOP               = 7 ;
  private static final int EVT_REFRESH            = 8 ;
  

  private int state = STATE_STOPPED;
  

  /**
   * Events are handled one at a time under the lock; events not listed for a state are silently
   * dropped.
   */
  private synchronized void  handleEvent( int evt )
  {
    int tmpstate;
    
    synchronized( this ) { tmpstate = state; }
    
    // Handled ahead of the state switch, so it applies in every state.
    if( evt == EVT_STOP )
    {
      if( dataRequest != null )
        dataRequest.release();
      
      if( statusRequest != null )
        statusRequest.release();
      
      TerminalConnection session;
      
      if(( session = ConnectionManager.getInstance().getSession() ) != null )
        session.removeListener( this );
      
      setState( STATE_STOPPED );
      return;
    }
          
    switch( tmpstate )
    {
      // While a request is out, failure and completion both return to IDLE, but only completion
      // tells the owner. A connection change moves to WAITING with the timer armed.
      case STATE_REQUESTING:
      {
        switch( evt ) 
        {
          case EVT_FAILED:
          {
            setState( STATE_IDLE );
            break;
          }

          case EVT_CONNECTION_CHANGED:
          {
            setState( STATE_WAITING );
            startTimer();
            break;
          }
            
          case EVT_COMPLETED:
          {
            setState( STATE_IDLE );
            notifyOwner();
            break;
          }
        }
        break;
      }
      
      case STATE_IDLE:
      {
        switch( evt )
        {
          case EVT_CONNECTION_CHANGED:
          {
            setState( STATE_WAITING );
            startTimer();
            break;
          }
            
          // notified is cleared so the owner hears about this fetch once. The state becomes
          // REQUESTING before sending, so a failure, raised by a nested handleEvent on the same
          // reentrant lock, lands in REQUESTING and goes back to IDLE; with no session the path is
          // IDLE, REQUESTING, EVT_FAILED, IDLE.
          case EVT_FETCH_NEEDED:
          {
            notified = false;
            
            setState( STATE_REQUESTING );
            
            DottedValue copy;
            
            synchronized( this ) { copy = value; }
            
            TerminalConnection connection;
            
            if(( connection = ConnectionManager.getInstance().getSession() ) != null )
            {  
              connection.removeListener( this );
              connection.addListener( this );
            
              Transaction request = new Transaction();
              
              // The callback fills the request from a snapshot of value taken under the lock, so a
              // concurrent setValue cannot change it while the request is built.
              callback.populate( request, copy );          
              
              try
              {            
                PollTask task;
                
                synchronized( this ) { task = pollTask; }
                
                StatefulResource handle = connection.create( task, null, request, Multiplicity.unlimitedUnbounded( LogLevel.GGET ));
                
                synchronized( this ) { dataRequest = handle; }
              }
              catch( Exception e )
              {
                System.out.println( callback + LocalizedText.pollRequestFailed.join( new String[0] ) );
                handleEvent( EVT_FAILED );
              }
            }
            else handleEvent( EVT_FAILED );
            
            break;
          }
            
          // Already up to date: the owner is resumed, at most once until the next refresh or
          // fetch.
          case EVT_UP_TO_DATE:
          {
            notifyOwner();
            break;
          }
        }
        break;
      }
      
      // After a connection change, each failure or further change re-arms the timer, and any
      // received value returns the model to IDLE.
      case STATE_WAITING:
      {
        switch( evt )
        {
          case EVT_FAILED:
          {
            startTimer();
            break;
          }
            
          case EVT_CONNECTION_CHANGED:
          {
            startTimer();
            break;
          }
            
          case EVT_VALUE_UPDATED:
          {
            setState( STATE_IDLE );
            break;
          }
          
          // The tick sends a status request built from the callback's defaults; if it cannot be
          // sent, the nested EVT_FAILED re-arms the timer while the state stays WAITING.
          case EVT_TIMER:
          {
            TerminalConnection connection;
            
            if(( connection = ConnectionManager.getInstance().getSession() ) != null )
            {  
              connection.removeListener( this );
              connection.addListener( this );
            
              Transaction request = new Transaction();
              callback.populateDefaults( request );          
              
              try
              {            
                StatusEventHandler task;
                
                synchronized( this ) { task = statusTask; }
                
                StatefulResource handle = connection.create( task, null, request, Multiplicity.single( LogLevel.GGET ));
                
                synchronized( this ) { statusRequest = handle; }
              }
              catch( Exception e )
              {                
                handleEvent( EVT_FAILED );
              }
            }
            else handleEvent( EVT_FAILED );
            
            break;
          }            
        }
        break;
      }
      
      // Only refresh leaves STOPPED: it registers for session changes and evaluates the managed
      // object's current integer right away.
      case STATE_STOPPED:
      {
        switch( evt )
        {
          case EVT_REFRESH:
          {
            notified = false;
            
            setState( STATE_IDLE );
            
            TerminalConnection session;
            
            if(( session = ConnectionManager.getInstance().getSession() ) != null )
              session.addListener( this );
            
            evaluate( managedObject.get() );
            break;
          }
        }
        break;
      }
    }
    
  }

  
  /**
   * Guards callback.resume so it runs at most once per cycle; cleared only when a refresh or a
   * fetch begins.
   */
  private boolean notified = false;
  
  
  private void notifyOwner()
  {
    if( !notified )
    { 
      notified = true; 
      callback.resume(); 
    }
  }
  
  
  private void setState( int r )
  {
    synchronized( this ) { state = r; }
  }
  
  private void setValue( DottedValue f )
  {
    synchronized( this ) { value = f; }
  }
  
  
  
  /**
   * A javax.swing.Timer, so its action runs on the Swing event thread; onTimer stops it before
   * handling, so each arming yields one tick.
   */
  Timer pollTimer;
  
  
  /**
   * Kept so EVT_STOP can release an outstanding data or status request.
   */
  StatefulResource dataRequest = null;  
  StatefulResource statusRequest = null;
  
  
  
  
  private PollTask pollTask = new PollTask( this );  

  private StatusEventHandler statusTask = new StatusEventHandler( this );
  
  
  public PollingSensorModel( ModelCallback fs, StatusCallback sc, AddressedTarget target, 
                             Locatable locatable, int delay, ManagedIntegerField managedObject, 
                             BucketFactory thresholdPolicy )
  {
    super( target, locatable, sc );
    
    this.managedObject = managedObject;   
    this.thresholdPolicy = thresholdPolicy;
    
    if( fs == null ) throw new NullPointerException();    
    if( delay < 0  ) throw new IllegalArgumentException();
          
    callback = fs; 
    
    pollTimer = new Timer( delay, new PollTimerAction( this ) ); 
    
    this.managedObject.addManagedObjectChangeListener( new ManagedObjectListener(this) );
    
    // Starts from the policy's range, for example {0, 5} for a ThresholdComparator of 5, which
    // evaluate then compares against.
    value = thresholdPolicy.getRange();
  }
  
  
  
  
  DottedValue value;

  ModelCallback callback;
    
  
  final ManagedIntegerField managedObject;
  
  private final BucketFactory thresholdPolicy;

  
  
  private synchronized void startTimer() { pollTimer.start(); }


  
  
  /**
   * Any value change reported by the session is treated as a connection change.
   */
  public final void onValueChanged( ValueChangeEvent e ) 
  {      
    handleEvent( EVT_CONNECTION_CHANGED );
  }
  
  
  /**
   * With a ThresholdComparator of 5 and the initial value {0, 5}, an input of 7 gives 1 and a
   * fetch, and 5 gives 0 and up-to-date. An input of 3 gives -1, which resets value to the range
   * and raises EVT_FAILED; in IDLE that event is dropped.
   */
  final void evaluate( int value )
  {
    DottedValue tmp;
    
    synchronized( this ) { tmp = this.value; }    
    
    int category;
    
    if(( category = thresholdPolicy.computeLevel( tmp, value )) > 0 )
      handleEvent( EVT_FETCH_NEEDED );
    
    else if( category == 0 )
      handleEvent( EVT_UP_TO_DATE );
    
    else /* category < 0 */
    {
      setValue( thresholdPolicy.getRange() );
      handleEvent( EVT_FAILED );
    }
  }
  
  
  static void onTimer( PollingSensorModel model )
  {
    synchronized( model ) { model.pollTimer.stop(); }
    
    model.handleEvent( EVT_TIMER );
  }
  
  
  static void onRequestFailed( PollingSensorModel model, int code )
  {
    model.handleEvent( EVT_FAILED );
  }
  
  
  static void onCompleted( PollingSensorModel model )
  {
    model.handleEvent( EVT_COMPLETED );
  }
  
  
  /**
   * The value is stored before the event, so it is kept even in states that drop
   * EVT_VALUE_UPDATED, such as REQUESTING.
   */
  static void onDataReceived( PollingSensorModel model, DottedValue value )
  {
    model.setValue( value );
    model.handleEvent( EVT_VALUE_UPDATED );
  }
  
  
  static void onStatusReceived( PollingSensorModel model, DottedValue value )
  {
    model.setValue( value );
    model.handleEvent( EVT_VALUE_UPDATED );
  }
  
  
}
