/*
 * Refresh callback that reads a pair from its source and shows it on the widget's label. The text
 * comes from the composer in the second element and the icon from the first. With no value, the
 * label keeps its last text and icon.
 */
package portal.ui.widgets;

import javax.swing.Icon;

import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.Refreshable3;
import unnamed.StringComposer;

final class IconLabelUpdater implements Refreshable3 {

   private ValueSource2 value;

   private IconLabelWidget target;

   IconLabelUpdater(final IconLabelWidget widget, final ValueSource2 source) {
      this.target = widget;
      this.value = source;
   }

   public final void getSources() {
      if (value.hasValue()) {
         final Pair value = (Pair) this.value.getValue();
         target.label.setText(((StringComposer) value._y).join());
         target.label.setIcon((Icon) value._x);
      }
   }
}
