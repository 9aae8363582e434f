/*
 * Views a list-valued source both as indexed rows and as a one-column table. The table methods
 * ignore their column argument, so every column reads and writes the same list element. getColumns
 * returns only the NamedColumn created for this instance. Writes copy the current list, replace
 * one element and push the copy through the source's matches.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ScalarListAdaptor
    implements DescribedNode, IndexedSource, Table
{
    private final ValueSource2 source;
    private Column column;
    private static Class componentClass;
    private static boolean assertionsOff = componentClass != null ? !componentClass.desiredAssertionStatus() : !(componentClass = (new ScalarListAdaptor[0]).getClass().getComponentType()).desiredAssertionStatus();

    public ScalarListAdaptor(ValueSource2 source)
    {
        // The column is created before the null check, and the check runs only when assertions are
        // enabled.
        column = new NamedColumn(true);
        if(!assertionsOff && source == null)
        {
            throw new AssertionError();
        } else
        {
            this.source = source;
            return;
        }
    }

    public final Object getValue(int row)
    {
        return ((List)source.getValue()).get(row);
    }

    public final boolean setValue(int row, Object value)
    {
        List list = new ArrayList((Collection)source.getValue());
        // The row must lie within the current list; otherwise set on the copy throws
        // IndexOutOfBoundsException, and no element is ever appended.
        list.set(row, value);
        return source.matches(list);
    }

    public final int getRowCount()
    {
        return ((List)source.getValue()).size();
    }

    public final ErrorList getState()
    {
        return source.getState();
    }

    public final boolean isEditable()
    {
        return source.isEditable();
    }

    public final boolean isVisible()
    {
        return source.isVisible();
    }

    public final void attach(Refreshable3 action)
    {
        source.attach(action);
    }

    public final boolean isActive()
    {
        return source.isActive();
    }

    public final void detach(Refreshable3 action)
    {
        source.detach(action);
    }

    public final Object getValue(int row, Column column)
    {
        // Example: getValue(2, anyColumn) returns element 2 of the source list.
        return getValue(row);
    }

    public final Column[] getColumns()
    {
        return (new Column[] {
            column
        });
    }

    public final boolean setValue(int row, Column column, Object value)
    {
        return setValue(row, value);
    }

    public final Object[] getChildren()
    {
        return (new Object[] {
            source
        });
    }

    public final String getDescription()
    {
        return "ScalarListAdaptor";
    }

}
