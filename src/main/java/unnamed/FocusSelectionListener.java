package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the whole search text when the circuit search field gains the focus, so typing replaces
 * it.
 */
final class FocusSelectionListener extends FocusAdapter
{
    private final FilterPanel owner;

    FocusSelectionListener(FilterPanel owner)
    {
        this.owner = owner;
    }

    public final void focusGained(FocusEvent event)
    {
        owner.searchField.selectAll();
    }
}
