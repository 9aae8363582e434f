package unnamed;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.UIManager;

import wmt.common.gui.views.ManagedPanel;

/**
 * The root panel of a capability list: it asks for room for a vertical scroll bar beside its
 * content, so a scrolling table does not also need a horizontal scroll bar.
 */
final class WidenedPanel extends ManagedPanel {

    WidenedPanel(ConnectionListPanel owner, LayoutManager layout) {
        super(layout);
    }

    public final Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        // Look-and-feels without the key get the usual 16 pixels.
        int scrollBarWidth = UIManager.getInt("ScrollBar.width");
        size.width += scrollBarWidth > 0 ? scrollBarWidth : 16;
        return size;
    }
}
