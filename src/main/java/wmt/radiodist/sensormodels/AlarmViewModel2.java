package wmt.radiodist.sensormodels;

import unnamed.ContextId;
import unnamed.DottedValue;
import unnamed.IndexModel;
import unnamed.IntegerValue;
import unnamed.ManagedIntegerField;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.ModelEvent;
import wmt.common.sensormodels.EventReporter;

import syviza.definition.MibDefinitions;

/**
 * Reads the terminal's alarm log: each time the index model reports a new latest log index, the
 * entries up to it are read and reported to the listener of the log.
 */
public final class AlarmViewModel2 extends ManagedModel implements SensorModelListener
{
  private final IndexModel indexModel;
  private final ManagedIntegerField latestIndex = new ManagedIntegerField( "Last alarm index", MibDefinitions.eventLogLatestEntryIndex, new DottedValue( 0 ));
  private final EventSensorModel events;

  public AlarmViewModel2( DataSource context, byte[] oidRoot, AddressedTarget target, Locatable locatable, IndexModel indexModel )
  {
    super( context );

    this.indexModel = indexModel;
    this.events = new EventSensorModel( context, oidRoot, target, locatable, latestIndex );

    addServiceDependencies( indexModel );
    addServiceDependencies( events );
    addMonitoredModel( indexModel );
  }


  public final void onModelUpdate( EventReporter report )
  {
    events.setListener( report );
  }


  /**
   * A new latest index is handed to the event log reader, which reads the entries it has not
   * read yet.
   */
  protected final void onMonitoredModelChange( ModelEvent event )
  {
    if( indexModel.hasIndexChanged() )
    {
      try
      {
        IntegerValue value = new IntegerValue( ContextId.ACTIVE, MibDefinitions.eventLogLatestEntryIndex, 0 );

        value.setInt( indexModel.getIndex() );
        latestIndex.setDaBase( value );
      }
      catch( Exception e )
      {
        e.printStackTrace();
      }
    }
  }


  protected final void onRateChanged( int rate )
  {
    events.setRate( rate );
  }


  protected final void onEnabledChanged( boolean enabled )
  {
    events.setEnabled( enabled );
  }


  /**
   * The log reader is a dependency, so it runs once this model does.
   */
  protected final void doStart()
  {
    start();
  }


  protected final void doStop()
  {
  }
}
