/*
 * Refreshes a toggle menu item from a flag: while the owner's state is active it sets selection,
 * enablement and tooltip from the flag's number and value, an enable flag and a check that carries
 * a reason; otherwise it leaves the item to ToggleMenuEntry.updateMenuItem. The foreground colour
 * is reset on every call, in both cases.
 */
package unnamed;

import java.awt.Color;

/**
 * Updates the check box in the editor's control
 */
final class CheckBoxUpdater implements Refreshable3 {
    private ToggleMenuEntry owner;
    private Color foreground;
    private ConfigurableValue2 flag;
    private Object expected;
    private portal.publishers.ValueSource2 enabledFlag;
    private portal.publishers.ValueSource2 enabledCheck;
    private String tooltipPrefix;

    CheckBoxUpdater(ToggleMenuEntry item, Color foreground, ConfigurableValue2 flag, Object expected, portal.publishers.ValueSource2 enabledFlag, portal.publishers.ValueSource2 enabledCheck, String tooltipPrefix) {
        this.owner = item;
        this.foreground = foreground;
        this.flag = flag;
        this.expected = expected;
        this.enabledFlag = enabledFlag;
        this.enabledCheck = enabledCheck;
        this.tooltipPrefix = tooltipPrefix;
    }

    public final void getSources() {
        owner.menuItem.setForeground(foreground);

        if (owner.state.isActive()) {
            boolean flagON = this.flag.getNumber().intValue() != 0;
            boolean valueMatch = (this.expected == null) || (this.expected.equals(this.flag.getValue()));
            boolean selected = flagON && valueMatch;

            // An item whose own setting is currently selected counts as enabled even when
            // enabledFlag is false, but a failing enabledCheck still disables it.
            boolean itemEnabled = ((Boolean) this.enabledFlag.getValue()).booleanValue() || (valueMatch && flagON);
            boolean enabled = ((BooleanLogic) this.enabledCheck.getValue()).getVal() && itemEnabled;

            // Set the settings for this value
            owner.menuItem.setSelected(selected);
            // Enabling also needs the flag to be off or to hold the expected value, so an item is
            // greyed out while the flag is on with another value. Example: flag number 1, value B,
            // expected A gives not selected and disabled.
            owner.menuItem.setEnabled(enabled && (valueMatch || !flagON));

            // Tooltip priority: a failing check shows its reason, a usable item gets none, and
            // only the flag-on, other-value case shows the prefix with the locked suffix.
            if (!((BooleanLogic) this.enabledCheck.getValue()).getVal()) {
                // use the reason as the tooltip
                owner.menuItem.setToolTipText(((BooleanLogic) this.enabledCheck.getValue()).getReason());
            } else if (valueMatch || !flagON) {
                owner.menuItem.setToolTipText(null);
            } else {
                // flag is on with a different value
                owner.menuItem.setToolTipText(tooltipPrefix + LocalizedText.lockedSuffix.join(new String[0]));
            }
        } else {
            ToggleMenuEntry.updateMenuItem(owner.menuItem, owner.state);
        }
    }
}
