package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Moves the focus into the circuit search field when the focus-request property is fired on it.
 */
final class RequestFocusListener implements PropertyChangeListener
{
    private final FilterPanel owner;

    RequestFocusListener(FilterPanel owner)
    {
        this.owner = owner;
    }

    public final void propertyChange(PropertyChangeEvent event)
    {
        owner.searchField.requestFocusInWindow();
    }
}
