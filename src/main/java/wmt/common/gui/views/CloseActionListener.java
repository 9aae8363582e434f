/*
 * Turns any action event into StartupDialog.detachActivePage on the dialog given at construction;
 * the event's contents are not read.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener
    implements ActionListener
{
    CloseActionListener(StartupDialog dialog)
    {
        source = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        StartupDialog.detachActivePage(source);
    }

    private StartupDialog source;
}
