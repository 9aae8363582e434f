package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Holds the chart that a range synchronizer scrolls along with the chart above it; the chart is
 * replaced whenever a new synchronizer is set.
 */
public final class ScrollHost {
    private final JPanel panel = new JPanel(new BorderLayout());

    /** Shows the left chart of the given synchronizer in place of any earlier one. */
    public final void setContent(RangeSynchronizer synchronizer) {
        this.panel.removeAll();
        this.panel.add(synchronizer.getLeftPanel(), BorderLayout.CENTER);
        this.panel.revalidate();
        this.panel.repaint();
    }

    public final JComponent getComponent() {
        return this.panel;
    }
}
