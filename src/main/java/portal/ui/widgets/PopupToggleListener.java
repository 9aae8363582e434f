/*
 * Button listener that toggles DropdownWidget's popup: a visible popup is hidden with a null
 * argument, while a missing or hidden one is built if needed and shown.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupToggleListener implements ActionListener {
    private DropdownWidget self;

    PopupToggleListener(DropdownWidget container) {
        super();
        this.self = container;
    }

    public void actionPerformed(ActionEvent action) {
        if (this.self.popupMenu != null && this.self.popupMenu.isVisible()) {
            this.self.hidePopup((Component) null);
        } else {
            this.self.showPopup();
        }

    }
}
