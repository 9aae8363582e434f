/*
 * Presents an indexed source as a single selectable value held in a PublishedValue. It records the
 * index of the row that equals the last value written.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ListScalarView
    implements DescribedNode, ValueSource2
{

    public ListScalarView(IndexedSource indexedsource)
    {
        // selectedIndex starts at 0. SelectionSyncTask is bound to the source through
        // value.bindWith, with this view passed to it.
        selectedIndex = 0;
        value = new PublishedValue();
        source = indexedsource;
        value.bindWith(new SelectionSyncTask(this), source);
    }

    public final Object getValue()
    {
        return value.getValue();
    }

    public final boolean matches(Object obj)
    {
        // The index is reset to -1 first, so a value found in no row leaves it at -1; when several
        // rows are equal, the first one wins.
        selectedIndex = -1;
        for(int i = 0; i < source.getRowCount(); i++)
            if(source.getValue(i).equals(obj))
            {
                selectedIndex = i;
                break;
            }

        // The value is stored whether or not it was found among the rows.
        return value.matches(obj);
    }

    public final ErrorList getState()
    {
        return source.getState();
    }

    public final boolean isEditable()
    {
        // An empty source is never editable, even when both the source and the value are.
        return (source.isEditable()) && (source.getRowCount() > 0) && (value.isEditable());
    }

    public final boolean isVisible()
    {
        return false;
    }

    public final void attach(Refreshable3 refreshable)
    {
        value.attach(refreshable);
    }

    public final boolean isActive()
    {
        return value.isActive();
    }

    public final void detach(Refreshable3 refreshable)
    {
        value.detach(refreshable);
    }

    public final Object[] getChildren()
    {
        return value.getChildren();
    }

    public final String getDescription()
    {
        return "list scalar";
    }

    int selectedIndex;
    PublishedValue value;
    final IndexedSource source;
}
