/*
 * Single-row, always-editable table backed by a column-to-value map. Row indexes are ignored, so
 * every read and write hits the same row. It reports no errors, is neither visible nor active, and
 * ignores attached listeners.
 */
package portal.publishers;

import unnamed.Refreshable3;

/**
 * Constructs a table using a map.
 */
final class SimpleTable implements Table {
  private final Column[] columns;
  private final ValueMap map = new ValueMap();

  public SimpleTable(Column[] column) {
    this.columns = column;
  }

  public final Object getValue(int rowIndex, Column column) {
    return (map.get(column));
  }

  public final Column[] getColumns() {
    return columns;
  }

  /**
   * Always reports success; writing a column twice keeps the last value.
   */
  public final boolean setValue(int rowIndex, Column column, Object value) {
    map.put(column, value);
    return true;
  }

  public final int getRowCount() {
    return 1;
  }

  public final ErrorList getState() {
    return ErrorList.EMPTY;
  }

  public final boolean isEditable() {
    return true;
  }

  public final boolean isVisible() {
    return false;
  }

  public final void attach(Refreshable3 listener) {
  }

  public final boolean isActive() {
    return false;
  }

  public final void detach(Refreshable3 listener) {
  }
}
