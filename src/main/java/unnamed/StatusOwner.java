/*
 * Runs a configuration save-and-switch sequence as a state machine over states 0 to 5, with
 * execute reacting to integer events. From idle state 5, event -3 sends a save request; later
 * events move through a configCommitSave poll (state 1), a configCommitSwitch write (2), a
 * configCommitSwitch poll (3) and a configStatus poll (4). Each step sends one Transaction through
 * acquireCurrent or acquireDefault with one handler field, and every path returns to state 5
 * through finish, fail or release. Failed sends and retry events use one-shot Swing timers that
 * fire after one second.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.Timer;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectInstanceStore;

public final class StatusOwner extends AbstractCommandTask {
  
  /**
   * Each handler is built once per task and handed to send for one request kind: idleHandler for
   * the save, loginHandler for the save poll, syncHandler for the switch write, connectHandler for
   * the switch poll and retryHandler for the status poll.
   */
  private StateTransitionHandler idleHandler;
  private LoginHandler loginHandler;
  private SelectionEventHandler syncHandler;
  private ConfigPollListener connectHandler;
  private ConfigStatusListener retryHandler;

  public StatusOwner( String name, wmt.common.framework.AddressedTarget target, wmt.common.framework.PropertyProvider provider ) {
    
    super( name, target, provider );
    
    this.idleHandler = new StateTransitionHandler( this );
    this.loginHandler = new LoginHandler( this );
    this.syncHandler = new SelectionEventHandler( this );    
    this.connectHandler = new ConfigPollListener(this);
    this.retryHandler = new ConfigStatusListener(this);
    
    // State 5 must be set before any event arrives, because only there does event -3 start the
    // sequence.
    setState2( 5 );
  }
  
  // dispatches an event according to the current state; state 5 is the initial state
  protected final void execute(int event) {
    // In states 0 to 4, event -2 always returns to 5 and calls release; an event with no case
    // leaves the state unchanged.
    switch ( getState2() ) {
    case 0:
      
      switch ( event ) {
      case -2:
        setState2( 5 );
        release();
        return;
        
      case -1:
      case 0:
        setState2( 5 );
        releaseSession();
        return;
        
      // The state already reads 1 when getCurrentKey sends its poll.
      case 2:
        setState2( 1 );
        getCurrentKey();
        return;
        
      default:
         {
           final StringBuffer buffer = new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " ")
            .append(event)
            .append(" in state -" )
            .append( getState2() );
           buffer.toString();
        }
        return;
      }
      
    case 1:
      
      switch (event) {
      case -2:
        setState2( 5 );
        release();
        return;
        
      case -1:
      case 0:
      case 3:
        {
          // Events -1, 0 and 3 keep state 1 and schedule DataSourceQueryListener to run once after
          // one second.
          LocalizedText.retrySavePoll.join( new String[0] );
          scheduleAction ( new DataSourceQueryListener( this ) );
        }
        return;
        
      case 4:
        setState2( 5 );
        releaseSession();
        return;
        
      case 5:
        // State becomes 2 before the send; if send throws, abort runs and the state stays 2.
        setState2( 2 );
        {
          LocalizedText.sendingSwitch.join( new String[0] );
          IntegerValue property =  new IntegerValue ( ContextId.PASSIVE , MibDefinitions.configCommitSwitch , new DottedValue (0));
          property.setInt( 1 );
          Transaction op  = new Transaction(property);
          try {
            track ( this.acquireCurrent().send( syncHandler, this, op, RequestOptions.of( Multiplicity.SINGLE ) ) );
            break;
          }catch( Exception e ) {
            MessageText.sendSwitchFailed.format( new String[0] );
            abort( 0 );
            return;
          }
        }
        
      default:
         {
           final StringBuffer buffer = new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " " )
            .append( event )
            .append( " in state -" )
            .append( getState2() );
           buffer.toString();
         }
        return;
      }
      
      // Reached only after a successful switch send breaks out of the inner switch.
      break;
      
    case 2: 
      switch ( event ) {
      case -2:
        setState2( 5 );
        release();
        return;
        
      case -1:
        // Event -1 is ignored in state 2, unlike states 1, 3 and 4, where it schedules a retry.
        return;
        
      case 0:
        setState2( 5 );
        closeResult();
        return;
        
      case 6:
        // When isNotDefault is true, every connection of the shared ConnectionManager is dropped
        // before the switch poll goes out through acquireDefault.
        if ( isNotDefault() ) {
          wmt.common.framework.ConnectionManager.getInstance().disconnectAll();
        }
        setState2( 3 );
        startConnect();
        return;
        
      default:
         {
           final StringBuffer buffer = 
           new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " " )
            .append( event )
            .append( " in state -" )
            .append( getState2() );
           buffer.toString();
         }
        return;
      }
      
    case 3: 
      
      switch (event) {
      case -2:
        setState2( 5 );
        release();
        return;
        
      case -1:
      case 0:
      case 7:
        {
          // Events -1, 0 and 7 keep state 3 and schedule DataSourceResetListener once after one
          // second.
          LocalizedText.retrySwitchPoll.join( new String[0] );
          scheduleAction ( new DataSourceResetListener( this ) );
        }
        return;
        
      case 8:
        setState2( 4 );
        startSync();
        return;
        
      case 9:
        setState2( 5 );
        closeResult();
        return;
        
      default:
         {
           final StringBuffer buffer = new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " " )
            .append( event )
            .append( " in state -" )
            .append( getState2() );
           buffer.toString();
         }
        return;
      }
      
    case 4: 
      switch (event) {
      case -2:
        setState2( 5 );
        release();
        return;
        
      case -1:
      case 0:
      case 11:
        {
          // Events -1, 0 and 11 keep state 4 and schedule DataSourceCommitListener once after one
          // second.
          LocalizedText.retryStatusPoll.join( new String[0] );
          scheduleAction ( new DataSourceCommitListener( this ) );
        }
        return;
        
      // Event 10 is the only path that ends the sequence through finish; event 12 ends it through
      // fail.
      case 10:
        setState2( 5 );
        finish();
        return;
        
      case 12:
        setState2( 5 );
        fail( MessageText.statusFailed.format( new String[0] ) );
        return;
        
      default:
         {
           final StringBuffer buffer = new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " " )
            .append( event )
            .append( " in state -" )
            .append( getState2() );
           buffer.toString();
         }
        break;
      }
      
      break;
      
    case 5: 
      switch ( event ) {
      case -3:
        {
          // State becomes 0 before the request is built, so a failed send leaves the task in state
          // 0 with abort scheduled.
          setState2( 0 );
          LocalizedText.sendingConfigSave.join( new String[0] );
          
          // The save request carries two entries in one Transaction: configCommitRevertDuration
          // set to 0, then configCommitSave set to 1.
          IntegerValue property = new IntegerValue( ContextId.PASSIVE, MibDefinitions.configCommitRevertDuration, new DottedValue(0) );
          property.setInt(0);
          Transaction op  = new Transaction(property);
          
          property =  new IntegerValue( ContextId.PASSIVE, MibDefinitions.configCommitSave, new DottedValue(0));
          property.setInt(1);
          op.addEntry( property );
          
          // commitPending runs after the transaction is built and before it is sent.
          ObjectInstanceStore.commitPending();
          
          try {
            track ( this.acquireCurrent().send( idleHandler, this, op, RequestOptions.of( Multiplicity.SINGLE ) ) );
            break;
          }
          catch ( Exception e ) {
            MessageText.sendConfigSaveFailed.format( new String[0] );
            abort( 0 );
            return;
          }
        }
        
      default:
         {
           final StringBuffer buffer = new StringBuffer();
           buffer.append( LocalizedText.unexpectedEvent.join( new String[0] ) )
            .append( " " )
            .append( event )
            .append( " in state -" )
            .append( getState2() );
           buffer.toString();
         }
        return;
      }
      break;
      
    default:
      break;
    }
    return;
  }
  
  private void closeResult() {
    fail ( MessageText.switchFailed.format( new String[0] ) );
  }
  
  private void releaseSession() {
    fail ( MessageText.saveFailed.format( new String[0] ) );
  }
  
  /**
   * abort leaves the current state as it is and schedules DataSourceSelectListener, built with
   * this task and 0, to run once after one second.
   */
  private void abort ( int todo ) {
    ActionListener listener = new DataSourceSelectListener(this, 0);
    scheduleAction( listener );
  }
  
  /**
   * Each call creates its own non-repeating Swing Timer, so the handler runs once on the event
   * dispatch thread after 1000 ms; no reference is kept, so it cannot be stopped here.
   */
  private static void scheduleAction (  ActionListener handler ) {
    Timer timer = new javax.swing.Timer( 1000, handler );
    timer.setRepeats( false );
    timer.start();
    
  }
  
  /**
   * Sends a configCommitSave value with no int set, through acquireCurrent with GROUP
   * multiplicity; a send exception goes to abort.
   */
  final void getCurrentKey() {
    LocalizedText.sendingSavePoll.join( new String[0] );
    IntegerValue property = new IntegerValue( ContextId.PASSIVE, MibDefinitions.configCommitSave, new DottedValue(0) );
    Transaction op  = new Transaction(property);
    try {
      track( acquireCurrent().send( loginHandler, this, op, RequestOptions.of( Multiplicity.GROUP ) ) );
    }
    catch ( Exception e ) {
      MessageText.sendSavePollFailed.format( new String[0] );
      abort( 0 );
      return;
    }
  }
  
  /**
   * Unlike the switch write in state 1, the value is left unset, the request goes through
   * acquireDefault, and GROUP multiplicity is used.
   */
  final void startConnect() {
    LocalizedText.sendingSwitchPoll.join( new String[0] );
    IntegerValue property =  new IntegerValue ( ContextId.PASSIVE , MibDefinitions.configCommitSwitch , new DottedValue (0) );
    Transaction op  = new Transaction( property );
    try {
      track( acquireDefault().send( connectHandler, this, op, RequestOptions.of( Multiplicity.GROUP ) ) );
    }
    catch( Exception e ) {
      MessageText.sendSwitchPollFailed.format( new String[0] );
      abort( 0 );
      return;
    }
  }
  
  /**
   * Polls configStatus the same way, through acquireDefault with retryHandler, and sends a send
   * exception to abort.
   */
  final void startSync() {
    LocalizedText.sendingStatusPoll.join( new String[0] );
    IntegerValue property =  new IntegerValue ( ContextId.PASSIVE, MibDefinitions.configStatus, new DottedValue (0) );
    Transaction op  = new Transaction(property);
    try {
      track( acquireDefault().send( retryHandler, this, op, RequestOptions.of( Multiplicity.GROUP ) ) );
    }
    catch( Exception e ) {
      MessageText.sendStatusPollFailed.format( new String[0] );
      abort( 0 );
      return;
    }
  }

  /** The request now waiting for its answer, null when none is. */
  final StatefulResource getRequest() {
    return getResult();
  }

  /** The pending poll, the same request as getRequest. */
  final StatefulResource getPendingRequest() {
    return getResult();
  }

  /** Keeps a request just sent as the one whose answer the handlers wait for. */
  private void track( StatefulResource request ) {
    setResult( request );
  }

  /** Retries the save poll. */
  final void query() {
    getCurrentKey();
  }

  /** Retries the status poll. */
  final void commit() {
    startSync();
  }

  /** Feeds the event to the state machine, as a scheduled retry does. */
  final void select( int event ) {
    execute( event );
  }
}
