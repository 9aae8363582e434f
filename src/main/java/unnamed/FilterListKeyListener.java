package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the keys pressed in a filter combo box's popup list to the box, so the list takes the same
 * keys as the filter field.
 */
final class FilterListKeyListener extends KeyAdapter
{
    private FilterComboBox owner;

    FilterListKeyListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void keyPressed(KeyEvent event)
    {
        FilterComboBox.handleKey(owner, event, owner.list);
    }
}
