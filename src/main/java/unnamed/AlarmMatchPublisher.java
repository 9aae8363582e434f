/*
 * Evaluates to a boolean telling whether any row of the active alarms table holds an alarm whose
 * definition is one of the event group's events. The values passed to evaluate are not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class AlarmMatchPublisher
    implements Evaluator2
{

    AlarmMatchPublisher(ActiveAlarmsTable activealarmstable, EventGroup eventgroup)
    {
        alarmsTable = activealarmstable;
        eventGroup = eventgroup;
    }

    public final Object evaluate(ValueSource2 values[])
    {
        // The search stops at the first matching row, and an empty table gives false.
        for(int i = 0; i < alarmsTable.getRowCount(); i++)
            if(eventGroup.getEvents().contains(((AlarmView)alarmsTable.getValue(i, ActiveAlarmsTable.alarmColumn)).getAlarmDefinition()))
                return CalendarFormatter.toBoolean(true);

        return CalendarFormatter.toBoolean(false);
    }

    private ActiveAlarmsTable alarmsTable;
    private EventGroup eventGroup;
}
