/*
 * Listens for mouse clicks on a ReportListPanel's component and calls the owner's
 * activateSelection on a left-button double click, but only while that component is enabled; every
 * other mouse event is ignored.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class DoubleClickHandler implements MouseListener {
    private ReportListPanel owner;

    private DoubleClickHandler(ReportListPanel owner, byte marker) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event) {
        // Only a click count of exactly two qualifies, so a third click in the same burst (count
        // 3) does nothing.
        if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2
                && event.getComponent().isEnabled()) owner.activateSelection();
    }

    public final void mouseEntered(MouseEvent e) {}

    public final void mouseExited(MouseEvent e) {}

    public final void mousePressed(MouseEvent e) {}

    public final void mouseReleased(MouseEvent e) {}

    /**
     * The package constructor forwards to the private one; the byte argument is not used.
     */
    DoubleClickHandler(ReportListPanel owner) {
        this(owner, (byte) 0);
    }
}
