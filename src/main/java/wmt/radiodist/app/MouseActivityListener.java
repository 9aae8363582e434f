package wmt.radiodist.app;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import wmt.common.app.WmtFinder;

/**
 * Resets the host probe while the mouse moves over the active startup dialog.
 */
final class MouseActivityListener extends MouseMotionAdapter
{
    private WmtFinder hostProbe;
    private RadioWmtBuilderInternal owner;

    MouseActivityListener(RadioWmtBuilderInternal owner, WmtFinder probe)
    {
        super();
        this.owner = owner;
        hostProbe = probe;
    }

    public final void mouseMoved(MouseEvent e)
    {
        // view is set to null once startup finishes; only the listener's removal along with the
        // dialog prevents a null dereference here.
        if (owner.view.isActive())
        {
            hostProbe.resetReplyCount();
        }
    }
}
