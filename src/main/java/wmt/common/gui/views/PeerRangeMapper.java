package wmt.common.gui.views;

import unnamed.Pair;
import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * The transmit range of the peer that PEER_RANGE selects: the second of the pair that the range
 * evaluator gives for the peer's scope.
 */
final class PeerRangeMapper implements ValueEvaluator
{
    private final ValueEvaluator rangeEvaluator;

    /**
     * The view argument is accepted but not kept.
     */
    PeerRangeMapper(LinkPluginConfigView linkpluginconfigview, ValueEvaluator rangeEvaluator)
    {
        this.rangeEvaluator = rangeEvaluator;
    }

    public final Object evaluate(Scope scope)
    {
        return ((Pair) rangeEvaluator.evaluate(scope))._y;
    }
}
