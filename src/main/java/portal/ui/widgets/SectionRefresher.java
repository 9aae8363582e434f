/*
 * Refresh callback that has TabbedPanelWidget rebuild the tabs of its owning widget.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class SectionRefresher implements Refreshable3 {

   private TabbedPanelWidget owner;

   SectionRefresher(final TabbedPanelWidget widget) {
      this.owner = widget;
   }

   public final void getSources() {
      TabbedPanelWidget.rebuildTabs(owner);
   }
}
