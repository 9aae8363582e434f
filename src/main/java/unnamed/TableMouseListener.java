package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Moves the rows selected in one table of the picker dialog into the other when a row is
 * double-clicked.
 */
final class TableMouseListener extends MouseAdapter {
	private final ItemPickerDialog owner;
	private final JTable from;
	private final JTable to;

	TableMouseListener(ItemPickerDialog owner, JTable from, JTable to) {
		this.owner = owner;
		this.from = from;
		this.to = to;
	}

	public final void mouseClicked(MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2)
			owner.moveSelectedRows(from, to);
	}
}
