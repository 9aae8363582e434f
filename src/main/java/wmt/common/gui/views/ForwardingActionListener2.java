/*
 * Passes each action event, unchanged, to the target ExportDialog's onButtonClick, so the dialog
 * can inspect the event itself, for example its source; the package constructor chains to the
 * private one.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener2 implements ActionListener {

    private ForwardingActionListener2(ExportDialog target, byte byte0)
    {
        _target = target;
    }

    public final void actionPerformed(ActionEvent event)
    {
        _target.onButtonClick(event);
    }

    ForwardingActionListener2(ExportDialog target)
    {
        this(target, (byte) 0);
    }

    private ExportDialog _target;
}
