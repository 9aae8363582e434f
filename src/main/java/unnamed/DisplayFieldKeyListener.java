package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the keys typed in a filter combo box's display field to the box, which opens its popup or
 * edits the filter.
 */
final class DisplayFieldKeyListener extends KeyAdapter
{
    private FilterComboBox owner;

    DisplayFieldKeyListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void keyPressed(KeyEvent event)
    {
        FilterComboBox.handleKey(owner, event, owner.displayField);
    }
}
