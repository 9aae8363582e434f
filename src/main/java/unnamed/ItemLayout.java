/*
 * Places TwinRange items vertically within a LayoutBounds, spreading them evenly between its top
 * and bottom in the order TwinRangeComparator gives. Sorting is lazy: add and markUnsorted clear
 * the flag, and the next getYPosition sorts again.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemLayout {
    private final List items = new ArrayList();
    private final LayoutBounds bounds;
    private final Point offset = new Point();
    private boolean sorted;
    private boolean compact;

    public ItemLayout(LayoutBounds bounds) {
        this.bounds = bounds;
    }

    public final void add(TwinRange obj) {
        items.add(obj);
        sorted = false;
    }

    public final void markUnsorted() {
        sorted = false;
    }

    public final int compareLevel(ItemLayout obj) {
        return bounds.getLevel() - obj.bounds.getLevel();
    }

    public final int getYPosition(TwinRange obj) {
        if (! sorted) {
            Collections.sort(items, new TwinRangeComparator());
            sorted = true;
        }
        assert items.contains(obj);
        int index = items.indexOf(obj);
        // Zero-start items sit two pixels above the bounds' location, shifted by offset.y.
        if (obj.hasZeroStart() )
            return bounds.getLocation().y + offset.y - 2;
        else {
            // With top 0, bottom 100 and three items, index 1 gives 100*2/4 = 50, or 46 when
            // compact. With assertions off, an item missing from the list has index -1 and lands
            // on the top.
            int loc = bounds.getTop() + (bounds.getBottom() - bounds.getTop()) * (index + 1) / (items.size() + 1);
            return compact ? loc - 4 : loc;
        }
    }

    public final boolean isVisible() {
        return bounds.isVisible();
    }

    public final void setCompact() {
        compact = true;
    }

    public final Point getOrigin() {
        Point pt = bounds.getLocation();
        return new Point(pt.x + offset.x, bounds.getTop() + 7);
    }

    public final void setOffsetX(int newX) {
        // Only movable bounds take a horizontal offset. The shift followed by halving stores twice
        // the value, as setOffsetY also does: 5 becomes 20/2 = 10.
        if (bounds.isMovable() )
            offset.x = (newX << 2) / 2;
    }

    public final void setOffsetY(int newY) {
        offset.y = (newY << 2) / 2;
    }
}
