/*
 * Text supplier that returns the widget's text while the startup gate reports available, and null
 * before that.
 */
package portal.ui.widgets;

import unnamed.StartupGate;
import unnamed.TextSupplier;

final class NameSupplier implements TextSupplier {

   private StartupGate condition;
   private TextLabelWidget widget;

   NameSupplier(final TextLabelWidget widget, final StartupGate gate) {
      this.widget = widget;
      this.condition = gate;
   }

   public final String getText() {
      return condition.isAvailable() ? widget.text : null;
   }
}
