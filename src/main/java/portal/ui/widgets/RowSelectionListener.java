/*
 * Keeps selectedRowValue in step with the table: the column-1 value of the selected row is
 * published, while no selection or a selection of the last row clears both.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener
  implements ListSelectionListener
{
  RowSelectionListener(RowTablePanel panel)
  {
    this.panel = panel;
  }

  public final void valueChanged(ListSelectionEvent event)
  {
    // The upper bound is rowCount - 1, so with 4 rows only rows 0 to 2 count; choosing row 3
    // clears the selection and the value.
    if ((this.panel.table.getSelectedRow() < 0) || (this.panel.table.getSelectedRow() >= this.panel.tableModel.getRowCount() - 1))
    {
      this.panel.table.clearSelection();
      this.panel.selectedRowValue.clear(); } else {
      this.panel.selectedRowValue.matches(this.panel.tableModel.getValueAt(this.panel.table.getSelectedRow(), 1));
    }
  }

  private RowTablePanel panel;
}
