package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the owning panel on any property change, whatever the property.
 */
final class PropertyRefreshListener
    implements PropertyChangeListener
{
	private ButtonPanel owner;
	
	PropertyRefreshListener(ButtonPanel owner)
    {
		this.owner = owner;
    }

    public final void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        ButtonPanel.refresh(owner);
    }
}
