package unnamed;

import portal.publishers.ConvertedValue;
import portal.publishers.MinimumSizeTable;
import portal.publishers.ValueSource2;

/**
 * Publishes the highest severity of active alarms, for one context or for a whole scope.
 */
public final class AlarmSourceFactory {
    private final Scope scope;

    public AlarmSourceFactory(Scope scope) {
        this.scope = scope;
    }

    /** The highest severity among the raised alarms of this factory's context. */
    public final ValueSource2 create() {
        ActiveAlarmsTable alarms = new ActiveAlarmsTable(this.scope, (byte) 0);
        return new ConvertedValue(new MinimumSizeTable(alarms), new MaxSeverityReducer(alarms, ActiveAlarmsTable.alarmColumn));
    }

    /** The highest severity among the raised alarms of every context in the scope. */
    public static ValueSource2 createAggregate(Scope scope) {
        return EventPublisherFactory.createBufferedPublisher(scope);
    }
}
