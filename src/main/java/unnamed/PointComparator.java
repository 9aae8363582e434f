/*
 * Orders Points by x, then by y when x is equal; for example (1, 9) sorts before (2, 0), and (1,
 * 2) before (1, 3).
 */
package unnamed;

import java.awt.Point;
import java.util.Comparator;

final class PointComparator implements Comparator {
    PointComparator(ConnectionListPanel container) {
    }

    public final int compare(Object obj, Object obj1) {
        Point first = (Point) obj;
        Point second = (Point) obj1;
        return first.x == second.x ? first.y - second.y : first.x - second.x;
    }
}
