/*
 * When its action fires while items are selected in the owner's selectedList, it removes those
 * items through TributaryPanel.removeItems and rebuilds the owner's lists. It then clears any
 * selection left after the rebuild and refreshes the buttons; with nothing selected, it does
 * nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionDeleteListener implements ActionListener {

	private TributaryPanel owner;

	SelectionDeleteListener(TributaryPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (!this.owner.selectedList.isSelectionEmpty()) {
			Object[] segments = this.owner.selectedList
					.getSelectedValues();
			TributaryPanel.removeItems(this.owner, segments);

			TributaryPanel.rebuildLists(this.owner);

			if (!this.owner.selectedList.isSelectionEmpty()) {
				this.owner.selectedList.getSelectionModel()
						.clearSelection();
			}

			this.owner.updateButtons();
		}
	}

}
