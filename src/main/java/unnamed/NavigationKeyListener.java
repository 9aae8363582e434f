/*
 * Adds Control-key navigation to the help panel's tree. Ctrl+PageDown and Ctrl+PageUp select the
 * adjacent raised leaf forward or backward, and Ctrl+End expands the raised branches. Each handled
 * event is consumed, so later listeners and the tree's own key bindings skip it.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NavigationKeyListener extends KeyAdapter {
    private HelpTreePanel target;

    /**
     * Reached only through the one-argument constructor; the byte parameter is ignored.
     */
    private NavigationKeyListener(HelpTreePanel target, byte unused) {
        this.target = target;
    }

    public final void keyPressed(KeyEvent event) {
        // Key events from any other source are left untouched.
        if(event.getSource() == this.target.tree) {
            if(event.getKeyCode() == KeyEvent.VK_PAGE_DOWN && event.isControlDown()) {
                HelpTreePanel.callSelectAdjacentRaisedLeaf(this.target, true);
                event.consume();
            } else if(event.getKeyCode() == KeyEvent.VK_PAGE_UP && event.isControlDown()) {
                HelpTreePanel.callSelectAdjacentRaisedLeaf(this.target, false);
                event.consume();
            } else if(event.getKeyCode() == KeyEvent.VK_END && event.isControlDown()) {
                HelpTreePanel.callExpandRaisedBranches(this.target);
                event.consume();
            }
        }

    }

    NavigationKeyListener(HelpTreePanel target) {
        this(target, (byte) 0);
    }
}
