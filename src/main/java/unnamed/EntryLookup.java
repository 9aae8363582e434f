/*
 * An interface for finding the rows of a RowMap by column key and value.
 */
package unnamed;

/**
 * Looks up the rows that belong to a column key and a value.
 */
public interface EntryLookup {
  portal.publishers.RowMap lookup(portal.publishers.Column key, Object value);
}
