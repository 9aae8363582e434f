/*
 * Mouse adapter that hands each click to ActionButton2.toggleValue for its button and ignores
 * every other mouse event.
 */
package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler extends MouseAdapter
{

    private ActionButton2 owner;

    MouseClickHandler(ActionButton2 actionbutton2)
    {
        super();
        owner = actionbutton2;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
        ActionButton2.toggleValue(owner);
    }
}
