/*
 * Sorts TwinRange values into four groups. First come matching sides with the first side active.
 * Next come non-matching sides with the active-side flag set, then non-matching sides without it.
 * Last come matching sides whose first side is not active.
 */
package unnamed;

import java.util.Comparator;

public final class TwinRangeComparator implements Comparator
{
    public int compare(Object lhs, Object rhs)
    {
        TwinRange first = (TwinRange) lhs;
        TwinRange second = (TwinRange) rhs;

        if (first.sidesMatch() && second.sidesMatch())
        {
            if (first.firstActive())
            {
                if (second.firstActive())
                {
                    // In the first group, spans ascend by compareSpan; in the last group, the
                    // order is reversed.
                    return first.compareSpan( second );
                }
                else
                {
                    return -1;
                }
            }
            else
            {
                if (second.firstActive())
                {
                    return 1;
                }
                else
                {
                    return second.compareSpan( first );
                }
            }
        }
        else if (first.sidesMatch())
        {
            if (first.firstActive())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        else if (second.sidesMatch())
        {
            if (second.firstActive())
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
        else if (first.activeSideFlag())
        {
            if (second.activeSideFlag())
            {
                // Flagged ranges sort by descending minValue and unflagged ones by ascending
                // minValue. Minimums 2 and 5 put 5 first when flagged and 2 first when not.
                return second.minValue() - first.minValue();
            }
            else
            {
                return -1;
            }
        }
        else if (second.activeSideFlag())
        {
            return 1;
        }

        return first.minValue() - second.minValue();
    }
}
