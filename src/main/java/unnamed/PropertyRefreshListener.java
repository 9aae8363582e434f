/*
 * Refreshes the owning button mirror on every property change. The event's details are never read,
 * so it makes no difference which property changed.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PropertyRefreshListener
    implements PropertyChangeListener
{
	private ButtonMirror owner;
	
	PropertyRefreshListener(ButtonMirror owner)
    {
		this.owner = owner;
    }

    public final void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        ButtonMirror.refreshMirrors(owner);
    }
}
