/*
 * Refers to one cell of a JTable by row and column, so that a value can be written to it later;
 * after the no-argument constructor the table is null, and setValue then fails.
 */
package unnamed;

import javax.swing.JTable;

public class TableCellRef {

  public TableCellRef(int row, int column, JTable table) {
    this.row = row;
    this.column = column;
    this.table = table;
  }

  public TableCellRef() {
  }

  public final int getColumn() {
    return column;
  }

  public final int getRow() {
    return row;
  }

  public final void setValue(Object value) {
    table.setValueAt(value, row, column);
  }

  private int row;
  private int column;
  private JTable table;
}
