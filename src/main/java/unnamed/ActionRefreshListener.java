/*
 * Forwards each action event to the owning popup's handleTrigger. The event itself is never read,
 * so any source that fires one gets the same handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRefreshListener
    implements ActionListener
{	
	private InlinePopup owner;
	
    ActionRefreshListener(InlinePopup popup)
    {
    	owner = popup;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.handleTrigger();
    }
}
