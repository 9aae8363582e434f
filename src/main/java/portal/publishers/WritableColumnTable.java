package portal.publishers;

import java.util.Iterator;

import unnamed.TransactionManager;

// Writes values into the single writable column of a mutable table, one new row per value.
public final class WritableColumnTable extends RowList2 implements Sequence {
  public WritableColumnTable(MutableTable t) {
    super(t, findWritableColumn(t));
    this.writableColumn = findWritableColumn(t);
    this.table = t;
  }

  /**
   * The table must have exactly one editable column. Zero editable columns, or two or more, throws
   * IllegalArgumentException.
   */
  private static Column findWritableColumn(Table t) {
    Column res = null;
    Column[] columns = t.getColumns();
    int count = columns.length;

    for (int i = 0; i < count; ++i) {
      Column c = columns[i];
      if (c.isEditable()) {
        if (res != null) {
          throw new IllegalArgumentException("Table " + t + " has more than 1 writable columns");
        }

        res = c;
      }
    }

    if (res == null) {
      throw new IllegalArgumentException("Table " + t + " does not have writable column");
    } else {
      return res;
    }
  }

  /**
   * The new row's index is the row count read before the append. For example, with 3 rows the
   * value goes into row 3.
   */
  public final void writeValue(Object value) {
    // The append and the write run inside one transaction, which the finally block closes even
    // when the write throws.
    TransactionManager.beginTransaction();

    try {
      int e = this.table.getRowCount();
      this.table.appendRow();
      this.table.setValue(e, this.writableColumn, value);
    } finally {
      TransactionManager.endTransaction();
    }

  }

  public final void removeRow(int rowIndex) {
    this.table.removeRow(rowIndex);
  }

  /**
   * This returns the table's rowCount(), which can differ from the getRowCount() used in
   * writeValue.
   */
  public final int size() {
    return this.table.rowCount();
  }

  /** Writes the value into a new last row, as writeValue(Object). */
  public final void append(Object value) {
    writeValue(value);
  }

  /** The number of rows, as size(). */
  public final int getCount() {
    return size();
  }

  /** Walks the values of the writable column. */
  public final Iterator iterator() {
    return getValues().iterator();
  }

  private final MutableTable table;
  private Column writableColumn;
}
