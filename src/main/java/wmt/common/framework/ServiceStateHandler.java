/*
 * Tracks whether a ManagedModel is available through its notified flag, so an availability change
 * is reported only when the flag flips. Recovery updates go out only while the model is available,
 * and losing the service also calls the model's own handler.
 */
package wmt.common.framework;

final class ServiceStateHandler implements ServiceStateListener {
	private ManagedModel model;

	private ServiceStateHandler(ManagedModel owner, byte byte0) {
		model = owner;
	}

	public final void onServiceAvailable() {
		if (model.notified)
			return;
		model.notified = true;
		ManagedModel.notifyAvailabilityChanged(model);
	}

	public final void onServiceRecovering() {
		if (model.notified)
			ManagedModel.notifyServiceUpdated(model);
	}

	public final void onServiceUnavailable() {
		if (model.notified) {
			model.notified = false;
			ManagedModel.notifyAvailabilityChanged(model);
			model.onServiceUnavailable();
		}
	}

	ServiceStateHandler(ManagedModel owner) {
		this(owner, (byte) 0);
	}
}
