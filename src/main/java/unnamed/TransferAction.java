package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

/**
 * Moves the rows selected in one table of the picker dialog into the other when its button is
 * pressed.
 */
final class TransferAction implements ActionListener {
	private final ItemPickerDialog owner;
	private final JTable from;
	private final JTable to;

	TransferAction(ItemPickerDialog owner, JTable from, JTable to) {
		this.owner = owner;
		this.from = from;
		this.to = to;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.moveSelectedRows(from, to);
	}
}
