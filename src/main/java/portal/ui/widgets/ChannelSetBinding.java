/*
 * Links a table's Boolean flag column to a Set of keys, as a two-way operation whose only operand
 * is that table. operate collects the key of every row whose flag is true. inverse rewrites every
 * row's flag from whether that row's key is in the given set.
 */
package portal.ui.widgets;

import java.util.HashSet;
import java.util.Set;

import unnamed.CalendarFormatter;

final class ChannelSetBinding
    implements portal.publishers.Operation
{

    public final portal.publishers.PublishedValue2[] getOperands()
    {
        return (new portal.publishers.PublishedValue2[] {
            table
        });
    }

    public final void inverse(Object obj)
    {
        Set set = (Set)obj;
        for(int i = 0; i < table.getRowCount(); i++)
        {
            // Every row is rewritten, not only rows whose key is in the set, so rows whose key is
            // absent get a false membership result.
            table.setValue(i, flagColumn, CalendarFormatter.toBoolean(set.contains(table.getValue(i, keyColumn))));
        }
    }

    public final Object operate()
    {
        HashSet hashset = new HashSet();
        for(int i = 0; i < table.getRowCount(); i++)
        {
            // The flag cell must hold a Boolean; a null cell throws on booleanValue.
            if(((Boolean)table.getValue(i, flagColumn)).booleanValue())
            {
                hashset.add(table.getValue(i, keyColumn));
            }
        }

        return hashset;
    }

    private portal.publishers.Table table;
    private portal.publishers.Column flagColumn;
    private portal.publishers.Column keyColumn;

    ChannelSetBinding(portal.publishers.Table table, portal.publishers.Column column, portal.publishers.Column column1)
    {
        this.table = table;
        flagColumn = column;
        keyColumn = column1;
    }
}
