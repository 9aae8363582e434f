package unnamed;

import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table UI that installs its own mouse input handler.
 */
public final class CustomTableUI extends BasicTableUI {

    /**
     * Replaces the default mouse handling with a NoDragTableHandler.
     */
    protected final MouseInputListener createMouseInputListener() {
        return new NoDragTableHandler(this);
    }

}
