/*
 * Evaluates to the slot definition found for the owner circuit and the list held by the source,
 * narrowed to the types of the owner's circuit type. The arguments passed to evaluate are not
 * used. When no definition is found, a default SlotDefinition is returned.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class FilteredTypesProvider implements Evaluator2
{
  FilteredTypesProvider(  CircuitKey owner,
    ValueSource2 source )
  {
     this.owner = owner; 
     this.source = source; 
  }
  
  public final Object evaluate( ValueSource2[] sources )
  {      
    final SlotDefinition slot;
    // The source's value must be a List, or the cast fails.
    if ( ( slot = SlotDefinition.getFor( owner,
      ( List ) source.getValue() ) ) == null )
    {
      return new SlotDefinition();
    }
    
    return slot.filterTypes( owner.definition._circuitType.getTypes() );
  }
    
  private CircuitKey owner; 
  private ValueSource2 source;
}
