package wmt.common.components;

/**
 * Exposes the rows a <code>ChannelTableModel</code> stored in its table as a read-only
 * <code>CellAccessor</code>.
 */
final class ReadOnlyModelAdapter
 implements CellAccessor {
  /** The wrapped model. */
  private ChannelTableModel delegate;

  ReadOnlyModelAdapter(ChannelTableModel delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the value stored for the cell.
   */
  public Object getValueAt(int row, int column) {
    return delegate.table.getCellValue(row, column);
  }

  /**
   * Ignored: the table only shows what the model stored.
   */
  public void setValueAt(Object value, int row, int column) {
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
