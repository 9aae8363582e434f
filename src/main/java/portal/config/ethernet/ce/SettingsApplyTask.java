/*
 * Sets a one-element flag array and writes the schedule into the owner's combined table. Any other
 * object holding the same array sees that this task ran.
 */
package portal.config.ethernet.ce;

import portal.publishers.PublisherRunnable;
import portal.publishers.PublishedValue2;

final class SettingsApplyTask implements PublisherRunnable {
	private boolean[] doneFlag;
	private QueueSchedule settings;
	private QueueSchedulerPanel owner;

	SettingsApplyTask(QueueSchedulerPanel c, boolean[] doneFlag,
			QueueSchedule settings) {
		this.owner = c;
		this.doneFlag = doneFlag;
		this.settings = settings;
	}

	@Override
	public void run() {
		// The flag is set before the write, so it is true even if writeTo throws.
		doneFlag[0] = true;
		settings.writeTo(owner.combined);
	}

	@Override
	public PublishedValue2[] getSources() {
		return new PublishedValue2[] { owner.combined };
	}
}
