/*
 * One-shot watcher that polls the LED panel status mapped for a physical component and, once that
 * status is alarming, finishes the owning session's activation.
 */
package unnamed;

import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.PhysicalComponent;

final class LoadProgressSensor extends ModelChangeOneShot {
	private SessionController owner;
	private PhysicalComponent target;

	public LoadProgressSensor(final SessionController session,
							  final PhysicalComponent target) {
		super(session.owner.model);
		this.owner = session;
		// Checked after the super call, because the super constructor must run first; a null
		// target would fail later in mapChannel.
		ContextValidator.requireNonNull(target);
		this.target = target;
	}

	public final boolean isReady() {
		// Looked up again on each poll through the owner's model, so isReady reflects the current
		// status.
		final LedPanelStatus ledPanelStatus = owner.owner.model
																  .mapChannel(target);
		new StringBuffer()
				.append(SessionController
								.getAddress(owner))
				.append(" progress load sensor poll state =")
				.append(ledPanelStatus).toString();
		// Readiness means the mapped LED status reports alarming; onReady then runs once.
		return ledPanelStatus.isAlarming();
	}

	public final void onReady() {
		SessionController.finishActivation(owner);
	}
}
