/*
 * Presents an inner table unchanged for reads and writes. Its validity, busy flag, error state and
 * listeners come from a PublishedValue that watches the given observables together with the inner
 * table.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public class CompositeScalar
    implements DescribedNode, Table
{

    public CompositeScalar(Table table, Observable aobservable[])
    {
        inner = table;
        // The array is one longer than the given observables so the inner table can go last; the
        // given ones keep their order at the front.
        Observable aobservable1[] = new Observable[1 + aobservable.length];
        for(int i = 0; i < aobservable.length; i++)
            aobservable1[i] = aobservable[i];

        aobservable1[aobservable.length] = table;
        // The composite observes the inner table as well, so changes in the table reach the
        // listeners attached here.
        composite = new PublishedValue(aobservable1, new CommandPublisher(this));
    }

    public final Object getValue(int i, Column column)
    {
        return inner.getValue(i, column);
    }

    public final boolean setValue(int i, Column column, Object obj)
    {
        return inner.setValue(i, column, obj);
    }

    public Column[] getColumns()
    {
        return inner.getColumns();
    }

    public final int getRowCount()
    {
        return inner.getRowCount();
    }

    public final boolean isEditable()
    {
        return composite.allValid();
    }

    public final boolean isVisible()
    {
        return composite.anyBusy();
    }

    public final ErrorList getState()
    {
        return composite.getState();
    }

    public final void attach(Refreshable3 refreshable)
    {
        composite.attach(refreshable);
    }

    public final void detach(Refreshable3 refreshable)
    {
        composite.detach(refreshable);
    }

    public final boolean isActive()
    {
        return composite.isActive();
    }

    public String getDescription()
    {
        return null;
    }

    public Object[] getChildren()
    {
        return composite.getChildren();
    }

    final PublishedValue composite;
    private final Table inner;
}
