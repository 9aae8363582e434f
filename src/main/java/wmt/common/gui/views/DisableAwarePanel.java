/*
 * Sets its own enabled state and then passes the same state to each direct child, so one call
 * greys out or restores all of its immediate components.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;

/**
 * Passes its enabled state on to its child components
 */
final class DisableAwarePanel extends JPanel {
    private DisableAwarePanel(ProblemIndicatorPanel host, byte dummy) {
        super();
    }

    public final void setEnabled(boolean enable) {
        super.setEnabled(enable);
        for(int i = 0, size = getComponentCount(); i < size; i++) {
            getComponent(i).setEnabled(enable);
        }
    }

    DisableAwarePanel(ProblemIndicatorPanel host) {
        this(host, (byte)0);
    }
}
