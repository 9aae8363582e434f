package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Keeps a connector arrow placed between its two components: any move, resize, show or hide of
 * either one places the arrow again.
 */
final class ConnectorArrowListener implements ComponentListener {
    private ConnectorArrow arrow;

    ConnectorArrowListener(ConnectorArrow arrow) {
        this.arrow = arrow;
    }

    public final void componentResized(ComponentEvent event) {
        ConnectorArrow.updateBounds(arrow);
    }

    public final void componentMoved(ComponentEvent event) {
        ConnectorArrow.updateBounds(arrow);
    }

    public final void componentShown(ComponentEvent event) {
        ConnectorArrow.updateBounds(arrow);
    }

    public final void componentHidden(ComponentEvent event) {
        ConnectorArrow.updateBounds(arrow);
    }
}
