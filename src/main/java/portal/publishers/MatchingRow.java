package portal.publishers;

import java.util.Arrays;

import unnamed.Refreshable3;

/**
 * The row of a table whose key column holds the given key, seen as a one-row table with the given
 * columns; it has no row while no row matches.
 */
public final class MatchingRow extends ChannelMap {
  private final Table table;
  private final Column keyColumn;
  private final Object key;
  private final Column[] columns;

  public MatchingRow(Table table, Column keyColumn, Object key, Column[] columns) {
    this.table = table;
    this.keyColumn = keyColumn;
    this.key = key;
    this.columns = columns;
  }

  public final Object getKey() {
    return key;
  }

  /** Index of the matching row in the table, or -1. */
  final int findRow() {
    if(!table.isEditable())
      return -1;
    int count = table.getRowCount();
    for(int i = 0; i < count; i++)
      if(key.equals(table.getValue(i, keyColumn)))
        return i;
    return -1;
  }

  public final ValueSource2 getChannelNumber() {
    return new ConstantValue(key);
  }

  public final Object getValue(Column column) {
    int row = findRow();
    return row < 0 ? null : table.getValue(row, column);
  }

  public final boolean setValue(Column column, Object value) {
    int row = findRow();
    return row >= 0 && table.setValue(row, column, value);
  }

  /** The key that selects the row, as an index row gives its index. */
  public final ValueSource2 getSource() {
    return getChannelNumber();
  }

  public final Column[] getColumns() {
    return columns;
  }

  public final Object getValue(int rowIndex, Column column) {
    return rowIndex == 0 ? getValue(column) : null;
  }

  public final boolean setValue(int rowIndex, Column column, Object value) {
    return rowIndex == 0 && setValue(column, value);
  }

  public final int getRowCount() {
    return findRow() < 0 ? 0 : 1;
  }

  public final boolean isEditable() {
    return findRow() >= 0;
  }

  public final boolean isVisible() {
    return table.isVisible();
  }

  public final ErrorList getState() {
    return table.getState();
  }

  public final void attach(Refreshable3 listener) {
    table.attach(listener);
  }

  public final void detach(Refreshable3 listener) {
    table.detach(listener);
  }

  public final boolean isActive() {
    return table.isActive();
  }

  public String getDescription() {
    return new StringBuffer().append("MatchingRow ").append(keyColumn).append("=").append(key).toString();
  }

  public Object[] getChildren() {
    return new Object[] { table, Arrays.asList(columns) };
  }
}
