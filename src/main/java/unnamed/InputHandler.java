/*
 * Callback contract for mouse drags, mouse releases and key presses on a view; the drag and
 * release handlers receive the original press event along with the current one.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public interface InputHandler {

    /**
     * Handles a mouse drag on the view
     */
    void onMouseDrag(MouseEvent clickPoint, MouseEvent currentPoint);

    /**
     * Handles the release of the mouse at the end of a stroke
     */
    void onMouseRelease(MouseEvent releaseEvent, MouseEvent clickPoint);

    /**
     * Handles keystrokes
     */
    void onKeyAction(KeyEvent event);
}
