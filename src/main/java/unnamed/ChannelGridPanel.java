package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * The grid of a channel panel: it lays out its cells with the panel's form layout and, over the
 * children, paints the overlay of the panel's current presenter, when it has one.
 */
final class ChannelGridPanel extends wmt.common.gui.views.ManagedPanel {
    private final ChannelPanel4 owner;

    ChannelGridPanel(ChannelPanel4 owner, FormLayout layout) {
        super(layout);
        this.owner = owner;
    }

    protected final void paintChildren(Graphics g) {
        super.paintChildren(g);
        OverlayRenderer presenter = owner.presenter;
        if (presenter != null)
            presenter.paint((Graphics2D) g);
    }
}
