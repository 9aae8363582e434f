/*
 * Lays out components that carry a ColorUtil constraint in two side columns around a central area
 * that is handed to a Host. Each layout or size query rebuilds a left and a right ComponentStack
 * from the constraints, then moves components between the stacks so they fit or balance.
 * layoutContainer stacks them top-down at the widest preferred width and gives the middle
 * rectangle to the host. Components without such a constraint are never placed, and the stacks are
 * shared fields overwritten by every call.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ColumnLayout implements LayoutManager2 {
    private final Host boundsSetter;
    /**
     * Minimum width kept for the central area; also the base of the ideal width in
     * minimumLayoutSize.
     */
    private final int columnWidth = 60;
    /**
     * Vertical space left between stacked components in a column.
     */
    final int gap = 12;
    private ComponentStack rightColumn;
    private ComponentStack leftColumn;
    /**
     * Maps each registered component to its ColorUtil, which decides the column and is told which
     * side it faces.
     */
    private Map constraints = new HashMap();

    public ColumnLayout(int i, int i1, Host outsetter) {
        boundsSetter = outsetter;
    }

    public final void addLayoutComponent(Component c, Object constraint) {
        // Only a ColorUtil constraint registers a component; with any other constraint the
        // component is left unplaced.
        if(constraint instanceof ColorUtil) {
            constraints.put(c, (ColorUtil)constraint);
        }
    }

    public final void addLayoutComponent(String name, Component c) {
    }

    public final void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public final Dimension maximumLayoutSize(Container target) {
        return minimumLayoutSize(target);
    }

    public final float getLayoutAlignmentX(Container target) {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container target) {
        return 0.0F;
    }

    public final void invalidateLayout(Container target) {
    }

    public final void layoutContainer(Container container) {
        Component components[] = container.getComponents();
        sortComponents(components);
        Dimension dimension = container.getSize();
        int maxPreferredWidth = maxPreferredWidth(components);
        Insets insets = container.getInsets();
        // The side margin is half the width left after the centre and both columns, clamped to
        // 0..24. Example: width 400, no insets and a widest component of 100 give (400-60-200)/2 =
        // 70, clamped to 24; width 250 gives -5, clamped to 0.
        int gap = Math.min(24, Math.max(0, (dimension.width - columnWidth - insets.left - insets.right - (maxPreferredWidth << 1)) / 2));
        Insets overridingInsets = new Insets(insets.top, insets.left + gap, insets.bottom, insets.right + gap);
        // Clamped at 0, so a container shorter than its insets still gives a non-negative height.
        int availHeight = Math.max(0, dimension.height - overridingInsets.top - overridingInsets.bottom);
        // Overflow on the left moves its bottom component to the top of the right column, and
        // overflow on the right moves its top component to the bottom of the left, keeping reading
        // order from left-top to right-bottom.
        while(leftColumn.getTotalHeight() > availHeight) {
            rightColumn.prepend(leftColumn.removeLastComponent());
        }
        while(rightColumn.getTotalHeight() > availHeight) {
            leftColumn.append(rightColumn.removeFirstComponent());
        }
        layoutColumn(overridingInsets, leftColumn, maxPreferredWidth, true, dimension);
        layoutColumn(overridingInsets, rightColumn, maxPreferredWidth, false, dimension);
        // The centre area between the two columns goes to the host; its height is availHeight,
        // which already excludes the top and bottom insets.
        Rectangle bounds = new Rectangle(maxPreferredWidth + overridingInsets.left, overridingInsets.top, (dimension.width - overridingInsets.left - overridingInsets.right - (maxPreferredWidth << 1)), availHeight);
        boundsSetter.setBounds(bounds);
    }

    /**
     * Creates fresh stacks on every call and appends in container order: side 0 goes left, any
     * other value goes right.
     */
    private void sortComponents(Component components[]) {
        leftColumn = new ComponentStack(this);
        rightColumn = new ComponentStack(this);
        for(int i = 0; i < components.length; i++) {
            Component component = components[i];
            Object obj;
            if((obj = (ColorUtil)constraints.get(component)) != null) {
                if(((ColorUtil)obj).getColumnSide() == 0) {
                    leftColumn.append(component);
                } else {
                    rightColumn.append(component);
                }
            }
        }
    }

    /**
     * The right column's left edge is the window width minus column width and right inset, so both
     * columns sit against their margins; every component gets the same width and its own preferred
     * height, followed by gap.
     */
    private void layoutColumn(Insets overridingInsets, ComponentStack columnOfComponentsOnOneSide, int aMaxPreferredWidth, boolean sideOfWindow, Dimension dimensionOfWindow) {
        int columnLeft;
        if (sideOfWindow) {
            columnLeft = overridingInsets.left;
        } else {
            columnLeft = dimensionOfWindow.width - aMaxPreferredWidth - overridingInsets.right;
        }
        int nextTop = overridingInsets.top;
        for(Iterator iterator = columnOfComponentsOnOneSide.iterator(); iterator.hasNext();) {
            Component component = (Component)iterator.next();
            java.awt.Dimension prefSize = component.getPreferredSize();
            component.setBounds(columnLeft, nextTop, aMaxPreferredWidth, prefSize.height);
            component.validate();
            nextTop += prefSize.height + gap;
            Object obj;
            if ((obj = (ColorUtil)constraints.get(component)) != null) {
                // components in the left column face right, and vice versa
                ((ColorUtil)obj).setSide(sideOfWindow ? Side.RIGHT : Side.LEFT);
            }
        }
    }

    public final Dimension minimumLayoutSize(Container container) {
        Insets insets = container.getInsets();
        Component components[] = container.getComponents();
        sortComponents(components);
        int maxColumnHeight;
        if (components.length == 0) {
            maxColumnHeight = 0;
        } else {
            // Balances the stacks before measuring: top components of the right move left while
            // the left is shorter, then the left's bottom moves back while the right is shorter.
            while((leftColumn.getTotalHeight() < rightColumn.getTotalHeight())) {
                leftColumn.append(rightColumn.removeFirstComponent());
            }

            while((rightColumn.getTotalHeight() < leftColumn.getTotalHeight())) {
                rightColumn.prepend(leftColumn.removeLastComponent());
            }

            // The top of the right column then moves left only if the left is shorter than the
            // rest of the right; otherwise it goes back where it was.
            if (!rightColumn.isEmpty()) {
                Component component = rightColumn.removeFirstComponent();
                if(leftColumn.getTotalHeight() < rightColumn.getTotalHeight()) {
                    leftColumn.append(component);
                } else {
                    rightColumn.prepend(component);
                }
            }
            maxColumnHeight = Math.max(leftColumn.getTotalHeight(), rightColumn.getTotalHeight());
        }
        int maxPreferredWidth = maxPreferredWidth(components);
        // Example: a widest component of 100 gives 60 + 200 = 260 before insets; with no
        // components the width is 60 plus insets and the height is just the insets.
        int idealWidth = columnWidth + (maxPreferredWidth << 1);
        return new Dimension(insets.left + idealWidth + insets.right, insets.top + maxColumnHeight + insets.bottom);
    }

    public final Dimension preferredLayoutSize(Container container) {
        return minimumLayoutSize(container);
    }

    private static int maxPreferredWidth(Component components[]) {
        int maxWidth = 0;
        for(int i = 0; i < components.length; i++) {
            maxWidth = Math.max(maxWidth, components[i].getPreferredSize().width);
        }
        return maxWidth;
    }
}
