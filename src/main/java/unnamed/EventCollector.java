package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Collects the alarm entries of an alarms table into a list, in row order; a table that is not
 * read yet gives an empty list.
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
        // The first column holds each row's whole alarm entry.
        portal.publishers.Column column = config.getColumns()[0];
        for (int row = 0; row < config.getRowCount(); row++)
        {
            events.add(config.getValue(row, column));
        }
        return events;
    }
}
