/*
 * Comparator with an ascending flag, where setAscending returns a SortOrder for the requested
 * direction.
 */
package unnamed;

import java.util.Comparator;

import portal.publishers.RowMap;

public interface SortOrder extends Comparator<RowMap>
{
	boolean isAscending();

	SortOrder setAscending(boolean flag);
}
