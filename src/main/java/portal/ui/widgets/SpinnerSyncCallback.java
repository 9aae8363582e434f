/*
 * Refresh callback that copies the owner's integer source into its spinner and sets the spinner's
 * enabled state from a separate Boolean source.
 */
package portal.ui.widgets;

import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.ValueHolder3;

final class SpinnerSyncCallback
    implements Refreshable3
{

    public final void getSources()
    {
        // The busy flag stops a second sync from starting while the spinner is being set by this
        // one.
        if(owner.helper.isActive() && !owner.busy)
        {
            try
            {
                owner.busy = true;
                int i = ((IntHolder)owner.source.getValue()).intValue();
                owner.spinner.setValue(ValueHolder3.boxInt(i));
                SpinnerWidget.markReady(owner, true);
            }
            finally
            {
                // The finally block resets busy even if the cast or setValue throws.
                owner.busy = false;
            }
        }
        // The enabled state is updated on every call, whether or not the value was synced. This
        // source must hold a Boolean.
        owner.spinner.setEnabled(owner.helper.isActive() && ((Boolean)source.getValue()).booleanValue());
    }

    private SpinnerWidget owner;
    private portal.publishers.ValueSource2 source;

    SpinnerSyncCallback(SpinnerWidget timespinnerfield, portal.publishers.ValueSource2 valuesource)
    {
        owner = timespinnerfield;
        source = valuesource;
    }
}
