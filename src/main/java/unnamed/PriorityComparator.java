package unnamed;

import java.util.Comparator;

final class PriorityComparator implements Comparator {

    PriorityComparator(SegmentPanel panel) {
    }

    public final int compare(Object obj, Object obj1) {
        Segment swt = (Segment) obj;
        Segment swt1 = (Segment) obj1;
        int i = swt1.getPosition() - swt.getPosition();
        if (swt.isFlipped())
            return -i;
        else
            return i;
    }
}
