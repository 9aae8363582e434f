package unnamed;

import wmt.common.framework.AlarmDefinition;

/**
 * Asks a monitored model whether one alarm is active: the model hands each of its current records
 * to accept, and the query notes whether a record of the alarm is watched.
 */
final class AlarmStatusQuery implements Consumer {
    private final AlarmDefinition definition;
    private boolean active;

    /**
     * The second argument is not used; callers pass null.
     */
    AlarmStatusQuery(AlarmDefinition definition, Object unused) {
        this.definition = definition;
    }

    public final void accept(Object value) {
        EventRecord record = (EventRecord) value;
        if (this.definition.equals(record.getDefinition()) && record.isWatched()) {
            this.active = true;
        }
    }

    final boolean isActive() {
        return this.active;
    }
}
