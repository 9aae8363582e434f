/*
 * On any named event, activates the owner ModelWrapper's listeners; the event itself is not read.
 */
package unnamed;

final class ActionHandler7
  implements EventHandler, StateListener
{

  ActionHandler7( ModelWrapper modelwrapper ) {
  	owner = modelwrapper;
  	
}
  
	public final void handle( NamedEvent namedevent ) {
		owner.listeners.notifyListeners();
  }

	/** The wrapper's fetch has ended: handled as any other event. */
	public final void onEvent( NamedEvent namedevent ) {
		handle( namedevent );
	}
	
	private ModelWrapper owner;

}
