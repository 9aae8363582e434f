/*
 * Reduces one column of a table to the highest alarm severity among its rows. It starts from
 * CLEARED and skips INFORMATIONAL, so an empty table, or one with only informational alarms, gives
 * CLEARED. The transform argument is unused, and the rows are read again on each call.
 */
package unnamed;

import wmt.common.framework.Severity;

public final class MaxSeverityReducer implements portal.publishers.Transformer2
{
    private final portal.publishers.Table table;
    private final portal.publishers.Column column;

    public MaxSeverityReducer(portal.publishers.Table table, portal.publishers.Column column)
    {
        this.table = table;
        this.column = column;
    }


    public final Object transform(Object ignored)
    {
        Severity max = Severity.CLEARED;
        portal.publishers.IndexedSource source = new portal.publishers.RowList2(table, column);
        for (int row = 0; row < source.getRowCount(); row++)
        {
            // Each value must be an AlarmView; a null or a value of another type throws.
            AlarmView alarm = (AlarmView)source.getValue(row);
            if ((alarm.getSeverity().isGreaterThan(max)) && (alarm.getSeverity() != Severity.INFORMATIONAL)
            ) {
                max = alarm.getSeverity();
            }
        }
        return max;
    }
}
