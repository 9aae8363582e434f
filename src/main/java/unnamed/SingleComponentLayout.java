package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Layout for a single child component, placed at its preferred width.
 */
final class SingleComponentLayout implements LayoutManager2 {
    /**
     * The renderer argument is not kept; the layout only tracks whichever component was last added.
     */
    SingleComponentLayout(ComboCellRenderer source) {
    }

    /**
     * Removing the tracked component clears it, so the layout stops sizing and placing it.
     */
    public final void removeLayoutComponent(Component component) {
        if (this.component == component) {
            this.component = null;
        }
    }

    public final Dimension preferredLayoutSize(Container container) {
        // With no tracked component, size queries report only the container's insets.
        return addInsets(container, component == null ? new Dimension()
                                    : component.getPreferredSize());
    }

    // Widens the size by its own height and adds the container's insets.
    private static Dimension addInsets(
                            Container container, Dimension dimension) {
        Insets insets = container.getInsets();

        // The extra height-sized width leaves room beside the child; a 50x20 preferred size with
        // zero insets gives 70x20.
        return new Dimension(
                           dimension.width + dimension.height + insets.left
                           + insets.right,
                           dimension.height + insets.top + insets.bottom);
    }

    public final Dimension minimumLayoutSize(Container container) {
        return addInsets(container, component == null ? new Dimension()
                                    : component.getMinimumSize());
    }

    public final void layoutContainer(Container container) {
        if (component == null) {
            return;
        }
        Dimension size = container.getSize();
        Insets insets = container.getInsets();

        // Width is the child's preferred width regardless of the container, so the added slack
        // stays empty to the right.
        component.setBounds(insets.left, insets.top,
                            component.getPreferredSize().width,
                            size.height - insets.top - insets.bottom);
    }

    public final void addLayoutComponent(String s, Component component) {
        this.component = component;
    }

    public final Dimension maximumLayoutSize(Container container) {
        return addInsets(container, component == null ? new Dimension()
                                    : component.getMaximumSize());
    }

    public final void invalidateLayout(Container container) {
    }

    public final float getLayoutAlignmentY(Container container) {
        return 0.0F;
    }

    public final float getLayoutAlignmentX(Container container) {
        return 0.0F;
    }

    public final void addLayoutComponent(Component component, Object constraint) {
        this.component = component;
    }

    private Component component;

}
