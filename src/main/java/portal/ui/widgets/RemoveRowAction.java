/*
 * Removes the selected row's value from a copy of the row list, shows and publishes the shorter
 * list, and moves the selection to the same index or to the new last row. getSources lists the two
 * publishers it reads.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

final class RemoveRowAction
  implements PublisherRunnable
{
  RemoveRowAction(RowTablePanel panel)
  {
    this.panel = panel;
  }

  public final void run() {
    List list = new ArrayList((Collection)this.panel.rows.getValue());
    int i = this.panel.table.getSelectedRow();
    // List.remove(Object) drops only the first element equal to the selected value, and nothing
    // when none matches.
    list.remove(this.panel.selectedRowValue.getValue());

    // Example: of 3 rows with row 2 selected, 2 remain and j is 1; with row 0 selected j stays 0.
    int j = Math.min(list.size() - 1, i);
    this.panel.tableModel.setRows(list);
    this.panel.rows.matches(list);

    this.panel.table.getSelectionModel().setSelectionInterval(j, j);
  }

  public final PublishedValue2[] getSources()
  {
    return new PublishedValue2[] { this.panel.rows, this.panel.selectedRowValue };
  }

  private RowTablePanel panel;
}
