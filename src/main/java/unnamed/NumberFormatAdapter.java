/*
 * Format that renders any Number through LabelFormatter on its long value, so fractions are
 * truncated. A non-Number throws ClassCastException, and parsing always returns null.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

final class NumberFormatAdapter extends Format {
   public final StringBuffer format(Object value, StringBuffer buffer, FieldPosition position) {
      buffer.append(LabelFormatter.format(((Number)value).longValue(), false));
      return buffer;
   }

   public final Object parseObject(String source, ParsePosition position) {
      return null;
   }
}
