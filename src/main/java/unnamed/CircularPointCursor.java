/*
 * Walks a list of Points as a ring: every read takes the index modulo the list size, so next and
 * previous wrap past the ends, and toList gives the list rotated to start at the cursor. The copy
 * constructor shares the same list object, so edits made through one cursor are seen by the other.
 * An empty list makes any modulo here throw ArithmeticException.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

final class CircularPointCursor
{
    private final List points;
    private int index;

    public CircularPointCursor(CircularPointCursor source)
    {
        points = source.points;
        index = source.index;
    }

    public CircularPointCursor(List points)
    {
        this.points = points;
        index = 0;
    }

    public final void retreat() {
        // Adding size before subtracting keeps the result non-negative: from 0 on five points this
        // gives 4.
        index = ((index + points.size() - 1) % points.size());
    }

    public final void removeCurrent() {
        points.remove(index % points.size());
    }

    public final void insert(List items) {
        points.addAll(index % points.size(), items);
    }

    public final Point current() {
        return (Point)points.get(index % points.size());
    }

    public final Point next() {
        return (Point)points.get(((index + 1) % points.size()));
    }

    public final Point previous() {
        return (Point)points.get(((index + points.size() - 1) % points.size()));
    }

    public final void advance() {
        // The index grows without wrapping, so hasMore turns false after size steps while reads
        // still wrap.
        index += 1;
    }

    public final boolean hasMore() {
        return index < points.size();
    }

    public final List toList() {
        List rotated = new ArrayList();
        for (int value = 0; value < points.size(); value++)
        {
            rotated.add(points.get((index + value) % points.size()));
        }
        return rotated;
    }
}
