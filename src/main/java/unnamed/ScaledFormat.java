/*
 * Wraps a Format to convert between stored and displayed IntHolder values. Formatting divides by
 * scale before delegating, and parsing multiplies the delegate's result by scale. Example with
 * scale 100: stored 250 displays as 2.5, and parsing 2.5 stores 250.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class ScaledFormat extends Format {
    private final double scale;
    private final Format delegate;

    public ScaledFormat(double scale, Format delegate) {
        this.scale = scale;
        this.delegate = delegate;
    }

    public final Object parseObject(String source, ParsePosition pos) {
        return ((IntHolder) this.delegate.parseObject(source, pos)).multiply(new IntHolder(this.scale));
    }

    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return this.delegate.format(((IntHolder) obj).divide(new IntHolder(this.scale)), toAppendTo, pos);
    }
}
