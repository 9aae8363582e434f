/*
 * Data listener that calls SpinnerWidget.writeValue for its owner on every data change event.
 */
package portal.ui.widgets;

import unnamed.DataListener;
import unnamed.SourceEvent;

final class OwnerChangeListener
    implements DataListener
{

    public final void onDataChanged(SourceEvent sourceevent)
    {
        SpinnerWidget.writeValue(owner);
    }

    private SpinnerWidget owner;

    OwnerChangeListener(SpinnerWidget timespinnerfield)
    {
        owner = timespinnerfield;
    }
}
