package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the keys pressed on a component view to its interaction hub, so a drag under way can
 * react to them, for example end on Escape.
 */
final class KeyHandler extends KeyAdapter {

	private final LogicalComponentViewContainer owner;

	KeyHandler(final LogicalComponentViewContainer owner) {
		this.owner = owner;
	}

	public final void keyPressed(final KeyEvent event) {
		owner.selection.handleKeyEvent(event);
	}
}
