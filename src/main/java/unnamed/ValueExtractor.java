/*
 * Maps one row of a RowMap to a single value.
 */
package unnamed;

public interface ValueExtractor {
  Object extract(portal.publishers.RowMap row);
}
