package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Accepts the item clicked in a filter combo box's popup list and closes the popup; the list
 * shares the model's selection, so the click has already selected it.
 */
final class FilterListMouseListener extends MouseAdapter
{
    private FilterComboBox owner;

    FilterListMouseListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void mouseClicked(MouseEvent event)
    {
        if (owner.list.locationToIndex(event.getPoint()) >= 0)
            owner.acceptSelection();
    }
}
