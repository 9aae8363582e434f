/*
 * Flushes the binder's pending work on every state change event it receives, whatever the event
 * holds.
 */
package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.PortalListener;

final class FlushOnStateChange implements PortalListener {
	private ModelBinder binder;

	FlushOnStateChange(final ModelBinder binder) {
		this.binder = binder;
	}

	public final void modelChanged(final StateChangeEvent event) {
		binder.flushPending();
	}
}
