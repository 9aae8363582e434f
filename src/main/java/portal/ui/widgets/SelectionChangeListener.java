/*
 * Change listener that stores the tabbed pane's selected index under the widget's tab key whenever
 * both the index source and the key are set. With no selection, the stored index is -1.
 */
package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.ValueHolder3;

final class SelectionChangeListener implements ChangeListener {

   private TabbedPanelWidget owner;

   SelectionChangeListener(final TabbedPanelWidget widget) {
      this.owner = widget;
   }

   public final void stateChanged(ChangeEvent event) {
      if (owner.tabIndexSource != null)
         if (owner.tabKey != null)
            owner.tabIndexSource.putInt(owner.tabKey, 
                                     ValueHolder3.boxInt(owner.tabbedPane.getSelectedIndex()));
   }
}
