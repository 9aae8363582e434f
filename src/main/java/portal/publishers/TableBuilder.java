/*
 * Row source that copies every row of a table and adds a boolean flag column. The flag tells
 * whether that row is the single row a predicate accepts. The static factories wrap it in a
 * CombinedTable for a column or an arbitrary predicate. They also build an AssignIfNoneMatch for a
 * definition and a FunctionPublisher over AnyTrueFunction.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CalendarFormatter;
import unnamed.ObjectFilter;
import syviza.definition.ObjectDef;

public final class TableBuilder
    implements RowSource
{
    private final Table table;
    private final ObjectFilter predicate;
    /**
     * Shared by all instances: a NamedColumn(false) created in the static initializer and written
     * by getRows2.
     */
    public static final Column column;

    private TableBuilder(Table table, ObjectFilter predicate)
    {
        this.table = table;
        this.predicate = predicate;
    }

    public final Column[] getColumns3()
    {
        ArrayList columns = new ArrayList();
        // No columns are declared; the flag column is set on each row directly.
        return (Column[])columns.toArray(new Column[0]);
    }

    public final Observable[] getChildSources()
    {
        return (new Observable[] {
            table
        });
    }

    public final List getRows2()
    {
        int i = 0;
        int count = 0;
        // Counting stops at two, since only whether zero, one or more rows match is used.
        for(; i < table.getRowCount() && count < 2; i++)
            if(predicate.applies(new RowMap(table, i)))
                count++;

        // a row is flagged only when it matches and fewer than two rows match in total
        ArrayList rows = new ArrayList();
        // Example: if only row 3 of five matches, count is 1 and row 3 is flagged true. If rows 1
        // and 3 match, count reaches 2 and every row is flagged false.
        for(i = 0; i < table.getRowCount(); i++)
        {
            boolean applies = predicate.applies(new RowMap(table, i));
            boolean exceeded = count < 2;
            applies = applies && exceeded;
            rows.add((new RowMap(table, i)).set(column, CalendarFormatter.toBoolean(applies)));
        }

        return rows;
    }

    public final List filterRows(List originals)
    {
        int i = 0;
        for(Iterator iterator = originals.iterator(); iterator.hasNext(); i++)
        {
            RowMap row = (RowMap)iterator.next();
            // Each given row is rebound to this table at its position; the method always returns
            // null.
            row.setRow(table, i);
        }

        return null;
    }

    public final Integer getCount()
    {
        return null;
    }

    public static Table forColumn(Table table, Column column)
    {
        return new CombinedTable(new TableBuilder(table, new ColumnPredicate(column)));
    }

    public static Table forPredicate(Table table, ObjectFilter predicate)
    {
        return new CombinedTable(new TableBuilder(table, predicate));
    }

    public static PublisherRunnable forDefinition(Table table, ObjectDef definition)
    {
        // The filter is a ColumnPredicate built from the definition.
        return forDefinitionWith(table, definition, new ColumnPredicate(definition));
    }

    public static PublisherRunnable forDefinitionWith(Table original, ObjectDef definition, ObjectFilter filter)
    {
        return new AssignIfNoneMatch(original, filter, definition);
    }

    public static ValueSource2 wrapAsPublisher(Table table)
    {
        return new FunctionPublisher(new AnyTrueFunction(table), table);
    }

    static 
    {
        column = new NamedColumn(false);
    }

}
