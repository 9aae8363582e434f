package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every button event to the export dialog.
 */
final class ForwardingActionListener2 implements ActionListener {

    private ForwardingActionListener2(ExportDialog p0, byte byte0)
    {
        _target = p0;
    }

    public final void actionPerformed(ActionEvent event)
    {
        _target.onButtonClick(event);
    }

    ForwardingActionListener2(ExportDialog p0)
    {
        this(p0, (byte) 0);
    }

    private ExportDialog _target;
}
