/*
 * Formats IntHolder values as their toString plus a fixed suffix; for example, a holder printing
 * "5" with suffix "%" gives "5%", and other values are appended unchanged. Parsing returns the
 * input string as is without moving the ParsePosition, so Format.parseObject(String) reports a
 * ParseException.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

final class SuffixFormat2 extends Format {

    private String suffix;

    public SuffixFormat2(MultilinkSettingsPanel panel, final String suffix) {
        this.suffix = suffix;
    }

    public final Object parseObject(final String s, final ParsePosition parsePosition) {
        return s;
    }

    public final StringBuffer format(final Object value, final StringBuffer output, final FieldPosition position) {
        if (value instanceof IntHolder) {
            IntHolder holder = (IntHolder) value;
            final String suffix = this.suffix;

            return output.append((new StringBuffer()).append(holder.toString()).append(suffix).toString());
        } else {
            return output.append(value);
        }
    }
}
