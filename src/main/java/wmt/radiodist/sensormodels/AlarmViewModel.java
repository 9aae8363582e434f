package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntryDataSource;
import unnamed.EnumBase;
import unnamed.ModulationLookup;
import unnamed.PathLicense;
import unnamed.PublisherSource;

import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.sensormodels.ChannelStateSource;

import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

/**
 * Polls the licence-details table of the active licence and keeps the licensed paths: one per
 * row, each with its highest licensed capacity and modulation.
 */
public final class AlarmViewModel extends ManagedModel implements ChannelStateSource
{
  final EntryDataSource dataSource;

  private PathLicense[] paths = new PathLicense[ 0 ];

  public AlarmViewModel( DataSource context, PublisherSource publisher, Locatable locatable )
  {
    super( context );

    dataSource = new EntryDataSource( publisher, locatable, new ObjectDef[] { MibDefinitions.licenseDetailsContextName, MibDefinitions.licenseDetailsMaxCapacity, MibDefinitions.licenseDetailsMaxModulation }, new ModeChangeHandler( this ));
  }


  public final synchronized PathLicense[] getChannelStates()
  {
    return ( PathLicense[] ) paths.clone();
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


  /**
   * Rebuilds the paths once the table is loaded; rows that cannot be read are left out. The first
   * load starts the model and a change of the paths fires a change.
   */
  static void refresh( AlarmViewModel model )
  {
    if( !model.dataSource.isLoaded() )
      return;

    List list = new ArrayList();

    for( int i = 0; i < model.dataSource.getCount(); i++ )
    {
      try
      {
        ModulationType modulation = ModulationLookup.forIndex((( Number ) model.dataSource.getValue( i, MibDefinitions.licenseDetailsMaxModulation )).intValue() );
        CapacityType path = ( CapacityType ) EnumBase.forEncoding( CapacityType.class, (( Number ) model.dataSource.getValue( i, MibDefinitions.licenseDetailsMaxCapacity )).intValue() );

        list.add( new PathLicense( path, modulation ));
      }
      catch( Exception e )
      {
        e.printStackTrace();
      }
    }

    PathLicense[] read = ( PathLicense[] ) list.toArray( new PathLicense[ list.size() ] );
    boolean changed;

    synchronized( model )
    {
      changed = !java.util.Arrays.equals( read, model.paths );
      model.paths = read;
    }

    model.start();

    if( changed )
      model.fireChange();
  }
}
