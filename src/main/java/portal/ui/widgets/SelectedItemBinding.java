/*
 * Two-way operation over a RowTablePanel's selection and a list source that keeps the published
 * selection inside the list.
 */
package portal.ui.widgets;

import java.util.List;

final class SelectedItemBinding
    implements portal.publishers.Operation
{

    public final portal.publishers.PublishedValue2[] getOperands()
    {
        return (new portal.publishers.PublishedValue2[] {
            owner.selection, source
        });
    }

    /**
     * Writes straight to the owner's selection, without checking the value against the list.
     */
    public final void inverse(Object obj)
    {
        owner.selection.setValue(obj);
    }

    public final Object operate()
    {
        // The current selection is kept while it is still in the list; otherwise the first entry
        // is used, or null for an empty list. For example, selection "b" with list [a, c] yields
        // "a".
        if(((List)source.getValue()).contains(owner.selection.getValue()))
        {
            return owner.selection.getValue();
        }
        if(((List)source.getValue()).size() > 0)
        {
            return ((List)source.getValue()).get(0);
        } else
        {
            return null;
        }
    }

    private portal.publishers.ValueSource2 source;
    private RowTablePanel owner;

    SelectedItemBinding(RowTablePanel rowtablepanel, portal.publishers.ValueSource2 valuesource)
    {
        owner = rowtablepanel;
        source = valuesource;
    }
}
