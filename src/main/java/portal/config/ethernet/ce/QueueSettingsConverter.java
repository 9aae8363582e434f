/*
 * Converts queue scheduler settings into a QueueSchedule. From a table it takes each row's
 * scheduler type and weight, and from Preferences it parses one encoded string. The default comes
 * from QueueSchedule.createDefault.
 */
package portal.config.ethernet.ce;

import java.util.prefs.Preferences;

import unnamed.IntHolder;
import unnamed.ModelValueConverter;
import unnamed.ValueHolder3;
import unnamed.ObjectRule;
import unnamed.ComponentId;

import portal.publishers.Table;

import syviza.definition.MibDefinitions;
import syviza.definition.ArbiterGroup;

final class QueueSettingsConverter implements ModelValueConverter {
	@Override
	public ObjectRule fromModel(Object modelData) {
		Table settingsTable = (Table) modelData;
		// Both arrays have one slot per row, so index i pairs a row's type with that row's weight.
		ArbiterGroup[] queues = new ArbiterGroup[settingsTable.getRowCount()];
		Integer[] numbers = new Integer[settingsTable.getRowCount()];
		for (int i = 0; i < settingsTable.getRowCount(); i++) {
			queues[i] = (ArbiterGroup) settingsTable.getValue(
					i, MibDefinitions.queueSchedulerType);
			numbers[i] = ValueHolder3.boxInt(((IntHolder) settingsTable.getValue(
					i, MibDefinitions.queueWeight)).intValue());
		}
		return new QueueSchedule(queues, numbers);
	}

	@Override
	public Object getDefault(ComponentId settingsVar) {
		return QueueSchedule.createDefault();
	}

	@Override
	public Object fromPreferences(Preferences prefs) {
		return parseSettings(prefs);
	}

	private static QueueSchedule parseSettings(Preferences prefs) {
		// The stored text lists queues separated by colons, each written as code,weight. For
		// example, "1,10:2,5" gives two queues, with types looked up from codes 1 and 2 and
		// weights 10 and 5.
		String settingsEncoded = prefs.get(QueueSchedule.PREF_KEY, "");
		String[] queueEncodings = settingsEncoded.split(":");
		ArbiterGroup[] queues = new ArbiterGroup[queueEncodings.length];
		Integer[] numbers = new Integer[queueEncodings.length];
		for (int i = 0; i < queueEncodings.length; i++) {
			String[] queueInfo = queueEncodings[i].split(",");
			// Defaults are set first, so an entry without exactly two parts, or with a non-numeric
			// code, stays STRICT_PRIORITY with weight 0. If the code parses but the weight does
			// not, the looked-up type is kept and the weight stays 0.
			queues[i] = ArbiterGroup.STRICT_PRIORITY;
			numbers[i] = ValueHolder3.boxInt(0);
			try {
				if (queueInfo.length == 2) {
					queues[i] = (ArbiterGroup) ArbiterGroup.TYPE.fromCode(
							Integer.parseInt(queueInfo[0]));
					numbers[i] = ValueHolder3.boxInt(Integer.parseInt(queueInfo[1]));
				}
			} catch (NumberFormatException e) {
				/* Just use the previously assigned values */
			}
		}
		return new QueueSchedule(queues, numbers);
	}
}
