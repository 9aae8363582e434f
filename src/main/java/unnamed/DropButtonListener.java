package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The drop button of a filter combo box: takes the focus to the display field and opens or closes
 * the popup, as a click on the field does.
 */
final class DropButtonListener implements ActionListener
{
    private FilterComboBox owner;

    DropButtonListener(FilterComboBox box)
    {
        owner = box;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.displayField.requestFocusInWindow();
        FilterComboBox.togglePopup(owner);
    }
}
