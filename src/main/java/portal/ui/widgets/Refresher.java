/*
 * Refresh callback that passes its text supplier to the widget's setLabel each time it is
 * refreshed.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;
import unnamed.TextSupplier;

final class Refresher implements Refreshable3 {

   private TextSupplier supplier;

   private TextLabelWidget widget;

   Refresher(final TextLabelWidget widget, final TextSupplier name) {
      this.widget = widget;
      this.supplier = name;
   }

   public final void getSources() {
      widget.setLabel(supplier);
   }
}
