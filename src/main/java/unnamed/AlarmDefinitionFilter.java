package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import wmt.common.framework.Severity;

/**
 * Keeps the alarm rows of the status panel whose alarm is more than informational.
 */
final class AlarmDefinitionFilter implements TableFilter {

    AlarmDefinitionFilter(ToolbarTablePanel panel) {
    }

    public final boolean applies(ValueTable row) {
        AlarmView alarm = (AlarmView) row.getValue(AllActiveAlarmsModel.alarmColumn);
        return alarm.getSeverity() != Severity.INFORMATIONAL;
    }
}
