/*
 * Filter that accepts only slots whose isDppChannelKind is true; every object passed in must be a
 * Slot or the cast fails. The constructor argument is not used.
 */
package portal.ui.widgets;

import unnamed.ObjectFilter;
import unnamed.Slot;

final class SelectableFilter
    implements ObjectFilter
{

    public final boolean applies(Object obj)
    {
        Slot slot = (Slot)obj;
        return slot.isDppChannelKind();
    }

    SelectableFilter(PortSelectionWidget portselectionwidget1)
    {
    }
}
