package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContextId;
import unnamed.Transaction;
import unnamed.WriteRequest;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.RadioType;
import wmt.common.framework.Version;
import wmt.common.sensormodels.ChannelSource2;
import wmt.common.sensormodels.ModelKey;
import wmt.common.sensormodels.Range;
import wmt.common.sensormodels.RecordIndex;

import syviza.definition.MibDefinitions;

/**
 * Polls the software version of every component of a component group and keeps it as the
 * component's version range.
 */
public final class EntityModelSensor extends ManagedModel implements ChannelSource2, StatusRequestHandler
{
  private final ComponentGroup group;
  private final PollingController poller;
  private final Map ranges = new HashMap();
  private PhysicalComponent[] components = new PhysicalComponent[ 0 ];
  /** The version of the terminal itself, read in its idu context. */
  private Range terminal = new Range();
  private String name;

  public EntityModelSensor( DataSource context, AddressedTarget target, Locatable locatable, ComponentGroup group )
  {
    super( context );

    this.group = group;
    this.poller = new PollingController( this, getDispatcher(), target, locatable );

    addServiceDependencies( group );
    addMonitoredModel( group );
  }


  public final void setName( String name )
  {
    this.name = name;
  }


  public final String getName()
  {
    return name != null ? name : super.getName();
  }


  public final synchronized PhysicalComponent[] getChannels()
  {
    return components.clone();
  }


  /**
   * An empty range until the component's version has been read.
   */
  public final synchronized Range mapChannel( PhysicalComponent component )
  {
    Range range = ( Range ) ranges.get( component );

    return range != null ? range : new Range();
  }


  /**
   * The version ranges read so far, by the components' contexts, and the terminal's under idu (the
   * version a restore is checked against); the inactive range is not read and stays empty.
   */
  public final synchronized RecordIndex getChannelState()
  {
    RecordIndex index = new RecordIndex();

    index.addRecord( new ModelKey( RadioType.forContext( wmt.common.framework.ContextId.idu ), terminal, new Range() ));

    for( int i = 0; i < components.length; i++ )
    {
      index.addRecord( new ModelKey( RadioType.forContext( components[ i ].getPhysicalLocation().getContextId() ), mapChannel( components[ i ] ), new Range() ));
    }
    return index;
  }


  /**
   * Asks for the software version of each component, in the order of the components, then for the
   * terminal's.
   */
  public final void handleStatus( Transaction transaction )
  {
    PhysicalComponent[] list = getChannels();

    for( int i = 0; i < list.length; i++ )
    {
      ContextId context = ContextId.parseName( list[ i ].getPhysicalLocation().getKeyText(), true );

      transaction.addEntry( new WriteRequest( context, MibDefinitions.swDetailsVersion, 255 ));
    }
    transaction.addEntry( new WriteRequest( ContextId.parse( wmt.common.framework.ContextId.idu, true ), MibDefinitions.swDetailsVersion, 255 ));
  }


  /**
   * The values come in the order handleStatus asked for them; a change of any version fires a
   * change, and the first values make the model ready.
   */
  public final void applyValues( Object[] values )
  {
    boolean changed = false;

    synchronized( this )
    {
      for( int i = 0; i < values.length && i < components.length; i++ )
      {
        Version version = new Version((( WriteRequest ) values[ i ] ).getText() );
        Range range = mapChannel( components[ i ] );

        if( !version.equals( range.getVersion() ))
        {
          range = new Range();
          range.setMinBound( version );
          ranges.put( components[ i ], range );
          changed = true;
        }
      }
      if( values.length > components.length )
      {
        Version version = new Version((( WriteRequest ) values[ components.length ] ).getText() );

        if( !version.equals( terminal.getVersion() ))
        {
          terminal = new Range();
          terminal.setMinBound( version );
          changed = true;
        }
      }
    }

    start();

    if( changed )
      fireChange();
  }


  /**
   * Takes the group's components; versions of components no longer there are dropped.
   */
  private synchronized void takeComponents()
  {
    components = group.getPhysicalComponents();
    ranges.keySet().retainAll( java.util.Arrays.asList( components ));
  }


  protected final void initService()
  {
    takeComponents();
    super.initService();
  }


  protected final void onMonitoredModelChange( wmt.common.framework.ModelEvent event )
  {
    takeComponents();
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
