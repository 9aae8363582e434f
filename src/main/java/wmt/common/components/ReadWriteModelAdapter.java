package wmt.common.components;

/**
 * Exposes the cells of a <code>RouteEditorModel</code> as a <code>CellAccessor</code>: values are
 * read and written through the model.
 */
final class ReadWriteModelAdapter
 implements CellAccessor {
  /** The wrapped model. */
  private RouteEditorModel delegate;

  ReadWriteModelAdapter(RouteEditorModel delegate) {
    this.delegate = delegate;
  }

  public Object getValueAt(int row, int column) {
    return delegate.getCellValue(row, column);
  }

  public void setValueAt(Object value, int row, int column) {
    delegate.setValueAt(value, row, column);
  }

  public boolean isCellEditable(int row, int column) {
    // Editability is left to the table, which refuses the rows added as not editable.
    return true;
  }
}
