/*
 * Sizes the popup panel to its minimum size. Layout is applied directly only when the container
 * already has that size and the popup can hold it. Otherwise a ConditionalRefresher is queued on
 * the event thread to retry later.
 */
package portal.config.ethernet.ce;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

final class ResizeLayout implements LayoutManager {
  final CeEditPopup owner;

  ResizeLayout(CeEditPopup owner) {
    this.owner = owner;
  }

  @Override
   public final void layoutContainer(Container container) {
    Dimension size = container.getSize();
    if ( (size.equals(owner.panel.getMinimumSize())) &&
      owner.popup.getSize().height >= size.height && owner.popup.getSize().width >= size.width ) {
      // The panel is resized and the popup revalidated only in this case.
      owner.panel.setSize(size);
      owner.popup.revalidate();
    }
    else {
      EventQueue.invokeLater(new ConditionalRefresher(this));
    }
  }

  @Override
  public final Dimension minimumLayoutSize(Container container) {
    // Minimum and preferred sizes both follow the panel, so the popup never asks for more room.
    return owner.panel.getMinimumSize();
  }

  @Override
  public final Dimension preferredLayoutSize(Container container) {
    return owner.panel.getMinimumSize();
  }

  @Override
  public final void addLayoutComponent(String name, Component component) {}

  @Override
  public final void removeLayoutComponent(Component component) {}
}
