/*
 * Builds a CompositeScalar over a mutable table and extra sources, while addRow, appendRow,
 * removeRow and rowCount go straight to the table itself.
 */
package portal.publishers;

public final class WritableFilteredTable extends CompositeScalar implements MutableTable {
  public WritableFilteredTable(MutableTable table, Observable... sources) {
    super(table, sources);
    this.table = table;
  }

  public void addRow(RowMap values) {
    this.table.addRow(values);
  }

  public void appendRow() {
    this.table.appendRow();
  }

  public void removeRow(int rowIndex) {
    this.table.removeRow(rowIndex);
  }

  public int rowCount() {
    return this.table.rowCount();
  }

  private final MutableTable table;
}
