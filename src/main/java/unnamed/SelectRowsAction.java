/*
 * Deletes the rows selected in the view from the values table, then moves the selection to a
 * suitable row; getSources names that table as its one dependency.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;
import portal.publishers.TableUtil;

/**
 * Action removing the selected rows from the given table.
 */
final class SelectRowsAction
  implements PublisherRunnable
{
  private final Callback table;
  private final MutableTable selection;

  private Controller owner;

  /**
   * Create action with the given owner.
   */
  public SelectRowsAction(Controller owner, MutableTable values, Callback table)
  {
    this.owner = owner;
    this.selection = values;
    this.table = table;
  }

  public PublishedValue2[] getSources()
  {
    return new PublishedValue2[]{ this.selection };
  }

  public void run()
  {
    int[] rows = this.table.getTable().getSelectedRows();
    if (rows.length == 0)
    {
      return;
    }

    // The row to focus is found before removal, while the view indices still match the table.
    RowMap focusedRow = this.owner.findFocusRow(rows, this.selection);

    List rowsToRemove = new ArrayList();
    for (int i = 0; i < rows.length; i++)
    {
      int index = rows[i];

      // With a header row the view is one row ahead of the model: view rows 1 and 3 remove model
      // rows 0 and 2.
      rowsToRemove.add(ValueHolder3.boxInt(this.owner.settings.hasHeaderRow ? index - 1 : index));
    }

    TableUtil.removeIndices(this.selection, rowsToRemove);

    // A focus row found earlier is reselected; otherwise, if the single removed row was at or past
    // the new end, the new last row is selected: removing index 4 of 5 rows leaves 4, and 4 >= 4,
    // so row 3 is selected.
    if (focusedRow != null)
    {
      this.table.select(focusedRow);
    }
    else if ((this.selection.getRowCount() > 0) &&
      (rowsToRemove.size() == 1) &&
      (((Integer)rowsToRemove.get(0)).intValue() >= this.selection.getRowCount()))
    {
      focusedRow = new RowMap(this.selection, this.selection.getRowCount() - 1);

      this.table.select(focusedRow);
    }

    Callback tableRef = this.table;
  }
}
