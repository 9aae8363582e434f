package unnamed;

import java.util.Map;

import wmt.common.framework.AlarmDefinition;

/**
 * The state of one alarm as the radio reports it: the alarm's definition, its override from the
 * map of named alarms (none when the map has no entry for it) and its state level.
 */
final class AlarmStatus {
    private final AlarmDefinition definition;
    private final NamedAlarm override;
    private int state;

    private AlarmStatus(AlarmDefinition definition, NamedAlarm override) {
        this.definition = definition;
        this.override = override;
    }

    static AlarmStatus create(AlarmDefinition definition, Map overrides) {
        return new AlarmStatus(definition, (NamedAlarm) overrides.get(definition));
    }

    final void setState(int state) {
        this.state = state;
    }

    /**
     * Raised when a record of the alarm with this state counts as watched.
     */
    final boolean isRaised() {
        EventRecord record = new EventRecord(toEntry());
        record.setFlags(this.state);
        return record.isWatched();
    }

    /** The alarm as a table entry, with its override's name and severity where there is one. */
    final AlarmView toEntry() {
        return new AlarmView(this.definition, this.override);
    }
}
