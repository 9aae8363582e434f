package portal.publishers;

/**
 * An editor interface that exposes whether table cells are editable.
 */
public interface RowEditor {
  /**
   * Checks if a cell in the table is editable.
   *
   * @param rowIndex the table row index
   * @param column   the column
   * @return whether the selected cell is editable
   */
  public boolean isEditable(int rowIndex, Column column);

  /**
   * Edits the specified cell.
   *
   * @param rowIndex   the row index
   * @param column     the column
   */
  public void editCell(int rowIndex, Column column);
}
