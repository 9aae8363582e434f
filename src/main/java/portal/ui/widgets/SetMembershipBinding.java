/*
 * Two-way Boolean view over a selection set that is true when any selected slot is of DPP channel
 * kind. Setting it true adds every such slot from the items list. Setting it false removes every
 * such slot from the selection and keeps all other slots. Both directions work on a copy and
 * publish it with one setValue call.
 */
package portal.ui.widgets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.CalendarFormatter;
import unnamed.Slot;

final class SetMembershipBinding
    implements portal.publishers.Operation
{

    public final portal.publishers.PublishedValue2[] getOperands()
    {
        return (new portal.publishers.PublishedValue2[] {
            items, selection
        });
    }

    public final void inverse(Object obj)
    {
        Boolean boolean1 = (Boolean)obj;
        // Edits go to a copy, so the selection source receives one new set rather than changes to
        // its current value.
        Set set = new HashSet((Collection)selection.getValue());
        if(boolean1.booleanValue())
        {
            // For example, items [a, b, c] with a and c of DPP kind and selection {x} give {x, a,
            // c}.
            for(Iterator iterator = ((List)items.getValue()).iterator(); iterator.hasNext();)
            {
                Slot slot = (Slot)iterator.next();
                if(slot.isDppChannelKind())
                {
                    set.add(slot);
                }
            }

        } else
        {
            // The loop walks the original selection while removing from the copy, so the iterator
            // is never invalidated. Here and in operate, the selection must be a Set for the cast
            // to succeed.
            for(Iterator iterator1 = ((Set)selection.getValue()).iterator(); iterator1.hasNext();)
            {
                Slot slot1 = (Slot)iterator1.next();
                if(slot1.isDppChannelKind())
                {
                    set.remove(slot1);
                }
            }

        }
        selection.setValue(set);
    }

    public final Object operate()
    {
        for(Iterator iterator = ((Set)selection.getValue()).iterator(); iterator.hasNext();)
        {
            Slot slot = (Slot)iterator.next();
            if(slot.isDppChannelKind())
            {
                // One matching slot is enough; an empty selection gives false.
                return CalendarFormatter.toBoolean(true);
            }
        }

        return CalendarFormatter.toBoolean(false);
    }

    private portal.publishers.ValueSource2 items;
    private portal.publishers.ValueSource2 selection;

    SetMembershipBinding(PortSelectionWidget portselectionwidget, portal.publishers.ValueSource2 valuesource, portal.publishers.ValueSource2 valuesource1)
    {
        items = valuesource;
        selection = valuesource1;
    }
}
