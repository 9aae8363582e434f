package wmt.radiodist.app;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Hands each change of the start-up dialog's host selection to the application, which connects
 * to the confirmed host or exits.
 */
final class SessionListener implements ModelChangeListener
{
    private RadioWmtBuilderInternal owner;

    SessionListener(RadioWmtBuilderInternal owner)
    {
        this.owner = owner;
    }

    public final void modelChanged(ModelEvent event)
    {
        owner.handleSessionChange();
    }
}
