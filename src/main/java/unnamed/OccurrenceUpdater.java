package unnamed;

import java.util.List;

import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Lets a history panel's occurrences be shown only while an alarm is selected and the detail
 * table has occurrences for it.
 */
final class OccurrenceUpdater implements Refreshable3
{
    private final AlarmHistoryPanel panel;
    private final ValueSource2 selection;
    private final Table details;

    OccurrenceUpdater(AlarmHistoryPanel panel, ValueSource2 selection, Table details)
    {
        this.panel = panel;
        this.selection = selection;
        this.details = details;
    }

    public final void getSources()
    {
        boolean selected = selection.hasValue() && !((List) selection.getValue()).isEmpty();
        panel.alarmDetailToggle.setEnabled(selected && details.getRowCount() > 0);
    }
}
