/*
 * When the StartupDialog window is closing, detaches its active page, the same step that
 * CloseActionListener takes.
 */
package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter2 extends WindowAdapter
{
    WindowCloseAdapter2(StartupDialog dialog)
    {
        source = dialog;
    }

    public final void windowClosing(WindowEvent windowevent)
    {
        StartupDialog.detachActivePage(source);
    }

    private StartupDialog source;
}
