package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The upper bound of the Tx/Rx spacing a frequency may lie at: the maximum spacing, or the
 * negated minimum when the spacings are given as negative values. The base value only takes part
 * as an input that triggers a new evaluation; with either spacing unset there is no bound.
 */
final class SpacingBundleFunction implements Evaluator2
{
    private final ValueSource2 base;
    private final ValueSource2 min;
    private final ValueSource2 max;

    SpacingBundleFunction(ValueSource2 base, ValueSource2 min, ValueSource2 max)
    {
        this.base = base;
        this.min = min;
        this.max = max;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        IntHolder low = (IntHolder) min.getValue();
        IntHolder high = (IntHolder) max.getValue();
        if (low == null || high == null)
        {
            return null;
        }
        // A spacing given as negative values runs the other way: its upper bound is the negated
        // minimum.
        SignMode mode = high.compareTo(IntHolder.ZERO) < 0 ? SignMode.NEGATED : SignMode.PLAIN;
        return PublisherFactory14.upperBound(mode, low, high);
    }
}
