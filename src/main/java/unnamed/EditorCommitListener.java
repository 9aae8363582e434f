package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the edited cell to the handler and stops cell editing.
 */
final class EditorCommitListener implements ActionListener {
	private ActionCell2 owner;
	private Handler callback;

	/**
	 * The handler runs only when a cell has been recorded. Editing is stopped either way.
	 */
	public final void actionPerformed(final ActionEvent evt) {
		if (owner.rowEditor != null) {
			callback.handle(owner.rowEditor);
		}
		owner.cellEditor.stopCellEditing();
	}

	EditorCommitListener(ActionCell2 parent, Handler callback) {
		this.owner = parent;
		this.callback = callback;
	}
}
