/*
 * Calls the owning ReportListPanel's activateSelection when Enter is pressed, and ignores all
 * other key events.
 */
package wmt.common.gui.views;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyHandler implements KeyListener {
    private ReportListPanel owner;

    private EnterKeyHandler(ReportListPanel owner, byte marker) {
        this.owner = owner;
    }

    public final void keyPressed(KeyEvent event) {
        // Enter activates the current selection.
        if (event.getKeyCode() == KeyEvent.VK_ENTER) owner.activateSelection();
    }

    public final void keyReleased(KeyEvent e) {}

    public final void keyTyped(KeyEvent e) {}

    /**
     * Forwards to the private constructor; the byte marker is not used.
     */
    EnterKeyHandler(ReportListPanel owner) {
        this(owner, (byte) 0);
    }
}
