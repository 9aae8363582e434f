package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Merges the lists of a group's child scopes into one: rows of one instance that agree in the key
 * columns are one row, whose values come from the first child (in child order) that has it; an
 * edited row is written back to each child's row it stands for.
 */
final class GroupListSource implements RowSource
{
    private final OperandGroup group;
    private final ObjectDef[] definitions;
    private final Table[] lists;
    private final Column[] keyColumns;
    /** For each row last read, the rows of the children it stands for: {list, row} pairs. */
    private final List origins = new ArrayList();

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
        Map originsByKey = new HashMap();
        for (int i = 0; i < lists.length; i++)
        {
            Table table = lists[i];
            for (int row = 0; row < table.getRowCount(); row++)
            {
                List key = new ArrayList();
                key.add(table.getValue(row, Table.instanceColumn));
                for (int k = 0; k < keyColumns.length; k++)
                    key.add(table.getValue(row, keyColumns[k]));
                if (!originsByKey.containsKey(key))
                    originsByKey.put(key, new ArrayList());
                ((List) originsByKey.get(key)).add(new int[] { i, row });
                if (rowsByKey.containsKey(key))
                    continue;
                Map values = new HashMap();
                for (int d = 0; d < definitions.length; d++)
                    values.put(definitions[d], table.getValue(row, definitions[d]));
                rowsByKey.put(key, new RowMap(values));
            }
        }
        origins.clear();
        for (Iterator keys = rowsByKey.keySet().iterator(); keys.hasNext();)
            origins.add(originsByKey.get(keys.next()));
        return new ArrayList(rowsByKey.values());
    }

    /** Writes the edited values of each row to the children's rows it stands for; no rows are pushed. */
    public final List filterRows(List rows)
    {
        for (int i = 0; i < rows.size() && i < origins.size(); i++)
        {
            RowMap edited = (RowMap) rows.get(i);
            for (Iterator o = ((List) origins.get(i)).iterator(); o.hasNext();)
            {
                int[] origin = (int[]) o.next();
                for (int d = 0; d < definitions.length; d++)
                {
                    Object value = edited.get(definitions[d]);
                    if (value != null && !value.equals(lists[origin[0]].getValue(origin[1], definitions[d])))
                        lists[origin[0]].setValue(origin[1], definitions[d], value);
                }
            }
        }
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
