/*
 * On any named event, activates the owner ModelWrapper's listeners; the event itself is not read.
 */
package unnamed;

final class ActionHandler7
  implements EventHandler
{

  ActionHandler7( ModelWrapper modelwrapper ) {
  	owner = modelwrapper;
  	
}
  
	public final void handle( NamedEvent namedevent ) {
		owner.listeners.activate();
  }
	
	private ModelWrapper owner;

}
