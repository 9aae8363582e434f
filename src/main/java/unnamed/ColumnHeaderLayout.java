package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Lays a header row out over the columns of a body grid: each header component, placed with its
 * column constraints, gets the x and width of that column of the body's form layout, so the
 * headers line up with the body's cells. The row is as high as its highest header.
 */
final class ColumnHeaderLayout implements LayoutManager2 {
    private final FormLayout bodyLayout;
    private final JPanel body;
    private final Map columns = new HashMap();

    ColumnHeaderLayout(FormLayout bodyLayout, JPanel body) {
        this.bodyLayout = bodyLayout;
        this.body = body;
    }

    public final void addLayoutComponent(Component component, Object constraints) {
        if (constraints instanceof ColumnConstraints)
            columns.put(component, constraints);
    }

    public final void addLayoutComponent(String name, Component component) {
    }

    public final void removeLayoutComponent(Component component) {
        columns.remove(component);
    }

    private int headerHeight(Container parent) {
        int height = 0;
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++)
            if (children[i].isVisible())
                height = Math.max(height, children[i].getPreferredSize().height);
        return height;
    }

    public final Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        return new Dimension(body.getPreferredSize().width + insets.left + insets.right, headerHeight(parent) + insets.top + insets.bottom);
    }

    public final Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public final Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, preferredLayoutSize(parent).height);
    }

    public final void layoutContainer(Container parent) {
        // The body is laid out first, so its column widths are those it is shown with.
        if (!body.isValid())
            bodyLayout.layoutContainer(body);
        int[] widths = bodyLayout.getColumnWidths()[0];
        Point origin = bodyLayout.getOrigin();
        Insets insets = parent.getInsets();
        int height = headerHeight(parent);
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            ColumnConstraints constraints = (ColumnConstraints) columns.get(children[i]);
            if (constraints == null || constraints.getColumn() >= widths.length)
                continue;
            int x = origin.x;
            for (int c = 0; c < constraints.getColumn(); c++)
                x += widths[c];
            children[i].setBounds(x, insets.top, widths[constraints.getColumn()], height);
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
