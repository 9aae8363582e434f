package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.DecimalRange;
import unnamed.Pair;
import unnamed.Refreshable3;

/**
 * Writes the receive range of the pair (its first) to the view's receive frequency row as a
 * two-line string, or "?" while the range is not known.
 */
final class RxRangeCallback implements Refreshable3
{
    private final LinkPluginConfigView view;
    private final Pair ranges;

    RxRangeCallback(LinkPluginConfigView view, Pair ranges)
    {
        this.view = view;
        this.ranges = ranges;
    }

    public final void getSources()
    {
        ValueSource2 range = (ValueSource2) ranges._x;
        if (range.isEditable() && range.getValue() != null)
        {
            view.rowBuilder.rxFreqArea.setText(((DecimalRange) range.getValue()).get2LineDisplayString());
        }
        else
        {
            view.rowBuilder.rxFreqArea.setText("?");
        }
    }
}
