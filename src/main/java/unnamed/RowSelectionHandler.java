package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the details of the first selected port of a settings panel once the table's selection
 * settles.
 */
final class RowSelectionHandler implements ListSelectionListener {
    private final SettingsPanel owner;

    RowSelectionHandler(SettingsPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting())
            SettingsPanel.refreshDetails(owner);
    }
}
