package portal.ui.widgets;

import unnamed.Refreshable3;

/**
 * Refreshes an option group when its value, its option list or its enabling condition changes:
 * the buttons are enabled as the condition allows for the selected option.
 */
final class ValueMetric implements Refreshable3 {
    private final OptionGroupPanel owner;

    ValueMetric(OptionGroupPanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        OptionGroupPanel.updateButtons(owner);
    }
}
