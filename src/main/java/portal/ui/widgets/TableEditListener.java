package portal.ui.widgets;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableEditListener implements TableModelListener {

	TableEditListener(final FormattedCellEditor cellEditor_) {
		this.cellEditor = cellEditor_;
	}

	public final void tableChanged(final TableModelEvent event) {
		if (!this.cellEditor.table.isEditing()) {
			// only act while the table is editing
			//
			return;
		}

		// A row at or beyond the row count notifies the listeners, and the method returns without
		// reading that row.
		if (this.cellEditor.row >= this.cellEditor.table.getRowCount()) {
			this.cellEditor.notifyListeners();
			return;
		}

		// Editing stops when the model value under the edited cell differs from the value being
		// edited.
		if (!this.cellEditor.currentValue.equals(this.cellEditor.table
				.getValueAt(this.cellEditor.row, this.cellEditor.column))) {
			this.cellEditor.currentValue = this.cellEditor.table.getValueAt(
					this.cellEditor.row, this.cellEditor.column);

			this.cellEditor.stopCellEditing();
		}
	}

	private final FormattedCellEditor cellEditor;

}
