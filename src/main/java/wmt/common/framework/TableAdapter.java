package wmt.common.framework;

import unnamed.StateEvent;
import unnamed.StateListener2;
import unnamed.TributarySelector;

/**
 * Hands the state changes of a tributary selector's rows to the selector: a row that becomes
 * active becomes the selected tributary.
 */
public final class TableAdapter implements StateListener2
{
    private final TributarySelector selector;

    public TableAdapter(TributarySelector selector)
    {
        this.selector = selector;
    }

    public final void stateChanged(StateEvent event)
    {
        if (!event.getState())
            return;
        int index = selector.getRows().indexOf(event.getSource());
        // The selected row activating again changes nothing.
        if (index >= 0 && index != selector.getSelectedIndex())
            selector.setStatus(index);
    }
}
