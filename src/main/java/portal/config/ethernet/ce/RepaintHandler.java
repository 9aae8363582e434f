package portal.config.ethernet.ce;

import unnamed.Refreshable3;

/**
 * Repaints the selector when notified.
 */
final class RepaintHandler implements Refreshable3 {

    private Gev3PortSelector owner;

    /**
     * @param owner class that owns this the handler.
     */
    RepaintHandler(Gev3PortSelector owner) {
        this.owner = owner;
    }


    /**
     * @see unnamed.Refreshable3#getSources()
     */
    public void getSources() {
        // Invalidating before repainting makes the selector lay out again for any size change.
        owner.comboSelector.getComponent().invalidate();
        owner.comboSelector.getComponent().repaint();
    }
}
