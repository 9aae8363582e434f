package unnamed;

import portal.publishers.RowMap;

/**
 * Works out an int for a table row, such as the limit or score a cell editor uses for it.
 */
public interface IndexResolver {

	int resolveIndex(RowMap row);
}
