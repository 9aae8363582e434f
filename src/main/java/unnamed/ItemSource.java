/*
 * An observable, indexed list of items with a count and start and end indexes.
 */
package unnamed;

import portal.publishers.Observable;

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
}
