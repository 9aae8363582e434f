package portal.publishers;

/**
 * Allows access to a single row.
 */
public interface RowStore
{
  /**
   * Reads a value from the target column.
   * @param column the target column
   * @return the value at that column if the row is valid, or null if the row is invalid (i.e. no row match)
   */
  Object read(Column column);

  /**
   * Reads a value from the target column.
   * @param column the target column
   * @return the value at that column if the row is valid, or null if the row is invalid.
   */
  Object readEmpty(Column column);

  /**
   * Checks if a specified column value matches the value in the target row.
   * @param column the column
   * @param object the object
   * @return if the value stored in the column matches the specified object
   */
  boolean matches(Column column, Object object);

  /** The value a new, empty row takes in the column, as readEmpty(Column). */
  default Object defaultValue(Column column) {
    return readEmpty(column);
  }
}
