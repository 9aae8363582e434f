package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

/**
 * One column of a table seen as a list: row values are read and written through the table, and
 * the whole column is published as a list.
 */
public class RowList2 implements IndexedSource, ValueSource2 {
  private final Table table;
  private final Column column;

  public RowList2(Table table, Column column) {
    this.table = table;
    this.column = column;
  }

  public final Object getValue(int row) {
    return table.getValue(row, column);
  }

  public final boolean setValue(int row, Object value) {
    return table.setValue(row, column, value);
  }

  public final int getRowCount() {
    return table.getRowCount();
  }

  /** The column's values in row order. */
  public final List getValues() {
    List values = new ArrayList();
    int count = table.getRowCount();
    for(int i = 0; i < count; i++)
      values.add(table.getValue(i, column));
    return values;
  }

  public final Object getValue() {
    return getValues();
  }

  /**
   * Writes a list into the column row by row; true when every row took its value. A list of
   * another length than the table is refused.
   */
  public final boolean matches(Object value) {
    if(!(value instanceof List))
      return false;
    List values = (List)value;
    if(values.size() != table.getRowCount())
      return false;
    boolean all = true;
    for(int i = 0; i < values.size(); i++)
      if(!table.setValue(i, column, values.get(i)))
        all = false;
    return all;
  }

  public final boolean isEditable() {
    return table.isEditable();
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
}
