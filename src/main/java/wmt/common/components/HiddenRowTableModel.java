package wmt.common.components;

import java.util.SortedSet;

import unnamed.OptionTableModel;

/** 
 * A TableModel that reads its cells from the owner's CellAccessor
 * and skips the owner's hidden rows.
 */
final class HiddenRowTableModel
 extends OptionTableModel {
  /**
   * Containing table view.
   */
  private RowFilterHelper owner;

  /**
   * Constructor.
   * @param owner the backing provider.
   */
  HiddenRowTableModel(
      RowFilterHelper owner) {
    super();
    this.owner = owner;
  }

  /** 
   * Translates to the backing model row and applies the delegate accessor.
   */
  public Object getValueAt(int row, int column) {
    // Row translation happens before the delegate sees the index.
    return this.owner.delegate.getValueAt(
      this.toModelRow(row), column);
  }

  public void setValueAt(Object value, int row, int column) {
    this.owner.delegate.setValueAt(
        value, this.toModelRow(row), column);
  }

  /**
   * @return true if both the delegate and the superclass return true.
   */
  public boolean isCellEditable(int rawRow, int column) {
    // Both must agree, so a delegate that always says true still defers to the superclass.
    return (
      this.owner.delegate.isCellEditable(
      this.toModelRow(rawRow),
      column) &&
      super.isCellEditable(rawRow, column));
  }

  /**
   * Original row count minus hidden rows.
   * @return (size of underlying table) - (hidden rows below that size)
   */
  public int getRowCount() {
    int rawRowCount =
        super.getRowCount();
    // Only hidden indices below the row count are subtracted; e.g. 10 rows with {2, 12} hidden
    // gives 9.
    return rawRowCount - this.owner.hiddenRows.headSet(
      new Integer(
        rawRowCount)).size();
  }

  /**
   * Returns Object when the superclass gives no column class.
   * @return the column class, never null
   */
  public Class getColumnClass(int columnIndex) {
    Class underlying = super.getColumnClass(columnIndex);
    if (underlying == null) {
      return Object.class;
    }
    return underlying;
  }

  /** 
   * Translates a visible row index to the delegate's row index
   * by skipping hidden rows.
   * @param childRow the visible row index.
   * @return the delegate's row index.
   */
  public int toModelRow(int childRow) {
    int modelRow = -1;
    int parentRow = 0;
    SortedSet toSkip =
        this.owner.hiddenRows.headSet(
          new Integer(
            super.getRowCount()));
    // Example: with row 1 hidden, view row 1 goes to model row 2, since row 1 is stepped over
    // without counting.
    while(parentRow <= childRow) {
      if (toSkip.contains(
          new Integer(
              modelRow + 1))) {
          // hidden row: skip it without counting
          ++modelRow;
      }
      else {
        ++parentRow;
        ++modelRow;
      }
    }
    return modelRow;
  }
}
