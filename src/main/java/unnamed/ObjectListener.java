package unnamed;

/**
 * Handles a value handed to it, such as the host picked from a menu item.
 */
public interface ObjectListener
{
	void onValue(Object value);
}
