/*
 * When the shared flag is set, reads a QueueSchedule back from the owner's combined table and
 * hands it to the cell callback, the owner's publisher and applySchedule, in that order. Nothing
 * happens while the flag is false, and the flag is not cleared here.
 */
package portal.config.ethernet.ce;

import unnamed.Refreshable3;
import unnamed.TableCellRef;

final class SettingsSaveCallback implements Refreshable3 {
	private boolean[] doneFlag;
	private TableCellRef callback;
	private QueueSchedulerPanel owner;

	SettingsSaveCallback(QueueSchedulerPanel c, boolean[] doneFlag,
			TableCellRef callback) {
		this.owner = c;
		this.doneFlag = doneFlag;
		this.callback = callback;
	}

	@Override
	public void getSources() {
		if (doneFlag[0]) {
			QueueSchedule savedSettings;
			savedSettings = (QueueSchedule) QueueSchedule.FACTORY
					.read(owner.combined);
			callback.setValue(savedSettings);
			owner.publisher.setValue(savedSettings);
			owner.applySchedule(savedSettings);
		}
	}
}
