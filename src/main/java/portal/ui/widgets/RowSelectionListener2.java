/*
 * Selection listener that first lets the editor panel adjust its selection. It then reports the
 * item behind the selected row, taken from the data source, to the panel's observable.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener2 implements ListSelectionListener {

   private ListEditorPanel owner;

   RowSelectionListener2(final ListEditorPanel panel) {
      this.owner = panel;
   }

   public final void valueChanged(ListSelectionEvent event) {
      owner.ensureSelection();

      final int selectedRow = owner.table.getSelectedRow();

      if (owner.dataSource != null)
         if (owner.dataSource.hasValue())
            if (selectedRow >= 0 && selectedRow < owner.dataSource.size())
               owner.observable.select(owner.dataSource.get(selectedRow));
   }
}
