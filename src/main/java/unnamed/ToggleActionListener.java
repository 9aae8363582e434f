/*
 * Writes a setting when its menu item is clicked: an invalid setting just unticks the item;
 * otherwise ticking stores the on value and then the port-set default number, and unticking stores
 * the off value and then zero.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.AppPreferences;

/**
 * Action to take when a menu item is selected
 */
final class ToggleActionListener implements ActionListener {
    private ToggleMenuEntry owner;
    private ConfigurableValue2 setting;
    private Object onValue;
    private Object offValue;

    ToggleActionListener(ToggleMenuEntry item, ConfigurableValue2 setting, Object selected, Object notSelected) {
        this.owner = item;
        this.setting = setting;
        this.onValue = selected;
        this.offValue = notSelected;
    }

    /**
     * Handles the event
     */
    public final void actionPerformed(ActionEvent event) {
        if (!this.setting.isValid()) {
            this.owner.menuItem.setSelected(false);
        } else {
            if (this.owner.menuItem.isSelected()) {
                // A null on value skips the first write, but the second write below happens either
                // way.
                if (this.onValue != null) {
                    this.setting.setValue(this.onValue);
                }
                this.setting.setValue(new IntHolder(AppPreferences.getPortSetDefault()));
            } else {
                // Likewise a null off value skips straight to writing zero.
                if (this.offValue != null) {
                    this.setting.setValue(this.offValue);
                }

                this.setting.setValue(IntHolder.ZERO);
            }
        }
    }
}
