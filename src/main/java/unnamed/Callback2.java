/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback2
{
	void run();
}
