package portal.publishers;

import unnamed.Refreshable3;

/**
 * A table whose cells are written as requests, the outcome reaching one of two callbacks later.
 */
public interface ChangeableTable extends Table {
  boolean setValueAsync(int row, Column column, Object value, Refreshable3 respond, Refreshable3 failure);

  /** Sends a cell write, as setValueAsync. */
  default boolean submit(int row, Column column, Object value, Refreshable3 respond, Refreshable3 failure) {
    return setValueAsync(row, column, value, respond, failure);
  }
}
