package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Publishes which of the panel's two radios is chosen: true while the first one is selected.
 */
final class SelectionToggleListener implements ActionListener {
    private final RadioChoicePanel owner;

    SelectionToggleListener(RadioChoicePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.selectionPublisher.matches(BooleanBox.toBoolean(owner.firstRadio.isSelected()));
    }
}
