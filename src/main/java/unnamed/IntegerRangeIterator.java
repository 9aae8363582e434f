/*
 * Iterates the integers from the set's _min to _max inclusive; for example, _min 3 and _max 5 give
 * 3, 4 and 5.
 */
package unnamed;

import java.util.Iterator;

final class IntegerRangeIterator
    implements Iterator
{
    private ValueSet range;
    IntegerRangeIterator(ValueSet valueset)
    {
        range = valueset;
        currentIndex = null;
    }

    public final void remove()
    {
    }

    public final boolean hasNext()
    {
        // Before the first next call, the set's own validity decides whether the range is empty.
        if(currentIndex == null)
            return range.isValid();
        return currentIndex.intValue() < range._max;
    }

    public final Object next()
    {
        // The first call starts at _min, and each later call adds one.
        if(currentIndex == null)
            currentIndex = ValueHolder3.boxInt(range._min);
        else
            currentIndex = ValueHolder3.boxInt(currentIndex.intValue() + 1);
        return currentIndex;
    }

    private Integer currentIndex;
}
