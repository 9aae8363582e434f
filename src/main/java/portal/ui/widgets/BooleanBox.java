package portal.ui.widgets;

import unnamed.Refreshable3;

/**
 * Refreshes an option group when its value or its option list changes: the buttons are rebuilt
 * from the list, then the button of the current value is selected and the buttons enabled.
 */
final class BooleanBox implements Refreshable3 {
    private final OptionGroupPanel owner;

    BooleanBox(OptionGroupPanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        if (owner.valueSource != null && owner.valueSource.isAvailable()
                && ((portal.publishers.ValueSource2) owner.selector.getValue()).isAvailable()) {
            OptionGroupPanel.rebuildButtons(owner);
            OptionGroupPanel.selectCurrent(owner);
            // Rebuilt buttons start disabled: they are enabled as the group's condition allows at
            // once, whichever of the group's two refreshes ran first.
            OptionGroupPanel.updateButtons(owner);
        }
    }
}
