/*
 * Holds one alarm transition: a definition, an optional override, the previous and current state
 * flags, and whether the alarm is a leaf. Every query builds a fresh EventRecord from these
 * fields, so name, severity and watched status always come from the record and not from stored
 * copies. Leaf entries show their severity in the name and tooltip. Equality and hashing are field
 * by field through reflection.
 */
package unnamed;

import wmt.common.framework.AlarmDefinition;

public final class AlarmStateEntry implements Expression, AlarmIndicator {
	private final int _state;
	private final AlarmDefinition _alarmDefinition;
	private final NamedAlarm _override;
	private final boolean _isLeaf;
	private final int _prevState;

	public AlarmStateEntry(final AlarmDefinition alarmDefinition, final int prevState,
						   final int state, final boolean isLeaf, final NamedAlarm override) {
		_alarmDefinition = alarmDefinition;
		_prevState = prevState;
		_state = state;
		_isLeaf = isLeaf;
		_override = override;
	}

	/**
	 * The previous state is committed first and the current state is set on top of it, so the
	 * record carries both. A new record is built on each call.
	 */
	public EventRecord getAlarmInstance() {
		EventRecord rval = new EventRecord(new AlarmView(_alarmDefinition, _override));
		rval.setFlags(_prevState);
		rval.commitFlags();
		rval.setFlags(_state);
		return rval;
	}

	public String getName() {
		return getAlarmDescription();
	}

	private String getAlarmDescription() {
		EventRecord rval = getAlarmInstance();
		// Only leaf entries show the severity, for example "Name (severity)"; other entries show
		// just the name.
		if (_isLeaf) {
			return rval.getName() + " (" +
					rval.getSeverity().toString() + ")";
		}
		return rval.getName();
	}

	public String getToolTipText() {
		// Non-leaf entries get a fixed tooltip, because the severity is not read for them.
		if (_isLeaf) {
			return getAlarmInstance().getSeverity().toString() +
					Messages.severityTooltip.join(new String[] {});
		}
		return Messages.noSeverityTooltip.join(new String[] {});
	}

	public int getState() {
		return _state;
	}

	public boolean equals(Object obj) {
		// Compares all fields reflectively, so two entries with the same definition, states, leaf
		// flag and override are equal.
		return ReflectionUtil.fieldsEqual(this, obj);
	}

	public int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

	public boolean isRaised() {
		return getAlarmInstance().isWatched();
	}

	public String toString() {
		if (_isLeaf) {
			return getAlarmInstance().getName() + " (" +
					getAlarmInstance().getSeverity() + ")";
		}
		return getAlarmInstance().getName();
	}
}
