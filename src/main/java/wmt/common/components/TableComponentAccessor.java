package wmt.common.components;

/**
 * Accesses the cells for an enclosing AbstractTableComponent
 */
final class TableComponentAccessor
 implements CellAccessor {
  /**
   * Provides table cell contents for the view.
   */
  private AbstractTableComponent source;

  /**
   * Constructor.
   * @param source delegate.
   */
  TableComponentAccessor(AbstractTableComponent source) {
    this.source = source;
  }

  /**
   * Delegates the operation.
   * Returns the value of a particular cell as an object.
   * @param row     row of the cell.
   * @param column  column of the cell.
   * @return  the object, or null if the cell is empty.
   */
  public Object getValueAt(int row, int column) {
    return this.source.computeCellValue(row, column);
  }
  /**
   * Ignores the value and asks the source to refresh.
   *
   * @param value  the Object with which to update the cell
   * @param row    row of the cell
   * @param column column of the cell
   */
  public void setValueAt(Object value, int row, int column) {
    // The value, row and column are ignored; an edit only triggers a refresh of the source.
    this.source.refresh();
  }

  /**
   * Indicates that every cell is editable.
   * @param row    row of the cell
   * @param column column of the cell
   * @return true
   */
  public boolean isCellEditable(int row, int column) {
    // Editability can still be refused by HiddenRowTableModel, which also needs the superclass to
    // agree.
    return true;
  }
}
