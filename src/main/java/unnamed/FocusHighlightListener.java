package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Highlights the text of a filter combo box's display field while it has the focus, and clears
 * the highlight when the focus leaves.
 */
final class FocusHighlightListener implements FocusListener
{
    private FilterComboBox owner;

    FocusHighlightListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void focusGained(FocusEvent event)
    {
        owner.displayField.selectAll();
    }

    public final void focusLost(FocusEvent event)
    {
        owner.displayField.select(0, 0);
    }
}
