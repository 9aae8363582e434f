package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.FormLayout;

/**
 * A container for other components which shall only be visible when an
 * enabling condition has been met.
 */
public final class VisibilityPanel implements ComponentProvider {
    private JPanel panel = new JPanel();
    private final ShowingBinder updater = new ShowingBinder();

    public final void bind(portal.publishers.ValueSource2 source) {
        // Children start hidden until the source enables them.
        setChildrenVisible(false);
        updater.bind(source, panel, new EnableUpdater2(this,
            source));
    }

    /**
     * Hides the children and not the panel itself, so the layout keeps its space.
     */
    private void setChildrenVisible(boolean visible) {
        Component[] children = panel.getComponents();
        for (int i = 0; i < children.length; i++) {
            children[i].setVisible(visible);
        }
    }

    /**
     * Shows the children while the enabling condition holds and hides them otherwise.
     */
    final void setEnabled(boolean enabled) {
        setChildrenVisible(enabled);
    }

    public final JPanel getPanel() {
        return panel;
    }

    public final void setLayoutManager(FormLayout layout) {

        panel.setLayout(layout);
    }

    public final JComponent getComponent() {
        return panel;
    }
}
