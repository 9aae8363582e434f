package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Merges the lists of a group's child scopes into one: rows that agree in the key columns are
 * one row, whose values come from the first child (in child order) that has it.
 */
final class GroupListSource implements RowSource
{
    private final OperandGroup group;
    private final ObjectDef[] definitions;
    private final Table[] lists;
    private final Column[] keyColumns;

    GroupListSource(OperandGroup group, ObjectDef[] definitions, Table[] lists, Column[] keyColumns)
    {
        this.group = group;
        this.definitions = definitions;
        this.lists = lists;
        this.keyColumns = keyColumns;
    }

    public final Column[] getColumns3()
    {
        Column[] columns = new Column[definitions.length];
        System.arraycopy(definitions, 0, columns, 0, definitions.length);
        return columns;
    }

    public final List getRows2()
    {
        Map rowsByKey = new LinkedHashMap();
        for (int i = 0; i < lists.length; i++)
        {
            Table table = (Table) lists[i];
            for (int row = 0; row < table.getRowCount(); row++)
            {
                List key = new ArrayList();
                for (int k = 0; k < keyColumns.length; k++)
                    key.add(table.getValue(row, keyColumns[k]));
                if (rowsByKey.containsKey(key))
                    continue;
                Map values = new HashMap();
                for (int d = 0; d < definitions.length; d++)
                    values.put(definitions[d], table.getValue(row, definitions[d]));
                rowsByKey.put(key, new RowMap(values));
            }
        }
        return new ArrayList(rowsByKey.values());
    }

    public final List filterRows(List rows)
    {
        return null;
    }

    public final Observable[] getChildSources()
    {
        Observable[] sources = new Observable[lists.length];
        for (int i = 0; i < lists.length; i++)
            sources[i] = (Observable) lists[i];
        return sources;
    }

    public final Integer getCount()
    {
        return null;
    }
}
