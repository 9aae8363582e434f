/*
 * Action listener that asks its list editor panel, through ListEditorPanel.removeSelectedRow, to
 * remove the selected row on every action event.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler implements ActionListener {

   private ListEditorPanel owner;

   ActionHandler(final ListEditorPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ListEditorPanel.removeSelectedRow(owner);
   }
}
