/*
 * Listens for moves and resizes of a StartupDialog and copies the dialog's current location or
 * size onto a follower Frame. A move copies only the location and a resize only the size, so each
 * property is synced independently.
 */
package wmt.common.gui.views;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// ensure frame postioning/size updates with dialog
final class FrameSyncAdapter extends ComponentAdapter
{
    FrameSyncAdapter(StartupDialog dialog, Frame follower)
    {
        source = dialog;
        frame = follower;
    }

    public final void componentMoved(ComponentEvent componentevent)
    {
        frame.setLocation(source.getLocation());
    }

    public final void componentResized(ComponentEvent componentevent)
    {
        frame.setSize(source.getSize());
    }

    private Frame frame;
    private StartupDialog source;
}
