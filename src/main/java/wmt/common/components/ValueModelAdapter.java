package wmt.common.components;

/** 
 * A wrapper for an <code>AddressTableModel</code> that exposes
 * its cell access as a <code>CellAccessor</code>.
 * The first column is read-only.
 */
final class ValueModelAdapter
 implements CellAccessor {
  /** The wrapped model. */
  private AddressTableModel delegate;

  /**
   * Constructor.
   * @param delegate the model being wrapped.
   */
  ValueModelAdapter(AddressTableModel delegate) {
    this.delegate = delegate;
  }

  /**
   * Delegates the operation.
   * Returns the value of a particular cell as an object.
   * @param row     row of the cell.
   * @param column  column of the cell.
   * @return  the object, or null if the cell is empty.
   */
  public Object getValueAt(int row, int column) {
    // Reads through getCellValue, not through a getValueAt on the delegate.
    return delegate.getValueAt2(row, column);
  }

  /**
   * Delegates the operation.
   * @param value  the Object with which to update the cell
   * @param row    row of the cell
   * @param column column of the cell
   */
  public void setValueAt(Object value, int row, int column) {
    delegate.setValueAt(value, row, column);
  }

  /**
   * Indicates whether the desired cell may be edited.
   * @param row    row of the cell
   * @param column column of the cell
   * @return true unless the cell is in the first column
   */
  public boolean isCellEditable(int row, int column) {
    // Only column 0 is fixed; the row is never consulted.
    return (column != 0);
  }
}
