package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import portal.publishers.ValueSource2;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders status cells of an ItemTableModel. Descriptor cells get a tooltip, row shading and an
 * error colour when their row holds a non-zero number, and any other value is drawn as a grey,
 * centred header cell.
 */
final class StatusCellRenderer3 extends DefaultTableCellRenderer {

	private final ItemTableModel model;

	public StatusCellRenderer3(ItemTableModel tableModel) {

		this.model = tableModel;

	}

	public final Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		JLabel label;
		ValueDescriptor item;
		boolean hasInvalidStatus;

		label =
			(JLabel) super.getTableCellRendererComponent(
				table,
				value,
				isSelected,
				hasFocus,
				row,
				column);

		// Every branch sets the foreground, tooltip and alignment, since the label returned by
		// DefaultTableCellRenderer is reused for every cell.
		if (value instanceof ValueDescriptor) {

			label.setToolTipText(
				TextFormat.toTooltip(
					((ValueDescriptor) value).getDescription()));

			if (!isSelected)
				label.setBackground(
					ProductTablePanel.callShadeRow(Color.WHITE, row));

			item = model.getItem(row);

			hasInvalidStatus = false;

			// Only editable rows are checked.
			if (item.isEditable()) {

				// Look for any cell of the row holding a non-zero value.
				for (int i = 0; i < model.getColumnCount(); i++) {

					Object tmpValue;
					ValueSource2 cell;

					// A cell counts only if it is a valid ValueSource2 whose value is an IntHolder
					// other than zero; an invalid source is read as null and never counts. For
					// cells holding 0, 0 and 3, the third one marks the row.
					if ((tmpValue = model.getValueAt(row, i))
						instanceof ValueSource2
						&& (tmpValue =
							!(cell =
								(ValueSource2) tmpValue).isValid()
								? null
								: cell.getValue())
							instanceof IntHolder
						&& ((IntHolder) tmpValue).compareTo(new IntHolder(0.0))
							!= 0) {

						hasInvalidStatus = true;
						break;

					}

				}

			}

			label.setForeground(
				hasInvalidStatus
					? PortalLookAndFeel.getColor("Error")
					: table.getForeground());

			label.setHorizontalAlignment(LEFT);

		} else {

			label.setForeground(table.getForeground());
			label.setToolTipText(null);
			label.setBackground(Color.LIGHT_GRAY);
			label.setHorizontalAlignment(CENTER);
			label.setFont(PortalLookAndFeel.getHeaderFont());

		}

		return label;

	}

}
