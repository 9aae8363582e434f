/*
 * Forwards mouse presses and releases to a MouseActionHandler, passing a null expression and a
 * null third argument; when the handler is null, both events do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class MouseHandler2 extends MouseAdapter {
    /**
     * This field stays null, so handleMouse always gets null from it.
     */
    private final Expression nullSource = null;
    private final MouseActionHandler listener;

    public MouseHandler2(Expression expression, MouseActionHandler handler) {
	this.listener = handler;
    }

    public final void mousePressed(MouseEvent event) {
        if (this.listener != null) {
            this.listener.handleMouse(this.nullSource, event, null);
        }
    }

    public final void mouseReleased(MouseEvent event) {
        if (this.listener != null) {
            this.listener.handleMouse(this.nullSource, event, null);
        }
    }
}
