/*
 * Builds, for one scope, a root publisher and two publishers derived from it through
 * SwitchPublisher. Each switch chooses, keyed on rootPublisher, between a live FunctionPublisher
 * over the slot protection manager and a constant: ConstantValue.empty for the selected state and
 * an empty TreeSet for the sorted states. Helper functions receive this model and reach its
 * context through lookupState and computeSelected.
 */
package unnamed;

import java.util.TreeSet;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedTable2;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionState;
import wmt.common.framework.ContextSide;

/**
 * A model for protection port states of a scope.
 */
public final
class PortStateModel 
{

  /**
   * A model for protection port states of a scope.
   * @param scope context in which the model is active
   */
  public PortStateModel( Scope scope )
  {
    // A single manager instance for the scope feeds all the publishers and helpers built below.
    final SlotProtectionManager protectionManager =
      SlotProtectionManager.getInstance( scope );
    // context is set before the publishers are created, since the helpers they receive read it
    // through lookupState.
    context = scope.getContext().getId();
    
         
    rootPublisher = new FunctionPublisher( new ObjectBinding( scope),
        new RootFunction( this ) );
    
    new SwitchPublisher( rootPublisher,
        new FunctionPublisher( new OwnerValueSupplier( this, protectionManager ),
          protectionManager ), 
      new ConstantValue( ContextId.invalid, (byte) 0  ) );
    
    // The selected state is recomputed from the manager's published table, with
    // BooleanChangeListener attached to that computation.
    selectedPublisher = new SwitchPublisher( rootPublisher, 
        new FunctionPublisher(  
              new ValueSource2[] { new PublishedTable2( protectionManager )},
              new SelectedFunction( this,  protectionManager ),
              new BooleanChangeListener( this, protectionManager ) ),
                ConstantValue.empty );

    // The fallback TreeSet gives consumers an empty sorted collection rather than null.
    sortedPublisher = new SwitchPublisher( rootPublisher,
        new FunctionPublisher( new PublishedTable2( protectionManager ),
          new SortedFunction( this, protectionManager ) ),
        new ConstantValue(  
              new TreeSet(),
              (byte) 0 ));
  }
  
  final ProtectionInfo lookupState( 
      SlotProtectionManager protectionManager )
  {
    // The lookup always uses the first side of the model's context.
    return protectionManager.getProtectionInfoByChild2( context.withSide( ContextSide.A ) );
  }
  
  /**
   * Returns selected state.
   * @return publisher for selected state
   */
  public final ValueSource2 getSelectedPublisher()
  {
    return selectedPublisher;
  }
  
  /**
   * Returns the root publisher.
   * @return root publisher
   */
  public final ValueSource2 getRootPublisher()
  {
    return rootPublisher;
  }
  
  /**
   * Returns sorted protection port states.
   * @return publisher for sorted protection port states
   */
  public final ValueSource2 getSortedPublisher()
  {
    return sortedPublisher;
  }

  /**
   * Tells whether the protection info of the model is in the selected state
   * and belongs to the second side of the model's context.
   */
  static Boolean computeSelected( PortStateModel model,
      SlotProtectionManager protectionManager )
  {
    final ProtectionInfo info = model.lookupState( protectionManager );
    // The result is true only when the info found through the first side is in selectedState and
    // its scope is the second side, e.g. a selected info whose scope is the first side gives
    // FALSE.
    return CalendarFormatter.valueOf( info.getState() == ProtectionState.selectedState
      && info.getScope() == model.context.withSide( ContextSide.B ) );
  }
  
  /** Whether the model's pair is protected as the selected state shows it, as computeSelected. */
  static Boolean isProtected( PortStateModel model,
      SlotProtectionManager protectionManager )
  {
    return computeSelected( model, protectionManager );
  }

  final ContextId context;
  private final ValueSource2 selectedPublisher;
  private final ValueSource2 sortedPublisher;
  private final ValueSource2 rootPublisher;
}
