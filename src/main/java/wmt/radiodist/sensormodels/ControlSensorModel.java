package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import unnamed.ContextId;
import unnamed.IntegerValue;
import unnamed.Transaction;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ControlId;
import wmt.common.framework.ControlTimerState;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.UpdateListener;

/**
 * Polls the setting and timer state of each of its controls and hands every changed state, on the
 * event thread, to the listener that subscribed to that control through onControl.
 */
public class ControlSensorModel extends ManagedModel implements StatusRequestHandler
{
  private final Locatable locatable;
  private final PollingController poller;
  private final List controls = new ArrayList();
  private final Map listeners = new HashMap();
  private final Map states = new HashMap();

  public ControlSensorModel( AddressedTarget target, Locatable locatable, DataSource context )
  {
    super( context );

    this.locatable = locatable;
    this.poller = new PollingController( this, getDispatcher(), target, locatable );
  }


  /**
   * Adds a control whose setting and timer state are requested with every poll.
   */
  protected final synchronized void addControl( ControlSettingObserver control )
  {
    controls.add( control );
  }


  /**
   * The instance of the polled objects: the context of this model's location.
   */
  protected final ContextId getContext()
  {
    return ContextId.parse( locatable.getLocation().getContextId(), true );
  }


  public final void handleStatus( Transaction transaction )
  {
    populateDefaults( transaction );
  }


  /**
   * Requests the setting and the timer state of each control.
   */
  public void populateDefaults( Transaction transaction )
  {
    Object[] list;

    synchronized( this ) { list = controls.toArray(); }

    for( int i = 0; i < list.length; i++ )
    {
      ControlSettingObserver control = ( ControlSettingObserver ) list[ i ];

      transaction.addEntry( new IntegerValue( getContext(), control.getSetting(), 0 ));
      transaction.addEntry( new IntegerValue( getContext(), control.getState(), 0 ));
    }
  }


  /**
   * Stores the state read for each control; a state that differs from the last one is handed to
   * its listener on the event thread. The first values make the model ready.
   */
  public void applyValues( Object[] values )
  {
    Object[] list;

    synchronized( this ) { list = controls.toArray(); }

    for( int i = 0; i < list.length; i++ )
    {
      ControlSettingObserver control = ( ControlSettingObserver ) list[ i ];
      ControlTimerState state = control.read( values );

      if( state == null )
        continue;

      boolean changed;

      synchronized( this )
      {
        ControlTimerState old = ( ControlTimerState ) states.put( state.getControlId(), state );
        changed = old == null || !old.equals( state );
      }

      if( changed )
      {
        SwingUtilities.invokeLater( new ModelUpdateRunnable( this, state ));
        control.changed();
      }
    }

    start();
  }


  /**
   * Subscribes the listener to a control; a state already read reaches it at once.
   */
  public final void onControl( UpdateListener listener, ControlId controlId )
  {
    boolean known;

    synchronized( this )
    {
      listeners.put( controlId, listener );
      known = states.containsKey( controlId );
    }

    if( known )
      SwingUtilities.invokeLater( new ModelUpdateRunnable( this, ( ControlTimerState ) states.get( controlId )));
  }


  protected final void onRateChanged( int rate )
  {
    poller.setIndex( getRate() );
  }


  protected final void onEnabledChanged( boolean enabled )
  {
    poller.setEnabled( enabled );
  }


  protected final void doStart()
  {
    poller.start();
  }


  protected final void doStop()
  {
    poller.stop();
  }


  /**
   * Hands the current state of a control to the listener subscribed to it, if any.
   */
  static void notifyListener( ControlSensorModel model, ControlId controlId )
  {
    UpdateListener listener;
    ControlTimerState state;

    synchronized( model )
    {
      listener = ( UpdateListener ) model.listeners.get( controlId );
      state = ( ControlTimerState ) model.states.get( controlId );
    }

    if( listener != null && state != null )
      listener.onUpdate( state );
  }
}
