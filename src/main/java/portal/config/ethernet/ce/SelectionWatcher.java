package portal.config.ethernet.ce;

import portal.publishers.OperationScalar;

import unnamed.Refreshable3;

/**
 * While the popup shows, keeps its name field on the entry that the edited value is kept under.
 */
final class SelectionWatcher implements Refreshable3 {
   private final CeEditPopup popup;
   private final OperationScalar selectedEntry;

   SelectionWatcher(CeEditPopup popup, OperationScalar selectedEntry) {
      this.popup = popup;
      this.selectedEntry = selectedEntry;
   }

   public final void getSources() {
      Object name = this.selectedEntry.getValue();
      if (name != null) {
         this.popup.keyHolder.matches(name);
      }
   }
}
