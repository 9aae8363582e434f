/*
 * Converts text to IntHolder values and back, and rejects any integer larger than the maximum
 * currently held by the supplied ValueHolder3.
 */
package unnamed;

import javax.swing.JFormattedTextField;

public final class IntegerFormatter extends JFormattedTextField.AbstractFormatter {
   private final ValueHolder3 maxProvider;

   public IntegerFormatter(ValueHolder3 maxProvider) {
      this.maxProvider = maxProvider;
   }

   public final Object stringToValue(String text) {
      try {
         int parsed;
         // The maximum is read again on every call. Both non-numeric text and values above it give
         // null instead of throwing: with a maximum of 10, "12" gives null and "7" gives
         // IntHolder(7).
         if((parsed = Integer.parseInt(text)) > ((Integer)this.maxProvider.getValue()).intValue()) {
            return null;
         } else {
            return new IntHolder(parsed);
         }
      } catch (NumberFormatException e) {
         return null;
      }
   }

   public final String valueToString(Object value) {
      // Any value that is not an IntHolder, null included, goes through string concatenation, so
      // null shows as "null".
      return value instanceof IntHolder?"" + ((IntHolder)value).intValue():"" + value;
   }
}
