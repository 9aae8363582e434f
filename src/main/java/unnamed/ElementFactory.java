package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Builds the operation that lists the active alarms of the selected scope: the selected value when
 * it is a scope, the factory's own scope otherwise. A strategy scalar runs the operation each time
 * the alarms change.
 */
final class ElementFactory implements Evaluator2
{
    private final Scope scope;
    private final ValueSource2 selected;

    ElementFactory(Scope scope, ValueSource2 selected)
    {
        this.scope = scope;
        this.selected = selected;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        Object value = selected.getValue();
        Scope target = value instanceof Scope ? (Scope) value : scope;
        return new AlarmListOperation(new ActiveAlarmsTable(target, (byte) 0));
    }

    /** Lists the entries of one alarms table. */
    static final class AlarmListOperation implements Operation
    {
        private final ActiveAlarmsTable table;

        AlarmListOperation(ActiveAlarmsTable table)
        {
            this.table = table;
        }

        public final Object operate()
        {
            return new EventCollector(table).evaluate(null);
        }

        public final PublishedValue2[] getOperands()
        {
            return new PublishedValue2[] { table };
        }

        /** The list is derived from the alarms, so an edited list is not written anywhere. */
        public final void inverse(Object edited)
        {
            // Nothing to write: the alarms come from the radio.
        }
    }
}
