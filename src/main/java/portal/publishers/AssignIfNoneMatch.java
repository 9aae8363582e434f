package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.ObjectFilter;
import syviza.definition.ObjectDef;

/**
 * Sets the definition's column to true in the first row when no row of the table matches the
 * filter, so that one row always carries the flag.
 */
final class AssignIfNoneMatch implements PublisherRunnable {
    private final Table table;
    private final ObjectFilter filter;
    private final ObjectDef definition;

    AssignIfNoneMatch(Table table, ObjectFilter filter, ObjectDef definition) {
        this.table = table;
        this.filter = filter;
        this.definition = definition;
    }

    public final PublishedValue2[] getSources() {
        return new PublishedValue2[] { table };
    }

    public final void run() {
        if (!table.isEditable() || table.getRowCount() == 0)
            return;
        for (int i = 0; i < table.getRowCount(); i++) {
            if (filter.applies(new RowMap(table, i)))
                return;
        }
        table.setValue(0, definition, CalendarFormatter.toBoolean(true));
    }
}
