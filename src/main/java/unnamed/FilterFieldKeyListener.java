package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the keys pressed in a filter combo box's filter field to the box, which edits the filter,
 * moves the selection, accepts it or closes the popup.
 */
final class FilterFieldKeyListener extends KeyAdapter
{
    private FilterComboBox owner;

    FilterFieldKeyListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void keyPressed(KeyEvent event)
    {
        FilterComboBox.handleKey(owner, event, owner.filterField);
    }
}
