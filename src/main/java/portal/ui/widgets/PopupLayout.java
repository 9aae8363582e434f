/*
 * Lays out DropdownWidget's content panel. The preferred size equals the minimum size: the
 * content's minimum, widened to the anchor's width minus 3, so an anchor 200 wide and a content
 * minimum of 150 by 80 give 197 by 80. layoutContainer resizes the content and panel to the
 * container. When that size differs from the widget's cached popupSize, it records the size and
 * schedules PopupRelayoutTask on the event queue; otherwise it revalidates the popup in place.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

import unnamed.ContextValidator;

final class PopupLayout implements LayoutManager {
    final DropdownWidget dropdown;
    /** the value behind the popup's content; DeferredRefresh refreshes it while it is pending */
    portal.publishers.PublishedValue content;

    PopupLayout(DropdownWidget self) {
        super();
        this.dropdown = self;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension minimumLayoutSize(Container container) {
        Dimension dim = this.dropdown.content.getMinimumSize();

        return dim != null && this.dropdown.anchor != null
               ? new Dimension(Math.max(this.dropdown.anchor.getWidth() - 3,
                                        dim.width), dim.height) : dim;
    }

    public Dimension preferredLayoutSize(Container container) {
        return this.minimumLayoutSize(container);
    }

    public void layoutContainer(Container container) {
        // only an unchanged popup at its minimum size is revalidated in place
        boolean backstop = true;
        Dimension currentSize = container.getSize();

        this.dropdown.content.setSize(container.getSize());
        this.dropdown.contentPanel.setSize(container.getSize());
        if (currentSize.equals(this.dropdown.content.getMinimumSize())) {
            Dimension popupSize = this.dropdown.popupMenu.getSize();

            // At the content's minimum size, a relayout is still scheduled when the popup menu is
            // smaller than the container in both width and height.
            backstop = popupSize.height < currentSize.height
                       && popupSize.width < currentSize.width;
        }

        if (backstop || !ContextValidator.equalsNullSafe(this.dropdown.popupSize, currentSize)) {
            this.dropdown.popupSize = currentSize;
            EventQueue.invokeLater(new PopupRelayoutTask(this));
        } else {
            this.dropdown.popupMenu.revalidate();
        }

    }
}
