package portal.config.ethernet.ce;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the content of a CeEditPopup: each child fills the content inside its insets, and the
 * content asks for the largest preferred size of its children, so the popup is sized to its
 * editor.
 */
final class PopupLayout implements LayoutManager {
   private final CeEditPopup owner;

   PopupLayout(CeEditPopup owner) {
      this.owner = owner;
   }

   public void addLayoutComponent(String name, Component comp) {
   }

   public void removeLayoutComponent(Component comp) {
   }

   public Dimension preferredLayoutSize(Container container) {
      Insets insets = container.getInsets();
      int width = 0;
      int height = 0;
      Component[] children = container.getComponents();
      for(int i = 0; i < children.length; i++) {
         Dimension size = children[i].getPreferredSize();
         width = Math.max(width, size.width);
         height = Math.max(height, size.height);
      }
      return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
   }

   public Dimension minimumLayoutSize(Container container) {
      return preferredLayoutSize(container);
   }

   public void layoutContainer(Container container) {
      Insets insets = container.getInsets();
      Component[] children = container.getComponents();
      for(int i = 0; i < children.length; i++) {
         children[i].setBounds(insets.left, insets.top, container.getWidth() - insets.left - insets.right, container.getHeight() - insets.top - insets.bottom);
      }
   }
}
