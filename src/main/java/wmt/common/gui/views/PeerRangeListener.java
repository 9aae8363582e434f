package wmt.common.gui.views;

import unnamed.ValueEvaluator;

/**
 * Made by a link view for a peer whose transmit range comes from the peer's PEER_RANGE. It keeps
 * the view and the range evaluator it is given; nothing in the view reads it back.
 */
final class PeerRangeListener
{
    private final LinkPluginConfigView view;
    private final ValueEvaluator rangeEvaluator;

    PeerRangeListener(LinkPluginConfigView view, ValueEvaluator rangeEvaluator)
    {
        this.view = view;
        this.rangeEvaluator = rangeEvaluator;
    }
}
