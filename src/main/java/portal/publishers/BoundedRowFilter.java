package portal.publishers;

import unnamed.IntHolder;

final class BoundedRowFilter extends DerivedTable implements RowEditor {
  private final RowEditor filter;

  public BoundedRowFilter(final PublishedTable3 filter, final ValueSource2 rowFilter) {
    super(filter, rowFilter);
    this.filter = filter;
  }

  /**
   * Rows at or past the index held by the filter value are never editable. Rows before it follow
   * the wrapped editor. If either operand is not editable, no cell is.
   */
  @Override
  public boolean isEditable(int rowIndex, Column column) {
    if (this.right.isEditable() && super.left.isEditable()) {
      int filterIndex = ((IntHolder) this.right.getValue()).intValue();
      return rowIndex >= filterIndex ? false : this.filter.isEditable(rowIndex, column);
    } else {
      return false;
    }
  }

  @Override
  public void editCell(int rowIndex, Column column) {
    if (this.right.isEditable() && super.left.isEditable()) {
      int filterIndex = ((IntHolder) this.right.getValue()).intValue();
      // Edits are forwarded only for rows before the filter index. Other rows are ignored.
      if (rowIndex < filterIndex) {
        this.filter.editCell(rowIndex, column);
      }

    }
  }
}
