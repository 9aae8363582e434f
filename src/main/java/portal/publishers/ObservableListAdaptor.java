/*
 * Exposes a list-valued source both as indexed rows and as a sequence. Reads go to the list the
 * source currently holds. Each change copies that list, edits the copy and hands it back through
 * the source's matches, so the held list is not edited in place by this class.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.Refreshable3;

public final class ObservableListAdaptor implements IndexedSource, Sequence
{
    private final ValueSource2 source;

    public ObservableListAdaptor(ValueSource2 source)
    {
        this.source = source;
    }

    public final Object getValue(int row)
    {
        return ((List)source.getValue()).get(row);
    }

    public final boolean setValue(int row, Object value)
    {
        // setValue returns the source's matches result, while add and remove discard it. An
        // out-of-range row throws IndexOutOfBoundsException from the copy.
        List list = new ArrayList((Collection)source.getValue());
        list.set(row, value);
        return source.matches(list);
    }

    public final void add(Object row)
    {
        List list = new ArrayList((Collection)source.getValue());
        list.add(row);
        source.matches(list);
    }

    public final void remove(int row)
    {
        List list = new ArrayList((Collection)source.getValue());
        list.remove(row);
        // The int overload of List.remove removes by position.
        source.matches(list);
    }

    public final int getRowCount()
    {
        // The source must hold a non-null list for this and every other read.
        return ((List)source.getValue()).size();
    }

    public final int size()
    {
        return ((List)source.getValue()).size();
    }

    /** Adds the value as the last row, as add(Object). */
    public final void append(Object value)
    {
        add(value);
    }

    /** The number of rows, as size(). */
    public final int getCount()
    {
        return size();
    }

    /** Walks the rows of the current list. */
    public final Iterator iterator()
    {
        // The iterator walks the list object returned at call time; changes made through this
        // adaptor hand the source a new list.
        return ((List)source.getValue()).iterator();
    }

    public final boolean isEditable()
    {
        return source.isEditable();
    }

    public final boolean isVisible()
    {
        return source.isVisible();
    }

    public final ErrorList getState()
    {
        return source.getState();
    }

    public final void attach(Refreshable3 action)
    {
        source.attach(action);
    }

    public final void detach(Refreshable3 action)
    {
        source.detach(action);
    }

    public final boolean isActive()
    {
        return source.isActive();
    }
}
