/*
 * Formats a value for display. When the mode is ItemType.NONE it returns the NONE message;
 * otherwise it returns the value's text, with negative IntHolder values shown as their low byte
 * read unsigned.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class StringFormatter implements Evaluator2 {
   private ValueSource2 modeValue;
   private ValueSource2 valueSource;

   StringFormatter(SettingsPanel6 panel, ValueSource2 mode, ValueSource2 value) {
      this.modeValue = mode;
      this.valueSource = value;
   }

   public final Object evaluate(ValueSource2[] values) {
      if (ItemType.NONE.equals(this.modeValue.getValue())) {
         return Messages.NONE.join(new String[0]);
      } else {
         Object theValue;
         if ((theValue = this.valueSource.getValue()) instanceof IntHolder) {
            IntHolder intValue = (IntHolder)theValue;
            // Negative values are shown as unsigned bytes.
            if (intValue.intValue() < 0) {
               // For example, -1 becomes "255" and -56 becomes "200". Only the low eight bits
               // survive, so -257 also gives "255".
               return String.valueOf(255 & intValue.intValue());
            }
         }

         // Non-negative IntHolders and all other value types fall through to toString.
         return this.valueSource.getValue().toString();
      }
   }
}
