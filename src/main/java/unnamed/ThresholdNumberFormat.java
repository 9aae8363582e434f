/*
 * Number format that shows any value below a threshold as "<" followed by the threshold. A
 * DecimalFormat built from the given pattern formats every value. With pattern "0.0" and threshold
 * 0.1, 0.03 prints as "<0.1" and 2.5 prints as "2.5". Long values go through the double path.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public final class ThresholdNumberFormat
   extends NumberFormat
{

   private DecimalFormat decimalFormat;
   private double threshold;

   public ThresholdNumberFormat(String pattern, double threshold)
   {
      decimalFormat = new DecimalFormat(pattern);
      this.threshold = threshold;
   }

   public final StringBuffer format(
      double number,
      StringBuffer toAppendTo,
      FieldPosition position)
   {
      if (number < threshold)
      {
         toAppendTo.append('<');
         // The field end is moved one place to cover the added "<".
         position.setEndIndex(position.getEndIndex() + 1);
         number = threshold;
      }

      return decimalFormat.format(
         number,
         toAppendTo,
         position);
   }

   public final StringBuffer format(
      long number,
      StringBuffer toAppendTo,
      FieldPosition pos)
   {
      return format((double)number, toAppendTo, pos);
   }

   public final Number parse(String source, ParsePosition parsePosition)
   {
      return null;
   }

}
