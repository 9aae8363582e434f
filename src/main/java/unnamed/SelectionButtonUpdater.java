package unnamed;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Updates the button state of the panel when the selection changes.
 *
 * @see SelectionToolbar#updateButton(JButton)
 */
final class SelectionButtonUpdater implements ListSelectionListener {
    private SelectionToolbar owner;
    private JButton button;

    SelectionButtonUpdater(SelectionToolbar owner,
            JButton selectionBoundButton) {
        this.owner = owner;
        this.button = selectionBoundButton;
    }

    /**
     * Any change in the selection updates the button's state.
     */
    public final void valueChanged(ListSelectionEvent e) {
        this.owner.updateButton(this.button);
    }
}
