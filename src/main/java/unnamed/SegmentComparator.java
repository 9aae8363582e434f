/*
 * Orders segments by the x coordinate of their points, reversed when the first of the pair is
 * flipped. Ties are broken by comparing the segments' partners the same way. Any exception, such
 * as a missing partner, prints its stack trace and makes the pair compare equal.
 */
package unnamed;

import java.util.Comparator;

final class SegmentComparator implements Comparator {

    SegmentComparator(SegmentPanel panel) {
    }

    private int compareSegments(Segment first, Segment second) {
        try {
            int i;
            if ((i = compareByPosition(first, second)) != 0)
                return i;
            // For a tie at x 10, unflipped partners at x 4 and x 7 give i = -3. The result is -3
            // if the first segment and its partner differ in flip, and 3 if they match.
            i = compareByPosition(first.getPartner(), second.getPartner());
            if (first.isFlipped() != first.getPartner().isFlipped())
                return i;
            return -i;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    private static int compareByPosition(Segment first, Segment second) {
        int i = first.getPoint().x - second.getPoint().x;
        if (first.isFlipped())
            return -i;
        else
            return i;
    }

    public final int compare(Object obj, Object obj1) {
        Segment first = (Segment) obj;
        Segment second = (Segment) obj1;
        return compareSegments(first, second);
    }
}
