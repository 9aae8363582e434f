package wmt.common.components;

import javax.swing.Timer;

/**
 * One-shot timer for one location of a monitoring service: once started it tells the service,
 * after a delay, that the location's state has lasted, unless it is cancelled first.
 */
final class DelayedTrigger {
	/** Delay, in milliseconds, before a started trigger fires. */
	private static final int DELAY = 30000;

	/** The service told when the trigger fires. */
	final MonitoringService service;

	private final Timer timer;

	/** Whether the trigger has fired since it was last cancelled. */
	private boolean accumulated;

	DelayedTrigger(MonitoringService service) {
		this.service = service;
		this.timer = new Timer(DELAY, new LastStateListener(this, service));
		this.timer.setRepeats(false);
	}

	/**
	 * Starts the delay, unless it is already running or has fired.
	 */
	final void start() {
		if (!accumulated && !timer.isRunning()) {
			timer.start();
		}
	}

	/**
	 * Stops a running delay and forgets that the trigger fired.
	 */
	final void cancel() {
		timer.stop();
		accumulated = false;
	}

	final void setAccumulated(boolean accumulated) {
		this.accumulated = accumulated;
	}
}
