/*
 * Inserts the row editor's current value after the table's selected row, only while canAdd's value
 * is FALSE. The list is copied, changed, shown in the table model, written back to the rows source
 * and the new row selected. getSources lists the three publishers the action reads.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

final class InsertRowAction
  implements PublisherRunnable
{
  InsertRowAction(RowTablePanel panel)
  {
    this.panel = panel;
  }

  public final void run() {
    if (!((Boolean)this.panel.canAdd.getValue()).booleanValue())
    {
      int i = this.panel.table.getSelectedRow();
      // A fresh ArrayList is built so the source's own collection is not changed in place.
      List list = new ArrayList((Collection)this.panel.rows.getValue());
      // With no or an out-of-range selection the insert goes at the end: for 3 rows i becomes 2
      // and the value lands at index 3; for an empty list i is -1 and it lands at 0.
      if ((i < 0) || (i >= list.size())) {
        i = list.size() - 1;
      }
      list.add(i + 1, this.panel.selectedValue.getValue());
      int j = i + 1;
      // The table model is updated before the rows source, and the selection last, once the new
      // row exists.
      this.panel.tableModel.setRows(list);
      this.panel.rows.matches(list);

      this.panel.table.getSelectionModel().setSelectionInterval(j, j);
    }
  }

  public final PublishedValue2[] getSources()
  {
    return new PublishedValue2[] { this.panel.rows, this.panel.selectedValue, this.panel.canAdd };
  }

  private RowTablePanel panel;
}
