package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * TRUE while the tributary statistics have rows, so the header that names them is shown only
 * then.
 */
final class HeaderLabelFunction implements Evaluator2
{
    private final SensorTabsPanel owner;
    private final Table data;

    HeaderLabelFunction(SensorTabsPanel owner, Table data)
    {
        this.owner = owner;
        this.data = data;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        return CalendarFormatter.toBoolean(data.getRowCount() > 0);
    }
}
