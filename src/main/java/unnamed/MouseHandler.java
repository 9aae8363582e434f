package unnamed;

import java.awt.event.MouseEvent;

/**
 * Hears of mouse events on the items of an interaction hub: the item under the mouse and the event.
 */
public interface MouseHandler {

    void handleMouse(Object item, MouseEvent event);
}
