package unnamed;

import java.awt.event.MouseAdapter;

/**
 * Base for the mouse handlers that panels take as one listener for clicks, motion and the wheel;
 * each subclass overrides only the events it reacts to.
 */
public abstract class ClickAdapter2 extends MouseAdapter {
}
