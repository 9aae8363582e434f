package portal.publishers;

import unnamed.Refreshable3;

/**
 * Table that reads and writes another table with the row index shifted by an offset.
 * The row count reported is capped by the limit and by the rows remaining after the offset.
 */
public final class OffsetTable implements Table {
  private final Table table;
  private final int offset;
  private final int maxRows;

  /**
   * The limit parameter caps the row count reported.
   */
  public OffsetTable(final Table table, final int offset, final int limit) {
    this.table = table;
    this.offset = offset;
    this.maxRows = limit;
  }

  /**
   * Row indexes are shifted by the offset. For example, with offset 5, row 0 reads row 5 of the
   * wrapped table. No bounds check is made here.
   */
  public Object getValue(int rowIndex, Column column) {
    return this.table.getValue(rowIndex + this.offset, column);
  }

  public Column[] getColumns() {
    return this.table.getColumns();
  }

  public boolean setValue(int rowIndex, Column column, Object value) {
    return this.table.setValue(rowIndex + this.offset, column, value);
  }

  public int getRowCount() {
    return Math.min(this.maxRows, Math.max(0, this.table.getRowCount() - this.offset));
  }

  public ErrorList getState() {
    return this.table.getState();
  }

  public boolean isEditable() {
    return this.table.isEditable();
  }

  public boolean isVisible() {
    return this.table.isVisible();
  }

  public void attach(Refreshable3 listener) {
    this.table.attach(listener);
  }

  public boolean isActive() {
    return this.table.isActive();
  }

  public void detach(Refreshable3 listener) {
    this.table.detach(listener);
  }
}
