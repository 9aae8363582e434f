/*
 * Converts a single table row into an arbitrary object.
 */
package unnamed;

import portal.publishers.RowMap;

public interface RowConverter {
   Object convert(RowMap row);
}
