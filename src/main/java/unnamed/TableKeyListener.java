package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Moves the rows selected in the picker dialog's available table into its selected table when
 * Enter is pressed there, instead of moving the table's selection down.
 */
final class TableKeyListener extends KeyAdapter {
	private final ItemPickerDialog owner;

	TableKeyListener(ItemPickerDialog owner) {
		this.owner = owner;
	}

	public final void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && event.getModifiersEx() == 0) {
			event.consume();
			owner.moveSelectedRows(owner.availableTable, owner.selectedTable);
		}
	}
}
