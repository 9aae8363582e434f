/*
 * On any action event, deactivates and hides the owning ButtonField's message panel, then sets the
 * owner's enabledFlag to what CalendarFormatter.toBoolean(true) returns.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DismissActionListener implements ActionListener {
    private ButtonField owner;

    DismissActionListener(ButtonField owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.messagePanel.setActive(false);
        owner.messagePanel.getView().setVisible(false);
        owner.enabledFlag.setValue(unnamed.CalendarFormatter
                .toBoolean(true));
    }

}
