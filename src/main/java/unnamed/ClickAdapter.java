package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Link part of a LinkLabelPanel: a click opens the screen that the panel's link names, such as
 * "ConfEditCircuits", as its menu item does.
 */
final class ClickAdapter extends MouseAdapter {
    private LinkLabelPanel owner;
    private String screenId;

    ClickAdapter(LinkLabelPanel owner, String screenId) {
        this.owner = owner;
        this.screenId = screenId;
    }

    public final void mouseClicked(MouseEvent event) {
        ActionDispatcher2.getInstance().fireAction(this.screenId, null, this.owner);
    }
}
