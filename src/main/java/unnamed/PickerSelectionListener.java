package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Recomputes the item picker's buttons whenever the selection of one of its tables changes, so
 * the transfer buttons follow what is selected.
 */
final class PickerSelectionListener implements ListSelectionListener {
	private final ItemPickerDialog owner;

	PickerSelectionListener(ItemPickerDialog owner) {
		this.owner = owner;
	}

	public final void valueChanged(ListSelectionEvent event) {
		owner.updateButtons();
	}
}
