package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.Refreshable3;

/**
 * Writes the transmit range of the pair (its second) to the view's transmit frequency row, as the
 * row's own two-line updater does.
 */
final class TxRangeCallback implements Refreshable3
{
    private final LinkPluginConfigView view;
    private final Pair ranges;

    TxRangeCallback(LinkPluginConfigView view, Pair ranges)
    {
        this.view = view;
        this.ranges = ranges;
    }

    public final void getSources()
    {
        new TwoLineDisplayUpdater(view.rowBuilder, (ValueSource2) ranges._y).getSources();
    }
}
