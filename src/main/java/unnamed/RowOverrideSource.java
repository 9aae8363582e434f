package unnamed;

import portal.publishers.Column;
import portal.publishers.RowMap;

/**
 * Gives the other cells of a row that change when one column is edited to a value, or null when
 * none do.
 */
public interface RowOverrideSource
{
  RowMap getRowOverride(Column column, Object value);
}
