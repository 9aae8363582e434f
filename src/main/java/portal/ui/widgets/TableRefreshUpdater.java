/*
 * Reloads the table model from the row source, or with an empty list while that source is
 * unavailable, then applies the same selection rule as RowSelectionListener.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

final class TableRefreshUpdater
  implements Refreshable3
{
  TableRefreshUpdater(RowTablePanel panel)
  {
    this.owner = panel;
  }

  public final void getSources() {
    if (this.owner.rows.isEditable()) {
      this.owner.tableModel.setRows((List)this.owner.rows.getValue());
    } else {
      this.owner.tableModel.setRows(new ArrayList());
    }
    // Reloading can shrink the list, so the old index is checked again: with 2 rows only row 0
    // stays selected, and a kept row republishes its column-1 value.
    if ((this.owner.table.getSelectedRow() < 0) || (this.owner.table.getSelectedRow() >= this.owner.tableModel.getRowCount() - 1))
    {
      this.owner.table.clearSelection();
      this.owner.selectedRowValue.clear(); } else {
      this.owner.selectedRowValue.matches(this.owner.tableModel.getValueAt(this.owner.table.getSelectedRow(), 1));
    }
  }

  private RowTablePanel owner;
}
