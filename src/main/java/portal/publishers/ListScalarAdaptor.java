/*
 * Turns an indexed source into a scalar whose value is the list of its rows. getValue copies rows
 * from 0 up to the row count into a new ArrayList, and matches writes a list back row by row.
 * State, listeners and visibility come straight from the adapted source.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ListScalarAdaptor implements DescribedNode, ValueSource2
{
    private final IndexedSource adaptee;
    private static Class componentClass;
    private static boolean assertionsOff = componentClass != null ? !componentClass.desiredAssertionStatus() : !(componentClass = (new ListScalarAdaptor[0]).getClass().getComponentType()).desiredAssertionStatus();

    public ListScalarAdaptor(IndexedSource adaptee)
    {
        this.adaptee = adaptee;
    }

    public final ErrorList getState()
    {
        return adaptee.getState();
    }

    public final boolean isEditable()
    {
        return adaptee.isEditable();
    }

    public final boolean isVisible()
    {
        return adaptee.isVisible();
    }

    public final void attach(Refreshable3 callback)
    {
        adaptee.attach(callback);
    }

    public final boolean isActive()
    {
        return adaptee.isActive();
    }

    public final void detach(Refreshable3 callback)
    {
        adaptee.detach(callback);
    }

    public final Object[] getChildren()
    {
        return (new Object[] {
            adaptee
        });
    }

    public final String getDescription()
    {
        return "ListScalarAdaptor:";
    }

    public final boolean matches(Object newValue)
    {
        List list = (List)newValue;
        // newValue must be a non-null List. With assertions enabled it must also have exactly as
        // many elements as there are rows, since rows are never added or removed here.
        if(!assertionsOff && list.size() != adaptee.getRowCount())
            throw new AssertionError();
        boolean changed = false;
        for(int i = 0; i < list.size(); i++)
            changed |= adaptee.setValue(i, list.get(i));

        return changed;
    }

    public final Object getValue()
    {
        List values = new ArrayList();
        for(int i = 0; i < adaptee.getRowCount(); i++)
            values.add(adaptee.getValue(i));

        return values;
    }
}
