/*
 * An observable, indexed list of items with a count and start and end indexes.
 */
package unnamed;

import java.awt.font.FontRenderContext;

import portal.publishers.Observable;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.RotatedHeader;

public interface ItemSource extends Observable
{
    Object getItem(int index);

    /** The number of items, as getCount. */
    default int getItemCount()
    {
        return getCount();
    }

    int getStartIndex();

    /** The index after the last item: the start index plus the count. */
    default int getEndIndex()
    {
        return getStartIndex() + getCount();
    }

    /**
     * The number of items of a plain list. A CountedValueSource counts in its own unit (a block
     * history: the block length in milliseconds) and gives getItemCount and getEndIndex itself.
     */
    int getCount();

    /** How far the items reach now, as getEndIndex: a timeline shows that many. */
    default int current()
    {
        return getEndIndex();
    }

    /** The index of the first item, as getStartIndex. */
    default int getStart()
    {
        return getStartIndex();
    }

    /** The index after the last item, as getEndIndex. */
    default int getEnd()
    {
        return getEndIndex();
    }

    default int getMin()
    {
        return getStartIndex();
    }

    default int getMax()
    {
        return getEndIndex();
    }

    /** The item at the index, as getItem. */
    default Object itemAt(int index)
    {
        return getItem(index);
    }

    default Object get(int index)
    {
        return getItem(index);
    }

    default Object getValueAt(int index)
    {
        return getItem(index);
    }

    /**
     * The header that the side bar of a chart over these items shows: a band at its top with the
     * source's display name, as long as that name in the side bar's font and a margin each end.
     */
    default RotatedHeader getModel()
    {
        String name = toString();
        double length = PortalLookAndFeel.getMarkerFont()
            .getStringBounds(name, new FontRenderContext(null, true, true)).getWidth();
        return new RotatedHeader(name, 0, (int) Math.ceil(length) + 8);
    }
}
