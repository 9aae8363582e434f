/*
 * Reacts to an add-row action on a list editor: it stops editing, appends a fixed value when the
 * editor's data source is a Sequence, then selects the last row of that source.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.Sequence;

final class AddRowActionListener
  implements ActionListener
{
  AddRowActionListener(ListEditorPanel panel, Object value)
  {
    this.owner = panel;
    this.value = value;
  }

  public final void actionPerformed(ActionEvent event)
  {
    this.owner.stopEditing();
    if ((this.owner.dataSource instanceof Sequence)) {
      ((Sequence)this.owner.dataSource).append(this.value);
    }
    // The index is rowCount - 1, so an append that leaves 5 rows selects row 4; when nothing was
    // appended, the existing last row is selected instead.
    int rows=this.owner.dataSource.getRowCount() - 1;
    this.owner.table.getSelectionModel().setSelectionInterval(rows, rows);
  }

  private Object value;
  private ListEditorPanel owner;
}
