package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Aggregate two {@link Interval} into a {@link RangePair}, effectively computing the union of two sets of {@code RangePair}
 * on the first and second column.
 *
 */
public final class IntervalMerger
    implements Handler2
{
    /**
     * Merge out values into a RangePair.
     * @param context {@linkplain EvalContext} to evaluate.
     * @param left Interval to agregate.
     * @param right Interval to agregate.
     * @return the joined ranges of both intervals as a {@link RangePair}.
     */
    public Object combine (final PropertyKey context, final Object left, final Object right) {
        Interval l = (Interval)left;
        Interval r = (Interval)right;

        // true selects the first column's range and false the second; each is joined with the
        // matching range of the other interval.
        DecimalRange c1 = l.getRange(true);
        final DecimalRange c1j = c1.join(r.getRange(true));

        DecimalRange c2 = l.getRange(false);
        final DecimalRange c2j = c2.join(r.getRange(false));

        // Both intervals must be Interval instances; anything else throws ClassCastException.
        return new RangePair (c1j._min, c1j._max,
                      c2j._min, c2j._max);
    }
}
