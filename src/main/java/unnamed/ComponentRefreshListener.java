/*
 * Refreshes the owning host on every component event. Shown, resized, moved and hidden each call
 * refresh, so any layout or visibility change redraws the host.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Component listener, refreshes the host on every component event.
 */
final class ComponentRefreshListener implements ComponentListener
{
	private Host owner;

	ComponentRefreshListener(Host owner) {
		this.owner = owner;
	}

	public final void componentShown(ComponentEvent event) {
		owner.refresh();
	}

	public final void componentResized(ComponentEvent event) {
		owner.refresh();
	}

	public final void componentMoved(ComponentEvent event) {
		owner.refresh();
	}

	public final void componentHidden(ComponentEvent event) {
		owner.refresh();
	}
}
