/*
 * Consumer that sends each given TableModelListener a whole-table change event for its model. Any
 * other object causes a ClassCastException.
 */
package portal.ui.widgets;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.Consumer;

final class TableChangeNotifier implements Consumer {

   private RowTableModel model;

   TableChangeNotifier(final RowTableModel v) {
      this.model = v;
   }

   public final void accept(final Object object) {
      ((TableModelListener) object).tableChanged(new TableModelEvent(model));
   }
}
