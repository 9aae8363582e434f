package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lays out the panels of a grid in columns and rows. Each component comes with a ComponentBuilder:
 * its index is the column, a set flag starts a new row, and a given component puts it in that
 * component's row. A column is at least the given width wide; the columns that are still
 * resizable share the width left over. Columns and rows are kept apart by the gap.
 */
public final class Scheduler implements LayoutManager2 {
    private final int columnWidth;
    private final int gap;
    private final Map constraints = new HashMap();
    private final Map handles = new HashMap();

    public Scheduler(int columnWidth, int gap) {
        this.columnWidth = columnWidth;
        this.gap = gap;
    }

    /**
     * The handle of the given column, made on first use.
     */
    public final RowHandle rowAt(int column) {
        Integer key = Integer.valueOf(column);
        RowHandle handle = (RowHandle) this.handles.get(key);
        if (handle == null) {
            handle = new RowHandle();
            this.handles.put(key, handle);
        }
        return handle;
    }

    public final void addLayoutComponent(Component component, Object constraint) {
        this.constraints.put(component, constraint instanceof ComponentBuilder ? constraint : new ComponentBuilder(0));
    }

    public final void addLayoutComponent(String name, Component component) {
        this.constraints.put(component, new ComponentBuilder(0));
    }

    public final void removeLayoutComponent(Component component) {
        this.constraints.remove(component);
    }

    /**
     * The row of each visible component, in the container's order.
     */
    private Map assignRows(Container parent) {
        Map rows = new HashMap();
        int row = -1;
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            ComponentBuilder builder = (ComponentBuilder) this.constraints.get(children[i]);
            if (builder == null || !children[i].isVisible()) {
                continue;
            }
            Integer partnerRow = builder.component == null ? null : (Integer) rows.get(builder.component);
            if (partnerRow != null) {
                rows.put(children[i], partnerRow);
            } else {
                if (builder.flag || row < 0) {
                    row++;
                }
                rows.put(children[i], Integer.valueOf(row));
            }
        }
        return rows;
    }

    private int columnCount(Map rows) {
        int count = 0;
        for (Iterator i = rows.keySet().iterator(); i.hasNext();) {
            ComponentBuilder builder = (ComponentBuilder) this.constraints.get(i.next());
            count = Math.max(count, builder.index + 1);
        }
        return count;
    }

    private int rowCount(Map rows) {
        int count = 0;
        for (Iterator i = rows.values().iterator(); i.hasNext();) {
            count = Math.max(count, ((Integer) i.next()).intValue() + 1);
        }
        return count;
    }

    private int[] columnWidths(Map rows, int columns) {
        int[] widths = new int[columns];
        for (int c = 0; c < columns; c++) {
            widths[c] = this.columnWidth;
        }
        for (Iterator i = rows.keySet().iterator(); i.hasNext();) {
            Component component = (Component) i.next();
            int column = ((ComponentBuilder) this.constraints.get(component)).index;
            widths[column] = Math.max(widths[column], component.getPreferredSize().width);
        }
        return widths;
    }

    private int[] rowHeights(Map rows, int count) {
        int[] heights = new int[count];
        for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            int row = ((Integer) entry.getValue()).intValue();
            heights[row] = Math.max(heights[row], ((Component) entry.getKey()).getPreferredSize().height);
        }
        return heights;
    }

    private static int sum(int[] values, int gap) {
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            total += values[i];
        }
        return values.length == 0 ? 0 : total + gap * (values.length - 1);
    }

    public final Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Map rows = assignRows(parent);
            Insets insets = parent.getInsets();
            int width = sum(columnWidths(rows, columnCount(rows)), this.gap);
            int height = sum(rowHeights(rows, rowCount(rows)), this.gap);
            return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
        }
    }

    public final Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public final Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public final void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Map rows = assignRows(parent);
            Insets insets = parent.getInsets();
            int columns = columnCount(rows);
            int[] widths = columnWidths(rows, columns);
            int[] heights = rowHeights(rows, rowCount(rows));
            List resizable = new ArrayList();
            for (int c = 0; c < columns; c++) {
                RowHandle handle = (RowHandle) this.handles.get(Integer.valueOf(c));
                if (handle == null || handle.isResizable()) {
                    resizable.add(Integer.valueOf(c));
                }
            }
            int spare = parent.getWidth() - insets.left - insets.right - sum(widths, this.gap);
            if (spare > 0 && !resizable.isEmpty()) {
                int share = spare / resizable.size();
                for (Iterator i = resizable.iterator(); i.hasNext();) {
                    widths[((Integer) i.next()).intValue()] += share;
                }
            }
            int[] lefts = new int[columns];
            int x = insets.left;
            for (int c = 0; c < columns; c++) {
                lefts[c] = x;
                x += widths[c] + this.gap;
            }
            int[] tops = new int[heights.length];
            int y = insets.top;
            for (int r = 0; r < heights.length; r++) {
                tops[r] = y;
                y += heights[r] + this.gap;
            }
            for (Iterator i = rows.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                Component component = (Component) entry.getKey();
                int row = ((Integer) entry.getValue()).intValue();
                int column = ((ComponentBuilder) this.constraints.get(component)).index;
                component.setBounds(lefts[column], tops[row], widths[column], heights[row]);
            }
        }
    }

    public final float getLayoutAlignmentX(Container target) {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container target) {
        return 0.0F;
    }

    public final void invalidateLayout(Container target) {
    }
}
