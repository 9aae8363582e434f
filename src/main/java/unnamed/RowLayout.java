package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lays components out in rows of a fixed height and columns, each added with Bounds giving its
 * column (x), row (y) and size. A column is as wide as its widest component; rows and columns are
 * separated by the gap.
 */
public final class RowLayout implements LayoutManager2 {
    private final int rowHeight;
    private final int gap;
    private final Map constraints = new HashMap();

    public RowLayout(int rowHeight, int gap) {
        this.rowHeight = rowHeight;
        this.gap = gap;
    }

    public final void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof Bounds)
            constraints.put(comp, constraint);
    }

    public final void addLayoutComponent(String name, Component comp) {
    }

    public final void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /** The left edge of each column, relative to the insets; one more entry gives the total width. */
    private int[] columnStarts() {
        int columns = 0;
        for (Iterator it = constraints.values().iterator(); it.hasNext();)
            columns = Math.max(columns, ((Bounds) it.next()).x + 1);
        int[] widths = new int[columns];
        for (Iterator it = constraints.values().iterator(); it.hasNext();) {
            Bounds b = (Bounds) it.next();
            widths[b.x] = Math.max(widths[b.x], b.width);
        }
        int[] starts = new int[columns + 1];
        for (int i = 0; i < columns; i++)
            starts[i + 1] = starts[i] + widths[i] + gap;
        return starts;
    }

    public final void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int[] starts = columnStarts();
        for (Iterator it = constraints.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Bounds b = (Bounds) entry.getValue();
            ((Component) entry.getKey()).setBounds(insets.left + starts[b.x], insets.top + b.y * (rowHeight + gap), b.width, b.height);
        }
    }

    public final Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int[] starts = columnStarts();
        int height = 0;
        for (Iterator it = constraints.values().iterator(); it.hasNext();) {
            Bounds b = (Bounds) it.next();
            height = Math.max(height, b.y * (rowHeight + gap) + b.height);
        }
        return new Dimension(insets.left + insets.right + starts[starts.length - 1], insets.top + insets.bottom + height);
    }

    public final Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public final Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public final float getLayoutAlignmentX(Container target) {
        return 0f;
    }

    public final float getLayoutAlignmentY(Container target) {
        return 0f;
    }

    public final void invalidateLayout(Container target) {
    }
}
