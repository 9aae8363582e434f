/*
 * Computes a range from several value sources. When the range value passes IntHolder.inRange with
 * bounds 5725 and 5850, the upper end of the maximum range is capped at a limit; otherwise
 * subtractMax removes an amount from the maximum.
 */
package unnamed;

import java.math.BigDecimal;

final class RangeComputer implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 rangeValue;
    private portal.publishers.ValueSource2 maxValue;
    private portal.publishers.ValueSource2 limitValue;
    private portal.publishers.ValueSource2 useLimit;
    private portal.publishers.ValueSource2 alternateLimit;
    private portal.publishers.ValueSource2 subtractValue;

    RangeComputer(portal.publishers.ValueSource2 rangeValue, portal.publishers.ValueSource2 maxValue, portal.publishers.ValueSource2 limitValue, portal.publishers.ValueSource2 useLimit, portal.publishers.ValueSource2 alternateLimit, portal.publishers.ValueSource2 subtractValue) {
        this.rangeValue = rangeValue;
        this.maxValue = maxValue;
        this.limitValue = limitValue;
        this.useLimit = useLimit;
        this.alternateLimit = alternateLimit;
        this.subtractValue = subtractValue;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] args) {
        if (IntHolder.inRange((IntHolder) rangeValue.getValue(), new IntHolder(5725.0), new IntHolder(5850.0))) {
            RangeValue maximum = (RangeValue) maxValue.getValue();
            BigDecimal limit = ((IntHolder) limitValue.getValue()).bigDecimalValue();
            // A true flag makes the alternate limit replace the normal one; a null flag fails on
            // unboxing.
            if ((Boolean) useLimit.getValue()) {
                limit = ((IntHolder) alternateLimit.getValue()).bigDecimalValue();
            }
            // The minimum is kept and the maximum becomes the smaller of it and the limit; for a
            // maximum range 0 to 30, a limit of 23 gives 0 to 23, while a limit of 40 leaves 0 to
            // 30.
            return new RangeValue(maximum.getMin(), maximum.getMax().min(limit));
        } else {
            return ((RangeValue) maxValue.getValue()).subtractMax(((IntHolder) subtractValue.getValue()).bigDecimalValue());
        }
    }
}
