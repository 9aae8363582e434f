/*
 * Binds a scope by building a ReportTableModel for it and returning a StatusUpdateTask over that
 * model's filter state and size state.
 */
package unnamed;

import portal.publishers.ColumnBinder;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

public class PublisherFactory5
    implements ColumnBinder
{

    public final PublisherRunnable bind(Scope scope)
    {
        ReportTableModel report = new ReportTableModel(scope);
        Table filter = report.getFilterState();
        ValueSource2 source = report.getSizeState();
        return new StatusUpdateTask(this, filter, source);
    }
}
