/*
 * A focus listener that closes the owner's popup when focus moves to a component outside both the
 * combo box and its popup panel.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Finishes editing once focus leaves the panel and its popup.
final class FocusLeaveHandler extends FocusAdapter
{
    // Fields

    private FilterComboBox owner;

    // Constructors

    FocusLeaveHandler(FilterComboBox owner)
    {
        this.owner = owner;
    }

    // Methods

    public void focusLost(FocusEvent event)
    {
        Component component = event.getOppositeComponent();
        // When focus leaves the window, the opposite component is null; isAncestorOf then returns
        // false for both checks, so the popup closes.
        boolean aboveTable = owner
                .isAncestorOf( component );
        aboveTable = (aboveTable || owner.popupPanel
                .isAncestorOf( component ));
        if (!aboveTable)
            owner.hidePopup();
    }

}
