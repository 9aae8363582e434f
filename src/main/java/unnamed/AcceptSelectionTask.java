package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells one listener of a filter combo box that the selection shown in the box was accepted.
 */
final class AcceptSelectionTask implements Consumer {
    private final FilterComboBox box;

    AcceptSelectionTask(FilterComboBox box) {
        this.box = box;
    }

    public final void accept(Object listener) {
        ((ActionListener) listener).actionPerformed(new ActionEvent(box, ActionEvent.ACTION_PERFORMED, "comboBoxChanged"));
    }
}
