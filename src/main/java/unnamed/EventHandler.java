/*
 * Callback contract that receives each NamedEvent through a single handle method.
 */
package unnamed;

public interface EventHandler
{
	void handle(NamedEvent event);
}
