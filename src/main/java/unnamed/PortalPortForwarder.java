package unnamed;

import wmt.common.framework.ProgressListener;
import wmt.common.framework.StateChangeEvent;

/**
 * Hands each state change of the logical components model (its progress, for one) on to the
 * controller's own listeners, with the controller as their source.
 */
final class PortalPortForwarder implements ProgressListener {
	private final AppController controller;

	PortalPortForwarder(final AppController controller) {
		this.controller = controller;
	}

	public final void modelChanged(final StateChangeEvent event) {
		AppController.fireEvent(this.controller, event.getState(), event.getPayload());
	}
}
