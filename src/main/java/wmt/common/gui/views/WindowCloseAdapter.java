/*
 * Window listener with an empty windowClosed; the constructor ignores its detail panel.
 */
package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{

    public final void windowClosed(WindowEvent windowevent)
    {
    }

    WindowCloseAdapter(DetailPanel detailpanel)
    {
    }
}
