package unnamed;

import java.util.Comparator;

final class SegmentComparator implements Comparator {

    SegmentComparator(SegmentPanel panel) {
    }

    private int compareSegments(Segment swt, Segment swt1) {
        try {
            int i;
            if ((i = compareByPosition(swt, swt1)) != 0)
                return i;
            i = compareByPosition(swt.getPartner(), swt1.getPartner());
            if (swt.isFlipped() != swt.getPartner().isFlipped())
                return i;
            return -i;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    private static int compareByPosition(Segment swt, Segment swt1) {
        int i = swt.getPoint().x - swt1.getPoint().x;
        if (swt.isFlipped())
            return -i;
        else
            return i;
    }

    public final int compare(Object obj, Object obj1) {
        Segment swt = (Segment) obj;
        Segment swt1 = (Segment) obj1;
        return compareSegments(swt, swt1);
    }
}
