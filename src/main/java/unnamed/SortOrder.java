/*
 * Comparator with an ascending flag, where setAscending returns a SortOrder for the requested
 * direction.
 */
package unnamed;

import java.util.Comparator;

public interface SortOrder extends Comparator
{
	boolean isAscending();

	SortOrder setAscending(boolean flag);
}
