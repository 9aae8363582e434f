package unnamed;

import java.util.Iterator;

/**
 * Hands out an iterator over its items, such as the fields of a comma-separated line.
 */
public interface ItemIterable {

	Iterator iterator();
}
