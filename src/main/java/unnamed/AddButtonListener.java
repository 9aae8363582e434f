/*
 * Handles the add button: it hands the owner's selected available items to the owner's
 * addAllResources. Only when that call reports a change does it refresh the view and clear the
 * remaining selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener implements ActionListener {

	private TributaryPanel owner;

	AddButtonListener(TributaryPanel owner) {

		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		// With nothing selected, the click does nothing.
		if( !owner.availableList.isSelectionEmpty() ) {
			Object[] values = owner.availableList.getSelectedValues();

			if( TributaryPanel.addItems(owner, values) ) {
				TributaryPanel.rebuildLists(owner);
				// The selection is checked again after updateView, so it is cleared only if
				// something is still selected.
				if( !owner.availableList.isSelectionEmpty() ) {
					owner.availableList.getSelectionModel().clearSelection();
				}
			}
		}
	}
}
