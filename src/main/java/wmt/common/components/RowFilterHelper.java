package wmt.common.components;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ContextValidator;
import unnamed.Expression;
import unnamed.GatedSelectionModel;

/**
 * Default TableView implementation: binds a CellAccessor to a
 * table model that can hide rows, and keeps a selection model.
 */
final class RowFilterHelper
  implements TableView {
  /**
   * The table model clients bind to JTable instances.
   */
  private HiddenRowTableModel model =
    new HiddenRowTableModel(this);

  /**
   * The selection model of the table.
   */
  private final ListSelectionModel selectionModel =
      new GatedSelectionModel();
  /**
   * The source of the cell values.
   */
  CellAccessor    delegate;
  /**
   * Indices of rows that are hidden.
   */
  TreeSet hiddenRows = new TreeSet();

  /**
   * Constructor.
   * @param delegate source of the table contents.
   */
  public RowFilterHelper(CellAccessor delegate) {
    ContextValidator.requireNonNull(delegate);
    this.delegate = delegate;
  }

  /**
   * Gets the table model a JTable is expected to be bound to.
   * @return the table model.
   */
  public final TableModel getTableModel() {
    assert (model != null);
    return model;
  }

  /**
   * Determines whether a given row is valid.
   * @param index row to check.
   * @return the model's answer for the given index.
   */
  public final boolean isRowValid(int index) {
    return this.model.isRowValid(index);
  }

  /**
   * Returns the expression for the given index.
   * @param index the index.
   * @return the expression of the model at that index.
   */
  public final Expression getRow(int index) {
    return this.model.getRow(index);
  }

  /**
   * Adds an entry to the table model; the third model argument
   * tells whether an expression was given.
   * @param labelText   the label
   * @param enabled    whether the entry is editable.
   * @param controller the expression, may be null.
   */
  public final void addRow(
      String labelText,
      boolean enabled,
      Expression controller) {
    this.model.addRow(labelText,
        enabled,
        (controller != null),
        controller);
  }

  /**
   * Adds a row of values.
   * @param values to show.
   */
  public final void setRowValues(Object[] values) {
    this.model.setRowValues(values);
  }

  /**
   * Removes all rows.
   */
  public final void clearRows() {
    this.model.clearRows();
  }

  /**
   * Resets the table model.
   */
  public final void reset() {
    this.model.reset();
  }

  /**
   * Reloads the table model, as reset.
   */
  public final void reload() {
    reset();
  }

  /**
   * @return the number of rows the table shows.
   */
  public final int getRowCount() {
    return this.model.getRowCount();
  }

  /**
   * Checks that the given cell exists.
   * @param row    row of the cell.
   * @param column column of the cell.
   * @exception IndexOutOfBoundsException
   * when the row or column is out of range
   */
  public final void setCellSize(int row, int column) {
    try {
      ContextValidator.requireInRange(row, 0,
          model.getRowCount() - 1);
      ContextValidator.requireInRange(column, 0,
          model.getColumnCount() - 1);
    }
    catch (IllegalArgumentException e) {
      // A range failure is reported as IndexOutOfBoundsException, matching table index errors.
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Tells the table to re-render itself, keeping the selection.
   */
  public final void refresh() {
    java.util.Set savedSelection = new HashSet();
    // When nothing is selected, min and max are both -1, so the loop body runs once for -1 and
    // finds it unselected.
    for(int selectionIndex = this.selectionModel.getMinSelectionIndex();
        selectionIndex <= this.selectionModel.getMaxSelectionIndex();
        selectionIndex++) {
      if(this.selectionModel.isSelectedIndex(selectionIndex)) {
        // Selection is saved as delegate rows so it survives the data change.
        savedSelection.add(new Integer(this.model.toModelRow(
          selectionIndex)));
      }
    }
    this.model.fireTableDataChanged();
    // The saved indices are delegate rows; they are turned back into view rows when put back.
    this.restoreSelection(savedSelection);
  }

  /**
   * Restores the selection by selecting the view row of every shown delegate row in the given set.
   */
  private void restoreSelection(java.util.Set selection) {
    this.selectionModel.clearSelection();
    Iterator selected = selection.iterator();
    while(selected.hasNext()) {
      Integer delegateRow = (Integer)selected.next();
      if(this.hiddenRows.contains(delegateRow)) {
        continue;
      }
      int toSelect = delegateRow.intValue()
          - this.hiddenRows.headSet(delegateRow).size();
      this.selectionModel.addSelectionInterval(
          toSelect, toSelect);
    }
  }

  /**
   * Returns the value of the given cell of the table model.
   * @param row    row of the cell.
   * @param column column of the cell.
   * @return the cell value
   */
  public final Object getCellValue(int row, int column) {
    return this.model.getCellValue(row, column);
  }

  // =======================
  // Selection Model Methods
  // =======================

  /**
   * Returns the selection model of the table.
   * @return selectionModel.
   */
  public final ListSelectionModel getSelectionModel() {
    return this.selectionModel;
  }

  /**
   * Returns the first selected row, translated to the delegate's rows.
   * @return the translated index of the first selected row.
   */
  public final int getSelectedRow() {
    // With no selection, -1 is passed and toModelRow returns -1.
    return this.model.toModelRow(this.selectionModel.getMinSelectionIndex());
  }

  /**
   * Selects exactly the given row.
   * @param rowIndex to select.
   */
  public final void selectRow(int rowIndex) {
    this.selectionModel.setSelectionInterval(
      rowIndex, rowIndex);
  }
}
