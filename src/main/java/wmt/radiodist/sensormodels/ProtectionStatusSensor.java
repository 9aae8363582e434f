package wmt.radiodist.sensormodels;

import unnamed.OperationKind;
import unnamed.DependentComponent;
import unnamed.PublisherSource;
import unnamed.Refreshable3;
import unnamed.SyncWorker;

import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.sensormodels.ValueConfigurableService;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Polls the manual protection settings of the terminal: the transmitter put online, the receive
 * source and the path transmitter put online, each as the operation it selects.
 */
public final class ProtectionStatusSensor extends ValueConfigurableService
{
  private final SyncWorker binding;

  public ProtectionStatusSensor( DataSource context, DependentComponent protectionInfo, PublisherSource publisher, Locatable locatable )
  {
    super( context, protectionInfo );

    binding = new SyncWorker( publisher, locatable, new ObjectDef[] {
                                MibDefinitions.protFaultManualTxOnline,
                                MibDefinitions.protFaultManualRxSource,
                                MibDefinitions.protFaultManualPathTxOnline }, new ValuesListener( this ));
  }


  protected final void onRateChanged( int rate )
  {
    binding.setRate( rate );
  }


  protected final void onEnabledChanged( boolean enabled )
  {
    binding.setEnabled( enabled );
  }


  protected final void doStart()
  {
    binding.start();
  }


  protected final void doStop()
  {
    binding.stop();
  }


  /**
   * The operation a polled setting selects; null when the setting is not read or selects none,
   * or unknown, which leaves the value as it was.
   */
  private OperationKind read( ObjectDef type )
  {
    Object value = binding.getValue( type );

    if( !( value instanceof Number ))
      return null;

    try
    {
      OperationKind kind = OperationKind.forIndex((( Number ) value ).intValue() );

      return kind == OperationKind.NONE ? null : kind;
    }
    catch( IllegalArgumentException e )
    {
      return null;
    }
  }


  /**
   * Takes the three settings once read; the first values make the model ready and a changed value
   * fires a change.
   */
  final void refreshValues()
  {
    if( !binding.isLoaded() )
      return;

    OperationKind first = read( MibDefinitions.protFaultManualTxOnline );
    OperationKind second = read( MibDefinitions.protFaultManualRxSource );
    OperationKind third = read( MibDefinitions.protFaultManualPathTxOnline );

    if( first != null )
      setFirstValue( first );

    if( second != null )
      setSecondValue( second );

    if( third != null )
      setThirdValue( third );

    start();

    if( stopRunning() )
    {
      setChanged( false );
      fireChange();
    }
  }


  /**
   * Binding callback that hands each poll to the sensor.
   */
  private static final class ValuesListener implements Refreshable3
  {
    private final ProtectionStatusSensor owner;

    ValuesListener( ProtectionStatusSensor owner )
    {
      this.owner = owner;
    }

    public final void getSources()
    {
      owner.refreshValues();
    }
  }
}
