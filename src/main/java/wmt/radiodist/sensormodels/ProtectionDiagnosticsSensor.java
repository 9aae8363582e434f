package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContextId;
import unnamed.IntegerValue;
import unnamed.ProtocolObjects;
import unnamed.Transaction;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.ManagedService;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Polls the protection fault diagnostics of its location once the protection model it serves is
 * ready: for transmitter and receiver, the path online, the alarm and the switch count.
 */
public final class ProtectionDiagnosticsSensor extends ManagedModel implements StatusRequestHandler
{
  /**
   * The polled objects, in the order they are requested.
   */
  public static final ObjectDef[] OBJECTS = {
    MibDefinitions.protFaultTxOnline, MibDefinitions.protFaultRxOnline,
    MibDefinitions.protFaultTxAlarm, MibDefinitions.protFaultRxAlarm,
    MibDefinitions.protFaultTxSwitchCount, MibDefinitions.protFaultRxSwitchCount };

  private final Locatable locatable;
  private final PollingController poller;
  private final Map values = new HashMap();
  private String name;

  public ProtectionDiagnosticsSensor( DataSource context, AddressedTarget target, Locatable locatable, ManagedService protection )
  {
    super( context );

    this.locatable = locatable;
    this.poller = new PollingController( this, getDispatcher(), target, locatable );

    addServiceDependencies( protection );
  }


  public final void setName( String name )
  {
    this.name = name;
  }


  public final String getName()
  {
    return name != null ? name : super.getName();
  }


  /**
   * The last value read for one of the OBJECTS, or null before it has been read.
   */
  public final synchronized Integer getValue( ObjectDef type )
  {
    return ( Integer ) values.get( type );
  }


  public final void handleStatus( Transaction transaction )
  {
    ContextId context = ContextId.parse( locatable.getLocation().getContextId(), true );

    for( int i = 0; i < OBJECTS.length; i++ )
    {
      transaction.addEntry( new IntegerValue( context, OBJECTS[ i ], 0 ));
    }
  }


  /**
   * The first values make the model ready; a changed value fires a change.
   */
  public final void applyValues( Object[] read )
  {
    boolean changed = false;

    synchronized( this )
    {
      for( int i = 0; i < OBJECTS.length; i++ )
      {
        IntegerValue value = ( IntegerValue ) ProtocolObjects.find( read, OBJECTS[ i ] );

        if( value != null && !new Integer( value.getValue() ).equals( values.put( OBJECTS[ i ], new Integer( value.getValue() ))))
          changed = true;
      }
    }

    start();

    if( changed )
      fireChange();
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
}
