package wmt.common.framework;

import unnamed.StateEvent;
import unnamed.StateListener2;
import unnamed.TributarySelector;

/**
 * Hands the state changes of a tributary selector's rows to the selector: a row the user changed
 * (its value no longer the one read or written) is pending until Send has the selector's task
 * write the rows.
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
        if (event.getState())
            selector.writeTask();
    }
}
