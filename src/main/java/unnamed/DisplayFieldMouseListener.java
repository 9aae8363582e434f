package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens or closes a filter combo box's popup when its display field is clicked, taking the focus
 * to the field first.
 */
final class DisplayFieldMouseListener extends MouseAdapter
{
    private FilterComboBox owner;

    DisplayFieldMouseListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void mousePressed(MouseEvent event)
    {
        owner.displayField.requestFocusInWindow();
        FilterComboBox.togglePopup(owner);
    }
}
