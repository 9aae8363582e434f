/*
 * Presents several tables as one table whose cells come from the first member that holds a value.
 * One shared PublishedValue carries the refresh notifications: the constructor binds it to all
 * member tables with a RefreshAction4, and the static refresh method fires its listeners. State,
 * attach, detach, activity, children and description all come from that value. The row count is
 * the longest member's, editability needs every member, and visibility needs any one member.
 */
package portal.publishers;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class CompositeTable2
    implements DescribedNode, Table
{
    private final Table tables[];
    PublishedValue combined;
    private static Class componentClass;
    /**
     * True when assertions are disabled for this class; the first access finds the class as the
     * component type of an array and caches it in componentClass.
     */
    private static boolean assertionsOff = componentClass != null ? !componentClass.desiredAssertionStatus() : !(componentClass = (new CompositeTable2[0]).getClass().getComponentType()).desiredAssertionStatus();

    public CompositeTable2(Table... t)
    {
        combined = new PublishedValue();
        tables = t;
        Table array[] = t;
        int length = array.length;
        for(int index = 0; index < length; index++)
        {
            Table table = array[index];
            // The null check runs only when assertions are enabled for this class.
            if(table == null && !assertionsOff)
                throw new AssertionError("tables cannot be null!!!");
        }

        combined.bindArray(tables, new RefreshAction4(this));
    }

    /** Tells the listeners that a member table changed. */
    static void refresh(CompositeTable2 table)
    {
        table.combined.notifyListeners();
    }

    public final Column[] getColumns()
    {
        // A HashSet merges the columns, so a column shared by several members appears once, and
        // the order of the returned array is not defined.
        HashSet columns = new HashSet();
        Table array[] = tables;
        int length = array.length;
        for(int index = 0; index < length; index++)
        {
            Table table = array[index];
            columns.addAll(Arrays.asList(table.getColumns()));
        }

        return (Column[])columns.toArray(new Column[0]);
    }

    // first table that has a value for the cell wins
    public final Object getValue(int row, Column column)
    {
        for(int i = 0; i < tables.length; i++)
        {
            Object value = null;
            // The row bound is checked first so a shorter member is skipped rather than asked for
            // a row it lacks; with members of 3 and 5 rows, row 4 can come only from the second.
            if(row < tables[i].getRowCount() && (value = tables[i].getValue(row, column)) != null)
                return value;
        }

        return null;
    }

    public final boolean setValue(int row, Column column, Object value)
    {
        // The value goes to the first member whose cell at that row is already non-null. A cell
        // that is null in every member cannot be set, and the method then returns false.
        for(int i = 0; i < tables.length; i++)
            if(row < tables[i].getRowCount() && tables[i].getValue(row, column) != null)
                return tables[i].setValue(row, column, value);

        return false;
    }

    public final int getRowCount()
    {
        // Example: members with 3 and 5 rows give 5.
        int rows = 0;
        for(int i = 0; i < tables.length; i++)
            rows = Math.max(rows, tables[i].getRowCount());

        return rows;
    }

    public final boolean isEditable()
    {
        // An empty member array makes this true and makes isVisible false.
        for(int i = 0; i < tables.length; i++)
            if(!tables[i].isEditable())
                return false;

        return true;
    }

    public final boolean isVisible()
    {
        for(int i = 0; i < tables.length; i++)
            if(tables[i].isVisible())
                return true;

        return false;
    }

    public final ErrorList getState()
    {
        return combined.getState();
    }

    public final void attach(Refreshable3 callback)
    {
        combined.attach(callback);
    }

    public final void detach(Refreshable3 callback)
    {
        combined.detach(callback);
    }

    public final boolean isActive()
    {
        return combined.isActive();
    }

    public final Object[] getChildren()
    {
        return combined.getChildren();
    }

    public final String getDescription()
    {
        return combined.getDescription();
    }

}
