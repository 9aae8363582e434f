package unnamed;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Formats the ValueRange of a range spinner as its display text ("3-5" or "4") and reads typed
 * text back as a range within the current one's bounds. A spinner that is not free-form takes
 * only digits and dashes.
 */
final class RangeFormatter extends JFormattedTextField.AbstractFormatter {
   private final RangeSpinnerModel config;

   RangeFormatter(RangeSpinnerModel config) {
      this.config = config;
   }

   public final String valueToString(Object value) {
      return value instanceof ValueRange ? ((ValueRange)value).toDisplayString() : "";
   }

   public final Object stringToValue(String text) throws ParseException {
      JFormattedTextField field = getFormattedTextField();
      Object current = field == null ? null : field.getValue();
      if(!(current instanceof ValueRange)) {
         throw new ParseException(text, 0);
      }
      String trimmed = text == null ? "" : text.trim();
      if(!config.isFreeForm()) {
         for(int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if(!Character.isDigit(c) && c != '-') {
               throw new ParseException(text, i);
            }
         }
      }
      try {
         return ((ValueRange)current).parseRange(trimmed);
      } catch(IllegalArgumentException e) {
         throw new ParseException(text, 0);
      }
   }
}
