package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

/**
 * Joins a primary and a secondary row into the pair shown for one column.
 */
public interface RowJoiner
{
  Pair join(Column kind, ValueTable primary, ValueTable secondary, ValueSource2 viz);
}
