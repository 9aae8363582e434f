/*
 * Turns each Swing action event into a call to LinkConfigPanel's static doHandleAction, passing
 * along the owning panel and the unchanged event.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwardListener
    implements ActionListener
{
    ActionForwardListener(LinkConfigPanel owner)
    {
        _owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        LinkConfigPanel.doHandleAction(_owner, event);
    }

    private LinkConfigPanel _owner;
}
