package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.DisplayOption;
import wmt.common.framework.ProblemIndicator;

/**
 * Collects the problem indicators of an alarms table's raised alarms, in row order: an alarm whose
 * event is in EventPublisherFactory's map shows as its option's label and description, each
 * indicator once; a table that is not read yet gives an empty list.
 */
final class EventCollector implements Evaluator2
{
    private final Table config;

    EventCollector(Table config)
    {
        this.config = config;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        List events = new ArrayList();
        if (!config.hasValue())
        {
            return events;
        }
        for (int row = 0; row < config.getRowCount(); row++)
        {
            AlarmView alarm = (AlarmView) config.getValue(row, ActiveAlarmsTable.alarmColumn);
            DisplayOption option = (DisplayOption) EventPublisherFactory.OID_MAP.get(alarm.getEventOID());
            ProblemIndicator indicator = option == null ? null : new ProblemIndicator(option.getLabel(), option.getDescription());
            if (indicator != null && !events.contains(indicator))
            {
                events.add(indicator);
            }
        }
        return events;
    }
}
