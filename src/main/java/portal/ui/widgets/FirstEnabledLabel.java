/*
 * Text supplier that scans its pairs in order and returns the string of the first pair whose
 * Boolean source holds true, or null when none does. For pairs (false,"A"), (true,"B"), (true,"C")
 * it returns "B".
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.TextSupplier;

final class FirstEnabledLabel implements TextSupplier {

   private Pair[] entries;

   FirstEnabledLabel(final TextLabelWidget widget, final Pair[] s) {
      entries = s;
   }

   public final String getText() {
      String result = null;
      final Pair[] entries = this.entries;

      for (int i = 0, j = entries.length; i < j; i++) {
         final Pair current = entries[i];

         if (((ValueSource2) current._x).hasValue()) {
            if (((Boolean) ((ValueSource2) current._x).getValue()).booleanValue()) {
               result = (String) current._y;
               break;
            }
         }
      }

      return result;
   }
}
