package portal.config.ethernet.ce;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TableCellRef;

/**
 * Opens the popup editor on the table cell whose action button was pressed.
 */
final class ModelUpdater implements ActionListener {
   private final CeEditPopup popup;

   ModelUpdater(CeEditPopup popup) {
      this.popup = popup;
   }

   public final void actionPerformed(ActionEvent event) {
      this.popup.editRow = this.popup.table.getEditingRow();
      this.popup.editColumn = this.popup.table.getEditingColumn();
      this.popup.currentItem = new TableCellRef(this.popup.editRow, this.popup.editColumn, this.popup.table);
      CeEditPopup.showPopup(this.popup);
   }
}
