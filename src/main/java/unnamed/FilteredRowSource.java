package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

/**
 * The rows of a table, each merged with the first row of the filter state table; while the filter
 * state has no rows, the table's rows are given as they are.
 */
final class FilteredRowSource implements RowSource
{
    private final Table table;
    private final Table filterState;

    FilteredRowSource(Table table, Table filterState)
    {
        this.table = table;
        this.filterState = filterState;
    }

    public final Column[] getColumns3()
    {
        Set columns = new LinkedHashSet();
        Column[] own = table.getColumns();
        for (int i = 0; i < own.length; i++)
            columns.add(own[i]);
        Column[] filter = filterState.getColumns();
        for (int i = 0; i < filter.length; i++)
            columns.add(filter[i]);
        return (Column[]) columns.toArray(new Column[columns.size()]);
    }

    public final List getRows2()
    {
        List rows = new ArrayList();
        Column[] filterColumns = filterState.getColumns();
        Column[] columns = table.getColumns();
        for (int row = 0; row < table.getRowCount(); row++)
        {
            Map values = new HashMap();
            for (int i = 0; i < columns.length; i++)
                values.put(columns[i], table.getValue(row, columns[i]));
            // The filter state's values win over the table's own for a shared column.
            if (filterState.getRowCount() > 0)
                for (int i = 0; i < filterColumns.length; i++)
                    values.put(filterColumns[i], filterState.getValue(0, filterColumns[i]));
            rows.add(new RowMap(values));
        }
        return rows;
    }

    public final List filterRows(List rows)
    {
        return null;
    }

    public final Observable[] getChildSources()
    {
        return new Observable[] { table, filterState };
    }

    public final Integer getCount()
    {
        return null;
    }
}
