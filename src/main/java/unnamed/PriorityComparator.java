/*
 * Orders segments by position, larger positions first. The order is reversed when the first
 * segment is flipped: positions 3 and 5 give 5 - 3 = 2, or -2 if the first is flipped.
 */
package unnamed;

import java.util.Comparator;

final class PriorityComparator implements Comparator {

    PriorityComparator(SegmentPanel panel) {
    }

    public final int compare(Object obj, Object obj1) {
        Segment first = (Segment) obj;
        Segment second = (Segment) obj1;
        int i = second.getPosition() - first.getPosition();
        if (first.isFlipped())
            return -i;
        else
            return i;
    }
}
