/*
 * Refreshes the owning details view's selection handler on every selection event, including ones
 * still adjusting, since the event is not checked.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener {

	private DetailsView owner;

	SelectionChangeListener(DetailsView owner) {
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent e) {
		// refresh the selection handler of the owner
		owner.selectionHandler.refresh();
	}
}
