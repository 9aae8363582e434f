/*
 * Action listener that answers every action event by calling ActionButton2.stopRepeat on the
 * button passed to its constructor.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionButton2;

final class ActionHandler2
    implements ActionListener
{

    private ActionButton2 owner;

    ActionHandler2(ActionButton2 actionbutton2)
    {
        owner = actionbutton2;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        ActionButton2.stopRepeat(owner);
    }
}
