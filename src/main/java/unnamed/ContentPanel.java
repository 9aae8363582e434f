package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that holds one content component filling it, which can be swapped; the enabled state is
 * carried down to the content.
 */
public final class ContentPanel extends JPanel {
    private JComponent content;

    public ContentPanel() {
        super(new BorderLayout());
        setOpaque(false);
    }

    /**
     * Replaces the content; the new content takes the panel's enabled state.
     */
    public final void setContent(JComponent component) {
        if (content != null) {
            remove(content);
        }
        content = component;
        if (content != null) {
            content.setEnabled(isEnabled());
            add(content, BorderLayout.CENTER);
        }
        refresh();
    }

    /** Lays the panel out again and repaints it. */
    public final void refresh() {
        revalidate();
        repaint();
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (content != null) {
            content.setEnabled(enabled);
        }
    }
}
