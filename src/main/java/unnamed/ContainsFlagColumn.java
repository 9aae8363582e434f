package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * The rows of a table with one more column, flagColumn: TRUE for a row whose value in the key
 * column is among the values the filter currently selects, FALSE otherwise and while the filter
 * has no value.
 */
public final class ContainsFlagColumn implements RowSource {
    public static final Column flagColumn = new NamedColumn("flag", false);

    private final Table table;
    private final ObjectDef keyColumn;
    private final SwitchPublisher filter;

    public ContainsFlagColumn(Table table, ObjectDef keyColumn, SwitchPublisher filter) {
        this.table = table;
        this.keyColumn = keyColumn;
        this.filter = filter;
    }

    public final Column[] getColumns3() {
        Column[] columns = table.getColumns();
        Column[] result = new Column[columns.length + 1];
        System.arraycopy(columns, 0, result, 0, columns.length);
        result[columns.length] = flagColumn;
        return result;
    }

    public final List getRows2() {
        Collection selected = filter.hasValue() ? (Collection) filter.getValue() : null;
        List rows = new ArrayList();
        for (Iterator it = RowMap.getRows(table).iterator(); it.hasNext();) {
            RowMap row = (RowMap) it.next();
            boolean flagged = selected != null && selected.contains(row.get(keyColumn));
            rows.add(row.set(flagColumn, CalendarFormatter.toBoolean(flagged)));
        }
        return rows;
    }

    public final List filterRows(List rows) {
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] { table, filter };
    }

    public final Integer getCount() {
        return null;
    }
}
