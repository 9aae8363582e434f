/*
 * Refresh callback whose getSources call only forwards to ActionButton2.showValue for the button
 * given to its constructor.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class ButtonUpdater
    implements Refreshable3
{

    private ActionButton2 owner;

    ButtonUpdater(ActionButton2 actionbutton2)
    {
        owner = actionbutton2;
    }

    public final void getSources()
    {
        ActionButton2.showValue(owner);
    }
}
