package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Told when a component host's model (the connection) changes: each child the host holds takes
 * the model's active state, as a child added later takes it (ComponentHost.handleEvent), so that
 * a lost connection lets its requests go and a new one reads them from their start; then every
 * child is reset.
 */
final class ItemUpdater implements Refreshable3 {

	private final ComponentHost host;

	ItemUpdater(final ComponentHost host) {
		this.host = host;
	}

	public final void getSources() {
		boolean active = host.model.isActive();
		for (Iterator i = new ArrayList(host.children).iterator(); i.hasNext();) {
			((ViewControl) i.next()).setActive(active);
		}
		host.refreshChildren();
	}
}
