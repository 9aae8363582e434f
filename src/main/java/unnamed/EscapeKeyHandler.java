/*
 * Hides the owning popup when Escape is pressed. Other keys are ignored, and the event is not
 * consumed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyHandler extends KeyAdapter
{
	private InlinePopup owner;
	
    EscapeKeyHandler(InlinePopup popup)
    {
        super();
        owner = popup;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_ESCAPE)
            owner.hide();
    }
}
