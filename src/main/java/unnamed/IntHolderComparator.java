/*
 * Orders IntHolder values by their own compareTo. Both arguments must be IntHolders, or the casts
 * throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class IntHolderComparator
    implements Comparator
{
    IntHolderComparator(IntHolderSorter sorter)
    {
        super();
    }

    public final int compare(Object obj, Object obj1)
    {
        IntHolder value = (IntHolder)obj;
        return value.compareTo((IntHolder)obj1);
    }
}
