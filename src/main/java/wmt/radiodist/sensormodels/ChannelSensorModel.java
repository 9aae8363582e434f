package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.EntryDataSource;
import unnamed.PublisherSource;
import unnamed.SlotStatus;
import unnamed.StatusLevel;
import unnamed.StatusTextProvider;
import unnamed.IduDevicePage;

import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.PhysicalLocation;
import wmt.common.sensormodels.PhysicalModelProvider;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Polls the slot table of the terminal and gives each slot of the terminal type a status: a ready
 * slot has started, a failed one has failed, and any other (empty, not ready) is skipped.
 */
public final class ChannelSensorModel extends ManagedModel implements PhysicalModelProvider
{
  final EntryDataSource dataSource;
  private final IduDevicePage terminalType;
  private final Map levels = new HashMap();
  private String name;

  public ChannelSensorModel( DataSource context, IduDevicePage terminalType, PublisherSource publisher, Locatable locatable, StatusTextProvider labels )
  {
    super( context );

    this.terminalType = terminalType;
    dataSource = new EntryDataSource( publisher, locatable, new ObjectDef[] { MibDefinitions.slotConfigStatus }, new RefreshDataListener( this ));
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
   * A slot not read yet counts as skipped.
   */
  public final synchronized StatusLevel getLocationModel( PhysicalLocation location )
  {
    StatusLevel level = ( StatusLevel ) levels.get( location );

    return level != null ? level : StatusLevel.SKIPPED;
  }


  protected final void onRateChanged( int rate )
  {
    dataSource.setRate( getRate() );
  }


  protected final void onEnabledChanged( boolean enabled )
  {
    dataSource.setEnabled( enabled );
  }


  protected final void doStart()
  {
    dataSource.start();
  }


  protected final void doStop()
  {
    dataSource.stop();
  }


  private static StatusLevel levelOf( SlotStatus status )
  {
    if( status == SlotStatus.READY )
      return StatusLevel.STARTED;

    if( status == SlotStatus.FAILED )
      return StatusLevel.FAILED;

    return StatusLevel.SKIPPED;
  }


  /**
   * Rows of the slot table follow the slots of the terminal type. The first load starts the model
   * and a changed status fires a change.
   */
  static void updateLevels( ChannelSensorModel model )
  {
    if( !model.dataSource.isLoaded() )
      return;

    PhysicalLocation[] slots = model.terminalType.getDisplay().getTopology().getSlots();
    boolean changed = false;

    synchronized( model )
    {
      for( int i = 0; i < slots.length && i < model.dataSource.getCount(); i++ )
      {
        StatusLevel level;

        try
        {
          level = levelOf( SlotStatus.fromValue((( Number ) model.dataSource.getValue( i, MibDefinitions.slotConfigStatus )).intValue() ));
        }
        catch( Exception e )
        {
          level = StatusLevel.SKIPPED;
        }

        if( model.levels.put( slots[ i ], level ) != level )
          changed = true;
      }
    }

    model.start();

    if( changed )
      model.fireChange();
  }
}
