/*
 * Refresh callback that calls refresh on its list editor panel.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class RefreshAction implements Refreshable3 {

   private ListEditorPanel owner;

   RefreshAction(final ListEditorPanel panel) {
      this.owner = panel;
   }

   public final void getSources() {
      owner.refresh();
   }
}
