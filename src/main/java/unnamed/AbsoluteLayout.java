package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Layout that leaves each child where its own bounds put it; the container's size is the smallest
 * one that holds every visible child.
 */
public final class AbsoluteLayout implements LayoutManager {

    public final void addLayoutComponent(String name, Component component) {
    }

    public final void removeLayoutComponent(Component component) {
    }

    public final Dimension preferredLayoutSize(Container parent) {
        Rectangle area = new Rectangle();
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i].isVisible()) {
                area = area.union(children[i].getBounds());
            }
        }
        Insets insets = parent.getInsets();
        return new Dimension(area.x + area.width + insets.left + insets.right,
                area.y + area.height + insets.top + insets.bottom);
    }

    public final Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public final void layoutContainer(Container parent) {
        // Children keep the bounds they were given.
    }
}
