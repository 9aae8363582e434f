package wmt.common.gui.views;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

import unnamed.DecimalRange;
import unnamed.IntHolder;
import unnamed.Pair;
import unnamed.Scope;
import unnamed.ValueEvaluator;

import syviza.definition.MibDefinitions;

/**
 * The frequency ranges a path's two ends may lie at, as a pair of publishers, the receive range
 * first: each end lies at the other end's frequency moved by the Tx/Rx spacing, which runs from
 * the RF unit's minimum to its maximum spacing (spacings given as negative values run the other
 * way).
 */
final class TxRxRangeEvaluator implements ValueEvaluator
{
    /**
     * The view argument is accepted but not kept.
     */
    TxRxRangeEvaluator(LinkPluginConfigView linkpluginconfigview)
    {
    }

    public final Object evaluate(Scope scope)
    {
        return ranges(scope);
    }

    /**
     * The receive range lies below the transmit frequency by the spacing, the transmit range above
     * the receive frequency.
     */
    static Pair ranges(Scope scope)
    {
        ValueSource2 rx = scope.withWrapper().queryFirst(MibDefinitions.rfConfigFreqRx);
        ValueSource2 tx = scope.withWrapper().queryFirst(MibDefinitions.rfConfigFreqTx);
        ValueSource2 min = scope.withWrapper().queryFirst(MibDefinitions.rfConfigTxRxSpacingMin);
        ValueSource2 max = scope.withWrapper().queryFirst(MibDefinitions.rfConfigTxRxSpacingMax);
        return Pair.create(new FunctionPublisher(new SpacedRange(tx, min, max, false), tx, min, max), new FunctionPublisher(new SpacedRange(rx, min, max, true), rx, min, max));
    }

    /** One end's range: the other end's frequency plus (above) or minus (below) the spacing bounds. */
    private static final class SpacedRange implements Evaluator2
    {
        private final ValueSource2 frequency;
        private final ValueSource2 min;
        private final ValueSource2 max;
        private final boolean above;

        SpacedRange(ValueSource2 frequency, ValueSource2 min, ValueSource2 max, boolean above)
        {
            this.frequency = frequency;
            this.min = min;
            this.max = max;
            this.above = above;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            IntHolder base = (IntHolder) frequency.getValue();
            IntHolder low = (IntHolder) min.getValue();
            IntHolder high = (IntHolder) max.getValue();
            if (base == null || low == null || high == null)
            {
                return null;
            }
            // Negative spacings run the other way: their bounds are the negated maximum and minimum.
            if (high.compareTo(IntHolder.ZERO) < 0)
            {
                IntHolder negatedLow = high.negate();
                high = low.negate();
                low = negatedLow;
            }
            if (above)
            {
                return new DecimalRange(base.add(low).bigDecimalValue(), base.add(high).bigDecimalValue());
            }
            return new DecimalRange(base.subtract(high).bigDecimalValue(), base.subtract(low).bigDecimalValue());
        }
    }
}
