/*
 * Stacks every child on top of the others, each covering the whole container. Size hints come only
 * from the last child, and an empty container reports 0 by 0.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

public final class OverlayLayout implements LayoutManager {
   /**
    * No bookkeeping per child is needed, because layout reads the container's children directly.
    */
   public final void removeLayoutComponent(Component component) {
   }

   public final void layoutContainer(Container container) {
      // Bounds start at the origin and span the full size, so container insets are not subtracted.
      Rectangle bounds = new Rectangle(new Point(0, 0), container.getSize());
      Component[] components;

      // Every child gets the same bounds, so the reverse loop order does not change the result.
      for(int i = (components = container.getComponents()).length - 1; i >= 0; --i) {
         Component component;
         (component = components[i]).setBounds(bounds);
      }

   }

   public final void addLayoutComponent(String name, Component component) {
   }

   public final Dimension minimumLayoutSize(Container container) {
      int count;
      return (count = container.getComponentCount()) == 0 ? new Dimension(0, 0) : container.getComponent(count - 1).getMinimumSize();
   }

   public final Dimension preferredLayoutSize(Container container) {
      int count;
      return (count = container.getComponentCount()) == 0 ? new Dimension(0, 0) : container.getComponent(count - 1).getPreferredSize();
   }
}
