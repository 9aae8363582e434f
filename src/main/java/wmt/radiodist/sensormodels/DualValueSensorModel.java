/*
 * Reads the two protConfig context strings through a SyncWorker built with a DottedValue of 1,
 * parses each into an ItemType and exposes them as primary and secondary. refreshValues copies
 * loaded values in; it starts the model on every load and fires a change only when either parsed
 * value differs. Start, stop, rate and enabled changes pass straight to the binding.
 */
package wmt.radiodist.sensormodels;

import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.ItemType;
import unnamed.PairProvider;
import unnamed.PublisherSource;
import unnamed.SyncWorker;

import wmt.common.framework.Locatable;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.DataSource;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class DualValueSensorModel extends ManagedModel implements PairProvider
{
  
  
  public DualValueSensorModel( DataSource sc, PublisherSource publisher, Locatable locatable )
  {
    super( sc );
    
    binding = new SyncWorker( publisher, locatable, new ObjectDef[] { 
                                        MibDefinitions.protConfigPrimaryContext,
                                        MibDefinitions.protConfigSecondaryContext }, new DottedValue( 1 )
                                , new ValueBindingCallback( this ) );
  }
  
  
  
  private SyncWorker binding;

  
  private ItemType  firstValue;
  private ItemType secondValue;

  
  
  protected final void doStart()
  {
    binding.start();
  }
  

  
  protected final void doStop()
  {
    binding.stop();
  }

  
  
  protected final void onRateChanged( int rate )
  {
    binding.setRate( rate );
  }
  

  
  protected final void onEnabledChanged( boolean changed )
  {
    binding.setEnabled( changed );
  }
  

  
  /**
   * Any exception, including a ClassCastException when the value is not a String, yields null, so
   * an unparsable value looks the same as an absent one.
   */
  private static ItemType parseValue( Object value )
  {
    try
    {
      return ItemType.parse((( String ) value ));
    }
    catch( Exception e )
    {
      return null;
    }
  }

  

  public final void refreshValues()
  {
    if( binding.isLoaded() )
    {
      ItemType tmp = parseValue( binding.getValue( MibDefinitions.protConfigPrimaryContext ) );
      ItemType next = parseValue( binding.getValue( MibDefinitions.protConfigSecondaryContext ) );
      
      boolean change = false;
      
      // The comparison is null-safe, so a value going from parsed to unparsable (null) also counts
      // as a change.
      if( !ContextValidator.equalsNullSafe( tmp, firstValue ) )
      {
        firstValue = tmp;
        change = true;
      }
      
      if( !ContextValidator.equalsNullSafe( next, secondValue ) )
      {
        secondValue = next;
        change = true;
      }
      
      // Runs even when nothing changed, so the model starts on the first load.
      start();
      
      if( change )
      {
        fireChange();
      }
    }
    
  }
  
  
  
  private String name;


  public final void setName( String name )
  {
    this.name = name;
  }


  public final String getName()
  {
    return name != null ? name : super.getName();
  }


  public final ItemType getPrimary()
  {
    return firstValue;
  }

  
  
  public final ItemType getSecondary()
  {
    return secondValue;
  }

  
  
  
}
